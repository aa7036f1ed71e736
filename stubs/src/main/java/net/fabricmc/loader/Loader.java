// Stand-in for the host: Fabric Loader. A Java agent that weaves the mixin configs named in every
// fabric.mod.json on the classpath with the real Mixin library, and a start call for the entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Loader {
    private Loader() {}

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        System.setProperty("mixin.service", LoaderMixinService.class.getName());
        MixinBootstrap.init();
        for (Map<String, Object> mod : mods()) {
            // Each mixins entry is cast to a string here, whereas Fabric Loader also accepts
            // objects that name a config and an environment.
            for (Object config : (List<?>) mod.getOrDefault("mixins", List.of())) Mixins.addConfiguration((String) config);
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        LoaderMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((LoaderMixinService) MixinService.getService()).createTransformer();
        // Mixins are woven from a Java agent here, unlike Fabric Loader, which applies them in its
        // own Knot class loader.
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                try {
                    return loader == null ? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    /** What the loader does at game start: every mod's main entrypoints, then on a client its client ones. */
    @SuppressWarnings("unchecked")
    public static void start(EnvType env) throws ReflectiveOperationException, IOException {
        // Each mod's main and client entrypoints run before the next mod's, whereas Fabric Loader
        // runs every main entrypoint before any client one.
        for (Map<String, Object> mod : mods()) {
            Map<String, Object> entrypoints = (Map<String, Object>) mod.get("entrypoints");
            for (Object name : (List<?>) entrypoints.getOrDefault("main", List.of())) {
                ((ModInitializer) Class.forName((String) name).getConstructor().newInstance()).onInitialize();
            }
            if (env != EnvType.CLIENT) continue;
            for (Object name : (List<?>) entrypoints.getOrDefault("client", List.of())) {
                ((ClientModInitializer) Class.forName((String) name).getConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> mods() throws IOException {
        List<Map<String, Object>> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new Gson().fromJson(reader, Map.class));
            }
        }
        return mods;
    }
}
