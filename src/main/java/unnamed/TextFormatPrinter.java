/*
 * Renders message objects as indented text. printMessage reflects over a message class's declared
 * methods to choose which fields to print, then passes each field to printField. printField
 * recurses into lists, maps, map entries and nested messages, adding two spaces of indent per
 * level. It converts names to snake_case and quotes strings and bytes with escapes. All members
 * are static, and the SPACES buffer, filled once when the class loads, is shared by every
 * appendIndent call.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextFormatPrinter {

    /**
     * Indents wider than these 80 spaces are written in chunks by appendIndent.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Lists and maps print one line per element under the same name and indent, so a three-element
     * list gives three lines and an empty list or map prints nothing.
     */
    public static void printField(StringBuilder buffer, int indent, String name, Object field) {
        if (field instanceof List<?>) {
            for (Object obj : (List<?>) field) {
                printField(buffer, indent, name, obj);
            }
            return;
        }
        if (field instanceof Map<?, ?>) {
            for (Object entry : ((Map) field).entrySet()) {
                printField(buffer, indent, name, entry);
            }
            return;
        }
        buffer.append('\n');
        appendIndent(buffer, indent);
        // camelCase field names are printed as snake_case
        if (!name.isEmpty()) {
            // Example: "fooBarBaz" becomes "foo_bar_baz". A leading capital is only lowercased, so
            // "Name" becomes "name", and numeric names from unknown fields pass through unchanged.
            StringBuilder sb = new StringBuilder();
            sb.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); ++i) {
                char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    sb.append("_");
                }
                sb.append(Character.toLowerCase(c));
            }
            name = sb.toString();
        }
        buffer.append(name);
        if (field instanceof String) {
            buffer.append(": \"");
            // The flags let each replace run only when its character occurs, and they are ignored
            // once byte escaping has replaced the whole string.
            boolean sq = false;
            boolean dq = false;
            boolean bs = false;
            boolean escaped = false;
            String str = (String) field;
            for (int i = 0; i < str.length(); ++i) {
                char c = str.charAt(i);
                // non-printable text is written as escaped UTF-8 bytes instead
                if (c < 0x20 || c > 0x7e) {
                    str = BytesEscaper.escape(str.getBytes(StandardCharsets.UTF_8));
                    escaped = true;
                    break;
                }
                if (c == '"') {
                    dq = true;
                } else if (c == '\'') {
                    sq = true;
                } else if (c == '\\') {
                    bs = true;
                }
            }
            if (!escaped) {
                // Backslashes are doubled first. Doing it later would also double the backslashes
                // inserted before quotes, so It's must become It\'s and not It\\'s.
                if (bs) {
                    str = str.replace("\\", "\\\\");
                }
                if (sq) {
                    str = str.replace("'", "\\'");
                }
                if (dq) {
                    str = str.replace("\"", "\\\"");
                }
            }
            buffer.append(str);
            buffer.append('"');
        } else if (field instanceof ByteString) {
            buffer.append(": \"");
            ByteString str = (ByteString) field;
            int size = str.size();
            byte[] byteArray;
            // An empty byte string reuses the shared empty array instead of allocating one.
            if (size == 0) {
                byteArray = ByteUtil.EMPTY_BYTES;
            } else {
                byteArray = new byte[size];
                str.copyTo(size, byteArray);
            }
            String s = BytesEscaper.escape(byteArray);
            buffer.append(s);
            buffer.append('"');
        } else if (field instanceof ProtoMessage3) {
            // The nested fields print at indent + 2, and the closing brace returns to the caller's
            // indent.
            buffer.append(" {");
            printMessage((ProtoMessage3) field, buffer, indent + 2);
            buffer.append("\n");
            appendIndent(buffer, indent);
            buffer.append("}");
        } else if (field instanceof Map.Entry) {
            buffer.append(" {");
            Map.Entry<?, ?> msg = (Map.Entry<?, ?>) field;
            printField(buffer, indent + 2, "key", msg.getKey());
            printField(buffer, indent + 2, "value", msg.getValue());
            buffer.append("\n");
            appendIndent(buffer, indent);
            buffer.append("}");
        } else {
            // Other values, such as numbers, booleans and enums, print through append(Object), so
            // a null prints as null.
            buffer.append(": ");
            buffer.append(field);
        }
    }

    /**
     * Example: an indent of 170 appends 80, 80, then 10 spaces. Zero or a negative indent appends
     * nothing.
     */
    public static void appendIndent(StringBuilder buffer, int indent) {
        while (indent > 0) {
            int l = SPACES.length;
            int n = l > indent ? indent : l;
            buffer.append(SPACES, 0, n);
            indent -= n;
        }
    }

    // Prints a message's fields by reflecting over its public getters, has-methods and setters.
    @SuppressWarnings({"unchecked", "JavaReflectionInvocation"})
    public static void printMessage(ProtoMessage3 message, StringBuilder buffer, int indent) {
        // Because getters is a TreeMap, fields print in alphabetical order of getter name. Setters
        // are recorded at any visibility and parameter count, but has and get methods must be
        // public and take no parameters.
        HashMap<String, Method> hasn = new HashMap<>();
        TreeMap<String, Method> getters = new TreeMap<>();
        HashSet<String> setters = new HashSet<>();
        Method[] declaredMethods = message.getClass().getDeclaredMethods();
        for (Method declaredMethod : declaredMethods) {
            if ((declaredMethod.getModifiers() & Modifier.STATIC) != 0) {
                continue;
            }
            String methodName = declaredMethod.getName();
            if (methodName.length() < 3) {
                continue;
            }
            if (methodName.startsWith("set")) {
                setters.add(methodName);
            } else if ((declaredMethod.getModifiers() & Modifier.PUBLIC) != 0) {
                if (declaredMethod.getParameterTypes().length != 0) {
                    continue;
                }
                if (methodName.startsWith("has")) {
                    hasn.put(methodName, declaredMethod);
                } else if (methodName.startsWith("get")) {
                    getters.put(methodName, declaredMethod);
                }
            }
        }
        for (Map.Entry<String, Method> getter : getters.entrySet()) {
            // Example: getTagsList returning List prints under "Tags", which printField turns into
            // "tags". A List-named getter with another return type falls through to the checks
            // below.
            String fieldName = getter.getKey().substring(3);
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList")
                    && !fieldName.equals("List")) {
                Method getList = getter.getValue();
                if (getList != null && getList.getReturnType().equals(List.class)) {
                    printField(
                            buffer, indent,
                            fieldName.substring(0, fieldName.length() - 4),
                            ProtoMessage3.invokeGetter(getList, message));
                    continue;
                }
            }
            // Example: a public, non-deprecated getLabelsMap returning Map prints its entries
            // under "labels".
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                Method m = getter.getValue();
                if (m != null && m.getReturnType().equals(Map.class) &&
                        !m.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(m.getModifiers())) {
                    printField(
                            buffer, indent, fieldName.substring(0, fieldName.length() - 3),
                            ProtoMessage3.invokeGetter(m, message));
                    continue;
                }
            }
            // A getter prints only when a same-named setter exists, so getName needs setName.
            if (!setters.contains("set" + fieldName)) {
                continue;
            }
            // Example: getNameBytes is skipped when getName also exists, so the field does not
            // print twice.
            if (fieldName.endsWith("Bytes") && getters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5))) {
                continue;
            }
            Method get = getter.getValue();
            Method has = hasn.get("has" + fieldName);
            if (get != null) {
                boolean ouput;
                Object value = ProtoMessage3.invokeGetter(get, message);
                if (has == null) {
                    // without a has-method, only non-default values are printed
                    if (value instanceof Boolean) {
                        ouput = (Boolean) value ? true : false;
                    } else if (value instanceof Integer) {
                        ouput = (Integer) value != 0 ? true : false;
                    } else if (value instanceof Float) {
                        // Raw bits are compared, so -0.0f has non-zero bits and prints, while 0.0f
                        // does not. The Double branch below works the same way.
                        ouput = Float.floatToRawIntBits((Float) value) != 0 ? true : false;
                    } else if (value instanceof Double) {
                        ouput = Double.doubleToRawLongBits((Double) value) != 0 ? true : false;
                    } else if (value instanceof String) {
                        ouput = !value.equals("") ? true : false;
                    } else if (value instanceof ByteString) {
                        ouput = !value.equals(ByteString.EMPTY) ? true : false;
                    } else if (value instanceof ProtoBuilder) {
                        ProtoBuilder lite = (ProtoBuilder) value;
                        // The value is compared by reference with the object that its own
                        // dynamicMethod(6) returns, not with equals.
                        ouput = value != (ProtoMessage3) ((ProtoMessage3) lite).dynamicMethod(6) ? true : false;
                    } else if (value instanceof Enum) {
                        ouput = ((Enum<?>) value).ordinal() != 0 ? true : false;
                    } else {
                        // Types without a branch here, Long among them, always print, even when
                        // zero.
                        ouput = true;
                    }
                } else {
                    // With a has-method, its result alone decides, so a field that is set but
                    // holds a default value still prints.
                    ouput = (Boolean) ProtoMessage3.invokeGetter(has, message);
                }
                if (ouput) {
                    printField(buffer, indent, fieldName, value);
                }
            }
        }
        UnknownFieldSet unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; ++i) {
                // The low three bits of a tag hold the wire type, so tag 26 gives field number 3,
                // which then prints as the field's name.
                int fieldNumber = unknownFields.tags[i] >>> 3;
                printField(buffer, indent, String.valueOf(fieldNumber), unknownFields.values[i]);
            }
        }
    }
}
