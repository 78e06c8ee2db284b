/*
 * Shows round avatars for SquareBean.DataBean entries, using the same item layout as
 * FirstHeadAdapter, but leaves out the last three entries of the list. Each time the row at
 * position 0 is bound, it plays a one-second scale-up from its centre on both the avatar and the
 * overlay view. Tapping a row opens UserInfoActivity with that entry's user id as a String extra.
 * addCount is only stored and returned here, and nothing in this class reads it.
 */
package com.zentanex.social.yehi.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.SquareBean;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;

import java.util.List;

public class SquareHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, not copied. Neither the constructor nor setData notifies the
     * adapter, so the caller must refresh it after replacing the list. It must not be null, since
     * getItemCount reads its size.
     */
    private List<SquareBean.DataBean> data;
    private int addCount = 0;

    public void setData(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    public SquareHeadAdapter(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public int getAddCount() {
        return addCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SquareHeadAdapter.SquareHeadAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.firstheadadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SquareHeadAdapter.SquareHeadAdapterHolder) holder).showSquareHeadAdapterHolder(position);
    }

    @Override
    public int getItemCount() {

        // Leaves out the last three entries, e.g. 10 entries give 7 rows; three or fewer give 0.
        return data.size() > 3 ? data.size() - 3 : 0;
    }

    public class SquareHeadAdapterHolder extends RecyclerView.ViewHolder {

        ImageView head_iv;
        View head_v;

        public SquareHeadAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            head_v = itemView.findViewById(R.id.head_v);
        }

        void showSquareHeadAdapterHolder(int posi) {

            // posi is always below size minus three, so only the leading entries are ever read.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(posi).getHeader_img(), head_iv);
            if (posi == 0) {
                // Scales both axes from 0 to 1 around a pivot at half the view's own width and
                // height, so the first avatar grows out from its middle.
                ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                animation.setDuration(1000);
                animation.setStartOffset(0);
                // Both views share one animation object, so they scale in step. It starts when the
                // views are next drawn, and it runs on every rebind of position 0.
                head_iv.setAnimation(animation);
                head_v.setAnimation(animation);
            }

            itemView.setOnClickListener(view -> {

                // The id becomes a String by concatenation, matching the extra type
                // FirstHeadAdapter sends to the same activity.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + data.get(posi).getUser_id()));
            });
        }


    }
}
