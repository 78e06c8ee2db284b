package com.zentanex.social.yehi.bean.usercenter;

/** The recharge offer (RECHARGE): its settings. */
public class HeartBRechBean {
    private Config config;

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** Places left at the anniversary price. */
        private int last_num;

        public int getLast_num() {
            return last_num;
        }
    }
}
