/*
 * Supports the repair completion screen, which works on a MaintainDispatchVO. changeClientQuestion
 * copies room, customer, reporter, contact and content from the chosen question register, and
 * questionRegisterInfor shows that register through the qRegistInfor result. setQeruySchemeParam
 * prepares the customer and room lookup prompts by putting promptParam, promptParamCustomWhere and
 * viewSchemeStatus into the activity context, with the sale parameter stored there after its first
 * lookup.
 */
package org.evlaren.servicemanagement.roommaintainmanage.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientQuestionRegisterVO;
import org.evlaren.servicemanagement.roommaintainmanage.vo.MaintainDispatchVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * <p>
 * 维修完工界面辅助类
 * </p>
 * 
 */
public class MaintainFinishMain extends HdVoucherMain implements IMaintainFinishMain {
    @Override
	public void maintainCompletion() throws BfpException {
		
	}

    /**
     * Only these two collections are editable; maintainDispatchLine is listed in getDetailProperty
     * for display but not here.
     */
    public String getEditDetailProperty() {
        return "accountPayableLedger,scheduleAccountsReceivable";
	}

    public String getDetailProperty() {
		return "maintainDispatchLine,accountPayableLedger,scheduleAccountsReceivable";
	}
	
	/**
	 * 取得执行结果
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// Only questionRegisterInfor gets its own qRegistInfor view; every other action keeps the
		// superclass result.
		if (action.getCode().equals("questionRegisterInfor")) {
			return "qRegistInfor";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * 改变客户问题登记，带入房间，客户，报修人，联系方式，报修内容
	 * 
	 * @throws BfpException
	 */
	public void changeClientQuestion() throws BfpException {
		MaintainDispatchVO mdvo = (MaintainDispatchVO) this.getValueObject();
		// The findByProperties arguments go in this order: value object code, property names, then
		// the values to match.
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
		param.setParam(new Object[] { mdvo.getClientQuestion() });
		param.setParamType(java.lang.Object[].class);
		paramList1.add(param);
		List list = (List) this.InvokeCtrlService("findByProperties", paramList1);
		if (list != null && !list.isEmpty()) {
			// The last matching row wins; unlike the dispatch screen's version, complaintHanding
			// is not cleared.
			for (Iterator it = list.iterator(); it.hasNext();) {
				ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO) it.next();
				mdvo.setRoom(vo.getRoomNumber());
				mdvo.setCustomer(vo.getClientName());
				mdvo.setRepairePerson(vo.getQuestioner());
				mdvo.setRepairePersonLine(vo.getContact());
				mdvo.setRepaireContent(vo.getQuestionContact());
			}
		}
		this.initEditUI();
	}

	/**
	 * 客户诉求登记信息
	 */
	public void questionRegisterInfor() throws BfpException {
		// showInformation loads the view and initEditUI rebuilds the edit UI; editTableActions is
		// set to null last so that rebuild cannot bring table actions back.
		super.showInformation();
		this.initEditUI();
		this.addInitData("editTableActions", null);
	}

	/**
	 * 重写查询带入的参数
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only the customer and room prompts are customised here; any other component goes to the
		// superclass, and returnValue is set only when nothing throws.
		this.setUiEvent(true);
		String component = this.getParameter("component");
		MaintainDispatchVO vo = (MaintainDispatchVO) this.getValueObject();
		if (component != null && component.equals("customer")) {
			if (vo.getProject() == null) {
				throw new BizException("请选择项目!");
			}
			setCustomerParam();
			String customerWhere = "CustomerVO.oid in(select cp.parent from CustomerProjectLineVO cp where cp.project='"
					+ vo.getProject().getOid()
					+ "')";

			this.getBfpActivityContext().put("promptParamCustomWhere",
					" or " + customerWhere + " and CustomerVO.status=3");
		} else if (component != null && component.equals("room")) {
			// Throws unless project and company are both set, so the getOid calls that follow are
			// made on non-null values.
			this.setDefalutCondition(vo);
			String roomWhere = "RoomVO.building.project.oid ='"
					+ vo.getProject().getOid() + "' ";

			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					" or " + roomWhere + " and RoomVO.status=3"
							+" and RoomVO.company='" + vo.getCompany().getOid() + "'");
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}
	
	private ProjectSaleParameterVO getGroupSaleParameter() throws BfpException{
        // Fetched through findSaleParameter only when the activity context holds none, then stored
        // there for later calls in the same context.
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
        // If customers are not shared across the group, the prompt is fixed to the voucher's
        // company, or the user's company when that is unset, and the company field is made
        // read-only.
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
	
	/**
	 * 设置默认参数
	 * @param vo
	 * @throws BizException
	 */
	private void setDefalutCondition(MaintainDispatchVO vo) throws BizException {
		// Project is checked before company, so a voucher missing both gets the project message.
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

}
