/*
 * Resumes a suspended FlowTransform.emit: it stores the resumed value and calls emit again,
 * passing itself as the continuation.
 */
package flow.internal;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class MapContinuation extends ContinuationImpl {

    public Object value;

    public int label;

    public final FlowTransform owner;

    public MapContinuation(FlowTransform flowTransform, Continuation continuation) {
        super(continuation);
        owner = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;
        // marks the continuation as resumed before re-entering the owner
        label |= Integer.MIN_VALUE;
        // The null argument is deliberate; emit reads the resumed result from the value field
        // instead.
        return owner.emit(null, this);
    }
}
