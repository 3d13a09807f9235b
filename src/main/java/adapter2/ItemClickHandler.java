/*
 * Handles a click on a file-type default row of DetailFragment and does one of two actions fixed
 * at construction. The constructor's argument order picks the mode: (item, fragment) gives mode 0,
 * which opens the item's intent through DetailFragment.openIntent; (fragment, item) gives mode 1,
 * which opens the system app-details settings screen for the item's package. Both paths set the
 * fragment's launchedExternally flag, but mode 0 sets it only when an intent exists.
 */
package adapter2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalteria.app.defaultappmanager.ui.detail.DetailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.defaults.FileTypeDefaultUI;

public final class ItemClickHandler implements View.OnClickListener {
    // 0 launches the item's intent, 1 opens the app details settings
    public final int mode;
    public final DetailFragment fragment;
    public final FileTypeDefaultUI item;

    /**
     * The argument order alone selects mode 0; the other constructor takes the same two types in
     * reverse order.
     */
    public ItemClickHandler(FileTypeDefaultUI fileTypeDefaultUI, DetailFragment detailFragment) {
        this.mode = 0;
        this.fragment = detailFragment;
        this.item = fileTypeDefaultUI;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DetailFragment detailFragment = this.fragment;
        FileTypeDefaultUI fileTypeDefaultUI = this.item;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fileTypeDefaultUI, "$item");
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                Intent intent = fileTypeDefaultUI.intent;
                // With a null intent the click does nothing and launchedExternally keeps its
                // value.
                if (intent != null) {
                    DetailFragment.openIntent(detailFragment, intent);
                    detailFragment.launchedExternally = true;
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                Intrinsics.checkNotNullParameter(fileTypeDefaultUI, "$item");
                Context context = detailFragment.requireContext();
                String str = fileTypeDefaultUI.packageName;
                // With no package name nothing is started, but launchedExternally is still set
                // below.
                if (str != null) {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The settings action takes a package-scheme URI, so a package name p becomes
                    // package:p.
                    Uri fromParts = Uri.fromParts("package", str, null);
                    Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(...)");
                    intent2.setData(fromParts);
                    context.startActivity(intent2);
                }
                detailFragment.launchedExternally = true;
                return;
        }
    }

    public ItemClickHandler(DetailFragment detailFragment, FileTypeDefaultUI fileTypeDefaultUI) {
        this.mode = 1;
        this.fragment = detailFragment;
        this.item = fileTypeDefaultUI;
    }
}
