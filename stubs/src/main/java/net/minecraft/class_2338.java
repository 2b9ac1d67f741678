// Stand-in for Minecraft's block position; class_2339 is its mutable form.
package net.minecraft;

public class class_2338 {
    int x;
    int y;
    int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_33096(int newY) {
        return new class_2338(x, newY, z);
    }

    public class_2338 method_10086(int n) {
        return method_10069(0, n, 0);
    }

    /**
     * This always makes a new copy, where Minecraft returns this when the position is already
     * immutable.
     */
    public class_2338 method_10062() {
        return new class_2338(x, y, z);
    }

    /** True when the squared 3-D distance is strictly below distance squared. */
    public boolean method_19771(class_2338 other, double distance) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        // This prints (x, y, z), unlike Minecraft, which labels each coordinate.
        return "(" + x + ", " + y + ", " + z + ")";
    }

    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339 method_10100(int dx, int dy, int dz) {
            x += dx;
            y += dy;
            z += dz;
            return this;
        }
    }
}
