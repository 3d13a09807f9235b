/*
 * Field-less FileTypeUiState value, shared as the static INSTANCE.
 */
package app.filetypes;

public final class OutcomeLoading extends FileTypeUiState {

    public static final OutcomeLoading INSTANCE = new OutcomeLoading();

}
