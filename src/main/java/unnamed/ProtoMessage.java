/*
 * Message with two repeated int fields and two repeated object fields, each held as a list field
 * that is swapped for a shared EMPTY value on clear. Each addAll method copies its list to a new
 * one when the current list is not mutable, stores the copy back in the field, then appends
 * through MessageHelper. A single default instance, registered with LiteMessage at class load, is
 * the template for builders and for dynamicMethod's results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProtoMessage extends LiteMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private IntListField zzb = PackedIntList.EMPTY;
    private ListField zze = ObjectListField.EMPTY;
    private IntListField zzd = PackedIntList.EMPTY;
    private ListField zzf = ObjectListField.EMPTY;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void clearSecondValues() {
        // Reassigns the field instead of emptying the old list, so a list obtained earlier from
        // getSecondValuesList keeps its values.
        this.zzd = PackedIntList.EMPTY;
    }

    public final void addAllItems(ArrayList arrayList) {
        ListField items = this.zze;
        // A list not flagged mutable is not written to; it is replaced by a copy from
        // copyWithCapacity(size + size), so a list of 3 asks for 6.
        if (!((AbstractListField) items).mutable) {
            int size = items.size();
            items = items.copyWithCapacity(size + size);
            this.zze = items;
        }
        MessageHelper.addAll(arrayList, items);
    }

    public final void clearItems() {
        this.zze = ObjectListField.EMPTY;
    }

    public final void addAllEntries(Iterable iterable) {
        ListField entries = this.zzf;
        if (!((AbstractListField) entries).mutable) {
            int size = entries.size();
            entries = entries.copyWithCapacity(size + size);
            this.zzf = entries;
        }
        MessageHelper.addAll(iterable, entries);
    }

    public final void clearEntries() {
        this.zzf = ObjectListField.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Maps i to a method slot: 1 returns byte 1, 3 schema info, 4 a new empty message, 5 a
        // builder on the default instance, 6 the default instance; 2 and any other value end in
        // throw null.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            Object[] objArr = {"", "", "", RepeatedItem.class, "", RepeatedEntry.class};
            ProtoMessage protoMessage = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(protoMessage, "", objArr);
        }
        return (byte) 1;
    }

    public final List getFirstValuesList() {
        // Returns the field itself, so later addAll calls that do not need a copy show through it.
        return this.zzb;
    }

    public final int getFirstValuesCount() {
        return ((PackedIntList) this.zzb).size();
    }

    public final List getSecondValuesList() {
        return this.zzd;
    }

    public final int getSecondValuesCount() {
        return ((PackedIntList) this.zzd).size();
    }

    public final ListField getItemsList() {
        return this.zze;
    }

    public final int getItemsCount() {
        return this.zze.size();
    }

    public final List getEntriesList() {
        return this.zzf;
    }

    public final int getEntriesCount() {
        return this.zzf.size();
    }

    public final void addAllFirstValues(Iterable iterable) {
        IntListField values = this.zzb;
        if (!((AbstractListField) values).mutable) {
            PackedIntList packed = (PackedIntList) values;
            int count = packed.count;
            // Same copy-on-write step as for items, reading the size from PackedIntList.count.
            values = packed.copyWithCapacity(count + count);
            this.zzb = values;
        }
        MessageHelper.addAll(iterable, values);
    }

    public final void clearFirstValues() {
        this.zzb = PackedIntList.EMPTY;
    }

    public final void addAllSecondValues(List list) {
        IntListField values = this.zzd;
        if (!((AbstractListField) values).mutable) {
            PackedIntList packed = (PackedIntList) values;
            int count = packed.count;
            values = packed.copyWithCapacity(count + count);
            this.zzd = values;
        }
        MessageHelper.addAll(list, values);
    }
}
