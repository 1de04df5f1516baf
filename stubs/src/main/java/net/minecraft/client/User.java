// Stand-in of Minecraft's User for the console host.
package net.minecraft.client;

public class User {
    private final String name;

    public User(String name) { this.name = name; }

    /** getName */
    public String m_92546_() { return name; }
}
