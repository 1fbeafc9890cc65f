package app.animstate;

import miuix.animation.IHoverStyle;
import miuix.animation.ITouchStyle;
import miuix.animation.IVisibleStyle;

/**
 * Provides access to different style components
 * within a visual element.
 * Allows retrieval of individual style states.
*/
public interface StyleProvider {
    /**
     * Returns the current state style.
     *
     * @return the state style associated with this element
     */
    StateStyle getState();

    /**
     * Returns the visual style configuration.
     *
     * @return the visible style
     */
    IVisibleStyle iVisibleStyle();

    /**
     * Returns the hover interaction style.
     *
     * @return the hover style
     */
    IHoverStyle iHoverStyle();

    /**
     * Returns the touch interaction style.
     *
     * @return the touch style
     */
    ITouchStyle iTouchStyle();
}
