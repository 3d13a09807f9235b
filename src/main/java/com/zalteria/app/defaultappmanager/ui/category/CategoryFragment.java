/*
 * Builds the category screen. A ConcatAdapter puts the what's-new card ahead of the category rows,
 * LoginViewModel's categoryState feeds the rows, and each resume asks for the categories again.
 * Dismissing the card stores a flag in the default preferences, so the card stays hidden on later
 * visits.
 */
package com.zalteria.app.defaultappmanager.ui.category;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import adapter.DispatchLambda;
import adapter.FunctionObserver;
import adapter.ItemAdapter;
import adapter.ItemClickListener;
import adapter.WhatsNewAdapter;
import adapter.WhatsNewListener;
import app.auth.LoginViewModel;
import app.defaultappmanager.pro.R;
import app.defaults.WhatsNew;
import databinding.ContentBinding;

/**
 * The category list: one row per ShortcutType with its default app, below the what's-new card.
 */
public class CategoryFragment extends Fragment implements ItemClickListener, WhatsNewListener {

    /**
     * Key in the default preferences of the flag that onCreateView reads and onWhatsNewDismissed
     * sets.
     */
    private static final String PREF_WHATS_NEW_DISMISSED = "pref_whats_new_dismissed";

    public ContentBinding binding;
    public ListAdapter listAdapter;
    public WhatsNewAdapter whatsNewAdapter;
    private LoginViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContentBinding.inflate(inflater, container);
        listAdapter = new ItemAdapter(this);
        whatsNewAdapter = new WhatsNewAdapter(this);
        // The card gets its text only while the flag is unset; otherwise item stays null.
        if (!preferences().getBoolean(PREF_WHATS_NEW_DISMISSED, false)) {
            whatsNewAdapter.item = new WhatsNew(getString(R.string.whats_new_description));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The card adapter comes first, so the card is position 0 of the whole list, ahead of
        // every category row.
        binding.recyclerView.setAdapter(new ConcatAdapter(whatsNewAdapter, listAdapter));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.categoryState.observe(getViewLifecycleOwner(), new FunctionObserver(0, new DispatchLambda(1, this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a default changed in another app shows on return; the view
        // model already exists here because onViewCreated comes before onResume.
        viewModel.loadCategories(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view, since the fragment can outlive its view.
        binding = null;
    }

    @Override
    public void onWhatsNewDismissed() {
        preferences().edit().putBoolean(PREF_WHATS_NEW_DISMISSED, true).apply();
        // The flag is stored first, then the card is removed from position 0, where onCreateView
        // placed it.
        whatsNewAdapter.item = null;
        whatsNewAdapter.notifyItemRemoved(0);
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(requireContext());
    }
}
