/*
 * Gives each test a freshly set-up GGAndroidBase and a set of helpers. send posts a command and
 * drains the main looper so its effects exist before the test asserts. log collects Logcat
 * messages for one tag, and started and answer play the screens the activity launches for a
 * result.
 */
package com.torvidex.hillracingpvp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;

/** Starts the activity and plays the native side: commands in, the native stand-in's log out. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {

    ActivityController<GGAndroidBase> controller;
    GGAndroidBase activity;

    @Before
    public void start() {
        // As on a device, a missing picture decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Robolectric's setup() runs create, start, post-create, resume and visible, so every test
        // begins with the activity fully resumed.
        controller = Robolectric.buildActivity(GGAndroidBase.class).setup();
        activity = controller.get();
    }

    void send(String command, Object data) {
        GGAndroidBase.postCommand(command, data);
        // Idling runs every task queued on the main looper, so anything the command posted is done
        // before the caller checks its results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only the message text of each entry, in logging order, so a test can compare it
     * whole against an expected list.
     */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What reached the native side. */
    static List<String> nativeSide() {
        return log("cocos2dcpp");
    }

    /**
     * Consumes the next activity started for a result. It returns null when none is left, so
     * calling it twice needs two launches.
     */
    IntentForResult started() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Replies through the intent the screen was started with, so the activity receives the request
     * code it used for that launch.
     */
    void answer(IntentForResult screen, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
    }
}
