/*
 * Edit variant of the purchase programme voucher. It stores its attachment, node, group and plan
 * rows in the inherited line store under keys starting with "purchaseProgrammeEdit". It fulfils
 * the base class's abstract node, group and contract-plan accessors by routing them to those same
 * keys. Its attachment property is overridden to the edit attachment key, so
 * "purchaseProgrammeLine" is not the attachment collection here.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

import java.util.Collection;

public class PurchaseProgrammeEditVO extends BasePurchaseProgrammeVO {

    public Collection getPurchaseProgrammeEditLine() {
        return super.getLine("purchaseProgrammeEditLine");
    }

    public void setPurchaseProgrammeEditLine(Collection purchaseProgrammeLine) {
        setLine("purchaseProgrammeEditLine", purchaseProgrammeLine);
    }

    public Collection getPurchaseProgrammeEditNodeLine() {
        return super.getLine("purchaseProgrammeEditNodeLine");
    }

    public void setPurchaseProgrammeEditNodeLine(Collection purchaseProgrammeEditNodeLine) {
        setLine("purchaseProgrammeEditNodeLine", purchaseProgrammeEditNodeLine);
    }

    public Collection getPurchaseProgrammeEditGroupLine() {
        return super.getLine("purchaseProgrammeEditGroupLine");
    }

    public void setPurchaseProgrammeEditGroupLine(Collection purchaseProgrammeEditGroupLine) {
        setLine("purchaseProgrammeEditGroupLine", purchaseProgrammeEditGroupLine);
    }

    public Collection getPurchaseProgrammeEditPlanLine() {
        return super.getLine("purchaseProgrammeEditPlanLine");
    }

    public void setPurchaseProgrammeEditPlanLine(Collection purchaseProgrammeEditPlanLine) {
        setLine("purchaseProgrammeEditPlanLine", purchaseProgrammeEditPlanLine);
    }

    /**
     * 附件
     */
    @Override
    public String getAttachmentProperty() {
        // Must equal the key used by the edit-line accessors above. If the two diverged, the named
        // attachment collection would differ from the one those accessors fill.
        return "purchaseProgrammeEditLine";
    }

    @Override
    public Collection getPurchaseProgrammeNodeLine() {
        // Delegates to the edit-node getter, so callers of the base accessor read the same
        // collection as callers of the edit one.
        return this.getPurchaseProgrammeEditNodeLine();
    }

    @Override
    public void setPurchaseProgrammeNodeLine(Collection purchaseProgrammeNodeLine) {
        this.setPurchaseProgrammeEditNodeLine(purchaseProgrammeNodeLine);
    }

    @Override
    public Collection getPurchaseProgrammeGroupLine() {
        return this.getPurchaseProgrammeEditGroupLine();
    }

    @Override
    public void setPurchaseProgrammeGroupLine(Collection purchaseProgrammeGroupLine) {
        // Writes the key directly instead of calling the edit-group setter. The effect is the
        // same, but this literal must stay identical to the one there.
        setLine("purchaseProgrammeEditGroupLine", purchaseProgrammeGroupLine);
    }

    @Override
    public Collection getPurchaseProgrammeContractPlanLine() {
        return this.getPurchaseProgrammeEditPlanLine();
    }

    @Override
    public void setPurchaseProgrammeContractPlanLine(Collection purchaseProgrammeContractPlanLine) {
        // Same direct write as for the group line; this key must match
        // getPurchaseProgrammeEditPlanLine, which the getter above reads.
        setLine("purchaseProgrammeEditPlanLine", purchaseProgrammeContractPlanLine);
    }

}
