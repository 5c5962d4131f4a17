package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marker the code puts on parameters and members; it carries no value. */
@Retention(RetentionPolicy.SOURCE)
public @interface NullableMarker {
}
