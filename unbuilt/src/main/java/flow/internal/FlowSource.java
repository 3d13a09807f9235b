/*
 * Wraps a source flow. On collect, it feeds the source's values through a FlowTransform built from
 * this object, a new ContextRef and the caller's sink. The constructor fixes the context and
 * dispatcher fields to their defaults. collect passes the suspension marker through when the
 * source suspends and otherwise returns Unit.
 */
package flow.internal;

import core.ContextColors;

import coroutines.ContextFunction;
import coroutines.Continuation;

import functions.AdapterCompanion;
import functions.DispatcherBase;

import intrinsics.CoroutineSingletons;

import lambdas.Dispatcher;

import refs.ContextRef;

import runtime.Unit;

import sources.SourceFlow;

public final class FlowSource implements SuspendingFlow {

    public final AdapterCompanion context;

    public final DispatcherBase dispatcher;

    public final SuspendingFlow source;

    public FlowSource(SourceFlow sourceFlow) {
        Dispatcher defaultContext = Dispatcher.DEFAULT;
        ContextFunction defaultDispatcher = ContextFunction.DEFAULT;
        this.source = sourceFlow;
        this.context = defaultContext;
        this.dispatcher = defaultDispatcher;
    }

    @Override
    public final Object collect(FlowSink flowSink, Continuation continuation) {
        // Each collect call gets its own ContextRef, starting at UNSET, so separate collections
        // never share it.
        ContextRef contextRef = new ContextRef();
        contextRef.value = ContextColors.UNSET;
        Object collect = source.collect(new FlowTransform(this, contextRef, flowSink), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
