// Stand-in for the host class Event: something posted on an event bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
