// Stand-in for Minecraft's world border: a centre and a size.
package net.minecraft;

public class class_2784 {
    double x;
    double z;
    double size = 6.0E7;

    public double method_11964() {
        return x;
    }

    public double method_11980() {
        return z;
    }

    public double method_11965() {
        return size;
    }

    public void method_11978(double x, double z) {
        this.x = x;
        this.z = z;
    }

    public void method_11969(double size) {
        this.size = size;
    }
}
