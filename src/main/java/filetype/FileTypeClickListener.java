package filetype;

/**
 * Implemented by the screen that shows the file-type rows; row clicks are handed to it.
 */
public interface FileTypeClickListener {
}
