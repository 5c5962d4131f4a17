/*
 * Runtime-visible, documented annotation for type uses and type parameters that carries a required
 * string array.
 */
package app.typemeta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseValues {

    // No default, so every use must give at least an empty array; a lone string may omit braces.
    String[] value();
}
