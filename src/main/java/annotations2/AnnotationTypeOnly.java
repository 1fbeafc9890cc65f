package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Documented meta-annotation, applicable only to annotation types.
 */
@Documented
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationTypeOnly {
}
