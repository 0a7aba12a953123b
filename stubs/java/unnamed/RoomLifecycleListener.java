// Stand-in for the Play Games service's listener of a room's creation, join, connection and leave.
package unnamed;

public interface RoomLifecycleListener {
    void onRoomCreated(int statusCode, GameRoom room);

    void onJoinedRoom(int statusCode, GameRoom room);

    void onRoomConnected(int statusCode, GameRoom room);

    void onLeftRoom(int statusCode, String roomId);
}
