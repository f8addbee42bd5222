/*
 * Drives the edit and view screens for a direct purchase application, extending a
 * voucher-with-attachment controller. UI event handlers read the current DirectPurchaseApplyVO
 * through getValueObject(), adjust linked fields such as departments, purchaser, project and
 * contract catalog, then hand the object back with enrollOprValueObject and return a string
 * through addInitData("returnValue"). Whether a project is present decides whether the subject
 * line uses project subjects or company subjects; the prompt pickers, the line table layout and
 * the purchase type all follow it. Lookups by oid go through InvokeCtrlService with lists of
 * ServiceParam holding a class code and an oid.
 */
package org.evlaren.purchasemanagement.purchaseplan.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseApplyVO;
import org.evlaren.subjectbase.main.PSubjectVoucherWithAttachmentMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class DirectPurchaseApplyMain   extends PSubjectVoucherWithAttachmentMain  implements   IDirectPurchaseApplyMain{


	
	/**
	 * Names the two detail line collections, comma separated, that the inherited edit logic treats
	 * as editable lines.
	 */
	public String getEditDetailProperty(){
		 
		  return "directPurchaseSubjectLine,inquiryPurchasingLine";
	}
	
	/**
	 * Maps an action code to the result name used for the next view: getPurchaseInfo goes to
	 * "mntInput", showInformation keeps its own name, and any other code uses the inherited
	 * mapping.
	 */
	public String getExecActionResult(MAction mvc) {	
		String reString ="";
		if("getPurchaseInfo".equals(mvc.getCode())){
			reString = "mntInput";
		}else if("showInformation".equals(mvc.getCode())){
			reString = "showInformation";
		}else{
			reString=super.getExecActionResult(mvc);
		}
		return reString;		
	}
	
	public void execAction(MAction mvc) throws  BfpException{
		
		super.execAction(mvc);
		
	}

	public IProjectVO getDefaultProject() throws BfpException {
		return null;
	}

    
	
    /**
     * Builds filter parameters for the company subject picker on the subject line, but only when
     * there is no value object or it has no project; otherwise the map is empty. With apply
     * department D1 the string is "&company=<company oid>&depart=D1&subjectType=2". When there is
     * no value object, the department comes from the logged-in user's staff record instead.
     */
    public Map getCompanySubjectPromptpicker() {
    	Map pMap = new HashMap();
		if ((getValueObject()==null)||( ((IPDataVO)getValueObject()).getProject()==null)) {
			DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) getValueObject();
			String	 defalutParamCustomWhere = "&company="+ (getCompany().getOid()) ;
			if (dpavo != null) {
				String deptOid = dpavo.getApplyDepartment() == null ? "":dpavo.getApplyDepartment().getOid();
				if(!deptOid.equals("")){
					defalutParamCustomWhere += "&depart="+ deptOid  ;
				}
				defalutParamCustomWhere += "&subjectType="+ 2 ; 
			} else if (getUser() != null && getUser().getStaff() != null) {
				if (getUser().getStaff().getDepartment() != null) {
					defalutParamCustomWhere += "&depart="+ ( getUser().getStaff().getDepartment().getOid() ) ; 
					defalutParamCustomWhere += "&subjectType="+2 ;
				} else {
					defalutParamCustomWhere += "&subjectType="+2 ;
				}
			}
			pMap.put("directPurchaseSubjectLine.companySubjectCode",defalutParamCustomWhere);
		}
		return pMap;
    }
    
    /**
     * Counterpart of getCompanySubjectPromptpicker for applications tied to a project: the filter
     * starts from "&project=<project oid>" instead of the company and is stored under the
     * projectSubjectCode key. Without a project the returned map is empty.
     */
    public Map getProjectSubjectPromptpicker() {
    	Map pMap = new HashMap();
		if ((getValueObject()!=null) && ( ((IPDataVO)getValueObject()).getProject() != null)) {
			DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) getValueObject();
			String defalutParamCustomWhere = "&project="+ (dpavo.getProject().getOid() ) ;
			if (dpavo != null) {
				String deptOid = dpavo.getApplyDepartment() == null ? "":dpavo.getApplyDepartment().getOid();
				if(!deptOid.equals("")){
					defalutParamCustomWhere += "&depart="+ deptOid  ;
				}
				defalutParamCustomWhere += "&subjectType="+ 2 ; 
			} else if (getUser() != null && getUser().getStaff() != null) {
				if (getUser().getStaff().getDepartment() != null) {
					defalutParamCustomWhere += "&depart="+ ( getUser().getStaff().getDepartment().getOid() ) ; 
					defalutParamCustomWhere += "&subjectType="+2 ;
				} else {
					defalutParamCustomWhere += "&subjectType="+2 ;
				}
			}
			pMap.put("directPurchaseSubjectLine.projectSubjectCode",defalutParamCustomWhere);
		}
		return pMap;
    }
    
	/**
	 * Finds the table layout item for a sub-class property. It uses the first MUI whose type is 1,
	 * then that MUI's first item of item type 1 and component type 4 whose property code matches;
	 * null if none matches.
	 */
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUI guide = null;
		List designList = this.getMActivity().getMUIMain().getMUIList();
		for (int i = 0; designList != null && i < designList.size(); i++) {
			if (((MUI) designList.get(i)).getMUITypeCon() == 1) {
				guide = (MUI) designList.get(i);
				break;
			}
		}
		MUIItem targetItem = null;
		if (guide != null) {
			List guideItemList = guide.getMUIItemList();
			for (int i = 0; guideItemList != null && i < guideItemList.size(); i++) {
				MUIItem item = (MUIItem) guideItemList.get(i);
				if (item.getMUIItemTypeCon() == 1) {
					if (item.getMUIItemTypeCon() == 1 && ((MPropertyItem)item).getMUIComponentTypeCon() == 4) {
						MSubClassItem propertyItem = (MSubClassItem) item;
						if (propertyItem.getMProperty().getCode().equals(property)) {
							targetItem = item;
							break;
						}
					}
				}
			}
		}
		
		// Only the subject line table is adjusted: its subject columns depend on whether the
		// application has a project and whether it was created from a purchase apply.
		if (targetItem != null && "directPurchaseSubjectLine".equals(property)) {
			boolean hasProject = false;
			boolean hasPurchaseApply = false;
			// In edit modes the flags come from the value object in memory; in the two view
			// actions they come from the stored record instead.
			if (!getAction().getCode().equals("showInformation") &&!getAction().getCode().equals("viewDetail")) {
				hasProject = getValueObject() == null ? false : BeanUtils.getValue(
						 getValueObject(), "project") != null;
				hasPurchaseApply = getValueObject() == null ? false : BeanUtils.getValue(
						 getValueObject(), "purchaseApply") != null;
			} else {
				IBfpValueObject detail=null;
				if (detail == null) {
					// Session "detailData" is reused only when it matches the requested oid; an
					// empty oid parameter keeps whatever is in the session.
					detail = (IBfpValueObject) getSession().get("detailData");
					if (!StringUtils.isEmpty(getParameter("oid"))&&detail!=null&&!getParameter("oid").equals(detail.getOid())) {
						detail=null;
					}
					if (detail == null) {
						String oid = getParameter("oid");
						if (!StringUtils.isEmpty(oid)) {
							// Counts the project oid rather than selecting it, so a missing
							// project gives 0 instead of an empty row; any count above 0 sets
							// hasProject.
							String hql= "select count(vo.project.oid) from DirectPurchaseApplyVO vo where vo.oid=?";  
							List param = new ArrayList();
							param.add(new ServiceParam(hql, java.lang.String.class));
							param.add(new ServiceParam(new Object[] { oid }, Object[].class));
							List tmp = (List) InvokeCtrlService("findByHQL", param);
							long _tmp = (Long) tmp.get(0);
							hasProject = _tmp > 0 ? true : false;
							
							hql= "select vo.purchaseApply.oid from DirectPurchaseApplyVO vo where vo.oid=?";  
							param = new ArrayList();
							param.add(new ServiceParam(hql, java.lang.String.class));
							param.add(new ServiceParam(new Object[] { oid }, Object[].class));
							tmp = (List) InvokeCtrlService("findByHQL", param);
							String str=tmp==null?null:(String) tmp.get(0);
							hasPurchaseApply=!StringUtils.isEmpty(str);
						}
					}
				}
				if (detail != null) {
					hasProject = BeanUtils.getValue(
							 detail, "project") != null;
					
					hasPurchaseApply = BeanUtils.getValue(
							 detail, "purchaseApply") != null;
				}
			}
			
			// The width and read-only changes below go through the cloned item's sub-property
			// list; if cloning fails the stack trace is printed and the original item is used.
			try {
				targetItem = (MUIItem)targetItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			List subPropertyList = ((MSubClassItem)targetItem).getMSubPropertyItemList();
			for (int i = 0; subPropertyList != null && i < subPropertyList.size(); i++) {
				MSubPropertyItem subPropertyItem = (MSubPropertyItem) subPropertyList.get(i);
				// Exactly one subject column stays visible: the project subject column is zero
				// width without a project, the company subject column is zero width with one. Both
				// become read-only when a purchase apply is linked.
				if("projectSubjectCode".equals(subPropertyItem.getMProperty().getCode())){
					if(hasProject == false)
						subPropertyItem.setWidth(0);
					if(hasPurchaseApply == true)
						subPropertyItem.setReadOnly(true);
				}else if("companySubjectCode".equals(subPropertyItem.getMProperty().getCode())){
					if(hasProject == true)
						subPropertyItem.setWidth(0);
					if(hasPurchaseApply == true)
						subPropertyItem.setReadOnly(true);
				}
			}
		}
		
		return targetItem;
	}
	
	
	/**
	 * For the subject line, a linked purchase apply makes this return null instead of the
	 * inherited action list.
	 */
	protected List getCurrentMActionList(MUI activeMUI,String mSubClassCode){
		if ("directPurchaseSubjectLine".equals(mSubClassCode)
				&& getValueObject() != null && ((DirectPurchaseApplyVO)getValueObject()).getPurchaseApply()!=null) {

			return null;
			
		}
		return super.getCurrentMActionList(activeMUI, mSubClassCode);
	}
	
	
	
	
	/**
	 * Parses the request into the model before running the inherited warning check on the current
	 * object, and returns its result as "returnValue".
	 */
	public void checkWarnInfo() throws  BfpException{
		this.setUiEvent(true);
		parseModeal();
		this.addInitData("returnValue",super.checkWarnInfo((IShareObject) getValueObject()));		
	}
	
	/**
	 * Adds the voucher and arrival dates as yyyy-MM-dd strings ("vdate", "adate") for the
	 * information view; a null date adds nothing.
	 */
	public void showInformation()  throws  BfpException{
		super.showInformation();
		DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) getCurrentValueObject();
		if(dpavo.getVoucherDate()!=null){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String vdate = sdf.format(dpavo.getVoucherDate());
			this.addInitData("vdate", vdate);
		}
		if(dpavo.getArriveDate()!=null){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String adate = sdf.format(dpavo.getArriveDate());
			this.addInitData("adate", adate);
		}
	}
	/**
	 * Fills defaults for a new application from the logged-in user's staff record: gestor,
	 * purchaser, applicant and both departments.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) super
				.createNewValueObject();
		dpavo.setGestor(getUser().getStaff());
		// Formatting today as yyyy-MM-dd and reading it back with java.sql.Date.valueOf drops the
		// time of day, so the voucher and enquiry dates hold only the calendar date.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(new Date());
		
		dpavo.setVoucherDate(java.sql.Date.valueOf(date));
		dpavo.setPurchaseForm((short)1);
		dpavo.setEnquiryDate(java.sql.Date.valueOf(date));
		
				// Purchase type 1 marks a project purchase and 2 a non-project one; changeProject
				// applies the same rule.
				if (dpavo.getProject() != null) {
					dpavo.setPurchaseType((short) 1);
				}else{
					dpavo.setPurchaseType((short) 2);
				}
		dpavo.setWhetherSign(true);
		dpavo.setPurchaseMan(getUser().getStaff());
		dpavo.setApplyMan(getUser().getStaff());
		dpavo.setApplyDepartment(getUser().getStaff().getDepartment() == null ? null: getUser().getStaff().getDepartment());
		dpavo.setPurchaseDepartment(getUser().getStaff().getDepartment() == null ? null: getUser().getStaff().getDepartment());
		return dpavo;
	}
	
	/**
	 * Loads a single record by class code and oid through the control service's findByPrimaryKey.
	 */
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		java.util.List paramList = new java.util.ArrayList();
		ServiceParam serviceparam = new ServiceParam();
		serviceparam.setParam(mClassCode);
		serviceparam.setParamType(java.lang.String.class);
		paramList.add(serviceparam);
		serviceparam = new ServiceParam();
		serviceparam.setParam(oid);
		serviceparam.setParamType(java.lang.String.class);
		paramList.add(serviceparam);
		return (BfpValueObject) InvokeCtrlService("findByPrimaryKey",
				paramList);
	}
	 /**
	  * Sets query filters for the lookup named by the "component" request parameter and always
	  * returns "true".
	  */
	 public void setQeruySchemeParam() throws BfpException{
		setUiEvent(true);
		String component = getParameter("component");
		DirectPurchaseApplyVO dpavo =(DirectPurchaseApplyVO) getValueObject();
		// Purchase programmes offered are those with pattern 3, status 3 and a charge man,
		// excluding any already referenced by a direct purchase application with status 2 or 3.
		if(component!=null&&"purchaseProgramme".equals(component)){
			String where_="";
			where_ = where_+ " and PurchaseProgrammeVO.purchasePattern = 3";
			where_ = where_+ " and PurchaseProgrammeVO.status  = 3";
			where_ = where_+ " and PurchaseProgrammeVO.purchaseChargeMan  is not null ";
			where_ = where_ +" and PurchaseProgrammeVO.oid not in ( select DirectPurchaseApplyVO.purchaseProgramme.oid from DirectPurchaseApplyVO DirectPurchaseApplyVO 	where ( DirectPurchaseApplyVO.status = 2 or  DirectPurchaseApplyVO.status = 3) and DirectPurchaseApplyVO.purchaseProgramme.oid is not null ) ";
			this.getBfpActivityContext().put("promptParamCustomWhere",where_);
		}
		if(component!=null&&"applyDepartment".equals(component)){
		}
		// Limits purchaser candidates to staff of the selected purchase department. With no
		// department the oid is empty, so the clause compares against ''.
		if(component!=null&&"purchaseMan".equals(component)){
			String dept_oid = "";
			if(dpavo.getPurchaseDepartment()!=null){
				dept_oid = dpavo.getPurchaseDepartment().getOid();
			}
			this.getBfpActivityContext().put("promptParamCustomWhere"," and StaffVO.department.oid ='"+quoteLiteral(dept_oid)+"' ");
		}
		// The supplier lookup gets a certifiedProvider parameter instead of the inherited scheme;
		// every other component, including the two above, also runs the inherited
		// setQeruySchemeParam.
		if(component!=null&&"supplier".equals(component)){
			Map ma = new HashMap();
			ma.put("certifiedProvider", true);
			this.getBfpActivityContext().put("promptParam",ma);
		}else{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");	 
	 }
	 
	 /**
	  * Doubles each single quote so the value can sit inside a quoted HQL literal, e.g. O'Neil
	  * becomes O''Neil; null becomes an empty string.
	  */
	 private static String quoteLiteral(String value) {
		 return value == null ? "" : value.replace("'", "''");
	 }
	 
	 
	 /**
	  * Sends the SQL text unchanged to the "guidefindbysql" service and returns its rows.
	  */
	 public List findListBySQL(String sql)throws BfpException{
		 java.util.List paramList = new java.util.ArrayList();
		 ServiceParam serviceparam = new ServiceParam();
			serviceparam.setParam(sql);
			serviceparam.setParamType(java.lang.String.class);
			paramList.add(serviceparam);
		return	(List) getServiceInvoker().servcieInvoker(null, "guidefindbysql", paramList);
	 }
	 
	 
	  
	 
	 /**
	  * Copies the purchase plan of the chosen programme into purchaseApply, then redraws the edit
	  * screen with the updated object; the "mntInput" result comes from getExecActionResult.
	  */
	 public void getPurchaseInfo() throws BfpException{
		 DirectPurchaseApplyVO vo = (DirectPurchaseApplyVO) getValueObject();
		 if(vo.getPurchaseProgramme()!=null){
			 vo.setPurchaseApply(vo.getPurchaseProgramme().getPurchasePlan());
		 }
		 enrollOprValueObject(vo);
		 this.addInitData("oprValueObject", vo);
		 initEditUI();
	 }
	 
	 
	 
	 
	 
	 
	 /**
	  * Works out the apply department for the chosen applicant and returns it as "name,oid".
	  */
	 public void getDeptInfo() throws BfpException{
		this.setUiEvent(true);

			String result = "";
			DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) getValueObject();

			if (dpavo != null) {
				StaffVO sv = dpavo.getApplyMan();
				if(sv!=null){
					String firmPostionOid = getParameter("model.oprValueObject.applyMan_firmPosition");
					
					// When the applicant's firm position is sent, the department is found by
					// climbing parent org units from that position, skipping nested positions for
					// at most 50 steps. If the climb ends on a department, it is used; otherwise
					// the result stays empty.
					if (!StringUtils.isEmpty(firmPostionOid)) {
						java.util.List paramList = new java.util.ArrayList();
						ServiceParam serviceparam = new ServiceParam(
								"FirmPositionVO", java.lang.String.class);
						paramList.add(serviceparam);
						 serviceparam = new ServiceParam(
								firmPostionOid, java.lang.String.class);
						paramList.add(serviceparam);

						FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService(
								"findByPrimaryKey", paramList);
						if (firmPositionVO != null) {
							OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
							int i = 50;
							while (org instanceof FirmPositionVO && i > 0) {
								org = ((FirmPositionVO) org).getSuperOrgUnit();
								i--;
							}
							if (org != null && org instanceof DepartmentVO) {
								dpavo.setApplyDepartment((DepartmentVO) org);
								result = ((DepartmentVO) org).getName()+","+((DepartmentVO) org).getOid();
							}
						
						}
					} else if (sv.getDepartment() != null) {
						DepartmentVO applyDepartment = sv.getDepartment();
						dpavo.setApplyDepartment(applyDepartment);
						result = applyDepartment.getName()+","+applyDepartment.getOid();
					} else {
						dpavo.setApplyDepartment(null);
						result = ",";
					}
				}
			}
			
			this.addInitData("returnValue", result);
			enrollOprValueObject(dpavo);
	 }
	   
	 /**
	  * Takes the purchase department from the selected contract catalog. With no catalog the
	  * department is cleared; a catalog without a department leaves it unchanged and returns an
	  * empty string.
	  */
	 public void getPurchasedept() throws BfpException{
		 this.setUiEvent(true);

			String result = "";
			DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) getValueObject();
			if (dpavo != null) {
				if(dpavo.getContractCatalog()!=null){
					if(dpavo.getContractCatalog().getPurchaseDept()!=null){
						dpavo.setPurchaseDepartment(dpavo.getContractCatalog().getPurchaseDept());
						result = getResult(dpavo.getContractCatalog().getPurchaseDept());
					}
				}else{
					dpavo.setPurchaseDepartment(null);
				}
			}
			this.addInitData("returnValue", result);
			enrollOprValueObject(dpavo);
	 }
	 /**
	  * Returns the display label of the chosen purchase department and clears the purchaser, so
	  * one must be picked again from the new department (see the purchaseMan filter).
	  */
	 public void getPurchaseDeptInfo() throws BfpException{
		 this.setUiEvent(true);
			String result = "";
			DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) getValueObject();
			if (dpavo != null) {
				if(dpavo.getPurchaseDepartment()!=null){
					dpavo.setPurchaseDepartment(dpavo.getPurchaseDepartment());
					result = getResult(dpavo.getPurchaseDepartment());
					dpavo.setPurchaseMan(null);
				}
			}
			this.addInitData("returnValue", result);
			enrollOprValueObject(dpavo);
	 }
	 
	 
	 /**
	  * Builds a "Company-Department" label. If the department has no company it is reloaded by oid
	  * to find one. Company X with department Y gives "X-Y"; no company gives "Y"; neither gives
	  * "".
	  */
	 public String getResult(DepartmentVO deptvo) throws BfpException{
		 String result = "";
		 if(deptvo.getCompany()!=null){
			 result = deptvo.getCompany().getName();
		 }else{
			 java.util.List splist =  new java.util.ArrayList();
			 splist.add(new ServiceParam("DepartmentVO", String.class));
			 splist.add(new ServiceParam(deptvo.getOid(), String.class));
			 DepartmentVO dtvo = (DepartmentVO)InvokeCtrlService("findByPrimaryKey", splist);
	 	    	if(dtvo!=null){
	 	    		if(dtvo.getCompany()!=null){
						 result =dtvo.getCompany().getName(); 
	 	    		}
	 	    	}
		 }
		 if(deptvo.getName()!=null&&!"".equals(deptvo.getName())){
			 if(result!=null&&!"".equals(result)){
				 result = result +"-"+ deptvo.getName();
			 }else{
				 result =deptvo.getName();
			 }
		 }
		 return result;
	 }
	 
	 /**
	  * Same as getPurchaseDeptInfo but keeps the current purchaser.
	  */
	 public void getPurchaseDept() throws BfpException{
		 this.setUiEvent(true);
		 String result = "";
		 DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) getValueObject();
			if (dpavo != null) {
				if(dpavo.getPurchaseDepartment()!=null){
					dpavo.setPurchaseDepartment(dpavo.getPurchaseDepartment());
					result = getResult(dpavo.getPurchaseDepartment());
				}
			}
			this.addInitData("returnValue", result);
			enrollOprValueObject(dpavo);
	 }
	/**
	 * After the inherited project change, the project and company are read back, with the company
	 * falling back to the user's company, and fields that depend on the old project are reset.
	 */
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) getValueObject();
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		if (project != null) {
			dpavo.setProject(project);
		}else{
			dpavo.setProject(null);
		}
		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(getValueObject(), "company");
		if (company != null) {
			dpavo.setCompany(company);
		}else{
			dpavo.setCompany(getCompany());
		}
			dpavo.setPurchaseApply(null);
			dpavo.setArriveDate(null);
			if (dpavo.getProject() != null) {
				dpavo.setPurchaseType((short) 1);
			}else{
				dpavo.setPurchaseType((short) 2);
			}
	 	    dpavo.setPdeptcompany("");
	 	    dpavo.setRemark("");
	 	   dpavo.setContractCatalog(null);
	 	    dpavo.setWhetherSign(true);
	 	    // Subject lines are dropped because their subjects come from the project or company
	 	    // pickers, which differ between the two cases.
	 	    dpavo.setBudgetcost(new BigDecimal(0));
	 	    dpavo.setLine("directPurchaseSubjectLine",null);
	 	    addInitData("oprValueObject",dpavo);
	 	   initEditUI();
	 	    enrollOprValueObject(dpavo);
		}
	
	 /**
	  * Returns the name of an account line by oid. A non-empty "flag" selects a project account
	  * line, otherwise a company and project account line. A missing flag parameter (null) also
	  * takes the project branch, because only the exact empty string selects the other one.
	  */
	 public void changeSubjectLine() throws BfpException{
		 this.setUiEvent(true);
		 String result = "";
		 String oid = getParameter("oid");
		 String flag = getParameter("flag");
		 if(oid!=null&&!"".equals(oid)){
			 if(!"".equals(flag)){
				 ProjectAccountLineVO palvo = (ProjectAccountLineVO) InvokeCtrlService("findByPrimaryKey", setParamProperty("ProjectAccountLineVO", oid));
				 if(palvo!=null){
					 result = palvo.getName();
				 }
			 }else{
				 CmpAndProAccountLineVO capalvo = (CmpAndProAccountLineVO) InvokeCtrlService("findByPrimaryKey", setParamProperty("CmpAndProAccountLineVO", oid));
				 if(capalvo!=null){
					 result = capalvo.getName();
				 }
			 }
		 }
		 addInitData("returnValue", result);
	 }
	 /**
	  * Builds the two-string parameter list (class code, oid) that findByPrimaryKey expects.
	  */
	 public List<ServiceParam> setParamProperty(String property,String str){
		 List<ServiceParam> splist = new ArrayList<ServiceParam>();
		 ServiceParam sp1 = new ServiceParam();
		 sp1.setParamType(String.class);
		 sp1.setParam(property);
		 splist.add(sp1);
		 ServiceParam sp2 = new ServiceParam();
		 sp2.setParamType(String.class);
		 sp2.setParam(str);
		 splist.add(sp2);
		 return splist;
	 }
	
	@Override
	public void modify() throws BfpException {
		super.modify();
	}
	
	/**
	 * When the application is marked as not signed, the contract catalog is cleared, since a
	 * catalog goes with a signed contract.
	 */
	public void changeWhetherSign(){
		this.setUiEvent(true);
		DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) getValueObject();
		if(dpavo!=null&&!dpavo.isWhetherSign()){
			dpavo.setContractCatalog(null);
		}
		enrollOprValueObject(dpavo);
	}
	
	/**
	 * Parses the submitted form into the model before the inherited save runs.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		parseModeal();
		DirectPurchaseApplyVO dpavo = (DirectPurchaseApplyVO) bfpValueObject;
		if(dpavo.getPurchaseApply()!=null ){
		}
		
		
		return super.save(bfpValueObject);
	}
	
	
    
    /**
     * Collects every subject that appears more than once on the subject line and throws one
     * combined exception. Project accounts are compared when a project is set, company accounts
     * otherwise, and lines without that account are skipped.
     */
    private void checkSubjectRepeat(IBfpValueObject vo) throws BfpException {
        Collection<IAccountLineVO> subjectLines =((PVoucherWithAttachmentVO)vo).getLine("directPurchaseSubjectLine");
        if (subjectLines == null || subjectLines.isEmpty()) {
            return;
        }
        Set<String> repeats = new HashSet<String>();
        List<BfpException> exceptions = new ArrayList<BfpException>();
        if (((PVoucherWithAttachmentVO)vo).getProject() != null) {
        	// Each line counts matches against the whole list, itself included, so a count of 2 or
        	// more means a duplicate. For lines A, A, B, A counts 2 and is reported once; the
        	// repeats set stops the second A from adding another message.
        	for (IAccountLineVO subjectLine : subjectLines) {
                int i = 0;
                if (subjectLine.getProAccount() != null) {
                	for (IAccountLineVO subjectLine2 : subjectLines) {
                		if (subjectLine2.getProAccount() != null && subjectLine2.getProAccount().getOid().equals(subjectLine.getProAccount().getOid())) {
							i++;
						}
     	            }
                	if (i >= 2 && !repeats.contains(subjectLine.getProAccount().getOid())) {
                		repeats.add(subjectLine.getProAccount().getOid());
     	            	exceptions.add(new BfpException("科目【" + subjectLine.getProAccount().getCode() + ":" + subjectLine.getProAccount().getName() + "】重复"));
     	            }
                }
 	            
 	        }
		} else {
			for (IAccountLineVO subjectLine : subjectLines) {
                int i = 0;
                if (subjectLine.getCmpAccount() != null) {
	 	            for (IAccountLineVO subjectLine2 : subjectLines) {
	 	            	if (subjectLine2.getCmpAccount() != null && subjectLine2.getCmpAccount().getOid().equals(subjectLine.getCmpAccount().getOid())) {
							i++;
						}
	 	            }
	 	           if (i >= 2 && !repeats.contains(subjectLine.getCmpAccount().getOid())) {
	 	            	repeats.add(subjectLine.getCmpAccount().getOid());
	 	            	exceptions.add(new BfpException("科目【" + subjectLine.getCmpAccount().getCode() + ":" + subjectLine.getCmpAccount().getName() + "】重复"));
	 	            }
                }
 	        }
		}
        
        if (exceptions.size() != 0) {
            throw getBfpException(exceptions);
        }
    }

    /**
     * Joins the messages and remarks into one BizException, with double quotes turned into single
     * quotes and entries separated by the two characters backslash and n. The substring drops the
     * final separator, so messages "a" and "b" become a\nb. An empty or null collection returns
     * null.
     */
    protected BfpException getBfpException(Collection bfpExceptions) throws BfpException {
        if (bfpExceptions == null || bfpExceptions.isEmpty()) {
            return null;
        }
        String message = "";
        String remark = "";
        Iterator it = bfpExceptions.iterator();
        while (it.hasNext()) {
            BfpException bfpException = (BfpException) it.next();
            message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
            remark += bfpException.getRemark() + "\\n";
        }
        BizException bizException = new BizException(message.substring(0, message.length() - 2));
        bizException.setRemark(remark);
        return bizException;
    }

	 public void initEditUI() throws BfpException{
		 super.initEditUI();
	 }
	 
	 
	 public void initInformationUI() throws BfpException {
			super.initInformationUI();
	 	}
	 

}
