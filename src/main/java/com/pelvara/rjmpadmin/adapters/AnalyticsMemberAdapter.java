/*
 * Binds a list of AnalyticsMemberModel entries to rows of row_activity_analytics_member, showing
 * each place's name and count. The adapter reads the caller's list directly, so the caller changes
 * that list and then notifies the adapter. A tap on a row reports that row's position to the
 * OnItemClickListener given at construction.
 */
package com.pelvara.rjmpadmin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.AnalyticsMemberModel;

import java.util.List;

/**
 * Shows each native place with its member count, one row per place.
 */
public class AnalyticsMemberAdapter extends RecyclerView.Adapter<AnalyticsMemberAdapter.MyViewHolder> {

    private Context mContext;

    private List<AnalyticsMemberModel> analyticsMemberModels;

    private OnItemClickListener onItemClickListener;

    public AnalyticsMemberAdapter(Context mContext, List<AnalyticsMemberModel> analyticsMemberModels, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.analyticsMemberModels = analyticsMemberModels;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // There is no header or footer, so the count is exactly the list size.
        return analyticsMemberModels.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_activity_analytics_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AnalyticsMemberModel analyticsMemberModel = analyticsMemberModels.get(position);
        holder.tvNativeName.setText(analyticsMemberModel.getNativeName());
        // String.valueOf builds the count text; an int handed straight to setText would be read as
        // a string resource id.
        holder.tvNativeCount.setText(String.valueOf(analyticsMemberModel.getNativeCount()));
        // The position is stored on the row view at bind time and read back on click: the third
        // row binds with tag 2, so a tap calls onItemClick(2). Each bind sets a fresh listener,
        // replacing the one from the holder's earlier row.
        holder.llParent.setTag(position);
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    /**
     * Binding runs in the constructor, so the three views are set before any onBindViewHolder
     * call.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llParent)
        LinearLayout llParent;
        @BindView(R.id.tvNativeName)
        TextView tvNativeName;
        @BindView(R.id.tvNativeCount)
        TextView tvNativeCount;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
