/*
 * Checks how MaterialThemeCheckBox is tinted inside a HomeActivity. It covers an explicit
 * buttonTint attribute, and a theme-derived tint list that setUseMaterialThemeColors sets and
 * clears. It also checks that the useMaterialThemeColors attribute takes effect only once the box
 * is attached to a window.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.widget.CompoundButtonCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.lanmevel.dkiqrcode.HomeActivity;
import id.lanmevel.dkiqrcode.R;

@RunWith(RobolectricTestRunner.class)
public class MaterialThemeCheckBoxTest {
    /**
     * State sets for getColorForState; a negative attribute id means the state must be absent.
     */
    private static final int[] ENABLED_CHECKED = {android.R.attr.state_enabled, android.R.attr.state_checked};
    private static final int[] ENABLED_UNCHECKED = {android.R.attr.state_enabled, -android.R.attr.state_checked};
    private static final int[] DISABLED_CHECKED = {-android.R.attr.state_enabled, android.R.attr.state_checked};
    private static final int[] DISABLED_UNCHECKED = {-android.R.attr.state_enabled, -android.R.attr.state_checked};

    private Activity activity;

    @Before
    public void setUp() {
        // HomeActivity runs in the app's Material theme.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private MaterialThemeCheckBox checkBox(String attr, String value) {
        // Builds an attribute set with a single attribute: buttonTint for that name and
        // useMaterialThemeColors for any other name.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(attr.equals("buttonTint") ? R.attr.buttonTint : R.attr.useMaterialThemeColors, value).build();
        return new MaterialThemeCheckBox(activity, attrs);
    }

    @Test
    public void buttonTintAttributeIsApplied() {
        MaterialThemeCheckBox box = checkBox("buttonTint", "#FF0000");
        // #FF0000 parses to Color.RED, which is the tint list's default color.
        assertEquals(Color.RED, CompoundButtonCompat.getButtonTintList(box).getDefaultColor());
    }

    @Test
    public void themeColorsTintTheFourStatesAndFalseClearsThem() {
        MaterialThemeCheckBox box = checkBox("buttonTint", "#FF0000");
        box.setUseMaterialThemeColors(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(box);
        // Checked and unchecked differ while enabled, and enabled and disabled differ while
        // unchecked, but the two disabled states share one color.
        assertNotEquals(tint.getColorForState(ENABLED_CHECKED, 0), tint.getColorForState(ENABLED_UNCHECKED, 0));
        assertNotEquals(tint.getColorForState(ENABLED_UNCHECKED, 0), tint.getColorForState(DISABLED_UNCHECKED, 0));
        assertEquals(tint.getColorForState(DISABLED_CHECKED, 0), tint.getColorForState(DISABLED_UNCHECKED, 0));

        // Turning theme colors off removes the tint entirely instead of restoring the buttonTint
        // from the attributes.
        box.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(box));
    }

    @Test
    public void attachingAppliesThemeColorsWhenAskedFor() {
        MaterialThemeCheckBox box = checkBox("useMaterialThemeColors", "true");
        // Right after construction the attribute has not yet produced a tint; setContentView
        // attaches the box, and attaching must apply it.
        assertNull(CompoundButtonCompat.getButtonTintList(box));
        activity.setContentView(box);
        assertNotNull(CompoundButtonCompat.getButtonTintList(box));
    }
}
