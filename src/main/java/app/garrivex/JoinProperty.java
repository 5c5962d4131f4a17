/*
 * Source-only field annotation naming a join property by string.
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
public @interface JoinProperty {
    // Defaults to an empty string when no property is given.
    String joinProperty() default "";
}
