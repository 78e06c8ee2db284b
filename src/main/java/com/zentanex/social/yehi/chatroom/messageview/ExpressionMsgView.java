/*
 * Renders one chatroom expression message as a custom view: the sender's name, a level badge and
 * one animated or static expression image. setContent is the only entry point. For a
 * ChatroomExpression it makes the name and the badge open the sender's profile, builds the
 * expression ImageView again from scratch, and looks the message's image name up in the lists
 * returned by PulicVoid. What it loads depends on DataInterface.isIs_Finally() and on whether the
 * name belongs to the 猜拳, 抽签 or 硬币 games. The expre_iv field is shared between each call and the
 * delayed callbacks it starts, and comparing it with a captured copy keeps an old message's result
 * off a newer one; content of any other type leaves the view untouched.
 */
package com.zentanex.social.yehi.chatroom.messageview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.utils.HttpUtils;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.chatroom.message.ChatroomExpression;
import com.zentanex.social.yehi.chatroom.utils.DataInterface;
import com.zentanex.social.yehi.textpic.ScreenUtil;
import com.zentanex.social.yehi.utils.PulicVoid;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat message row whose expression ImageView is replaced on every setContent call, while
 * name_tv, level_iv and expre_layout come from the inflated layout and live as long as the row.
 */
public class ExpressionMsgView extends BaseMsgView {
    private TextView name_tv;
    View view;
    Context context;

    /**
     * Holds the ImageView currently in expre_layout, or null before the first expression is bound.
     * It is reassigned on each bind, so delayed callbacks compare against it to tell whether their
     * view is still the one on screen.
     */
    private ImageView expre_iv;
    LinearLayout expre_layout;

    /**
     * Both lists are reassigned from PulicVoid on every bind. imgInt only supplies the loop bound
     * here, and imgName is matched against the message's image name by index. imgName must
     * therefore hold at least as many entries as imgInt, or get(i) throws.
     */
    private List<Integer> imgInt = new ArrayList<>();
    private List<String> imgName = new ArrayList<>();
    private ImageView level_iv;

    /**
     * Inflates the row layout and caches its child views. The expression ImageView is not part of
     * the layout; setContent creates and adds it each time.
     */
    public ExpressionMsgView(final Context context) {
        super(context);
        this.context = context;
        // Passing this as the root attaches the inflated layout to this view, so view is this view
        // itself and the lookups below search its children.
        view = LayoutInflater.from(getContext()).inflate(R.layout.expressionmsgview, this);
        name_tv = (TextView) view.findViewById(R.id.name_tv);
        level_iv = view.findViewById(R.id.level_iv);
        expre_layout=view.findViewById(R.id.expre_layout);
    }

    /**
     * Fills the row from a message. Only ChatroomExpression content is handled; anything else
     * returns without changing listeners, text or images, so whatever was bound before stays
     * visible.
     */
    @Override
    public void setContent(MessageContent data, String username) {
        final MessageContent msgContent = data;
        if (data instanceof ChatroomExpression) {
            // The listener is replaced on every bind and reads the final msgContent captured for
            // this call, so a click always opens the profile of the latest bound sender.
            level_iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty user id does nothing. getUserInfo() is read at click time and must
                    // not be null.
                    if (!Tools.isEmpty(msgContent.getUserInfo().getUserId())) {
                        // The id is passed as a String by concatenating it with an empty string,
                        // together with the two fixed extras "mic" and "add".
                        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", "" + msgContent.getUserInfo().getUserId())
                                .putExtra("mic", "mic").putExtra("add", "add"));
                    }
                }
            });
            // Same profile action as the badge, so tapping either the name or the level badge
            // gives the same result.
            name_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Tools.isEmpty(msgContent.getUserInfo().getUserId())) {
                        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", "" + msgContent.getUserInfo().getUserId())
                                .putExtra("mic", "mic").putExtra("add", "add"));
                    }
                }
            });
            // The cast always holds here because of the instanceof test above. It is made only
            // after both listeners are set.
            ChatroomExpression msg = (ChatroomExpression) msgContent;
            // The sentinel -1 is passed to both helpers, and their results replace the fields
            // before any lookup. Any index-based rename done by an earlier call applies only to
            // whatever list these calls return.
            imgInt = PulicVoid.getImagInt(imgInt, -1);
            imgName = PulicVoid.getImageName(imgName, -1);
            // Detaching the previous ImageView before making a new one keeps exactly one
            // expression image in expre_layout. It also leaves pending loads and timers of the old
            // message aimed at a view that is no longer shown.
            if (expre_iv!=null){
                expre_layout.removeView(expre_iv);
            }
            // A fresh view per bind gives each message its own Glide target. A timer from an
            // earlier message can then be recognised by view identity rather than by message data.
            expre_iv = new ImageView(context);
            // The square side scales a 32 unit size from a 375 unit wide screen using integer
            // division; on a 1080 pixel wide screen that is 1080*32/375 = 34560/375 = 92 pixels.
            expre_iv.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidthPix(context)*32/375,
                    ScreenUtil.getScreenWidthPix(context)*32/375));
            // Starts the new view empty, so a name with no match, or a result with no matching
            // case, shows nothing rather than an older picture.
            expre_iv.setImageDrawable(null);
            expre_iv.clearAnimation();
            // Every index whose name equals the message's name starts a load into the same view.
            // If imgName held a name twice, the later load would normally be the one seen.
            for (int i=0;i<imgInt.size();i++){
                // getImgName() must not be null, since equals is called on it.
                if (msg.getImgName().equals(imgName.get(i))){
                    // When the flag is set, games first play their GIF and then switch to the
                    // result. When it is clear, games show the result at once and only non-game
                    // names play a GIF.
                    if (DataInterface.isIs_Finally()){
                        // The name 伴心亮灯 is written back into the list as 伴心亮灯5 before it is used
                        // to build the GIF name. The URL therefore uses the renamed entry, and
                        // later comparisons in this loop see it too.
                        if (imgName.get(i).equals("伴心亮灯")){
                            imgName.set(i,"伴心亮灯5");
                        }
                        // This is an effectively final copy of i, so the anonymous listener below
                        // can read it. gifIv is the image view this message was bound to.
                        int position=i;
                        // gifIv pins the view this load was started for. expre_iv may be replaced
                        // by a later bind before the callbacks below run.
                        final ImageView gifIv = expre_iv;
                        // Remote GIF named after the matched entry. The listener only adds
                        // behaviour; because both callbacks return false, Glide still puts the
                        // loaded resource or the failure into expre_iv as usual.
                        Glide.with(context).load("http://files.example/"+imgName.get(i)+".gif").listener(new RequestListener<Drawable>() {
                            //加载成功
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                //动画播放一秒后显示结果
                                if (imgName.get(position).contains("猜拳") || imgName.get(position).contains("抽签")||imgName.get(position).contains("硬币")){
                                    // Game GIFs get a one second delay before the result picture
                                    // replaces them. Sleeping on a new thread keeps the UI thread
                                    // free while the animation plays.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // If the sleep is interrupted, the catch below only
                                                // prints the stack trace, so no result picture is
                                                // shown and the GIF stays.
                                                Thread.sleep(1000);
                                                // View updates and Glide's into() must run on the
                                                // Android main thread, so the swap is posted back
                                                // there after the delay.
                                                HttpUtils.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The view was rebound to another message meanwhile.
                                                        if (gifIv != expre_iv) return;
                                                        if (imgName.get(position).contains("猜拳") || imgName.get(position).contains("抽签")||imgName.get(position).contains("硬币")) {
                                                            if (imgName.get(position).contains("猜拳")) {
                                                                // getRand_imgName() picks the result picture. A Java
                                                                // switch on a null String throws
                                                                // NullPointerException, and a value matching no case
                                                                // leaves the GIF in place.
                                                                switch (msg.getRand_imgName()){
                                                                    case "划拳-拳头":
                                                                        Glide.with(context).load(R.mipmap.stone).into(expre_iv);
                                                                        break;
                                                                    case "划拳-剪刀":
                                                                        Glide.with(context).load(R.mipmap.scissor).into(expre_iv);
                                                                        break;
                                                                    case "划拳-布":
                                                                        Glide.with(context).load(R.mipmap.cloth).into(expre_iv);
                                                                        break;
                                                                }
                                                            } else if (imgName.get(position).contains("抽签")) {
                                                                switch (msg.getRand_imgName()){
                                                                    case "抽签-1":
                                                                        Glide.with(context).load(R.mipmap.a_1).into(expre_iv);
                                                                        break;
                                                                    case "抽签-2":
                                                                        Glide.with(context).load(R.mipmap.a_2).into(expre_iv);
                                                                        break;
                                                                    case "抽签-3":
                                                                        Glide.with(context).load(R.mipmap.a_3).into(expre_iv);
                                                                        break;
                                                                    case "抽签-4":
                                                                        Glide.with(context).load(R.mipmap.a_4).into(expre_iv);
                                                                        break;
                                                                    case "抽签-5":
                                                                        Glide.with(context).load(R.mipmap.a_5).into(expre_iv);
                                                                        break;
                                                                    case "抽签-6":
                                                                        Glide.with(context).load(R.mipmap.a_6).into(expre_iv);
                                                                        break;
                                                                    case "抽签-7":
                                                                        Glide.with(context).load(R.mipmap.a_7).into(expre_iv);
                                                                        break;
                                                                    case "抽签-8":
                                                                        Glide.with(context).load(R.mipmap.a_8).into(expre_iv);
                                                                        break;
                                                                    case "抽签-9":
                                                                        Glide.with(context).load(R.mipmap.a_9).into(expre_iv);
                                                                        break;
                                                                }
                                                            } else if (imgName.get(position).contains("硬币")) {
                                                                switch (msg.getRand_imgName()){
                                                                    case "硬币-笑":
                                                                        Glide.with(context).load(R.mipmap.smile).into(expre_iv);
                                                                        break;
                                                                    case "硬币-哭":
                                                                        Glide.with(context).load(R.mipmap.weep).into(expre_iv);
                                                                        break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                });
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                                // Returning false lets Glide set the GIF on the target itself;
                                // this callback only schedules the later result swap.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Clears the pinned view even if a later bind has already moved on
                                // to a newer view. That newer view is untouched because gifIv
                                // still refers to the old one.
                                gifIv.setImageDrawable(null);
                                return false;
                            }
                        }).into(expre_iv);
                    }else{
                        // With the flag clear, games skip the animation and load the bundled
                        // result picture straight away. The switches match the delayed branch case
                        // for case.
                        if (imgName.get(i).contains("猜拳") || imgName.get(i).contains("抽签")||imgName.get(i).contains("硬币")){
                            if (imgName.get(i).contains("猜拳")) {
                                // For example, a rand value of 划拳-剪刀 loads the scissor image, and
                                // any unlisted value leaves the view empty because it was cleared
                                // above.
                                switch (msg.getRand_imgName()){
                                    case "划拳-拳头":
                                        Glide.with(context).load(R.mipmap.stone).into(expre_iv);
                                        break;
                                    case "划拳-剪刀":
                                        Glide.with(context).load(R.mipmap.scissor).into(expre_iv);
                                        break;
                                    case "划拳-布":
                                        Glide.with(context).load(R.mipmap.cloth).into(expre_iv);
                                        break;
                                }
                            } else if (imgName.get(i).contains("抽签")) {
                                switch (msg.getRand_imgName()){
                                    case "抽签-1":
                                        Glide.with(context).load(R.mipmap.a_1).into(expre_iv);
                                        break;
                                    case "抽签-2":
                                        Glide.with(context).load(R.mipmap.a_2).into(expre_iv);
                                        break;
                                    case "抽签-3":
                                        Glide.with(context).load(R.mipmap.a_3).into(expre_iv);
                                        break;
                                    case "抽签-4":
                                        Glide.with(context).load(R.mipmap.a_4).into(expre_iv);
                                        break;
                                    case "抽签-5":
                                        Glide.with(context).load(R.mipmap.a_5).into(expre_iv);
                                        break;
                                    case "抽签-6":
                                        Glide.with(context).load(R.mipmap.a_6).into(expre_iv);
                                        break;
                                    case "抽签-7":
                                        Glide.with(context).load(R.mipmap.a_7).into(expre_iv);
                                        break;
                                    case "抽签-8":
                                        Glide.with(context).load(R.mipmap.a_8).into(expre_iv);
                                        break;
                                    case "抽签-9":
                                        Glide.with(context).load(R.mipmap.a_9).into(expre_iv);
                                        break;
                                }
                            } else if (imgName.get(i).contains("硬币")) {
                                switch (msg.getRand_imgName()){
                                    case "硬币-笑":
                                        Glide.with(context).load(R.mipmap.smile).into(expre_iv);
                                        break;
                                    case "硬币-哭":
                                        Glide.with(context).load(R.mipmap.weep).into(expre_iv);
                                        break;
                                }
                            }
                        } else{
                            // Same 伴心亮灯 rename as in the animated branch, so both branches request
                            // the same file name.
                            if (imgName.get(i).equals("伴心亮灯")){
                                imgName.set(i,"伴心亮灯5");
                            }
                            // A non-game name gets its GIF loaded with no listener and no delayed
                            // swap.
                            Glide.with(context).load("http://files.example/"+imgName.get(i)+".gif").into(expre_iv);
                        }
                    }
                }
            }
            // Sets the sender's name text; getUserInfo() must not be null here either.
            name_tv.setText(msgContent.getUserInfo().getName());
            // Levels 0 to 40 each map to one badge image. Any other level leaves level_iv with the
            // image it already had from an earlier bind or from the layout.
            switch (msg.getLevel()) {
                case 0:
                    level_iv.setImageResource(R.mipmap.img_level0);
                break;
            case 1:
                level_iv.setImageResource(R.mipmap.img_room_level1);
                break;
            case 2:
                level_iv.setImageResource(R.mipmap.img_room_level2);
                break;
            case 3:
                level_iv.setImageResource(R.mipmap.img_room_level3);
                break;
            case 4:
                level_iv.setImageResource(R.mipmap.img_room_level4);
                break;
            case 5:
                level_iv.setImageResource(R.mipmap.img_room_level5);
                break;
            case 6:
                level_iv.setImageResource(R.mipmap.img_room_level6);
                break;
            case 7:
                level_iv.setImageResource(R.mipmap.img_room_level7);
                break;
            case 8:
                level_iv.setImageResource(R.mipmap.img_room_level8);
                break;
            case 9:
                level_iv.setImageResource(R.mipmap.img_room_level9);
                break;
            case 10:
                level_iv.setImageResource(R.mipmap.img_room_level10);
                break;
            case 11:
                level_iv.setImageResource(R.mipmap.img_room_level11);
                break;
            case 12:
                level_iv.setImageResource(R.mipmap.img_room_level12);
                break;
            case 13:
                level_iv.setImageResource(R.mipmap.img_room_level13);
                break;
            case 14:
                level_iv.setImageResource(R.mipmap.img_room_level14);
                break;
            case 15:
                level_iv.setImageResource(R.mipmap.img_room_level15);
                break;
            case 16:
                level_iv.setImageResource(R.mipmap.img_room_level16);
                break;
            case 17:
                level_iv.setImageResource(R.mipmap.img_room_level17);
                break;
            case 18:
                level_iv.setImageResource(R.mipmap.img_room_level18);
                break;
            case 19:
                level_iv.setImageResource(R.mipmap.img_room_level19);
                break;
            case 20:
                level_iv.setImageResource(R.mipmap.img_room_level20);
                break;
            case 21:
                level_iv.setImageResource(R.mipmap.img_room_level21);
                break;
            case 22:
                level_iv.setImageResource(R.mipmap.img_room_level22);
                break;
            case 23:
                level_iv.setImageResource(R.mipmap.img_room_level23);
                break;
            case 24:
                level_iv.setImageResource(R.mipmap.img_room_level24);
                break;
            case 25:
                level_iv.setImageResource(R.mipmap.img_room_level25);
                break;
            case 26:
                level_iv.setImageResource(R.mipmap.img_room_level26);
                break;
            case 27:
                level_iv.setImageResource(R.mipmap.img_room_level27);
                break;
            case 28:
                level_iv.setImageResource(R.mipmap.img_room_level28);
                break;
            case 29:
                level_iv.setImageResource(R.mipmap.img_room_level29);
                break;
            case 30:
                level_iv.setImageResource(R.mipmap.img_room_level30);
                break;
            case 31:
                level_iv.setImageResource(R.mipmap.img_room_level31);
                break;
            case 32:
                level_iv.setImageResource(R.mipmap.img_room_level32);
                break;
            case 33:
                level_iv.setImageResource(R.mipmap.img_room_level33);
                break;
            case 34:
                level_iv.setImageResource(R.mipmap.img_room_level34);
                break;
            case 35:
                level_iv.setImageResource(R.mipmap.img_room_level35);
                break;
            case 36:
                level_iv.setImageResource(R.mipmap.img_room_leve36);
                break;
            case 37:
                level_iv.setImageResource(R.mipmap.img_room_level37);
                break;
            case 38:
                level_iv.setImageResource(R.mipmap.img_room_level38);
                break;
            case 39:
                level_iv.setImageResource(R.mipmap.img_room_level39);
                break;
            case 40:
                level_iv.setImageResource(R.mipmap.img_room_level40);
                break;
        }

                // The new expression view is attached only after the image load and the badge are
                // set up. Glide can still deliver into it before it is on screen, because the
                // target is the view object.
                expre_layout.addView(expre_iv);
        }
    }
}
