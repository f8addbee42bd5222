/*
 * Holds one receivable-money record. It carries property-name constants, scalar fields and linked
 * objects such as customer, room, fee standard, contract and bill, plus three child collections
 * kept through the inherited getLine/setLine under string keys. Most accessors store and return
 * values unchanged. The two reduction-part setters keep reduceMoney equal to calcReduceMoney plus
 * applyReduceMoney, and getUnreceivedMoney computes its amount from recivingMoney, the bill's
 * payment and that reduction total whenever a bill is attached. Fee name, expense type, subject
 * oid and unit text are all read through feeStandard, so they only give values once setFeeStandard
 * has been called.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ReceivableMoneyVO extends PVoucherWithAttachmentVO{

    /**
     * Child rows are kept by the superclass under the key "receivableMoneyLine", the same string
     * getAttachmentProperty returns.
     */
    public Collection getReceivableMoneyLine() {
        return super.getLine("receivableMoneyLine");
    }
    
    public void setReceivableMoneyLine(Collection receivableMoneyLine){
        setLine("receivableMoneyLine", receivableMoneyLine);
    }
    
    /**
     * Each public String constant holds the name of the property declared right after it, for code
     * that refers to properties by name.
     */
    public static final String TYPE = "type";
    
    /**
     * -1 is the value before any type is set.
     */
    private short type = -1;

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }
    
    public static final String RECEIVINGDATE = "receivingDate";
    
    private Date receivingDate;

    public Date getReceivingDate() {
        return receivingDate;
    }

    public void setReceivingDate(Date receivingDate) {
        this.receivingDate = receivingDate;
    }
    
    public static final String HOUSEID = "houseID";
    
    private RoomVO houseID;

    public RoomVO getHouseID() {
        return houseID;
    }

    public void setHouseID(RoomVO houseID) {
        this.houseID = houseID;
    }
    
    public static final String FEESTANDLINEOID = "feeStandLineOid";
    
    private String feeStandLineOid;
    
    public static final String CUSTOMER = "customer";
    
    private CustomerVO customer;

    public CustomerVO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerVO customer) {
        this.customer = customer;
    }
    
    public static final String FEESTANDARD = "feeStandard";
    
    /**
     * Source for getFeeName, getInExpenseTyep, getSubjectOid and getUnitMeasurement; while it is
     * null those return null, -1, null and an empty string.
     */
    private FeeStandardDefineVO feeStandard;

    public FeeStandardDefineVO getFeeStandard() {
        return feeStandard;
    }

    public void setFeeStandard(FeeStandardDefineVO feeStandard) {
        this.feeStandard = feeStandard;
    }
    
    public static final String UNITPRICE = "unitPrice";
    
    /**
     * Amount fields start at BigDecimal.ZERO rather than null, but this setter and the others like
     * it store null unchanged if given it.
     */
    private BigDecimal unitPrice = BigDecimal.ZERO;

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }
    
    public static final String NUM = "num";
    
    private BigDecimal num = BigDecimal.ZERO;

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }
    
    public static final String RECIVINGMONEY = "recivingMoney";
    
    /**
     * recivingMoney is the starting amount in getUnreceivedMoney; while it is null that
     * calculation is skipped and the stored value is returned instead.
     */
    private BigDecimal recivingMoney = BigDecimal.ZERO;

    public BigDecimal getRecivingMoney() {
        return recivingMoney;
    }

    public void setRecivingMoney(BigDecimal recivingMoney) {
        this.recivingMoney = recivingMoney;
    }
    
    public static final String BEGINDATE = "beginDate";
    
    private Date beginDate;

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }
    
    public static final String ENDDATE = "endDate";
    
    private Date endDate;

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    
    public static final String DEALDATE = "dealDate";
    
    private Date dealDate;

    public Date getDealDate() {
        return dealDate;
    }

    public void setDealDate(Date dealDate) {
        this.dealDate = dealDate;
    }
    
    public static final String BUSIDEPT = "busiDept";
    
    private DepartmentVO busiDept;

    public DepartmentVO getBusiDept() {
        return busiDept;
    }

    public void setBusiDept(DepartmentVO busiDept) {
        this.busiDept = busiDept;
    }
    
    public static final String RECMONEYREMARK = "recMoneyRemark";
    
    private String recMoneyRemark;

    public String getRecMoneyRemark() {
        return recMoneyRemark;
    }

    public void setRecMoneyRemark(String recMoneyRemark) {
        this.recMoneyRemark = recMoneyRemark;
    }
    
    /**
     * Building and house-detail rows use their own keys, separate from receivableMoneyLine.
     */
    public Collection getRecBuildingLine(){
        return super.getLine("recBuildingLine");
    }
    public void setRecBuildingLine(Collection recBuildingLine){
        setLine("recBuildingLine", recBuildingLine);
    }
    
    public Collection getRecHouseDetail(){
        return super.getLine("recHouseDetail");
    }
    public void setRecHouseDetail(Collection recHouseDetail){
        setLine("recHouseDetail", recHouseDetail);
    }

    /**
     * Returns the same key used by get/setReceivableMoneyLine.
     */
    @Override
    public String getAttachmentProperty() {
        
        return "receivableMoneyLine";
    }
    
    /**
     * Year and month default to 0 until set.
     */
    private int receiveYear = 0;
    
    private int receiveMonth = 0;
    
    private IBfpValueObject contract;
    
    public static final String RECEIVABLESOURCE = "receivableSource";
    
    /**
     * -1 marks an unset source, the same default ReduceApplyLineVO uses.
     */
    private short receivableSource = -1;


    public short getReceivableSource() {
        return receivableSource;
    }

    public void setReceivableSource(short receivableSource) {
        this.receivableSource = receivableSource;
    }

    /**
     * While non-null, this bill switches getUnreceivedMoney from the stored value to a computed
     * one.
     */
    private ServiceComeGoBookVO bill;
    

    public IBfpValueObject getContract() {
        return contract;
    }

    public void setContract(IBfpValueObject contract) {
        this.contract = contract;
    }

    public ServiceComeGoBookVO getBill() {
        return bill;
    }

    public void setBill(ServiceComeGoBookVO bill) {
        this.bill = bill;
    }
    
    /**
     * reduceMoney is the total reduction, and calcReduceMoney and applyReduceMoney are its two
     * parts; each part's setter rewrites the total.
     */
    private BigDecimal reduceMoney = BigDecimal.ZERO;
    
    private BigDecimal calcReduceMoney = BigDecimal.ZERO;
    
    private BigDecimal applyReduceMoney = BigDecimal.ZERO;

    /**
     * A null total is replaced with zero on read, so this getter never returns null.
     */
    public BigDecimal getReduceMoney() {
    	if (reduceMoney == null) {
    		reduceMoney = BigDecimal.ZERO;
    	}
        return reduceMoney;
    }

    /**
     * A direct set overrides the sum only until the next call to setCalcReduceMoney or
     * setApplyReduceMoney recomputes it.
     */
    public void setReduceMoney(BigDecimal reduceMoney) {
    	if (reduceMoney == null) {
    		reduceMoney = BigDecimal.ZERO;
    	}
        this.reduceMoney = reduceMoney;
    }

    public BigDecimal getCalcReduceMoney() {
        return calcReduceMoney;
    }

    /**
     * The total is rebuilt from the stored apply part and the new calc part, with nulls counted as
     * zero; apply 30 and calc 20 give reduceMoney 50. The raw argument, even null, is then stored
     * as calcReduceMoney.
     */
    public void setCalcReduceMoney(BigDecimal calcReduceMoney) {
    	BigDecimal d1 = getApplyReduceMoney() == null ? BigDecimal.ZERO : getApplyReduceMoney();
    	BigDecimal d2 = calcReduceMoney == null ? BigDecimal.ZERO : calcReduceMoney;
    	this.reduceMoney = d1.add(d2);
        this.calcReduceMoney = calcReduceMoney;
    }

    public BigDecimal getApplyReduceMoney() {
        return applyReduceMoney;
    }

    /**
     * Mirror of setCalcReduceMoney that reads the stored calc part, so the two setters can be
     * called in either order and the total still ends as their sum.
     */
    public void setApplyReduceMoney(BigDecimal applyReduceMoney) {
    	BigDecimal d1 = getCalcReduceMoney() == null ? BigDecimal.ZERO : getCalcReduceMoney();
    	BigDecimal d2 = applyReduceMoney == null ? BigDecimal.ZERO : applyReduceMoney;
    	this.reduceMoney = d1.add(d2);
        this.applyReduceMoney = applyReduceMoney;
    }
    
    private BigDecimal unreceivedMoney = BigDecimal.ZERO;
    
    /**
     * With a bill and a receivable amount present, the stored unreceivedMoney is ignored. The
     * result is recivingMoney minus the bill's havePayment minus getReduceMoney, rounded half-up
     * to two places: 100 received, 40 paid and 12.345 reduced give 47.655, returned as 47.66.
     */
    public BigDecimal getUnreceivedMoney() {
    	if (this.bill != null && recivingMoney != null) {
			BigDecimal unrec = recivingMoney.subtract(
					bill.getHavePayment() == null ? BigDecimal.ZERO
							: bill.getHavePayment());
    		BigDecimal reduceM = getReduceMoney() == null ? BigDecimal.ZERO // 减免金额统计
    				: getReduceMoney();
			unrec = unrec.subtract(reduceM);
    		return unrec.setScale(2, RoundingMode.HALF_UP);
    	}
        // Without a bill or a receivable amount, the value from setUnreceivedMoney is returned as
        // stored.
        return unreceivedMoney;
    }

    public void setUnreceivedMoney(BigDecimal unreceivedMoney) {
        this.unreceivedMoney = unreceivedMoney;
    }
    
    public MoneyNameVO getFeeName(){
    	if (feeStandard != null)
    		return feeStandard.getFeeName();
    	else 
    		return null;
    }
    
    /**
     * Returns -1 when no fee standard is set, otherwise the expense type of the standard's fee
     * name.
     */
    public short getInExpenseTyep () {
    	if (getFeeStandard() != null) {
    		return getFeeStandard().getFeeName().getInExpenseType();
    	}
    	return -1;
    }
    
    /**
     * Null when the fee standard or its subject is missing.
     */
    public String getSubjectOid() {
    	if (feeStandard != null && feeStandard.getSubject() != null) {
    		return feeStandard.getSubject().getOid();
    	}
    	else {
    		return null;
    	}
    }
    
    private Date calculateDate;
    
    private boolean override;

    public Date getCalculateDate() {
        return calculateDate;
    }

    public void setCalculateDate(Date calculateDate) {
        this.calculateDate = calculateDate;
    }

    public boolean isOverride() {
        return override;
    }

    public void setOverride(boolean override) {
        this.override = override;
    }
    
    private String unitMeasurement;
    
    /**
     * The text is rebuilt from feeStandard on each call and is empty when no standard is set; the
     * value passed to setUnitMeasurement is not what this getter returns.
     */
    public String getUnitMeasurement() {
        String unitMeasurement = "";
		if (feeStandard != null) {
			// The measurement code chooses the price unit, and a code outside 1 to 9 adds nothing.
			switch (feeStandard.getMeasurement()) {
				case 1:
					unitMeasurement += "元/平米";
					break;
				case 2:
					unitMeasurement += "元/间";
					break;
				case 3:
					unitMeasurement += "元/个";
					break;
				case 4:
					unitMeasurement += "元/次";
					break;
				case 5:
					unitMeasurement += "元/营业额";
					break;
				case 6:
					unitMeasurement += "元/度";
					break;
				case 7:
					unitMeasurement += "元/立方米";
					break;
				case 8:
					unitMeasurement += "元/吨";
					break;
				case 9:
					unitMeasurement += "元/小时";
					break;
			}
			// The time code appends a period suffix, so measurement 1 with unit time 2 gives
			// "元/平米/月". A code outside 1 to 4 adds nothing and leaves only the price unit.
			switch (feeStandard.getUnitTime()) {
				case 1:
					unitMeasurement += "/天";
					break;
				case 2:
					unitMeasurement += "/月";
					break;
				case 3:
					unitMeasurement += "/季";
					break;
				case 4:
					unitMeasurement += "/年";
					break;
			}
		}
        return unitMeasurement;
    }

    public void setUnitMeasurement(String unitMeasurement) {
        this.unitMeasurement = unitMeasurement;
    }
    
    //业务实体元数据
    private String entityMetaValue;
    
    //业务实体OID 
    private String entityOId;

    public String getEntityMetaValue() {
        return entityMetaValue;
    }

    public void setEntityMetaValue(String entityMetaValue) {
        this.entityMetaValue = entityMetaValue;
    }

    public String getEntityOId() {
        return entityOId;
    }

    public void setEntityOId(String entityOId) {
        this.entityOId = entityOId;
    }
    
    private boolean auto = false;

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }
    
    public int getReceiveYear() {
		return receiveYear;
	}

	public void setReceiveYear(int receiveYear) {
		this.receiveYear = receiveYear;
	}

	public int getReceiveMonth() {
		return receiveMonth;
	}

	public void setReceiveMonth(int receiveMonth) {
		this.receiveMonth = receiveMonth;
	}

	public static final String OUTID = "outID";
    
    private String outID;

    /**
     * Accessors for feeStandLineOid, whose constant and field are declared near the top.
     */
    public String getFeeStandLineOid() {
        return feeStandLineOid;
    }

    public void setFeeStandLineOid(String feeStandLineOid) {
        this.feeStandLineOid = feeStandLineOid;
    }
    
    public String getOutID() {
        return outID;
    }

    public void setOutID(String outID) {
        this.outID = outID;
    }

}
