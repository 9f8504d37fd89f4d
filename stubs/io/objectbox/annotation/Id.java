// Stand-in for the ObjectBox library (no native engine here): marks the id field of an entity.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    /** True when the app sets the id itself instead of the store handing one out. */
    boolean assignable() default false;
}
