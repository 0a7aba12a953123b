// Stand-in for the Play Games service's real-time room.
package unnamed;

import java.util.ArrayList;

/**
 * Built and filled by hand here; the Play Games service supplies its rooms.
 */
public final class GameRoom {

    private final String roomId;
    private final int variant;
    private final ArrayList<RoomParticipant> participants = new ArrayList<>();

    public GameRoom(String roomId, int variant) {
        this.roomId = roomId;
        this.variant = variant;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getVariant() {
        return variant;
    }

    public ArrayList<RoomParticipant> getParticipants() {
        return participants;
    }

    public String getParticipantId(String playerId) {
        for (RoomParticipant p : participants) {
            if (p.getPlayerId().equals(playerId)) {
                return p.getParticipantId();
            }
        }
        return null;
    }
}
