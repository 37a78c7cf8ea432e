package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The data the backend holds: named collections (JSON arrays of objects with an "id") and named
 * single objects, seeded from JSON files whose top-level keys are the names. Endpoints read and
 * change it; everything is kept in memory for the life of the server.
 */
public class DataStore {
    private final JSONObject root = new JSONObject(true);
    private long nextId = 100000;

    /**
     * Adds the top-level keys of a JSON file (a later file replaces a key an earlier one gave).
     */
    public synchronized void load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JSONObject data = JSON.parseObject(text, com.alibaba.fastjson.parser.Feature.OrderedField);
        if (data != null) {
            root.putAll(data);
        }
    }

    /**
     * Back to the data of the files alone: what was stored since is forgotten.
     */
    public synchronized void reset(File... files) throws IOException {
        root.clear();
        for (File f : files) {
            load(f);
        }
    }

    /**
     * the whole collection (created empty when missing); change it only inside synchronized (store)
     */
    public synchronized JSONArray list(String name) {
        JSONArray array = root.getJSONArray(name);
        if (array == null) {
            array = new JSONArray();
            root.put(name, array);
        }
        return array;
    }

    /**
     * a copy of the items of the collection that match
     */
    public synchronized List<JSONObject> query(String name, Predicate<JSONObject> filter) {
        List<JSONObject> result = new ArrayList<>();
        for (Object o : list(name)) {
            JSONObject item = (JSONObject) o;
            if (filter == null || filter.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * the item with this id (compared as text), or null
     */
    public synchronized JSONObject find(String name, Object id) {
        if (id == null) {
            return null;
        }
        for (Object o : list(name)) {
            JSONObject item = (JSONObject) o;
            if (String.valueOf(id).equals(item.getString("id"))) {
                return item;
            }
        }
        return null;
    }

    /**
     * Stores a new item; gives it a fresh id when it has none.
     */
    public synchronized JSONObject add(String name, Map<String, Object> values) {
        JSONObject item = new JSONObject(true);
        item.putAll(values);
        if (item.get("id") == null) {
            item.put("id", String.valueOf(nextId++));
        }
        list(name).add(item);
        return item;
    }

    /**
     * Sets fields of the item with this id; null when there is none.
     */
    public synchronized JSONObject update(String name, Object id, Map<String, Object> values) {
        JSONObject item = find(name, id);
        if (item != null) {
            item.putAll(values);
        }
        return item;
    }

    public synchronized boolean remove(String name, Object id) {
        JSONObject item = find(name, id);
        return item != null && list(name).remove(item);
    }

    /**
     * a named single object (created empty when missing)
     */
    public synchronized JSONObject object(String name) {
        JSONObject object = root.getJSONObject(name);
        if (object == null) {
            object = new JSONObject(true);
            root.put(name, object);
        }
        return object;
    }

    /**
     * Items start..start+size-1 of a list (start counts from 0); fewer at the end.
     */
    public static <T> List<T> page(List<T> items, int start, int size) {
        if (start < 0) {
            start = 0;
        }
        if (start >= items.size() || size <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(start, Math.min(items.size(), start + size)));
    }
}
