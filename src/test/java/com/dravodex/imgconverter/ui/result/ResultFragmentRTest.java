/*
 * Tests the saved-results screen on its current path. Before each test, two images and a PDF are
 * saved into the fake MediaStore through the app's own MediaSaver, MainActivity is launched with
 * media read permission, and the results entry is opened. The tests read the list through the
 * visible text of the RecyclerView's rows and drive the toolbar actions, sort popup, row taps and
 * folder dialog. They check the intents that get started and the MediaStore rows that remain. Taps
 * are followed by settle, and list changes are awaited with waitFor because loading finishes
 * asynchronously.
 */
package com.dravodex.imgconverter.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dravodex.imgconverter.TestDevice.settle;
import static com.dravodex.imgconverter.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.TestDevice;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.helper.more.extra.MyApplication;

import java.io.File;
import java.nio.file.Files;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.ApplicationComponent;
import unnamed.MediaSaver;

/**
 * The UnreadablePdf shadow applies to every test here, so any PdfRenderer the screen builds fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ResultFragmentRTest.UnreadablePdf.class)
public class ResultFragmentRTest {
    /** Robolectric can't run PdfRenderer (its file descriptor calls are missing): every PDF reads as unrenderable. */
    @Implements(PdfRenderer.class)
    public static class UnreadablePdf {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // Throwing from the constructor shadow makes new PdfRenderer fail with the IOException
            // that the real constructor declares.
            throw new IOException("PdfRenderer does not run under Robolectric");
        }
    }

    /**
     * Set by saveAndOpen before each test and read by every helper.
     */
    private MainActivity activity;

    /** Saves a made file through the app's own MediaSaver, as the convert screens do. */
    private static void save(String name, File source) throws Exception {
        // Takes the MediaSaver the app injects from the application's generated component, so
        // saving runs through the production code.
        ApplicationComponent component = (ApplicationComponent) ((MyApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        MediaSaver saver = component.mediaSaverProvider.get();
        // The extension is the text after the last dot, so "doc.pdf" gives "pdf". A name without a
        // dot would give the whole name, because lastIndexOf returns -1 and adding 1 gives 0.
        String extension = name.substring(name.lastIndexOf('.') + 1);
        // runBlocking lets Java call the suspend function by passing it the continuation
        // runBlocking supplies. PDFs go to Downloads, and every other file goes to Pictures with
        // its extension.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> extension.equals("pdf")
                ? saver.saveToDownloads(source.getPath(), name, continuation)
                : saver.saveToPictures(source.getPath(), name, extension, continuation));
    }

    @Before
    public void saveAndOpen() throws Exception {
        // The provider is registered before saving because MediaSaver writes its rows through it.
        Robolectric.setupContentProvider(TestDevice.Media.class, "media");
        save("first.png", TestDevice.image("first.png", 40, 30, 0xff3366cc, Bitmap.CompressFormat.PNG));
        save("second.jpg", TestDevice.image("second.jpg", 60, 20, 0xff3366cc, Bitmap.CompressFormat.JPEG));
        File pdf = File.createTempFile("doc", ".pdf");
        // A minimal PDF header and end marker are enough to save and list the file; rendering it
        // fails anyway through UnreadablePdf.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        save("doc.pdf", pdf);
        activity = (MainActivity) StartApp.launch();
        // The read permission is granted after launch and before the results entry is opened.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        tap(R.id.result_action);
    }

    /**
     * Joins each laid-out row's visible texts with spaces, giving one string per row in display
     * order.
     */
    private List<String> listed() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(String.join(" ", StartApp.visibleText(list.getChildAt(i))));
        }
        return texts;
    }

    /**
     * Settling after each tap lets the click's work finish before the next step looks.
     */
    private void tap(int id) {
        TestDevice.tap(activity.findViewById(id));
        settle();
    }

    /**
     * Counts fake MediaStore rows whose mime type starts with "image/". The saved PDF is not
     * counted, so once both images are deleted this returns 0.
     */
    private int savedImages() {
        int count = 0;
        for (ContentValues row : TestDevice.Media.rows.values()) {
            count += row.getAsString("mime_type").startsWith("image/") ? 1 : 0;
        }
        return count;
    }

    /** Taps row i (its background toggles the selection) or its picture (opens it). */
    private void tapRow(int i, int view) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only laid-out children are reachable here, so i must be a row on screen.
        list.getChildAt(i).findViewById(view).performClick();
        settle();
    }

    // The saved images are listed newest first, with resolution and size; the PDF radio lists the PDF.
    @Test
    public void listsSavedImagesAndPdfs() throws Exception {
        waitFor(() -> listed().size() == 2);
        // After the name come the resolution texts as the row joins them: 6020 for the 60 x 20
        // JPEG and 4030 for the 40 x 30 PNG. second.jpg was saved later, so it comes first.
        assertTrue(listed().get(0).startsWith("second.jpg 6020 "));
        assertTrue(listed().get(1).startsWith("first.png 4030 "));
        // The PDF radio switches to the Downloads file, a single row.
        tap(R.id.radio_pdf);
        waitFor(() -> listed().size() == 1);
        assertTrue(listed().get(0).startsWith("doc.pdf "));
        tap(R.id.radio_images);
        waitFor(() -> listed().size() == 2);
    }

    /** The shown popup menu's list, in the last window added. */
    private static ListView popupList(View view) {
        // Depth-first search for the first ListView in the view tree; returns null when there is
        // none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = popupList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private void sortBy(int item) {
        tap(R.id.action_sort);
        // The sort popup opens in its own window, the last one the window manager added.
        List<View> windows = ((ShadowWindowManagerImpl) shadowOf(activity.getWindowManager())).getViews();
        ListView list = popupList(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Clicks the entry whose item id matches, by position; if no id matches, nothing is
            // clicked.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == item) {
                list.performItemClick(null, i, i);
            }
        }
        settle();
    }

    // The sort menu lists one format's images, or all of them again.
    @Test
    public void sortMenuPicksTheFormat() throws Exception {
        sortBy(R.id.item_png);
        waitFor(() -> listed().size() == 1);
        assertTrue(listed().get(0).startsWith("first.png "));
        sortBy(R.id.item_all);
        waitFor(() -> listed().size() == 2);
    }

    // Select all and share sends both images; clear leaves nothing to share.
    @Test
    public void selectAllAndShare() throws Exception {
        tap(R.id.action_select_all);
        tap(R.id.action_share);
        // Share starts a chooser whose EXTRA_INTENT is the ACTION_SEND_MULTIPLE carrying both
        // image URIs; the PDF is not in the images list.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        tap(R.id.action_clear);
        tap(R.id.action_share);
        // After clear nothing is selected, so share starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    // Tapping a picture opens it.
    @Test
    public void tapOpensTheImage() throws Exception {
        // Row 1 is first.png; tapping its picture rather than its background opens a viewer.
        tapRow(1, R.id.holder_img);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
    }

    // Both images selected and deleted are gone from MediaStore and from the list.
    @Test
    public void deleteSelectedImages() throws Exception {
        // Each tap on a background toggles that row, so both images end up selected.
        tapRow(0, R.id.view_bg);
        tapRow(1, R.id.view_bg);
        tap(R.id.action_delete);
        waitFor(() -> listed().size() == 0);
        // Both image rows must be gone from the fake MediaStore; the PDF row does not count.
        assertEquals(0, savedImages());
    }

    // Images the app no longer owns go through MediaStore's delete request; once the user allows
    // it they are gone from MediaStore and from the list.
    @Test
    public void deleteThroughTheMediaStoreRequest() throws Exception {
        // notOwned marks the rows as not the app's, which the test relies on to push deletion
        // through the system's delete request.
        TestDevice.Media.notOwned = true;
        tap(R.id.action_select_all);
        tap(R.id.action_delete);
        // The request must name both selected images.
        waitFor(() -> TestDevice.Media.deleteRequest.size() == 2);
        TestDevice.Media.allowDeleteRequest();
        // allowDeleteRequest applies the pending deletion as the system would once the user
        // agrees. Dispatching RESULT_OK under the last intent-sender request's code then tells the
        // app that the user agreed.
        activity.getActivityResultRegistry().dispatchResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, android.app.Activity.RESULT_OK, null);
        waitFor(() -> listed().size() == 0);
        assertEquals(0, savedImages());
    }

    // The folder button lists a saved folder's files instead, and the default path again.
    @Test
    public void folderDialogPicksTheListedFolder() throws Exception {
        // Registers the folders provider and stores one exported folder F as JSON under
        // export_key, the list the folder dialog shows.
        Robolectric.setupContentProvider(TestDevice.Folder.class, "folders");
        activity.getSharedPreferences("export", 0).edit()
                .putString("export_key", "[{\"uriPath\":\"content://folders/tree/F\",\"folderPath\":\"F\"}]").commit();
        tap(R.id.action_folder);
        RecyclerView folders = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TestDevice.tap(folders.getChildAt(0));
        waitFor(() -> listed().size() == 1);
        // kept.png is the one file expected in folder F.
        assertTrue(listed().get(0).startsWith("kept.png "));
        tap(R.id.action_folder);
        // The default path brings back the two saved images.
        TestDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action_default_path));
        waitFor(() -> listed().size() == 2);
    }
}
