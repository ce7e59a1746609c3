/*
 * Shows exactly two sections, each a titled header over its own nested vertical list of app
 * entries driven by an AppListAdapter. Position 0 shows the pair's second list and position 1 its
 * first. A section whose list is null or empty is still inflated but left unbound, with no title
 * or child adapter. Each bind builds a fresh layout manager, divider decoration and child adapter
 * for the nested list.
 */
package app.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.StringCrypto;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.AppFileModel;
import com.lanravik.gjql.views.recycleview.FixRecyclerView;

import java.util.List;

public class AppSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AppFileModel> firstList;
    public List<AppFileModel> secondList;
    public Context context;

    /**
     * Both lists are kept by reference; swapping them here would swap which one appears at the
     * top.
     */
    public AppSectionAdapter(Context context, Pair<List<AppFileModel>, List<AppFileModel>> pair) {
        this.context = context;
        this.firstList = pair.first;
        this.secondList = pair.second;
    }

    @Override
    public int getItemCount() {
        // Fixed at two regardless of the list contents, so an empty list still takes up a row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps the two section holders from being recycled into
        // each other.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0 && holder instanceof SectionViewHolder && secondList != null && secondList.size() > 0) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.titleView.setText(StringCrypto.decrypt(""));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);//纵向排列
            sectionViewHolder.recyclerView.setLayoutManager(layoutManager);
            sectionViewHolder.recyclerView.addItemDecoration(
                    new DividerItemDecoration(context, RecyclerView.VERTICAL, new int[]{1, 1})
            );//线性分割线
            // The child adapter shares secondList by reference, so selection taps inside it update
            // these same models.
            AppListAdapter fileAdapter = new AppListAdapter(context);
            fileAdapter.setFiles(secondList);
            sectionViewHolder.recyclerView.setAdapter(fileAdapter);
            // With focus in touch mode turned off, touching the nested list does not give it
            // focus.
            sectionViewHolder.recyclerView.setFocusableInTouchMode(false);

        }
        if (position == 1 && firstList != null && firstList.size() > 0) {
            // No instanceof check here; the cast holds because onCreateViewHolder only ever
            // returns SectionViewHolder.
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.titleView.setText(StringCrypto.decrypt(""));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);//纵向排列
            sectionViewHolder.recyclerView.setLayoutManager(layoutManager);
            sectionViewHolder.recyclerView.addItemDecoration(
                    new DividerItemDecoration(context, RecyclerView.VERTICAL, new int[]{1, 1})
            );//线性分割线
            AppListAdapter fileAdapter = new AppListAdapter(context);
            fileAdapter.setFiles(firstList);
            sectionViewHolder.recyclerView.setAdapter(fileAdapter);
            sectionViewHolder.recyclerView.setFocusableInTouchMode(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contentView = inflater.inflate(R.layout.app_group_item, parent, false);
        return new SectionViewHolder(contentView);
    }

    /**
     * Holds the summary title and the nested list of one app_group_item row.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public FixRecyclerView recyclerView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_summary);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
