/*
 * Weapon item whose bonus strike, use result, name and tooltip hinge on two checks: a boolean
 * "vanishing_wooden_executioner_hidden" in the stack's custom NBT data, and shouldBeVisible.
 * shouldBeVisible first honours ChatKeywordHandler's per-player keyword toggle and otherwise looks
 * at the holder's health ratio. Every reader fetches the compound with an empty default and reads
 * the flag with orElse(false), so a stack without the key counts as not hidden. ChatKeywordHandler
 * writes false to this flag when it finds an existing stack.
 */
package briratec.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

import briratec.ChatKeywordHandler;

public class VanishingWoodenExecutionerItem extends class_1792 {
    /**
     * The fixed extra hit in method_7873.
     */
    private static final float EXTRA_DAMAGE = 1000.0f;
    private static final float ATTACK_DAMAGE = 3.0f;
    private static final float ATTACK_SPEED = -2.4f;
    
    /**
     * Applies the base material, ATTACK_DAMAGE and ATTACK_SPEED to the settings passed in by
     * registerItem, which already carry the registry key and a stack limit of 1.
     */
    public VanishingWoodenExecutionerItem(class_1792.class_1793 settings) {
        super(settings.method_66333(
            class_9886.field_52590, // Base tool material
            ATTACK_DAMAGE, // Attack damage
            ATTACK_SPEED // Attack speed
        ));
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        // Always show enchantment glint to indicate special properties
        return true;
    }
    
    @Override
    public class_1799 method_7854() {
        // Create base stack
        return new class_1799(this);
    }
    
    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The bonus strike needs the attacker world's field_9236 flag to be false and a non-null
        // target; the damage and message further need that world to be a class_3218, which
        // method_64397 takes.
        if (!attacker.method_37908().field_9236 && target != null) {
            // Check if attacker is a player
            if (attacker instanceof class_1657 player) {
                // Check if weapon is hidden
                class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
                boolean isHidden = nbt.method_10577("vanishing_wooden_executioner_hidden").orElse(false);
                
                // Example: a player at 8 of 20 health has ratio 0.4, so an unhidden stack triggers
                // the strike; at 16 of 20 (0.8) it does not unless their chat keyword is active.
                if (!isHidden && shouldBeVisible(player)) {
                    // Deal one-shot damage
                    if (attacker.method_37908() instanceof class_3218 serverWorld) {
                        // EXTRA_DAMAGE of 1000 is dealt as a separate hit with a damage source
                        // built from the player, in addition to whatever the superclass call below
                        // does.
                        target.method_64397(serverWorld, attacker.method_37908().method_48963().method_48802(player), EXTRA_DAMAGE);
                        player.method_7353(class_2561.method_43470("The Vanishing Wooden Executioner strikes with deadly precision!")
                            .method_27692(class_124.field_1079), true);
                    }
                }
            }
        }
        
        // Runs in every case, including when the stack is hidden, the holder fails
        // shouldBeVisible, or the world checks fail.
        super.method_7873(stack, target, attacker);
    }
    
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // Check visibility requirements
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        boolean isHidden = nbt.method_10577("vanishing_wooden_executioner_hidden").orElse(false);
        
        // A usable stack returns field_5811 with no message; otherwise field_5814 is returned and
        // the message is sent only when the world's field_9236 flag is false.
        if (!isHidden && shouldBeVisible(user)) {
            return class_1269.field_5811;
        } else {
            // Weapon is hidden or player doesn't meet visibility requirements
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("The weapon fades from existence...")
                    .method_27692(class_124.field_1063), true);
            }
            return class_1269.field_5814;
        }
    }
    
    /**
     * Checks in order: a null player gives false, an active chat keyword gives true, and otherwise
     * the current-to-maximum health ratio decides. Only a ratio at or below 0.5 returns true: 10
     * of 20 (0.5) is visible, while 13 of 20 (0.65) and 18 of 20 (0.9) both return false, so the
     * 0.5 to 0.7 band behaves like the band above 0.7.
     */
    public static boolean shouldBeVisible(class_1657 player) {
        if (player == null) return false;
        // Keyword override via ChatKeywordHandler
        if (ChatKeywordHandler.isForcedActive(player)) return true;
        
        float healthPercentage = player.method_6032() / player.method_6063();
        
        // Visible if health <= 50%
        if (healthPercentage <= 0.5f) {
            return true;
        }
        
        // Hidden if health > 70%
        if (healthPercentage > 0.7f) {
            return false;
        }
        
        // Between 50% and 70%
        return false; // Default to hidden in this range
    }
    
    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Check if weapon is hidden
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        boolean isHidden = nbt.method_10577("vanishing_wooden_executioner_hidden").orElse(false);
        
        if (isHidden) {
            return class_2561.method_43470("???")
                .method_27695(class_124.field_1063, class_124.field_1051);
        }
        
        return super.method_7864(stack);
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Check if weapon is hidden
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        boolean isHidden = nbt.method_10577("vanishing_wooden_executioner_hidden").orElse(false);
        
        // Hidden stacks get two fixed lines in place of the keyed and decorative lines.
        if (isHidden) {
            // Show obscured tooltip
            textConsumer.accept(class_2561.method_43470("The weapon phases in and out of existence...")
                .method_27695(class_124.field_1063, class_124.field_1056));
            textConsumer.accept(class_2561.method_43470("Its true power remains hidden.")
                .method_27695(class_124.field_1080, class_124.field_1056));
        } else {
            // Add custom tooltip lines
            textConsumer.accept(class_2561.method_43471("item.vanishing-wooden-executioner-fsa4eg4q.briratec.tooltip")
                .method_27692(class_124.field_1079));
            // These keys share the item.<MOD_ID>.briratec prefix, matching the id built from
            // MOD_ID and the path briratec at registration.
            textConsumer.accept(class_2561.method_43471("item.vanishing-wooden-executioner-fsa4eg4q.briratec.tooltip.health")
                .method_27692(class_124.field_1080));
            textConsumer.accept(class_2561.method_43471("item.vanishing-wooden-executioner-fsa4eg4q.briratec.tooltip.damage")
                .method_27692(class_124.field_1061));
            
            // Additional tooltip information
            textConsumer.accept(class_2561.method_43470("").method_27692(class_124.field_1070));
            textConsumer.accept(class_2561.method_43470("⚔ One-shot capability")
                .method_27692(class_124.field_1065));
            textConsumer.accept(class_2561.method_43470("👁 Visibility based on health")
                .method_27692(class_124.field_1075));
        }
        
        // Debug info in advanced tooltips
        if (type.method_8035()) {
            // Printed for hidden and unhidden stacks alike when type.method_8035() returns true;
            // the threshold text is fixed and not computed from shouldBeVisible.
            textConsumer.accept(class_2561.method_43470("Hidden: " + isHidden)
                .method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Health thresholds: <=50% visible, >70% invisible")
                .method_27692(class_124.field_1064));
        }
    }
}
