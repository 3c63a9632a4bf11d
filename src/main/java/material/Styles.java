package material;

import com.google.android.material.R;

/**
 * The Material library's default styles.
 */
public final class Styles
{
    public static final int CHECKBOX_DEFAULT = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
}
