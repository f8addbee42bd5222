/*
 * Holds the header fields of a work contract register voucher, plus its attachment rows. The rows
 * are stored by the superclass under the key "workContractRegisterLine". The collection accessors
 * and getAttachmentProperty all repeat that key as a literal, so the three copies must stay
 * identical. Each field has a public constant holding its property name, and a getter/setter pair
 * that stores values without checks.
 */
package org.evlaren.hrsystem.workcontractregister.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.hrsystem.basedata.vo.WorkConTypeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 劳动合同登记单(WorkContractRegister vo)         <br>
 * 带附件单据表                                           <br>
 */
public class WorkContractRegisterVO extends VoucherWithAttachmentVO{
//===========================================================================================
    public static final String SIGNDATE = "signDate";
    /**
     * A java.sql.Date carries a calendar day; the setter keeps whatever instance it is given,
     * including null.
     */
    private java.sql.Date signDate;//签订日期

    /**
     * Each constant spells the field name exactly, so renaming a field means changing its constant
     * too.
     */
    public static final String EMPLOYEENAME = "employeeName";
    /**
     * Typed as a StaffVO reference, not a String, despite the field name.
     */
    private StaffVO employeeName;//员工姓名

    public static final String EMPLOYEENUMBER = "employeeNumber";
    /**
     * Set separately from employeeName; nothing in this class keeps the two consistent.
     */
    private String employeeNumber;//员工工号

    public static final String BELONGDEPART = "belongDepart";
    private DepartmentVO belongDepart;//所属部门

    public static final String BELONGPOSITION = "belongPosition";
    private FirmPositionVO belongPosition;//所属职位

    public static final String STARTDATE = "startDate";
    private java.sql.Date startDate;//合同周期开始日期

    public static final String ENDDATE = "endDate";
    /**
     * No check ties startDate, endDate and tryEndDate together, so an end date before the start
     * date is accepted.
     */
    private java.sql.Date endDate;//合同周期结束日期

    public static final String TRYENDDATE = "tryEndDate";
    private java.sql.Date tryEndDate;//试用期结束日期

    public static final String CONTRACTSTATUS = "contractStatus";
    /**
     * Starts at -1 rather than the default 0, so a fresh object can be told apart from one whose
     * status was set to 0.
     */
    private short contractStatus = (short)-1;//合同状态

    public static final String CONTYPE ="conType";
    private WorkConTypeVO conType;//合同类别

    public static final String CONTRACTUNIT ="contractUnit";
    private ProjectPartnerVO contractUnit;//签订单位
//============================================================================================

    public Collection getWorkContractRegisterLine(){
        // Reads the row collection kept by the superclass under this key, which must match the
        // setter and getAttachmentProperty.
        return super.getLine("workContractRegisterLine");
    }
    public void setWorkContractRegisterLine(Collection workContractRegisterLine) {
        // Replaces the whole collection under the same key rather than merging rows; a parent link
        // on each row is not set here.
        setLine("workContractRegisterLine", workContractRegisterLine);
    }

    public java.sql.Date getSignDate(){
        return signDate;
    }
    public void setSignDate(java.sql.Date signDate){
        this.signDate = signDate;
    }

    public StaffVO getEmployeeName(){
        return employeeName;
    }
    public void setEmployeeName(StaffVO employeeName){
        this.employeeName = employeeName;
    }

    public String getEmployeeNumber(){
        return employeeNumber;
    }
    public void setEmployeeNumber(String employeeNumber){
        this.employeeNumber = employeeNumber;
    }

    public DepartmentVO getBelongDepart(){
        return belongDepart;
    }
    public void setBelongDepart(DepartmentVO belongDepart){
        this.belongDepart = belongDepart;
    }

    public FirmPositionVO getBelongPosition(){
        return belongPosition;
    }
    public void setBelongPosition(FirmPositionVO belongPosition){
        this.belongPosition = belongPosition;
    }

    public java.sql.Date getStartDate(){
        return startDate;
    }
    public void setStartDate(java.sql.Date startDate){
        this.startDate = startDate;
    }

    public java.sql.Date getEndDate(){
        return endDate;
    }
    public void setEndDate(java.sql.Date endDate){
        this.endDate = endDate;
    }

    public java.sql.Date getTryEndDate(){
        return tryEndDate;
    }
    public void setTryEndDate(java.sql.Date tryEndDate){
        this.tryEndDate = tryEndDate;
    }

    public short getContractStatus(){
        return contractStatus;
    }
    public void setContractStatus(short contractStatus){
        this.contractStatus = contractStatus;
    }

    public WorkConTypeVO getConType(){
        return conType;
    }
    public void setConType(WorkConTypeVO conType){
        this.conType = conType;
    }

    public ProjectPartnerVO getContractUnit(){
        return contractUnit;
    }
    public void setContractUnit(ProjectPartnerVO contractUnit){
        this.contractUnit = contractUnit;
    }

    public String getAttachmentProperty() {
        // Returns the key used by the line accessors above; changing one of the three literals
        // alone would make them refer to different collections.
        return "workContractRegisterLine";
    }
}
