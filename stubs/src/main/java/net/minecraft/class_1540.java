// Stand-in for Minecraft's falling block entity: spawned into the world's entity list; no flight.
package net.minecraft;

public class class_1540 {
    public final class_2338 pos;
    public final class_2680 state;
    public double vx, vy, vz;
    public float damagePerDistance;
    public int maxDamage;

    private class_1540(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.state = state;
    }

    /**
     * Unlike Minecraft, this leaves the block at pos unchanged; it only records the entity.
     */
    public static class_1540 method_40005(class_3218 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540(pos.method_10062(), state);
        world.entities.add(entity);
        return entity;
    }

    public void method_18800(double vx, double vy, double vz) {
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
    }

    public void method_6965(float damagePerDistance, int maxDamage) {
        this.damagePerDistance = damagePerDistance;
        this.maxDamage = maxDamage;
    }
}
