/*
 * Field annotation kept only in source; it is absent from class files and cannot be read by
 * reflection.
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
public @interface AutoIncrement {
    // Defaults to false, so the bare annotation enables nothing unless set to true.
    boolean autoincrement() default false;
}
