package unnamed

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.dravodex.imgconverter.R
import com.dravodex.imgconverter.ui.result.below30.ResultFragment
import com.dravodex.imgconverter.ui.result.below30.ResultViewModel

/** The legacy results screen's buttons on the fragment: [kind] 0 back, 1 select all, 2 share. */
class bw1(private val fragment: ResultFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            1 -> fragment.getViewModel().selectAll(true)
            else -> fragment.shareSelectedFiles()
        }
    }
}

/** The legacy results screen's buttons on the view model: [kind] 0 the images radio, 1 the PDF radio, 2 clear the selection. */
class cw1(private val viewModel: ResultViewModel, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> viewModel.selectFormat(null)
            1 -> viewModel.selectFormat(ImageFormat.PDF)
            else -> viewModel.selectAll(false)
        }
    }
}

/**
 * (view model, fragment): the folder button, which opens ExportResultDialog as on Android 11 and
 * later; (fragment, view model): the delete button, which asks for the storage permission first.
 */
class dw1 private constructor(private val fragment: ResultFragment, private val delete: Boolean) : View.OnClickListener {
    constructor(viewModel: ResultViewModel, fragment: ResultFragment) : this(fragment, false)
    constructor(fragment: ResultFragment, viewModel: ResultViewModel) : this(fragment, true)

    override fun onClick(view: View) {
        if (delete) {
            fragment.requestDelete()
            return
        }
        val args = Bundle()
        args.putBoolean("isPdf", fragment.isPdf())
        try {
            NavHostFragment.findNavController(fragment).navigate(R.id.exportResultDialog, args)
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }
    }
}

/** The legacy results screen's view model lazy asks the activity for the store (0), extras (1) and factory (2). */
class ew1(fragment: Fragment, kind: Int) : ActivityViewModelSupplier(fragment, kind)

/** The storage permission's answer (granted: the selected files are deleted) and the sort menu's clicks. */
class uv1(private val fragment: ResultFragment) : ActivityResultCallback<Boolean>, PopupMenu.OnMenuItemClickListener {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.getViewModel().deleteSelected()
        }
    }

    // The sort menu lists the saved images of one format, or of all with item_all.
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.getViewModel().selectFormat(ImageActions.formatOfMenuItem(item.itemId))
        return true
    }
}

/** A back-stack result on the legacy results screen: a screen that changed the saved files sets "refresh"; the list is loaded again. */
class vl0(kind: Int, private val fragment: ResultFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == true) {
            fragment.getViewModel().refresh()
        }
    }
}

/** The legacy results screen's sort button opens the sort menu. */
class zs(kind: Int, private val fragment: ResultFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.showSortMenu(view)
}

/** The injector interface the fragment component gives the legacy results screen. */
interface ResultFragmentInjector
