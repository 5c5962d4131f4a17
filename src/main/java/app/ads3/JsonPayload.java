/*
 * Builds a JSON object through chained setters: each one puts one key and returns this, and
 * toString gives the object's text. setRank also keeps the rank in a field, which getMode returns.
 */
package app.ads3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings of a reward dialog, handed to the dialog ad as JSON (toString); the rank is its mode.
 */
public class JsonPayload {
    private final JSONObject json = new JSONObject();
    private int rank;

    /**
     * Every setter goes through here; a JSONException is printed and swallowed so the chain goes
     * on. A null value, such as a null title, removes the key instead of storing it.
     */
    private JsonPayload put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public int getMode() {
        return rank;
    }

    /**
     * This is the only place the rank is set, so the field and the "rank" key always hold the same
     * value.
     */
    public JsonPayload setRank(int rank) {
        this.rank = rank;
        return put("rank", rank);
    }

    public JsonPayload setLabel(String label) {
        return put("label", label);
    }

    public JsonPayload setTitle(String title) {
        return put("title", title);
    }

    /**
     * Both overloads write the same "phone" key, so the later call replaces the value, whether it
     * is an int or a string.
     */
    public JsonPayload setPhone(int phone) {
        return put("phone", phone);
    }

    public JsonPayload setPhone(String phone) {
        return put("phone", phone);
    }

    public JsonPayload setNickname(String nickname) {
        return put("nickname", nickname);
    }

    public JsonPayload setEmail(String email) {
        return put("email", email);
    }

    public JsonPayload setUrl(String url) {
        return put("url", url);
    }

    public JsonPayload setCount(int count) {
        return put("count", count);
    }

    public JsonPayload setSignature(String signature) {
        return put("signature", signature);
    }

    public JsonPayload setFlagOn(boolean flagOn) {
        return put("flagOn", flagOn);
    }

    public JsonPayload setActive(boolean active) {
        return put("active", active);
    }

    public JsonPayload setPremium(boolean premium) {
        return put("premium", premium);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
