/*
 * Drives the mod as a player would, through the stub launcher: each test runs Main.start on its
 * own temporary game directory, which loads the mod and returns the command dispatcher, then types
 * lines through input. Chat replies and commands sent to the server both land on System.out, where
 * printed catches them. Binds held in BindStorage are emptied after every test, and the save file
 * is read back to see what was stored.
 */
package com.talnevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.talnevo.config.BindStorage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** Each job as a player runs it: the mod started by the launcher, commands typed, keys pressed. */
class BindJobsTest {

    /**
     * JUnit gives each test a new empty directory, so no test sees another's save file.
     */
    @TempDir
    Path gameDir;

    /**
     * Set by each test's Main.start before any slash line is typed, since Main.input hands slash
     * lines to it.
     */
    private CommandDispatcher<CommandSourceStack> dispatcher;

    private static Path saveFile(Path gameDir) {
        return gameDir.resolve("config/talnevo_binds.txt");
    }

    /** Returns what the action printed: chat, and commands sent to the server. */
    private static String printed(Runnable action) {
        // The real stream is put back in finally, so a failing action still leaves later output on
        // the console.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The same charset writes here and decodes below, so the arrows in bind lists come back
        // intact.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** Types each line as the launcher does; returns what was printed. */
    private String input(String... lines) {
        // Lines run in order, so binds added by an earlier line are in force for later ones.
        return printed(() -> {
            for (String line : lines) Main.input(line, dispatcher);
        });
    }

    @AfterEach
    void clearBinds() {
        // BindStorage keeps its binds for the life of the JVM, as for one run of the game.
        for (int key : List.copyOf(BindStorage.getAllBinds().keySet())) BindStorage.removeBind(key);
    }

    @Test
    void startLoadsTheSaveFileSkippingCommentsBlankAndMalformedLines() throws IOException {
        // Only the key-74 SIMPLE line and the key-71 TOGGLE line are valid: "nospace" has no space
        // to split a key from an entry, and the key-75 TOGGLE has one command instead of two.
        Files.createDirectories(saveFile(gameDir).getParent());
        Files.writeString(saveFile(gameDir),
                "# comment\n\n74 SIMPLE|/time set day\nnospace\n75 TOGGLE|/only one\n71 TOGGLE|/a|/b\n");
        dispatcher = Main.start(gameDir);

        // 74 and 71 are the GLFW codes of J and G, which is why the list names them j and g.
        assertEquals(Set.of(71, 74), BindStorage.getAllBinds().keySet());
        String list = input("/bind list");
        assertTrue(list.contains("j → SIMPLE: \"/time set day\""), list);
        assertTrue(list.contains("g → TOGGLE: \"/a\" / \"/b\""), list);
    }

    @Test
    void addStoresTheBindAndAddsToTheKey() throws IOException {
        dispatcher = Main.start(gameDir);

        // Quotes keep the command's space inside one argument; the next add, with J in upper case,
        // reaches the same key 74 and is kept beside the first bind.
        assertEquals("[TalneVo] Bound \"/time set day\" to key j\n", input("/bind add \"/time set day\" j"));
        input("/bind add \"say hi\" J");
        // subList(1, 3) skips the file's first line and takes the two bind lines, each a key code,
        // a type, a pipe and the command.
        assertEquals(List.of("74 SIMPLE|/time set day", "74 SIMPLE|say hi"),
                Files.readAllLines(saveFile(gameDir)).subList(1, 3));
    }

    @Test
    void toggleAlternatesItsCommandsOnPresses() {
        dispatcher = Main.start(gameDir);

        assertTrue(input("/bind toggle \"/gamemode creative\" \"/gamemode survival\" g")
                .startsWith("[TalneVo] Toggle bound to key g"));
        // Presses alternate between the toggle's two commands, starting with the first.
        assertEquals("[sent to server] gamemode creative\n[sent to server] gamemode survival\n"
                + "[sent to server] gamemode creative\n", input("press g", "press g", "press g"));
    }

    @Test
    void removeClearsEveryBindOnTheKey() throws IOException {
        dispatcher = Main.start(gameDir);
        input("/bind add /a j", "/bind toggle /b /c j");

        // A simple and a toggle bind count as two binds, not three commands.
        assertEquals("[TalneVo] Removed 2 bind(s) from key j\n", input("/bind remove j"));
        assertEquals("[TalneVo] No binds found on key j\n", input("/bind remove j"));
        // Only the file's first line remains, so removing rewrites the file.
        assertEquals(1, Files.readAllLines(saveFile(gameDir)).size());
    }

    @Test
    void listShowsEachBindOrNone() {
        dispatcher = Main.start(gameDir);

        assertEquals("[TalneVo] No binds registered.\n", input("/bind list"));
        input("/bind add /a j", "/bind add /b f5");
        String list = input("/bind list");
        assertTrue(list.startsWith("[TalneVo] Active binds:\n"), list);
        assertTrue(list.contains("  j → SIMPLE: \"/a\"\n") && list.contains("  f5 → SIMPLE: \"/b\""), list);
    }

    @Test
    void pressSendsEveryBoundCommandWithoutItsSlash() {
        dispatcher = Main.start(gameDir);
        input("/bind add \"/time set day\" j", "/bind add \"say hi\" j");

        // Both commands on j go out in the order added; "say hi" had no slash to strip.
        assertEquals("[sent to server] time set day\n[sent to server] say hi\n", input("press j"));
        assertEquals("", input("press k"));
    }

    @Test
    void bindsSavedByOneStartAreLoadedByTheNext() throws IOException {
        // A separate folder, so the second start can get the bind only from the copied file.
        dispatcher = Main.start(gameDir.resolve("first"));
        // The typed text is "/say a|b\\c" in quotes, which the quoted argument reads as /say
        // a|b\c: a command holding a pipe and a backslash, which the save line must carry through.
        input("/bind add \"/say a|b\\\\c\" k");
        Files.createDirectories(saveFile(gameDir).getParent());
        Files.copy(saveFile(gameDir.resolve("first")), saveFile(gameDir));
        // Empties memory so the bind can come back only from the file.
        clearBinds();

        dispatcher = Main.start(gameDir);
        assertEquals("[sent to server] say a|b\\c\n", input("press k"));
    }

    @Test
    void unknownKeyIsAnsweredAndNothingIsStored() {
        dispatcher = Main.start(gameDir);

        String answers = input("/bind add /x nokey", "/bind toggle /x /y nokey", "/bind remove nokey");
        assertEquals(3, answers.lines().filter("Unknown key: nokey"::equals).count(), answers);
        assertTrue(BindStorage.getAllBinds().isEmpty());
        // With nothing stored, no save file is created at all.
        assertFalse(Files.exists(saveFile(gameDir)));
    }

    @Test
    void keysSendNothingOnReleaseOrRepeatWithAScreenOpenOrWithNoPlayer() {
        dispatcher = Main.start(gameDir);
        input("/bind add /a j");
        Minecraft mc = Minecraft.m_91087_();

        // Release and repeat events are ignored, as are presses while a screen is open or with no
        // player.
        assertEquals("", printed(() -> {
            MinecraftForge.EVENT_BUS.post(new InputEvent.Key(GLFW.GLFW_KEY_J, GLFW.GLFW_RELEASE));
            MinecraftForge.EVENT_BUS.post(new InputEvent.Key(GLFW.GLFW_KEY_J, GLFW.GLFW_REPEAT));
            // Any non-null object counts as an open screen.
            mc.f_91080_ = new Object();
            Main.input("press j", dispatcher);
            mc.f_91080_ = null;
            // Later tests still get a player, since Main.start sets a new one and clears the
            // screen on every start.
            mc.f_91074_ = null;
            Main.input("press j", dispatcher);
        }));
    }
}
