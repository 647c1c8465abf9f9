/*
 * Parcelable record of a time span, an active flag, a Bundle and a tag, written field by field
 * through ParcelWriter.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfo extends ParcelableBase {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new ParcelCreator(28);
    public final long startTime;
    public final long endTime;
    public final boolean isActive;
    public final Bundle extras;
    public final String tag;

    public SessionInfo(long startTime, long endTime, boolean isActive, Bundle extras, String tag) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isActive = isActive;
        this.extras = extras;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObject returns a position that endObject needs in order to close the object. Each
        // field carries a numeric id, so a reader must use the same ids: 1 and 2 for the 8-byte
        // longs, 3 for the flag written as a 4-byte int, 7 for extras and 8 for tag.
        int t = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 8);
        dest.writeLong(this.startTime);
        ParcelWriter.writeHeader(dest, 2, 8);
        dest.writeLong(this.endTime);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.isActive ? 1 : 0);
        ParcelWriter.writeBundle(dest, 7, this.extras);
        ParcelWriter.writeString(dest, 8, this.tag);
        ParcelWriter.endObject(dest, t);
    }
}
