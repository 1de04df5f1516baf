// Stand-in of Forge's LogicalSide for the console host.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}
