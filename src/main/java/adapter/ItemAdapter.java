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
import filetype.FileTypeSwitchMap;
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

  public final int viewType;
  public final Object clickListener;

  /**
   * Category list: diff callback kind 0 and viewType 0.
   */
  public ItemAdapter(ItemClickListener clickListener) {
    super(new ItemDiffCallback(0));
    this.viewType = 0;
    this.clickListener = clickListener;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // position must index the current list.
    List differ = getCurrentList();
    switch (viewType) {

      case 0: {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Object item = differ.get(position);
        AppDefaultUI dto = (AppDefaultUI) item;
        ItemClickListener clickListener = (ItemClickListener) this.clickListener;
        ItemBinding binding = categoryViewHolder.binding;

        Context context = binding.root.getContext();

        int ordinal = dto.category.ordinal();
        TextView title = binding.title;
        ImageView icon = binding.icon;
        // Ordinal 9, and any ordinal not listed, reaches default, which blanks the title and sets
        // no icon here.
        switch (ordinal) {
          case 0: {
            title.setText(context.getString(R.string.cat_launcher));
            icon.setImageResource(R.drawable.ic_home_24);
            break;
          }
          case 1: {
            title.setText(context.getString(R.string.cat_assist));
            icon.setImageResource(R.drawable.ic_room_service_24);
            break;
          }
          case 2: {
            title.setText(context.getString(R.string.cat_contact));
            icon.setImageResource(R.drawable.ic_contact_24);
            break;
          }
          case 3: {
            title.setText(context.getString(R.string.cat_call));
            icon.setImageResource(R.drawable.ic_call_24);
            break;
          }
          case 4: {
            title.setText(context.getString(R.string.cat_message));
            icon.setImageResource(R.drawable.ic_message_24);
            break;
          }
          case 5: {
            title.setText(context.getString(R.string.cat_email));
            icon.setImageResource(R.drawable.ic_email_24);
            break;
          }
          case 6: {
            title.setText(context.getString(R.string.cat_browser));
            icon.setImageResource(R.drawable.ic_web_browser);
            break;
          }
          case 7: {
            title.setText(context.getString(R.string.cat_clock));
            icon.setImageResource(R.drawable.ic_access_time_24);
            break;
          }
          case 8: {
            title.setText(context.getString(R.string.cat_calendar));
            icon.setImageResource(R.drawable.ic_today_24);
            break;
          }
          case 10: {
            title.setText(context.getString(R.string.cat_photo_camera));
            icon.setImageResource(R.drawable.ic_camera_24);
            break;
          }
          case 11: {
            title.setText(context.getString(R.string.cat_video_camera));
            icon.setImageResource(R.drawable.ic_videocam_24);
            break;
          }
          case 12: {
            title.setText(context.getString(R.string.cat_gallery));
            icon.setImageResource(R.drawable.ic_image_24);
            break;
          }
          case 13: {
            title.setText(context.getString(R.string.cat_music));
            icon.setImageResource(R.drawable.ic_music_note_24);
            break;
          }
          case 14: {
            title.setText(context.getString(R.string.cat_audio_record));
            icon.setImageResource(R.drawable.ic_mic_24);
            break;
          }
          case 15: {
            title.setText(context.getString(R.string.cat_map));
            icon.setImageResource(R.drawable.ic_map_24);
            break;
          }
          case 16: {
            title.setText(context.getString(R.string.cat_market));
            icon.setImageResource(R.drawable.ic_app_market_24);
            break;
          }
          case 17: {
            title.setText(context.getString(R.string.cat_car_dock));
            icon.setImageResource(R.drawable.ic_directions_car_24);
            break;
          }
          case 18: {
            title.setText(context.getString(R.string.cat_file_explorer));
            icon.setImageResource(R.drawable.ic_sd_card_24);
            break;
          }
          case 19: {
            title.setText(context.getString(R.string.cat_input_method));
            icon.setImageResource(R.drawable.ic_keyboard_24);
            break;
          }
          default: {
            title.setText("");
            break;
          }
        }
        // A package name of "android" marks a category with no app set. The summary then says so,
        // and the text and icon take the secondary text colour. Otherwise the row shows the app
        // name tinted with secondaryColor.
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
        // Category rows pass codes 2 and 0; file-type rows pass 4 and 1 to the same listener
        // classes.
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

        // categoryMap is indexed by ordinal, so every category's ordinal must fall inside the
        // array. Only a mapped value of 1 sets an icon.
        int mapped = FileTypeSwitchMap.categoryMap[dto.category.ordinal()];
        ImageView icon = binding.icon;
        TextView title = binding.title;
        switch (mapped) {
          case 1: {
            icon.setImageResource(R.drawable.ic_file_type_24);
            break;
          }
          // The blanked title is overwritten just below by the MIME type, so the title always
          // shows it.
          default: {
            title.setText("");
            break;
          }
        }

        title.setText(dto.mineType);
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
        root.setOnClickListener(new DispatchClickListener(clickListener, 4, dto));
        root.setOnLongClickListener(new ItemLongClickListener(clickListener, 1, dto));
        return;
      }
    }
  }

  /**
   * Both row kinds inflate the same ItemBinding; only the holder class differs. viewType chooses
   * it, and the type argument is not used.
   */
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    LayoutInflater inflater;
    ItemBinding binding;
    switch (this.viewType) {

      case 0: {
        inflater = LayoutInflater.from(parent.getContext());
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
   * File-type list: diff callback kind 2 and viewType 1.
   */
  public ItemAdapter(FileTypeClickListener clickListener) {
    super(new ItemDiffCallback(2));
    this.viewType = 1;
    this.clickListener = clickListener;
  }

}
