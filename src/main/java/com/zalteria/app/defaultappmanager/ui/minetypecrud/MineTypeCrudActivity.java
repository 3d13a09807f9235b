package com.zalteria.app.defaultappmanager.ui.minetypecrud;
// TEMPORARY placeholder
public class MineTypeCrudActivity extends androidx.appcompat.app.AppCompatActivity implements app.ui.loader.MineTypeActionListener {
  public void onItemClick(app.ui.loader.MineTypeDto item) {}
  public void onItemChecked(app.ui.loader.MineTypeDto item) {}
}
