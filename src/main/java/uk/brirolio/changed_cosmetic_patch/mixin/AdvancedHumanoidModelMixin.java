/*
 * Adds code to the end of setupAnim on Changed's AdvancedHumanoidModel, so after the model poses
 * its parts on each pass, the "RightArmPawBeans" and "LeftArmPawBeans" children of the arms get
 * the positions and rotations cached in Config. It runs only when changed_addon is loaded and the
 * entity's registry ID is not in the ignore list. Arm parts are found by reflection on fields
 * named "RightArm" and "LeftArm" of the concrete model class, and each resolved Field is cached
 * per class in static maps.
 */
package uk.brirolio.changed_cosmetic_patch.mixin;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import uk.brirolio.changed_cosmetic_patch.ChangedCosmeticPatch;
import uk.brirolio.changed_cosmetic_patch.Config;

@Mixin(value = AdvancedHumanoidModel.class, remap = false)
public abstract class AdvancedHumanoidModelMixin<T extends ChangedEntity> {

    @Unique
    private static final Logger LOGGER = LogUtils.getLogger();

    // Arm fields cached per model class
    @Unique
    private static final ConcurrentHashMap<Class<?>, Field> RIGHT_ARM_CACHE = new ConcurrentHashMap<>();

    @Unique
    private static final ConcurrentHashMap<Class<?>, Field> LEFT_ARM_CACHE = new ConcurrentHashMap<>();

    /**
     * Running at TAIL means these values are applied after the model's own animation code has set
     * the parts for this pass.
     */
    @Inject(method = "setupAnim", at = @At(value = "TAIL"), remap = false)
    private void fixBeanOrientation(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        // Only run if Changed Addon Plus is present
        if (!ChangedCosmeticPatch.isChangedAddonPlusLoaded) return;
        if (entity == null) return;

        // Get Entity ID from the Forge Registry
        ResourceLocation loc = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (loc == null) return;

        // Check Config Blacklist
        String entityId = loc.toString();
        if (Config.isIgnored(entityId)) return;

        // The cast goes through Object because the mixin class is not statically a subtype of the
        // target model.
        AdvancedHumanoidModel<?> self = (AdvancedHumanoidModel<?>) (Object) this;
        // getDeclaredField looks only at this runtime class, not its superclasses, so the arm
        // fields must be declared on the concrete model class.
        Class<?> modelClass = self.getClass();

        // RIGHT ARM
        ModelPart rightArm = getArmField(modelClass, self, "RightArm", RIGHT_ARM_CACHE);
        // A null arm can mean a missing field, failed access, or a field that holds null; in each
        // case the beans are left untouched.
        if (rightArm != null) {
            adjustPawBeans(rightArm, "RightArmPawBeans",
                    Config.rX, Config.rY, Config.rZ,
                    Config.rRotX, Config.rRotY, Config.rRotZ,
                    "right");
        }

        // LEFT ARM
        ModelPart leftArm = getArmField(modelClass, self, "LeftArm", LEFT_ARM_CACHE);
        if (leftArm != null) {
            adjustPawBeans(leftArm, "LeftArmPawBeans",
                    Config.lX, Config.lY, Config.lZ,
                    Config.lRotX, Config.lRotY, Config.lRotZ,
                    "left");
        }
    }

    @Unique
    private ModelPart getArmField(Class<?> modelClass, AdvancedHumanoidModel<?> instance, String fieldName, ConcurrentHashMap<Class<?>, Field> cache) {
        try {
            // setAccessible runs once per class, when the field is first resolved; later calls
            // reuse the cached Field.
            Field field = cache.computeIfAbsent(modelClass, cls -> {
                try {
                    Field f = cls.getDeclaredField(fieldName);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException e) {
                    // Missing field: nothing is cached
                    LOGGER.warn("Field {} not found in {}", fieldName, cls.getName());
                    return null;
                }
            });
            if (field == null) return null;
            // Reads the arm part from this model instance; the cached Field works for any instance
            // of the same class.
            return (ModelPart) field.get(instance);
        } catch (IllegalAccessException e) {
            LOGGER.error("Failed to access field {}", fieldName, e);
            return null;
        }
    }

    @Unique
    private void adjustPawBeans(ModelPart arm, String beanName, float x, float y, float z, float rotX, float rotY, float rotZ, String side) {
        try {
            if (arm.m_233562_(beanName)) {
                ModelPart beans = arm.m_171324_(beanName);
                beans.m_104227_(x, y, z);
                beans.m_171327_(rotX, rotY, rotZ);
            } else {
                // Child missing: log at debug level only
                LOGGER.debug("No {} child found on {} arm", beanName, side);
            }
        } catch (Exception e) {
            // Errors are caught per arm, so a failure on the right arm still lets the left arm be
            // adjusted and does not reach the render call.
            LOGGER.error("Failed to adjust {} beans", side, e);
        }
    }
}
