/*
 * Robolectric tests that start FloatingService for one room and check the chip it adds to the
 * window manager, its foreground notification, its response to MicEvents posted on the default
 * EventBus, and its close button. Before each test a user is logged in with a stored uuid and
 * added as a member of room "310" on the in-memory backend, so leaving the room shows up as that
 * member being removed. start builds the bundle the service reads, runs the service and finds the
 * chip among the window manager's views. After each test the service is destroyed and the static
 * PulicVoid.LzTyle is reset.
 */
package com.zentanex.social.yehi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.UsersAndRoomsApi;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.MicEvent;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.PulicVoid;
import com.zentanex.social.yehi.utils.Tools;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating room chip: shown for the room it is started with, MicEvents, leaving the room. */
@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Room "310" on the backend; its member set tells whether the service has left the room.
     */
    private UsersAndRoomsApi.Room room;
    /**
     * Set by start; stays null when a test never starts the service, which stop checks for.
     */
    private ServiceController<FloatingService> service;

    @Before
    public void logIn() {
        Backend backend = Backend.get();
        Tools.setSharedPreferencesValues(app, "token", backend.login("10000031"));
        // A non-empty uuid; withoutAStoredUuidTheStartLeavesTheRoom overwrites it with an empty
        // one before start.
        Tools.setSharedPreferencesValues(app, "uuid", "31");
        room = Backend.api(UsersAndRoomsApi.class).room("310", "20000031", null);
        room.members.add("10000031");
    }

    @After
    public void stop() {
        if (service != null) service.destroy();
        // LzTyle is static, so a value set by one test would otherwise remain for the next.
        PulicVoid.LzTyle = 0;
    }

    private View start() {
        Bundle bundle = new Bundle();
        bundle.putString("name", "夜聊电台");
        bundle.putString("id", "310");
        bundle.putInt("level", 3);
        Intent intent = new Intent(app, FloatingService.class).putExtra("room", bundle);
        // startCommand(0, 1) delivers the intent with no flags and start id 1; the idle then runs
        // what the service posted to the main looper.
        service = Robolectric.buildService(FloatingService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return chip();
    }

    private static View chip() {
        // Robolectric's window manager shadow records the views added to it; the chip is the one
        // holding R.id.room_name_tv, and null means none was added.
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View v : windows.getViews()) if (v.findViewById(R.id.room_name_tv) != null) return v;
        return null;
    }

    private void close() {
        chip().findViewById(R.id.close).performClick();
    }

    @Test
    public void startShowsTheRoomChipWithItsName() {
        View chip = start();
        assertEquals("夜聊电台", ((TextView) chip.findViewById(R.id.room_name_tv)).getText().toString());
        // The chip starts invisible, the service sets the static MainActivity.serviceShow, and it
        // runs in the foreground with its notification.
        assertEquals(View.INVISIBLE, chip.getVisibility());
        assertTrue(MainActivity.serviceShow);
        Notification foreground = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("后台运行中", foreground.extras.getString(Notification.EXTRA_TITLE));
    }

    private static void post(int show) {
        MicEvent event = new MicEvent();
        event.setShow(show);
        EventBus.getDefault().post(event);
    }

    @Test
    public void micEventsHideAndShowTheChipAndTwoOpensTheMainScreenOnTabOne() {
        View chip = start();
        // Show value 3 makes the chip visible, 1 hides it and is kept as
        // FloatingService.getShow(), and 2 shows it again and also starts MainActivity with
        // changNum 1.
        post(3);
        assertEquals(View.VISIBLE, chip.getVisibility());
        post(1);
        assertEquals(View.INVISIBLE, chip.getVisibility());
        assertEquals(1, FloatingService.getShow());
        post(2);
        assertEquals(View.VISIBLE, chip.getVisibility());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, MainActivity.changNum);
    }

    @Test
    public void closeLeavesTheRoomOnTheServerAndStops() {
        start();
        close();
        // Leaving goes through the backend on another thread, and the service stops itself
        // afterwards.
        Waits.until("leaving the room", () -> shadowOf(service.get()).isStoppedBySelf());
        assertFalse(room.members.contains("10000031"));
    }

    @Test
    public void closeIsRefusedWhileTheDragonBallGameRuns() {
        start();
        // With LzTyle at 1 after start, the close button must show the toast and keep the user in
        // the room.
        PulicVoid.LzTyle = 1;
        close();
        assertEquals("龙珠开启中，无法退出房间", ShadowToast.getTextOfLatestToast());
        assertTrue(room.members.contains("10000031"));
    }

    @Test
    public void withoutAStoredUuidTheStartLeavesTheRoom() {
        // An empty uuid alone, with nothing clicked, must make the started service leave the room
        // and stop.
        Tools.setSharedPreferencesValues(app, "uuid", "");
        start();
        Waits.until("leaving the room", () -> shadowOf(service.get()).isStoppedBySelf());
        assertFalse(room.members.contains("10000031"));
    }
}
