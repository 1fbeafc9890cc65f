package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 单例注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@AnnotationMarker2
public @interface Singleton {
}
