// Stand-in of Minecraft's ByteTag for the console host: a byte, as booleans are stored.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record ByteTag(byte value) implements Tag {
    public byte getId() { return 1; }

    /** copy */
    public Tag m_6426_() { return this; }

    public void write(DataOutput output) throws IOException { output.writeByte(value); }

    public String toString() { return value + "b"; }
}
