/*
 * Renders a mixed list of scan results, picking the layout and holder class from each entry's type
 * code. The constructor turns on stable ids, which getItemId derives from each entry's hashCode.
 * removeVirus drops an entry from the shared list without notifying RecyclerView.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.VirusUiModel;

import java.util.List;

import app.core.StringCrypto;
import app.feature.cleaner.adapter.holder.VirusBannerViewHolder;
import app.feature.cleaner.adapter.holder.VirusFooterViewHolder;
import app.feature.cleaner.adapter.holder.VirusItemViewHolder;

public class VirusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<VirusUiModel> virusList;

    public VirusAdapter(List<VirusUiModel> virusList) {
        // Stable ids must be enabled before any observer registers, otherwise RecyclerView throws,
        // so this is done in the constructor.
        setHasStableIds(true);

        this.virusList = virusList;
    }

    /**
     * Positions at or past the end are ignored, but a negative position still throws. Callers must
     * send the matching notify call themselves.
     */
    public void removeVirus(int position) {
        if (!virusList.isEmpty() && position < virusList.size()) {
            virusList.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        return virusList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's hashCode widened to long, so two entries with the same hashCode
        // share an id.
        return virusList.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type code doubles as the view type that is passed to onCreateViewHolder.
        return virusList.get(position).getVirusType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // PRIVACY maps to the item row, NETWORK to the banner and SECURITY to the footer; any
        // other type code throws.
        switch (viewType){
            case VirusUiModel.VirusType.PRIVACY:
                viewHolder = new VirusItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycle_item_used_virus, parent, false));
                break;
            case VirusUiModel.VirusType.NETWORK:
                viewHolder = new VirusBannerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycle_banner_used_virus, parent, false));
                break;
            case VirusUiModel.VirusType.SECURITY:
                viewHolder = new VirusFooterViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycle_footer_used_virus, parent, false));
                break;
            default:
                throw new IllegalArgumentException(StringCrypto.decrypt(""));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
