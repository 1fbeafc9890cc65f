package app.animstate;

import android.widget.TextView;
import config.AnimConfigBuilder;

/**
 * Defines basic animation style operations for view-based elements.
 */
public interface ViewStyle extends BaseStyle {

    /**
     * Sets the text view used by this style.
     *
     * @param target text view
     * @param resId  resource id
     * @param to     target value
     * @return current instance for chaining
     */
    ViewStyle setView(TextView target, int resId, int to);

    /**
     * Sets a resource id used by this view.
     *
     * @param resId view resource id
     * @return current instance for chaining
     */
    ViewStyle setResId(int resId);

    /**
     * Animates the view using a resource id.
     *
     * @param resId  resource id
     * @param config optional animation configurations
     * @return current instance for chaining
     */
    ViewStyle animateRes(int resId, AnimConfigBuilder... config);

    /**
     * Animates with explicit from and to values.
     *
     * @param from   initial value
     * @param to     target value
     * @param config optional animation configurations
     * @return current instance for chaining
     */
    ViewStyle setRange(int from, int to, AnimConfigBuilder... config);

}
