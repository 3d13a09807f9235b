package app.loader

import app.errors.ErrorReason
import errors.AppError
import errors.NoDataError

/**
 * The outcome of an [AbstractLoader]: a list of rows, or the reason why there is none.
 */
sealed class LoadResult {
    abstract fun handle(onError: (AppError) -> Unit, onSuccess: (List<Any?>) -> Unit)
}

class SuccessResult(val data: List<Any?>) : LoadResult() {
    override fun handle(onError: (AppError) -> Unit, onSuccess: (List<Any?>) -> Unit) = onSuccess(data)
}

/** Either reason means that there is nothing to show, so both reach the screens as [NoDataError]. */
class FailureResult(val reason: ErrorReason) : LoadResult() {
    override fun handle(onError: (AppError) -> Unit, onSuccess: (List<Any?>) -> Unit) = onError(NoDataError.INSTANCE)
}
