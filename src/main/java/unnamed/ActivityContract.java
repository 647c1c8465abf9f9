/*
 * Describes a launch of the system content picker for openable images with multiple selection
 * allowed. The launch input is ignored. parseResult turns the returned intent into a list of uris,
 * reading a multi-pick from ClipData and a single pick from the intent's data.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/** Kind 6: pick one or more images through the system's content picker; the answer is their uris. */
public final class ActivityContract extends ActivityResultContract<Object, List<Uri>> {
    public final int kind;

    public ActivityContract(int kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    @Override
    public final List<Uri> parseResult(int resultCode, Intent intent) {
        ArrayList<Uri> uris = new ArrayList<>();
        // A cancelled pick or a missing intent gives an empty list, never null.
        if (resultCode != android.app.Activity.RESULT_OK || intent == null) {
            return uris;
        }
        // ClipData wins when present. Example: three images picked come back as three clip items,
        // giving a list of three uris, and getData is not read.
        if (intent.getClipData() != null) {
            for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                uris.add(intent.getClipData().getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        return uris;
    }
}
