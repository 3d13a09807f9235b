/*
 * Hosts the two top-level lists in one container and switches between them from the bottom
 * navigation. Every tab selection builds a new fragment and replaces the current one, so a list is
 * rebuilt rather than kept when the user switches back. A fresh start shows the category list and
 * starts the rating dialog. The toolbar menu opens settings.
 */
package com.zalteria.app.defaultappmanager.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteria.app.defaultappmanager.helpers.ThemeHelper;
import com.zalteria.app.defaultappmanager.settings.SettingsActivity;
import com.zalteria.app.defaultappmanager.ui.category.CategoryFragment;
import com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment;

import app.defaultappmanager.pro.R;
import app.ratethisapp.RateThisAppDialog;

/**
 * The start: the category list, and on the second tab the file-type list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it sets on the activity is in
        // place before any view is inflated.
        new ThemeHelper(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnItemSelectedListener(item -> {
            show(item.getItemId() == R.id.nav_file_types ? new FileTypeFragment() : new CategoryFragment());
            return true;
        });
        // After a recreation the fragment manager restores the shown fragment itself, and the
        // rating dialog starts only on a fresh launch.
        if (savedInstanceState == null) {
            show(new CategoryFragment());
            new RateThisAppDialog(this, new RateThisAppDialog.Config(7, 10)).onStart();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment) {
        // No back-stack entry is added, so Back leaves the activity instead of returning to the
        // previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
