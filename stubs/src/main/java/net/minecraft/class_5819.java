// Stand-in for Minecraft's random, over java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * Minecraft's own random type is an interface; here every draw comes from java.util.Random.
 */
public class class_5819 extends Random {
    public float method_43057() {
        return nextFloat();
    }

    public int method_43048(int bound) {
        return nextInt(bound);
    }

    public double method_43058() {
        return nextDouble();
    }
}
