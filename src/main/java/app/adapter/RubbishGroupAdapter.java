/*
 * Shows junk groups, each a header with a title, a total size, an expand arrow and a three-state
 * check, over a nested RubbishFileAdapter that lists the group's files. Group states are coded 1
 * for all checked, 2 for some checked and 3 for none. computeGroupType derives the code,
 * toggleType picks the next one and updateGroupIcon draws it. A per-file tap and a header
 * select-all both set file statuses, refresh the child list, store the list and code on the
 * matching entry of rubbishGroupsCopy, and post a PairEvent with code 1017 on the default
 * EventBus.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.StringCrypto;
import app.feature.pair.PairEvent;
import app.cleaner.SizeFormatter;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.RubbishFileModel;
import com.lanravik.gjql.model.RubbishUiModel;
import com.lanravik.gjql.views.recycleview.FixRecyclerView;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class RubbishGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<RubbishUiModel> rubbishGroups;
    /**
     * Holds the same RubbishUiModel objects as rubbishGroups, so setList and setType called
     * through it change models that both lists share.
     */
    public ArrayList<RubbishUiModel> rubbishGroupsCopy = new ArrayList<>();

    public RubbishGroupAdapter(Context context, LRecyclerView recyclerView) {
        this.context = context;
    }

    /**
     * Tests all-checked before none-checked, so an empty list gives 1. For example [true,false]
     * gives 2 and [false,false] gives 3.
     */
    public final int computeGroupType(ArrayList<RubbishFileModel> groups) {
        if (allChecked(groups)) return 1;
        else if (noneChecked(groups)) return 3;
        else return 2;
    }

    @Override
    public int getItemCount() {
        // Before setItems runs, this reports an empty list instead of dereferencing null.
        return rubbishGroups == null ? 0 : rubbishGroups.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * position is the group index later used to update rubbishGroupsCopy. A group with a null or
     * empty file list gets neither a child adapter nor a select-all handler.
     */
    public final void bindChildList(RubbishUiModel item, final RubbishViewHolder holder, final int position) {
        ArrayList<RubbishFileModel> items = item.getList();
        if (items != null && items.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);//纵向排列
            holder.childList.setLayoutManager(layoutManager);
            final RubbishFileAdapter childAdapter = new RubbishFileAdapter(context);

            childAdapter.setOnCheckedChangeListener(new RubbishFileAdapter.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(int childPosition, boolean selected) {
                    ArrayList<RubbishFileModel> list = childAdapter.getFiles();
                    // Applies the state the child asked for, then recomputes the group code from
                    // all files. For example, with three files and one checked, checking a second
                    // gives code 2 and the half-checked icon.
                    list.get(childPosition).setStatus(selected);
                    int type = computeGroupType(list);
                    updateGroupIcon(type, holder);
                    // A new list instance is passed to setFiles, but it holds the same
                    // RubbishFileModel objects.
                    ArrayList<RubbishFileModel> orderList = new ArrayList<>();
                    orderList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        orderList.add(list.get(i));
                    }
                    childAdapter.setFiles(orderList);
                    try {
                        // An index outside the copy list is caught and logged, and in that case
                        // the event is not posted.
                        rubbishGroupsCopy.get(position).setList(orderList);
                        rubbishGroupsCopy.get(position).setType(type);
                        // Posted only after the copy entry is updated, so a subscriber reading
                        // getItems sees the new list and code.
                        EventBus.getDefault().post(new PairEvent<Integer, Integer>(1017, new Pair<>(1, 1)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.childList.setAdapter(childAdapter);
            // Attached before the files are set; setFiles then notifies the adapter to draw them.
            childAdapter.setFiles(items);

            holder.selectAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<RubbishFileModel> orderList = childAdapter.getFiles();
                    int currentType = computeGroupType(orderList);
                    // All checked or partly checked goes to none, and none goes to all; for
                    // example, a group at 2 becomes 3 and every file is unchecked.
                    int type = toggleType(currentType);
                    updateGroupIcon(type, holder);
                    ArrayList<RubbishFileModel> items = new ArrayList<>();
                    items.clear();
                    for (int i = 0; i < orderList.size(); i++) {
                        // Here type is 1 or 3, because computeGroupType yields only 1 to 3 and
                        // toggleType maps those to 1 or 3.
                        orderList.get(i).setStatus(type == 1 ? true : false);
                        items.add(orderList.get(i));
                    }
                    childAdapter.setFiles(items);
                    try {
                        rubbishGroupsCopy.get(position).setList(items);
                        rubbishGroupsCopy.get(position).setType(type);
                        EventBus.getDefault().post(new PairEvent<Integer, Integer>(1017, new Pair<>(1, 1)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Reads the visibility before changing it, so collapsing shows the down arrow and expanding
     * shows the up arrow. The model is not updated, so a rebind resets the row from
     * item.isStatus().
     */
    public final void bindExpandToggle(final RubbishViewHolder holder) {
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int state = holder.childList.getVisibility();
                holder.childList.setVisibility(state == View.VISIBLE ? View.GONE : View.VISIBLE);
                holder.expandIcon.setImageResource(state == View.VISIBLE ? R.drawable.clean_icon_bottomarrow : R.drawable.clean_icon_uparrow);
            }
        });
    }

    /**
     * Any other code, such as -1, leaves the icon as it was.
     */
    public final void updateGroupIcon(int type, final RubbishViewHolder holder) {
        if (type == 1) {
            holder.statusIcon.setImageResource(R.drawable.clean_icons_checked);
        } else if (type == 2) {
            holder.statusIcon.setImageResource(R.drawable.clean_icons_halfchecked);
        } else if (type == 3) {
            holder.statusIcon.setImageResource(R.drawable.clean_icons_check);
        }
    }

    public final int toggleType(int status) {
        if (status == 1) return 3;
        else if (status == 2) return 3;
        else if (status == 3) return 1;
        // Reached only for codes outside 1 to 3.
        return -1;
    }

    public final boolean allChecked(final ArrayList<RubbishFileModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isStatus() == false) {
                return false;
            }
        }
        return true;
    }

    public final boolean noneChecked(final ArrayList<RubbishFileModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isStatus()) {
                return false;
            }
        }
        return true;
    }

    /**
     * rubbishGroups keeps the caller's list, and the copy list is refilled with the same model
     * objects rather than clones.
     */
    public void setItems(ArrayList<RubbishUiModel> listItems) {
        this.rubbishGroups = listItems;
        notifyDataSetChanged();
        rubbishGroupsCopy.clear();
        rubbishGroupsCopy.addAll(listItems);
    }

    public ArrayList<RubbishUiModel> getItems() {
        return rubbishGroupsCopy;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RubbishViewHolder) {
            final RubbishUiModel item = rubbishGroups.get(position);
            RubbishViewHolder viewHolder = (RubbishViewHolder) holder;
            viewHolder.title.setText(item.getText());
            viewHolder.summary.setText(SizeFormatter.formatSize(item.getMb()).replace(StringCrypto.decrypt("Qg=="), " ") );
            // The group's own status decides whether it starts expanded.
            viewHolder.childList.setVisibility(item.isStatus() ? View.VISIBLE : View.GONE);
            viewHolder.expandIcon.setImageResource(item.isStatus() ? R.drawable.clean_icon_uparrow : R.drawable.clean_icon_bottomarrow);
            // The icon comes from the stored code, not from recounting the files.
            updateGroupIcon(item.getType(), viewHolder);
            bindExpandToggle(viewHolder);
            bindChildList(item, viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contentView = inflater.inflate(R.layout.clean_main_group_item, parent, false);
        return new RubbishViewHolder(contentView);
    }

    /**
     * Holds the views of clean_main_group_item: root is the header that expands and collapses, and
     * selectAllLayout is the area that toggles the whole group.
     */
    public class RubbishViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public TextView title;
        public TextView summary;
        public ImageView expandIcon;
        public ImageView statusIcon;
        public FixRecyclerView childList;
        public RelativeLayout selectAllLayout;

        public RubbishViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.main_header);
            title = itemView.findViewById(R.id.title_item);
            expandIcon = itemView.findViewById(R.id.expand_down);
            summary = itemView.findViewById(R.id.second_title);
            statusIcon = itemView.findViewById(R.id.check_icon);
            selectAllLayout = itemView.findViewById(R.id.root_btn_layout);
            childList = itemView.findViewById(R.id.mItemrcView);
        }
    }
}
