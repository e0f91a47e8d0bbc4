// Stand-in for the FastBle BLE library (renamed packages ble/callback/data/exception/scan), written for this project.
package scan;

public class BleScanRuleConfig {
    public long scanTimeout = 10000;

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        /**
         * autoConnect is dropped here, unlike FastBle.
         */
        public Builder setAutoConnect(boolean autoConnect) {
            return this;
        }

        public Builder setScanTimeOut(long timeout) {
            config.scanTimeout = timeout;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
