// Stand-in for the host: Minecraft's Text; a translatable reads assets/<namespace>/lang/en_us.json.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;

public class class_2561 {
    private final String text;
    private final boolean translatable;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String text) { return new class_2561(text, false); }

    public static class_2561 method_43471(String key) { return new class_2561(key, true); }

    /**
     * The formatting is ignored here, while Minecraft's applies it to the text's style.
     */
    public class_2561 method_27692(class_124 formatting) { return this; }

    public class_2561 method_27695(class_124... formattings) { return this; }

    public String getString() {
        if (!translatable) return text;
        // Only the lang file of the key's own namespace is read, unlike Minecraft's merged
        // language map.
        String path = "/assets/" + text.split("\\.")[1] + "/lang/en_us.json";
        try (InputStream in = class_2561.class.getResourceAsStream(path)) {
            if (in == null) return text;
            Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            Object value = lang.get(text);
            return value == null ? text : value.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
