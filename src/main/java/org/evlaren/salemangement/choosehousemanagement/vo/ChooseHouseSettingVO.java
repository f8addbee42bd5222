/*
 * Value object for a choose-house setting tied to a building. It extends the general voucher base
 * class and stores a start and end timestamp, a validity period, a deposit amount and a valid
 * flag. Each field has a property-name constant and plain accessors, and nothing is checked or
 * derived.
 */
package org.evlaren.salemangement.choosehousemanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.evlaren.projectmanagement.crm.vo.BuildingVO;

public class ChooseHouseSettingVO  extends PGeneralVoucherVO {
    
    /**
     * 楼栋
     */
    public static final String  BUILDING = "building";
    private BuildingVO building;
    
    



    /**
     * 有效时间
     */
    public static final String  INVALIDTIME = "invalidTime";
    /**
     * This is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int invalidTime;
    
    /**
     * 结束时间
     */
    public static final String  ENDDATE = "endDate";
    /**
     * Nothing here checks that endDate follows startDate; both are stored exactly as given.
     */
    private Timestamp endDate;
    
    
    /**
     * 定金
     */
    public static final String  AMOUNTRECEIVED = "amountReceived";
    /**
     * The property name here is amountReceived, while CentralizedChooseHouseVO uses the same
     * constant name for a property called shouldReceivedMoney.
     */
    private BigDecimal amountReceived;
    
    /**
     * 开始时间
     */
    public static final String  STARTDATE = "startDate";
    private Timestamp startDate;

    
    /**
     * 是否有效
     */
    public static final String  VALID = "valid";
    /**
     * This is a primitive boolean, so a new setting reads as not valid until setValid(true) is
     * called.
     */
    private boolean valid;
    
    


    public ChooseHouseSettingVO() {
    }

    public BuildingVO getBuilding() {
        return building;
    }

    public void setBuilding(BuildingVO building) {
        this.building = building;
    }



    public int getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(int invalidTime) {
        this.invalidTime = invalidTime;
    }

    public Timestamp getEndDate() {
        return endDate;
    }

    public void setEndDate(Timestamp endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public Timestamp getStartDate() {
        return startDate;
    }

    public void setStartDate(Timestamp startDate) {
        this.startDate = startDate;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
    
   
}
