package briratec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import briratec.item.VanishingWoodenExecutionerItem;
import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

/** Runs the mod as the game joins it: booted by the loader stand-in, with PlayerEntityMixin woven by Mixin. */
class VanishingWoodenExecutionerTest {
    static class_1792 item;

    @BeforeAll
    static void boot() throws Exception {
        // The lookup below finds the item only if an entrypoint registered it, so the loader must
        // start first.
        Loader.start(EnvType.CLIENT);
        // class_5321 is a record, so this newly built key equals the registration key whenever
        // registry and id match, and the map lookup returns the registered item.
        item = class_7923.field_41178.entries.get(class_5321.method_29179(class_7924.field_41197,
            class_2960.method_60655(VanishingWoodenExecutioner.MOD_ID, "briratec")));
    }

    static class_3222 player(float health) {
        // Max health is fixed at 20, and method_6033 clamps the given health into 0 to 20.
        class_3222 player = new class_3222(new class_3218(), 20);
        player.method_6033(health);
        return player;
    }

    static void chat(class_3222 player, String line) {
        // This goes through the same event invoker a real chat message uses, so every registered
        // listener runs in order.
        ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(new class_7471(line), player, null);
    }

    static class_1799 sword(boolean hidden) {
        class_1799 stack = new class_1799(item);
        class_2487 nbt = new class_2487();
        // hidden() reads this same key, and a stack without the entry reads as not hidden.
        nbt.method_10556("vanishing_wooden_executioner_hidden", hidden);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    static boolean hidden(class_1799 stack) {
        // A stack with no custom data falls back to field_49302; a missing key then gives false
        // through orElse.
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461()
            .method_10577("vanishing_wooden_executioner_hidden").orElse(false);
    }

    static int swords(class_1657 player) {
        int count = 0;
        // This matches by item alone, so hidden and visible swords both count, and each stack
        // counts once whatever its size.
        for (int i = 0; i < player.method_31548().method_5439(); i++) if (player.method_31548().method_5438(i).method_31574(item)) count++;
        return count;
    }

    static List<String> tooltip(class_1799 stack, class_1836 type) {
        List<String> lines = new ArrayList<>();
        // getString resolves translatable lines through the lang file, so the list holds the text
        // a player would read.
        item.method_67187(stack, null, null, text -> lines.add(text.getString()), type);
        return lines;
    }

    @Test
    void startRegistersTheItemInTheCombatTab() {
        assertNotNull(item);
        assertSame(VanishingWoodenExecutioner.VanishingWoodenExecutioner_ITEM, item);
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        assertTrue(combat.stacks.get(0).method_31574(item));
    }

    @Test
    void keywordHalvesHealthAndGrantsTheSwordThenRestoresBoth() {
        class_3222 player = player(20);
        chat(player, "hello");
        assertEquals(20, player.method_6032());
        assertEquals(0, swords(player));
        // The match ignores case and works mid-sentence, because LIFEFORMS contains the keyword;
        // health halves from 20 to 10.
        chat(player, "Any LIFEFORMS here?");
        assertEquals(10, player.method_6032());
        assertEquals(1, swords(player));
        assertTrue(player.messages.get(0).startsWith("The keyword takes hold."));
        // A second keyword line reverses the first: health goes back from 10 to 20 and the granted
        // sword is taken away.
        chat(player, "lifeform");
        assertEquals(20, player.method_6032());
        assertEquals(0, swords(player));
    }

    @Test
    void tickVanishesHidesShowsAndGrantsBySwordHealth() {
        class_3222 player = player(20);
        player.method_31548().method_5447(3, sword(false));
        player.method_31548().method_5447(7, sword(false));
        // At 20 of 20, which is above 70%, the tick removes both swords, whatever slots they sit
        // in.
        player.method_5773();
        assertEquals(0, swords(player));

        player.method_31548().method_5447(0, sword(false));
        player.method_6033(14);
        // 14 of 20 is exactly 70%, not above it, so the sword stays.
        player.method_5773();
        assertEquals(1, swords(player));
        player.method_6033(10);
        // 10 of 20 is 50%, which is within the visible range, so the flag is cleared.
        player.method_5773();
        assertFalse(hidden(player.method_31548().method_5438(0)));
        player.method_6033(13);
        // 13 of 20 is 65%, above 50% but not above 70%, so the sword is kept but hidden.
        player.method_5773();
        assertTrue(hidden(player.method_31548().method_5438(0)));

        class_3222 empty = player(10);
        // At 50% a player with no sword is given one by the tick.
        empty.method_5773();
        assertEquals(1, swords(empty));

        class_3222 forced = player(20);
        chat(forced, "lifeform");
        forced.method_6033(20);
        // The keyword granted a sword at 10 health; back at 20, the tick still leaves exactly one,
        // so the keyword outweighs the over-70% removal.
        forced.method_5773();
        assertEquals(1, swords(forced));
    }

    @Test
    void visibleSwordStrikesTheTargetDownOtherwiseOnlyTheBaseHitLands() {
        class_3222 player = player(10);
        class_1309 target = new class_1309(player.method_37908(), 20);
        item.method_7873(sword(false), target, player);
        // At 10 of 20 health the visible sword's postHit takes the target from 20 to 0.
        assertEquals(0, target.method_6032());
        assertEquals("The Vanishing Wooden Executioner strikes with deadly precision!", player.messages.get(0));
        class_1309 spared = new class_1309(player.method_37908(), 20);
        player.method_31548().method_5447(0, sword(true));
        // With the sword hidden only the base hit lands: 20 - (1 + attack damage) = 16, so the
        // item's attack damage setting is 3.
        player.method_7324(spared);
        assertEquals(16, spared.method_6032());
        class_3222 healthy = player(20);
        healthy.method_31548().method_5447(0, sword(false));
        // Here the flag says visible, but the player is at full health, so again only the 4-point
        // base hit lands, from 16 to 12.
        healthy.method_7324(spared);
        assertEquals(12, spared.method_6032());
    }

    @Test
    void useFailsWithItsMessageOnlyForAHiddenSword() {
        class_3222 player = player(10);
        player.method_31548().method_5447(0, sword(false));
        assertEquals(class_1269.field_5811, item.method_7836(player.method_37908(), player, class_1268.field_5808));
        player.method_31548().method_5447(0, sword(true));
        // The message list holds exactly one line, so the earlier visible use sent nothing.
        assertEquals(class_1269.field_5814, item.method_7836(player.method_37908(), player, class_1268.field_5808));
        assertEquals(List.of("The weapon fades from existence..."), player.messages);
    }

    @Test
    void nameAndTooltipComeFromTheLangFileUnlessHidden() {
        assertEquals("Vanishing Wooden Executioner", item.method_7864(sword(false)).getString());
        // Index 2 of the basic tooltip is the damage line, read from the lang file.
        assertEquals("+1000 Attack Damage", tooltip(sword(false), class_1836.field_41070).get(2));
        assertEquals("???", item.method_7864(sword(true)).getString());
        // A hidden sword's advanced tooltip has exactly these four lines and no damage line.
        assertEquals(List.of("The weapon phases in and out of existence...", "Its true power remains hidden.",
            "Hidden: true", "Health thresholds: <=50% visible, >70% invisible"), tooltip(sword(true), class_1836.field_41071));
    }

    @Test
    void visibilityNeedsHalfHealthOrTheKeyword() {
        assertFalse(VanishingWoodenExecutionerItem.shouldBeVisible(null));
        assertTrue(VanishingWoodenExecutionerItem.shouldBeVisible(player(10)));
        class_3222 player = player(12);
        // 12 of 20 is 60%, above half, so the sword is not visible.
        assertFalse(VanishingWoodenExecutionerItem.shouldBeVisible(player));
        chat(player, "lifeform");
        // The keyword halved health to 6, so it is reset to 12; visibility now comes from the
        // keyword alone.
        player.method_6033(12);
        assertTrue(VanishingWoodenExecutionerItem.shouldBeVisible(player));
    }
}
