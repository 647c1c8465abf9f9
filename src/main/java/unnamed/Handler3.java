/*
 * Contract for a handler that checks a Key and builds a CallbackStream from HandlerOptions.
 */
package unnamed;

public interface Handler3 {

    boolean accepts(Key key);

    boolean isEnabled(Key key);

    CallbackStream create(HandlerOptions options);
}
