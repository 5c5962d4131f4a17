/*
 * Source-only annotation applicable to fields, constructors and methods, carrying one integer
 * element.
 */
package app.garrivex;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({
        ElementType.FIELD,
        ElementType.CONSTRUCTOR,
        ElementType.METHOD
})
public @interface Indexed {
    // Defaults to -1 when the annotation is written without a hash value.
    int hash() default -1;
}
