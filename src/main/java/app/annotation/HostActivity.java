/*
 * Marks a type with an associated class given in value. CLASS retention keeps it in class files
 * but out of runtime reflection.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 宿主 Activity 标注
 * - 标注在类型上，value 指定关联的类。
 * - RetentionPolicy.CLASS，不进入运行时。
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface HostActivity {


    Class<?> value();
}
