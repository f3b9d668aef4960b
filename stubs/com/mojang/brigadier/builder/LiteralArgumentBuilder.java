// Stand-in for brigadier's LiteralArgumentBuilder: a node matching one fixed word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Matches one fixed word; unlike brigadier, a mismatched word stays consumed.
 */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S> {

    public LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    @Override
    public Object parse(StringReader reader) throws CommandSyntaxException {
        if (!reader.readUnquotedString().equals(getName()))
            throw new CommandSyntaxException("Unknown or incomplete command");
        return getName();
    }
}
