package com.sylevo.cp365.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the backend replacement holds: named collections of JSON records, first read from the
 * seed files (each a JSON object of collection name to array of records), then added to by the
 * calls the app makes.
 */
public class Store {
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private int nextId = 1000;

    public static Store load(String folder) throws IOException {
        Store store = new Store();
        File[] files = new File(folder).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (!file.getName().endsWith(".json")) {
                    continue;
                }
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    for (JsonElement record : (JsonArray) e.getValue()) {
                        store.all(e.getKey()).add(record.getAsJsonObject());
                    }
                }
            }
        }
        return store;
    }

    /** The records of a collection, which the caller may change. */
    public List<JsonObject> all(String collection) {
        List<JsonObject> list = collections.get(collection);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(collection, list);
        }
        return list;
    }

    /** The first record whose field equals value, or null. */
    public JsonObject find(String collection, String field, String value) {
        for (JsonObject record : all(collection)) {
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    /** The records whose field equals value. */
    public List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : all(collection)) {
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    /** A new id, unique in this store. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** A record's field as text, or "" when absent. */
    public static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }
}
