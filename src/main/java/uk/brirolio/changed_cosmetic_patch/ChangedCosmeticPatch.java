/*
 * Client-only mod entry point: it refuses to start on a dedicated server, records in public static
 * flags whether the "changed" and "changed_addon" mods are loaded, and logs a framed summary of
 * both. It registers the client config spec and two mod-bus listeners. The flags are set in the
 * constructor, so they are ready before any model is posed; AdvancedHumanoidModelMixin reads
 * isChangedAddonPlusLoaded on every animation pass. The AddLayers listener attaches
 * RoombaEyesLayer to the Roomba renderer.
 */
package uk.brirolio.changed_cosmetic_patch;

import com.mojang.logging.LogUtils;

import net.ltxprogrammer.changed.client.renderer.model.RoombaModel;
import net.ltxprogrammer.changed.entity.robot.Roomba;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

import uk.brirolio.changed_cosmetic_patch.client.layer.RoombaEyesLayer;

@Mod(ChangedCosmeticPatch.MODID)
public class ChangedCosmeticPatch {
    public static final String MODID = "changed_cosmetic_patch";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Starts with a newline and a rule so the logged summary begins on its own line; the
     * constructor adds one line per checked mod and a closing rule.
     */
    private static String modList = "\n================================\n";
    public static boolean isChangedLoaded = false;
    /**
     * Stays false until the constructor runs, which switches off the paw bean adjustment in the
     * mixin.
     */
    public static boolean isChangedAddonPlusLoaded = false;

    public ChangedCosmeticPatch(FMLJavaModLoadingContext context) {
        // Client-only mod: refuse to load on a dedicated server
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER) {
            // Throwing out of the constructor stops mod construction, so the game fails to load
            // and shows this framed message.
            throw new RuntimeException("\n\n================================\n" +
                    " You are not suppose to install\n" +
                    "    *changed_cosmetic_patch*\n" +
                    "     on a dedicated server\n" +
                    "================================\n");
        }

        // CHECK CHANGED IS INSTALLED
        isChangedLoaded = ModList.get().isLoaded("changed");
        if (isChangedLoaded) {
            modList += " * Changed\n";
        } else {
            modList += " - Changed (How??)\n";
        }

        // CHECK CHANGED ADDON PLUS IS INSTALLED
        isChangedAddonPlusLoaded = ModList.get().isLoaded("changed_addon");
        if (isChangedAddonPlusLoaded) {
            modList += " + Changed Addon Plus\n";
        } else {
            modList += " - Changed Addon Plus\n";
        }
        modList += "================================";
        LOGGER.info(modList);

        // The listeners below go on the mod bus; each method reference's parameter type picks
        // which lifecycle event it receives.
        IEventBus modEventBus = context.getModEventBus();

        // Register Config
        context.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addLayers);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Starting common machine...");
    }

    private void addLayers(final EntityRenderersEvent.AddLayers event) {
        // Looks up the renderer registered for Changed's Roomba entity type; the layer is built
        // around it so it can draw that renderer's model.
        LivingEntityRenderer<Roomba, RoombaModel> renderer = event.getRenderer(ChangedEntities.ROOMBA.get());
        // The layer is added once per AddLayers event; it reads config on every frame, so changing
        // a config value needs no new layer.
        renderer.m_115326_(new RoombaEyesLayer<>(renderer));
    }
}
