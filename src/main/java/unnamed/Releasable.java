package unnamed;

/**
 * Interface for classes that can release their resources.
 */
public interface Releasable {
  void release();
}
