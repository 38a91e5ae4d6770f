// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the database file
// could not be read.
package com.google.firebase.database;

/**
 * No code, message or toException, unlike the real DatabaseError.
 */
public class DatabaseError {
}
