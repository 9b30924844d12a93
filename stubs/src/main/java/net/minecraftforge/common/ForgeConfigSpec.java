// Stand-in for Forge's ForgeConfigSpec, on NightConfig.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.*;

import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final ConfigSpec checks = new ConfigSpec();
    private final Map<String, String> comments = new HashMap<>();
    private CommentedConfig config;

    public void acceptConfig(CommentedConfig config) {
        checks.correct(config);
        comments.forEach(config::setComment);
        this.config = config;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... comment) {
            this.comment = String.join("\n", comment);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            spec.comments.put(String.join(".", path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T def) { return new ConfigValue<>(spec, key(name, def, def.getClass()::isInstance)); }

        public BooleanValue define(String name, boolean def) { return new BooleanValue(spec, key(name, def, Boolean.class::isInstance)); }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> def, Predicate<Object> elementValidator) {
            return new ConfigValue<>(spec, key(name, def, v -> v instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        private String key(String name, Object def, Predicate<Object> check) {
            push(name);
            String key = String.join(".", path);
            spec.checks.define(key, def, check);
            pop();
            return key;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final String path;

        ConfigValue(ForgeConfigSpec spec, String path) {
            this.spec = spec;
            this.path = path;
        }

        /**
         * This reads the config on every call and fails with NullPointerException before
         * acceptConfig has run; Forge's ConfigValue caches the value and throws
         * IllegalStateException while the config is not loaded.
         */
        public T get() { return spec.config.get(path); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, String path) { super(spec, path); }
    }
}
