/*
 * Plain holder of fragment_multiple's root and one binding per part: progress, the option tags,
 * the footer, the image holder and the toolbar. The constructor only stores the parts and does no
 * lookups, so whoever builds it must bind every part first.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of fragment_multiple: the root and the bindings of its parts. */
public final class MultipleBinding {
    public final ConstraintLayout root;
    public final DocumentFileWrapper progress;
    public final CompressTagBinding compress;
    public final ConvertFormatBinding convertFormat;
    /**
     * exif is held as a BindingGroup, while every other tag has its own binding type.
     */
    public final BindingGroup exif;
    public final FooterBinding footer;
    /**
     * This is the same MenuHolder type that binds the preview block, so its views are read the
     * same way on both screens.
     */
    public final MenuHolder holder;
    public final PdfPassBinding pdfPass;
    public final PdfTypeBinding pdfType;
    public final PngBinding png;
    public final ResizeBinding resize;
    public final BatchToolbarBinding toolbar;

    public MultipleBinding(ConstraintLayout root, DocumentFileWrapper progress, CompressTagBinding compress,
                           ConvertFormatBinding convertFormat, BindingGroup exif, FooterBinding footer, MenuHolder holder,
                           PdfPassBinding pdfPass, PdfTypeBinding pdfType, PngBinding png, ResizeBinding resize,
                           BatchToolbarBinding toolbar) {
        this.root = root;
        this.progress = progress;
        this.compress = compress;
        this.convertFormat = convertFormat;
        this.exif = exif;
        this.footer = footer;
        this.holder = holder;
        this.pdfPass = pdfPass;
        this.pdfType = pdfType;
        this.png = png;
        this.resize = resize;
        this.toolbar = toolbar;
    }
}
