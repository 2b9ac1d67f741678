// Stand-in for Cloth Config's entry builder: whole-number fields and true/false toggles.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<Integer> startIntField(class_2561 label, int value) {
        return new FieldBuilder<>(label, value, Integer::valueOf);
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        // Cloth Config toggles are buttons; here the typed text must be exactly true or false.
        return new FieldBuilder<>(label, value, text -> switch (text) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException(text);
        });
    }
}
