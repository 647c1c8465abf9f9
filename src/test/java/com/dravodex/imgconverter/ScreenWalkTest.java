package com.dravodex.imgconverter;

import static com.dravodex.imgconverter.TestDevice.destination;
import static com.dravodex.imgconverter.TestDevice.idle;
import static com.dravodex.imgconverter.TestDevice.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import com.dravodex.imgconverter.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * On a phone of 360 x 740 dp, each way in from the first screen is followed by touch (the entries,
 * the menu's settings, the settings' own screens and dialogs, the picker's files to one image); on
 * each screen and dialog every control shown has a size, lies on the screen (scrolled to, where it
 * scrolls) and is the view that a touch at its middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private MainActivity activity;

    @Test
    public void everyWayInFromTheStartTakesATouch() throws Exception {
        activity = (MainActivity) StartApp.launch();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        check();
        int[][] entries = {{R.id.single_action, R.id.pickerFragment}, {R.id.multiple_action, R.id.pickerFragment},
                {R.id.result_action, R.id.resultFragmentR}, {R.id.action_premium, R.id.premiumFragment}};
        for (int[] entry : entries) {
            touch(entry[0]);
            waitFor(() -> destination(activity) == entry[1]);
            check();
            back(R.id.homeFragment);
        }

        touch(R.id.action_popup_menu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_settings));
        waitFor(() -> destination(activity) == R.id.settingFragment);
        check();
        for (int row : new int[]{R.id.action_fast, R.id.action_save_configuration, R.id.action_reset_export, R.id.action_duplicate, R.id.action_saved_location}) {
            touch(row);
            check();
            if (shown() != null) {
                shown().cancel();
                idle();
            } else {
                back(R.id.settingFragment);
            }
        }
        back(R.id.homeFragment);

        Uri image = Uri.fromFile(TestDevice.image("walk.png", 600, 400, 0xff3366cc, Bitmap.CompressFormat.PNG));
        pick(R.id.single_action, R.id.singleFragment, new Intent().setData(image));
        way(R.id.percentage_text);
        way(R.id.file_size_radio, R.id.file_size_text);
        way(R.id.tag_resize, R.id.radio_custom, R.id.radio_percentage, R.id.radio_pixels);
        way(R.id.radio_pdf, R.id.tag_pdf_pass);

        activity = (MainActivity) StartApp.launch();
        ClipData images = ClipData.newRawUri(null, image);
        images.addItem(new ClipData.Item(Uri.fromFile(TestDevice.image("walk2.png", 400, 600, 0xffcc6633, Bitmap.CompressFormat.PNG))));
        Intent both = new Intent().setData(image);
        both.setClipData(images);
        pick(R.id.multiple_action, R.id.multipleFragment, both);
        way(R.id.action_rename);
    }

    /** From home, the entry, the picker's files, and the system's picker answering with these images. */
    private void pick(int entry, int destination, Intent answer) {
        touch(entry);
        waitFor(() -> destination(activity) == R.id.pickerFragment);
        while (shadowOf(activity).getNextStartedActivityForResult() != null) { }
        touch(R.id.files_picker);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        waitFor(() -> destination(activity) == destination);
        check();
    }

    /** Touches these controls in turn, each window checked after, then leaves the dialog that they opened by its cancel button. */
    private void way(int... controls) {
        for (int control : controls) {
            touch(control);
            check();
        }
        touch(R.id.cancel_button);
        assertNull(shown());
    }

    /** Waits while the screen shows its progress (over the screen, as it works). */
    private void settle() {
        waitFor(() -> activity.findViewById(R.id.layout_progress) == null || activity.findViewById(R.id.layout_progress).getVisibility() != View.VISIBLE);
    }

    private Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View window() {
        return shown() != null ? shown().getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private void back(int destination) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination(activity) == destination);
    }

    /** Every control shown in the window on top: a size, on the screen, reached by a touch at its middle. */
    private void check() {
        settle();
        check(window().getRootView(), window());
    }

    private void check(View root, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() || view instanceof EditText || view instanceof SeekBar || view instanceof CompoundButton) {
            reachable(root, view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Scrolls the view into sight as a user would, then asks it to have a size, lie wholly on the screen and be on top at its middle. */
    private static Rect reachable(View root, View view) {
        String name = name(view);
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " is off the screen", view.getGlobalVisibleRect(shown)
                && shown.equals(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())));
        View top = top(root, shown.centerX(), shown.centerY());
        for (View up = top; up != view; up = (View) up.getParent()) {
            assertTrue(name + " is covered by " + name(top), up.getParent() instanceof View);
        }
        return shown;
    }

    /** The view drawn on top at this point of the window. */
    private static View top(View view, int x, int y) {
        Rect rect = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = top(((ViewGroup) view).getChildAt(i), x, y);
            if (child != null) {
                return child;
            }
        }
        return view;
    }

    /** A finger put down and lifted at the middle of the control, through the window. */
    private void touch(int id) {
        View root = window();
        View view = root.findViewById(id);
        Rect at = reachable(root.getRootView(), view);
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, at.centerX(), at.centerY(), 0);
            root.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }
}
