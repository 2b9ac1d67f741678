// Stand-in for Minecraft's screen: a title; nothing is drawn here.
package net.minecraft;

public class class_437 {
    protected final class_2561 title;

    protected class_437(class_2561 title) {
        this.title = title;
    }
}
