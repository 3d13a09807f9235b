package com.zalteria.app.defaultappmanager.ui.detail;
// TEMPORARY placeholder until the detail-screen branch is merged
public class DetailActivity extends androidx.appcompat.app.AppCompatActivity {}
