// Stand-in for the Play Games service's invitation to a room, sent by another device. The
// invitation inbox hands it back as the Parcelable extra "invitation".
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MatchInvitation implements Parcelable {

    private final String invitationId;
    private final int variant;

    public MatchInvitation(String invitationId, int variant) {
        this.invitationId = invitationId;
        this.variant = variant;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public int getVariant() {
        return variant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(invitationId);
        out.writeInt(variant);
    }

    public static final Creator<MatchInvitation> CREATOR = new Creator<MatchInvitation>() {
        @Override
        public MatchInvitation createFromParcel(Parcel in) {
            return new MatchInvitation(in.readString(), in.readInt());
        }

        @Override
        public MatchInvitation[] newArray(int size) {
            return new MatchInvitation[size];
        }
    };
}
