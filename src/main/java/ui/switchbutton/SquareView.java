/*
 * A plain view that is measured square: onMeasure passes the height spec for both axes, so the
 * width follows the height.
 */
package ui.switchbutton;

import android.content.Context;
import android.view.View;

public class SquareView extends View {

    public SquareView(Context context) {
        super(context);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

}
