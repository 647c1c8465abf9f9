/*
 * Immutable triple of work spec id, generation and system id, compared and hashed over all three
 * fields so equal triples match in hash-based collections.
 */
package unnamed;

/**
 * System id assigned to a generation of a work spec.
 */
public final class SystemIdInfo {
  public final String workSpecId;
  public final int generation;
  public final int systemId;

  public SystemIdInfo(
      String workSpecId,
      int generation,
      int systemId) {
    this.workSpecId = workSpecId;
    this.generation = generation;
    this.systemId = systemId;
  }

  @Override
  public final boolean equals(
      Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SystemIdInfo)) {
      return false;
    }
    SystemIdInfo that = (SystemIdInfo) o;
    // A null workSpecId makes this call, and hashCode, throw NullPointerException.
    if (!workSpecId.equals(that.workSpecId)) {
      return false;
    }
    if (generation != that.generation) {
      return false;
    }
    return systemId == that.systemId;
  }

  @Override
  public final int hashCode() {
    int result = workSpecId.hashCode();
    // Standard 31-multiplier mix: with an id hash of 1, generation 2 and system id 3, the result
    // is (1*31+2)*31+3 = 1026.
    result = 31 * result + generation;
    result = 31 * result + systemId;
    return result;
  }

  @Override
  public final String toString() {
    return "SystemIdInfo(workSpecId=" + workSpecId
        + ", generation=" + generation
        + ", systemId=" + systemId
        + ")";
  }
}
