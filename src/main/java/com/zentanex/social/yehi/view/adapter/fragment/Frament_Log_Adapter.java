/*
 * Shows room log entries in a RecyclerView. The adapter splits each entry's content string on the
 * "<tag>" marker and spreads the pieces over four text views next to the entry's time. setData
 * replaces the adapter's own list, and each bind reads the entry at its position.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.fragment.LogBean;

import java.util.ArrayList;
import java.util.List;

public class Frament_Log_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LogBean.DataBean> data = new ArrayList<>();

    /**
     * Clears and refills the adapter's own list from the given one, then redraws all rows.
     */
    public void setData(List<LogBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frament_log_adapter, parent, false);

        return new Frament_Log_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Frament_Log_AdapterHolder) holder).showFrament_Log_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Frament_Log_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manage_user_name_tv)
        TextView manageUserNameTv;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.kick_tv)
        TextView kickTv;
        @BindView(R.id.log_layout)
        LinearLayout logLayout;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.do_tv)
        TextView do_tv;

        public Frament_Log_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFrament_Log_AdapterHolder(int position) {
            timeTv.setText(data.get(position).getCreate_time());
            // Piece 0 is never shown. Pieces 1 to 4 go to the manager name, action, user name and
            // kick text, in that order. String.split drops trailing empty pieces, so the array can
            // be shorter than the number of markers.
            String[] strs = data.get(position).getContent().split("<tag>");
            // All four fields are blanked first, so a recycled row that had more pieces does not
            // keep old text.
            manageUserNameTv.setText("");
            do_tv.setText("");
            userNameTv.setText("");
            kickTv.setText("");
            // For example, "x<tag>A<tag>removed<tag>B" splits into four pieces. Manager shows A,
            // action shows removed, user shows B, and the kick text stays empty.
            if (strs.length >= 2) {
                manageUserNameTv.setText("" + strs[1]);
            }
            if (strs.length >= 3) {
                do_tv.setText("" + strs[2]);
            }
            if (strs.length >= 4) {
                userNameTv.setText("" + strs[3]);
            }
            if (strs.length >= 5) {
                kickTv.setText("" + strs[4]);
            }

        }
    }
}
