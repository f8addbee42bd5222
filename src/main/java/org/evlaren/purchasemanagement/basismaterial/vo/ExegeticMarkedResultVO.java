/*
 * Holds one review-result record that adds a produceUnit flag to the fields inherited from
 * GeneralBasicDataVO.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 议标的评审结果
 *
 */
public class ExegeticMarkedResultVO extends GeneralBasicDataVO {
    /**
     * 生产单位
     */
    public static final String PRODUCEUNIT = "produceUnit";

    /**
     * Defaults to false until setProduceUnit is called.
     */
    private boolean produceUnit;


    public boolean isProduceUnit() {
        return produceUnit;
    }

    public void setProduceUnit(boolean produceUnit) {
        this.produceUnit = produceUnit;
    }
}
