/*
 * Element-less field marker with SOURCE retention; only its presence in source carries meaning,
 * and it never reaches class files.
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
public @interface FieldMarker {
}
