/*
 * Source-only field annotation describing a relation through a source property, a target entity
 * class and a target property.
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
public @interface ToOneRelation {

    // All three elements lack defaults, so every use must supply each one.
    String sourceProperty();

    Class<?> entity();

    String targetProperty();

}
