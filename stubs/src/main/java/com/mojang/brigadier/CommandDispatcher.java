// Small working replacement of Brigadier for the console host: holds the command trees and runs a typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Keeps and returns the builder itself. Brigadier instead builds a LiteralCommandNode, merges
     * it into its root and returns that node.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    /** Runs a command line (without its slash) as source; unknown, incomplete or bad input throws. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = parse(roots, new StringReader(input), source, arguments);
        return command.run(new CommandContext<>(source, arguments));
    }

    private Command<S> parse(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException deepest = null;
        // The first child to parse wins, in registration order. Brigadier parses all fitting
        // children and keeps the best.
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (!node.getRequirement().test(source)) continue;
            Map<String, Object> found = new HashMap<>(arguments);
            try {
                node.parse(reader, found);
                Command<S> command;
                if (!reader.canRead()) {
                    command = node.getCommand();
                    if (command == null) throw new CommandSyntaxException("Unknown or incomplete command", reader);
                } else {
                    if (reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader);
                    reader.setCursor(reader.getCursor() + 1);
                    command = parse(node.getArguments(), reader, source, found);
                }
                arguments.putAll(found);
                return command;
            } catch (CommandSyntaxException e) {
                if (deepest == null || e.cursor > deepest.cursor) deepest = e;
                reader.setCursor(start);
            }
        }
        throw deepest != null ? deepest : new CommandSyntaxException("Unknown or incomplete command", reader);
    }
}
