/*
 * Shows the file types and their default apps in a list, and loads them again each time the screen
 * resumes. onCreateView builds the list. onViewCreated gets the view model and observes
 * fileTypeState. onResume then asks for a load, so viewModel and the observer exist before any
 * load starts. The menu opens the MIME-type screen, and its changes appear once this fragment
 * resumes.
 */
package com.zalteria.app.defaultappmanager.ui.filetype;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

import adapter.DispatchLambda;
import adapter.FunctionObserver;
import adapter.ItemAdapter;
import app.auth.LoginViewModel;
import app.defaultappmanager.pro.R;
import databinding.ContentBinding;
import filetype.FileTypeClickListener;

/**
 * The file-type list: one row per checked MIME type with its default app. Its menu opens the
 * MIME-type screen.
 */
public class FileTypeFragment extends Fragment implements FileTypeClickListener {

    public ContentBinding binding;
    public ListAdapter listAdapter;
    private LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment manager adds the returned root
        // itself.
        binding = ContentBinding.inflate(inflater, container);
        listAdapter = new ItemAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(listAdapter);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Tied to the view's lifecycle, so the observer is removed together with the view.
        viewModel.fileTypeState.observe(getViewLifecycleOwner(), new FunctionObserver(0, new DispatchLambda(3, this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, such as when the MIME-type screen closes.
        viewModel.loadFileTypes(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_file_type, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_mine_types) {
            startActivity(new Intent(requireContext(), MineTypeCrudActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
