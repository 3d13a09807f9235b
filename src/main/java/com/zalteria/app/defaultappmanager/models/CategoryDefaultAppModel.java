package com.zalteria.app.defaultappmanager.models;

import android.content.Intent;

/**
 * One row of the category list: its category code, label and icon, the package of the default
 * app ("android" while none is chosen) and the intent that lets the user choose one.
 */
public class CategoryDefaultAppModel {

    private final String id;
    private int category;
    private String label;
    private String packageName;
    private int icon;
    private Intent intent;

    public CategoryDefaultAppModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
