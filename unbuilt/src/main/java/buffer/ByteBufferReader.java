package buffer;

import java.nio.ByteBuffer;

import caches.ByteOrderCache;

public abstract class ByteBufferReader {
    public ByteBuffer buffer;
    public int index;
    public int length;
    public int offset;

    /**
     * Creates the shared cache the first time any reader is built.
     */
    public ByteBufferReader() {
        if (ByteOrderCache.instance == null) {
            ByteOrderCache.instance = new ByteOrderCache();
        }
    }

    // reads a short relative to offset, or 0 when i is outside the known length
    public final int getShortAt(int i) {
        // With offset 8 and length 4, getShortAt(2) reads absolute bytes 10-11.
        return i < this.length ? this.buffer.getShort(this.offset + i) : 0;
    }
}
