/*
 * Runtime-visible, documented marker with no elements, readable by reflection on annotated
 * declarations.
 */
package app.typemeta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface DocPlainMarker {
}
