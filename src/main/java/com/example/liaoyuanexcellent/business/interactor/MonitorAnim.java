/*
 * Single-method callback; Moitor takes no arguments and returns nothing.
 */
package com.example.liaoyuanexcellent.business.interactor;

public interface MonitorAnim {
    /**
     * 动画的监听
     */
    void Moitor();
}
