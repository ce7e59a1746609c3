/*
 * Lists cleanup entries for one category, where the category alone decides the row type, so every
 * row in one adapter uses the same kind of holder. getItemViewType maps the category to 1, 2 or 3,
 * onCreateViewHolder turns that number into a folder, file or progress holder, and
 * onBindViewHolder dispatches on the holder's class. Stable ids come from each item's hashCode.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.CleanUpUiModel;

import java.util.List;

import app.core.StringCrypto;
import app.cleanup.holder.CleanUpFileViewHolder;
import app.cleanup.holder.CleanUpFolderViewHolder;
import app.cleaner.core.adapter.holder.progress.ProgressHolder;

public class CleanUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CleanUpUiModel> items;
    public final String category;

    public CleanUpAdapter(List<CleanUpUiModel> data, String cate) {
        items = data;
        category = cate;
        // RecyclerView only allows stable ids to be switched on before an observer is registered,
        // so this has to happen in the constructor.
        setHasStableIds(true);
    }

    public void setItems(List<CleanUpUiModel> items) {
        this.items = items;
        // The list passed to the constructor gets no notify call; only this replacement redraws
        // the whole list.
        notifyDataSetChanged();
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
        // Maps the category to the view type created in onCreateViewHolder; unknown categories give 0
        int result = 0;
        if (category.equals(StringCrypto.value(""))
                || category.equals(StringCrypto.value(""))
                || category.equals(StringCrypto.value(""))) {
            result = 1;
        } else if (category.equals(StringCrypto.value(""))
                || category.equals(StringCrypto.value(""))) {
            result = 2;
        } else if (category.equals(StringCrypto.value(""))) {
            result = 3;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CleanUpFolderViewHolder) {
            ((CleanUpFolderViewHolder) holder).bind(items.get(position));
        }
        if (holder instanceof CleanUpFileViewHolder) {
            ((CleanUpFileViewHolder) holder).bind(items.get(position), position != getItemCount() - 1);
        }
        if (holder instanceof ProgressHolder) {
            ((ProgressHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // A view type of 0, which getItemViewType returns when the category matches none of its
        // checks, reaches the default branch and throws.
        switch (viewType) {
            case 1:
                holder = new CleanUpFolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_up_folder, parent, false), category);
                break;
            case 2:
                holder = new CleanUpFileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_up_file, parent, false), category);
                break;
            case 3:
                // The progress row reuses the folder layout but, unlike the other two holders, is
                // not given the category.
                holder = new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_up_folder, parent, false));
                break;
            default:
                throw new IllegalArgumentException(StringCrypto.value("") + viewType);
        }
        return holder;
    }

}
