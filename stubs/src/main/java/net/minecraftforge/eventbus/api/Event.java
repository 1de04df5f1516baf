// Stand-in of Forge's Event for the console host.
package net.minecraftforge.eventbus.api;

public class Event {
}
