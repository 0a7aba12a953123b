// Stand-in for the Play Games service's player.
package unnamed;

public final class PlayerProfile {

    private final String playerId;
    private final String displayName;

    public PlayerProfile(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
