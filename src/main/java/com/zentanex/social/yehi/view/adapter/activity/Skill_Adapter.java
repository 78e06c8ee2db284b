/*
 * Shows skill entries, each with an image and a name, taken from one of three lists: data, game or
 * fun. Only one list is shown at a time, picked by priority: data if it has items, else game, else
 * fun. getItemCount, the bind and the tap handler all make the same check, so they agree on the
 * list in use. A tap sends the skill id as a string, the name and a flag to the listener set
 * through setAddListener.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.CateBean;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class Skill_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * First in priority. While it has items, game and fun are not shown.
     */
    private List<CateBean.Underline> data = new ArrayList<>();
    private List<CateBean.Underline> game = new ArrayList<>();
    private List<CateBean.Underline> fun = new ArrayList<>();

    /**
     * Each setter copies the list it is given and refreshes. To show game or fun after data, data
     * must first be emptied with an empty list.
     */
    public void setData(List<CateBean.Underline> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setGame(List<CateBean.Underline> game) {
        this.game.clear();
        this.game.addAll(game);
        notifyDataSetChanged();
    }

    public void setFun(List<CateBean.Underline> fun) {
        this.fun.clear();
        this.fun.addAll(fun);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_allclassify_child,parent,false);
        return new Add_Qualifications_AdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Add_Qualifications_AdapterHolder) holder).showAdd_Qualifications_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // For example, with data empty, game holding 5 and fun holding 3, the count is 5 and the
        // rows come from game. An empty result from all three gives 0 rows.
        if (data.size()>0){
            return data.size();
        }else if (game.size()>0){
            return game.size();
        }else
            return fun.size();
    }

    public class Add_Qualifications_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.classify_child_image)
        ImageView classifyChildImage;
        @BindView(R.id.class_childe_name_tv)
        TextView classChildeNameTv;
        public Add_Qualifications_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showAdd_Qualifications_AdapterHolder(int position){
            if (data.size()>0){
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getImg(),classifyChildImage);
                Glide.with(itemView.getContext()).load(data.get(position).getImg())
                        .into(classifyChildImage);
                // Concatenating with "" makes a null skill name show as "null".
                classChildeNameTv.setText(""+data.get(position).getSkill_name());
            }else if (game.size()>0){
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),game.get(position).getImg(),classifyChildImage);
                classChildeNameTv.setText(""+game.get(position).getSkill_name());
            }else {
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),fun.get(position).getImg(),classifyChildImage);
                classChildeNameTv.setText(""+fun.get(position).getSkill_name());
            }
            // Each bind replaces the listener, and the handler reads the captured position from
            // whichever list has priority when tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.size()>0){
                        // Concatenating with "" turns the id into a string before it is passed on.
                        String skillId = ""+data.get(position).getSkill_id();
                        String skillName = data.get(position).getSkill_name();
                        // The flag is false for entries from data and true for entries from game
                        // or fun.
                        addListener.onclick(skillId,skillName,false);
                    }else if (game.size()>0){
                        String skillId = ""+game.get(position).getSkill_id();
                        String skillName = game.get(position).getSkill_name();
                        addListener.onclick(skillId,skillName,true);
                    }else {
                        String skillId = ""+fun.get(position).getSkill_id();
                        String skillName = fun.get(position).getSkill_name();
                        addListener.onclick(skillId,skillName,true);
                    }
                }
            });
        }

    }
    /**
     * Must be set through setAddListener before any row is tapped, since onClick calls it
     * directly.
     */
    AddListener addListener;

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    public interface AddListener{
        /**
         * Gets the tapped skill's id as text, its name, and whether it came from game or fun.
         */
        void onclick(String skillId,String skillName,boolean playGame);
    }

}
