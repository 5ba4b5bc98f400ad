package net.minecraft;

/** Stand-in for Minecraft's Formatting. */
public enum class_124 { field_1056, field_1061, field_1062, field_1063, field_1064, field_1065, field_1067, field_1073, field_1075, field_1078, field_1080 }
