/*
 * Holds one directory entry of supplier qualifications. It links a basic-data record to a single
 * SupplierQualificationVO tree node through a field that has a name constant.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class SupplierQualificationDirectoryVO extends GeneralBasicDataVO {
    /**
     * 供应商资质
     */
    public static final String SUPPLIERQUALIFICATION = "supplierQualification";
    private SupplierQualificationVO supplierQualification;

    public SupplierQualificationVO getSupplierQualification() {
        return supplierQualification;
    }

    public void setSupplierQualification(SupplierQualificationVO supplierQualification) {
        this.supplierQualification = supplierQualification;
    }
}
