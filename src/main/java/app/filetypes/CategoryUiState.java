package app.filetypes;

/**
 * State of the category list: FileTypesLoading, FileTypesEmpty, FileTypesSuccess or FileTypesFailure.
 */
public abstract class CategoryUiState {
}
