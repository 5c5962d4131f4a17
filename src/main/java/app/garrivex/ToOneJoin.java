/*
 * Source-only field annotation that can name a referenced join property and list name pairs as
 * JoinPair values.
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
public @interface ToOneJoin {

    String referencedJoinProperty() default "";

    // Defaults to an empty array, so a use without pairs lists none.
    JoinPair[] joinProperties() default {};
}
