// Stand-in for the host: Minecraft's World.
package net.minecraft;

public class class_1937 {
    public final boolean field_9236;
    private final class_8109 damageSources = new class_8109();

    public class_1937(boolean isClient) { field_9236 = isClient; }

    public class_8109 method_48963() { return damageSources; }
}
