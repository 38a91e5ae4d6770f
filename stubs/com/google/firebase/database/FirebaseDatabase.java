// Stand-in for the Firebase Realtime Database client, which is not served: it reads the database
// as a JSON tree from a local file instead of a server. The system property
// "firebase.database.file" names the file; it defaults to the sample stubs/database.json.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Any path is accepted here; the real client rejects '.', '#', '$', '[' and ']'.
        return new DatabaseReference(path);
    }
}
