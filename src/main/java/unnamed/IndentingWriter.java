/*
 * sh1 subclass carrying a buffer size, newline text and indent text. The no-arg constructor sets
 * the defaults 2048, "\n" and two spaces.
 */
package unnamed;

public final class IndentingWriter extends sh1
{
    public int bufferSize;
    public String newline;
    public String indent;

    public IndentingWriter()
    {
        bufferSize = 2048;
        newline = "\n";
        indent = "  ";
    }

    @Override
    public final Object clone()
    {
        try
        {
            // The copy is built from a, receives the defaults, then takes this instance's three
            // values. If construction throws ho2, clone returns null.
            IndentingWriter copy = new IndentingWriter(a);
            copy.bufferSize = 2048;
            copy.newline = "\n";
            copy.indent = "  ";
            copy.indent = indent;
            copy.newline = newline;
            copy.bufferSize = bufferSize;
            return copy;
        }
        catch (ho2 e)
        {
            return null;
        }
    }

    @Override
    public final int d()
    {
        return 13168;
    }

    /**
     * This constructor leaves the three fields at 0 and null until they are assigned.
     */
    public IndentingWriter(int options) throws ho2
    {
        super(options);
    }
}
