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
import com.dravodex.imgconverter.ui.single.SingleFragment;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import property.enabled.K;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object payload;
    public final Object target;

    public ClickHandler(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    ConfigurationFragment fragment = (ConfigurationFragment) target;
                    try {
                        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(fragment.n()), FileUtils2.logger, null, new ConverterCoroutine(6, null, (GetConfigurationCallback) payload, fragment), 2, null);
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 1:
                try {
                    ((SettingsEditor) target).setFirstOption(((AppCompatCheckBox) ((FlagsBinding) payload).checkBox).isChecked());
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 2:
                try {
                    ((SettingsEditor) target).setSecondOption(((AppCompatCheckBox) ((ItemBinding) payload).checkBox).isChecked());
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 3:
                {
                    FastCompressDialog dialog = (FastCompressDialog) target;
                    try {
                        PremiumDatabase premiumDb = dialog.premiumDB;
                        if (premiumDb == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("premiumDB");
                            throw null;
                        }
                        if ((Boolean) premiumDb.isPremium.I()) {
                            FastDatabase fastDb = dialog.fastDB;
                            if (fastDb == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fastDB");
                                throw null;
                            }
                            int progress = ((SeekBar) ((SliderBinding) payload).seekBar).getProgress();
                            fastDb.quality.K(null, progress);
                            n40 dispatcher = z70.a;
                            CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
                            BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(backgroundDispatcher.plus(FileUtils2.logger)), null, null, new SaveQualityTask(fastDb, progress, null), 3, null);
                            pw0.f(dialog).b();
                        } else {
                            StringUtil stringUtil = dialog.stringUtil;
                            if (stringUtil == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("stringUtil");
                                throw null;
                            }
                            String message = stringUtil.getString(R.string.premium_no_user, "Unknown");
                            Toast oldToast = stringUtil.toast;
                            if (oldToast != null) {
                                oldToast.cancel();
                            }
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
                    ((ConversionViewModel) target).setSelectAll(((AppCompatCheckBox) ((ItemBinding) ((RoundedRectPathBuilder) payload).point).checkBox).isChecked());
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 5:
                {
                    ConverterSettingsViewModel viewModel = (ConversionViewModel) target;
                    MultipleFragment fragment = (MultipleFragment) payload;
                    try {
                        if (Intrinsics.areEqual(viewModel.settings.format.I(), FormatType.PDF)) {
                            FileUtils2 utils = FileUtils2.INSTANCE;
                            if (!FileUtils2.isValidFileName(viewModel.getFileName())) {
                                NameErrorDialog errorDialog = new NameErrorDialog();
                                FileUtils2 innerUtils = FileUtils2.INSTANCE;
                                FileUtils2.showDialog(fragment, R.id.multipleFragment, errorDialog);
                                fragment.getBaseUtil().infoToast(R.string.enter_valid_file_name);
                                return;
                            }
                        }
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        NavController navController = FileUtils2.findNavController(R.id.multipleFragment, fragment);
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
                    ConversionViewModel viewModel = (ConversionViewModel) target;
                    try {
                        viewModel.setRemoveSource(((AppCompatCheckBox) ((FlagsBinding) payload).checkBox).isChecked());
                        viewModel.observeResults();
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 7:
                try {
                    ((AlertDialog) target).dismiss();
                    ((PickerFragment) payload).galleryLauncher.a(du.g, null);
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 8:
                {
                    PreventDuplicateDialog dialog = (PreventDuplicateDialog) target;
                    try {
                        ConverterProperty property = dialog.repository;
                        if (property == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("");
                            throw null;
                        }
                        boolean isChecked = ((AppCompatCheckBox) ((CustomDimensionBinding) payload).checkBox).isChecked();
                        K(null, isChecked);
                        n40 dispatcher = z70.a;
                        CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
                        BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(backgroundDispatcher.plus(FileUtils2.logger)), null, null, new PreferenceFlagWriter(property, isChecked, null, 1), 3, null);
                        pw0.f(dialog).b();
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 9:
                {
                    ResizeInputs inputs = (ResizeInputs) payload;
                    ResizeDialog dialog = (ResizeDialog) target;
                    try {
                        dialog.getViewModel().resize(inputs.width, inputs.height, dialog.resizeOption);
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 10:
                try {
                    boolean checked = ((ResizeInputs) target).autoRotate.isChecked();
                    ((ConverterSettingsViewModel) payload).setAutoRotate(checked);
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
                try {
                    ((ConvertViewModel) ((SingleFragment) target).viewModel.getValue()).setName("");
                    ((AppCompatEditText) ((ItemBinding) payload).editText).requestFocus();
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            case 13:
                {
                    ConvertViewModel viewModel = (ConvertViewModel) target;
                    try {
                        viewModel.setOverwrite(((AppCompatCheckBox) ((FlagsBinding) payload).checkBox).isChecked());
                        viewModel.startConversion();
                    } catch (Exception e) {
                        FileUtils2 utils = FileUtils2.INSTANCE;
                        FileUtils2.reportError(e);
                    }
                    return;
                }
            case 14:
                try {
                    ((ConvertViewModel) target).setDeleteOriginal(((AppCompatCheckBox) ((ItemBinding) payload).checkBox).isChecked());
                } catch (Exception e) {
                    FileUtils2 utils = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return;
            default:
                {
                    xc2 wrapper = (xc2) payload;
                    Window.Callback callback = wrapper.k;
                    if (callback != null && wrapper.l) {
                        callback.onMenuItemSelected(0, (t1) target);
                    }
                    return;
                }
        }
    }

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
}
