/*
 * Describes one command-line option, mirroring Commons CLI option settings; runtime retention lets
 * code read it through reflection, as the parser test does.
 */
package shelly.api.args;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Option {
    String opt();

    boolean arg() default false;

    int args() default 0;

    int optionalArg() default 0;

    boolean required() default false;

    String argName() default "";

    String longOpt() default "";

    String description() default "";
}
