// Stand-in for the vendor uplink SDK's scene config: the scene ids a gateway query names.
package com.xiaomi.uplink;

public class SmsUplinkConfig {
    public enum UplinkScene {
        LOGIN("login");

        private final String sceneId;

        UplinkScene(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getSceneId() {
            return sceneId;
        }
    }
}
