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

public final class FileUtils {
    public static final File PICTURES_DIR;
    public static final File DOCUMENTS_DIR;

    static {
        File fileFromExternalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        PICTURES_DIR = fileFromExternalDir;
        File fileFromExternalDir2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        DOCUMENTS_DIR = fileFromExternalDir2;
    }

    public static final void copyFile(File sourceFile, File destinationFile) {
        try {
            try {
                if (destinationFile.exists()) {
                    destinationFile.delete();
                }
                destinationFile.createNewFile();
            } catch (Exception e) {
                FileOps.delete(destinationFile);
                ErrorLogger.reportError(e);
            }
            FileOps.copy(sourceFile, destinationFile);
            return;
        } catch (Exception ex) {
            // Falls back to copying through streams below.
        }
        String sourcePath = sourceFile.getAbsolutePath();
        String destPath = destinationFile.getAbsolutePath();
        if (isEmptyOrMissing(sourcePath)) {
            return;
        }
        try {
            deleteFile(destPath, false);
            try {
                int lastIndexOfSeparator = StringUtils.lastIndexOf(6, destPath, File.separator);
                if (lastIndexOfSeparator > 0) {
                    String parentPath = destPath.substring(0, lastIndexOfSeparator);
                    ensureDirectory(new File(parentPath));
                }
                File destFile = new File(destPath);
                if (!destFile.exists()) {
                    destFile.createNewFile();
                }
            } catch (IOException error) {
                ErrorLogger.reportError(error);
            }
            FileInputStream inputStream = new FileInputStream(sourcePath);
            try {
                FileOutputStream outputStream = new FileOutputStream(destPath);
                try {
                    StreamUtils.copy(inputStream, outputStream);
                } catch (Throwable throwable) {
                    Throwables.closeSuppressed(outputStream, throwable);
                    throw throwable;
                }
                outputStream.close();
            } catch (Throwable throwable) {
                Throwables.closeSuppressed(inputStream, throwable);
                throw throwable;
            }
            inputStream.close();
        } catch (IOException e) {
            ErrorLogger.reportError(e);
        }
    }

    public static final void deleteFile(String filePath, boolean skipExternalDelete) {
        if (filePath != null && filePath.length() != 0) {
            File file = new File(filePath);
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception exception) {
                if (!skipExternalDelete) {
                    FileOps.delete(file);
                }
            }
        }
    }

    public static final String generateFileName(int currentPage, String prefix) {
        String dateFormat = new SimpleDateFormat("", Locale.getDefault()).format(new Date());
        return NameFormatter.format(currentPage, prefix.concat(dateFormat));
    }

    public static String generateFileNameWithDefaults(String prefix, int currentPage, int flags) {
        int effectivePageCount = (flags & 2) != 0 ? 1 : currentPage;
        String effectivePrefix = (flags & 1) != 0 ? "IMG_" : prefix;
        return generateFileName(effectivePageCount, effectivePrefix);
    }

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

    public static final String getFileSizeText(String filePath) {
        if (isEmptyOrMissing(filePath)) {
            return "";
        }
        try {
            String nonNullPath = Objects.requireNonNull(filePath);
            return formatFileSize(new File(nonNullPath).length());
        } catch (Exception exception) {
            return "";
        }
    }

    public static final String buildResolutionRanges() {
        hw0 tenPercent = new hw0(1, 10, 1);
        Marker disabledRange = Markers.DEFAULT;
        String range1 = RangeFormatter.format(tenPercent);
        String range2 = RangeFormatter.format(new hw0(10, 20, 1));
        String range3 = RangeFormatter.format(new hw0(20, 30, 1));
        String range4 = RangeFormatter.format(new hw0(30, 40, 1));
        String range5 = RangeFormatter.format(new hw0(40, 50, 1));
        String range6 = RangeFormatter.format(new hw0(50, 60, 1));
        String range7 = RangeFormatter.format(new hw0(60, 70, 1));
        String range8 = RangeFormatter.format(new hw0(70, 80, 1));
        String range9 = RangeFormatter.format(new hw0(80, 90, 1));
        String range10 = RangeFormatter.format(new hw0(90, 100, 1));
        return "" + range1 + range2 + range3 + range4 + range5 + range6 + range7 + range8 + range9 + range10;
    }

    public static final Resolution getImageResolution(File imageFile) {
        hs1 resultRef = new hs1();
        try {
            ImageDecoder.Source source = ImageDecoderHelper.createSource(imageFile);
            ImageDecoderHelper.decode(source, new ImageCallback(resultRef));
        } catch (Exception exception) {
            // Returns whatever the callback stored before the failure.
        }
        return (Resolution) resultRef.p;
    }

    public static final boolean isImageFile(String filePath) {
        try {
            if (!isEmptyOrMissing(filePath)) {
                BitmapFactory.Options options;
                if (Features.imageDecoderAvailable && FileUtils.getImageResolution(new File(filePath)) != null) {
                    return true;
                }
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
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

    public static final void ensureDirectory(File directory) {
        try {
            if (!directory.exists()) {
                directory.mkdirs();
            }
        } catch (Exception error) {
            ErrorLogger.reportError(error);
        }
    }
}
