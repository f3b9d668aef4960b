// Stand-in for brigadier's StringArgumentType: word() takes one word with no spaces; string()
// takes a double-quoted text, in which \" and \\ are escapes, or one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {

    private final boolean quotable;

    private StringArgumentType(boolean quotable) {
        this.quotable = quotable;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType string() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        // Unquoted, this stub takes any characters up to a space, and only a double quote opens a
        // quoted text; brigadier's unquoted strings allow only letters, digits and _ - . +, and a
        // single quote also opens one.
        if (!quotable || !reader.canRead() || reader.peek() != '"') {
            String word = reader.readUnquotedString();
            if (word.isEmpty()) throw new CommandSyntaxException("Expected an argument");
            return word;
        }
        reader.read();
        StringBuilder text = new StringBuilder();
        while (reader.canRead()) {
            char c = reader.read();
            if (c == '"') return text.toString();
            if (c == '\\') {
                if (!reader.canRead() || (reader.peek() != '"' && reader.peek() != '\\'))
                    throw new CommandSyntaxException("Invalid escape sequence in quoted string");
                c = reader.read();
            }
            text.append(c);
        }
        throw new CommandSyntaxException("Unclosed quoted string");
    }
}
