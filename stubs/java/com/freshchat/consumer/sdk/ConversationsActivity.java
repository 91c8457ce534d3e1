/*
 * A stand-in for the Freshchat SDK's conversation screen (part of the support-chat cloud service,
 * which cannot be reached from here). It shows the messages the user sent from this phone, kept
 * on the phone, and a field to send another; no agent is reachable, so nothing answers.
 */
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConversationsActivity extends Activity {

    private static final String PREFS = "freshchat_conversation";
    private LinearLayout messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Support");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(this);
        header.setText("Support chat: messages are kept on this phone until an agent can be reached.");
        root.addView(header);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        root.addView(messages);
        EditText input = new EditText(this);
        input.setHint("Type a message");
        root.addView(input);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String all = prefs.getString("messages", "");
                prefs.edit().putString("messages", all.isEmpty() ? text : all + "\n" + text).apply();
                input.setText("");
                showMessages();
            }
        });
        root.addView(send);
        setContentView(root);
        showMessages();
    }

    private void showMessages() {
        messages.removeAllViews();
        String all = getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("messages", "");
        for (String message : all.split("\n")) {
            if (!message.isEmpty()) {
                TextView view = new TextView(this);
                view.setText(message);
                messages.addView(view);
            }
        }
    }
}
