/*
 * Builds descriptions of default apps from the package manager. For an intent or a MIME type, it
 * lists every activity that can handle it, labels each one with its application name, and pairs
 * that list with the package treated as the current default. queryDefaultApps takes the default
 * package from the caller and falls back to "android" when it is blank. queryDefaultForMimeType
 * resolves the default itself through a VIEW intent. Both methods read only through the stored
 * Application, and a label lookup that fails leaves the label null instead of throwing.
 */
package app.data.repository;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import app.companion.AppDefaultSourceCompanion;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import app.defaults.AppDefault;
import app.defaults.FileTypeCategory;
import app.defaults.FileTypeDefault;
import app.defaults.ShortcutType;
import app.defaults.SimpleAppDTO;

public final class AppDefaultSource {
   public static final AppDefaultSourceCompanion Companion = new AppDefaultSourceCompanion();
   public final Application application;
   public static volatile AppDefaultSource instance;

   public AppDefaultSource(Application context) {
      Intrinsics.checkNotNullParameter(context, "application");
      this.application = context;
   }

   /**
    * The default package comes from the caller, and the intent only supplies the alternatives. A
    * null intent therefore still yields a complete AppDefault with an empty list. Example:
    * packageName "  " with a null intent gives defaultPkg "android", no alternatives, and the
    * android package's label if it can be read.
    */
   public final AppDefault queryDefaultApps(String id, ShortcutType shortcutType, String packageName, Intent intent) {
      // 包名为空时回退到 "android"
      boolean empty = packageName == null || StringsKt.isBlank(packageName) ? true : false;
      String defaultPkg = empty ? "android" : packageName;
      Context context = this.application;
      Intrinsics.checkNotNullParameter(context, "context");
      List resList;
      if (intent == null) {
         resList = CollectionsKt.emptyList();
      } else {
         // On API 23 and above, MATCH_ALL returns every matching activity, not only those in the
         // default category. Older releases pass flag 0.
         List<ResolveInfo> queried = context.getPackageManager().queryIntentActivities(intent,
               Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : 0);
         Intrinsics.checkNotNull(queried);
         resList = CollectionsKt.toList(queried);
      }
      int len = resList.size();
      // The list is sized to the number of matches, with one entry per resolved activity in the
      // package manager's order. A package exposing two matching activities therefore appears
      // twice.
      ArrayList<SimpleAppDTO> alternatives = new ArrayList<>(len);

      for (ResolveInfo resolveInfo : (List<ResolveInfo>) resList) {
         String pkg = resolveInfo.activityInfo.packageName;
         String appName = null;
         if (pkg != null) {
            try {
               PackageManager pm = context.getPackageManager();
               // Flag 0 reads only the basic ApplicationInfo, which is enough for the label. An
               // unknown package throws NameNotFoundException, and that entry keeps its package
               // name with a null label.
               ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
               Intrinsics.checkNotNullExpressionValue(info, "getApplicationInfo(...)");
               appName = pm.getApplicationLabel(info).toString();
            } catch (PackageManager.NameNotFoundException e) {
               appName = null;
            }
         }
         alternatives.add(new SimpleAppDTO(appName, resolveInfo.activityInfo.packageName));
      }
      // The default's label is read the same way, and on failure it stays null while defaultPkg is
      // still returned.
      String appName = null;
      if (defaultPkg != null) {
         try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(defaultPkg, 0);
            Intrinsics.checkNotNullExpressionValue(info, "getApplicationInfo(...)");
            appName = pm.getApplicationLabel(info).toString();
         } catch (PackageManager.NameNotFoundException e) {
         }
      }
      return new AppDefault(id, shortcutType, appName, defaultPkg, intent, alternatives);
   }

   public final FileTypeDefault queryDefaultForMimeType(String id, String mimeType) {
      FileTypeCategory fileType = FileTypeCategory.DOCUMENT_FILE_TYPE;
      Context context = this.application;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.addCategory("android.intent.category.DEFAULT");
      intent.setType(mimeType);
      // MATCH_DEFAULT_ONLY returns the activity that would open this type, for example
      // "application/pdf". When no single app is preferred, the result may be a system activity
      // rather than an app. A null or blank package falls back to "android".
      ResolveInfo result = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
      ActivityInfo activityInfo;
      String resolvedPkg;
      if (result != null && (activityInfo = result.activityInfo) != null) {
         resolvedPkg = activityInfo.packageName;
      } else {
         resolvedPkg = null;
      }
      // 包名为空时回退到 "android"
      boolean empty = resolvedPkg == null || StringsKt.isBlank(resolvedPkg) ? true : false;
      String defaultPkg = empty ? "android" : resolvedPkg;
      // A second intent with the same action, category and type feeds the full list, so the
      // alternatives match the same criteria as the default lookup.
      Intent queryIntent = new Intent("android.intent.action.VIEW");
      queryIntent.addCategory("android.intent.category.DEFAULT");
      queryIntent.setType(mimeType);
      List<ResolveInfo> queried = context.getPackageManager().queryIntentActivities(queryIntent,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : 0);
      Intrinsics.checkNotNull(queried);
      List resList = CollectionsKt.toList(queried);
      int len = resList.size();
      ArrayList<SimpleAppDTO> alternatives = new ArrayList<>(len);
      for (ResolveInfo resolveInfo : (List<ResolveInfo>) resList) {
         String pkg = resolveInfo.activityInfo.packageName;
         String appName;
         if (pkg != null) {
            try {
               PackageManager pm = context.getPackageManager();
               ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
               Intrinsics.checkNotNullExpressionValue(info, "getApplicationInfo(...)");
               appName = pm.getApplicationLabel(info).toString();
            } catch (PackageManager.NameNotFoundException e) {
               appName = null;
            }
         } else {
            appName = null;
         }
         alternatives.add(new SimpleAppDTO(appName, resolveInfo.activityInfo.packageName));
      }
      Intent viewIntent = new Intent("android.intent.action.VIEW")
               .addCategory("android.intent.category.DEFAULT")
               .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
               .setDataAndType(Uri.parse("content://"), mimeType);
      Intrinsics.checkNotNullExpressionValue(viewIntent, "setDataAndType(...)");
      String appName;
      if (defaultPkg != null) {
         try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(defaultPkg, 0);
            Intrinsics.checkNotNullExpressionValue(info, "getApplicationInfo(...)");
            appName = pm.getApplicationLabel(info).toString();
         } catch (PackageManager.NameNotFoundException e) {
            appName = null;
         }
      } else {
         appName = null;
      }
      return new FileTypeDefault(id, mimeType, appName, defaultPkg, viewIntent, alternatives);
   }
}
