/*
 * Shows one row per default-app category in a RecyclerView and turns taps into system screens for
 * changing that default. Rows live in listData: updateDataSet replaces its contents and lets
 * DiffUtil emit the item changes, while onBindViewHolder and both click handlers read the same
 * list by adapter position. A package name of "android" marks a category with no default chosen.
 * For such a row the summary says so, a row tap starts the category's intent, and the popup's open
 * and remove actions are disabled. For any other package, the row and the menu lead to that app's
 * detail settings.
 */
package com.zalteria.app.defaultappmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zalteria.app.defaultappmanager.models.CategoryDefaultAppDiffCallback;
import com.zalteria.app.defaultappmanager.models.CategoryDefaultAppModel;
import com.zalteria.app.defaultappmanager.utils.GeneralUtils;
import com.zalteria.app.defaultappmanager.utils.defaultAppHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoryAppDefaultAdapter extends RecyclerView.Adapter<CategoryAppDefaultAdapter.ViewHolder> {

    private String TAG = CategoryAppDefaultAdapter.class.getSimpleName();

    /**
     * Owned by the adapter and changed in place by updateDataSet; every position RecyclerView
     * hands out indexes into this list.
     */
    private List<CategoryDefaultAppModel> listData;

    /**
     * A null list becomes an empty ArrayList, so getItemCount returns 0 and updateDataSet can
     * clear and refill it; a non-null list is kept by reference.
     */
    CategoryAppDefaultAdapter(List<CategoryDefaultAppModel> mlist) {
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        listData = mlist;
    }

    // define the View Holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Taken from the row view, so it is the context that inflated the RecyclerView; the
         * Activity cast in onClick relies on that context being an Activity.
         */
        Context mContext;
        TextView mTitle, mSummary, mMoreOptions;
        ImageView mAvatar;

        ViewHolder(View itemView) {
            super(itemView);
            // The whole row handles taps through onClick below, while the menu label gets its own
            // listener.
            itemView.setOnClickListener(this);
            mContext = itemView.getContext();

            mTitle = itemView.findViewById(R.id.tv_title);
            mSummary = itemView.findViewById(R.id.tv_summary);
            mAvatar = itemView.findViewById(R.id.img_avatar);
            mMoreOptions = itemView.findViewById(R.id.tv_menu_options);
            mMoreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION comes while the row is being removed or not yet laid out. The
                    // click is dropped rather than used as a list index.
                    if (position != RecyclerView.NO_POSITION) {
                        final CategoryDefaultAppModel currentItem = listData.get(position);
                        Log.d(TAG, "onClick() More Options: " + position + ">" + currentItem.toString());
                        // Anchored to the menu label so the popup opens beside it.
                        PopupMenu popupMenu = new PopupMenu(mContext, mMoreOptions);
                        popupMenu.inflate(R.menu.menu_item);
                        // "android" is the value shown as "no default app" in onBindViewHolder, so
                        // such a row has no app to open or to clear.
                        if (currentItem.getPackageName().equals("android")) {
                            popupMenu.getMenu().findItem(R.id.action_remove).setEnabled(false);
                            popupMenu.getMenu().findItem(R.id.action_open).setEnabled(false);
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.action_open: {
                                        // getLaunchIntentForPackage returns null for a package
                                        // with no launcher activity, and then this item does
                                        // nothing.
                                        final Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(currentItem.getPackageName());
                                        if (intent != null) {
                                            // NEW_TASK starts the target app in its own task
                                            // rather than on top of this one.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            if (defaultAppHelper.isIntentAvailable(mContext, intent)) {
                                                mContext.startActivity(intent);
                                            }
                                        }
                                        break;
                                    }
                                    case R.id.action_remove:
                                        defaultAppHelper.openDetailAppSettings(mContext, currentItem.getPackageName());
                                        Toast.makeText(v.getContext(), R.string.find_default_action, Toast.LENGTH_SHORT).show();
                                        break;
                                    default:
                                        break;
                                }
                                return false;
                            }
                        });
                        popupMenu.show();
                    }
                }
            });
        }

        @Override
        public void onClick(final View view) {
            // NO_POSITION comes while the row is being removed or laid out.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Log.d(TAG, "onClick() view: " + getAdapterPosition() + ">" + listData.get(getAdapterPosition()).toString());
            final CategoryDefaultAppModel item = listData.get(getAdapterPosition());
            // Category numbers come from the presenter: 1 is the launcher row and 15 the
            // input-method row. Neither carries an intent, so both open dedicated system screens
            // here, and every other category falls to default.
            switch (item.getCategory()) {
                case 1:
                    defaultAppHelper.openLauncherSettings(view.getContext());
                    break;
                case 15:
                    defaultAppHelper.showInputMethodPicker(view.getContext());
                    break;
                default:
                    // With no default set, the row's intent is started for a result with request
                    // code 1536 after checking that something can handle it; otherwise a snackbar
                    // reports that no compatible app exists.
                    if (item.getPackageName().equals("android")) {
                        if (defaultAppHelper.isIntentAvailable(mContext, item.getIntent())) {
                            ((Activity) mContext).startActivityForResult(item.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                    1536);
                        } else {
                            Log.w(TAG, "No Intent available to handle action");
                            Snackbar.make(view, R.string.not_find_app_compatible, Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        // With a default set, the snackbar offers an action that opens that app's
                        // detail settings, dismisses the snackbar and shows a toast pointing to
                        // where the default is cleared.
                        final Snackbar snackbar = Snackbar.make(view, R.string.need_remove_default_app, Snackbar.LENGTH_SHORT);
                        snackbar.setAction(R.string.action_remove, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                defaultAppHelper.openDetailAppSettings(mContext, item.getPackageName());
                                snackbar.dismiss();
                                Toast.makeText(v.getContext(), R.string.find_default_action, Toast.LENGTH_SHORT).show();
                            }
                        });
                        snackbar.show();
                    }
                    break;
            }
        }
    }

    @NonNull
    @Override
    public CategoryAppDefaultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row itself.
        View photoView = inflater.inflate(R.layout.draw_item_list, parent, false);
        return new ViewHolder(photoView);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAppDefaultAdapter.ViewHolder holder, int position) {

        // The icon is a drawable resource id, and the label is capitalised by GeneralUtils.ucFirst
        // before it is shown.
        final CategoryDefaultAppModel item = listData.get(position);
        holder.mAvatar.setImageResource(item.getIcon());
        holder.mTitle.setText(GeneralUtils.ucFirst(item.getLabel()));

        //Used for getting a readable name from the package name
        String name;

        // The summary shows either a fixed "no default" string or the readable app name resolved
        // from the package.
        if (item.getPackageName().equals("android")) {
            name = (String) (holder.mContext.getText(R.string.not_default_app));
        } else {
            name = defaultAppHelper.getAppName(holder.mContext, item.getPackageName());
        }
        holder.mSummary.setText(name);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The diff is computed first, while listData still holds the old rows. The contents are then
     * swapped, and only afterwards are the updates dispatched, so the adapter's count already
     * matches the new list when RecyclerView reacts. newList must be a different object from
     * listData, because clear() would otherwise empty it before addAll copies it.
     */
    void updateDataSet(List<CategoryDefaultAppModel> newList) {
        Log.d(TAG, "updateDataSet: " + listData.size() + " <> " + newList.size());
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDefaultAppDiffCallback(listData, newList));
        listData.clear();
        listData.addAll(newList);
        diffResult.dispatchUpdatesTo(this);
    }

}
