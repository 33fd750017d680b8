/* Stand-in for the consent wrapper's settings (no registry serves the wrapper). */
package com.cootek.privacywrapper;

public class ConfigSettings {
    final boolean debugModeEnabled;

    private ConfigSettings(boolean debugModeEnabled) {
        this.debugModeEnabled = debugModeEnabled;
    }

    public static class Builder {
        private boolean debugModeEnabled;

        public Builder setDebugModeEnabled(boolean enabled) {
            debugModeEnabled = enabled;
            return this;
        }

        public ConfigSettings build() {
            return new ConfigSettings(debugModeEnabled);
        }
    }
}
