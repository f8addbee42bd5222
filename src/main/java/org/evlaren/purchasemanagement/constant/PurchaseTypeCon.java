/*
 * Defines the three purchase types (project, company and centralized project purchasing) as codes
 * 1 to 3 with Chinese labels. getName maps a stored code back to its label.
 */
package org.evlaren.purchasemanagement.constant;

public class PurchaseTypeCon {

        //项目采购
        public static final String projectPurchaseStr = "项目采购";
        //项目采购
        public static final short projectPurchase = (short)1;

        //公司采购
        public static final String companyPurchaaseStr = "公司采购";
        //公司采购
        public static final short companyPurchaase = (short)2;

        //项目集中采购
        public static final String projectFocusStr = "项目集中采购";
        //项目集中采购
        public static final short projectFocus = (short)3;

    /**
     * Any code outside 1 to 3 falls through every case and yields the empty string.
     */
    public static String getName(short type) {
        String name = "";
        switch (type) {
            case projectPurchase:
                name = projectPurchaseStr;
                break;
            case companyPurchaase:
                name = companyPurchaaseStr;
                break;
            case projectFocus:
                name = projectFocusStr;
                break;
        }
        return name;
    }
}
