/*
 * Runs the group monthly plan summary voucher on top of a generic voucher controller. List and
 * lookup queries are narrowed to the current company, and new vouchers default to next month's
 * plan period. For the organization units chosen in collDepartments, findMonthPlanEdit fetches
 * month plans through a named service. It stores each unit's task lines and a sorted combined list
 * in the activity context, where initialDetail and exportTemplateFile read them and save clears
 * them. UI-event methods answer page requests by putting a "returnValue" into the init data. Every
 * query goes through the service invoker, as HQL via "findByHQL" or as named
 * GroupMonthSummaryCollect services.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupMonthSummaryCollectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 月计划集团汇总的Main
 */
public class GroupMonthSummaryCollectMain extends GeneralVoucherMain 
		implements IGroupMonthSummaryCollectMain {

	public GroupMonthSummaryCollectMain() {
		
	}

	/**
	 * Query-type actions get a company filter before delegating. modify and showInformation set
	 * "isLoad" to 0, and findMonthPlanEdit sets it to 1 once it has loaded lines. All other action
	 * codes go straight to the base class.
	 */
	@Override
	public void execAction(MAction mAction) throws BfpException {

		if ("queryData".equals(mAction.getCode())
				|| "commonQuery".equals(mAction.getCode())
				|| "initial".equals(mAction.getCode())) {
			// The filter is stored under "promptParamCustomWhere" before super.execAction runs, so
			// it is already in the context when the base action executes. setQeruySchemeParam
			// writes under the same key, and whichever put runs last wins.
			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and GroupMonthSummaryCollectVO.company.oid ='"
							+ this.getCompany().getOid() + "'");
			super.execAction(mAction);
		}else if ("modify".equals(mAction.getCode())||"showInformation".equals(mAction.getCode())) {
			this.addInitData("isLoad", 0);
			super.execAction(mAction);
		}
		else {
			super.execAction(mAction);
		}

	}

	/**
	 * Defaults a new voucher to the current user's staff as gestor, today as voucher date and next
	 * month as the plan period. Department comes from that staff, or is null when the user has no
	 * staff. Company is cleared explicitly.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		GroupMonthSummaryCollectVO parent = (GroupMonthSummaryCollectVO) super
				.createNewValueObject();
		parent.setGestor(this.getUser().getStaff());
		Calendar cd = Calendar.getInstance();
		parent.setVoucherDate(new Date(cd.getTimeInMillis()));
		// Calendar.add rolls the year over. A voucher created in December therefore gets planMonth
		// 1 and a planYear one higher than today's.
		cd.add(Calendar.MONTH, 1);
		parent.setPlanYear(cd.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, so 1 is added. After the add above, a run in March reads
		// index 3 and stores planMonth 4.
		parent.setPlanMonth(cd.get(Calendar.MONTH) + 1);
		parent.setDepartment(this.getUser().getStaff() == null ? null
				: this.getUser().getStaff().getDepartment());
		parent.setCompany(null);
		return parent;
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// java.util.Date.getYear counts years since 1900 and getMonth is zero-based, hence the
		// +1900 and +1 below. A run in March compares planMonth against 3 for the current year.
		java.util.Date curDate = new java.util.Date();
		// Lists only records with status 2 or 3 in the current company. The plan year and month
		// are compared together, so only periods after the current month are listed.
		this.getBfpActivityContext().put(
				"customWhere",
				" and GroupMonthSummaryCollectVO.status in(2,3) and (GroupMonthSummaryCollectVO.planYear>"
						+ (curDate.getYear() + 1900)
						+ " or (GroupMonthSummaryCollectVO.planYear="
						+ (curDate.getYear() + 1900)
						+ " and GroupMonthSummaryCollectVO.planMonth>"
						+ (curDate.getMonth() + 1)
						+ "))"
						+ " and GroupMonthSummaryCollectVO.company.oid ='"
						+ this.getCompany().getOid() + "'");
		return super.find(queryScheme);
	}

	/**
	 * Answers whether the voucher with the request's "oid" is in status 7. The "returnValue" is
	 * "true" when the query returns at least one row and "false" otherwise, including when the
	 * invoker returns null.
	 */
	public void checkStatus() throws BfpException {
		setUiEvent(true);
		String oid = this.getParameter("oid");
		List _serviceParamList = new ArrayList();
		ServiceParam _serviceParam1 = new ServiceParam();
		// findByHQL takes two ServiceParams in order: the HQL string, then an Object[] whose
		// entries fill the positional ? marks left to right. Here the single ? takes the oid.
		_serviceParam1.setParam("select gmpc from GroupMonthSummaryCollectVO as gmpc where gmpc.status=7 and gmpc.oid=?");
		_serviceParam1.setParamType(String.class);
		_serviceParamList.add(_serviceParam1);
		ServiceParam _serviceParam2 = new ServiceParam();
		_serviceParam2.setParam(new Object[] { oid });
		_serviceParam2.setParamType(Object[].class);
		_serviceParamList.add(_serviceParam2);
		List<GroupMonthSummaryCollectVO> list = (List<GroupMonthSummaryCollectVO>) this
				.getServiceInvoker().servcieInvoker(null, "findByHQL",
						_serviceParamList);
		if (list != null && list.size() > 0) {
			this.addInitData("returnValue", "true");
		} else {
			this.addInitData("returnValue", "false");
		}
	}

	/**
	 * Only the "collDepartments" component gets work done. Its prompt is limited to units that
	 * have a month plan (status 2 or 3, version '1.0') for the chosen period and are not already
	 * collected by another summary of that period. "returnValue" is "true" for every component.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// A missing or non-numeric year or month makes Integer.parseInt throw
		// NumberFormatException before any query runs.
		int year = Integer.parseInt(getParameter("model.oprValueObject.planYear"));
		int month = Integer.parseInt(getParameter("model.oprValueObject.planMonth"));
		String oid = (String) this.getOgnlValueStack().findValue(
				"model.oprValueObject.oid");
		// An existing voucher excludes its own record from both subqueries, so the departments it
		// already holds stay selectable while editing. A new voucher, whose oid is null, adds no
		// condition and binds no parameters.
		String where = oid==null?"":" and gmpc.oid<> ?";
		if ("collDepartments".equals(component)) {
			// A plan with a planDepart is matched against collected department oids by that
			// department. A plan without one is matched by its company oid. The period is compared
			// in the subqueries and again on the plan itself.
			String hql=
				"select mpe from MonthPlanEditVO as mpe where mpe.status in(2,3) and mpe.version='1.0' and"
					+" ((mpe.planDepart.oid is not null and mpe.planDepart.oid not in (select gmpc.collDepartments.oid from GroupMonthSummaryCollectVO as gmpc where gmpc.planYear="
					+ year
					+ " and gmpc.planMonth="+ month +  where + "))"
					+" or (mpe.planDepart.oid is null and mpe.company.oid not in (select gmpc.collDepartments.oid from GroupMonthSummaryCollectVO as gmpc where gmpc.planYear="
					+ year
					+ " and gmpc.planMonth="+ month +  where + "))) and mpe.planYear="+ year
					+" and mpe.planMonth="+ month;
			List _serviceParamList = new ArrayList();
			ServiceParam _serviceParam1 = new ServiceParam();
			_serviceParam1.setParam(hql);
			_serviceParam1.setParamType(String.class);
			_serviceParamList.add(_serviceParam1);
			ServiceParam _serviceParam2 = new ServiceParam();
			// 两个子查询各用一次 oid
			_serviceParam2.setParam(oid==null?null:new Object[] { oid, oid });
			_serviceParam2.setParamType(Object[].class);
			_serviceParamList.add(_serviceParam2);
			List<MonthPlanEditVO> list = (List<MonthPlanEditVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", _serviceParamList);
			// Builds a clause such as " and OrgUnitVO.oid in ('d1','c2')". Each plan contributes
			// its responseDepart oid, or its company oid when it has no responseDepart.
			StringBuffer handlers = new StringBuffer(" and OrgUnitVO.oid in (");
			if (list!=null&&list.size()>0) {
				for(int i=0;i<list.size();i++){
					handlers.append("'");
					if (list.get(i).getResponseDepart() != null) {
						handlers.append(list.get(i).getResponseDepart().getOid());
					} else {
						handlers.append(list.get(i).getCompany().getOid());
					}
					handlers.append("',");
				}
				// Drops the comma after the last quoted oid, turning "'d1','c2'," into
				// "'d1','c2'".
				handlers.deleteCharAt(handlers.length()-1);	
			}else{
				// With no plans, a single quoted empty value keeps the IN list from being empty,
				// which the query syntax would reject.
				handlers.append("''");
			}
			handlers.append(")");
			this.getBfpActivityContext().put("promptParamCustomWhere", handlers.toString());
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * Runs in two stages after the base initialization. For findMonthPlanEdit, create and modify,
	 * it loads the edit UI metadata and offers every organization unit, ordered by struId, as the
	 * options of collDepartments. Then, for any action whose class has properties and whose
	 * initial data is non-empty, it loads the companies with group=1 as options for the company
	 * field.
	 */
	@Override
	public void initData(MAction mAction) throws BfpException {
		super.initData(mAction);
		if (mAction.getCode().equals("findMonthPlanEdit")
				|| mAction.getCode().equals("create")
				|| mAction.getCode().equals("modify")) {
			MUI mui = getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			setConstantData(this.getMClass());
			setPropertyMap(this.getMClass(), "oprValueObject");
			initialData();
			List _serviceParamList = new ArrayList();
			ServiceParam _serviceParam1 = new ServiceParam();
			_serviceParam1.setParam("select ou from OrgUnitVO as ou order by ou.struId");
			_serviceParam1.setParamType(String.class);
			_serviceParamList.add(_serviceParam1);
			ServiceParam _serviceParam2 = new ServiceParam();
			_serviceParam2.setParam(null);
			_serviceParam2.setParamType(Object[].class);
			_serviceParamList.add(_serviceParam2);
			List<OrgUnitVO> orgs = (List<OrgUnitVO>) this.getServiceInvoker()
					.servcieInvoker(null, "findByHQL", _serviceParamList);
			// Only the first property coded "collDepartments" receives the list, because the loop
			// breaks at that match. The map is the one initialData() left in the context under
			// "initialData".
			for (Iterator iter = this.getMClass().getMPropertyList().iterator(); iter.hasNext();) {
				MProperty property = (MProperty) iter.next();
				if (property.getCode().equals("collDepartments")) {
					Map initData = (Map) this.getBfpActivityContext().get(
							"initialData");
					initData.put(property, orgs);
					break;
				}
			}
		}
		if(null!=this.getMClass()&&null!=this.getMClass().getMPropertyList()&&this.getMClass().getMPropertyList().size()>0){
			Map initData = (Map) this.getBfpActivityContext().get(
			"initialData");
			// With no initial data there is no property to attach companies to, so the company
			// query is skipped entirely.
			if(null==initData||initData.isEmpty()){
				return;
			}
			List _serviceParamList = new ArrayList();
			ServiceParam _serviceParam1 = new ServiceParam();
			_serviceParam1.setParam("select c from CompanyVO as c where c.group=1 order by c.struId");
			_serviceParam1.setParamType(String.class);
			_serviceParamList.add(_serviceParam1);
			ServiceParam _serviceParam2 = new ServiceParam();
			_serviceParam2.setParam(null);
			_serviceParam2.setParamType(Object[].class);
			_serviceParamList.add(_serviceParam2);
			List<CompanyVO> companyList=(List<CompanyVO>)this.getServiceInvoker().servcieInvoker(null, "findByHQL", _serviceParamList);
			List nodeList=new ArrayList();
			// The blank Node is inserted first, giving the company selector an empty choice ahead
			// of the real companies.
			nodeList.add(new Node("",""));
			Iterator iter=companyList.iterator();
			while(iter.hasNext()){
				CompanyVO company=(CompanyVO)iter.next();
				Node node=new Node(company.getOid(),company.getName());
				nodeList.add(node);
			}
			this.getOgnlValueStack().setValue("model.company", nodeList);
			Iterator iter1=initData.keySet().iterator();
			while(iter1.hasNext()){
				MProperty property=(MProperty)iter1.next();
				// Initial data is keyed by MProperty, so the loop scans the keys for the one coded
				// "company".
				if(property.getCode().equals("company")){
					initData.put(property, companyList);
					break;
				}
			}
		}
	}

	/**
	 * Maps action codes to result names. For findMonthPlanEdit, a request parameter
	 * showInformation equal to "true" picks the read-only "information" view; anything else picks
	 * "mntInput".
	 */
	@Override
	public String getExecActionResult(MAction mAction) {
		if (mAction.getCode().equals("findMonthPlanEdit")) {
			if ("true".equals(this.getParameter("showInformation"))) {
				return "information";
			} else {
				return "mntInput";
			}
		} else if ("showInformation".equals(mAction.getCode())) {
			return "information";
		} else if (mAction.getCode().equals("initialDetail")) {
			return "initialDetail";
		} else {
			return super.getExecActionResult(mAction);
		}
	}

	/**
	 * Loads the company with the request's oid, then every plan-system line with gruopCollect=1
	 * whose org struId starts with that company's struId, which takes in the company and units
	 * below it. "returnValue" has the form "oid1,oid2:name1,name2". With no lines it is just ":",
	 * and the voucher's collected departments are cleared.
	 */
	public void getOrgUnitByCompany() throws BfpException {
		setUiEvent(true);
		GroupMonthSummaryCollectVO vo = (GroupMonthSummaryCollectVO) this
				.getValueObject();
		String oid = this.getParameter("oid");
		List _serviceParamList = new ArrayList();
		ServiceParam _serviceParam1 = new ServiceParam();
		_serviceParam1
				.setParam("select c from CompanyVO as c where c.oid=?");
		_serviceParam1.setParamType(String.class);
		_serviceParamList.add(_serviceParam1);
		ServiceParam _serviceParam2 = new ServiceParam();
		_serviceParam2.setParam(new Object[] { oid });
		_serviceParam2.setParamType(Object[].class);
		_serviceParamList.add(_serviceParam2);
		// A request oid that matches no company leaves an empty list, and get(0) throws
		// IndexOutOfBoundsException.
		CompanyVO company = ((List<CompanyVO>)this.getServiceInvoker()
				.servcieInvoker(null, "findByHQL", _serviceParamList)).get(0);
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		// The LIKE pattern is the struId followed by '%', so it is a prefix match. A company
		// struId "0001" also matches "00010002" and deeper codes.
		serviceParam1.setParam("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.gruopCollect=1 and pmsl.orgOid.struId like '"+company.getStruId()+"%'");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(null);
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		List<PlanManageSystemSetLineVO> list = (List<PlanManageSystemSetLineVO>) this
				.getServiceInvoker().servcieInvoker(null, "findByHQL",
						serviceParamList);
		StringBuffer handlers1 = new StringBuffer();
		StringBuffer handlers2 = new StringBuffer();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				handlers1.append(list.get(i).getOrgOid().getOid());
				handlers1.append(",");
				handlers2.append(list.get(i).getOrgOid().getName());
				handlers2.append(",");
			}
			// Removes the trailing commas from both buffers. Units A and B give "oidA,oidB" and
			// "A,B", joined into "oidA,oidB:A,B".
			handlers1.deleteCharAt(handlers1.length() - 1);
			handlers2.deleteCharAt(handlers2.length() - 1);
		}
		else{
			vo.setCollDepartments(null);
			vo.setCollDepartmentsStr("");
		}
		// The voucher is pushed back to the page on every call, but it has only been changed in
		// the empty case.
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", handlers1.toString() + ":" + handlers2.toString());
	}

	/**
	 * 读取所有月计划
	 * 
	 */
	public void findMonthPlanEdit() throws BfpException,
			CloneNotSupportedException {
		// Loads month plans for the voucher's period from a named service, picks one plan for each
		// selected unit and keeps that plan's task lines. Each unit's lines are stored under the
		// unit's code, in both the init data and the context. All lines are then merged, sorted
		// and stored with their column headers as "totalLineTitle" and "totalLineList". A voucher
		// without departments, or with no plans returned, clears those two entries instead.
		GroupMonthSummaryCollectVO groupMonthSummary = (GroupMonthSummaryCollectVO) this
				.getValueObject();
		if (groupMonthSummary != null && groupMonthSummary.getCollDepartments() != null && !groupMonthSummary.getCollDepartments().isEmpty() ) {
			StringBuffer title = new StringBuffer("任务汇总,");
			List lines = new ArrayList();
			List<OrgUnitVO> depts = new ArrayList();
			boolean isExists = false;
			List serviceList = new ArrayList();
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParam(groupMonthSummary.getPlanYear());
			serviceParam1.setParamType(int.class);
			serviceList.add(serviceParam1);
			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParam(groupMonthSummary.getPlanMonth());
			serviceParam2.setParamType(int.class);
			serviceList.add(serviceParam2);
			ServiceParam serviceParam3 = new ServiceParam();
			// The third service argument is true only when the voucher's oprStatus is 0.
			serviceParam3.setParam(groupMonthSummary.getOprStatus() == 0);
			serviceParam3.setParamType(boolean.class);
			serviceList.add(serviceParam3);
			List<MonthPlanEditVO> monthPlanEditList = (List<MonthPlanEditVO>) this
					.getServiceInvoker().servcieInvoker(
							"GroupMonthSummaryCollect",
							"groupMonthSummaryCollectFindMonthPlanEdit",
							serviceList);
			if (monthPlanEditList == null || monthPlanEditList.isEmpty()) {
				this.getBfpActivityContext().put("totalLineTitle", null);
				this.getBfpActivityContext().put("totalLineList", null);
				return;
			}
			List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>) this
					.getBfpActivityContext().get("orgUnits");
			if (orgUnitList != null && orgUnitList.size() > 0) {
				for (Iterator iter = orgUnitList.iterator(); iter.hasNext();) {
					OrgUnitVO orgUnit = (OrgUnitVO) iter.next();
					// Clears the per-unit entries left by an earlier load. Without this, units
					// that no longer match would keep showing stale lines.
					this.getBfpActivityContext().put(orgUnit.getCode(), null);
				}
			}
			for (Iterator iterator = groupMonthSummary.getCollDepartments()
					.iterator(); iterator.hasNext();) {
				OrgUnitVO org = (OrgUnitVO) iterator.next();
				isExists = false;
				// The loop is labelled so that the first plan matching the unit ends the search.
				// Only one plan per unit contributes lines.
				lp: for (Iterator it = monthPlanEditList.iterator(); it
						.hasNext();) {
					MonthPlanEditVO monthPlanEdit = (MonthPlanEditVO) it.next();
					// A plan with a responseDepart matches by that department's oid. A plan
					// without one matches by its company's oid in the next branch.
					if (monthPlanEdit.getResponseDepart() != null
							&& monthPlanEdit.getResponseDepart().getOid()
									.equals(org.getOid())) {
						Collection<MonthPlanEditLineVO> lineVos = monthPlanEdit.getMonthPlanEditLine();
						// Lines with operationStatus 3 are left out. A HashSet collects the rest,
						// so their order follows hash iteration, and lines equal under equals
						// collapse into one.
						Collection<MonthPlanEditLineVO> lineVos_ = new HashSet<MonthPlanEditLineVO>();
						for(MonthPlanEditLineVO lineVo:lineVos){
							if(lineVo.getOperationStatus()!=3){
								lineVos_.add(lineVo);
							}
						}
						for(MonthPlanEditLineVO lineVo:lineVos_){
							Set<StaffVO> staffSet = lineVo.getResponsePeople();
							String staffNames = "";
							// Joins staff names with commas, then trims the last comma. Staff A
							// and B give "A,B"; an empty set gives "".
							for(StaffVO staff:staffSet){
								staffNames += (staff.getName()+",");
							}
							if(staffNames!=null&&staffNames.length()>0){
								staffNames = staffNames.substring(0,staffNames.length()-1);
							}
							lineVo.setResponsePeopleName(staffNames);
						}
						List list = new ArrayList();
						list.addAll(lineVos_);
						this.addInitData(org.getCode(), list);
						lines.addAll(lineVos_);
						this.getBfpActivityContext().put(org.getCode(), list);
						isExists = true;
					} else if (monthPlanEdit.getResponseDepart() == null
							&& monthPlanEdit.getCompany() != null
							&& monthPlanEdit.getCompany().getOid().equals(
									org.getOid())) {
						Collection<MonthPlanEditLineVO> lineVos = monthPlanEdit.getMonthPlanEditLine();
						Collection<MonthPlanEditLineVO> lineVos_ = new HashSet<MonthPlanEditLineVO>();
						for(MonthPlanEditLineVO lineVo:lineVos){
							if(lineVo.getOperationStatus()!=3){
								lineVos_.add(lineVo);
							}
						}
						for(MonthPlanEditLineVO lineVo:lineVos_){
							Set<StaffVO> staffSet = lineVo.getResponsePeople();
							String staffNames = "";
							for(StaffVO staff:staffSet){
								staffNames += (staff.getName()+",");
							}
							if(staffNames!=null&&staffNames.length()>0){
								staffNames = staffNames.substring(0,staffNames.length()-1);
							}
							lineVo.setResponsePeopleName(staffNames);
						}
						List list = new ArrayList();
						list.addAll(lineVos_);
						this.addInitData(org.getCode(),list);
						lines.addAll(lineVos_);
						this.getBfpActivityContext().put(org.getCode(), list);
						isExists = true;
					}
					if (isExists) {
						title.append(org.getName());
						title.append(",");
						depts.add(org);
						// When the context lookup of "orgUnits" with the unit's company oid
						// returns a value, the unit's lines are also added to a list kept under
						// the company's code. That list is created and registered on first use.
						if(this.getBfpActivityContext().get("orgUnits",org.getCompany().getOid())!=null){
							List<OrgUnitVO> list = (List<OrgUnitVO>)this.getBfpActivityContext().get(org.getCompany().getCode());
							if(list==null){
								list = new ArrayList<OrgUnitVO>();
								this.addInitData(org.getCompany().getCode(),list);
								this.getBfpActivityContext().put(org.getCompany().getCode(), list);
							}
							list.addAll((List<OrgUnitVO>)this.getBfpActivityContext().get(org.getCode()));
						}
						break lp;
					}
				}
				// A unit with no matching plan gets no lines. It is still added to depts when the
				// context lookup with "orgUnits" and its own oid returns a value.
				if(!isExists){
					if(this.getBfpActivityContext().get("orgUnits",org.getOid())!=null){
						title.append(org.getName());
						title.append(",");
						depts.add(org);
					}
				}
			}
			if (lines.size() > 0) {
				// Sorts by responsible department code, then by line code. Department codes are
				// right-padded to 50 characters so the department compares first. Unpadded,
				// "A1"+"003" would sort after "A10"+"001"; padded, the space after "A1" sorts
				// before '0'. Lines without a department use an all-space code, and null lines
				// compare as equal.
				Collections.sort(lines, new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						MonthPlanEditLineVO line1 = (MonthPlanEditLineVO) o1;
						MonthPlanEditLineVO line2 = (MonthPlanEditLineVO) o2;
						if (line1 == null || line2 == null)
							return 0;
						String departcode1 = line1.getParent()
								.getResponseDepart() == null ? "" : line1
								.getParent().getResponseDepart().getCode();
						String departcode2 = line2.getParent()
								.getResponseDepart() == null ? "" : line2
								.getParent().getResponseDepart().getCode();
						departcode1 = String.format("%-50s", departcode1);
						departcode2 = String.format("%-50s", departcode2);
						String code1 = line1.getCode() == null ? "" : line1
								.getCode();
						String code2 = line2.getCode() == null ? "" : line2
								.getCode();
						return (departcode1 + code1).compareTo(departcode2
								+ code2);
					}
				});
				title.deleteCharAt(title.length() - 1);
				// Builds the column headers from the "MonthPlanEditLine" class metadata through
				// getHeadList.
				List head = getHeadList("MonthPlanEditLine");
				this.addInitData("totalLine", lines);
				this.getBfpActivityContext().put("totalLineTitle", head);
				this.getBfpActivityContext().put("totalLineList", lines);
			}
			// isLoad becomes 1 once a load has run with departments and plans, even if every line
			// was filtered out.
			this.addInitData("isLoad", 1);

			// When oprStatus is 0 the "save" action is removed from the page's actions.
			// Iterator.remove avoids a ConcurrentModificationException while the list is walked.
			if (groupMonthSummary.getOprStatus() == 0) {
				List actionList = (List) this.getOgnlValueStack()
						.findValue("model.actionList");
				Iterator it = actionList.iterator();
				while (it.hasNext()) {
					MActivityAction actionItem = (MActivityAction) it.next();
					if (actionItem.getMAction().getCode().equals("save")) {
						it.remove();
					}
				}
			}
		}
		else{
			this.getBfpActivityContext().put("totalLineTitle", null);
			this.getBfpActivityContext().put("totalLineList", null);
			return;
		}
	}

	/**
	 * Takes the collected-department names from the request and refuses to save when they are
	 * empty. Before delegating, it clears the loaded totals, every per-unit entry and "orgUnits".
	 * The per-unit entries are cleared first because they are found through "orgUnits", which is
	 * nulled afterwards.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		GroupMonthSummaryCollectVO collect = (GroupMonthSummaryCollectVO) bfpValueObject;
		collect.setCollDepartmentsStr(getParameter("model.oprValueObject.collDepartments_name"));
		if(collect.getCollDepartmentsStr()==null||collect.getCollDepartmentsStr().equals("")){
			throw new BfpException("集团月度计划汇总：汇总部门必须录入");
		}
		getBfpActivityContext().put("totalLineTitle", null);
		this.getBfpActivityContext().put("totalLineList", null);
		List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>) this
				.getBfpActivityContext().get("orgUnits");
		if (orgUnitList != null && orgUnitList.size() > 0) {
			for (Iterator iter = orgUnitList.iterator(); iter.hasNext();) {
				OrgUnitVO orgUnit = (OrgUnitVO) iter.next();
				this.getBfpActivityContext().put(orgUnit.getCode(), null);
			}
		}		
		this.getBfpActivityContext().put("orgUnits", null);
		return super.save(bfpValueObject);
	}

	/**
	 * Splits the comma-separated "deptOid" parameter, quotes each entry and asks the check service
	 * whether those units are already collected for the year and month. On a hit, the voucher's
	 * collDepartments is cleared on the value stack and "returnValue" is "true". A missing deptOid
	 * or a non-numeric year or month throws before the check.
	 */
	public void isExistsMonthSummaryCollect() throws BfpException {
		String[] deptOid = this.getParameter("deptOid").split(",");
		int year = Integer.parseInt(this.getParameter("year"));
		int month = Integer.parseInt(this.getParameter("month"));
		String oid = (String) this.getOgnlValueStack().findValue(
				"model.oprValueObject.oid");
		this.setUiEvent(true);
		if (checkMonthSummaryCollect(oid,getDeptOids(deptOid), year, month)) {
			this.getOgnlValueStack().setValue(
					"model.oprValueObject.collDepartments", null);
			this.addInitData("returnValue", "true");
		} else {
			this.addInitData("returnValue", "false");
		}
	}

	/**
	 * deptOid is a quoted, comma-joined list, as built by getDeptOids. A service failure is logged
	 * and rethrown as an unchecked exception.
	 */
	public boolean checkMonthSummaryCollect(String oid , String deptOid, int year, int month) {
		// The four arguments are passed in the order oid, department list, year, month. The
		// ServiceParams must keep that order, since the service receives them as a list.
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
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
			return (Boolean) this.getServiceInvoker().servcieInvoker(
					"GroupMonthSummaryCollect", "groupMonthSummaryCollectCheck",
					serviceParamList);
		} catch (BfpException e) {
			e.printStackTrace();
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
	/**
	 * Reads the metadata class for mClassCode as seen by the login user and returns one TableTitle
	 * per header code that the class has. Columns follow the headers array, not the metadata's
	 * property order. Codes the class lacks are skipped.
	 */
	public List getHeadList(String mClassCode){
		List paramList=new ArrayList();
		/***********************call service MClassService getClassAllByCode 添加明细分组头title **********************************/
		//传入service的参数
		ServiceParam param=new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param=new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		MClass mClass=null;
		try {
			mClass=(MClass)this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		} catch (BfpException ex) {
			ex.printStackTrace();
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		List headList=new ArrayList(); 
		// A failed service call is rethrown above with its cause, so it is not hidden here.
		List<MProperty> propertyList=mClass.getMPropertyList();
		// Entries must match MProperty codes exactly. Renaming a property without updating this
		// array silently drops its column.
		String[] headers={"oid","backFeed","isHost","planType","project","controlLevel", "taskType","code", "name", "standard", "assess", "weight",
		            "planBeginDate", "planEndDate","realBeginDate","realEndDate","expecteEndDate","progress", "progressStatus","finallyRemark","responseDepart","checkPerson",
		            "responsePeople", "coorDepart","finallyPercent","grade","evaluateGrade"}; 
		// The inner loop breaks at the first property with the header's code, so each header
		// yields at most one column.
		for(int i=0;i<headers.length;i++){
			for(int j=0;j<propertyList.size();j++){
				MProperty property=propertyList.get(j);
				if(headers[i].equals(property.getCode())){
					// The oid column is named "primary_oid" and has display "hidden". The other
					// columns take their property's code as name and its name as display text.
					if("oid".equals(property.getCode())){
						TableTitle tableTitle=new TableTitle();
						tableTitle.setName("primary_oid");
						tableTitle.setDisplay("hidden");
						tableTitle.setMProperty(property);
						headList.add(tableTitle);
					}else{
						TableTitle tableTitle=new TableTitle();
						tableTitle.setName(property.getCode());
						tableTitle.setDisplay(property.getName());
						tableTitle.setFormat(property.getFormat());
						tableTitle.setMProperty(property);
						// Every non-oid code in the headers array has a fixed width here; weight
						// is also centered. A new header code without a branch gets no width set.
						if(property.getCode().equals("backFeed")){
							tableTitle.setWidth(35);
						}else if(property.getCode().equals("isHost")){
							tableTitle.setWidth(35);
						}else if(property.getCode().equals("planType")){
							tableTitle.setWidth(45);
						}else if(property.getCode().equals("project")){
							tableTitle.setWidth(150);
						}else if(property.getCode().equals("taskType")){
							tableTitle.setWidth(85);
						}else if(property.getCode().equals("controlLevel")){
							tableTitle.setWidth(55);
						}else if(property.getCode().equals("code")){
							tableTitle.setWidth(65);
						}else if(property.getCode().equals("name")){
							tableTitle.setWidth(300);
						}else if(property.getCode().equals("standard")){
							tableTitle.setWidth(300);
						}else if(property.getCode().equals("assess")){
							tableTitle.setWidth(30);
						}else if(property.getCode().equals("weight")){
							tableTitle.setWidth(35);
							tableTitle.setAlign("center");
						}else if(property.getCode().equals("planBeginDate")){
							tableTitle.setWidth(100);
						}else if(property.getCode().equals("planEndDate")){
							tableTitle.setWidth(100);
						}else if(property.getCode().equals("expecteEndDate")){
							tableTitle.setWidth(100);
						}else if(property.getCode().equals("realEndDate")){
							tableTitle.setWidth(100);
						}else if(property.getCode().equals("realBeginDate")){
							tableTitle.setWidth(100);
						}else if(property.getCode().equals("progress")){
							tableTitle.setWidth(80);
						}else if(property.getCode().equals("progressStatus")){
							tableTitle.setWidth(70);
						}else if(property.getCode().equals("finallyRemark")){
							tableTitle.setWidth(300);
						}else if(property.getCode().equals("responseDepart")){
							tableTitle.setWidth(100);
						}else if(property.getCode().equals("checkPerson")){
							tableTitle.setWidth(150);
						}else if(property.getCode().equals("responsePeople")){
							tableTitle.setWidth(150);
						}else if(property.getCode().equals("coorDepart")){
							tableTitle.setWidth(200);
						}else if(property.getCode().equals("finallyPercent")){
							tableTitle.setWidth(60);
						}else if(property.getCode().equals("grade")){
							tableTitle.setWidth(60);
						}else if(property.getCode().equals("evaluateGrade")){
							tableTitle.setWidth(60);
						}
						headList.add(tableTitle);						
					}
					break;
				}
			}
		}
		
		return headList;
	}
	/**
	 * Feeds the detail table from the context entry named by the "property" request parameter,
	 * such as a unit code stored by findMonthPlanEdit, with the context's "head" entry as titles.
	 * display defaults to "block". "none" keeps only lines whose assess flag is true, and any
	 * other value passes all lines through.
	 */
	public void initialDetail() throws BfpException{
		String property=this.getParameter("property");
		String display = this.getParameter("display");
		if(display==null){
			display = "block";
		}
		this.addInitData("detailTableTitle", this.getBfpActivityContext().get("head"));
		List<MonthPlanEditLineVO> all = (List<MonthPlanEditLineVO>)this.getBfpActivityContext().get(property);
		// When nothing is stored under the property key, the null list is passed through
		// unfiltered.
		if("none".equals(display)&&all!=null){
			List<MonthPlanEditLineVO> list = new ArrayList<MonthPlanEditLineVO>();
			for(Iterator iter=all.iterator();iter.hasNext();){
				MonthPlanEditLineVO line = (MonthPlanEditLineVO)iter.next();
				if(line.isAssess()){
					list.add(line);
				}
			}
			this.addInitData("detailTableData", list);
		}
		else{
			this.addInitData("detailTableData", all);
		}
		this.addInitData("display",display);
		this.addInitData("prop", property);
	}
	/**
	 * Sends the "ids" parameter to the department lookup service. The string it returns is written
	 * both to the voucher's collDepartmentsStr and to "returnValue".
	 */
	public void deptNameAdjust() throws BfpException{
		String ids = this.getParameter("ids");
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam(ids);
		serviceParam.setParamType(String.class);
		serviceParamList.add(serviceParam);
		String objects = (String)this.getServiceInvoker().servcieInvoker(
				"GroupMonthSummaryCollect", "groupMonthSummaryCollectFindDepts", serviceParamList
		);
		this.getOgnlValueStack().setValue("model.oprValueObject.collDepartmentsStr", objects);
		this.setUiEvent(true);
		this.addInitData("returnValue", objects);
	}
	public void checkMonthPlanEdit() throws BfpException, UnsupportedEncodingException{}
	// 统计 parent 的直属下级，含有下级的公司加入 companys
	private int processOrgUnit(List<OrgUnitVO> companys,List<OrgUnitVO> orgUnits,OrgUnitVO parent){
		OrgUnitVO secondLevel;
		int count=0;
		for(Iterator iterator = orgUnits.iterator();iterator.hasNext();){
			OrgUnitVO firstLevel = (OrgUnitVO)iterator.next();
			if(parent==null&&firstLevel.getType()==1){
				count=0;
				for(Iterator iter = orgUnits.iterator();iter.hasNext();){
					secondLevel = (OrgUnitVO)iter.next();
					if(secondLevel.getStruId().length()-4 ==firstLevel.getStruId().length()&&
							secondLevel.getStruId().substring(0,secondLevel.getStruId().length()-4).equals(firstLevel.getStruId())){
						if(secondLevel.getType()==1){
							int rs = processOrgUnit(companys,orgUnits,secondLevel);
							if(rs>0){
								count++;
								companys.add(secondLevel);
							}
						}
						else{
							count++;
						}
					}
				}
				if(count>0){
					companys.add(firstLevel);
				}
			}
			else if(parent!=null&&firstLevel.getStruId().length()-4 ==parent.getStruId().length()&&
					firstLevel.getStruId().substring(0,firstLevel.getStruId().length()-4).equals(parent.getStruId())){
				if(firstLevel.getType()==1){
					int rs = processOrgUnit(companys,orgUnits,firstLevel);
					if(rs>0){
						count++;
						companys.add(firstLevel);
					}
				}
				else{
					count++;
				}
			}
		}
		return count;
	}
	/**
	 * Merges several BfpExceptions into one BizException, or returns null for a null or empty
	 * collection. Messages have double quotes turned into single quotes and are joined by the two
	 * characters backslash and n. Errors "A" and "B" give "A\nB", because substring removes the
	 * last two-character separator. The remark keeps its trailing separator.
	 */
	protected BfpException getBfpException(Collection bfpExceptions)
            throws BfpException {
    if ((bfpExceptions != null) && (!bfpExceptions.isEmpty())) {
        String message = "";
        String remark = "";

        for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
            BfpException bfpException = (BfpException) it.next();
            message = message +
                bfpException.getMessage().replaceAll("\"", "'") + "\\n";
            remark = remark + bfpException.getRemark() +
                "\\n";
        }

        BizException bizException = new BizException(message.substring(0,
                    message.length() - 2));
        bizException.setRemark(remark);

        return bizException;
    } else {
        return null;
    }
}
/**
 * Wraps each oid in single quotes and doubles any quote inside it, then drops the final comma.
 * {"a","b'c"} gives 'a','b''c'. The array must have at least one element, or deleteCharAt(-1)
 * throws.
 */
private String getDeptOids(String[] deptOid) {
		StringBuffer handlers = new StringBuffer();
		for(String str:deptOid){
			handlers.append("'");
			handlers.append(str.replace("'", "''"));
			handlers.append("',");
		}
		handlers.deleteCharAt(handlers.length()-1);
		return handlers.toString();
	}
	/**
	 * 模板导出
	 */
	public void exportTemplateFile() throws BfpException {
		// Builds a workbook from a title string, a header row and one row per entry of the
		// context's "totalLineList". It writes the workbook to a file under the web application's
		// real path and returns only the file name as "exportFilePath". With no loaded lines the
		// file holds just the title and headers.
		this.setUiEvent(true);
		try {
			String fileName = "bfpweb";
			// The folder comes from the "bfp.transferFileHome" property of the "bfpweb"
			// configuration and is appended to the servlet context's real path.
			BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The file is named from the class code and the login number under the configured transfer
			// folder and is overwritten on each export of the same user.
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + this.getMClass().getCode()
					+ "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			List totalDataList = new ArrayList();
			totalDataList.add("任务汇总 任务信息");
			// Each row below adds its 23 cells in exactly this order. A column added or moved here
			// needs the same change in the row-building code.
			String[] titles = new String[] { "主办", "来源", "项目", "管控级别",
					"任务分类", "任务编码", "任务名称", "工作标准", "考核", "权重", "计划开始日期", "计划完成日期",
					"实际开始日期", "实际结束日期", "进度", "进度状态", "完成情况说明", "检查人","责任人","配合部门", 
					"得分", "评分", "考核分" };
			totalDataList.add(titles);
			List totalList = (List) this.getBfpActivityContext().get("totalLineList");
			if (totalList != null && totalList.size() > 0) {
				for (int j = 0; j < totalList.size(); j++) {
					List detailList = new ArrayList();
					MonthPlanEditLineVO pclvo = (MonthPlanEditLineVO) totalList.get(j);
					//已删除的明细行，不进行导出
					if(pclvo.getOprStatus()!=3){
						detailList.add(pclvo.isIsHost() ? "是":"否");
						detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
						detailList.add(pclvo.getProject()==null?"":pclvo.getProject().getName());
						String dataStr = ControlLevelCon.getName(pclvo.getControlLevel());
						detailList.add(dataStr);
						detailList.add(pclvo.getTaskType()==null?"":pclvo.getTaskType().getName());
						detailList.add(pclvo.getCode()==null?"":pclvo.getCode());
						detailList.add(pclvo.getName()==null?"":pclvo.getName());
						detailList.add(pclvo.getStandard()==null?"":pclvo.getStandard());
						detailList.add(pclvo.isAssess() ? "是" : "否");
						detailList.add(pclvo.getWeight());
						// Dates are written as yyyy-MM-dd; a null date becomes an empty cell.
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						String planBeginDate = "";
						if (pclvo.getPlanBeginDate() != null) {
							planBeginDate = sdf.format(pclvo.getPlanBeginDate());
						}
						detailList .add(planBeginDate);
						String planEndDate = "";
						if (pclvo.getPlanEndDate() != null) {
							planEndDate = sdf.format(pclvo.getPlanEndDate());
						}
						detailList.add(planEndDate);
						//实际开始时间
						String realBeginDate = "";
						if (pclvo.getRealBeginDate() != null) {
							realBeginDate = sdf.format(pclvo.getRealBeginDate());
						}
						detailList.add(realBeginDate);
						//实际结束时间
						String realEndDate = "";
						if (pclvo.getRealEndDate() != null) {
							realEndDate = sdf.format(pclvo.getRealEndDate());
						}
						detailList.add(realEndDate);
						detailList.add(pclvo.getProgress()+"");
						//进度状态
						String progressStatusStr = progressStatusCon.getName(pclvo.getProgressStatus());
						detailList.add(progressStatusStr);
						detailList.add(pclvo.getFinallyRemark()==null?"":pclvo.getFinallyRemark());//完成情况说明
						String checkPersons = "";
						// Names are joined with a comma only between elements, because hasNext is
						// checked after each append. A null or empty set gives "".
						Set checkPersonSet = pclvo.getCheckPerson();
						if(checkPersonSet!=null && checkPersonSet.size()>0){
							Iterator itTemp = checkPersonSet.iterator();
							while(itTemp.hasNext()){
								StaffVO staff = (StaffVO) itTemp.next();
								checkPersons += staff.getName();
								if(itTemp.hasNext()){
									checkPersons += ",";
								}
							}
						}
						detailList.add(checkPersons);
						String responsePeoples = "";
						Set responsePeopleSet = pclvo.getResponsePeople();
						if(responsePeopleSet!=null&&responsePeopleSet.size()>0){
							Iterator itTemp = responsePeopleSet.iterator();
							while(itTemp.hasNext()){
								StaffVO staff = (StaffVO) itTemp.next();
								responsePeoples += staff.getName();
								if(itTemp.hasNext()){
									responsePeoples += ",";
								}
							}
						}
						detailList.add(responsePeoples);
						String coorDepts = "";
						Set coorDeptSet = pclvo.getCoorDepart();
						if(coorDeptSet!=null && coorDeptSet.size()>0){
							Iterator itTemp = coorDeptSet.iterator();
							while(itTemp.hasNext()){
								DepartmentVO dept = (DepartmentVO) itTemp.next();
								coorDepts += dept.getName();
								if(itTemp.hasNext()){
									coorDepts += ",";
								}
							}
						}
						detailList.add(coorDepts);
						// A null finallyPercent exports as an empty cell. Grade and evaluateGrade
						// are concatenated with "" and always produce text.
						detailList.add(pclvo.getFinallyPercent()==null?"":pclvo.getFinallyPercent()+"");
						detailList.add(pclvo.getGrade()+"");
						detailList.add(pclvo.getEvaluateGrade()+"");
						totalDataList.add(detailList);
					}
				}
			}
			// An IOException from creating or writing the file is rethrown below as a BfpException
			// with the original message.
			TransferDataUtils._singleton().exportToExcel("任务汇总 任务信息",totalDataList, excelFile);
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// The wrapper takes the IOException itself as its cause.
			throw new BfpException(e.getMessage(), e);
		}
	}
}
