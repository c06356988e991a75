package shelly.cli;

import org.apache.commons.text.StringTokenizer;
import org.apache.commons.text.matcher.StringMatcherFactory;

public class CommandLineTokenizer {
    /**
     * Splits at blanks; text in single or double quotes stays one token, without its quotes.
     */
    public static String[] tokenize(String line) {
        // Repeated blanks yield no empty tokens, so a blank line gives an empty array.
        return new StringTokenizer(line, StringMatcherFactory.INSTANCE.splitMatcher(),
                StringMatcherFactory.INSTANCE.quoteMatcher()).getTokenArray();
    }
}
