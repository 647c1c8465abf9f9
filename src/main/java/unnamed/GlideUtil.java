/*
 * Wraps Glide so that one kept context can load an image into an ImageView from a file path, a
 * Bitmap, a content Uri or a drawable resource id.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads pictures into views through Glide; one instance for the whole application. */
public final class GlideUtil {
    public final Context context;

    public GlideUtil(Context context) {
        this.context = context;
    }

    public final void load(String path, ImageView imageView) {
        // Uses the application context, so each request follows the application's lifecycle rather
        // than a screen's. A load is therefore not cancelled when a fragment stops.
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }

    public final void load(android.graphics.Bitmap bitmap, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(bitmap).into(imageView);
    }

    public final void load(android.net.Uri uri, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(uri).into(imageView);
    }

    public final void load(int resourceId, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(resourceId).into(imageView);
    }
}
