/*
 * Field-less CategoryUiState, reused through the single static INSTANCE.
 */
package app.filetypes;

public final class FileTypesLoading extends CategoryUiState {

    public static final FileTypesLoading INSTANCE = new FileTypesLoading();

}
