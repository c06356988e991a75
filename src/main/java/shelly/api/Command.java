/*
 * Contract for one shell command: its name, help text, declared options and action.
 */
package shelly.api;

import shelly.api.args.Args;
import shelly.api.args.Option;

public interface Command {
    String getName();

    String getDescription();

    Option[] getOptions();

    Object run(Args args);
}
