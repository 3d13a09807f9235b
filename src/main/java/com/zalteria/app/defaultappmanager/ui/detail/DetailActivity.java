package com.zalteria.app.defaultappmanager.ui.detail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalteria.app.defaultappmanager.helpers.ThemeHelper;

/**
 * Hosts DetailFragment, which reads the launch extras (ARG_APP_DEFAULT_UID, ARG_APP_TYPE) from
 * this activity's intent.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before any view exists.
        new ThemeHelper(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new DetailFragment())
                    .commitNow();
        }
    }
}
