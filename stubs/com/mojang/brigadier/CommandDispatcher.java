// Stand-in for brigadier's CommandDispatcher: holds the registered command trees and runs a typed
// command line against them.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {

    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Parses the input (without its slash) and runs the command it ends on; returns its result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S>> candidates = roots;
        while (true) {
            int start = reader.getCursor();
            ArgumentBuilder<S> node = null;
            String error = "Incorrect argument for command";
            // This stub takes the first child, in the order added, that reads a whole word;
            // brigadier tries only the literal child matching the next word if one exists,
            // otherwise every argument child, and chooses among the parses that succeed.
            for (ArgumentBuilder<S> candidate : candidates) {
                try {
                    Object value = candidate.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ')
                        throw new CommandSyntaxException("Expected whitespace to end one argument");
                    arguments.put(candidate.getName(), value);
                    node = candidate;
                    break;
                } catch (CommandSyntaxException e) {
                    error = e.getMessage();
                    reader.setCursor(start);
                }
            }
            if (node == null)
                throw new CommandSyntaxException(error + " at position " + start + ": "
                        + input.substring(0, start) + "<--[HERE]");
            if (!reader.canRead()) {
                if (node.getCommand() == null)
                    throw new CommandSyntaxException("Unknown or incomplete command: " + input + "<--[HERE]");
                return node.getCommand().run(new CommandContext<>(source, arguments));
            }
            reader.read();
            candidates = node.getArguments();
        }
    }
}
