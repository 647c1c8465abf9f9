/*
 * Runnable that reads one setting from the ConfigService behind a ServiceProxy and publishes it
 * into a shared AtomicReference. Kind 0 stores the lookup result and any other kind stores the
 * lookupFlag result. Both paths work under the reference's monitor and call notify() when done.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ProviderResultTask implements Runnable {
    public final int kind;
    public final AtomicReference result;
    public final ServiceProxy owner;

    /**
     * Both branches store the same fields; requireNonNull makes a null owner fail here instead of
     * later in run().
     */
    public ProviderResultTask(ServiceProxy owner, AtomicReference result, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.result = result;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
            case 0:
            default:
                this.result = result;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
        }
    }

    private final void storeResult() {
        AtomicReference atomicRef = this.result;
        // notify() needs the reference's monitor, which this block holds, or it throws
        // IllegalMonitorStateException. It sits in finally so a thread waiting on the reference is
        // woken even when the lookup throws.
        synchronized (atomicRef) {
            try {
                ConfigService target = (ConfigService) owner.service;
                atomicRef.set(target.settings.lookup(target.getIdentity()
                        .getId(), SettingKeys.valueSetting));
            } finally {
                this.result.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                storeResult();
                return;
            default:
                AtomicReference atomicRef = this.result;
                synchronized (atomicRef) {
                    try {
                        ConfigService target = (ConfigService) owner.service;
                        atomicRef.set(target.settings.lookupFlag(target.getIdentity()
                                .getId(), SettingKeys.flagSetting));
                    } finally {
                        this.result.notify();
                    }
                    return;
                }
        }
    }
}
