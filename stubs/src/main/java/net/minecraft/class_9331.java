// Stand-in for the host: Minecraft's ComponentType.
package net.minecraft;

public class class_9331<T> {}
