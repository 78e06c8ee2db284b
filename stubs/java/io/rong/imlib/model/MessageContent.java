package io.rong.imlib.model;

import android.os.Parcelable;

/** Stand-in for RongCloud's MessageContent: a message type's body, sent as the bytes {@link #encode()} gives. */
public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}
