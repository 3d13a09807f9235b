/*
 * Handles a click on an app default row of DetailFragment in one of two modes. The item-first
 * constructor sets mode 0, which passes the item's intent to DetailFragment.openIntent. The
 * fragment-first constructor sets mode 1, which starts the system app-details settings screen for
 * the item's package name. After it launches, each mode sets launchedExternally on the fragment.
 */
package adapter2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zalteria.app.defaultappmanager.ui.detail.DetailFragment;

import app.defaults.AppDefaultUI;

public final class ItemClickListener implements View.OnClickListener {

    // 0 launches the item's intent, 1 opens the app details settings
    public final int mode;
    public final DetailFragment fragment;
    public final AppDefaultUI item;

    /**
     * Putting the item first selects mode 0; reversing the arguments selects mode 1.
     */
    public ItemClickListener(AppDefaultUI appDefaultUI, DetailFragment detailFragment) {
        this.mode = 0;
        this.item = appDefaultUI;
        this.fragment = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AppDefaultUI appDefaultUI = this.item;
        DetailFragment detailFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(appDefaultUI, "$item");
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                Intent intent = appDefaultUI.intent;
                // A missing intent returns early without setting launchedExternally.
                if (intent != null) {
                    DetailFragment.openIntent(detailFragment, intent);
                    detailFragment.launchedExternally = true;
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                Intrinsics.checkNotNullParameter(appDefaultUI, "$item");
                Context context = detailFragment.requireContext();
                String str = appDefaultUI.packageName;
                // A null package name skips startActivity, yet the flag below is set anyway.
                if (str != null) {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Builds a URI of the form package:name, which the details-settings action
                    // reads.
                    Uri fromParts = Uri.fromParts("package", str, null);
                    Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(...)");
                    intent2.setData(fromParts);
                    context.startActivity(intent2);
                }
                detailFragment.launchedExternally = true;
                return;
        }
    }

    public ItemClickListener(DetailFragment detailFragment, AppDefaultUI appDefaultUI) {
        this.mode = 1;
        this.fragment = detailFragment;
        this.item = appDefaultUI;
    }
}
