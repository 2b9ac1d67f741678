// Stand-in for Cloth Config's list entry: the text typed into the field, checked on save.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

public class ConfigEntry<T extends Comparable<T>> {
    public final String label;
    private final Function<String, T> parser;
    private final T min;
    private final T max;
    private final Consumer<T> saveConsumer;
    private String text;

    public ConfigEntry(String label, String text, Function<String, T> parser, T min, T max, Consumer<T> saveConsumer) {
        this.label = label;
        this.text = text;
        this.parser = parser;
        this.min = min;
        this.max = max;
        this.saveConsumer = saveConsumer;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text.trim();
    }

    /** Why the field cannot be saved, or null when it can. */
    public String error() {
        // Cloth Config's entries report errors as an Optional text from getError; here error()
        // gives a string or null instead.
        T value;
        try {
            value = parser.apply(text);
        } catch (IllegalArgumentException e) {
            return label + ": '" + text + "' is not a valid value";
        }
        if ((min != null && value.compareTo(min) < 0) || (max != null && value.compareTo(max) > 0)) {
            return label + ": " + text + " is not between " + min + " and " + max;
        }
        return null;
    }

    public void save() {
        saveConsumer.accept(parser.apply(text));
    }
}
