/*
 * Feeds a paged member list to a RecyclerView: each member becomes a row of text and a photo, with
 * an optional progress-bar footer after the last member. The footer is a blank model appended to
 * the same list. The isLoadingAdded flag tells getItemViewType that the list's last element is
 * that footer rather than a member. Since the footer only counts as such while it is last,
 * removeLoadingFooter must run before more members are added. Taps on member rows reach the
 * listener as adapter positions. The list given to the constructor is changed in place by add and
 * remove.
 */
package com.pelvara.rjmpadmin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.interfaces.OnManageMemberItemClickListener;
import com.pelvara.rjmpadmin.models.ManageMemberModel;
import com.pelvara.rjmpadmin.viewholder.PaginationViewHolder;

import java.util.List;

public class ManageMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * ITEM as the progress row.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * Holds the members plus, while the flag is set, the trailing placeholder, so getItemCount
     * includes the footer.
     */
    private List<ManageMemberModel> manageMemberModels;

    /**
     * True only between addLoadingFooter and removeLoadingFooter or clear; decides whether the
     * last element is drawn as the progress row.
     */
    private boolean isLoadingAdded = false;

    private Context mContext;

    private OnManageMemberItemClickListener onManageMemberItemClickListener;

    public ManageMemberAdapter(Context context, List<ManageMemberModel> manageMemberModels, OnManageMemberItemClickListener onManageMemberItemClickListener) {
        this.mContext = context;
        this.manageMemberModels = manageMemberModels;
        this.onManageMemberItemClickListener = onManageMemberItemClickListener;
    }


    @Override
    public int getItemCount() {
        return manageMemberModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with five elements and the flag set, position 4 is LOADING and positions 0 to 3
        // are ITEM. With the flag clear, every position is ITEM.
        return (position == manageMemberModels.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType != ITEM) {
            View v = inflater.inflate(R.layout.row_pagination_progress_bar, parent, false);
            viewHolder = new PaginationViewHolder(v);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.row_activity_manage_member, parent, false);
            viewHolder = new MyViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows get no data bound; only member rows are filled from their model.
        if (getItemViewType(position) == ITEM) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            ManageMemberModel manageMemberModel = manageMemberModels.get(position);
            myViewHolder.tvName.setText(manageMemberModel.getName());
            myViewHolder.tvNative.setText(manageMemberModel.getNativeData());
            myViewHolder.tvRegNo.setText(manageMemberModel.getRegNo());
            myViewHolder.tvArea.setText(manageMemberModel.getArea());
            myViewHolder.tvCity.setText(manageMemberModel.getCity());
            // The profile icon serves both as placeholder and as error image. Memory and disk
            // caching are both turned off, so every bind loads the photo afresh.
            Glide.with(mContext).load(manageMemberModel.getPhoto()).apply(new RequestOptions().error(R.drawable.ic_action_view_profile)
                    .placeholder(R.drawable.ic_action_view_profile).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(myViewHolder.ivImage);
            // The listener receives the row's position at the time of the tap, which stays right
            // when a row above it has been removed since binding.
            myViewHolder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onManageMemberItemClickListener.onItemClick(myViewHolder.getAdapterPosition());
                }
            });
        }

    }

    public void add(ManageMemberModel manageMemberModel) {
        this.manageMemberModels.add(manageMemberModel);
        // Notifies the index of the new last element. addAll calls this once per model, so each
        // insertion is announced separately.
        notifyItemInserted(manageMemberModels.size() - 1);
    }

    public void addAll(List<ManageMemberModel> models) {
        for (ManageMemberModel manageMemberModel : models) {
            add(manageMemberModel);
        }
    }

    public void remove(ManageMemberModel item) {
        // indexOf matches by equals and finds the first equal element; an item not in the list is
        // ignored.
        int position = manageMemberModels.indexOf(item);
        if (position > -1) {
            manageMemberModels.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is reset first, so the placeholder is removed like any other element and is no
        // longer seen as a footer. Removing index 0 repeatedly empties the list, with one removal
        // notice per element.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // The guard keeps a second call from appending a second placeholder.
        if (!isLoadingAdded) {
            isLoadingAdded = true;
            add(new ManageMemberModel());
        }
    }

    public void removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false;
            // Removes the last element, taken to be the placeholder. On an empty list only the
            // flag is cleared.
            if (manageMemberModels.size() > 0) {
                int position = manageMemberModels.size() - 1;
                ManageMemberModel item = getItem(position);

                if (item != null) {
                    manageMemberModels.remove(position);
                    notifyItemRemoved(position);
                }
            }
        }

    }

    public ManageMemberModel getItem(int position) {
        return manageMemberModels.get(position);
    }


    /**
     * Holds the row views; ButterKnife.bind in the constructor fills the annotated fields from the
     * inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llParent)
        public LinearLayout llParent;
        @BindView(R.id.ivImage)
        public ImageView ivImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNative)
        TextView tvNative;
        @BindView(R.id.tvRegNo)
        TextView tvRegNo;
        @BindView(R.id.tvArea)
        TextView tvArea;
        @BindView(R.id.tvCity)
        TextView tvCity;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
