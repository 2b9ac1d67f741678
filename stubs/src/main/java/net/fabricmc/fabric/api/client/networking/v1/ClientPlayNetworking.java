// Stand-in for Fabric API's client networking: hands each payload that arrives to its receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                        PlayPayloadHandler<T> handler) {
        return receivers.putIfAbsent(type, handler) == null;
    }

    /** Called by the network handler with a payload that was decoded on arrival. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload, class_310 client) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) receivers.get(payload.method_56479());
        if (handler == null) throw new IllegalStateException("no receiver for payload " + payload.method_56479().id());
        handler.receive(payload, new Context(client));
    }
}
