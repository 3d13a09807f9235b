package adapter;

/**
 * Implemented by the screen that shows the category rows; row clicks are handed to it.
 */
public interface ItemClickListener {
}
