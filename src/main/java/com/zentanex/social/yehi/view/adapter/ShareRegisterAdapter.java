/*
 * Shows five rows of the shareregisteradapter layout with no data bound, so each row shows only
 * what the layout itself contains.
 */
package com.zentanex.social.yehi.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;

public class ShareRegisterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareRegisterAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shareregisteradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ShareRegisterAdapterHolder) holder).showShareRegisterAdapterHolder();
    }

    @Override
    public int getItemCount() {
        // A fixed count of 5 that does not depend on any data.
        return 5;
    }

    public class ShareRegisterAdapterHolder extends RecyclerView.ViewHolder {

        public ShareRegisterAdapterHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Binds nothing, so recycled rows keep the layout's defaults.
         */
        void showShareRegisterAdapterHolder() {

        }
    }
}
