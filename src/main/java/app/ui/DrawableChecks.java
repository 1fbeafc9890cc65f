/*
 * Treats a drawable as a placeholder when it is a PlaceholderDrawable, or a ColorDrawable whose
 * color is 0, which is fully transparent. Null gives false.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import drawable.PlaceholderDrawable;

public class DrawableChecks {

    public static boolean isPlaceholderDrawable(Drawable drawable) {
        return (drawable instanceof PlaceholderDrawable)
                || (drawable instanceof ColorDrawable
                && ((ColorDrawable) drawable).getColor() == 0);
    }
}
