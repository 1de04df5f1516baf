// Stand-in of Minecraft's IntTag for the console host.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record IntTag(int value) implements Tag {
    public byte getId() { return 3; }

    /** copy */
    public Tag m_6426_() { return this; }

    public void write(DataOutput output) throws IOException { output.writeInt(value); }

    public String toString() { return Integer.toString(value); }
}
