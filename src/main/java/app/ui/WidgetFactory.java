/*
 * Creates action bar pieces: an Overlay and a LazyValue, each built and then initialised through
 * init before it is returned, and an up button image view. The up button's icon and description
 * come from the theme and from resources.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import actionbar.LazyValue;
import actionbar.Overlay;

import miuix.appcompat.R;

import theme.AttributeResolver;

public class WidgetFactory {

    public static Overlay createOverlay(Context context, int viewId, int displayId) {
        Overlay overlay = new Overlay(context, viewId, displayId);
        overlay.init();
        return overlay;
    }

    public static LazyValue createProgressView(Context context) {
        LazyValue progressBar = new LazyValue(context);
        progressBar.init();
        return progressBar;
    }

    public static View createUpButton(Context context, ViewGroup containerView) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setId(R.id.up);
        // 8 is View.GONE, so the button starts hidden and takes no space.
        imageView.setVisibility(8);
        // Content is applied in a posted runnable, so the drawable and description arrive through
        // the view's message queue after this method returns.
        imageView.post(() -> setUpButtonContent(imageView, context));
        // With a null container the caller must add the returned view itself.
        if (containerView != null) {
            containerView.addView(imageView);
        }
        return imageView;
    }


    public static void setUpButtonContent(AppCompatImageView widget, Context context) {
        Drawable drawable = AttributeResolver.resolveDrawable(context, android.R.attr.homeAsUpIndicator);
        widget.setImageDrawable(drawable);
        String string = context.getResources().getString(R.string.actionbar_button_up_description);
        widget.setContentDescription(string);
    }
}
