package app.ui.loader;

/**
 * Companion of ItemListViewModel.
 */
public final class ViewModelCompanion {
}
