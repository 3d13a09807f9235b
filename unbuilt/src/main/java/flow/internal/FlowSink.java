/*
 * Receives values one at a time through emit, which may suspend through the given continuation.
 */
package flow.internal;

import coroutines.Continuation;

public interface FlowSink {

    public abstract Object emit(Object obj, Continuation continuation);
}
