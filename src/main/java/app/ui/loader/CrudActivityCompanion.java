package app.ui.loader;

/**
 * Companion of MineTypeCrudActivity.
 */
public final class CrudActivityCompanion {
}
