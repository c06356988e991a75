/*
 * Supplies the per-user directory where the shell can keep preferences.
 */
package shelly.api;

import java.io.File;

public interface Environment {
    File getUserPreferenceDir();
}
