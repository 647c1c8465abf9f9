package unnamed;

import android.view.View;

/**
 * Clicks of the default configuration that write one value into its view model: 0/1 the PDF
 * type, 3/4 the compress mode (percentage or file size), 5..11 the output format in the order
 * of the format radio buttons; the compress button (second constructor) turns compression off,
 * or back on at the percentage mode.
 */
public final class ValueClickListener implements View.OnClickListener {
    public final ConverterSettingsViewModel viewModel;
    public final int action;

    public ValueClickListener(CompressTagBinding binding, ConverterSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        this.action = 2;
    }

    public ValueClickListener(ConverterSettingsViewModel viewModel, int action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        try {
            switch (action) {
                case 0:
                    viewModel.setPdfTypeState(SinglePdfType.INSTANCE);
                    return;
                case 1:
                    viewModel.setPdfTypeState(MultiplePdfType.INSTANCE);
                    return;
                case 2:
                    boolean enabled = viewModel.getCompressState().getValue() == NoCompress.INSTANCE;
                    viewModel.setCompress(enabled ? new OnCompress(PercentageCompress.INSTANCE) : NoCompress.INSTANCE);
                    return;
                case 3:
                    viewModel.setCompress(new OnCompress(PercentageCompress.INSTANCE));
                    return;
                case 4:
                    viewModel.setCompress(new OnCompress(FileSizeCompress.INSTANCE));
                    return;
                default:
                    // JPG, JPEG, PNG, WEBP, GIF, PDF, BMP: the radio buttons follow ImageFormat.
                    viewModel.setConvert(ImageFormat.values()[action - 5]);
            }
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
