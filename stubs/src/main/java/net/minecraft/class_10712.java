// Stand-in for the host: Minecraft's TooltipDisplayComponent.
package net.minecraft;

public class class_10712 {}
