// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the constants the app reads.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_LANDING_PAGE = 3;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    int VERTICAL = 1;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
