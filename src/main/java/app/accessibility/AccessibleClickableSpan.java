/*
 * Turns a click on a text span into an accessibility action: onClick puts the span's id in a
 * Bundle and passes it, with the stored action id, to the handler.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A ClickableSpan that forwards clicks as an accessibility action carrying the span id.
 */
public final class AccessibleClickableSpan extends ClickableSpan
{
    private final int actionId;
    private final int spanId;
    private final SpanActionHandler handler;

    public AccessibleClickableSpan(int spanId, SpanActionHandler handler, int action)
    {
        this.spanId = spanId;
        this.handler = handler;
        this.actionId = action;
    }

    @Override
    public void onClick(View widget)
    {
        // A new Bundle is built on every click, so no arguments carry over from one click to the
        // next.
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        this.handler.performAction(actionId, arguments);
    }
}
