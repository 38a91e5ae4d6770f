/*
 * Shows one story, read from the Firebase Realtime Database "story" node and rendered from HTML
 * into a single TextView. An info dialog appears at startup, and a floating button leaves the
 * screen. The value listener stays registered, so later changes to the node replace the displayed
 * text.
 */
package com.zenrarix.hindicomiclibrary2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FackerActivity extends AppCompatActivity {

    /**
     * Built on the first call and then kept, so later calls show the same dialog again and ignore
     * their title and message arguments.
     */
    private AlertDialog.Builder dialogBuilder;
    private void showMessageDialog(String title, String message){
        if(dialogBuilder != null){
        dialogBuilder.create().show();
            return;
        }
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(title);
        dialogBuilder.setIcon(R.drawable.main3);
        // A null message gives a dialog with only the title, icon and button.
        if(message != null) {
            dialogBuilder.setMessage(message);
        }
        dialogBuilder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialogBuilder.create().show();
    }



    private FirebaseDatabase database;
    private DatabaseReference storyRef;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = FirebaseDatabase.getInstance();
        storyRef = database.getReference("story");

        // The layout must be set before the findViewById lookups below, or they find no views and
        // return null.
        setContentView(R.layout.activity_facker);
        final TextView textView = findViewById(R.id.textViewFacker);

        // Shown before the listener is attached, so it is up while the story is still loading.
        showMessageDialog("Daily new story : Motivational, Comedy etc !", "\u0915\u0949\u092e\u093f\u0915 \u0938\u094d\u091f\u094b\u0930\u0940 \u0932\u094b\u0921 \u0939\u094b \u0930\u0939\u0940 \u0939\u0948, \u092f\u0939\u093e\u0901 \u0906\u092a \u0930\u094b\u095b \u0928\u092f\u0940 \u0938\u094d\u091f\u094b\u0930\u0940 \u092a\u095d \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 ! ! \u0925\u0948\u0902\u0915\u094d\u0938");
        // The story is stored as HTML text under the "story" node
        storyRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Called once with the current value and again after each change to the node.
                String story = snapshot.getValue(String.class);
                // An absent story node gives null, which leaves the text empty.
                textView.setText(story == null ? "" : Html.fromHtml(story));
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        FloatingActionButton close = findViewById(R.id.fabClose);
        // If the layout has no such button, no close handler is set.
        if(close != null){
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls the superclass back handling directly, so any onBackPressed override
                    // in this class is skipped.
                    FackerActivity.super.onBackPressed();
                }
            });
        }

    }

}
