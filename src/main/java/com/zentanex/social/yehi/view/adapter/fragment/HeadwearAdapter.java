/*
 * Shows a fixed three rows of the headwear layout with no data behind them. Binding sets nothing,
 * so each row looks exactly as inflated.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;

public class HeadwearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeadwearAdapterHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.headwearadapter,parent,false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HeadwearAdapterHolder) holder).showHeadwearAdapterHolder();
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    public class HeadwearAdapterHolder extends RecyclerView.ViewHolder{

        public HeadwearAdapterHolder(View itemView) {
            super(itemView);
        }

        /**
         * Nothing is set here, so a recycled row keeps whatever state its views already had.
         */
        void showHeadwearAdapterHolder(){

        }

    }

}
