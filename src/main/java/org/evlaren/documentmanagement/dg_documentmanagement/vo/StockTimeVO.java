/*
 * Adds a single int stockTime to a general basic-data entry; it is 0 until set, and
 * DocumentManagerSetLineVO refers to it by oid.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class StockTimeVO extends GeneralBasicDataVO {
    public static final String STOCKTIME = "stockTime";
    private int stockTime;

    public int getStockTime() {
        return stockTime;
    }

    public void setStockTime(int stockTime) {
        this.stockTime = stockTime;
    }
}
