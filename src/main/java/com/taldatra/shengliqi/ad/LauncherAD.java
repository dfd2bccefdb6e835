package com.taldatra.shengliqi.ad;

/**
 * Stand-in for the ad network's launch-screen ad. The ad SDK is not part of this build, so its
 * lifecycle calls do nothing.
 */
public class LauncherAD {

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
