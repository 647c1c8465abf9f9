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
import androidx.room.AmbiguousColumnResolver;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.support.AutoClosingRoomOpenHelper;

import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.cropper.CropImageActivity;
import com.dravodex.imgconverter.cropper.CropImageView;
import com.dravodex.imgconverter.imagePicker.ui.imagepicker.ImagePickerActivity;
import com.dravodex.imgconverter.imagePicker.widget.ImagePickerToolbar;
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
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
/** A function whose behaviour is selected by {@code kind}, applied to {@code target}. */
public final class DispatchingFunction implements UnaryFunction {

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
            case 0:
                return obj == ((BaseCollection) instance) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                ValueHolder2 valueHolder = (ValueHolder2) instance;
                return AmbiguousColumnResolver.c(valueHolder, (List) obj);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d((Locale) instance, (DatabaseConnection) obj);
            case 3:
                return ((CoroutinesRoom.Companion) null).a((Callable) instance, (Continuation) obj);
            case 4:
                CropImageActivity cropActivity = (CropImageActivity) instance;
                Uri result = (Uri) obj;
                int canceledCode = CropImageActivity.CANCELED_RESULT_CODE;
                CropOptions cropOptions = cropActivity.cropOptions;
                boolean skipOutput = cropOptions.skipOutput;
                if (skipOutput) {
                    cropActivity.setCropResult(null, null, 1);
                } else {
                    CropImageView cropImageView = (CropImageView) cropActivity.binding.cropImageView;
                    Bitmap.CompressFormat compressFormat = cropOptions.compressFormat;
                    int quality = cropOptions.compressQuality;
                    int width = cropOptions.requestWidth;
                    int height = cropOptions.requestHeight;
                    int sizeMode = cropOptions.requestSizeMode;
                    if (cropImageView.onCropImageCompleteListener != null) {
                        cropImageView.cropAsync(width, height, sizeMode, result, compressFormat, quality);
                    } else {
                        ErrorHelper.fail("mOnCropImageCompleteListener is not set");
                    }
                }
                return null;
            case 5:
                InputBinding inputBinding = (InputBinding) instance;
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
                        Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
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
                            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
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
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImagePickerToolbar imagePickerToolbar = (ImagePickerToolbar) customDimensionBinding.toolbar;
                if (imagePickerActivity.config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                boolean hasSelection = !collection.isEmpty();
                View view = imagePickerToolbar.doneText;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doneText");
                    throw null;
                }
                view.setVisibility(hasSelection ? 0 : 8);
                return unit;
            case 12:
                MainActivity mainActivity = (MainActivity) instance;
                UpdateState updateState = (UpdateState) obj;
                int availability = updateState.availability;
                PendingIntent pendingIntent = updateState.pendingIntent;
                if (availability == 2 && pendingIntent != null) {
                    int defaultMode = MainActivity.DEFAULT_MODE;
                    if (!mainActivity.isDestroyed() && !mainActivity.isFinishing() && !mainActivity.isChangingConfigurations()) {
                        try {
                            if (mainActivity.pendingRequest != null) {
                                ActivityResultLauncher launcher = mainActivity.updateLauncher;
                                // Launch the update flow only once per state
                                if (launcher != null && !updateState.launched) {
                                    updateState.launched = true;
                                    IntentSender intentSender = pendingIntent.getIntentSender();
                                    launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0), null);
                                }
                            }
                        } catch (Exception e) {
                            FileUtils2.reportError(e);
                        }
                    }
                }
                return unit;
            case 13:
                return ((IndexedHandler) instance).handle((Integer) obj);
            case 14:
                PickerFragment pickerFragment = (PickerFragment) instance;
                ArrayList picked = (ArrayList) obj;
                picked.getClass();
                if (!picked.isEmpty()) {
                    if (picked.size() > 1) {
                        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(pickerFragment.getViewOwner()), null, null, new ImageSaveContinuation(23, null, pickerFragment, picked), 3, null);
                    } else {
                        MediaImage first = (MediaImage) CollectionsKt.getOrNull(picked, 0);
                        PickerFragment.launchPickedUri(pickerFragment, first != null ? first.uri : null);
                    }
                }
                return unit;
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
        }
    }
}
