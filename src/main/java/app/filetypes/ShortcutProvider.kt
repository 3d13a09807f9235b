/*
 * Builds the list of default-app shortcuts shown for each role, such as home launcher, assistant,
 * dialer, browser, camera and keyboard. For each role, run asks the package manager which activity
 * answers a role-specific intent, takes that activity's package name (or null) and hands it to
 * dataSource.queryDefaultApps together with a key, a ShortcutType and usually the intent itself.
 * The resulting AppDefault entries are collected in a fixed order, optionally narrowed to one uid
 * from FileTypeParams, mapped to AppDefaultUI and returned as a SuccessResult, or as a
 * FailureResult with NO_ITEMS when nothing is left.
 */
package app.filetypes

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import app.data.repository.DefaultAppRepository
import app.defaults.AppDefault
import app.defaults.AppDefaultUI
import app.defaults.ShortcutType
import app.errors.ErrorReason
import app.loader.AbstractLoader
import app.loader.FailureResult
import app.loader.LoadResult
import app.loader.SuccessResult

/**
 * Loader that resolves the current default package for every shortcut role and returns them as
 * AppDefaultUI items; the repository supplies the data source and its application context.
 */
class ShortcutProvider(val repository: DefaultAppRepository) : AbstractLoader() {
    /**
     * Runs synchronously and adds exactly one entry per role, 19 in all, so the order of the add
     * calls below is the order the caller receives.
     */
    override fun run(params: Any?): LoadResult {
        // The cast throws for any other argument type, and for null, because the target type is
        // non-nullable; after it, params is smart-cast, so params.uid can be read at the end.
        params as FileTypeParams
        val dataSource = repository.dataSource
        val context = dataSource.application
        // Accumulates one AppDefault per role; each queryDefaultApps call returns a non-null
        // AppDefault, so the list always ends with 19 items before filtering.
        var queryDefaultApps = mutableListOf<AppDefault>()
        // The MAIN action plus the HOME category is the intent that launchers answer, so resolving
        // it gives the home app's package.
        val intent = Intent("android.intent.action.MAIN")
        intent.addCategory("android.intent.category.HOME")
        // MATCH_DEFAULT_ONLY limits matching to activities that declare the DEFAULT category, the
        // same set an implicit startActivity would consider.
        val homeInfo = context.packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // Stays null when nothing resolves or when the match carries no activityInfo; that null is
        // passed on unchanged for this role.
        var packageName = if (homeInfo != null) homeInfo.activityInfo?.packageName else null
        // The home entry passes null as its intent, unlike most roles below, which pass the same
        // intent they resolved.
        queryDefaultApps.add(
            dataSource.queryDefaultApps(
                "app_home_launcher",
                ShortcutType.HOME_LAUNCHER,
                packageName,
                null
            )
        )

        // Falls back to resolving the assist intent when the setting is missing or cannot be
        // parsed (unflattenFromString gives null, and !! throws into the catch)
        packageName = try {
            // The assistant is read first from the secure setting that holds a flattened component
            // name, e.g. "pkg/.Cls" becomes package "pkg".
            val string =
                Settings.Secure.getString(context.contentResolver, "assistant")
            ComponentName.unflattenFromString(string)!!.packageName
        } catch (e: java.lang.Exception) {
            // Reached only when reading or parsing the setting throws; it resolves the ASSIST
            // intent the same way the other roles are resolved.
            val assistInfo = context.packageManager.resolveActivity(
                Intent("android.intent.action.ASSIST").addCategory("android.intent.category.DEFAULT"),
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (assistInfo != null) assistInfo.activityInfo?.packageName else null
        }
        // The assistant role passes the ASSIST intent even when its package came from the setting
        // rather than from resolving that intent.
        queryDefaultApps.add(
            dataSource.queryDefaultApps(
                "app_assistant", ShortcutType.VOICE_ASSISTANT, packageName,
                Intent("android.intent.action.ASSIST").addCategory("android.intent.category.DEFAULT")
            )
        )

        val calendarIntent = Intent("android.intent.action.MAIN")
        calendarIntent.addCategory("android.intent.category.APP_CALENDAR")
        val calendarInfo = context.packageManager.resolveActivity(
            calendarIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // resolvedPackage is reused for the next several roles; each role overwrites it before its
        // own add, so no value carries over from the role before.
        var resolvedPackage = if (calendarInfo != null) calendarInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            dataSource.queryDefaultApps(
                "app_calendar",
                ShortcutType.CALENDAR,
                resolvedPackage,
                Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_CALENDAR")
            )
        )

        val contactsInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_CONTACTS"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        resolvedPackage = if (contactsInfo != null) contactsInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            dataSource.queryDefaultApps(
                "app_contact",
                ShortcutType.CONTACT,
                resolvedPackage,
                Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_CONTACTS")
            )
        )

        // Resolving DIAL with a bare "tel:" URI matches only apps that handle phone numbers, which
        // picks the dialer rather than any app with a MAIN entry.
        val dialerInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.DIAL").setData(
                Uri.parse(
                    "tel:"
                )
            ),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // Same null rule as the other roles; a device with no dialer yields a CALL_DIALER entry
        // with a null package, not a missing entry.
        resolvedPackage = if (dialerInfo != null) dialerInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            dataSource.queryDefaultApps(
                "app_call_dialer",
                ShortcutType.CALL_DIALER,
                resolvedPackage,
                Intent("android.intent.action.DIAL").setData(Uri.parse("tel:"))
            )
        )

        val messagingInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MESSAGING"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        resolvedPackage = if (messagingInfo != null) messagingInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            dataSource.queryDefaultApps(
                "app_message",
                ShortcutType.MESSAGE,
                resolvedPackage,
                Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MESSAGING")
            )
        )

        val emailInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_EMAIL"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        resolvedPackage = if (emailInfo != null) emailInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            dataSource.queryDefaultApps(
                "app_email_client",
                ShortcutType.EMAIL_CLIENT,
                resolvedPackage,
                Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_EMAIL")
            )
        )

        val browserInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.VIEW").setData(
                Uri.parse(
                    "https://"
                )
            ),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // A null result here still produces a WEB_BROWSER entry, keeping the count at 19.
        resolvedPackage = if (browserInfo != null) browserInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            dataSource.queryDefaultApps(
                "app_web_browser",
                ShortcutType.WEB_BROWSER,
                resolvedPackage,
                Intent("android.intent.action.VIEW").setData(Uri.parse("https://"))
            )
        )

        // From here on each role keeps its package in its own val instead of reusing
        // resolvedPackage; the behaviour is the same.
        val photoCameraInfo = context.packageManager.resolveActivity(
            Intent("android.media.action.IMAGE_CAPTURE"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val photoCameraPackage = if (photoCameraInfo != null) photoCameraInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            this.repository.dataSource.queryDefaultApps(
                "app_camera_photo",
                ShortcutType.PHOTO_CAMERA,
                photoCameraPackage,
                Intent("android.media.action.IMAGE_CAPTURE")
            )
        )

        val videoCameraInfo = context.packageManager.resolveActivity(
            Intent("android.media.action.VIDEO_CAPTURE"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val videoCameraPackage = if (videoCameraInfo != null) videoCameraInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            this.repository.dataSource.queryDefaultApps(
                "app_camera_video",
                ShortcutType.VIDEO_CAMERA,
                videoCameraPackage,
                Intent("android.media.action.VIDEO_CAPTURE")
            )
        )

        // The gallery is found by MIME type alone, with no URI, so only apps declaring that
        // directory-of-images type match.
        val galleryInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.VIEW").setType(
                "vnd.android.cursor.dir/image"
            ),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val galleryPackage = if (galleryInfo != null) galleryInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            this.repository.dataSource.queryDefaultApps(
                "app_gallery",
                ShortcutType.GALLERY,
                galleryPackage,
                Intent("android.intent.action.VIEW").setType("vnd.android.cursor.dir/image")
            )
        )

        val clockInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.SHOW_ALARMS"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val clockPackage = if (clockInfo != null) clockInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            this.repository.dataSource.queryDefaultApps(
                "app_clock",
                ShortcutType.CLOCK,
                clockPackage,
                Intent("android.intent.action.SHOW_ALARMS")
            )
        )

        val musicInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MUSIC"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val musicPackage = if (musicInfo != null) musicInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            this.repository.dataSource.queryDefaultApps(
                "app_music_player",
                ShortcutType.MUSIC_PLAYER,
                musicPackage,
                Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MUSIC")
            )
        )

        val mapsInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MAPS"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val mapsPackage = if (mapsInfo != null) mapsInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            this.repository.dataSource.queryDefaultApps(
                "app_map_view",
                ShortcutType.MAP_VIEW,
                mapsPackage,
                Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MAPS")
            )
        )

        val marketInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MARKET"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val marketPackage = if (marketInfo != null) marketInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            this.repository.dataSource.queryDefaultApps(
                "app_market",
                ShortcutType.APP_MARKET,
                marketPackage,
                Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MARKET")
            )
        )

        // The recorder intent is resolved by its action string only, with no category or data.
        val recorderInfo = context.packageManager.resolveActivity(
            Intent("android.provider.MediaStore.RECORD_SOUND"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val recorderPackage = if (recorderInfo != null) recorderInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            this.repository.dataSource.queryDefaultApps(
                "app_audio_record",
                ShortcutType.AUDIO_RECORD,
                recorderPackage,
                Intent("android.provider.MediaStore.RECORD_SOUND")
            )
        )

        // CAR_DOCK is resolved like the other MAIN plus category roles; on devices without a
        // car-dock app the package is null.
        val carDockInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.MAIN").addCategory("android.intent.category.CAR_DOCK"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val carDockPackage = if (carDockInfo != null) carDockInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            this.repository.dataSource.queryDefaultApps(
                "app_car_dock",
                ShortcutType.CAR_DOCK,
                carDockPackage,
                Intent("android.intent.action.MAIN").addCategory("android.intent.category.CAR_DOCK")
            )
        )

        // OPEN_DOCUMENT is matched with a content URI and the APK MIME type, so the resolved app
        // is whichever handles opening package archives from a document provider.
        val fileExplorerInfo = context.packageManager.resolveActivity(
            Intent("android.intent.action.OPEN_DOCUMENT").setDataAndType(
                Uri.parse("content://"),
                "application/vnd.android.package-archive"
            ),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val fileExplorerPackage = if (fileExplorerInfo != null) fileExplorerInfo.activityInfo?.packageName else null
        queryDefaultApps.add(
            this.repository.dataSource.queryDefaultApps(
                "app_file_explorer",
                ShortcutType.FILE_EXPLORER,
                fileExplorerPackage,
                Intent("android.intent.action.OPEN_DOCUMENT")
                    .setDataAndType(Uri.parse("content://"), "application/vnd.android.package-archive")
            )
        )

        // The input method is not resolved from an intent; it is looked up among the enabled
        // keyboards by comparing ids with the default_input_method secure setting. The cast is
        // non-nullable, so a null service would throw here.
        val systemService = context.getSystemService("input_method") as InputMethodManager
        val inputMethodList = systemService.enabledInputMethodList
        var inputMethodPackage: String? = null
        val size = inputMethodList.size
        // The loop has no break, so if several enabled entries matched the setting, the last one's
        // package would win; with no match the package stays null.
        for (i in 0 until size) {
            val inputMethodInfo = inputMethodList[i]
            // The setting is read again on every pass; it holds the id of the current keyboard,
            // e.g. "pkg/.Ime", which must equal InputMethodInfo.id exactly.
            if (inputMethodInfo.id == Settings.Secure.getString(context.contentResolver, "default_input_method")) {
                inputMethodPackage = inputMethodInfo.packageName
            }
        }
        // The keyboard entry, like the home entry, passes a null intent.
        queryDefaultApps.add(
            dataSource.queryDefaultApps(
                "app_input_method",
                ShortcutType.INPUT_METHOD,
                inputMethodPackage,
                null
            )
        )
        // filter list
        var list = params.uid?.let { uid -> queryDefaultApps.filter { it.uid == uid } } ?: queryDefaultApps
        // Transform data to UI model
        val transformedList = list.map {
            // Copies each AppDefault field by field into the UI model, keeping the list order.
            AppDefaultUI(it.uid, it.category, it.name, it.packageName, it.intent, it.compatAppList)
        }
        // With no uid all 19 entries pass and the result is a success; with a uid that matches no
        // entry the filtered list is empty and NO_ITEMS is returned.
        return when (transformedList.isNotEmpty()) {
            true -> SuccessResult(transformedList)
            false -> FailureResult(ErrorReason.NO_ITEMS)
        }
    }
}
