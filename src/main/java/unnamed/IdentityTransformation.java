/*
 * A stateless singleton qd2 that feeds nothing into the MessageDigest and returns every resource
 * unchanged, whatever width and height are asked for.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements qd2 {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Writes no bytes to the digest.
     */
    @Override
    public final void b(MessageDigest messageDigest) {
    }

    // Returns the resource unchanged.
    @Override
    public final su1 a(Context context, su1 resource, int width, int height) {
        return resource;
    }
}
