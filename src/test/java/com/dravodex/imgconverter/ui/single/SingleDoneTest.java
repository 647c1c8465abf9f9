package com.dravodex.imgconverter.ui.single;

import static com.dravodex.imgconverter.TestDevice.destination;
import static com.dravodex.imgconverter.TestDevice.tap;
import static com.dravodex.imgconverter.TestDevice.waitFor;
import static com.dravodex.imgconverter.ui.single.SingleConvertTest.dialog;
import static com.dravodex.imgconverter.ui.single.SingleConvertTest.openSingle;
import static com.dravodex.imgconverter.ui.single.SingleConvertTest.viewModel;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.TestDevice.Folder;
import com.dravodex.imgconverter.TestDevice.Media;
import com.dravodex.imgconverter.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the single result screen, reached from home through a real conversion. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleDoneTest {
    @After
    public void waitForConversions() throws Exception {
        SingleConvertTest.finish();
    }

    /** Single convert with these options ticked, then Done: the result screen with its output. */
    static MainActivity openDone(String extension, int... options) throws Exception {
        MainActivity activity = openSingle();
        for (int option : options) {
            tap(activity.findViewById(option));
        }
        // Done is tapped while the options' own conversion may still run: Done's success still goes on
        tap(activity.findViewById(R.id.done_Img));
        waitFor(() -> destination(activity) == R.id.singleDoneFragment && viewModel(activity).outputPath().endsWith("." + extension)
                && viewModel(activity).job.isCompleted());
        return activity;
    }

    /** Save tapped: the one row MediaStore then holds, once written (no longer pending). */
    static ContentValues saved(MainActivity activity) {
        tap(activity.findViewById(R.id.save));
        waitFor(() -> Media.rows.size() == 1 && Integer.valueOf(0).equals(Media.rows.get(1L).getAsInteger(MediaStore.MediaColumns.IS_PENDING)));
        return Media.rows.get(1L);
    }

    // With the EXIF box ticked, renamed to a custom name in the rename dialog, then saved: the
    // image is in MediaStore under Pictures in the app's folder with that name, the output's bytes
    // and the picked image's EXIF.
    @Test
    public void renameThenSaveToPictures() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        MainActivity activity = openDone("jpeg", R.id.exif_checkbox);
        tap(activity.findViewById(R.id.rename));
        View rename = dialog(activity);
        tap(rename.findViewById(R.id.radio_custom));
        ((EditText) rename.findViewById(R.id.txt_input)).setText("holiday");
        tap(rename.findViewById(R.id.okay_button));

        ContentValues row = saved(activity);
        waitFor(() -> activity.getString(R.string.saved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("holiday.jpeg", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Pictures/Picture Studio/", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertArrayEquals(Files.readAllBytes(new File(viewModel(activity).outputPath()).toPath()), Files.readAllBytes(Media.file(1).toPath()));
        assertEquals("MadeCam", new androidx.exifinterface.media.ExifInterface(Media.file(1)).getAttribute(androidx.exifinterface.media.ExifInterface.TAG_MAKE));
    }

    // A PDF is saved into Documents in the app's folder, owned by the app.
    @Test
    public void pdfSavedToDocuments() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        MainActivity activity = openDone("pdf", R.id.radio_pdf);
        ContentValues row = saved(activity);
        assertEquals("application/pdf", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Documents/Picture Studio/", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(activity.getPackageName(), row.getAsString(MediaStore.MediaColumns.OWNER_PACKAGE_NAME));
        assertArrayEquals(Files.readAllBytes(new File(viewModel(activity).outputPath()).toPath()), Files.readAllBytes(Media.file(1).toPath()));
    }

    // Export: the export dialog's folder picker answered with a made tree; the output is written there.
    @Test
    public void exportToPickedFolder() throws Exception {
        Robolectric.setupContentProvider(Folder.class, "folders");
        MainActivity activity = openDone("jpeg");
        tap(activity.findViewById(R.id.export));
        tap(dialog(activity).findViewById(R.id.btn_okay));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri("folders", "primary:Exports");
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        String name = viewModel(activity).outputName();
        waitFor(() -> Folder.file(name).length() > 0);
        assertArrayEquals(Files.readAllBytes(new File(viewModel(activity).outputPath()).toPath()), Files.readAllBytes(Folder.file(name).toPath()));
    }

    // Share sends the output through a chooser, copy puts it on the clipboard, delete removes it
    // and goes back to the single screen.
    @Test
    public void shareCopyDelete() throws Exception {
        MainActivity activity = openDone("jpeg");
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
        MainActivity activity = openDone("jpeg");
        String source = viewModel(activity).getSourceTaskFile().getPath();
        tap(activity.findViewById(R.id.submit));
        assertEquals(R.id.singleFragment, destination(activity));
        assertEquals(source, viewModel(activity).getSourceTaskFile().getPath());
        tap(activity.findViewById(R.id.done_Img));
        waitFor(() -> destination(activity) == R.id.singleDoneFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, destination(activity));
    }
}
