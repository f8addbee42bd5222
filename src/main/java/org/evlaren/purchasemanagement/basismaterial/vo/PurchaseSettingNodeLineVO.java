/*
 * Holds one node row of a purchase setting: its name, its order number and two flags, plus a
 * back-reference to the owning PurchaseSettingVO. All fields except parent have a name constant.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 采购设置节点行的VO
 */
public class PurchaseSettingNodeLineVO extends HdBasicDataDetailVO {

    /**
     * 采购节点名称
     */
    public static final String NAME = "name";

    private String name;
    /**
     * 采购节点顺序
     */
    public static final String STEP = "step";

    /**
     * Starts at -1 rather than 0, so a row whose setStep was never called reads back as -1.
     */
    private short step = -1;

    /**
     * 执行方向
     */
    public static final String BIDINVITING = "bidinviting";

    /**
     * Defaults to false, as direct does.
     */
    private boolean bidinviting;

    /**
     * 直接审批
     */
    public static final String DIRECT = "direct";

    private boolean direct;


    /**
     * 所属单据
     */
    private PurchaseSettingVO parent;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short getStep() {
        return step;
    }

    public void setStep(short step) {
        this.step = step;
    }


    public boolean isBidinviting() {
        return bidinviting;
    }

    public void setBidinviting(boolean bidinviting) {
        this.bidinviting = bidinviting;
    }

    public boolean isDirect() {
        return direct;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public PurchaseSettingVO getParent() {
        return parent;
    }

    /**
     * Assigns only this row's reference; this call does not add the row to the parent's line
     * collection.
     */
    public void setParent(PurchaseSettingVO parent) {
        this.parent = parent;
    }
}
