/*
 * Coordinates access within one process, with a Mutex for the locks and the counter's value cast
 * to AtomicInteger for the version count on every read or increment.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Coordinator for a single process: a mutex for locking and an in-memory version counter.
 * The file path is not needed here.
 */
class LockedCounter2(filePath: String) : ProcessCoordinator {
    val mutex = Mutex()
    val counter = ValueBox(4)
    /**
     * Completes without emitting, so collectors never receive an update notification.
     */
    override val updateNotifications: Flow<Unit> = flow {}
    
    override suspend fun incrementCount(): Int {
        return (counter.value as AtomicInteger).incrementAndGet()
    }
    
    override suspend fun getCount(): Int {
        return (counter.value as AtomicInteger).get()
    }
    
    /**
     * tryLock does not wait, and action learns from its argument whether it holds the lock. The
     * mutex is released only when this call took it, even if action throws.
     */
    override suspend fun <T> tryWithLock(action: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        return try {
            action(locked)
        } finally {
            if (locked) {
                mutex.unlock()
            }
        }
    }
    
    /**
     * Suspends until the mutex is free; Mutex is not reentrant, so calling withLock again inside
     * action never gets the lock.
     */
    override suspend fun <T> withLock(action: suspend () -> T): T {
        return mutex.withLock {
            action()
        }
    }
}
