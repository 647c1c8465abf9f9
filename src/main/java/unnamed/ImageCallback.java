package unnamed;

import android.graphics.ImageDecoder;
import android.util.Size;

import com.dravodex.imgconverter.helper.model.Resolution;

import kotlin.jvm.internal.Ref;

/**
 * Stores the size of a decoded image's header in resultRef, as the Resolution that
 * FileUtils.getImageResolution returns.
 */
public final class ImageCallback implements ImageDecoder.OnHeaderDecodedListener {
    public final Ref.ObjectRef resultRef;

    public ImageCallback(Ref.ObjectRef resultRef) {
        this.resultRef = resultRef;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        resultRef.element = new Resolution(size.getWidth(), size.getHeight());
    }
}
