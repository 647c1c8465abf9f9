package com.dravodex.imgconverter.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.helper.more.extra.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ResultFragmentRTest.UnreadablePdf.class)
public class ResultFragmentRTest {
    /** Robolectric can't run PdfRenderer (its file descriptor calls are missing): every PDF reads as unrenderable. */
    @Implements(PdfRenderer.class)
    public static class UnreadablePdf {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            throw new IOException("PdfRenderer does not run under Robolectric");
        }
    }

    private MainActivity activity;

    // Glide and FileProvider keep one app's instance and folders for the whole process.
    @org.junit.After
    public void tearDownProcessState() throws Exception {
        com.dravodex.imgconverter.ui.single.SingleConvertTest.resetProcessState();
    }

    /** The device's MediaStore: rows with their columns, each file's bytes in a file of its own. */
    public static class SavedMedia extends ContentProvider {
        static final Map<Long, ContentValues> rows = new LinkedHashMap<>();
        /** Files the app no longer owns (saved before a reinstall): only the user may allow deleting them. */
        static boolean notOwned;
        static final List<Uri> deleteRequest = new ArrayList<>();

        @Override
        public boolean onCreate() {
            rows.clear();
            notOwned = false;
            deleteRequest.clear();
            return true;
        }

        /** MediaStore.createDeleteRequest: the system's confirmation, as a PendingIntent. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; i < clip.getItemCount(); i++) {
                deleteRequest.add(clip.getItemAt(i).getUri());
            }
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("confirm_delete"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        /** The user allowed the delete request. */
        static void allowDeleteRequest() {
            notOwned = false;
            for (Uri uri : deleteRequest) {
                RuntimeEnvironment.getApplication().getContentResolver().delete(uri, null, null);
            }
        }

        static File file(long id) {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "media-" + id);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = rows.size() + 1;
            while (rows.containsKey(id)) {
                id++;
            }
            rows.put(id, new ContentValues(values));
            return ContentUris.withAppendedId(uri, id);
        }

        /** The columns MediaStore fills in itself: id, size and an image's width and height. */
        static Object column(long id, String name) {
            switch (name) {
                case "_id":
                    return id;
                case "_size":
                    return file(id).length();
                case "width":
                case "height":
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file(id).getPath(), bounds);
                    return name.equals("width") ? bounds.outWidth : bounds.outHeight;
                default:
                    return rows.get(id).get(name);
            }
        }

        /** Rows of the URI's id, or those matching "column=? AND column=?". */
        static List<Long> matching(Uri uri, String selection, String[] args) {
            List<Long> ids = new ArrayList<>();
            for (long id : rows.keySet()) {
                boolean match = !uri.getLastPathSegment().matches("\\d+") || Long.parseLong(uri.getLastPathSegment()) == id;
                if (selection != null) {
                    String[] terms = selection.split(" AND ");
                    for (int i = 0; i < terms.length; i++) {
                        match &= terms[i].endsWith("=?") && args[i].equals(column(id, terms[i].replace("=?", "")));
                    }
                }
                if (match) {
                    ids.add(id);
                }
            }
            return ids;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (long id : matching(uri, selection, args)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = column(id, projection[i]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            if (notOwned) {
                throw new SecurityException("not the owner of " + uri);
            }
            List<Long> ids = matching(uri, selection, args);
            for (long id : ids) {
                rows.remove(id);
                file(id).delete();
            }
            return ids.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            List<Long> ids = matching(uri, selection, args);
            for (long id : ids) {
                rows.get(id).putAll(values);
            }
            return ids.size();
        }
    }

    /** Folders the user once picked for exports (document trees), each holding one image. */
    public static class Folders extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean children = uri.getPath().endsWith("/children");
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                switch (projection[i]) {
                    case "_display_name":
                        row[i] = children ? "kept.png" : "F";
                        break;
                    case "mime_type":
                        row[i] = children ? "image/png" : "vnd.android.document/directory";
                        break;
                    case "_size":
                        row[i] = 100L;
                        break;
                    default:
                        row[i] = children ? "F/kept.png" : "F";
                }
            }
            cursor.addRow(row);
            return cursor;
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
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Saves a made file through the app's own MediaSaver, as the convert screens do. */
    private static void save(String name, byte[] bytes) throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out-" + name);
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(bytes);
        }
        ApplicationComponent component = (ApplicationComponent) ((MyApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        MediaSaver saver = component.mediaSaverProvider.get();
        String extension = name.substring(name.lastIndexOf('.') + 1);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> extension.equals("pdf")
                ? saver.saveToDownloads(source.getPath(), name, continuation)
                : saver.saveToPictures(source.getPath(), name, extension, continuation));
    }

    static byte[] image(int width, int height, Bitmap.CompressFormat format) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(format, 90, out);
        return out.toByteArray();
    }

    @Before
    public void saveAndOpen() throws Exception {
        Robolectric.setupContentProvider(SavedMedia.class, "media");
        save("first.png", image(40, 30, Bitmap.CompressFormat.PNG));
        save("second.jpg", image(60, 20, Bitmap.CompressFormat.JPEG));
        save("doc.pdf", "%PDF-1.4\n%%EOF\n".getBytes());
        activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.result_action).performClick();
        settle();
    }

    private List<String> listed() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(String.join(" ", StartApp.visibleText(list.getChildAt(i))));
        }
        return texts;
    }

    private void tap(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    private int savedImages() {
        int count = 0;
        for (ContentValues row : SavedMedia.rows.values()) {
            count += row.getAsString("mime_type").startsWith("image/") ? 1 : 0;
        }
        return count;
    }

    /** Taps row i (its background toggles the selection) or its picture (opens it). */
    private void tapRow(int i, int view) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(i).findViewById(view).performClick();
        settle();
    }

    // The saved images are listed newest first, with resolution and size; the PDF radio lists the PDF.
    @Test
    public void listsSavedImagesAndPdfs() throws Exception {
        assertEquals(2, listed().size());
        assertTrue(listed().get(0).startsWith("second.jpg 6020 "));
        assertTrue(listed().get(1).startsWith("first.png 4030 "));
        tap(R.id.radio_pdf);
        assertEquals(1, listed().size());
        assertTrue(listed().get(0).startsWith("doc.pdf "));
        tap(R.id.radio_images);
        assertEquals(2, listed().size());
    }

    /** The shown popup menu's list, in the last window added. */
    private static ListView popupList(View view) {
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

    private void sortBy(int item) throws InterruptedException {
        tap(R.id.action_sort);
        List<View> windows = ((ShadowWindowManagerImpl) shadowOf(activity.getWindowManager())).getViews();
        ListView list = popupList(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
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
        assertEquals(1, listed().size());
        assertTrue(listed().get(0).startsWith("first.png "));
        sortBy(R.id.item_all);
        assertEquals(2, listed().size());
    }

    // Select all and share sends both images; clear leaves nothing to share.
    @Test
    public void selectAllAndShare() throws Exception {
        tap(R.id.action_select_all);
        tap(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        tap(R.id.action_clear);
        tap(R.id.action_share);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    // Tapping a picture opens it.
    @Test
    public void tapOpensTheImage() throws Exception {
        tapRow(1, R.id.holder_img);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
    }

    // Both images selected and deleted are gone from MediaStore and from the list.
    @Test
    public void deleteSelectedImages() throws Exception {
        tapRow(0, R.id.view_bg);
        tapRow(1, R.id.view_bg);
        tap(R.id.action_delete);
        assertEquals(0, savedImages());
        assertEquals(0, listed().size());
    }

    // Images the app no longer owns go through MediaStore's delete request; once the user allows
    // it they are gone from MediaStore and from the list.
    @Test
    public void deleteThroughTheMediaStoreRequest() throws Exception {
        SavedMedia.notOwned = true;
        tap(R.id.action_select_all);
        tap(R.id.action_delete);
        assertEquals(2, SavedMedia.deleteRequest.size());
        SavedMedia.allowDeleteRequest();
        activity.getActivityResultRegistry().dispatchResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, android.app.Activity.RESULT_OK, null);
        settle();
        assertEquals(0, savedImages());
        assertEquals(0, listed().size());
    }

    // The folder button lists a saved folder's files instead, and the default path again.
    @Test
    public void folderDialogPicksTheListedFolder() throws Exception {
        Robolectric.setupContentProvider(Folders.class, "folders");
        activity.getSharedPreferences("export", 0).edit()
                .putString("export_key", "[{\"uriPath\":\"content://folders/tree/F\",\"folderPath\":\"F\"}]").commit();
        tap(R.id.action_folder);
        RecyclerView folders = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        folders.getChildAt(0).performClick();
        settle();
        assertEquals(1, listed().size());
        assertTrue(listed().get(0).startsWith("kept.png "));
        tap(R.id.action_folder);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_default_path).performClick();
        settle();
        assertEquals(2, listed().size());
    }
}
