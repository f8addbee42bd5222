/*
 * Holds one basic-data record that adds a single boolean flag, interiorerformStick, to the fields
 * inherited from GeneralBasicDataVO.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class AptitudStickTypeVO extends GeneralBasicDataVO {
    /**
     * Holds the field's name as a string, spelled exactly like the field.
     */
    public static final String INTERIORERFORMSTICK = "interiorerformStick";
    private boolean interiorerformStick;// 合/专用标准

    public boolean isInteriorerformStick() {
        return interiorerformStick;
    }

    public void setInteriorerformStick(boolean interiorerformStick) {
        this.interiorerformStick = interiorerformStick;
    }
}
