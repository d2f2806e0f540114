/*
 * Throttles repeated actions: canClick allows a call only when more than delay milliseconds have
 * passed since the previous call.
 */
package com.alretra.basemodule.common.util;

public class ClickUtil {
    private long lastTime;
    private long delay; //达到防点击时间的间隔

    public ClickUtil(long delay) {
        this.delay = delay;
    }

    public boolean canClick() {
        boolean canclick = false; //点击无效,不能点
        if (System.currentTimeMillis() - lastTime > delay) { //点击有效,可以点
            canclick = true;
            lastTime = System.currentTimeMillis();
        } else { //重复点击,不能点
            canclick = false;
            // Rejected calls also restart the window, so steady tapping stays blocked.
            lastTime = System.currentTimeMillis();
        }
        return canclick;
    }
}
