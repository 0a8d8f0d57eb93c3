/*
 * Renders the caller's FamilyInfoModel list into row_family_info rows and routes each row's three
 * action texts to the three methods of OnFamilyInfoItemClickListener. The adapter keeps no copy;
 * it reads the list it was given on every count and bind, so the owner edits that list and then
 * notifies the adapter. Unlike the tag-based adapters, it reads the position from the holder at
 * click time.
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
import com.pelvara.rjmpadmin.interfaces.OnFamilyInfoItemClickListener;
import com.pelvara.rjmpadmin.models.FamilyInfoModel;

import java.util.ArrayList;

/**
 * One row per family member: name and relation, with view, edit and delete. Each click reports the
 * row's position to the listener.
 */
public class FamilyInfoAdapter extends RecyclerView.Adapter<FamilyInfoAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * This is the same list object the caller holds, and its size drives getItemCount.
     */
    private ArrayList<FamilyInfoModel> familyInfoModels;

    private OnFamilyInfoItemClickListener onFamilyInfoItemClickListener;

    public FamilyInfoAdapter(Context mContext, ArrayList<FamilyInfoModel> familyInfoModels, OnFamilyInfoItemClickListener onFamilyInfoItemClickListener) {
        this.mContext = mContext;
        this.familyInfoModels = familyInfoModels;
        this.onFamilyInfoItemClickListener = onFamilyInfoItemClickListener;
    }

    @Override
    public int getItemCount() {
        return familyInfoModels.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_family_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        FamilyInfoModel familyInfoModel = familyInfoModels.get(position);
        holder.tvName.setText(familyInfoModel.getName());
        holder.tvRelation.setText(familyInfoModel.getRelation());
        holder.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's current place, so a row that moved after an
                // insert or delete still reports the right index. It is RecyclerView.NO_POSITION
                // (-1) while the row is being removed or before layout catches up, and the
                // listener receives that -1 unchanged.
                onFamilyInfoItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFamilyInfoItemClickListener.onEditClick(holder.getAdapterPosition());
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed; this adapter does not remove the entry from the
                // list itself.
                onFamilyInfoItemClickListener.onDeleteClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * llParent is bound but gets no listener here, so only the three action texts respond to
     * clicks through this adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llParent)
        LinearLayout llParent;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvRelation)
        TextView tvRelation;
        @BindView(R.id.tvView)
        TextView tvView;
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
