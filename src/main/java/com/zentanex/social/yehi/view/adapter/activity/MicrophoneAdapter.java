/*
 * Binds a list of seat entries to RecyclerView rows that show each seat's avatar, name, talking
 * wave, countdown box, expression animation and lz icon sets, with sizes and images that vary by
 * roomType. The first list entry never gets a row of its own: row p shows entry p+1, and
 * getItemCount reports one less than the list size. Each bind first resets the avatar and hides
 * several overlays on the recycled row, then applies the entry's state in a fixed order, so later
 * steps override earlier ones. Results leave the adapter through EventBus OpenEvent posts, the
 * UpdateTime and ChangeHead callbacks, and imageViewList, which collects avatar views as rows
 * bind.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.utils.HttpUtils;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.OpenEvent;
import com.zentanex.social.yehi.bean.home.JoinRoomBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.utils.DateUtil;
import com.zentanex.social.yehi.common.widget.WhewView;
import com.zentanex.social.yehi.textpic.ScreenUtil;
import com.zentanex.social.yehi.utils.PulicVoid;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.utils.WaveCircleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers set roomType, both callbacks and the list before rows bind. changeHead is called on any
 * row click, and updateTime on binds with a positive countdown while reportCountdown is true, so a
 * callback left unset throws NullPointerException at that point.
 */
public class MicrophoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference from setWheat, not copied. Row p reads entry p+1, so the first entry is
     * never bound to a row. Code that runs later, such as the expression callback 2 s after a
     * bind, reads whatever list is current then.
     */
    private List<JoinRoomBean.WheatBean> maiQi = new ArrayList<>();
    /**
     * Avatar ImageViews gathered during binds: appended until the list holds 8, then replaced by
     * row position. Until it is full, the order follows bind order, not row order. setWheat
     * empties it.
     */
    public List<ImageView> imageViewList = new ArrayList<>();
    ChangeHead changeHead;
    UpdateTime updateTime;
    /**
     * Layout variant. A value of 1 uses the medal badges, the smaller countdown box and the larger
     * avatar. Any other value uses the yellow badge, the whew_view ring and the reception and boss
     * images, and 2, 3 and 4 further change which seats get those images.
     */
    private int roomType = 1;
    /**
     * Gates the updateTime callback. It keeps the value from the last notifyPosition call for all
     * later binds, not just the row that call refreshed.
     */
    private boolean reportCountdown = true;

    /**
     * Takes effect on the next bind; nothing is rebound here.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Replaces the seat list and rebinds every row.
     */
    public void setWheat(List<JoinRoomBean.WheatBean> wheat) {
        //更新麦序
        imageViewList.clear();
        // Clearing imageViewList first lets the binds that follow refill it from empty.
        this.maiQi = wheat;
        notifyDataSetChanged();
    }

    /**
     * The flag is set before notifyItemChanged so the rebind of that row sees it. It is not reset
     * afterwards.
     */
    public void notifyPosition(int position,boolean reportCountdown) {
        this.reportCountdown = reportCountdown;
        notifyItemChanged(position);
    }

    public void setChangeHead(ChangeHead changeHead) {
        this.changeHead = changeHead;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is inflated from the same layout; there is a single view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.microphoneadapter, parent, false);
        return new MicrophoneAdapterHolder(view);
    }

    /**
     * Each holder comes from onCreateViewHolder, so the cast always matches.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MicrophoneAdapterHolder) holder).showMicrophoneAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // One fewer than the list size because the first entry has no row. A list of 9 entries
        // gives 8 rows, positions 0 to 7, showing entries 1 to 8.
        return maiQi.size()-1;
    }
    /**
     * Receives the list index of the clicked seat, which is the row position plus 1.
     */
    public interface ChangeHead {
        void  onclick(int position);
    }

    /**
     * Holds one row's views plus three pieces of state that stay with the holder across rebinds:
     * the last countdown value and the two expression lists. A recycled holder therefore starts a
     * new seat with the previous seat's count.
     */
    public  class MicrophoneAdapterHolder extends RecyclerView.ViewHolder {
        ImageView microp_circle_iv;   //音浪波纹
        WaveCircleView text_waveView; //音浪波纹
        ImageView room_vip_head_image;   //头像
        TextView name_tv;  //名字
        ImageView back_iv; //头像下方的排序
        WhewView whew_view; //波纹
        ImageView mic_iv;//表情动画
        TextView t_tv; //t麦
        TextView time_tv;  //自由麦
        ImageView fengjing_iv; //禁言
        /**
         * Two sets of three lz icons: the views ending in 1 serve roomType 1, the others every
         * other room type.
         */
        ImageView lz_top_iv,lz_bottom_right_iv,lz_bottom_left_iv,lz_top_iv1,lz_bottom_right_iv1,lz_bottom_left_iv1;
        RelativeLayout lz_layout,lz_layout1;
        /**
         * Seconds left on the countdown as of this holder's last bind; compared with the new value
         * to decide whether to post an OpenEvent.
         */
        private int count=0;
        /**
         * Both lists are refilled from PulicVoid on every bind that has an expression; the loop
         * below walks imgInt's size and reads imgName at the same index.
         */
        private List<Integer> imgInt = new ArrayList<>();
        private List<String> imgName = new ArrayList<>();
        public MicrophoneAdapterHolder(View itemView) {
            super(itemView);
            microp_circle_iv = itemView.findViewById(R.id.microp_circle_iv);
            text_waveView =  itemView.findViewById(R.id.text_waveView);
            room_vip_head_image =  itemView.findViewById(R.id.room_vip_head_image);
            name_tv =  itemView.findViewById(R.id.name_tv);
            back_iv =  itemView.findViewById(R.id.back_iv);
            whew_view = itemView.findViewById(R.id.whew_view);
            mic_iv =  itemView.findViewById(R.id.mic_iv);
            t_tv =  itemView.findViewById(R.id.t_tv);
            time_tv =  itemView.findViewById(R.id.time_tv);
            fengjing_iv= itemView.findViewById(R.id.fengjing_iv);
            lz_layout = itemView.findViewById(R.id.lz_layout);
            lz_top_iv = itemView.findViewById(R.id.lz_top_iv);
            lz_bottom_right_iv = itemView.findViewById(R.id.lz_bottom_right_iv);
            lz_bottom_left_iv = itemView.findViewById(R.id.lz_bottom_left_iv);

            lz_layout1 = itemView.findViewById(R.id.lz_layout1);
            lz_top_iv1 = itemView.findViewById(R.id.lz_top_iv1);
            lz_bottom_right_iv1 = itemView.findViewById(R.id.lz_bottom_right_iv1);
            lz_bottom_left_iv1 = itemView.findViewById(R.id.lz_bottom_left_iv1);

        }

        /**
         * Binds the entry at position + 1. The opening lines reset views that a recycled holder
         * may have left showing, so each later step only has to turn on what this seat needs.
         */
        @SuppressLint("ResourceAsColor")
        void showMicrophoneAdapterHolder(int position) {
            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
            mic_iv.setVisibility(View.GONE);
            back_iv.setVisibility(View.GONE);
            lz_layout.setVisibility(View.GONE);
            lz_layout1.setVisibility(View.GONE);
            microp_circle_iv.setVisibility(View.GONE);
            text_waveView.setVisibility(View.GONE);
            // Only an occupied seat (user_id other than "0") can show the talking wave, and only
            // while isTalk is true; both other paths stop the wave's animation.
            if (!maiQi.get(position + 1).getUser_id().equals("0")) {
                if(maiQi.get(position + 1).isTalk()){
                    text_waveView.setVisibility(View.VISIBLE);
                    text_waveView.setColor(R.color.login_bc_tv);
                    text_waveView.start();
                }else{
                    text_waveView.stop();
                    text_waveView.setVisibility(View.GONE);
                }
            } else {
                text_waveView.stop();
            }
            // An is_close of 1 shows the fengjing_iv overlay on this seat.
            if (maiQi.get(position+1).getIs_close() == 1){
                fengjing_iv.setVisibility(View.VISIBLE);
            }else{
                fengjing_iv.setVisibility(View.GONE);
            }
            // Centered default; only a loaded header image switches the avatar to CENTER_CROP
            // below.
            room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
                //自由麦设置
                int newCount =(int) (maiQi.get(position + 1).getDown() - DateUtil.dateToTimeStamp(getCurrentSystemTime()) / 1000) - PulicVoid.time;
                // Posts the new value unless it fell by more than 2 since this holder's last bind.
                // Example: count 10, newCount 9 gives 1 and posts; count 30, newCount 5 gives 25,
                // so it only stores the new value. A fresh holder has count 0, so it posts
                // whenever newCount is -2 or more.
                if (count - newCount <= 2){
                    count =  (int) (maiQi.get(position + 1).getDown() - DateUtil.dateToTimeStamp(getCurrentSystemTime()) / 1000) - PulicVoid.time;
                    OpenEvent openEvent = new OpenEvent();
                    openEvent.setTime(count);
                    EventBus.getDefault().post(openEvent);
                }else{
                  // Stores the recomputed seconds without posting an event.
                  count =  (int) (maiQi.get(position + 1).getDown() - DateUtil.dateToTimeStamp(getCurrentSystemTime()) / 1000) - PulicVoid.time;

                }
                // Zero or a negative value means no countdown, so the box stays hidden.
                if (count > 0) {
                    time_tv.setVisibility(View.VISIBLE);
                    time_tv.setText(count + "");
                    RelativeLayout.LayoutParams textParam = (RelativeLayout.LayoutParams) time_tv.getLayoutParams();
                    // The box size scales with screen width against a 375-unit design width. On a
                    // 1080 px wide screen this gives 63 px high by 181 px wide, with integer
                    // division dropping the fractions.
                    textParam.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 22 / 375;
                    textParam.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 63 / 375;
                    // roomType 1 uses a smaller box, 51 by 144 px on a 1080 px screen, with fixed
                    // pixel margins that don't scale.
                    if(roomType == 1){
                        textParam.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 18 / 375;
                        textParam.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 50 / 375;
                        textParam.setMargins(35, 0, 28, 15);
                        time_tv.setLayoutParams(textParam);
                    }
                    time_tv.setLayoutParams(textParam);
                    // Reports the adapter position and the seconds left. Skipped while
                    // reportCountdown is false, for example after notifyPosition(p, false).
                    if (reportCountdown) updateTime.upDate(position,count);
                } else {
                    time_tv.setVisibility(View.GONE);
                }
            if (!Tools.isEmpty(maiQi.get(position + 1).getShowex())) {
                // The loop relies on imgName holding at least as many entries as imgInt, since it
                // indexes both with the same counter.
                imgInt = PulicVoid.getImagInt(imgInt, -1);
                imgName = PulicVoid.getImageName(imgName, -1);
                for (int index = 0; index < imgInt.size(); index++) {

                    if (maiQi.get(position + 1).getShowex().equals(imgName.get(index))) {
                        // This expression name drives the lz icon sets instead of the animation.
                        // Every branch below ends in break, so mic_iv and the gif load further
                        // down are never reached for it.
                        if (imgName.get(index).equals("伴心龙珠")) {
                            // The seat counts as the current user's when user_id equals the first
                            // 8 characters of the stored token; substring needs a token at least 8
                            // characters long.
                            String token =  Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                            if(maiQi.get(position + 1).getUser_id().equals(token.substring(0,8))){
                               // For the current user, an extra of "0" hides both sets. Anything
                               // else, an empty extra included, shows the icons chosen by
                               // rand_imgName.
                               if(!Tools.isEmpty(maiQi.get(position+1).getExtra()) && maiQi.get(position+1).getExtra().equals("0")){
                                   lz_layout.setVisibility(View.GONE);
                                   lz_layout1.setVisibility(View.GONE);
                                   break;
                                }else if(roomType == 1){
                                   showLz(maiQi.get(position+1).getRand_imgName(),lz_layout1,lz_top_iv1,lz_bottom_left_iv1,lz_bottom_right_iv1);
                                   break;
                               }else{
                                   showLz(maiQi.get(position+1).getRand_imgName(),lz_layout,lz_top_iv,lz_bottom_left_iv,lz_bottom_right_iv);
                                   break;
                               }
                            }else{
                                // Other users' seats go by extra: "0" hides, "1" shows the same
                                // placeholder icon in all three spots, "2" shows the icons from
                                // rand_imgName, and any other value, empty included, hides.
                                if(!Tools.isEmpty(maiQi.get(position+1).getExtra()) && maiQi.get(position+1).getExtra().equals("0")){
                                    lz_layout.setVisibility(View.GONE);
                                    lz_layout1.setVisibility(View.GONE);
                                    break;
                                }else if(!Tools.isEmpty(maiQi.get(position+1).getExtra()) && maiQi.get(position+1).getExtra().equals("1")){
                                    if(roomType == 1){
                                        lz_layout1.setVisibility(View.VISIBLE);
                                        lz_top_iv1.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_right_iv1.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_left_iv1.setImageResource(R.mipmap.lz_icon_show);
                                        break;
                                    }else{
                                        lz_layout.setVisibility(View.VISIBLE);
                                        lz_top_iv.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon_show);
                                        break;
                                    }
                                }else if(!Tools.isEmpty(maiQi.get(position+1).getExtra()) && maiQi.get(position+1).getExtra().equals("2")){
                                    if(roomType == 1){
                                        showLz(maiQi.get(position+1).getRand_imgName(),lz_layout1,lz_top_iv1,lz_bottom_left_iv1,lz_bottom_right_iv1);
                                        break;
                                    }else{
                                        showLz(maiQi.get(position+1).getRand_imgName(),lz_layout,lz_top_iv,lz_bottom_left_iv,lz_bottom_right_iv);
                                        break;
                                    }
                                }else{
                                    lz_layout.setVisibility(View.GONE);
                                    lz_layout1.setVisibility(View.GONE);
                                    break;
                                }
                            }
                        }
                        // Reached only for names other than the lz one; the gif plays in mic_iv.
                        mic_iv.setVisibility(View.VISIBLE);
                        // This name's gif is fetched under the name with "5" appended. The change
                        // is written into imgName, so the checks in the delayed callback see the
                        // new name too.
                        if(imgName.get(index).equals("伴心亮灯")){
                            imgName.set(index,"伴心亮灯5");
                        }
                        // Copied into an effectively final local so the anonymous listener can
                        // read it.
                        int finalIndex = index;
                        // The gif address is built from the expression name. The listener leaves
                        // Glide's own handling in place and adds timed steps only when the load
                        // succeeds.
                        Glide.with(itemView.getContext()).
                                load("http://file.example/" + imgName.get(index) + ".gif")
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide carry on with its normal
                                        // failure handling, and no events are posted for a failed
                                        // load.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // The sleep runs on its own thread so the UI thread
                                                    // is not blocked; HttpUtils.runOnUiThread brings the
                                                    // view changes back to the UI thread.
                                                    Thread.sleep(2000);
                                                    //切回主线程刷新UI
                                                    HttpUtils.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                      // Skips all remaining work when the row's context is
                                                      // an Activity that has been destroyed by the time
                                                      // the 2 s pass.
                                                      if(itemView.getContext() instanceof Activity && ((Activity) itemView.getContext()).isDestroyed()) return;
                                                                // Names containing none of the three markers end
                                                                // here: an OpenEvent with expression 2 and the
                                                                // showex name is posted, and the gif is hidden.
                                                                // Names with a marker instead swap in a result image
                                                                // and stay up 1 s longer.
                                                                if( !imgName.get(finalIndex).contains("猜拳") &&
                                                                        !imgName.get(finalIndex).contains("抽签") &&
                                                                        !imgName.get(finalIndex).contains("硬币") ) {
                                                                    OpenEvent event = new OpenEvent();
                                                                    event.setExpression(2);
                                                                    // position and maiQi are read when this runs, so
                                                                    // this uses the list that is current 2 s after the
                                                                    // bind.
                                                                    event.setExpressionname(maiQi.get(position + 1).getShowex());
                                                                    EventBus.getDefault().post(event);
                                                                    mic_iv.setVisibility(View.GONE);
                                                                }
                                                            else {
                                                                  // The result image is chosen by rand_imgName. A
                                                                  // value that matches no case leaves the gif showing
                                                                  // until the 1 s hide below.
                                                                  if(imgName.get(finalIndex).contains("猜拳")) {
                                                                      if(!Tools.isEmpty(maiQi.get(position + 1).getRand_imgName())){
                                                                          // Returning here skips the 1 s hide and both events
                                                                          // posted below, not just the image swap.
                                                                          if (!Tools.isMainThread()) return;
                                                                          String  randImgName = maiQi.get(position + 1).getRand_imgName();
                                                                          switch (randImgName){
                                                                              case "划拳-拳头":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.stone).into(mic_iv);
                                                                                  break;
                                                                              case "划拳-剪刀":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.scissor).into(mic_iv);
                                                                                  break;
                                                                              case "划拳-布":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.cloth).into(mic_iv);
                                                                                  break;
                                                                          }
                                                                      }
                                                                  } else if(imgName.get(finalIndex).contains("抽签")) {
                                                                      if(!Tools.isEmpty(maiQi.get(position + 1).getRand_imgName())){
                                                                          if (!Tools.isMainThread()) return;
                                                                          String  randImgName = maiQi.get(position + 1).getRand_imgName();
                                                                          switch (randImgName){
                                                                              case "抽签-1":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.a_1).into(mic_iv);
                                                                                  break;
                                                                              case "抽签-2":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.a_2).into(mic_iv);
                                                                                  break;
                                                                              case "抽签-3":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.a_3).into(mic_iv);
                                                                                  break;
                                                                              case "抽签-4":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.a_4).into(mic_iv);
                                                                                  break;
                                                                              case "抽签-5":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.a_5).into(mic_iv);
                                                                                  break;
                                                                              case "抽签-6":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.a_6).into(mic_iv);
                                                                                  break;
                                                                              case "抽签-7":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.a_7).into(mic_iv);
                                                                                  break;
                                                                              case "抽签-8":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.a_8).into(mic_iv);
                                                                                  break;
                                                                              case "抽签-9":
                                                                                  Glide.with(itemView.getContext()).load(R.mipmap.a_9).into(mic_iv);
                                                                                  break;
                                                                          }
                                                                      }
                                                                  } else if(imgName.get(finalIndex).contains("硬币")) {
                                                                    if(!Tools.isEmpty(maiQi.get(position + 1).getRand_imgName())  ){
                                                                        if (!Tools.isMainThread()) return;
                                                                        String randImgName = maiQi.get(position + 1).getRand_imgName();
                                                                        switch (randImgName) {
                                                                            case "硬币-笑":
                                                                                Glide.with(itemView.getContext()).load(R.mipmap.smile).into(mic_iv);
                                                                                break;
                                                                            case "硬币-哭":
                                                                                Glide.with(itemView.getContext()).load(R.mipmap.weep).into(mic_iv);
                                                                                break;
                                                                        }
                                                                    }
                                                                }
                                                                // Hides the result image after a further 1 s, again
                                                                // sleeping on a separate thread and posting back to
                                                                // the UI thread.
                                                                new Thread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        try {
                                                                            Thread.sleep(1000);
                                                                            //切回主线程刷新UI
                                                                            HttpUtils.runOnUiThread(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    mic_iv.setVisibility(View.GONE);
                                                                                }
                                                                            });
                                                                        } catch (InterruptedException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                }).start();
                                                                // Both events go out right away, before the 1 s
                                                                // hide: expression 1 first, then expression 2 with
                                                                // the showex name, so subscribers see them in that
                                                                // order.
                                                                OpenEvent event1    =new OpenEvent();
                                                                event1.setExpression(1);
                                                                EventBus.getDefault().post(event1);
                                                                OpenEvent event = new OpenEvent();
                                                                event.setExpression(2);
                                                                event.setExpressionname(maiQi.get(position + 1).getShowex());
                                                                EventBus.getDefault().post(event);
                                                            }

                                                        }
                                                    });


                                                } catch (InterruptedException e) {
                                                    // An interrupted sleep only prints the trace; the UI
                                                    // step is never posted then.
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                        return false;
                                    }
                                }).into(mic_iv);


                    }
                }
            }
            // Badge under the avatar: in roomType 1, rows 0 and 1 and all later rows get three
            // different images; other room types get a yellow round background.
            back_iv.setVisibility(View.VISIBLE);
            if (roomType == 1) {
                if (position == 0) {
                    back_iv.setImageResource(R.mipmap.gold);
                } else if (position == 1) {
                    back_iv.setImageResource(R.mipmap.argentum);
                } else {
                    back_iv.setImageResource(R.mipmap.cuprum);
                }
            } else {
                back_iv.setImageResource(R.drawable.round_bc_yellow_1);
                if (position == maiQi.size() - 1) {

                    if ((roomType == 2 || roomType == 4) && (maiQi.get(position + 1).getIs_show() != 1)) {
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                    } else {
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_boss);
                        name_tv.setText("");
                    }
                }

                room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
                // A show value of 1 turns on the whew_view ring; this is only set in room types
                // other than 1.
                if (maiQi.get(position + 1).getShow() == 1) {
                    whew_view.setVisibility(View.VISIBLE);
                } else {
                    whew_view.setVisibility(View.GONE);
                }
                // Row 0 gets the reception image unless roomType is 3, or roomType is 2 or 4 with
                // is_show other than 1, and its name is cleared. The seat steps below can replace
                // this image again.
                if (position == 0) {
                    if ((roomType == 2 || roomType == 4) && (maiQi.get(position + 1).getIs_show() != 1)) {
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                    } else {
                        if (roomType == 3){
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                        }else{
                            room_vip_head_image.setImageResource(R.mipmap.reception);
                        }
                    }
                    name_tv.setText("");
                }
            }

            // A status other than 0 shows the count badge with getCount's value.
            if (maiQi.get(position + 1).getStatus() != 0) {
                t_tv.setVisibility(View.VISIBLE);
                t_tv.setText(maiQi.get(position + 1).getCount() + "");
            } else {
                t_tv.setVisibility(View.GONE);
            }
            // Empty seat: the default image and no name, with a top margin that scales with screen
            // width, 48 px in roomType 1 and 29 px otherwise on a 1080 px screen. The casts
            // require the avatar's layout params to support margins.
            if (maiQi.get(position + 1).getUser_id().equals("0")) {
                room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
                name_tv.setText("");
                if(roomType == 1){
                    if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams){
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)room_vip_head_image.getLayoutParams();
                        marginParams.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 17 / 375, 0, 0);
                        room_vip_head_image.setLayoutParams(marginParams);
                    }
                }else {
                    if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams){
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)room_vip_head_image.getLayoutParams();
                        marginParams.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 11 / 400, 0, 0);
                        room_vip_head_image.setLayoutParams(marginParams);
                    }

                    // In room types other than 1, the last row (position size-2, the last list
                    // entry) gets the boss image unless roomType is 2 or 4 with is_show other than
                    // 1. With a one-row list, position 0 is also the last row, and the row-0 check
                    // below runs second, so its image wins.
                    if (position == maiQi.size() - 2) {
                        if ((roomType == 2 || roomType == 4) && (maiQi.get(position + 1).getIs_show() != 1)) {
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                        } else {
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_boss);
                        }
                        name_tv.setText("");
                    }
                    if (position == 0) {
                        if ((roomType == 2 || roomType == 4) && (maiQi.get(position + 1).getIs_show() != 1)) {
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                        } else {
                            if (roomType == 3){
                                room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                            }else{
                                room_vip_head_image.setImageResource(R.mipmap.reception);
                            }
                        }
                        name_tv.setText("");
                    }
                }
            } else {

                // Occupied seat: the name is set here and set again at the end of this branch.
                name_tv.setText(maiQi.get(position + 1).getNick_name());
                if (Tools.isEmpty(maiQi.get(position + 1).getHeader_img())) {
                    room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
                    room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                } else {
                    // In roomType 1 the avatar is resized to 146 px high by 138 px wide on a 1080
                    // px screen (51/375 and 48/375 of the width).
                    ViewGroup.LayoutParams params = room_vip_head_image.getLayoutParams();
                    if (roomType == 1){
                        params.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 51 / 375;
                        params.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 48 / 375;
                        room_vip_head_image.setLayoutParams(params);
                    }


                    // Top margin of 18/375 of the width in roomType 1 (51 px at 1080 px) and
                    // 10/375 otherwise (28 px).
                    if (roomType == 1){
                        if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams){
                            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)room_vip_head_image.getLayoutParams();
                            marginParams.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 18 / 375, 0, 0);
                            room_vip_head_image.setLayoutParams(marginParams);
                        }
                    }else {
                        if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams){
                            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)room_vip_head_image.getLayoutParams();
                            marginParams.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 10 / 375, 0, 0);
                            room_vip_head_image.setLayoutParams(marginParams);
                        }
                    }
                    // The header image is loaded only when the nick name is also non-empty;
                    // otherwise the image set earlier stays.
                    if (!Tools.isEmpty(maiQi.get(position + 1).getNick_name())) {

                        room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(itemView.getContext()).load(maiQi.get(position + 1).getHeader_img()).into(room_vip_head_image);
                    }
                    Log.v("this", position + "=====" + room_vip_head_image.getTag());
                }
                if (roomType == 2 || roomType == 4 ) {
                    if (position == 0) {
                        name_tv.setText("");
                    }
                }
                // This assignment runs for every occupied row, after the row-0 clear above. Only
                // the last row's name gets the "老板-" prefix.
                if (position == maiQi.size() - 2) {
                    name_tv.setText("老板-" + maiQi.get(position + 1).getNick_name());
                } else {
                    name_tv.setText(maiQi.get(position + 1).getNick_name());
                }
            }
            // An st other than 1 sets the seal image, the last direct change to the avatar in this
            // bind.
            if (maiQi.get(position + 1).getSt() != 1) {
                room_vip_head_image.setImageResource(R.mipmap.seal);
            }
            // A new listener is set on every bind, replacing the one from the row's previous seat.
            // It reports the list index, position + 1, not the row position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeHead.onclick(position + 1);
                }
            });
            // Once the list holds 8 views, each bind replaces the entry at the row position, which
            // must then be below 8. Before that, views are appended in bind order, so a row that
            // binds twice adds its avatar twice.
            if (imageViewList.size() == 8) {
                imageViewList.set(position,room_vip_head_image);
            } else {

                imageViewList.add(room_vip_head_image);
            }
        }
    }
    /**
     * Formats the current time to whole seconds in the device's default locale, for DateUtil to
     * turn back into a timestamp; a new formatter is built on each call.
     */
    private  String  getCurrentSystemTime() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(new Date());
    }
    /**
     * The same method fills either the lz_layout set or the lz_layout1 set, whichever is passed
     * in. rand_imgName must hold three integers separated by "、", in order top,
     * bottom left, bottom right. A number outside 1 to 13 leaves that icon unchanged. A null value
     * or one without "、" leaves the layout as it was.
     */
    private void showLz(String rand_imgName,RelativeLayout layout,ImageView top_iv,ImageView bottom_left_iv,ImageView bottom_right_iv) {
      // An input with "、" but fewer than three parts throws ArrayIndexOutOfBoundsException at the
      // later switches. A part that isn't an integer makes Integer.valueOf throw
      // NumberFormatException.
      if(rand_imgName != null){
          if(rand_imgName.contains("、")){
              String [] lzss =   rand_imgName.split("、");
              if(lzss.length > 0){
                  // The layout is shown before the numbers are checked, so it appears even when
                  // every number is outside 1 to 13. Example: "3、7、12" puts lz_icon3 on top,
                  // lz_icon7 bottom left and lz_icon12 bottom right.
                  layout.setVisibility(View.VISIBLE);
                  switch (Integer.valueOf(lzss[0])){
                      case 1:
                          top_iv.setImageResource(R.mipmap.lz_icon1);
                          break;
                      case 2:
                          top_iv.setImageResource(R.mipmap.lz_icon2);
                          break;
                      case 3:
                          top_iv.setImageResource(R.mipmap.lz_icon3);
                          break;
                      case 4:
                          top_iv.setImageResource(R.mipmap.lz_icon4);
                          break;
                      case 5:
                          top_iv.setImageResource(R.mipmap.lz_icon5);
                          break;
                      case 6:
                          top_iv.setImageResource(R.mipmap.lz_icon6);
                          break;
                      case 7:
                          top_iv.setImageResource(R.mipmap.lz_icon7);
                          break;
                      case 8:
                          top_iv.setImageResource(R.mipmap.lz_icon8);
                          break;
                      case 9:
                          top_iv.setImageResource(R.mipmap.lz_icon9);
                          break;
                      case 10:
                          top_iv.setImageResource(R.mipmap.lz_icon10);
                          break;
                      case 11:
                          top_iv.setImageResource(R.mipmap.lz_icon11);
                          break;
                      case 12:
                          top_iv.setImageResource(R.mipmap.lz_icon12);
                          break;
                      case 13:
                          top_iv.setImageResource(R.mipmap.lz_icon13);
                          break;
                  }
                  switch (Integer.valueOf(lzss[1])){
                      case 1:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon1);
                          break;
                      case 2:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon2);
                          break;
                      case 3:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon3);
                          break;
                      case 4:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon4);
                          break;
                      case 5:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon5);
                          break;
                      case 6:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon6);
                          break;
                      case 7:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon7);
                          break;
                      case 8:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon8);
                          break;
                      case 9:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon9);
                          break;
                      case 10:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon10);
                          break;
                      case 11:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon11);
                          break;
                      case 12:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon12);
                          break;
                      case 13:
                          bottom_left_iv.setImageResource(R.mipmap.lz_icon13);
                          break;
                  }
                  switch (Integer.valueOf(lzss[2])){
                      case 1:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon1);
                          break;
                      case 2:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon2);
                          break;
                      case 3:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon3);
                          break;
                      case 4:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon4);
                          break;
                      case 5:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon5);
                          break;
                      case 6:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon6);
                          break;
                      case 7:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon7);
                          break;
                      case 8:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon8);
                          break;
                      case 9:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon9);
                          break;
                      case 10:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon10);
                          break;
                      case 11:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon11);
                          break;
                      case 12:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon12);
                          break;
                      case 13:
                          bottom_right_iv.setImageResource(R.mipmap.lz_icon13);
                          break;
                  }
              }
          }
      }
    }

    /**
     * Receives the adapter position (not the list index) and the seconds left.
     */
    public interface UpdateTime {
        void upDate(int position,int time);
    }
    /**
     * Returns the live list, not a copy, so callers see later appends, replacements and the clear
     * in setWheat.
     */
    public List<ImageView> getImageViewList() {
        return imageViewList;
    }

    /**
     * Must be set before any row binds with a positive countdown while reportCountdown is true.
     */
    public void setUpdateTime(UpdateTime updateTime) {
        this.updateTime = updateTime;
    }
}
