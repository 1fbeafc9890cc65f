package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标签注解
 * - 提供一个字符串标签。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@AnnotationMarker
public @interface Labeled {
    /**
     * The label value.
     */
    String value() default "";
}
