/*
 * Backs the monthly plan collection voucher screens. A new voucher defaults to next month. Lists
 * and prompts are limited to the user's company, and plan edits from the chosen organisation units
 * are gathered into one summary. checkMonthPlanEdit validates the chosen units and caches the
 * qualifying company units under "orgUnits" in the activity context. findMonthPlanEdit then caches
 * each unit's adjusted plan lines under the unit code, and the merged sorted lines for the
 * summary. save builds collect lines from the cached "totalLine" and clears these keys, while
 * initialDetail, setPutFowrdForMonthCollectionLine and exportTemplateFile read the same per-code
 * lists.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanCollectLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanCollectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.jdom.Element;

/**
 * Actions are dispatched by code through execAction and report outcomes to the caller through init
 * data entries, mostly "returnValue" ("true", "false", "error" or a payload string).
 */
public class MonthPlanCollectMain extends HdVoucherMain implements IMonthPlanCollectMain {
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The voucher date is today, while the plan period is taken after adding one month, so a
		// voucher created in December gets January of the following year; Calendar.MONTH is
		// zero-based, hence the +1.
		MonthPlanCollectVO parent = (MonthPlanCollectVO)super.createNewValueObject();
		parent.setGestor(getUser().getStaff());
		Calendar cd = Calendar.getInstance();
		parent.setVoucherDate(new java.sql.Date(cd.getTimeInMillis()));
		cd.add(Calendar.MONTH, 1);
		parent.setPlanYear(cd.get(Calendar.YEAR));
		parent.setPlanMonth(cd.get(Calendar.MONTH) + 1);
		// The company is cleared explicitly, so a new voucher starts with no company whatever the
		// superclass put there.
		parent.setCompany(null);
		return parent;
	}
	
	/**
	 * 只显示本公司状态为2、3且计划月份晚于当前月份的月度计划汇总
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		// For current year Y and month 5, a record matches when planYear > Y, or planYear = Y and
		// planMonth >= 6. It must also have status 2 or 3 and belong to the user's company.
		java.util.Date curDate = new java.util.Date();
		// Date.getYear() counts from 1900 and getMonth() counts from 0, hence the +1900 and +1.
		// A later year matches, or the current year with a month after the current one.
		getBfpActivityContext().put("customWhere", " and MonthPlanCollectVO.status in(2,3) and (MonthPlanCollectVO.planYear>" + (curDate.getYear() + 1900) + " or (MonthPlanCollectVO.planYear=" + (curDate.getYear() + 1900) + " and MonthPlanCollectVO.planMonth>" + (curDate.getMonth() + 1) + "))" +
				" and MonthPlanCollectVO.company.oid ='" + getCompany().getOid() + "'");
		// The filter is stored under "customWhere" before delegating, so it is already in the
		// context when the superclass query runs.
		return super.find(queryScheme);
	}
	
	public void execAction(MAction action) throws BfpException {
		// Any action other than queryData, commonQuery and initial goes straight to the
		// superclass. modify and showInformation first reset "display" to none and "isLoad" to 0,
		// the flags that initialDetail and findMonthPlanEdit set again later.
		if (!"queryData".equals(action.getCode()) && !"commonQuery".equals(action.getCode())  && !"initial".equals(action.getCode())) {
			if ("modify".equals(action.getCode()) || "showInformation".equals(action.getCode())) {
				addInitData("display", "none");
				addInitData("isLoad", 0);
				super.execAction(action);
			} else {
				super.execAction(action);
			}
		} else {
			/**
			 * 查询对话框中的公司，部门属于当前用户公司！
			 * */
			getBfpActivityContext().put("promptParamCustomWhere", " and MonthPlanCollectVO.company.oid ='" + 
					getCompany().getOid() + "'");
			// The three query actions get a promptParamCustomWhere that limits prompt choices to
			// the user's company; setQeruySchemeParam overwrites the same key for the
			// collDepartments prompt.
			super.execAction(action);			
		}
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// planYear and planMonth must be numeric request parameters; a missing or non-numeric
		// value makes Integer.parseInt throw NumberFormatException.
		int year = Integer.parseInt(getParameter("model.oprValueObject.planYear"));
		int month = Integer.parseInt(getParameter("model.oprValueObject.planMonth"));
		String oid = (String)getOgnlValueStack().findValue("model.oprValueObject.oid");
		// For a saved voucher, its own oid is excluded from both subqueries, so the departments it
		// already collects stay selectable while it is edited. The placeholder therefore occurs
		// twice, matching the two-element array passed below.
		String where = oid == null ? "" : " and mpc.oid<>?";
		if ("collDepartments".equals(component)) {
			// An edit plan qualifies when its planDepart is not yet a collected department of
			// another collect voucher for the same year and month. When planDepart is null, the
			// plan's company is checked instead. The plan must also have status 2 or 3, version
			// 1.0 and the same year and month.
			String hql = "select mpe from MonthPlanEditVO as mpe where mpe.status in(2,3) and mpe.version='1.0' and (" +
					"(mpe.planDepart.oid is not null and mpe.planDepart.oid not in " + 
					"(select mpc.collDepartments.oid from MonthPlanCollectVO as mpc where mpc.planYear=" + year +
					" and mpc.planMonth=" + month + where + "))" +
					" or (mpe.planDepart.oid is null and mpe.company.oid not in " + 
					"(select mpc.collDepartments.oid from MonthPlanCollectVO as mpc " +
					"where mpc.planYear=" + year + " and mpc.planMonth=" + month +
					where + "))) and mpe.planYear=" + year + " and mpe.planMonth=" + month;
			List serviceParamList = new ArrayList();
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParam(hql);
			serviceParam1.setParamType(String.class);
			serviceParamList.add(serviceParam1);
	        
			ServiceParam serviceParam2 = new ServiceParam();
			// With no oid the HQL has no placeholders, so a null parameter array is passed instead
			// of an empty one.
			serviceParam2.setParam(oid == null ? null : new Object[]{oid, oid});
			serviceParam2.setParamType(Object[].class);
			serviceParamList.add(serviceParam2);
			
			List<MonthPlanEditVO> list = (List<MonthPlanEditVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
			// Builds the prompt filter from the plans found, using each plan's responseDepart, or
			// its company when it has none. For plans with departments D1 and D2 the result is "
			// and OrgUnitVO.oid in ('D1','D2')"; the trailing comma is removed after the loop.
			StringBuffer handlers = new StringBuffer(" and OrgUnitVO.oid in (");
			if (list != null && list.size() > 0) {
				for (int i=0;i<list.size();i++) {
					handlers.append("'");
					if (list.get(i).getResponseDepart() != null) {
						handlers.append(list.get(i).getResponseDepart().getOid());
					} else {
						handlers.append(list.get(i).getCompany().getOid());
					}
					handlers.append("',");
				}
				handlers.deleteCharAt(handlers.length() - 1);
			} else {
				// With no plans the list becomes in (''), so the IN clause is never left empty.
				handlers.append("''");
			}
			handlers.append(")");
			getBfpActivityContext().put("promptParamCustomWhere", handlers.toString());
		}
		// returnValue is "true" for every component, including those that got no prompt filter.
		addInitData("returnValue", "true");
	}
	
	/**
	 * 初始化枚举属性数据
	 */
	public void initData(MAction action) throws BfpException {
		super.initData(action);
		// Only findMonthPlanEdit and create rebuild the edit UI, its action list, constants and
		// property map before the collDepartments options are filled.
		if (action.getCode().equals("findMonthPlanEdit") || action.getCode().equals("create")) {
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
			/**
			 * 给汇总部门下拉框赋值
			 */
			List serviceParamList = new ArrayList();
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParam("select ou from OrgUnitVO as ou order by ou.struId");
			serviceParam1.setParamType(String.class);
			serviceParamList.add(serviceParam1);

			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParam(null);
			serviceParam2.setParamType(Object[].class);
			serviceParamList.add(serviceParam2);

			List<OrgUnitVO> orgs = (List<OrgUnitVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
			MProperty property;
			for (Iterator iter = getMClass().getMPropertyList().iterator(); iter.hasNext();) {
				property = (MProperty) iter.next();
				if (property.getCode().equals("collDepartments")) {
					Map initData = (Map) getBfpActivityContext().get("initialData");
					initData.put(property, orgs);
					break;
				}
			}
		}
		// Returns early when the class has no properties or no initialData was built, so the
		// company list is loaded only when there is a map to put it in.
		if (getMClass() == null || getMClass().getMPropertyList() == null || getMClass().getMPropertyList().size() <= 0) {
			return;
		}
		Map initData = (Map) getBfpActivityContext().get("initialData");
		if (initData == null || initData.isEmpty()) {
			return;
		}
		
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam("select c from CompanyVO as c where c.group=0 order by c.struId");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);

		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(null);
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);

		List<CompanyVO> companyList = (List<CompanyVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
		
		List nodeList = new ArrayList();
		// The leading Node with an empty key and label gives the company drop-down a blank first
		// choice, which fits new vouchers starting with no company.
		nodeList.add(new Node("", ""));
		CompanyVO company;
		for (Iterator iter = companyList.iterator(); iter.hasNext();) {
			company = (CompanyVO) iter.next();
			Node node = new Node(company.getOid(), company.getName());
			nodeList.add(node);
		}
		getOgnlValueStack().setValue("model.company", nodeList);
		
		MProperty property;
		// Unlike the collDepartments loop, this one walks the keys of initialData itself, so the
		// company list replaces a value only when a company entry is already present.
		for (Iterator iter = initData.keySet().iterator(); iter.hasNext();) {
			property = (MProperty) iter.next();
			if (property.getCode().equals("company")) {
				initData.put(property, companyList);
				break;
			}
		}
	}
	
	/**
	 * 重写此方法，扩展活动完成后返回朝向的不同ui文件
	 */
	public String getExecActionResult(MAction action) {
		// findMonthPlanEdit serves both the edit and the read-only page: the request parameter
		// showInformation set to "true" selects "information" instead of "mntInput".
		if (action.getCode().equals("findMonthPlanEdit")) {
			if ("true".equals(getParameter("showInformation"))) {
				return "information";
			}
			return "mntInput";
		} else if ("showInformation".equals(action.getCode())) {
			return "information";
		}else if (action.getCode().equals("initialDetail")) {
			return "initialDetail";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * 保存前校验汇总部门，并清理上下文中缓存的明细数据
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		MonthPlanCollectVO collect = (MonthPlanCollectVO)bfpValueObject;
		// Collect lines are rebuilt from the cached "totalLine" before any validation, so this
		// call has to come before the cache is cleared further down.
		saveMonthPlanCollectLineByStorage(collect);
		// The department names come from the request field collDepartments_name; a null or empty
		// value aborts the save with a BfpException.
		collect.setCollDepartmentsStr(getParameter("model.oprValueObject.collDepartments_name"));
		if (collect.getCollDepartmentsStr() == null || collect.getCollDepartmentsStr().equals("")) {
			throw new BfpException("公司月度计划汇总：汇总部门必须录入"); 
		}
		// 校验同月份同组织单位是否进行过月度计划汇总
		if (collect.getCollDepartments() != null && collect.getCollDepartments().size() > 0) {
			OrgUnitVO org;
			StringBuffer handlers = new StringBuffer();
			for (Iterator iter = collect.getCollDepartments().iterator(); iter.hasNext();) {
				org = (OrgUnitVO) iter.next();
				handlers.append("'");
				handlers.append(org.getOid() == null ? null : org.getOid().replace("'", "''"));
				handlers.append("',");
				getBfpActivityContext().put(org.getCode(), null);
			}
			handlers.deleteCharAt(handlers.length() - 1);
			if (checkMonthPlanCollect(collect.getOid(), handlers.toString(), collect.getPlanYear(), collect.getPlanMonth())) {
				throw new BfpException("月度计划已经汇总");
			}
		}
		// Clears the summary caches and every per-unit list named in "orgUnits", then "orgUnits"
		// itself, so the next findMonthPlanEdit starts from an empty context.
		getBfpActivityContext().put("totalLineTitle", null);
		getBfpActivityContext().put("totalLine", null);
		List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>)getBfpActivityContext().get("orgUnits");
		if (orgUnitList != null && orgUnitList.size() > 0) {
			for (Iterator iter = orgUnitList.iterator(); iter.hasNext();) {
				OrgUnitVO orgUnit = (OrgUnitVO) iter.next();
				getBfpActivityContext().put(orgUnit.getCode(), null);
			}
		}
		getBfpActivityContext().put("orgUnits", null);
		return super.save(bfpValueObject);
	}
	
	/**
	 * 将月度计划汇总明细行从后台上下文中存入到valueObject中
	 * @param vo
	 * @throws BfpException
	 */
	private void saveMonthPlanCollectLineByStorage(MonthPlanCollectVO vo) throws BfpException {
		Collection<MonthPlanCollectLineVO> collection = vo.getLine("monthPlanCollectLine");
		if (collection != null && !collection.isEmpty()) {
			// Existing lines are all set to oprStatus 3 before new ones are appended; lines added
			// below keep whatever status createNewDetailValueObject gives them.
			for (MonthPlanCollectLineVO line : collection) {
				line.setOprStatus((short) 3);
			}
		}
		// If "totalLine" is missing or empty, no new lines are added and only the status change
		// above applies.
		List<MonthPlanAdjustLineVO> list = (List<MonthPlanAdjustLineVO>)getBfpActivityContext().get("totalLine");
		if (list != null && !list.isEmpty()) {
			MClass detailMClass = getDetailMClass("monthPlanCollectLine");
			for (MonthPlanAdjustLineVO adjustLine : list) {
				MonthPlanCollectLineVO line = (MonthPlanCollectLineVO)createNewDetailValueObject(detailMClass);
				line.setParent(vo);
				line.setMonthPlanEditLine(adjustLine);
				// The adjust line's current putForward flag is copied at save time, so toggles
				// made through setPutFowrdForMonthCollectionLine on the same line objects are
				// kept.
				line.setPutForward(adjustLine.isPutForward());
				vo.addLine("monthPlanCollectLine", line);
			}
		}
	}
	
	/**
	 * Applies one XML record to a collect line: the monthEditLineOid child links a new adjust line
	 * that carries only that oid. A putForward text of exactly "true" or "false" sets the flag,
	 * and any other text leaves it unchanged. A null child list leaves the line untouched.
	 */
	private void updateOneLineByRecord(MonthPlanCollectLineVO line,Element record) {
		List collumns = record.getChildren();
		
		for(int k=0;collumns!=null&&k<collumns.size();k++){
	    	Element collumn=(Element)collumns.get(k);
	    	if("monthEditLineOid".equals(collumn.getName())){
	    		MonthPlanAdjustLineVO adjustLine = new MonthPlanAdjustLineVO();
	    		adjustLine.setOid(collumn.getText());
	    		line.setMonthPlanEditLine(adjustLine);
	    	}
	    	if("putForward".equals(collumn.getName())){
	    		String putForward = collumn.getText();
	    		if ("true".equals(putForward)) {
	    			line.setPutForward(true);
	    		} else if ("false".equals(putForward)) {
	    			line.setPutForward(false);
	    		}
	    	}
		}
	}
	
	/**
	 * 选择部门之后，在列表中显示出此部门下的所有月度计划编制
	 * @throws BfpException
	 * @throws CloneNotSupportedException
	 */
	public void findMonthPlanEdit() throws BfpException, CloneNotSupportedException {
		MonthPlanCollectVO parent = (MonthPlanCollectVO)getValueObject();
		// With no voucher or no collected departments, both summary keys are cleared and the
		// method returns before calling the service.
		if (parent == null || parent.getCollDepartments() == null || parent.getCollDepartments().isEmpty()) {
			getBfpActivityContext().put("totalLineTitle", null);
			getBfpActivityContext().put("totalLineList", null);
			return;
		} 
		// The title starts with a fixed summary label and a comma; each included unit name is
		// appended with a comma, and the last comma is dropped only when there are lines to sort.
		StringBuffer title = new StringBuffer("任务汇总,");
		List lines = new ArrayList();
		List depts = new ArrayList();
		boolean isExists = false;
		/** 根据组织单位汇总月度计划编制，作公司层面的汇总 */
		List serviceList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(parent.getPlanYear());
		serviceParam1.setParamType(int.class);
		serviceList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(parent.getPlanMonth());
		serviceParam2.setParamType(int.class);
		serviceList.add(serviceParam2);
		ServiceParam serviceParam3 = new ServiceParam();
		// The service gets year, month and a flag that is true when the voucher's oprStatus is 0,
		// in that order and with those declared types.
		serviceParam3.setParam(parent.getOprStatus() == 0);
		serviceParam3.setParamType(boolean.class);
		serviceList.add(serviceParam3);
		List<MonthPlanAdjustVO> monthPlanEditList = (List<MonthPlanAdjustVO>)getServiceInvoker()
			.servcieInvoker("MonthPlanCollect", "monthPlanCollectFindMonthPlanEdit", serviceList);
		
		if (monthPlanEditList == null || monthPlanEditList.size() == 0) {
			getBfpActivityContext().put("totalLineTitle", null);
			getBfpActivityContext().put("totalLineList", null);
			return;
		}
		OrgUnitVO org;
		// Per-code lists from the previous "orgUnits" are cleared first, so the company-level
		// lists rebuilt below are not appended to twice when this action runs again.
		List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>)getBfpActivityContext().get("orgUnits");
		if (orgUnitList != null && orgUnitList.size() > 0) {
			for (Iterator iter = orgUnitList.iterator(); iter.hasNext();) {
				OrgUnitVO orgUnit = (OrgUnitVO) iter.next();
				getBfpActivityContext().put(orgUnit.getCode(), null);
			}
		}
		// Each chosen unit takes the first plan whose responseDepart oid equals the unit oid, or,
		// for plans without a responseDepart, whose company oid equals it. The plan's lines are
		// copied into a list stored under the unit code, both as init data and in the context, and
		// are added to the merged list.
		for (Iterator iterator = parent.getCollDepartments().iterator(); iterator.hasNext();) {
			org = (OrgUnitVO) iterator.next();
			isExists = false;
			for (Iterator iter = monthPlanEditList.iterator(); iter.hasNext();) {
				MonthPlanAdjustVO monthPlanEdit = (MonthPlanAdjustVO) iter.next();
				if (monthPlanEdit.getResponseDepart() != null && monthPlanEdit.getResponseDepart().getOid().equals(org.getOid())) {
					/** 汇总生成的时候需要将责任人信息显示出来 */
					Collection<MonthPlanAdjustLineVO> lineVos = monthPlanEdit.getMonthPlanAdjustLine();
					for (MonthPlanAdjustLineVO lineVo : lineVos) {
						Set<StaffVO> staffSet = lineVo.getResponsePeople();
						String staffNames = "";
						// Staff names are joined with commas: staff A and B give "A,B" once the
						// trailing comma is cut; an empty set leaves "".
						for (StaffVO staff : staffSet) {
							staffNames += staff.getName() + ",";
						}
						if (staffNames != null && staffNames.length() > 0) {
							staffNames = staffNames.substring(0, staffNames.length() - 1);
						}
						lineVo.setResponsePeopleName(staffNames);
					}
					List list = new ArrayList();
					list.addAll(monthPlanEdit.getMonthPlanAdjustLine());
					addInitData(org.getCode(), list);
					lines.addAll(monthPlanEdit.getMonthPlanAdjustLine());
					/** 部门月度计划编制的明细行都放在一个以部门code为key的List里 */
					getBfpActivityContext().put(org.getCode(), list);
					isExists = true;
					break;
				}
				if (monthPlanEdit.getResponseDepart() == null && monthPlanEdit.getCompany() != null && monthPlanEdit.getCompany().getOid().equals(org.getOid())) {
					/** 汇总生成的时候需要将责任人信息显示出来 */
					Collection<MonthPlanAdjustLineVO> lineVos = monthPlanEdit.getMonthPlanAdjustLine();
					for (MonthPlanAdjustLineVO lineVo : lineVos) {
						Set<StaffVO> staffSet = lineVo.getResponsePeople();
						String staffNames = "";
						for (StaffVO staff : staffSet) {
							staffNames += staff.getName() + ",";
						}
						if (staffNames != null && staffNames.length() > 0) {
							staffNames = staffNames.substring(0, staffNames.length() - 1);
						}
						lineVo.setResponsePeopleName(staffNames);
					}
					List list = new ArrayList();
					list.addAll(monthPlanEdit.getMonthPlanAdjustLine());
					addInitData(org.getCode(), list);
					lines.addAll(monthPlanEdit.getMonthPlanAdjustLine());
					/** 部门月度计划编制的明细行都放在一个以部门code为key的List里 */
					getBfpActivityContext().put(org.getCode(), list);
					isExists = true;
					break;
				}
			}
			// A matched unit's lines are also appended to a list under its company's code when the
			// two-argument lookup finds the company oid in "orgUnits"; that list is created and
			// registered on first use.
			if (isExists) {
				title.append(org.getName());
				title.append(",");
				depts.add(org);
				/** 部门的明细同时追加到以所属公司code为key的list里 */
				if (getBfpActivityContext().get("orgUnits", org.getCompany().getOid()) != null) {
					List list = (List)getBfpActivityContext().get(org.getCompany().getCode());
					if (list == null) {
						list = new ArrayList();
						addInitData(org.getCompany().getCode(), list);
						getBfpActivityContext().put(org.getCompany().getCode(), list);
					}
					list.addAll((List)getBfpActivityContext().get(org.getCode()));
				}
			} else {
				// A unit without its own plan still enters the title and depts when the lookup
				// finds it in "orgUnits", which is how company-level units chosen only for their
				// children appear.
				if (getBfpActivityContext().get("orgUnits", org.getOid()) != null) {
					title.append(org.getName());
					title.append(",");
					depts.add(org);
				}
			}
		}
		if (lines.size() > 0) {
			Collections.sort(lines, new Comparator(){
				public int compare(Object o1, Object o2) {
					MonthPlanAdjustLineVO line1 = (MonthPlanAdjustLineVO)o1;
					MonthPlanAdjustLineVO line2 = (MonthPlanAdjustLineVO)o2;
					if(line1 == null || line2 == null){
						return 0;
					} else {
						String departcode1 = line1.getParent().getResponseDepart()==null?
							"":line1.getParent().getResponseDepart().getCode();
						String departcode2 = line2.getParent().getResponseDepart()==null?
							"":line2.getParent().getResponseDepart().getCode();
						departcode1 = String.format("%-50s", departcode1);
						departcode2 = String.format("%-50s", departcode2);
						String code1 = line1.getCode() == null ? "" : line1.getCode();
						String code2 = line2.getCode() == null ? "" : line2.getCode();
						return (departcode1+code1).compareTo(departcode2+code2);
					}
					
				}
	        });
			title.deleteCharAt(title.length() - 1);
			addInitData("totalLine", lines);
			/** 汇总明细的表头 */
			List head = getHeadList("monthPlanAdjustLine");
			getBfpActivityContext().put("totalLineTitle", head);
			getBfpActivityContext().put("totalLineList", lines);
		}
		// isLoad becomes 1 once the lines are loaded, undoing the 0 set by execAction for modify
		// and showInformation.
		addInitData("isLoad", 1);
		// When oprStatus is 0, save and tempSave are removed from the displayed action list;
		// removal goes through the iterator so the list can change while it is being walked.
		if(parent.getOprStatus() == 0) {
			List actionList = (List)getOgnlValueStack().findValue("model.actionList");
			for (Iterator it = actionList.iterator(); it.hasNext();) {
				MActivityAction actionItem = (MActivityAction) it.next();
				if (actionItem.getMAction().getCode().equals("save") || 
						actionItem.getMAction().getCode().equals("tempSave")) {
					it.remove();
				}
			}
		}
	}
	
	/**
	 * 构建月度计划明细行的表头
	 */
	public List getHeadList(String mClassCode) {
		// Metadata is loaded by login number and class code; a failing service call is rethrown as
		// IllegalStateException, so callers need no checked handling.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);

		MClass mClass = null;
		try {
			mClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		} catch (BfpException ex) {
			ex.printStackTrace();
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		List headList = new ArrayList();
		List<MProperty> propertyList = mClass.getMPropertyList();
		// Columns follow the order of this array, not the metadata order. Each header takes the
		// first property with the same code, and headers with no such property are skipped.
		String[] headers = {"oid", "isHost", "lastMonth", "planType", "taskType", "project","controlLevel",
				"code", "name", "standard", "weight", "assess", "planBeginDate", "planEndDate", 
				"expecteEndDate", "responsePeople", "checkPerson", "assignedPerson", "coorDepart"};
		for (int i=0;i<headers.length;i++) {
			for (int j=0;j<propertyList.size();j++) {
				MProperty property = propertyList.get(j);
				if (!headers[i].equals(property.getCode())) {
					continue;
				}

				TableTitle tableTitle;
				// The oid property becomes a hidden column named primary_oid, without format or
				// width.
				if ("oid".equals(property.getCode())) {
					tableTitle = new TableTitle();
					tableTitle.setName("primary_oid");
					tableTitle.setDisplay("hidden");
					tableTitle.setMProperty(property);
					headList.add(tableTitle);
				} else {
					tableTitle = new TableTitle();
					tableTitle.setName(property.getCode());
					tableTitle.setDisplay(property.getName());
					tableTitle.setFormat(property.getFormat());
					tableTitle.setMProperty(property);

					// Widths are set per property code, and a code not listed here keeps the
					// TableTitle default; only weight is centred.
					if (property.getCode().equals("operationStatus")) {
						tableTitle.setWidth(55);
					} else if (property.getCode().equals("isHost")) {
						tableTitle.setWidth(35);
					} else if (property.getCode().equals("planType")) {
						tableTitle.setWidth(45);
					} else if (property.getCode().equals("project")) {
						tableTitle.setWidth(150);
					} else if (property.getCode().equals("taskType")) {
						tableTitle.setWidth(85);
					} else if (property.getCode().equals("controlLevel")) {
						tableTitle.setWidth(55);
					} else if (property.getCode().equals("code")) {
						tableTitle.setWidth(65);
					} else if (property.getCode().equals("name")) {
						tableTitle.setWidth(300);
					} else if (property.getCode().equals("standard")) {
						tableTitle.setWidth(300);
					} else if (property.getCode().equals("assess")) {
						tableTitle.setWidth(40);
					} else if (property.getCode().equals("weight")) {
						tableTitle.setWidth(50);
						tableTitle.setAlign("center");
					} else if (property.getCode().equals("planBeginDate")) {
						tableTitle.setWidth(120);
					} else if (property.getCode().equals("planEndDate")) {
						tableTitle.setWidth(120);
					} else if (property.getCode().equals("checkPerson")) {
						tableTitle.setWidth(120);
					} else if (property.getCode().equals("responsePeople")) {
						tableTitle.setWidth(120);
					} else if (property.getCode().equals("checkPerson")) {
						tableTitle.setWidth(150);
					} else if (property.getCode().equals("responsePeople")) {
						tableTitle.setWidth(150);
					} else if (property.getCode().equals("coorDepart")) {
						tableTitle.setWidth(200);
					} else if (property.getCode().equals("remark")) {
						tableTitle.setWidth(300);
					}
					headList.add(tableTitle);
				}
				break;
			}
		}
		/** 增加计划部门列 */
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("parent.responseDepart");
		tableTitle.setDisplay("计划部门");
		tableTitle.setWidth(100);
		tableTitle.setFormat(null);
		// The planning department column is inserted at index 6. When all headers exist, that
		// places it after oid, isHost, lastMonth, planType, taskType and project, ahead of
		// controlLevel. With fewer than six columns found, List.add throws
		// IndexOutOfBoundsException.
		headList.add(6, tableTitle);
		return headList;
	}
	
	public void initialDetail() throws BfpException {
		// property names the context key of a cached line list, such as a unit code stored by
		// findMonthPlanEdit. display picks the filter, and both are echoed back as init data.
		String property = getParameter("property");
		String display = getParameter("display");
		addInitData("detailTableTitle", getBfpActivityContext().get("head"));
		List<MonthPlanAdjustLineVO> all = (List<MonthPlanAdjustLineVO>)getBfpActivityContext().get(property);
		List<MonthPlanAdjustLineVO> list = new ArrayList();
		if (all != null && all.size() > 0) {
			for (Iterator iter = all.iterator(); iter.hasNext();) {
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) iter.next();
				// none or a missing display keeps lines that are both assessed and put forward;
				// notPutForward drops only the put-forward condition, notAssess drops only the
				// assessed one, and any other value keeps every line.
				if ("none".equals(display) || display == null) {
					if (line.isAssess() && line.isPutForward()) {
						list.add(line);
					}
				} else if ("notPutForward".equals(display)) {
					if (line.isAssess()) {
						list.add(line);
					}
				} else if ("notAssess".equals(display)) {
					if (line.isPutForward()) {
						list.add(line);
					}
				} else {
					list.add(line);
				}
			}
		}
		addInitData("detailTableData", list);
		addInitData("display", display);
		addInitData("prop", property);
	}
	
	public void deptNameAdjust() throws BfpException {
		String ids = getParameter("ids");
		List serviceParamList = new ArrayList();
        ServiceParam serviceParam = new ServiceParam();
        serviceParam.setParam(ids);
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);
        // The service turns the comma-separated ids into a display string, which becomes both
        // collDepartmentsStr and the returnValue.
        String objects = (String)getServiceInvoker().servcieInvoker("MonthPlanCollect", "monthPlanCollectFindDepts", serviceParamList);
        getOgnlValueStack().setValue("model.oprValueObject.collDepartmentsStr", objects);
        setUiEvent(true);
		addInitData("returnValue", objects);
	}
	
	public void checkMonthPlanEdit() throws BfpException, UnsupportedEncodingException {
		String companyOid = getParameter("companyOid");
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam(companyOid,String.class));
		CompanyVO company = new CompanyVO();
		company.setOid(companyOid);
		// The settings are looked up with a CompanyVO that carries only the oid; later they only
		// decide whether an unverified plan is an error.
		PlanManageSystemSetVO planManageSystemSet = ScheduleManagerSettingsUtil.getInstance().getSettings(company,null);
		int year = Integer.parseInt(getParameter("year"));
		int month = Integer.parseInt(getParameter("month"));
		/** 根据组织单位汇总月度计划编制，作公司层面的汇总 */
		List serviceList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(year);
		serviceParam1.setParamType(int.class);
		serviceList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(month);
		serviceParam2.setParamType(int.class);
		serviceList.add(serviceParam2);
		ServiceParam serviceParam3 = new ServiceParam();
		// The third service argument is true when the voucher's oprStatus read from the value
		// stack is 0, the same flag findMonthPlanEdit sends.
		int oprStatus = Integer.parseInt(getOgnlValueStack().findValue("model.oprValueObject.oprStatus").toString());
		serviceParam3.setParam(oprStatus == 0);
		serviceParam3.setParamType(boolean.class);
		serviceList.add(serviceParam3);
		List<MonthPlanAdjustVO> monthPlanEditList = (List<MonthPlanAdjustVO>)getServiceInvoker()
			.servcieInvoker("MonthPlanCollect", "monthPlanCollectFindMonthPlanEdit", serviceList);
		
		String[] ids = getParameter("ids").split(",");
		// names[i] is paired with ids[i] by position, so collDepartmentsStr and the ids parameter
		// must list the units in the same order.
		String[] names = ((String)getOgnlValueStack().findValue("model.oprValueObject.collDepartmentsStr")).split(",");
		boolean isExists = false;
		boolean isVerify = false;
		List exceptions = new ArrayList();
		StringBuffer idBuffer = new StringBuffer();
		// When the service returns no plans, one error per name is collected, idBuffer stays
		// empty, and the duplicate query below is skipped.
		if (monthPlanEditList == null || monthPlanEditList.size() == 0) {
			for (String name : names) {
				exceptions.add(new BfpException(name + "月度计划尚未编制，不能生成汇总计划。"));
			}
		} else {
			for (int i=0;i<ids.length;i++) {
				idBuffer.append("'");
				// 转义单引号，防止拼接到HQL中被注入
				idBuffer.append(ids[i].replace("'", "''"));
				idBuffer.append("'");
				idBuffer.append(",");
			}
			idBuffer.deleteCharAt(idBuffer.length() - 1);
			List hqlParamList = new ArrayList();
			ServiceParam hqlParam1 = new ServiceParam();
			hqlParam1.setParam("select ou from OrgUnitVO as ou where ou.oid in(" + idBuffer.toString() + ")");
			hqlParam1.setParamType(String.class);
			hqlParamList.add(hqlParam1);
	        
			ServiceParam hqlParam2 = new ServiceParam();
			hqlParam2.setParam(null);
			hqlParam2.setParamType(Object[].class);
			hqlParamList.add(hqlParam2);
			List<OrgUnitVO> orgUnits = (List<OrgUnitVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", hqlParamList);
			List<OrgUnitVO> companys = new ArrayList<OrgUnitVO>();
			// Starting with no parent, processOrgUnit keeps the type 1 units whose direct children
			// are among the chosen units. That list is cached as "orgUnits" and read by later
			// steps.
			processOrgUnit(companys, orgUnits, null);
			getBfpActivityContext().put("orgUnits", companys);
			for (int i=0;i<ids.length;i++) {
				isExists = false;
				isVerify = false;
				for (Iterator iter = monthPlanEditList.iterator(); iter.hasNext();) {
					MonthPlanAdjustVO monthPlanEdit = (MonthPlanAdjustVO) iter.next();
					// The four branches reduce to: a plan matches by responseDepart oid or,
					// without one, by company oid; the match counts as verified when verifyMan is
					// set.
					if (monthPlanEdit.getResponseDepart() != null && monthPlanEdit.getResponseDepart().getOid().equals(ids[i]) && monthPlanEdit.getVerifyMan() != null) {
						isExists = true;
						isVerify = true;
						break;
					} else if (monthPlanEdit.getResponseDepart() != null && monthPlanEdit.getResponseDepart().getOid().equals(ids[i]) && monthPlanEdit.getVerifyMan() == null) {
						isExists = true;
						break;
					} else if (monthPlanEdit.getResponseDepart() == null && monthPlanEdit.getCompany() != null && monthPlanEdit.getCompany().getOid().equals(ids[i]) && monthPlanEdit.getVerifyMan() != null) {
						isExists = true;
						isVerify = true;
						break;
					} else if (monthPlanEdit.getResponseDepart() == null && monthPlanEdit.getCompany() != null && monthPlanEdit.getCompany().getOid().equals(ids[i]) && monthPlanEdit.getVerifyMan() == null) {
						isExists = true;
						break;
					}
				}
				// A missing plan is an error unless the id is one of the units found in
				// "orgUnits", which may be chosen only as parents of other units.
				if (!isExists && getBfpActivityContext().get("orgUnits", ids[i]) == null) {
					exceptions.add(new BfpException(names[i] +"月度计划尚未编制，不能生成汇总计划"));
				}
				// A matched but unverified plan is an error only when the company settings require
				// verification.
				if (!isVerify && isExists) {
					if (planManageSystemSet.isNeedVerify()) {
						exceptions.add(new BfpException(names[i] + "月度计划尚未复核，不能生成汇总计划"));
					}
				}
			}
		}
		if (idBuffer.length() > 0) {
			// Any chosen department with an adjusted plan of status 3 and versionNum above 10 for
			// this month is listed in one error, names separated by commas.
			String hql = "select distinct vo.responseDepart.name from MonthPlanAdjustVO vo where vo.responseDepart.oid in(" + idBuffer.toString() + ")" +
					" and vo.planYear=" + year + " and vo.planMonth=" + month + " and vo.status=3 and vo.versionNum>10";
			List hqlParamList = new ArrayList();
			ServiceParam hqlParam1 = new ServiceParam(hql,String.class);
			hqlParamList.add(hqlParam1);
	        
			ServiceParam hqlParam2 = new ServiceParam(null,Object[].class);
			hqlParamList.add(hqlParam2);
			List list = (List)getServiceInvoker().servcieInvoker(null, "findByHQL", hqlParamList);
			if (list != null && list.size()>0) {
				StringBuffer sb = new StringBuffer();
				for (int i=0;i<list.size();i++) {
					sb.append(list.get(i) + ",");
				}
				sb.deleteCharAt(sb.length() - 1);
				exceptions.add(new BfpException(sb + "部门月度计划已经汇总过,请核实!"));
			}
		}
		// On any error the chosen departments are cleared, returnValue becomes "error", and all
		// messages are thrown together as one exception.
		if (exceptions.size() > 0) {
			getOgnlValueStack().setValue("model.oprValueObject.collDepartments", null);
			addInitData("returnValue", "error");
			throw getBfpException(exceptions);
		}
		setUiEvent(true);
		addInitData("returnValue", "true");
	}
	
	/**
	 * struId encodes the hierarchy: a direct child's struId is its parent's struId plus four
	 * characters, so 00010003 is a child of 0001. With no parent, each type 1 unit is added when
	 * it has direct children in the list. Type 1 children count only when they in turn have
	 * children, and are added too. With a parent, the method counts that parent's direct children
	 * in the same way. The return value is that count.
	 */
	private int processOrgUnit(List<OrgUnitVO> companys, List<OrgUnitVO> orgUnits, OrgUnitVO parent) {
		int count = 0;
		OrgUnitVO firstLevel;
		OrgUnitVO secondLevel;
		int rs;
		for (Iterator iterator = orgUnits.iterator(); iterator.hasNext();) {
			firstLevel = (OrgUnitVO) iterator.next();
			if (parent == null && firstLevel.getType() == 1) {
				count = 0;
				for (Iterator iter = orgUnits.iterator(); iter.hasNext();) {
					secondLevel = (OrgUnitVO) iter.next();
					// Only direct children count: with 0001 and 000100020005 chosen but not
					// 00010002, unit 0001 gets count 0 and is not added.
					if ((secondLevel.getStruId().length() - 4) == firstLevel.getStruId().length() && 
							secondLevel.getStruId().substring(0, secondLevel.getStruId().length() - 4).equals(firstLevel.getStruId())) {
						if (secondLevel.getType() == 1) {
							rs = processOrgUnit(companys, orgUnits, secondLevel);
							if (rs > 0) {
								count ++;
								companys.add(secondLevel);
							}
						} else {
							count ++;
						}
					}
				}
				if (count > 0) {
					companys.add(firstLevel);
				}
			} else if (parent != null && (firstLevel.getStruId().length() - 4) == parent.getStruId().length() 
					&& firstLevel.getStruId().substring(0, firstLevel.getStruId().length() - 4).equals(parent.getStruId())) {
				if (firstLevel.getType() == 1) {
					rs = processOrgUnit(companys, orgUnits, firstLevel);
					if (rs > 0) {
						count ++;
						companys.add(firstLevel);
					}
				} else {
					count ++;
				}
			}
		}
		return count;
	}
	
	protected BfpException getBfpException(Collection bfpExceptions) throws BfpException {
		// A null or empty collection gives null rather than an exception.
		if (bfpExceptions == null || bfpExceptions.isEmpty()) {
	       return null;
	    } else {
	    	String message = "";
	    	String remark = "";
	    	BfpException bfpException;
	    	for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
	    		bfpException = (BfpException) it.next();
	    		// Messages are joined with a literal backslash-n pair and double quotes become
	    		// single quotes; messages "A" and "B" give A\nB after the final two characters are
	    		// cut. Remarks keep their trailing separator.
	    		message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
	    		remark += bfpException.getRemark() + "\\n";
			}
	    	BizException bizException = new BizException(message.substring(0, message.length() - 2));
	    	bizException.setRemark(remark);
	        return bizException;
	    }
	}
	
	public void isExistsMonthPlanCollect() throws BfpException {
		// deptOid is split on commas and quoted by getDeptOids; a match clears the chosen
		// departments and answers "true".
		String[] deptOid = getParameter("deptOid").split(",");
		int year = Integer.parseInt(getParameter("year"));
		int month = Integer.parseInt(getParameter("month"));
		String oid = (String)getOgnlValueStack().findValue("model.oprValueObject.oid");
		setUiEvent(true);
		if (checkMonthPlanCollect(oid, getDeptOids(deptOid), year, month)) {
			getOgnlValueStack().setValue("model.oprValueObject.collDepartments", null);
			addInitData("returnValue", "true");
		} else {
			addInitData("returnValue", "false");
		}
	}
	
	/**
	 * An empty department list means there is nothing to check, so the method returns false. A
	 * failing service call is rethrown as an unchecked exception.
	 */
	public boolean checkMonthPlanCollect(String oid, String deptOid, int year, int month) {
		if (StringUtils.isEmpty(deptOid)) {
			return false;
		}
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		// Arguments go to the service in the order voucher oid, quoted department list, year,
		// month; a null result would fail when unboxed to boolean.
		serviceParam1.setParam(oid);
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(deptOid);
		serviceParam2.setParamType(String.class);
		serviceParamList.add(serviceParam2);
		ServiceParam serviceParam3 = new ServiceParam();
		serviceParam3.setParam(year);
		serviceParam3.setParamType(int.class);
		serviceParamList.add(serviceParam3);
		ServiceParam serviceParam4 = new ServiceParam();
		serviceParam4.setParam(month);
		serviceParam4.setParamType(int.class);
		serviceParamList.add(serviceParam4);
        try {
			return (Boolean)getServiceInvoker().servcieInvoker("MonthPlanCollect", "monthPlanCollectCheck", serviceParamList);
		} catch (BfpException e) {
			e.printStackTrace();
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
	
	public void checkStatus() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		// A voucher with status 7 cannot be modified, and the check uses a bound parameter for the
		// oid.
		serviceParam1.setParam("select mpc from MonthPlanCollectVO as mpc where mpc.status=7 and mpc.oid=?");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);

		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[]{oid});
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);

		List list = (List<MonthPlanCollectVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
		if (list != null && list.size() > 0) {
			throw new BizException("单据已经作废不可以修改");
		}
		MonthPlanCollectVO vo = (MonthPlanCollectVO)getCurrentValueObject();
		Set<DepartmentVO> set = vo.getCollDepartments();
		if (set != null && set.size() > 0) {
			DepartmentVO dept;
			StringBuffer sb = new StringBuffer();
			// Null departments are skipped and a null oid is written as the text null. The check
			// below runs only when at least one entry was written, because indexOf returns -1 for
			// an empty buffer.
			for (Iterator it = set.iterator(); it.hasNext();) {
				dept = (DepartmentVO) it.next();
				if(dept!=null){
				sb.append("'" + (dept.getOid() == null ? null : dept.getOid().replace("'", "''")) + "',");
				}
			}
			if(sb.indexOf(",")>0){
			sb.deleteCharAt(sb.length() - 1);
			// A count query returns one row, so list2.get(0) is the Number of plans already with
			// status 3 for this year and month; any positive count blocks the change.
			String hql = "select count(vo.oid) from MonthPlanAdjustVO vo where vo.responseDepart.oid in(" + sb.toString() + ")" +
					" and vo.planYear=" + vo.getPlanYear() + " and vo.planMonth=" + vo.getPlanMonth() + " and vo.status=3";
			List hqlParamList = new ArrayList();
			ServiceParam hqlParam1 = new ServiceParam(hql,String.class);
			hqlParamList.add(hqlParam1);
	        
			ServiceParam hqlParam2 = new ServiceParam(null,Object[].class);
			hqlParamList.add(hqlParam2);
			List list2 = (List)getServiceInvoker().servcieInvoker(null, "findByHQL", hqlParamList);
			if (list2 != null) {
				int n = ((Number)list2.get(0)).intValue();
				if (n > 0) {
					throw new BizException("汇总对应的部门计划编制已经生效,不可以修改!");
				}
			}
		}
		}
		addInitData("returnValue", "true");
	}
	
	/**
	 * Joins quoted oids with doubled single quotes: ["a", "b'c"] gives 'a','b''c'. String.split
	 * always yields at least one element, so an empty input gives '' and the final deleteCharAt
	 * always has a comma to remove.
	 */
	private String getDeptOids(String[] deptOid) {
		StringBuffer handlers = new StringBuffer();
		for (String oid : deptOid) {
			handlers.append("'");
			handlers.append(oid.replace("'", "''"));
			handlers.append("',");
		}
		handlers.deleteCharAt(handlers.length() - 1);
		return handlers.toString();
	}
	
	/** 获得公司下设置为公司汇总的组织单位 */
	public void getOrgUnitByCompany() throws BfpException {
		setUiEvent(true);
		MonthPlanCollectVO vo = (MonthPlanCollectVO)getValueObject();
		String oid = getParameter("oid");
		List hqlParamList = new ArrayList();
		ServiceParam hqlParam1 = new ServiceParam();
		hqlParam1.setParam("select c from CompanyVO as c where c.oid=?");
		hqlParam1.setParamType(String.class);
		hqlParamList.add(hqlParam1);
        
		ServiceParam hqlParam2 = new ServiceParam();
		hqlParam2.setParam(new Object[]{oid});
		hqlParam2.setParamType(Object[].class);
		hqlParamList.add(hqlParam2);
		List<CompanyVO> list = (List<CompanyVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", hqlParamList);
		// The first company with the given oid is used; an empty result makes list.get(0) throw
		// IndexOutOfBoundsException.
		CompanyVO company = list.get(0);
		
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		// The LIKE prefix on the company's struId matches the company and every unit beneath it
		// that is marked companyCollect=1 in the plan settings.
		serviceParam1.setParam("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.companyCollect=1 and pmsl.orgOid.struId like '"+ company.getStruId() +"%'");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);

		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(null);
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);

		List<PlanManageSystemSetLineVO> list1 = (List<PlanManageSystemSetLineVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
		StringBuffer handlers1 = new StringBuffer();
		StringBuffer handlers2 = new StringBuffer();
		if (list1 != null && list1.size() > 0) {
			for (int i=0;i<list1.size();i++) {
				handlers1.append(list1.get(i).getOrgOid().getOid());
				handlers1.append(",");
				handlers2.append(list1.get(i).getOrgOid().getName());
				handlers2.append(",");
			}
			handlers1.deleteCharAt(handlers1.length()-1);
			handlers2.deleteCharAt(handlers2.length()-1);
		} else {
			vo.setCollDepartments(null);
			vo.setCollDepartmentsStr("");
		}
		addInitData("oprValueObject", vo);
		// returnValue is "oid1,oid2:name1,name2"; with no matching units it is just ":" and the
		// voucher's departments and their names are cleared.
		addInitData("returnValue", handlers1.toString() + ":" + handlers2.toString());
	}
	
	/**
	 * 导出模板
	 * 
	 */
	public void exportTemplateFile() throws BfpException {
		setUiEvent(true);
		try {
	        String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton(fileName);
			String templateFilePath = topconfig
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The file sits under the web root in the folder named by bfp.transferFileHome and is
			// named classCode_loginNo_data.xls, so each user gets one file per class that each
			// export replaces.
			File excelFile = new File(realPath + templateFilePath + File.separator + 
					this.getMClass().getCode() + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}

			List<MonthPlanAdjustLineVO> list;
			List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>)getBfpActivityContext().get("orgUnits");
			MonthPlanCollectVO parent = (MonthPlanCollectVO)getValueObject();
			int deptCount = parent.getCollDepartments() == null ? 0 : parent.getCollDepartments().size();
			// Sheet 0 holds the merged summary and sheets 1 onward one per collected unit, in set
			// iteration order. If the merged list is empty, slot 0 stays null.
			String[] titlesInfo = new String[deptCount + 1];
			List[] datas = new List[deptCount + 1];
			if (parent.getCollDepartments() != null && parent.getCollDepartments().size() > 0) {
				String[] titles = new String[15];
				titles[0] = "提报";
				titles[1] = "主办";
				titles[2] = "来源";
				titles[3] = "考核";
				titles[4] = "类别";
				titles[5] = "项目";
				titles[6] = "任务编码";
				titles[7] = "管控级别";
				titles[8] = "任务名称";
				titles[9] = "工作成果标准";
				titles[10] = "权重";
				titles[11] = "计划开始日期";
				titles[12] = "计划完成日期";
				titles[13] = "责任人";
				titles[14] = "配合部门";
				// Each sheet's data is a caption string, the 15 titles, then one row per line.
				// Rows follow the title order, and lines with oprStatus 3 are left out.
				List totalList = (List)getBfpActivityContext().get("totalLine");
				List totalDataList = new ArrayList();
				if (totalList != null && totalList.size() > 0) {
					totalDataList.add("任务汇总 任务信息");
					totalDataList.add(titles);
					for (int j = 0; j < totalList.size(); j++) {
						List detailList = new ArrayList();
						MonthPlanAdjustLineVO pclvo = (MonthPlanAdjustLineVO) totalList
								.get(j);
						if (pclvo.getOprStatus() != 3) {
							detailList.add(pclvo.isPutForward() ? "是" : "否");
							detailList.add(pclvo.isIsHost() ? "是" : "否");
							detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
							detailList.add(pclvo.isAssess() ? "是" : "否");
							detailList.add(pclvo.getTaskType() == null ? "" : pclvo
									.getTaskType().getName());
							detailList.add(pclvo.getProject() == null ? "" : pclvo
									.getProject().getName());
							detailList.add(pclvo.getCode() == null ? "" : pclvo.getCode());
							detailList.add(MonthPlanTypeCon.getName(pclvo.getControlLevel()));
							detailList.add(pclvo.getName() == null ? "" : pclvo.getName());
							
							detailList.add(pclvo.getStandard() == null ? "" : pclvo
									.getStandard());
							detailList.add(Integer.valueOf(pclvo.getWeight()));
							detailList.add(pclvo.getPlanBeginDate());
							detailList.add(pclvo.getPlanEndDate());
							// Names are joined with commas only between entries, by checking
							// hasNext, so no trailing comma needs removing.
							String responsePeoples = "";
							Set responsePeopleSet = pclvo.getResponsePeople();
							if (responsePeopleSet != null
									&& responsePeopleSet.size() > 0) {
								Iterator itTemp = responsePeopleSet
										.iterator();
								while (itTemp.hasNext()) {
								StaffVO staff = (StaffVO) itTemp.next();
								responsePeoples += staff.getName();
								if (itTemp.hasNext()) {
									responsePeoples += ",";
								}
								}
							}
							detailList.add(responsePeoples);
							String coorDepts = "";
							Set coorDeptSet = pclvo.getCoorDepart();
							if (coorDeptSet != null && coorDeptSet.size() > 0) {
								Iterator itTemp = coorDeptSet
										.iterator();
								while (itTemp.hasNext()) {
									DepartmentVO dept = (DepartmentVO) itTemp
										.next();
									coorDepts += dept.getName();
									if (itTemp.hasNext()) {
										coorDepts += ",";
									}
								}
							}
							detailList.add(coorDepts);

							totalDataList.add(detailList);
						}
					}
					titlesInfo[0] = "任务汇总";
					datas[0] = totalDataList;
				}
				int i = 1;
				OrgUnitVO org;
				for (Iterator iterator = parent.getCollDepartments().iterator(); iterator.hasNext();) {
					org = (OrgUnitVO) iterator.next();
					List listTemp = new ArrayList();
					listTemp.add(org.getName() + " 任务信息");
					listTemp.add(titles);
					// A unit's rows come from the list cached under its code by findMonthPlanEdit;
					// a unit without one still gets a sheet holding only its caption and titles.
					list = (List<MonthPlanAdjustLineVO>)getBfpActivityContext().get(org.getCode());
					if (list != null && list.size() > 0) {

						for (int j = 0; j < list.size(); j++) {
							List detailList = new ArrayList();
							MonthPlanAdjustLineVO pclvo = list
									.get(j);
							if (pclvo.getOprStatus() != 3) {
								detailList.add(pclvo.isPutForward() ? "是" : "否");
								detailList.add(pclvo.isIsHost() ? "是" : "否");
								detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
								detailList.add(pclvo.isAssess() ? "是" : "否");
								detailList.add(pclvo.getTaskType() == null ? "" : pclvo
										.getTaskType().getName());
								detailList.add(pclvo.getProject() == null ? "" : pclvo
										.getProject().getName());
								detailList.add(pclvo.getCode() == null ? "" : pclvo.getCode());
								detailList.add(MonthPlanTypeCon.getName(pclvo.getControlLevel()));
								detailList.add(pclvo.getName() == null ? "" : pclvo.getName());
								detailList.add(pclvo.getStandard() == null ? "" : pclvo
										.getStandard());
								detailList.add(Integer.valueOf(pclvo.getWeight()));
								detailList.add(pclvo.getPlanBeginDate());
								detailList.add(pclvo.getPlanEndDate());
								String responsePeoples = "";
								Set responsePeopleSet = pclvo
										.getResponsePeople();
								if (responsePeopleSet != null
										&& responsePeopleSet.size() > 0) {
									Iterator itTemp = responsePeopleSet
											.iterator();
									while (itTemp.hasNext()) {
										StaffVO staff = (StaffVO) itTemp
												.next();
										responsePeoples += staff.getName();
										if (itTemp.hasNext()) {
											responsePeoples += ",";
										}
									}
								}
								detailList.add(responsePeoples);
								String coorDepts = "";
								Set coorDeptSet = pclvo.getCoorDepart();
								if (coorDeptSet != null
										&& coorDeptSet.size() > 0) {
									Iterator itTemp = coorDeptSet
											.iterator();
									while (itTemp.hasNext()) {
										DepartmentVO dept = (DepartmentVO) itTemp
												.next();
										coorDepts += dept.getName();
										if (itTemp.hasNext()) {
											coorDepts += ",";
										}
									}
								}
								detailList.add(coorDepts);
								listTemp.add(detailList);
							}
						}
					}
					titlesInfo[i] = org.getName();
					datas[i] = listTemp;
					i++;
				}				
			}
			TransferDataUtils._singleton().exportToExcel(titlesInfo, datas, excelFile);
			// Only the file name is returned, not the full server path.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException from creating or writing the file is wrapped in a BfpException.
			throw new BfpException(e.getMessage(), e);
		}
	}
	
	public void setPutFowrdForMonthCollectionLine() {
		setUiEvent(true);
		String property = getParameter("property");
		String lineOid = getParameter("lineOid");
		String isPutFowrd = getParameter("isPutFowrd");
		String allChecked = getParameter("allChecked");
		// property names a cached list such as a unit or company code. Those lists hold the same
		// line objects as the merged summary list, so a flag changed through one key shows through
		// the others.
		List<MonthPlanAdjustLineVO> all = (List<MonthPlanAdjustLineVO>)getBfpActivityContext().get(property);
		
		if (all != null && all.size() > 0) {	
			// With no allChecked value, only lines whose oid equals lineOid change; isPutFowrd
			// other than "true" sets false. Otherwise every line takes true or false from
			// allChecked.
			if (StringUtils.isEmpty(allChecked)) {
				for (Iterator iter = all.iterator(); iter.hasNext();) {
					MonthPlanAdjustLineVO adjustLine = (MonthPlanAdjustLineVO) iter.next();
					if (adjustLine.getOid().equals(lineOid)) {
						if ("true".equals(isPutFowrd)) {
							adjustLine.setPutForward(true);
						} else {
							adjustLine.setPutForward(false);
						}
					}
				}
			} else {
				for (Iterator iter = all.iterator(); iter.hasNext();) {
					MonthPlanAdjustLineVO adjustLine = (MonthPlanAdjustLineVO) iter.next();
					if ("true".equals(allChecked)) {
						adjustLine.setPutForward(true);
					} else {
						adjustLine.setPutForward(false);
					}
				}
			}
		}
	}
}
