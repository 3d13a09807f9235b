/*
 * Turns the About screen's header into a preference row that uses its own layout, and fills in the
 * launcher icon each time the row is bound.
 */
package com.zalteria.app.aboutscreen

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import app.defaultappmanager.pro.R

class PreferenceAboutHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0,
) : Preference(context, attrs, defStyleAttr) {
    init {
        layoutResource = R.layout.preference_about_header
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The cast throws if the bound layout has no view with this id, or if that view is not an
        // AppCompatImageView.
        val appIcon = holder.findViewById(R.id.about_app_icon) as AppCompatImageView

        widgetLayoutResource = R.layout.preference_about_header
        appIcon.setImageResource(R.drawable.ic_launcher_round)
    }
}
