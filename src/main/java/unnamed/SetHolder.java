/*
 * Passes a listener set to the base group; notifyListeners hands ListenerActions.NOTIFY to the
 * inherited forEachListener.
 */
package unnamed;

import java.util.Set;

public final class SetHolder extends ListenerGroup implements ListenerNotifier {
  public SetHolder(Set primitives) {
    super(primitives);
  }

  @Override
  public final void notifyListeners() {
    forEachListener(ListenerActions.NOTIFY);
  }
}
