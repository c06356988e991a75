/*
 * Read–evaluate–print steps for an interactive shell, started once before looping.
 */
package shelly.api;

public interface Shell {
    void start();

    String read();

    Object evaluate(String line);

    void print(Object result);
}
