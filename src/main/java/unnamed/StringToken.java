/*
 * Leaf token holding a type code and a mutable copy of its text in a StringBuffer.
 */
package unnamed;

import java.util.ArrayList;

public final class StringToken implements Token {
    public final int tokenType;
    public final StringBuffer buffer;

    public StringToken(int tokenType, String content) {
        this.tokenType = tokenType;
        buffer = new StringBuffer(content);
    }

    @Override
    public final boolean accept(TokenVisitor visitor) {
        try {
            // A VisitException from the visitor is reported as false, the same result as a visit
            // that rejects the token.
            return visitor.visit(this);
        } catch (VisitException e) {
            return false;
        }
    }

    @Override
    public final int type() {
        return tokenType;
    }

    @Override
    public final boolean isComposite() {
        return false;
    }

    @Override
    public final ArrayList children() {
        // Returns a fresh empty list on every call, so changes a caller makes to it never reach
        // the token.
        return new ArrayList();
    }
}
