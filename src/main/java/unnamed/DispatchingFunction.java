package unnamed;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
/* Kept from the first commit; out of the build: nothing in this program reaches it.
import androidx.room.AmbiguousColumnResolver;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.support.AutoClosingRoomOpenHelper;
*/

import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.dravodex.imgconverter.ui.pick.PickerFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
/** A function whose behaviour is selected by {@code kind}, applied to {@code target}. */
public final class DispatchingFunction implements Function1 {

    public final int kind;
    public final Object target;

    public DispatchingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object instance = this.target;
        switch (i) {
            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 0:
                return obj == ((BaseCollection) instance) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                ValueHolder2 valueHolder = (ValueHolder2) instance;
                return AmbiguousColumnResolver.c(valueHolder, (List) obj);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d((Locale) instance, (DatabaseConnection) obj);
            case 3:
                return ((CoroutinesRoom.Companion) null).a((Callable) instance, (CoroutineContinuation) obj);
            */
            case 4:
                CropImageActivity cropActivity = (CropImageActivity) instance;
                Uri result = (Uri) obj;
                int canceledCode = CropImageActivity.CANCELED_RESULT_CODE;
                CropImageOptions cropOptions = cropActivity.cropOptions;
                boolean skipOutput = cropOptions.noOutputImage;
                if (skipOutput) {
                    cropActivity.returnCropResult(null, null, 1);
                } else {
                    CropImageView cropImageView = (CropImageView) cropActivity.binding.cropImageView;
                    Bitmap.CompressFormat compressFormat = cropOptions.outputCompressFormat;
                    int quality = cropOptions.outputCompressQuality;
                    int width = cropOptions.outputRequestWidth;
                    int height = cropOptions.outputRequestHeight;
                    CropImageView.RequestSizeOptions sizeMode = cropOptions.outputRequestSizeOptions;
                    // Throws "mOnCropImageCompleteListener is not set" when no listener is set.
                    cropImageView.croppedImageAsync(compressFormat, quality, width, height, sizeMode, result);
                }
                return null;
            case 5:
                DialogFileSizeBinding inputBinding = (DialogFileSizeBinding) instance;
                int value = ((Integer) obj).intValue();
                ((AppCompatEditText) inputBinding.input).setText(String.valueOf(value));
                FileUtils2 fileUtils = FileUtils2.INSTANCE;
                AppCompatEditText editText = (AppCompatEditText) inputBinding.input;
                int textLength = FileUtils2.textLength(editText);
                try {
                    editText.setSelection(textLength);
                } catch (Exception ignored) {
                }
                return unit;
            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 6:
                SessionSerializer serializer = (SessionSerializer) instance;
                DataCorruptionException exception = (DataCorruptionException) obj;
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                return new SessionRecord(serializer.sessionGenerator.generateNewSession(null), null, null);
            case 7:
                FolderFragment folderFragment = (FolderFragment) instance;
                MediaLoadResult folderResult = (MediaLoadResult) obj;
                LoadStatus folderStatus = folderResult.status;
                ArrayList folderImages = folderResult.items;
                boolean foldersLoaded = folderStatus instanceof LoadedStatus;
                if (foldersLoaded && (!folderImages.isEmpty())) {
                    // Group the images by bucket, keeping the order of first appearance
                    LinkedHashMap foldersById = new LinkedHashMap();
                    for (Object item : folderImages) {
                        MediaImage image = (MediaImage) item;
                        long bucketId = image.bucketId;
                        String name = image.bucketName;
                        MediaFolder folder = (MediaFolder) foldersById.get(bucketId);
                        if (folder == null) {
                            folder = new MediaFolder();
                            folder.bucketId = bucketId;
                            folder.name = name;
                            folder.images = new ArrayList();
                            foldersById.put(bucketId, folder);
                        }
                        folder.images.add(image);
                    }
                    ArrayList folders = new ArrayList(foldersById.values());
                    FolderAdapter folderAdapter = folderFragment.folderAdapter;
                    if (folderAdapter == null) {
                        pw0.o("folderAdapter");
                        throw null;
                    }
                    ArrayList adapterFolders = folderAdapter.folders;
                    adapterFolders.clear();
                    adapterFolders.addAll(folders);
                    folderAdapter.refresh();
                    MenuHolder menuHolder = folderFragment.binding;
                    menuHolder.getClass();
                    ((RecyclerView) menuHolder.recyclerView).setVisibility(0);
                } else {
                    MenuHolder menuHolder2 = folderFragment.binding;
                    menuHolder2.getClass();
                    ((RecyclerView) menuHolder2.recyclerView).setVisibility(8);
                }
                MenuHolder menuHolder3 = folderFragment.binding;
                menuHolder3.getClass();
                ((TextView) menuHolder3.emptyView).setVisibility(foldersLoaded && folderImages.isEmpty() ? 0 : 8);
                MenuHolder menuHolder4 = folderFragment.binding;
                menuHolder4.getClass();
                ((ProgressBar) menuHolder4.progressBar).setVisibility(folderStatus instanceof LoadingStatus ? 0 : 8);
                return unit;
            case 8:
                CallbackOwner owner = (CallbackOwner) instance;
                CallbackArgument argument = (CallbackArgument) obj;
                argument.getClass();
                return new BoundCallback(1, owner, argument);
            case 9:
                VisitTracker tracker = (VisitTracker) instance;
                MutablePrefs prefs = (MutablePrefs) obj;
                PrefKey countKey = VisitTracker.COUNT_KEY;
                Map prefValues = prefs.map;
                long count = 0;
                // Keep only today's token in each set and count the sets that remain
                for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        PrefKey key = (PrefKey) entry.getKey();
                        Set visitTokens = (Set) entry.getValue();
                        String today = tracker.dayKey(System.currentTimeMillis());
                        if (!visitTokens.contains(today)) {
                            key.getClass();
                            prefs.checkMutable();
                            prefValues.remove(key);
                        } else {
                            Object[] elements = {today};
                            HashSet set = new HashSet(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            if (!set.add(element)) {
                                AppLog.failWithValue(element, "duplicate element: ");
                                return null;
                            }
                            prefs.put(key, Collections.unmodifiableSet(set));
                            count++;
                        }
                    }
                }
                if (count == 0) {
                    countKey.getClass();
                    prefs.checkMutable();
                    prefValues.remove(countKey);
                } else {
                    prefs.put(countKey, Long.valueOf(count));
                }
                return null;
            case 10:
                ImageListFragment imageFragment = (ImageListFragment) instance;
                MediaLoadResult imageResult = (MediaLoadResult) obj;
                LoadStatus imageStatus = imageResult.status;
                ArrayList images = imageResult.items;
                boolean imagesLoaded = imageStatus instanceof LoadedStatus;
                if (imagesLoaded) {
                    Long selectedBucketId = imageFragment.bucketId;
                    Collection visibleImages = images;
                    if (selectedBucketId != null) {
                        long bucketValue = selectedBucketId.longValue();
                        visibleImages = images;
                        if (bucketValue != 0) {
                            ArrayList filtered = new ArrayList();
                            Iterator it = images.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                if (((MediaImage) next).bucketId == selectedBucketId.longValue()) {
                                    filtered.add(next);
                                }
                            }
                            visibleImages = filtered;
                        }
                    }
                    if (!visibleImages.isEmpty()) {
                        ImageAdapter imageAdapter = imageFragment.imageAdapter;
                        if (imageAdapter == null) {
                            pw0.o("imageAdapter");
                            throw null;
                        }
                        ArrayList adapterImages = imageAdapter.images;
                        adapterImages.clear();
                        adapterImages.addAll(visibleImages);
                        imageAdapter.refresh();
                        MenuHolder menuHolder5 = imageFragment.binding;
                        menuHolder5.getClass();
                        ((RecyclerView) menuHolder5.recyclerView).setVisibility(0);
                    } else {
                        MenuHolder menuHolder6 = imageFragment.binding;
                        menuHolder6.getClass();
                        ((RecyclerView) menuHolder6.recyclerView).setVisibility(8);
                    }
                } else {
                    MenuHolder menuHolder7 = imageFragment.binding;
                    menuHolder7.getClass();
                    ((RecyclerView) menuHolder7.recyclerView).setVisibility(8);
                }
                MenuHolder menuHolder8 = imageFragment.binding;
                menuHolder8.getClass();
                ((TextView) menuHolder8.emptyView).setVisibility(imagesLoaded && images.isEmpty() ? 0 : 8);
                MenuHolder menuHolder9 = imageFragment.binding;
                menuHolder9.getClass();
                ((ProgressBar) menuHolder9.progressBar).setVisibility(imageStatus instanceof LoadingStatus ? 0 : 8);
                return unit;
            case 11:
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) instance;
                Collection collection = (ArrayList) obj;
                CustomDimensionBinding customDimensionBinding = imagePickerActivity.binding;
                if (customDimensionBinding == null) {
                    pw0.o("binding");
                    throw null;
                }
                ImagePickerToolbar imagePickerToolbar = (ImagePickerToolbar) customDimensionBinding.toolbar;
                if (imagePickerActivity.config == null) {
                    pw0.o("config");
                    throw null;
                }
                boolean hasSelection = !collection.isEmpty();
                View view = imagePickerToolbar.doneText;
                if (view == null) {
                    pw0.o("doneText");
                    throw null;
                }
                view.setVisibility(hasSelection ? 0 : 8);
                return unit;
            */
            case 12:
                MainActivity mainActivity = (MainActivity) instance;
                AppUpdateInfo updateState = (AppUpdateInfo) obj;
                int availability = updateState.updateAvailability();
                int defaultMode = MainActivity.DEFAULT_MODE;
                if (availability == 2 && updateState.isUpdateTypeAllowed(defaultMode)) {
                    if (!mainActivity.isDestroyed() && !mainActivity.isFinishing() && !mainActivity.isChangingConfigurations()) {
                        try {
                            if (mainActivity.pendingRequest != null) {
                                ActivityResultLauncher launcher = mainActivity.updateLauncher;
                                if (launcher != null) {
                                    mainActivity.pendingRequest.startUpdateFlowForResult(updateState, launcher, AppUpdateOptions.defaultOptions(defaultMode));
                                }
                            }
                        } catch (Exception e) {
                            FileUtils2.reportError(e);
                        }
                    }
                }
                return unit;
            default:
                PickerFragment pickerFragment = (PickerFragment) instance;
                ArrayList picked = (ArrayList) obj;
                picked.getClass();
                if (!picked.isEmpty()) {
                    if (picked.size() > 1) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pickerFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageSaveContinuation(23, null, pickerFragment, picked));
                    } else {
                        Uri first = (Uri) CollectionsKt.getOrNull(picked, 0);
                        PickerFragment.onUriPicked(pickerFragment, first);
                    }
                }
                return unit;
            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            case 15:
                GeneratedDescriptor descriptor = (GeneratedDescriptor) instance;
                int index = ((Integer) obj).intValue();
                return descriptor.elementNames[index] + ": " + descriptor.elementAt(index).getName();
            case 16:
                return RoomConnectionManager.a((RoomConnectionManager) instance, (DatabaseConnection) obj);
            case 17:
                return RoomRawQuery.b((UnaryFunction) instance, (SqlStatement) obj);
            case 18:
                return RoomSQLiteQuery.a((RoomSQLiteQuery) instance, (SqlStatement) obj);
            case 19:
                NoArgFunction function = (NoArgFunction) instance;
                return function.invoke();
            default:
                NamedDescriptor namedDescriptor = (NamedDescriptor) instance;
                int elementIndex = ((Integer) obj).intValue();
                return namedDescriptor.names[elementIndex] + ": " + namedDescriptor.elements[elementIndex].getName();
            */
        }
    }
}
