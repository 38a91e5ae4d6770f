// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path into the JSON
// tree of the local database file, read each time a listener is added.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Delivers the node's value, or the failure to read the file, on the main looper. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String file = System.getProperty("firebase.database.file", "stubs/database.json");
        try {
            // The file is read once per listener, so later file changes never arrive, unlike the
            // real client's live updates; objects stay JSONObject rather than Map.
            Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
            }
            DataSnapshot snapshot = new DataSnapshot(node == JSONObject.NULL ? null : node);
            main.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            main.post(() -> listener.onCancelled(new DatabaseError()));
        }
        return listener;
    }
}
