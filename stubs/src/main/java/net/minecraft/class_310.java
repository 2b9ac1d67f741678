// Stand-in for Minecraft's client, in the same JVM as the integrated server: its world and player
// once joined, the chat it has shown, and the world border it was last sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public final List<String> chat = new ArrayList<>();
    public class_5889 border;
    /** Where the client shows chat and border changes as they come; the launcher prints them. */
    public Consumer<String> printer = line -> { };

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void join(class_3218 world) {
        field_1687 = new class_638(world);
        field_1724 = new class_746();
        chat.clear();
        border = null;
    }

    void showChat(String message) {
        chat.add(message);
        printer.accept("[chat] " + message);
    }

    void setBorder(class_5889 packet) {
        border = packet;
        printer.accept("[border] centre " + packet.x() + " " + packet.z() + ", size " + packet.size());
    }
}
