package org.evlaren.common.util;

/**
 * 事件类
 */
public abstract class ActionEvent {
    /**
     * 操作前
     *
     * @param actionSource 操作源
     */
    public void before(Object actionSource) {

    }

    /**
     * 操作后
     *
     * @param actionSource 操作源
     */
    public void after(Object actionSource) {

    }
}
