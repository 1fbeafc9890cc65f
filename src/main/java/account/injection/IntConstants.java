/*
 * Groups three int constants, zero to two, in a source-only annotation.
 */
package account.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IntConstants {
    int FIRST = 0, SECOND = 1, THIRD = 2;
}
