package com.dravodex.imgconverter.ui.multiple;

import static com.dravodex.imgconverter.ui.multiple.BatchConvertTest.model;
import static com.dravodex.imgconverter.ui.multiple.BatchConvertTest.openBatch;
import static com.dravodex.imgconverter.ui.multiple.BatchConvertTest.tap;
import static com.dravodex.imgconverter.ui.multiple.BatchConvertTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.helper.model.done.DoneFile;
import com.dravodex.imgconverter.helper.model.multiple.TaskList;

import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The batch result (job 7): every image converted on entry and listed; save all. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchResultTest {
    @After
    public void forgetRoots() throws Exception {
        BatchConvertTest.forgetFileProviderRoots();
    }

    /** Quality 60 through the percentage dialog, then Done: the result screen lists the outputs. */
    static List<DoneFile> convertAtQuality60(MainActivity activity) throws Exception {
        tap(activity, R.id.percentage_text);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txt_input)).setText("60");
        tap(activity, R.id.okay_button);
        tap(activity, R.id.done_Img);
        MultipleViewModel model = model(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> !model.fileListState.getValue().isEmpty() && list.getAdapter() != null
                && list.getAdapter().getItemCount() == model.fileListState.getValue().size());
        // The progress shown while converting is gone
        waitFor(() -> activity.findViewById(R.id.layout_progress).getVisibility() != android.view.View.VISIBLE);
        return model.fileListState.getValue();
    }

    // Three images to JPG at quality 60 give three JPEG encodings at 60, listed as jpg with their sizes.
    @Test
    public void jpgAtQuality60() throws Exception {
        MainActivity activity = openBatch();
        List<DoneFile> done = convertAtQuality60(activity);
        assertEquals(3, done.size());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<TaskList> tasks = model(activity).completedTasks.getValue();
        for (int i = 0; i < 3; i++) {
            File output = new File(done.get(i).getPath());
            Bitmap source = BitmapFactory.decodeFile(tasks.get(i).getSourceFile().getPath());
            ByteArrayOutputStream expected = new ByteArrayOutputStream();
            source.compress(Bitmap.CompressFormat.JPEG, 60, expected);
            assertArrayEquals(expected.toByteArray(), Files.readAllBytes(output.toPath()));
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            android.view.View item = holder.itemView;
            assertEquals("jpg", ((TextView) item.findViewById(R.id.extension_type)).getText().toString());
            assertEquals(String.valueOf(output.length()), ((TextView) item.findViewById(R.id.pathSize)).getText().toString());
        }
    }

    // The same as one PDF named "scan" gives one PDF with three pages.
    @Test
    public void onePdfOfThreePages() throws Exception {
        MainActivity activity = openBatch();
        BatchConvertTest.pdfNamed(activity, "scan");
        List<DoneFile> done = convertAtQuality60(activity);
        assertEquals(1, done.size());
        assertEquals(3, new PdfReader(done.get(0).getPath()).getNumberOfPages());
    }

    // One PDF per image, locked with the chosen password: three PDFs of one page each.
    @Test
    public void onePdfPerImageWithPassword() throws Exception {
        MainActivity activity = openBatch();
        BatchConvertTest.pdfNamed(activity, "scan");
        tap(activity, R.id.radio_multiple_pdf);
        tap(activity, R.id.tag_pdf_pass);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pdf_pass_edit_text)).setText("pw");
        tap(activity, R.id.okay_button);
        List<DoneFile> done = convertAtQuality60(activity);
        assertEquals(3, done.size());
        for (DoneFile pdf : done) {
            assertThrows(BadPasswordException.class, () -> new PdfReader(pdf.getPath()));
            assertEquals(1, new PdfReader(pdf.getPath(), "pw".getBytes()).getNumberOfPages());
        }
    }

    // Save all puts the three outputs into MediaStore.
    @Test
    public void saveAllPutsThreeEntriesInMediaStore() throws Exception {
        SavedMedia media = Robolectric.setupContentProvider(SavedMedia.class, "media");
        MainActivity activity = openBatch();
        convertAtQuality60(activity);
        tap(activity, R.id.save);
        waitFor(() -> activity.getString(R.string.saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, media.saved.size());
        assertEquals("image/jpeg", media.saved.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    final List<Intent> started = new ArrayList<>();

    /** The activity started with this action, if any (the screen's own pickers start others). */
    Intent started(MainActivity activity, String action) {
        for (Intent next; (next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        for (Intent intent : started) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    // Share sends all three outputs at once.
    @Test
    public void shareSendsAllOutputs() throws Exception {
        MainActivity activity = openBatch();
        convertAtQuality60(activity);
        tap(activity, R.id.share);
        waitFor(() -> started(activity, Intent.ACTION_CHOOSER) != null);
        Intent send = started(activity, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(3, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    // Tapping an output opens it in a viewer.
    @Test
    public void tapOpensAnOutput() throws Exception {
        MainActivity activity = openBatch();
        List<DoneFile> done = convertAtQuality60(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.holderImageView).performClick();
        Intent view = started(activity, Intent.ACTION_VIEW);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(done.get(0).getUri(), view.getData().toString());
        assertEquals("content", view.getData().getScheme());
    }

    // Delete removes the outputs and goes back to the batch screen.
    @Test
    public void deleteRemovesTheOutputs() throws Exception {
        MainActivity activity = openBatch();
        List<DoneFile> done = convertAtQuality60(activity);
        tap(activity, R.id.delete);
        for (DoneFile output : done) {
            assertFalse(new File(output.getPath()).exists());
        }
        assertEquals(activity.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertEquals("multipleFragment", BatchConvertTest.destination(activity));
    }

    // The rate entry opens the app's store page, the premium entry the purchase screen, and exit
    // leaves for home.
    @Test
    public void rateThenPremiumThenExit() throws Exception {
        MainActivity activity = openBatch();
        convertAtQuality60(activity);
        tap(activity, R.id.tools_rate_us_layout);
        assertEquals("market://details?id=com.dravodex.imgconverter", started(activity, Intent.ACTION_VIEW).getData().toString());
        tap(activity, R.id.tools_premium_layout);
        assertEquals("premiumFragment", BatchConvertTest.destination(activity));
        BatchConvertTest.controller(activity).navigateUp();
        BatchConvertTest.idle();
        tap(activity, R.id.action_exit);
        assertEquals("homeFragment", BatchConvertTest.destination(activity));
    }

    // Export writes the three outputs into the folder picked in the system's folder picker.
    @Test
    public void exportWritesIntoThePickedFolder() throws Exception {
        PickedFolder folder = Robolectric.setupContentProvider(PickedFolder.class, "test.documents");
        MainActivity activity = openBatch();
        List<DoneFile> done = convertAtQuality60(activity);
        tap(activity, R.id.export);
        tap(activity, R.id.btn_okay);
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Intent.ACTION_OPEN_DOCUMENT_TREE.equals(asked.intent.getAction()));
        Uri tree = DocumentsContract.buildTreeDocumentUri("test.documents", "primary:Exports");
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(tree));
        waitFor(() -> activity.getString(R.string.export_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, folder.written.size());
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(Files.readAllBytes(new File(done.get(i).getPath()).toPath()),
                    Files.readAllBytes(folder.written.get(i).toPath()));
        }
    }

    /** A content provider of the device, holding nothing but what its subclass keeps. */
    public static class DeviceProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return new MatrixCursor(projection != null ? projection : new String[]{MediaStore.MediaColumns._ID});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 1;
        }

        /** The file under the cache that holds an entry's bytes. */
        ParcelFileDescriptor openIn(String name, String mode) {
            try {
                File file = new File(getContext().getCacheDir(), name);
                file.getParentFile().mkdirs();
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The folder picked for an export: a document tree whose new documents are kept as files. */
    public static class PickedFolder extends DeviceProvider {
        final List<File> written = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // DocumentsContract.createDocument: the new document's id is its file's name
            File file = new File(getContext().getCacheDir(), "exported/" + extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
            written.add(file);
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUri("test.documents", file.getName()));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            return openIn("exported/" + DocumentsContract.getDocumentId(uri), mode);
        }
    }

    /** The device's MediaStore: keeps what is inserted, each entry's bytes in a file of its own. */
    public static class SavedMedia extends DeviceProvider {
        final List<ContentValues> saved = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            saved.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, saved.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            return openIn("media/" + uri.getLastPathSegment(), mode);
        }
    }
}
