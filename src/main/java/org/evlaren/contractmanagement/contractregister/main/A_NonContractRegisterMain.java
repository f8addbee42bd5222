/*
 * Drives the web screens for non-contract cost vouchers: viewing a record with its unread mail,
 * listing records picked by id, editing cost lines and showing audit history. Records are loaded
 * through InvokeCtrlService calls such as findByPrimaryKey and published to the page with
 * addInitData keys such as oprValueObject, ui and detailTableData. execAction handles two action
 * codes itself, and getExecActionResult maps action codes to view names. The activity context
 * carries the detailView and nonSave flags between calls. Cost lines must carry a payment amount,
 * and the amounts of lines not in status 3 are summed into the voucher's cost amount.
 */
package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractregister.vo.NonContractCostLineVO;
import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.financialservices.vo.ClaimsVO;
import org.evlaren.officesystem.utils.CostVoucherMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class A_NonContractRegisterMain extends CostVoucherMain implements
		IA_NonContractRegisterMain {

	/**
	 * Comma-separated detail property codes; nonContractFiles appears here, but
	 * getEditDetailProperty lists only nonContractCostLine as editable.
	 */
	public String getDetailProperty() {
		return "nonContractFiles,nonContractCostLine";
	}

	public String getEditDetailProperty() {
		return "nonContractCostLine";
	}

	/**
	 * Uses the NonContractCostVO cached in the session under detailData when there is one;
	 * otherwise it loads the record by the oid request parameter.
	 */
	public void viewDetail() throws BfpException {
		this.initial();

		CompanyVO curcomp = this.getCompany();

		Object obj = this.getSession().get("detailData");
		NonContractCostVO vo = null;
		if (obj instanceof NonContractCostVO) {
			vo = (NonContractCostVO) obj;
		}
		if (vo == null) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(new NonContractCostVO().getMClassValueObjectCode());
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(this.getParameter("oid"));
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			vo = (NonContractCostVO) this.InvokeCtrlService("findByPrimaryKey",
					paramList);
		}
		vo.setOprStatus((short) 0);
		// The record's company is enrolled only for the steps that follow, and the caller's
		// company is put back right after, so viewing another company's record does not change the
		// current company.
		this.enrollCompany(vo.getCompany());
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.setCompany(curcomp);
		
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		super.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");

		this.initialData();

		// 获取未读业务邮件
		boolean mailLoaded = vo.getCurUnReadMail() == null;
		if (mailLoaded) {
			String oid = vo.getOid();
			List unReadMailList = this.getCurrentValueObjectUnBizMail(oid);
			vo.setCurUnReadMail(unReadMailList);
		}
		// 替换角色为姓名
		List unReadMailList = vo.getCurUnReadMail();
		for (int i = 0; mailLoaded && unReadMailList != null && i < unReadMailList.size(); i++) {
			WfBizMailVO mail = (WfBizMailVO) unReadMailList.get(i);
			Collection set = mail.getMailParticipators();
			if (set != null) {
				Iterator it = set.iterator();
				while (it.hasNext()) {
					WfMailParticipatorVO p = (WfMailParticipatorVO) it.next();
					// 如果是角色
					if (p.getType() == 1) {
						RoleVO role = (RoleVO) p.getWfMailParticipator();
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(role.getOid());
						param.setParamType(java.lang.String.class);
						paramList.add(param);
						List list = (List) this.InvokeCtrlService("findUserByRoleOid", paramList);
						// Joins the non-null user names of the role with commas and drops the
						// trailing comma: users A and B on role R give R(A,B), and a role with no
						// named users keeps its name.
						String s = "";
						for (int j = 0; list != null && j < list.size(); j++) {
							String name = (String) BfpBeanUtils.getValueByProperty(list.get(j), "name");
							if(name != null) {
								s += name + ",";
							}
						}
						if(s.length() > 0){
							s = s.substring(0,s.length()-1);
							role.setName(role.getName()+"("+s+")");
						}
					}
				}
			}
		}
	}

	/**
	 * 显示关联非物资采购合同
	 * 
	 * @throws BfpException
	 */
	public void showNonContract() throws BfpException {
		// Loads the record the same way as viewDetail, but with no session cache, mail handling or
		// company restore; getExecActionResult sends it to the same viewDetail view.
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		String oid = this.getParameter("oid");
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new NonContractCostVO().getMClassValueObjectCode());
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		IBfpValueObject valueObject = (BfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
		this.enrollCompany(valueObject.getCompany());
		this.addInitData("oprValueObject", valueObject);
	}

	/**
	 * Only queryInitial and getCostAmount are handled here; every other action code goes to the
	 * inherited dispatcher.
	 */
	public void execAction(MAction action) throws BfpException {
		if("queryInitial".equals(action.getCode())){
			queryInitial();
		} else if ("getCostAmount".equals(action.getCode())) {

			getCostAmount();
		}else{
			super.execAction(action);
		}
		
	}

	/**
	 * Requires the costsubjectid parameter. A value such as a,b gives two findByPrimaryKey lookups
	 * in that order, and a value without commas gives one. The loaded records become the results
	 * shown when the default scheme is autoshow.
	 */
	public void queryInitial() throws BfpException {
		String costsubjectid = getParameter("costsubjectid");
		List contractlist = new ArrayList();
		if (costsubjectid.indexOf(",") != -1) {
			String[] costsubject = costsubjectid.split(",");
			for (int i = 0; i < costsubject.length; i++) {
				contractlist.add(findObjectById(costsubject[i],
						new NonContractCostVO()
								.getMClassValueObjectCode()));
			}

		} else {
			contractlist.add(findObjectById(costsubjectid,
					new NonContractCostVO()
							.getMClassValueObjectCode()));
		}

		MActivity activity = getMActivity();
		this.getQueryMain().setCurrentScheme(activity.getMQueryScheme());

		// 得到所有条件
		List list = this.getQueryMain().getQuerySchemeList();
		// 增加自定义条件到所有方案中
		List conditions = getCustomQuerySchemaConditions();
		for (int i = 0; list != null && i < list.size(); i++) {
			MQueryScheme queryScheme = (MQueryScheme) list.get(i);
			// 清除自定义条件
			if (queryScheme.getMQueryConditionList() != null) {
				Iterator it = queryScheme.getMQueryConditionList().iterator();
				while (it.hasNext()) {
					MQueryCondition condition = (MQueryCondition) it.next();
					if (condition.isCustom()) {
						it.remove();
					}
				}
			}
			// 增加自定义条件
			for (int j = 0; conditions != null && j < conditions.size(); j++) {
				if (queryScheme.getMQueryConditionList() == null) {
					queryScheme
							.setMQueryConditionList(new ArrayList());
				}
				MQueryCondition condition = (MQueryCondition) conditions.get(j);
				condition.setCustom(true);
				queryScheme.getMQueryConditionList().add(condition);
			}
		}
		// 得到可显示的查询方案列表
		List schemalist = new ArrayList();
		// 仅使用查询活动默认的查询方案
		if (!activity.isUseOnlyQS()) {
			// Schemes with the PROMPT use type are left out of the selectable list.
			for (int i = 0; i < list.size(); i++) {
				MQueryScheme mQueryScheme = (MQueryScheme) list.get(i);
				if (mQueryScheme.getUseType() != MQuerySchemeTypeCon.PROMPT) {
					Node node = new Node(mQueryScheme.getOid(), mQueryScheme
							.getName());
					schemalist.add(node);
				}
			}
		} else {
			Node node = new Node(activity.getMQueryScheme().getOid(), activity
					.getMQueryScheme().getName());
			schemalist.add(node);
		}
		addInitData("querySchema", schemalist);

		// 如果默认方案为autoshow方案，则直接显示查询结果
		MQueryScheme queryScheme = activity.getMQueryScheme();
		// The default scheme gets the same remove-then-add of custom conditions, and the records
		// loaded from costsubjectid are published both as page data and in the activity context
		// under queryList.
		if (queryScheme != null && queryScheme.isAutoShow()) {
			// 清除自定义条件
			if (queryScheme.getMQueryConditionList() != null) {
				Iterator it = queryScheme.getMQueryConditionList().iterator();
				while (it.hasNext()) {
					MQueryCondition condition = (MQueryCondition) it.next();
					if (condition.isCustom()) {
						it.remove();
					}
				}
			}
			// 增加所有自定义条件到默认方案中
			for (int i = 0; conditions != null && i < conditions.size(); i++) {
				if (queryScheme.getMQueryConditionList() == null) {
					queryScheme
							.setMQueryConditionList(new ArrayList());
				}
				MQueryCondition condition = (MQueryCondition) conditions.get(i);
				condition.setCustom(true);
				queryScheme.getMQueryConditionList().add(condition);
			}
			// 为valueObjectList赋值，使用户还未点击“查询”按钮就直接显示查询结果
			addInitData("valueObjectList", contractlist);
			this.getBfpActivityContext().put("queryList", contractlist);
		}

		addInitData("tableTitle", getTableTitle(queryScheme));
	}

	/**
	 * Generic primary-key lookup: the value object class code and the oid are passed as two String
	 * service parameters, the same shape that viewDetail and showNonContract build inline.
	 */
	private BfpValueObject findObjectById(String oid, String type)
			throws BfpException {
		BfpValueObject valueobject = null;
		List paramlist = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(type);
		param.setParamType(java.lang.String.class);
		paramlist.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(java.lang.String.class);
		paramlist.add(param);
		valueobject = (BfpValueObject) this.InvokeCtrlService(
				"findByPrimaryKey", paramlist);
		return valueobject;
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// A nonSave flag set to Boolean true in the activity context blocks saving with a fixed
		// message; when the flag is absent or false, the inherited save runs.
		if(getBfpActivityContext().get("nonSave") != null && (Boolean)getBfpActivityContext().get("nonSave")){
			throw new BfpException("费用金额超出相应科目下未分摊金额，无法保存！");
		}
		return super.save(bfpValueObject);
	}

	public void showInformation() throws BfpException {
		super.showInformation();
	}

	/**
	 * Maps action codes to view result names. For example, initialDetail with property
	 * nonContractCostLine after showInformation gives mntDetailInitialnonContractCostLineView.
	 */
	public String getExecActionResult(MAction action) {
		if ("queryInitial".equals(action.getCode())) {
			return "queryInitial";
		} else if ("viewDetail".equals(action.getCode()) || "showNonContract".equals(action.getCode())) {
			return "viewDetail";
		} else if (action.getCode().equals("initialDetail")) {
			String re = "mntDetailInitial" + this.getParameter("property");
			if ("true".equals(getBfpActivityContext().get("detailView"))) {
				re += "View";
			}
			return re;
		} else if (action.getCode().equals("createDetail")) {
			// 在录入界面新建明细时，不返回到任何listview中
			return "mntDetailInput" + this.getParameter("property");
		} else if (action.getCode().equals("modifyDetail")) {
			return "mntDetailInput" + this.getParameter("property");
		} else if (action.getCode().equals("removeDetail")) {
			return "mntDetailInitial" + this.getParameter("property");
		} else if (action.getCode().equals("showInformation")) {
			// showInformation sets the detailView flag that initialDetail reads; the three detail
			// actions above leave it unchanged, and any other action clears it.
			getBfpActivityContext().put("detailView", "true");
			return super.getExecActionResult(action);
		}  else {
			getBfpActivityContext().remove("detailView");
			return super.getExecActionResult(action);
		}
	}
	
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		// Only cost lines need a payment amount; other detail types go to the inherited save
		// without this check.
		if (detailValueObject instanceof NonContractCostLineVO) {
			NonContractCostLineVO detail = (NonContractCostLineVO) detailValueObject;
			if (detail.getPaymentAmount() == null) {
				throw new BfpException("费用金额不能为空");
			}
		}
		super.saveDetail(detailValueObject);
	}
	
	/**
	 * Sums the payment amounts of lines that are not in status 3 and have an amount, stores the
	 * sum on the voucher and returns it as returnValue. Lines of 100, 50 in status 3 and a null
	 * amount give 100; no lines give zero.
	 */
	private void getCostAmount(){
		this.setUiEvent(true);
		NonContractCostVO ncvo = (NonContractCostVO) this.getValueObject();
		Collection<NonContractCostLineVO> lines = ncvo.getNonContractCostLine();
		BigDecimal result = BigDecimal.ZERO;
		if(lines != null && lines.size() > 0){
			for(NonContractCostLineVO lineVO : lines){
				// 跳过已删除的明细
				if(3 != lineVO.getOprStatus() && lineVO.getPaymentAmount() != null){
					result = result.add(lineVO.getPaymentAmount());
				}
			}
		}
		ncvo.setCostAmount(result);
		this.addInitData("returnValue", result);
	}

	@SuppressWarnings("unchecked")
	public List getAllAuditInfoList() throws BfpException {
		// Returns null when there is no current value object; otherwise the audit records come
		// from the findAuditByVO service, with the object as its parameter.
		IBfpValueObject vo = this.getValueObject();
		if (vo == null) {
			return null;
		}

		List allAuditInfoList = null;
		if (allAuditInfoList == null || allAuditInfoList.isEmpty()) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			allAuditInfoList = (List) this.InvokeCtrlService("findAuditByVO",
					paramList);
		}
		return allAuditInfoList;
	}

	/**
	 * The handler must be non-empty as it stands, while remark and opinion are trimmed first: a
	 * remark of spaces gives false, but a handler of one space gives true. Unknown keys give
	 * false.
	 */
	public boolean checkContain(WfAuditVO vo, String key) throws BfpException {
		if (vo == null || key == null) {
			return false;
		}
		if (key.equals("handler")) {
			return vo.getHandler() != null && !vo.getHandler().equals("");
		} else if (key.equals("remark")) {
			return vo.getRemark() != null && !vo.getRemark().trim().equals("");
		} else if (key.equals("opinion")) {
			return vo.getOpinion() != null && !vo.getOpinion().trim().equals("");
		} else {
			return false;
		}
	}
	
	/**
	 * Results 1 to 4 map to fixed labels; every other value, including -1 and 0, gives an HTML
	 * non-breaking space so the table cell is not left empty.
	 */
	public String getResultStatus(WfAuditVO vo) throws BfpException {
		if (vo == null) {
			return "&nbsp;";
		}
		if (vo.getResult() == 1) {
			return "同意";
		} else if(vo.getResult() == 2){
			return "不同意";
		} else if(vo.getResult() == 3){
			return "待处理";
		} else if(vo.getResult() == 4){
			return "其他";
		} else if(vo.getResult() == -1 || vo.getResult() == 0){
			return "&nbsp;";
		} else {
			return "&nbsp;";
		}
		

	}

	/**
	 * Only the voucherDate key is supported, formatting the audit creation time to the second;
	 * null input, a missing time or any other key gives a non-breaking space.
	 */
	public String getAuditString(WfAuditVO vo, String key) throws BfpException {
		if (vo == null || key == null) {
			return "&nbsp;";
		}
		if(key.equals("voucherDate")) {
			return vo.getCreateTime() == null ? "&nbsp;" : HDateTime
					.format(vo.getCreateTime(),
							"yyyy-MM-dd HH:mm:ss");
		} else {
			return "&nbsp;";
		}
	}
	
	@SuppressWarnings("unchecked")
	public void findClaims() throws BfpException{
		// Queries claims whose status is 3 and whose apply property is this voucher's oid;
		// findByProperties takes property names and values as parallel arrays matched by position.
		NonContractCostVO ncvo = (NonContractCostVO) this.getValueObject();
		//按状态和申请单查询理赔
		String[] property = {"status", "apply"};
		Object[] propertyValue = {3, ncvo.getOid()};
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new ClaimsVO().getMClassValueObjectCode());
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(property);
		param.setParamType(property.getClass());
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(propertyValue);
		param.setParamType(propertyValue.getClass());
		paramList.add(param);
		List datalist = (List) this.InvokeCtrlService("findByProperties",paramList);
	}
	
	/**
	 * 设置必填字段项
	 */
	protected void setPropertyMap(MClass clazz,String expression) 
	{
		// Maps each property code of the class to its MProperty and adds a voExpression entry. The
		// project property gets nullity false when tcpa reads as true and tcca does not;
		// Boolean.valueOf treats a missing or non-true value as false. This changes the MProperty
		// object itself.
		Map propertyMap = new HashMap();
		String tcca = SystemParametersUtil.getInstance().getValue("tcca");
		String tcpa = SystemParametersUtil.getInstance().getValue("tcpa");//多项目参数
		for(int i = 0;clazz != null && clazz.getMPropertyList() != null && i < clazz.getMPropertyList().size();i++)
		{
			MProperty property = clazz.getMPropertyList().get(i);
			if(property.getCode().equals("project"))
			{
				if(Boolean.valueOf(tcpa) && !Boolean.valueOf(tcca)){
					property.setNullity(false);//多项目参数启用且tcca未启用时，修改项目字段的nullity
				}
			}
			propertyMap.put(property.getCode(),property);
		}
		propertyMap.put("voExpression",expression);
		// The map always holds voExpression, so a size of 1 means no property was found, and then
		// nothing is published.
		if(propertyMap.size() != 1) this.addInitData("property",propertyMap);
	}
	
	/**
	 * The attachments property is set up by initAttachments; every other detail property gets its
	 * action list, detail UI, table titles and sorted rows.
	 */
	public void initialDetail() throws BfpException {
		if("attachments".equals(this.getCurrentProperty()))
		{
			//initial Attachments
			this.initAttachments(this.getParentValueObject(), "attachments");
		}else{
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui,
					this.getCurrentProperty()));
			MClass mclass = this.getDetailMClass();
			if (mclass != null) {
				this.addInitData("ui", this.getCurrentEditMUI(mclass));
				List<TableTitle> listTitle = this.getDetailTableList();
				
				for(TableTitle tableTitle : listTitle){
					String titleName = tableTitle.getName();
					// The overAmount column is flagged for colour, and each row with a non-null
					// overAmount gets overAmountColor set to a fixed colour string.
					if("overAmount".equals(titleName)){
						tableTitle.setColor(true);
					}
				}
				
				this.addInitData("detailTableTitle", listTitle);
			}

			IHdVO hdVO = this.getParentValueObject();
			if (hdVO != null && hdVO.getLine(this.getCurrentProperty()) != null) {
				List detailTableData = new ArrayList();
				Collection lines = hdVO.getLine(this.getCurrentProperty());
				Iterator it = lines == null ? null : lines.iterator();
				while (it != null && it.hasNext()) {
					IDetailValueObject detailVO = (IDetailValueObject) it.next(); 
					BigDecimal overAmount = (BigDecimal)BfpBeanUtils.getValueByProperty(detailVO, "overAmount");
					if(overAmount != null){
						BfpBeanUtils.setValue(detailVO, "overAmountColor", "#EE82EE", new Class[]{String.class});
					}
					
					// Rows in status 3, the status that getCostAmount skips as deleted, are
					// coloured but not shown.
					if (detailVO.getOprStatus() != 3)
						detailTableData.add(detailVO);
				}
				// Sorts rows ascending by index. Comparing rather than subtracting avoids int
				// overflow, and because Collections.sort is stable, rows with equal indexes keep
				// their order.
				Collections.sort(detailTableData, new Comparator() {
					public int compare(Object arg0, Object arg1) {
						if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
								.getIndex()) {
							return 1;
						} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
								.getIndex()) {
							return -1;
						} else {
							return 0;
						}
					}

				});
				
				this.addInitData("detailTableData", detailTableData);
			}
		}
	}
	
	// 新增单据，初始化经办部门
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The handling department comes from the current user's staff record; if the user has no
		// staff record, the value set by the inherited creation is kept.
		NonContractCostVO nonContractCost = (NonContractCostVO) super.createNewValueObject();
		StaffVO staff = this.getUser().getStaff();
		if(staff != null){
			DepartmentVO department = staff.getDepartment();
			nonContractCost.setHanderDepart(department);
		}
		return nonContractCost;
	}
	
	/**
	 * Fixed answers for inherited hooks: authorisation is on, the voucher class code is the
	 * current MClass code, and the handler property is applicant.
	 */
	protected boolean isUseAuthorize() throws BfpException {
		return true;
	}
	
	protected String getVoucherMClassCode() throws BfpException {
		return this.getMClass().getCode();
	}

	protected String getHandlerPropertyCode() throws BfpException {
		return "applicant";
	}
}
