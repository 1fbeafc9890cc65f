package annotations2;

import java.lang.annotation.Annotation;

import javax.annotation.meta.When;

import annotations.LazyValue;

/**
 * Provides a validation check for a type qualifier.
 */
public interface TypeQualifierValidator<A extends Annotation> {

    /**
     * Checks the subject against the qualifier annotation instance.
     *
     * @param value qualifier annotation instance
     * @param subject the value being checked
     * @return the resulting When value
     */
    public @LazyValue When forValue(@LazyValue A value, Object subject);
}
