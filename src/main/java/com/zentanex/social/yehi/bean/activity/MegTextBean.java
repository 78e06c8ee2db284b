package com.zentanex.social.yehi.bean.activity;

/**
 * A system IM text message's extra: what it is about ({@code type}) and its subject ({@code data}); a notice
 * card also carries its {@code msgTemplate}.
 */
public class MegTextBean {
    private String type;
    private String data;
    private MsgTemplate msgTemplate;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public MsgTemplate getMsgTemplate() {
        return msgTemplate;
    }

    /** A notice card: 1 text lines, 2 image card; its texts, and where its button leads ({@code btn_url}). */
    public static class MsgTemplate {
        private int type;
        private String img;
        private String top;
        private String content;
        private String bottom;
        private String btn;
        private String btn_url;

        public int getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getTop() {
            return top;
        }

        public String getContent() {
            return content;
        }

        public String getBottom() {
            return bottom;
        }

        public String getBtn() {
            return btn;
        }

        public String getBtn_url() {
            return btn_url;
        }
    }
}
