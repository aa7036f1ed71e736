// Stand-in for the host: Minecraft's ItemGroup.
package net.minecraft;

public class class_1761 {}
