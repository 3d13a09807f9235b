package app.filetypes;

/**
 * State of the file-type list: OutcomeIdle, OutcomeLoading, OutcomeSuccess or OutcomeFailure.
 */
public abstract class FileTypeUiState {
}
