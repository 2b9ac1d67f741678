// Stand-in for Cloth Config's field builders: a label, a value, its bounds and its save consumer.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.minecraft.class_2561;

public class FieldBuilder<T extends Comparable<T>> {
    private final class_2561 label;
    private final T value;
    private final Function<String, T> parser;
    private T min;
    private T max;
    private Consumer<T> saveConsumer = v -> { };

    public FieldBuilder(class_2561 label, T value, Function<String, T> parser) {
        this.label = label;
        this.value = value;
        this.parser = parser;
    }

    /** The screen here has no reset button, so the default is not kept. */
    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public FieldBuilder<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(T max) {
        this.max = max;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return new ConfigEntry<>(label.getString(), String.valueOf(value), parser, min, max, saveConsumer);
    }
}
