/*
 * Shows file-type associations in a RecyclerView and lets the user act on the app tied to each
 * row. Each row is bound from listData, and its package name selects one of three cases: an empty
 * name means no handling app, the literal "android" means no default is set, and any other value
 * names the current default app. A row tap and the row's overflow menu both read the item at the
 * holder's current adapter position and branch on those same cases. updateDataSet replaces the
 * list contents in place and animates the change through a DiffUtil result.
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
import com.zalteria.app.defaultappmanager.models.FileTypeAppDiffCallback;
import com.zalteria.app.defaultappmanager.models.FileTypeAppModel;
import com.zalteria.app.defaultappmanager.utils.GeneralUtils;
import com.zalteria.app.defaultappmanager.utils.defaultAppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bind RecyclerView
 */
public class FileTypeListAppAdapter extends RecyclerView.Adapter<FileTypeListAppAdapter.ViewHolder> {

    private String TAG = FileTypeListAppAdapter.class.getSimpleName();
    /**
     * Backing rows read by binding and by both click handlers; updateDataSet changes this same
     * list object in place and never replaces the reference.
     */
    private List<FileTypeAppModel> listData;

    // FileTypeListAppAdapter Constructor
    FileTypeListAppAdapter(List<FileTypeAppModel> initialList) {
        // A null argument gives an empty list, so getItemCount returns 0 instead of failing. A
        // non-null list is kept as the backing list, so later updateDataSet calls clear and refill
        // the caller's own list object.
        listData = initialList == null ? new ArrayList<FileTypeAppModel>() : initialList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against the list.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.draw_item_list, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileTypeAppModel item = listData.get(position);

        Log.d(TAG, "onBindViewHolder: " + item.toString());

        holder.mAvatar.setImageResource(item.getIcon());
        holder.mTitle.setText(GeneralUtils.ucFirst(item.getLabel()));

        String summary;
        // The package name picks the summary: an empty name gets the need-app text, "android" gets
        // the no-association text, and any other package shows that package's app name from
        // defaultAppHelper.
        if (item.getPackageName().isEmpty()) {
            summary = (String) holder.mContext.getText(R.string.file_type_assoc_app_need);
        } else {
            if (item.getPackageName().equals("android")) {
                summary = (String) holder.mContext.getText(R.string.file_type_assoc_empty);
            } else {
                summary = defaultAppHelper.getAppName(holder.mContext, item.getPackageName());
            }
        }

        holder.mSummary.setText(summary);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Update current RequestView List
     */
    void updateDataSet(List<FileTypeAppModel> originalList) {
        Log.d(TAG, "updateDataSet: " + listData.size() + " <> " + originalList.size());

        // The diff is calculated synchronously before listData is touched, so it compares the old
        // rows with the new ones.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new FileTypeAppDiffCallback(listData, originalList));

        listData.clear();
        listData.addAll(originalList);

        // Updates are dispatched only after the contents are replaced, so the positions they
        // announce match what getItemCount and onBindViewHolder now read.
        result.dispatchUpdatesTo(this);
    }

    /**
     * Non-static inner class so its click handlers can read the adapter's listData. It caches the
     * row's views and the inflating Context, which the handlers use for menus, app launches and
     * settings screens.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTitle;
        TextView mSummary;
        ImageView mAvatar;
        TextView mMoreOptions;
        Context mContext;

        // Define constructor
        ViewHolder(View v) {
            super(v);

            // Use this ViewHolder class for onClick purposes
            v.setOnClickListener(this);
            mContext = v.getContext();

            mTitle = v.findViewById(R.id.tv_title);
            mSummary = v.findViewById(R.id.tv_summary);
            mAvatar = v.findViewById(R.id.img_avatar);
            mMoreOptions = v.findViewById(R.id.tv_menu_options);

            //More Menu
            mMoreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //check for a valid ID
                    int id = getAdapterPosition();
                    // NO_POSITION comes while the holder is being removed or before a pending data
                    // change is laid out.
                    if (id != RecyclerView.NO_POSITION) {
                        // The position is read at click time, not captured at bind time, so after
                        // a diff update the menu acts on the row that is now shown.
                        final FileTypeAppModel currentItem = listData.get(id);
                        Log.d(TAG, "onClick() More Options: " + id + ">" + currentItem.toString());

                        PopupMenu popup = new PopupMenu(mContext, mMoreOptions);
                        //inflate menu
                        popup.inflate(R.menu.menu_item);
                        // Open and Remove need a real associated app, so both are disabled for an
                        // empty package name and for "android"; any other package leaves both
                        // enabled.
                        if (currentItem.getPackageName().isEmpty()) {
                            popup.getMenu().findItem(R.id.action_remove).setEnabled(false);
                            popup.getMenu().findItem(R.id.action_open).setEnabled(false);
                        } else {
                            if (currentItem.getPackageName().equals("android")) {
                                popup.getMenu().findItem(R.id.action_remove).setEnabled(false);
                                popup.getMenu().findItem(R.id.action_open).setEnabled(false);
                            }
                        }

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menu_item) {
                                switch (menu_item.getItemId()) {
                                    case R.id.action_open:
                                        // getLaunchIntentForPackage returns null for a package
                                        // without a launcher entry, and then nothing happens.
                                        // NEW_TASK lets the launch work from a Context that is not
                                        // an Activity.
                                        Intent LaunchIntent = mContext.getPackageManager().getLaunchIntentForPackage(currentItem.getPackageName());
                                        if (LaunchIntent != null) {
                                            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                            if (defaultAppHelper.isIntentAvailable(mContext, LaunchIntent)) {
                                                mContext.startActivity(LaunchIntent);
                                            }
                                        }
                                        break;
                                    case R.id.action_remove:
                                        // Another app's default is not cleared from here: the
                                        // package's system details screen is opened, followed by a
                                        // short toast.
                                        defaultAppHelper.openDetailAppSettings(mContext, currentItem.getPackageName());
                                        Toast.makeText(view.getContext(), R.string.find_default_action, Toast.LENGTH_SHORT).show();
                                        break;
                                }

                                return false;
                            }
                        });
                        //displaying the popup
                        popup.show();
                    }

                }
            });
        }

        /**
         * A row tap follows the same three cases as the summary. An empty package shows a
         * no-compatible-app snackbar, "android" starts the item's association intent, and any
         * other package offers to open that app's settings so its default can be removed.
         */
        @Override
        public void onClick(final View v) {
            // NO_POSITION comes while the row is being removed or laid out.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Log.d(TAG, "onClick() view: " + getAdapterPosition() + ">" + listData.get(getAdapterPosition()).toString());

            final FileTypeAppModel item = listData.get(getAdapterPosition());
            if (item.getPackageName().isEmpty()) {
                //no app compatible
                Snackbar.make(v, R.string.not_find_app_compatible, Snackbar.LENGTH_LONG).show();
            } else {
                // The item's intent is started for a result with request code 1536 only if some
                // activity can handle it. The cast requires mContext, the row's inflating context,
                // to be an Activity.
                if (item.getPackageName().equals("android")) {
                    //use empty state to associate with an app
                    if (defaultAppHelper.isIntentAvailable(mContext, item.getIntent())) {
                        //start intent association with required flags
                        ((Activity) mContext).startActivityForResult(item.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 1536);
                    } else {
                        Log.w(TAG, "No Intent available to handle action");
                        //show alert as compatible app
                        Snackbar.make(v, R.string.not_find_app_compatible, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    //need remove current associate app
                    final Snackbar snackbar = Snackbar.make(v, R.string.need_remove_default_app, Snackbar.LENGTH_LONG);

                    // The settings screen opens only if the user presses the snackbar action;
                    // otherwise the snackbar times out after LENGTH_LONG and nothing changes.
                    snackbar.setAction(R.string.action_remove, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            defaultAppHelper.openDetailAppSettings(mContext, item.getPackageName());
                            snackbar.dismiss();
                            Toast.makeText(view.getContext(), R.string.find_default_action, Toast.LENGTH_SHORT).show();
                        }
                    });

                    snackbar.show();
                }
            }

        }
    }
}
