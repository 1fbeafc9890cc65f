// Stand-in for the vendor UI library's SpringBackLayout: a frame that holds its scrolling target without the over-scroll spring.
package miuix.springback.view;

import android.content.Context;
import android.util.AttributeSet;

public class SpringBackLayout extends android.widget.FrameLayout {
    public SpringBackLayout(Context context) {
        super(context);
    }

    public SpringBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
