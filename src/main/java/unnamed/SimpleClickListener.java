package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The resize dialog's "custom dimension" text (kind 12): offers the common sizes; a chosen one is
 * written into the width and height fields with both sides fitted.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public static final int[][] SIZES = {{1080, 1080}, {1280, 720}, {1080, 1920}, {820, 312}, {1200, 630},
            {1500, 500}, {1200, 675}, {1200, 627}, {1000, 1500}, {1920, 1080}, {512, 512}, {2400, 3000}};

    public final int kind;
    public final ResizeLayoutBinding binding;

    public SimpleClickListener(int kind, ResizeLayoutBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        String[] labels = new String[SIZES.length];
        for (int i = 0; i < SIZES.length; i++) {
            labels[i] = SIZES[i][0] + " x " + SIZES[i][1];
        }
        new AlertDialog.Builder(view.getContext())
                .setItems(labels, (dialog, which) -> {
                    binding.fitExact.performClick();
                    binding.adjustWidthEdit.setText(String.valueOf(SIZES[which][0]));
                    binding.adjustHeightEdit.setText(String.valueOf(SIZES[which][1]));
                })
                .show();
    }
}
