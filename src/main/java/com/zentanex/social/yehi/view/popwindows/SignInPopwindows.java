/*
 * A daily sign-in popup that shows itself during construction, with a styled hint sentence and an
 * empty grid. setSigns must be called after the constructor because it uses the grid and day-count
 * views that init looks up. It fills a four-column grid from the sign list, stores today's date,
 * and writes the month's total sign-ins. Tapping sign-in posts type=1 to URLs.SIGN through OkGo.
 * On a success response it calls SignInPop and closes. Otherwise it toasts the server message and
 * stays open so the user can retry. setSignInPop must be called before that tap.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.SignViewBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.popwindows.SignInAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignInPopwindows extends PopupWindow {
    RecyclerView sign_rv;
    Context mContext;
    SignInAdapter adapter;
    TextView day_tv;
    String date;
    SignInPop signInPop;

    public SignInPopwindows(@NonNull Context context, View view) {
        super(context);
        mContext = context;
        init(context, view);
    }

    /**
     * Builds a new adapter on each call, so calling it again replaces the grid contents instead of
     * appending to them.
     */
    public void setSigns(List<SignViewBean.SignsEntity> list, String stick, int time) {

        //获取当前日期
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date uses the device's default time zone and the yyyy-MM-dd format, and the
        // adapter receives it to compare against the sign entries.
        String currentTime = sdf.format(new Date());
        date = currentTime;
        adapter = new SignInAdapter(list, stick, time, currentTime);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        sign_rv.setLayoutManager(gridLayoutManager);
        sign_rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The day count is the size of the list. For 12 entries the text is "本月已积累打卡12天", 10
        // characters long, and 7 is where the digits start.
        builder.append("本月已积累打卡").append(String.valueOf(list.size())).append("天");
        ForegroundColorSpan yanse1 = new ForegroundColorSpan(Color.parseColor("#333333"));
        // The grey span covers indices 0 to 5, the first six characters of the fixed prefix.
        builder.setSpan(yanse1, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(32);
        ForegroundColorSpan yanse2 = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        // The range from 7 up to length-1 covers exactly the digits and leaves out the trailing
        // "天". For 12 it is indices 7 to 8, "12". AbsoluteSizeSpan(32) sets the size in pixels.
        builder.setSpan(absoluteSizeSpan, 7, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(yanse2, 7, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        day_tv.setText(builder);
    }

    void init(Context context, View parent) {
        View view = View.inflate(context, R.layout.signinpopwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        TextView tishi_tv = view.findViewById(R.id.tishi_tv);
        day_tv = view.findViewById(R.id.day_tv);
        sign_rv = view.findViewById(R.id.sign_rv);
        TextView sig_in_tv = view.findViewById(R.id.sig_in_tv);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(v -> {
            dismiss();
        });
        sig_in_tv.setOnClickListener(v -> {
            Onclick();
        });
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below are fixed to this exact 27-character sentence, so any change to
        // its wording needs all offsets recounted.
        builder.append("每日签到即可获得心币，每月登录10天积累赠送100心币");
        ForegroundColorSpan yanse1 = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Indices 0 to 13 are grey, ending on "登".
        builder.setSpan(yanse1, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(32);
        ForegroundColorSpan yanse2 = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        // Indices 15 to 16 are the "10" in "10天", which is enlarged and turned red.
        builder.setSpan(absoluteSizeSpan, 15, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(yanse2, 15, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan yanse3 = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Indices 18 to 20 ("积累赠") are grey.
        builder.setSpan(yanse3, 18, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan yanse4 = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        // From 22 up to length-2 (25) covers "100" and leaves the closing "心币" unstyled.
        builder.setSpan(new AbsoluteSizeSpan(32), 22, builder.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(yanse4, 22, builder.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tishi_tv.setText(builder);
    }

    //签到
    public void Onclick() {
        // type=1 is put in first, and the params are then passed to Tools.getSign before they are
        // attached to the request, so anything getSign adds is sent as well.
        HttpParams params = new HttpParams();
        params.put("type", 1);
        Tools.getSign(params);
        PostRequest request = OkGo.post(URLs.SIGN);
        request.params(params);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {

                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                // BaseBean whose payload is a SignViewBean.
                Type type = new TypeToken<BaseBean<SignViewBean>>() {
                }.getType();
                BaseBean<SignViewBean> data = (BaseBean<SignViewBean>) GsonHelper.gson.fromJson(response.body(), type);
                // On success the listener runs before dismiss. On failure the server message is
                // shown and the window stays open for another attempt.
                if (data.isSuccess()) {
                    signInPop.onclick();
                    dismiss();
                } else {
                    UIhelper.ToastMessage(data.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error only reaches the default handling, so no message is shown and
                // the window stays open.
                super.onError(response);
            }
        });
    }

    public interface SignInPop {
        void onclick();
    }

    public void setSignInPop(SignInPop signInPop) {
        this.signInPop = signInPop;
    }
}
