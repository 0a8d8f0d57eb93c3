/*
 * Shows a searchable list of native entries. Each row is a title plus a plus icon that appears
 * only for entries flagged as additions. Two references are kept: originalModels, the full list
 * passed in, and nativeModels, the list on screen. Both start as the same object, and a filter
 * pass replaces nativeModels with its result. After each pass the hosting activity is told whether
 * any entries remain, so the context must be a NativeListActivity.
 */
package com.pelvara.rjmpadmin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.activity.NativeListActivity;
import com.pelvara.rjmpadmin.interfaces.OnNativeItemClickListener;
import com.pelvara.rjmpadmin.models.NativeModel;

import java.util.ArrayList;
import java.util.List;

public class NativeListAdapter extends RecyclerView.Adapter<NativeListAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * The displayed list; item count, binding, clicks and getItem all index this one, so positions
     * refer to the current filter result.
     */
    private List<NativeModel> nativeModels;

    /**
     * The unfiltered source. It is never reassigned after construction, and every filter pass
     * reads from it.
     */
    private List<NativeModel> originalModels;

    private OnNativeItemClickListener onNativeItemClickListener;

    public NativeListAdapter(Context mContext, List<NativeModel> nativeModels, OnNativeItemClickListener onNativeItemClickListener) {
        this.mContext = mContext;
        this.originalModels = nativeModels;
        this.nativeModels = nativeModels;
        this.onNativeItemClickListener = onNativeItemClickListener;
    }

    @Override
    public int getItemCount() {
        return nativeModels.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_activity_native, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        NativeModel nativeModel = nativeModels.get(position);
        holder.tvTitle.setText(nativeModel.getTitle());
        if (nativeModel.isAddition()) {
            holder.ivPlus.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without it share
            // one layout.
            holder.ivPlus.setVisibility(View.INVISIBLE);
        }
        // The tag keeps the position from bind time. The click reads it back and looks the model
        // up in whatever nativeModels holds at tap time.
        holder.llParent.setTag(position);
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                onNativeItemClickListener.onNativeClick(nativeModels.get(pos));
            }
        });
    }

    /**
     * The position is into the displayed, possibly filtered, list, not into originalModels.
     */
    public NativeModel getItem(int position) {
        return nativeModels.get(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llParent)
        LinearLayout llParent;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivPlus)
        ImageView ivPlus;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // An empty query restores the full original list, addition entries included.
                if (charSequence.toString().isEmpty()) {
                    filterResults.values = originalModels;
                    filterResults.count = originalModels.size();
                } else {
                    List<NativeModel> filteredList = new ArrayList<>();
                    for (int i = 0; i < originalModels.size(); i++) {
                        // A non-empty query drops addition entries. For example, with an addition
                        // entry and an entry titled "Pune", the query "pu" keeps only "Pune".
                        if (!originalModels.get(i).isAddition()) {
                            // Title and query are both lower-cased, so "Pu" and "pu" match "PUNE".
                            if (originalModels.get(i).getTitle().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                filteredList.add(originalModels.get(i));
                            }
                        }
                    }
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering off the UI thread and this method on it, so the
                // list swap and the notify below happen on the UI thread.
                nativeModels = (List<NativeModel>) filterResults.values;
                // A full refresh is needed because the whole list object may have changed; the
                // activity is then told whether the result is non-empty.
                NativeListAdapter.this.notifyDataSetChanged();
                ((NativeListActivity) mContext).setList(nativeModels.size() > 0);
            }
        };
    }
}
