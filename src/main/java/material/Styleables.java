package material;

import com.google.android.material.R;

/**
 * The Material library's check box attributes.
 */
public final class Styleables
{
    public static final int[] CHECKBOX = R.styleable.MaterialCheckBox;
    public static final int CHECKBOX_BUTTON_TINT = R.styleable.MaterialCheckBox_buttonTint;
    public static final int CHECKBOX_USE_MATERIAL_THEME_COLORS = R.styleable.MaterialCheckBox_useMaterialThemeColors;
}
