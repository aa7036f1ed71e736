// Stand-in for the host: Minecraft's PlayerEntity; the host prints each message it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public class_1661 field_7514 = new class_1661();
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, float maxHealth) { super(world, maxHealth); }

    public class_1661 method_31548() { return field_7514; }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? field_7514.method_5438(0) : class_1799.field_8037; }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }

    public void method_5773() {}

    /** Attack: hits for 1 plus the main-hand item's attack damage, then runs the item's postHit. */
    public void method_7324(class_1309 target) {
        class_1799 stack = method_5998(class_1268.field_5808);
        target.method_64397((class_3218) world, world.method_48963().method_48802(this), 1 + stack.item.settings.attackDamage);
        stack.item.method_7873(stack, target, this);
    }
}
