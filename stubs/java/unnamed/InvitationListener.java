// Stand-in for the Play Games service's listener of incoming invitations.
package unnamed;

public interface InvitationListener {
    void onInvitationReceived(MatchInvitation invitation);
}
