// Stand-in of Minecraft's RandomSource for the console host.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    /** nextFloat */
    public float m_188501_() { return random.nextFloat(); }

    public int nextInt(int bound) { return random.nextInt(bound); }
}
