/*
 * Builds two lookup tables once, when the class loads, from a fixed list of key names and GLFW key
 * codes, and answers lookups in both directions. Every name is stored lower-cased, and several
 * names can share one code. So a name lookup accepts any alias in any letter case, while a code
 * lookup returns the first name registered for that code. Unknown names give -1 and unknown codes
 * get a made-up name.
 */
package com.talnevo.handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps key name strings to GLFW key codes and back.
 */
public class KeyHelper {

    /**
     * Both maps must be declared above the static block, because static initializers run in source
     * order and register would otherwise find them null.
     */
    private static final Map<String, Integer> NAME_TO_CODE = new HashMap<>();
    private static final Map<Integer, String> CODE_TO_NAME = new HashMap<>();

    static {
        // Letters A-Z
        for (char c = 'a'; c <= 'z'; c++) {
            // GLFW numbers the letter keys consecutively, so 'c' gives GLFW_KEY_A + ('c' - 'a') =
            // GLFW_KEY_A + 2, the C key.
            register(String.valueOf(c), org.lwjgl.glfw.GLFW.GLFW_KEY_A + (c - 'a'));
        }
        // Numbers 0-9
        for (int i = 0; i <= 9; i++) {
            register(String.valueOf(i), org.lwjgl.glfw.GLFW.GLFW_KEY_0 + i);
        }
        // Numpad
        for (int i = 0; i <= 9; i++) {
            register("num" + i, org.lwjgl.glfw.GLFW.GLFW_KEY_KP_0 + i);
        }
        // Function keys
        for (int i = 1; i <= 12; i++) {
            // f1 gives GLFW_KEY_F1 + 0 and f12 gives GLFW_KEY_F1 + 11, which relies on GLFW
            // numbering F1 to F12 consecutively.
            register("f" + i, org.lwjgl.glfw.GLFW.GLFW_KEY_F1 + i - 1);
        }
        // Modifiers
        register("ctrl", org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_CONTROL);
        // This is registered after ctrl, so toName of the left control code returns ctrl rather
        // than lctrl. The same holds for shift, alt and super.
        register("lctrl", org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_CONTROL);
        register("rctrl", org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT_CONTROL);
        register("shift", org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT);
        register("lshift", org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT);
        register("rshift", org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT_SHIFT);
        register("alt", org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_ALT);
        register("lalt", org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_ALT);
        register("ralt", org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT_ALT);
        register("super", org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SUPER);
        register("lsuper", org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SUPER);
        register("rsuper", org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT_SUPER);
        // Special keys
        register("up", org.lwjgl.glfw.GLFW.GLFW_KEY_UP);
        register("down", org.lwjgl.glfw.GLFW.GLFW_KEY_DOWN);
        register("left", org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT);
        register("right", org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT);
        register("home", org.lwjgl.glfw.GLFW.GLFW_KEY_HOME);
        register("end", org.lwjgl.glfw.GLFW.GLFW_KEY_END);
        register("pageup", org.lwjgl.glfw.GLFW.GLFW_KEY_PAGE_UP);
        register("pagedown", org.lwjgl.glfw.GLFW.GLFW_KEY_PAGE_DOWN);
        register("insert", org.lwjgl.glfw.GLFW.GLFW_KEY_INSERT);
        register("delete", org.lwjgl.glfw.GLFW.GLFW_KEY_DELETE);
        register("space", org.lwjgl.glfw.GLFW.GLFW_KEY_SPACE);
        register("enter", org.lwjgl.glfw.GLFW.GLFW_KEY_ENTER);
        // This is only an alias: toName of the enter code stays enter because that name was
        // registered first.
        register("return", org.lwjgl.glfw.GLFW.GLFW_KEY_ENTER);
        register("numenter", org.lwjgl.glfw.GLFW.GLFW_KEY_KP_ENTER);
        register("backspace", org.lwjgl.glfw.GLFW.GLFW_KEY_BACKSPACE);
        register("tab", org.lwjgl.glfw.GLFW.GLFW_KEY_TAB);
        register("capslock", org.lwjgl.glfw.GLFW.GLFW_KEY_CAPS_LOCK);
        register("escape", org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE);
        register("esc", org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE);
        register("printscreen", org.lwjgl.glfw.GLFW.GLFW_KEY_PRINT_SCREEN);
        register("scrolllock", org.lwjgl.glfw.GLFW.GLFW_KEY_SCROLL_LOCK);
        register("pause", org.lwjgl.glfw.GLFW.GLFW_KEY_PAUSE);
        // Punctuation
        register("minus", org.lwjgl.glfw.GLFW.GLFW_KEY_MINUS);
        register("-", org.lwjgl.glfw.GLFW.GLFW_KEY_MINUS);
        register("equal", org.lwjgl.glfw.GLFW.GLFW_KEY_EQUAL);
        register("=", org.lwjgl.glfw.GLFW.GLFW_KEY_EQUAL);
        // plus shares the equal key's code, so fromName of plus, = or equal all give
        // GLFW_KEY_EQUAL, while toName returns equal.
        register("plus", org.lwjgl.glfw.GLFW.GLFW_KEY_EQUAL);
        register("lbracket", org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_BRACKET);
        register("rbracket", org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT_BRACKET);
        register("backslash", org.lwjgl.glfw.GLFW.GLFW_KEY_BACKSLASH);
        register("semicolon", org.lwjgl.glfw.GLFW.GLFW_KEY_SEMICOLON);
        register(";", org.lwjgl.glfw.GLFW.GLFW_KEY_SEMICOLON);
        register("apostrophe", org.lwjgl.glfw.GLFW.GLFW_KEY_APOSTROPHE);
        register("'", org.lwjgl.glfw.GLFW.GLFW_KEY_APOSTROPHE);
        register("grave", org.lwjgl.glfw.GLFW.GLFW_KEY_GRAVE_ACCENT);
        register("`", org.lwjgl.glfw.GLFW.GLFW_KEY_GRAVE_ACCENT);
        register("comma", org.lwjgl.glfw.GLFW.GLFW_KEY_COMMA);
        register(",", org.lwjgl.glfw.GLFW.GLFW_KEY_COMMA);
        register("period", org.lwjgl.glfw.GLFW.GLFW_KEY_PERIOD);
        register(".", org.lwjgl.glfw.GLFW.GLFW_KEY_PERIOD);
        register("slash", org.lwjgl.glfw.GLFW.GLFW_KEY_SLASH);
        register("/", org.lwjgl.glfw.GLFW.GLFW_KEY_SLASH);
        // Numpad operators
        register("numdivide", org.lwjgl.glfw.GLFW.GLFW_KEY_KP_DIVIDE);
        register("nummultiply", org.lwjgl.glfw.GLFW.GLFW_KEY_KP_MULTIPLY);
        register("numminus", org.lwjgl.glfw.GLFW.GLFW_KEY_KP_SUBTRACT);
        register("numplus", org.lwjgl.glfw.GLFW.GLFW_KEY_KP_ADD);
        register("numdot", org.lwjgl.glfw.GLFW.GLFW_KEY_KP_DECIMAL);
    }

    private static void register(String name, int code) {
        NAME_TO_CODE.put(name.toLowerCase(), code);
        // A repeated name replaces its code, but putIfAbsent keeps the first name seen for each
        // code. For example, minus wins over - for GLFW_KEY_MINUS.
        CODE_TO_NAME.putIfAbsent(code, name.toLowerCase());
    }

    /**
     * Convert a key name to GLFW key code. Returns -1 if not found.
     */
    public static int fromName(String name) {
        // The input is lower-cased, so Ctrl and CTRL both resolve. A null name throws
        // NullPointerException from toLowerCase.
        return NAME_TO_CODE.getOrDefault(name.toLowerCase(), -1);
    }

    /**
     * Convert a GLFW key code to a readable name.
     */
    public static String toName(int keyCode) {
        // A code that was never registered comes back as key_ plus its number, so 999 gives
        // key_999. fromName does not parse that form and returns -1 for it.
        return CODE_TO_NAME.getOrDefault(keyCode, "key_" + keyCode);
    }
}
