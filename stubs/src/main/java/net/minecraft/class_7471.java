// Stand-in for the host: Minecraft's SignedMessage.
package net.minecraft;

public record class_7471(String method_44862) {
    public class_2561 method_46291() { return class_2561.method_43470(method_44862); }
}
