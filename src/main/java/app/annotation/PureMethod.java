/*
 * A method-only marker kept in class files. Both elements are optional, so a bare @PureMethod
 * means pure false with an empty value.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PureMethod {
    boolean pure() default false;

    String value() default "";
}
