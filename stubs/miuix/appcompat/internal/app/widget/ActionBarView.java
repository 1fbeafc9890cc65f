// Stand-in for the vendor UI library's action bar view (the container of a custom title view); the stand-in action bar hosts custom views in its own layout, never in this class.
package miuix.appcompat.internal.app.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarView extends FrameLayout {
    public ActionBarView(Context context) {
        super(context);
    }
}
