/*
 * Header of a stuff/device check voucher. It records how, where and by whom a delivery was
 * checked, along with the linked order, contracts, providers and process nodes. It also holds two
 * child collections that are kept through the superclass's getLine and setLine under string keys.
 * Scalar and reference fields are plain stored values with no validation or derivation. Detail
 * rows live under "stuffDeviceCheckDetail" and attachment rows under "stuffDeviceCheckLine".
 * getAttachmentProperty returns that same attachment key, so the literals in these methods must
 * stay identical.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.engineeringmanaging.basedata.vo.DeliveryTypeVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class StuffDeviceCheckVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {
    public static final String RECHECK = "recheck";
    /**
     * recheck and firstCheck are separate flags and are both false on a new object; nothing here
     * stops both from being true at once.
     */
    private boolean recheck;
    public static final String NAME = "name";
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final String USEPART = "usePart";
    private String usePart;
    public static final String ENGINEERING = "engineering";
    private EngineeringDecomposeVO engineering;
    public static final String SUPPLYWAY = "supplyWay";
    private DeliveryTypeVO supplyWay;
    public static final String CHECKRESULT = "checkResult";
    /**
     * Starts at -1 instead of the short default 0, so an unset header result reads -1. It is not
     * computed from the checkResult values of the detail rows.
     */
    private short checkResult = -1;
    public static final String PARTICIPANT = "participant";
    private String participant;
    public static final String SUPPLIER = "supplier";
    /**
     * supplier, supplyUnit, supervision and contractor all hold ProviderDirectoryVO references but
     * are independent slots; nothing here keeps them equal or distinct.
     */
    private ProviderDirectoryVO supplier;
    public static final String SUPPLYUNIT = "supplyUnit";
    private ProviderDirectoryVO supplyUnit;
    public static final String SUPERVISION = "supervision";
    private ProviderDirectoryVO supervision;
    public static final String CONTRACTB = "contractB";
    /**
     * contractB and compactID both hold a ContractVO and are set separately; neither accessor
     * reads the other field.
     */
    private ContractVO contractB;
    public static final String CONTRACTOR = "contractor";
    private ProviderDirectoryVO contractor;
    public static final String FIRSTCHECK = "firstCheck";
    private boolean firstCheck;
    public static final String BOOKLOGO = "bookLogo";
    private boolean bookLogo;

    public boolean isBookLogo() {
        return bookLogo;
    }

    public void setBookLogo(boolean bookLogo) {
        this.bookLogo = bookLogo;
    }

    /**
     * This getter comes before the outDate declaration it reads, which Java allows because field
     * order in the class body does not limit method access.
     */
    public Date getOutDate() {
        return outDate;
    }

    public void setOutDate(Date outDate) {
        this.outDate = outDate;
    }

    public ProviderDirectoryVO getSupervision() {
        return supervision;
    }

    public void setSupervision(ProviderDirectoryVO supervision) {
        this.supervision = supervision;
    }

    public static final String CONTROLPROCESS = "controlProcess";
    private ControlProcessVO controlProcess;
    public static final String DEVELOPPROCESS = "developProcess";
    private ProjectDevelopProcessVO developProcess;
    public static final String ORDERID = "orderID";
    /**
     * Holds a StuffDeviceOrderVO reference, so getOrderID returns the whole order object.
     */
    private StuffDeviceOrderVO orderID;
    public static final String ARRIVEDATE = "arriveDate";
    private Date arriveDate;
    public static final String OUTDATE = "outDate";
    private Date outDate;
    public static final String COMPACTID = "compactID";
    private ContractVO compactID;
    public static final String CHECKPERSON = "checkPerson";
    private StaffVO checkPerson;
    public static final String PURCHASEWAY = "purchaseWay";
    /**
     * Like checkResult, this starts at -1 so that an unset purchase way can be told apart from an
     * explicit 0.
     */
    private short purchaseWay = -1;
    public static final String DELIVERYPLACE = "deliveryPlace";
    private String deliveryPlace;
    public static final String MONEY = "money";
    /**
     * money is stored as set and is not summed from the detail rows' totalMoney values, so code
     * that changes the rows has to update it separately.
     */
    private BigDecimal money;
    public static final String CHECKDEPARTMENT = "checkDepartment";
    private DepartmentVO checkDepartment;

    /**
     * Reads the line collection stored under "stuffDeviceCheckLine". The raw Collection type means
     * element types are not checked at compile time.
     */
    public Collection getStuffDeviceCheckLine() {
        return super.getLine("stuffDeviceCheckLine");
    }

    /**
     * Stores the collection under the same key that getStuffDeviceCheckLine reads, so the two
     * literals must match.
     */
    public void setStuffDeviceCheckLine(Collection stuffDeviceCheckLine) {
        setLine("stuffDeviceCheckLine", stuffDeviceCheckLine);
    }

    public ProjectDevelopProcessVO getDevelopProcess() {
        return developProcess;
    }

    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }

    public String getUsePart() {
        return usePart;
    }

    public void setUsePart(String usePart) {
        this.usePart = usePart;
    }

    public ProviderDirectoryVO getSupplyUnit() {
        return supplyUnit;
    }

    public void setSupplyUnit(ProviderDirectoryVO supplyUnit) {
        this.supplyUnit = supplyUnit;
    }

    public StuffDeviceOrderVO getOrderID() {
        return orderID;
    }

    public void setOrderID(StuffDeviceOrderVO orderID) {
        this.orderID = orderID;
    }

    public Date getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(Date arriveDate) {
        this.arriveDate = arriveDate;
    }


    public ContractVO getCompactID() {
        return compactID;
    }

    public void setCompactID(ContractVO compactID) {
        this.compactID = compactID;
    }

    public StaffVO getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(StaffVO checkPerson) {
        this.checkPerson = checkPerson;
    }

    public short getPurchaseWay() {
        return purchaseWay;
    }

    public void setPurchaseWay(short purchaseWay) {
        this.purchaseWay = purchaseWay;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    /**
     * Detail rows use their own key, "stuffDeviceCheckDetail", which keeps them separate from the
     * attachment collection.
     */
    public Collection getStuffDeviceCheckDetail() {
        return super.getLine("stuffDeviceCheckDetail");
    }

    public void setStuffDeviceCheckDetail(Collection stuffDeviceCheckDetail) {
        setLine("stuffDeviceCheckDetail", stuffDeviceCheckDetail);
    }

    public DepartmentVO getCheckDepartment() {
        return checkDepartment;
    }

    public void setCheckDepartment(DepartmentVO checkDepartment) {
        this.checkDepartment = checkDepartment;
    }

    /**
     * Names the line key that holds attachment rows. It equals the key used by the
     * stuffDeviceCheckLine accessors, so changing one literal without the others would point them
     * at different collections.
     */
    public String getAttachmentProperty() {
        return "stuffDeviceCheckLine";
    }

    public boolean isRecheck() {
        return recheck;
    }

    public void setRecheck(boolean recheck) {
        this.recheck = recheck;
    }

    public EngineeringDecomposeVO getEngineering() {
        return engineering;
    }

    public void setEngineering(EngineeringDecomposeVO engineering) {
        this.engineering = engineering;
    }

    public DeliveryTypeVO getSupplyWay() {
        return supplyWay;
    }

    public void setSupplyWay(DeliveryTypeVO supplyWay) {
        this.supplyWay = supplyWay;
    }

    public short getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(short checkResult) {
        this.checkResult = checkResult;
    }

    public String getParticipant() {
        return participant;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public ProviderDirectoryVO getSupplier() {
        return supplier;
    }

    public void setSupplier(ProviderDirectoryVO supplier) {
        this.supplier = supplier;
    }

    public ContractVO getContractB() {
        return contractB;
    }

    public void setContractB(ContractVO contractB) {
        this.contractB = contractB;
    }

    public ProviderDirectoryVO getContractor() {
        return contractor;
    }

    public void setContractor(ProviderDirectoryVO contractor) {
        this.contractor = contractor;
    }

    public boolean isFirstCheck() {
        return firstCheck;
    }

    public void setFirstCheck(boolean firstCheck) {
        this.firstCheck = firstCheck;
    }

    public ControlProcessVO getControlProcess() {
        return controlProcess;
    }

    public void setControlProcess(ControlProcessVO controlProcess) {
        this.controlProcess = controlProcess;
    }
}
