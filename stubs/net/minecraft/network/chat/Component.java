// Stand-in for the host class Component: a literal text, written to and read from JSON.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }

    public static final class Serializer {
        private Serializer() {}

        public static String m_130703_(Component component) {
            JsonObject json = new JsonObject();
            json.addProperty("text", component.text);
            return json.toString();
        }

        public static Component m_130701_(String json) {
            // Needs a JSON object with a text field; the real serializer also reads plain strings
            // and arrays.
            return new Component(JsonParser.parseString(json).getAsJsonObject().get("text").getAsString());
        }
    }
}
