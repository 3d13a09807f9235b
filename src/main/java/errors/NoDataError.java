package errors;

/**
 * A load that found nothing to show.
 */
public final class NoDataError extends AppError {
    public static final NoDataError INSTANCE = new NoDataError();

    private NoDataError() {
        super(new Throwable("No data"));
    }

    @Override
    public String toString() {
        return "NoDataError";
    }
}
