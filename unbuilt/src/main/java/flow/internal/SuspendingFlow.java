/*
 * Exposes collect, which pushes values into a FlowSink and may suspend through the continuation.
 */
package flow.internal;

import coroutines.Continuation;

public interface SuspendingFlow {

    public abstract Object collect(FlowSink flowSink, Continuation continuation);
}
