package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

/** Stand-in for the Qiniu SDK's upload settings: the zone and the timeouts in seconds. */
public final class Configuration {
    final FixedZone zone;
    final int connectTimeout;
    final int responseTimeout;

    private Configuration(Builder b) {
        zone = b.zone;
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
    }

    public static class Builder {
        private FixedZone zone = FixedZone.zone0;
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        /** Chunks are for resumable uploads; the stand-in sends the file in one form post. */
        public Builder chunkSize(int size) {
            return this;
        }

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        /** The backend stand-in speaks plain HTTP only. */
        public Builder useHttps(boolean https) {
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
