/*
 * Builds Commons CLI Options from Option descriptors on every call, then either parses input with
 * GnuParser and wraps the result as Args, or renders usage text.
 */
package shelly.cli;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.inject.Inject;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.ParseException;

import shelly.api.args.Args;
import shelly.api.args.Option;

public class CommonsCliParser {
    private final CommonsCliOptionsBuilder cliOptionsBuilder;

    @Inject
    public CommonsCliParser(CommonsCliOptionsBuilder builder) {
        this.cliOptionsBuilder = builder;
    }

    /**
     * Parse failures surface as ParseException to the caller rather than as a partial Args.
     */
    public Args toArgs(Option[] options, String line) throws ParseException {
        GnuParser parser = new GnuParser();
        // The single line is split into tokens first, then goes through the same parse as the argv
        // overload.
        CommandLine commandLine = parser.parse(cliOptionsBuilder.withOptions(options), CommandLineTokenizer.tokenize(line));
        return new CommonsCliArgsAdapter(commandLine);
    }

    /**
     * Takes tokens already split, such as a program's main arguments.
     */
    public Args toArgs(Option[] options, String[] argv) throws ParseException {
        GnuParser parser = new GnuParser();
        CommandLine commandLine = parser.parse(cliOptionsBuilder.withOptions(options), argv);
        return new CommonsCliArgsAdapter(commandLine);
    }

    /**
     * Formats help for the same descriptors used for parsing, so usage text matches what toArgs
     * accepts.
     */
    public String toHelp(Option[] options, String cmdLineSyntax, String description) {
        HelpFormatter formatter = new HelpFormatter();

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        // Uses the library's default width and padding, with an empty footer.
        formatter.printHelp(printWriter, HelpFormatter.DEFAULT_WIDTH, cmdLineSyntax, description, cliOptionsBuilder.withOptions(options),
                HelpFormatter.DEFAULT_LEFT_PAD, HelpFormatter.DEFAULT_DESC_PAD, "");

        // Everything printed has gone into the string writer and is returned as one string.
        return stringWriter.toString();
    }
}
