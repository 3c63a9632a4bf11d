/*
 * Checks that clicking an AccessibleClickableSpan passes its action to the handler and puts the
 * span id in the bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID.
 */
package app.accessibility;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibleClickableSpanTest {
    @Test
    public void clickHandsActionAndSpanIdToHandler() {
        int[] action = new int[1];
        Bundle[] arguments = new Bundle[1];
        // The span id is 7 and the action is 16; onClick is given a null view.
        new AccessibleClickableSpan(7, (id, args) -> {
            action[0] = id;
            arguments[0] = args;
        }, 16).onClick(null);
        assertEquals(16, action[0]);
        assertEquals(7, arguments[0].getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }
}
