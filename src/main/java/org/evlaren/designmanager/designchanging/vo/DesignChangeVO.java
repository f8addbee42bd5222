/*
 * Holds one design-change approval record as a mutable bean. Each private field has a getter and
 * setter that read or overwrite it directly, with no checks, so any value, null included, is
 * stored as given. Most fields are paired with a public String constant equal to the field's name,
 * which lets other code name a property through a constant rather than a literal. Related records
 * (contract, department, staff, provider and grade objects) are held as object references, not
 * keys. Detail lines are not held in a field; getDesignChangeLine fetches them from the storage
 * inherited from PVoucherWithAttachmentVO.
 */
package org.evlaren.designmanager.designchanging.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.designmanager.designbasedata.vo.DesignChangeGradeVO;
import org.evlaren.designmanager.designbasedata.vo.WriteToSaleGradeVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p/>
 * Title: 设计变更审批VO对象</p>
 */
public class DesignChangeVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {

     /**
      * Each constant's value matches its field's name exactly, including the spelling
      * designConirmP further down. Renaming a field without its constant puts the two out of step.
      */
     public static final String DEVELOPPROCESS ="developProcess";
     /**
      * Holds the linked ProjectDevelopProcessVO by reference. getDevelopProcess returns that same
      * object, so changes a caller makes to it show through this record.
      */
     private ProjectDevelopProcessVO developProcess;

     public static final String APPDATE ="appDate";
     private Date appDate;

     public static final String NAME ="name";
     private String name;

     public static final String PROJECTNAME ="projectName";
     private String projectName;

     /**
      * appDept is kept as a plain String, while dealDept below holds a DepartmentVO, so the two
      * departments are stored in different forms.
      */
     public static final String APPDEPT ="appDept";
     private String appDept;

     /**
      * Despite its name, contractID holds the whole ContractVO object rather than an identifier
      * value.
      */
     public static final String CONTRACTID ="contractID";
     private ContractVO contractID;

     public static final String DEALDEPT ="dealDept";
     private DepartmentVO dealDept;

     public static final String DEALDATE ="dealDate";
     private Date dealDate;

     public static final String CHANGEREMARK ="changeRemark";
     private String changeRemark;

     public static final String EXECUTEDEPTAUDIT ="executeDeptAudit";
     /**
      * Both flags are primitive booleans, so an unset flag reads false. There is no null state to
      * tell "never set" apart from an explicit false.
      */
     private boolean executeDeptAudit;

     public static final String CHANGEBYOWNER ="changeByOwner";
     private boolean changeByOwner;

     public static final String SENDSALEGRADE ="sendSaleGrade";
     /**
      * Starts at -1 instead of Java's default 0, so a freshly built record reports -1 until
      * setSendSaleGrade is called. A 0 appears only if some caller sets it.
      */
     private short sendSaleGrade = -1;

     public static final String DESIGNCONIRMP ="designConirmP";
     /**
      * The staff, date and remark fields come in matching sets
      * (designConirmP/designConfirmR/designConfirmD, costConfirmP/costConfirmD/costConfirmR,
      * costCheckP/costCheckD/costCheckR, designCheckP/designCheckD/designCheckR). They are
      * independent fields, so nothing here keeps one set complete.
      */
     private StaffVO designConirmP;

     public static final String DESIGNCONFIRMR ="designConfirmR";
     private String designConfirmR;

     public static final String DESIGNCONFIRMD ="designConfirmD";
     private Date designConfirmD;

     public static final String COSTCONFIRMP ="costConfirmP";
     private StaffVO costConfirmP;

     public static final String COSTCONFIRMD ="costConfirmD";
     private Date costConfirmD;

     public static final String CONFIRMCHANGEM ="confirmChangeM";
     /**
      * The BigDecimal amounts start null, not zero, so arithmetic on them needs a null check until
      * their setters have been called.
      */
     private BigDecimal confirmChangeM;

     public static final String CONFIRMCOSTCH ="confirmCostCh";
     private BigDecimal confirmCostCh;

     public static final String CONFIRMRESPONSIBILITY ="confirmResponsibility";
     private String confirmResponsibility;

     public static final String COSTCHECKP ="costCheckP";
     private StaffVO costCheckP;

     public static final String COSTCHECKD ="costCheckD";
     private Date costCheckD;

     /**
      * checkMoney and checkCostCh are separate from confirmChangeM and confirmCostCh. Setting one
      * pair leaves the other pair unchanged.
      */
     public static final String CHECKMONEY ="checkMoney";
     private BigDecimal checkMoney;

     public static final String CHECKCOSTCH ="checkCostCh";
     private BigDecimal checkCostCh;

     public static final String CHECKRESPONSIBILITY ="checkResponsibility";
     private String checkResponsibility;

     public static final String COSTCHECKR ="costCheckR";
     private String costCheckR;

     public static final String DESIGNCHECKP ="designCheckP";
     private StaffVO designCheckP;

     public static final String DESIGNCHECKD ="designCheckD";
     private Date designCheckD;

     public static final String AUDITGRADE ="auditGrade";
     /**
      * Like sendSaleGrade, this starts at -1 rather than 0, so an untouched record reports -1 for
      * its grade.
      */
     private short auditGrade=-1;

     public static final String DESIGNCHECKR ="designCheckR";
     private String designCheckR;

     public static final String COSTCONFIRMR ="costConfirmR";
     private String costConfirmR;

     /**
      * Has no public name constant and starts at 0, which is also Java's default for a short.
      * Being private, it is reached only through getDesignAuitStatus and setDesignAuitStatus.
      */
     private short designAuitStatus=0;//设计审批状态

     public static final String DESIGNUNIT = "designUnit";
     /**
      * Holds the design provider as a ProviderDirectoryVO reference, the same type the other
      * design-change records use for their designUnit.
      */
     private ProviderDirectoryVO designUnit;

     /**
      * Delegates to the inherited getLine with the key designChangeLine, so the lines live in the
      * superclass's storage rather than in this class. The returned raw Collection carries no
      * element type.
      */
     public Collection getDesignChangeLine() {
         return super.getLine("designChangeLine");
     }

     public ProjectDevelopProcessVO getDevelopProcess() {
         return developProcess;
     }

     public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
         this.developProcess = developProcess;
     }

     public Date getAppDate() {
         return appDate;
     }

     public void setAppDate(Date appDate) {
         this.appDate = appDate;
     }

     public String getName() {
         return name;
     }

     public void setName(String name) {
         this.name = name;
     }

     public String getProjectName() {
         return projectName;
     }

     public void setProjectName(String projectName) {
         this.projectName = projectName;
     }

     public String getAppDept() {
         return appDept;
     }

     public void setAppDept(String appDept) {
         this.appDept = appDept;
     }

     public ContractVO getContractID() {
         return contractID;
     }

     public void setContractID(ContractVO contractID) {
         this.contractID = contractID;
     }

     public DepartmentVO getDealDept() {
         return dealDept;
     }

     public void setDealDept(DepartmentVO dealDept) {
         this.dealDept = dealDept;
     }

     public Date getDealDate() {
         return dealDate;
     }

     public void setDealDate(Date dealDate) {
         this.dealDate = dealDate;
     }

     public String getChangeRemark() {
         return changeRemark;
     }

     public void setChangeRemark(String changeRemark) {
         this.changeRemark = changeRemark;
     }

     public boolean isExecuteDeptAudit() {
         return executeDeptAudit;
     }

     public void setExecuteDeptAudit(boolean executeDeptAudit) {
         this.executeDeptAudit = executeDeptAudit;
     }

     public boolean isChangeByOwner() {
         return changeByOwner;
     }

     public void setChangeByOwner(boolean changeByOwner) {
         this.changeByOwner = changeByOwner;
     }

     public short getSendSaleGrade() {
         return sendSaleGrade;
     }

     public void setSendSaleGrade(short sendSaleGrade) {
         this.sendSaleGrade = sendSaleGrade;
     }

     public StaffVO getDesignConirmP() {
         return designConirmP;
     }

     public void setDesignConirmP(StaffVO designConirmP) {
         this.designConirmP = designConirmP;
     }

     public String getDesignConfirmR() {
         return designConfirmR;
     }

     public void setDesignConfirmR(String designConfirmR) {
         this.designConfirmR = designConfirmR;
     }

     public Date getDesignConfirmD() {
         return designConfirmD;
     }

     public void setDesignConfirmD(Date designConfirmD) {
         this.designConfirmD = designConfirmD;
     }

     public StaffVO getCostConfirmP() {
         return costConfirmP;
     }

     public void setCostConfirmP(StaffVO costConfirmP) {
         this.costConfirmP = costConfirmP;
     }

     public Date getCostConfirmD() {
         return costConfirmD;
     }

     public void setCostConfirmD(Date costConfirmD) {
         this.costConfirmD = costConfirmD;
     }

     public BigDecimal getConfirmChangeM() {
         return confirmChangeM;
     }

     public void setConfirmChangeM(BigDecimal confirmChangeM) {
         this.confirmChangeM = confirmChangeM;
     }

     public BigDecimal getConfirmCostCh() {
         return confirmCostCh;
     }

     public void setConfirmCostCh(BigDecimal confirmCostCh) {
         this.confirmCostCh = confirmCostCh;
     }

     public String getConfirmResponsibility() {
         return confirmResponsibility;
     }

     public void setConfirmResponsibility(String confirmResponsibility) {
         this.confirmResponsibility = confirmResponsibility;
     }

     public StaffVO getCostCheckP() {
         return costCheckP;
     }

     public void setCostCheckP(StaffVO costCheckP) {
         this.costCheckP = costCheckP;
     }

     public Date getCostCheckD() {
         return costCheckD;
     }

     public void setCostCheckD(Date costCheckD) {
         this.costCheckD = costCheckD;
     }

     public BigDecimal getCheckMoney() {
         return checkMoney;
     }

     public void setCheckMoney(BigDecimal checkMoney) {
         this.checkMoney = checkMoney;
     }

     public BigDecimal getCheckCostCh() {
         return checkCostCh;
     }

     public void setCheckCostCh(BigDecimal checkCostCh) {
         this.checkCostCh = checkCostCh;
     }

     public String getCheckResponsibility() {
         return checkResponsibility;
     }

     public void setCheckResponsibility(String checkResponsibility) {
         this.checkResponsibility = checkResponsibility;
     }

     public String getCostCheckR() {
         return costCheckR;
     }

     public void setCostCheckR(String costCheckR) {
         this.costCheckR = costCheckR;
     }

     public StaffVO getDesignCheckP() {
         return designCheckP;
     }

     public void setDesignCheckP(StaffVO designCheckP) {
         this.designCheckP = designCheckP;
     }

     public Date getDesignCheckD() {
         return designCheckD;
     }

     public void setDesignCheckD(Date designCheckD) {
         this.designCheckD = designCheckD;
     }

     public short getAuditGrade() {
         return auditGrade;
     }

     public void setAuditGrade(short auditGrade) {
         this.auditGrade = auditGrade;
     }

     public String getDesignCheckR() {
         return designCheckR;
     }

     public void setDesignCheckR(String designCheckR) {
         this.designCheckR = designCheckR;
     }

     public String getCostConfirmR() {
         return costConfirmR;
     }

     public void setCostConfirmR(String costConfirmR) {
         this.costConfirmR = costConfirmR;
     }

     /**
      * These two grade objects are declared between the methods and have no name constants. They
      * hold WriteToSaleGradeVO and DesignChangeGradeVO references, separate from the short codes
      * sendSaleGrade and auditGrade; setting one does not change the other.
      */
     private WriteToSaleGradeVO writeToSaleGrade;
     private DesignChangeGradeVO designChangeGrade;

     public WriteToSaleGradeVO getWriteToSaleGrade() {
         return writeToSaleGrade;
     }

     public void setWriteToSaleGrade(WriteToSaleGradeVO writeToSaleGrade) {
         this.writeToSaleGrade = writeToSaleGrade;
     }

     public DesignChangeGradeVO getDesignChangeGrade() {
         return designChangeGrade;
     }

     public void setDesignChangeGrade(DesignChangeGradeVO designChangeGrade) {
         this.designChangeGrade = designChangeGrade;
     }
     public short getDesignAuitStatus() {
         return designAuitStatus;
     }

     public void setDesignAuitStatus(short designAuitStatus) {
         this.designAuitStatus = designAuitStatus;
     }

     public ProviderDirectoryVO getDesignUnit() {
         return designUnit;
     }
     
     public void setDesignUnit(ProviderDirectoryVO designUnit) {
         this.designUnit = designUnit;
     }
}
