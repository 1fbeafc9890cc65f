/*
 * A FrameLayout that can show a blurred backdrop: its background is a BlurDrawable and its
 * foreground is a solid tint chosen by the night-mode setting. setBlurEnabled is the entry point.
 * When blur is turned on, it builds both drawables through setupBlur only if none exist yet, then
 * installs them and makes the view visible. When blur is turned off, it removes and drops both
 * drawables and hides the view. setAlpha keeps both drawables' alpha in step with the view's
 * alpha.
 */
package miuix.blurdrawable.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miui.blur.sdk.drawable.BlurDrawable;

import miuix.blurdrawable.R;

public class BlurBackgroundView extends FrameLayout {

    public BlurDrawable blurDrawable;

    public Drawable foregroundDrawable;

    public BlurBackgroundView(@NonNull Context context) {
        this(context,null);
    }

    public BlurBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // The float alpha in 0..1 is mapped to the drawable scale 0..255 by truncation, so 0.5
        // gives 127.
        final int colorAlpha = (int) (alpha * 255f);
        if (this.foregroundDrawable != null){
            this.foregroundDrawable.setAlpha(colorAlpha);
        }
        if (this.blurDrawable != null){
            this.blurDrawable.setAlpha(colorAlpha);
        }
    }

    public final void setupBlur(){
        BlurDrawable blurDrawable = new BlurDrawable();
        this.blurDrawable = blurDrawable;
        Drawable fgDraw;
        int color;
        Configuration configuration = getResources().getConfiguration();
        // Only the night bits of uiMode are kept, so other uiMode flags do not change which tint
        // is picked.
        int mode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (mode == Configuration.UI_MODE_NIGHT_YES) {
            color = Color.argb(165, 92, 92, 92);
            blurDrawable.setMixColor(19, color);
            fgDraw = new ColorDrawable(getResources().getColor(R.color.miuix_blurdrawable_view_fg_dark));
        }else {
            color = Color.argb(165, 107, 107, 107);
            blurDrawable.setMixColor(18, color);
            fgDraw = new ColorDrawable(getResources().getColor(R.color.miuix_blurdrawable_view_fg_light));
        }
        this.foregroundDrawable = fgDraw;
        blurDrawable.setBlurRatio(1f);
    }

    public boolean  isBlurSupported() {
        // Blur needs both API level 28 or higher and support reported by the BlurDrawable library.
        // If either is missing, setBlurEnabled refuses and returns false.
        return  Build.VERSION.SDK_INT <= 27?false:(BlurDrawable.isSupportBlur()?true:false);
    }

    public boolean setBlurEnabled(boolean enabled){
        if (!isBlurSupported()) {
            return false;
        }
        if (enabled){
            if (this.blurDrawable == null){
                try {
                    setupBlur();
                } catch (Exception e) {
                    new StringBuilder().append("Blur creat fail e:").append(e);
                    // setupBlur assigns the field before configuring the drawable, so a throw can
                    // leave a half-built drawable behind. Clearing the field makes the next enable
                    // call try again from scratch.
                    this.blurDrawable = null;
                    return false;
                }
            }
            // The drawables are installed only when the view is hidden or has lost its background.
            // Repeated enable calls therefore leave an already showing blur untouched.
            if (this.blurDrawable != null && (getVisibility() != View.VISIBLE || getBackground() == null)) {
                setVisibility(View.VISIBLE);
                setForeground(this.foregroundDrawable);
                setBackground(this.blurDrawable);
                // This pushes 255 to both drawables, undoing any fade applied earlier.
                setAlpha(1f);
            }
        } else if (getVisibility() == View.VISIBLE) {
            setForeground(null);
            setBackground(null);
            this.foregroundDrawable = null;
            // Dropping both fields forces the next enable to rebuild through setupBlur, which
            // rereads the current night mode.
            this.blurDrawable = null;
            setVisibility(View.GONE);
        }
        return true;
    }
}
