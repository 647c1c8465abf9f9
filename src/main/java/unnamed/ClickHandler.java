/*
 * Routes a view click to one of fifteen actions chosen by an integer code fixed at construction.
 * The meaning and runtime types of target and payload depend on that code. Most branches read a
 * checkbox, seek bar or edit text from a binding held in one of the two objects and push the value
 * into a view model, settings editor or data store held in the other. Some branches also start a
 * coroutine, navigate or show a dialog or toast. Exceptions raised inside each branch's try block
 * go to FileUtils2.reportError instead of leaving onClick, and codes outside 0 to 14 do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.dialog.FastCompressDialog;
import com.dravodex.imgconverter.ui.dialog.PreventDuplicateDialog;
import com.dravodex.imgconverter.ui.dialog.ResizeDialog;
import com.dravodex.imgconverter.ui.multiple.MultipleFragment;
import com.dravodex.imgconverter.ui.pick.PickerFragment;
import com.dravodex.imgconverter.ui.settings.configuration.ConfigurationFragment;
import com.dravodex.imgconverter.ui.dialog.RenameDialog;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import com.dravodex.imgconverter.ui.single.SingleFragment;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it is final, so one handler instance performs the same
     * action on every click.
     */
    public final int action;
    /**
     * For most codes this is the binding or fragment that supplies the input or the navigation
     * host; for code 10 the roles swap, with the binding in target and the view model here.
     */
    public final Object payload;
    /**
     * Cast in onClick to the type its action expects; for codes 0, 3, 5, 6, 8, 9 and 13 that cast
     * happens before the try block, so a wrong type escapes onClick instead of reaching
     * reportError.
     */
    public final Object target;

    /**
     * The argument order is action, target, payload, which differs from the field declaration
     * order, so callers must pass the object acted on second.
     */
    public ClickHandler(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // There is no default branch, so an action code outside 0 to 14 matches nothing and the
        // click is ignored.
        switch (action) {
            case 0:
                {
                    ConfigurationFragment fragment = (ConfigurationFragment) target;
                    try {
                        // The save task runs in the lifecycle scope of the fragment's view, so it
                        // is cancelled when that view is destroyed; FileUtils2.logger is passed as
                        // its coroutine context.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), FileUtils2.logger, CoroutineStart.DEFAULT, new ConfigurationSaveTask(fragment));
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 1:
                try {
                    ((SettingsEditor) target).setFirstOption(((AppCompatCheckBox) ((PngBinding) payload).checkBox).isChecked());
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 2:
                try {
                    ((SettingsEditor) target).setSecondOption(((AppCompatCheckBox) ((BindingGroup) payload).second).isChecked());
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 3:
                {
                    FastCompressDialog dialog = (FastCompressDialog) target;
                    try {
                        PremiumDB premiumDb = dialog.resolutionRepository;
                        if (premiumDb == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("premiumDB");
                            throw null;
                        }
                        // Only premium users may apply the fast setting; the Boolean cast unboxes
                        // the value, so a null value would throw NullPointerException and be
                        // reported by the catch below.
                        if ((Boolean) premiumDb.isPremium().getValue()) {
                            FastDatabase fastDb = dialog.fastDB;
                            // Kotlin lateinit pattern: throwUninitializedPropertyAccessException
                            // throws, so the throw null after it is never reached and the
                            // exception lands in the catch.
                            if (fastDb == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fastDB");
                                throw null;
                            }
                            // The progress is written to fastDb.state at once and also handed with
                            // fastDb to a SettingsCoroutine; a seek bar at 40, for example, passes
                            // 40 to both.
                            int progress = ((SeekBar) ((DialogFastCompressBinding) payload).fastSeekBar).getProgress();
                            fastDb.state.setValue(progress);
                            CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
                            // A fresh scope on Dispatchers.IO plus the logger is used rather than
                            // a lifecycle scope, so the job is not cancelled when the dialog is
                            // popped on the next line.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(backgroundDispatcher.plus(FileUtils2.logger)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsCoroutine(5, fastDb, progress));
                            androidx.navigation.fragment.FragmentKt.findNavController(dialog).popBackStack();
                        } else {
                            BaseActions stringUtil = dialog.baseActions;
                            if (stringUtil == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("stringUtil");
                                throw null;
                            }
                            String message = stringUtil.getString(R.string.premium_no_user, "Unknown");
                            // Any toast this helper still holds is cancelled first, so repeated
                            // taps replace the message instead of queueing toasts one after
                            // another.
                            Toast oldToast = stringUtil.toast;
                            if (oldToast != null) {
                                oldToast.cancel();
                            }
                            // Duration 0 is Toast.LENGTH_SHORT; the new toast is stored in
                            // stringUtil.toast so the next call can cancel it.
                            Toast toast = Toast.makeText(stringUtil.context, message, 0);
                            stringUtil.toast = toast;
                            if (toast != null) {
                                toast.show();
                            }
                        }
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 4:
                try {
                    ((ConverterSettingsViewModel) target).setExif(((AppCompatCheckBox) ((MultipleBinding) payload).exif.second).isChecked());
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 5:
                {
                    ConverterSettingsViewModel viewModel = (MultipleViewModel) target;
                    MultipleFragment fragment = (MultipleFragment) payload;
                    try {
                        // Only PDF output checks the file name. A PDF with an invalid name shows
                        // RenameDialog and a toast and returns without navigating; other formats
                        // go straight to navigation.
                        if (Intrinsics.areEqual(viewModel.getFormatType(), ImageFormat.PDF)) {
                            FileUtils2 utils = FileUtils2.INSTANCE;
                            if (!FileUtils2.isValidFileName(viewModel.getFileName())) {
                                RenameDialog errorDialog = new RenameDialog();
                                // The name is mended in it on the batch's own view model.
                                errorDialog.setArguments(new android.os.Bundle());
                                FileUtils2 innerUtils = FileUtils2.INSTANCE;
                                FileUtils2.showDialog(fragment, R.id.multipleFragment, errorDialog);
                                fragment.getBaseUtil().showToast(R.string.enter_valid_file_name);
                                return;
                            }
                        }
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        // If findTaskFile returns null, the click ends without navigating and
                        // without any message.
                        NavController navController = FileUtils2.findTaskFile(R.id.multipleFragment, fragment);
                        if (navController != null) {
                            navController.navigate(new ActionOnlyNavDirections(R.id.action_multipleFragment_to_multipleDoneFragment));
                        }
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 6:
                {
                    MultipleViewModel viewModel = (MultipleViewModel) target;
                    try {
                        viewModel.setPng(((AppCompatCheckBox) ((PngBinding) payload).checkBox).isChecked());
                        // The PNG flag is set before observeResults is called, so the observation
                        // starts with the new value already in the view model.
                        viewModel.observeResults();
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 7:
                // The chooser dialog is dismissed first, then the fragment's gallery launcher
                // opens the system photo picker restricted to images.
                try {
                    ((AlertDialog) target).dismiss();
                    ((PickerFragment) payload).galleryLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 8:
                {
                    PreventDuplicateDialog dialog = (PreventDuplicateDialog) target;
                    try {
                        DuplicateRepository property = dialog.db;
                        if (property == null) {
                            // Same lateinit check as above, but it passes an empty property name
                            // to the exception.
                            Intrinsics.throwUninitializedPropertyAccessException("");
                            throw null;
                        }
                        boolean isChecked = ((AppCompatCheckBox) ((CustomDimensionBinding) payload).checkBox).isChecked();
                        // The checkbox value goes into the in-memory state immediately and to
                        // PreferenceFlagWriter on an IO scope not tied to the dialog, so the write
                        // continues after the pop below closes the dialog.
                        property.state.setValue(isChecked);
                        CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(backgroundDispatcher.plus(FileUtils2.logger)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreferenceFlagWriter(property, isChecked, null, 1));
                        androidx.navigation.fragment.FragmentKt.findNavController(dialog).popBackStack();
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 9:
                {
                    ResizeLayoutBinding inputs = (ResizeLayoutBinding) payload;
                    ResizeDialog dialog = (ResizeDialog) target;
                    try {
                        // Passes the width and height edit fields and the dialog's current fitMode
                        // to a custom-dimension dialog; this branch sets no value itself.
                        dialog.getBaseUtil().showCustomDimensionDialog(inputs.adjustWidthEdit, inputs.adjustHeightEdit, dialog.fitMode);
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 10:
                try {
                    // The preserve-aspect-ratio checkbox is read at click time, not bound, so the
                    // view model only changes when this view is clicked.
                    boolean checked = ((ResizeLayoutBinding) target).checkboxPreserve.isChecked();
                    ((ConverterSettingsViewModel) payload).setPreserveAspectRatio(checked);
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 11:
                try {
                    ((ResizeDialog) target).applySettings((ConverterSettingsViewModel) payload);
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 12:
                // Clears the name in the fragment's ConvertViewModel, then moves focus to the
                // third view of the binding group so a new name can be typed.
                try {
                    ((ConvertViewModel) ((SingleFragment) target).viewModel.getValue()).setName("");
                    ((AppCompatEditText) ((BindingGroup) payload).third).requestFocus();
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 13:
                {
                    ConvertViewModel viewModel = (ConvertViewModel) target;
                    try {
                        viewModel.setOverwrite(((AppCompatCheckBox) ((PngBinding) payload).checkBox).isChecked());
                        // Overwrite is set before startConversion is called, so the conversion
                        // begins with the current checkbox choice already in the view model.
                        viewModel.startConversion();
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 14:
                // Copies the delete-original checkbox into the view model; unlike code 13, no
                // conversion is started here.
                try {
                    ((ConvertViewModel) target).setDeleteOriginal(((AppCompatCheckBox) ((BindingGroup) payload).second).isChecked());
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
/* Kept from the first commit; out of the build: nothing in this program reaches it.
            default:
                {
                    xc2 wrapper = (xc2) payload;
                    Window.Callback callback = wrapper.k;
                    if (callback != null && wrapper.l) {
                        callback.onMenuItemSelected(0, (t1) target);
                    }
                    return;
                }
*/
        }
    }

/* Kept from the first commit; out of the build: nothing in this program reaches it.
    public ClickHandler(xc2 wrapper) {
        action = 15;
        this.payload = wrapper;
        Context context = wrapper.a.getContext();
        CharSequence title = wrapper.h;
        // Menu item handed to the window callback when the toolbar is clicked
        t1 menuItem = new t1();
        menuItem.t = 4096;
        menuItem.v = 4096;
        menuItem.A = null;
        menuItem.B = null;
        menuItem.C = false;
        menuItem.D = false;
        menuItem.E = 16;
        menuItem.x = context;
        menuItem.p = title;
        this.target = menuItem;
    }
*/
}
