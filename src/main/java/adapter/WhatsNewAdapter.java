/*
 * Shows at most one card with the current WhatsNew description and a dismiss button. getItemCount
 * derives the row count from item, so a caller that changes item must also notify the adapter,
 * since nothing here does.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.defaultappmanager.pro.R;

import cardbinding.WhatsNewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.defaults.WhatsNew;

public final class WhatsNewAdapter extends RecyclerView.Adapter {

  public WhatsNew item;
  public final WhatsNewListener listener;

  public WhatsNewAdapter(WhatsNewListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    WhatsNew dto = this.item;
    String description;
    if (dto != null) {
      description = dto.description;
    } else {
      description = null;
    }
    // One row while there is a non-empty description, else none
    return (description != null && description.length() != 0 ? 0 : 1) ^ 1;
  }

  @Override
  public final int getItemViewType(int position) {
    // The layout id serves as the single view type, so every row uses the same holder.
    return R.layout.item_whats_new;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    WhatsNewViewHolder whatsNewHolder = (WhatsNewViewHolder) holder;
    WhatsNew dto = item;
    WhatsNewListener listener = this.listener;
    // A null item sets null text. Each bind gives the dismiss button a new click listener that
    // tells the listener.
    WhatsNewBinding binding = whatsNewHolder.binding;
    binding.whatsNew.setText(dto != null ? dto.description : null);
    binding.dismiss.setOnClickListener(v -> listener.onWhatsNewDismissed());
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whats_new, parent, false);
    // missingId tracks the view about to be looked up, so the exception names the first of
    // dismiss, icon and whatsNew that is absent. The root must also be a MaterialCardView.
    int missingId = R.id.dismiss;
    MaterialButton dismiss = (MaterialButton) v.findViewById(R.id.dismiss);
    if (dismiss != null) {
      missingId = R.id.icon;
      ImageView icon = (ImageView) v.findViewById(R.id.icon);
      if (icon != null) {
        missingId = R.id.whatsNew;
        TextView whatsNew = (TextView) v.findViewById(R.id.whatsNew);
        if (whatsNew != null) {
          WhatsNewBinding binding = new WhatsNewBinding((MaterialCardView) v, dismiss, icon, whatsNew);
          return new WhatsNewViewHolder(binding);
        }
      }
    }
    String resourceName = v.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
