/*
 * A preference whose widget slot shows the app's round launcher icon. The widget layout is set
 * once at construction, and every bind finds the icon view and assigns the drawable.
 */
package com.garvelor.app.aboutscreen

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.defaultappmanager.pro.R

class PreferenceAboutHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0
) : Preference(context, attrs, defStyle) {

    init {
        widgetLayoutResource = R.layout.preference_about_header
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The cast needs the bound layout to hold an AppCompatImageView with this id. A missing
        // view gives null here, and the cast then throws.
        val imageView = holder.findViewById(R.id.about_app_icon) as AppCompatImageView

        @LayoutRes val appIconLayout =
            R.layout.preference_about_header
        // Set during binding, so it only affects views the preference creates later, not the
        // holder being bound now.
        layoutResource = appIconLayout

        // load application icon
        imageView.setImageResource(R.drawable.ic_launcher_round)
    }
}
