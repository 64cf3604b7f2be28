// Stand-in for the Xiaomi game SDK, which can't be had here: the answer of its exit dialog.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
