// Stand-in for the host: Minecraft's DamageSource.
package net.minecraft;

public class class_1282 {}
