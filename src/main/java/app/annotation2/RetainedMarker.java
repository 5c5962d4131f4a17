package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记注解，保留到 class 文件中
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RetainedMarker {
}
