// Stand-in for Forge: its mod loader (FML), and the game's data load as far as this mod needs it.
package net.minecraftforge.fml;

import com.google.gson.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class ModLoader {
    public static final Map<ResourceLocation, LootTable> LOOT_TABLES = new HashMap<>();
    public static final Map<ResourceLocation, IGlobalLootModifier> LOOT_MODIFIERS = new LinkedHashMap<>();
    private static List<String> report;
    public static void main(String[] args) throws Exception {
        load(args.length > 0 ? Dist.valueOf(args[0]) : Dist.CLIENT).forEach(System.out::println);
    }
    // Loads the mod that META-INF/mods.toml names from the classes beside it, once per JVM; returns what it registered.
    public static synchronized List<String> load(Dist dist) throws Exception {
        if (report != null) return report;
        List<String> lines = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        String id = modId.find() ? modId.group(1) : "";
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).sorted().toList())
            classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader));
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)).findFirst().orElseThrow();
        modClass.getConstructor().newInstance();
        lines.add("mod " + id + ": " + modClass.getName());
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(id) || !Arrays.asList(subscriber.value()).contains(dist)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
            lines.add(subscriber.bus() + " bus subscriber: " + c.getName());
        }
        // A single RegisterEvent covers all registries here; Forge posts one per registry, each
        // with its own registry key.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        BuiltInRegistries.REGISTRIES.values().forEach(registry -> registry.m_6566_().stream()
                .filter(key -> key.namespace().equals(id)).forEach(key -> lines.add(registry.key.location() + " " + key)));
        loadData(root.resolve("data"));
        LOOT_MODIFIERS.keySet().forEach(key -> lines.add("loot modifier " + key));
        return report = lines;
    }
    // Item tags, loot tables, and Forge's global loot modifiers, each decoded by the codec registered for its type.
    private static void loadData(Path data) throws IOException {
        for (Path file : Files.walk(data).filter(f -> f.toString().endsWith(".json")).toList()) {
            String[] at = data.relativize(file).toString().replace(".json", "").split("/", 3);
            if (at[1].equals("loot_tables")) LOOT_TABLES.put(new ResourceLocation(at[0], at[2]), LootTable.fromJson(read(file)));
            // Each value must name a registered item; the game also accepts #tag references and
            // optional entries, and honours replace.
            if (at[1].equals("tags") && at[2].startsWith("items/"))
                BuiltInRegistries.f_257033_.bindTag(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(at[0], at[2].substring(6))), read(file).getAsJsonArray("values").asList().stream()
                        .map(value -> Objects.requireNonNull(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(value.getAsString())), value.getAsString())).toList());
        }
        // Only this mod's own list is read, and its replace flag is ignored; Forge merges the
        // lists from every data pack.
        Path modifiers = data.resolve("forge/loot_modifiers/global_loot_modifiers.json");
        for (JsonElement entry : Files.exists(modifiers) ? read(modifiers).getAsJsonArray("entries") : new JsonArray()) {
            ResourceLocation key = new ResourceLocation(entry.getAsString());
            JsonObject json = read(data.resolve(key.namespace() + "/loot_modifiers/" + key.path() + ".json"));
            LOOT_MODIFIERS.put(key, BuiltInRegistries.registry(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).m_7745_(new ResourceLocation(json.get("type").getAsString())).decode(json));
        }
    }
    private static JsonObject read(Path file) throws IOException { return JsonParser.parseString(Files.readString(file)).getAsJsonObject(); }
}
