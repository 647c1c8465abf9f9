/*
 * Immutable node of a singly linked chain, each carrying a timestamp and a label and pointing at
 * the entry given at construction.
 */
package unnamed;

public final class LinkedEntry {
    public final LinkedEntry next;
    public final long timestamp;
    public final String label;

    public LinkedEntry(long timestamp, String label, LinkedEntry entry) {
        this.timestamp = timestamp;
        this.label = label;
        this.next = entry;
    }
}
