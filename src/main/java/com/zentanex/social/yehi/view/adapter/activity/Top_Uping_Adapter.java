package com.zentanex.social.yehi.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.usercenter.Top_UoingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists top-up options. Row 0 always shows the hot badge, and the row at position item gets the
 * selected background.
 */
public class Top_Uping_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selected position. -1 means nothing is selected, so every row draws the red border until
     * setItem is called.
     */
    private int item = -1;
    /**
     * Adapter-owned copy of the options, refilled by setRows.
     */
    private List<Top_UoingBean.RowsBean> rows = new ArrayList<>();

    public void setRows(List<Top_UoingBean.RowsBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    /**
     * Refreshes the whole list, because both the previously selected row and the newly selected
     * one must redraw their backgrounds.
     */
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Top_Uping_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_uping_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Top_Uping_AdapterHolder) holder).showTop_Uping_AdapterHolder(rows.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class Top_Uping_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_up_tv)
        TextView topUpTv;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.hot_iv)
        ImageView hot_iv;

        public Top_Uping_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showTop_Uping_AdapterHolder(Top_UoingBean.RowsBean b, int i) {
            // The background is chosen on every bind, so a recycled view never keeps the previous
            // row's selection state.
            if (item == i) {
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_top_up_18));
            } else {
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_red_18));
            }
            // The badge depends only on position, not on the row's data, so reordering rows moves
            // the badge to whichever option comes first.
            if (i == 0) {
                hot_iv.setVisibility(View.VISIBLE);
            } else {
                hot_iv.setVisibility(View.GONE);
            }
            topUpTv.setText(b.getMoney());
            // The money is shown as given, and the price gets a "¥" prefix.
            price_tv.setText("¥" + b.getPrice());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time. The listener must be set through
                    // setItemListener before a tap, and the adapter does not select the row
                    // itself; setItem has to be called for that.
                    itemListener.Onclick(i);
                }
            });
        }
    }

    /**
     * Receives the position of the tapped option, set from outside.
     */
    ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Callback carrying only the row position; the receiver looks up the option itself.
     */
    public interface ItemListener {
        void Onclick(int position);
    }
}
