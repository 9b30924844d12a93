// Stand-in for Minecraft's client and Forge's mod loader.
package net.minecraft.client.main;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.blaze3d.vertex.PoseStack;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

import net.ltxprogrammer.changed.block.RoombaCharger;
import net.ltxprogrammer.changed.client.renderer.RoombaRenderer;
import net.ltxprogrammer.changed.client.renderer.model.PawsHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.robot.Roomba;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static void main(String[] args) throws Exception {
        ModList.get().mods.addAll(List.of(option(args, "--mods", "changed").split(",")));
        if (List.of(args).contains("--server")) FMLEnvironment.dist = Dist.DEDICATED_SERVER;

        Set<Class<?>> annotated = new LinkedHashSet<>();
        for (String jar : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = FileSystems.newFileSystem(Path.of(jar)).getPath("/");
            if (!Files.exists(root.resolve("META-INF/mods.toml"))) continue;
            for (Path file : (Iterable<Path>) Files.walk(root).filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.desc.startsWith("Lnet/minecraftforge/fml/common/Mod")) annotated.add(Class.forName(node.name.replace('/', '.')));
                }
            }
        }
        // All mods here share this one bus; Forge gives each mod its own mod event bus.
        EventBus modBus = new EventBus();
        List<ModConfig> configs = new ArrayList<>();
        for (Class<?> modClass : annotated) {
            if (!modClass.isAnnotationPresent(Mod.class)) continue;
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modClass.getAnnotation(Mod.class).value(), modBus);
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            configs.addAll(context.configs);
        }
        for (Class<?> subscriber : annotated) {
            Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // Every annotated subscriber is registered whatever the side; Forge skips a subscriber
            // whose listed dists leave out the current one.
            if (on != null) (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        Path configDir = Files.createDirectories(Path.of(option(args, "--gameDir", "run"), "config"));
        for (ModConfig config : configs) {
            try (CommentedFileConfig file = CommentedFileConfig.of(configDir.resolve(config.fileName), TomlFormat.instance())) {
                file.load();
                ((ForgeConfigSpec) config.getSpec()).acceptConfig(file);
                file.save();
            }
            modBus.post(new ModConfigEvent.Loading(config));
        }
        modBus.post(new FMLCommonSetupEvent());
        RoombaRenderer roombaRenderer = new RoombaRenderer();
        // This is posted even after --server, and its map holds only the Roomba renderer; Forge
        // fires this event on the client only, with all entity renderers.
        modBus.post(new EntityRenderersEvent.AddLayers(Map.of(ChangedEntities.ROOMBA.get(), roombaRenderer)));

        for (int i = 1; i < args.length; i++) {
            String arg = args[i];
            switch (args[i - 1]) {
                case "--entity" -> {
                    EntityType<ChangedEntity> type = new EntityType<>();
                    ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.m_135820_(arg), type);
                    PawsHumanoidModel model = new PawsHumanoidModel(!List.of(args).contains("--no-paw-beans"));
                    model.setupAnim(new ChangedEntity(type), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                    System.out.println(arg + " right " + model.RightArm.m_171324_("RightArmPawBeans") + "\n" + arg + " left " + model.LeftArm.m_171324_("LeftArmPawBeans"));
                }
                case "--roomba" -> roombaRenderer.m_7392_(new Roomba(ChangedEntities.ROOMBA.get(), Float.parseFloat(arg)), 0.0F, 0.0F, new PoseStack(),
                        renderType -> (light, overlay) -> System.out.println("roomba " + arg + " " + renderType + " light " + light + " overlay " + overlay), 15728640);
                case "--charger" -> System.out.println("charger " + arg + " light "
                        + new RoombaCharger().getLightEmission(new BlockState(Map.of(BlockStateProperties.f_61445_, arg.equals("occupied"))), null, null));
            }
        }
    }

    private static String option(String[] args, String name, String otherwise) {
        int i = List.of(args).indexOf(name);
        return i < 0 ? otherwise : args[i + 1];
    }
}
