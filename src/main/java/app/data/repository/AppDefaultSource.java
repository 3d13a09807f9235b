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

import app.ratethisapp.d_2;

import b4.f_2;

import c4.k_2;
import c4.m_2;

import java.util.ArrayList;
import java.util.List;

import r4.g_2;

import app.defaults.AppDefault;
import defaults.FileType;
import app.defaults.FileTypeDefault;
import app.defaults.ShortcutType;
import app.defaults.SimpleAppDTO;

public final class AppDefaultSource {
   public static final d_2 cache = new d_2();
   public final Application application;
   public static volatile AppDefaultSource instance;

   public AppDefaultSource(Application context) {
      f_2.t(context, "application");
      this.application = context;
   }

   /**
    * Always returns a result. When the default app or an alternative is not installed, its label
    * is null rather than an error.
    */
   public final AppDefault queryDefaultApps(String id, ShortcutType shortcutType, String packageName, Intent intent) {
      // 包名为空时回退到 "android"
      boolean empty = packageName == null || g_2.D2(packageName) ? true : false;
      String defaultPkg = empty ? "android" : packageName;
      Context context = this.application;
      f_2.t(context, "context");
      List resList;
      // A null intent yields no alternatives.
      if (intent == null) {
         resList = m_2.c;
      } else {
         List<ResolveInfo> queried = context.getPackageManager().queryIntentActivities(intent,
               Build.VERSION.SDK_INT >= 23 ? PackageManager.MATCH_ALL : 0);
         f_2.p(queried);
         resList = k_2.D2(queried);
      }
      int len = resList.size();
      ArrayList<SimpleAppDTO> alternatives = new ArrayList<>(len);

      // Alternatives keep the order of the resolved list and may include entries whose label is
      // null.
      for (ResolveInfo resolveInfo : (List<ResolveInfo>) resList) {
         String pkg = resolveInfo.activityInfo.packageName;
         String appName = null;
         if (pkg != null) {
            try {
               PackageManager pm = context.getPackageManager();
               ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
               f_2.s(info, "getApplicationInfo(...)");
               appName = pm.getApplicationLabel(info).toString();
            } catch (PackageManager.NameNotFoundException e) {
               appName = null;
            }
         }
         // The package name is added even when its label lookup failed.
         alternatives.add(new SimpleAppDTO(appName, resolveInfo.activityInfo.packageName));
      }
      String appName = null;
      // defaultPkg is never null here, because the fallback above always yields "android".
      if (defaultPkg != null) {
         try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(defaultPkg, 0);
            f_2.s(info, "getApplicationInfo(...)");
            appName = pm.getApplicationLabel(info).toString();
         } catch (PackageManager.NameNotFoundException e) {
         }
      }
      // appName stays null if defaultPkg is not installed.
      return new AppDefault(id, shortcutType, appName, defaultPkg, intent, alternatives);
   }

   /**
    * The default comes from resolveActivity with MATCH_DEFAULT_ONLY. The alternatives come from a
    * separate unrestricted query on a matching intent.
    */
   public final FileTypeDefault queryDefaultForMimeType(String id, String mimeType) {
      FileType fileType = FileType.DOCUMENT_FILE_TYPE;
      Context context = this.application;
      f_2.t(context, "context");
      f_2.t(mimeType, "mimeType");
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.addCategory("android.intent.category.DEFAULT");
      intent.setType(mimeType);
      ResolveInfo result = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
      ActivityInfo activityInfo;
      String resolvedPkg;
      // No match, or a match without activityInfo, leaves resolvedPkg null, so the fallback below
      // applies.
      if (result != null && (activityInfo = result.activityInfo) != null) {
         resolvedPkg = activityInfo.packageName;
      } else {
         resolvedPkg = null;
      }
      // 包名为空时回退到 "android"
      boolean empty = resolvedPkg == null || g_2.D2(resolvedPkg) ? true : false;
      String defaultPkg = empty ? "android" : resolvedPkg;
      Intent queryIntent = new Intent("android.intent.action.VIEW");
      queryIntent.addCategory("android.intent.category.DEFAULT");
      queryIntent.setType(mimeType);
      List<ResolveInfo> queried = context.getPackageManager().queryIntentActivities(queryIntent,
            Build.VERSION.SDK_INT >= 23 ? PackageManager.MATCH_ALL : 0);
      f_2.p(queried);
      List resList = k_2.D2(queried);
      int len = resList.size();
      ArrayList<SimpleAppDTO> alternatives = new ArrayList<>(len);
      for (ResolveInfo resolveInfo : (List<ResolveInfo>) resList) {
         String pkg = resolveInfo.activityInfo.packageName;
         String appName;
         if (pkg != null) {
            try {
               PackageManager pm = context.getPackageManager();
               ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
               f_2.s(info, "getApplicationInfo(...)");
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
               .setFlags(1)
               .setDataAndType(Uri.parse("content://"), mimeType);
      f_2.s(viewIntent, "setDataAndType(...)");
      String appName;
      if (defaultPkg != null) {
         try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(defaultPkg, 0);
            f_2.s(info, "getApplicationInfo(...)");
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
