// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final Map<Consumer<Event>, Class<?>> listeners = new LinkedHashMap<>();

    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.put(e -> consumer.accept((T) e), TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()));
    }

    public void register(Object target) {
        for (Method m : (target instanceof Class<?> c ? c : target.getClass()).getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != target instanceof Class) continue;
            m.setAccessible(true);
            listeners.put(e -> {
                try {
                    m.invoke(target, e);
                } catch (ReflectiveOperationException x) {
                    throw new RuntimeException(x);
                }
            }, m.getParameterTypes()[0]);
        }
    }

    /**
     * Runs listeners in registration order and always returns false; Forge sorts listeners by
     * priority and reports whether the event was cancelled.
     */
    public boolean post(Event event) {
        listeners.forEach((listener, type) -> { if (type.isInstance(event)) listener.accept(event); });
        return false;
    }
}
