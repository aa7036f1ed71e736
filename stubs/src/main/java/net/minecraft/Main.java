// Stand-in for the host: the game. Boots the mod as a single-player client does and drives one
// server player from typed lines (see the README).
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.loader.Loader;

public final class Main {
    public static void main(String[] args) throws Exception {
        Loader.start(EnvType.CLIENT);
        class_3222 player = new class_3222(new class_3218(), 20);
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        for (class_1799 stack : combat.stacks) System.out.println("Combat tab: " + stack.item.settings.key.id());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            // The main hand is always inventory slot 0 here, while in the game it is the selected
            // hotbar slot.
            class_1799 hand = player.method_5998(class_1268.field_5808);
            try {
                if (!line.startsWith("/")) {
                    ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(new class_7471(line), player, null);
                } else if (words[0].equals("/health")) {
                    player.method_6033(Float.parseFloat(words[1]));
                } else if (words[0].equals("/tick")) {
                    // The stub player's own tick does nothing, so only code woven into it by
                    // mixins acts here.
                    player.method_5773();
                } else if (!words[0].matches("/attack|/use|/tooltip")) {
                    System.out.println("commands: /health N, /tick, /attack, /use, /tooltip [advanced]");
                } else if (hand.isEmpty()) {
                    System.out.println("empty hand");
                } else if (words[0].equals("/attack")) {
                    class_1309 target = new class_1309(player.world, 20);
                    player.method_7324(target);
                    System.out.println("target health: " + target.health);
                } else if (words[0].equals("/use")) {
                    System.out.println(hand.item.method_7836(player.world, player, class_1268.field_5808) == class_1269.field_5811 ? "PASS" : "FAIL");
                } else {
                    System.out.println(hand.item.method_7864(hand).getString() + (hand.item.method_7886(hand) ? " (glint)" : ""));
                    class_1836 type = line.contains("advanced") ? class_1836.field_41071 : class_1836.field_41070;
                    hand.item.method_67187(hand, null, null, text -> System.out.println("  " + text.getString()), type);
                }
            } catch (RuntimeException e) {
                System.out.println(e);
            }
            System.out.println("health " + player.health + "/" + player.maxHealth);
            for (int i = 0; i < player.field_7514.method_5439(); i++) {
                class_1799 stack = player.field_7514.method_5438(i);
                if (!stack.isEmpty()) System.out.println("slot " + i + ": " + stack.item.settings.key.id() + " x" + stack.count + " "
                    + stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461());
            }
        }
    }
}
