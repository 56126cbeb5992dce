package fenvilor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Loaded only on the client. It registers nothing, so the generators need no client-side setup.
 */
@Environment(EnvType.CLIENT)
public class WaterGeneratorClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // This entrypoint is suitable for setting up client-specific logic, such as rendering.
    }
}
