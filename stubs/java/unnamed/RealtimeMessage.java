// Stand-in for the Play Games service's real-time message, sent by another device.
package unnamed;

public final class RealtimeMessage {

    private final byte[] messageData;
    private final String senderId;

    public RealtimeMessage(byte[] messageData, String senderId) {
        this.messageData = messageData;
        this.senderId = senderId;
    }

    public byte[] getMessageData() {
        return messageData;
    }

    public String getSenderId() {
        return senderId;
    }
}
