/*
 * The empty @Target forbids placing this on any declaration; it can only appear as a member value,
 * such as inside ToOneJoin.joinProperties.
 */
package app.garrivex;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface JoinPair {

    String name();
    String referencedName();

}
