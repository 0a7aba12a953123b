package com.torvidex.hillracingpvp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.GameRoom;
import unnamed.MatchInvitation;
import unnamed.PlayGamesApi;
import unnamed.RealtimeMessage;
import unnamed.RoomParticipant;
import unnamed.RoomSettings;

/**
 * Starts the app under Robolectric and plays the native side from standard input, one line each:
 * "NAME arg..." is sent through GGAndroidBase.postCommand; "RESULT code [id...]" answers the screen
 * last started for a result as the Play Games screen would (ids: the chosen players, or the chosen
 * invitation). Other devices are played too: "INVITATION id variant" invites the player, "JOINED id..."
 * and "LEFT id..." are other players joining or leaving the room, "MESSAGE id text" is a message
 * from one of them, "DISCONNECT" drops the room. "PICTURE name" saves a PNG under that name in the
 * engine's writable folder, as the engine does before SHARE_PIC. "STOP" takes the activity through
 * pause and stop, as when the player leaves the game, and "START" through restart, start and resume,
 * as when they come back; the end of input destroys it.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Session extends ActivityTestBase {

        private IntentForResult screen;
        private boolean stopped = false;

        @Override
        public void start() {
            ShadowLog.stream = System.out;
            super.start();
        }

        @Test
        public void play() throws Exception {
            report();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                String[] words = line.trim().split("\\s+");
                if (words[0].isEmpty()) {
                    continue;
                }
                System.out.println("> " + line.trim());
                String[] rest = Arrays.copyOfRange(words, 1, words.length);
                if (words[0].equals("RESULT")) {
                    answer(Integer.parseInt(rest[0]), Arrays.copyOfRange(rest, 1, rest.length));
                } else if (words[0].equals("INVITATION")) {
                    PlayGamesApi.invitations.receive(new MatchInvitation(rest[0], Integer.parseInt(rest[1])));
                } else if (words[0].equals("JOINED") || words[0].equals("LEFT")) {
                    peers(words[0].equals("JOINED"), rest);
                } else if (words[0].equals("MESSAGE")) {
                    String text = String.join(" ", Arrays.copyOfRange(rest, 1, rest.length));
                    activity.onRealtimeMessageReceived(new RealtimeMessage(text.getBytes(), "p_" + rest[0]));
                } else if (words[0].equals("DISCONNECT")) {
                    activity.onDisconnectedFromRoom(new GameRoom(activity.roomId, 0));
                } else if (words[0].equals("PICTURE")) {
                    Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                    picture.eraseColor(Color.RED);
                    try (FileOutputStream out = new FileOutputStream(
                            Cocos2dxHelper.getCocos2dxWritablePath() + "/" + rest[0])) {
                        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                } else if (words[0].equals("STOP")) {
                    controller.pause().stop();
                    stopped = true;
                } else if (words[0].equals("START")) {
                    controller.restart().resume();
                    stopped = false;
                } else if (words[0].equals("MUL_REALTIME_QUICKGAME") || words[0].equals("MUL_INVITE")) {
                    GGAndroidBase.postCommand(words[0], rest);
                } else {
                    GGAndroidBase.postCommand(words[0], String.join(" ", rest));
                }
                report();
            }
            if (!stopped) {
                controller.pause().stop();
            }
            controller.destroy();
            report();
        }

        /** The room as the service reports it after the given players joined or left. */
        private void peers(boolean joined, String[] playerIds) {
            List<String> ids = Arrays.asList(playerIds);
            GameRoom room = new GameRoom(activity.roomId, 0);
            List<String> participantIds = new ArrayList<>();
            for (RoomParticipant p : activity.participants) {
                if (!ids.contains(p.getPlayerId())) {
                    room.getParticipants().add(p);
                }
            }
            for (String id : ids) {
                participantIds.add("p_" + id);
                if (joined) {
                    room.getParticipants().add(new RoomParticipant("p_" + id, id, RoomParticipant.STATUS_JOINED));
                }
            }
            if (joined) {
                activity.onPeerJoined(room, participantIds);
            } else {
                activity.onPeerLeft(room, participantIds);
            }
        }

        private void answer(int resultCode, String[] ids) {
            Intent data = new Intent();
            if (screen.requestCode == 10002) {
                data.putStringArrayListExtra("players", new ArrayList<>(Arrays.asList(ids)));
            } else if (screen.requestCode == 10003 && ids.length > 0) {
                MatchInvitation chosen = new MatchInvitation(ids[0], RoomSettings.ROOM_VARIANT_DEFAULT);
                ArrayList<MatchInvitation> listed = screen.intent.getParcelableArrayListExtra("invitations");
                for (MatchInvitation invitation : listed) {
                    if (invitation.getInvitationId().equals(ids[0])) {
                        chosen = invitation;
                    }
                }
                data.putExtra("invitation", chosen);
            }
            answer(screen, resultCode, data);
        }

        private int toasts = 0;
        private int dialogs = 0;

        private void report() {
            shadowOf(Looper.getMainLooper()).idle();
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
            }
            for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
                Dialog dialog = ShadowDialog.getShownDialogs().get(dialogs);
                System.out.println("DIALOG: " + shadowOf((AlertDialog) dialog).getMessage());
            }
            for (IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                Intent intent = started.intent;
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("STARTED: " + intent + " " + intent.getDataString() + " " + intent.getExtras()
                        + (inner == null ? "" : " " + inner + " " + inner.getExtras())
                        + (started.requestCode < 0 ? "" : " for result " + started.requestCode));
                if (started.requestCode >= 0) {
                    screen = started;
                }
            }
        }
    }
}
