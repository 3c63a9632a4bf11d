/*
 * A checkbox that can tint its button from the theme. The constructor wraps the context with a
 * theme overlay, then reads an explicit button tint and the useMaterialThemeColors flag from the
 * attributes. When the view attaches to a window, the flag applies the theme tint only if no tint
 * is already set. getMaterialThemeColorsTintList builds the four-state list once and caches it,
 * and setUseMaterialThemeColors either installs that list or clears the tint.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * A check box that can tint its button with colors taken from the theme.
 *
 */
public class MaterialThemeCheckBox extends AppCompatCheckBox
{

    /**
     * The default style is used both by the theme overlay wrap and for attribute lookup when
     * neither the layout nor the theme supplies a style.
     */
    private static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    // tint states for all drawable states
    private static final int[][] ENABLED_STATES =
            {{android.R.attr.state_enabled, android.R.attr.state_checked},{android.R.attr.state_enabled,
            -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android
            .R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Cached theme tint list, null until first requested and never rebuilt after that.
     */
    private ColorStateList materialTintList;
    private boolean useMaterialThemeColors;

    public MaterialThemeCheckBox(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.checkboxStyle);
    }

    public MaterialThemeCheckBox(Context context, AttributeSet attrs, int defStyleAttr)
    {
        // The overlay-wrapped context must go to super so that getContext() below returns it and
        // the attributes resolve against the overlay.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
        final Context context1 = getContext();

        int attrIndex;
        TypedArray attr = ThemeEnforcement.obtainStyledAttributes(context1, attrs, R.styleable.MaterialCheckBox, defStyleAttr, DEF_STYLE_RES);

        // apply the button tint from the attributes, if one is set
        attrIndex = R.styleable.MaterialCheckBox_buttonTint;
        if (attr.hasValue(attrIndex)){
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context1, attr, attrIndex));
        }

        this.useMaterialThemeColors = attr.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // Recycling returns the TypedArray to a shared pool, so it must not be read after this
        // line.
        attr.recycle();
    }


    /**
     * Returns the tint list mapping to the checked/enabled states of a checkbox. Entries in the array
     * correspond to states by index as follows: <ol> <li>enabled and checked</li> <li>enabled and unchecked</li>
     * <li>disabled and checked</li> <li>disabled and unchecked</li> </ol>
     *
     * @return the tint list, built from the theme colors on first use.
     */
    private ColorStateList getMaterialThemeColorsTintList()
    {
        if (this.materialTintList == null){
            // Create tint list dynamically from theme color attributes
            final int[][] states = ENABLED_STATES;
            final int[] colorValues = new int[states.length];

            // Colors come from the theme of this view's context, so they follow the overlay
            // applied in the constructor.
            final int normal = MaterialColors.getColor(this, R.attr.colorControlNormal);
            final int activated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            final int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

            // Setup the ColorValues for each state.  This order must match with ENABLED_STATES above
            colorValues[0] = MaterialColors.layer(activated, normal, 1.0f);
            // MaterialColors.layer draws the second color at the given alpha over the first. For
            // example, enabled and unchecked is onSurface at 54% opacity over activated. Both
            // disabled states use 38%, so checked and unchecked get the same color when disabled.
            colorValues[1] = MaterialColors.layer(activated, onSurface, 0.54f);
            colorValues[2] = MaterialColors.layer(activated, onSurface, 0.38f);
            colorValues[3] = MaterialColors.layer(activated, onSurface, 0.38f);

            ColorStateList colors = new ColorStateList(states, colorValues);

            this.materialTintList = colors;
        }
        return this.materialTintList;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // An explicit tint, from XML buttonTint or set in code, takes priority, and the theme tint
        // fills in only when none is present.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null){
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Enables using the tint colors taken from the theme. By default, this is set to false.
     *
     * @param useMaterialThemeColors true if the checkbox should use the theme tint colors, false to clear the
     *                               button tint list.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
    {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears any tint, including one set from buttonTint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);

    }
}
