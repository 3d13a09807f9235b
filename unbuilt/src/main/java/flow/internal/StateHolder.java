/*
 * Gives atomic, lock-free access to one volatile state slot on a Node; all updates to it go
 * through the shared STATE_UPDATER.
 */
package flow.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import slots.Node;

public final class StateHolder extends Node {

    public static final AtomicReferenceFieldUpdater STATE_UPDATER;

    // looked up by name through STATE_UPDATER
    private volatile Object _state$volatile;
    static {
        Class<StateHolder> cls = StateHolder.class;
        // newUpdater fails when the class loads if no field has this exact name.
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(cls, Object.class, "_state$volatile");
    }
}
