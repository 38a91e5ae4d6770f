// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a node's value as
// read from the JSON file.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts; the real client also maps values onto custom classes.
        return valueType.cast(value);
    }
}
