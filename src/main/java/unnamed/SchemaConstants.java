/*
 * Holds one shared type pair, STRING then INT64, built once at class load.
 */
package unnamed;

public abstract class SchemaConstants {

  public static final KeyValueTypes columnTypes =
      new KeyValueTypes(ValueKind.STRING, ValueKind.INT64);
}
