/*
 * Handles design change applications: it picks the result view for each action, answers UI events
 * from the value object being edited, and prepares records before saving. showInformation and
 * initialDetail share a "detailView" flag in the activity context, so a detail load shows the
 * read-only view only when showInformation ran just before it. Each UI event method calls
 * setUiEvent(true) and sends its answer to the page under "returnValue". createNewValueObject
 * fills in the handler and their department, and changeProject relies on it to start a fresh
 * record that keeps only the project. save clears applicant fields according to the source type
 * before the parent class stores the record.
 */
package org.evlaren.designmanager.designchanging.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangingAppVO;
import org.evlaren.engineeringmanaging.basedata.vo.ResourceCompanyVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title:设计变更申请</p>
 */
public class DesignChangingAppMain extends SuperCostAndDesignMain implements IDesignChangingAppMain {

	public String getDetailProperty() {
		return "designChangingAppLine";
	}

	/** 重载父类方法 */
    public String getExecActionResult(MAction action) {
        // showInformation sets the "detailView" flag here, and the next initialDetail reads it and
        // removes it.
        if (action.getCode().equals("showInformation")) {
            this.getBfpActivityContext().put("detailView", "true");
            return "showInformation";
        }
        if(action.getCode().equals("setStyle")){
        	return "mntInput";
        }
        // The result name is assembled from parts: current property "attachments" plus flag "true"
        // gives "mntDetailInitialattachmentsView", and neither gives "mntDetailInitial".
        if (action.getCode().equals("initialDetail")) {
            String result = "mntDetailInitial";
            if ("attachments".equals(this.getCurrentProperty())) {
                result += "attachments";
            }
            if ("true".equals(this.getBfpActivityContext().get("detailView"))) {
                result += "View";
            }
            // The flag is removed on every detail load, so a later initialDetail that follows no
            // showInformation returns the editable view.
            this.getBfpActivityContext().remove("detailView");
            return result;
        }
        // getTypeBySource writes its answer straight to the HTTP response, so no view is named.
        if(action.getCode().equals("getTypeBySource")){
        	return "none";
        }
        return super.getExecActionResult(action);
    }
    

	/**
	 * Lookups for the "contractID" component need a project and are filtered by it through
	 * "promptParam". Any other component is handled by the parent class. Both paths that complete
	 * reply "true".
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		DesignChangingAppVO dcavo = (DesignChangingAppVO)getValueObject();
		String component = getParameter("component");
		if(component != null && component.equals("contractID")){
			if(((PVoucherWithAttachmentVO) getValueObject()).getProject() == null){
				// The reply is added before the exception is thrown, so the page still gets a
				// "returnValue" when the project is missing.
				addInitData("returnValue", "true");
				throw new BizException("项目不能为空");
			}else{
				Map params = new HashMap();
				params.put("project", ((PVoucherWithAttachmentVO)getValueObject()).getProject());
				getBfpActivityContext().put("promptParam", params);
			}
		}else{
			super.setQeruySchemeParam();
		}

		addInitData("returnValue", "true");
	}
	
	/**
	 * 通过申请人取得所属部门和所属公司
	 * @throws BfpException
	 */
	public void getComDepByPerson() throws BfpException{
		// The reply has the form "deptOid,deptName,deptCode^companyOid,companyName,companyCode". A
		// part is left out when its department or company is not found.
		setUiEvent(true);
		DesignChangingAppVO dcavo = (DesignChangingAppVO)getValueObject();
		StringBuffer bf = new StringBuffer();
	    String firmPostionOid = getParameter("model.oprValueObject.appPerson_firmPosition");
	    // A firm position sent with the request takes precedence, and the applicant's own
	    // department is used only when no position is given.
	    if(!StringUtils.isEmpty(firmPostionOid)){
	    	DepartmentVO department = getDepartmentByFirmPostion(firmPostionOid);
	    	if(department != null){
				dcavo.setAppDept(department);
				bf.append(department.getOid()).append(",").append(department.getName()).append(",").append(department.getCode()).append("^");
			}
	    }else{
		    StaffVO staff = dcavo.getAppPerson();
			if(staff != null){
				DepartmentVO department = staff.getDepartment();
				if(department != null){
					dcavo.setAppDept(department);
					bf.append(department.getOid()).append(",").append(department.getName()).append(",").append(department.getCode()).append("^");
				}
			}
	    }
		// The company always comes from the applicant, whichever branch found the department. It
		// also becomes the audit target.
		if (dcavo.getAppPerson() != null) {
			CompanyVO company = dcavo.getAppPerson().getCompany();
			if (company != null) {
				dcavo.setAuditTarget(company);
				bf.append(company.getOid()).append(",").append(company.getName()).append(",").append(
						company.getCode());
			}
		}
		addInitData("returnValue", bf.toString());
		// The changed record is registered and sent back so that the form shows the new department
		// and audit target.
		this.enrollOprValueObject(dcavo);
        this.addInitData("oprValueObject", dcavo);
	}
	
	/**
	 * Loads the position by primary key through the control service, passing the type name and the
	 * oid as two String parameters, then walks up through parent positions.
	 */
	private DepartmentVO getDepartmentByFirmPostion(String firmPostionOid) throws BfpException{
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
        paramList.add(param);
        param = new ServiceParam(firmPostionOid, String.class);
        paramList.add(param);
        FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService("findByPrimaryKey", paramList);
        if (firmPositionVO != null) {
            OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
            
            // 向上查找最多50层岗位，直到找到所属部门
            for (int i = 50; (org instanceof FirmPositionVO) && (i > 0); i--) {
                org = ((FirmPositionVO) org).getSuperOrgUnit();
            }
            // Returns a result only when the ancestor reached is a department. A chain that ends
            // at any other org unit, runs out, or is still a position after 50 steps gives null.
            if ((org != null) && (org instanceof DepartmentVO)) {
                return (DepartmentVO) org;
            }
        }
        return null;
	}
	
	/**
	 * 通过合同取得乙方名称
	 */
	public void getPartBNameByContract(){
		// When no contract is selected, no "returnValue" is added.
		setUiEvent(true);
		DesignChangingAppVO dcavo = (DesignChangingAppVO)getValueObject();
		// A selected contract without a party B replies with an empty name.
		if(dcavo.getContractID() != null)
			addInitData("returnValue", dcavo.getContractID().getPartB() != null ? dcavo.getContractID().getPartB().getName() : "");
	}
	
	/**
	 * The handler is set to the current user's staff even when that is null. The handling
	 * department is set only when both the staff and their department exist.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{
		DesignChangingAppVO dcavo = (DesignChangingAppVO)super.createNewValueObject();
		/*经办人*/			
		StaffVO stvo = this.getUser().getStaff();
		dcavo.setGestor(stvo);
		/*经办人部门*/
		if(stvo != null && stvo.getDepartment() != null){
			dcavo.setDealDepart(stvo.getDepartment());
		}
		return dcavo;
	}
	
	/**
	 * Returns null when no applicant is set.
	 */
	public String getAppPersonName(){
		String appPersonName = null;
		DesignChangingAppVO dcavo = (DesignChangingAppVO)getValueObject();
		if(dcavo.getAppPerson() != null){
			appPersonName = dcavo.getAppPerson().getName();
		}
		return appPersonName;
	}
	
	/**
	 * Returns null when there is no contract or the contract has no party B.
	 */
	public String getPartBName(){
		String partBName = null;
		DesignChangingAppVO cvvo = (DesignChangingAppVO)getValueObject();
		if(cvvo.getContractID() != null && cvvo.getContractID().getPartB() != null){
			partBName = cvvo.getContractID().getPartB().getName();
		}
		return partBName;
	}
	
	/***
	 * 显示DesignChangingAppVO基本信息
	 */
	public void showInformation() throws BfpException {
		// The parent prepares the display first. The applicant and party B names are added only
		// when present.
		super.showInformation();
		DesignChangingAppVO dcavo = (DesignChangingAppVO)this.getValueObject();
		if(dcavo.getAppPerson() != null)
			addInitData("appPersonName", dcavo.getAppPerson().getName());
		if(dcavo.getContractID() != null && dcavo.getContractID().getPartB() != null)
			addInitData("partBName", dcavo.getContractID().getPartB().getName());
	}

	/**
	 * Returns the text of the application date for "appDate" or the deal date for "dealDate", null
	 * for any other key or a date not set.
	 */
	public String formatDate(String dealDate) {
		String retStr = null;
		DesignChangingAppVO dcavo = (DesignChangingAppVO) this.getValueObject();
		if (dealDate != null && dealDate.equals("appDate")) {
			retStr = dcavo.getAppDate() == null ? null : dcavo.getAppDate().toString();
		} else if (dealDate != null && dealDate.equals("dealDate")) {
			retStr = dcavo.getDealDate() == null ? null : dcavo.getDealDate().toString();
		}
		return retStr;

	}
	
	/**
	 * 当项目参照发生变化时后台会触发的事件
	 * @throws BfpException 
	 */
    public void changeProject() throws BfpException {
        // The project is read from the current record before that record is replaced. Everything
        // else the user entered is discarded, and the handler defaults are filled in again.
        ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
        IBfpValueObject bfpObject = this.createNewValueObject();

        if (project != null) {
            BfpBeanUtils.setValue(bfpObject, "project", project, new Class[] { IProjectVO.class });
        }
        this.addInitData("oprValueObject", bfpObject);
        this.enrollOprValueObject(bfpObject);
    }

    /*保存变更申请时，根据变更申请来源类型，置空外单位申请人或申请人和申请人所在部门*/
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		DesignChangingAppVO dcavo = (DesignChangingAppVO)bfpValueObject;
		// This runs before the parent save, so the cleared values are what gets stored. Source
		// types other than 1 and 2, or no source type, leave every field as it is.
		if(dcavo.getSourceType() != null && dcavo.getSourceType().getType() == 1){
			dcavo.setOutAppName(null);
		}
    	if(dcavo.getSourceType() != null && dcavo.getSourceType().getType() == 2){
    		dcavo.setAppPerson(null);
    		dcavo.setAppDept(null);
    	}
		return super.save(bfpValueObject);
	}
	
	/**根据申请来源返回申请类型
	 * @throws BfpException */
	public void getTypeBySource() throws BfpException{
		// Looks in the "initialData" map for the entry whose key is the "sourceType" property. Its
		// value is a list of ResourceCompanyVO. For the one whose oid matches "sourceOid", the
		// type number is written to the response. Nothing is written when there is no match.
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		String sourceOid = getParameter("sourceOid");
		if(initialData != null){
			Iterator it = initialData.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry = (Map.Entry)it.next();
				if(entry.getKey() instanceof MProperty){
					if(((MProperty)(entry.getKey())).getCode().equals("sourceType")){
						List<ResourceCompanyVO> resourceTypes = (List<ResourceCompanyVO>) entry.getValue();
						if(resourceTypes != null && !resourceTypes.isEmpty()){
							for (ResourceCompanyVO resource : resourceTypes) {
								if(resource.getOid().equals(sourceOid)){
									HttpServletResponse response = getResponse();
									try {
										// The short type becomes decimal text, for example 2
										// becomes "2". ASCII digits have the same bytes in UTF-8
										// and GBK, so the text is unchanged. The writer is closed
										// afterwards, and the break leaves only the inner list
										// loop.
										response.getWriter().write(new String(Short.valueOf(resource.getType()).toString().getBytes("UTF-8"),"gbk"));
										response.getWriter().flush();
										response.getWriter().close();
										break;
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
