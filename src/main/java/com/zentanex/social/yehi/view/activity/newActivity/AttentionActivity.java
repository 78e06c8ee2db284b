/*
 * Fetches the followed users, shows them in a vertical list, and saves their ids as one
 * comma-joined preference string. The request carries params passed through Tools.getSign. On
 * success the reply is parsed, checked, stored and then handed to the adapter.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.AttentionBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.newActivity.adapter.AttentionAdapter;

import java.util.ArrayList;
import java.util.List;

/** The users this user follows; their ids are kept in the preference "attention" that the mine tab counts. */
public class AttentionActivity extends BaseActivity {
    /**
     * Attached to the list before the request goes out, so a reply needs only setData.
     */
    private final AttentionAdapter adapter = new AttentionAdapter();

    @Override
    public int addContentView() {
        return R.layout.attention_activity;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("我的关注");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.attention_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        HttpParams params = new HttpParams();
        // params goes through Tools.getSign before the post uses it.
        Tools.getSign(params);
        OkGo.<String>post(URLs.ATTENTION_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AttentionBean bean = GsonHelper.gson.fromJson(response.body(), AttentionBean.class);
                // A code other than 1, or a null list, leaves both the shown list and the stored
                // ids as they were.
                if (bean.getCode() != 1 || bean.getData() == null) return;
                List<String> ids = new ArrayList<>();
                for (AttentionBean.DataDTO user : bean.getData()) ids.add(user.getUser_id());
                // Ids keep the reply's order, e.g. users 7 and 12 give "7,12", and an empty list
                // stores an empty string.
                Tools.setSharedPreferencesValues(AttentionActivity.this, "attention", TextUtils.join(",", ids));
                adapter.setData(bean.getData());
            }
        });
    }
}
