/*
 * Reads custom attributes from one XML element into a typed AttributeValue record keyed by name.
 * parseAttributes walks the styled attributes of the parser's current element and collects a name,
 * a value and a type code. It stores one record into the caller's map only when both a name and a
 * value were found. setValue then routes the value into one of the typed fields according to
 * ProtoUtil.typeOf(valueType), so valueType must be set before setValue is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class AttributeValue {
    public int valueType;
    /**
     * True only when parseAttributes read the name from attribute index 10; both constructors
     * leave it false.
     */
    public boolean overridable;
    public int resourceId;
    public int intValue;
    public float floatValue;
    public boolean boolValue;
    public String stringValue;

    public AttributeValue() {
        overridable = false;
    }

    /**
     * Copies only the type code from source and then stores value through setValue, so value's
     * runtime class must match the field that this type code selects.
     */
    public AttributeValue(AttributeValue source, Object value) {
        // Throws NullPointerException when source is null, before any field is set.
        source.getClass();
        overridable = false;

        valueType = source.valueType;
        setValue(value);
    }

    public static void parseAttributes(Context ctx,
                                                     XmlResourceParser parser,
                                                     HashMap attrs) {
        // The indices returned by getIndex below are positions within Styleable.ATTRIBUTES, not
        // resource ids.
        TypedArray ta = ctx.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleable.ATTRIBUTES);
        int n = ta.getIndexCount();
        String name = null;
        int type = 0;
        Object value = null;
        boolean override = false;

        // Each matching index overwrites name or value, so when several value attributes appear
        // the last one read wins. At most one entry is stored per call.
        for(int i = 0; i < n; ++i) {
            int attr = ta.getIndex(i);
            if (attr == 0) {
                name = ta.getString(attr);
                // Only the first letter is upper-cased, e.g. "size" becomes "Size"; an empty name
                // stays empty but is still non-null.
                if (name != null && name.length() > 0) {
                    char c = name.charAt(0);
                    name = Character.toUpperCase(c) + name.substring(1);
                }
            } else if (attr == 10) {
                name = ta.getString(attr);
                override = true;
            } else if (attr == 1) {
                value = ta.getBoolean(attr, false);
                type = 6;
            } else if (attr == 3) {
                value = ta.getColor(attr, 0);
                type = 3;
            } else if (attr == 2) {
                value = ta.getColor(attr, 0);
                type = 4;
            } else {
                float floatValue;
                if (attr == 7) {
                    floatValue = ta.getDimension(attr, 0.0F);
                    DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is multiplied by display
                    // density, e.g. 10 at density 2.0 becomes 20.0. Index 4 below keeps the
                    // dimension unscaled under the same type 7.
                    value = TypedValue.applyDimension(1, floatValue, displayMetrics);
                    type = 7;
                } else if (attr == 4) {
                    value = ta.getDimension(attr, 0.0F);
                    type = 7;
                } else if (attr == 5) {
                    value = ta.getFloat(attr, Float.NaN);
                    type = 2;
                } else if (attr == 6) {
                    value = ta.getInteger(attr, -1);
                    type = 1;
                } else if (attr != 9) {
                    if (attr == 8) {
                        int resId = ta.getResourceId(attr, -1);
                        // When no resource reference is present, the raw integer is used instead,
                        // so value may be an id or a plain int; -1 means neither was found.
                        if (resId == -1) resId = ta.getInt(attr, -1);
                        value = resId;
                        type = 8;
                    }
                } else {
                    value = ta.getString(attr);
                    type = 5;
                }
            }
        }

        // Nothing is stored without both a name and a value; an existing key in attrs is replaced
        // by the new record.
        if (name != null && value != null) {
            AttributeValue parsedValue = new AttributeValue();
            parsedValue.valueType = type;
            parsedValue.overridable = override;
            parsedValue.setValue(value);
            attrs.put(name, parsedValue);
        }

        ta.recycle();
    }

    /**
     * The cast must match the case chosen by ProtoUtil.typeOf. A value of another class throws
     * ClassCastException, and a null unboxed into a primitive field throws NullPointerException.
     */
    public final void setValue(Object value) {
        switch (ProtoUtil.typeOf(valueType)) {
            case 0:
            case 7:
                intValue = (Integer) value;
                break;
            case 1:
                floatValue = (Float) value;
                break;
            case 2:
            case 3:
                resourceId = (Integer) value;
                break;
            case 4:
                stringValue = (String) value;
                break;
            case 5:
                boolValue = (Boolean) value;
                break;
            case 6:
                floatValue = (Float) value;
        }
    }
}
