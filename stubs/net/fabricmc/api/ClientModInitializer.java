package net.fabricmc.api;

/** Stand-in for Fabric's client entrypoint type. */
public interface ClientModInitializer {
  void onInitializeClient();
}
