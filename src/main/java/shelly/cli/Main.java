/*
 * Starts an interactive shell: it loads an environment, sends all java.util.logging output to a
 * file named "log" in the user preference directory, then runs the Bootstrap's shell in an endless
 * read-evaluate-print loop. Logging is set up before the Bootstrap is built.
 */
package shelly.cli;

import java.io.File;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import shelly.api.Environment;
import shelly.api.Shell;
import shelly.core.AppassemblerEnvironment;
import shelly.core.Bootstrap;

public class Main {

    public static void main(String[] args) throws Exception {
        System.out.println("loading environment...");
        Environment environment = AppassemblerEnvironment.create();

        configureLogging(environment.getUserPreferenceDir());

        Bootstrap bootstrap = new Bootstrap(environment);
        Shell shell = bootstrap.getShell();
        shell.start();
        // Nothing breaks this loop, so main returns only if a shell call throws.
        while (true) {
            shell.print(shell.evaluate(shell.read()));
        }

    }

    private static void configureLogging(File userPrefDir) throws Exception {
        File logFile = new File(userPrefDir, "log");

        LogManager lm = LogManager.getLogManager();
        // reset drops every existing handler, including the root logger's default console handler,
        // so records go only to the file handler added below.
        lm.reset();
        Logger logger = Logger.getLogger("");
        // Throws an IOException out of main if the file cannot be opened, for example when the
        // preference directory does not exist.
        FileHandler logHandler = new FileHandler(logFile.getAbsolutePath());
        Formatter formatter = new SimpleFormatter();
        logHandler.setFormatter(formatter);
        logger.addHandler(logHandler);
    }


}
