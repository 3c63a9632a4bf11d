/*
 * Callback through which a clicked span hands over its action id and argument bundle.
 */
package app.accessibility;

import android.os.Bundle;

/**
 * Receives the accessibility action of a clicked span.
 */
public interface SpanActionHandler
{
    void performAction(int action, Bundle arguments);
}
