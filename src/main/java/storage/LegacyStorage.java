package storage;

import android.net.Uri;

import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.result.ScopedList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ConversionSettings;
import unnamed.FileUtils;
import unnamed.FileUtils2;
import unnamed.MediaSaver;

/**
 * The app's saved files below Android 11: plain files in the app's folder of the public Pictures
 * (images) and Documents (PDFs) folders, where MediaSaver copies them there.
 */
public final class LegacyStorage {

    /**
     * The files of the app's Pictures folder (pdf false) or Documents folder (pdf true) whose
     * extension is [extension], or, when it is null, every image (or PDF); newest first.
     */
    public final List<ScopedList> listFiles(boolean pdf, String extension) {
        File folder = new File(pdf ? FileUtils.DOCUMENTS_DIR : FileUtils.PICTURES_DIR, MediaSaver.FOLDER_NAME);
        List<String> allowed = pdf ? Arrays.asList("pdf") : Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
        File[] files = folder.listFiles();
        ArrayList<ScopedList> list = new ArrayList<>();
        if (files == null) {
            return list;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
            if (!file.isFile() || !allowed.contains(ext) || (extension != null && !extension.equals(ext))) {
                continue;
            }
            // An image's width and height are read from its header; a PDF has none.
            Resolution resolution = pdf ? FileUtils2.RESOLUTION_ZERO : ConversionSettings.resolutionFor(file.getPath());
            list.add(new ScopedList(name, resolution, FileUtils.formatFileSize(file.length()), Uri.fromFile(file), null));
        }
        return list;
    }

    /** Deletes the saved file behind [uri] (a file URI from listFiles). */
    public final boolean delete(Uri uri) {
        return new File(uri.getPath()).delete();
    }
}
