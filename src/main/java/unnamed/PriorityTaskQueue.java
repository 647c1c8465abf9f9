/*
 * Runs a list of requests in which each request's priority is its index in the configured list,
 * and lower is better. It dispatches up to concurrencyLimit requests at a time and keeps only the
 * single best result so far. Callers pull work with nextRequest and report back through onResult
 * or onRequestFinished. The future completes once no pending or running request could beat the
 * kept result. All methods synchronize on this instance, so the shared lists, sets and best-result
 * fields change under one lock.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class PriorityTaskQueue {
    /**
     * Stays in priority order because requests are only ever removed, never reinserted.
     */
    public final ArrayList<PriorityRequest> pendingRequests = new ArrayList<>();
    public final ArrayList<PriorityRequest> activeRequests = new ArrayList<>();
    /**
     * Keys of running requests, so at most one request per non-empty key is dispatched at a time.
     */
    public final HashSet<String> activeKeys = new HashSet<>();
    public final ResultFuture future;
    public final int concurrencyLimit;
    public final HashMap<PriorityRequest, Integer> priorities = new HashMap<>();
    /**
     * The request whose result is currently kept. It is null until a result arrives.
     */
    public PriorityRequest pendingRequest;
    public final RequestCallback callback;
    public PendingResult pendingResult;
    public final String debugTag;
    /**
     * Set when a high-priority request is dispatched. Dispatching stops until a result or a finish
     * report clears it.
     */
    public boolean blockedFlag = false;
    /**
     * Priority of the kept result, or Integer.MAX_VALUE while none is kept.
     */
    public int bestPriority = Integer.MAX_VALUE;

    @SuppressWarnings("unchecked")
    public PriorityTaskQueue(QueueSpec spec, RequestCallback callback, ResultFuture future) {
        QueueConfig config = spec.config;
        this.concurrencyLimit = ((QueueLimits)config.limits).maxConcurrent;
        this.callback = callback;
        this.future = future;
        this.debugTag = RequestTags.tagFor(spec);
        List<PriorityRequest> requests = (List<PriorityRequest>) config.requests;
        for (int i = 0; i < requests.size(); i++) {
            // The first request gets priority 0, the second 1, and so on.
            priorities.put(requests.get(i), i);
        }
        this.pendingRequests.addAll(requests);
    }

    public final PriorityRequest nextRequest() {
        synchronized (this) {
            if (!canDispatch()) return null;
            for (int i = 0; i < pendingRequests.size(); i++) {
                PriorityRequest req = pendingRequests.get(i);
                String requestKey = req.key;
                // A request whose key is already running is skipped, and later ones are still
                // tried.
                if (activeKeys.contains(requestKey)) continue;
                if (req.highPriority) {
                    blockedFlag = true;
                }
                // Empty keys are not recorded, so requests without a key never block one another.
                if (!TextUtils.isEmpty(requestKey)) {
                    activeKeys.add(requestKey);
                }
                activeRequests.add(req);
                return pendingRequests.remove(i);
            }
        }
        return null;
    }

    public final void onResult(PendingResult result, PriorityRequest request) {
        synchronized (this) {
            blockedFlag = false;
            activeRequests.remove(request);
            // Once the future is done, late results are only released.
            if (isFutureDone()) {
                result.release();
                return;
            }
            Integer reqPriority = priorities.get(request);
            int priority = reqPriority != null ? reqPriority : Integer.MAX_VALUE;
            // A worse result is rejected. For example, with priority 1 kept, a result at priority
            // 3 is rejected. An equal priority falls through and replaces the kept one.
            if (priority > bestPriority) {
                callback.reject(request);
                result.release();
                return;
            }
            // The replaced result is rejected and released before the new one is kept.
            if (this.pendingResult != null) {
                callback.reject(this.pendingRequest);
                this.pendingResult.release();
            }
            bestPriority = priority;
            this.pendingResult = result;
            this.pendingRequest = request;
            // Delivery waits while any request that could still do better is pending or running.
            if (!hasWorkLeft()) {
                deliverResult();
            }
        }
    }

    public final void onRequestFinished(PriorityRequest request) {
        synchronized (this) {
            blockedFlag = false;
            activeRequests.remove(request);
            activeKeys.remove(request.key);
            if (!isFutureDone() && !hasWorkLeft()) {
                deliverResult();
            }
        }
    }

    public final boolean isFutureDone() {
        synchronized (this) {
            return future.isDone();
        }
    }

    public final boolean canDispatch() {
        synchronized (this) {
            // Dispatch needs all of the following: not blocked, a high-priority head request only
            // when nothing is running, an unfinished future, room under the limit, and a pending
            // request better than the kept one.
            return !blockedFlag && 
                   (pendingRequests.isEmpty() || !pendingRequests.get(0).highPriority || activeRequests.isEmpty()) && 
                   !isFutureDone() && 
                   activeRequests.size() < concurrencyLimit && 
                   hasHigherPriorityPending(false);
        }
    }

    /**
     * The scan stops at the first pending request worse than the kept result, because the list is
     * sorted. For example, with best 2 and pending priorities 3 and 4, it breaks on 3 and returns
     * false. With ignoreActive false, requests whose key is running are skipped.
     */
    public final boolean hasHigherPriorityPending(boolean ignoreActive) {
        synchronized (this) {
            int best = bestPriority;
            for (PriorityRequest req : pendingRequests) {
                int priority;
                Integer reqPriority = priorities.get(req);
                priority = reqPriority != null ? reqPriority : Integer.MAX_VALUE;
                if (!ignoreActive && activeKeys.contains(req.key)) continue;
                if (priority < best) return true;
                if (priority > best) break;
            }
            return false;
        }
    }

    /**
     * True while any running request ranks above the kept result and so could still replace it.
     */
    public final boolean isPriorityBlocked() {
        synchronized (this) {
            for (PriorityRequest req : activeRequests) {
                Integer reqPriority = priorities.get(req);
                int priority = reqPriority != null ? reqPriority : Integer.MAX_VALUE;
                if (priority < bestPriority) return true;
            }
            return false;
        }
    }

    public final boolean hasWorkLeft() {
        synchronized (this) {
            return hasHigherPriorityPending(true) || isPriorityBlocked();
        }
    }

    public final void deliverResult() {
        synchronized (this) {
            // complete receives pendingRequest, which is null when no result was kept. The future
            // then fails with a QueueException instead.
            callback.complete(pendingRequest);
            if (pendingResult != null) {
                future.complete(pendingResult);
            } else {
                future.fail(new QueueException(3, debugTag));
            }
        }
    }
}
