/*
 * Receives either a parsed JSON response or an error message.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResponseListener {
  public void onSuccess(JSONObject response);
  public void onError(String error);
}
