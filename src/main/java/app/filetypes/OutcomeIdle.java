/*
 * Field-less FileTypeUiState value, reused through the static INSTANCE.
 */
package app.filetypes;

public final class OutcomeIdle extends FileTypeUiState {

    public static final OutcomeIdle INSTANCE = new OutcomeIdle();

}
