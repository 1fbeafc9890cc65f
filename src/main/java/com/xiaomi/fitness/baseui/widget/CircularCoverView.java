/*
 * Paints the cover colour over each corner square, outside a quarter circle, so whatever lies
 * beneath appears to have rounded corners in that colour. The constructor reads four radii and a
 * colour from XML and swaps left and right under RTL. Each onDraw builds one bitmap of quarter
 * discs and one of corner squares, then combines them in an offscreen layer.
 */
package com.xiaomi.fitness.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.xiaomi.fitness.common.utils.AppUtil;
import com.xiaomi.fitness.ui.R;

public class CircularCoverView extends View {

    /**
     * Default radii in pixels; they also serve as fallback values when the XML attributes are
     * absent.
     */
    public int topLeftRadius = 30;
    public int bottomLeftRadius = 30;
    public int topRightRadius = 30;
    public int bottomRightRadius = 30;
    /**
     * Opaque light grey unless cover_color is given.
     */
    public int coverColor = 0xFFEAEAEA;
    public CircularCoverView(Context context) {
        this(context, null);
    }

    public CircularCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularCoverView);
        int lt = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_left_top_radius, this.topLeftRadius);
        int lb = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_left_bottom_radius, this.bottomLeftRadius);
        int rt = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_right_top_radius, this.topRightRadius);
        int rb = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_right_bottom_radius, this.bottomRightRadius);
        // Under RTL the left and right values swap, so right_top sets the drawn top-left corner
        // and so on; top and bottom stay as they are.
        if (AppUtil.isRTLDirection()) {
            topLeftRadius = rt;
            topRightRadius = lt;
            bottomLeftRadius = rb;
            bottomRightRadius = lb;
        } else {
            topLeftRadius = lt;
            topRightRadius = rt;
            bottomLeftRadius = lb;
            bottomRightRadius = rb;
        }
        coverColor = typedArray.getColor(R.styleable.CircularCoverView_cover_color, coverColor);
        typedArray.recycle();
    }

    /** 创建圆角遮罩 **/
    public final Bitmap createCoverMask(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(coverColor);//矩形的颜色

        // Each corner gets a square whose side equals its radius, drawn in the cover colour; with
        // a radius of 30, the top-left square spans 0 to 30 on both axes.
        RectF rlt = new RectF(0, 0, topLeftRadius, topLeftRadius);// 左上角
        c.drawRect(rlt, paint);

        RectF rlb = new RectF(0, getHeight() - bottomLeftRadius, bottomLeftRadius, getHeight());// 左下角
        c.drawRect(rlb, paint);

        RectF rrt = new RectF(getWidth() - topRightRadius, 0, getWidth(), topRightRadius);// 右上角
        c.drawRect(rrt, paint);

        RectF rrb = new RectF(getWidth() - bottomRightRadius, getHeight() - bottomRightRadius, getWidth(), getHeight());// 右下角
        c.drawRect(rrb, paint);
        return bitmap;
    }

    public final Bitmap createRoundedCorners(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the alpha of this bitmap matters, because under SRC_OUT the destination colour
        // never appears in the result.
        paint.setColor(0xFFFFCC44);

        // The oval bounds are twice the radius, so the quarter arc is centred at (r, r). With r =
        // 30 it is centred at (30, 30) and fills the part of the 30-pixel corner square that lies
        // inside the curve.
        RectF rlt = new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2);// 左上角
        c.drawArc(rlt, 180, 90, true, paint);

        RectF rlb = new RectF(0, getHeight() - bottomLeftRadius * 2, bottomLeftRadius * 2, getHeight());// 左下角
        c.drawArc(rlb, 90, 90, true, paint);

        RectF rrt = new RectF(getWidth() - topRightRadius * 2, 0, getWidth(), topRightRadius * 2);// 右上角
        c.drawArc(rrt, 270, 90, true, paint);

        RectF rrb = new RectF(getWidth() - bottomRightRadius * 2, getHeight() - bottomRightRadius * 2, getWidth(), getHeight());// 右下角
        c.drawArc(rrb, 0, 90, true, paint);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);
        // The offscreen layer makes the two bitmaps combine only with each other, not with content
        // already on the canvas.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(createRoundedCorners(getWidth(), getHeight()), 0, 0, paint);
        // SRC_OUT keeps the cover squares only where no quarter disc was drawn, leaving just the
        // part of each square outside the curve.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(createCoverMask(getWidth(), getHeight()), 0, 0, paint);
        paint.setXfermode(null);
        // Restoring to the saved count draws the combined layer onto the canvas.
        canvas.restoreToCount(layer);
    }

    public void setCoverColor(@ColorInt int color) {
        this.coverColor = color;
    }

    public void setRadians(int lt, int rt, int lb, int rb) {
        // Assigns the drawn corners directly, with no RTL swap unlike the constructor, and
        // requests no redraw; the new values take effect at the next onDraw.
        topLeftRadius = lt;
        topRightRadius = rt;
        bottomLeftRadius = lb;
        bottomRightRadius = rb;
    }
}
