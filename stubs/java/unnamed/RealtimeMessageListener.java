// Stand-in for the Play Games service's listener of real-time messages.
package unnamed;

public interface RealtimeMessageListener {
    void onRealtimeMessageReceived(RealtimeMessage message);
}
