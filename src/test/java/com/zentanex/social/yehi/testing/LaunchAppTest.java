package com.zentanex.social.yehi.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device would: the backend stand-in, then the launcher activity of the manifest,
 * each screen it opens in turn until the main screen, on a phone-sized screen (1080 x 2280 px) whose
 * width the home tiles are sized from. Each screen passed is saved by {@link Screens}
 * as target/screens/{@code <n>-<screen>}.png and .txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class LaunchAppTest {
    @Test
    public void startsFromTheLauncherToTheMainScreen() throws Exception {
        Backend.get();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int n = 1; ; n++) {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // the hall tiles' pictures come through Glide on its own threads: saved once they are drawn
            Waits.until("the pictures", () -> pictures(screen.getWindow().getDecorView()).stream().allMatch(p -> p.getDrawable() != null));
            Screens.save(screen, n + "-" + screen.getClass().getSimpleName());
            if (screen instanceof MainActivity) {
                // a logged-out start brings the login popup 500 ms later: let it come within this test
                Thread.sleep(600);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            intent = null;
            for (int waited = 0; intent == null && waited < 10_000; waited += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null && next.getComponent() != null) intent = next;
            }
            assertNotNull(screen.getClass().getSimpleName() + " opened no screen", intent);
        }
    }

    private static List<ImageView> pictures(View view) {
        List<ImageView> out = new ArrayList<>();
        if (view.getId() == R.id.video_rv && view.isShown()) out.add((ImageView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(pictures(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
