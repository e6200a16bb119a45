// Stand-in for Forge 43's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                    try { method.invoke(target, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                }));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener));
    }

    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Runs in registration order and skips the rest once canceled; Forge also sorts by
            // priority and can deliver canceled events.
            if (!event.isCanceled() && listener.type().isInstance(event)) listener.call().accept(event);
        }
        return event.isCanceled();
    }
}
