/*
 * Runs at the end of each tick of the target class and, unless method_37908().field_9236 is true,
 * brings every inventory stack of the mod item into line with the player's state. For each
 * matching stack it either clears the slot or switches a "vanishing_wooden_executioner_hidden"
 * flag in the stack's custom data, and it adds a new stack when none is found. The ratio
 * method_6032()/method_6063(), ChatKeywordHandler.isForcedActive and
 * VanishingWoodenExecutionerItem.shouldBeVisible are each read once, before the slot scan.
 */
package briratec.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import briratec.ChatKeywordHandler;
import briratec.VanishingWoodenExecutioner;
import briratec.item.VanishingWoodenExecutionerItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Shadow
    public class_1661 field_7514;

    @Inject(method = "tick", at = @At("TAIL"))
    private void vanishing_wooden_executioner$updateItemVisibility(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().field_9236)
            return;

        // Example: 15 over 20 gives 0.75, which is above 0.7, so the stack is cleared unless
        // forced. 14 over 20 gives exactly 0.7, which is not cleared.
        float healthPercentage = player.method_6032() / player.method_6063();
        boolean forced = ChatKeywordHandler.isForcedActive(player);
        boolean shouldBeVisible = VanishingWoodenExecutionerItem.shouldBeVisible(player);

        // Rule: Health > 70% and NOT forced -> MUST VANISH
        boolean shouldVanish = (!forced && healthPercentage > 0.7f);

        // Set for any matching slot, even one cleared below, so a cleared stack is not replaced
        // within the same tick.
        boolean hasItem = false;
        for (int i = 0; i < field_7514.method_5439(); i++) {
            class_1799 stack = field_7514.method_5438(i);
            if (stack.method_31574(VanishingWoodenExecutioner.VanishingWoodenExecutioner_ITEM)) {
                hasItem = true;

                // A stack without the key falls back to false and counts as visible.
                boolean currentlyVisible = !stack
                        .method_58695(class_9334.field_49628, class_9279.field_49302).method_57461()
                        .method_10577("vanishing_wooden_executioner_hidden").orElse(false);

                // Clearing the slot takes precedence, so while shouldVanish holds the flag is
                // never rewritten.
                if (shouldVanish) {
                    // Remove the stack from this slot
                    field_7514.method_5447(i, class_1799.field_8037);
                } else if (shouldBeVisible && !currentlyVisible) {
                    class_2487 nbt = stack.method_58695(class_9334.field_49628,
                            class_9279.field_49302).method_57461();
                    nbt.method_10556("vanishing_wooden_executioner_hidden", false);
                    // The edited compound reaches the stack only through this call.
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                } else if (!shouldBeVisible && currentlyVisible) {
                    class_2487 nbt = stack.method_58695(class_9334.field_49628,
                            class_9279.field_49302).method_57461();
                    nbt.method_10556("vanishing_wooden_executioner_hidden", true);
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                }
            }
        }

        // Give the item if it should be visible and is not present
        if (shouldBeVisible && !hasItem) {
            // Reached only when no slot matched. method_7394 decides where the new stack goes.
            field_7514.method_7394(new class_1799(VanishingWoodenExecutioner.VanishingWoodenExecutioner_ITEM));
        }
    }

}
