/*
 * Binds the fragment_done layout to typed view fields. inflate inflates the layout unattached,
 * then looks up each required child by id in a fixed nested order; the first missing one ends the
 * search, its resource name goes to AppLog.w and null is returned. Some children, such as the
 * barriers, guidelines, ratingBar, title and temp_* views, are only checked for presence and never
 * stored. single_holder is checked for its own children and wrapped in a SingleHolderBinding, and
 * layout_progress is wrapped through DocumentFileWrapper.bind. The constructor then stores
 * everything and also stores save, share, export and delete under second names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;

/**
 * All fields are final and set once in the constructor; the class holds view references and two
 * wrappers, and computes nothing of its own.
 */
public final class FragmentDoneBinding {
    public final AppCompatImageButton actionExit;
    public final ConstraintLayout adPlaceHolder;
    public final ConstraintLayout copy;
    public final ConstraintLayout delete;
    public final ConstraintLayout export;
    public final AppCompatTextView fileAmount;
    /**
     * Not a view itself but the wrapper that DocumentFileWrapper.bind returns for the
     * layout_progress child, so that child's own views are reached through this object.
     */
    public final DocumentFileWrapper layoutProgress;
    public final FrameLayout mainAd;
    public final ConstraintLayout rateLayout;
    public final ConstraintLayout rename;
    public final RecyclerView recyclerView;
    /**
     * The inflated layout root, cast to ConstraintLayout; unlike the other view fields it is the
     * view returned by inflate rather than a child found by id.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout save;
    public final ConstraintLayout share;
    /**
     * Built in inflate from the single_holder child, but only after its extension_type,
     * holderImageView, left, pathResolution, pathSize and right children have all been found; the
     * left and right guidelines are checked but not passed on.
     */
    public final SingleHolderBinding singleHolder;
    public final LinearLayout submit;
    public final AppCompatTextView tagAdText;
    public final AppCompatTextView textFileSize;
    public final AppCompatTextView textStoragePath;
    public final ConstraintLayout toolsPremiumLayout;
    public final ConstraintLayout toolsRateUsLayout;
    /** The batch result screen's names for save, share, export and delete. */
    public final ConstraintLayout saveLayout;
    public final ConstraintLayout shareLayout;
    public final ConstraintLayout exportLayout;
    public final ConstraintLayout deleteLayout;

    /**
     * Parameter order is not field order: rootView comes first and copy and rename come last,
     * after toolsRateUsLayout. Many parameters share the type ConstraintLayout, so swapped
     * arguments still compile and bind the wrong views; inflate passes them in exactly this order.
     */
    public FragmentDoneBinding(ConstraintLayout rootView, AppCompatImageButton actionExit, ConstraintLayout adPlaceHolder, ConstraintLayout delete, ConstraintLayout export, AppCompatTextView fileAmount, DocumentFileWrapper layoutProgress, FrameLayout mainAd, ConstraintLayout rateLayout, RecyclerView recyclerView, ConstraintLayout save, ConstraintLayout share, SingleHolderBinding singleHolder, LinearLayout submit, AppCompatTextView tagAdText, AppCompatTextView textFileSize, AppCompatTextView textStoragePath, ConstraintLayout toolsPremiumLayout, ConstraintLayout toolsRateUsLayout, ConstraintLayout copy, ConstraintLayout rename) {
        this.rootView = rootView;
        this.actionExit = actionExit;
        this.adPlaceHolder = adPlaceHolder;
        this.delete = delete;
        this.export = export;
        this.fileAmount = fileAmount;
        this.layoutProgress = layoutProgress;
        this.mainAd = mainAd;
        this.rateLayout = rateLayout;
        this.recyclerView = recyclerView;
        this.save = save;
        this.share = share;
        this.singleHolder = singleHolder;
        this.submit = submit;
        this.tagAdText = tagAdText;
        this.textFileSize = textFileSize;
        this.textStoragePath = textStoragePath;
        this.toolsPremiumLayout = toolsPremiumLayout;
        this.toolsRateUsLayout = toolsRateUsLayout;
        this.copy = copy;
        this.rename = rename;
        // saveLayout, shareLayout, exportLayout and deleteLayout receive the same objects as save,
        // share, export and delete, so a change made through either name is seen through the
        // other; they are not separate views.
        this.saveLayout = save;
        this.shareLayout = share;
        this.exportLayout = export;
        this.deleteLayout = delete;
    }

    /**
     * Returns a fully populated binding or null, never a partial one, because the constructor runs
     * only after every lookup below has succeeded. A view of the wrong type makes its cast throw
     * ClassCastException instead of producing null.
     */
    public static FragmentDoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the returned
        // view is the layout's own root; the caller has to add rootView to a parent itself.
        View view = layoutInflater.inflate(R.layout.fragment_done, viewGroup, false);
        // id holds the id of the lookup in progress, so when a check fails and control falls out
        // of the nested ifs, the message at the end names exactly that view. Each outer step sets
        // id before its lookup for this reason.
        int id = R.id.action_exit;
        // findChildViewById searches the children of view for the id and returns null when none
        // matches, which is what each branch below tests before going one level deeper.
        AppCompatImageButton actionExit = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action_exit);
        if (actionExit != null) {
            id = R.id.ad_place_holder;
            ConstraintLayout adPlaceHolder = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ad_place_holder);
            if (adPlaceHolder != null) {
                id = R.id.barrier1;
                // barrier1 and barrier2 must be present for the binding to succeed, but the found
                // views are discarded; only the non-null test matters.
                if (((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.barrier1)) != null) {
                    id = R.id.barrier2;
                    if (((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.barrier2)) != null) {
                        id = R.id.delete;
                        ConstraintLayout delete = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.delete);
                        if (delete != null) {
                            id = R.id.eighty_percentage;
                            // The eighty_percentage guideline is handled the same way: required,
                            // checked, not stored.
                            if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.eighty_percentage)) != null) {
                                id = R.id.export;
                                ConstraintLayout export = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.export);
                                if (export != null) {
                                    id = R.id.file_amount;
                                    AppCompatTextView fileAmount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.file_amount);
                                    if (fileAmount != null) {
                                        id = R.id.image_holder;
                                        // image_holder must exist, yet no field keeps it, so code
                                        // that needs it has to find it again from rootView.
                                        if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_holder)) != null) {
                                            id = R.id.layout_progress;
                                            // Looked up as a plain View because it is only handed
                                            // to DocumentFileWrapper.bind, which receives it after
                                            // the null test.
                                            View progressView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_progress);
                                            if (progressView != null) {
                                                // bind runs before the remaining checks, so if a
                                                // later view is missing, the wrapper built here is
                                                // simply dropped along with the null return.
                                                DocumentFileWrapper layoutProgress = DocumentFileWrapper.bind(progressView);
                                                id = R.id.main_ad;
                                                FrameLayout mainAd = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.main_ad);
                                                if (mainAd != null) {
                                                    id = R.id.rate_layout;
                                                    ConstraintLayout rateLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rate_layout);
                                                    if (rateLayout != null) {
                                                        id = R.id.ratingBar;
                                                        // ratingBar is checked but not kept, so code that
                                                        // needs it must look it up again from rootView.
                                                        if (((RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ratingBar)) != null) {
                                                            id = R.id.recyclerView;
                                                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                            if (recyclerView != null) {
                                                                id = R.id.save;
                                                                ConstraintLayout save = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.save);
                                                                if (save != null) {
                                                                    id = R.id.share;
                                                                    ConstraintLayout share = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.share);
                                                                    if (share != null) {
                                                                        id = R.id.single_holder;
                                                                        // single_holder is the one child whose own children
                                                                        // are checked here; it is fetched as a plain View so
                                                                        // it can be searched and then cast.
                                                                        View singleHolderView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.single_holder);
                                                                        if (singleHolderView != null) {
                                                                            // childId, not id, tracks the inner lookups. Each
                                                                            // inner failure returns at once with a name taken
                                                                            // from singleHolderView's resources, so the shared
                                                                            // message after the nested ifs is never reached from
                                                                            // inside this block and id stays R.id.single_holder.
                                                                            int childId = R.id.extension_type;
                                                                            // Searched inside singleHolderView, so a view with
                                                                            // the same id elsewhere in fragment_done does not
                                                                            // satisfy this check.
                                                                            AppCompatTextView extensionType = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(singleHolderView, R.id.extension_type);
                                                                            if (extensionType == null) {
                                                                                // Resources.getResourceName gives the full
                                                                                // package:type/entry name of the missing child, and
                                                                                // the message is passed to AppLog.w before the null
                                                                                // return.
                                                                                AppLog.w("Missing required view with ID: ".concat(singleHolderView.getResources().getResourceName(childId)));
                                                                                return null;
                                                                            }
                                                                            childId = R.id.holderImageView;
                                                                            AppCompatImageView holderImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(singleHolderView, R.id.holderImageView);
                                                                            if (holderImageView == null) {
                                                                                // Each inner check repeats this pattern: childId is
                                                                                // set just before the lookup, so the message names
                                                                                // the view that was just searched for.
                                                                                AppLog.w("Missing required view with ID: ".concat(singleHolderView.getResources().getResourceName(childId)));
                                                                                return null;
                                                                            }
                                                                            // singleHolderView is cast without a type check, so
                                                                            // the included layout's root must be a
                                                                            // ConstraintLayout or this line throws
                                                                            // ClassCastException rather than returning null.
                                                                            ConstraintLayout holderLayout = (ConstraintLayout) singleHolderView;
                                                                            childId = R.id.left;
                                                                            // left here and right below are guidelines that must
                                                                            // be present but are not handed to
                                                                            // SingleHolderBinding.
                                                                            if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(singleHolderView, R.id.left)) == null) {
                                                                                AppLog.w("Missing required view with ID: ".concat(singleHolderView.getResources().getResourceName(childId)));
                                                                                return null;
                                                                            }
                                                                            childId = R.id.pathResolution;
                                                                            AppCompatTextView pathResolution = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(singleHolderView, R.id.pathResolution);
                                                                            if (pathResolution == null) {
                                                                                AppLog.w("Missing required view with ID: ".concat(singleHolderView.getResources().getResourceName(childId)));
                                                                                return null;
                                                                            }
                                                                            childId = R.id.pathSize;
                                                                            AppCompatTextView pathSize = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(singleHolderView, R.id.pathSize);
                                                                            if (pathSize == null) {
                                                                                AppLog.w("Missing required view with ID: ".concat(singleHolderView.getResources().getResourceName(childId)));
                                                                                return null;
                                                                            }
                                                                            childId = R.id.right;
                                                                            if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(singleHolderView, R.id.right)) == null) {
                                                                                AppLog.w("Missing required view with ID: ".concat(singleHolderView.getResources().getResourceName(childId)));
                                                                                return null;
                                                                            }
                                                                            // Reached only when all six inner checks have
                                                                            // passed, so the holder never wraps a null child
                                                                            // view.
                                                                            SingleHolderBinding singleHolder = new SingleHolderBinding(extensionType, holderImageView, holderLayout, pathResolution, pathSize);
                                                                            id = R.id.sixty_percentage;
                                                                            // From here the lookups return to the outer view and
                                                                            // to id, so a failure once more falls through to the
                                                                            // shared message at the end.
                                                                            if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sixty_percentage)) != null) {
                                                                                id = R.id.submit;
                                                                                LinearLayout submit = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.submit);
                                                                                if (submit != null) {
                                                                                    id = R.id.tag_ad_text;
                                                                                    AppCompatTextView tagAdText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tag_ad_text);
                                                                                    if (tagAdText != null) {
                                                                                        // Every temp_* view from here through temp_size_txt
                                                                                        // is checked for presence only; none becomes a
                                                                                        // field, yet the layout must still contain all of
                                                                                        // them or inflate returns null.
                                                                                        id = R.id.temp_delete_img;
                                                                                        if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_delete_img)) != null) {
                                                                                            id = R.id.temp_delete_txt;
                                                                                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_delete_txt)) != null) {
                                                                                                id = R.id.temp_export_img;
                                                                                                if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_export_img)) != null) {
                                                                                                    id = R.id.temp_export_txt;
                                                                                                    if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_export_txt)) != null) {
                                                                                                        id = R.id.temp_path_txt;
                                                                                                        if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_path_txt)) != null) {
                                                                                                            id = R.id.temp_premium_img;
                                                                                                            if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_premium_img)) != null) {
                                                                                                                id = R.id.temp_premium_txt;
                                                                                                                if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_premium_txt)) != null) {
                                                                                                                    id = R.id.temp_rate_img;
                                                                                                                    if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_rate_img)) != null) {
                                                                                                                        id = R.id.temp_rate_title;
                                                                                                                        if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_rate_title)) != null) {
                                                                                                                            id = R.id.temp_rate_txt;
                                                                                                                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_rate_txt)) != null) {
                                                                                                                                id = R.id.temp_save_img;
                                                                                                                                if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_save_img)) != null) {
                                                                                                                                    id = R.id.temp_save_txt;
                                                                                                                                    if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_save_txt)) != null) {
                                                                                                                                        id = R.id.temp_share_img;
                                                                                                                                        if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_share_img)) != null) {
                                                                                                                                            id = R.id.temp_share_txt;
                                                                                                                                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_share_txt)) != null) {
                                                                                                                                                id = R.id.temp_size_txt;
                                                                                                                                                if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_size_txt)) != null) {
                                                                                                                                                    id = R.id.text_file_size;
                                                                                                                                                    // textFileSize and textStoragePath are kept as
                                                                                                                                                    // fields, unlike the temp_* views checked around
                                                                                                                                                    // them.
                                                                                                                                                    AppCompatTextView textFileSize = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_file_size);
                                                                                                                                                    if (textFileSize != null) {
                                                                                                                                                        id = R.id.text_storage_path;
                                                                                                                                                        AppCompatTextView textStoragePath = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_storage_path);
                                                                                                                                                        if (textStoragePath != null) {
                                                                                                                                                            id = R.id.title;
                                                                                                                                                            // title is required for the binding to succeed but
                                                                                                                                                            // is not stored.
                                                                                                                                                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                                                                                                                                                id = R.id.tools_premium_layout;
                                                                                                                                                                ConstraintLayout toolsPremiumLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tools_premium_layout);
                                                                                                                                                                if (toolsPremiumLayout != null) {
                                                                                                                                                                    id = R.id.tools_rate_us_layout;
                                                                                                                                                                    ConstraintLayout toolsRateUsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tools_rate_us_layout);
                                                                                                                                                                    if (toolsRateUsLayout != null) {
                                                                                                                                                                        id = R.id.top_cons;
                                                                                                                                                                        // top_cons and twenty_percentage are the last
                                                                                                                                                                        // presence-only checks before copy and rename are
                                                                                                                                                                        // fetched.
                                                                                                                                                                        if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.top_cons)) != null) {
                                                                                                                                                                            id = R.id.twenty_percentage;
                                                                                                                                                                            if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.twenty_percentage)) != null) {
                                                                                                                                                                                // The inflated root is cast to ConstraintLayout, so
                                                                                                                                                                                // fragment_done must have a ConstraintLayout at its
                                                                                                                                                                                // root.
                                                                                                                                                                                // copy and rename are the single screen's own actions.
                                                                                id = R.id.copy;
                                                                                // copy and rename are looked up last, so a layout
                                                                                // lacking either fails only here, after all earlier
                                                                                // views have passed, and the message names copy or
                                                                                // rename.
                                                                                ConstraintLayout copy = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.copy);
                                                                                if (copy != null) {
                                                                                    id = R.id.rename;
                                                                                    ConstraintLayout rename = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rename);
                                                                                    if (rename != null) {
                                                                                        // view is passed as rootView after a cast, followed
                                                                                        // by the found children and the two wrappers in the
                                                                                        // constructor's parameter order, with copy and
                                                                                        // rename last.
                                                                                        return new FragmentDoneBinding((ConstraintLayout) view, actionExit, adPlaceHolder, delete, export, fileAmount, layoutProgress, mainAd, rateLayout, recyclerView, save, share, singleHolder, submit, tagAdText, textFileSize, textStoragePath, toolsPremiumLayout, toolsRateUsLayout, copy, rename);
                                                                                    }
                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever an outer check fails, with id holding the first missing view's id. For
        // example, if every view up to save exists but share does not, id was set to R.id.share
        // just before the failed lookup, so the message names share.
        AppLog.w("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Failure is reported only by this null and the message; no exception is thrown here, so
        // callers must check the result before using any field.
        return null;
    }
}
