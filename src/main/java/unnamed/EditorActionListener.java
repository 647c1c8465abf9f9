/*
 * Turns a click into one of fourteen branches chosen by a fixed integer code: codes 0 and 1 start
 * background coroutines on the view model, 2 to 10 switch the output format or PDF mode, 11 and 12
 * pick a compression kind, and any other code toggles compression. Each branch catches its own
 * exception and passes it to FileUtils2.reportError, so a failing action never escapes onClick.
 * Format and compression branches then call observeResults, while the two mode branches call
 * refresh.
 */
package unnamed;

import android.view.View;

import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;

/** On click listener for options in {@link MultipleViewModel}. */
public final class EditorActionListener implements View.OnClickListener {

  public final MultipleViewModel editor;
  /**
   * Selects the switch branch in onClick and is fixed at construction, so one listener always
   * performs the same action.
   */
  public final int actionId;

  /**
   * Always uses action 13, which no case matches, so this listener runs the compression toggle in
   * the default branch; the second argument is not stored.
   */
  public EditorActionListener(MultipleViewModel ObserverRecyclerAdapter, CompressTagBinding extraText) {
    this.actionId = 13;
    this.editor = ObserverRecyclerAdapter;
  }

  public EditorActionListener(MultipleViewModel editor, int actionId) {
    this.actionId = actionId;
    this.editor = editor;
  }

  @Override
  public final void onClick(View v) {
    int actionId = this.actionId;
    MultipleViewModel editor = this.editor;
    switch (actionId) {
      case 0:
        try {
          // Throws NullPointerException when the editor is null, which the catch below reports
          // instead of launching anything.
          editor.getClass();
          kotlinx.coroutines.CoroutineScope ts = androidx.lifecycle.ViewModelKt.getViewModelScope(editor);
          kotlinx.coroutines.CoroutineExceptionHandler stop = editor.stopHandler;
          // Runs on the IO dispatcher with stopHandler for uncaught failures; the fresh
          // SupervisorJob in the context becomes the launched job's parent in place of the view
          // model scope's own job.
          kotlinx.coroutines.BuildersKt.launch(ts, kotlinx.coroutines.Dispatchers.getIO().plus(stop).plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)), kotlinx.coroutines.CoroutineStart.DEFAULT, new ProcessDoneFilesCoroutine(editor));
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 1:
        try {
          editor.getClass();
          kotlinx.coroutines.CoroutineScope ts2 = androidx.lifecycle.ViewModelKt.getViewModelScope(editor);
          kotlinx.coroutines.CoroutineExceptionHandler stop2 = editor.stopHandler;
          kotlinx.coroutines.BuildersKt.launch(ts2, kotlinx.coroutines.Dispatchers.getIO().plus(stop2).plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)), kotlinx.coroutines.CoroutineStart.DEFAULT, new ProcessPendingFilesCoroutine(editor, null));
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 2:
        try {
          editor.setOutputFormat(ImageFormat.GIF);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 3:
        try {
          editor.setOutputFormat(ImageFormat.BMP);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 4:
        try {
          // Mode changes call refresh rather than observeResults, unlike the format branches.
          editor.setMode(SinglePdfType.INSTANCE);
          editor.refresh();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 5:
        try {
          editor.setMode(MultiplePdfType.INSTANCE);
          editor.refresh();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 6:
        try {
          editor.setOutputFormat(ImageFormat.JPG);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 7:
        try {
          editor.setOutputFormat(ImageFormat.PDF);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 8:
        try {
          editor.setOutputFormat(ImageFormat.JPEG);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 9:
        try {
          editor.setOutputFormat(ImageFormat.WEBP);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 10:
        try {
          editor.setOutputFormat(ImageFormat.PNG);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 11:
        try {
          // Cases 11 and 12 differ only in the compression kind wrapped in OnCompress; both
          // replace whatever compression was set before.
          OnCompress imageQuality = new OnCompress(PercentageCompress.INSTANCE);
          editor.setCompression(imageQuality);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      case 12:
        try {
          OnCompress imageQuality = new OnCompress(FileSizeCompress.INSTANCE);
          editor.setCompression(imageQuality);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
      // Reached by every code outside 0 to 12, including the 13 set by the first constructor; if
      // getValue returns null the comparison is false, so compression becomes NoCompress.
      default:
        try {
          // The compress button turns compression off, or back on at the percentage mode.
          boolean enabled = editor.getCompressState().getValue() == NoCompress.INSTANCE;
          editor.setCompression(enabled ? new OnCompress(PercentageCompress.INSTANCE) : NoCompress.INSTANCE);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.reportError(e);
        }
        break;
    }
  }
}
