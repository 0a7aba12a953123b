// Stand-in for the Play Games service's listener of a room's participants and connection.
package unnamed;

import java.util.List;

public interface RoomStatusListener {
    void onConnectedToRoom(GameRoom room);

    void onDisconnectedFromRoom(GameRoom room);

    void onP2PConnected(String participantId);

    void onP2PDisconnected(String participantId);

    void onPeerDeclined(GameRoom room, List<String> participantIds);

    void onPeerInvitedToRoom(GameRoom room, List<String> participantIds);

    void onPeerJoined(GameRoom room, List<String> participantIds);

    void onPeerLeft(GameRoom room, List<String> participantIds);

    void onPeersConnected(GameRoom room, List<String> participantIds);

    void onPeersDisconnected(GameRoom room, List<String> participantIds);

    void onRoomAutoMatching(GameRoom room);

    void onRoomConnecting(GameRoom room);
}
