package app.animstate;

import config.AnimConfigBuilder;

/**
 * Provides basic animation control functions for a style.
 */
public interface BaseStyle extends AnimOperations{

    /**
     * Enables or disables automatic animation run behavior.
     *
     * @param enabled true to enable auto run
     */
    void setAutoRun(boolean enabled);

    /**
     * Animates to a specific target value.
     *
     * @param value target value
     * @param builders animation configurations
     */
    void animateTo(Object value,
                             AnimConfigBuilder... builders);

    /**
     * Ends the animation.
     */
    void end();


}
