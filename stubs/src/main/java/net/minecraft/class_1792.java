// Stand-in for the host: Minecraft's Item.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    public boolean method_7886(class_1799 stack) { return false; }

    public class_1799 method_7854() { return new class_1799(this); }

    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {}

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    public class_2561 method_7864(class_1799 stack) {
        class_2960 id = settings.key.id();
        return class_2561.method_43471("item." + id.namespace() + "." + id.path());
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> lines, class_1836 type) {}

    public static class class_1793 {
        int maxCount = 64;
        class_5321<class_1792> key;
        class_9886 material;
        float attackDamage, attackSpeed;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }

        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }

        /**
         * Only the three values are stored, whereas Minecraft turns them, with the material's
         * bonus, into attribute and tool components.
         */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            this.material = material;
            this.attackDamage = attackDamage;
            this.attackSpeed = attackSpeed;
            return this;
        }
    }

    public interface class_9635 {}
}
