/*
 * A borrow application voucher header. It records who borrows and how, the borrower's company, the
 * applicant and manager departments, the document attachment or archival object line requested,
 * its name, grade and directory, and the planned borrow and return dates. Each field is paired
 * with a public constant equal to its property name. The class only stores values and enforces no
 * rule between them.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title:借阅申请 </p>
 * <p>Description:借阅申请 </p>
 */

public class BorrowAppVO
    extends HdVoucherVO {
    public BorrowAppVO() {
    }

    /**借阅人**/
    public static final String BORROWPEOPLE="borrowPeople";
    private StaffVO borrowPeople;
    /**借阅方式**/
    public static final String BORROWTYPE="borrowType";
    /**
     * This starts at -1 rather than 0, so an application whose type was never set can be told
     * apart from one set to 0.
     */
    private short borrowType=-1;
    /**借阅人所属公司**/
    public static final String BELONGCOMPANY="belongCompany";
    private CompanyVO belongCompany;
    /**文档管理员**/
    public static final String DOCUMENTMANAGER="documentManager";
    private StaffVO documentManager;
    /**文档编码**/
    public static final String DOCUMENTCODE="documentCode";
    /**
     * documentCode and objectCode hold whole value objects, a DocumentAttachmentVO and an
     * ArchivalObjectLineVO, not code strings.
     */
    private DocumentAttachmentVO documentCode;
    /**档案编码**/
    public static final String OBJECTCODE="objectCode";
    private ArchivalObjectLineVO objectCode;
    /**档案名称**/
    public static final String FILENAME="fileName";
    /**
     * fileName is stored as its own text. Nothing in this class copies it from the fileName on the
     * referenced objectCode line or keeps the two the same.
     */
    private String fileName;
    /**文档密级**/
    public static final String DOCUMENTGRADE="documentGrade";
    private DocumentGradeVO documentGrade;
    /**文档目录**/
    public static final String DOCUMENTDIRECTORY="documentDirectory";
    private DocumentDirectoryVO documentDirectory;
    /**预计借阅日期**/
    public static final String PREDICTBORROWDATE="predictBorrowDate";
    /**
     * Both planned dates use java.sql.Date, which represents a SQL DATE value with no time-of-day
     * part.
     */
    private Date predictBorrowDate;
    /**预计归还日期**/
    public static final String PREDICTRETURNDATE="predictReturnDate";
    private Date predictReturnDate;

    /**
     * The applicant and manager departments are separate DepartmentVO references, and both start
     * as null.
     */
    public static final String APPDEPARTMENT="appDepartment";
    private DepartmentVO appDepartment;


    public static final String MANAGERDEPARTMENT="managerDepartment";
    private DepartmentVO managerDepartment;

    public DepartmentVO getAppDepartment() {
        return appDepartment;
    }

    public void setAppDepartment(DepartmentVO appDepartment) {
        this.appDepartment = appDepartment;
    }

    public DepartmentVO getManagerDepartment() {
        return managerDepartment;
    }

    public void setManagerDepartment(DepartmentVO managerDepartment) {
        this.managerDepartment = managerDepartment;
    }

    public StaffVO getBorrowPeople() {
        return borrowPeople;
    }

    public void setBorrowPeople(StaffVO borrowPeople) {
        this.borrowPeople = borrowPeople;
    }

    /**
     * This returns -1 until setBorrowType is called.
     */
    public short getBorrowType() {
        return borrowType;
    }

    public void setBorrowType(short borrowType) {
        this.borrowType = borrowType;
    }

    public CompanyVO getBelongCompany() {
        return belongCompany;
    }

    public void setBelongCompany(CompanyVO belongCompany) {
        this.belongCompany = belongCompany;
    }

    public StaffVO getDocumentManager() {
        return documentManager;
    }

    public void setDocumentManager(StaffVO documentManager) {
        this.documentManager = documentManager;
    }

    public DocumentAttachmentVO getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(DocumentAttachmentVO documentCode) {
        this.documentCode = documentCode;
    }

    public ArchivalObjectLineVO getObjectCode() {
        return objectCode;
    }

    public void setObjectCode(ArchivalObjectLineVO objectCode) {
        this.objectCode = objectCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public DocumentGradeVO getDocumentGrade() {
        return documentGrade;
    }

    public void setDocumentGrade(DocumentGradeVO documentGrade) {
        this.documentGrade = documentGrade;
    }

    public DocumentDirectoryVO getDocumentDirectory() {
        return documentDirectory;
    }

    public void setDocumentDirectory(DocumentDirectoryVO documentDirectory) {
        this.documentDirectory = documentDirectory;
    }

    public Date getPredictBorrowDate() {
        return predictBorrowDate;
    }

    public void setPredictBorrowDate(Date predictBorrowDate) {
        this.predictBorrowDate = predictBorrowDate;
    }

    public Date getPredictReturnDate() {
        return predictReturnDate;
    }

    public void setPredictReturnDate(Date predictReturnDate) {
        this.predictReturnDate = predictReturnDate;
    }
}
