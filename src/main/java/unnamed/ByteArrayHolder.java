/*
 * Holds either text or a non-null byte array. The byte-array constructor sets flags to 1 and text
 * to null; the text constructors leave bytes null.
 */
package unnamed;

import java.util.Objects;

public final class ByteArrayHolder {
    public final int flags;
    public final String text;
    public final byte[] bytes;
    public ByteArrayHolder(String text) {
    	super();
    	this.text = text;
    	this.flags = 0;
    	this.bytes = null;
    }
    
    public ByteArrayHolder(byte[] bytes) {
    	super();
    	Objects.requireNonNull(bytes);
    	this.text = null;
    	this.flags = 1;
    	this.bytes = bytes;
    }
    
    public ByteArrayHolder(int flags, String text) {
    	super();
    	this.flags = flags;
    	this.text = text;
    	this.bytes = null;
    }
}
