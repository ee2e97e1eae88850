/*
 * Three outcomes a tombstone save can report: saved, unavailable, or failed.
 */
package org.talrelix.ui.screens.help;

public enum TombstoneSaveResult {
    SAVED,
    UNAVAILABLE,
    FAILED,
}
