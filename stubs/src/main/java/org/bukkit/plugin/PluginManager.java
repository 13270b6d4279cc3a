// Stand-in for Bukkit's PluginManager: loads a plug-in by its plugin.yml and delivers events to its handlers.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();

	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(file.getParentFile(), (String) description.get("name")));
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }
	/**
	 * The plugin argument is ignored here, whereas Bukkit ties each listener to its plug-in.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method handler : listener.getClass().getMethods()) {
				if (!handler.isAnnotationPresent(EventHandler.class) || !handler.getParameterTypes()[0].isInstance(event)) continue;
				try {
					handler.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					// Handler failures propagate here, whereas Bukkit logs them and carries on.
					throw new RuntimeException(e);
				}
			}
		}
	}

	public void clearPlugins() { listeners.clear(); }
}
