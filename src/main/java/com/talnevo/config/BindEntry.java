package com.talnevo.config;

/**
 * One action bound to a key. SIMPLE repeats command1 on every press, while TOGGLE alternates
 * between its two commands.
 */
public class BindEntry {

    public enum Type { SIMPLE, TOGGLE }

    private final Type   type;
    private final String command1;   // SIMPLE command, or first TOGGLE command
    private final String command2;   // null for SIMPLE, second TOGGLE command

    /**
     * Not serialized, so after a reload every toggle starts again at command1.
     */
    private boolean toggleState = false;   // false → command1 next, true → command2 next

    public BindEntry(String command) {
        this.type     = Type.SIMPLE;
        this.command1 = command;
        this.command2 = null;
    }

    public BindEntry(String command1, String command2) {
        this.type     = Type.TOGGLE;
        this.command1 = command1;
        this.command2 = command2;
    }

    public Type   getType()     { return type; }
    public String getCommand1() { return command1; }
    public String getCommand2() { return command2; }

    /**
     * Returns the command to execute this press.
     * For TOGGLE entries the state alternates after every call.
     */
    public String consume() {
        if (type == Type.SIMPLE) return command1;
        // Successive presses give command1, command2, command1, and so on.
        String cmd = toggleState ? command2 : command1;
        toggleState = !toggleState;
        return cmd;
    }

    @Override
    public String toString() {
        if (type == Type.SIMPLE)
            return "SIMPLE: \"" + command1 + "\"";
        return "TOGGLE: \"" + command1 + "\" / \"" + command2 + "\"";
    }

    // ── Serialization ──────────────────────────────────────────

    /** Encodes this entry to a single line for the save file. */
    public String serialize() {
        if (type == Type.SIMPLE)
            return "SIMPLE|" + escape(command1);
        return "TOGGLE|" + escape(command1) + "|" + escape(command2);
    }

    /** Decodes a save-file line back into a BindEntry. Returns null on failure. */
    public static BindEntry deserialize(String line) {
        // The -1 keeps trailing empty fields, so "SIMPLE|" gives an empty command rather than too
        // few parts. Fields past the expected count are ignored.
        String[] parts = line.split("\\|", -1);
        if (parts.length < 2) return null;

        if ("SIMPLE".equals(parts[0]))
            return new BindEntry(unescape(parts[1]));

        // A TOGGLE line with only one command returns null, and the loader skips it.
        if ("TOGGLE".equals(parts[0]) && parts.length >= 3)
            return new BindEntry(unescape(parts[1]), unescape(parts[2]));

        return null;
    }

    // Escape backslashes, pipe chars and newlines so they survive the format
    private static String escape(String s) {
        // Backslashes are doubled first so the ones added by \p and \n are not doubled again. For
        // example, a|b\ becomes a\pb\\.
        return s.replace("\\", "\\\\")
                .replace("|",  "\\p")
                .replace("\n", "\\n");
    }

    // Decodes escape sequences in a single left-to-right pass
    private static String unescape(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A lone trailing backslash is kept as is. An unknown pair such as \x keeps both
            // characters.
            if (c == '\\' && i + 1 < s.length()) {
                // The pair is consumed together, so \\p decodes to a backslash followed by p, not
                // to a pipe.
                char next = s.charAt(++i);
                if (next == 'n') out.append('\n');
                else if (next == 'p') out.append('|');
                else if (next == '\\') out.append('\\');
                else out.append(c).append(next);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
