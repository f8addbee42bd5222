/*
 * Serves the contract plan book query page, limiting every query to one project held in the
 * activity context under "currentProject". changeCompany and changeProject pick the company and
 * project from the combobox lists in the context's "initialData" map, move the chosen entries to
 * the top of their comboboxes, and rebuild the page. getTreeData, getTreeDataForTargetCost and
 * getTreeDataForProduct each build a tree-grid JSON payload and write it straight to the response.
 * A row's parent is its struId with the last four characters removed. For the subject-line detail
 * table, target cost and remaining plan amounts come from per-project subject cost records, which
 * are cached in the activity context together with the latest project account.
 */
package org.evlaren.costmanagement.contractplan.main;

import bsh.EvalError;
import bsh.Interpreter;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HCommonUtil;
import com.fennorex.ris.util.HDateTime;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookProductShareLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 合同计划书查询
 */
public class A_ContractPlanBookQueryMain extends HdVoucherMain implements IA_ContractPlanBookQueryMain {

	/**
	 * Returns the detail-table property paths as one comma-separated string; the third path
	 * reaches the product share lines nested under each subject line.
	 */
	public String getDetailProperty(){
		return "contractPlanBookSubjectLine,contractPlanBookPayPlanLine,contractPlanBookSubjectLine.contractPlanBookProductShareLine";
	}
	
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	/**
	 * Maps an action code to a result name. For initialDetail and viewDetail, the request's
	 * "property" parameter is appended, so property contractPlanBookSubjectLine gives
	 * "mntDetailInitialcontractPlanBookSubjectLine". The three tree-data actions return "none"
	 * because they write their own JSON to the response. Unlisted codes fall through to the base
	 * class.
	 */
	public String getExecActionResult(MAction action) {
		if ("changeCompany".equals(action.getCode()) || "changeProject".equals(action.getCode())) {
			return "mainInitial";// 切换公司或项目时
		} else if ("initialDetail".equals(action.getCode())) {
			return "mntDetailInitial" + this.getParameter("property");
		} else if("getTreeData".equals(action.getCode()) || "getTreeDataForProduct".equals(action.getCode()) || "getTreeDataForTargetCost".equals(action.getCode())) {
			return "none";
		} else if ("showInformation".equals(action.getCode())) {
			return "showInformation";// 查看详细信息
		}else if("viewDetail".equals(action.getCode())) {
			return "mntDetailView" + this.getParameter("property");
		}else if ("initialTarget".equals(action.getCode())) {
			return "initialTarget";
		}else if ("initialTargetCost".equals(action.getCode())) {
			return "initialTargetCost";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	public void initial() throws BfpException {
		super.initial();
	}
	
	/**
	 * Prepares no data; getExecActionResult only routes this action to the initialTarget result.
	 */
	public void initialTarget() throws BfpException {}
	
	public void initialTargetCost() throws BfpException {}
	
	public void initialDetail() throws BfpException {
		// Returns without adding any init data when an initialDetail request carries a non-empty
		// parentOperation, unless the property is attachments.
		if (!"attachments".equals(this.getCurrentProperty()) && "initialDetail".equals(this.getParameter("operation")) && !StringUtils.isEmpty(this.getParameter("parentOperation"))) {//侧边栏操作
			return;
		}
		// Only the subject-line detail table gets custom loading; every other property uses the
		// base initialDetail.
		if ("contractPlanBookSubjectLine".equals(this.getParameter("property"))) {// 子表为合同计划书科目
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			// Goes through the getCurrentMActionList override, so in showInformation mode this
			// table gets only the single view button.
			addInitData("actionList", this.getCurrentMActionList(mui, this.getCurrentProperty()));

			// The detail UI and table titles are added only when a detail MClass resolves; the
			// rows below are loaded either way.
			MClass mclass = getDetailMClass();
			if (mclass != null) {
				MUI muiDetail = this.getCurrentEditMUI(mclass);
				addInitData("ui", muiDetail);
				this.addInitData("detailTableTitle", getDetailTableList());
			}

			IHdVO hdVO = this.getParentValueObject();
			// Rows are built only when the parent voucher exists and holds this property's
			// collection; otherwise no detailTableData is added.
			if (hdVO != null && hdVO.getLine(getCurrentProperty()) != null) {
				List<ContractPlanBookSubjectLineVO> detailTableData = new ArrayList<ContractPlanBookSubjectLineVO>();
				Collection lines = hdVO.getLine(this.getCurrentProperty());
				Iterator it = lines == null ? null : lines.iterator();
				while (it != null && it.hasNext()) {
					ContractPlanBookSubjectLineVO detailVO = (ContractPlanBookSubjectLineVO) it.next();
					// Lines whose oprStatus is 3 are left out of the table and of the amount
					// enrichment below.
					if(detailVO.getOprStatus() != 3) detailTableData.add(detailVO);
				}
				if(detailTableData != null && !detailTableData.isEmpty()) {
					//加载目标成本
					for(ContractPlanBookSubjectLineVO targetResolve : detailTableData) {
						// Lines without a project account keep their stored amounts. Lines with
						// one take their target cost from the project's cached subject cost record
						// for the same account, if such a record exists.
						if(targetResolve.getProjectAccount() != null) {
							   ContractPlanBookSubjectLineVO _targetResolve = findSubjectCostRecordByProjectAndSubject(this.getCurrentProject().getOid(), targetResolve.getProjectAccount().getOid());
							   if(_targetResolve != null) {//加载已计划金额
								   // The map is rebuilt for every line and sums planAmount over
								   // all of this book's lines, including the current one. Two
								   // lines of 100 and 50 on the same subject therefore each get
								   // totalPlaned 150.
								   Map<String, BigDecimal> map = getPlanAmountFromBookBySubjectAndProject((ContractPlanBookVO)this.getValueObject(), targetResolve.getProjectAccount().getOid());
								   targetResolve.setTargetCost(_targetResolve.getTargetCost() == null ? BigDecimal.ZERO : _targetResolve.getTargetCost());
								   targetResolve.setTotalPlaned(map.get(targetResolve.getProjectAccount().getOid()) == null ? BigDecimal.ZERO : map.get(targetResolve.getProjectAccount().getOid()));
								   // Remaining to plan = target cost - amount already planned for
								   // this subject in the current book; e.g. 500 - 320 = 180.
								   // The target cost defaulted on the line above is used, so a
								   // null target cost counts as zero.
								   targetResolve.setStayPlan((targetResolve.getTargetCost().subtract(map.get(targetResolve.getProjectAccount().getOid()) == null ? BigDecimal.ZERO : map.get(targetResolve.getProjectAccount().getOid()))));
							   }
						   }
					  }
					}
				
				// Orders rows by ascending index; Collections.sort is stable, so rows with equal
				// indexes keep their collection order.
				Collections.sort(detailTableData, new Comparator() {
					public int compare(Object arg0, Object arg1) {
						if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1).getIndex()) return 1;
						if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1).getIndex()) return -1;
						return 0;
					}
				});
				this.addInitData("detailTableData", detailTableData);
			}
		} else {
			super.initialDetail();
		}
	}
	
	/**
	 * In read-only view mode on the subject-line table, the configured buttons are replaced by one
	 * view-only detail action, contractPlanBookSubjectLine_view. Any other request gets the base
	 * list.
	 */
	protected List getCurrentMActionList(MUI mui, String property) {
		if ("true".equals(this.getParameter("showInformation")) && "contractPlanBookSubjectLine".equals(this.getParameter("property"))) {
			List actionList = new ArrayList();// 单据子表下面的按钮
			MActivityAction mActivityAction1 = new MActivityAction();
			mActivityAction1.setHide(false);
			MAction action = new MAction();
			action.setCode("contractPlanBookSubjectLine_view");
			action.setName("查看");
			action.setPicture("white/btn/view.bmp");
			action.setShowPicOnly(true);
			mActivityAction1.setMAction(action);
			mActivityAction1.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
			mActivityAction1.setPermission(true);
			actionList.add(mActivityAction1);
			return actionList;
		}
		return super.getCurrentMActionList(mui, property);
	}

	@SuppressWarnings("unchecked")
	public List find(MQueryScheme queryScheme) throws BfpException {
		// Turns off the default class permission filter for this query, so rows are limited only
		// by the project condition set below.
		this.getBfpActivityContext().put("closeDefaultMClassPermission", true);// 关闭默认的权限过滤
		// If no project is selected yet, the first project in initialData becomes current and is
		// stored in the context, so later calls see the same project.
		IProjectVO project = (ProjectVO) this.getBfpActivityContext().get("currentProject");
		if (project == null) {
			project = getDefaultProject();
			this.getBfpActivityContext().put("currentProject", project);
		}
		StringBuffer sb = new StringBuffer("");
		if (project != null) {
			// Passes the project condition to the base find through the context key "customWhere";
			// the oid is concatenated into the condition text.
			sb.append(" and ContractPlanBookVO.project.oid = '" + project.getOid() + "'");
		} else {
			// A condition that is always false, so the query returns no rows when no project can
			// be found.
			sb.append(" and 1<>1");// 查询不到数据
		}
		this.getBfpActivityContext().put("customWhere", sb.toString());

		return super.find(queryScheme);
	}

	public void initData(MAction action) throws BfpException {
		// On initial and fresh, init data is reloaded, then the current company's node is removed
		// and reinserted at index 0 so it appears first.
		if (action.getCode().equals("initial") || action.getCode().equals("fresh")) {
			this.initialData();
			List comboboxList = (List) findValue("model.company");
			// 保证默认Company在comboboxList中的第一位
			Node node = new Node(this.getCompany().getOid(), this.getCompany().toString());
			if (comboboxList != null) {
				comboboxList.remove(node);
				comboboxList.add(0, node);
			}
		} else if (action.getCode().equals("changeCompany")) {
			this.initialData();
			this.addInitData("actionList", this.getCurrentMActionList(null, null));
			this.addInitData("ui", this.getCurrentEditMUI(this.getMClass()));
			return;
		}
		super.initData(action);
	}

	/**
	 * Finds the initialData entry whose key is an MProperty with code "project"; keys of other
	 * types are ignored, and the first matching entry wins.
	 */
	public IProjectVO getDefaultProject() throws BfpException {
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		if (initialData != null) {
			Iterator i = initialData.entrySet().iterator();
			List projectList = null;
			while (i.hasNext()) {
				Map.Entry e = (Map.Entry) i.next();
				if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getCode().equals("project")) {
					projectList = (List) e.getValue();
					break;
				}
			}
			// Returns null when initialData has no project entry, so find falls back to its
			// no-rows condition.
			if (projectList == null) {
				return null;
			}
			// Takes the first entry of the project list; an empty list gives no
			// project.
			return projectList.isEmpty() ? null : (IProjectVO) projectList.get(0);
		}
		return null;
	}

	
	/**
	 * Precondition for all tree and detail loaders that use the project: a project must already be
	 * current, otherwise a BfpException with a prompt to pick one is thrown.
	 */
	protected ProjectVO getCurrentProject() throws BfpException {
		ProjectVO project = (ProjectVO) this.getBfpActivityContext().get("currentProject");
		if (project == null) {
			throw new BfpException("目前您没有指定操作的项目,请选择一个项目!");
		}
		return (ProjectVO) this.getBfpActivityContext().get("currentProject");
	}

	public void changeCompany() throws BfpException {
		// Reads the company oid from the request parameter literally named "getCompany()".
		String cpyOid = getParameter("getCompany()");
		// 1.取得company下拉框list
		try {
			Map initailData = (Map) this.getBfpActivityContext().get("initialData");
			if (initailData != null) {
				Iterator i = initailData.entrySet().iterator();
				List companyList = null;
				while (i.hasNext()) {
					Map.Entry e = (Map.Entry) i.next();
					if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getCode().equals("company")) {
						companyList = (List) e.getValue();
						break;
					}
				}

				// 2.根据oid找出要切换的公司
				for (int j = 0; companyList != null && j < companyList.size(); j++) {
					// Reads oid reflectively through BeanUtils, so list entries need only an "oid"
					// property. If no entry matches, the current company stays unchanged.
					String oid = BeanUtils.getProperty(companyList.get(j), "oid");
					if (oid.equals(cpyOid)) {
						setCompany((CompanyVO) companyList.get(j));
						break;
					}
				}
			}
		} catch (Exception ex) {
			// The message is kept and the original exception itself is wrapped as the cause.
			throw new BfpException(ex.getMessage(), ex);
		}

		// 3.初始化 company ,默认 project
		this.initialData();

		if (this.getCompany() != null) {
			List comboboxList = (List) findValue("model.company");
			// 保证默认Company在comboboxList中的第一位
			Node node = new Node(this.getCompany().getOid(), this.getCompany().toString());
			if (comboboxList != null) {
				comboboxList.remove(node);
				comboboxList.add(0, node);
			}
		}
		// Clears the project before delegating. Because the action code is still changeCompany,
		// changeProject skips its parameter lookup, and any later find call with no current
		// project falls back to getDefaultProject.
		this.getBfpActivityContext().put("currentProject", null);
		this.changeProject();
	}

	public void changeProject() throws BfpException {
		// When reached from changeCompany, the project parameter is not looked up; the project
		// stays cleared.
		if (!"changeCompany".equals(getAction().getCode())) {
			String currentProjectOid = this.getParameter("project");

			try {
				// 1.取得project下拉框list
				Map initailData = (Map) this.getBfpActivityContext().get("initialData");
				if (initailData != null) {
					Iterator i = initailData.entrySet().iterator();
					List projectList = null;
					while (i.hasNext()) {
						Map.Entry e = (Map.Entry) i.next();
						if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getCode().equals("project")) {
							projectList = (List) e.getValue();
							break;
						}
					}
					// 2.根据oid找出要切换的项目
					for (int j = 0; projectList != null && j < projectList.size(); j++) {
						String oid = BeanUtils.getProperty(projectList.get(j), "oid");
						// An oid that matches no entry in the list leaves the previous current
						// project in place.
						if (oid.equals(currentProjectOid)) {
							this.getBfpActivityContext().put("currentProject", (ProjectVO) projectList.get(j));
							break;
						}
					}

				}
			} catch (Exception ex) {
				throw new BfpException(ex.getMessage(), ex);
			}
		}
		// 3.初始化 company和project
		this.initialData();

		if (this.getCompany() != null) {
			List comboboxList = (List) findValue("model.company");
			// 保证默认Company在comboboxList中的第一位
			Node node = new Node(this.getCompany().getOid(), this.getCompany().toString());
			if (comboboxList != null) {
				comboboxList.remove(node);
				comboboxList.add(0, node);
			}
		}

		// Moves the current project's node to the front of the project combobox, labelled with the
		// project's toString text.
		ProjectVO project = (ProjectVO) this.getBfpActivityContext().get("currentProject");
		if (project != null) {
			List comboboxList = (List) findValue("model.project");
			// 保证默认项目在comboboxList中的第一位
			Node node = new Node(project.getOid(), this.getBfpActivityContext().get("currentProject").toString());
			if (comboboxList != null) {
				comboboxList.remove(node);
				comboboxList.add(0, node);
			}
		}

		// The page is reinitialised only after company and project are settled; the action list is
		// then rebuilt with no MUI and no property.
		super.initial();
		this.addInitData("actionList", this.getCurrentMActionList(null, null));
	}
	
	/**
	 * 获取合同计划书树数据
	 */

	public void getTreeData() throws BfpException {
		// Builds one row per contract plan book in the context's "queryList" and writes the
		// tree-grid JSON to the response.
		JSONArray jsonArray = new JSONArray();
		//查询结果
		List<ContractPlanBookVO> list = (List)this.getBfpActivityContext().get("queryList");
		// Payload sent when the query list is null or empty.
		String str = "{\"total\":0,\"rows\":0}";
		BigDecimal contractAmount = BigDecimal.ZERO;
		BigDecimal alterAmount = BigDecimal.ZERO;
		BigDecimal sum = BigDecimal.ZERO;
		if(list != null && !list.isEmpty()) {
			for(ContractPlanBookVO contractPlanBook : list ) {
				  // Reset for each book so one book's contract amounts never carry over into the
				  // next book's row.
				  contractAmount = BigDecimal.ZERO;
				  alterAmount = BigDecimal.ZERO;
				  List listParam = new ArrayList();
				  ServiceParam param = new ServiceParam();
				  param.setParam(contractPlanBook);
				  param.setParamType(ContractPlanBookVO.class);
				  listParam.add(param);
				  
				// The service returns "contractAmount,alterationAmount". Either part may be the
				// literal "false", which leaves that amount at zero; for example "1200.50,false"
				// gives a contract amount of 1200.50 and an alteration amount of 0.
				String datas  = (String)InvokeCtrlService("findContractAmountAndAlterAmount", listParam);
				if(datas != null && !datas.equals("")){
					String[] data = datas.split(",");
					if(data != null && data.length>0){
						String amount  = data[0]==null?"":data[0].toString();
						String alter  = data[1]==null?"":data[1].toString();
						if(!amount.equals("false")){
							contractAmount  = new BigDecimal(amount);
						}
						if(!alter.equals("false")){
							alterAmount  = new BigDecimal(alter);
						}
						
					}
				}
				
				// Balance is the plan amount minus contract plus alteration amounts, with a null
				// plan amount counted as 0. For example, 2000 − (1200.50 + 300) = 499.50.
				sum = contractAmount.add(alterAmount);
				BigDecimal amount = contractPlanBook.getAmount()== null?BigDecimal.ZERO:contractPlanBook.getAmount();
				BigDecimal blance = (amount.subtract(sum) == null)? BigDecimal.ZERO:(amount.subtract(sum));
				JSONObject jsonObject = new JSONObject();
				jsonObject.accumulate("oid", contractPlanBook.getOid());
				jsonObject.accumulate("struId", contractPlanBook.getStruId());
				jsonObject.accumulate("leaf", contractPlanBook.isLeaf());
				jsonObject.accumulate("code", contractPlanBook.getCode());
				jsonObject.accumulate("name", contractPlanBook.getName());
				// Every amount is rounded half-up to two decimals through setScale, and a null
				// value shows as "0.00".
				jsonObject.accumulate("amount", setScale(contractPlanBook.getAmount()).toString());
				jsonObject.accumulate("contractAmount", setScale(contractAmount).toString());
				jsonObject.accumulate("alterationAmount", setScale(alterAmount).toString());
				jsonObject.accumulate("contractAlterationAmount", setScale(sum).toString());
				jsonObject.accumulate("planBalance", setScale(blance).toString());
				jsonObject.accumulate("purchaseWay", HCommonUtil.getEnumString(contractPlanBook, "purchaseWay"));
				jsonObject.accumulate("purchaseDept", contractPlanBook.getPurchaseDept() ==  null ? "" : contractPlanBook.getPurchaseDept().getName());
				jsonObject.accumulate("remark", contractPlanBook.getRemark());
				// A struId with its last four characters removed gives the parent's struId, so
				// "00010003" gets _parentId "0001". A four-character struId leaves nothing, so its
				// row has no _parentId and is shown as a root.
				if(!contractPlanBook.getStruId().substring(0, contractPlanBook.getStruId().length() - 4).isEmpty()) jsonObject.accumulate("_parentId", contractPlanBook.getStruId().substring(0, contractPlanBook.getStruId().length() - 4));
				jsonArray.add( jsonObject );
			}
			// total is the number of books, which here equals the number of rows.
			str = "{\"total\":" + list.size()+ ",\"rows\":" + jsonArray.toString() + "}";
		}
		
		// Writes the payload directly to the response; an IOException is only printed and not
		// passed on.
		try {
			getResponse().setContentType("text/xml");
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(str);
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * After the base showInformation, fills the book's derived amounts the same way getTreeData
	 * does, but stores them on the value object unrounded.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		ContractPlanBookVO contractPlanBook = (ContractPlanBookVO)this.getValueObject();
				if(contractPlanBook != null) {
				    BigDecimal contractAmount = BigDecimal.ZERO;
					BigDecimal alterAmount = BigDecimal.ZERO;
					BigDecimal sum = BigDecimal.ZERO;
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(contractPlanBook);
					param.setParamType(ContractPlanBookVO.class);
					listParam.add(param);
					String datas  = (String)InvokeCtrlService("findContractAmountAndAlterAmount", listParam);
					if(datas != null && !datas.equals("")){
						String[] data = datas.split(",");
						if(data != null && data.length>0){
							String amount  = data[0]==null?"":data[0].toString();
							String alter  = data[1]==null?"":data[1].toString();
							if(!amount.equals("false")){
								contractAmount  = new BigDecimal(amount);
							}
							if(!alter.equals("false")){
								alterAmount  = new BigDecimal(alter);
							}
							
						}
					}
				    sum = contractAmount.add(alterAmount);
					BigDecimal amount = contractPlanBook.getAmount()== null?BigDecimal.ZERO:contractPlanBook.getAmount();
					BigDecimal blance = (amount.subtract(sum) == null)? BigDecimal.ZERO:(amount.subtract(sum));
					contractPlanBook.setContractAlterationAmount(sum);
					contractPlanBook.setContractAmount(contractAmount);
					contractPlanBook.setAlterationAmount(alterAmount);
					contractPlanBook.setPlanBalance(blance);
				}
		// The page's action list is set to null so the detail view shows no actions; initialData
		// runs before the book is enrolled as the operated object.
		addInitData("oprValueObject", contractPlanBook);
		MUI mui = this.getCurrentEditMUI(getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		this.initialData();
		this.enrollOprValueObject(contractPlanBook);
	}
	
	public void viewDetail() throws BfpException {
		// Exposes the current detail object under "oprDetailValueObject" both as init data and on
		// the value stack, and builds UI, constants and property map from the detail MClass.
		IDetailValueObject detailValueObject = this.getCurrentDetailValueObject();
		this.enrollOprDetailValueObject(detailValueObject);
		this.addInitData("oprDetailValueObject", detailValueObject);
		super.getOgnlValueStack().setValue("oprDetailValueObject", detailValueObject);// 将子表对象添加到页面
		MUI mui = this.getCurrentEditMUI(this.getDetailMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		this.setConstantData(this.getDetailMClass());
		setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
		this.initialData();
	}
	
	/**
	 * 
	 * 根据当前项目，科目id 获取 该科目的配置。
	 * @param project 当前项目id
	 * @param subject 当前科目id
	 * @throws BfpException
	 */
	private ContractPlanBookSubjectLineVO findSubjectCostRecordByProjectAndSubject(String project, String subject) throws BfpException {
		// Scans the project's cached cost records in order and returns the first whose project
		// account oid equals the subject oid, or null if none matches.
		List<ContractPlanBookSubjectLineVO> _targetResolves = findSubjectCostRecordsByProject(project);
		if(_targetResolves != null && !_targetResolves.isEmpty()) {
			for(ContractPlanBookSubjectLineVO _targetResolve : _targetResolves) {
				if(_targetResolve.getProjectAccount().getOid().equals(subject)) { 
					return _targetResolve;
				}
			}
		}
		return null;
	}
	
	/**
	 * 
	 * 根据当前项目获取科目配置全部。并缓存到活动上下文中。
	 * @param project 当前项目id
	 * @throws BfpException
	 */
	private List<ContractPlanBookSubjectLineVO> findSubjectCostRecordsByProject(String project) throws BfpException {
		// The cache key is "SubjectCostRecords_" followed by the project oid. A null service
		// result is stored as null, so it reads as a cache miss and the service is called again on
		// the next request.
		List rs = (List) this.getBfpActivityContext().get("SubjectCostRecords_" + project);// 优先从缓存中读取目标成本科目配置
		if (rs == null) {
			rs = (List) InvokeCtrlService("findSubjectCostRecordsBookByProject", new Object[] { project }, new Class[] { String.class });
			this.getBfpActivityContext().put("SubjectCostRecords_" + project, rs);
		}
		return rs;
	}
	
	/**
	 * 汇总合同计划书中各科目已经计划的金额
	 * @param target 合同计划书
	 */
	private Map getPlanAmountFromBookBySubjectAndProject(ContractPlanBookVO target, String projectOid) throws BfpException {
		// Keyed by project account oid; lines without a project account contribute nothing. An
		// empty or null line collection gives an empty map.
		Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
		Collection<ContractPlanBookSubjectLineVO> targetResolveC = target.getContractPlanBookSubjectLine();
			if(targetResolveC != null && !targetResolveC.isEmpty()) {
				for(ContractPlanBookSubjectLineVO targetResolve : targetResolveC) {
					if(targetResolve.getOprStatus() == 3) continue;
					if(targetResolve.getProjectAccount() != null) {
						String subjectOid = targetResolve.getProjectAccount().getOid();
						// Sums planAmount for each subject across non-deleted lines; e.g. two
						// lines of 100 and 50 on one subject give 150. The _amoune null branch can
						// never be taken because of the default to ZERO, and a null planAmount
						// counts as zero.
						BigDecimal _amoune = map.get(subjectOid) == null ? BigDecimal.ZERO : map.get(subjectOid);
						if(_amoune != null) map.put(subjectOid, _amoune.add(targetResolve.getPlanAmount() == null ? BigDecimal.ZERO : targetResolve.getPlanAmount())); 
						else map.put(subjectOid, targetResolve.getPlanAmount());
					}
				}
				return map;
			}
		return map;
	}
	
	
	/**
	 * 获取某项目各科目已经计划的金额
	 * @param projectOid 项目id
	 */
	@SuppressWarnings("unchecked")
	private Map getPlanAmountFromBookBySubjectAndProject(String projectOid) throws BfpException {
		// Same summary as the overload above, but computed by the service across the project's
		// books rather than from the book on screen.
		return (Map) InvokeCtrlService("findPlanAmountFromBookBySubjectAndProject", new Object[]{ projectOid }, new Class[] { String.class });
	}
	
	/**
	 * 
	 * 获取 合同计划详细信息 科目下面的目标成本树
	 */
	public void getTreeDataForTargetCost() throws BfpException {
		JSONArray jsonArray = new JSONArray();
		String str = "{\"total\":0,\"rows\":0}";
		//获取当前会计档案
		ProjectAccountVO projectAcct = getLatestProjectAccount(this.getCurrentProject().getOid());
		if (projectAcct != null) {
			//筛选出可以操作的科目
			Collection<ProjectAccountLineVO> lines = filterForbidSubject(projectAcct.getProjectAccountLine());
			List<ProjectAccountLineVO> list = new ArrayList<ProjectAccountLineVO>(lines);
			//树排序
			Collections.sort(list, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ProjectAccountLineVO) o1).getStruId().compareTo(((ProjectAccountLineVO) o2).getStruId());
				}
			});
			if (list != null && !list.isEmpty()) {
				List<ContractPlanBookSubjectLineVO> targetResolves = findSubjectCostRecordsByProject(this.getCurrentProject().getOid());
				Map<String, BigDecimal> planAmountSubjectMap = getPlanAmountFromBookBySubjectAndProject(this.getCurrentProject().getOid());
				if(targetResolves != null && !targetResolves.isEmpty()) {
					// One row is emitted for each pair of account line and cost record with the
					// same account oid. Account lines with no record get no row, and two records
					// on one subject give two rows.
					for (ProjectAccountLineVO projectAccountLine : list) {
						for(ContractPlanBookSubjectLineVO targetResolve : targetResolves) {
							if(targetResolve.getProjectAccount() != null && projectAccountLine.getOid().equals(targetResolve.getProjectAccount().getOid())){
								JSONObject jsonObject = new JSONObject();
								jsonObject.accumulate("subjectOid", projectAccountLine.getOid());
								jsonObject.accumulate("subject", projectAccountLine.getCode() + ":" + projectAccountLine.getName());
								jsonObject.accumulate("struId", projectAccountLine.getStruId());
								jsonObject.accumulate("leaf", projectAccountLine.isLeaf());
								jsonObject.accumulate("count", setScale(targetResolve.getCount()).toString());
								jsonObject.accumulate("unit", targetResolve.getUnit() == null ? "" : targetResolve.getUnit().getName());
								jsonObject.accumulate("price", setScale(targetResolve.getPrice()).toString());
								jsonObject.accumulate("targetCost", setScale(targetResolve.getTargetCost()).toString());
							    // The planned amount comes from the service map; a subject missing
							    // from the map counts as zero.
							    BigDecimal planAmount = planAmountSubjectMap.get(projectAccountLine.getOid()) == null ? BigDecimal.ZERO : planAmountSubjectMap.get(projectAccountLine.getOid());
								jsonObject.accumulate("contractPlan", setScale(planAmount).toString());
								// unPlan is target cost minus planned amount, with a null target
								// cost counted as zero; for example, 800 − 650 = 150.
								jsonObject.accumulate("unPlan", setScale((targetResolve.getTargetCost() == null ? BigDecimal.ZERO : targetResolve.getTargetCost()).subtract(planAmount)).toString());
								if (!projectAccountLine.getStruId().substring(0, projectAccountLine.getStruId().length() - 4).isEmpty()) {
									jsonObject.accumulate("_parentId", projectAccountLine.getStruId().substring(0, projectAccountLine.getStruId().length() - 4));
								}
								jsonArray.add(jsonObject);
							}
						  }
					}
				}
				// total counts the emitted rows, not the permitted account lines.
				str = "{\"total\":" + jsonArray.size() + ",\"rows\":" + jsonArray.toString() + "}";
			}
		}
		try {
			getResponse().setContentType("text/xml");
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(str);
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * 获取当前项目的最新版本会计档案。
	 * @param project 项目id
	 * @throws BfpException
	 */
	private ProjectAccountVO getLatestProjectAccount(String project) throws BfpException {
		// Cached per project and per login number, so users sharing the context each get their own
		// entry.
		ProjectAccountVO account = (ProjectAccountVO) this.getBfpActivityContext().get("CostMeasure_Project_"+ project + this.getLoginNo());// 优先从缓存中读取会计档案
		if(account == null) {
			List list = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(project);
			param.setParamType(String.class);
			list.add(param);
			account = (ProjectAccountVO) InvokeCtrlService("getProjectAccountLatestVer",list);
			this.getBfpActivityContext().put("CostMeasure_Project_"+ project + this.getLoginNo(), account);
		}
		return account;
	}
	
	/**
	 * 筛选出有权限操作的会计科目
	 * 
	 * @param lines 当前项目的会计档案
	 */
	private Collection filterForbidSubject(Collection<ProjectAccountLineVO> lines) {
		// Results go into a HashSet, so a line reached twice is kept once.
		Collection subjectLines = new HashSet();
		if(lines != null && lines.size() > 0) {
			// An empty prefix selects the lines whose struId is exactly four characters, which are
			// the top-level subjects.
			List<ProjectAccountLineVO> list = findNextLayerLines(lines, "");  //一定是会计科目表的一级科目
			for(ProjectAccountLineVO accountLineVO : list) {
				// An enabled top-level line is always kept. Its descendants are added only when
				// filterChildrenSubject reports success and found at least one line.
				if(accountLineVO.isEnable()) {
					List subjectList = new ArrayList();
					subjectLines.add(accountLineVO);
					if(filterChildrenSubject(subjectList, lines, accountLineVO.getStruId()) && subjectList.size() > 0) {  //判断下层节点是否有可以使用的科目
						for(Object obj : subjectList) {
							subjectLines.add(obj);
						}
					}
				}
			}
			return subjectLines;
		}
		return subjectLines;
	}

	/**
	 * 查找struid下一层的节点（不含oprStatus为3的行）
	 */
	protected List findNextLayerLines(Collection lines, String struid) {
		List list = new ArrayList();
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO lineVO = (ISimpleTreeVO) it.next();
				// A direct child's struId is exactly four characters longer than the parent's and
				// starts with it. For parent "0001", "00010002" matches and "000100020001" does
				// not; lines with oprStatus 3 are skipped.
				if (lineVO.getOprStatus() != 3 && lineVO.getStruId().length() - 4 == struid.length() && lineVO.getStruId().substring(0, struid.length()).equals(struid)) {
					list.add(lineVO);
				}
			}
			return list;
		}
		return list;
	}
	
	/**
	 * 判断下级节点中是否有可以使用的科目，并把找到的科目加入subjectLines。
	 * 
	 * @param subjectLines 收集结果的列表
	 * @param lines 当前项目的会计档案
	 * @param struId 上级节点的struId
	 */
	@SuppressWarnings("unchecked")
	private boolean filterChildrenSubject(List subjectLines, Collection<ProjectAccountLineVO> lines, String struId) {
		// Recurses through enabled children whose classification has fundFlow 2; a null
		// classification excludes the child. A qualifying leaf is added and sets the result to
		// true. A qualifying non-leaf is always added, but its descendants are added only if they
		// contain a qualifying leaf. The caller keeps the collected list only when true is
		// returned; for example, "0001" with child "00010001" and grandchild leaf "000100010001",
		// both qualifying, keeps all three.
		boolean enbale = false;
		if(lines != null && lines.size() > 0) {
			List<ProjectAccountLineVO> subjectList = findNextLayerLines(lines, struId);
				for (ProjectAccountLineVO accountLineVO : subjectList) {
					if(accountLineVO.isEnable()) {
						AccountClassifyVO classify = accountLineVO.getAccountClassify();
						if (classify != null && classify.getFundFlow() == 2) {
							if(accountLineVO.isLeaf()) {
								subjectLines.add(accountLineVO);
								enbale = true;
							}else {
								List list = new ArrayList();
								subjectLines.add(accountLineVO);
								if(filterChildrenSubject(list, lines, accountLineVO.getStruId()) && list.size() > 0) {
									for(Object obj : list) {
										subjectLines.add(obj);
									}
									enbale = true;
								}
							}
						}
					}
				}
			return enbale;
		}
		return enbale;
	}
	
	
	/**
	 * 
	 * 获取 合同计划详细信息 产品分摊树
	 */
	public void getTreeDataForProduct() throws BfpException {
		//获取当前项目产品结构树
		List<ProductStructLineVO> c1 = getProductStructLineVOs(this.getCurrentProject());
		// 当前科目行
		ContractPlanBookSubjectLineVO targetResolve = (ContractPlanBookSubjectLineVO) this.getDetailValueObject();
		// 该科目行下所有的产品分摊数据
		Collection<ContractPlanBookProductShareLineVO> c2 = targetResolve.getContractPlanBookProductShareLine();
		// Builds one row for every product structure line in the project. Price, count and amount
		// start at 0.00 and are replaced by the matching product share line of the current subject
		// line.
		JSONArray jsonArray = new JSONArray();
		// Payload sent when the project has no product lines; the footer still shows zero totals.
		String str = "{\"total\":0,\"rows\":0,\"footer\":[{\"name\":\"合计\",\"price\":\"0.00\",\"count\":\"0.00\",\"amount\":\"0.00\",\"iconCls\":\"icon-sum\"}]}";
		if (c1 != null && !c1.isEmpty()) {
			List<ProductStructLineVO> productTrees = new ArrayList<ProductStructLineVO>(c1);
			Collections.sort(productTrees, new Comparator() { // 树排序
				public int compare(Object o1, Object o2) {
					return ((ProductStructLineVO) o1).getStruId().compareTo(((ProductStructLineVO) o2).getStruId());
				}
			});
			for (ProductStructLineVO productTree : productTrees) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.accumulate("oid", productTree.getOid());
				jsonObject.accumulate("struId", productTree.getStruId());
				jsonObject.accumulate("leaf", productTree.isLeaf());
				// Every row is sent as checked. The four area fields come from the product line,
				// while the unit-area field stays at 0.00.
				jsonObject.accumulate("checked", true);
				jsonObject.accumulate("code", productTree.getCode());
				jsonObject.accumulate("name", productTree.getName());
				jsonObject.accumulate("area", setScale(BigDecimal.ZERO).toString());// 单方
				jsonObject.accumulate("architectureArea", setScale(productTree.getBuildingArea()).toString());
				jsonObject.accumulate("coverArea", setScale(productTree.getOccupyArea()).toString());
				jsonObject.accumulate("salableArea", setScale(productTree.getSaleableArea()).toString());
				jsonObject.accumulate("comprisingConstructionArea", setScale(productTree.getUsableArea()).toString());
				jsonObject.accumulate("price", setScale(BigDecimal.ZERO).toString());// 该产品的单价
				jsonObject.accumulate("count", setScale(BigDecimal.ZERO).toString());// 工程量
				jsonObject.accumulate("amount", setScale(BigDecimal.ZERO).toString());// 金额
				if (!productTree.getStruId().substring(0, productTree.getStruId().length() - 4).isEmpty()) {
					jsonObject.accumulate("_parentId", productTree.getStruId().substring(0, productTree.getStruId().length() - 4));
				}
				// 判断产品分摊数据是否有能对应上的
				if (c2 != null && !c2.isEmpty()) {
					// Matches shares by product oid. element replaces the value set earlier
					// instead of turning it into an array as accumulate would, and if several
					// shares match, the last one wins.
					for (ContractPlanBookProductShareLineVO productShareLine : c2) {
						if (productShareLine.getProduct().getOid().equals(productTree.getOid())) {
							jsonObject.element("price", setScale(productShareLine.getPrice()).toString());
							jsonObject.element("count", setScale(productShareLine.getCount()).toString());
							jsonObject.element("amount", setScale(productShareLine.getAmount()).toString());
						}
					}
				}
				jsonArray.add(jsonObject);
			}
			// The footer totals are fixed at 0.00 and are not summed from the rows.
			JSONObject footer = new JSONObject();// 合计
			footer.accumulate("name", "合计");
			footer.accumulate("price", "0.00");
			footer.accumulate("count", "0.00");
			footer.accumulate("amount", "0.00");
			footer.accumulate("iconCls", "icon-sum");
			str = "{\"total\":" + productTrees.size() + ",\"rows\":" + jsonArray.toString() + ",\"footer\":[" + footer.toString() + "]}";
		}

		try {
			getResponse().setContentType("text/xml");
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(str);
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	private List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException {
		return (List) InvokeCtrlService("findProductByProject", new Object[] { project }, new Class[] { ProjectVO.class });
	}

	/**
	 * Pairs params[i] with paramTypes[i] into ServiceParam entries. paramTypes must be at least as
	 * long as params; extra types are ignored.
	 */
	public Object InvokeCtrlService(String serviceCode, Object[] params, Class[] paramTypes) throws BfpException {
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = null;
		for (int i = 0; i < params.length; i++) {
			param = new ServiceParam();
			param.setParam(params[i]);
			param.setParamType(paramTypes[i]);
			paramList.add(param);
		}
		return this.InvokeCtrlService(serviceCode, paramList);
	}
	
	/**
	 * 
	 * @param vo
	 *            数据对象
	 * @param expression
	 *            属性名称(表达式)
	 * @param format
	 *            格式 Data:YYYY-MM-dd hh:mm:ss yyyy-MM-dd hh:mm:ss yyyy年M月d日 精确到天
	 *            "yyyy-MM-dd hh:mm"保留小时，分钟，00：00：00 秒
	 * @param modelDataTypeCon
	 *            数据类型
	 */
	public String formatToString(IBfpValueObject vo, String expression, String format, short modelDataTypeCon) throws BfpException, EvalError {
		// With no vo given, the page's value object is used; if that is also null, null is
		// returned.
		if (vo == null) {
			if (this.getValueObject() == null) {
				return null;
			}
			vo = this.getValueObject();
		}
		
		Object fieldValue = null;
		// Type 7 skips the direct lookup because its expression may be arithmetic. Every other
		// type returns "" when the field value is null.
		if (modelDataTypeCon != 7) {
			fieldValue = BfpBeanUtils.getValueByProperty(vo, expression);
			if (fieldValue == null) {
				return "";
			}
		}
		// With no format, any type other than 0 and 7 is returned as the value's toString.
		if (StringUtils.isEmpty(format) && modelDataTypeCon != 0 && modelDataTypeCon != 7) {
			return fieldValue.toString();
		}
		// The default pattern for type 7 shows 1234567.5 as "1,234,567.50".
		if (StringUtils.isEmpty(format) && modelDataTypeCon == 7) {
			format = "###,##0.00";
		}

		String rs = "";
		switch (modelDataTypeCon) {
		case 0:// 枚举类型
		{

			// Looks up the model property by the last path segment, so "project.status" looks up
			// "status". The name of the last literal whose id matches is kept, and "" is returned
			// if none matches.
			String property = expression;
			if (property.indexOf(".") > -1) {
				property = property.substring(property.lastIndexOf(".") + 1);
			}
			MProperty mproperty = (MProperty) findValue("model.property." + property);
			if (mproperty != null && mproperty.getMDataType() != null && mproperty.getMDataType().getMEnumerationType() != null) {
				List literals = mproperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
				if (literals != null) {
					for (int i = 0; i < literals.size(); i++) {
						MEnumerationLiteral literal = (MEnumerationLiteral) literals.get(i);
						// The enum field value must be a Short.
						short value = (Short) fieldValue;
						if (value == literal.getId()) {
							rs = literal.getName();
						}
					}
				}
			}
		}
			break;
		case 1:
		case 7:// 数字
		{
			Interpreter interpreter = new Interpreter();
			BigDecimal amount = BigDecimal.ZERO;
			// Any +, -, * or / marks an arithmetic expression whose property tokens are replaced
			// by values before evaluation.
			if (expression.contains("+") || expression.contains("-") || expression.contains("*") || expression.contains("/")) {
				String tempexpression = expression;
				// Every character other than letters, '|', '^' and '.' becomes a comma, so
				// splitting leaves the property paths. For example, "amount-taxAmount*model.rate"
				// yields "amount", "taxAmount" and "model.rate"; digits also become commas, so
				// numeric literals yield no tokens.
				tempexpression = tempexpression.replaceAll("[^a-zA-Z|^.]", ",");
				String codes[] = tempexpression.split(",");
				String newExpression = expression;
				BigDecimal tempAmount = BigDecimal.ZERO;
				// Each token is replaced by its value's text, so amount 100 and taxAmount 13 turn
				// "amount-taxAmount" into "100-13", which evaluates to 87.
				for (String code : codes) {
					if (!"".equals(code)) {
						tempAmount = BigDecimal.ZERO;
						// Tokens containing "model." are read from the page model and the others
						// from vo; both must hold BigDecimal values.
						if (code.indexOf("model.") >= 0) {
							tempAmount = (BigDecimal) findValue(code);
						} else {
							tempAmount = (BigDecimal) BfpBeanUtils.getValueByProperty(vo, code);
						}
						// Only whole tokens are substituted, so a token contained in another
						// token's name leaves that other token intact.
						newExpression = newExpression.replaceAll("(?<![\\w.|^])" + Pattern.quote(code) + "(?![\\w.|^])", Matcher.quoteReplacement(tempAmount.toString()));
					}
				}
				// The expression is evaluated by BeanShell, which may return any numeric type; its
				// decimal text is converted to BigDecimal.
				amount = new BigDecimal(interpreter.eval(newExpression).toString());
			} else {
				// A plain path is read the same way; a null result formats as "".
				if (expression.indexOf("model.") >= 0) {
					amount = (BigDecimal) findValue(expression);
				} else {
					amount = (BigDecimal) BfpBeanUtils.getValueByProperty(vo, expression);
				}
			}
			rs = amount == null ? "" : new DecimalFormat(format).format(amount);
		}
			break;
		case 4:
		case 5:// 日期
			// The date value must be a java.sql.Date.
			rs = HDateTime.format((Date) fieldValue, format);
			break;
		case 2:
		case 6:
			// The format string is used as a String.format pattern with the field value as its
			// single argument.
			rs = String.format(format, fieldValue);
			break;
		// Any other data type code yields "".
		default:
			break;
		}
		return rs;
	}
	
	/**
	 * Rounds half-up to two decimals and maps null to 0.00; for example, 12.345 becomes 12.35 and
	 * 12.344 becomes 12.34.
	 */
	private BigDecimal setScale(BigDecimal value) {
		if(value == null) return BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
		return value.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
}
