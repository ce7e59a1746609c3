/*
 * Shows a list of strings, one StringHolder per row, each bound to the string at its position.
 * setItems replaces the list and redraws all rows. Until it is first called, items is null and
 * getItemCount would throw NullPointerException, so it must be called before the adapter is
 * attached.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;

import java.util.List;

import app.cleaner.core.adapter.holder.text.StringHolder;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> items;

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position as view type gives each row its own holder, so holders are never shared between
        // rows.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StringHolder) {
            ((StringHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StringHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string, parent, false));
    }
}
