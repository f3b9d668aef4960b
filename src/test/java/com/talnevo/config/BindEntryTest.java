/*
 * Checks that a bind entry survives serialize and deserialize, and that deserialize gives null for
 * lines it cannot read.
 */
package com.talnevo.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class BindEntryTest {

    @Test
    void pipeBackslashAndNewlineRoundTrip() {
        // Two commands make a TOGGLE entry; the texts hold a pipe, backslashes and a newline, the
        // characters the line format must escape.
        BindEntry entry = BindEntry.deserialize(new BindEntry("/a|b\\p", "/c\\\nd|").serialize());

        assertEquals(BindEntry.Type.TOGGLE, entry.getType());
        assertEquals("/a|b\\p", entry.getCommand1());
        assertEquals("/c\\\nd|", entry.getCommand2());
    }

    @Test
    void deserializeRejectsMalformedLines() {
        // Unlike save-file lines, these carry no leading key code.
        assertNull(BindEntry.deserialize("SIMPLE"));
        assertNull(BindEntry.deserialize("TOGGLE|/only one"));
        assertNull(BindEntry.deserialize("OTHER|/x"));
    }
}
