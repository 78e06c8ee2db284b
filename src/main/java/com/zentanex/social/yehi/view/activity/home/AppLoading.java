/*
 * Splash screen driven by a main-thread Handler. Every 100 ms the tick adds one to the ring's
 * progress, and at 30 steps, about three seconds, goMain opens MainActivity and finishes.
 * Meanwhile a signed request fetches the banners and fills the XBanner when the answer has code 1.
 * Both the countdown and a tap on the ring end in goMain, which guards against running twice.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.BannerBean;
import com.zentanex.social.yehi.bean.home.NewUserBean;
import com.zentanex.social.yehi.bean.login.ImgsBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.utils.RoundProgressBar;
import com.zentanex.social.yehi.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: shows the banners while its ring counts down, then opens the main screen; a tap on
 * the ring skips the rest.
 */
public class AppLoading extends BaseActivity {
    /** The users' like and comment counters that the topic lists show. */
    public static List<NewUserBean> newUserBeanList = new ArrayList<>();

    /**
     * The countdown length in ticks; with STEP_MS the splash lasts about 30 × 100 = 3,000 ms.
     */
    private static final int STEPS = 30;
    private static final long STEP_MS = 100;

    FrameLayout adsParent;
    RelativeLayout f_load_gg;
    XBanner bannerView;
    ImageView img_gg;
    RoundProgressBar loadGotoGg;

    /**
     * Uses the main looper, so tick updates the ring on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count lives in the ring itself and is read back on each tick, not kept in a
            // field.
            loadGotoGg.setProgress(loadGotoGg.getProgress() + 1);
            // Uses >= so the countdown still ends if progress ever passes STEPS.
            if (loadGotoGg.getProgress() >= STEPS) {
                goMain();
            } else {
                // Re-posts itself; removeCallbacks in goMain breaks the chain.
                handler.postDelayed(this, STEP_MS);
            }
        }
    };

    @Override
    public int addContentView() {
        return R.layout.apploading;
    }

    @Override
    public void initData() {
        // Max equals STEPS, so the arc closes exactly when the countdown ends.
        loadGotoGg.setMax(STEPS);
        loadGotoGg.setText("跳过");
        loadGotoGg.setOnClickListener(v -> goMain());
        // The first tick comes after one step, and the banner request runs alongside the
        // countdown.
        handler.postDelayed(tick, STEP_MS);
        getBanner();
    }

    private void getBanner() {
        HttpParams params = new HttpParams();
        params.put("cid", "1");
        // Signing comes after cid is put, so cid is part of the hash.
        Tools.getSign(params);
        OkGo.<String>get(URLs.BANNER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BannerBean bean = GsonHelper.gson.fromJson(response.body(), new TypeToken<BannerBean>() {
                }.getType());
                // Ignores the answer when the server reports failure, sends no list, or the screen
                // is already leaving, so nothing is bound into a finishing activity.
                if (bean.getCode() != 1 || bean.getData() == null || isFinishing()) return;
                // R.layout.item is inflated for each page, and loadImage fills its R.id.image
                // view.
                bannerView.setBannerData(R.layout.item, bean.getData());
                // The cast expects each banner item to be an ImgsBean; Glide ties the load to this
                // activity's lifecycle.
                bannerView.loadImage((banner, model, view, position) ->
                        Glide.with(AppLoading.this).load(((ImgsBean) model).getImg()).into((ImageView) view.findViewById(R.id.image)));
            }
        });
    }

    private void goMain() {
        // finish() makes isFinishing true, so a skip tap and the last tick cannot both open the
        // main screen.
        if (isFinishing()) return;
        // Drops any pending tick when the user skips early.
        handler.removeCallbacks(tick);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
