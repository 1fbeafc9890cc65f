package app.animstate;

import anim.AnimConfig;
import config.AnimConfigBuilder;
import ease.Easing.EaseStyle;
import item.ConfigItem;
import property.AnimProperty;

/**
 * Animation interface that extends {@link BaseStyle}
 * with chainable state and configuration methods.
 */
public interface StateStyle extends BaseStyle{
    /**
     * Sets the initial values.
     *
     * @param values values
     * @return current animation instance
     */
    StateStyle setFromValues(Object... values);

    /**
     * Sets start values.
     *
     * @param value start values
     * @return current animation instance
     */
    StateStyle setStartValues(Object... value);

    /**
     * Takes a single value, unlike setFrom, which accepts a varargs list.
     */
    StateStyle setTo(Object property);

    StateStyle setFrom(Object... property);

    StateStyle setTarget(Object target);

    /**
     * Sets the easing style for the given properties.
     *
     * @param ease easing style
     * @param properties properties to configure
     * @return current animation instance
     */
    StateStyle setEase(EaseStyle ease, AnimProperty... properties);

    StateStyle add(ConfigItem config);

    StateStyle remove(ConfigItem config);

    StateStyle set(Object target);

    StateStyle addValues(Object... values);

    /**
     * The add variants take an extra flags argument; the put and set variants for the same value
     * types take none.
     */
    StateStyle addNamedInt(String name, int value, long flags);

    StateStyle addNamedFloat(String name, float value, long flags);

    StateStyle putNamedFloat(String name, float value);

    StateStyle setNamedFloat(String name, float value);

    StateStyle putNamedInt(String name, int value);

    StateStyle setNamedInt(String name, int value);

    StateStyle putInt(AnimProperty property, int value);

    StateStyle setInt(AnimProperty property, int value);

    StateStyle putFloat(AnimProperty property, float value);

    StateStyle setFloat(AnimProperty property, float value);

    StateStyle addFloat(AnimProperty property, float value, long flags);

    StateStyle addInt(AnimProperty property, int value, long flags);

    /**
     * Pairs one int value with any number of float params for a single property; params may be
     * empty.
     */
    StateStyle putValues(AnimProperty property, int value, float... params);

    StateStyle setParams(int value, float... params);

    StateStyle setPropertyFlags(long flags, AnimProperty... properties);

    StateStyle setFlags(long flags);

    StateStyle setConfig(AnimConfigBuilder config, AnimProperty... properties);

    StateStyle setConfigs(AnimConfigBuilder... configs);

    /**
     * The three state methods share one signature, so callers must pick by name; configs may be
     * empty.
     */
    StateStyle applyState(Object state, AnimConfigBuilder... configs);

    StateStyle runState(Object state, AnimConfigBuilder... configs);

    StateStyle setState(Object state, AnimConfigBuilder... configs);

    StateStyle animateBetween(Object from, Object to, AnimConfigBuilder... configs);

    /**
     * Returns a float rather than this instance, so a call chain must end here.
     */
    float resolveFloat(AnimProperty property, float value);

    float resolveFloatValues(AnimProperty property, float... values);

    /**
     * Returns a long and accepts any number of values, including none.
     */
    long resolveLong(Object... values);

    /**
     * Also breaks the chain; returns an AnimConfig, not a StateStyle.
     */
    AnimConfig getController();
}
