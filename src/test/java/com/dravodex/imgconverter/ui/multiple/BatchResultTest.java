/*
 * Tests the batch result screen reached through openBatch. convertAtQuality60 is the shared path:
 * it sets quality in the percentage dialog and presses Done. It then waits until the view model's
 * output list, the list's adapter and the hidden progress all show that converting has ended. Each
 * test then checks the outputs on disk, in the fake MediaStore or folder provider, or in the
 * intents the result actions start, which started collects. Native graphics mode makes Bitmap
 * encoding and decoding real, so byte and pixel checks are meaningful.
 */
package com.dravodex.imgconverter.ui.multiple;

import static com.dravodex.imgconverter.ui.multiple.BatchConvertTest.model;
import static com.dravodex.imgconverter.ui.multiple.BatchConvertTest.openBatch;
import static com.dravodex.imgconverter.TestDevice.destination;
import static com.dravodex.imgconverter.TestDevice.idle;
import static com.dravodex.imgconverter.TestDevice.tap;
import static com.dravodex.imgconverter.TestDevice.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.TestDevice;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The batch result (job 7): every image converted on entry and listed; save all. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchResultTest {
    /** Quality 60 through the percentage dialog, then Done: the result screen lists the outputs. */
    static List<DoneFile> convertAtQuality60(MainActivity activity) throws Exception {
        tap(activity, R.id.percentage_text);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txt_input)).setText("60");
        tap(activity, R.id.okay_button);
        tap(activity, R.id.done_Img);
        MultipleViewModel model = model(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both counts must agree, so the list on screen is the one just converted and not an empty
        // or earlier one.
        waitFor(() -> !model.fileListState.getValue().isEmpty() && list.getAdapter() != null
                && list.getAdapter().getItemCount() == model.fileListState.getValue().size());
        // The progress shown while converting is gone
        waitFor(() -> activity.findViewById(R.id.layout_progress).getVisibility() != android.view.View.VISIBLE);
        // The returned list is the live value at this moment; a later test compares it by
        // reference to spot a new conversion.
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
            // The expected bytes come from encoding the same source with the same codec at 60, so
            // equality holds only for a plain JPEG at quality 60 with no resize.
            Bitmap source = BitmapFactory.decodeFile(tasks.get(i).getSourceFile().getPath());
            ByteArrayOutputStream expected = new ByteArrayOutputStream();
            source.compress(Bitmap.CompressFormat.JPEG, 60, expected);
            assertArrayEquals(expected.toByteArray(), Files.readAllBytes(output.toPath()));
            // A holder is created and bound by hand for each position, so the check does not
            // depend on which rows the layout has laid out.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            android.view.View item = holder.itemView;
            assertEquals("jpg", ((TextView) item.findViewById(R.id.extension_type)).getText().toString());
            // The size shown is the byte length as a plain number, for example "1234" for a
            // 1234-byte file.
            assertEquals(String.valueOf(output.length()), ((TextView) item.findViewById(R.id.pathSize)).getText().toString());
        }
    }

    // Four images of different sizes resized to 50 % come out at half their sizes.
    @Test
    public void resizedToHalfTheirSizes() throws Exception {
        // The halves divide evenly under integer division: 640x480 gives 320x240, 200x100 gives
        // 100x50, 60x80 gives 30x40, and 50x50 gives 25x25.
        int[][] sizes = {{640, 480}, {200, 100}, {60, 80}, {50, 50}};
        MainActivity activity = openBatch(sizes);
        tap(activity, R.id.tag_resize);
        tap(activity, R.id.radio_custom);
        tap(activity, R.id.radio_percentage);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.percentage_edit_text)).setText("50");
        tap(activity, R.id.okay_button);
        List<DoneFile> done = convertAtQuality60(activity);
        for (int i = 0; i < 4; i++) {
            Bitmap output = BitmapFactory.decodeFile(done.get(i).getPath());
            // Comparing "WxH" strings makes a failure show both dimensions at once.
            assertEquals(sizes[i][0] / 2 + "x" + sizes[i][1] / 2, output.getWidth() + "x" + output.getHeight());
        }
    }

    // The same as one PDF named "scan" gives one PDF with three pages.
    @Test
    public void onePdfOfThreePages() throws Exception {
        MainActivity activity = openBatch();
        BatchConvertTest.pdfNamed(activity, "scan");
        List<DoneFile> done = convertAtQuality60(activity);
        assertEquals(1, done.size());
        // Three pages means each picked image became one page of the single PDF.
        assertEquals(3, new PdfReader(done.get(0).getPath()).getNumberOfPages());
    }

    // One PDF per image, locked with the chosen password: three PDFs of one page each.
    @Test
    public void onePdfPerImageWithPassword() throws Exception {
        MainActivity activity = openBatch();
        BatchConvertTest.pdfNamed(activity, "scan");
        // One file per image is chosen after the name is set, and the password dialog then
        // receives "pw".
        tap(activity, R.id.radio_multiple_pdf);
        tap(activity, R.id.tag_pdf_pass);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pdf_pass_edit_text)).setText("pw");
        tap(activity, R.id.okay_button);
        List<DoneFile> done = convertAtQuality60(activity);
        assertEquals(3, done.size());
        for (DoneFile pdf : done) {
            // Opening without the password must fail and opening with its bytes must succeed, so
            // each PDF is locked with that password.
            assertThrows(BadPasswordException.class, () -> new PdfReader(pdf.getPath()));
            assertEquals(1, new PdfReader(pdf.getPath(), "pw".getBytes()).getNumberOfPages());
        }
    }

    // Save all puts the three outputs into MediaStore.
    @Test
    public void saveAllPutsThreeEntriesInMediaStore() throws Exception {
        MainActivity activity = openBatch();
        convertAtQuality60(activity);
        // The device's three images are rows 1 to 3
        tap(activity, R.id.save);
        waitFor(() -> activity.getString(R.string.saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // Three device rows plus three saved outputs make six; row 4 is the first output, stored
        // as image/jpeg.
        assertEquals(6, TestDevice.Media.rows.size());
        assertEquals("image/jpeg", TestDevice.Media.rows.get(4L).getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    // Convert again, then Done with the same options: the new outputs are on disk and Save all
    // writes them.
    @Test
    public void convertAgainListsOutputsThatExist() throws Exception {
        MainActivity activity = openBatch();
        List<DoneFile> first = convertAtQuality60(activity);
        // Convert again, followed by Done, runs a second conversion with the options kept from the
        // first.
        tap(activity, R.id.submit);
        tap(activity, R.id.done_Img);
        MultipleViewModel model = model(activity);
        // A different list reference and a finished conversion state mark the second run as done;
        // the reference check keeps the first list from matching.
        waitFor(() -> model.fileListState.getValue() != first && !model.conversionState.getValue());
        List<DoneFile> done = model.fileListState.getValue();
        assertEquals(3, done.size());
        for (DoneFile output : done) {
            // Each listed size equals its file's length on disk, so the list describes the files
            // that the new run wrote.
            assertEquals(String.valueOf(new File(output.getPath()).length()), output.getSize());
            assertTrue(new File(output.getPath()).length() > 0);
        }
        tap(activity, R.id.save);
        waitFor(() -> activity.getString(R.string.saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // Still six rows: only the three new outputs are saved beside the three device images.
        assertEquals(6, TestDevice.Media.rows.size());
    }

    /**
     * Holds every intent drained so far. getNextStartedActivity removes what it returns, so
     * without this list a second lookup in the same test would miss intents already read. JUnit
     * creates a new instance for each test, so the list starts empty every time.
     */
    final List<Intent> started = new ArrayList<>();

    /** The activity started with this action, if any (the screen's own pickers start others). */
    Intent started(MainActivity activity, String action) {
        // Drains all newly started activities into the list before searching it.
        for (Intent next; (next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        for (Intent intent : started) {
            // The first match in start order is returned, so an earlier VIEW wins over any later
            // one.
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
        // The chooser may start after the tap returns, hence the wait; its inner intent is the
        // actual share.
        waitFor(() -> started(activity, Intent.ACTION_CHOOSER) != null);
        Intent send = started(activity, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Three streams mean all outputs go in one SEND_MULTIPLE rather than one share each.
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
        // The viewer gets the output's stored content URI, not a file path.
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
        // The deleted toast is checked after every output file has been confirmed gone from disk.
        assertEquals(activity.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.multipleFragment, destination(activity));
    }

    // The rate entry opens the app's store page, the premium entry the purchase screen, and exit
    // leaves for home.
    @Test
    public void rateThenPremiumThenExit() throws Exception {
        MainActivity activity = openBatch();
        convertAtQuality60(activity);
        tap(activity, R.id.tools_rate_us_layout);
        // The store page is reached through the market scheme with the app's package id.
        assertEquals("market://details?id=com.dravodex.imgconverter", started(activity, Intent.ACTION_VIEW).getData().toString());
        tap(activity, R.id.tools_premium_layout);
        assertEquals(R.id.premiumFragment, destination(activity));
        // Up from premium returns to the result screen, where exit is tapped.
        BatchConvertTest.controller(activity).navigateUp();
        idle();
        tap(activity, R.id.action_exit);
        assertEquals(R.id.homeFragment, destination(activity));
    }

    // Export writes the three outputs into the folder picked in the system's folder picker.
    @Test
    public void exportWritesIntoThePickedFolder() throws Exception {
        // The folder provider is registered before the batch is opened, under the same "folders"
        // authority that the tree URI below names.
        Robolectric.setupContentProvider(TestDevice.Folder.class, "folders");
        MainActivity activity = openBatch();
        List<DoneFile> done = convertAtQuality60(activity);
        tap(activity, R.id.export);
        // The OK of the dialog that export opens comes before the system folder picker is started.
        tap(activity, R.id.btn_okay);
        Intent asked = TestDevice.startedForResult(activity, Intent.ACTION_OPEN_DOCUMENT_TREE);
        // This is a tree URI for "primary:Exports" under the fake provider's authority, so the
        // export's writes reach TestDevice.Folder.
        Uri tree = DocumentsContract.buildTreeDocumentUri("folders", "primary:Exports");
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(tree));
        waitFor(() -> activity.getString(R.string.export_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, TestDevice.Folder.written.size());
        for (int i = 0; i < 3; i++) {
            // The written files come in the same order as the outputs and hold the same bytes.
            assertArrayEquals(Files.readAllBytes(new File(done.get(i).getPath()).toPath()),
                    Files.readAllBytes(TestDevice.Folder.written.get(i).toPath()));
        }
    }
}
