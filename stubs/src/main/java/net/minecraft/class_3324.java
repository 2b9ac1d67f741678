// Stand-in for Minecraft's player manager: the players on the server, and which are operators.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_3324 {
    final List<class_3222> players = new ArrayList<>();
    /** Operators run commands with every permission level; other players have none. */
    public final Set<class_3222> operators = new HashSet<>();

    public List<class_3222> method_14571() {
        return players;
    }
}
