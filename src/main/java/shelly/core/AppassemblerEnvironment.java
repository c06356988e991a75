/*
 * Puts the preference directory under the user's home as a dot-directory named after the app.name
 * system property.
 */
package shelly.core;

import java.io.File;

import shelly.api.Environment;

public class AppassemblerEnvironment implements Environment {
    // The script that appassembler writes sets app.name.
    private final File userPreferenceDir = new File(System.getProperty("user.home"), "." + System.getProperty("app.name"));

    public static Environment create() {
        AppassemblerEnvironment environment = new AppassemblerEnvironment();
        // The directory is created here, so an environment obtained through create already has it
        // on disk; direct construction skips this.
        environment.userPreferenceDir.mkdirs();
        return environment;
    }

    @Override
    public File getUserPreferenceDir() {
        return userPreferenceDir;
    }
}
