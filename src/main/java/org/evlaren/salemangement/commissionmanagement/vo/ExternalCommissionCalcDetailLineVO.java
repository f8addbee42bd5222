/*
 * Holds one detail line of an external commission calculation, under an ExternalCommissionCalcVO
 * parent. It links a calculation member line (commissionOid), a subscription record (contractOid),
 * an external commission control rule and a reward control rule. The opportunity, room, sales and
 * amount values are read through contractOid and the commission person through commissionOid, so
 * they follow those objects rather than the fields their setters write. When the linked object is
 * missing, the text getters return the empty string and the amount getter returns zero.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 外佣余额计算方案
 */
public class ExternalCommissionCalcDetailLineVO extends HdVoucherDetailVO {
    
    public static final String COMMISSIONOID = "commissionOid";
    /**
     * Despite the Oid suffix, this holds the member line object itself, which supplies the
     * commission person.
     */
    private ExternalCommissionCalcLineVO commissionOid; //成员对象
    
    public static final String CONTRACTOID = "contractOid";
    /**
     * Holds the subscription record object; every derived getter below except getCommissionPerson
     * reads from it.
     */
    private CommissionSubscribeVVO contractOid;  //业务对象
    
    public static final String CONTROLNAME = "controlName";
    private ExCommControlStoreRuleVO controlName;//外佣管控名称
    
    public static final String CONTROLPROPORTION = "controlProportion";
    private BigDecimal controlProportion;//管控比例
    
    public static final String SHOULDCOMMISSIONVALUE = "shouldCommissionValue";
    private BigDecimal shouldCommissionValue;//应提金额
    
    public static final String COMMISSIONCONDITION = "commissionCondition";
    private short commissionCondition = -1;//提佣条件
    
    public static final String COMMISSIONDATE = "commissionDate";
    private Date commissionDate;//提佣时间
    
    public static final String REWARDCONTROLNAME = "rewardControlName";
    private ExRewardControlStoreRuleVO rewardControlName;//奖励管控名称
    
    /**
     * Owning calculation header; null until setParent is called.
     */
    private ExternalCommissionCalcVO parent;
    
    public static final String COMMISSIONPERSON = "commissionPerson";
    private String commissionPerson;//提佣人
    
    public static final String SALEOPPORUNITYDESC = "saleOpporunityDesc";
    private String saleOpporunityDesc = "";//商机描述
    
    public static final String ROOMNAME = "roomName";
    private String roomName;//房间名称
    
    public static final String ROOMCODE = "roomCode";
    private String roomCode;//房间编号
    
    public static final String SALESDESC = "salesDesc";
    private String salesDesc;//销售描述
    
    public static final String SALEROOMAMOUNT = "saleRoomAmount";
    private BigDecimal saleRoomAmount = BigDecimal.ZERO;//销售房款

    public ExternalCommissionCalcLineVO getCommissionOid() {
        return commissionOid;
    }

    public void setCommissionOid(ExternalCommissionCalcLineVO commissionOid) {
        this.commissionOid = commissionOid;
    }

    public CommissionSubscribeVVO getContractOid() {
        return contractOid;
    }

    public void setContractOid(CommissionSubscribeVVO contractOid) {
        this.contractOid = contractOid;
    }

    public ExCommControlStoreRuleVO getControlName() {
        return controlName;
    }

    public void setControlName(ExCommControlStoreRuleVO controlName) {
        this.controlName = controlName;
    }

    public BigDecimal getControlProportion() {
        return controlProportion;
    }

    public void setControlProportion(BigDecimal controlProportion) {
        this.controlProportion = controlProportion;
    }

    public BigDecimal getShouldCommissionValue() {
        return shouldCommissionValue;
    }

    public void setShouldCommissionValue(BigDecimal shouldCommissionValue) {
        this.shouldCommissionValue = shouldCommissionValue;
    }

    public short getCommissionCondition() {
        return commissionCondition;
    }

    public void setCommissionCondition(short commissionCondition) {
        this.commissionCondition = commissionCondition;
    }

    public Date getCommissionDate() {
        return commissionDate;
    }

    public void setCommissionDate(Date commissionDate) {
        this.commissionDate = commissionDate;
    }

    public ExRewardControlStoreRuleVO getRewardControlName() {
        return rewardControlName;
    }

    public void setRewardControlName(ExRewardControlStoreRuleVO rewardControlName) {
        this.rewardControlName = rewardControlName;
    }

    public ExternalCommissionCalcVO getParent() {
        return parent;
    }

    public void setParent(ExternalCommissionCalcVO parent) {
        this.parent = parent;
    }

    /**
     * Returns the subscription's description, or the empty string when no subscription is linked;
     * the stored saleOpporunityDesc field is not consulted.
     */
    public String getSaleOpporunityDesc() {
        if(getContractOid() != null) {
            return getContractOid().getSaleOpporunityDesc();
        }
        return "";
    }

    public void setSaleOpporunityDesc(String saleOpporunityDesc) {
        this.saleOpporunityDesc = saleOpporunityDesc;
    }

    /**
     * Guards both links in turn: no subscription, or a subscription with no room, gives the empty
     * string, otherwise the room's getName result.
     */
    public String getRoomName() {
        if(getContractOid() != null) {
            if(getContractOid().getRoom() != null) {
                return getContractOid().getRoom().getName();
            } else {
                return "";
            }
        }
        return "";
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * May still return null when a subscription is linked but its salesDesc was never set, since
     * that field has no initial value.
     */
    public String getSalesDesc() {
        if(getContractOid() != null) {
            return getContractOid().getSalesDesc();
        }
        return "";
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    /**
     * With a subscription linked this never yields null, because
     * CommissionSubscribeVVO.getSaleRoomAmount maps null to zero; with none linked it returns
     * zero. For example, a subscription whose amount was set to null gives 0 here.
     */
    public BigDecimal getSaleRoomAmount() {
        if(getContractOid() != null) {
            return getContractOid().getSaleRoomAmount();
        }
        return BigDecimal.ZERO;
    }

    public void setSaleRoomAmount(BigDecimal saleRoomAmount) {
        this.saleRoomAmount = saleRoomAmount;
    }

    /**
     * Taken from the member line's getCommissionPerson, or the empty string when no member line is
     * linked.
     */
    public String getCommissionPerson() {
        if(getCommissionOid() != null) {
            return getCommissionOid().getCommissionPerson();
        }
        return "";
    }

    public void setCommissionPerson(String commissionPerson) {
        this.commissionPerson = commissionPerson;
    }

    /**
     * Same two-step guard as getRoomName, but returns the room's getCode result.
     */
    public String getRoomCode() {
        if(getContractOid() != null) {
            if(getContractOid().getRoom() != null) {
                return getContractOid().getRoom().getCode();
            } else {
                return "";
            }
        }
        return "";
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
