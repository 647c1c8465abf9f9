/*
 * Static file helpers for copying, deleting, naming and sizing files, and for checking whether a
 * path holds a decodable image. copyFile, deleteFile and ensureDirectory catch I/O failures and
 * either pass them to FileUtils2.reportError or drop them, so callers must check the file system
 * to learn the outcome. isEmptyOrMissing is the shared guard that treats null, empty and
 * non-existent paths alike; copyFile, getFileSizeText and isImageFile all consult it first.
 * isImageFile tries getImageResolution before falling back to BitmapFactory, and the name helpers
 * join a prefix with time or random text.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.os.Environment;

import com.dravodex.imgconverter.helper.model.Resolution;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class FileUtils {
    /**
     * Public Pictures and Documents directories of external storage, looked up once when the class
     * is initialized.
     */
    public static final File PICTURES_DIR;
    public static final File DOCUMENTS_DIR;

    static {
        File fileFromExternalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        PICTURES_DIR = fileFromExternalDir;
        File fileFromExternalDir2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        DOCUMENTS_DIR = fileFromExternalDir2;
    }

    /**
     * Copies in two stages: first recreate the destination and use Kotlin's copyTo; if anything in
     * that stage throws, retry with plain streams. I/O failures end in FileUtils2.reportError
     * instead of propagating, so success is only visible by checking the destination.
     */
    public static final void copyFile(File sourceFile, File destinationFile) {
        try {
            try {
                if (destinationFile.exists()) {
                    destinationFile.delete();
                }
                destinationFile.createNewFile();
            } catch (Exception e) {
                // A failure to recreate the destination is reported but not fatal; copyTo still
                // gets its chance.
                FilesKt.deleteRecursively(destinationFile);
                FileUtils2.reportError(e);
            }
            // Overwrite must be true, because the empty file created just above already exists and
            // would otherwise block the copy; 8192 is the buffer size.
            FilesKt.copyTo(sourceFile, destinationFile, true, 8192);
            return;
        } catch (Exception ex) {
            // Falls back to copying through streams below.
        }
        String sourcePath = sourceFile.getAbsolutePath();
        String destPath = destinationFile.getAbsolutePath();
        // A missing source ends the fallback quietly, leaving the destination as the first stage
        // left it.
        if (isEmptyOrMissing(sourcePath)) {
            return;
        }
        try {
            deleteFile(destPath, false);
            try {
                // The last separator marks the parent directory; requiring an index above 0 skips
                // both a file directly under the root (/a.png gives 0) and a bare name with no
                // separator (-1).
                int lastIndexOfSeparator = StringsKt.lastIndexOf(destPath, File.separator, StringsKt.getLastIndex(destPath), false);
                if (lastIndexOfSeparator > 0) {
                    String parentPath = destPath.substring(0, lastIndexOfSeparator);
                    ensureDirectory(new File(parentPath));
                }
                File destFile = new File(destPath);
                if (!destFile.exists()) {
                    destFile.createNewFile();
                }
            } catch (IOException error) {
                // Preparation errors are only reported; if the path is unusable, opening the
                // output stream below raises its own IOException, which is also reported.
                FileUtils2.reportError(error);
            }
            FileInputStream inputStream = new FileInputStream(sourcePath);
            try {
                FileOutputStream outputStream = new FileOutputStream(destPath);
                try {
                    ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                } catch (Throwable throwable) {
                    // closeFinally closes the stream without letting a close failure replace the
                    // copy failure, which is then rethrown to the outer handlers.
                    CloseableKt.closeFinally(outputStream, throwable);
                    throw throwable;
                }
                outputStream.close();
            } catch (Throwable throwable) {
                CloseableKt.closeFinally(inputStream, throwable);
                throw throwable;
            }
            inputStream.close();
        } catch (IOException e) {
            FileUtils2.reportError(e);
        }
    }

    /**
     * Null or empty paths are ignored. A false result from delete is not retried;
     * deleteRecursively is tried only when delete throws, for example with a SecurityException,
     * and skipExternalDelete is false.
     */
    public static final void deleteFile(String filePath, boolean skipExternalDelete) {
        if (filePath != null && filePath.length() != 0) {
            File file = new File(filePath);
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception exception) {
                if (!skipExternalDelete) {
                    FilesKt.deleteRecursively(file);
                }
            }
        }
    }

    /**
     * Appends the current time, formatted in the default locale, to prefix and passes that
     * together with currentPage to NameFormatter.format.
     */
    public static final String generateFileName(int currentPage, String prefix) {
        String dateFormat = new SimpleDateFormat("", Locale.getDefault()).format(new Date());
        return NameFormatter.format(currentPage, prefix.concat(dateFormat));
    }

    /**
     * Bit 1 of flags replaces prefix with IMG_, and bit 2 replaces currentPage with 1. For
     * example, flags 3 always gives generateFileName(1, "IMG_"), while flags 0 passes both
     * arguments through.
     */
    public static String generateFileNameWithDefaults(String prefix, int currentPage, int flags) {
        int effectivePageCount = (flags & 2) != 0 ? 1 : currentPage;
        String effectivePrefix = (flags & 1) != 0 ? "IMG_" : prefix;
        return generateFileName(effectivePageCount, effectivePrefix);
    }

    /**
     * Returns a number without a unit: below 1024^2 bytes in units of 1024 with one decimal, below
     * 1024^3 in units of 1024^2, and below 1024^5 in units of 1024^3, both with two decimals. 1536
     * gives 1.5 and 5242880 gives 5.00, with the decimal separator following the default locale.
     * Sizes of 1024^5 or more, or a formatting failure, give 0.0.
     */
    public static final String formatFileSize(long sizeBytes) {
        try {
            NumberFormat format2 = new DecimalFormat("0.00");
            NumberFormat format1 = new DecimalFormat("0.0");
            if (((float) sizeBytes) < 1048576.0f) {
                return format1.format(sizeBytes / 1024.0f) + "";
            } else if (((float) sizeBytes) < 1.073741824E9f) {
                return format2.format(sizeBytes / 1048576.0f) + "";
            } else if (((float) sizeBytes) < 1.125899906842624E15f) {
                return format2.format(sizeBytes / 1.073741824E9f) + "";
            }
        } catch (Exception exception) {
        }
        return "0.0";
    }

    /**
     * Returns an empty string for a null, empty or missing path, or when reading the length fails.
     */
    public static final String getFileSizeText(String filePath) {
        if (isEmptyOrMissing(filePath)) {
            return "";
        }
        try {
            // requireNonNull cannot fail here, because isEmptyOrMissing already returned true for
            // null.
            String nonNullPath = Objects.requireNonNull(filePath);
            return formatFileSize(new File(nonNullPath).length());
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * Concatenates ten random integers, one from each inclusive range 1–10, 10–20, …, 90–100, with
     * no separators. Picks 3, 15, 27, 31, 44, 58, 60, 72, 89 and 100 give 31527314458607289100.
     * The result is 19 to 21 digits long, and because neighbouring ranges share endpoints,
     * adjacent picks can be equal.
     */
    public static final String buildResolutionRanges() {
        IntRange tenPercent = new IntRange(1, 10);
        Random disabledRange = Random.Default;
        String range1 = String.valueOf(RangesKt.random(tenPercent, disabledRange));
        String range2 = String.valueOf(RangesKt.random(new IntRange(10, 20), disabledRange));
        String range3 = String.valueOf(RangesKt.random(new IntRange(20, 30), disabledRange));
        String range4 = String.valueOf(RangesKt.random(new IntRange(30, 40), disabledRange));
        String range5 = String.valueOf(RangesKt.random(new IntRange(40, 50), disabledRange));
        String range6 = String.valueOf(RangesKt.random(new IntRange(50, 60), disabledRange));
        String range7 = String.valueOf(RangesKt.random(new IntRange(60, 70), disabledRange));
        String range8 = String.valueOf(RangesKt.random(new IntRange(70, 80), disabledRange));
        String range9 = String.valueOf(RangesKt.random(new IntRange(80, 90), disabledRange));
        String range10 = String.valueOf(RangesKt.random(new IntRange(90, 100), disabledRange));
        return "" + range1 + range2 + range3 + range4 + range5 + range6 + range7 + range8 + range9 + range10;
    }

    /**
     * Returns whatever ImageCallback stored in resultRef while decoding, or null if decoding
     * failed before it stored anything. ImageDecoder only exists on newer platforms, which is why
     * isImageFile checks Features.imageDecoderAvailable before calling this.
     */
    public static final Resolution getImageResolution(File imageFile) {
        Ref.ObjectRef resultRef = new Ref.ObjectRef();
        try {
            ImageDecoder.Source source = ImageDecoder.createSource(imageFile);
            ImageDecoder.decodeBitmap(source, new ImageCallback(resultRef));
        } catch (Exception exception) {
            // Returns whatever the callback stored before the failure.
        }
        return (Resolution) resultRef.element;
    }

    /**
     * Any exception counts as not an image.
     */
    public static final boolean isImageFile(String filePath) {
        try {
            if (!isEmptyOrMissing(filePath)) {
                BitmapFactory.Options options;
                if (Features.imageDecoderAvailable && FileUtils.getImageResolution(new File(filePath)) != null) {
                    return true;
                }
                // A bounds-only decode reads the header without allocating pixels.
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                // BitmapFactory leaves outWidth and outHeight at -1 when it cannot decode the
                // file, so both must differ from -1.
                if (options.outWidth != -1) {
                    if (options.outHeight != -1) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception exception) {
        }
        return false;
    }

    /**
     * Returns true for a null or empty path, for a path that does not exist, and when the
     * existence check itself throws.
     */
    public static final boolean isEmptyOrMissing(String filePath) {
        if (filePath != null && filePath.length() != 0) {
            boolean exists;
            try {
                exists = new File(filePath).exists();
            } catch (Exception exception) {
                return true;
            }
            return !exists;
        } else {
            return true;
        }
    }

    /**
     * Creates the directory and any missing parents; exceptions such as a SecurityException are
     * reported, not thrown.
     */
    public static final void ensureDirectory(File directory) {
        try {
            if (!directory.exists()) {
                directory.mkdirs();
            }
        } catch (Exception error) {
            FileUtils2.reportError(error);
        }
    }

    /**
     * A random name of length letters and digits: the fallback name of a picked image.
     */
    public static final String randomName(int length) {
        // Each of these 62 symbols is drawn uniformly by Random.Default. A length of 0 gives an
        // empty name, while a negative length makes the StringBuilder constructor throw.
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(Random.Default.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * The current time as yyyyMMdd_HHmmss_SSS, for the ids of picked images.
     */
    public static final String timeStamp() {
        // Locale.US keeps the digits Western whatever the device locale is; two calls within the
        // same millisecond give the same stamp.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
