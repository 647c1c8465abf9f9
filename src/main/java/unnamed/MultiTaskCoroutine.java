/*
 * Runs one of several small background jobs as a Kotlin suspend lambda, picked by taskIndex. The
 * jobs load saved settings into a state flow, read or clear single preference values, query
 * MediaStore images, collect URIs, relaunch the duplicate-flag load, or reset a convert view
 * model. Callers construct an instance with an index and a matching input; invoke calls create to
 * get a fresh instance bound to the given continuation and then runs invokeSuspend on it. Each
 * case casts taskInput to its own type, so the index and the input must agree. None of the
 * branches suspend, so each one finishes within a single invokeSuspend call.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.Settings;
import com.dravodex.imgconverter.helper.model.multiple.TaskFile;
import com.dravodex.imgconverter.helper.model.result.ScopedList;
import com.dravodex.imgconverter.ui.dialog.PreventDuplicateDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
public final class MultiTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the job in create, invoke and invokeSuspend; create keeps the index unless it is
    * unlisted, in which case it becomes 13.
    */
   public final int taskIndex;
   /**
    * The job's input, cast per index to a preference holder, ClipData, list, dialog, writer or
    * view model.
    */
   public final Object taskInput;

   public MultiTaskCoroutine(Object task, Continuation completion, int index) {
      super(2, completion);
      this.taskIndex = index;
      this.taskInput = task;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      int index = this.taskIndex;
      Object task = this.taskInput;

      switch (index) {
         case 0:
            return new MultiTaskCoroutine((SettingsStore) task, completion, 0);
         case 2:
            return new MultiTaskCoroutine((SavedStorageManager) task, completion, 2);
         case 3:
            return new MultiTaskCoroutine((FastDatabase) task, completion, 3);
         case 4:
            return new MultiTaskCoroutine((GalleryLoader) task, completion, 4);
         case 5:
            return new MultiTaskCoroutine((ClipData) task, completion, 5);
         case 6:
            return new MultiTaskCoroutine((ArrayList) task, completion, 6);
         case 7:
            return new MultiTaskCoroutine((MultipleViewModel) task, completion, 7);
         case 8:
            return new MultiTaskCoroutine((PremiumDB) task, completion, 8);
         case 9:
            return new MultiTaskCoroutine((DuplicateRepository) task, completion, 9);
         case 10:
            return new MultiTaskCoroutine((PreventDuplicateDialog) task, completion, 10);
         case 11:
            return new MultiTaskCoroutine((ContentWriter) task, completion, 11);
         default:
            return new MultiTaskCoroutine((ConvertViewModel) task, completion, 13);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int index = this.taskIndex;

      switch (index) {
         case 0: {
            MultiTaskCoroutine coroutine = (MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
            Unit result = Unit.INSTANCE;
            coroutine.invokeSuspend(result);
            return result;
         }
         case 2: {
            MultiTaskCoroutine coroutine = (MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
            Unit result = Unit.INSTANCE;
            coroutine.invokeSuspend(result);
            return result;
         }
         case 3:
            return ((MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 4:
            return ((MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 5:
            return ((MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 6:
            return ((MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 7: {
            MultiTaskCoroutine coroutine = (MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
            Unit result = Unit.INSTANCE;
            coroutine.invokeSuspend(result);
            return result;
         }
         case 8: {
            MultiTaskCoroutine coroutine = (MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
            Unit result = Unit.INSTANCE;
            coroutine.invokeSuspend(result);
            return result;
         }
         case 9: {
            MultiTaskCoroutine coroutine = (MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
            Unit result = Unit.INSTANCE;
            coroutine.invokeSuspend(result);
            return result;
         }
         case 10: {
            MultiTaskCoroutine coroutine = (MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
            Unit result = Unit.INSTANCE;
            coroutine.invokeSuspend(result);
            return result;
         }
         case 11:
            return ((MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         default: {
            MultiTaskCoroutine coroutine = (MultiTaskCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
            Unit result = Unit.INSTANCE;
            coroutine.invokeSuspend(result);
            return result;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int task = this.taskIndex;
      Object thisTask = this.taskInput;

      switch (task) {
         // Reads every setting from preferences, parses the string-coded states into objects,
         // builds one Settings and publishes it.
         case 0: {
            ResultKt.throwOnFailure(result);
            SettingsStore thisHint = (SettingsStore) thisTask;
            // Mode 0 opens the private "configuration" file, and each missing key falls back to
            // the default given beside it.
            SharedPreferences settingsPrefs = thisHint.context.getSharedPreferences("configuration", 0);
            PercentageCompress percentageCompress = PercentageCompress.INSTANCE;
            // The default is built from PercentageCompress's string form and is then matched
            // against the fixed strings in the compress check below.
            String compressValue = settingsPrefs.getString("key_compress", "OnCompress(compressState=" + percentageCompress + ")");
            int compressPercentageValue = settingsPrefs.getInt("key_percentage", 50);
            int compressFileSizeValue = settingsPrefs.getInt("key_fileSize", 500);
            int resizeValue = settingsPrefs.getInt("key_resize", 50);
            String resizeState = settingsPrefs.getString("key_resize_state", "Auto");
            String parsedPixelsState = settingsPrefs.getString("key_pixels_state", "Fit_To_Both");
            int resolutionWidth = settingsPrefs.getInt("key_resolution_width", 1024);
            int resolutionHeight = settingsPrefs.getInt("key_resolution_height", 1024);
            // The convert, resize, pixel, pdf and name values are read as raw strings and parsed
            // further down.
            String convertMode = settingsPrefs.getString("key_convert", "JPG");
            boolean pngValue = settingsPrefs.getBoolean("key_png", false);
            String pdfMode = settingsPrefs.getString("key_pdf_type", "SinglePdfType");
            String pdfPassword = settingsPrefs.getString("key_password", "");
            // A null string becomes an empty one so Settings always gets a non-null password; the
            // name prefix below is handled the same way.
            if (pdfPassword == null) {
               pdfPassword = "";
            }

            String fileNameState = settingsPrefs.getString("key_name_type", "AutoGenerated");
            String fileNamePrefix = settingsPrefs.getString("key_file_name", "");
            if (fileNamePrefix == null) {
               fileNamePrefix = "";
            }

            // When their keys are missing, keep EXIF defaults to off and preserve defaults to on.
            boolean keepExifValue = settingsPrefs.getBoolean("key_exif", false);
            boolean preserveValue = settingsPrefs.getBoolean("key_preserve", true);
            Settings defaultSettings = DefaultSettingsHolder.DEFAULT;
            CompressState parsedCompressState_1;
            // Only the two exact OnCompress strings turn compression on; any other value, null
            // included, gives NoCompress.
            if (Intrinsics.areEqual(compressValue, "OnCompress(compressState=PercentageCompress)")) {
               parsedCompressState_1 = new OnCompress(percentageCompress);
            } else if (Intrinsics.areEqual(compressValue, "OnCompress(compressState=FileSizeCompress)")) {
               parsedCompressState_1 = new OnCompress(FileSizeCompress.INSTANCE);
            } else {
               parsedCompressState_1 = NoCompress.INSTANCE;
            }

            // Each string switch below compares hashes first and then confirms with equals. A
            // value with no confirmed match keeps the default set just before its switch, so here
            // "Auto", null or an unknown string all mean AutoResize.
            ResizerState parsedResizeState = AutoResize.INSTANCE;
            if (resizeState != null) {
               ResizerState parsedResizeState_1;
               switch (resizeState.hashCode()) {
                  case -1046204581:
                     if (!resizeState.equals("Custom(customState=Percentage)")) {
                        break;
                     }

                     parsedResizeState_1 = new CustomResize(PercentageType.INSTANCE);
                     parsedResizeState = parsedResizeState_1;
                     break;
                  case -41268312:
                     if (!resizeState.equals("Custom(customState=Pixels)")) {
                        break;
                     }

                     parsedResizeState_1 = new CustomResize(PixelType.INSTANCE);
                     parsedResizeState = parsedResizeState_1;
                     break;
                  case 2052559:
                     // This equals call changes nothing, because AutoResize is already the
                     // default.
                     resizeState.equals("Auto");
                     break;
                  case 1443687921:
                     if (resizeState.equals("Original")) {
                        parsedResizeState = OriginalResize.INSTANCE;
                     }
               }
            }

            // A missing value, an unknown one and "Fit_To_Both" all give FitToBoth.
            DimensionListener parsedPixelsState_1 = FitToBoth.INSTANCE;
            if (parsedPixelsState != null) {
               DimensionListener parsedPixelsState_2;
               switch (parsedPixelsState.hashCode()) {
                  case -1881471088:
                     if (!parsedPixelsState.equals("Fit_To_Width")) {
                        break;
                     }

                     parsedPixelsState_2 = FitToWidth.INSTANCE;
                     parsedPixelsState_1 = parsedPixelsState_2;
                     break;
                  case -1031143305:
                     parsedPixelsState.equals("Fit_To_Both");
                     break;
                  case 1370943645:
                     if (parsedPixelsState.equals("Fit_To_Height")) {
                        parsedPixelsState_2 = FitToHeight.INSTANCE;
                        parsedPixelsState_1 = parsedPixelsState_2;
                     }
               }
            }

            Resolution parsedResolution = new Resolution(resolutionWidth, resolutionHeight);
            // The labels are lower-case and matching is case-sensitive, so the stored default
            // "JPG" matches none of them and, like "jpg" or any unknown value, yields
            // ImageFormat.JPG.
            ImageFormat parsedConvertState = ImageFormat.JPG;
            if (convertMode != null) {
               switch (convertMode.hashCode()) {
                  case 97669:
                     if (!convertMode.equals("bmp")) {
                        break;
                     }

                     parsedConvertState = ImageFormat.BMP;
                     break;
                  case 102340:
                     if (!convertMode.equals("gif")) {
                        break;
                     }

                     parsedConvertState = ImageFormat.GIF;
                     break;
                  case 105441:
                     convertMode.equals("jpg");
                     break;
                  case 110834:
                     if (!convertMode.equals("pdf")) {
                        break;
                     }

                     parsedConvertState = ImageFormat.PDF;
                     break;
                  case 111145:
                     if (!convertMode.equals("png")) {
                        break;
                     }

                     parsedConvertState = ImageFormat.PNG;
                     break;
                  case 3268712:
                     if (!convertMode.equals("jpeg")) {
                        break;
                     }

                     parsedConvertState = ImageFormat.JPEG;
                     break;
                  case 3645340:
                     if (!convertMode.equals("webp")) {
                        break;
                     }

                     parsedConvertState = ImageFormat.WEBP;
               }
            }

            // Only the exact string "SinglePdfType" gives the single type; anything else, null
            // included, gives MultiplePdfType.
            PdfTypeState parsedPdfState = MultiplePdfType.INSTANCE;
            if (Intrinsics.areEqual(pdfMode, "SinglePdfType")) {
               parsedPdfState = SinglePdfType.INSTANCE;
            }

            NameState parsedNameState = OriginalName.INSTANCE;
            if (fileNameState != null) {
               switch (fileNameState.hashCode()) {
                  case -8716160:
                     if (!fileNameState.equals("AutoGenerated")) {
                        break;
                     }

                     parsedNameState = AutoGeneratedName.INSTANCE;
                     break;
                  case 1443687921:
                     fileNameState.equals("Original");
                     break;
                  case 2029746065:
                     if (fileNameState.equals("Custom")) {
                        parsedNameState = CustomName.INSTANCE;
                     }
               }
            }

            // Arguments go by position: the three ints after the compress state are percentage,
            // file size and resize, so their order matters.
            Settings newSettings = new Settings(parsedCompressState_1, compressPercentageValue, compressFileSizeValue, resizeValue, parsedResizeState, parsedPixelsState_1, parsedResolution, parsedConvertState, pngValue, parsedPdfState, pdfPassword, parsedNameState, fileNamePrefix, keepExifValue, preserveValue);
            MutableStateFlow thisSettings = thisHint.state;

            Object oldSettings;
            // Retries compareAndSet until it succeeds, so newSettings replaces the current value
            // even if another writer changed it between the read and the swap; the old value
            // itself is never used.
            do {
               oldSettings = thisSettings.getValue();
            } while (!thisSettings.compareAndSet(oldSettings, newSettings));

            return Unit.INSTANCE;
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            SavedStorageManager preferenceSource = (SavedStorageManager) thisTask;
            // Android treats putString with a null value as removing export_key, and apply writes
            // to disk asynchronously.
            SharedPreferences.Editor editor = preferenceSource.context.getSharedPreferences("export", 0).edit();
            editor.putString("export_key", null);
            editor.apply();
            return Unit.INSTANCE;
         }
         case 3: {
            FastDatabase fastDatabase = (FastDatabase) thisTask;
            ResultKt.throwOnFailure(result);
            // Returned when reading fails, in which case state is left unchanged.
            int defaultValue = 2;

            try {
               SharedPreferences prefs = fastDatabase.context.getSharedPreferences("fast", 0);
               int storedValue = prefs.getInt("fast_key", 2);
               Integer newValue = storedValue;
               // The stored value is both published to state and returned, boxed as an Integer.
               fastDatabase.state.setValue(newValue);
               defaultValue = storedValue;
            } catch (Exception ignored) {
            }

            return defaultValue;
         }
         case 4: {
            ResultKt.throwOnFailure(result);
            String[] projection = new String[]{"_id", "_display_name", "bucket_id", "bucket_display_name"};
            Uri collection;
            // From API 29 the query targets the primary external volume by name; older versions
            // use the shared external content URI.
            if (Build.VERSION.SDK_INT >= 29) {
               collection = MediaStore.Images.Media.getContentUri("external_primary");
            } else {
               collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }

            Context context = (Context) ((GalleryLoader) thisTask).contextRef.get();
            // Sorting by date_added descending puts the newest images first.
            Cursor cursor = context.getContentResolver().query(collection, projection, null, null, "date_added DESC");
            // A null cursor becomes an IOException that propagates to the caller.
            if (cursor == null) {
               throw sneakyThrow(new IOException());
            }

            ArrayList list;
            try {
               list = new ArrayList();
               // A missing _id, _display_name or bucket_id column throws IllegalArgumentException,
               // and the handler below then closes the cursor.
               int idCol = cursor.getColumnIndexOrThrow("_id");
               int nameCol = cursor.getColumnIndexOrThrow("_display_name");
               int bucketIdCol = cursor.getColumnIndexOrThrow("bucket_id");
               // Unlike the three lookups above, this one returns -1 instead of throwing when the
               // column is absent.
               int bucketNameCol = cursor.getColumnIndex("bucket_display_name");

               // Each row yields one GalleryImage, so an empty result gives an empty list.
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idCol);
                  String displayName = cursor.getString(nameCol);
                  long bucketId = cursor.getLong(bucketIdCol);
                  String bucketName = cursor.getString(bucketNameCol);
                  // The item URI is the queried collection with the row id appended, for example
                  // collection/42 for _id 42.
                  Uri contentUri = ContentUris.withAppendedId(collection, id);
                  GalleryImage bucket = new GalleryImage(contentUri, displayName, bucketId, bucketName);
                  list.add(bucket);
               }

               cursor.close();
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  CloseableKt.closeFinally(cursor, e);
               }
            }

            cursor.close();
            return list;
         }
         case 5: {
            ResultKt.throwOnFailure(result);
            ArrayList imageUris = new ArrayList();
            ClipData clipData = (ClipData) thisTask;
            int index = 0;

            // Items without a URI, such as text-only or intent-only items, are skipped, so the
            // result can be shorter than getItemCount and is empty for an empty clip.
            for (int size = clipData.getItemCount(); index < size; ++index) {
               ClipData.Item item = clipData.getItemAt(index);
               Uri uri = item.getUri();
               if (uri != null) {
                  imageUris.add(uri);
               }
            }

            return imageUris;
         }
         case 6: {
            ResultKt.throwOnFailure(result);
            ArrayList uris = new ArrayList();
            ArrayList items = (ArrayList) thisTask;
            // The loop runs over a copy of the input, so changes to the caller's list after the
            // copy do not affect it; URIs keep the input's order.
            Iterator iterator = (new ArrayList(items)).iterator();

            while (iterator.hasNext()) {
               Object item = iterator.next();
               // Each element must be a GalleryImage, or this cast throws ClassCastException.
               GalleryImage it = (GalleryImage) item;
               uris.add(it.uri);
            }

            return uris;
         }
         /* Kept from the first commit; out of the build: nothing in this program reaches it.
         case 7: {
            ResultKt.throwOnFailure(result);
            MultipleViewModel thisCondition = (MultipleViewModel) thisTask;
            // Starts SettingsCoroutine on the view model's scope, then blanks both texts and gives
            // both lists the same ub0.p instance.
            BuildersKt.launch(ViewModelKt.getViewModelScope(thisCondition), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsCoroutine(thisCondition, null, 1));
            MutableStateFlow state = thisCondition.nameText;
            state.setValue("");
            state = thisCondition.sizeText;
            state.setValue("");
            List emptyList = CollectionsKt.emptyList();
            state = thisCondition.sourceList;
            state.setValue(emptyList);
            state = thisCondition.resultList;
            state.setValue(emptyList);
            thisCondition.job = null;
            return Unit.INSTANCE;
         }
         */
         case 8: {
            PremiumDB thisSettings = (PremiumDB) thisTask;
            MutableStateFlow thisModule = thisSettings.state;
            ResultKt.throwOnFailure(result);

            try {
               SharedPreferences prefs = thisSettings.context.getSharedPreferences("premium", 0);
               // A missing key means false, and any exception while reading also publishes false.
               boolean isPremium = prefs.getBoolean("premium_key", false);
               Boolean newValue = isPremium;
               thisModule.setValue(newValue);
            } catch (Exception e) {
               Boolean newValue = Boolean.FALSE;
               thisModule.setValue(newValue);
            }

            return Unit.INSTANCE;
         }
         case 9: {
            DuplicateRepository thisSettings = (DuplicateRepository) thisTask;
            MutableStateFlow thisModule = thisSettings.state;
            ResultKt.throwOnFailure(result);

            try {
               SharedPreferences prefs = thisSettings.context.getSharedPreferences("duplicate", 0);
               // A missing key reads as true, but an exception while reading publishes false, so
               // the two fallbacks differ.
               boolean isDuplicate = prefs.getBoolean("duplicate_key", true);
               Boolean newValue = isDuplicate;
               thisModule.setValue(newValue);
            } catch (Exception e) {
               Boolean newValue = Boolean.FALSE;
               thisModule.setValue(newValue);
            }

            return Unit.INSTANCE;
         }
         case 10: {
            ResultKt.throwOnFailure(result);
            PreventDuplicateDialog dialog = (PreventDuplicateDialog) thisTask;
            DuplicateRepository db = dialog.db;
            // db is a late-initialized property: reading it before assignment throws
            // UninitializedPropertyAccessException, and the throw null after that call is never
            // reached.
            if (db == null) {
               Intrinsics.throwUninitializedPropertyAccessException("db");
               throw null;
            }

            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            CoroutineExceptionHandler handler = FileUtils2.logger;
            // The reload runs in a new scope on the IO dispatcher, with FileUtils2.logger as its
            // exception handler, and this branch returns without waiting for it.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(handler));
            // Index 9 reloads the duplicate flag from preferences into db.state.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiTaskCoroutine(db, null, 9));
            return Unit.INSTANCE;
         }
         case 11: {
            ResultKt.throwOnFailure(result);
            ArrayList list = new ArrayList();
            Cursor cursor;

            try {
               // The query uses the volume-specific URI and filters rows by an exact relative_path
               // match, so the trailing separator is part of the compared value.
               Uri collection = MediaStore.Images.Media.getContentUri("external_primary");
               String[] selectionArgs = new String[]{Environment.DIRECTORY_PICTURES + File.separator + MediaSaver.FOLDER_NAME + File.separator};
               String[] projection = new String[]{"_id", "_display_name", "width", "height", "_size"};
               cursor = ((ContentWriter) thisTask).getContext().getContentResolver()
                       .query(collection, projection, "relative_path=?", selectionArgs, "date_modified ASC");
               // A null cursor and any failure while setting up the query both yield an empty
               // list; a failure is reported first.
               if (cursor == null) {
                  return list;
               }
            } catch (Exception e) {
               FileUtils2.reportError(e);
               return list;
            }

            try {
               try {
                  // An empty cursor skips the column lookups and leaves the list empty.
                  if (cursor.getCount() != 0) {
                     int idCol = cursor.getColumnIndexOrThrow("_id");
                     int nameCol = cursor.getColumnIndexOrThrow("_display_name");
                     int widthCol = cursor.getColumnIndexOrThrow("width");
                     int heightCol = cursor.getColumnIndexOrThrow("height");
                     int sizeCol = cursor.getColumnIndexOrThrow("_size");

                     while (cursor.moveToNext()) {
                        // The URI is built on EXTERNAL_CONTENT_URI rather than on the volume URI
                        // used for the query.
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idCol));
                        String displayName = cursor.getString(nameCol);
                        int height = cursor.getInt(heightCol);
                        int width = cursor.getInt(widthCol);
                        long size = cursor.getLong(sizeCol);
                        // Width and height come from the MediaStore columns as stored, and
                        // formatFileSize turns the byte size into text.
                        Resolution resolution = new Resolution(width, height);
                        File picturesDir = FileUtils.PICTURES_DIR;
                        String formattedSize = FileUtils.formatFileSize(size);
                        ScopedList scopedItem = new ScopedList(displayName, resolution, formattedSize, contentUri, null);
                        // Rows arrive oldest-modified first, but each is inserted at index 0, so
                        // the result is newest first: rows modified at 1 and then 2 end up as [2,
                        // 1].
                        list.add(0, scopedItem);
                     }
                  }
               } catch (Throwable e) {
                  // A failure while reading closes the cursor and rethrows. The outer catch
                  // reports an Exception and returns the rows collected so far, while an Error
                  // propagates.
                  CloseableKt.closeFinally(cursor, e);
                  throw e;
               }

               cursor.close();
            } catch (Exception e) {
               FileUtils2.reportError(e);
            }

            return list;
         }
         default: {
            ResultKt.throwOnFailure(result);
            ConvertViewModel thisCondition = (ConvertViewModel) thisTask;
            // The launched SettingsCoroutine runs on its own, and this branch does not wait for it
            // before resetting the state flows.
            BuildersKt.launch(ViewModelKt.getViewModelScope(thisCondition), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsCoroutine(thisCondition, null, 1));
            MutableStateFlow taskState = thisCondition.sourceTask;
            // Both task flows get the same EMPTY_TASK_FILE instance, the PDF flow gets
            // EMPTY_PDF_FILE, and job is cleared.
            TaskFile emptyTaskFile = FileUtils2.EMPTY_TASK_FILE;
            taskState.setValue(emptyTaskFile);
            thisCondition.resultTask.setValue(emptyTaskFile);
            thisCondition.pdfTask.setValue(FileUtils2.EMPTY_PDF_FILE);
            thisCondition.job = null;
            return Unit.INSTANCE;
         }
      }
   }

   // Throws a checked exception from a method that does not declare it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable is thrown unchanged. The RuntimeException return
      // type only lets callers write throw sneakyThrow(...) so the compiler sees that path end.
      throw (T) thrown;
   }
}
