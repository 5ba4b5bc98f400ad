/*
 * Client-only entry point; its initializer is empty, so there is no client-specific setup.
 */
package com.tordator.sortilege_archon_bridge;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Sortilege_archon_bridgeClient implements ClientModInitializer {
  @Override
  public void onInitializeClient() {
  }
}
