package errors;

/**
 * Base of the errors that a load reports to the screens.
 */
public abstract class AppError {
    public final Throwable throwable;

    protected AppError(Throwable throwable) {
        this.throwable = throwable;
    }
}
