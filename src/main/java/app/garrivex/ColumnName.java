/*
 * Field annotation with SOURCE retention carrying a column name for source-level processing only.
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
public @interface ColumnName {
    // Defaults to an empty string when no name is given.
    String nameInDb() default "";
}
