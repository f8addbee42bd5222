/*
 * Holds one design-change application as a mutable bean, read and written through plain accessors
 * with no validation. Detail lines sit in the storage inherited from PVoucherWithAttachmentVO
 * under the key designChangingAppLine, and getAttachmentProperty returns that same key. The
 * responsible party is held as a general BfpValueObject. getTargetName reads its name property by
 * name through OpenSymphony BeanUtils instead of a typed getter. The contract, departments, staff,
 * cost check and design provider are held as object references.
 */
package org.evlaren.designmanager.designchanging.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.opensymphony.util.BeanUtils;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.engineeringmanaging.basedata.vo.ResourceCompanyVO;
import org.evlaren.engineeringmanaging.basedata.vo.VisaTypeVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 设计变更单VO对象</p>
 */
public class DesignChangingAppVO extends PVoucherWithAttachmentVO {
    public static final String APPDATE ="appDate";
    private Date appDate;

    public static final String NAME = "name";
    private String name;

    /**
     * changeType holds a VisaTypeVO and sourceType a ResourceCompanyVO, both as whole objects
     * rather than codes.
     */
    public static final String CHANGETYPE ="changeType";
    private VisaTypeVO changeType;

    public static final String SOURCETYPE ="sourceType";
    private ResourceCompanyVO sourceType;

    public static final String TARGET1 = "target1";
    private String target1;

    public static final String TARGET2 = "target2";
    private String target2;

    /**
     * Declared with the general BfpValueObject type, so any value object can be stored.
     * getTargetName works only as far as the stored object exposes a name property. There is no
     * name constant for this field.
     */
    private BfpValueObject auditTarget;//责任人

    public static final String APPDEPT ="appDept";
    private DepartmentVO appDept;

    public static final String APPPERSON ="appPerson";
    private StaffVO appPerson;

    public static final String CONTRACTID ="contractID";
    private ContractVO contractID;

    public static final String DEALDEPART ="dealDepart";
    private DepartmentVO dealDepart;

    public static final String DEALDATE ="dealDate";
    private Date dealDate;

    public static final String ORDERDATE ="orderDate";
    private Date orderDate;

    public static final String COMPLETEDATE ="completeDate";
    private Date completeDate;

    public static final String COSTCHECK ="costCheck";
    /**
     * Holds a CostCheckVO reference without copying it, so the cost-check object is shared with
     * whoever set it.
     */
    private CostCheckVO costCheck;//造价审核单

    private String changingRemark;

    /**
     * Leaves every field of this class at its declared start: confirmStatus at -1 and the object
     * fields null. Field initialisers run before this body even though confirmStatus is declared
     * further down.
     */
    public DesignChangingAppVO() {

    }
    public String getTarget1() {
        return target1;
    }

    public void setTarget1(String target1) {
        this.target1 = target1;
    }

    public String getTarget2() {
        return target2;
    }

    public void setTarget2(String target2) {
        this.target2 = target2;
    }

    public BfpValueObject getAuditTarget() {
        return auditTarget;
    }

    public void setAuditTarget(BfpValueObject auditTarget) {
        this.auditTarget = auditTarget;
    }

    /**
     * Starts at -1 rather than Java's default 0, so a new application reports -1 until
     * setConfirmStatus is called.
     */
    private short confirmStatus = -1;

    public short getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(short confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getChangingRemark() {
        return changingRemark;
    }

    public void setChangingRemark(String changingRemark) {
        this.changingRemark = changingRemark;
    }

    /**
     * The getter and setter pass the same literal key to the superclass. A change to one string
     * without the other would make them address different collections.
     */
    public Collection getDesignChangingAppLine() {
        return super.getLine("designChangingAppLine");
    }

    public void setDesignChangingAppLine(Collection designChangingAppLine) {
        super.setLine("designChangingAppLine",designChangingAppLine);
    }
    /**
     * @return Returns the appDate.
     */
    public Date getAppDate() {
        return appDate;
    }

    /**
     * @param appDate
     *          The appDate to set.
     */
    public void setAppDate(Date appDate) {
        this.appDate = appDate;
    }

    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *          The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return Returns the changeType.
     */
    public VisaTypeVO getChangeType() {
        return changeType;
    }

    /**
     * @param changeType
     *          The changeType to set.
     */
    public void setChangeType(VisaTypeVO changeType) {
        this.changeType = changeType;
    }

    /**
     * @return Returns the sourceType.
     */
    public ResourceCompanyVO getSourceType() {
        return sourceType;
    }

    /**
     * @param sourceType
     *          The sourceType to set.
     */
    public void setSourceType(ResourceCompanyVO sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * @return Returns the appDept.
     */
    public DepartmentVO getAppDept() {
        return appDept;
    }

    /**
     * @param appDept
     *          The appDept to set.
     */
    public void setAppDept(DepartmentVO appDept) {
        this.appDept = appDept;
    }

    /**
     * @return Returns the appPerson.
     */
    public StaffVO getAppPerson() {
        return appPerson;
    }

    /**
     * @param appPerson
     *          The appPerson to set.
     */
    public void setAppPerson(StaffVO appPerson) {
        this.appPerson = appPerson;
    }

    /**
     * @return Returns the contractID.
     */
    public ContractVO getContractID() {
        return contractID;
    }

    /**
     * @param contractID
     *          The contractID to set.
     */
    public void setContractID(ContractVO contractID) {
        this.contractID = contractID;
    }

    /**
     * @return Returns the dealDepart.
     */
    public DepartmentVO getDealDepart() {
        return dealDepart;
    }

    /**
     * @param dealDepart
     *          The dealDepart to set.
     */
    public void setDealDepart(DepartmentVO dealDepart) {
        this.dealDepart = dealDepart;
    }

    /**
     * @return Returns the dealDate.
     */
    public Date getDealDate() {
        return dealDate;
    }

    /**
     * @param dealDate
     *          The dealDate to set.
     */
    public void setDealDate(Date dealDate) {
        this.dealDate = dealDate;
    }

    /**
     * @return Returns the orderDate.
     */
    public Date getOrderDate() {
        return orderDate;
    }

    /**
     * @param orderDate
     *          The orderDate to set.
     */
    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * @return Returns the completeDate.
     */
    public Date getCompleteDate() {
        return completeDate;
    }

    /**
     * @param completeDate
     *          The completeDate to set.
     */
    public void setCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    /**
     * @return Returns the costCheck.
     */
    public CostCheckVO getCostCheck() {
        return costCheck;
    }

    /**
     * @param costCheck
     *          The costCheck to set.
     */
    public void setCostCheck(CostCheckVO costCheck) {
        this.costCheck = costCheck;
    }

    /**
     * Returns the same key the line accessors use, so attachment handling keyed on this property
     * refers to the designChangingAppLine collection.
     */
    public String getAttachmentProperty(){
        return "designChangingAppLine";
    }
    /**
     * Looks up the name property on auditTarget through BeanUtils.getValue and casts the result to
     * String. A name property of any other type makes the cast throw ClassCastException.
     */
    public String getTargetName(){
        String rs = null;
        rs = (String) BeanUtils.getValue(this.getAuditTarget(),"name");
        return rs;
    }


     /**
      * A plain text field with no name constant, separate from name and from the appPerson staff
      * reference.
      */
     private String outAppName;

     public String getOutAppName() {
         return outAppName;
     }

     public void setOutAppName(String outAppName) {
         this.outAppName = outAppName;
     }
     /**
      * Same ProviderDirectoryVO type and constant value as designUnit in the other design-change
      * records.
      */
     public static final String DESIGNUNIT = "designUnit";
      private ProviderDirectoryVO designUnit;

      public ProviderDirectoryVO getDesignUnit() {
          return designUnit;
      }

      public void setDesignUnit(ProviderDirectoryVO designUnit) {
          this.designUnit = designUnit;
      }
}
