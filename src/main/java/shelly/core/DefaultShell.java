/*
 * Runs an interactive shell on standard input and output with a built-in help and exit command. A
 * caller starts it, then repeats read, evaluate and print. Evaluate takes the first word as the
 * command name and passes the rest of the line, with the command's declared options, to the
 * injected parser; unknown names and parse failures come back as messages instead of exceptions.
 * The help command shares the shell's command table and parser.
 */
package shelly.core;

import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.logging.Logger;

import javax.inject.Inject;

import org.apache.commons.cli.ParseException;

import shelly.api.Command;
import shelly.api.Shell;
import shelly.api.args.Args;
import shelly.api.args.Option;
import shelly.cli.CommonsCliParser;

public class DefaultShell implements Shell {
    private static final Logger LOGGER = Logger.getLogger(DefaultShell.class.getName());

    /**
     * Keyed by command name and sorted, so help lists names alphabetically; registering a name
     * twice replaces the earlier command.
     */
    private final Map<String, Command> commands = new TreeMap<>();
    private final Scanner input = new Scanner(System.in);
    private final CommonsCliParser parser;

    @Inject
    public DefaultShell(CommonsCliParser parser) {
        this.parser = parser;
        register(new HelpCommand());
        register(new ExitCommand());
    }

    private void register(Command command) {
        commands.put(command.getName(), command);
        LOGGER.info("registered command " + command.getName());
    }

    @Override
    public void start() {
        System.out.println("Type help for a list of commands.");
    }

    @Override
    public String read() {
        System.out.print("shelly> ");
        // At end of input, such as Ctrl-D or a closed pipe, the process exits instead of nextLine
        // throwing.
        if (!input.hasNextLine()) {
            System.exit(0);
        }
        return input.nextLine();
    }

    @Override
    public Object evaluate(String line) {
        // The limit of 2 keeps the argument text whole for the parser, which handles its own
        // quoting: "help   exit now" gives ["help", "exit now"].
        String[] words = line.trim().split("\\s+", 2);
        // A blank line trims to "", and splitting "" yields one empty word, so nothing is run and
        // print shows nothing.
        if (words[0].isEmpty()) {
            return null;
        }
        Command command = commands.get(words[0]);
        if (command == null) {
            return words[0] + ": command not found";
        }
        try {
            return command.run(parser.toArgs(command.getOptions(), words.length > 1 ? words[1] : ""));
        } catch (ParseException e) {
            return e.getMessage();
        }
    }

    @Override
    public void print(Object result) {
        if (result != null) {
            System.out.println(result);
        }
    }

    private class HelpCommand implements Command {
        @Override
        public String getName() {
            return "help";
        }

        @Override
        public String getDescription() {
            return "Lists the commands, or shows how to use the one named.";
        }

        @Override
        public Option[] getOptions() {
            return new Option[0];
        }

        @Override
        public Object run(Args args) {
            if (args.getValues().length == 0) {
                // With no arguments, the sorted command names are returned one per line.
                return String.join("\n", commands.keySet());
            }
            Command command = commands.get(args.getValues()[0]);
            if (command == null) {
                return args.getValues()[0] + ": command not found";
            }
            return parser.toHelp(command.getOptions(), command.getName(), command.getDescription());
        }
    }

    private static class ExitCommand implements Command {
        @Override
        public String getName() {
            return "exit";
        }

        @Override
        public String getDescription() {
            return "Ends the shell.";
        }

        @Override
        public Option[] getOptions() {
            return new Option[0];
        }

        @Override
        public Object run(Args args) {
            System.exit(0);
            // Unreachable after System.exit, but required so that the method compiles.
            return null;
        }
    }
}
