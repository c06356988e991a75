/*
 * Drives the shell wired by Bootstrap through evaluate only, never read, so no console input is
 * needed.
 */
package shelly.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import shelly.api.Shell;

public class DefaultShellTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void helpListsCommandsAndShowsUsage() {
        // The method reference works as an Environment because the interface has a single abstract
        // method; the temporary folder is its preference directory.
        Shell shell = new Bootstrap(folder::getRoot).getShell();
        assertTrue(shell.evaluate("help").toString().contains("exit"));
        assertTrue(shell.evaluate("help exit").toString().startsWith("usage: exit"));
    }

    @Test
    public void reportsMistakesAndGoesOn() {
        Shell shell = new Bootstrap(folder::getRoot).getShell();
        assertEquals("nope: command not found", shell.evaluate("nope"));
        assertEquals("nope: command not found", shell.evaluate("help nope"));
        // The parse error comes back before ExitCommand.run, so the JVM running the test never
        // exits.
        assertEquals("Unrecognized option: -x", shell.evaluate("exit -x"));
        assertNull(shell.evaluate("  "));
        // The shell still answers after the errors above, showing they leave no broken state.
        assertTrue(shell.evaluate("help").toString().contains("help"));
    }
}
