// Stand-in for Brigadier's CommandDispatcher: walks the registered literal and argument nodes word by word.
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

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = find(roots, new StringReader(input), source, arguments);
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input + "<--[HERE]");
        return command.run(new CommandContext<>(source, arguments));
    }

    // The command of the first node path, among those the source may use, that reads the whole input
    private Command<S> find(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, S source, Map<String, Object> arguments) {
        int start = reader.getCursor();
        // Takes the first full match in registration order; Brigadier instead keeps only a
        // matching literal child when one exists and ranks all parses, so overlapping trees can
        // pick differently.
        for (ArgumentBuilder<S, ?> node : nodes) {
            reader.setCursor(start);
            if (!node.getRequirement().test(source) || !node.parse(reader, arguments) || reader.canRead() && reader.peek() != ' ') continue;
            if (!reader.canRead()) {
                if (node.getCommand() != null) return node.getCommand();
                continue;
            }
            reader.skip();
            Command<S> command = find(node.getArguments(), reader, source, arguments);
            if (command != null) return command;
        }
        return null;
    }
}
