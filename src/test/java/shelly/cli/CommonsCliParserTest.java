/*
 * Checks the Commons CLI parser against one required option declared on the test class itself:
 * quoted words stay together, ready-split argv parses the same way, a missing required option
 * throws, and help text shows usage and the option line.
 */
package shelly.cli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.commons.cli.MissingOptionException;
import org.junit.Test;

import shelly.api.args.Args;
import shelly.api.args.Option;

@Option(opt = "n", longOpt = "name", arg = true, required = true, argName = "NAME", description = "who to greet")
public class CommonsCliParserTest {
    /**
     * Reads the class annotation reflectively, which depends on Option having runtime retention.
     */
    private final Option[] options = {getClass().getAnnotation(Option.class)};
    private final CommonsCliParser parser = new CommonsCliParser(new CommonsCliOptionsBuilder());

    @Test
    public void parsesLineKeepingQuotedWordsTogether() throws Exception {
        // Expects single and double quotes to be stripped, with "Ada Lovelace" becoming the option
        // value and the other two tokens becoming values.
        Args args = parser.toArgs(options, "--name 'Ada Lovelace' \"two words\" last");
        assertEquals("Ada Lovelace", args.getOptionValue("n"));
        assertArrayEquals(new String[] {"two words", "last"}, args.getValues());
    }

    @Test
    public void parsesArgv() throws Exception {
        Args args = parser.toArgs(options, new String[] {"-n", "Ada", "rest"});
        assertEquals("Ada", args.getOptionValue("n"));
        assertArrayEquals(new String[] {"rest"}, args.getValues());
    }

    /**
     * With no -n or --name, the required option is missing and the parser must throw instead of
     * returning Args.
     */
    @Test(expected = MissingOptionException.class)
    public void refusesMissingRequiredOption() throws Exception {
        parser.toArgs(options, "rest");
    }

    @Test
    public void helpListsUsageAndOptions() {
        String help = parser.toHelp(options, "greet", "says hello");
        assertTrue(help, help.contains("usage: greet"));
        assertTrue(help, help.contains("-n,--name <NAME>   who to greet"));
    }
}
