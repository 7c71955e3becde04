/*
 * Marker annotation for methods, retained at runtime so that reflection on service methods can
 * detect it.
 */
package net.jalvovia.call;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
public @interface SkipCallbackExecutor {
}
