// Stand-in of Minecraft's StringTag for the console host.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record StringTag(String value) implements Tag {
    /** valueOf */
    public static StringTag m_129297_(String value) { return new StringTag(value); }

    public byte getId() { return 8; }

    /** copy */
    public Tag m_6426_() { return this; }

    public void write(DataOutput output) throws IOException { output.writeUTF(value); }

    public String toString() { return '"' + value + '"'; }
}
