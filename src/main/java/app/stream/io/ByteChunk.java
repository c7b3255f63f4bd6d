/*
 * Abstract readable chunk with public offset, length and tag fields; subclasses implement read and
 * reset.
 */
package app.stream.io;

import java.io.IOException;

public abstract class ByteChunk {
    public int offset;
    public int length;
    public String tag;

    public abstract int read() throws IOException;

    public abstract void reset();
}
