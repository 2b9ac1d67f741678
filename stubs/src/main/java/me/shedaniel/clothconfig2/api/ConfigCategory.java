// Stand-in for Cloth Config's category: a titled list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategory {
    public final String name;
    public final List<ConfigEntry<?>> entries = new ArrayList<>();

    ConfigCategory(String name) {
        this.name = name;
    }

    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
