// Stand-in for Brigadier's literal builder; here it is also the node of the command tree.
package com.mojang.brigadier.builder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public class LiteralArgumentBuilder<S> {
    final String literal;
    final Map<String, LiteralArgumentBuilder<S>> children = new LinkedHashMap<>();
    Command<S> command;
    Predicate<S> requirement = source -> true;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.put(child.literal, child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    /** Whether the source may run this node; to any other it is not there. */
    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public LiteralArgumentBuilder<S> child(String word) {
        return children.get(word);
    }

    public Command<S> getCommand() {
        return command;
    }
}
