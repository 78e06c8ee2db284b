/*
 * Checks the private publish screen's voice rule against the loopback server. A clip of at least 5
 * seconds is uploaded and published with text; text alone is refused; a 3-second clip is neither
 * uploaded nor kept. open signs the user in and builds the screen. record drives
 * RecordAudioDialogFragment by tapping its record button twice with the clock moved between the
 * taps. Uploads are read from UploadsAndSearchApi's uploads map.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.UploadsAndSearchApi;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.fragment.main.usermanagement.RecordAudioDialogFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivatePublishActivityTest {
    /**
     * Starts the server before the activity reads URLs, then stores a token for 50000001 and the
     * same id as uuid.
     */
    private static PrivatePublish_Activity open() {
        Backend.get();
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", Backend.get().login("50000001"));
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "uuid", "50000001");
        return Robolectric.buildActivity(PrivatePublish_Activity.class).setup().get();
    }

    /** Records for the given time in the voice dialog, the microphone writing the clip, then closes the dialog. */
    private static void record(PrivatePublish_Activity activity, Duration length) throws IOException {
        activity.yuyin_layout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by a tag equal to its simple class name; requireView throws if it
        // has no view yet, so the looper is idled before this lookup.
        View dialog = ((RecordAudioDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RecordAudioDialogFragment.class.getSimpleName())).requireView();
        dialog.findViewById(R.id.record_tv).performClick();
        // Moving the main-looper clock by length between the two taps is what gives the recording
        // that length.
        shadowOf(Looper.getMainLooper()).idleFor(length);
        dialog.findViewById(R.id.record_tv).performClick();
        // If the screen never stored a path, the empty default makes FileOutputStream throw
        // FileNotFoundException and fails the test here.
        String path = activity.getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE).getString("audio_path", "");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Writes 2048 zero bytes, so the file at that path has content before the dialog
            // closes.
            out.write(new byte[2048]);
        }
        dialog.findViewById(R.id.record_close_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRecordedVoiceIsUploadedAndPublishedWithText() throws IOException {
        PrivatePublish_Activity activity = open();
        record(activity, Duration.ofSeconds(6));
        UploadsAndSearchApi api = Backend.api(UploadsAndSearchApi.class);
        // The upload key begins with the user id and ends with the length in seconds, so a
        // 6-second clip gives a key ending _6.mp4. The dialog must be gone as well.
        Waits.until("the voice upload", () -> !ShadowDialog.getLatestDialog().isShowing()
                && api.uploads.keySet().stream().anyMatch(k -> k.startsWith("50000001_") && k.endsWith("_6.mp4")));

        activity.private_edt.setText("只给你听");
        activity.activityTitleIncludeRightTv.performClick();
        Waits.until("publishing", activity::isFinishing);
        assertEquals("发布成功，请等待审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textAloneIsRefused() {
        PrivatePublish_Activity activity = open();
        activity.private_edt.setText("只给你听");
        activity.activityTitleIncludeRightTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("录一段自己的声音会更有吸引力哦~~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aVoiceShorterThanFiveSecondsIsNotUploaded() throws IOException {
        PrivatePublish_Activity activity = open();
        // Counted before recording, so an unchanged size after a 3-second clip shows that nothing
        // was uploaded.
        int before = Backend.api(UploadsAndSearchApi.class).uploads.size();
        record(activity, Duration.ofSeconds(3));
        assertEquals("录音时间最少 5 秒,最多 60 秒", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.api(UploadsAndSearchApi.class).uploads.size());
        // No fragments remain, so the dialog is gone after the too-short clip.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
