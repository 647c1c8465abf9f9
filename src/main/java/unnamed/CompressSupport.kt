package unnamed

/** Thrown when an encoded output is not a readable image. */
class FileCompressException(message: String) : Exception(message)

fun String.isImageFile(): Boolean = FileUtils.isImageFile(this)

fun Exception.sendError() = FileUtils2.reportError(this)
