/*
 * Drives the activity's simple commands through send and checks what each one leaves behind:
 * toasts, dialogs, started intents, banner visibility and the ad views' log lines. Interstitials
 * are counted from "shown" log lines, and the expected counts show which commands display one. The
 * last test walks the activity lifecycle and checks what reaches the native side and the banner at
 * each step.
 */
package com.torvidex.hillracingpvp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import studioi.hill.climbing.racing.R;
import unnamed.BannerAdView;
import unnamed.GameConfig;

public class EngineCommandsTest extends ActivityTestBase {

    /**
     * Counts only "shown" lines for the configured unit id. A show attempted while no ad is ready
     * logs "not ready" instead and is not counted.
     */
    private int interstitialsShown() {
        return Collections.frequency(log("FullscreenAd"), "shown interstitial-ad-unit");
    }

    /**
     * Share commands start a chooser that wraps an ACTION_SEND intent. This helper unwraps it and
     * fails if either layer has the wrong action. It consumes the started intent, so each call
     * needs its own share.
     */
    private Intent sharedIntent() {
        Intent chooser = started().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        return shared;
    }

    @Test
    public void startsThenShowsToastsAndDialogsWithAnInterstitial() {
        assertTrue(activity.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
        RelativeLayout adView = activity.findViewById(R.id.adView);
        assertTrue(adView.getChildAt(0) instanceof BannerAdView);
        // Startup alone logs one banner load and one resume, and one interstitial load.
        assertEquals(Arrays.asList("loaded STANDARD banner-ad-unit", "resumed"), log("BannerAdView"));
        assertEquals(Arrays.asList("loaded interstitial-ad-unit"), log("FullscreenAd"));

        send("TOAST", "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        send("ALERT", "hi");
        assertEquals("hi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Each closed interstitial loads the next, so the ALERT's one was ready too.
        assertEquals(2, interstitialsShown());
        // The count of 3 comes from one load at startup plus one after each of the two closed
        // interstitials.
        assertEquals(3, Collections.frequency(log("FullscreenAd"), "loaded interstitial-ad-unit"));
    }

    @Test
    public void bannerShowsAndHidesOnceForRepeatedCommands() {
        BannerAdView banner = (BannerAdView) ((RelativeLayout) activity.findViewById(R.id.adView)).getChildAt(0);
        send("SHOW_AD", null);
        send("HIDE_AD", null);
        send("HIDE_AD", null);
        assertEquals(View.GONE, banner.getVisibility());
        send("SHOW_AD", null);
        send("SHOW_AD", null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The log grows only when the state actually changes. The first SHOW_AD, with the banner
        // already showing, logs nothing. Two HIDE_AD commands give one pause, and two SHOW_AD
        // commands give one resume.
        assertEquals(Arrays.asList("loaded STANDARD banner-ad-unit", "resumed", "paused", "resumed"),
                log("BannerAdView"));
    }

    @Test
    public void bannerCommandsWithAdsDisabledChangeNothing() {
        // The flag is static, so it is restored in finally. Otherwise a failure here would leave
        // ads off for later code in the same process.
        GameConfig.adsEnabled = false;
        try {
            Robolectric.buildActivity(GGAndroidBase.class).setup();
            send("SHOW_AD", null);
            send("HIDE_AD", null);
        } finally {
            GameConfig.adsEnabled = true;
        }
        // Only the first activity's two startup lines remain. Building the second activity with
        // ads off, then sending both commands, added no banner lines.
        assertEquals(Arrays.asList("loaded STANDARD banner-ad-unit", "resumed"), log("BannerAdView"));
    }

    @Test
    public void gotoUrlOpensTheStorePage() {
        // The argument is a package name, and the view intent points at the Play store host. One
        // interstitial is shown on the way.
        send("GOTO_URL", "studioi.hill.climbing.racing");
        Intent intent = started().intent;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("play.google.com", intent.getData().getHost());
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void shareTextAndRtmsgToOpenATextChooser() {
        // Both commands end in a plain-text chooser whose text starts with a Play store link. Each
        // shows one interstitial, which gives the total of 2.
        for (String command : new String[] {"SHARE_TEXT", "MUL_RTMSG_TO"}) {
            send(command, "beat my time");
            Intent shared = sharedIntent();
            assertEquals("text/plain", shared.getType());
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/"));
        }
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void sharePicCopiesThePngToDcimAndAMissingFileEndsTheShare() throws Exception {
        // Writes a 3x2 PNG into the engine's writable folder under the name that SHARE_PIC is
        // given.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png",
                new File(Cocos2dxHelper.getCocos2dxWritablePath(), "shot.png"));
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "shot.png");

        send("SHARE_PIC", "shot.png");
        Intent shared = sharedIntent();
        assertEquals("image/*", shared.getType());
        // The shared stream is a file URI for the DCIM copy, not for the original file in the
        // writable folder.
        assertEquals(Uri.parse("file://" + copy), shared.getParcelableExtra(Intent.EXTRA_STREAM));
        byte[] png = Files.readAllBytes(copy.toPath());
        // The first four bytes match the start of the PNG signature, which shows the copy kept the
        // image bytes.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));

        send("SHARE_PIC", "missing.png");
        // With no such file, nothing is started and the banner is still shown afterwards.
        assertNull(started());
        assertTrue(activity.findViewById(R.id.adView).isShown());
    }

    @Test
    public void commandsWithoutACaseChangeNothing() {
        // Neither command matches a case, so no toast, dialog, screen or interstitial appears, and
        // nothing reaches the native side.
        send("SIGN_IN", null);
        send("SUBMIT_SCORE", "100");
        assertNull(started());
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, interstitialsShown());
        assertTrue(nativeSide().isEmpty());
    }

    @Test
    public void lifecycleDrivesTheBannerTheScreenTheRoomAndSignIn() {
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertTrue((activity.getWindow().getAttributes().flags & keepOn) != 0);
        send("MUL_REALTIME_QUICKGAME", new String[] {"2", "2", "1"});

        // A quick game was requested just before. Stopping then clears keep-screen-on and posts
        // one MUL_END_GAME.
        controller.pause().stop();
        assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
        assertEquals(Arrays.asList("GGCppInbox [MUL_END_GAME] [] []"), nativeSide());
        controller.restart().resume();
        // The client connected on the first start; "Local Player" gives the tag "yer".
        assertEquals(Arrays.asList("GGCppInbox [MUL_END_GAME] [] []", "GGCppInbox [SIGN_IN_SUCCEEDED] [yer] []"),
                nativeSide());
        // The full banner log reads: the load and resume from startup, a pause and resume around
        // the restart, then a pause and destroy at the end. Stop itself adds no banner line.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("loaded STANDARD banner-ad-unit", "resumed", "paused",
                "resumed", "paused", "destroyed"), log("BannerAdView"));
    }
}
