package theme;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Applies a view's materialThemeOverlay to its context, through the Material library.
 */
public final class ThemeOverlayWrapper
{
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }
}
