package webdialog

import android.content.DialogInterface

/** The web dialogs' OK button: the dialog closes itself after the click, so nothing more is done. */
object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
