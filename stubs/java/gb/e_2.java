/*
 * Stand-in for the status-bar helper that SetupProfileActivity calls under the shortened name
 * gb.e_2 (an immersive status bar library, not served here), on the ImmersionBar stand-in:
 * h with, g dark status-bar icons, b init, a destroy.
 */
package gb;

import android.app.Activity;

import com.gyf.barlibrary.ImmersionBar;

public class e_2 {
    private final ImmersionBar bar;

    private e_2(ImmersionBar bar) {
        this.bar = bar;
    }

    public static e_2 h(Activity activity) {
        return new e_2(ImmersionBar.with(activity));
    }

    public e_2 g() {
        bar.statusBarDarkFont(true, 0.2f);
        return this;
    }

    public void b() {
        bar.init();
    }

    public void a() {
        bar.destroy();
    }
}
