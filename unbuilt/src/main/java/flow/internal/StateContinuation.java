/*
 * Carries the suspended state of StateOwner.invoke. Its fields keep that method's locals across a
 * suspension, and invokeSuspend saves the resumed value and calls invoke again with itself. On
 * re-entry invoke recovers from these fields the values it stored.
 */
package flow.internal;

import continuations.ContinuationImpl;

import core.StateResult;

import coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {

    public Object first;

    public StateHolder nextStep;

    public StateOwner stateOwner;

    public StateResult result;

    public Object input;

    public int label;

    public final StateOwner owner;

    public FlowSink stepHandler;

    public StateContinuation(StateOwner stateOwner, Continuation continuation) {
        super(continuation);
        owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        // marks the continuation as resumed before re-entering the owner
        label |= Integer.MIN_VALUE;
        // A null first argument is passed; the resumed value is in input.
        return owner.invoke(null, this);
    }
}
