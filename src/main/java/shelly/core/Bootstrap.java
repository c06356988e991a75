/*
 * Builds a Guice injector around a given environment and hands out the shell it wires.
 */
package shelly.core;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;

import shelly.api.Environment;
import shelly.api.Shell;

public class Bootstrap {
    private final Injector injector;

    public Bootstrap(Environment environment) {
        injector = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(Environment.class).toInstance(environment);
                // Each getShell call asks Guice for a Shell, and without a scope binding this
                // yields a new DefaultShell with its own command table.
                bind(Shell.class).to(DefaultShell.class);
            }
        });
    }

    public Shell getShell() {
        return injector.getInstance(Shell.class);
    }
}
