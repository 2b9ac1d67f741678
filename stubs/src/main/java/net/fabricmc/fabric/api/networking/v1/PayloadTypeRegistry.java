// Stand-in for Fabric API's payload type registry: one codec per payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();

    private final Map<class_8710.class_9154<?>, class_9139<class_2540, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    /**
     * Fabric API's register returns the payload type, but this stub returns nothing.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_2540, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("payload " + id.id() + " is already registered");
        }
    }

    @SuppressWarnings("unchecked")
    public class_9139<class_2540, class_8710> codec(class_8710.class_9154<?> id) {
        class_9139<class_2540, ?> codec = codecs.get(id);
        if (codec == null) throw new IllegalStateException("payload " + id.id() + " is not registered");
        return (class_9139<class_2540, class_8710>) codec;
    }
}
