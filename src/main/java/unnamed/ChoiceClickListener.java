package unnamed;

import android.view.View;

/**
 * Option clicks of the single screen. With a compress binding it switches compression on or off;
 * with a code: 3 compress by percentage, 4 compress to a file size, 5 to 11 the formats in
 * ImageFormat's order.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final ConvertViewModel viewModel;
    public final CompressTagBinding binding;
    public final int code;

    public ChoiceClickListener(ConvertViewModel viewModel, CompressTagBinding binding) {
        this.viewModel = viewModel;
        this.binding = binding;
        this.code = 2;
    }

    public ChoiceClickListener(ConvertViewModel viewModel, int code) {
        this.viewModel = viewModel;
        this.binding = null;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (code) {
                case 2:
                    if (viewModel.compressState.getValue() instanceof NoCompress) {
                        viewModel.setCompression(new OnCompress(PercentageCompress.INSTANCE));
                    } else {
                        viewModel.setCompression(NoCompress.INSTANCE);
                    }
                    break;
                case 3:
                    viewModel.setCompression(new OnCompress(PercentageCompress.INSTANCE));
                    break;
                case 4:
                    viewModel.setCompression(new OnCompress(FileSizeCompress.INSTANCE));
                    break;
                default:
                    viewModel.setFormat(ImageFormat.values()[code - 5]);
                    break;
            }
            viewModel.refresh();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
