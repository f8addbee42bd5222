/*
 * Drives the screen for reviewing a submitted work result: it links a review to a result, fills in
 * project, company and review text from that result and its business type's template, and sets a
 * subtitle and resultOid as init data for the page. Saving rejects a review dated before the
 * result's submission and a second review of the same result, then copies the result's oid into
 * busResultOid before the parent save. Picker lists are narrowed through a custom where clause put
 * in the activity context, and lookups go through the control service.
 */
package org.evlaren.officesystem.businesssyn.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.basedata.vo.OperationTypeVO;
import org.evlaren.officesystem.businesssyn.vo.BusinessWorkResultVO;
import org.evlaren.officesystem.businesssyn.vo.BusinessWorkReviewVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;

/**
 * Most handlers cast getValueObject to BusinessWorkReviewVO, so they assume the current value
 * object is a review.
 */
public class BusinessWorkReviewMain extends PVoucherWithAttachmentMain implements IBusinessWorkReviewMain {
	
	/**
	 * Returns two detail property names in one comma-separated string.
	 */
	public String getDetailProperty() {
		return "businessWorkReviewLine,actualReviewMan";
	}

	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// Subtitle and resultOid are set only when the page has an operated value object; the
		// subtitle gains its second segment only for a non-empty result oid, so a linked result
		// with oid "" still sets resultOid but keeps the base subtitle.
		if(hasInitData("oprValueObject")){
			BusinessWorkReviewVO vo = (BusinessWorkReviewVO) getValueObject() ;
			String subTitle = "成果评审";
			if(vo != null && vo.getRelevanceTask() !=null){
				String reviewOid = vo.getRelevanceTask().getOid();
					addInitData("resultOid",reviewOid);
					if(reviewOid != null && !"".equals(reviewOid)){
						subTitle += ",工作成果";
					}
			}
			addInitData("subTitle",subTitle);
		}
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)throws BfpException {
		// A draft gets the result's oid without the date and duplicate checks that save runs; with
		// no linked result, busResultOid keeps its earlier value.
		BusinessWorkReviewVO bvo = (BusinessWorkReviewVO) getValueObject() ;
		if(bvo.getRelevanceTask()!=null){
			bvo.setBusResultOid(bvo.getRelevanceTask().getOid());
		}
		return super.tempSave(bfpValueObject);
	}


	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		BusinessWorkReviewVO bvo = (BusinessWorkReviewVO) getValueObject() ;
		Date reviewDate = bvo.getReviewDate();
		Date submitDate = null;
		BusinessWorkResultVO resultvo = bvo.getRelevanceTask();
		if(resultvo!=null){
			submitDate = resultvo.getSubmitDate();
			// The check is skipped when the review date or the result's submit date is null.
			// Equal dates pass; only a review dated before the submission is rejected.
			if(reviewDate!=null && submitDate!=null && reviewDate.compareTo(submitDate)<0){
				throw new BfpException("评审日期不能小于成果的提交日期！");
			}
		}
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		
		BusinessWorkResultVO vo = bvo.getRelevanceTask();
		if(vo!=null){
			String oid = vo.getOid();
			 // Loads the reviews whose busResultOid is the linked result's oid; any other review
			 // pointing at the same result means this result was already reviewed and the
			 // save is refused.
			 List<BusinessWorkReviewVO> business = (List<BusinessWorkReviewVO>)findByProperties("BusinessWorkReviewVO", new String[]{"busResultOid"}, new Object[]{oid});
			if( business!=null){
				for(int i = 0; i <business.size(); i++){
				  // The review being saved is not counted against itself.
				  BusinessWorkReviewVO other = business.get(i);
				  // Example: saving a new review (oid null) for result R while another review of R
				  // exists throws; re-saving that existing review matches its own oid and passes.
				  if(oid.equals(other.getBusResultOid()) && (bvo.getOid()==null || !bvo.getOid().equals(other.getOid()))){throw new BfpException("该工作成果已评审，请核查!");}
			}
			}
			    
			
		}
		
		// The link is written only after both checks pass, so a refused save leaves busResultOid
		// untouched.
		if(bvo.getRelevanceTask()!=null){
			bvo.setBusResultOid(bvo.getRelevanceTask().getOid());
		}
		return super.save(bfpValueObject);
	}
		

	@Override
	public void setQeruySchemeParam()throws BfpException {
		this.setUiEvent(true);
		BusinessWorkReviewVO bvo = (BusinessWorkReviewVO) getValueObject() ;
		String projectOid = null;
		if(bvo!=null){
			IProjectVO project=bvo.getProject();
			if(project!=null){
				projectOid = project.getOid() ;
			}
		}
		
		UserVO uvo = getUser();
		// A staff member with no department yields an empty department oid, which is compared as
		// an empty string in the clause below.
		String oid = uvo.getStaff().getDepartment()==null?"":uvo.getStaff().getDepartment().getOid() ;
		String component = getParameter("component");
		// The result picker keeps results not yet linked by any review, with status 3 and review
		// 1, whose gestor is in the user's department and whose project is the review's project.
		if ("relevanceTask".equals(component)) {//抽取成果
			// quotes are doubled so the values stay inside the query literals
			this.getBfpActivityContext().put("promptParamCustomWhere"," and BusinessWorkResultVO.oid not in" +
					"(select bvo.relevanceTask.oid  from BusinessWorkReviewVO bvo where bvo.relevanceTask.oid is not null)" +
					"and BusinessWorkResultVO.status=3  and BusinessWorkResultVO.review=1" +
					"and(BusinessWorkResultVO.gestor.department.oid='"+String.valueOf(oid).replace("'", "''")+"') and BusinessWorkResultVO.project.oid ='"+String.valueOf(projectOid).replace("'", "''")+"'");
		} 
		else if ("reviewTemplate".equals(component)) {//评审模版
			this.getBfpActivityContext().put("promptParamCustomWhere"," and DocumentTemplateVO.businessType = '5' ");
		} 
		else
			super.setQeruySchemeParam();
		this.addInitData("returnValue", "true");
		
	}
	
	
	/**
	 * Rebuilds the edit page after a result is picked: reloads the action list, constants and
	 * property map, re-reads the form, then copies the result's project and its business type's
	 * template into the review.
	 */
	public void getTemplate()throws BfpException {
		this.setUiEvent(true);
		boolean flag = false;
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
	
		this.initialData();
		BusinessWorkReviewVO bvo = (BusinessWorkReviewVO) getValueObject() ;
		OperationTypeVO opvo = null;
		BusinessWorkResultVO businessvo = null;
		DocumentTemplateVO documentvo = null;
		String content = "";
		if(bvo!=null){
			businessvo = bvo.getRelevanceTask();
			if(businessvo!=null){
				flag =true;
				IProjectVO ivo = businessvo.getProject();
				if(ivo!=null){
					bvo.setProject(ivo);
				}
				opvo  =businessvo.getBusinessType();
				if(opvo!=null){
					documentvo = opvo.getTemplate();
					if(documentvo!=null){
						content = documentvo.getTemplate();
						if(content!=null){
							// Content and template are set together and only when the template
							// text is not null, so a template with no text leaves earlier content
							// and template in place.
							bvo.setReviewContent(content);
							bvo.setReviewTemplate(documentvo);
						}
					}
				}
			}
		}
		String subTitle = "成果评审";
			// Records in the ActionContext whether a result was linked; it stays false when the
			// review or its result is missing.
			ActionContext.getContext().put("flag", flag);

			if(bvo.getRelevanceTask() != null){
				String reviewOid = bvo.getRelevanceTask().getOid();
				addInitData("resultOid",reviewOid);
				if(reviewOid != null && !"".equals(reviewOid)){
					subTitle += ",工作成果";
				}
			}
		addInitData("subTitle",subTitle);
		
		this.addInitData("returnValue", "true");
	}

	@Override
	public String getExecActionResult(MAction action) {
		String result;
		if (action.getCode().equals("getTemplate")) {
			result = "mntInput";
		} else if (action.getCode().equals("getChange")) {
			result = "mntInput";
		} else if(action.getCode().equals("showInformation")){
			this.addInitData("fromResult", getParameter("fromResult"));
			result = "showInformation";
		}else {
			result = super.getExecActionResult(action);
		}
		return result;
	}

	public String getTrainingActivityLineTitle() {
		return null;
	}

	/**
	 * Reloads the edit page after the review template changes and overwrites the review content
	 * with that template's text, even if that text is null; with no template chosen the content is
	 * left as it was.
	 */
	public void getChange() throws BfpException {
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
	
		this.initialData();
		BusinessWorkReviewVO bvo = (BusinessWorkReviewVO) getValueObject() ;
		if(bvo!=null){
			DocumentTemplateVO dvo = bvo.getReviewTemplate();
			if(dvo!=null){
				String context = dvo.getTemplate();
				bvo.setReviewContent(context);
			}
		}
	}
	@Override
	public void changeProject()throws BfpException {
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(),"project");
		IBfpValueObject bfpObject = createNewValueObject();
		if(project!=null){
			BfpBeanUtils.setValue(bfpObject,"project",project,new Class[]{IProjectVO.class});
		}
		this.addInitData("oprValueObject",bfpObject);
		this.enrollOprValueObject(bfpObject);
		
	}
	/**
	 * Packs the class code, the property names and their values as three typed parameters, in that
	 * order, for the control service; callers pass names and values as parallel arrays, such as
	 * one busResultOid name with one oid.
	 */
	public List findByProperties(String mClassCode,String[] wherePropertyCodes,Object[] whereValues)throws BfpException{
		List<ServiceParam>  paramList = new ArrayList<ServiceParam>();
		ServiceParam  param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(wherePropertyCodes);
		param.setParamType(String[].class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(whereValues);
		param.setParamType(Object[].class);
		paramList.add(param);
		List  result = (List)this.InvokeCtrlService("findByProperties",paramList);
		return result;
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
		BusinessWorkReviewVO  bvo = (BusinessWorkReviewVO)this.getValueObject();
		String subTitle = "成果评审";
		if(bvo!=null){
			String ResultOid = bvo.getBusResultOid();
			if(ResultOid!=null){
				List<ServiceParam> spList = new ArrayList();
				ServiceParam sp = new ServiceParam("BusinessWorkResultVO", String.class);
				spList.add(sp);
				 sp = new ServiceParam(ResultOid, String.class);
				spList.add(sp);
				BusinessWorkResultVO business = 
					(BusinessWorkResultVO)this.InvokeCtrlService("findByPrimaryKey", spList);
				// The link is set even when the lookup returns null, which then leaves resultOid
				// and the subtitle segment unset below.
				bvo.setRelevanceTask(business);
				// Company and project are taken from the result only when the lookup found one and
				// the values are set.
				if(business!=null){
					bvo.setCompany(business.getCompany());
					bvo.setProject(business.getProject());
				}
				
				// An existing company list gets the result's company inserted at its head; without
				// one, a one-entry list is made and published as init data company.
				List comboboxList = (List)findValue("model.company"); //控件 ID 
				if (business != null && business.getCompany() != null) {
				Node node = new Node(business.getCompany().getOid(), business.getCompany().toString());
				if (comboboxList != null) {
					comboboxList.add(0, node);
				}
				else {
					comboboxList = new ArrayList();
					comboboxList.add(0, node);
					this.addInitData("company", comboboxList);
				}
				}
				
				 // The project list follows the same rule, publishing a new list as init data
				 // project.
				 comboboxList = (List)findValue("model.project"); //控件 ID 
				if (business != null && business.getProject() != null) {
				 Node pNode = new Node(business.getProject().getOid(), business.getProject().toString());
				if (comboboxList != null) {
					comboboxList.add(0, pNode);
				}
				else {
					comboboxList = new ArrayList();
					comboboxList.add(0, pNode);
					this.addInitData("project", comboboxList);
				}
				}
				
				if(bvo.getRelevanceTask() != null){
					String reviewOid = bvo.getRelevanceTask().getOid();
					addInitData("resultOid",reviewOid);
					if(reviewOid != null && !"".equals(reviewOid)){
						subTitle += ",工作成果";
					}
				}
			}
		}
		// The subtitle is set even when no result oid was preset, holding only the base text.
		addInitData("subTitle",subTitle);
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}

}
