package briratec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Per-player keyword state in static maps keyed by UUID. FORCED_ACTIVE keeps an entry (true or
 * false) once a player has toggled, while REMOVED_HEALTH holds one only while the keyword is
 * active.
 */
public final class ChatKeywordHandler {
    private ChatKeywordHandler() {}

    private static final String KEYWORD = "lifeform"; // case-insensitive
    // Map of player UUID -> whether their forced-visible keyword is active
    private static final Map<UUID, Boolean> FORCED_ACTIVE = new HashMap<>();
    // Map of player UUID -> health removed when activating the keyword
    private static final Map<UUID, Float> REMOVED_HEALTH = new HashMap<>();

    public static void init() {
        // Register a chat message hook that toggles the keyword state for the sender.
        ServerMessageEvents.CHAT_MESSAGE.register((signedMessage, sender, params) -> {
            String raw;
            try {
                // Prefer the Component content.
                raw = signedMessage.method_46291().getString();
            } catch (Throwable t) {
                // Fall back to the plain signed content.
                raw = signedMessage.method_44862();
            }
            if (raw == null) return;
            // This is a substring match on lowercased text, so "Lifeforms" also counts, and every
            // matching message flips the state again.
            if (!raw.toLowerCase().contains(KEYWORD)) return;
            toggleForSender(sender);
        });
    }

    private static void toggleForSender(class_3222 player) {
        UUID id = player.method_5667();
        // Players never seen default to inactive, so their first matching message activates.
        boolean currentlyForced = FORCED_ACTIVE.getOrDefault(id, false);

        if (!currentlyForced) {
            // ACTIVATE keyword: spawn/ensure sword in inventory, remove 50% of current HP
            ensureSwordPresent(player);
            float current = player.method_6032();
            // Worked number: at 20 health, removed is 10 and the new health is 10.
            float removed = current * 0.5f;
            // Reduce health directly rather than through a damage source
            float newHealth = Math.max(0.1f, current - removed);
            player.method_6033(newHealth);
            // Stored so that deactivation can hand back the same amount.
            REMOVED_HEALTH.put(id, removed);
            FORCED_ACTIVE.put(id, true);
            player.method_7353(class_2561.method_43470("The keyword takes hold. The blade manifests and your vitality halves.").method_27692(class_124.field_1064), true);
        } else {
            // DEACTIVATE keyword: remove sword from inventory and restore removed HP
            removeSword(player);
            // With no stored entry the value is 0, and nothing is restored.
            float toReturn = REMOVED_HEALTH.getOrDefault(id, 0.0f);
            if (toReturn > 0) {
                float max = player.method_6063();
                // Capped at max: with max 20, current 15 and 10 stored, health becomes 20, not 25.
                float restored = Math.min(max, player.method_6032() + toReturn);
                player.method_6033(restored);
            }
            REMOVED_HEALTH.remove(id);
            FORCED_ACTIVE.put(id, false);
            player.method_7353(class_2561.method_43470("The keyword fades. The blade vanishes and your vitality returns.").method_27692(class_124.field_1060), true);
        }
    }

    public static boolean isForcedActive(class_1657 player) {
        return FORCED_ACTIVE.getOrDefault(player.method_5667(), false);
    }

    private static void ensureSwordPresent(class_3222 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            // Only the first matching slot is unhidden. Returning here also skips adding a second
            // sword.
            if (stack.method_31574(VanishingWoodenExecutioner.VanishingWoodenExecutioner_ITEM)) {
                // unhide if hidden
                class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
                nbt.method_10556("vanishing_wooden_executioner_hidden", false);
                // Writes the edited tag back onto the stack as a new component value.
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                return;
            }
        }
        // if not present, add one
        player.method_31548().method_7394(new class_1799(VanishingWoodenExecutioner.VanishingWoodenExecutioner_ITEM));
    }

    private static void removeSword(class_3222 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(VanishingWoodenExecutioner.VanishingWoodenExecutioner_ITEM)) {
                // Empties only the first matching slot, so any other copies stay in the inventory.
                player.method_31548().method_5447(i, class_1799.field_8037);
                return;
            }
        }
    }
}
