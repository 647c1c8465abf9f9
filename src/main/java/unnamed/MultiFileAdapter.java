/*
 * RecyclerView adapter with two fixed row styles, chosen by which constructor ran and kept in
 * viewType. Style 0 shows DoneFile rows and uses a shared header string as the extension label.
 * Style 1 shows ScopedList rows whose PDF handling and checkbox state come from an
 * ImageListViewModel. onCreateViewHolder inflates and binds the row layout for the style,
 * onBindViewHolder fills it from items by position, and all image loading goes through the shared
 * imageLoader. The fragment and header fields are typed Object because each style stores different
 * objects in them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.done.DoneFile;
import com.dravodex.imgconverter.helper.model.result.ScopedList;
import com.dravodex.imgconverter.ui.multiple.MultipleDoneFragment;
import com.dravodex.imgconverter.ui.result.ResultFragmentR;

import java.util.List;

public final class MultiFileAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final GlideUtil imageLoader;
    /**
     * Public and non-final; style 1 starts with an empty list, so it shows no rows until this
     * field is replaced.
     */
    public List items;
    /**
     * Holds the MultipleDoneFragment in style 0 and the ImageListViewModel in style 1;
     * onBindViewHolder casts it to match.
     */
    public final Object fragment;
    public final int viewType;
    /**
     * A String in style 0, where it becomes the extension label; in style 1 it holds the
     * ResultFragmentR.
     */
    public final Object header;

    public MultiFileAdapter(GlideUtil imageLoader, String header, MultipleDoneFragment fragment, List items) {
        this.viewType = 0;
        this.imageLoader = imageLoader;
        this.header = header;
        this.fragment = fragment;
        this.items = items;
    }

    /**
     * In style 1 the parameter named header is the result fragment and the one named fragment is
     * the view model, so the parameter names do not match the roles stored.
     */
    public MultiFileAdapter(GlideUtil imageLoader, ResultFragmentR header, ImageListViewModel fragment) {
        this.viewType = 1;
        this.imageLoader = imageLoader;
        this.header = header;
        this.fragment = fragment;
        this.items = kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        // Both styles count the same list.
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // This is the style fixed for the whole adapter at construction, shared by every row, not
        // a type chosen for each position.
        int viewType = this.viewType;
        GlideUtil imageLoader = this.imageLoader;

        switch (viewType) {
            case 0:
                // The holder must be the MultipleDoneViewHolder that onCreateViewHolder creates
                // for style 0, or this cast throws ClassCastException.
                MultipleDoneItemBinding multipleDoneLayoutBinding = ((MultipleDoneViewHolder) holder).binding;
                // getOrNull returns null for a position outside items or a null element; the row
                // is then left as it was, keeping whatever an earlier bind put there.
                DoneFile doneFile = (DoneFile) kotlin.collections.CollectionsKt.getOrNull(items, position);
                if (doneFile == null) {
                    break;
                }

                TextView textView3 = multipleDoneLayoutBinding.extensionType;
                AppCompatTextView appCompatTextView = multipleDoneLayoutBinding.pathResolution;
                AppCompatImageView imageView = multipleDoneLayoutBinding.holderImage;

                String str = (String) header;
                textView3.setText(str);
                multipleDoneLayoutBinding.pathSize.setText(doneFile.getSize());
                // A PDF has no pixel resolution to show, so the resolution view is GONE and the
                // thumbnail is loaded instead of the file path.
                if (doneFile.isPdf()) {
                    appCompatTextView.setVisibility(View.GONE);
                    imageLoader.load(doneFile.getThumb(), imageView);
                } else {
                    appCompatTextView.setVisibility(View.VISIBLE);
                    Resolution resolution = doneFile.getResolution();

                    int width = resolution.getWidth();
                    int height = resolution.getHeight();
                    // The resolution text is the width followed by the height, joined with the
                    // literal pieces appended here.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(width);
                    stringBuilder.append("");
                    stringBuilder.append(height);
                    stringBuilder.append("");
                    String stringBuilder2 = stringBuilder.toString();
                    appCompatTextView.setText(stringBuilder2);

                    imageLoader.load(doneFile.getPath(), imageView);
                }

                // The listener captures this DoneFile, so it has to be set again on every bind;
                // otherwise a recycled view would act on its previous file.
                imageView.setOnClickListener(new ActionClickListener(1, this, doneFile));
                break;
            default:
                ResultItemViewHolder imageListItemHolder = (ResultItemViewHolder) holder;
                // Only the style-1 constructor stores the ImageListViewModel in fragment, so this
                // cast holds only in that style.
                ImageListViewModel imageListViewModel = (ImageListViewModel) this.fragment;

                ConstraintLayout viewBg;
                AppCompatTextView textFileSize;
                AppCompatCheckBox selectCheckBox;
                AppCompatTextView textFileName;

                ResultItemBinding itemResultRBinding = imageListItemHolder.binding;
                AppCompatTextView textResolution = (AppCompatTextView) itemResultRBinding.resolution;
                AppCompatImageView holderImage = (AppCompatImageView) itemResultRBinding.holderImage;

                ScopedList imageDoneFile = (ScopedList) kotlin.collections.CollectionsKt.getOrNull(items, position);
                if (imageDoneFile == null) {
                    break;
                }

                // The selected format is read fresh on every bind; rows bound before it changes
                // keep their old look until they are bound again.
                ImageFormat selectedImageFormat = (ImageFormat) imageListViewModel.getSelectedFlow().getValue();

                // A null selection counts as non-PDF.
                boolean isPDF = selectedImageFormat != null
                        ? selectedImageFormat.extension.equals("pdf")
                        : false;
                if (isPDF) {
                    // INVISIBLE, unlike GONE in style 0, keeps the resolution view's space, so the
                    // row layout does not shift.
                    textResolution.setVisibility(View.INVISIBLE);

                    // A rendered bitmap, when the item has one, is used in place of the generic
                    // PDF drawable.
                    if (imageDoneFile.getBitmap() != null) {
                        imageLoader.load(imageDoneFile.getBitmap(), holderImage);
                    } else {
                        imageLoader.load(R.drawable.ic_picture_as_pdf_black, holderImage);
                    }
                } else {
                    imageLoader.load(imageDoneFile.getUriPath(), holderImage);

                    textResolution.setVisibility(View.VISIBLE);
                    Resolution resolution = imageDoneFile.getResolution();

                    int width = resolution.getWidth();
                    int height = resolution.getHeight();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(width);
                    stringBuilder.append("");
                    stringBuilder.append(height);
                    stringBuilder.append("");
                    String stringBuilder2 = stringBuilder.toString();
                    textResolution.setText(stringBuilder2);
                }

                selectCheckBox = (AppCompatCheckBox) itemResultRBinding.selectCheckBox;
                textFileName = (AppCompatTextView) itemResultRBinding.fileName;
                textFileSize = (AppCompatTextView) itemResultRBinding.size;
                viewBg = (ConstraintLayout) itemResultRBinding.background;

                textFileName.setText(imageDoneFile.getName());

                String size = imageDoneFile.getSize();
                textFileSize.setText(size);

                // The checkbox is checked only when this item is in the list held by
                // getErrorFlow(); contains relies on ScopedList equality.
                List<ScopedList> list = (List) imageListViewModel.getErrorFlow().getValue();
                boolean contains = list.contains(imageDoneFile);

                selectCheckBox.setChecked(contains);
                // All three listeners share the view model and the item. The checkbox one also
                // gets the binding, while the image and background ones differ only by the final 0
                // or 1.
                selectCheckBox.setOnClickListener(new SelectionClickListener(imageListViewModel, imageDoneFile, itemResultRBinding));
                holderImage.setOnClickListener(new SelectionClickListener(imageListViewModel, this, imageDoneFile, 0));
                viewBg.setOnClickListener(new SelectionClickListener(imageListViewModel, this, imageDoneFile, 1));
                break;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        int viewType = this.viewType;
        androidx.recyclerview.widget.RecyclerView.ViewHolder nullableViewHolder = null;

        switch (viewType) {
            case 0:
                // Inflating with attachToRoot false leaves adding the row to RecyclerView; a view
                // that already has a parent could not be added there.
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                View inflate = layoutInflater.inflate(R.layout.item_multiple_done_layout, parent, false);

                // Each required child is looked up in turn, and id is reassigned before each
                // lookup, so after a miss it names the first view that was absent.
                int id = R.id.extension_type;
                AppCompatTextView extensionTypeText =
                        (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);

                if (extensionTypeText != null) {
                    id = R.id.holderImageView;
                    AppCompatImageView holderImageView =
                            (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                    if (holderImageView != null) {
                        id = R.id.pathResolution;
                        AppCompatTextView resolutionText =
                                (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                        if (resolutionText != null) {
                            id = R.id.pathSize;
                            AppCompatTextView sizeText =
                                    (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                            if (sizeText != null) {
                                // The inflated root must be a ConstraintLayout for this cast to
                                // succeed.
                                MultipleDoneItemBinding multipleDoneLayoutBinding = new MultipleDoneItemBinding(
                                        (ConstraintLayout) inflate,
                                        extensionTypeText,
                                        holderImageView,
                                        resolutionText,
                                        sizeText);
                                nullableViewHolder = new MultipleDoneViewHolder(multipleDoneLayoutBinding);
                                break;
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null; the warning names that view's
                // resource, and the method then returns null.
                String resourceName = inflate.getResources().getResourceName(id);
                String missingId = "Missing required view with ID: ".concat(resourceName);
                AppLog.w(missingId);
                break;
            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.item_result_r_layout, parent, false);

                // The same chain for the style-1 layout: seven children, fullScreen among them,
                // must all be present before the binding is built.
                int id2 = R.id.fullScreen;
                AppCompatImageView fullScreen = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id2);
                if (fullScreen != null) {
                    id2 = R.id.holder_img;
                    AppCompatImageView holderImgText =
                            (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id2);
                    if (holderImgText != null) {
                        id2 = R.id.selectCheckBox;
                        AppCompatCheckBox selectCheckBox =
                                (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id2);
                        if (selectCheckBox != null) {
                            id2 = R.id.text_file_name;
                            AppCompatTextView fileNameText =
                                    (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id2);
                            if (fileNameText != null) {
                                id2 = R.id.text_resolution;
                                AppCompatTextView resolutionText =
                                        (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id2);
                                if (resolutionText != null) {
                                    id2 = R.id.text_size;
                                    AppCompatTextView sizeText =
                                            (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id2);
                                    if (sizeText != null) {
                                        id2 = R.id.view_bg;
                                        ConstraintLayout viewBg =
                                                (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id2);
                                        if (viewBg != null) {
                                            // Here the root is cast to CardView, which must be the
                                            // style-1 layout's top element.
                                            ResultItemBinding itemResultRBinding = new ResultItemBinding(
                                                    (CardView) itemView,
                                                    holderImgText,
                                                    selectCheckBox,
                                                    fileNameText,
                                                    resolutionText,
                                                    sizeText,
                                                    viewBg);
                                            nullableViewHolder = new ResultItemViewHolder(itemResultRBinding);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName2 = itemView.getResources().getResourceName(id2);
                String missingId2 = "Missing required view with ID: ".concat(resourceName2);
                AppLog.w(missingId2);
                break;
        }
        return nullableViewHolder;
    }
}
