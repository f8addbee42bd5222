/*
 * Holds the header of a house title mortgage loan registration: finish date, sale contract,
 * customer, room, building and a title letter code, on top of the inherited voucher fields. Two
 * row collections sit in the inherited line store. Attachment rows of HousePapersLoanAffLineVO go
 * under "housePapersLoanAffLine", and detail rows of HousePapersLoanLineVO go under
 * "housePapersLoanLine"; each row points back through its parent property. getAttachmentProperty
 * returns the first key, so the attachment property names the attachment rows, not the detail
 * rows.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 房屋权证抵押贷款办理登记 Header VO 
 * 
 */

public class HousePapersLoanVO extends PVoucherWithAttachmentVO  {
    //~ Static fields/initializers ======================================================================================

    /** 完成时间属性名 */
    public static final String FINISHDATE = "finishDate";

    //~ Instance fields =================================================================================================

    /** 完成时间 */
    private Date finishDate;

    //~ Static fields/initializers ======================================================================================

    public static final String CONTRACT = "contract";

    //~ Instance fields =================================================================================================

    private SaleContractVO contract;

    //~ Static fields/initializers ======================================================================================

    /** 房间号属性名 */
    public static final String HOUSECODE = "houseCode";

    //~ Instance fields =================================================================================================

    /** 房间号 */
    private RoomVO houseCode;

    //~ Static fields/initializers ======================================================================================

    /** 房证字号属性名 */
    public static final String HOUSELETTERCODE = "houseLetterCode";

    //~ Instance fields =================================================================================================

    /** 房证字号*/
    private String houseLetterCode;

    //~ Static fields/initializers ======================================================================================

    public static final String BUILDING = "building";

    //~ Instance fields =================================================================================================

    private BuildingVO building;

    //~ Methods =========================================================================================================

    /**
     * 获取 
     *
     * @return houseCode 
     */
    public RoomVO getHouseCode() {
        // Room as a whole RoomVO, not a code string; null until set.
        return this.houseCode;
    }

    /**
     * 设置 
     *
     * @param houseCode 
     */
    public void setHouseCode(RoomVO houseCode) {
        this.houseCode = houseCode;
    }

    /**
     * @return the houseLetterCode
     */
    public String getHouseLetterCode() {
        // Title letter code kept as plain text, with no format check.
        return houseLetterCode;
    }

    /**
     * @param houseLetterCode the houseLetterCode to set
     */
    public void setHouseLetterCode(String houseLetterCode) {
        this.houseLetterCode = houseLetterCode;
    }

    /**
     * 获取 
     *
     * @return building 
     */
    public BuildingVO getBuilding() {
        // Building as a BuildingVO, set independently of the room.
        return this.building;
    }

    /**
     * 设置 
     *
     * @param building 
     */
    public void setBuilding(BuildingVO building) {
        this.building = building;
    }

    /**
     * 获取行集合
     *
     * @return housePapersLoanAffLine Collection 
     * @jc:lines lineProperty="parent" associatedProperty="housePapersLoanAffLine" lineClass="HousePapersLoanAffLineVO"
     */
    public Collection getHousePapersLoanAffLine() {
        // Attachment rows under "housePapersLoanAffLine", the same key that getAttachmentProperty
        // returns; change both together.
        return super.getLine("housePapersLoanAffLine");
    }

    /**
     * 设置行集合
     *
     * @param housePapersLoanAffLine Collection 
     */
    public void setHousePapersLoanAffLine(Collection housePapersLoanAffLine) {
        // Stores the collection under that key, with no null or element-type check.
        this.setLine("housePapersLoanAffLine",housePapersLoanAffLine);
    }

    /**
     * 获取行集合
     *
     * @return housePapersLoanLine Collection 
     * @jc:lines lineProperty="parent" associatedProperty="housePapersLoanLine" lineClass="HousePapersLoanLineVO"
     */
    public Collection getHousePapersLoanLine() {
        // Detail rows under a separate key, "housePapersLoanLine"; these are not the attachment
        // collection.
        return super.getLine("housePapersLoanLine");
    }

    /**
     * 设置行集合
     *
     * @param housePapersLoanLine Collection 
     */
    public void setHousePapersLoanLine(Collection housePapersLoanLine) {
        // Stores the detail rows under their own key, leaving the attachment rows untouched.
        this.setLine("housePapersLoanLine",housePapersLoanLine);
    }

    /**
     * 获取 
     *
     * @return finishDate 
     */
    public Date getFinishDate() {
        // Finish date as a java.sql.Date; null until set.
        return this.finishDate;
    }

    /**
     * 设置 
     *
     * @param finishDate 
     */
    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    /**
     * 获取 
     *
     * @return contract 
     */
    public SaleContractVO getContract() {
        return contract;
    }

    /**
     * 设置 
     *
     * @param contract 
     */
    public void setContract(SaleContractVO contract) {
        this.contract = contract;
    }

    /**
     * Returns the attachment key "housePapersLoanAffLine", which must match the literal used by
     * getHousePapersLoanAffLine and setHousePapersLoanAffLine.
     */
    public String getAttachmentProperty() {
        return "housePapersLoanAffLine";
    }

    /**
     * 获取 
     *
     * @return customer 
     */
    public CustomerVO getCustomer() {
        // Reads the customer field declared at the end of the class; Java lets methods use a field
        // declared later, so its position has no effect.
        return customer;
    }

    /**
     * 设置 
     *
     * @param customer 
     */
    public void setCustomer(CustomerVO customer) {
        // Customer stored as given; nothing in this class ties it to the contract field.
        this.customer = customer;
    }

    /** 客户属性名 */
    public static final String CUSTOMER = "customer";

    //~ Instance fields =================================================================================================

    /** 客户 */
    private CustomerVO customer;
}
