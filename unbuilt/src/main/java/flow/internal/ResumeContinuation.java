/*
 * Resumes a suspended ListItem.invoke by storing the incoming value in input and calling invoke
 * again with itself as the continuation.
 */
package flow.internal;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import slots.Delegate;

public final class ResumeContinuation extends ContinuationImpl {

    public Delegate delegate;

    public Object input;

    public int label;

    public final ListItem owner;

    public ResumeContinuation(ListItem listItem, Continuation continuation) {
        super(continuation);
        owner = listItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        // marks the continuation as resumed before re-entering the owner
        label |= Integer.MIN_VALUE;
        // The null argument goes in on re-entry; invoke takes the result from input.
        return owner.invoke(null, this);
    }
}
