// Stand-in for the Play Games service, in memory with one local player. Rooms are made from their
// RoomSettings and answered at once with status 0; the screens' intents carry their arguments as
// extras. Other players' peers, messages and invitations come only from another device.
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayGamesApi {

    public static final RealTimeMultiplayer realTimeMultiplayer = new RealTimeMultiplayer();
    public static final Invitations invitations = new Invitations();
    public static final Players players = new Players();

    private static final String TAG = "PlayGamesApi";

    public static final class RealTimeMultiplayer {

        private int roomCount = 0;

        /**
         * Unlike the Play Games service, which creates the room in the background and reports back
         * later, this stub calls onRoomCreated with status 0 and then onConnectedToRoom at once,
         * on the caller's thread.
         */
        public void create(GoogleApiClient client, RoomSettings settings) {
            GameRoom room = newRoom(settings.variant);
            for (String playerId : settings.invitees) {
                room.getParticipants().add(new RoomParticipant("p_" + playerId, playerId,
                        RoomParticipant.STATUS_INVITED));
            }
            Bundle criteria = settings.autoMatchCriteria;
            Log.d(TAG, "created " + room.getRoomId() + " variant " + room.getVariant()
                    + (criteria == null ? "" : " auto-match " + criteria.getInt("min_automatch_players")
                    + ".." + criteria.getInt("max_automatch_players"))
                    + " invitees " + settings.invitees);
            settings.lifecycleListener.onRoomCreated(0, room);
            settings.statusListener.onConnectedToRoom(room);
        }

        public void join(GoogleApiClient client, RoomSettings settings) {
            MatchInvitation invitation = invitations.pending.remove(settings.invitationId);
            GameRoom room = newRoom(invitation == null
                    ? RoomSettings.ROOM_VARIANT_DEFAULT : invitation.getVariant());
            Log.d(TAG, "joined " + room.getRoomId() + " by invitation " + settings.invitationId);
            settings.lifecycleListener.onJoinedRoom(0, room);
            settings.statusListener.onConnectedToRoom(room);
        }

        private GameRoom newRoom(int variant) {
            GameRoom room = new GameRoom("room-" + (++roomCount), variant);
            String playerId = players.current.getPlayerId();
            room.getParticipants().add(new RoomParticipant("p_" + playerId, playerId,
                    RoomParticipant.STATUS_JOINED));
            return room;
        }

        public void leave(GoogleApiClient client, RoomLifecycleListener listener, String roomId) {
            Log.d(TAG, "left " + roomId);
            listener.onLeftRoom(0, roomId);
        }

        /**
         * The stub delivers nothing and only logs the bytes, whereas the service sends them to the
         * recipient in the room.
         */
        public void sendMessage(GoogleApiClient client, byte[] data, String roomId, String recipientId) {
            Log.d(TAG, "sent to " + recipientId + " in " + roomId + ": " + new String(data));
        }

        public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers,
                boolean allowAutomatch) {
            return new Intent("unnamed.SELECT_OPPONENTS")
                    .putExtra("min_players", minPlayers)
                    .putExtra("max_players", maxPlayers)
                    .putExtra("allow_automatch", allowAutomatch);
        }

        public Intent getWaitingRoomIntent(GoogleApiClient client, GameRoom room, int minParticipantsToStart) {
            return new Intent("unnamed.WAITING_ROOM")
                    .putExtra("room_id", room.getRoomId())
                    .putExtra("min_participants_to_start", minParticipantsToStart);
        }
    }

    public static final class Invitations {

        final Map<String, MatchInvitation> pending = new LinkedHashMap<>();
        private InvitationListener listener;

        public void registerInvitationListener(GoogleApiClient client, InvitationListener listener) {
            this.listener = listener;
        }

        /** Another device invites the local player. */
        public void receive(MatchInvitation invitation) {
            Log.d(TAG, "invitation " + invitation.getInvitationId() + " variant " + invitation.getVariant());
            pending.put(invitation.getInvitationId(), invitation);
            if (listener != null) {
                listener.onInvitationReceived(invitation);
            }
        }

        public Intent getInvitationInboxIntent(GoogleApiClient client) {
            return new Intent("unnamed.INVITATION_INBOX")
                    .putParcelableArrayListExtra("invitations", new ArrayList<>(pending.values()));
        }
    }

    public static final class Players {

        /**
         * This player is fixed, unlike the service, which gives the signed-in player.
         */
        private final PlayerProfile current = new PlayerProfile("local_player", "Local Player");

        public PlayerProfile getCurrentPlayer(GoogleApiClient client) {
            return current;
        }

        public String getCurrentPlayerId(GoogleApiClient client) {
            return current.getPlayerId();
        }
    }
}
