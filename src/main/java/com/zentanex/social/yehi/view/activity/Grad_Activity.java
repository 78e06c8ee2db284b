/*
 * Shows a vertical staggered grid of three columns holding seven fixed cells. Position 0 inflates
 * one item layout and every other position inflates a second one. initData builds the adapter and
 * attaches it to dyRv once the views are bound.
 */
package com.zentanex.social.yehi.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

public class Grad_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;
    @BindView(R.id.refreshFind)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.publish_need_tv)
    TextView publishNeedTv;
    @BindView(R.id.need_layout)
    LinearLayout needLayout;
    @BindView(R.id.dy_layout)
    ConstraintLayout dyLayout;

    @Override
    public void initData() {
        // Three spans laid out vertically: cells fill columns side by side, three across.
        adapter = new Grad_Adapter();
        dyRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        dyRv.setAdapter(adapter);
    }

    @Override
    public int addContentView() {
        // The dynamicactivity layout must contain every id bound by the fields above, or binding
        // fails.
        return R.layout.dynamicactivity;
    }

    Grad_Adapter adapter;

    /**
     * The view type picks the item layout: type 0 inflates grad_item_1 and type 1 inflates
     * grad_item_2. Both are inflated without attaching to the parent, because RecyclerView adds
     * them itself.
     */
    public class Grad_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            if (viewType == 0) {
                return new FirstItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grad_item_1, parent, false));
            } else {
                return new OtherItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grad_item_2, parent, false));
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        }

        @Override
        public int getItemCount() {
            // The count is fixed at 7 and depends on no data, so the grid always shows one first
            // cell and six others.
            return 7;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 gets type 0; positions 1 to 6 all return 1, so their OtherItemHolder
            // views can be recycled among each other.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }

        }

        /**
         * Wraps the grad_item_1 view and keeps no child references.
         */
        public class FirstItemHolder extends RecyclerView.ViewHolder {
            public FirstItemHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public class OtherItemHolder extends RecyclerView.ViewHolder {
            public OtherItemHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

}
