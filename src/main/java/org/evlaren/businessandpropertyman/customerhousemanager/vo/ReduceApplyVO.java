/*
 * Holds the header of a reduction application. It carries type and breaks-type codes, dates, a
 * department, contract, complaint, room and customer, a remark, a total amount and an outside id.
 * It also keeps two child collections through the inherited getLine/setLine under the keys
 * "attachFileLine" and "reduceApplyLine". Accessors store and return values unchanged, and
 * reduceTotalMoney is not summed from the rows here. Rows point back through
 * ReduceApplyLineVO.setParent, which is set apart from the collection.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.servicemanagement.clientcomplaintmanage.vo.ClientComplaintDisposeVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ReduceApplyVO extends PVoucherWithAttachmentVO{

    /**
     * Stored under "attachFileLine", the same key getAttachmentProperty returns.
     */
    public Collection getAttachFileLine() {
        return super.getLine("attachFileLine");
    }

    public void setAttachFileLine(Collection attachFileLine) {
        setLine("attachFileLine", attachFileLine);
    }

    /**
     * The raw Collection type places no check on what the rows contain.
     */
    public Collection getReduceApplyLine() {
        return super.getLine("reduceApplyLine");
    }
    
    public void setReduceApplyLine(Collection reduceApplyLine) {
        setLine("reduceApplyLine",reduceApplyLine);
    }

    /**
     * Each constant holds the property name of the field that follows it.
     */
    public static final String TYPE = "type";
    
    /**
     * Both short codes, type and breaksType, start at -1 before being set.
     */
    private short type = -1;

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }
    
    public static final String BREAKSTYPE = "breaksType";
    
    private short breaksType = -1;

    public short getBreaksType() {
		return breaksType;
	}

	public void setBreaksType(short breaksType) {
		this.breaksType = breaksType;
	}

	public static final String REDUCEDATE = "reduceDate";
    
    private Date reduceDate;

    public Date getReduceDate() {
        return reduceDate;
    }

    public void setReduceDate(Date reduceDate) {
        this.reduceDate = reduceDate;
    }
    
    public static final String BUSINESSDEPT = "businessDept";
    
    private DepartmentVO businessDept;

    public DepartmentVO getBusinessDept() {
        return businessDept;
    }

    public void setBusinessDept(DepartmentVO businessDept) {
        this.businessDept = businessDept;
    }
    
    public static final String CONTRACTID = "contractID";
    
    /**
     * Typed as the general IBfpValueObject, so any value object of that interface can be linked
     * here.
     */
    private IBfpValueObject contractID;

    public IBfpValueObject getContractID() {
        return contractID;
    }

    public void setContractID(IBfpValueObject contractID) {
        this.contractID = contractID;
    }
    
    public static final String COMPLAINTID = "complaintID";
    
    private ClientComplaintDisposeVO complaintID;

    public ClientComplaintDisposeVO getComplaintID() {
        return complaintID;
    }

    public void setComplaintID(ClientComplaintDisposeVO complaintID) {
        this.complaintID = complaintID;
    }
    
    public static final String HOUSE = "house";
    
    private RoomVO house;

    public RoomVO getHouse() {
        return house;
    }

    public void setHouse(RoomVO house) {
        this.house = house;
    }
    
    public static final String CUSTOMER = "customer";
    
    private CustomerVO customer;

    public CustomerVO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerVO customer) {
        this.customer = customer;
    }
    
    public static final String DEALDATE = "dealDate";
    
    private Date dealDate;

    public Date getDealDate() {
        return dealDate;
    }

    public void setDealDate(Date dealDate) {
        this.dealDate = dealDate;
    }
    
    public static final String REDUCEREMARK = "reduceRemark";
    
    private String reduceRemark;

    public String getReduceRemark() {
        return reduceRemark;
    }

    public void setReduceRemark(String reduceRemark) {
        this.reduceRemark = reduceRemark;
    }
    
    public static final String REDUCETOTALMONEY = "reduceTotalMoney";
    
    /**
     * No default, so null until set; changing the detail rows through setReduceApplyLine leaves it
     * as it was.
     */
    private BigDecimal reduceTotalMoney;

    public BigDecimal getReduceTotalMoney() {
        return reduceTotalMoney;
    }

    public void setReduceTotalMoney(BigDecimal reduceTotalMoney) {
        this.reduceTotalMoney = reduceTotalMoney;
    }

    /**
     * Names the attach-file line, not reduceApplyLine, as the attachment property.
     */
    @Override
    public String getAttachmentProperty() {
        return "attachFileLine";
    }
    
    public static final String OUTID = "outID";
    
    private String outID;

    public String getOutID() {
        return outID;
    }

    public void setOutID(String outID) {
        this.outID = outID;
    }

}
