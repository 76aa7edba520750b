// Stand-in for the Bukkit API: a plugin's config.yml as read with snakeyaml, with the config.yml
// inside the plugin jar answering the keys that the file lacks.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
    private final Object values;
    private final Object defaults;

    public FileConfiguration(Object values, Object defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    /** Follows a dotted path such as "messages.no-permission" down the nested maps. */
    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) {
            if (!(section instanceof Map)) {
                return null;
            }
            section = ((Map<?, ?>) section).get(key);
        }
        return section;
    }

    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }
}
