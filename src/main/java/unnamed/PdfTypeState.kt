package unnamed

/** A batch converted to PDF gives one PDF of all its images, or one PDF each. */
sealed class PdfTypeState

data object SinglePdfType : PdfTypeState()

data object MultiplePdfType : PdfTypeState()
