/*
 * A network payload carrying one int, secondsLeft, under the mod's "countdown" id. CODEC pairs
 * write with the buffer constructor, so the value travels as a single int each way.
 */
package com.jalladex.lavarising;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record LavaCountdownPayload(int secondsLeft) implements class_8710 {
    public static final class_8710.class_9154<LavaCountdownPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(LavaRisingMod.MOD_ID, "countdown"));

    public static final class_9139<class_2540, LavaCountdownPayload> CODEC =
            class_9139.method_56438(LavaCountdownPayload::write, LavaCountdownPayload::new);

    // Decoder
    public LavaCountdownPayload(class_2540 buf) {
        // Reads the single int that write puts in the buffer. Adding a field means changing both
        // this constructor and write, in the same order.
        this(buf.readInt());
    }

    // Encoder
    public void write(class_2540 buf) {
        buf.method_53002(secondsLeft);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Returns the shared ID that labels this payload type.
        return ID;
    }
}
