/*
 * Element-less marker kept at runtime and listed in generated docs; without @Target it fits
 * declarations.
 */
package app.typemeta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface DocMarker {
}
