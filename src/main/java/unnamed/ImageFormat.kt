package unnamed

/** The output formats; the format radios and panels are chosen by ordinal. */
enum class ImageFormat(@JvmField val extension: String) {
    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png"),
    WEBP("webp"),
    GIF("gif"),
    PDF("pdf"),
    BMP("bmp"),
}
