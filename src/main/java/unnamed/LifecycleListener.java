/*
 * Callback contract for start, stop and release, with a shared DEFAULT built from
 * KindedInstance(12).
 */
package unnamed;

public interface LifecycleListener {

    KindedInstance DEFAULT = new KindedInstance(12);

    void onStart();
    void onStop();
    void onRelease();
}
