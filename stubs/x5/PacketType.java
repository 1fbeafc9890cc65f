// Stand-in for a renamed packet-layout annotation of the SDK: direction, vendor and opcode of a packet model.
package x5;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PacketType {
    int direction();

    int vendor();

    int value();
}
