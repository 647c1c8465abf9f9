package com.dravodex.imgconverter.ui.single;

import static com.dravodex.imgconverter.ui.single.SingleConvertTest.destination;
import static com.dravodex.imgconverter.ui.single.SingleConvertTest.dialog;
import static com.dravodex.imgconverter.ui.single.SingleConvertTest.openSingle;
import static com.dravodex.imgconverter.ui.single.SingleConvertTest.settle;
import static com.dravodex.imgconverter.ui.single.SingleConvertTest.viewModel;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.activity.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the single result screen, reached from home through a real conversion. */
@RunWith(RobolectricTestRunner.class)
public class SingleDoneTest {
    @After
    public void waitForConversions() throws Exception {
        SingleConvertTest.finish();
    }

    static MainActivity openDone() throws Exception {
        MainActivity activity = openSingle();
        tap(activity.findViewById(R.id.done_Img));
        settle(() -> destination(activity) == R.id.singleDoneFragment);
        return activity;
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // With the EXIF box ticked, renamed to a custom name in the rename dialog, then saved: the
    // image is in MediaStore under Pictures in the app's folder with that name, the output's bytes
    // and the picked image's EXIF.
    @Test
    public void renameThenSaveToPictures() throws Exception {
        MediaRows media = Robolectric.setupContentProvider(MediaRows.class, "media");
        MainActivity activity = openSingle();
        tap(activity.findViewById(R.id.exif_checkbox));
        tap(activity.findViewById(R.id.done_Img));
        settle(() -> destination(activity) == R.id.singleDoneFragment);
        tap(activity.findViewById(R.id.rename));
        View rename = dialog(activity);
        tap(rename.findViewById(R.id.radio_custom));
        ((EditText) rename.findViewById(R.id.txt_input)).setText("holiday");
        tap(rename.findViewById(R.id.okay_button));

        tap(activity.findViewById(R.id.save));
        settle(() -> activity.getString(R.string.saved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, media.rows.size());
        ContentValues row = media.rows.get(0);
        assertEquals("holiday.jpeg", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Pictures/Picture Studio/", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(0, (int) row.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertArrayEquals(Files.readAllBytes(new File(viewModel(activity).outputPath()).toPath()), Files.readAllBytes(media.file(1).toPath()));
        assertEquals("MadeCam", new androidx.exifinterface.media.ExifInterface(media.file(1)).getAttribute(androidx.exifinterface.media.ExifInterface.TAG_MAKE));
    }

    // A PDF is saved into Documents in the app's folder, owned by the app.
    @Test
    public void pdfSavedToDocuments() throws Exception {
        MediaRows media = Robolectric.setupContentProvider(MediaRows.class, "media");
        MainActivity activity = openSingle();
        tap(activity.findViewById(R.id.radio_pdf));
        tap(activity.findViewById(R.id.done_Img));
        settle(() -> destination(activity) == R.id.singleDoneFragment && viewModel(activity).outputPath().endsWith(".pdf"));
        tap(activity.findViewById(R.id.save));
        settle(() -> media.rows.size() == 1 && media.rows.get(0).containsKey(MediaStore.MediaColumns.IS_PENDING)
                && media.rows.get(0).getAsInteger(MediaStore.MediaColumns.IS_PENDING) == 0);
        ContentValues row = media.rows.get(0);
        assertEquals("application/pdf", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Documents/Picture Studio/", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(activity.getPackageName(), row.getAsString(MediaStore.MediaColumns.OWNER_PACKAGE_NAME));
        assertArrayEquals(Files.readAllBytes(new File(viewModel(activity).outputPath()).toPath()), Files.readAllBytes(media.file(1).toPath()));
    }

    // Export: the export dialog's folder picker answered with a made tree; the output is written there.
    @Test
    public void exportToPickedFolder() throws Exception {
        Folder folder = Robolectric.setupContentProvider(Folder.class, "docs.test");
        MainActivity activity = openDone();
        tap(activity.findViewById(R.id.export));
        tap(dialog(activity).findViewById(R.id.btn_okay));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri("docs.test", "primary:Exports");
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        String name = viewModel(activity).outputName();
        settle(() -> folder.file(name).length() > 0);
        assertArrayEquals(Files.readAllBytes(new File(viewModel(activity).outputPath()).toPath()), Files.readAllBytes(folder.file(name).toPath()));
    }

    // Share sends the output through a chooser, copy puts it on the clipboard, delete removes it
    // and goes back to the single screen.
    @Test
    public void shareCopyDelete() throws Exception {
        MainActivity activity = openDone();
        File output = new File(viewModel(activity).outputPath());
        tap(activity.findViewById(R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(output.getName(), shared.getLastPathSegment());

        tap(activity.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getUri());

        tap(activity.findViewById(R.id.delete));
        assertFalse(output.exists());
        assertEquals(R.id.singleFragment, destination(activity));
    }

    // Again returns to single convert with the same source; back (as the home button) returns home.
    @Test
    public void againAndHome() throws Exception {
        MainActivity activity = openDone();
        String source = viewModel(activity).getSourceTaskFile().getPath();
        tap(activity.findViewById(R.id.submit));
        assertEquals(R.id.singleFragment, destination(activity));
        assertEquals(source, viewModel(activity).getSourceTaskFile().getPath());
        tap(activity.findViewById(R.id.done_Img));
        settle(() -> destination(activity) == R.id.singleDoneFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, destination(activity));
    }

    /** A provider that holds nothing: the test providers below answer only what they stand for. */
    public abstract static class EmptyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return new MatrixCursor(projection != null ? projection : new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** MediaStore as the save sees it: inserted rows and the files written to them. */
    public static class MediaRows extends EmptyProvider {
        final List<ContentValues> rows = new ArrayList<>();

        File file(long id) {
            return new File(getContext().getCacheDir(), "media-" + id);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
            return 1;
        }
    }

    /** A documents provider's folder as the export writes to it: created documents are files. */
    public static class Folder extends EmptyProvider {
        File file(String name) {
            return new File(getContext().getCacheDir(), "folder-" + name);
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent,
                    extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
