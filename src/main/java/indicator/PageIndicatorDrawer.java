/*
 * Draws the page indicator onto a canvas and turns touches into page clicks, reading count,
 * positions and animation type from a shared IndicatorConfig. draw walks every item, gets its
 * coordinates from CoordinateHelper and hands each one to drawItem. drawItem decides whether the
 * item is selected, then has the Painter draw it either statically or with the current
 * AnimationValue. The animation value is whatever setAnimationValue last received; while it is
 * null, every item is drawn statically. A touch ending with ACTION_UP is mapped to an item index
 * and sent to the click listener, if one is set.
 */
package indicator;

import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;

import app.managers.AnimationValue;
import painter.Painter;
import utils.CoordinateHelper;

/**
 * PageIndicatorDrawer 绘制分页指示器动画
 */
public class PageIndicatorDrawer {
    public IndicatorConfig indicator;
    public AnimationValue animationValue;
    public Painter painter;
    public OnPageClickListener  clickListener;

    public PageIndicatorDrawer(@NonNull IndicatorConfig indicator) {
        this.indicator = indicator;
        this.painter = new Painter(indicator);
    }

    public void draw(@NonNull Canvas canvas) {
        final int count = indicator.getCount();
       for (int i = 0 ; i < count ;i++ ){
           int startX = CoordinateHelper.getCoordinateX(indicator, i);
           int startY = CoordinateHelper.getCoordinateY(indicator, i);
           drawItem(canvas, i, startX, startY);
       }
    }

    public final void drawItem(@NonNull Canvas canvas, int position, int x, int y) {
        // rtl here holds only the interactive-animation flag. When it is false, an item counts as
        // selected if it is the selected or the last selected position. When it is true, it counts
        // if it is the selected or the selecting position.
        final boolean rtl = indicator.isInteractiveAnimation();
        final int selectedPosition = indicator.getSelectedPosition();
        final int selectingPosition = indicator.getSelectingPosition();
        final int unselectedPosition = indicator.getLastSelectedPosition();
        boolean currentItemSelected = (!rtl && (position == selectedPosition)) | (!rtl && (position == unselectedPosition));
        boolean nextItemSelected = (rtl && (position == selectedPosition)) | (rtl && (position == selectingPosition));
        final boolean selected = currentItemSelected | nextItemSelected;
        painter.updateItem(position, x, y);
        // Only selected items use the animation value; other items, and every item while no value
        // is set, are drawn statically with the computed flag.
        if (animationValue != null && selected) {
            drawWithAnimation(canvas);
        } else {
            painter.drawStatic(canvas, selected);
        }
    }

    public final void drawWithAnimation(@NonNull Canvas canvas) {
        AnimationType type = indicator.getAnimationType();
        // Each animation type has its own Painter method, fed with the same animation value; NONE
        // draws a static selected item.
        switch (type) {
            case NONE:
                painter.drawStatic(canvas, true);
                break;

            case COLOR:
                painter.drawColor(canvas, animationValue);
                break;

            case SCALE:
                painter.drawScale(canvas, animationValue);
                break;

            case WORM:
                painter.drawWorm(canvas, animationValue);
                break;

            case SLIDE:
                painter.drawSlide(canvas, animationValue);
                break;

            case FILL:
                painter.drawFill(canvas, animationValue);
                break;

            case THIN_WORM:
                painter.drawThinWorm(canvas, animationValue);
                break;

            case DROP:
                painter.drawDrop(canvas, animationValue);
                break;

            case SWAP:
                painter.drawSwap(canvas, animationValue);
                break;

            case SCALE_DOWN:
                painter.drawScaleDown(canvas, animationValue);
                break;
        }
    }

    public void onTouchEvent(@Nullable MotionEvent event) {
        if (null == event) return;
        // Only ACTION_UP triggers a click; down and move events are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                dispatchClick(event.getX(), event.getY());
        }
    }

    public void setClickListener(@Nullable OnPageClickListener listener) {
        this.clickListener = listener;
    }

    public final void dispatchClick(float x, float y) {
        if (clickListener==null) return;
        int position = CoordinateHelper.findPosition(indicator, x, y);
        // A negative index from findPosition is not dispatched to the listener.
        if (position>=0){
           clickListener.onPageClick(position);
        }

    }
    /**
     * Passing null makes later draws fall back to static drawing for every item.
     */
    public void setAnimationValue(@Nullable AnimationValue animationValue) {
        this.animationValue = animationValue;
    }

    /**
     * OnPageClickListener 点击监听接口
     */
    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
