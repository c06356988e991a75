/*
 * Converts an array of Option descriptors into a Commons CLI Options set using the static
 * OptionBuilder, one option per descriptor.
 */
package shelly.cli;

import com.google.common.base.Strings;

import java.util.Arrays;

import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;

import shelly.api.args.Option;

public class CommonsCliOptionsBuilder {
    public Options withOptions(Option[] options) {
        Options cliOptions = new Options();

        // The terminal forEach pulls each element through map in turn, so one option is fully
        // configured and created before the next begins.
        Arrays.stream(options).map(o -> {
            // OptionBuilder holds one pending option in static state that create() consumes and
            // resets, so every setting below must come before create.
            OptionBuilder.hasArg(o.arg());

            // Later calls overwrite the argument count, so optionalArg wins over args, and args
            // over arg: arg=true, args=3, optionalArg=2 yields two optional arguments.
            if (o.args() > 0) {
                OptionBuilder.hasArgs(o.args());
            }

            if (o.optionalArg() > 0) {
                OptionBuilder.hasOptionalArgs(o.optionalArg());
            }

            OptionBuilder.isRequired(o.required());

            // Null or blank text is skipped, leaving the builder's default for that field.
            if (!Strings.nullToEmpty(o.argName()).trim().isEmpty()) {
                OptionBuilder.withArgName(o.argName());
            }

            if (!Strings.nullToEmpty(o.longOpt()).trim().isEmpty()) {
                OptionBuilder.withLongOpt(o.longOpt());
            }

            if (!Strings.nullToEmpty(o.description()).trim().isEmpty()) {
                OptionBuilder.withDescription(o.description());
            }

            return OptionBuilder.create(o.opt());
        }).forEach(o -> cliOptions.addOption(o));

        return cliOptions;
    }
}
