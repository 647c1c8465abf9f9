package unnamed;

/**
 * The injector of BatchEditFragment: the fragment component implements it, and the fragment
 * reaches its component through it.
 */
public interface BatchEditFragment_GeneratedInjector {
}
