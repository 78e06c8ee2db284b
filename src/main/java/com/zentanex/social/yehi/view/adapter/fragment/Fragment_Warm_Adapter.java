/*
 * Shows a grid or list of skill categories in a RecyclerView. Each row shows an image, a name, a
 * player count and an optional badge. setData replaces the adapter's own list, and setType chooses
 * whether the third row carries a "NEW" badge. Each bind resets the badge before deciding it,
 * because holders are recycled. Row clicks are forwarded to a WarmListener as the row's position.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.CateBean;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Warm_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Fragment fragment;
    /**
     * Must be set through setWarmListener before any row is clicked, because the click lambda
     * calls it without a null check.
     */
    WarmListener warmListener;
    private List<CateBean.Underline> data = new ArrayList<>();
    /**
     * Only the value "0" changes anything: it turns on the NEW badge at index 2. The default "1"
     * leaves that row without a badge.
     */
    private String type = "1";

    /**
     * Copies the given elements into the adapter's own list and redraws every row.
     */
    public void setData(List<CateBean.Underline> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public Fragment_Warm_Adapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragement_about_item, parent, false);
        return new Fragment_Warm_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Warm_AdapterHolder) holder).showFragment_Warm_AdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_Warm_AdapterHolder extends RecyclerView.ViewHolder {
        TextView about_play_tv, num_tv, hot_tv;
        ImageView about_play_image;

        public Fragment_Warm_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            about_play_tv = itemView.findViewById(R.id.about_play_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
            hot_tv = itemView.findViewById(R.id.hot_tv);
            about_play_image = itemView.findViewById(R.id.about_play_image);

        }

        void showFragment_Warm_AdapterHolder(final int position) {
            // A recycled holder may show another row's badge: start from the layout's hidden "HOT".
            hot_tv.setVisibility(View.GONE);
            hot_tv.setText("HOT");
            hot_tv.setBackgroundColor(Color.parseColor("#F5455C"));
            // The first two rows always get the red HOT badge, whatever the type.
            if (position == 0 || position == 1) {
                hot_tv.setVisibility(View.VISIBLE);
            }
            // For example, type "0" at position 2 gives a visible NEW badge with the yellow border
            // drawable. setBackground replaces the red colour set above. With type "1", position 2
            // stays hidden.
            if (position == 2 && type.equals("0")) {
                hot_tv.setVisibility(View.VISIBLE);
                hot_tv.setText("NEW");
                hot_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_yell_2));
            }
            // The score is followed by a fixed suffix, so a score of 12 shows as "12" plus that
            // text.
            num_tv.setText(data.get(position).getScore() + "人在玩");
            about_play_tv.setText(data.get(position).getSkill_name());
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getImg(), about_play_image);


            // Passes the bound position, not the current adapter position, to the listener.
            itemView.setOnClickListener(v -> {
                warmListener.Onclick(position);
            });

        }
    }

    public void setWarmListener(WarmListener warmListener) {
        this.warmListener = warmListener;
    }

    /**
     * Receives the index in the data list of the tapped row.
     */
    public interface WarmListener {
        void Onclick(int position);
    }

}
