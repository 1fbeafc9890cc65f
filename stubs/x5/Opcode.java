// Stand-in for a renamed packet-layout annotation of the SDK (opcode and direction of a packet model; read by nothing in the app).
package x5;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Opcode {
    int value();

    int direction() default 0;
}
