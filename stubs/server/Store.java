// Part of the stand-in server (see StandInServer): what the app has sent (posts, comments, likes,
// profiles, uploaded files, card settings, reminders, reports, theme pictures, corrections,
// barrage messages), kept in memory for the process and read back by later requests.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    private final AtomicLong ids = new AtomicLong(1000);
    /** Posts by id, oldest first. */
    final Map<String, JsonObject> posts = new LinkedHashMap<>();
    /** Comments by post id. */
    final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    /** User ids who liked, by post id. */
    final Map<String, List<String>> likes = new LinkedHashMap<>();
    /** Profiles by user id. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Uploaded files by id, and their names. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new LinkedHashMap<>();
    /** Card settings by picture code. */
    final Map<String, String> cardSettings = new LinkedHashMap<>();
    /** Reminder cards by card id. */
    final Map<String, JsonObject> reminders = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    /** Theme pictures by code. */
    final Map<String, JsonObject> themes = new LinkedHashMap<>();
    /** Weather corrections sent, by city code. */
    final Map<String, List<String>> corrections = new LinkedHashMap<>();
    final Map<String, Long> correctionTimes = new LinkedHashMap<>();
    /** Barrage messages by city code. */
    final Map<String, JsonArray> barrages = new LinkedHashMap<>();
    /** Statistic and event records (stats, pushes of events, behaviour reports). */
    final List<JsonObject> events = new ArrayList<>();

    String newId() {
        return Long.toString(ids.incrementAndGet());
    }

    /** Number of posts kept (for a look from outside, e.g. the start log). */
    public synchronized int postCount() {
        return posts.size();
    }
}
