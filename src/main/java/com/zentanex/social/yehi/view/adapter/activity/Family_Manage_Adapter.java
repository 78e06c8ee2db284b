/*
 * Shows a family's members as avatars, followed by two action tiles: a remove tile and an add
 * tile, both opening the friend-management screen for the group. The caller must append two
 * placeholder rows to the member list, because the last two positions are always drawn as tiles
 * whatever they hold. Tapping a member opens the user's own settings when that member is the
 * signed-in user, and the member's profile otherwise. The group id and the permission flag are
 * stored on the adapter and read at tap time.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.Family_Bean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;
import com.zentanex.social.yehi.view.activity.msg.Manage_Friend_Actiivty;
import com.zentanex.social.yehi.view.activity.user.UserSetting_activity;

import java.util.ArrayList;
import java.util.List;

public class Family_Manage_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Family_Bean.RowsBean> data=new ArrayList<>();

    /**
     * Group id passed to the management screen. It stays empty until setGroupid is called.
     */
    private String groupid="";
    /**
     * Permission flag set by setData. Only the value 1 lets the remove tile open the delete
     * screen, and it is -1 before any data arrives.
     */
    int is_shield=-1;

    public void setGroupid(String groupid){
        this.groupid=groupid;
    }

    /**
     * Stores the rows and the permission flag together, then redraws every row so the tiles pick
     * up the new flag.
     */
    public void setData(List<Family_Bean.RowsBean> list,int is_shield){
        data.clear();
        data.addAll(list);
        this.is_shield=is_shield;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Family_Manage_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_family_manage,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Family_Manage_AdapterHolder) viewHolder).showFamily_Manage_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class Family_Manage_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView member_image;
        TextView member_tv;
        public Family_Manage_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            member_image=itemView.findViewById(R.id.member_image);
            member_tv=itemView.findViewById(R.id.member_tv);
        }

        void showFamily_Manage_AdapterHolder(int i){
            // the last item is the "add member" button, the one before it the "remove member" button
            if (i==data.size()-1){
                member_tv.setText("");
                // The Glide request on this recycled view is cleared first so that a late avatar
                // load cannot replace the icon.
                Glide.with(itemView.getContext()).clear(member_image);
                member_image.setImageResource(R.mipmap.add_image);
                member_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Manage_Friend_Actiivty.class).putExtra("groupid",groupid));
                    }
                });
            }else if (i==(data.size()-2)){
                member_tv.setText("");
                Glide.with(itemView.getContext()).clear(member_image);
                member_image.setImageResource(R.mipmap.icon_minus);
                member_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (is_shield==1) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), Manage_Friend_Actiivty.class).putExtra("delete", "delete").putExtra("groupid", groupid));
                        }else{
                            // Without the flag, the tap only shows a short toast refusing the
                            // action.
                            Toast.makeText(itemView.getContext(),"没有管理权限",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else {
                Glide.with(itemView.getContext()).load(data.get(i).getHeader_img()).into(member_image);
                member_tv.setText(data.get(i).getNick_name());
                member_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the first 8 characters of the stored token are compared with the member's user id
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0,8).equals(data.get(i).getUser_id())){
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                        }else {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + data.get(i).getUser_id()));
                        }
                    }
                });
            }
        }
    }

}
