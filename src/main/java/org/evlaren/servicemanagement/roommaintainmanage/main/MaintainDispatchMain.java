/*
 * Supports the repair dispatch voucher screen. Handlers such as changeClientQuestion,
 * changeClientComplaint, changeMaintainUnit and refresh edit the current MaintainDispatchVO,
 * rebuild the edit UI and return to the mntInput view. setQeruySchemeParam prepares lookup prompts
 * by putting promptParam, promptParamCustomWhere and viewSchemeStatus into the shared activity
 * context, choosing the case from the component request parameter. isSchemeAffirm reports whether
 * the single selected voucher is approved.
 */
package org.evlaren.servicemanagement.roommaintainmanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.clientcomplaintmanage.vo.ClientComplaintDisposeVO;
import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientQuestionRegisterVO;
import org.evlaren.servicemanagement.roommaintainmanage.vo.MaintainDispatchVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * <p>
 * 维修派工界面辅助类
 * </p>
 * 
 */
public class MaintainDispatchMain extends PVoucherWithAttachmentMain implements
		IMaintainDispatchMain {

	/**
	 * Gives the editable detail collections as one comma-separated string, the same value
	 * MaintainFinishMain returns.
	 */
	public String getEditDetailProperty() {
		return "accountPayableLedger,scheduleAccountsReceivable";
	}

	/**
	 * 执行页面动作
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		// For showInformation, initialDetail runs before the superclass handles the action, so
		// actionList is already null.
		if ("showInformation".equals(action.getCode())) {
			this.initialDetail();
		}
		super.execAction(action);
	}
	
	/**
	 * 取得执行结果
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// These four handlers edit the form in place, so each one maps to the same mntInput
		// result; any other code falls through to the superclass.
		if ("changeClientQuestion".equals(action.getCode())) {
			return "mntInput";
		} else if ("changeClientComplaint".equals(action.getCode())) {
			return "mntInput";
		} else if ("refresh".equals(action.getCode())) {
			return "mntInput";
		} else if ("changeMaintainUnit"
				.equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 重写查询带入的参数
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only a branch that returns normally reaches the returnValue line; a missing or unknown
		// component goes to the superclass.
		this.setUiEvent(true);
		String component = this.getParameter("component");
		MaintainDispatchVO vo = (MaintainDispatchVO) this.getValueObject();
		if (component != null && component.equals("clientQuestion")) {
			if (vo.getProject() == null) {
				throw new BizException("项目不可以为空!");
			}
			// 查找已审核、未关闭且尚未派工的问题登记
			Map params = new HashMap();
			params.put("project", (ProjectVO)vo.getProject());
			this.getBfpActivityContext().put("promptParam", params);
			this.getBfpActivityContext().put("promptParamCustomWhere"," and not exists (select mdv.oid from MaintainDispatchVO mdv where mdv.status=3 and mdv.clientQuestion=ClientQuestionRegisterVO) and ClientQuestionRegisterVO.status=3  and ClientQuestionRegisterVO.questionType=2 and ClientQuestionRegisterVO.closeDate is null");
		} else if (component != null && component.equals("complaintHanding")) {
			// The complaint prompt needs no project, so this branch sets only the custom where
			// clause and no promptParam.
			this.getBfpActivityContext().put("promptParamCustomWhere","and ClientComplaintDisposeVO.status=3 and ClientComplaintDisposeVO.houseMaintain = 1 and ClientComplaintDisposeVO.clientAffirm= 1 and ClientComplaintDisposeVO.checkDate is null");
		} else if (component != null && component.equals("customer")) {
			if (vo.getProject() == null) {
				throw new BizException("请选择项目!");
			}
			setCustomerParam();
			
			String customerWhere = "CustomerVO.oid in(select cp.parent from CustomerProjectLineVO cp where cp.project='"
					+ vo.getProject().getOid()
					+ "')";

			// The clause starts with " or " so it is joined to the prompt's own condition; AND
			// binds tighter than OR, so status=3 filters only the project-linked customers.
			this.getBfpActivityContext().put("promptParamCustomWhere",
					" or " + customerWhere + " and CustomerVO.status=3");
		} else if (component != null && component.equals("room")) {
			// Throws unless project and company are both set, so the getOid calls below are made
			// on non-null values.
			this.setDefalutCondition(vo);
			String roomWhere = " RoomVO.building.project.oid = '"
					+ vo.getProject().getOid() + "' ";

			// Uses the same " or " joining as the customer branch; a room must be in a building of
			// the voucher's project and belong to its company.
			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					" or " + roomWhere + " and RoomVO.status=3" + " and RoomVO.company='"
							+ vo.getCompany().getOid() + "'");
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * 页面初始
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		this.addInitData("actionList", null);
	}

	/**
	 * 改变页面的状态
	 * 
	 * @throws BfpException
	 */
	public void refresh() throws BfpException {
		/* 编辑界面 */
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		// Rebuilds the whole edit page in order: the current edit MUI and its actions, the
		// property map, the voucher as oprValueObject, then data and edit UI setup.
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		MaintainDispatchVO mdvo = (MaintainDispatchVO) this.getValueObject();
		this.addInitData("oprValueObject", mdvo);
		this.initialData();
		this.initEditUI();
		this.setContinueSave();
	}

	/**
	 * 维修单位取保修单位
	 * 
	 * @throws BfpException
	 */
	public void changeMaintainUnit() throws BfpException {
		MaintainDispatchVO mdvo = (MaintainDispatchVO) this.getValueObject();
		// Copies the warranty unit reference as it is, so a null warranty unit also clears the
		// maintain unit.
		mdvo.setMaintainUnit(mdvo.getWarrantyUnit());
		this.initEditUI();
	}

	/**
	 * 新建单据，经办人默认为当前用户的员工
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		MaintainDispatchVO vo = (MaintainDispatchVO) super.createNewValueObject();
		// Every new voucher starts with the logged-in user's staff record as handler;
		// changeProject also gets this through createNewValueObject.
		vo.setGestor(this.getUser().getStaff());
		return vo;
	}
	
	/**
	 * 改变客户问题登记，带入房间，客户，报修人，联系方式，报修内容
	 * 
	 * @throws BfpException
	 */
	public void changeClientQuestion() throws BfpException {
		MaintainDispatchVO mdvo = (MaintainDispatchVO) this.getValueObject();
		// The findByProperties arguments go in this order: value object code, property names, then
		// values; clientQuestion must be non-null because its oid is read.
		java.util.ArrayList paramList1 = new java.util.ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new ClientQuestionRegisterVO()
				.getMClassValueObjectCode());
		param.setParamType(java.lang.String.class);
		paramList1.add(param);
		param = new ServiceParam();
		param.setParam(new String[] { "oid" });
		param.setParamType(String[].class);
		paramList1.add(param);
		param = new ServiceParam();
		param.setParam(new String[] { mdvo.getClientQuestion().getOid() });
		param.setParamType(java.lang.Object[].class);
		paramList1.add(param);
		List list = (List) this.InvokeCtrlService("findByProperties", paramList1);
		if (list != null && !list.isEmpty()) {
			// Each returned row overwrites the same fields, so with several matches the last one
			// wins; with no match only the UI is rebuilt.
			for (Iterator it = list.iterator(); it.hasNext();) {
				ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO) it
						.next();
				mdvo.setRoom(vo.getRoomNumber());
				mdvo.setCustomer(vo.getClientName());
				mdvo.setRepairePerson(vo.getQuestioner());
				mdvo.setRepairePersonLine(vo.getContact());
				mdvo.setRepaireContent(vo.getQuestionContact());
				// Clearing complaintHanding keeps one source for the copied data;
				// changeClientComplaint clears clientQuestion in the same way.
				mdvo.setComplaintHanding(null);
			}
		}
		this.initEditUI();
	}

	/**
	 * 改变客户投诉处理，带入其问题登记的房间，客户，报修人，联系方式，报修内容
	 * 
	 * @throws BfpException
	 */
	public void changeClientComplaint() throws BfpException {
		MaintainDispatchVO mdvo = (MaintainDispatchVO) this.getValueObject();
		java.util.ArrayList paramList1 = new java.util.ArrayList();
		ServiceParam param = new ServiceParam();
		param
				.setParam(new ClientComplaintDisposeVO()
						.getMClassValueObjectCode());
		param.setParamType(java.lang.String.class);
		paramList1.add(param);
		param = new ServiceParam();
		param.setParam(new String[] { "oid" });
		param.setParamType(String[].class);
		paramList1.add(param);
		param = new ServiceParam();
		param.setParam(new Object[] { mdvo.getComplaintHanding() });
		param.setParamType(java.lang.Object[].class);
		paramList1.add(param);
		List list = (List) this.InvokeCtrlService("findByProperties", paramList1);
		if (list != null && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				ClientComplaintDisposeVO vo = (ClientComplaintDisposeVO) it.next();
				ClientQuestionRegisterVO qvo = vo.getQuestionCode();
				// A complaint without a linked question register copies nothing and leaves
				// clientQuestion as it was.
				if (qvo != null) {
					mdvo.setRoom(qvo.getRoomNumber());
					mdvo.setCustomer(qvo.getClientName());
					mdvo.setRepairePerson(qvo.getQuestioner());
					mdvo.setRepairePersonLine(qvo.getContact());
					mdvo.setRepaireContent(qvo.getQuestionContact());
					mdvo.setClientQuestion(null);
				}
			}
		}
		this.initEditUI();
	}
	
	@Override
	public void changeProject() throws BfpException {
	   // Replaces the whole operating object with a new voucher that keeps only the project, so
	   // all other edits are dropped and the handler becomes the current user's staff again.
	   ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
	   IBfpValueObject bfpObject = createNewValueObject();
	   if(project!=null){
	       BfpBeanUtils.setValue(bfpObject, "project", project, new Class[] { IProjectVO.class });	      
	   }
	   this.addInitData("oprValueObject", bfpObject);
	   enrollOprValueObject(bfpObject);
	}
	
	/**
	 * 所选单据是否已审核，选择多条时提示只选一条
	 * 
	 * @throws BfpException
	 */
	public void isSchemeAffirm() throws BfpException {
		this.setUiEvent(true);
		boolean isAffirm = false;
		String removeStaff = this.getParameter("oid");
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam sp1 = new ServiceParam();
		sp1.setParamType(String.class);
		sp1.setParam(removeStaff);
		paramList.add(sp1);
		List result = (List) this.InvokeCtrlService("findStatusByOid", paramList);
		// A null or empty result leaves isAffirm false; one row decides by its status; two or more
		// rows, such as from oid "a,b", throw.
		if (result != null && result.size() > 0) {
			if (result.size() == 1) {
				// Each row is a list whose first column is the status, parsed from its string
				// form, so a null status fails to parse.
				int num = Integer.parseInt(String.valueOf(((List) result.get(0)).get(0)));
				if (num == 3) { // 已审核
					isAffirm = true;
				} else {
					isAffirm = false;
				}
			} else {
				throw new BfpException("请选择一条单据！");
			}
		}
		this.initialData();
		this.setContinueSave();
		this.addInitData("returnValue", isAffirm);
	}
	
	
	/**
	 * 设置默认参数
	 * @param vo
	 * @throws BizException
	 */
	private void setDefalutCondition(MaintainDispatchVO vo) throws BizException {
		if(vo.getProject() == null){			
			throw new BizException("请选择项目!");
		}
		if(vo.getCompany()==null){
			throw new BizException("请选择公司!");
		}
		
		Map params = new HashMap();
		params.put("project", vo.getProject());
		params.put("company", vo.getCompany());
		this.getBfpActivityContext().put("promptParam", params);
	}
	
	private ProjectSaleParameterVO getGroupSaleParameter() throws BfpException{
        // The parameter is looked up in the activity context first, and findSaleParameter is
        // called only when none is stored there.
        ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) this.getBfpActivityContext().get("groupSaleParameter");
	    if (parameter == null){
	        parameter = (ProjectSaleParameterVO) this.InvokeCtrlService(
                    "findSaleParameter", null);
	        this.getBfpActivityContext().put("groupSaleParameter", parameter);
	    }
        return parameter;
	}
	
	protected void setCustomerParam() throws BfpException {
        ProjectSaleParameterVO parameter = getGroupSaleParameter();
        // If customers are not shared across the group, the prompt is limited to the voucher's
        // company, or the user's company when that is unset, and the company field is locked.
        if (!parameter.isCustomerGroupShare()) {
            CompanyVO company = this.getValueObject().getCompany();
            if (company == null) {
                company = this.getCompany();
            }
            Map params = new HashMap();
            params.put("company", company);
            this.getBfpActivityContext().put("promptParam", params);
            Map readonly = new HashMap();
            readonly.put("company", true);
            this.getBfpActivityContext().put("viewSchemeStatus", readonly);
        }
	}

}
