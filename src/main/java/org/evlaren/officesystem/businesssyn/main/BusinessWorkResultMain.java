/*
 * Controller for work-result vouchers with attachments, routing UI action codes to handlers and
 * view results. For modify and showInformation, it looks up a linked result review and passes the
 * review's oid and a subtitle to the page. New records take the current user's staff and
 * department as defaults, and changeProject rebuilds the record through the same path. Several UI
 * events report back through init data or the raw response. Of these, checkRemove and checkModify
 * gate actions on the stored review result.
 */
package org.evlaren.officesystem.businesssyn.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.businesssyn.vo.BusinessWorkResultVO;
import org.evlaren.officesystem.businesssyn.vo.BusinessWorkReviewVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

//工作成果
public class BusinessWorkResultMain extends PVoucherWithAttachmentMain implements IBusinessWorkResultMain {

	/**
	 * Names the voucher's detail collections, comma-separated: the result lines and the reviewers.
	 */
	public String getDetailProperty(){
        return "businessWorkResultLine,reviewMan";
    }

	/**
	 * Maps action codes to views. getPartner opens mntInput, and showInformation keeps the
	 * fromReview request parameter for the page. getDep returns none because it writes its own
	 * reply to the response. Any other code goes to the parent.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("getPartner".equals(action.getCode())) {
			return "mntInput";
		}
		if ("showInformation".equals(action.getCode())) { 
			String fromReview = this.getParameter("fromReview");
			this.addInitData("fromReview", fromReview);
			return "showInformation";
		}
		if("getDep".equals(action.getCode())){
			return "none";
		}
		
		return super.getExecActionResult(action);
	}
	/**
	 * Before modify or showInformation runs, finds reviews whose relevanceTask is the current
	 * result. The first review's oid goes to the page and the subtitle gains a review section; the
	 * subtitle is set even when no review exists.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("modify".equals(action.getCode()) || "showInformation".equals(action.getCode())) {
				BusinessWorkResultVO vo = (BusinessWorkResultVO) (this.getCurrentValueObject());
				String subTitle = "工作成果"; 
				if (vo != null) {
					List<BusinessWorkReviewVO> list = findByProperties(
							"BusinessWorkReviewVO", new String[] { "relevanceTask" }, new Object[] { vo });
					if (list != null && list.isEmpty() == false) {
						String reviewOid = list.get(0).getOid();
						this.addInitData("reviewOid", list.get(0).getOid());
						if (reviewOid != null && !"".equals(reviewOid)) {
							subTitle += ",成果评审";
						}
					}
				}
				this.addInitData("subTitle", subTitle);
		}
		super.execAction(action);
	}


	/**
	 * New records default both the handler and the result owner to the logged-in user's staff, and
	 * the responsible department to that staff's department when there is one.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BusinessWorkResultVO bvo = (BusinessWorkResultVO) super.createNewValueObject();
		if (bvo != null) {
			StaffVO staff = this.getUser().getStaff();
			bvo.setGestor(staff);  //经办人
			bvo.setResponsiblePeople(staff);//成果负责人
			if (staff.getDepartment() != null) {
				bvo.setResponsibleDepartment(staff.getDepartment());
			}
		}
		return bvo;
	}
	

	/**
	 * Ignores the argument and saves the controller's current value object instead.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		BusinessWorkResultVO bvo = (BusinessWorkResultVO)getValueObject();
		return super.save(bvo);
	}

	/**
	 * Copies the responsible person's department into responsibleDepartment and writes it back to
	 * the page as plain text, oid,name,code, in UTF-8.
	 */
	public void getDep() throws BfpException{
		BfpValueObject responsiblePeople = (BfpValueObject)BfpBeanUtils.getValueByProperty(this.getValueObject(), "responsiblePeople");
		BfpValueObject department = (BfpValueObject)BfpBeanUtils.getValueByProperty(responsiblePeople, "department");
		BfpBeanUtils.setValue(this.getValueObject(), "responsibleDepartment", department);
		StringBuilder sb = new StringBuilder();
		sb.append(BfpBeanUtils.getValueByProperty(department, "oid")).append(",")
		  .append(BfpBeanUtils.getValueByProperty(department, "name")).append(",")
		  .append(BfpBeanUtils.getValueByProperty(department, "code"));
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(sb.toString());
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	//onBeformRemove之前执行的方法。从门户界面指定。判断工作成果是否可以删除
	public void checkRemove() throws BfpException{
		// Answers returnValue true only when the record with the oid parameter exists and its
		// review result is 1 or 2; a missing oid or record answers false.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		List<BusinessWorkResultVO> list=new ArrayList<BusinessWorkResultVO>();
		boolean flag = false;
		if(oid!=null){
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			String hql = "from BusinessWorkResultVO vo where vo.oid=?";
			list = dao.findByHQL(hql,new Object[] {oid});
			if(list.size()!=0){
				if(list.get(0).getReviewResult()==1||list.get(0).getReviewResult()==2){   //评审结果是1或者2才可以删除，否则不能删除
						flag = true;
				}
			}
		}
		this.addInitData("returnValue", flag);
	}
	
	//工作成果添加客户弹出框加载系统名称
	public void getPartner() throws BfpException{
		// The name stays empty when the voucher, its contract or the contract's party B is
		// missing; the edit UI is then reopened with it.
		String name = "";
		BusinessWorkResultVO bvo = (BusinessWorkResultVO)this.getValueObject();//获得自己的vo
		if(bvo!=null){
			ContractVO cvo =  bvo.getContract();  //合同
			if(cvo!=null){
				ProviderDirectoryVO pvo = cvo.getPartB();//合同带回乙方即我方
				if(pvo!=null){
					name = pvo.getName();  //我方名称为pvo的name即乙方name
				}
			}
		}
		this.addInitData("name", name);
		this.initEditUI();
	}


	/**
	 * Delegates unchanged to the parent.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		
		return super.tempSave(bfpValueObject);
	}
	//清空人员并返回当前单据
	public void person(){
		// Clears the person field and returns the changed voucher to the page in oprValueObject.
		this.setUiEvent(true);
		BusinessWorkResultVO bvo = (BusinessWorkResultVO) this.getValueObject();
		bvo.getPerson();
		bvo.setPerson(null);
		this.addInitData("oprValueObject", bvo); 
		this.addInitData("returnValue", "true"); 
	}

	public String getTrainingActivityLineTitle() throws BfpException {
		// Always returns null.
		return null;
	}
	
	/**=======工程信息修改后重新创建单据并带入工程，此处覆写父方法*/
	
	@Override
	public void changeProject() throws BfpException {
		  // Only the project is carried over. The new voucher comes from createNewValueObject, so
		  // it also gets the user defaults, and it is registered as the voucher being edited.
		  ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		  IBfpValueObject bfpObject = createNewValueObject();
		  if(project!=null){
		  BfpBeanUtils.setValue(bfpObject, "project", project, new Class[] { IProjectVO.class });
		  }
		  this.addInitData("oprValueObject", bfpObject);
		  this.enrollOprValueObject(bfpObject);
	}
	
	
	/**        ========拼接查询过滤条件
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Sets prompt filters for the component named by the request, but only when the voucher
		// has a project; otherwise nothing is answered.
		this.setUiEvent(true);
		BusinessWorkResultVO tavo = (BusinessWorkResultVO)this.getValueObject();
		String component = this.getParameter("component");
		if (tavo != null) {
			String dvoOid="";
			DepartmentVO dvo =tavo.getResponsibleDepartment();
			if(dvo!=null){
				dvoOid=dvo.getOid();
			}
			IProjectVO buspro = tavo.getProject();
			if (buspro != null) {
				buspro.getOid();
				// Contract prompts are limited to the voucher's project.
				if("contract".equals(component)){
				   Map params = new HashMap();
				   params.put("project", ((PVoucherWithAttachmentVO)this.getValueObject()).getProject());
				   getBfpActivityContext().put("promptParam", params);
				}else if("businessType".equals(component)) {//选择业务类型
					// Business types are limited to those used by the responsible department or by
					// no department.
					getBfpActivityContext().put("promptParamCustomWhere",
							 			"and (OperationTypeVO.useDepartment.oid='" + dvoOid
											+ "' or OperationTypeVO.useDepartment.oid is null)");
				}
				else {
					super.setQeruySchemeParam();
				}
				// returnValue true tells the page that the filters were set.
				this.addInitData("returnValue", "true");
			} 
		} 
	}
	
  /**====根据属性过滤，获取自己想要获得的结果VO集合，多个参数。
   * @param mClassCode    查询的虚拟类编码
   * @param wherePropertyCodes  查询的条件属性（多条则形成and关系）
   * @param whereValues     查询的条件值
   * @return
   * @throws BfpException
   */
  public List findByProperties(String mClassCode,String[] wherePropertyCodes,Object[] whereValues) throws BfpException{
          // Wraps the class code, property names and values with their declared types and calls
          // the controller service findByProperties; names and values pair up by position and are
          // combined with and.
          List<ServiceParam> paramList = new ArrayList<ServiceParam>();
          
          //参数1
          ServiceParam param = new ServiceParam();
          param.setParam(mClassCode);
          param.setParamType(String.class);
          paramList.add(param);
          //参数2
          param = new ServiceParam();
          param.setParam(wherePropertyCodes);
          param.setParamType(String[].class);
          paramList.add(param);
          //参数3
          param = new ServiceParam();
          param.setParam(whereValues);
          param.setParamType(Object[].class);
          paramList.add(param);
          
          List result = (List) InvokeCtrlService("findByProperties", paramList);
          return result;
  }
  
	//判断工作成果是否可以修改
	public void checkModify() throws BfpException{
		// Like checkRemove but stricter: only review result 1 allows a change, and a missing oid
		// or record answers false.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		List<BusinessWorkResultVO> list=new ArrayList<BusinessWorkResultVO>();
		 
		boolean flag = false;
		if(oid!=null){
			// The DAO is fetched on each call for the current login number.
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			String hql = "from BusinessWorkResultVO vo where vo.oid=?";
			list = dao.findByHQL(hql,new Object[] {oid});
			if(list.size()!=0){
				if(list.get(0).getReviewResult()==1){   //评审结果是1才可以修改
						flag = true;
				}
			}
		}
		this.addInitData("returnValue", flag);
	}
	
}
