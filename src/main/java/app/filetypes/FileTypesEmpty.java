/*
 * Field-less CategoryUiState, shared through the single static INSTANCE.
 */
package app.filetypes;

public final class FileTypesEmpty extends CategoryUiState {

    public static final FileTypesEmpty INSTANCE = new FileTypesEmpty();

}
