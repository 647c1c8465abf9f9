package com.dravodex.imgconverter.ui.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.StartApp;
import com.dravodex.imgconverter.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConvertViewModel;

/** Job 4: one image from the home screen through the picker's files source, converted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleConvertTest {
    static MainActivity current;

    // A test's conversions are over before the next test's app starts (StartApp gives it its own
    // Glide, which a conversion still running would take back).
    @org.junit.After
    public void waitForConversions() throws Exception {
        finish();
    }

    static void finish() throws Exception {
        if (current != null && viewModel(current).job != null) {
            settle(() -> viewModel(current).job.isCompleted());
        }
        current = null;
    }

    /** What StartApp.launch does first, for tests that start their app otherwise. */
    public static void resetProcessState() {
        StartApp.forgetEarlierApps();
    }

    /** Lets the main looper and the background conversions run until the condition holds. */
    public static void settle(BooleanSupplier until) throws Exception {
        for (int i = 0; i < 300 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("settled", until.getAsBoolean());
    }

    public static int destination(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** Home -> single convert -> files, answered with a made 1200x800 JPEG (noise, so sizes tell). */
    public static MainActivity openSingle() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.single_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivityForResult() != null) { }
        activity.findViewById(R.id.files_picker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(madeJpeg(activity, 1200, 800)));
        settle(() -> destination(activity) == R.id.singleFragment);
        current = activity;
        ConvertViewModel viewModel = viewModel(activity);
        settle(() -> !viewModel.getPdfTaskFile().getPath().isEmpty());
        return activity;
    }

    /** A made JPEG of noise (so sizes tell), with a camera make in its EXIF, in the app's cache. */
    static Uri madeJpeg(Activity activity, int width, int height) throws Exception {
        int[] pixels = new int[width * height];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        File jpeg = new File(activity.getCacheDir(), "photo" + width + ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(jpeg);
        exif.setAttribute(androidx.exifinterface.media.ExifInterface.TAG_MAKE, "MadeCam");
        exif.saveAttributes();
        return Uri.fromFile(jpeg);
    }

    public static ConvertViewModel viewModel(Activity activity) {
        return new ViewModelProvider((MainActivity) activity).get(ConvertViewModel.class);
    }

    /** The view of the dialog now shown over the screen. */
    public static View dialog(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no dialog");
    }

    static void tap(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Done, then the result screen; returns the output file. */
    static File done(MainActivity activity, String extension) throws Exception {
        ConvertViewModel viewModel = viewModel(activity);
        java.util.function.Supplier<String> output = () -> extension.equals("pdf") ? viewModel.getPdfFileProperty().getValue().getPath() : viewModel.getPdfTaskFile().getPath();
        String before = output.get();
        tap(activity, activity.findViewById(R.id.done_Img));
        settle(() -> destination(activity) == R.id.singleDoneFragment && viewModel.job.isCompleted() && !output.get().equals(before));
        File file = new File(output.get());
        assertTrue(file.getPath(), file.getName().endsWith("." + extension) && file.length() > 0);
        return file;
    }

    // PNG (with its transparency box) at a custom 50 % resize: a 600x400 PNG; an empty resize value
    // is refused with value_warning first.
    @Test
    public void pngAtHalfSize() throws Exception {
        MainActivity activity = openSingle();
        tap(activity, activity.findViewById(R.id.radio_png));
        tap(activity, activity.findViewById(R.id.png_checkbox));
        tap(activity, activity.findViewById(R.id.tag_resize));
        View resize = dialog(activity);
        tap(activity, resize.findViewById(R.id.radio_custom));
        tap(activity, resize.findViewById(R.id.radio_percentage));
        ((EditText) resize.findViewById(R.id.percentage_edit_text)).setText("");
        tap(activity, resize.findViewById(R.id.okay_button));
        assertEquals(activity.getString(R.string.value_warning), ShadowToast.getTextOfLatestToast());
        ((EditText) resize.findViewById(R.id.percentage_edit_text)).setText("50");
        tap(activity, resize.findViewById(R.id.okay_button));

        File output = done(activity, "png");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output.getPath(), bounds);
        assertEquals("image/png", bounds.outMimeType);
        assertEquals(600, bounds.outWidth);
        assertEquals(400, bounds.outHeight);
    }

    private static long webpAt(MainActivity activity, String quality) throws Exception {
        tap(activity, activity.findViewById(R.id.percentage_text));
        View percentage = dialog(activity);
        ((EditText) percentage.findViewById(R.id.txt_input)).setText(quality);
        tap(activity, percentage.findViewById(R.id.okay_button));
        long length = done(activity, "webp").length();
        tap(activity, activity.findViewById(R.id.submit));
        settle(() -> destination(activity) == R.id.singleFragment);
        return length;
    }

    // WEBP through the percentage dialog: quality 50 gives a smaller file than 90.
    @Test
    public void webpQualityFromPercentageDialog() throws Exception {
        MainActivity activity = openSingle();
        tap(activity, activity.findViewById(R.id.radio_webp));
        long low = webpAt(activity, "50");
        long high = webpAt(activity, "90");
        assertTrue(low + " < " + high, low < high);
    }

    // PDF with a password from the password dialog: the PDF opens only with it.
    @Test
    public void pdfWithPassword() throws Exception {
        MainActivity activity = openSingle();
        tap(activity, activity.findViewById(R.id.radio_pdf));
        tap(activity, activity.findViewById(R.id.tag_pdf_pass));
        View password = dialog(activity);
        ((EditText) password.findViewById(R.id.pdf_pass_edit_text)).setText("secret");
        tap(activity, password.findViewById(R.id.okay_button));
        File pdf = done(activity, "pdf");
        try {
            new com.lowagie.text.pdf.PdfReader(pdf.getPath()).close();
            fail("opened without the password");
        } catch (com.lowagie.text.exceptions.BadPasswordException expected) {
        }
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(pdf.getPath(), "secret".getBytes());
        assertEquals(1, reader.getNumberOfPages());
        reader.close();
    }

    // Compress to a file size through its dialog: a size out of range is refused with
    // use_valid_size; 200 KB gives a JPEG of at most 200 KB.
    @Test
    public void fileSizeDialog() throws Exception {
        MainActivity activity = openSingle();
        tap(activity, activity.findViewById(R.id.file_size_radio));
        tap(activity, activity.findViewById(R.id.file_size_text));
        View size = dialog(activity);
        ((EditText) size.findViewById(R.id.txt_input_size)).setText("9");
        tap(activity, size.findViewById(R.id.okay_button));
        assertEquals(activity.getString(R.string.use_valid_size), ShadowToast.getTextOfLatestToast());
        ((EditText) size.findViewById(R.id.txt_input_size)).setText("200");
        tap(activity, size.findViewById(R.id.okay_button));
        long length = done(activity, "jpeg").length();
        assertTrue(length + " bytes", length <= 200 * 1024);
    }

    // Change photo: the image picked in its picker becomes the source.
    @Test
    public void changePhoto() throws Exception {
        MainActivity activity = openSingle();
        tap(activity, activity.findViewById(R.id.change_photo_action));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(madeJpeg(activity, 640, 320)));
        settle(() -> viewModel(activity).getSourceTaskFile().getResolution().getWidth() == 640);
        settle(() -> StartApp.visibleText(activity.getWindow().getDecorView()).contains("640X320 px"));
    }

    // Crop: the crop screen is started on the source; the cropped image it hands back becomes the
    // new source.
    @Test
    public void cropBecomesSource() throws Exception {
        MainActivity activity = openSingle();
        String source = viewModel(activity).getSourceTaskFile().getPath();
        tap(activity, activity.findViewById(R.id.crop_action));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.dravodex.imgconverter.cropper.CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        Uri asked = request.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        assertEquals(source, asked.getPath());
        Uri cropped = madeJpeg(activity, 300, 300);
        Intent result = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new com.canhub.cropper.CropImage.ActivityResult(
                asked, cropped, null, new float[0], null, 0, null, 1));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        settle(() -> viewModel(activity).getSourceTaskFile().getResolution().getWidth() == 300);
    }

    // The file name field sets the output's name; its clear button empties both.
    @Test
    public void fileNameAndClear() throws Exception {
        MainActivity activity = openSingle();
        EditText name = activity.findViewById(R.id.file_name_edit_text);
        name.setText("trip");
        assertEquals("trip", viewModel(activity).getFileName());
        tap(activity, activity.findViewById(R.id.clear_file_name_img));
        settle(() -> name.getText().length() == 0);
        assertEquals("", viewModel(activity).getFileName());
    }

    // Custom pixels fitting the width: a 480 px wide output with the source's ratio.
    @Test
    public void pixelsFitWidth() throws Exception {
        MainActivity activity = openSingle();
        tap(activity, activity.findViewById(R.id.tag_resize));
        View resize = dialog(activity);
        tap(activity, resize.findViewById(R.id.radio_custom));
        tap(activity, resize.findViewById(R.id.radio_pixels));
        tap(activity, resize.findViewById(R.id.fit_to_width));
        ((EditText) resize.findViewById(R.id.adjust_width_edit)).setText("480");
        tap(activity, resize.findViewById(R.id.okay_button));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(done(activity, "jpeg").getPath(), bounds);
        assertEquals(480 + "x" + 320, bounds.outWidth + "x" + bounds.outHeight);
    }
}
