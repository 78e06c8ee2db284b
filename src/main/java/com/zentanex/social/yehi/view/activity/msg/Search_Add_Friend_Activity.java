/*
 * Runs a friend search by nickname: the user types a query, it is checked against a cached list of
 * blocked words, then posted to the search endpoint, and the matching users are shown in a list.
 * Two layouts take turns: search_one_layout is for entering the query, and search_two_layout shows
 * the results with the query echoed in searchTwoEdt. The search-icon click and the keyboard search
 * action both copy the query, switch layouts and call getSearch. initData loads the blocked words
 * from shared preferences once, while onResume resets the screen to the entry layout every time
 * the activity comes back to the front.
 */
package com.zentanex.social.yehi.view.activity.msg;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.SensitiveBean;
import com.zentanex.social.yehi.bean.activity.Add_Friennd_Bean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.Condition_Serach_Activity;
import com.zentanex.social.yehi.view.adapter.activity.Search_Add_Friend_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Search_Add_Friend_Activity extends BaseActivity {
    Search_Add_Friend_Adapter add_friend_adapter;
    /**
     * Trimmed query last taken from searchEdt. It is written just before getSearch is called and
     * read by it, so the request always uses the text that triggered it.
     */
    String search;
    /**
     * Parsed form of the JSON stored under the "Sensitive" preference key; it is kept only to pull
     * out its rows.
     */
    BaseBean<SensitiveBean> sensitiveBaseBean;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.search_wechat_layout)
    RelativeLayout searchWechatLayout;
    @BindView(R.id.search_qq_layout)
    RelativeLayout searchQqLayout;
    @BindView(R.id.search_two_edt)
    EditText searchTwoEdt;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.invite_no_layout)
    LinearLayout inviteNoLayout;
    @BindView(R.id.search_one_layout)
    LinearLayout search_one_layout;
    @BindView(R.id.search_two_layout)
    LinearLayout search_two_layout;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    /**
     * Blocked words from the cached preference. This stays null when nothing is stored or the
     * stored response is not a success, and getSearch then skips the word check entirely.
     */
    private List<String> sensitiveRowsBeanList;

    /**
     * Shared click handler for the bound views. search_layout opens a separate condition search
     * screen instead of searching here, and cancel_tv clears both inputs and returns to the entry
     * layout.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.search_layout, R.id.search_wechat_layout,
            R.id.search_iv, R.id.search_qq_layout, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.search_layout:
                startActivity(new Intent(Search_Add_Friend_Activity.this, Condition_Serach_Activity.class));
                break;
            case R.id.cancel_tv:
                searchTwoEdt.setText("");
                searchEdt.setText("");
                search_one_layout.setVisibility(View.VISIBLE);
                search_two_layout.setVisibility(View.GONE);
                break;
            case R.id.search_iv:
                // Input made only of spaces trims to empty, so it gets the same toast as no input
                // and no request is sent.
                search = searchEdt.getText().toString().trim();
                if (Tools.isEmpty(search)) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    // The query is echoed into the results header before the layout switch, so the
                    // results view shows what was searched.
                    searchTwoEdt.setText(search);
                    search_one_layout.setVisibility(View.GONE);
                    search_two_layout.setVisibility(View.VISIBLE);
                    getSearch();
                    hideSoftInput();
                }
                break;
        }
    }

    /**
     * Layout resource that the base class inflates for this screen.
     */
    @Override
    public int addContentView() {
        return R.layout.activity_search_add_friend;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("添加好友");
        searchRv.setLayoutManager(new MyLinearLayoutManager(this));
        add_friend_adapter = new Search_Add_Friend_Adapter();
        searchRv.setAdapter(add_friend_adapter);
        // Parsing happens only when a value is stored; an absent or empty key leaves
        // sensitiveBaseBean null as well as the word list.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String sensitiveJson = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            // The anonymous TypeToken subclass keeps the generic type BaseBean<SensitiveBean> past
            // erasure, so Gson can build the nested data object.
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(sensitiveJson, type);
            if (sensitiveBaseBean.isSuccess()) {
                sensitiveRowsBeanList = sensitiveBaseBean.getData().getRows();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example back from the condition search, wipes both
        // inputs and shows the entry layout again, so old results are hidden.
        searchTwoEdt.setText("");
        searchEdt.setText("");
        search_one_layout.setVisibility(View.VISIBLE);
        search_two_layout.setVisibility(View.GONE);
        // The listener is set on each resume; setting it again replaces the earlier one, so only
        // one is active at a time.
        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Enter is handled only when a KeyEvent comes with it; the search button reports
                    // its action with a null event.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search = searchEdt.getText().toString().trim();
                        if (Tools.isEmpty(search)) {
                            Toast.makeText(Search_Add_Friend_Activity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        } else {
                            searchTwoEdt.setText(search);
                            search_one_layout.setVisibility(View.GONE);
                            search_two_layout.setVisibility(View.VISIBLE);
                            getSearch();
                            hideSoftInput();
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });


    }

    /**
     * Checks the query against the blocked words, then posts it as nick_name and fills the list
     * from the response. It must run after search has been set. A loading dialog opens when the
     * request starts and closes on success or error.
     */
    private void getSearch() {
        HttpParams params = new HttpParams();
        //敏感词拦截
        if (sensitiveRowsBeanList != null) {
            for (int i = 0; i < sensitiveRowsBeanList.size(); i++) {
                // The check is a plain substring match. With a blocked word "ab", the query "xaby"
                // is rejected with a toast and no request is made; the loop stops at the first
                // hit.
                if (search.contains(sensitiveRowsBeanList.get(i))) {
                    Toast.makeText(this, "内容包含平台敏感词，请重新编辑!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        params.put("nick_name", search, new boolean[0]);
        // Tools.getSign is run on the finished params, after nick_name is added, so it sees every
        // value that will be posted.
        Tools.getSign(params);
        OkGo.<String>post(URLs.SEARCH)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type1 = new TypeToken<BaseBean<Add_Friennd_Bean>>() {
                        }.getType();
                        BaseBean<Add_Friennd_Bean> friendsBean = GsonHelper.gson.fromJson(response.body(), type1);
                        if (friendsBean.isSuccess()) {
                            // An empty result hides the RecyclerView and shows invite_no_layout.
                            // The adapter receives the list either way, so an empty search also
                            // clears the previous rows.
                            if (friendsBean.getData().getData().size() > 0) {
                                searchRv.setVisibility(View.VISIBLE);
                                inviteNoLayout.setVisibility(View.GONE);
                            } else {
                                searchRv.setVisibility(View.GONE);
                                inviteNoLayout.setVisibility(View.VISIBLE);
                            }
                            add_friend_adapter.setList(friendsBean.getData().getData());
                        } else {
                            // A failed response shows the server's message and leaves the previous
                            // list and its visibility as they were.
                            UIhelper.ToastMessage(friendsBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Search_Add_Friend_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    private void goShare(String type) {
    }

}
