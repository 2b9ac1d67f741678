// Stand-in for Minecraft's text: a literal, or a translation key with arguments resolved through
// every assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

public class class_2561 {
    private static Map<String, String> language;

    private final String literal;
    private final String key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null, new Object[0]);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    /** A missing key shows the key itself. */
    public String getString() {
        if (key == null) return literal;
        String value = language().get(key);
        if (value == null) return key;
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
        // Formatting here is Java's String.format, so a language value must use its syntax, and
        // too few arguments throw. Minecraft parses only %s, %n$s and %% itself.
        return String.format(Locale.ROOT, value, resolved);
    }

    /**
     * Only en_us.json is read, whatever language is set, unlike Minecraft, which also loads the
     * selected language.
     */
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        Map<String, String> values = new HashMap<>();
        try {
            Enumeration<URL> roots = class_2561.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URI root = roots.nextElement().toURI();
                if (root.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(root, Map.of());
                    } catch (FileSystemAlreadyExistsException alreadyOpen) {
                        // opened by an earlier lookup
                    }
                }
                List<Path> namespaces;
                try (Stream<Path> list = Files.list(Path.of(root))) {
                    namespaces = list.toList();
                }
                for (Path namespace : namespaces) {
                    Path file = namespace.resolve("lang/en_us.json");
                    if (!Files.exists(file)) continue;
                    try (Reader reader = Files.newBufferedReader(file)) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                            values.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot read the language files", e);
        }
        language = values;
        return language;
    }
}
