/*
 * Binds one of two kinds of default-app rows into a DiffUtil-backed list. The constructor picks
 * the row kind, the diff callback and the listener together, and both create and bind choose their
 * branch from that alone. onCreateViewHolder inflates an ItemBinding and wraps it in the holder
 * for that kind. onBindViewHolder reads the item at position from the current list, sets title,
 * icon, summary and tint, and attaches click and long-click listeners that carry the row's item.
 */
package adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import app.defaultappmanager.pro.R;

import app.defaults.AppDefaultUI;
import app.defaults.FileTypeDefaultUI;

import filetype.FileTypeClickListener;
import filetype.FileTypeViewHolder;

import itembinding.ItemBinding;

import app.ui.listeners.DispatchClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One adapter serves two lists. viewType 0 with an ItemClickListener shows AppDefaultUI rows, and
 * 1 with a FileTypeClickListener shows FileTypeDefaultUI rows. The casts in onBindViewHolder
 * rely on this pairing.
 */
public final class ItemAdapter extends ListAdapter {

  /**
   * Fixed per instance: 0 for app-default rows, 1 for file-type rows. Both create and bind switch
   * on this field, and any value other than 0 takes the file-type branch.
   */
  public final int viewType;
  /**
   * Typed as Object so either listener type fits; each bind branch casts it back to the type its
   * constructor took.
   */
  public final Object clickListener;

  public ItemAdapter(ItemClickListener clickListener) {
    // Diff kind 0 matches AppDefaultUI rows by uid and compares their contents with equals.
    super(new ItemDiffCallback(0));
    this.viewType = 0;
    this.clickListener = clickListener;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // position must index the current list.
    List differ = getCurrentList();
    // Switches on the adapter's fixed kind, not on the holder, so the holder and item casts below
    // hold only because create switches on the same field.
    switch (viewType) {

      case 0: {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Object item = differ.get(position);
        AppDefaultUI dto = (AppDefaultUI) item;
        ItemClickListener clickListener = (ItemClickListener) this.clickListener;
        ItemBinding binding = categoryViewHolder.binding;

        Context context = binding.root.getContext();

        TextView title = binding.title;
        ImageView icon = binding.icon;
        // OTHER, and any category not listed, reaches default, which blanks the title and sets no
        // icon here.
        switch (dto.category) {
          case HOME_LAUNCHER: {
            title.setText(context.getString(R.string.cat_launcher));
            icon.setImageResource(R.drawable.ic_home_24);
            break;
          }
          case VOICE_ASSISTANT: {
            title.setText(context.getString(R.string.cat_assist));
            icon.setImageResource(R.drawable.ic_room_service_24);
            break;
          }
          case CONTACT: {
            title.setText(context.getString(R.string.cat_contact));
            icon.setImageResource(R.drawable.ic_contact_24);
            break;
          }
          case CALL_DIALER: {
            title.setText(context.getString(R.string.cat_call));
            icon.setImageResource(R.drawable.ic_call_24);
            break;
          }
          case MESSAGE: {
            title.setText(context.getString(R.string.cat_message));
            icon.setImageResource(R.drawable.ic_message_24);
            break;
          }
          case EMAIL_CLIENT: {
            title.setText(context.getString(R.string.cat_email));
            icon.setImageResource(R.drawable.ic_email_24);
            break;
          }
          case WEB_BROWSER: {
            title.setText(context.getString(R.string.cat_browser));
            icon.setImageResource(R.drawable.ic_web_browser);
            break;
          }
          case CLOCK: {
            title.setText(context.getString(R.string.cat_clock));
            icon.setImageResource(R.drawable.ic_access_time_24);
            break;
          }
          case CALENDAR: {
            title.setText(context.getString(R.string.cat_calendar));
            icon.setImageResource(R.drawable.ic_today_24);
            break;
          }
          case PHOTO_CAMERA: {
            title.setText(context.getString(R.string.cat_photo_camera));
            icon.setImageResource(R.drawable.ic_camera_24);
            break;
          }
          case VIDEO_CAMERA: {
            title.setText(context.getString(R.string.cat_video_camera));
            icon.setImageResource(R.drawable.ic_videocam_24);
            break;
          }
          case GALLERY: {
            title.setText(context.getString(R.string.cat_gallery));
            icon.setImageResource(R.drawable.ic_image_24);
            break;
          }
          case MUSIC_PLAYER: {
            title.setText(context.getString(R.string.cat_music));
            icon.setImageResource(R.drawable.ic_music_note_24);
            break;
          }
          case AUDIO_RECORD: {
            title.setText(context.getString(R.string.cat_audio_record));
            icon.setImageResource(R.drawable.ic_mic_24);
            break;
          }
          case MAP_VIEW: {
            title.setText(context.getString(R.string.cat_map));
            icon.setImageResource(R.drawable.ic_map_24);
            break;
          }
          case APP_MARKET: {
            title.setText(context.getString(R.string.cat_market));
            icon.setImageResource(R.drawable.ic_app_market_24);
            break;
          }
          case CAR_DOCK: {
            title.setText(context.getString(R.string.cat_car_dock));
            icon.setImageResource(R.drawable.ic_directions_car_24);
            break;
          }
          case FILE_EXPLORER: {
            title.setText(context.getString(R.string.cat_file_explorer));
            icon.setImageResource(R.drawable.ic_sd_card_24);
            break;
          }
          case INPUT_METHOD: {
            title.setText(context.getString(R.string.cat_input_method));
            icon.setImageResource(R.drawable.ic_keyboard_24);
            break;
          }
          default: {
            title.setText("");
            break;
          }
        }
        // True only when packageName is exactly "android"; that row shows the not_default_app text
        // instead of an app name.
        boolean notDefault = Intrinsics.areEqual(dto.packageName, "android");
        TextView summary = binding.summary;
        if (notDefault) {
          summary.setText(context.getString(R.string.not_default_app));
          // The theme's textColorSecondary tints both summary and icon. MaterialColors names
          // textColorSecondary in its error if the theme lacks the attribute.
          summary.setTextColor(MaterialColors.getColor(context, android.R.attr.textColorSecondary, "textColorSecondary"));
          icon.setColorFilter(MaterialColors.getColor(context, android.R.attr.textColorSecondary, "textColorSecondary"), PorterDuff.Mode.SRC_IN);
        } else {
          summary.setText(dto.name);
          Intrinsics.checkNotNull(context);
          // Otherwise the app name shows, and summary and icon both take the secondaryColor
          // resource.
          summary.setTextColor(ContextCompat.getColor(context, R.color.secondaryColor));
          icon.setColorFilter(ContextCompat.getColor(context, R.color.secondaryColor), PorterDuff.Mode.SRC_IN);
        }
        View root = binding.root;
        // New listeners are made on every bind, so a recycled row view carries the item now at
        // this position. App rows use click kind 2 and long-click kind 0, while file-type rows use
        // 4 and 1.
        root.setOnClickListener(new DispatchClickListener(clickListener, 2, dto));
        root.setOnLongClickListener(new ItemLongClickListener(clickListener, 0, dto));
        return;
      }
      default: {
        FileTypeViewHolder fileTypeViewHolder = (FileTypeViewHolder) holder;
        Object item = differ.get(position);
        FileTypeDefaultUI dto = (FileTypeDefaultUI) item;
        FileTypeClickListener clickListener = (FileTypeClickListener) this.clickListener;
        ItemBinding binding = fileTypeViewHolder.binding;
        Context context = binding.root.getContext();

        // Only DOCUMENT_FILE_TYPE sets an icon.
        ImageView icon = binding.icon;
        TextView title = binding.title;
        switch (dto.category) {
          case DOCUMENT_FILE_TYPE: {
            icon.setImageResource(R.drawable.ic_file_type_24);
            break;
          }
          default: {
            // This blank never shows, because right after the switch the title is set to mineType
            // for every category.
            title.setText("");
            break;
          }
        }

        title.setText(dto.mineType);
        // Same rule as the app rows: packageName "android" shows not_default_app in the theme's
        // secondary text color, and anything else shows the name in secondaryColor.
        boolean notDefault = Intrinsics.areEqual(dto.packageName, "android");
        TextView summary = binding.summary;
        if (notDefault) {
          summary.setText(context.getString(R.string.not_default_app));
          summary.setTextColor(MaterialColors.getColor(context, android.R.attr.textColorSecondary, "textColorSecondary"));
          icon.setColorFilter(MaterialColors.getColor(context, android.R.attr.textColorSecondary, "textColorSecondary"), PorterDuff.Mode.SRC_IN);
        } else {
          summary.setText(dto.name);
          Intrinsics.checkNotNull(context);
          summary.setTextColor(ContextCompat.getColor(context, R.color.secondaryColor));
          icon.setColorFilter(ContextCompat.getColor(context, R.color.secondaryColor), PorterDuff.Mode.SRC_IN);
        }
        View root = binding.root;
        // The listener passed here is the FileTypeClickListener cast from the shared field.
        root.setOnClickListener(new DispatchClickListener(clickListener, 4, dto));
        root.setOnLongClickListener(new ItemLongClickListener(clickListener, 1, dto));
        return;
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    LayoutInflater inflater;
    ItemBinding binding;
    // The type argument is unused; the holder class follows this.viewType, the same field
    // onBindViewHolder casts against.
    switch (this.viewType) {

      case 0: {
        inflater = LayoutInflater.from(parent.getContext());
        // Both kinds inflate the same ItemBinding; only the wrapping holder class differs.
        binding = ItemBinding.inflate(inflater, parent);
        return new CategoryViewHolder(binding);
      }
      default: {
        inflater = LayoutInflater.from(parent.getContext());
        binding = ItemBinding.inflate(inflater, parent);
        return new FileTypeViewHolder(binding);
      }
    }
  }

  /**
   * Diff kind 2 matches FileTypeDefaultUI rows by uid, and viewType 1 routes create and bind to
   * the file-type branches.
   */
  public ItemAdapter(FileTypeClickListener clickListener) {
    super(new ItemDiffCallback(2));
    this.viewType = 1;
    this.clickListener = clickListener;
  }

}
