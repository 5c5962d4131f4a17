/*
 * Field annotation with SOURCE retention pairing a converter class with a column type; both
 * elements are required.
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
public @interface Converter {

    // Must name app.codec.Converter or a subclass of it.
    Class<? extends app.codec.Converter> converter();
    // Raw Class, so the compiler accepts any type here.
    Class columnType();

}
