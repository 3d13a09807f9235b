/*
 * Hosts the file-type list: it builds a RecyclerView grid wrapped in a LoadSir load layout, then
 * observes an activity-scoped FileTypeListAppPresenter for task status and list data. Status
 * updates switch the wrapper between loading, empty and content views, list updates go to the
 * adapter's diffing update, and each resume asks the presenter to refresh. Order matters:
 * onCreateView creates mAdapter and loadService before onActivityCreated registers the observers
 * that use them, and onResume uses the presenter obtained there.
 */
package com.zalteria.app.defaultappmanager;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zalteria.app.defaultappmanager.callback.EmptyCallback;
import com.zalteria.app.defaultappmanager.callback.LoadingCallback;
import com.zalteria.app.defaultappmanager.models.FileTypeAppModel;
import com.zalteria.app.defaultappmanager.models.TaskModel;
import com.zalteria.app.defaultappmanager.utils.GeneralUtils;

import java.util.List;

/**
 * Fragment for RecyclerView UI
 */
public class FileTypeListAppFragment extends Fragment {

    private String TAG = FileTypeListAppFragment.class.getSimpleName();

    /**
     * Obtained from the activity's ViewModelProvider, so the instance is shared with other users
     * of that activity and outlives this fragment's view.
     */
    private FileTypeListAppPresenter modelProvider;
    private RecyclerView mRecyclerView;

    private FileTypeListAppAdapter mAdapter;

    /**
     * Wraps the inflated layout; its callbacks swap the visible content for loading or empty views
     * until showSuccess is called.
     */
    private LoadService loadService;

    /**
     * When activity is created, observe LiveData objects
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated: ");

        if (getActivity() != null) {
            modelProvider = ViewModelProviders.of(getActivity()).get(FileTypeListAppPresenter.class);

            // Update the load state when the task status changes
            modelProvider.getTaskStatus().observe(getViewLifecycleOwner(), new Observer<TaskModel>() {
                @Override
                public void onChanged(@Nullable TaskModel newData) {
                    Log.i(TAG, "onChanged: task status " + newData);

                    // Status 1 shows the loading view. Status 2 shows the empty view when the
                    // reported size is 0 and the list otherwise, e.g. a size of 12 calls
                    // showSuccess. Any other code leaves the current view unchanged.
                    if (newData != null) {
                        switch (newData.getStatus()) {
                            case 1:
                                loadService.showCallback(LoadingCallback.class);
                                break;
                            case 2:
                                if (newData.getSize() == 0) {
                                    loadService.showCallback(EmptyCallback.class);
                                } else {
                                    loadService.showSuccess();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

            // Update the list when the data changes
            modelProvider.getReportList().observe(getViewLifecycleOwner(), new Observer<List<FileTypeAppModel>>() {
                @Override
                public void onChanged(@Nullable List<FileTypeAppModel> mList) {
                    // A null emission is ignored and the adapter keeps its current rows; a
                    // non-null list replaces them through a diff.
                    if (mList != null) {
                        Log.d(TAG, "onChanged() called with: mList = [" + mList.size() + "]");
                        mAdapter.updateDataSet(mList);
                    }
                }
            });
        } else {
            Log.w(TAG, "onActivityCreated: NO ACTIVITY FOUND");
        }

    }

    /**
     * Creates a view that uses a RecyclerView.
     * Calculate RecyclerView columns depending device
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");

        // Inflate fragment's layout from XML
        View viewFragment = inflater.inflate(R.layout.fragment_category_list, container, false);

        mRecyclerView = viewFragment.findViewById(R.id.recycler_view_default_apps);
        // Passing null makes the adapter start with an empty list, so the grid is valid before the
        // first LiveData emission.
        mAdapter = new FileTypeListAppAdapter(null);
        mRecyclerView.setHasFixedSize(true);

        // Landscape layout -> as many columns as fit
        int columns = 1;
        // Portrait uses one column. Landscape asks getMaxColumns with 520 and the result is then
        // clamped, so a result of 0 still gives 1 column.
        if (GeneralUtils.isLandscape(getContext())) {

            columns = GeneralUtils.getMaxColumns(getActivity(), 520);
            Log.d(TAG, "Tablet columns: " + columns);
        }

        if (columns < 1) {
            columns = 1;
        }

        // Define columns in RecyclerView
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columns);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The divider follows the grid's orientation, which is vertical by default, so horizontal
        // lines separate the rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                gridLayoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setAdapter(mAdapter);


        // The load layout wraps viewFragment and is returned as the fragment's root; returning
        // viewFragment instead would keep the loading and empty views from being shown.
        loadService = LoadSir.getDefault().register(viewFragment);
        return loadService.getLoadLayout();
    }


    /**
     * Refresh data every time the fragment resumes
     */
    @Override
    public void onResume() {
        // Refreshing on every resume, including a return from a settings or association screen
        // opened by the adapter, lets changed defaults appear; the presenter's status and list
        // LiveData then drive the observers set up in onActivityCreated.
        super.onResume();
        Log.i(TAG, "onResume: ");

        // Check for new data
        modelProvider.refreshData();
    }
}
