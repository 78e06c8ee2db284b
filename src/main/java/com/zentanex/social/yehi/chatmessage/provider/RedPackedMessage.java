/*
 * Defines a RongCloud message content type, tagged "TTRedPackedMessage" and counted as unread,
 * that carries three fields: state, accept_id and online. The fields travel two ways. encode
 * writes them as a UTF-8 JSON object and the byte[] constructor reads them back. writeToParcel and
 * the Parcel constructor copy them across Android parcels in a fixed order. isFirstRed lives only
 * in memory, and RedPackedMessageProvider reads the three fields to pick an icon.
 */
package com.zentanex.social.yehi.chatmessage.provider;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "TTRedPackedMessage", flag = MessageTag.ISCOUNTED)
public class RedPackedMessage extends MessageContent {
    /**
     * 红包状态，state == 1 时显示未打开的红包
     */
    private int state;

    /**
     * Neither the JSON nor the parcel carries this flag, so a decoded or unparcelled message
     * always starts with true.
     */
    private boolean isFirstRed = true;

    /**
     * accept_id  领取者
     */
    private String accept_id;

    /**
     * 是否在线领取
     */
    private int online;

    public RedPackedMessage() {

    }

    public RedPackedMessage(byte[] data) {
        String jsonStr = new String(data);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optInt and optString fall back to 0 and an empty string when a key is absent, so a
            // payload without accept_id gives "" rather than null.
            state = jsonObj.optInt("state");
            accept_id = jsonObj.optString("accept_id");
            online = jsonObj.optInt("online");
        } catch (JSONException e) {
            // On malformed JSON the fields keep their defaults: state 0, accept_id null, online 0.
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("state", state);
            jsonObj.put("accept_id", accept_id);
            jsonObj.put("online", online);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            // Returns null only if the UTF-8 charset is unavailable.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads in the same order writeToParcel writes (state, accept_id, online); changing the order
     * on one side only would mix the fields up.
     */
    protected RedPackedMessage(Parcel in) {
        setState(ParcelUtils.readIntFromParcel(in));
        setAccept_id(ParcelUtils.readFromParcel(in));
        setOnline(ParcelUtils.readIntFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getState());
        ParcelUtils.writeToParcel(dest, getAccept_id());
        ParcelUtils.writeToParcel(dest, getOnline());

    }

    /**
     * Required by Parcelable so Android can rebuild the message through the protected Parcel
     * constructor.
     */
    public static final Creator<RedPackedMessage> CREATOR = new Creator<RedPackedMessage>() {
        @Override
        public RedPackedMessage createFromParcel(Parcel in) {
            return new RedPackedMessage(in);
        }

        @Override
        public RedPackedMessage[] newArray(int size) {
            return new RedPackedMessage[size];
        }
    };

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public boolean isFirstRed() {
        return isFirstRed;
    }

    public void setFirstRed(boolean firstRed) {
        isFirstRed = firstRed;
    }

    public String getAccept_id() {
        return accept_id;
    }

    public void setAccept_id(String accept_id) {
        this.accept_id = accept_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
