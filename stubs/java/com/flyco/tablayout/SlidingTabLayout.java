package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's fork of FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not served):
 * one tab per title over a ViewPager of fragments; a tap on a tab shows its page, the selected tab's
 * title is dark, the others grey. Each tab has an indicator under its title ({@link #getTab_iv}), hidden until the
 * caller shows it.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final List<View> indicators = new ArrayList<>();
    private ViewPager pager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Unlike FlycoTabLayout, which reads its tl_ attributes for indicator, text size and colours,
     * this stub passes the attributes only to the scroll view, so those settings stay fixed in
     * code.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentManager fm, ArrayList<Fragment> fragments) {
        pager = vp;
        vp.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        tabs.removeAllViews();
        indicators.clear();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) (14 * dp), 0, (int) (14 * dp), 0);
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(16);
            View indicator = new View(getContext());
            indicator.setBackgroundColor(Color.parseColor("#F5455C"));
            indicator.setVisibility(View.GONE);
            tab.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.addView(indicator, new LinearLayout.LayoutParams((int) (16 * dp), (int) (3 * dp)));
            int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            indicators.add(indicator);
        }
        // FlycoTabLayout also scrolls the strip to keep the selected tab in view; this stub only
        // recolours the titles.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        highlight(vp.getCurrentItem());
    }

    private void highlight(int selected) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).setTextColor(Color.parseColor(i == selected ? "#333333" : "#999999"));
        }
    }

    public View getTab_iv(int index) {
        return indicators.get(index);
    }
}
