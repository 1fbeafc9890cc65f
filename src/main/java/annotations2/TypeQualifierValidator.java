package annotations2;

import java.lang.annotation.Annotation;

import javax.annotation.meta.When;

import javax.annotation.Nonnull;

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
    public @Nonnull When forValue(@Nonnull A value, Object subject);
}
