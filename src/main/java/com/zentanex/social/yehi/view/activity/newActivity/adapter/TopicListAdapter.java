/*
 * Binds one topic's posts into RecyclerView rows. Each row shows a SquareBean.DataBean's avatar,
 * nickname, a profile line, sign text and an image grid. It also shows the getLike_num and
 * getMsg_listSize values of the matching entry in AppLoading.newUserBeanList, and a like icon
 * chosen from the saved "attention" preference. Tapping a row opens TopicDetailActivity with the
 * item and the adapter's title, and tapping the report text opens ReportActivity with the poster's
 * user id.
 */
package com.zentanex.social.yehi.view.activity.newActivity.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.SquareBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.AppLoading;
import com.zentanex.social.yemi.main.me.settings.report.ReportActivity;
import com.zentanex.social.yehi.view.activity.newActivity.TopicDetailActivity;
import com.zentanex.social.yehi.view.adapter.fragment.Fragment_Child_Img_Adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<SquareBean.DataBean> data;
    /**
     * Fixed for the adapter's lifetime: shown on every row as # “title” and passed along to the
     * detail screen.
     */
    private String title;

    public TopicListAdapter(String title) {
        this.title = title;
        data = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself, not a copy, and does not notify the RecyclerView, so the
     * caller must trigger a refresh afterwards.
     */
    public void setData(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new TopicListAdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topiclistadapter, parent, false));
    }

    /**
     * Only one view type exists, so every holder comes from onCreateViewHolder as a
     * TopicListAdapterHolder and the cast holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TopicListAdapterHolder) holder).showTopicListAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's views once; all per-item state is rewritten in showTopicListAdapterHolder
     * on each bind, because holders are reused for other positions.
     */
    public class TopicListAdapterHolder extends RecyclerView.ViewHolder {
        ImageView first_child_iv;
        TextView name_tv, content_tv, age_tv;
        TextView topic_tv;
        RecyclerView chilldImRv;
        Fragment_Child_Img_Adapter adapter;
        TextView topicly_tv;
        TextView topicxih_tv;
        TextView jb_tv;
        private String attention;

        public TopicListAdapterHolder(@NonNull View view) {
            super(view);
            first_child_iv = view.findViewById(R.id.first_child_iv);
            name_tv = view.findViewById(R.id.name_tv);
            content_tv = view.findViewById(R.id.content_tv);
            age_tv = view.findViewById(R.id.age_tv);
            topic_tv = view.findViewById(R.id.topic_tv);
            chilldImRv = view.findViewById(R.id.chilld_im_rv);
            topicly_tv = view.findViewById(R.id.topicly_tv);
            topicxih_tv = view.findViewById(R.id.topicxih_tv);
            jb_tv = view.findViewById(R.id.jb_tv);
        }

        void showTopicListAdapterHolder(int position) {
            // Read again on every bind, so a change to the saved like list shows the next time a
            // row is bound.
            attention = Tools.getSharedPreferencesValues(AppContext.applicationContext, "attention");
            // Every entry in the user list is checked, so if several share the user id the last
            // one wins. If none matches, both counters show 0.
            topicxih_tv.setText("0");
            topicly_tv.setText("0");
            for (int i = 0; i < AppLoading.newUserBeanList.size(); i++) {
                if (AppLoading.newUserBeanList.get(i).getId().equals(data.get(position).getUser_id())) {
                    topicxih_tv.setText(AppLoading.newUserBeanList.get(i).getLike_num());
                    topicly_tv.setText(AppLoading.newUserBeanList.get(i).getMsg_listSize() + "");
                }
            }
            // Every branch below sets both icon and text colour, so a reused row never keeps the
            // previous item's like style.
            if (Tools.isEmpty(attention)) {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.xihuan);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set first
                // from its intrinsic width and minimum height; a drawable with empty bounds draws
                // at zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                topicxih_tv.setCompoundDrawables(drawable, null, null, null);
                topicxih_tv.setTextColor(Color.parseColor("#B1B6BF"));
            } else {
                // The stored value is a comma-separated list of ids; a whole id must match.
                if (("," + attention + ",").contains("," + data.get(position).getUser_id() + ",")) {
                    topicxih_tv.setTextColor(Color.parseColor("#FB677C"));
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.xih_);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    topicxih_tv.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.xihuan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    topicxih_tv.setCompoundDrawables(drawable, null, null, null);
                    topicxih_tv.setTextColor(Color.parseColor("#B1B6BF"));
                }
            }

            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(),
                    first_child_iv);
            name_tv.setText(data.get(position).getNick_name());
            // Builds for example " | 男 | 25岁 | Designer | 最近活跃" for sex 1, age 25, job Designer
            // and no status; any sex other than 1 shows 女, and the job part is skipped when empty.
            StringBuffer buffer = new StringBuffer();
            buffer.append(" | ");
            buffer.append(data.get(position).getSex() == 1 ? "男" : "女");
            buffer.append(" | ");
            buffer.append(data.get(position).getAge());
            buffer.append("岁");
            if (!Tools.isEmpty(data.get(position).getJob())) {
                buffer.append(" | ");
                buffer.append(data.get(position).getJob());
            }
            if (!Tools.isEmpty(data.get(position).getStatus())) {
                buffer.append(" | ");
                // A status containing 在线 has it swapped for 活跃; otherwise 活跃 is appended, so "刚刚"
                // becomes "刚刚活跃".
                if (data.get(position).getStatus().contains("在线")) {
                    buffer.append(data.get(position).getStatus().replace("在线", "活跃"));
                } else {
                    buffer.append(data.get(position).getStatus() + "活跃");
                }
            } else {
                buffer.append(" | ");
                buffer.append("最近活跃");
            }
            age_tv.setText(buffer);
            content_tv.setText(data.get(position).getSign() + "");
            // The grid gets a new three-column adapter on every bind; with no images it is set
            // GONE so a reused row hides the previous item's pictures.
            if (data.get(position).getImgs().size() > 0) {
                chilldImRv.setVisibility(View.VISIBLE);
                adapter = new Fragment_Child_Img_Adapter();
                chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                chilldImRv.setAdapter(adapter);
                adapter.setImgs(data.get(position).getImgs());
            } else {
                chilldImRv.setVisibility(View.GONE);
            }
            topic_tv.setText("# “" + title + "”");
            // Listeners are replaced on every bind and capture the bound position; the item
            // travels under the "id" extra, so the cast succeeds only if DataBean is Serializable.
            itemView.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), TopicDetailActivity.class)
                        .putExtra("id", (Serializable) data.get(position)).putExtra("title", title));
            });
            // The report screen receives only the poster's user id.
            jb_tv.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(),
                    ReportActivity.class).putExtra("user_id", data.get(position).getUser_id())));
        }
    }
}
