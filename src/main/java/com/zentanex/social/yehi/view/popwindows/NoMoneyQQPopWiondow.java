/*
 * Shows a full-screen popup for unlocking a WeChat or QQ contact. It shows either a
 * remaining-unlock count or a diamond price, chosen by the num argument, and it always shows the
 * current balance text. The constructor inflates, shows and wires the popup through init. The
 * unlock tap goes to a Tg_Listener that the caller sets afterwards with setTg_listener, the pay
 * button opens HeartBRechargeActivity, and the close icon dismisses.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.HeartBRechargeActivity;

import java.util.Objects;

public class NoMoneyQQPopWiondow extends PopupWindow {
    LinearLayout price_layout, num_layout;
    RelativeLayout pop_layout;
    TextView qq_tv, pay_tv, tishi1_tv, num_tv, tishi_tv, title_tv;
    ImageView close_iv;
    Tg_Listener tg_listener;
    LinearLayout sy_layout;

    public NoMoneyQQPopWiondow(Context context, View view, String type, String price, int num, String QorV) {
        super(context);
        init(context, view, type, price, num, QorV);
    }


    void init(Context context, View view, String type, String price, int num, String QorV) {
        View inflate = View.inflate(context, R.layout.nomoneyqqpopwiondow, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout = inflate.findViewById(R.id.pop_layout);
        qq_tv = inflate.findViewById(R.id.qq_tv);
        pay_tv = inflate.findViewById(R.id.pay_tv);
        num_tv = inflate.findViewById(R.id.num_tv);
        close_iv = inflate.findViewById(R.id.close_iv);
        tishi1_tv = inflate.findViewById(R.id.tishi1_tv);
        title_tv = inflate.findViewById(R.id.title_tv);
        String is_member = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member");
        Objects.equals(is_member, "1");
        title_tv.setText("解锁微信、QQ需消耗");
        // num picks the layout: above 10000 is shown as unlimited and the membership button is
        // hidden; 1 to 10000 shows the count, so 3 shows "3"; 0 or less shows the price on the
        // unlock text instead, so type must then be non-null.
        if (num > 0) {
            if (num > 10000) {
                num_tv.setText("无限");
                pay_tv.setVisibility(View.GONE);
            } else {
                num_tv.setText(num + "");
                pay_tv.setText("开通神豪会员,无限解锁微信.QQ");

            }
        } else {
            if (type.equals("wx")) {
                qq_tv.setText("解锁微信（" + price + "钻）");
            } else {
                qq_tv.setText("解锁QQ（" + price + "钻）");
            }
            pay_tv.setText("开通神豪会员,无限解锁微信.QQ");
        }
        tishi_tv = inflate.findViewById(R.id.tishi_tv);
        // QorV is shown as given, wrapped in the balance label, whichever branch was taken above.
        tishi_tv.setText("（当前余额：" + QorV + "）");
        tishi_tv.setVisibility(View.VISIBLE);
        pay_tv.setOnClickListener(v -> {
            // The extra sent to the recharge screen follows the button's current text: text
            // containing the membership word 神豪 sends that word, and any other text sends the
            // literal "type".
            if (pay_tv.getText().toString().contains("神豪")) {
                context.startActivity(new Intent(context, HeartBRechargeActivity.class).putExtra("type", "神豪"));
            } else {
                context.startActivity(new Intent(context, HeartBRechargeActivity.class).putExtra("type", "type"));
            }
            dismiss();
        });
        close_iv.setOnClickListener(v -> dismiss());
        // Unlocking does not dismiss the popup; the caller's listener receives 1 and decides what
        // follows, so setTg_listener must be called before the user can tap.
        qq_tv.setOnClickListener(v -> {
            tg_listener.Onclick(1);
        });
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int type);
    }
}
