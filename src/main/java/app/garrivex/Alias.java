/*
 * Marks fields with a single string value; SOURCE retention means it is dropped by the compiler
 * and is visible only to source-level processing.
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
public @interface Alias {
    // Defaults to an empty string when no value is given.
    String value() default "";
}
