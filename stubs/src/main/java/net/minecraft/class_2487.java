// Stand-in for the host: Minecraft's NbtCompound.
package net.minecraft;

import java.util.Optional;
import java.util.TreeMap;

public class class_2487 {
    private final TreeMap<String, Boolean> values = new TreeMap<>();

    public void method_10556(String key, boolean value) { values.put(key, value); }

    public Optional<Boolean> method_10577(String key) { return Optional.ofNullable(values.get(key)); }

    class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    /**
     * This prints the map form, {key=true}, not Minecraft's SNBT, {key:1b}.
     */
    @Override
    public String toString() { return values.toString(); }
}
