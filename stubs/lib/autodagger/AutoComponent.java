// Stand-in for the AutoDagger annotation library, which no registry serves. Compile-time marker only:
// the components it would generate are checked in as source.
package autodagger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface AutoComponent {
    Class<?>[] dependencies() default {};

    Class<?>[] modules() default {};

    Class<?>[] includes() default {};

    Class<?>[] superinterfaces() default {};
}
