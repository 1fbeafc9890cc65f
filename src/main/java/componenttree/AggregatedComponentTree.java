package componenttree;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The component tree's aggregation record, in the form ComponentDependencies uses it. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AggregatedComponentTree {
    Class<?>[] aggregatedDeps();

    Class<?>[] defineComponentDeps();

    Class<?>[] rootDeps();
}
