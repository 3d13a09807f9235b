/*
 * Joins the ItemDiffCallback, SuspendingFlow and FlowSink types in one interface without adding
 * members.
 */
package flow.internal;

public interface FlowPipe extends ItemDiffCallback, SuspendingFlow, FlowSink {
}
