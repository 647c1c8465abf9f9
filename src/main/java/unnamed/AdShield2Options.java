/*
 * Immutable value holding a client version, two flags and two signal-timing numbers, with
 * value-based equals, hashCode and toString. Every field that equals compares also feeds hashCode,
 * so equal options hash alike. Both methods dereference clientVersion, so it must be non-null.
 */
package unnamed;

public final class AdShield2Options {
  public final String clientVersion;
  public final boolean shouldGetAdvertisingId;
  public final boolean isGooglePlayServicesAvailable;
  public final long querySignalsTimeoutMs;
  public final long querySignalsCacheTtlSeconds;

  public AdShield2Options(String clientVersion, boolean shouldGetAdvertisingId, boolean isGooglePlayServicesAvailable,
      long querySignalsTimeoutMs, long querySignalsCacheTtlSeconds) {
    this.clientVersion = clientVersion;
    this.shouldGetAdvertisingId = shouldGetAdvertisingId;
    this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
    this.querySignalsTimeoutMs = querySignalsTimeoutMs;
    this.querySignalsCacheTtlSeconds = querySignalsCacheTtlSeconds;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof AdShield2Options) {
        AdShield2Options other = (AdShield2Options) o;
        // Field order here has no effect on the result: all five must match, and a different type
        // or null falls through to false.
        if (clientVersion.equals(other.clientVersion)
            && shouldGetAdvertisingId == other.shouldGetAdvertisingId
            && isGooglePlayServicesAvailable == other.isGooglePlayServicesAvailable
            && querySignalsTimeoutMs == other.querySignalsTimeoutMs
            && querySignalsCacheTtlSeconds == other.querySignalsCacheTtlSeconds) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are Boolean.hashCode() of true and false; 0x4d5 hashes the fixed false flags
    int h = ((((((clientVersion.hashCode() ^ 0xf4243) * 1000003 ^ (true != shouldGetAdvertisingId ? 1237 : 1231)) * 1000003
        ^ (true != isGooglePlayServicesAvailable ? 1237 : 1231)) * 1000003 ^ 0x4d5) * 1000003
        ^ (int) querySignalsTimeoutMs) * 1000003 ^ 0x4d5) * 1000003;
    // 0xf4243 is 1000003, the same multiplier used down the chain. Each long is cast to int, so
    // only its low 32 bits count: a timeout of 4294967296 ms hashes the same as 0.
    return (int) querySignalsCacheTtlSeconds ^ h;
  }

  @Override
  public final String toString() {
    boolean shouldGetAdvertisingId = this.shouldGetAdvertisingId;
    int length = String.valueOf(shouldGetAdvertisingId).length();
    boolean isGooglePlayServicesAvailable = this.isGooglePlayServicesAvailable;
    int length1 = String.valueOf(isGooglePlayServicesAvailable).length();
    long querySignalsTimeoutMs = this.querySignalsTimeoutMs;
    int length2 = String.valueOf(querySignalsTimeoutMs).length();
    long querySignalsCacheTtlSeconds = this.querySignalsCacheTtlSeconds;
    int length3 = String.valueOf(querySignalsCacheTtlSeconds).length();
    String clientVersion = this.clientVersion;
    // The capacity is exact, since the literal parts total 56+32+57+61+1 characters plus the field
    // texts. With clientVersion "1.0", true, false, 500 and 60 that gives 3+56+4+32+5+57+3+61+2+1
    // = 224. Both enable flags are printed as the literal false and are not fields.
    return new StringBuilder(clientVersion.length() + 56 + length + 32 + length1 + 57 + length2 + 61 + length3 + 1)
        .append("AdShield2Options{clientVersion=").append(clientVersion)
        .append(", shouldGetAdvertisingId=").append(shouldGetAdvertisingId)
        .append(", isGooglePlayServicesAvailable=").append(isGooglePlayServicesAvailable)
        .append(", enableQuerySignalsTimeout=false, querySignalsTimeoutMs=").append(querySignalsTimeoutMs)
        .append(", enableQuerySignalsCache=false, querySignalsCacheTtlSeconds=").append(querySignalsCacheTtlSeconds)
        .append("}")
        .toString();
  }
}
