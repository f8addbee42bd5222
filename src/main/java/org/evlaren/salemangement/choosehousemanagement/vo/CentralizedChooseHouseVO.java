/*
 * Value object for a centralized choose-house voucher that also acts as a finance-collection
 * voucher through IFinanceCollectVoucherVO. Its stored fields cover the room, the queue number,
 * the sale opportunity, customer and credential details, the amount receivable, and cancellation
 * data. The interface methods at the end derive collection values from those fields. The amount
 * comes from shouldReceivedMoney, the sign date is the inherited voucher date, and the mobile
 * number is the office telephone. Payer details are read through the sale opportunity's customer.
 * The detail-line and attachment methods hold no state at all.
 */
package org.evlaren.salemangement.choosehousemanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Map;

import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CentralizedChooseHouseVO extends PGeneralVoucherVO
        implements IFinanceCollectVoucherVO {

    /**
     * 排号实体
     */
    public static final String ROWNUMBER = "rowNumber";
    private RowNumberVO rowNumber;

    /**
     * 实体
     */
    public static final String ROOM = "room";
    private RoomVO room;

    /**
     * 销售机会
     */
    public static final String SALEOPPORUNITY = "saleOpporunity";
    private SaleOpporunityVO saleOpporunity;

    /**
     * 客户名称
     */
    public static final String CUSTOMERNAME = "customerName";
    private String customerName;

    /**
     * 办公电话
     */
    public static final String OFFICETEL = "officeTel";
    private String officeTel;

    /**
     * 后备电话
     */
    public static final String BACKUPTEL = "backupTel";
    private String backupTel;

    /**
     * 客户类型
     */
    public static final String CUSTOMERTYPE = "customerType";
    /**
     * The value starts at -1 instead of the short default of 0. A record whose customer type was
     * never set therefore reads as -1 until setCustomerType is called.
     */
    private short customerType = -1;

    /**
     * 营业执照
     */
    public static final String LICENSE = "license";
    private String license;

    /**
     * 法人
     */
    public static final String LEGALPERSON = "legalPerson";
    private String legalPerson;

    /**
     * 证件类型
     */
    public static final String CREDENTIALTYPE = "credentialType";
    private CertificateTypeVO credentialType;

    /**
     * 证件号码
     */
    public static final String CREDENTIALCODE = "credentialCode";
    private String credentialCode;

    /**
     * 有效时间
     */
    public static final String INVALIDTIME = "invalidTime";
    /**
     * This is a primitive int, so an unset value reads as 0 and never as null.
     */
    private int invalidTime;

    /**
     * 应收款 定金
     */
    public static final String AMOUNTRECEIVED = "shouldReceivedMoney";
    /**
     * The AMOUNTRECEIVED constant just above holds the property name shouldReceivedMoney, which
     * matches this field and its accessors. ChooseHouseSettingVO uses the same constant name for a
     * property called amountReceived.
     */
    private BigDecimal shouldReceivedMoney;

    /**
     * 联系地址
     */
    public static final String ADDRESS = "address";
    private String address;

    /**
     * 取消日期
     */
    public static final String CANCELDATE = "cancelDate";
    private Timestamp cancelDate;

    /**
     * 取消人
     */
    public static final String CANCELPERSON = "cancelPerson";
    private StaffVO cancelPerson;

    public CentralizedChooseHouseVO() {
    }

    public RowNumberVO getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(RowNumberVO rowNumber) {
        this.rowNumber = rowNumber;
    }

    /**
     * These three getters are marked as overrides, so their names and return types are bound by a
     * supertype contract and cannot be renamed freely.
     */
    @Override
    public RoomVO getRoom() {
        return room;
    }

    public void setRoom(RoomVO room) {
        this.room = room;
    }

    @Override
    public SaleOpporunityVO getSaleOpporunity() {
        return saleOpporunity;
    }

    public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
        this.saleOpporunity = saleOpporunity;
    }

    @Override
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public short getCustomerType() {
        return customerType;
    }

    public void setCustomerType(short customerType) {
        this.customerType = customerType;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public CertificateTypeVO getCredentialType() {
        return credentialType;
    }

    public void setCredentialType(CertificateTypeVO credentialType) {
        this.credentialType = credentialType;
    }

    public String getCredentialCode() {
        return credentialCode;
    }

    public void setCredentialCode(String credentialCode) {
        this.credentialCode = credentialCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Timestamp getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(Timestamp cancelDate) {
        this.cancelDate = cancelDate;
    }

    public StaffVO getCancelPerson() {
        return cancelPerson;
    }

    public void setCancelPerson(StaffVO cancelPerson) {
        this.cancelPerson = cancelPerson;
    }

    public String getOfficeTel() {
        return officeTel;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }

    public String getBackupTel() {
        return backupTel;
    }

    public void setBackupTel(String backupTel) {
        this.backupTel = backupTel;
    }

    public int getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(int invalidTime) {
        this.invalidTime = invalidTime;
    }

    public BigDecimal getShouldReceivedMoney() {
        return shouldReceivedMoney;
    }

    public void setShouldReceivedMoney(BigDecimal shouldReceivedMoney) {
        this.shouldReceivedMoney = shouldReceivedMoney;
    }

    /**
     * No attachments are stored. The getter always returns null and the setter discards its
     * argument, so callers must handle a null collection.
     */
    public Collection getAttachments() {
        return null;
    }

    public void setAttachments(Collection attachments) {

    }

    /**
     * The line and detail methods keep no collections. getLine, getAllDetail and getLines return
     * null, and the set, add and remove methods change nothing, so anything added is lost.
     */
    @Override
    public Collection getLine(String propertyName) {
        return null;

    }

    @Override
    public void setLine(String propertyName, Collection line) {

    }

    @Override
    public void addLine(String propertyName, IDetailValueObject detailValueObject) {

    }

    public void removeLine(String propertyName, IDetailValueObject detailValueObject) {

    }

    public void removeAllLine(String propertyName) {

    }

    @Override
    public Map getAllDetail() {
        return null;

    }

    public void setAllDetail(Map detail) {

    }

    public Map getLines() {
        return null;
    }

    public void setLines(Map lines) {

    }

    /**
     * The sign date reported for collection is the inherited voucher date, so no separate
     * sign-date field exists.
     */
    @Override
    public Date getVoucherSignDate() {
        return getVoucherDate();
    }

    /**
     * The collectible amount is the amount receivable. It is null if setShouldReceivedMoney was
     * never called.
     */
    @Override
    public BigDecimal getVoucherAmount() {
        return getShouldReceivedMoney();
    }

    /**
     * The sale name is always the empty string, whatever the instance holds.
     */
    @Override
    public String getSaleName() {
        return "";
    }

    /**
     * This method and the two after it return fixed display labels for the voucher, its date and
     * its amount. They do not depend on instance state.
     */
    @Override
    public String getVoucherName() {
        return "选房单";
    }

    @Override
    public String getDateName() {
        return "选房日期";
    }

    @Override
    public String getVoucherAmountName() {
        return "应收款";
    }

    /**
     * Every instance reports the same constant collect-type code, 6.
     */
    @Override
    public short getCollectType() {
        return 6;
    }

    /**
     * A null sale opportunity and a sale opportunity without a customer both give the empty
     * string. Otherwise the customer's name is returned. getPayerName uses the same expression.
     */
    @Override
    public String getPayer() {
        return (getSaleOpporunity() != null)
                && (getSaleOpporunity().getCustomer() != null)
                        ? getSaleOpporunity().getCustomer().getName()
                        : "";
    }

    @Override
    public String getPayerName() {
        return (getSaleOpporunity() != null)
                && (getSaleOpporunity().getCustomer() != null)
                        ? getSaleOpporunity().getCustomer().getName()
                        : "";

    }

    /**
     * No QR code text is produced; both QR getters return null.
     */
    @Override
    public String getQrCode() {
        return null;
    }

    /**
     * The activity code is the fixed text CentralizedChooseHouse, the same for every instance.
     */
    @Override
    public String getActivityCode() {
        return "CentralizedChooseHouse";
    }

    /**
     * Unlike getPayer, the fallback here is null, not an empty string. The value is the customer's
     * certificate ID, so callers must check for null.
     */
    @Override
    public String getPayerId() {
        return (getSaleOpporunity() != null)
                && (getSaleOpporunity().getCustomer() != null)
                        ? getSaleOpporunity().getCustomer().getCertificateID()
                        : null;
    }

    @Override
    public String getQrCodeImg() {
        return null;
    }

    /**
     * The mobile number reported for collection is the office telephone. backupTel is never
     * consulted.
     */
    @Override
    public String getMobile() {
        return getOfficeTel();
    }

    /**
     * This follows the same null chain as getPayerId and returns the customer's certificate
     * address, or null when either link is missing.
     */
    @Override
    public String getPayerAddress() {
        return (getSaleOpporunity() != null)
                && (getSaleOpporunity().getCustomer() != null)
                        ? getSaleOpporunity().getCustomer()
                                .getCertificateAddress()
                        : null;
    }
}
