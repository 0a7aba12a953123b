// Stand-in for the Play Games service's room participant. Status 1 is invited, 2 joined.
package unnamed;

public final class RoomParticipant {

    public static final int STATUS_INVITED = 1;
    public static final int STATUS_JOINED = 2;

    private final String participantId;
    private final String playerId;
    private final int status;

    public RoomParticipant(String participantId, String playerId, int status) {
        this.participantId = participantId;
        this.playerId = playerId;
        this.status = status;
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getStatus() {
        return status;
    }
}
