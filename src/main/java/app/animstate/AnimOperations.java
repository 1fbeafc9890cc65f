package app.animstate;

import property.AnimProperty;

/**
 * Defines common animation operations shared across
 * the public animation API.
 */
public interface AnimOperations {

    /**
     * Sets the tags used to identify animations.
     *
     * @param tags group of animation tags
     */
    void setTags(String... tags);

    /**
     * Cancels running animations.
     */
    void cancel();

    /**
     * Sets animated properties.
     *
     * @param properties property descriptors
     */
    void setProperties(AnimProperty... properties);

    /**
     * Sets values for the animation.
     *
     * @param property values
     */
    void setValues(Object... property);
}
