// Stand-in for a renamed command-model annotation of the SDK: opcode and vendor of a vendor command model.
package command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommandType {
    int value();

    int vendor();
}
