/*
 * Hosts the category list. onCreateView builds the grid RecyclerView and wraps it in a LoadSir
 * load layout. onActivityCreated attaches to the activity-scoped presenter and observes its task
 * status and row list, and onResume asks the presenter to rebuild the rows. Status 1 shows the
 * loading screen, and status 2 shows either the empty screen or the list, depending on the
 * reported size. getTaskStatus is called before getReportList because the fetch that getReportList
 * starts writes to the status LiveData.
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
import com.zalteria.app.defaultappmanager.models.CategoryDefaultAppModel;
import com.zalteria.app.defaultappmanager.models.TaskModel;
import com.zalteria.app.defaultappmanager.utils.GeneralUtils;

import java.util.List;

public class CategoryDefaultAppFragment extends Fragment {


    private RecyclerView mRecyclerView;
    private CategoryAppDefaultAdapter mAdapter;
    private CategoryDefaultAppPresenter modelProvider;
    private LoadService loadService;

    private String TAG = CategoryDefaultAppFragment.class.getSimpleName();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated: ");

        // Keyed on the activity, so the same presenter and its LiveData survive the fragment's
        // view being recreated.
        modelProvider = ViewModelProviders.of(getActivity()).get(CategoryDefaultAppPresenter.class);

        // Observers are tied to the view lifecycle, so each new view registers fresh observers and
        // the old ones are dropped when the old view is destroyed.
        modelProvider.getTaskStatus().observe(getViewLifecycleOwner(), new Observer<TaskModel>() {
            @Override
            public void onChanged(@Nullable TaskModel obj) {
                Log.i(TAG, "onChanged: task status " + obj);
                if (obj != null) {
                    // Status 0, set when a fetch is queued, has no case and leaves the current
                    // screen unchanged.
                    switch (obj.getStatus()) {
                        case 1:
                            loadService.showCallback(LoadingCallback.class);
                            break;
                        case 2:
                            if (obj.getSize() == 0) {
                                loadService.showCallback(EmptyCallback.class);
                            } else {
                                loadService.showSuccess();
                            }
                            break;
                    }
                }
            }
        });

        modelProvider.getReportList().observe(getViewLifecycleOwner(), new Observer<List<CategoryDefaultAppModel>>() {
            @Override
            public void onChanged(@Nullable List<CategoryDefaultAppModel> obj) {
                if (obj != null) {
                    Log.d(TAG, "onChanged() called with: mList = [" + obj.size() + "]");
                    // Each non-null list is diffed into the adapter created in onCreateView, which
                    // therefore has to exist before this observer fires.
                    mAdapter.updateDataSet(obj);
                }
            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        // One column in portrait; in landscape the count comes from GeneralUtils.getMaxColumns and
        // is then clamped below.
        int columns = 1;

        View rootView = inflater.inflate(R.layout.fragment_category_list, container, false);

        mRecyclerView = rootView.findViewById(R.id.recycler_view_default_apps);
        mAdapter = new CategoryAppDefaultAdapter(null);
        mRecyclerView.setHasFixedSize(true);

        if (GeneralUtils.isLandscape(getContext())) {
            columns = GeneralUtils.getMaxColumns(getActivity(), 520);
            Log.d(TAG, "Tablet columns: " + columns);
        }

        // GridLayoutManager rejects a span count below 1, so a result of 0, for example, is raised
        // to 1.
        if (columns < 1) {
            columns = 1;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columns);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecor = new DividerItemDecoration(mRecyclerView.getContext(),
                layoutManager.getOrientation());
        mRecyclerView.addItemDecoration(itemDecor);
        mRecyclerView.setAdapter(mAdapter);

        // register wraps rootView, and the fragment returns the load layout rather than rootView,
        // so the loading and empty callbacks can take the list's place on screen.
        loadService = LoadSir.getDefault().register(rootView);

        return loadService.getLoadLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Runs after onActivityCreated, so modelProvider is set and getReportList has already
        // started the first fetch, whose task refreshData checks.
        modelProvider.refreshData();
    }

}
