package net.fabricmc.api;

/** Stand-in for Fabric's physical side. */
public enum EnvType { CLIENT, SERVER }
