/*
 * Of the three TextWatcher callbacks, only afterTextChanged does any work; the other two are
 * empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravodex.imgconverter.ui.single.SingleFragment;

/** Passes every edit of the file-name field to the view model. */
public final class FileNameWatcher implements TextWatcher {
    public final SingleFragment fragment;

    public FileNameWatcher(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The convert view model is read from the fragment on every edit. String.valueOf turns a null
     * Editable into the text "null" instead of failing.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        ((ConvertViewModel) fragment.viewModel.getValue()).setName(String.valueOf(editable));
    }
}
