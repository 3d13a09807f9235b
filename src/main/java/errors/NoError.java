package errors;

/**
 * An error state that carries no error.
 */
public final class NoError extends AppError {
    public static final NoError INSTANCE = new NoError();

    private NoError() {
        super(new Throwable("No error"));
    }

    @Override
    public String toString() {
        return "NoError";
    }
}
