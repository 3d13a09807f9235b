package app.ui.loader;

/**
 * Told about the actions on a MIME-type row: a tap, and a check change.
 */
public interface MineTypeActionListener {
    void onItemClick(MineTypeDto item);

    void onItemChecked(MineTypeDto item);
}
