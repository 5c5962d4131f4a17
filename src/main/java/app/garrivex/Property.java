/*
 * Source-only field annotation with three optional elements: a name, a uniqueness flag and a
 * value.
 */
package app.garrivex;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({
        ElementType.FIELD
})
public @interface Property {
    String name() default "";
    // Defaults to false; only an explicit unique = true sets it.
    boolean unique() default false;
    String value() default "";
}
