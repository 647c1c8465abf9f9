package unnamed;

/** Takes the compress seek bars of the default configuration (SeekBarListener2 kinds 0 and 1). */
public interface ImageSettingsHolder {
    /** Compress by percentage: the quality level. */
    void setLevel(int level);

    /** Compress to a file size, in KB. */
    void setSize(int size);
}
