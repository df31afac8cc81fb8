/*
 * Chat screen for one conversation. onCreate looks up the conversation by the "userId" extra,
 * restores its draft into the input, and binds a list adapter that reads the conversation's
 * messages on every call. sendText appends a text message from the signed-in user and refreshes
 * the list. onStop writes whatever is left in the input back as the draft.
 */
package com.ralteno.wukongcar.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseConversationExtUtils;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.EaseChatRow;
import com.ralteno.wukongcar.R;

/**
 * 与一个用户的会话：extras "userId"（对方）、"nickName"（标题）、"imgUrl"。
 * 没发出去的文字离开页面时存为会话草稿，再次打开时放回输入框。
 */
public class ChatActivity extends AppCompatActivity {

    private EMConversation mConversation;
    private String mMyId;
    private EditText mInput;
    private ListView mList;
    private MessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setTitle(getIntent().getStringExtra("nickName"));
        mConversation = EMConversation.getConversation(getIntent().getStringExtra("userId"));
        // The login uid is turned into a string once, so getView can compare it with each
        // message's sender.
        mMyId = String.valueOf(AppContext.getInstance().getLoginUid());
        mList = (ListView) findViewById(R.id.lv_chat_messages);
        mInput = (EditText) findViewById(R.id.et_chat_input);
        mAdapter = new MessageAdapter();
        mList.setAdapter(mAdapter);
        mInput.setText(EaseConversationExtUtils.getConversationDraft(mConversation));
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
    }

    private void sendText() {
        String text = mInput.getText().toString().trim();
        // Input that is empty or only whitespace sends nothing and stays in the box.
        if (text.length() == 0) {
            return;
        }
        mConversation.appendMessage(new EMMessage(mMyId, text));
        mInput.setText("");
        mAdapter.notifyDataSetChanged();
        // Scrolls to the last row, which is the message just appended.
        mList.setSelection(mAdapter.getCount() - 1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs whenever the screen stops being visible, not only when it closes, so the
        // draft is current when the app goes to the background. It is saved untrimmed.
        EaseConversationExtUtils.setConversationDraft(mConversation, mInput.getText().toString());
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts and items come straight from getAllMessages, so notifyDataSetChanged alone
            // shows an appended message; there is no copy to update.
            return mConversation.getAllMessages().size();
        }

        @Override
        public EMMessage getItem(int position) {
            return mConversation.getAllMessages().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only if it is an EaseChatRow; any other view is replaced
            // by a new row.
            EaseChatRow row = convertView instanceof EaseChatRow ? (EaseChatRow) convertView : new EaseChatRow(parent.getContext());
            EMMessage message = getItem(position);
            // The flag is true when the sender equals mMyId, which tells the row the message is
            // the user's own.
            row.setMessage(message, mMyId.equals(message.getFrom()));
            return row;
        }
    }
}
