/*
 * Builds the home page: a two-tab pager with a child fragment behind each tab, plus an image
 * carousel filled from a banner request. initAllMembersView sets up the page listener, fills the
 * tab titles, creates the tabs and then starts the banner fetch. initTab reads the titles by
 * index, so the titles must be filled first. The banner callback filters the list and gives it to
 * the carousel. It then installs a click handler that opens a web page, opens a gated screen after
 * a login check, or opens a full-screen viewer over all carousel images.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.stx.xhb.xbanner.XBanner;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.BannerBean;
import com.zentanex.social.yehi.bean.login.ImgsBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.common.widget.CustomViewPager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.Big_Image_Activity;
import com.zentanex.social.yehi.view.activity.home.LimitActivity;
import com.zentanex.social.yehi.view.activity.home.WebViewActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Activity;
import com.zentanex.social.yehi.view.fragment.main.chatchild.Fragment_Warm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;
    @BindView(R.id.recycler)
    XBanner bannerView;
    /**
     * 顶部导航栏的标签titles
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Child fragments in the same order as names; index i of each list belongs to tab i.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Host activity from onAttach; used as the Glide context for carousel images.
     */
    Activity activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static HomeFragment newInstance(String from) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_home_fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        viewListener();
        // names is cleared first so a rebuilt view does not append duplicate titles; initTab reads
        // entries 0 and 1, so both must be present.
        names.clear();
        names.add("大厅");
        names.add("技能");
        initTab();
        getBanner();
    }

    private void viewListener() {
        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Shows the tab image only on the selected tab and hides it on all others; for
                // example, selecting page 1 of 2 hides tab 0's image and shows tab 1's.
                for (int i1 = 0; i1 < names.size(); i1++) {
                    if (i1 == i) {
                        fragmentSlideTl.getTab_iv(i1).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i1).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Copies the list into an array of the same length, in order; an empty list yields an empty
     * array.
     */
    public static String[] getArr(List<String> list) {
        String[] strings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i);
        }
        return strings;
    }

    private void initTab() {
        // The local array shadows the field, while this.names still supplies the title passed to
        // each child fragment.
        String[] names = getArr(new ArrayList<>(this.names));
        mFragments.clear();
        mFragments.add(Home_Childe_Fragment.newInstance(this.names.get(0)));
        mFragments.add(Fragment_Warm.newInstance(this.names.get(1)));
        fragmentSlideTl.setViewPager(firstVp, names, getChildFragmentManager(), mFragments);
        // Tab 0 is marked by hand because onPageSelected runs only on page changes, not for the
        // initial page.
        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);
    }

    private void getBanner() {
        final HttpParams params = new HttpParams();
        params.put("cid","1");
        Tools.getSign(params);
        OkGo.<String>get(URLs.BANNER).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                final Type type = new TypeToken<BannerBean>() {
                }.getType();
                BannerBean bean = GsonHelper.gson.fromJson(response.body(), type);

                // A code of 1 counts as success; any other code shows the server's msg as a toast
                // and leaves the carousel untouched.
                if (bean.getCode() == 1) {
                    //设置图片
                    if (isAdded()) {
                        // Reached only while the fragment is added, so a response arriving after
                        // detach changes nothing.
                        List<ImgsBean> banners = new ArrayList<>();
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // The banner whose URL equals this fixed string is gated. It is
                                // kept only if both eggHidden and level are stored and eggHidden
                                // <= level. For example, eggHidden 3 with level 5 keeps it, level
                                // 2 drops it, and a missing value drops it. A non-numeric stored
                                // value makes parseInt throw.
                                if("https://www.baidu.com/".equals(bean.getData().get(i).getUrl())){
                                    // 彩蛋横幅只在等级达到 eggHidden 时显示
                                    String eggHidden = Tools.getSharedPreferencesValues(AppContext.applicationContext, "eggHidden");
                                    String level = Tools.getSharedPreferencesValues(AppContext.applicationContext, "level");
                                    if(!Tools.isEmpty(eggHidden) && !Tools.isEmpty(level)){
                                        int userLevel = Integer.parseInt(level);
                                        if (Integer.parseInt(eggHidden) <= userLevel) {
                                            banners.add(bean.getData().get(i));
                                        }
                                    }
                                }else{
                                    // Every other banner is kept in server order.
                                    banners.add(bean.getData().get(i));
                                }
                            }
                        }

                        //设置轮播图
                        bannerView.setBannerData(R.layout.item, banners);
                        //设置xBanner的图片加载
                        bannerView.loadImage((banner, model, view, position) -> {
                            // Each item layout holds an image view with ID image, and the model is
                            // the ImgsBean at that position.
                            ImageView imageView = view.findViewById(R.id.image);
                            Glide.with(activity).load(((ImgsBean) model).getImg()).into(imageView);
                        });

                        //设置条目的点击事件
                        bannerView.setOnItemClickListener((banner, model, view, position) -> {
                            // position indexes the filtered banners list, not the server's full
                            // list, since the carousel was given banners.
                            ImgsBean imgsBean = (ImgsBean) model;
                            if (!Tools.isEmpty(imgsBean.getUrl())) {
                                // The same fixed URL opens LimitActivity instead of a web page,
                                // and only when checkLogin returns true.
                                if(imgsBean.getUrl().equals("https://www.baidu.com/")){
                                    if (Login_Activity.checkLogin(context)) {
                                        context.startActivity(new Intent(context, LimitActivity.class));
                                    }
                                }else{
                                    context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title",imgsBean.getTitle()).putExtra("url", imgsBean.getUrl()));
                                }

                            } else {
                                // With no URL, the viewer gets every carousel image, with bid 1 on
                                // the tapped one and -1 on the rest; tapping position 1 of 3 gives
                                // -1, 1, -1. setBid changes the shared ImgsBean objects, so each
                                // tap overwrites the previous marks.
                                ArrayList<ImgsBean> list = new ArrayList<>();
                                //大图浏览  图片轮播图
                                for (int i = 0; i < banners.size(); i++) {
                                    if (position == i) {
                                        banners.get(i).setBid(1);
                                    } else {
                                        banners.get(i).setBid(-1);
                                    }
                                    list.add(banners.get(i));
                                }
                                context.startActivity(new Intent(context, Big_Image_Activity.class).putExtra("ImgsBean", list));
                            }
                        });
                    }
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
