package com.zentanex.social.yehi.view.activity.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;
import android.widget.TextView;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.Screens1Api;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.service.DownloadService;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ChangeMusicActivityTest {
    @Test
    public void aDownloadedTrackIsSavedAndPickingItReturnsItsFile() throws Exception {
        Backend backend = Backend.get();
        byte[] song = "ID3 a song".getBytes(StandardCharsets.UTF_8);
        int id = Backend.api(Screens1Api.class).track("晴天", song).id;
        Application app = RuntimeEnvironment.getApplication();
        Tools.setSharedPreferencesValues(app, "token", backend.login("50000001"));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The system binds the service: here its binder is handed over as Android would.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));

        ChangeMusicActivity activity = Robolectric.buildActivity(ChangeMusicActivity.class).setup().get();
        Waits.until("the music list", () -> activity.musicRv.getChildCount() == Backend.api(Screens1Api.class).tracks.size()
                && activity.musicRv.getAdapter().getItemCount() > 0);
        TextView button = activity.musicRv.getChildAt(id - 1).findViewById(R.id.down_tv);
        button.performClick();
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cutechat/" + id + "_晴天");
        Waits.until("the download", () -> "使用".contentEquals(((TextView) activity.musicRv.getChildAt(id - 1).findViewById(R.id.down_tv)).getText()));
        assertArrayEquals(song, Files.readAllBytes(file.toPath()));

        activity.musicRv.getChildAt(id - 1).findViewById(R.id.down_tv).performClick();
        assertEquals(11112, shadowOf(activity).getResultCode());
        assertEquals(file.getPath(), shadowOf(activity).getResultIntent().getStringExtra("music"));
    }
}
