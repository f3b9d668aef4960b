/*
 * Client-side /bind command. Each branch reads its string arguments and turns the key name into a
 * key code with KeyHelper. On success it changes BindStorage, which writes the file at once, and
 * then replies in chat. Add and toggle append an entry to the key's list, so one key can hold
 * several binds. Remove drops every entry on the key, and list prints them all. A return of 0
 * marks an unknown key, and 1 marks any handled case.
 */
package com.talnevo.command;

import com.talnevo.config.BindEntry;
import com.talnevo.config.BindStorage;
import com.talnevo.handler.KeyHelper;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class BindCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Argument names here must match the ones read back with StringArgumentType.getString.
        // Commands use string(), so quoted text with spaces fits, while keys use word().
        dispatcher.register(
                Commands.m_82127_("bind")

                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("command", StringArgumentType.string())
                                        .then(Commands.m_82129_("key", StringArgumentType.word())
                                                .executes(BindCommand::executeAdd))))

                        .then(Commands.m_82127_("remove")
                                .then(Commands.m_82129_("key", StringArgumentType.word())
                                        .executes(BindCommand::executeRemove)))

                        .then(Commands.m_82127_("toggle")
                                .then(Commands.m_82129_("command1", StringArgumentType.string())
                                        .then(Commands.m_82129_("command2", StringArgumentType.string())
                                                .then(Commands.m_82129_("key", StringArgumentType.word())
                                                        .executes(BindCommand::executeToggle)))))

                        .then(Commands.m_82127_("list")
                                .executes(BindCommand::executeList))
        );
    }

    // ── /bind add <command> <key> ────────────────────────────────
    private static int executeAdd(CommandContext<CommandSourceStack> ctx) {
        String command = StringArgumentType.getString(ctx, "command");
        String keyName = StringArgumentType.getString(ctx, "key");

        // A result of -1 means the name was not recognised, so nothing is stored.
        int keyCode = KeyHelper.fromName(keyName);
        if (keyCode == -1) {
            sendMsg(ctx, "§cUnknown key: §e" + keyName +
                    "\n§7Tip: use names like §fj§7, §fctrl§7, §ff5§7, §fspace§7 …");
            return 0;
        }

        // Appends rather than replaces, so binding j twice leaves two entries on that key.
        BindStorage.addBind(keyCode, new BindEntry(command));
        sendMsg(ctx, "§a[TalneVo] §fBound §e\"" + command + "\"§f to key §b" + keyName.toLowerCase());
        return 1;
    }

    // ── /bind toggle <command1> <command2> <key> ─────────────────
    private static int executeToggle(CommandContext<CommandSourceStack> ctx) {
        String cmd1   = StringArgumentType.getString(ctx, "command1");
        String cmd2   = StringArgumentType.getString(ctx, "command2");
        String keyName = StringArgumentType.getString(ctx, "key");

        int keyCode = KeyHelper.fromName(keyName);
        if (keyCode == -1) {
            sendMsg(ctx, "§cUnknown key: §e" + keyName +
                    "\n§7Tip: use names like §fj§7, §falt§7, §ff5§7, §fspace§7 …");
            return 0;
        }

        // A new toggle entry starts with its state false, so the first press runs cmd1 and the
        // next runs cmd2.
        BindStorage.addBind(keyCode, new BindEntry(cmd1, cmd2));
        sendMsg(ctx, "§a[TalneVo] §fToggle bound to key §b" + keyName.toLowerCase()
                + "\n  §71st press: §f\"" + cmd1 + "\"\n  §72nd press: §f\"" + cmd2 + "\"");
        return 1;
    }

    // ── /bind remove <key> ───────────────────────────────────────
    private static int executeRemove(CommandContext<CommandSourceStack> ctx) {
        String keyName = StringArgumentType.getString(ctx, "key");

        int keyCode = KeyHelper.fromName(keyName);
        if (keyCode == -1) {
            sendMsg(ctx, "§cUnknown key: §e" + keyName);
            return 0;
        }

        // Clears the key's whole list, so a key with two binds gives 2. A key with no binds still
        // returns 1 with a notice, and the file is rewritten either way.
        int removed = BindStorage.removeBind(keyCode);
        if (removed == 0) {
            sendMsg(ctx, "§e[TalneVo] §fNo binds found on key §b" + keyName.toLowerCase());
        } else {
            sendMsg(ctx, "§a[TalneVo] §fRemoved §e" + removed + "§f bind(s) from key §b" + keyName.toLowerCase());
        }
        return 1;
    }

    // ── /bind list ───────────────────────────────────────────────
    private static int executeList(CommandContext<CommandSourceStack> ctx) {
        // This is a read-only view of the live map, and its iteration order follows the HashMap,
        // not key order.
        Map<Integer, List<BindEntry>> all = BindStorage.getAllBinds();

        // An empty map still counts as success.
        if (all.isEmpty()) {
            sendMsg(ctx, "§e[TalneVo] §fNo binds registered.");
            return 1;
        }

        StringBuilder sb = new StringBuilder("§a[TalneVo] §fActive binds:\n");
        for (Map.Entry<Integer, List<BindEntry>> e : all.entrySet()) {
            String keyName = KeyHelper.toName(e.getKey());
            for (BindEntry be : e.getValue()) {
                sb.append("  §b").append(keyName).append("§7 → §f").append(be).append("\n");
            }
        }

        // trim removes the newline left after the last entry.
        sendMsg(ctx, sb.toString().trim());
        return 1;
    }

    /** Sends a feedback message to the command executor. */
    private static void sendMsg(CommandContext<CommandSourceStack> ctx, String text) {
        ctx.getSource().m_288197_(() -> Component.m_237113_(text), false);
    }
}
