// Stand-in for Forge: hands a posted event to each @SubscribeEvent method that takes its type.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final Set<Object> targets = new HashSet<>();
    private final List<Map.Entry<Optional<Object>, Method>> listeners = new ArrayList<>();
    public synchronized void register(Object target) {
        boolean statics = target instanceof Class;
        if (targets.add(target)) for (Method method : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics)
                listeners.add(Map.entry(statics ? Optional.empty() : Optional.of(target), method));
    }
    /**
     * Every matching listener runs in registration order, even after the event is canceled; Forge
     * orders listeners by priority and skips canceled events for listeners without
     * receiveCanceled.
     */
    public boolean post(Event event) {
        for (var listener : List.copyOf(listeners)) {
            if (!listener.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.getValue().setAccessible(true);
                listener.getValue().invoke(listener.getKey().orElse(null), event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
