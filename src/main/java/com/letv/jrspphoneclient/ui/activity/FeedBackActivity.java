package com.letv.jrspphoneclient.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.util.UiUtil;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

/**
 * Writing feedback: the send item adds the text to the feedback conversation and syncs it;
 * FeedBackSyncListener then thanks the user and closes the page.
 */
public class FeedBackActivity extends BaseActivity {

    EditText contentInput;
    private Conversation conversation;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contentInput = (EditText) findViewById(R.id.feedback_content);
        conversation = new FeedbackAgent(this).getDefaultConversation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback, menu);
        MenuItem send = menu.findItem(R.id.feedback_send);
        if (send.getActionView() != null) {
            send.getActionView().setOnClickListener(new FeedBackMenuClickListener(this, send));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.feedback_send) {
            String content = contentInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                UiUtil.showToastRes(R.string.feedback_empty);
            } else {
                conversation.addUserReply(content);
                conversation.sync(new FeedBackSyncListener(this));
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
