// Stand-in for Minecraft's packet buffer: big-endian ints over a growable byte array.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Only ints can be written and read here, unlike Minecraft's full buffer.
 */
public class class_2540 {
    private byte[] bytes = new byte[16];
    private int writerIndex;
    private int readerIndex;

    public class_2540 method_53002(int value) {
        if (writerIndex + 4 > bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        ByteBuffer.wrap(bytes).putInt(writerIndex, value);
        writerIndex += 4;
        return this;
    }

    public int readInt() {
        if (readerIndex + 4 > writerIndex) throw new IndexOutOfBoundsException("no int left to read at " + readerIndex);
        int value = ByteBuffer.wrap(bytes).getInt(readerIndex);
        readerIndex += 4;
        return value;
    }
}
