// Stand-in for Cloth Config's screen: lists its entries by category, takes new values, and on
// save refuses while any entry is unreadable or out of bounds; otherwise saves every entry, runs
// the saving runnable and goes back to the parent screen.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final class_437 parent;
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_2561 title, class_437 parent, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    /** Every entry, category by category, in order. */
    public List<ConfigEntry<?>> entries() {
        return categories.stream().flatMap(c -> c.entries.stream()).toList();
    }

    /** Saves and returns the screen to go back to; throws naming the first entry that is refused. */
    public class_437 save() {
        for (ConfigEntry<?> entry : entries()) {
            String error = entry.error();
            if (error != null) throw new IllegalArgumentException(error);
        }
        entries().forEach(ConfigEntry::save);
        savingRunnable.run();
        return parent;
    }
}
