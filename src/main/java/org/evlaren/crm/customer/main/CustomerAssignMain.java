/*
 * Backs a customer assignment voucher with two detail collections. New vouchers get the user's
 * staff as assigner and today's date. The customer lookup is limited to the voucher's company and
 * excludes its project's customers. Picked customers arrive as a comma-separated oid parameter.
 * getSelectedCustomers resolves them, and selectCustomer appends each as a project line, skipping
 * customers already present and giving each line a unique oid from nextLineOid. The form is then
 * rebuilt and the action ends at mntInput.
 */
package org.evlaren.crm.customer.main;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerAssignProjectLineVO;
import org.evlaren.crm.customer.vo.CustomerAssignVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class CustomerAssignMain extends VoucherWithAttachmentMain implements
		ICustomerAssignMain {

	/**
	 * Names the voucher's detail line collections, comma-separated.
	 */
	public String getDetailProperty() {
		return "customerAssignLine,customerAssignProjectLine";
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Only selectCustomer is redirected; every other code keeps the parent's result.
		if (action.getCode().equals("selectCustomer")) {
			return "mntInput";
		} else
			return super.getExecActionResult(action);
	}

	/**
	 * 客户选择时按公司过滤，并排除当前项目的客户
	 */
	@SuppressWarnings("rawtypes")
	public void setQeruySchemeParam() throws BfpException {
		// Company and project are both required for the customer prompt, and a missing one throws
		// a BizException. Example: project oid P7 gives the extra clause " and
		// CustomerVO.project.oid!='P7'".
		this.setUiEvent(true);
		String component = getParameter("component");
		CustomerAssignVO vo = (CustomerAssignVO) getValueObject();
		if (component != null && component.equals("customer")) {
			if (vo.getCompany() == null) {
				throw new BizException("公司不能为空!");
			}
			if (vo.getProject() == null) {
				throw new BizException("项目不能为空!");
			}
			Map params = new HashMap();
			params.put("company", vo.getCompany());
			this.getBfpActivityContext().put("promptParam", params);
			String where = new StringBuilder(" and CustomerVO.project.oid!='").append(vo.getProject().getOid()).append("'").toString();
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
			this.addInitData("returnValue", "true");
		} else {
			super.setQeruySchemeParam();
		}
	}

	/**
	 *
	 * @MethodInfo ：选择项目内客户
	 */
	public void selectCustomer() throws BfpException {
		CustomerAssignVO vo = (CustomerAssignVO) this.getValueObject();
		// 提取前端选中的客户
		List<CustomerVO> list = this.getSelectedCustomers();
		// With no selection the lines are left untouched, but the form is still rebuilt and
		// returned.
		if (list != null && !list.isEmpty()) {
			// 获取面板上的已选择项目内客户明细
			Collection collection = vo
					.getLine("customerAssignProjectLine");
			// With no lines yet, every selected customer becomes a line with no duplicate check.
			if (collection == null || collection.isEmpty()) { // 第一次选择
				for (CustomerVO customer : list) {
					CustomerAssignProjectLineVO line = (CustomerAssignProjectLineVO) this
							.createNewDetailValueObject(this
									.getDetailMClass("customerAssignProjectLine"));
					line.setParent(vo);
					line.setCustomer(customer);
					// Line oids come from the clock in milliseconds, moved forward so that no two
					// lines share an oid.
					line.setOid(nextLineOid());
					vo.addLine("customerAssignProjectLine", line);
				}
			} else { // 之前选择过，排除重复内容
				// Example: the lines hold customers A and B and the selection is B and C. B
				// matches an existing line by oid and is skipped; C is added. Lines with no
				// customer never match.
				for (CustomerVO customer : list) {
					boolean flag = true;
					Iterator<CustomerAssignProjectLineVO> it = collection
							.iterator();
					while (it.hasNext()) {
						CustomerAssignProjectLineVO oldLine = it.next();
						if (oldLine.getCustomer() != null
								&& oldLine.getCustomer().getOid().equals(
										customer.getOid())) {
							flag = false;
							break;
						}
					}
					if (flag) {
						CustomerAssignProjectLineVO line = (CustomerAssignProjectLineVO) this
								.createNewDetailValueObject(this
										.getDetailMClass("customerAssignProjectLine"));
						line.setParent(vo);
						line.setCustomer(customer);
						line.setOid(nextLineOid());
						vo.addLine("customerAssignProjectLine", line);
					}
				}
			}
		}

		// Form setup runs after the lines are built, and the updated voucher is then sent back as
		// oprValueObject.
		this.initWeb();
		// 根据ValueObject初始化前端控制项状态
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	/**
	 * The last oid handed out. It is static, so every instance shares it, and it is only touched
	 * inside the synchronized nextLineOid.
	 */
	private static long lastLineOid;

	static synchronized String nextLineOid() {
		long now = System.currentTimeMillis();
		// Example: two calls in the same millisecond 1000 return "1000" and then "1001". A clock
		// reading below the last value still yields the last value plus one.
		if (now <= lastLineOid) {
			now = lastLineOid + 1;
		}
		lastLineOid = now;
		return String.valueOf(now);
	}

	@SuppressWarnings("unchecked")
	private List<CustomerVO> getSelectedCustomers(){
		// Example: oid "c1,c2" gives two lookups, and a missing parameter gives none. When nothing
		// resolves the result is null rather than an empty list, which selectCustomer checks for.
		String[] oids = this.getParameter("oid") == null ?  null : this.getParameter("oid").split(",");
		List<CustomerVO> list = new ArrayList<CustomerVO>();
		for (int i = 0; oids != null && i < oids.length; i++) {
			// Customers are read first from this user's prompt list and, when absent, by primary
			// key; a customer whose lookup fails is not added to the list.
			IBfpValueObject valueObject = (IBfpValueObject) this.getBfpMainContext().getContext((this.getLoginNo()+"prompt")).get("queryList",oids[i]);
			if(valueObject == null){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				// 参数1 调用那个类的findByPrimaryKey方法
				param.setParam("CustomerVO");
				param.setParamType(String.class);
				paramList.add(param);
				// 参数2 传入参数 oids[i]
				param = new ServiceParam();
				param.setParam(oids[i]);
				param.setParamType(String.class);
				paramList.add(param);
				try {
					valueObject = (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
				} catch (BfpException e) {
				}
			}
			if (valueObject != null) {
				list.add((CustomerVO)valueObject);
			}
		}
		return (list.size() == 0 ? null : list);
	}


	/**
	 * The same form setup as in closeThread: edit MUI, actions, constants, a property map bound to
	 * oprValueObject, then control state.
	 */
	private void initWeb() throws BfpException {
		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList",
				this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject"); // 设置属性-校验规则描述
		initialData(); // 初始化控件状态和效验规则
		setContinueSave();
	}
	/**
	 * The assign person is set only when the login user has a staff record. The assign date is
	 * always the server's current date.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CustomerAssignVO vo = (CustomerAssignVO) super.createNewValueObject();
		// 设置分配人
		if (this.getUser().getStaff() != null) {
			vo.setAssignPerson(this.getUser().getStaff());
		}
		// 设置分配日期
		vo.setAssignDate(new java.sql.Date(System.currentTimeMillis()));
		return vo;
	}

}
