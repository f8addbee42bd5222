/*
 * Backs the borrow-application voucher screen, and every handler works on the one value object
 * returned by getValueObject. On create it fills the borrower, department and handler from the
 * logged-in staff record. getDocumentInformation loads the chosen electronic document or archival
 * line by oid and copies its directory, grade and file name onto the voucher. The two staff
 * lookups send department or company data back as delimited text under "returnValue".
 * showInformation adds a readable label for the borrow type.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.BorrowAppVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentGradeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralVoucherMain;

public class BorrowAppMain extends GeneralVoucherMain implements IBorrowAppMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		// The inherited handling runs first, so these defaults are written onto the value object
		// as it stands after that handling.
		super.execAction(action);
		if("create".equals(action.getCode())) {
			BorrowAppVO bav = (BorrowAppVO) this.getValueObject();
			// No null check is made on the staff record, so create needs a user with staff
			// attached; the next line also reads its department.
			bav.setBorrowPeople(getUser().getStaff());
			bav.setAppDepartment(getUser().getStaff().getDepartment());
			bav.setGestor(getUser().getStaff());
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Only these two action codes get their own result names, for example
		// "getDocumentInformation" gives "mntInput"; every other code uses the inherited mapping.
		if("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		if("getDocumentInformation".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		BorrowAppVO bav = (BorrowAppVO) this.getValueObject();
		// The "component" request parameter picks the query setup: objectCode turns on a context
		// flag before the inherited setup, documentCode skips the setup, and any other value uses
		// it unchanged.
		if("objectCode".equals(getParameter("component"))){
			getBfpActivityContext().put("closeDefaultMClassPermission", true);
			super.setQeruySchemeParam();
		}else if("documentCode".equals(getParameter("component"))){
			// documentCode 不设置查询方案
		}else{
			super.setQeruySchemeParam();
		}
		// "returnValue" is true on all three paths.
		this.addInitData("returnValue", true);
	}
	/**
	 * 根据前台传入的documentOid 查找电子文档或归档文件，回填目录和等级
	 * 
	 */
	public void getDocumentInformation() throws BfpException{
        BorrowAppVO bav = (BorrowAppVO) this.getValueObject();
        String dictoryOid = "";
        String dictoryCode = "";
        String dictoryName = "";
        String gradeOid = "";
        String gradeCode = "";
        String gradeName = "";
        String documentOid = this.getParameter("documentOid");
        // Type 4 is labelled electronic document borrowing in initBorrowTypeStr, so the oid is
        // read as a DocumentAttachmentVO key; every other type reads it as an ArchivalObjectLineVO
        // key.
        if(bav.getBorrowType() == 4){
        	//DocumentAttachmentVO 根据前台传来的oid 在后台查找vo
    		List<ServiceParam> serviceParamListTemp = new ArrayList<ServiceParam>();
    		serviceParamListTemp.add(new ServiceParam("DocumentAttachmentVO",String.class));
    		serviceParamListTemp.add(new ServiceParam(documentOid,String.class));
    		// Each lookup passes the entity name and the key as two String parameters; a null
    		// result leaves the voucher unchanged.
    		DocumentAttachmentVO dav = (DocumentAttachmentVO) InvokeCtrlService("findByPrimaryKey", serviceParamListTemp);
    		if(dav != null){
    			dictoryOid = dav.getDirectory();
    			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
    			serviceParamList.add(new ServiceParam("DocumentDirectoryVO",String.class));
    			serviceParamList.add(new ServiceParam(dictoryOid,String.class));
    			// An attachment holds its directory and grade as oid strings, so each needs its
    			// own lookup. ddv may be null and is still set, which clears the voucher's
    			// directory.
    			DocumentDirectoryVO ddv = (DocumentDirectoryVO) InvokeCtrlService("findByPrimaryKey", serviceParamList);
    			if(ddv != null){
    				dictoryCode = ddv.getCode();
        			dictoryName = ddv.getFullName();
    			}
    			gradeOid = dav.getDocumentGrade();
    			List<ServiceParam> serviceParamListII = new ArrayList<ServiceParam>();
    			serviceParamListII.add(new ServiceParam("DocumentGradeVO",String.class));
    			serviceParamListII.add(new ServiceParam(gradeOid,String.class));
    			DocumentGradeVO dgv = (DocumentGradeVO) InvokeCtrlService("findByPrimaryKey", serviceParamListII);
    			// The attachment goes into documentCode, while the archival branch fills
    			// objectCode instead.
    			bav.setDocumentCode(dav);
    			bav.setFileName(dav.getFilename());
    			bav.setDocumentDirectory(ddv);
    			bav.setDocumentGrade(dgv);
    		}
    	}else{
    		//ArchivalObjectLineVO 只能从前台传一个 值过来 ，在后台去在找vo
    		List<ServiceParam> serviceParamListTemp = new ArrayList<ServiceParam>();
    		serviceParamListTemp.add(new ServiceParam("ArchivalObjectLineVO",String.class));
    		serviceParamListTemp.add(new ServiceParam(documentOid,String.class));
    		ArchivalObjectLineVO dav = (ArchivalObjectLineVO) InvokeCtrlService("findByPrimaryKey", serviceParamListTemp);
    		if(dav != null){
    			// If the line has no directory or grade, that oid stays empty and the empty value
    			// is still passed to the lookup below.
    			if(dav.getDocumentDirectory() != null){
    				dictoryOid = dav.getDocumentDirectory().getOid();
        			dictoryCode = dav.getDocumentDirectory().getCode();
        			dictoryName = dav.getDocumentDirectory().getFullName();
    			}
    			if(dav.getDocumentGrade() != null){
    				gradeOid = dav.getDocumentGrade().getOid();
        			gradeCode = dav.getDocumentGrade().getCode();
        			gradeName = dav.getDocumentGrade().getName();	
    			}
    			
    			// Only the oids read above are used here; the directory and grade are fetched
    			// again by key instead of taking the objects on the line.
    			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
    			serviceParamList.add(new ServiceParam("DocumentDirectoryVO",String.class));
    			serviceParamList.add(new ServiceParam(dictoryOid,String.class));
    			DocumentDirectoryVO ddv = (DocumentDirectoryVO) InvokeCtrlService("findByPrimaryKey", serviceParamList);
    			List<ServiceParam> serviceParamListII = new ArrayList<ServiceParam>();
    			serviceParamListII.add(new ServiceParam("DocumentGradeVO",String.class));
    			serviceParamListII.add(new ServiceParam(gradeOid,String.class));
    			DocumentGradeVO dgv = (DocumentGradeVO) InvokeCtrlService("findByPrimaryKey", serviceParamListII);
    			bav.setObjectCode(dav);
    			bav.setFileName(dav.getFileName());
    			bav.setDocumentDirectory(ddv);
    			bav.setDocumentGrade(dgv);
    			
    		}
    	}
        
    	// The voucherID component is registered with both flags true only when the voucher already
    	// has a non-empty ID.
    	if(bav.getVoucherID()!=null && !"".equals(bav.getVoucherID())){
    		this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
    	}
    	// The edit UI is rebuilt, and the updated voucher is then published both as init data and
    	// as the value object being edited.
    	this.initEditUI();
    	this.addInitData("oprValueObject", bav);
    	this.enrollOprValueObject(bav);
	}
	
	/**
	 * 
	 * 根据借阅人  获得借阅人员的所在部门
	 */
	public void getAppStaffDepartmentInfo(){
    	this.setUiEvent(true);
    	BorrowAppVO bav = (BorrowAppVO)this.getValueObject();
    	String departOid = "";
        String departName = "";
        String departCode = "";
        if(bav.getBorrowPeople() != null){
        	// Each part falls back to "" when the borrower has no department. A department with
        	// oid "d1", code "D01" and name "Sales" yields "d1^D01^Sales".
        	departOid = bav.getBorrowPeople().getDepartment() == null ? "" : bav.getBorrowPeople().getDepartment().getOid();
    	    departName = bav.getBorrowPeople().getDepartment() == null ? "" : bav.getBorrowPeople().getDepartment().getName();
            departCode = bav.getBorrowPeople().getDepartment() == null ? "" :  bav.getBorrowPeople().getDepartment().getCode();
            // appDepartment is replaced even with a null department, but it is left unchanged when
            // there is no borrower.
            bav.setAppDepartment(bav.getBorrowPeople().getDepartment());
        }
        
    	// With no borrower the reply is "^^".
    	this.addInitData("returnValue", departOid+"^"+departCode+"^"+departName);
	}
	
	
	
	/**
	 * 
	 * 根据保管人   获得保管人员所在的部门  和所在公司
	 */
	public void getManagerInfo(){
		this.setUiEvent(true);
    	BorrowAppVO bav = (BorrowAppVO)this.getValueObject();
    	String departName = "";
        String departCode = "";
        String departOid = "";
        String companyName = "";
        String companyCode = "";
        String companyOid = "";
        if(bav.getDocumentManager() != null){
        	departName = bav.getDocumentManager().getDepartment() == null ? "" : bav.getDocumentManager().getDepartment().getName();
      
            departCode = bav.getDocumentManager().getDepartment() == null ? "" : bav.getDocumentManager().getDepartment().getCode();
       
            departOid = bav.getDocumentManager().getDepartment() == null ? "" : bav.getDocumentManager().getDepartment().getOid();
            // The company is read with the same null check as the department, so a manager with
            // no company gives empty company fields.
            companyName = bav.getDocumentManager().getCompany() == null ? "" : bav.getDocumentManager().getCompany().getName();
            companyCode = bav.getDocumentManager().getCompany() == null ? "" : bav.getDocumentManager().getCompany().getCode();
            companyOid = bav.getDocumentManager().getCompany() == null ? "" : bav.getDocumentManager().getCompany().getOid();
            // Company and department are copied onto the voucher even when null.
            bav.setBelongCompany(bav.getDocumentManager().getCompany());
            bav.setManagerDepartment(bav.getDocumentManager().getDepartment());
        }
    	// The format is company oid^code^name, then "@", then department oid^code^name; with no
    	// manager the reply is "^^@^^".
    	this.addInitData("returnValue", companyOid + "^" + companyCode + "^" + companyName + 
    			"@" + departOid + "^" +departCode + "^" + departName);
	}
	
	
	@Override
	public void showInformation() throws BfpException{
		super.showInformation();
		// The label is added after the inherited display setup.
		this.initBorrowTypeStr();
	}
	public void initBorrowTypeStr(){
		BorrowAppVO brv = (BorrowAppVO)this.getValueObject();
		String borrowTypeStr = "";
		if(brv != null){
			// Codes 1 to 4 map to physical copy, physical loan, physical reading and electronic
			// document borrowing; any other value leaves the label empty.
			switch(brv.getBorrowType()){
				case 1:
					borrowTypeStr = "实物复印";
					break;
				case 2:
					borrowTypeStr = "实物借出";
					break;
				case 3:
					borrowTypeStr = "实物阅览";
					break;
				case 4:
					borrowTypeStr = "电子文档借阅";
					break;
			}
		}
		this.addInitData("borrowTypeStr", borrowTypeStr);
	}

}
