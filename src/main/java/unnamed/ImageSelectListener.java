/*
 * Handles a tap on one image tile in the picker. In multi-select mode it toggles the image in the
 * holder's shared selected list, matching by path, and notifies the observable so affected tiles
 * redraw. It enforces the selection limit with a single reused toast and publishes the list to the
 * activity callback's LiveValue. In single-select mode it returns just this image as the activity
 * result and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.imagePicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ImageSelectListener implements View.OnClickListener {
    public final ImageHolder holder;
    public final ImageItem image;
    /**
     * Position passed to notifyItemChanged for the tapped tile.
     */
    public final int position;

    public ImageSelectListener(ImageHolder holder, ImageItem image, int position) {
        this.holder = holder;
        this.image = image;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DataObservable observable = this.holder.observable;
        ImagePickerActivity activity = this.holder.activity;
        Context context = this.holder.context;
        ArrayList selected = this.holder.selected;
        PickerState state = this.holder.state;
        boolean multiSelect = state.multiSelect;
        int limit = state.limit;
        if (multiSelect) {
            int size = selected.size();
            int index = 0;

            // Linear search by path, so a different ImageItem object with the same path still
            // counts as selected; index ends as -1 when no match is found.
            while (true) {
                if (index >= size) {
                    index = -1;
                    break;
                }

                if (Intrinsics.areEqual(((ImageItem) selected.get(index)).path, this.image.path)) {
                    break;
                }

                ++index;
            }

            int position = this.position;
            // Already selected: remove it, then re-notify every image still selected, because
            // their indices in selected shift after the removal.
            if (index != -1) {
                selected.remove(index);
                observable.notifyItemChanged(position, new RemoveEvent());
                ArrayList allImages
                        = this.holder.allImages;
                ArrayList positions = new ArrayList<>();

                // Maps each remaining selected image to its position in allImages by path. The
                // cost is selected size times allImages size, and images missing from allImages
                // are skipped.
                Iterator iterator = selected.iterator();
                while (iterator.hasNext()) {
                    ImageItem item = (ImageItem) iterator.next();
                    int count = allImages.size();
                    for (int i = 0; i < count; i++) {
                        if (Intrinsics.areEqual(((ImageItem) allImages.get(i)).path, item.path)) {
                            positions.add(Integer.valueOf(i));
                            break;
                        }
                    }
                }

                Iterator positionIterator = positions.iterator();
                while (positionIterator.hasNext()) {
                    int changed = ((Number) positionIterator.next()).intValue();
                    observable.notifyItemChanged(changed, new InsertEvent());
                }
            } else {
                // Adding is refused once the list holds limit items. For example, with limit 5 and
                // 5 selected, the message is shown and the method returns without changing the
                // selection or notifying anyone.
                if (selected.size() >= limit) {
                    String message = state.limitMessage;
                    // A null custom limitMessage falls back to the string resource, formatted with
                    // the limit.
                    if (message == null) {
                        String template
                                = context.getString(R.string.imgpicker_msg_limit_images);
                        message = String.format(template, Arrays.copyOf(new Object[]{Integer.valueOf(limit)}, 1));
                    }

                    Toast toast = ToastHolder.toast;
                    // One Toast is kept in ToastHolder and reused. The first call creates it;
                    // later calls cancel the one showing and swap its text, so repeated taps do
                    // not queue several toasts.
                    if (toast == null) {
                        ToastHolder.toast
                                = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
                    } else {
                        toast.cancel();
                        Toast current = ToastHolder.toast;
                        if (current != null) {
                            current.setText(message);
                        }
                    }

                    Toast shown = ToastHolder.toast;
                    if (shown != null) {
                        shown.show();
                    }

                    return;
                }

                selected.add(this.image);
                observable.notifyItemChanged(position, new InsertEvent());
            }

            // Reached after both an add and a removal, so observers of selectionLive receive the
            // updated list. A null callback or LiveValue skips publishing.
            ImagesPickerActivityListener callback = activity.callback;
            if (callback != null) {
                LiveValue selectionLive = callback.selectionLive;
                if (selectionLive != null) {
                    selectionLive.setValue(selected);
                }
            }
        } else {
            // Single-select: the result list holds only this image, stored under the extra key
            // ImagePickerImages.
            ArrayList result = new ArrayList<>();
            result.add(this.image);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("ImagePickerImages", result);
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        }

    }
}
