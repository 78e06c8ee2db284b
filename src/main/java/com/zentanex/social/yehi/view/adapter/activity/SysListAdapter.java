/*
 * Shows system notification messages as a list, taking each row's look and its tap action from
 * JSON stored in the message's extra field. setMessages copies in the messages and an avatar
 * source, then each bind formats the sent time and parses the extra into a MegTextBean. A template
 * of type 2 shows an image card, and type 1 shows a text block that may hold HTML. With no
 * template, the row shows a plain text line with the avatar, and the bean's type picks the tap
 * action. Rows of the "custom" kind hand the tapped message to the listener set through
 * setOrderListListener.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.MegTextBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.utils.CustomTagHandler;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.login.Login_Pay_Activity;
import com.zentanex.social.yehi.view.activity.user.Invite_Activity;
import com.zentanex.social.yehi.view.activity.user.TaskCenterActivity;
import com.zentanex.social.yehi.view.activity.user.Wallet_Activity;
import com.zentanex.social.yemi.main.me.settings.feedback.FeedbackActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SysListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Image source loaded into head_image for rows that use the middle layout; it stays empty
     * until setMessages sets it.
     */
    private String head="";
    /**
     * Adapter-owned copy of the rows; setMessages refills it, so later changes to the caller's
     * list don't show until setMessages runs again.
     */
    List<Message> messages = new ArrayList<>();

    /**
     * Replaces every row and the avatar together, then refreshes the whole list so every visible
     * row rebinds with the new head.
     */
    public void setMessages(List<Message> messages, String head) {
        this.messages.clear();
        this.messages.addAll(messages);
        this.head = head;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout into the same holder type, and onBindViewHolder casts
        // to that type, so adding a second view type means changing both methods.
        return new OrderMgsListAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.syslistadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderMgsListAdapterHolder) holder).showOrderMgsListAdapterHolder(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Holds three alternative layouts. sys_layout1 is the image card for template type 2,
     * sys_layout3 is the text block for template type 1, and sys_layout2 is the text line with
     * avatar used when there is no template; each bind shows one of them.
     */
    public class OrderMgsListAdapterHolder extends RecyclerView.ViewHolder {
        TextView time_tv;
        CardView sys_layout1;
        ImageView sys_iv1;
        TextView content_tv;
        TextView go_tv;
        TextView top_tv;
        TextView center_tv;
        TextView bottom_tv;
        TextView tz_tv;
        TextView sys_content_tv;
        ImageView head_image;
        RelativeLayout sys_layout2;
        RelativeLayout sys_layout3;

        public OrderMgsListAdapterHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            sys_content_tv = itemView.findViewById(R.id.sys_content_tv);
            head_image = itemView.findViewById(R.id.head_image);
            sys_layout1 = itemView.findViewById(R.id.sys_layout1);
            sys_iv1 = itemView.findViewById(R.id.sys_iv1);
            content_tv = itemView.findViewById(R.id.content_tv);
            go_tv = itemView.findViewById(R.id.go_tv);
            sys_layout3 = itemView.findViewById(R.id.sys_layout3);
            top_tv = itemView.findViewById(R.id.top_tv);
            center_tv = itemView.findViewById(R.id.center_tv);
            bottom_tv = itemView.findViewById(R.id.bottom_tv);
            tz_tv = itemView.findViewById(R.id.tz_tv);
            sys_layout2 = itemView.findViewById(R.id.sys_layout2);
        }

        void showOrderMgsListAdapterHolder(Message msg) {
            // The time comes from the sent timestamp through RongIM's conversation-list date
            // format and is set before the content check, so rows that are not TextMessages still
            // show a time.
            String time = RongDateUtils.getConversationListFormatDate(msg.getSentTime(), itemView.getContext());
            time_tv.setText(time);
            if (msg.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) msg.getContent();
                Type type = new TypeToken<MegTextBean>() {
                }.getType();
                // The row's template is read from the message's extra, not from its text content;
                // a null extra gives a null bean, which falls through to the no-template branch.
                MegTextBean megTextBean = GsonHelper.gson.fromJson(textMessage.getExtra(), type);
                if (megTextBean != null && megTextBean.getMsgTemplate() != null) {
                    sys_layout2.setVisibility(View.GONE);
                    // Type 2 is the image card: a rounded image with corner radius 6, the bottom
                    // text and the button label.
                    if (megTextBean.getMsgTemplate().getType() == 2) {
                        sys_layout3.setVisibility(View.GONE);
                        sys_layout1.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), megTextBean.getMsgTemplate().getImg(), sys_iv1, 6);
                        content_tv.setText(megTextBean.getMsgTemplate().getBottom());
                        go_tv.setText(megTextBean.getMsgTemplate().getBtn());
                        // Setting a new listener replaces the one left by an earlier binding of
                        // this holder; btn_url is read at tap time. "jump_mkf" opens the pay
                        // screen only while the stored "is_pay" flag is 0, with 0 also used when
                        // the flag is absent, and any other value does nothing.
                        itemView.setOnClickListener(v -> {
                            if (megTextBean.getMsgTemplate().getBtn_url().equals("jump_mkf")) {
                                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                                }
                            } else if (megTextBean.getMsgTemplate().getBtn_url().equals("jump_task")) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), TaskCenterActivity.class));
                            }
                        });
                    } else if (megTextBean.getMsgTemplate().getType() == 1) {
                        sys_layout1.setVisibility(View.GONE);
                        sys_layout3.setVisibility(View.VISIBLE);
                        // Each of the four strings goes through Html.fromHtml only if it contains
                        // "<span"; otherwise it is set as plain text, so markup without a span
                        // shows as written. Only the centre text passes a CustomTagHandler, which
                        // is built with center_tv's current text colours.
                        if (megTextBean.getMsgTemplate().getTop().contains("<span")) {
                            top_tv.setText(Html.fromHtml(megTextBean.getMsgTemplate().getTop()));
                        } else {
                            top_tv.setText(megTextBean.getMsgTemplate().getTop());
                        }

                        if (megTextBean.getMsgTemplate().getContent().contains("<span")) {
                            center_tv.setText(Html.fromHtml(megTextBean.getMsgTemplate().getContent(), null,
                                    new CustomTagHandler(itemView.getContext(), center_tv.getTextColors())));
                        } else {
                            center_tv.setText(megTextBean.getMsgTemplate().getContent());
                        }

                        if (megTextBean.getMsgTemplate().getBottom().contains("<span")) {
                            bottom_tv.setText(Html.fromHtml(megTextBean.getMsgTemplate().getBottom()));
                        } else {
                            bottom_tv.setText(megTextBean.getMsgTemplate().getBottom());
                        }
                        if (megTextBean.getMsgTemplate().getBtn().contains("<span")) {
                            tz_tv.setText(Html.fromHtml(megTextBean.getMsgTemplate().getBtn()));
                        } else {
                            tz_tv.setText(megTextBean.getMsgTemplate().getBtn());
                        }
                        // Here "jump_mkf" opens the pay screen with no "is_pay" check. Five
                        // btn_url values map to five screens, with "jump_order_appeal" opening
                        // Invite_Activity, and unknown values do nothing on tap.
                        itemView.setOnClickListener(v -> {
                            if (megTextBean.getMsgTemplate().getBtn_url().equals("jump_mkf")) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                            } else if (megTextBean.getMsgTemplate().getBtn_url().equals("jump_task")) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), TaskCenterActivity.class));
                            } else if (megTextBean.getMsgTemplate().getBtn_url().equals("jump_feedback")) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), FeedbackActivity.class));
                            } else if (megTextBean.getMsgTemplate().getBtn_url().equals("jump_wallet")) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Wallet_Activity.class));
                            } else if (megTextBean.getMsgTemplate().getBtn_url().equals("jump_order_appeal")) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Invite_Activity.class));
                            }
                        });

                    }

                } else {
                    // With no template, the middle layout is used, and the bean's type decides the
                    // text and the tap action; with no bean, the row is shown as a custom one.
                    sys_layout1.setVisibility(View.GONE);
                    sys_layout3.setVisibility(View.GONE);
                    sys_layout2.setVisibility(View.VISIBLE);
                    if (megTextBean != null && "join".equals(megTextBean.getType())) {
                        // LinkMovementMethod is what routes taps on the TextView to the
                        // ClickableSpans set below; without it the spans would only change colour.
                        sys_content_tv.setMovementMethod(LinkMovementMethod.getInstance());
                        // A recycled holder keeps another row's text and tap action: clear both.
                        sys_content_tv.setText("");
                        itemView.setOnClickListener(null);
                        // With empty data the text stays empty from the reset above and no spans
                        // are built.
                        if (!Tools.isEmpty(megTextBean.getData())) {
                            StringBuilder builder = new StringBuilder("");
                            // Each space-separated word goes on its own line. For data "ab cde"
                            // the words are ["ab","cde"] and builder becomes "ab\ncde\n", with
                            // length 7.
                            String[] sourceStr = megTextBean.getData().split(" ");
                            for (String str : sourceStr) {
                                builder.append(str).append("\n");
                            }
                            SpannableStringBuilder spannableString = new SpannableStringBuilder();
                            spannableString.append(builder.toString());
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00AAEE"));
                            // Colours the first word only; in the "ab cde" example that is range 0
                            // to 2.
                            spannableString.setSpan(colorSpan, 0, sourceStr[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // Both spans do the same thing: reset MainActivity.changNum to
                                    // 0, then open MainActivity.
                                    MainActivity.changNum = 0;
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(), MainActivity.class));

                                }
                            };
                            spannableString.setSpan(clickableSpan, 0, sourceStr[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            ClickableSpan clickableSpan2 = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    MainActivity.changNum = 0;
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(), MainActivity.class));

                                }
                            };
                            // A single word has no second range.
                            if (sourceStr.length > 1) {
                                // The second range starts after the first word's newline and stops
                                // before the last newline. For "ab cde" that is 3 to 6, covering
                                // "cde"; with more words it also covers the newlines between them.
                                spannableString.setSpan(clickableSpan2, sourceStr[0].length() + 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00AAEE")), sourceStr[0].length() + 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            sys_content_tv.setText(spannableString);
                        }

                    } else if (megTextBean != null && "order".equals(megTextBean.getType())) {
                        // Order rows show the message's own text, and a tap opens a RongIM private
                        // conversation whose target id is the bean's data, with an empty title.
                        sys_content_tv.setText(textMessage.getContent());
                        itemView.setOnClickListener(v -> {
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, megTextBean.getData(), "");
                        });
                    } else {
                        //自定义
                        sys_content_tv.setText(textMessage.getContent());
                        // Any other bean type, or no bean, hands the tapped message to the
                        // listener, which must be set through setOrderListListener before a tap.
                        itemView.setOnClickListener(v -> {
                            orderListListener.ItemListener(msg);
                        });
                    }
                    // The avatar from setMessages is loaded for every middle-layout row, whichever
                    // branch set the text.
                    Glide.with(itemView.getContext()).load(head).into(head_image);

                }
            }

        }
    }

    /**
     * Receives taps on custom rows; it is set from outside and not read until a tap happens.
     */
    OrderListListener orderListListener;

    public void setOrderListListener(OrderListListener orderListListener) {
        this.orderListListener = orderListListener;
    }

    /**
     * Callback that gets the whole tapped Message, so the receiver can read its content or extra
     * itself.
     */
    public interface OrderListListener {
        void ItemListener(Message msg);
    }

}
