/*
 * Parsed command arguments: leftover positional values and option values looked up by name.
 */
package shelly.api.args;

public interface Args {
    String[] getValues();

    String getOptionValue(String opt);
}
