/*
 * Loads and saves the MIME-type list through one shared instance. getItems returns the saved JSON
 * list, or the default list bundled in res/raw when nothing is saved yet, and setItems replaces
 * the saved JSON. Both methods are synchronized on the instance.
 */
package app.ratethisapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalteria.app.defaultappmanager.MyApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.defaultappmanager.pro.R;
import app.ui.loader.MineTypeDto;
import app.ui.loader.MineTypeListType;

/**
 * Keeps the list of MIME types across runs, as JSON in SharedPreferences. Until a list is saved,
 * the default list shipped in res/raw is read.
 */
public final class ItemStore
{
  private static final String PREFS_NAME = "mine_types";
  private static final String KEY_ITEMS = "items";
  private static final ItemStore INSTANCE = new ItemStore();

  private final Gson gson = new Gson();

  public static ItemStore getInstance()
  {
    return INSTANCE;
  }

  private static Context context()
  {
    return MyApplication.component.context;
  }

  private SharedPreferences prefs()
  {
    return context().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public synchronized List<MineTypeDto> getItems()
  {
    // A null result means no list has been stored by setItems yet, and that selects the bundled
    // file below.
    String json = prefs().getString(KEY_ITEMS, null);
    List<MineTypeDto> items;
    if (json != null)
    {
      items = gson.fromJson(json, new MineTypeListType().getType());
    }
    else
    {
      try (Reader reader = new InputStreamReader(
          context().getResources().openRawResource(R.raw.default_mine_types), StandardCharsets.UTF_8))
      {
        items = gson.fromJson(reader, new MineTypeListType().getType());
      }
      catch (IOException e)
      {
        // A failed read of the bundled file has no other fallback, so it surfaces as an unchecked
        // exception.
        throw new IllegalStateException(e);
      }
    }
    // Copied into a new ArrayList so the caller gets a list of its own that it can change.
    return new ArrayList<>(items);
  }

  public synchronized void setItems(List items)
  {
    // apply writes to disk in the background, but a getItems that follows already reads the new
    // JSON.
    prefs().edit().putString(KEY_ITEMS, gson.toJson(items)).apply();
  }
}
