/*
 * Shows a payment page in a WebView. onCreate reads the URL and a payment type from the launching
 * Intent and turns on JavaScript and DOM storage. It then waits for the view model's referer value
 * before loading anything. When the referer arrives it is put in front of the URL, and a type
 * containing "wei" loads with an explicit Referer header and a WechatPayWebViewClient, while any
 * other type uses a PayWebViewClient and a plain WebChromeClient. The back button and the two
 * labels of an optional dialog all send their clicks to onClick.
 */
package com.zentanex.social.activity.start;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.zentanex.social.yehi.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import pay.PayViewModel;
import pay.PayWebViewClient;
import pay.WechatPayWebViewClient;

import util.StatusBarUtil;

public class FooQActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Builds the dialog but does not show it, storing the labels and the dialog in the activity's
     * public fields, so the caller must run this before using those fields and must call show
     * itself.
     */
    public static void showWechatH5PayDialog(FooQActivity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialog);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wechat_h5_pay, null);
        activity.successText = dialogView.findViewById(R.id.tv_wechat_success);
        activity.failureText = dialogView.findViewById(R.id.tv_wechat_failure);
        activity.successText.setOnClickListener(activity);
        activity.failureText.setOnClickListener(activity);
        dialogBuilder.setView(dialogView);
        activity.dialog = dialogBuilder.create();
        // Back can dismiss the dialog, but a tap outside it cannot.
        activity.dialog.setCancelable(true);
        activity.dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * These stay null until showWechatH5PayDialog runs, and their clicks reach the default branch
     * of onClick.
     */
    public TextView successText, failureText;
    public AlertDialog dialog;

    public WebView webView;
    /**
     * Holds the bare "zhifu" extra until the referer arrives, then the full prefixed URL.
     */
    public String payUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        findViewById(R.id.mPay_back).setOnClickListener(this);
        // The light status bar flag needs API 23, so dark icons on a white bar are only requested
        // from that level up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            StatusBarUtil.setStatusBarColor(this, com.netease.nim.demo.R.color.white);
        }
        webView = findViewById(R.id.wv_pay_h5);
        Intent intents=getIntent();
        payUrl=intents.getStringExtra("zhifu");
        String payType=intents.getStringExtra("biao");
        WebSettings mWebSetting = webView.getSettings();
        mWebSetting.setJavaScriptEnabled(true);
        mWebSetting.setDomStorageEnabled(true);
        // The view model is instantiated directly, not kept in a ViewModelStore
        PayViewModel viewModel;
        try {
            // A failure of either reflective call is rethrown unchecked, which ends onCreate.
            viewModel = PayViewModel.class.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + PayViewModel.class, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + PayViewModel.class, e);
        }
        // The observer is bound to this activity's lifecycle, so the page loads only after referer
        // emits while the activity is started.
        viewModel.referer.observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String refer) {
                        // A referer "R" and extra "P" give "RP", and every later emission prefixes
                        // the URL again.
                        payUrl = refer + payUrl;
                        if(payType.contains("wei")){
                            Map<String, String> extraHeaders = new HashMap<>();
                            // The header carries the raw referer, not the prefixed URL.
                            extraHeaders.put(referrerHeaderName(), refer);
                            webView.loadUrl(payUrl, extraHeaders);
                            webView.setWebViewClient(new WechatPayWebViewClient(FooQActivity.this, refer));
                        }else{
                            webView.setWebViewClient(new PayWebViewClient(FooQActivity.this));
                            webView.setWebChromeClient(new WebChromeClient());
                            webView.loadUrl(payUrl);
                        }
                    }
                });
    }

    public String referrerHeaderName() {
        // Joins four fragments into the header name "Referer", and the locale has no effect on
        // plain %s strings.
        return String.format(Locale.getDefault(), "%s%s%s%s", "Re", "fe", "re", "r");
    }
    @Override
    public void onClick(View v) {
        // Only the back button does anything here, and every other view falls through to the
        // default branch.
        switch (v.getId()) {
            case R.id.mPay_back: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }
}
