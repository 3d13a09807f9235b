package app.loader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A query that runs off the main thread and gives a [LoadResult].
 */
abstract class AbstractLoader {
    abstract fun run(params: Any?): LoadResult

    companion object {
        /**
         * Runs [loader] on the IO dispatcher inside [scope] and hands its result to [onResult]
         * on the scope's own (main) dispatcher.
         */
        @JvmStatic
        fun load(loader: AbstractLoader, scope: CoroutineScope, params: Any?, onResult: (LoadResult) -> Unit) {
            scope.launch {
                val result = withContext(Dispatchers.IO) { loader.run(params) }
                onResult(result)
            }
        }
    }
}
