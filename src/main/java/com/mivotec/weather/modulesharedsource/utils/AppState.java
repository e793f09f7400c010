/*
 * Seven app states, each carrying a fixed integer code from 1 to 7 that getValue returns.
 */
package com.mivotec.weather.modulesharedsource.utils;

public enum AppState {
    Installed(1),
    NoInstalled(2),
    NeedUpgrade(3),
    Downloading(4),
    Downloaded(5),
    Paused(6),
    Already_New(7)
    ;

    final int state;

    AppState(int state) {
        this.state = state;
    }

    public int getValue() {
        return this.state;
    }
}
