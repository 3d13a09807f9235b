/*
 * Routes one view click to one of six actions, chosen by the integer kind given at construction,
 * and casts target and payload to the types that branch expects. Kinds 1 and 3 show a toast and
 * then open the system app-details settings for the item's package. Kinds 2 and 4 build a
 * DetailActivity intent, pass it to a DispatchLambda, and launch it. Kind 0 forwards the click to
 * a wrapped listener and then notifies an AdapterCompanion. Any other kind hands a MineTypeDto to
 * MineTypeCrudActivity.
 */
package app.ui.listeners

import adapter.DispatchLambda
import adapter.ItemClickListener
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.defaults.AppDefaultUI
import app.defaults.FileTypeDefaultUI
import app.defaults.ShortcutType
import app.defaultappmanager.pro.R
import com.zalteria.app.defaultappmanager.ui.category.CategoryFragment
import com.zalteria.app.defaultappmanager.ui.detail.DetailActivity
import com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity
import app.ui.loader.MineTypeActionListener
import app.ui.loader.MineTypeDto
import filetype.FileTypeClickListener

/**
 * The three values are set once and never checked against each other, so a target or payload of
 * the wrong type for its kind fails only as a ClassCastException when the click fires.
 */
class DispatchClickListener(
    val target: Any,
    val kind: Int,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // target = AdapterCompanion, payload = View.OnClickListener
                val companion = target as AdapterCompanion
                val listener = payload as View.OnClickListener
                listener.onClick(v)
                // The wrapped listener runs first, so its effects happen before the companion
                // receives event 1.
                companion.notifyEvent(1)
            }
            1 -> {
                // target = CategoryFragment, payload = AppDefaultUI
                val fragment = target as CategoryFragment
                val item = payload as AppDefaultUI
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.find_default_action),
                    Toast.LENGTH_SHORT
                ).show()
                val ctx = fragment.requireContext()
                // A null package name ends the click here, after the toast has already shown, so
                // no settings screen opens.
                val pkg = item.packageName ?: return
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // fromParts builds an opaque URI: for package com.example.mail it yields
                    // package:com.example.mail, which tells the app-details screen which app to
                    // show.
                    data = Uri.fromParts("package", pkg, null)
                }.also { ctx.startActivity(it) }
            }
            2 -> {
                // target = ItemClickListener (CategoryFragment), payload = AppDefaultUI
                val listener = target as ItemClickListener
                val item = payload as AppDefaultUI
                // The target must itself be a CategoryFragment and not just any ItemClickListener,
                // or this cast throws.
                val fragment = listener as CategoryFragment
                // Home, assistant and keyboard open system settings or the input method picker; the
                // rest open the detail screen
                when (item.category) {
                    ShortcutType.HOME_LAUNCHER -> fragment.requireContext()
                        .startActivity(Intent(Settings.ACTION_HOME_SETTINGS))

                    ShortcutType.VOICE_ASSISTANT -> fragment.requireContext()
                        .startActivity(Intent(Settings.ACTION_VOICE_INPUT_SETTINGS))

                    ShortcutType.INPUT_METHOD -> {
                        val imm =
                            fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showInputMethodPicker()
                    }

                    else -> {
                        val activity = fragment.requireActivity()
                        val intent = Intent(activity, DetailActivity::class.java)
                        // The helper receives the intent before launch with first argument 0,
                        // while the file-type branch passes 2 for its items.
                        DispatchLambda(0, item).invoke(intent)
                        // Android returns no result for a negative request code, so this behaves
                        // like a plain activity start.
                        activity.startActivityForResult(intent, -1, null)
                    }
                }
            }
            3 -> {
                // target = FileTypeFragment, payload = FileTypeDefaultUI
                val fragment = target as FileTypeFragment
                val item = payload as FileTypeDefaultUI
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.find_default_action),
                    Toast.LENGTH_SHORT
                ).show()
                val ctx = fragment.requireContext()
                // As in kind 1, a missing package stops the click after the toast.
                val pkg = item.packageName ?: return
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", pkg, null)
                }.also { ctx.startActivity(it) }
            }
            4 -> {
                // target = FileTypeClickListener, payload = FileTypeDefaultUI
                val listener = target as FileTypeClickListener
                val item = payload as FileTypeDefaultUI
                val activity = (listener as FileTypeFragment).requireActivity()
                val intent = Intent(activity, DetailActivity::class.java)
                DispatchLambda(2, item).invoke(intent)
                activity.startActivityForResult(intent, -1, null)
            }
            else -> {
                // target = MineTypeActionListener, payload = MineTypeDto
                val listener = target as MineTypeActionListener
                val item = payload as MineTypeDto
                (listener as MineTypeCrudActivity).onItemClick(item)
            }
        }
    }
}
