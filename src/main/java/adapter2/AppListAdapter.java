/*
 * Shows a list of SimpleAppDTO entries in a RecyclerView, one row per app with its name and
 * installed icon. onCreateViewHolder inflates the row layout, checks that the avatar and title
 * views both exist, and wraps them in a WhatsNewBinding held by an ItemViewHolder.
 * onBindViewHolder fills that binding from the item at the given position. ListAdapter uses the
 * ItemDiffCallback passed to the superclass to compare old and new lists.
 */
package adapter2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.defaultappmanager.pro.R;

import adapter.ItemDiffCallback;

import app.defaults.SimpleAppDTO;

import bindings.WhatsNewBinding;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter extends ListAdapter {
    public AppListAdapter() {
        super(new ItemDiffCallback(1));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // getItem reads from the list ListAdapter currently holds, so this cast requires that only
        // SimpleAppDTO items are submitted.
        SimpleAppDTO simpleAppDTO = (SimpleAppDTO) getItem(i);
        Intrinsics.checkNotNullExpressionValue(simpleAppDTO, "getItem(...)");
        WhatsNewBinding whatsNewBinding = itemViewHolder.binding;
        Context context = whatsNewBinding.root.getContext();
        whatsNewBinding.tvTitle.setText(simpleAppDTO.name);
        ImageView imageView = whatsNewBinding.imgAvatar;
        Intrinsics.checkNotNull(context);
        String packageName = simpleAppDTO.packageName;
        // The icon stays null when the package name is null or the package is not installed.
        // setBackground then clears any icon left over from a recycled row.
        Drawable drawable = null;
        if (packageName != null) {
            try {
                drawable = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        imageView.setBackground(drawable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.draw_simple_item_list, recyclerView, false);
        // missingId holds the id looked up last, so the exception names whichever required view
        // is missing.
        int missingId = R.id.img_avatar;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.img_avatar);
        if (imageView != null) {
            missingId = R.id.tv_title;
            TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
            if (textView != null) {
                return new ItemViewHolder(new WhatsNewBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, imageView, textView));
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
