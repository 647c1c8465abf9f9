/*
 * Adds no members; all behaviour comes from TaskBase.
 */
package unnamed;

public final class ExecutorTask extends TaskBase {}
