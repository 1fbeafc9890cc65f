// Stand-in for the vendor UI library's GuidePopupWindow: a popup of guide text shown beside an anchor view.
package miuix.popupwidget.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GuidePopupWindow extends PopupWindow {

    /** The frame around the content; setArrowShown(false) hides its arrow. */
    public static class ArrowPopupView extends FrameLayout {
        private boolean arrowShown = true;

        public ArrowPopupView(Context context) {
            super(context);
        }

        public boolean getArrowShown() {
            return arrowShown;
        }

        public void setArrowShown(boolean showArrow) {
            arrowShown = showArrow;
        }
    }

    private final Context context;
    protected final LayoutInflater layoutInflater;
    protected final ArrowPopupView mArrowPopupView;
    private boolean prepared;
    private String guideText;
    private int arrowMode;

    public GuidePopupWindow(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        mArrowPopupView = new ArrowPopupView(context);
    }

    public Context getContext() {
        return context;
    }

    public String getGuideText() {
        return guideText;
    }

    public void setGuideText(int guideTextId) {
        setGuideText(context.getString(guideTextId));
    }

    public void setGuideText(String guideText) {
        ensurePrepared();
        this.guideText = guideText;
        if (!(getContentView() instanceof TextView)) setContentView(new TextView(context));
        ((TextView) getContentView()).setText(guideText);
    }

    /** Which side of the anchor the arrow points from; kept for the caller, the popup drops below the anchor. */
    public int getArrowMode() {
        return arrowMode;
    }

    public void setArrowMode(int arrowMode) {
        this.arrowMode = arrowMode;
    }

    /** Builds the content before the text is set or the window shows. */
    public void onPrepareWindow() {
        setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    private void ensurePrepared() {
        if (!prepared) {
            prepared = true;
            onPrepareWindow();
        }
    }

    public void show(View anchor, boolean autoDismiss) {
        show(anchor, 0, 0, autoDismiss);
    }

    public void show(View anchor, int x, int y, boolean autoDismiss) {
        ensurePrepared();
        if (anchor == null) return;
        setOutsideTouchable(autoDismiss);
        showAsDropDown(anchor, x, y, Gravity.START);
    }
}
