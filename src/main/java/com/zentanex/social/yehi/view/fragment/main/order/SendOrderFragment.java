/*
 * Hosts two tabbed list pages in a sliding tab strip over a view pager, and lets the user filter
 * them by skill or start a send flow. initAllMembersView reads the stored sex value to show or
 * hide the send button, then initTab builds two NationwideFragment pages from names. The tab and
 * page listeners keep position on the shown page. A skill picked in SkillListActivity comes back
 * through onActivityResult, is written to the static skill_id and skill_type, and reloads only
 * that page. The send button checks the stored is_pay value, then for sex 1 asks the server
 * through getInvite which screen to open.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.NeedBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.base.BaseListBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.common.widget.CustomViewPager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.PublishNeedActivity;
import com.zentanex.social.yehi.view.activity.home.SkillListActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Pay_Activity;
import com.zentanex.social.yehi.view.activity.user.ChangeSendActivity;
import com.zentanex.social.yehi.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SendOrderFragment extends BaseFragment {

    @BindView(R.id.send_slide_tl)
    SlidingTabLayout SlideTl;
    @BindView(R.id.send_vp)
    CustomViewPager orderVp;
    @BindView(R.id.order_parent_layout)
    RelativeLayout orderParentLayout;
    @BindView(R.id.skill_name_tv)
    TextView skill_name_tv;
    /**
     * Set in onAttach from the host context and used as the Context for intents and the popup;
     * null before attach.
     */
    Activity activity;
    @BindView(R.id.send_iv)
    ImageView send_iv;
    /**
     * Tab titles; initTab reads indexes 0 and 1, so initAllMembersView must add both before
     * calling it.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the page last chosen by tab tap or swipe; starts at 0 and decides which page
     * onActivityResult reloads.
     */
    private int position = 0;
    /**
     * Static, so one value is shared by every instance of this class; cleared to empty when a
     * category rather than a single skill is picked.
     */
    public static String skill_id = "";
    /**
     * Set to empty, 1 or 2 according to the category name returned from SkillListActivity; cleared
     * when a specific skill id is chosen.
     */
    public static String skill_type = "";
    /**
     * The default 1 is replaced in initAllMembersView, where a missing preference reads as 2.
     */
    private int sex = 1;

    @Override
    public int getContentViewId() {
        return R.layout.sendorderfragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    public static SendOrderFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        SendOrderFragment fragment = new SendOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static String sort = "当前时间排序";

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        names.add("全国");
        names.add("附近");
        // A missing sex preference reads as 2, which hides the send button; any other stored value
        // shows it.
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        if (sex == 2){
            send_iv.setVisibility(View.GONE);
        }else{
            send_iv.setVisibility(View.VISIBLE);
        }
        initTab();
    }
    /**
     * Copies the list into a new array in the same order; an empty list gives an empty array and a
     * null list throws NullPointerException.
     */
    public static String[] getArr(List<String> list) {
        String[] str = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            str[i] = list.get(i);
        }
        return str;
    }

    @OnClick({R.id.screen_tv, R.id.send_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen_tv:
                Intent intent = new Intent(activity, SkillListActivity.class);
                // 11112 is also the result code that onActivityResult checks before reading the
                // chosen skill.
                startActivityForResult(intent,11112);
                break;
            case R.id.send_iv:
                // A missing is_pay preference reads as 0, so the pay popup appears until a
                // non-zero value has been stored.
                int is_pay = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                if(is_pay == 0){//未支付
                    WalkPopWiondow pop = new WalkPopWiondow(activity,orderParentLayout);
                    // Only a popup callback with type 2 opens Login_Pay_Activity; other types do
                    // nothing here.
                    pop.setTg_listener(type -> {
                        if(type == 2){
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });
                    // Returning here skips the invite check, so an unpaid tap never reaches
                    // getInvite.
                    return;
                }
                // With any sex value other than 1, a paid tap does nothing.
                if (sex == 1){
                    getInvite();
                }
                break;
        }

    }
    /**
     * Last parsed invite response, overwritten by each successful getInvite.
     */
    BaseListBean<NeedBean> needListBean;
    /**
     * Sends a signed request with no other parameters; the answer picks the next screen instead of
     * filling this view.
     */
    private void getInvite() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);

        OkGo.<String>post(URLs.MYINVITED)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseListBean<NeedBean>>(){}.getType();
                        needListBean = GsonHelper.gson.fromJson(response.body(),type);
                        if (needListBean.isSuccess()){
                            // Non-empty rows open PublishNeedActivity and an empty list opens
                            // ChangeSendActivity; for example, two rows returned opens
                            // PublishNeedActivity.
                            if (needListBean.getRows().size() > 0){
                                startActivity(new Intent(activity,PublishNeedActivity.class));
                            }else{
                                startActivity(new Intent(activity,ChangeSendActivity.class));
                            }
                        }else{
                            // On a failed status the server's message is toasted and no screen
                            // opens.
                            UIhelper.ToastMessage(needListBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched by result code, not request code; only 11112 reads the extras, which
        // must then carry id, and name in the category case.
        if (resultCode == 11112){
            // An id extra equal to the literal text id marks a category pick, so skill_id is
            // cleared and name selects skill_type; a name matching no case leaves skill_type and
            // the label unchanged.
            if (data.getStringExtra("id").equals("id")){
                skill_id = "";
                String name = data.getStringExtra("name");
                switch (name) {
                    case "全部":
                        skill_type = "";
                        skill_name_tv.setText("(全部技能)");
                        break;
                    case "线上":
                        skill_type = "1";
                        skill_name_tv.setText("(暖心服务)");
                        break;
                    case "线下":
                        skill_type = "2";
                        skill_name_tv.setText("(兴趣交友)");
                        break;
                }
            }else{
                // Any other id is a specific skill; appending empty text turns a missing extra
                // into the text null, and skill_type is cleared so only one filter is set.
                skill_id = data.getStringExtra("id") + "";
                skill_type = "";
                skill_name_tv.setText("(" + data.getStringExtra("name") + ")");
            }
            ((NationwideFragment) mFragments.get(position)).reload();
        }

    }

    private void initTab() {
        // The titles array is built from a copy of names, so it is a snapshot separate from the
        // list.
        String[] arr = getArr(new ArrayList<>(names));
        // Page order must match names order, since the tab strip pairs arr[i] with
        // mFragments.get(i).
        mFragments.add(NationwideFragment.newInstance(names.get(0)));
        mFragments.add(NationwideFragment.newInstance(names.get(1)));
        //tablayout和viewpager关联
        SlideTl.setViewPager(orderVp, arr, getChildFragmentManager(), mFragments);
        // Tab taps record position and call Refresh on that page; reselecting the current tab does
        // nothing.
        SlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                SendOrderFragment.this.position = position;
                ((NationwideFragment) mFragments.get(position)).Refresh();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The swipe path mirrors onTabSelect, so position stays correct when the user pages by
        // gesture.
        orderVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                SendOrderFragment.this.position = position;
                ((NationwideFragment) mFragments.get(position)).Refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
}
