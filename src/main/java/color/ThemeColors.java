package color;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Resolves theme colors and blends them, through the Material library.
 */
public final class ThemeColors
{
    public static int getColor(View view, int colorAttr)
    {
        return MaterialColors.getColor(view, colorAttr);
    }

    /** Lays overlayColor at overlayAlpha over backgroundColor. */
    public static int blend(int backgroundColor, int overlayColor, float overlayAlpha)
    {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
