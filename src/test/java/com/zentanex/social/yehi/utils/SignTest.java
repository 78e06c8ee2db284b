package com.zentanex.social.yehi.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.CoreApi;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.testing.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server takes a request that Tools.getSign signed, and refuses one changed after signing. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    private static BaseBean<Object> post(HttpParams params) {
        Object[] answer = new Object[1];
        OkGo.<String>post(URLs.ROOMCHECK).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answer[0] = GsonHelper.gson.fromJson(response.body(), new TypeToken<BaseBean<Object>>() {
                }.getType());
            }
        });
        Waits.until("answer", () -> answer[0] != null);
        @SuppressWarnings("unchecked") BaseBean<Object> bean = (BaseBean<Object>) answer[0];
        return bean;
    }

    @Test
    public void changedAfterSigningIsRefused() {
        Backend.get();
        Backend.api(CoreApi.class).room("room-s", "20000021", "");
        HttpParams params = new HttpParams();
        params.put("room_id", "room-s");
        Tools.getSign(params);
        assertEquals(1, post(params).getCode());

        params.put("room_id", "room-x");
        BaseBean<Object> refused = post(params);
        assertEquals(0, refused.getCode());
        assertEquals("签名错误", refused.getMsg());
    }
}
