// Stand-in for the host: Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
    field_1064, field_1060, field_1079, field_1063, field_1051, field_1080, field_1056, field_1061, field_1070, field_1065, field_1075
}
