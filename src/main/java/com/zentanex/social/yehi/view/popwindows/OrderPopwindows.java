/*
 * Shows a full-screen single-choice list of refusal reasons, parsed from a comma-separated string,
 * and reports the chosen reason through EstimateListener when login_tv is tapped. Selection state
 * lives in the static check list, with one flag per reason; init resets it and the adapter's row
 * callback updates it. The caller must call setEstimateListener after construction and before the
 * confirm tap, because the popup is already shown when the constructor returns.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.OrderPopwindowsAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderPopwindows extends PopupWindow {


    TextView login_tv;
    RecyclerView order_rv;
    /**
     * Shared by every instance; it is cleared and refilled each time a popup is built with a
     * usable reasons string.
     */
    public static List<Boolean> check = new ArrayList<>();
    OrderPopwindowsAdapter adapter;
    RelativeLayout pop_layout;
    EstimateListener estimateListener;
    String[] resun;

    public OrderPopwindows(Context context, View view, String reasons) {
        super(context);
        init(context, view, reasons);
    }


    void init(Context context, View view, String reasons) {
        View inflate = View.inflate(context, R.layout.orderpopwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout = inflate.findViewById(R.id.pop_layout);
        login_tv = inflate.findViewById(R.id.login_tv);
        order_rv = inflate.findViewById(R.id.order_rv);
        order_rv.setLayoutManager(new LinearLayoutManager(context));
        if (!Tools.isEmpty(reasons)) {
            // Strings of two characters or fewer are ignored, which leaves no adapter and a null
            // resun. For example, "a,b" has length 3 and splits into two reasons with the flags
            // false, false.
            if (reasons != null && reasons.length()>2){
                resun = reasons.split(",");
                check.clear();
                for (int i = 0; i < resun.length; i++) {
                    check.add(false);
                }
                adapter = new OrderPopwindowsAdapter(resun);
                order_rv.setAdapter(adapter);
                adapter.setOrderPopListener(position -> {
                    // Marks only the tapped position true, so at most one reason is selected, then
                    // rebinds every row.
                    for (int i = 0; i < resun.length; i++) {
                        if (position == i) {
                            check.set(i, true);
                        } else {
                            check.set(i, false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                });
            }

        }
        pop_layout.setOnClickListener(v -> dismiss());
        login_tv.setOnClickListener(v -> {
            String string = "";
            // resun stays null when no reasons were passed in
            if (resun != null) {
                for (int i = 0; i < resun.length; i++) {
                    if (check.get(i)) {
                        string = resun[i];
                    }
                }
            }
            // A one-character reason counts as no choice: with the reasons "a,bc", picking "a"
            // gives length 1, so the toast asking for a reason appears instead of the callback.
            if (string.length() > 1) {
                estimateListener.EstimateClick(string);
                dismiss();
            } else {
                Toast.makeText(context, "请选择拒绝原因", Toast.LENGTH_SHORT).show();
            }


        });
    }


    public void setEstimateListener(EstimateListener estimateListener) {
        this.estimateListener = estimateListener;
    }

    public interface EstimateListener {
        void EstimateClick(String s);
    }
}
