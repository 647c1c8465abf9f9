/*
 * Immutable parcelable record of a key, two flags, a count and two optional int arrays.
 * writeToParcel writes them as numbered fields 1 to 6 inside one enclosing section. Reading back
 * from a Parcel goes through the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new IndexedCreator(16);
    public final int[] extraIndices;
    public final int count;
    public final boolean ready;
    public final boolean active;
    public final int[] indices;
    public final ParcelKey key;

    public ParcelableResult(ParcelKey parcelKey, boolean z, boolean z2, int[] iArr, int i, int[] iArr2) {
        this.key = parcelKey;
        this.ready = z;
        this.active = z2;
        this.indices = iArr;
        this.count = i;
        this.extraIndices = iArr2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written as numbered sections inside one enclosing header.
        int start = ParcelWriter.beginSection(parcel, 20293);
        // Field 1 nests the key and passes the write flags on.
        ParcelWriter.writeParcelableField(parcel, 1, this.key, i);
        // Each boolean goes out as a 4-byte int, 1 for true and 0 for false, after a header that
        // gives the field number and size 4.
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.ready ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.active ? 1 : 0);
        int[] iArr = this.indices;
        // A null array writes nothing, so field 4 is absent, while an empty array still gets its
        // own section.
        if (iArr != null) {
            int indicesStart = ParcelWriter.beginSection(parcel, 4);
            parcel.writeIntArray(iArr);
            ParcelWriter.endSection(parcel, indicesStart);
        }
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        int[] iArr2 = this.extraIndices;
        // Same rule as for indices: a null extraIndices leaves field 6 out.
        if (iArr2 != null) {
            int extraStart = ParcelWriter.beginSection(parcel, 6);
            parcel.writeIntArray(iArr2);
            ParcelWriter.endSection(parcel, extraStart);
        }
        // Closes the outer section; it must come after all fields so its size covers them.
        ParcelWriter.endSection(parcel, start);
    }
}
