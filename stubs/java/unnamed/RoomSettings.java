// Stand-in for the Play Games service's room configuration and its builder.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class RoomSettings {

    public static final int ROOM_VARIANT_DEFAULT = -1;

    final RoomLifecycleListener lifecycleListener;
    RoomStatusListener statusListener;
    Bundle autoMatchCriteria;
    int variant = ROOM_VARIANT_DEFAULT;
    String invitationId;
    final ArrayList<String> invitees = new ArrayList<>();

    private RoomSettings(RoomLifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public static Builder builder(RoomLifecycleListener lifecycleListener) {
        return new Builder(new RoomSettings(lifecycleListener));
    }

    public static Bundle createAutoMatchCriteria(int minPlayers, int maxPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minPlayers);
        criteria.putInt("max_automatch_players", maxPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }

    public static final class Builder {

        private final RoomSettings settings;

        private Builder(RoomSettings settings) {
            this.settings = settings;
        }

        // Messages come only from other devices, so this stand-in never calls the listener.
        public Builder setMessageListener(RealtimeMessageListener listener) {
            return this;
        }

        public Builder setStatusListener(RoomStatusListener listener) {
            settings.statusListener = listener;
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle criteria) {
            settings.autoMatchCriteria = criteria;
            return this;
        }

        public Builder setVariant(int variant) {
            settings.variant = variant;
            return this;
        }

        public Builder setInvitationId(String invitationId) {
            settings.invitationId = invitationId;
            return this;
        }

        public Builder addInvitees(ArrayList<String> playerIds) {
            settings.invitees.addAll(playerIds);
            return this;
        }

        /**
         * The stub hands back the one object the builder fills, so later setter calls still change
         * it; the service's builder makes a new config on each build.
         */
        public RoomSettings build() {
            return settings;
        }
    }
}
