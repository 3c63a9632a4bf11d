package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Reads color state lists from styled attributes, through the Material library.
 */
public final class ThemeResources
{
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index)
    {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
