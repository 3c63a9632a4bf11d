/*
 * Stand-in for a device's display as an activity's base context gives it: under Robolectric,
 * ContextImpl.getDisplay() throws, so this shadow of ContextImpl answers the default display and
 * leaves the rest to Robolectric's own ShadowContextImpl. Registered in robolectric.properties.
 */
package stubs;

import android.view.Display;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDisplay;

@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowDisplayContext extends ShadowContextImpl {
    @Implementation
    protected Display getDisplay() {
        // Every context gets the default display here, unlike Android's ContextImpl, which gives
        // the display the context was created for.
        return ShadowDisplay.getDefaultDisplay();
    }
}
