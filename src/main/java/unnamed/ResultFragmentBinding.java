/*
 * Binds the fragment_result layout to typed view fields. inflate builds the view tree, then looks
 * up each required child by id in a fixed order. Only when every lookup finds its view does it
 * build the binding, with the root cast to ConstraintLayout. Callers then read the views through
 * the public final fields, and getRoot hands back the inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravodex.imgconverter.R;

/**
 * Holds the views of the fragment_result layout that ResultFragmentR and ResultFragment use.
 */
public final class ResultFragmentBinding implements ViewBinding {
    /**
     * The inflated layout's top view, returned by getRoot.
     */
    public final ConstraintLayout root;
    public final AppCompatImageButton actionButton;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton clearButton;
    public final AppCompatImageButton deleteButton;
    public final AppCompatTextView emptyText;
    public final RadioButton firstRadioButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RadioButton secondRadioButton;
    public final AppCompatImageButton selectAllButton;
    public final AppCompatImageButton shareButton;
    public final AppCompatImageButton sortButton;

    /**
     * Stores each view as given, with no null checks; inflate reaches this call only after all
     * twelve lookups have found their views.
     */
    public ResultFragmentBinding(ConstraintLayout root, AppCompatImageButton actionButton, AppCompatImageButton backButton, AppCompatImageButton clearButton, AppCompatImageButton deleteButton, AppCompatTextView emptyText, RadioButton firstRadioButton, ProgressBar progressBar, RecyclerView recyclerView, RadioButton secondRadioButton, AppCompatImageButton selectAllButton, AppCompatImageButton shareButton, AppCompatImageButton sortButton) {
        this.root = root;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.deleteButton = deleteButton;
        this.emptyText = emptyText;
        this.firstRadioButton = firstRadioButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.secondRadioButton = secondRadioButton;
        this.selectAllButton = selectAllButton;
        this.shareButton = shareButton;
        this.sortButton = sortButton;
    }

    @Override
    public View getRoot() {
        // The same object as the root field, so the fragment shows exactly the tree that the other
        // fields point into.
        return root;
    }

    /**
     * Inflates fragment_result without attaching it to viewGroup; a missing view throws, naming
     * its id.
     */
    public static ResultFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false uses viewGroup only to build layout params and leaves adding the view to
        // the caller; a null viewGroup gives a view with no parent params.
        View view = layoutInflater.inflate(R.layout.fragment_result, viewGroup, false);
        // id is set again before each lookup, so when the chain stops, the throw below names the
        // first view that was not found.
        int id = R.id.action_folder;
        // Searches the descendants of view for the id and gives null when none has it; each nested
        // if goes on only while every earlier view was found.
        AppCompatImageButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.action_back;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(view, id);
            if (backButton != null) {
                id = R.id.action_clear;
                AppCompatImageButton clearButton = ViewBindings.findChildViewById(view, id);
                if (clearButton != null) {
                    id = R.id.action_delete;
                    AppCompatImageButton deleteButton = ViewBindings.findChildViewById(view, id);
                    if (deleteButton != null) {
                        id = R.id.text_empty;
                        AppCompatTextView emptyText = ViewBindings.findChildViewById(view, id);
                        if (emptyText != null) {
                            // The images radio becomes firstRadioButton and the PDF radio becomes
                            // secondRadioButton; format handlers check one or the other by this
                            // order.
                            id = R.id.radio_images;
                            RadioButton firstRadioButton = ViewBindings.findChildViewById(view, id);
                            if (firstRadioButton != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = R.id.recyclerView;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = R.id.radio_pdf;
                                        RadioButton secondRadioButton = ViewBindings.findChildViewById(view, id);
                                        if (secondRadioButton != null) {
                                            id = R.id.action_select_all;
                                            AppCompatImageButton selectAllButton = ViewBindings.findChildViewById(view, id);
                                            if (selectAllButton != null) {
                                                id = R.id.action_share;
                                                AppCompatImageButton shareButton = ViewBindings.findChildViewById(view, id);
                                                if (shareButton != null) {
                                                    id = R.id.action_sort;
                                                    AppCompatImageButton sortButton = ViewBindings.findChildViewById(view, id);
                                                    if (sortButton != null) {
                                                        // The root must really be a ConstraintLayout,
                                                        // otherwise this cast throws ClassCastException even
                                                        // though every child was found.
                                                        return new ResultFragmentBinding((ConstraintLayout) view, actionButton, backButton, clearButton, deleteButton, emptyText, firstRadioButton, progressBar, recyclerView, secondRadioButton, selectAllButton, shareButton, sortButton);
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
        // Reached only when a lookup gave null; getResourceName turns the numeric id into its
        // package:type/name form, so a missing sort button reports the name ending in
        // id/action_sort.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
