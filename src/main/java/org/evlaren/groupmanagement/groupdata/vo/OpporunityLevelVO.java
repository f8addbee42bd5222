/*
 * Opportunity-level basic data that holds two short codes, customerLevelCategory and
 * opporunityType, each with its property-name constant.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class OpporunityLevelVO extends GeneralBasicDataVO {
    //客户级别
    public final static String CUSTOMERLEVELCATEGORY = "customerLevelCategory";
    /**
     * Holds -1 until a setter assigns a category.
     */
    private short customerLevelCategory = -1;
    public short getCustomerLevelCategory() {
        return customerLevelCategory;
    }
    public void setCustomerLevelCategory(short customerLevelCategory) {
        this.customerLevelCategory = customerLevelCategory;
    }
    
   //商机类别 
    public final static String OPPORUNITYTYPE = "opporunityType";
    /**
     * Starts at 1, unlike the category field, so a new level has a type value from construction.
     */
    private short opporunityType = 1;
    public short getOpporunityType() {
        return opporunityType;
    }
    public void setOpporunityType(short opporunityType) {
        this.opporunityType = opporunityType;
    }
}
