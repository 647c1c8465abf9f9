/*
 * Gives AppearanceCallbacks a no-op implementation: each of its six callbacks, including
 * onAppearanceChanged with its arguments, has an empty body.
 */
package unnamed;

/** Implementation of {@link AppearanceCallbacks} that ignores all events. */
public final class EmptyCallbacks implements AppearanceCallbacks {

  @Override
  public void onShown() {}

  @Override
  public void onHidden() {}

  @Override
  public void onPaused() {}

  @Override
  public void onResumed() {}

  @Override
  public void onAppearanceChanged(DisplaySize newSize, String newAspectRatio, String newBackground) {}

  @Override
  public void onClosed() {}
}
