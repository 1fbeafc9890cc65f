// Stand-in for a renamed packet-layout annotation of the SDK: marks a field of a packet model.
package x5;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PacketField {
}
