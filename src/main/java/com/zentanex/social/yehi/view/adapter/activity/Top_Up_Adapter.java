/*
 * Lists top-up and withdrawal records from RollBean data. The views are bound through ButterKnife.
 * Each row shows a fixed label with the amount, the creation time and the trade type.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.usercenter.RollBean;

import java.util.ArrayList;
import java.util.List;

public class Top_Up_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RollBean.DataBean> data = new ArrayList<>();

    /**
     * Copies the given records into the adapter's own list, then redraws every row.
     */
    public void setData(List<RollBean.DataBean> data_list) {
        data.clear();
        data.addAll(data_list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Top_Up_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_up_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Top_Up_AdapterHolder) holder).showTop_Up_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Top_Up_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.price_name_tv)
        TextView priceNameTv;

        public Top_Up_AdapterHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields, so it must run before
            // showTop_Up_AdapterHolder reads them.
            ButterKnife.bind(this, itemView);
        }

        void showTop_Up_AdapterHolder(RollBean.DataBean b) {
            // Type 1 rows get one label followed by the money and the remark. Every other type
            // gets a different label and the money only, with no remark.
            if (b.getType() == 1) {
                contentTv.setText("充值" + b.getMoney() + b.getRemark());
            } else {
                contentTv.setText("提现" + b.getMoney());
            }
            // The creation time and trade type are shown exactly as the bean holds them, with no
            // formatting.
            timeTv.setText(b.getCreate_time());
            priceNameTv.setText(b.getTrade_type());
        }
    }
}
