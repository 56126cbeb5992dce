// Part of the stand-in host (stubs/, no part of the mods): a java agent that applies the mods' mixins with the real Mixin, as Fabric Loader does.
package stubs;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
	public static void premain(String args, Instrumentation instrumentation) {
		MixinBootstrap.init();
		for (JsonObject mod : Loader.mods()) {
			if (mod.has("mixins")) {
				for (JsonElement config : mod.getAsJsonArray("mixins")) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
		}
		// Configs are applied only from the DEFAULT phase on.
		StubMixinService service = (StubMixinService) MixinService.getService();
		service.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = service.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null) {
					return null;
				}
				try {
					String className = name.replace('/', '.');
					return transformer.transformClassBytes(className, className, bytes);
				} catch (Throwable e) {
					// The JVM drops what a transformer throws, so it is shown here.
					e.printStackTrace();
					return null;
				}
			}
		});
	}
}
