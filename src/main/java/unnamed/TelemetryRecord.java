/*
 * Message with four string and three long fields whose setters each mark a presence bit in
 * bitField0. handleMethod answers the base class by method ordinal with schema info, a new
 * instance, a builder, the shared default instance or a lazily built parser. The default instance
 * is created and registered with LiteMessage when the class is initialized.
 */
package unnamed;

public final class TelemetryRecord extends LiteMessage {
  public TelemetryRecord() {
    String str = "";
    name = str;
    version = str;
    model = str;
    region = str;
  }
  /**
   * One bit per field in declaration order, 0x01 for name through 0x40 for region; setting name
   * and size, for example, gives 0x11.
   */
  private int bitField0;
  private String name;
  public final void setName(String value) {
    bitField0 |= 0x00000001;
    name = value;
  }
  private String version;
  public final void setVersion(
      String value) {
    // Throws NullPointerException for a null value before the bit or the field changes.
    value.getClass();
    bitField0 |= 0x00000002;
    version = value;
  }

  private long timestamp;
  public final void setTimestamp(long value) {
    bitField0 |= 0x00000004;
    timestamp = value;
  }

  private String model;
  public final void setModel(
      String value) {
    value.getClass();
    bitField0 |= 0x00000008;
    model = value;
  }
  private long size;
  public final void setSize(long value) {
    bitField0 |= 0x00000010;
    size = value;
  }

  private long duration;
  public final void setDuration(long value) {
    bitField0 |= 0x00000020;
    duration = value;
  }
  private String region;
  public final void setRegion(
      String value) {
    value.getClass();
    bitField0 |= 0x00000040;
    region = value;
  }
  public static TelemetryRecordBuilder newBuilder() {
    return (TelemetryRecordBuilder) DEFAULT_INSTANCE.newBuilderInstance();
  }

  @Override
  public final Object handleMethod(
      int method, LiteMessage arg) {
    // Ordinal 1 and any other unlisted value fall through to throw null, which raises
    // NullPointerException.
    switch (MethodOrdinals.ordinalOf(method)) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
        };
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TelemetryRecord();
      case 4:
        return new TelemetryRecordBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          MessageParser PARSER = TelemetryRecord.PARSER;
          // Double-checked creation: the volatile PARSER field lets this unlocked read see a
          // parser published by another thread, and the second read inside the lock stops two
          // parsers from being built.
          if (PARSER == null) {
            synchronized (TelemetryRecord.class) {
              PARSER = TelemetryRecord.PARSER;
              if (PARSER == null) {
                PARSER =
                    new DefaultParser(DEFAULT_INSTANCE);
                TelemetryRecord.PARSER = PARSER;
              }
            }
          }
          return PARSER;
      }
    }
    throw null;
  }

  /**
   * Set in the static block at class initialization, so it exists before newBuilder or
   * handleMethod can use it.
   */
  private static final TelemetryRecord DEFAULT_INSTANCE;
  static {
    TelemetryRecord defaultInstance = new TelemetryRecord();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefault(
      TelemetryRecord.class, defaultInstance);
  }

  private static volatile MessageParser PARSER;
}
