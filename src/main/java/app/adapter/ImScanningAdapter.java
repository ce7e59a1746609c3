/*
 * Binds a list of scanning rows whose holders are built with the hosting activity, so each holder
 * can reach it. Stable ids are taken from each item's hashCode.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.adapter.holder.wechat.ImScanningItemViewHolder;
import com.lanravik.gjql.model.DeepCleanUiModel;

import java.util.List;

import app.cleaner.core.base.BaseActivity;

public class ImScanningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseActivity presenter;
    public List<DeepCleanUiModel> items;

    public ImScanningAdapter(BaseActivity activity, List<DeepCleanUiModel> data) {
        setHasStableIds(true);
        presenter = activity;
        items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Position as view type keeps each row on its own holder.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImScanningItemViewHolder) holder).bind(items.get(position), position != 4);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImScanningItemViewHolder(presenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_scanning, parent, false));
    }

}
