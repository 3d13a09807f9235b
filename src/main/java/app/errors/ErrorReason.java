package app.errors;

/**
 * Why a load gave no rows: no category matched (NO_ITEMS) or no file type is checked or matched
 * (NOT_FOUND).
 */
public enum ErrorReason {
    NO_ITEMS,
    NOT_FOUND
}
