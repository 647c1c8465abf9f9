package unnamed;

import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.Settings;

public abstract class DefaultSettingsHolder {
    public static final Settings DEFAULT_SETTINGS = new Settings(
            new ns(qs.g),
            50,
            500,
            50,
            nu1.a,
            i00.a,
            FileUtils2.RESOLUTION_1024,
            ImageFormat.JPG,
            false,
            mk1.a,
            "",
            yf0.a,
            "",
            false,
            true
    );
}
