/*
 * Lists converted output files in a RecyclerView with a checkbox per row, and acts on the checked
 * files from the options menu. onCreate shows the progress layout, runs DoneTask mode 1 in the
 * background, registers the save-location launcher and loads a banner ad sized to the screen
 * width. ImageAdapter renders a list of paths and passes each row's checkbox, path and URI to
 * fileHelper.bindSelection, together with selectedPaths and selectedUris. Menu items share,
 * delete, save, open the output folder or select everything through fileHelper or background
 * tasks. refreshView switches between the list and the empty text and hides the progress layout.
 */
package com.dravodex.imgconverter.Activity;

import base.ActivityResultHandler;
import base.BaseActivity;
import base.CheckClickListener;
import base.DoneTask;
import base.ItemClickListener;
import base.SelectAllTask;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;

import utils.ImagePreviewer;

import g.u_2;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import x3.h_2;

import x4.tk0;

public class MultipleDoneActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public databinding.ActivityMultipleDoneBinding binding;

    public final ImagePreviewer fileHelper = new ImagePreviewer(this);

    /**
     * selectedPaths and selectedUris are cleared together here. Share passes the URIs but reads
     * the PDF flag from the first path, so the two lists are used as a pair.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();

    public final ArrayList<Uri> selectedUris = new ArrayList<>();

    /**
     * Not final, so it may be replaced. refreshView and the menu read whatever list the field
     * holds at that moment.
     */
    public ArrayList<String> outputPaths = new ArrayList<>();

    public ImageAdapter adapter;

    public d.c_2<Intent> saveLocationLauncher;

    /**
     * The empty list uses INVISIBLE, not GONE, so it keeps its layout space. The progress layout
     * is hidden in every case. The title is the count, a space and R.string.files, for example "3
     * " plus that string for three outputs.
     */
    public final void refreshView() {
        if (this.outputPaths.size() == 0) {
            ((RecyclerView) this.binding.recyclerView).setVisibility(View.INVISIBLE);
            ((TextView) this.binding.emptyText).setVisibility(View.VISIBLE);
        }
        else {
            ((RecyclerView) this.binding.recyclerView).setVisibility(View.VISIBLE);
            ((TextView) this.binding.emptyText).setVisibility(View.GONE);
        }
        ((ConstraintLayout) ((tk0) this.binding.progressLayout).n).setVisibility(View.GONE);
        if (this.getSupportActionBar() != null) {
            g.a_2 actionBar = this.getSupportActionBar();
            String title = this.outputPaths.size() + " " + this.getResources().getString(R.string.files);
            ((u_2) actionBar).e.o(title);
        }
    }

    /**
     * Back and home first drop any selection and redraw the rows so their checkboxes update. Only
     * a press with nothing selected closes the screen. If no adapter exists yet, the lists are
     * still cleared.
     */
    public final void clearSelectionOrFinish() {
        if (this.selectedPaths.size() != 0) {
            this.selectedUris.clear();
            this.selectedPaths.clear();
            ImageAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().c(true);
        }
        this.binding = databinding.ActivityMultipleDoneBinding.inflate(this.getLayoutInflater());
        ConstraintLayout root = (ConstraintLayout) this.binding.root;
        this.setContentView(root);
        // Progress is shown before DoneTask mode 1 starts on its own thread; refreshView is the
        // method here that hides it again.
        this.showProgress((ConstraintLayout) ((tk0) this.binding.progressLayout).n);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DoneTask(this, 1));
        executor.shutdown();
        // Registered in onCreate because AndroidX launchers must be registered before the activity
        // is started.
        this.saveLocationLauncher = this.registerForActivityResult(new e.c_2(), new ActivityResultHandler(this));
        com.google.android.gms.ads.b_2 adView = new h_2(this);
        adView.setAdUnitId(this.getResources().getString(R.string.banner_ads));
        ((FrameLayout) this.binding.adContainer).addView(adView);
        x3.e_2.a_2 requestBuilder = new x3.e_2.a_2();

        x3.e_2 adRequest = new x3.e_2(requestBuilder);
        // The ad width in dp is widthPixels divided by density. For example, 1080 / 3.0 gives 360,
        // which is cast to int before it is used for the ad size. The size is set before the
        // request is sent.
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = (float) displayMetrics.density;
        float widthPixels = (float) displayMetrics.widthPixels;
        float width = widthPixels / density;
        adView.setAdSize(x3.f_2.a(this, (int) width));
        adView.a(adRequest);

    }

    /**
     * Share, delete and save need at least one checked file and otherwise show the
     * no_images_selected message. saved_location and select_all do nothing when there are no
     * outputs. super is called for every item, handled or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.clearSelectionOrFinish();
        }
        else if (menuItem.getItemId() == R.id.share) {
            if (this.selectedPaths.size() != 0) {
                // The PDF flag comes only from the first checked path, so a mixed selection is
                // treated according to its first entry.
                this.fileHelper.share(this.selectedUris, this.selectedPaths.get(0).endsWith(".pdf"));
            }
            else {
                this.fileHelper.showMessage(this.getResources().getString(R.string.no_images_selected));
            }
        }
        else if (menuItem.getItemId() == R.id.delete) {
            if (this.selectedPaths.size() != 0) {
                try {
                    // Deletion runs as DoneTask mode 0 on a background thread behind the progress
                    // layout. shutdown lets that thread end once the task finishes.
                    this.showProgress((ConstraintLayout) ((tk0) this.binding.progressLayout).n);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new DoneTask(this, 0));
                    executor.shutdown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                this.fileHelper.showMessage(this.getResources().getString(R.string.no_images_selected));
            }
        }
        else if (menuItem.getItemId() == R.id.save) {
            if (this.selectedPaths.size() != 0) {
                this.saveLocationLauncher.a(this.fileHelper.createSaveIntent(), null);
            }
            else {
                this.fileHelper.showMessage(this.getResources().getString(R.string.no_images_selected));
            }
        }
        else if (menuItem.getItemId() == R.id.saved_location) {
            if (this.outputPaths.size() != 0) {
                // When the first output has a last path segment, the folder is the text up to and
                // including the last '/', so "/a/b/c.png" gives "/a/b/". With no '/' at all,
                // lastIndexOf returns -1 and the result is an empty string. Otherwise the path
                // itself is opened.
                Uri parse = Uri.parse(this.outputPaths.get(0));
                String lastPathSegment = parse.getLastPathSegment();
                if (lastPathSegment != null) {
                    this.fileHelper.openFolder(this.outputPaths.get(0).substring(0, this.outputPaths.get(0).lastIndexOf('/') + 1));
                }
                else {
                    this.fileHelper.openFolder(this.outputPaths.get(0));
                }
            }
        }
        else if (menuItem.getItemId() == R.id.select_all) {
            if (this.outputPaths.size() != 0) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // SelectAllTask runs on a background thread; the executor is shut down so its
                // thread ends after that one task.
                executor.execute(new SelectAllTask(this, 0));
                executor.shutdown();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Behaves like the home button: a press first clears any selection and only closes the
        // screen when nothing is checked.
        this.clearSelectionOrFinish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_multiple, menu);
        return true;
    }

    /**
     * Keeps the list reference it is given, so changes to that list appear after a notify call.
     * Every bound row gets its own thumbnail and checkbox listeners tied to its position.
     */
    public class ImageAdapter extends RecyclerView.Adapter {

        public final ArrayList<String> paths;

        public ImageAdapter(ArrayList<String> outputPaths) {
            this.paths = outputPaths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_result_layout, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder itemHolder = (ImageViewHolder) holder;
            // Alpha 150 of 255 makes the title background partly transparent.
            itemHolder.titleText.getBackground().setAlpha(150);
            itemHolder.titleText.setText(Uri.parse(paths.get(position)).getLastPathSegment());
            // PDFs get a fixed icon scaled to fit inside the view; other files load a thumbnail
            // that is cropped to fill it.
            if(paths.get(position).endsWith(".pdf")){
                itemHolder.thumbnail.setImageResource(R.drawable.ic_picture_as_pdf_black_24dp);
                itemHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            else {
                itemHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                fileHelper.loadThumbnail(getApplicationContext(), itemHolder.thumbnail, paths.get(position), true);
            }
            itemHolder.thumbnail.setOnClickListener(new ItemClickListener(this,position));
            itemHolder.selectBox.setOnClickListener(new CheckClickListener(this,position,itemHolder));
            // Runs on every bind, including for reused rows, with the path, a URI made from its
            // File and both selection lists.
            fileHelper.bindSelection(paths.get(position), itemHolder.selectBox, Boolean.TRUE, fileHelper.getUri(new File(paths.get(position))), selectedPaths, selectedUris);
        }

        @Override
        public int getItemCount() {
            return this.paths.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public final ImageView thumbnail;

            public final TextView titleText;

            public final CheckBox selectBox;

            /**
             * Views are found once when the row is created, so onBindViewHolder does no lookups.
             */
            public ImageViewHolder(View itemView) {
                super(itemView);
                this.selectBox = (CheckBox) itemView.findViewById(R.id.selectCheckBox);
                this.thumbnail = (ImageView) itemView.findViewById(R.id.holderImageView);
                this.titleText = (TextView) itemView.findViewById(R.id.title);
            }
        }
    }

}
