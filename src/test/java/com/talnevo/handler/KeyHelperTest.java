/*
 * Checks KeyHelper's mapping between key names and GLFW codes both ways: lookup ignores case, an
 * unknown name gives -1 and an unknown code gives key_ plus its number.
 */
package com.talnevo.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class KeyHelperTest {

    @Test
    void namesIgnoreCaseAndAnUnknownNameGivesMinusOne() {
        assertEquals(GLFW.GLFW_KEY_F5, KeyHelper.fromName("F5"));
        assertEquals(-1, KeyHelper.fromName("nokey"));
    }

    @Test
    void toNameGivesTheFirstRegisteredNameOrKeyN() {
        assertEquals("ctrl", KeyHelper.toName(GLFW.GLFW_KEY_LEFT_CONTROL));
        assertEquals("key_999", KeyHelper.toName(999));
    }
}
