/*
 * Carries the header data of one voucher: an old and a new customer, a room, a contract voucher
 * number and date, a new voucher ID, an audit person and date, and two short codes. Each of these
 * sits in a private field behind a plain getter and setter. Two line collections are kept in the
 * inherited line store under string keys instead of in fields. Each field has a public String
 * constant equal to its property name. The setters for plain fields store whatever reference they
 * are given, null included, with no checks.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SaleContractRenameVVO extends PHDVoucherVO {

    public SaleContractRenameVVO() {
    }

    /**
     * 得到行
     * @return Collection
     */
    public Collection getSaleContractRenameVNewNameLine() {
        // Reads from the inherited line store under the key "saleContractRenameVNewNameLine". The
        // setter below writes under the same string, so the pair stays linked only while both keys
        // match exactly.
        return super.getLine("saleContractRenameVNewNameLine");
    }

    /**
     * 设置行
     */
    public void setSaleContractRenameVNewNameLine(Collection saleContractRenameVNewNameLine) {
        // Stores the collection through the inherited setLine under the same key the getter above
        // reads.
        setLine("saleContractRenameVNewNameLine", saleContractRenameVNewNameLine);
    }

    /**
     * 得到行
     * @return Collection
     */
    public Collection getSaleContractRenameVOldNameLine() {
        // Reads the second line collection under its own key, "saleContractRenameVOldNameLine".
        // This keeps it apart from the new-name lines in the shared line store.
        return super.getLine("saleContractRenameVOldNameLine");
    }

    /**
     * 设置行
     */
    public void setSaleContractRenameVOldNameLine(Collection saleContractRenameVOldNameLine) {
        // Writes under the key that getSaleContractRenameVOldNameLine reads; changing one string
        // without the other breaks the pair.
        setLine("saleContractRenameVOldNameLine", saleContractRenameVOldNameLine);
    }

    //
    //OldCustomer
    //
    public CustomerVO getOldCustomer() {
        return oldCustomer;
    }

    public void setOldCustomer(CustomerVO oldCustomer) {
        this.oldCustomer = oldCustomer;
    }

    /**
     * The constant's value is the field name "oldCustomer", so keep the two in step if either is
     * renamed.
     */
    public static final String OLDCUSTOMER = "oldCustomer";
    private CustomerVO oldCustomer;

    //
    //NewCustomer
    //
    public CustomerVO getNewCustomer() {
        return newCustomer;
    }

    public void setNewCustomer(CustomerVO newCustomer) {
        this.newCustomer = newCustomer;
    }

    public static final String NEWCUSTOMER = "newCustomer";
    private CustomerVO newCustomer;

    //
    //NewVoucherID
    //
    public String getNewVoucherID() {
        return newVoucherID;
    }

    public void setNewVoucherID(String newVoucherID) {
        this.newVoucherID = newVoucherID;
    }

    public static final String NEWVOUCHERID = "newVoucherID";
    private String newVoucherID;

    //
    //AuditMan
    //
    public String getAuditMan() {
        return auditMan;
    }

    public void setAuditMan(String auditMan) {
        this.auditMan = auditMan;
    }

    public static final String AUDITMAN = "auditMan";
    private String auditMan;

    //
    //AuditDate
    //
    public Date getAuditDate() {
        // Uses java.sql.Date, as the other date field does, not java.util.Date.
        return auditDate;
    }

    public void setAuditDate(Date auditDate) {
        this.auditDate = auditDate;
    }

    public static final String AUDITDATE = "auditDate";
    private Date auditDate;

    //
    //Room
    //
    public RoomVO getRoom() {
        return room;
    }

    public void setRoom(RoomVO room) {
        this.room = room;
    }

    public static final String ROOM = "room";
    private RoomVO room;

    //
    //ContractType
    //
    public short getContractType() {
        return contractType;
    }

    public void setContractType(short contractType) {
        this.contractType = contractType;
    }

    public static final String CONTRACTTYPE = "contractType";
    /**
     * Starts at -1 instead of Java's default 0, so getContractType returns -1 until
     * setContractType is called.
     */
    private short contractType = -1;

    //
    //ContractVoucherID
    //
    public String getContractVoucherID() {
        return contractVoucherID;
    }

    public void setContractVoucherID(String contractVoucherID) {
        this.contractVoucherID = contractVoucherID;
    }

    public static final String CONTRACTVOUCHERID = "contractVoucherID";
    private String contractVoucherID;

    //
    //ContractVoucherDate
    //
    public Date getContractVoucherDate() {
        return contractVoucherDate;
    }

    public void setContractVoucherDate(Date contractVoucherDate) {
        this.contractVoucherDate = contractVoucherDate;
    }

    public static final String CONTRACTVOUCHERDATE = "contractVoucherDate";
    private Date contractVoucherDate;

    //
    //Reason
    //
    public short getReason() {
        return reason;
    }

    public void setReason(short reason) {
        this.reason = reason;
    }

    public static final String REASON = "reason";
    /**
     * Like contractType, starts at -1, so a read before setReason returns -1 rather than 0.
     */
    private short reason = -1;
}
