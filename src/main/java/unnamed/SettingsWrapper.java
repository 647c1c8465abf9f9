/*
 * Adds nothing to qx5; the constructor only hands its sx5 delegate to super.
 */
package unnamed;

public final class SettingsWrapper extends qx5 {

  public SettingsWrapper(sx5 delegate) {
    super(delegate);
  }
}
