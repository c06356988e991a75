/*
 * Wraps a parsed Commons CLI CommandLine so callers read positional arguments and option values
 * through the Args interface.
 */
package shelly.cli;

import org.apache.commons.cli.CommandLine;

import shelly.api.args.Args;

public class CommonsCliArgsAdapter implements Args {
    private final CommandLine commandLine;

    public CommonsCliArgsAdapter(CommandLine commandLine) {
        this.commandLine = commandLine;
    }

    @Override
    public String[] getValues() {
        // Returns the tokens left over once options and their arguments are consumed.
        return commandLine.getArgs();
    }

    @Override
    public String getOptionValue(String opt) {
        return commandLine.getOptionValue(opt);
    }
}
