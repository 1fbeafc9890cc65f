/*
 * Documented meta-annotation, kept at runtime and placed only on annotation types, that carries a
 * list of element types.
 */
package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Meta-annotation listing element types.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface Targets {
    /**
     * Defaults to an empty array when no element types are given.
     */
    ElementType[] value() default {};
}
