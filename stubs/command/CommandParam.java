// Stand-in for a renamed command-model annotation of the SDK: marks a field of a vendor command model.
package command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommandParam {
}
