package unnamed;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBindings;

import com.dravodex.imgconverter.R;

/** The format part: one radio per ImageFormat, in the enum's order (JPG ... BMP). */
public final class ConvertFormatBinding {
    public final View root;
    public final Object firstOption;
    public final Object secondOption;
    public final Object thirdOption;
    public final Object fourthOption;
    public final Object fifthOption;
    public final Object sixthOption;
    public final Object seventhOption;

    public ConvertFormatBinding(View root, RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption, RadioButton fourthOption, RadioButton fifthOption, RadioButton sixthOption, RadioButton seventhOption) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.sixthOption = sixthOption;
        this.seventhOption = seventhOption;
    }

    /** The radio button of a format: the options follow ImageFormat's order. */
    public final RadioButton optionFor(ImageFormat format) {
        Object[] options = {firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption, seventhOption};
        return (RadioButton) options[format.ordinal()];
    }

    public static ConvertFormatBinding bind(View view) {
        int[] ids = {R.id.radio_jpg, R.id.radio_jpeg, R.id.radio_png, R.id.radio_webp, R.id.radio_gif, R.id.radio_pdf, R.id.radio_bmp};
        RadioButton[] radios = new RadioButton[ids.length];
        for (int i = 0; i < ids.length; i++) {
            radios[i] = (RadioButton) ViewBindings.findChildViewById(view, ids[i]);
            if (radios[i] == null) {
                AppLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
                return null;
            }
        }
        return new ConvertFormatBinding(view, radios[0], radios[1], radios[2], radios[3], radios[4], radios[5], radios[6]);
    }
}
