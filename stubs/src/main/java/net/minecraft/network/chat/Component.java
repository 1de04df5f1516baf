// Stand-in of Minecraft's Component for the console host: a text with its formatting.
package net.minecraft.network.chat;

public interface Component {
    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    /** translatable: no language file here, so the key shows as it is */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }

    /** The plain text, siblings included. */
    String getString();
}
