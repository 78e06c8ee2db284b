/*
 * Compose screen for a short text post. initData sets the title-bar texts. Tapping the right title
 * text shows a success toast and finishes the activity; nothing here reads or sends the typed
 * text. A watcher on the edit text shows a warning toast whenever the text is longer than 300
 * characters.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

public class ZFJActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.evalute_edt)
    EditText evalute_edt;


    @Override
    public int addContentView() {
        // The layout must contain every id bound by the fields above, or the required-view lookup
        // fails when binding.
        return R.layout.zfj_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();

        activityTitleIncludeCenterTv.setText("折个纸飞机");
        activityTitleIncludeRightTv.setText("发布");

        activityTitleIncludeRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ZFJActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        evalute_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This only warns and does not trim the text. It fires after every edit while the
                // length is over 300, so typing a 301st and 302nd character gives two toasts.
                if(s.toString().length()>300){
                    Toast.makeText(ZFJActivity.this, "字数不能超过300", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
