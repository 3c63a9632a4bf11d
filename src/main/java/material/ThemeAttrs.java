package material;

import com.google.android.material.R;

/**
 * The theme attributes a check box takes its style and colors from.
 */
public final class ThemeAttrs
{
    public static final int CHECKBOX_STYLE = R.attr.checkboxStyle;
    public static final int COLOR_NORMAL = R.attr.colorControlNormal;
    public static final int COLOR_ACTIVATED = R.attr.colorControlActivated;
    public static final int COLOR_ON_SURFACE = R.attr.colorOnSurface;
}
