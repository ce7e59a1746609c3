/*
 * Builds the home screen list from the entries returned by MainAdapterEntity.initDatas, mixing
 * entry rows with an ad placeholder row. Each entity's type chooses the row: type 1 inflates the
 * placeholder and any other type an entry row. Entry rows take their texts, colours, icon and
 * badge from the entity and pass both row and button clicks to the entity's callbacks with the
 * fragment's activity. The placeholder container is tagged with its position depending on a
 * metadata value read from the app context and on the current time.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.MainAdapterEntity;
import com.lanravik.gjql.ui.fragment.MainFragment;
import com.lanravik.gjql.views.linear.GradientTextView;

import java.util.ArrayList;
import java.util.List;

import app.core.StringCrypto;
import app.feature.meta.MetaDataReader;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final MainFragment fragment;
    public List<MainAdapterEntity> entities = new ArrayList<>();

    public MainAdapter(MainFragment fragment, Context context) {
        this.context = context;
        this.fragment = fragment;
        // The entries are loaded once here, and nothing in this adapter reloads them or sends a
        // notify call.
        entities.addAll(MainAdapterEntity.initDatas());
    }

    private void onItemClick(MainAdapterEntity entity, View v) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        entity.getItemViewClick().invoke(fragment.requireActivity());
    }

    private void onButtonClick(MainAdapterEntity entity, View v) {
        entity.getBtnClick().invoke(fragment.requireActivity());
    }

    public final void tagLayout(int index, RelativeLayout layout) {
        // The position is stored, boxed as an Integer, as the container view's tag.
        layout.setTag(index);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an entry gets a different id if entries before it are
        // inserted or moved.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return entities.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainEntryHolder) {
            MainAdapterEntity entity = entities.get(position);
            MainEntryHolder entryHolder = (MainEntryHolder) holder;
            entryHolder.title.setText(entity.getTitle());
            entryHolder.button.setText(entity.getBtnText());
            // An empty colour string keeps the button's current text colour; any other string must
            // be accepted by Color.parseColor, which throws IllegalArgumentException otherwise.
            entryHolder.button.setTextColor(entity.getBtnTxtColor().isEmpty() ? entryHolder.button.getCurrentTextColor() : Color.parseColor(entity.getBtnTxtColor()));
            // An empty stroke colour string gives a transparent stroke, and the stroke width is
            // then set to 0 in both cases.
            entryHolder.button.setStrokeColor(entity.getBtnStrokeColor().isEmpty() ? Color.TRANSPARENT : Color.parseColor(entity.getBtnStrokeColor()));
            entryHolder.button.setStrokeWidth(0);
            entryHolder.icon.setImageResource(entity.getIcon());
            entryHolder.badge.setVisibility(entity.getBubleVisible());
            entryHolder.subTitle.setText(entity.getSubTitle());
            // Listeners are set again on every bind, so a recycled holder calls the callbacks of
            // the entity now bound to it.
            holder.itemView.setOnClickListener(v -> onItemClick(entity, v));
            entryHolder.button.setOnClickListener(v -> onButtonClick(entity, v));

            // Both branches write the margin because entry holders are recycled across positions;
            // without resetting it to 0, a holder that once showed the last row would keep its
            // 30-pixel bottom margin in other rows.
            if (position == getItemCount() - 1) {
                entryHolder.divider.setVisibility(View.GONE);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) entryHolder.root.getLayoutParams();
                params.bottomMargin = 30;
                entryHolder.root.setLayoutParams(params);
            } else {
                entryHolder.divider.setVisibility(View.VISIBLE);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) entryHolder.root.getLayoutParams();
                params.bottomMargin = 0;
                entryHolder.root.setLayoutParams(params);
            }
        } else if (holder instanceof AdPlaceholderHolder) {
            RelativeLayout adLayout = ((AdPlaceholderHolder) holder).container;
            // The layout is tagged unless the read value matches and the cutoff time has not passed yet
            String value = MetaDataReader.readMetaData(context, StringCrypto.value(""));
            // equals is called on the expected constant, so a null result from readMetaData counts
            // as a mismatch instead of throwing.
            if (!StringCrypto.value("").equals(value) || System.currentTimeMillis() >= 1635602400000L) {
                tagLayout(position, adLayout);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only type 1 gets the ad layout; every other type falls through to the entry layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_ad, parent, false);
            holder = new AdPlaceholderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_entry, parent, false);
            holder = new MainEntryHolder(view);
        }
        return holder;
    }

    public static class MainEntryHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public ImageView icon;
        public TextView title;
        public TextView subTitle;
        public GradientTextView button;
        public TextView badge;
        public View divider;

        public MainEntryHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.main_item_root);
            icon = itemView.findViewById(R.id.main_item_icon);
            title = itemView.findViewById(R.id.item_title);
            subTitle = itemView.findViewById(R.id.main_item_subtitle);
            button = itemView.findViewById(R.id.main_item_button);
            badge = itemView.findViewById(R.id.main_item_badge);
            divider = itemView.findViewById(R.id.main_item_divider);
        }
    }

    /**
     * Holds only the container that tagLayout marks.
     */
    public static class AdPlaceholderHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;

        public AdPlaceholderHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.main_ad_container);
        }
    }

}
