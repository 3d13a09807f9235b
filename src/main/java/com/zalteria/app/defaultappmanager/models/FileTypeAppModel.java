package com.zalteria.app.defaultappmanager.models;

import android.content.Intent;

/**
 * One row of the file-type list: its MIME type, label and icon, the package of the default app
 * ("" when no app opens the type, "android" while none is chosen) and the intent that lets the
 * user choose one.
 */
public class FileTypeAppModel {

    private final String id;
    private String label;
    private String mimeType;
    private String packageName;
    private int icon;
    private Intent intent;

    public FileTypeAppModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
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
