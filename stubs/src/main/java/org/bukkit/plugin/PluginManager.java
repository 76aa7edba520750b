// Stand-in for the Bukkit API: registers listeners and fires events at their handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Handler> handlers = new ArrayList<Handler>();

    private static class Handler {
        final JavaPlugin plugin;
        final Listener listener;
        final Method method;
        final EventHandler annotation;

        Handler(JavaPlugin plugin, Listener listener, Method method, EventHandler annotation) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.annotation = annotation;
        }
    }

    /** Finds the listener's @EventHandler methods; handlers stay sorted by priority, LOWEST first. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only methods declared on the listener's own class are scanned; Bukkit also takes
        // inherited public methods, so a superclass's @EventHandler is missed here.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterTypes().length == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method, annotation));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
    }

    /** Runs each handler that takes this event; one handler's exception is logged and the rest still run. */
    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)
                    || handler.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                // This stub prints to standard output, where Bukkit logs the failure and its cause
                // through the server's logger.
                System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin.getName());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
