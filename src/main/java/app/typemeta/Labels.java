/*
 * Runtime-visible, documented annotation carrying a required array of strings.
 */
package app.typemeta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Labels {

    String[] value();
}
