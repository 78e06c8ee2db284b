/*
 * Carries mixed microphone, audio, file and room values in one mutable event object, with a getter
 * and setter per field. Unlike most beans in this package, it does not implement Serializable, so
 * Java serialization does not apply to it as written.
 */
package com.zentanex.social.yehi.bean.activity;

public class MicEvent {
    private String micString;
    private int enableLocalAudio;
    private int state;
    /**
     * Music_file starts with a capital letter, so its setter assigns it without this. because the
     * parameter music_file differs in case.
     */
    private String Music_file;
    private int show;
    private String giftFile;
    /**
     * volume is a String rather than a number, so any numeric use needs parsing first.
     */
    private String volume;
    private int accept;
    private String outroom;

    public String getOutroom() {
        return outroom;
    }

    public void setOutroom(String outroom) {
        this.outroom = outroom;
    }

    public int getAccept() {
        return accept;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getGiftFile() {
        return giftFile;
    }

    public void setGiftFile(String giftFile) {
        this.giftFile = giftFile;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getMusic_file() {
        return Music_file;
    }

    public void setMusic_file(String music_file) {
        Music_file = music_file;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getEnableLocalAudio() {
        return enableLocalAudio;
    }

    public void setEnableLocalAudio(int enableLocalAudio) {
        this.enableLocalAudio = enableLocalAudio;
    }

    public String getMicString() {
        return micString;
    }

    public void setMicString(String micString) {
        this.micString = micString;
    }
}
