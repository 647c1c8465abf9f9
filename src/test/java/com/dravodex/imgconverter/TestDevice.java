/*
 * Gives tests the parts of a device that lie outside the app: waits that pump the Robolectric main
 * looper, taps on screen or dialog views, answers to the system picker, single-colour images in
 * temporary folders, and two content providers. Media keeps MediaStore-like rows in a static map
 * keyed by id, with each row's bytes in a file named after that id, so size and dimensions are
 * read from the file at query time. Folder answers for a documents tree and records each document
 * the app creates. Both providers wipe their static state in onCreate; tests read and steer them
 * through those static fields.
 */
package com.dravodex.imgconverter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;

import androidx.navigation.Navigation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the tests' device offers beside the app: its MediaStore, a documents folder, made images, and waits. */
public final class TestDevice {
    private TestDevice() {
    }

    /** Runs the main looper (and lets other threads run) until the condition holds; fails after 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is fixed before the first idle, so time spent draining queued work counts
        // toward the 30 seconds.
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        // A condition that already holds once pending main-thread work has run returns here
        // without any sleep.
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("still not so after 30 s", System.nanoTime() < end);
            // Advancing the looper clock by 100 ms runs delayed messages as well as queued ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real sleep gives background threads time to post their results back to the
                // main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the main looper and the hops through other threads run a little (nothing to wait for). */
    public static void settle() {
        // Ten rounds give about one second of looper time and 200 ms of wall time, with no
        // condition to end early.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until an activity is started for a result with this action (others started before are passed over). */
    public static Intent startedForResult(Activity activity, String action) {
        // A one-element array, because the lambda cannot assign a local; it carries the match out
        // of the wait.
        Intent[] asked = {null};
        waitFor(() -> {
            // Each poll drains recorded intents until one has the action; non-matching ones are
            // consumed and lost, and an empty queue leaves the next poll to try again.
            for (ShadowActivity.IntentForResult next; asked[0] == null && (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                asked[0] = action.equals(next.intent.getAction()) ? next.intent : null;
            }
            return asked[0] != null;
        });
        return asked[0];
    }

    /**
     * Runs only what is already due, without advancing the looper clock, so delayed messages stay
     * pending.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        // performClick calls the listener directly, skipping touch dispatch, so it reaches views
        // that a finger could not; idle then runs what the click posted.
        view.performClick();
        idle();
    }

    /** Taps the view with this id on the dialog shown, or else on the screen. */
    public static void tap(Activity activity, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while showing; if it lacks the id, the lookup falls back to the
        // activity, and an id found in neither passes null to tap, which throws.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        tap(view != null ? view : activity.findViewById(id));
    }

    public static int destination(Activity activity) {
        // Throws if the controller has no current destination yet.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** Home, then the entry (single or batch convert), with the media permission granted. */
    public static void openPicker(Activity activity, int entry) {
        // The grant comes first so it is already in place when the tap's handler runs.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        tap(activity.findViewById(entry));
        waitFor(() -> destination(activity) == R.id.pickerFragment);
    }

    /** Taps the picker's source (files, gallery) and answers the system's picker (returned) with these images. */
    public static Intent pickFrom(Activity activity, int source, Uri... images) {
        ShadowActivity shadow = shadowOf(activity);
        // Drains earlier intents so the next one read is the one started by this tap.
        while (shadow.getNextStartedActivityForResult() != null) { }
        tap(activity.findViewById(source));
        // Read at once, with no wait, so the tap must start the picker synchronously.
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // The first image always goes in data, and an empty array throws here; with two or more,
        // every image, the first included, also goes in ClipData, e.g. three give data img0 and
        // clip items img0, img1, img2.
        Intent answer = new Intent().setData(images[0]);
        if (images.length > 1) {
            ClipData clip = ClipData.newRawUri(null, images[0]);
            for (int i = 1; i < images.length; i++) {
                clip.addItem(new ClipData.Item(images[i]));
            }
            answer.setClipData(clip);
        }
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, answer);
        return asked.intent;
    }

    /** An image made outside the app (whose setup empties its own folders). */
    public static File image(String name, int width, int height, int color, Bitmap.CompressFormat format) {
        // Each call makes a fresh temporary directory, so equal names never collide between calls.
        return image(new File(folder("made"), name), width, height, color, format);
    }

    /** An image of one colour written to this file. */
    public static File image(File file, int width, int height, int color, Bitmap.CompressFormat format) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every pixel gets this ARGB value, e.g. 600 x 400 with 0xff3366cc gives one opaque colour
        // throughout.
        bitmap.eraseColor(color);
        return write(bitmap, format, file);
    }

    public static File write(Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores quality; any other format is written at 90.
            bitmap.compress(format, format == Bitmap.CompressFormat.PNG ? 100 : 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    private static File folder(String prefix) {
        try {
            // The prefix gets a random suffix, so each call yields a new empty folder.
            return Files.createTempDirectory(prefix).toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An image of the device, of another app: a row of the MediaStore (Media) with its JPEG bytes. */
    public static Uri deviceImage(Context context, String name, int width, int height) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // The insert assigns the id first; the JPEG then goes to that id's file, so _size, width
        // and height read from it.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        write(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG, Media.file(ContentUris.parseId(uri)));
        return uri;
    }

    /**
     * The device's MediaStore (register under "media"): rows with their columns, each file's bytes in a
     * file of its own; listed newest first when asked "DESC".
     */
    public static class Media extends ContentProvider {
        /**
         * Insertion order is kept, so queries list rows oldest first unless a DESC sort reverses
         * them.
         */
        public static final Map<Long, ContentValues> rows = new LinkedHashMap<>();
        /** Files the app no longer owns (saved before a reinstall): only the user may allow deleting them. */
        public static boolean notOwned;
        /**
         * URIs from every delete request are appended, across calls, until onCreate clears the
         * list.
         */
        public static final List<Uri> deleteRequest = new ArrayList<>();
        static File files;

        @Override
        public boolean onCreate() {
            // Static state outlives an instance, so each new provider instance wipes what an
            // earlier one left.
            rows.clear();
            notOwned = false;
            deleteRequest.clear();
            files = folder("media");
            return true;
        }

        /** MediaStore.createDeleteRequest: the system's confirmation, as a PendingIntent. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The method name is not checked: each call records the clip's URIs, and missing
            // extras throw.
            ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; i < clip.getItemCount(); i++) {
                deleteRequest.add(clip.getItemAt(i).getUri());
            }
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("confirm_delete"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        /** The user allowed the delete request. */
        public static void allowDeleteRequest() {
            // notOwned is cleared first because delete throws while it is set; the list stays, so
            // a second call deletes again and matches nothing.
            notOwned = false;
            for (Uri uri : deleteRequest) {
                RuntimeEnvironment.getApplication().getContentResolver().delete(uri, null, null);
            }
        }

        public static File file(long id) {
            // The bytes of row 5 live in media-5 inside the provider's folder.
            return new File(files, "media-" + id);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Starts at size plus one and steps past used ids, e.g. rows {1, 3} try 3, which is
            // taken, then 4.
            long id = rows.size() + 1;
            while (rows.containsKey(id)) {
                id++;
            }
            // The copy keeps later changes to the caller's values out of the row.
            rows.put(id, new ContentValues(values));
            return ContentUris.withAppendedId(uri, id);
        }

        /** The columns MediaStore fills in itself: id, size and an image's width and height. */
        static Object column(long id, String name) {
            switch (name) {
                case "_id":
                    return id;
                case "_size":
                    // The file length, which is 0 if nothing has been written yet.
                    return file(id).length();
                case "width":
                case "height":
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    // Only the header is decoded; a missing or unreadable file gives -1 for width
                    // and height.
                    BitmapFactory.decodeFile(file(id).getPath(), bounds);
                    return name.equals("width") ? bounds.outWidth : bounds.outHeight;
                default:
                    // Any other column comes from the stored row: an unknown name gives null, an
                    // id with no row throws.
                    return rows.get(id).get(name);
            }
        }

        /** Rows of the URI's id, or those matching "column=? AND column=?". */
        static List<Long> matching(Uri uri, String selection, String[] args) {
            List<Long> ids = new ArrayList<>();
            for (long id : rows.keySet()) {
                // A numeric last segment such as .../media/7 selects that id; a collection URI
                // matches every row.
                boolean match = !uri.getLastPathSegment().matches("\\d+") || Long.parseLong(uri.getLastPathSegment()) == id;
                if (selection != null) {
                    String[] terms = selection.split(" AND ");
                    for (int i = 0; i < terms.length; i++) {
                        // Terms pair with args by position, and each must end in =? and equal the
                        // column by equals, so a String arg never matches a Long column such as
                        // _id or _size.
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
            // With no projection, only _id comes back.
            projection = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID};
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Long> ids = matching(uri, selection, args);
            // Only a trailing DESC matters, reversing to newest first; the column named before it
            // is ignored.
            if (sortOrder != null && sortOrder.endsWith(" DESC")) {
                Collections.reverse(ids);
            }
            for (long id : ids) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    // Every cell goes through column, so computed values reflect the file as it is
                    // at query time.
                    row[i] = column(id, projection[i]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode string is parsed as usual; a write mode creates the file, and reading a
            // missing one throws FileNotFoundException.
            return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            List<Long> ids = matching(uri, null, null);
            // A type is given only when the URI selects exactly one row; a collection of several
            // rows, or none, gives null.
            return ids.size() == 1 ? rows.get(ids.get(0)).getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Checked before matching, so even a URI that names no row fails while notOwned is
            // set.
            if (notOwned) {
                throw new SecurityException("not the owner of " + uri);
            }
            List<Long> ids = matching(uri, selection, args);
            for (long id : ids) {
                rows.remove(id);
                // The row and its bytes both go; the count is the number of rows removed.
                file(id).delete();
            }
            return ids.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            List<Long> ids = matching(uri, selection, args);
            for (long id : ids) {
                // Merges into the stored copy: columns not given keep their values, and computed
                // columns still come from the file.
                rows.get(id).putAll(values);
            }
            return ids.size();
        }
    }

    /**
     * A documents provider (register under "folders"): each tree (a folder the user picked) holds one
     * image, kept.png; documents created in it are files, listed in written.
     */
    public static class Folder extends ContentProvider {
        /**
         * One entry per createDocument call, in call order, duplicates included; the file exists
         * only once opened for writing.
         */
        public static final List<File> written = new ArrayList<>();
        static File files;

        @Override
        public boolean onCreate() {
            written.clear();
            files = folder("documents");
            return true;
        }

        public static File file(String name) {
            // A document id is used directly as a path inside the provider's folder.
            return new File(files, name);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A URI ending in /children gets the one child kept.png; any other gets the tree root
            // F, one row either way, whatever the selection.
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
                        // A fixed 100 for both rows, not any file's length.
                        row[i] = 100L;
                        break;
                    default:
                        // Any other column, document_id among them, gets the id: F/kept.png for
                        // the child, F for the root.
                        row[i] = children ? "F/kept.png" : "F";
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        /** DocumentsContract.createDocument: the new document's id is its name. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The display name becomes both the document id and the file name, so two documents
            // with one name share one file.
            String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            written.add(file(name));
            Bundle out = new Bundle();
            // The URI passed under EXTRA_URI supplies the tree the new document URI is built in.
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(extras.getParcelable(DocumentsContract.EXTRA_URI), name));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file named by the document id in the requested mode.
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing: no type, no inserted row, zero rows changed.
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
}
