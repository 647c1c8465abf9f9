/*
 * Reads parcel-encoded records into SizeParcel, OptionParcel, StatusParcel, EventParcel,
 * CodeParcel or VersionParcel, the type fixed by the variant given at construction. Each branch of
 * createFromParcel gets an end position from ParcelReader.validateHeader, then reads headers while
 * dataPosition is below it, taking the field id from the header's low 16 bits and giving the full
 * header to the matching ParcelReader method. Unknown ids go to skipField, so fields may come in
 * any order and extra ones are passed over. newArray maps each variant to the same type as
 * createFromParcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads one of several parcel types; {@code variant} selects which one.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * 0 to 4 select the first five types; any other value, negative included, selects
     * VersionParcel in both methods.
     */
    public final int variant;

    public ParcelableCreator(int i) {
        this.variant = i;
    }

    /**
     * Every branch runs validateHeader, the field loop and ensureAtEnd with the same end value
     * before building its object, so the record's fields are all read before construction.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.variant) {
            case 0:
                // end marks where this record's data stops; the loop compares dataPosition against
                // it instead of reading a fixed number of fields.
                int end = ParcelReader.validateHeader(parcel);
                // Fields absent from the parcel keep these defaults, null, 0 or false, in the
                // built object.
                String name = null;
                SizeParcel[] children = null;
                int value3 = 0;
                int value4 = 0;
                boolean flag5 = false;
                int value6 = 0;
                int value7 = 0;
                boolean flag9 = false;
                boolean flag10 = false;
                boolean flag11 = false;
                boolean flag12 = false;
                boolean flag13 = false;
                boolean flag14 = false;
                boolean flag15 = false;
                boolean flag16 = false;
                boolean flag17 = false;
                // A field id that appears twice is read twice and the later value wins, since each
                // case just overwrites its variable.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the low 16 bits identify the field: a header of 0x00080003 selects case
                    // 3. The whole header, high bits included, is still passed to the reader.
                    switch (65535 & header) {
                        case 2:
                            name = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            value3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            value4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            flag5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            value6 = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            value7 = ParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            // Field 8 is an array of SizeParcel read through SizeParcel.CREATOR,
                            // so the type nests inside itself; children stays null when field 8 is
                            // absent.
                            children = (SizeParcel[]) ParcelReader.readTypedArray(parcel, header, SizeParcel.CREATOR);
                            break;
                        case 9:
                            flag9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flag10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            flag11 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            flag12 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            flag13 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            flag14 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            flag15 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            flag16 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 17:
                            flag17 = ParcelReader.readBoolean(parcel, header);
                            break;
                        // There is no case 1 here, so an id of 1 is skipped like any other unknown
                        // id.
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments do not follow field numbering: children, read from field 8, is passed
                // after value7 and before flag9.
                return new SizeParcel(name, value3, value4, flag5, value6, value7, children, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
            case 1:
                int optionEnd = ParcelReader.validateHeader(parcel);
                // Unlike the other defaults, value5 starts at -1, so an OptionParcel read without
                // field 5 carries -1 there rather than 0.
                long value5 = -1;
                boolean flag1 = false;
                int optionValue3 = 0;
                int optionValue4 = 0;
                String text2 = null;
                while (parcel.dataPosition() < optionEnd) {
                    int header = parcel.readInt();
                    switch (65535 & header) {
                        case 1:
                            flag1 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            text2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            optionValue3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            optionValue4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            value5 = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, optionEnd);
                return new OptionParcel(flag1, text2, optionValue3, optionValue4, value5);
            case 2:
                int statusEnd = ParcelReader.validateHeader(parcel);
                String text3 = null;
                long longValue4 = 0;
                int value2 = 0;
                int value1 = 0;
                while (parcel.dataPosition() < statusEnd) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        value1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        value2 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        text3 = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        longValue4 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, statusEnd);
                // Arguments go value1, value2, longValue4, text3, which is not field order.
                return new StatusParcel(value1, value2, longValue4, text3);
            case 3:
                int eventEnd = ParcelReader.validateHeader(parcel);
                String text1 = null;
                long longValue2 = 0;
                EventDetailParcel detail3 = null;
                Bundle bundle = null;
                String text5 = null;
                String text6 = null;
                String text7 = null;
                String text8 = null;
                while (parcel.dataPosition() < eventEnd) {
                    int header = parcel.readInt();
                    switch (65535 & header) {
                        case 1:
                            text1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            longValue2 = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            // Field 3 is a nested EventDetailParcel built through its CREATOR, and
                            // field 4 below is a Bundle; both stay null when absent.
                            detail3 = (EventDetailParcel) ParcelReader.readParcelable(parcel, header, EventDetailParcel.CREATOR);
                            break;
                        case 4:
                            bundle = ParcelReader.readBundle(parcel, header);
                            break;
                        case 5:
                            text5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            text6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            text7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            text8 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, eventEnd);
                return new EventParcel(text1, longValue2, detail3, bundle, text5, text6, text7, text8);
            case 4:
                int codeEnd = ParcelReader.validateHeader(parcel);
                int codeValue2 = 0;
                while (parcel.dataPosition() < codeEnd) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    // Only field 2 is read; every other id is skipped, so a CodeParcel read
                    // without field 2 holds 0.
                    if (fieldId != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        codeValue2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, codeEnd);
                return new CodeParcel(codeValue2);
            default:
                // Reached for every variant other than 0 to 4.
                int versionEnd = ParcelReader.validateHeader(parcel);
                String versionText2 = null;
                int versionValue3 = 0;
                int versionValue4 = 0;
                boolean versionFlag5 = false;
                boolean versionFlag6 = false;
                while (parcel.dataPosition() < versionEnd) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        versionText2 = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 3) {
                        versionValue3 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 4) {
                        versionValue4 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 5) {
                        versionFlag5 = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 6) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        versionFlag6 = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, versionEnd);
                return new VersionParcel(versionText2, versionValue3, versionValue4, versionFlag5, versionFlag6);
        }
    }

    /**
     * The array type must match the type createFromParcel builds for the same variant; storing one
     * variant's objects in another variant's array would throw ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.variant) {
            case 0:
                return new SizeParcel[i];
            case 1:
                return new OptionParcel[i];
            case 2:
                return new StatusParcel[i];
            case 3:
                return new EventParcel[i];
            case 4:
                return new CodeParcel[i];
            default:
                return new VersionParcel[i];
        }
    }
}
