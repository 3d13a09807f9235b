package app.defaults;

/**
 * The kind of a file-type row.
 */
public enum FileTypeCategory {
    DOCUMENT_FILE_TYPE
}
