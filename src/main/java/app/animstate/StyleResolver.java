package app.animstate;

/**
 * Resolves the {@link miuix.animation.a_2} instance
 * associated with a given target object.
 *
 * @param <T> the type of target object
 */
public interface StyleResolver<T> {

    /**
     * Returns the animation style associated with the specified target.
     *
     * @param target the target object
     * @return the resolved {@link miuix.animation.a_2}
     */
    miuix.animation.a_2 getStyle(T target);

}
