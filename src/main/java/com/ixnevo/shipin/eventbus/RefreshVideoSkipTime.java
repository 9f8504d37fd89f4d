/*
 * Holds totalTime, which stays 0 when the no-argument constructor is used.
 */
package com.ixnevo.shipin.eventbus;

public class RefreshVideoSkipTime {
    public int totalTime;

    public RefreshVideoSkipTime(int time) {
        this.totalTime = time;
    }

    public RefreshVideoSkipTime() {
    }
}
