// Stand-in for the host: Minecraft's LivingEntity.
package net.minecraft;

import java.util.UUID;

public class class_1309 {
    final class_1937 world;
    final float maxHealth;
    float health;
    private final UUID uuid = UUID.randomUUID();

    public class_1309(class_1937 world, float maxHealth) {
        this.world = world;
        this.maxHealth = health = maxHealth;
    }

    public class_1937 method_37908() { return world; }

    public UUID method_5667() { return uuid; }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0, Math.min(maxHealth, health)); }

    public float method_6063() { return maxHealth; }

    /**
     * This always returns true and ignores armor and the source, unlike Minecraft, which can
     * refuse damage.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        method_6033(health - amount);
        return true;
    }
}
