package com.zentanex.social.yehi.view.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zentanex.social.yehi.utils.Tools;

/** The login state: a user is logged in once sign-up has stored "login" (True_Verify_Activity, the pay screen). */
public class Login_Activity {
    public static boolean isLogin(Context context) {
        return "login".equals(Tools.getSharedPreferencesValues(context, "login"));
    }

    /** True when logged in; otherwise sends the user to sign-up and gives false. */
    public static boolean checkLogin(Context context) {
        if (isLogin(context)) return true;
        Intent intent = new Intent(context, Change_Sex_Activity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
