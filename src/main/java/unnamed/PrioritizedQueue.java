/*
 * Queue backed by a LinkedList where add places tasks of kind 3 in order of descending priority,
 * with ties going to the lower sequence number, while tasks of other kinds are appended and keep
 * their places. Every other Queue and Collection method passes straight to the list, so only add
 * applies this ordering; offer, addAll and writes through the iterator or delegate append or
 * change entries without it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Queue;

public final class PrioritizedQueue extends AppState implements Queue, Collection {
    /**
     * Backing store for every operation; its order is the queue order seen by poll, peek and
     * iteration.
     */
    public final LinkedList items = new LinkedList();

    public PrioritizedQueue() {
        super(14);
    }

    @Override
    public final boolean add(Object obj) {
        QueuedTask task = (QueuedTask) obj;
        int kind = task.kind;
        LinkedList linkedList = this.items;
        if (kind == 3) {
            // Keeps higher-priority tasks of kind 3 ahead by swapping while walking the list
            ListIterator listIterator = linkedList.listIterator();
            while (listIterator.hasNext()) {
                QueuedTask queued = (QueuedTask) listIterator.next();
                if (queued.kind == 3) {
                    double queuedPriority = queued.priority;
                    double priority = task.priority;
                    if (queuedPriority < priority
                            || (queuedPriority == priority && queued.sequenceNumber() > task.sequenceNumber())) {
                        listIterator.set(task);
                        task = queued;
                    }
                }
            }
            // The last task displaced by the walk, or the new one if nothing was displaced, goes
            // at the tail.
            linkedList.add(task);
        } else {
            linkedList.add(task);
        }
        // Always reports a change, as the list grows by one either way.
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return this.items.addAll(collection);
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.items.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.items.containsAll(collection);
    }

    @Override
    public final Object element() {
        return this.items.element();
    }

    @Override
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    @Override
    public final boolean offer(Object obj) {
        return this.items.offer(obj);
    }

    @Override
    public final Object peek() {
        return this.items.peek();
    }

    @Override
    public final Object poll() {
        return this.items.poll();
    }

    @Override
    public final Object remove() {
        return this.items.remove();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.items.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.items.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final Object delegate() {
        return this.items;
    }

    @Override
    public final Object[] toArray() {
        return this.items.toArray();
    }

    @Override
    public final boolean remove(Object obj) {
        return this.items.remove(obj);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return this.items.toArray(objArr);
    }
}
