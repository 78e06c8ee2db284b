/*
 * Runs ChangeMusicActivity against the Backend with a login token stored, the storage permission
 * granted and DownloadService bound by hand before the screen is built. Tracks are registered on
 * MusicAndRechargeApi first. Tapping a row's down_tv saves the track as cutechat/<id>_<name> in
 * the app's downloads folder and turns the label to "使用", and a further tap finishes with result
 * 11112 and that file's path in the "music" extra. The other tests cover a second tap while a
 * download runs and a load-more page that fails once.
 */
package com.zentanex.social.yehi.view.activity.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.MusicAndRechargeApi;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.api.URLs;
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
    private static TextView button(ChangeMusicActivity activity, int id) {
        // Takes the row of a track to be child id - 1, so the tests rely on track ids matching
        // list positions counted from 1.
        return activity.musicRv.getChildAt(id - 1).findViewById(R.id.down_tv);
    }

    /** The music screen of a logged-in user, the download service bound as Android would. */
    private static ChangeMusicActivity start(String userId) {
        Application app = RuntimeEnvironment.getApplication();
        Tools.setSharedPreferencesValues(app, "token", Backend.get().login(userId));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // Maps the DownloadService component to the binder of the service created above, so the
        // activity's bindService reaches that instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        return Robolectric.buildActivity(ChangeMusicActivity.class).setup().get();
    }

    /** The music screen with its list shown. */
    private static ChangeMusicActivity open(String userId) {
        ChangeMusicActivity activity = start(userId);
        // Waits until every backend track has a laid-out row and the adapter is non-empty, so
        // button() can find any row.
        Waits.until("the music list", () -> activity.musicRv.getChildCount() == Backend.api(MusicAndRechargeApi.class).tracks.size()
                && activity.musicRv.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void aDownloadedTrackIsSavedAndPickingItReturnsItsFile() throws Exception {
        Backend.get();
        byte[] song = "ID3 a song".getBytes(StandardCharsets.UTF_8);
        int id = Backend.api(MusicAndRechargeApi.class).track("晴天", song).id;
        ChangeMusicActivity activity = open("50000001");
        button(activity, id).performClick();
        // For a track with id 1 this is cutechat/1_晴天 under the external downloads dir.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cutechat/" + id + "_晴天");
        // The label changing to "使用" marks the end of the download; only then are the saved bytes
        // compared with the served ones.
        Waits.until("the download", () -> "使用".contentEquals(button(activity, id).getText()));
        assertArrayEquals(song, Files.readAllBytes(file.toPath()));

        button(activity, id).performClick();
        assertEquals(11112, shadowOf(activity).getResultCode());
        assertEquals(file.getPath(), shadowOf(activity).getResultIntent().getStringExtra("music"));
    }

    @Test
    public void aSecondDownloadWaitsWhileOneRunsSoTheFileStaysWithItsTrack() {
        Backend.get();
        int first = Backend.api(MusicAndRechargeApi.class).track("七里香", "ID3 first".getBytes(StandardCharsets.UTF_8)).id;
        int second = Backend.api(MusicAndRechargeApi.class).track("稻香", "ID3 second".getBytes(StandardCharsets.UTF_8)).id;
        ChangeMusicActivity activity = open("50000002");
        button(activity, first).performClick();
        button(activity, second).performClick();
        Waits.until("the first download", () -> "使用".contentEquals(button(activity, first).getText()));
        // After the first finishes, the second still reads "下载" and has no file, so the tap made
        // while the first was running started nothing.
        assertEquals("下载", button(activity, second).getText().toString());
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cutechat");
        assertFalse(new File(dir, second + "_稻香").exists());

        button(activity, first).performClick();
        assertEquals(new File(dir, first + "_七里香").getPath(), shadowOf(activity).getResultIntent().getStringExtra("music"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        Backend.get();
        MusicAndRechargeApi music = Backend.api(MusicAndRechargeApi.class);
        int had = music.tracks.size();
        while (music.tracks.size() < 11) music.track("歌" + music.tracks.size(), new byte[]{1});
        try {
            ChangeMusicActivity activity = start("50000003");
            // Pages hold 10 rows, so with 11 tracks page 1 fills and one track is left over for
            // page 2.
            Waits.until("page 1", () -> activity.musicRv.getAdapter().getItemCount() == 10);
            // From here every request to URLs.MUSIC gets a 500 with an empty body, so the
            // load-more for page 2 fails.
            Backend.get().route(URLs.MUSIC, r -> new Backend.Reply(500, "text/plain", new byte[0]));
            activity.refreshFind.autoLoadMore();
            // Waits for OkGo to have no running calls, then idles the main looper so the failure
            // callback runs before the routes come back.
            Waits.until("the failed page", () -> OkGo.client.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            music.register(Backend.get());
            activity.refreshFind.autoLoadMore();
            // Reaching 11 items shows that the retry asked for page 2 again rather than skipping
            // past it.
            Waits.until("page 2", () -> activity.musicRv.getAdapter().getItemCount() == 11);
        } finally {
            // Runs even when an assertion fails, so later tests find the routes and the track list
            // as they were.
            music.register(Backend.get());
            music.tracks.subList(had, music.tracks.size()).clear();
        }
    }
}
