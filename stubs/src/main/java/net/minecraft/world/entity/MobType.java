// Stand-in of Minecraft's MobType for the console host: the kinds of mobs by name.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class MobType {
    public static final Map<String, MobType> BY_NAME = new LinkedHashMap<>();
    public static final MobType UNDEFINED = new MobType("undefined");
    /** undead */
    public static final MobType f_21641_ = new MobType("undead");
    public static final MobType ARTHROPOD = new MobType("arthropod");
    public static final MobType ILLAGER = new MobType("illager");
    public static final MobType WATER = new MobType("water");
    private final String name;

    private MobType(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    @Override
    public String toString() { return name; }
}
