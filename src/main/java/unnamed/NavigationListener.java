package unnamed;

/** A screen whose list items open an image full screen by its path. */
public interface NavigationListener {
    void navigateTo(String path);
}
