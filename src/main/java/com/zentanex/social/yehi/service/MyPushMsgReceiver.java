/*
 * Handles callbacks from the push SDK's message receiver. Two callbacks do work: a registration
 * result sends its push id to the server, and the notification-builder hook sets the status bar
 * icon. The other callbacks are empty, so arrivals, clicks, unregister, tag, alias and switch
 * results are ignored.
 */
package com.zentanex.social.yehi.service;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.utils.Tools;

public class MyPushMsgReceiver extends MzPushMessageReceiver {

    /**
     * Sends the id under the j_push_id key, signed by Tools.getSign before posting; the response
     * body is not read, so a failed upload is neither retried nor reported.
     */
    private void sendPushId(String push_id) {
        HttpParams params = new HttpParams();
        params.put("j_push_id", push_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_EDITEXTRA)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // Runs for each registration result the SDK delivers, so the server receives the push id
        // again whenever registration is reported.
        sendPushId(registerStatus.getPushId());
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {

    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        //在push内部创建notification之前回调，用于修改状态栏图标
        pushNotificationBuilder.setStatusBarIcon(R.mipmap.mz_push_notification_small_icon);
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }
}
