/*
 * Runs one installation job on whatever thread executes it. Modes 0 and 1 both call
 * registerOrRefresh; any other mode reads the persisted state under a shared lock, registers or
 * refreshes it, saves and caches the result, and tells listeners the outcome.
 */
package unnamed;

import java.io.IOException;

public final class InstallationRunnable implements Runnable {
    public final int mode;
    public final InstallationManager owner;

    public InstallationRunnable(InstallationManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        InstallationManager owner = this.owner;

        switch (mode) {
            case 0:
                owner.registerOrRefresh();
                return;

            case 1:
                owner.registerOrRefresh();
                return;

            default:
                PersistedState current;
                // Reads are serialised with other holders of InstallationManager.LOCK; the
                // acquired binding, when not null, is released in finally even if the read throws.
                synchronized (InstallationManager.LOCK) {
                    PersistedConfig config = owner.config;
                    config.checkNotDeleted();

                    PremiumSuccessBinding active = PremiumSuccessBinding.acquire(config.context);
                    try {
                        PersistState store = owner.store;
                        current = store.readEntry();
                    } finally {
                        if (active != null) {
                            active.release();
                        }
                    }
                }

                PersistedState pending;
                // Status 5 or 3 means register anew; otherwise a token is fetched only when the
                // validator reports expiry, and an unexpired state ends the run with no
                // notification.
                boolean legacyMode = current.status == 5;

                try {
                    if (legacyMode || current.status == 3) {
                        pending = owner.registerInstallation(current);
                    } else {
                        if (!owner.validator.isExpired(current)) {
                            return;
                        }
                        pending = owner.fetchToken(current);
                    }
                } catch (InstallationException err) {
                    owner.notifyError(err);
                    return;
                }

                // The new state is persisted before any listener is told; updateCache gets both
                // the old and the new state.
                owner.saveState(pending);
                owner.updateCache(current, pending);

                if (pending.status == 4) {
                    owner.notifyIdChanged(pending.id);
                }

                int result = pending.status;
                // Status 5 reports a generic error, statuses 1 and 2 report the retry IOException
                // below, and every other status delivers pending as the result.
                if (result == 5) {
                    owner.notifyError(new InstallationException());
                    return;
                }

                if (result != 2 && result != 1) {
                    owner.notifyResult(pending);
                    return;
                }

                String msg = "Installation ID could not be validated with the Firebase servers "
                        + "(maybe it was deleted). Firebase Installations will need to create a new "
                        + "Installation ID and auth token. Please retry your last request.";
                IOException cause = new IOException(msg);
                owner.notifyError(cause);
                return;
        }
    }
}
