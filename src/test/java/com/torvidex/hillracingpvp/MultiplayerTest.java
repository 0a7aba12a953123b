/*
 * Checks the activity's multiplayer commands and room callbacks against two records: the
 * PlayGamesApi log, which records rooms created, joined, left and sent to, and the lines that
 * reach the native side. Tests either send commands or call the room callbacks directly with a
 * GameRoom built to match the current room. Screens launched for a result are answered through
 * answer. Request codes 10001, 10002 and 10003 mark the waiting room, the player selection and the
 * invitation inbox.
 */
package com.torvidex.hillracingpvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import studioi.hill.climbing.racing.R;
import unnamed.GameRoom;
import unnamed.MatchInvitation;
import unnamed.PlayGamesApi;
import unnamed.RealtimeMessage;
import unnamed.RoomParticipant;

public class MultiplayerTest extends ActivityTestBase {

    private List<String> service() {
        return log("PlayGamesApi");
    }

    /**
     * Throws if the list is empty, so call it only once at least one line is expected.
     */
    private String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    /**
     * Consumes the next started screen and asserts it is the waiting room for the room the
     * activity currently holds.
     */
    private IntentForResult waitingRoom() {
        IntentForResult screen = started();
        assertEquals(10001, screen.requestCode);
        assertEquals(activity.roomId, screen.intent.getStringExtra("room_id"));
        return screen;
    }

    @Test
    public void quickGameCreatesAnAutoMatchRoomWhoseWaitingRoomStartsTheGame() {
        // The strings are minimum, maximum and variant: 2, 4, 3 becomes auto-match 2..4 with
        // variant 3.
        send("MUL_REALTIME_QUICKGAME", new String[] {"2", "4", "3"});
        assertEquals("created " + activity.roomId + " variant 3 auto-match 2..4 invitees []", last(service()));
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // A RESULT_OK from the waiting room sends MUL_START_GAME and nothing else to the native
        // side.
        answer(waitingRoom(), Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("GGCppInbox [MUL_START_GAME] [] []"), nativeSide());

        // Variant 0 leaves the service's default.
        send("MUL_REALTIME_QUICKGAME", new String[] {"2", "2", "0"});
        // Variant 0 is logged as -1.
        assertEquals("created " + activity.roomId + " variant -1 auto-match 2..2 invitees []", last(service()));
    }

    @Test
    public void anyOtherWaitingRoomResultAbortsAndLeavesTheRoom() {
        List<String> expected = new ArrayList<>();
        // Cancel, 10005 and 7 are all treated the same way. Each one leaves the room, then sends
        // MUL_ABORT_WAIT followed by MUL_END_GAME, so three rounds expect six native lines in that
        // order.
        for (int resultCode : new int[] {Activity.RESULT_CANCELED, 10005, 7}) {
            send("MUL_REALTIME_QUICKGAME", new String[] {"2", "4", "1"});
            // The id is captured before answering so the "left" line can be matched to this
            // round's room.
            String roomId = activity.roomId;
            answer(waitingRoom(), resultCode, null);
            assertEquals("left " + roomId, last(service()));
            expected.addAll(Arrays.asList("GGCppInbox [MUL_ABORT_WAIT] [] []", "GGCppInbox [MUL_END_GAME] [] []"));
        }
        assertEquals(expected, nativeSide());
    }

    @Test
    public void inviteCreatesARoomWithTheChosenPlayersAndUsesTheVariantOnce() {
        // The strings 1, 3, 2 become a selection screen with minimum 1 and maximum 3 players, and
        // variant 2 for the room it creates.
        send("MUL_INVITE", new String[] {"1", "3", "2"});
        IntentForResult select = started();
        assertEquals(10002, select.requestCode);
        assertEquals(1, select.intent.getIntExtra("min_players", 0));
        assertEquals(3, select.intent.getIntExtra("max_players", 0));

        Intent chosen = new Intent().putStringArrayListExtra("players", new ArrayList<>(Arrays.asList("p1", "p2")));
        answer(select, Activity.RESULT_OK, chosen);
        assertEquals("created " + activity.roomId + " variant 2 invitees [p1, p2]", last(service()));
        waitingRoom();

        // Answering again with auto-match counts added creates a second room with auto-match 1..2.
        // Its variant is now -1, because the variant from the command was used only once.
        chosen.putExtra("min_automatch_players", 1).putExtra("max_automatch_players", 2);
        answer(select, Activity.RESULT_OK, chosen);
        assertEquals("created " + activity.roomId + " variant -1 auto-match 1..2 invitees [p1, p2]", last(service()));

        // Cancelling the selection sends only MUL_CANCEL_INVITE. Neither room creation sent
        // anything to the native side.
        answer(select, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("GGCppInbox [MUL_CANCEL_INVITE] [] []"), nativeSide());
    }

    @Test
    public void inboxJoinsTheChosenInvitationOrReportsCancel() {
        // The invitation arrives before the inbox opens. If it were missing from the screen's
        // list, findFirst().get() would throw.
        PlayGamesApi.invitations.receive(new MatchInvitation("inv-7", 4));
        send("MUL_SEE_INVITATIONS", null);
        IntentForResult inbox = started();
        assertEquals(10003, inbox.requestCode);
        ArrayList<MatchInvitation> listed = inbox.intent.getParcelableArrayListExtra("invitations");
        MatchInvitation chosen = listed.stream().filter(i -> i.getInvitationId().equals("inv-7")).findFirst().get();
        answer(inbox, Activity.RESULT_OK, new Intent().putExtra("invitation", chosen));
        assertEquals("joined " + activity.roomId + " by invitation inv-7", last(service()));
        waitingRoom();

        answer(inbox, Activity.RESULT_CANCELED, null);
        // Joining passes the invitation's variant, 4, to the native side in MUL_INV_JOINED. A
        // cancelled inbox sends MUL_CANCEL_INBOX.
        assertEquals(Arrays.asList("GGCppInbox [MUL_INV_JOINED] [4] []", "GGCppInbox [MUL_CANCEL_INBOX] [] []"),
                nativeSide());
    }

    @Test
    public void acceptJoinsTheIncomingInvitationOnce() {
        // With no pending invitation, accepting sends MUL_INVITATION_EMPTY. Accepting inv-9 uses
        // it up, so the third accept finds nothing again.
        send("MUL_ACCEPT_INV", null);
        PlayGamesApi.invitations.receive(new MatchInvitation("inv-9", 5));
        send("MUL_ACCEPT_INV", null);
        assertEquals("joined " + activity.roomId + " by invitation inv-9", last(service()));
        waitingRoom();
        send("MUL_ACCEPT_INV", null);
        assertEquals(Arrays.asList("GGCppInbox [MUL_INVITATION_EMPTY] [] []", "GGCppInbox [MUL_INV_JOINED] [5] []",
                "GGCppInbox [MUL_INVITATION_EMPTY] [] []"), nativeSide());
    }

    @Test
    public void messagesGoToEveryOtherJoinedParticipantOnlyInARoom() {
        // Sent before any room exists, so it is not sent: the service log starts with the room
        // creation.
        send("MUL_RTMSG", "before");
        send("MUL_REALTIME_QUICKGAME", new String[] {"2", "4", "1"});
        String roomId = activity.roomId;
        // The reported room holds the activity's own participants plus a, b and c. Only p_a and
        // p_c are joined, so "go" reaches those two and neither invited p_b nor the existing
        // participants.
        GameRoom room = new GameRoom(roomId, 1);
        room.getParticipants().addAll(activity.participants);
        room.getParticipants().add(new RoomParticipant("p_a", "a", RoomParticipant.STATUS_JOINED));
        room.getParticipants().add(new RoomParticipant("p_b", "b", RoomParticipant.STATUS_INVITED));
        room.getParticipants().add(new RoomParticipant("p_c", "c", RoomParticipant.STATUS_JOINED));
        activity.onPeerJoined(room, Arrays.asList("p_a", "p_c"));

        send("MUL_RTMSG", "go");
        // The second leave adds no "left" line, and "after" is never sent. The log ends with a
        // single "left" line.
        send("MUL_LEAVE_ROOM", null);
        send("MUL_LEAVE_ROOM", null);
        send("MUL_RTMSG", "after");
        assertEquals(Arrays.asList("created " + roomId + " variant 1 auto-match 2..4 invitees []",
                "sent to p_a in " + roomId + ": go", "sent to p_c in " + roomId + ": go", "left " + roomId),
                service());
        assertEquals(Arrays.asList("GGCppInbox [MUL_END_GAME] [] []"), nativeSide());
    }

    @Test
    public void failedCreateJoinOrConnectShowsTheProblemAndPostsError() {
        // Status 2 with a null room, for each of the three callbacks. Each posts MUL_ERROR, the
        // last dialog shows game_problem, and roomId ends up null.
        activity.onRoomCreated(2, null);
        activity.onJoinedRoom(2, null);
        activity.onRoomConnected(2, null);
        assertEquals(Collections.nCopies(3, "GGCppInbox [MUL_ERROR] [] []"), nativeSide());
        assertEquals(activity.getString(R.string.game_problem),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(activity.roomId);
    }

    @Test
    public void peersLeavingDisconnectsAndMessagesReachTheNativeSide() {
        send("MUL_REALTIME_QUICKGAME", new String[] {"2", "4", "1"});
        GameRoom room = new GameRoom(activity.roomId, 1);
        // Each leaving peer gets its own DISCONNECTED line, in list order, and participants is
        // emptied.
        activity.onPeerLeft(room, Arrays.asList("p_a", "p_b"));
        assertTrue(activity.participants.isEmpty());
        // An incoming message reaches the native side as GGCppRTMSG with its text and its sender
        // id.
        activity.onRealtimeMessageReceived(new RealtimeMessage("lap 2".getBytes(), "p_c"));
        // The disconnect posts MUL_END_GAME_FORCED. The later message and leave reach neither the
        // service nor the native side, so the service log keeps only the creation line.
        activity.onDisconnectedFromRoom(room);
        send("MUL_RTMSG", "gone");
        send("MUL_LEAVE_ROOM", null);
        assertEquals(Arrays.asList("GGCppInbox [DISCONNECTED] [p_a] []", "GGCppInbox [DISCONNECTED] [p_b] []",
                "GGCppRTMSG [lap 2] [p_c]", "GGCppInbox [MUL_END_GAME_FORCED] [] []"), nativeSide());
        assertEquals(1, service().size());
    }
}
