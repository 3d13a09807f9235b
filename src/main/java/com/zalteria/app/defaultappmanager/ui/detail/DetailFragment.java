/*
 * Shows the detail of one category or file type. onViewCreated reads the uid and the kind from the
 * host activity's intent, observes only the state that matches the kind, and asks LoginViewModel
 * for that uid. The first row of a success fills the default-app header, the two buttons and the
 * list of compatible apps, and a failure shows the not-found text. The load runs again on resume
 * only after a button has sent the user to another app.
 */
package com.zalteria.app.defaultappmanager.ui.detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter2.AppListAdapter;
import adapter2.ItemClickHandler;
import adapter2.ItemClickListener;
import app.auth.LoginViewModel;
import app.defaultappmanager.pro.R;
import app.defaults.AppDefaultUI;
import app.defaults.FileTypeDefaultUI;
import app.filetypes.FileTypesFailure;
import app.filetypes.FileTypesSuccess;
import app.filetypes.OutcomeFailure;
import app.filetypes.OutcomeSuccess;

/**
 * Shows one item: its default app (name and icon, or that none is set) and its compatible apps,
 * with a button that opens the item's intent and one that opens the default's app settings. The
 * item is a category (LoginViewModel.loadCategories) or, with ARG_APP_TYPE, a file type
 * (loadFileTypes).
 */
public class DetailFragment extends Fragment {

    /**
     * These are extras of the activity intent, not fragment arguments; without ARG_APP_TYPE the
     * item is read as a category.
     */
    public static final String ARG_APP_DEFAULT_UID = "ARG_APP_DEFAULT_UID";
    public static final String ARG_APP_TYPE = "ARG_APP_TYPE";

    // Set by the open and settings buttons; the next onResume loads the item again.
    public boolean launchedExternally;

    private LoginViewModel viewModel;
    private AppListAdapter listAdapter;
    private String uid;
    private boolean fileType;

    /**
     * Starts the intent from the fragment; when no app can handle it, the user gets a short toast
     * instead of the exception reaching the caller.
     */
    public static void openIntent(DetailFragment fragment, Intent intent) {
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.requireContext(), R.string.detail_no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent launch = requireActivity().getIntent();
        uid = launch.getStringExtra(ARG_APP_DEFAULT_UID);
        // Chosen once here; load and the observer below both branch on it, so one fragment never
        // switches between the two kinds.
        fileType = launch.getBooleanExtra(ARG_APP_TYPE, false);
        listAdapter = new AppListAdapter();
        RecyclerView list = view.findViewById(R.id.rv_compat_apps);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(listAdapter);
        // Scoped to this fragment's own ViewModel store.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        if (fileType) {
            viewModel.fileTypeState.observe(getViewLifecycleOwner(), state -> {
                if (state instanceof OutcomeSuccess) {
                    // Only the first row of the result is used; states other than success and
                    // failure change nothing on screen.
                    showFileType((FileTypeDefaultUI) ((OutcomeSuccess) state).data.get(0));
                } else if (state instanceof OutcomeFailure) {
                    showNotFound();
                }
            });
        } else {
            viewModel.categoryState.observe(getViewLifecycleOwner(), state -> {
                if (state instanceof FileTypesSuccess) {
                    showCategory((AppDefaultUI) ((FileTypesSuccess) state).data.get(0));
                } else if (state instanceof FileTypesFailure) {
                    showNotFound();
                }
            });
        }
        // This is the first load; later loads come only from onResume after launchedExternally is
        // set.
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the opened app or its settings: the default may have changed meanwhile.
        if (launchedExternally) {
            // Cleared before loading, so a later resume without a new launch does not load again.
            launchedExternally = false;
            load();
        }
    }

    private void load() {
        if (fileType) {
            viewModel.loadFileTypes(uid);
        } else {
            viewModel.loadCategories(uid);
        }
    }

    private void showCategory(AppDefaultUI item) {
        showDefault(item.name, item.packageName, item.compatAppList);
        View view = requireView();
        // Both buttons use the same listener class; the only difference is the order of the item
        // and the fragment in the constructor.
        view.findViewById(R.id.btn_open).setOnClickListener(new ItemClickListener(item, this));
        view.findViewById(R.id.btn_app_settings).setOnClickListener(new ItemClickListener(this, item));
    }

    private void showFileType(FileTypeDefaultUI item) {
        showDefault(item.name, item.packageName, item.compatAppList);
        View view = requireView();
        // The file-type buttons follow the same pattern with ItemClickHandler.
        view.findViewById(R.id.btn_open).setOnClickListener(new ItemClickHandler(item, this));
        view.findViewById(R.id.btn_app_settings).setOnClickListener(new ItemClickHandler(this, item));
    }

    private void showNotFound() {
        View view = requireView();
        ((TextView) view.findViewById(R.id.tv_default_name)).setText(R.string.detail_not_found);
        // The listeners are removed so the buttons stop acting on an item shown earlier; the icon
        // and the compatible list keep what they showed.
        view.findViewById(R.id.btn_open).setOnClickListener(null);
        view.findViewById(R.id.btn_app_settings).setOnClickListener(null);
    }

    /** Package "android" stands for no default (none set, or the system chooser answers). */
    private void showDefault(String name, String packageName, List compatAppList) {
        View view = requireView();
        Context context = requireContext();
        TextView nameView = view.findViewById(R.id.tv_default_name);
        ImageView iconView = view.findViewById(R.id.img_default_icon);
        Drawable icon = null;
        // Example: package "android" shows detail_no_default with the placeholder icon, and a null
        // package does the same.
        if (packageName == null || "android".equals(packageName)) {
            nameView.setText(R.string.detail_no_default);
        } else {
            // Without a name, the package name stands in as the label.
            nameView.setText(name != null ? name : packageName);
            try {
                icon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // An app that is no longer installed keeps its name on screen but falls back to
                // the placeholder icon below.
                icon = null;
            }
        }
        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else {
            iconView.setImageResource(R.drawable.ic_no_default_app);
        }
        // Runs in every case, so the compatible apps are listed even when no default is set.
        listAdapter.submitList(compatAppList);
    }
}
