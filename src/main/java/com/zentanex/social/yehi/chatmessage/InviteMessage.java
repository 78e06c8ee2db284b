package com.zentanex.social.yehi.chatmessage;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** IM message type of an invitation (邀约) between two users; the app reads only its type. */
@MessageTag(value = "TTInviteMessage", flag = MessageTag.ISCOUNTED)
public class InviteMessage extends MessageContent {
    public InviteMessage() {
    }

    public InviteMessage(byte[] data) {
    }

    @Override
    public byte[] encode() {
        return "{}".getBytes();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
