package unnamed;

import android.view.View;

/** On click listener for options in {@link ConversionViewModel}. */
public final class EditorActionListener implements View.OnClickListener {

  public final ConversionViewModel editor;
  public final int actionId;

  public EditorActionListener(ConversionViewModel ObserverRecyclerAdapter, RoundedRectPathBuilder extraText) {
    this.actionId = 13;
    this.editor = ObserverRecyclerAdapter;
  }

  public EditorActionListener(ConversionViewModel editor, int actionId) {
    this.actionId = actionId;
    this.editor = editor;
  }

  @Override
  public final void onClick(View v) {
    int actionId = this.actionId;
    ConversionViewModel editor = this.editor;
    switch (actionId) {
      case 0:
        try {
          editor.getClass();
          ScopeHandle ts = CoroutineHelper.scopeOf(editor);
          Dispatcher pt = z70.a;
          CoroutineContextHolder vt = CoroutineContextHolder.DEFAULT;
          StateHandler stop = editor.stopHandler;
          CoroutineHelper.startCoroutine(ts, ContextCombiner.combine(vt, stop).plus(JobFactory.createJob()), null, new ProcessDoneFilesCoroutine(editor, null), 2);
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 1:
        try {
          editor.getClass();
          ScopeHandle ts2 = CoroutineHelper.scopeOf(editor);
          Dispatcher pt2 = z70.a;
          CoroutineContextHolder vt2 = CoroutineContextHolder.DEFAULT;
          StateHandler stop2 = editor.stopHandler;
          CoroutineHelper.startCoroutine(ts2, ContextCombiner.combine(vt2, stop2).plus(JobFactory.createJob()), null, new ProcessPendingFilesCoroutine(editor, null), 2);
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 2:
        try {
          editor.setOutputFormat(ImageFormat.GIF);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 3:
        try {
          editor.setOutputFormat(ImageFormat.BMP);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 4:
        try {
          editor.setMode(PrimaryMode.INSTANCE);
          editor.refresh();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 5:
        try {
          editor.setMode(SecondaryMode.INSTANCE);
          editor.refresh();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 6:
        try {
          editor.setOutputFormat(ImageFormat.JPG);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 7:
        try {
          editor.setOutputFormat(ImageFormat.PDF);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 8:
        try {
          editor.setOutputFormat(ImageFormat.JPEG);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 9:
        try {
          editor.setOutputFormat(ImageFormat.WEBP);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 10:
        try {
          editor.setOutputFormat(ImageFormat.PNG);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 11:
        try {
          QualityOption imageQuality = new QualityOption(HighQuality.LEVEL);
          editor.setQuality(imageQuality);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      case 12:
        try {
          QualityOption imageQuality = new QualityOption(LowQuality.LEVEL);
          editor.setQuality(imageQuality);
          editor.observeResults();
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
      default:
        try {
          FileUtils2 fileUtils = FileUtils2.INSTANCE;
          boolean enabled = !FileUtils2.enabled;
          IndexedCallback osqHelper = new IndexedCallback(4, editor);
          editor.getClass();
          CoroutineHelper.startCoroutine(CoroutineHelper.scopeOf(editor), null, null, new ToggleCoroutine(enabled, editor, osqHelper, null), 3);
        } catch (Exception e) {
          FileUtils2.INSTANCE.reportError(e);
        }
        break;
    }
  }
}
