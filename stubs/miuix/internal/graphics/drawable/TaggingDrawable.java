// Stand-in for the vendor UI library's tagging drawable: wraps a drawable and applies the given tagging state to it.
package miuix.internal.graphics.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class TaggingDrawable extends DrawableWrapper {
    public TaggingDrawable(Drawable drawable) {
        super(drawable);
    }

    public TaggingDrawable(Drawable drawable, int[] taggingState) {
        super(drawable);
        if (drawable != null && taggingState != null) drawable.setState(taggingState);
    }
}
