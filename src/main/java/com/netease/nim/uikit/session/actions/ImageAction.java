/*
 * On click, opens a picker for any image type. When the result comes back with this request code,
 * it turns the chosen URI into a file path and sends the file as an image message. The message is
 * built either for a chat room or for an ordinary session, depending on the session type.
 */
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;

/**
 * Picks a picture from the gallery and sends it as an image message of the session.
 */
public class ImageAction extends BaseAction {
    /**
     * Kept within the low 8 bits, because the chat room page masks the request code with 0xFF.
     */
    public static final int REQUEST_PICK_IMAGE = 0x21;

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        getActivity().startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other requests, cancelled picks and results without a URI.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = pathOf(data.getData());
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (getSessionType() == SessionTypeEnum.ChatRoom) {
            sendMessage(ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName()));
        } else {
            sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
        }
    }

    private String pathOf(Uri uri) {
        // A file URI carries the path directly; any other URI is looked up through the media
        // store's data column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            // If the provider returns no cursor, or the cursor has no row, the action ends without
            // sending.
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed in finally so the cursor is released even when reading it fails.
            cursor.close();
        }
    }
}
