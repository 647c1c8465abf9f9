/*
 * Routes accessibility callbacks view by view. Each callback looks the view up in a weak map of
 * registered delegates. If a delegate is found, the call goes to it; otherwise it goes to
 * originalDelegate or the superclass. Node-info setup and action handling also depend on the
 * RecyclerView held by the helper. Unless recyclerView.M() returns true or the RecyclerView has no
 * layout manager, the layout manager gets the node info through b0 before any delegate does. The
 * map starts empty, so until entries are added every call takes the fallback path.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateBase {

    /**
     * Supplies the RecyclerView that decides whether node info and actions take the delegate path;
     * it is read on every call, not cached.
     */
    public final RecyclerAccessibilityHelper recyclerViewHelper;

    /**
     * Keys are held weakly, so a view that is otherwise unreachable can be collected and its entry
     * dropped; a missing entry sends the call to the fallback.
     */
    public final WeakHashMap<View, AccessibilityDelegateBase> delegates;

    public AccessibilityDelegateWrapper(final RecyclerAccessibilityHelper helper) {
        delegates = new WeakHashMap<>();
        recyclerViewHelper = helper;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(final View view, final AccessibilityEvent event) {
        final AccessibilityDelegateBase delegate = delegates.get(view);
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(view, event);
        } else {
            return originalDelegate.dispatchPopulateAccessibilityEvent(view, event);
        }
    }

    @Override
    public final NodeProviderWrapper getAccessibilityNodeProvider(final View view) {
        final AccessibilityDelegateBase delegate = delegates.get(view);
        if (delegate != null) {
            return delegate.getAccessibilityNodeProvider(view);
        } else {
            return super.getAccessibilityNodeProvider(view);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent event) {
        final AccessibilityDelegateBase delegate = delegates.get(view);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(view, event);
        } else {
            super.onInitializeAccessibilityEvent(view, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final NodeInfoWrapper nodeInfo) {
        final AccessibilityNodeInfo info = nodeInfo.info;
        final RecyclerView recyclerView = recyclerViewHelper.recyclerView;
        final RecyclerView hostView = recyclerViewHelper.recyclerView;
        // Both locals name the same RecyclerView. When this check fails, the node info goes
        // straight to originalDelegate, skipping both the layout manager and any registered
        // delegate.
        if (!recyclerView.M() && hostView.getLayoutManager() != null) {
            // The layout manager writes into nodeInfo first, so a registered delegate runs after
            // that pass on the same object.
            hostView.getLayoutManager().b0(view, nodeInfo);

            final AccessibilityDelegateBase delegate = delegates.get(view);
            if (delegate != null) {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
            } else {
                // The fallback receives the unwrapped AccessibilityNodeInfo, while a registered
                // delegate receives the NodeInfoWrapper.
                originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
            }
        } else {
            originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(final View view, final AccessibilityEvent event) {
        final AccessibilityDelegateBase delegate = delegates.get(view);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(view, event);
        } else {
            super.onPopulateAccessibilityEvent(view, event);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(final ViewGroup viewGroup, final View view, final AccessibilityEvent accessibilityEvent) {
        // The lookup uses the parent viewGroup, not the child that raised the event, so only a
        // delegate registered for the group intercepts it.
        final AccessibilityDelegateBase delegate = delegates.get(viewGroup);
        if (delegate != null) {
            return delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        } else {
            return originalDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
    }

    @Override
    public final boolean performAccessibilityAction(final View view, final int n, final Bundle bundle) {
        final RecyclerView recyclerView = recyclerViewHelper.recyclerView;
        final RecyclerView hostView = recyclerViewHelper.recyclerView;
        // Same check as for node info; when it fails, the action goes to the superclass without
        // consulting any delegate.
        if (!recyclerView.M() && hostView.getLayoutManager() != null) {
            final AccessibilityDelegateBase delegate = delegates.get(view);
            final boolean handled;
            if (delegate != null) {
                handled = delegate.performAccessibilityAction(view, n, bundle);
            } else {
                handled = super.performAccessibilityAction(view, n, bundle);
            }

            // Only a handled action yields true; an unhandled one returns false.
            if (handled) {
                return true;
            } else if (hostView.getLayoutManager().b.r != null) {
                return false;
            } else {
                return false;
            }
        } else {
            return super.performAccessibilityAction(view, n, bundle);
        }
    }

    @Override
    public final void sendAccessibilityEvent(final View view, final int n) {
        final AccessibilityDelegateBase delegate = delegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(view, n);
        } else {
            super.sendAccessibilityEvent(view, n);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(final View view, final AccessibilityEvent event) {
        final AccessibilityDelegateBase delegate = delegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(view, event);
        } else {
            super.sendAccessibilityEventUnchecked(view, event);
        }
    }

}
