// Stand-in for Firebase Firestore (not served here): only the type of an unused field.
package com.google.firebase.firestore;

public class FirebaseFirestore {
}
