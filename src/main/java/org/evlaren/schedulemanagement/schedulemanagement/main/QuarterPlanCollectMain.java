/*
 * Drives the quarterly plan collection voucher pages. It defaults new vouchers to next month's
 * period, limits lists and prompts to the current company, fills option data and checks the chosen
 * departments before save. checkQuarterPlanEdit validates the selected departments and stores
 * under orgUnits the companies that have selected departments below them. findQuarterPlanEdit then
 * pulls the adjusted quarter plans for the period and keeps each selected unit's lines in the
 * activity context under that unit's code; it also builds totalTitle, totalLine and head, which
 * initialDetail and exportTemplateFile read afterwards. save clears those cached entries before
 * delegating, and lookups go through the service invoker's findByHQL with an HQL string and an
 * Object[] of positional values, or through named control services.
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
import org.evlaren.hrsystem.constant.quarterCon;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanCollectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class QuarterPlanCollectMain extends GeneralVoucherMain implements
		IQuarterPlanCollectMain {

	/**
	 * Builds a new collection voucher with today's voucher date, the current user's staff as
	 * gestor, their department, and no company. The plan period is next month: the calendar moves
	 * forward one month after the voucher date is taken. In December the add rolls into January of
	 * the following year, so planYear becomes next year and planMonth becomes 1.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		QuarterPlanCollectVO parent = (QuarterPlanCollectVO) super.createNewValueObject();
		parent.setGestor(this.getUser().getStaff());
		Calendar cd = Calendar.getInstance();
		// Taken before the month is added, so the voucher date stays today.
		parent.setVoucherDate(new Date(cd.getTimeInMillis()));
		cd.add(Calendar.MONTH, 1);
		parent.setPlanYear(cd.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; January yields 0 + 1 = 1.
		parent.setPlanMonth(cd.get(Calendar.MONTH)+1);
		// The quarter is derived from the plan month, so it must be set after planMonth.
		parent.setPlanQuarter(quarterCon.getNameStr(parent.getPlanMonth()));
		parent.setDepartment(this.getUser().getStaff().getDepartment());
		// Left empty for the user to pick from the company list that initData fills, which starts
		// with a blank choice.
		parent.setCompany(null);
		return parent;
	}

	/**
	 * Limits list results through the customWhere context entry before delegating to the
	 * superclass. Only status 2 or 3 and only the current company are kept, together with periods
	 * from next month's quarter onward: a later year, or the same year with planQuarter at or
	 * above the quarter of next month.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List find(MQueryScheme queryScheme) throws BfpException {
		Calendar cd = Calendar.getInstance();
		// Uses the same one-month shift as createNewValueObject, so the lower bound matches the
		// period that new vouchers default to.
		cd.add(Calendar.MONTH, 1);
		this.getBfpActivityContext().put("customWhere", " and QuarterPlanCollectVO.status in(2,3) \t" +
														"and (QuarterPlanCollectVO.planYear>" + cd.get(Calendar.YEAR) + " or (QuarterPlanCollectVO.planYear=" + cd.get(Calendar.YEAR) + " " +
														" and QuarterPlanCollectVO.planQuarter>=" + quarterCon.getNameStr((cd.get(Calendar.MONTH) + 1)) + ")) " +
														" and QuarterPlanCollectVO.company.oid ='" + this.getCompany().getOid() +"'");
		
		return super.find(queryScheme);
	}

	/**
	 * Query and initial actions restrict prompt lookups to the current company. Modify and
	 * showInformation set isLoad to 0, and findQuarterPlanEdit sets it to 1 once the detail is
	 * gathered. Every branch still delegates to the superclass.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("queryData") 
				|| action.getCode().equals("commonQuery")
				|| action.getCode().equals("initial")){
			this.getBfpActivityContext().put("promptParamCustomWhere", " and QuarterPlanCollectVO.company.oid ='" + this.getCompany().getOid() +"'");			
			super.execAction(action);
		}else if (action.getCode().equals("modify") ||
				action.getCode().equals("showInformation")){
			addInitData("isLoad", 0);
			super.execAction(action);
		}else{
			super.execAction(action);
		}
	}

	/**
	 * Prepares the prompt filter for the collDepartments picker. It finds edited quarter plans
	 * (status 2 or 3, version 1.0) for the requested year and quarter. Only plans whose planning
	 * department, or company when there is no department, is not already collected by another
	 * voucher of the same period are kept. Their owners become an OrgUnitVO oid filter stored as
	 * promptParamCustomWhere. A missing or non-numeric year or quarter parameter makes the parse
	 * calls throw NumberFormatException.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		int year = Integer.parseInt(getParameter("model.oprValueObject.planYear"));
		short quarter = Short.parseShort(getParameter("model.oprValueObject.planQuarter"));
		String oid = (String)getOgnlValueStack().findValue("model.oprValueObject.oid");
		// When a saved voucher is edited, its own oid is excluded from both subqueries, so its
		// current departments stay selectable. The clause appears twice, which is why whereParams
		// carries the oid twice, once for each placeholder. A new voucher has no oid, so there is
		// no clause and no parameter array.
		String where = (oid == null)?"":" and gmpc.oid<> ?";
		Object[] whereParams = (oid == null)?null:new Object[]{oid, oid};
		if("collDepartments".equals(component)){
			String hql = "select mpe from QuarterPlanEditVO as mpe " +
					"where mpe.status in(2,3) and mpe.version='1.0' and ((mpe.planDepart.oid is not null and mpe.planDepart.oid not in " +
					"(select gmpc.collDepartments.oid from QuarterPlanCollectVO as gmpc where gmpc.planYear="+year+" and gmpc.planQuarter="+quarter+where+"))" +
							" or " +
							"(mpe.planDepart.oid is null and mpe.company.oid not in "+
							"(select gmpc.collDepartments.oid from QuarterPlanCollectVO as gmpc "+
							"where gmpc.planYear="+year+" and gmpc.planQuarter="+quarter+where+"))) " +
							"and mpe.planYear="+year+
							" and mpe.planQuarter="+quarter;
			
			List serviceParamList = new ArrayList();
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParam(hql);
			serviceParam1.setParamType(String.class);
			serviceParamList.add(serviceParam1);
			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParam(whereParams);
			serviceParam2.setParamType(Object[].class);
			serviceParamList.add(serviceParam2);
			
			List<QuarterPlanEditVO> list = (List<QuarterPlanEditVO>)getServiceInvoker().
					servcieInvoker(null, "findByHQL", serviceParamList);
			
			// Builds an in-list of quoted oids, using the responsible department when it is set
			// and the company otherwise. For example, two plans give " and OrgUnitVO.oid in
			// ('d1','c2')".
			StringBuffer handlers = new StringBuffer(" and OrgUnitVO.oid in (");
			if(list != null && list.size()>0){
				for(int i=0; i<list.size(); i++){
					handlers.append("'");
					if((list.get(i).getResponseDepart()!=null)){
						handlers.append(list.get(i).getResponseDepart().getOid());
					}else{
						handlers.append(list.get(i).getCompany().getOid());
					}
					handlers.append("',");
				}
				// Drops the trailing comma left by the loop.
				handlers.deleteCharAt(handlers.length()-1);
			}else{
				// With no eligible plans the in-list holds a single empty quoted string, which
				// keeps the list non-empty.
				handlers.append("''");
			}
			handlers.append(")");
			this.getBfpActivityContext().put("promptParamCustomWhere", handlers.toString());
		}
		// Set for every component, including ones this method does not filter.
		addInitData("returnValue", "true");
	}

	/**
	 * After the superclass setup, edit-type actions get the edit UI, its action list, constants
	 * and property map. They also get every org unit, ordered by struId, as the options of the
	 * collDepartments property. Then, for any action whose initialData map is present and
	 * non-empty, the group's companies are loaded twice: as a Node list for model.company and as
	 * the options of the company property.
	 */
	@Override
	public void initData(MAction action) throws BfpException {
		super.initData(action);					
		if (action.getCode().equals("findQuarterPlanEdit") || 
				action.getCode().equals("create") || 
				action.getCode().equals("modify")) {
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			addInitData("actionList",	
					getCurrentMActionList(mui, null));	
			
			addInitData("ui", mui);
			setConstantData(this.getMClass());
			setPropertyMap(this.getMClass(),"oprValueObject");
			//给需要初始化prpperty赋值
			initialData();
			
			List serviceParamList = new ArrayList();
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParam("select ou from OrgUnitVO as ou order by ou.struId");
			serviceParam1.setParamType(String.class);
			serviceParamList.add(serviceParam1);
			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParam(null);
			serviceParam2.setParamType(Object[].class);
			serviceParamList.add(serviceParam2);
			
			List<OrgUnitVO> orgs = (List<OrgUnitVO>)getServiceInvoker().
					servcieInvoker(null, "findByHQL", serviceParamList);
			
			
			// Options are keyed by the MProperty object in the shared initialData map, the same
			// map read again below. Only the first property coded collDepartments receives the org
			// list.
			for (MProperty property : this.getMClass().getMPropertyList()) {
				if(property.getCode().equals("collDepartments")){
					Map initData = (Map) getBfpActivityContext().get(
					"initialData");
					initData.put(property, orgs);
					break;
				}
			}
		}
		
		if (getMClass() != null && getMClass().getMPropertyList() != null
					&& getMClass().getMPropertyList().size() > 0) {
			Map initData = (Map) getBfpActivityContext().get("initialData");
			// A missing or empty map means no property needs options, so the company query is
			// skipped.
			if (initData == null || initData.isEmpty()) {
				return;
			}
			
			List serviceParamList = new ArrayList();
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParam("select c from CompanyVO as c where c.group=1 order by c.struId");
			serviceParam1.setParamType(String.class);
			serviceParamList.add(serviceParam1);
			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParam(null);
			serviceParam2.setParamType(Object[].class);
			serviceParamList.add(serviceParam2);
			
			List<CompanyVO> companyList= (List<CompanyVO>)getServiceInvoker().
					servcieInvoker(null, "findByHQL", serviceParamList);
			
			List nodeList = new ArrayList();
			// The leading blank node gives the company selector an empty first choice, matching
			// the null company set on new vouchers.
			nodeList.add(new Node("", ""));
			for (Iterator iter = companyList.iterator(); iter.hasNext();) {
				CompanyVO company = (CompanyVO) iter.next();
				Node node = new Node(company.getOid(), company.getName());
				nodeList.add(node);
			}
			getOgnlValueStack().setValue("model.company", nodeList);
		
			// Only an existing company key is overwritten; if the map has no company property, no
			// entry is added.
			for (Iterator iter = initData.keySet().iterator(); iter.hasNext();) {
				MProperty property = (MProperty) iter.next();
				if (property.getCode().equals("company") ){
					initData.put(property, companyList);
					break;
				}
			}
			
		}

	}

	/**
	 * Maps action codes to result names. findQuarterPlanEdit goes to the information view when the
	 * showInformation request parameter is "true" and to mntInput otherwise. Codes not listed here
	 * fall back to the superclass.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("findQuarterPlanEdit")) {
			if("true".equals(this.getParameter("showInformation"))){
				return "information";
			}
			return "mntInput";
		} else if("showInformation".equals(action.getCode())) {
			return "information";
		} else if(action.getCode().equals("initialDetail")){
			return "initialDetail";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Validates the collection before saving and clears the cached detail. A blank department-name
	 * parameter aborts with an exception. When departments are selected, their oids are quoted and
	 * joined (for example 'a','b'), and checkQuarterPlanCollect is asked whether the same year and
	 * quarter are already collected for them. A true answer also aborts the save.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		QuarterPlanCollectVO collect = (QuarterPlanCollectVO)bfpValueObject;
		// The display string is copied from the request parameter, not from the bound department
		// collection.
		collect.setCollDepartmentsStr(this.getParameter("model.oprValueObject.collDepartments_name"));
		if(collect.getCollDepartmentsStr() != null && !collect.getCollDepartmentsStr().equals("")){	
			if(collect.getCollDepartments()!=null && collect.getCollDepartments().size()>0){
				StringBuffer handlers = new StringBuffer();
				for (Iterator iter = collect.getCollDepartments().iterator(); iter
						.hasNext();) {
					OrgUnitVO org = (OrgUnitVO) iter.next();
					handlers.append("'");
					handlers.append(org.getOid());
					handlers.append("',");
					// Per-department detail lists cached by findQuarterPlanEdit are dropped as
					// each unit is visited.
					this.getBfpActivityContext().put(org.getCode(), null);
				}
				handlers.deleteCharAt(handlers.length()-1);
				if(checkQuarterPlanCollect(collect.getOid(),
						handlers.toString(),
						collect.getPlanYear(),
						collect.getPlanQuarter())){
					throw new BfpException("季度计划已经汇总");
				}
			}
		}else{
			throw new BfpException("集团季度计划汇总：汇总部门必须录入");
		}
		
		// Clearing the summary entries and the per-company lists keyed by orgUnits makes a later
		// findQuarterPlanEdit or export in this context start from nothing instead of reusing
		// earlier lines.
		this.getBfpActivityContext().put("totalTitle", null);
		this.getBfpActivityContext().put("totalLine", null);
		this.getBfpActivityContext().put("head", null);
		List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>)this.getBfpActivityContext().get("orgUnits");
		if(orgUnitList!=null && orgUnitList.size()>0){
			for (Iterator iterator2 = orgUnitList.iterator(); iterator2.hasNext();) {
				OrgUnitVO orgUnit = (OrgUnitVO) iterator2.next();
				this.getBfpActivityContext().put(orgUnit.getCode(), null);
			}
		}
		this.getBfpActivityContext().put("orgUnits", null);
		return super.save(bfpValueObject);	
	}

	/**
	 * Gathers the adjusted quarter plans for the voucher's year and quarter and groups their lines
	 * by the selected departments. Each matched unit's non-deleted lines are stored under its code
	 * in both init data and the activity context. Units whose company is listed in orgUnits also
	 * add their lines to a list under the company code. All lines, sorted by planning department
	 * code, become totalLine, with a comma-joined totalTitle and a column head.
	 */
	@SuppressWarnings("unchecked")
	public void findQuarterPlanEdit() throws BfpException, CloneNotSupportedException {
		QuarterPlanCollectVO parent = (QuarterPlanCollectVO)this.getValueObject();
		StringBuffer title = new StringBuffer("任务汇总,");
		List lines = new ArrayList();
		List depts = new ArrayList();
		boolean isExists = false;
		
		List serviceList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(parent.getPlanYear());
		serviceParam1.setParamType(int.class);
		serviceList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(parent.getPlanQuarter());
		serviceParam2.setParamType(short.class);
		serviceList.add(serviceParam2);
		ServiceParam serviceParam3 = new ServiceParam();
		// Tells the service whether the voucher is in oprStatus 0; the same flag later hides the
		// save action.
		serviceParam3.setParam(parent.getOprStatus()==0);
		serviceParam3.setParamType(boolean.class);
		serviceList.add(serviceParam3);
		
		List<QuarterPlanAdjustVO> quarterPlanAdjustList = (List<QuarterPlanAdjustVO>)
			InvokeCtrlService("QuarterPlanCollectByQuarterPlanEdit", serviceList);
		
		// No plans at all returns early and leaves isLoad and the summary entries unset.
		if(quarterPlanAdjustList == null || quarterPlanAdjustList.size() == 0){
			return;
		}
		
		// Company-level lists from an earlier run are reset so their lines are not appended twice.
		List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>)this.getBfpActivityContext().get("orgUnits");
		if(orgUnitList!=null && orgUnitList.size()>0){
			for (Iterator iterator2 = orgUnitList.iterator(); iterator2.hasNext();) {
				OrgUnitVO orgUnit = (OrgUnitVO) iterator2.next();
				this.getBfpActivityContext().put(orgUnit.getCode(), null);
			}
		}
		// The order of collDepartments decides the title order and the depts order.
		for (Iterator iterator = parent.getCollDepartments().iterator(); iterator
				.hasNext();) {
			OrgUnitVO org = (OrgUnitVO) iterator.next();
			isExists = false;
			for (Iterator iter = quarterPlanAdjustList.iterator(); iter
					.hasNext();) {
				QuarterPlanAdjustVO quarterPlanAdjust = (QuarterPlanAdjustVO) iter
						.next();
				// A plan matches on its responsible department first. A plan without a department
				// is matched through its company instead. Only the first matching plan for each
				// unit is used.
				if (quarterPlanAdjust.getResponseDepart() != null
						&& quarterPlanAdjust.getResponseDepart().getOid()
								.equals(org.getOid())) {

					Collection<QuarterPlanAdjustLineVO> lineVos = quarterPlanAdjust
							.getQuarterPlanAdjustLine();
					Collection<QuarterPlanAdjustLineVO> lineVos_ = new HashSet<QuarterPlanAdjustLineVO>();
					// Lines with operationStatus 3 are left out, and the HashSet collects the
					// rest.
					for (QuarterPlanAdjustLineVO lineVo : lineVos) {
						if (lineVo.getOperationStatus() != 3) {
							lineVos_.add(lineVo);
						}
					}
					for (QuarterPlanAdjustLineVO lineVo : lineVos_) {
						Set<StaffVO> staffSet = lineVo.getResponsePeople();
						String staffNames = "";
						// Joins staff names with commas and trims the trailing one: staff A and B
						// give "A,B", and an empty set leaves an empty string.
						for (StaffVO staff : staffSet) {
							staffNames += staff.getName() + ",";
						}
						if (staffNames != null && staffNames.length() > 0) {
							staffNames = staffNames.substring(0, staffNames
									.length() - 1);
						}
						lineVo.setResponsePeopleName(staffNames);
					}

					List list = new ArrayList();
					list.addAll(lineVos_);

					// Stored under the unit code so initialDetail can look it up by that key.
					this.addInitData(org.getCode(), list);
					lines.addAll(lineVos_);
					this.getBfpActivityContext().put(org.getCode(), list);
					isExists = true;
					break;
				} else if (quarterPlanAdjust.getResponseDepart() == null
						&& quarterPlanAdjust.getCompany() != null
						&& quarterPlanAdjust.getCompany().getOid().equals(org.getOid())) {
					// Handles a company-level plan for a unit selected as a company, in the same
					// way as the department branch.
					Collection<QuarterPlanAdjustLineVO> lineVos = quarterPlanAdjust
					.getQuarterPlanAdjustLine();
					Collection<QuarterPlanAdjustLineVO> lineVos_ = new HashSet<QuarterPlanAdjustLineVO>();
					for (QuarterPlanAdjustLineVO lineVo : lineVos) {
						if (lineVo.getOperationStatus() != 3) {
							lineVos_.add(lineVo);
						}
					}
					for (QuarterPlanAdjustLineVO lineVo : lineVos_) {
						Set<StaffVO> staffSet = lineVo.getResponsePeople();
						String staffNames = "";
						for (StaffVO staff : staffSet) {
							staffNames += staff.getName() + ",";
						}
						if (staffNames != null && staffNames.length() > 0) {
							staffNames = staffNames.substring(0, staffNames
									.length() - 1);
						}
						lineVo.setResponsePeopleName(staffNames);
					}

					List list = new ArrayList();
					list.addAll(lineVos_);

					this.addInitData(org.getCode(), list);
					lines.addAll(lineVos_);
					this.getBfpActivityContext().put(org.getCode(), list);
					isExists = true;
					break;
				}
			}
			// A matched unit is added to the title and to depts. If its company is registered
			// under orgUnits, its lines are also appended to a list kept under the company code,
			// which is created on first use.
			if (isExists) {
				title.append(org.getName());
				title.append(",");
				depts.add(org);
				if(this.getBfpActivityContext().get("orgUnits", org.getCompany().getOid()) != null){
					List<OrgUnitVO> list = (List<OrgUnitVO>)this.getBfpActivityContext().get(org.getCompany().getCode());
					if(list == null){
						list = new ArrayList();
						this.addInitData(org.getCompany().getCode(),list);
						this.getBfpActivityContext().put(org.getCompany().getCode(),list);
					}
					// Reads back the list stored for this unit just above.
					list.addAll((List)this.getBfpActivityContext().get(org.getCode()));
				}
			} else if(this.getBfpActivityContext().get("orgUnits", org.getOid())!=null){
				title.append(org.getName());
				title.append(",");
				depts.add(org);
			}
		}
		
		if (lines.size() > 0) {
			// 对季度计划调整进行排序 
			Collections.sort(lines, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					QuarterPlanAdjustLineVO line1 = (QuarterPlanAdjustLineVO) o1;
					QuarterPlanAdjustLineVO line2 = (QuarterPlanAdjustLineVO) o2;
					// A line whose parent has no responsible department sorts with an empty code,
					// so such lines come first. Collections.sort is stable, so lines of the same
					// department keep the order they were added in.
					if (line1 != null && line2 != null) {
						String code1 = (line1.getParent().getResponseDepart() == null) ? ""
								: line1.getParent().getResponseDepart()
										.getCode();
						String code2 = (line2.getParent().getResponseDepart() == null) ? ""
								: line2.getParent().getResponseDepart()
										.getCode();
						return code1.compareTo(code2);
					}
					return 0;
				}
			});

			// Removes the last comma; the title always starts with a comma-terminated segment, so
			// there is one to remove.
			title.deleteCharAt(title.length() - 1);
			this.addInitData("totalTitle", title.toString());
			this.addInitData("totalLine", lines);
			List head = getHeadList("QuarterPlanEditLine");
			this.addInitData("head", head);
			this.addInitData("depts", depts);
			
			this.getBfpActivityContext().put("totalTitle", title.toString());
			this.getBfpActivityContext().put("totalLine", lines);
			this.getBfpActivityContext().put("head", head);
		} 
		// Marks the detail as loaded, pairing with the 0 set in execAction.
		this.addInitData("isLoad", 1);
		// In oprStatus 0 the save action is taken off the page's action list. Removal goes through
		// the iterator so the loop does not hit ConcurrentModificationException.
		if(parent.getOprStatus() == 0){
			List actionList = (List)this.getOgnlValueStack().findValue("model.actionList");			
			for (Iterator it = actionList.iterator(); it.hasNext();) {
				MActivityAction actionItem = (MActivityAction) it.next();
				if(actionItem.getMAction().getCode().equals("save")){
					it.remove();
				}
			}
		}		
	}
	
	/**
	 * Builds column titles for the detail tables from the metadata of the given class, fetched
	 * with the login number. Columns follow the fixed header array order, not metadata order, and
	 * codes with no matching property are skipped. oid becomes a hidden primary_oid column; the
	 * others get the property's name and format and a width chosen by code. A failed metadata
	 * lookup is rethrown as IllegalStateException.
	 */
	public List getHeadList(String mClassCode){
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);

		MClass mClass = null;
		try {
			mClass = (MClass) this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		} catch (BfpException ex) {
			ex.printStackTrace();
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		List headList = new ArrayList();

		List<MProperty> propertyList = mClass.getMPropertyList();
		String[] headers = new String[]{
				"oid","isHost","planType","taskType","project",
				"controlLevel","code","name","standard","weight","assess",
				"planBeginDate","planEndDate","responsePeople","coorDepart"
		};
		for (int i = 0; i < headers.length; i++) {
			for (int j = 0; j < propertyList.size(); j++) {
				MProperty property = propertyList.get(j);
				if (headers[i].equals(property.getCode())) {
					if ("oid".equals(property.getCode())) {
						TableTitle tableTitle = new TableTitle();
						tableTitle.setName("primary_"
								+ property.getCode());
						tableTitle.setDisplay("hidden");
						tableTitle.setMProperty(property);
						headList.add(tableTitle);
					} else {
						TableTitle tableTitle = new TableTitle();
						tableTitle.setName(property.getCode());
						tableTitle.setDisplay(property.getName());
						tableTitle.setFormat(property.getFormat());
						
						tableTitle.setMProperty(property);
						if (property.getCode().equals("isHost")) {
							tableTitle.setWidth(40);
						} else if (property.getCode().equals("planType")) {
							tableTitle.setWidth(45);
						} else if(property.getCode().equals("assess")){
							tableTitle.setWidth(40);
						} else if (property.getCode().equals("taskType")) {
							tableTitle.setWidth(90);
						} else if (property.getCode().equals("project")) {
							tableTitle.setWidth(150);
						} else if(property.getCode().equals("code")){
							tableTitle.setWidth(60);
							tableTitle.setAlign("center");
						} else if(property.getCode().equals("controlLevel")){
							tableTitle.setWidth(60);
						} else if(property.getCode().equals("name")){
							tableTitle.setWidth(300);
						} else if(property.getCode().equals("standard")){
							tableTitle.setWidth(300);
						} else if(property.getCode().equals("weight")){
							tableTitle.setWidth(40);
							tableTitle.setAlign("center");
						} else if(property.getCode().equals("planBeginDate")){
							tableTitle.setWidth(80);
						} else if (property.getCode().equals("planEndDate")) {
							tableTitle.setWidth(80);
						} else if (property.getCode().equals("responsePeople")) {
							tableTitle.setWidth(120);
						} else if (property.getCode().equals("coorDepart")) {
							tableTitle.setWidth(150);
						}
						headList.add(tableTitle);
					}
					
					break;
				}
			}
		}
		
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("parent.responseDepart");
		tableTitle.setDisplay("计划部门");
		tableTitle.setWidth(100);
		tableTitle.setFormat(null);
		// Inserted at index 6. With all codes present, the list before it is oid, isHost,
		// planType, taskType, project, controlLevel, so the planning department column lands just
		// before code. Fewer than six titles would make add throw IndexOutOfBoundsException.
		headList.add(6, tableTitle);
		
		return headList;
	}
	
	/**
	 * Supplies one detail table. The property parameter names the context key that holds the
	 * lines, normally a unit or company code stored by findQuarterPlanEdit, and head gives the
	 * columns. Display defaults to block. With display set to none, only lines marked for
	 * assessment are shown; otherwise every line is shown, or null when nothing is stored under
	 * that key.
	 */
	public void initialDetail() throws BfpException{
		String property = getParameter("property");
		String display = getParameter("display");
		if(display == null) display = "block";
		this.addInitData("detailTableTitle",this.getBfpActivityContext().get("head"));
		List<QuarterPlanAdjustLineVO> all = (List<QuarterPlanAdjustLineVO>)this.getBfpActivityContext().get(property);
		if("none".equals(display)&&all!=null){
			List<QuarterPlanAdjustLineVO> list = new ArrayList();
			for (Iterator iter = all.iterator(); iter.hasNext();) {
				QuarterPlanAdjustLineVO line = (QuarterPlanAdjustLineVO) iter.next();
				if(line.isAssess()){					
					list.add(line);
				}
			}	
			this.addInitData("detailTableData", list);
		}else{			
			this.addInitData("detailTableData", all);
		}		
		this.addInitData("display", display);
		this.addInitData("prop", property);
	}

	/**
	 * Resolves department names for a comma list of ids through the GroupMonthPlanCollect service.
	 * The names are stored as collDepartmentsStr and returned to the page, and
	 * checkQuarterPlanEdit later splits that string to name each id.
	 */
	public void deptNameAdjust() throws BfpException {		
		String ids = getParameter("ids");	
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam(ids);
		serviceParam.setParamType(String.class);
		serviceParamList.add(serviceParam);
		String objects = (String)getServiceInvoker()
			.servcieInvoker("GroupMonthPlanCollect", "groupMonthPlanCollectFindDepts", serviceParamList);
		getOgnlValueStack().setValue("model.oprValueObject.collDepartmentsStr", objects);
		
		setUiEvent(true);			
		this.addInitData("returnValue", objects);		
	}

	/**
	 * Checks that every selected department can be collected for the given year and quarter.
	 * Problems are gathered into one list instead of stopping at the first. If any exist, the
	 * selection is cleared, returnValue becomes error and one combined exception is thrown. The
	 * method also stores the companies found by processOrgUnit under orgUnits, which
	 * findQuarterPlanEdit and save use.
	 */
	@SuppressWarnings("unchecked")
	public void checkQuarterPlanEdit() throws BfpException, UnsupportedEncodingException {
		List exceptions = new ArrayList();
		int year = Integer.parseInt(this.getParameter("year"));
		short Quarter = Short.parseShort(this.getParameter("Quarter"));
		String[] ids = this.getParameter("ids").split(",");
		// Names are matched to ids by position, so collDepartmentsStr must list them in the same
		// order and number as ids. Fewer names make names[i] throw ArrayIndexOutOfBoundsException.
		String[] names = ((String)this.getOgnlValueStack().findValue("model.oprValueObject.collDepartmentsStr")).split(",");
		List splist = new ArrayList();
		splist.add(new ServiceParam(year,int.class));
		splist.add(new ServiceParam(Quarter,short.class));
			
		// First check: any plan still pending or rejected for a selected department is reported by
		// department name; plans without a department are skipped.
		List<QuarterPlanAdjustVO> list_QuarterPlanAdjustVO = (List)this.InvokeCtrlService("checkQuarterWhetherExistUnFlow", splist);
		if(list_QuarterPlanAdjustVO != null && !list_QuarterPlanAdjustVO.isEmpty()){
			for(QuarterPlanAdjustVO vo : list_QuarterPlanAdjustVO){
				if(vo.getResponseDepart() == null) continue;
				for(String oid : ids){
					if(vo.getResponseDepart().getOid().equals(oid)){
						exceptions.add(new BfpException(vo.getResponseDepart().getName()+"的部门季度计划正在审批中或未通过，请核实！"));
					}
				}
			}
		}
		{
		
			// The company's settings decide whether a reviewed plan is required.
			PlanManageSystemSetVO planManageSystemSet = ScheduleManagerSettingsUtil
			.getInstance().getSettings(
					this.getCurrentValueObject().getCompany(), null); 
			
			List serviceList = new ArrayList();
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParam(year);
			serviceParam1.setParamType(int.class);
			serviceList.add(serviceParam1);
			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParam(Quarter);
			serviceParam2.setParamType(short.class);
			serviceList.add(serviceParam2);
			ServiceParam serviceParam3 = new ServiceParam();
			int oprStatus = Integer.parseInt(this.getOgnlValueStack().findValue("model.oprValueObject.oprStatus").toString());
			serviceParam3.setParam(oprStatus==0);
			serviceParam3.setParamType(boolean.class);
			serviceList.add(serviceParam3);
			
			List<QuarterPlanAdjustVO> quarterPlanAdjustList = (List<QuarterPlanAdjustVO>)
				InvokeCtrlService("QuarterPlanCollectByQuarterPlanEdit", serviceList);
			
			// 部门oid以占位符传入查询
			StringBuffer idBuffer = new StringBuffer();
			// Adds one placeholder per id; three ids give ?,?,?, and the ids array then supplies
			// the bound values.
			for(int k=0; k<ids.length; k++){
				idBuffer.append("?,");
			}
			idBuffer.deleteCharAt(idBuffer.length()-1);
			
			// With no plans at all, every selected name is reported as not yet compiled.
			if(quarterPlanAdjustList == null || quarterPlanAdjustList.size() == 0){
				for(String str : names){
					exceptions.add(new BfpException(str+"季度计划尚未编制，不能生成汇总计划。"));
				}
			}else{ 
			
			
				List _serviceParamList = new ArrayList();
				ServiceParam _serviceParam1 = new ServiceParam();
				_serviceParam1.setParam("select ou from OrgUnitVO as ou where ou.oid in(" + idBuffer.toString() + ")");
				_serviceParam1.setParamType(String.class);
				_serviceParamList.add(_serviceParam1);
				ServiceParam _serviceParam2 = new ServiceParam();
				_serviceParam2.setParam(ids);
				_serviceParam2.setParamType(Object[].class);
				_serviceParamList.add(_serviceParam2);
				
				List<OrgUnitVO> orgUnits = (List<OrgUnitVO>)getServiceInvoker().
						servcieInvoker(null, "findByHQL", _serviceParamList);
				List<OrgUnitVO> companys = new ArrayList<OrgUnitVO>();

				// Fills companys with selected companies that have selected units beneath them.
				processOrgUnit(companys, orgUnits, null);
	
				
				this.getBfpActivityContext().put("orgUnits", companys);
				boolean isExists = false;
				boolean isVerify = false;
				for(int i=0; i<ids.length; i++){		
					isExists = false;
					isVerify = false;
					for (Iterator iter = quarterPlanAdjustList.iterator(); iter.hasNext();) {
						QuarterPlanAdjustVO quarterPlanAdjust = (QuarterPlanAdjustVO) iter.next();
						
						// A plan matches an id by responsible department or, when it has none, by
						// company. A non-null verifyMan marks the plan as reviewed.
						if(quarterPlanAdjust.getResponseDepart() != null && quarterPlanAdjust.getResponseDepart().getOid().equals(ids[i]) && 
								quarterPlanAdjust.getVerifyMan() != null){
							isExists = true;
							isVerify = true;
							break;	
						}else if(quarterPlanAdjust.getResponseDepart() != null && quarterPlanAdjust.getResponseDepart().getOid().equals(ids[i]) && 
								quarterPlanAdjust.getVerifyMan() == null){
							isExists = true;
							isVerify = false;
							break;	
						}else if(quarterPlanAdjust.getResponseDepart() == null && quarterPlanAdjust.getCompany() != null &&
								quarterPlanAdjust.getCompany().getOid().equals(ids[i]) && 
								quarterPlanAdjust.getVerifyMan() != null){
							isExists = true;
							isVerify = true;
							break;	
						}else if(quarterPlanAdjust.getResponseDepart() == null && quarterPlanAdjust.getCompany() != null &&
								quarterPlanAdjust.getCompany().getOid().equals(ids[i]) && 
								quarterPlanAdjust.getVerifyMan() == null){
							isExists = true;
							isVerify = false;
							break;	
						}
					}
					// A missing plan is reported unless the id is one of the companies stored
					// under orgUnits.
					if(!isExists && this.getBfpActivityContext().get("orgUnits", ids[i]) == null){
						exceptions.add(new BfpException(names[i]+"季度计划尚未编制，不能生成汇总计划"));
					}
					// An unreviewed plan is only an error when the settings require verification.
					if(!isVerify && isExists && planManageSystemSet.isNeedVerify()){
						exceptions.add(new BfpException(names[i]+"季度计划尚未复核，不能生成汇总计划"));
					}
				}
				
			}
			
	
			
			// Third check: departments whose plan for this period has status 3 and versionNum
			// above 10 are reported together as already collected. This check runs even when the
			// earlier checks found problems.
			String hql = "select distinct vo.responseDepart.name from QuarterPlanAdjustVO vo where vo.responseDepart.oid in("+idBuffer.toString()+")" +
			" and vo.planYear="+year+" and vo.planQuarter="+Quarter+" and vo.status=3 and vo.versionNum>10";
			
			List _serviceParamList = new ArrayList();
			ServiceParam _serviceParam1 = new ServiceParam(hql,String.class);
			_serviceParamList.add(_serviceParam1);
			
			ServiceParam _serviceParam2 = new ServiceParam(ids,Object[].class);
			_serviceParamList.add(_serviceParam2);
			
			List list = (List)getServiceInvoker().
							servcieInvoker(null, "findByHQL", _serviceParamList);
			if(list != null && list.size() > 0){
				StringBuffer sb = new StringBuffer();
				for(int i=0;i<list.size();i++){
					sb.append(list.get(i) + ",");
				}
				sb.deleteCharAt(sb.length()-1);
				
				
				exceptions.add(new BfpException(sb + "部门季度计划已经汇总过,请核实!"));
			}
		}
		// One exception carries every message, so all problems are reported together.
		if(exceptions.size()>0){
			getOgnlValueStack().setValue("model.oprValueObject.collDepartments", null);
			this.addInitData("returnValue", "error");
			
			throw this.getBfpException(exceptions);
		}
		
		setUiEvent(true);
		this.addInitData("returnValue", "true");	
	}

	// 递归统计下级部门数，并收集下属有部门的公司
	private int processOrgUnit (List<OrgUnitVO> companys, List<OrgUnitVO> orgUnits, OrgUnitVO parent) {
		// The hierarchy comes from struId: a direct child's struId is its parent's plus four
		// characters, for example 0001 and 00010002. Type 1 units are searched recursively, and
		// any other unit counts as one. Only units present in orgUnits are considered. With parent
		// null, each type-1 unit is added to companys when at least one direct child counts. The
		// returned count is the number of counting direct children; in the null case it belongs to
		// the last type-1 unit examined.
		int count = 0;
		for (Iterator iterator = orgUnits.iterator(); iterator.hasNext();) {
			OrgUnitVO firstLevel = (OrgUnitVO) iterator.next();
			if (parent == null && firstLevel.getType() == 1) {
				count = 0;
				for (Iterator iter = orgUnits.iterator(); iter.hasNext();) {
					OrgUnitVO secondLevel = (OrgUnitVO) iter.next();
					if (secondLevel.getStruId().length() - 4 == firstLevel.getStruId().length() &&
							secondLevel.getStruId().substring(0, secondLevel.getStruId().length() - 4).equals(firstLevel.getStruId())) {
					
						if (secondLevel.getType() == 1) {
							int rs = processOrgUnit(companys, orgUnits, secondLevel);
							if (rs > 0) {
								count++;
								companys.add(secondLevel);
							}
						} else {
							count++;
						}
					} 
				}
				
				
				if (count > 0) {
					companys.add(firstLevel);
				}
			}else if (parent != null && firstLevel.getStruId().length() - 4 == parent.getStruId().length() &&
					firstLevel.getStruId().substring(0, firstLevel.getStruId().length() - 4).equals(parent.getStruId())) {
				if (firstLevel.getType() == 1) {
					int rs = processOrgUnit(companys, orgUnits, firstLevel);
					if (rs > 0) {
						count++;
						companys.add(firstLevel);
					}
				} else {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Folds several exceptions into one BizException. Double quotes in messages become single
	 * quotes, and messages are joined by the two characters backslash and n. The final separator
	 * is cut by dropping the last two characters, and remarks are joined the same way. Returns
	 * null for a null or empty collection.
	 */
	protected BfpException getBfpException(Collection bfpExceptions) throws BfpException {
		if( bfpExceptions == null || bfpExceptions.isEmpty()){
			return null;
		}
		String message = "";
		String remark = "";
		for(Iterator it = bfpExceptions.iterator();it.hasNext();){
			BfpException bfpException = (BfpException)it.next();
			message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
			remark += bfpException.getRemark()+ "\\n";
		}
		BizException bizException = new BizException(message.substring(0,message.length()-2));
		bizException.setRemark(remark);
		
		return bizException;
	}

	/**
	 * Answers whether the chosen departments are already collected for the period. deptOid is a
	 * comma list that is turned into quoted oids and passed with the current voucher's oid, which
	 * is null for an unsaved voucher. On true the selection is cleared.
	 */
	public void isExistsQuarterPlanCollect() throws BfpException {
		String[] deptOid = this.getParameter("deptOid").split(",");
		int year = Integer.parseInt(this.getParameter("year"));
		// The Quarter parameter is read into month but is used as the quarter.
		int month = Integer.parseInt(this.getParameter("Quarter"));
		String oid = (String)getOgnlValueStack().findValue("model.oprValueObject.oid");
		setUiEvent(true);
		if(checkQuarterPlanCollect(oid,getDeptOids(deptOid),year,month)){
			getOgnlValueStack().setValue("model.oprValueObject.collDepartments", null);
			addInitData("returnValue", "true");
		}else{
			addInitData("returnValue", "false");
		}
	}
	
	/**
	 * Calls the QuarterPlanCollectCheck control service with voucher oid, quoted oid list, year
	 * and quarter (narrowed to short), in that order. Service failures are rethrown as
	 * IllegalStateException, so callers handle no checked exception.
	 */
	public boolean checkQuarterPlanCollect(String oid, String deptOid, int year, int Quarter){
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
		serviceParam4.setParam((short) Quarter);
		serviceParam4.setParamType(short.class);
		serviceParamList.add(serviceParam4);
		try {
			return (Boolean)InvokeCtrlService("QuarterPlanCollectCheck", serviceParamList);
		} catch (BfpException e) {
			e.printStackTrace();
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * Replies true when the voucher with the given oid has status 7 and false otherwise, binding
	 * the oid as a parameter.
	 */
	@SuppressWarnings("unchecked")
	public void checkStatus() throws BfpException {
		setUiEvent(true);
		String oid = this.getParameter("oid");

		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam("select gmpc from QuarterPlanCollectVO as gmpc where gmpc.status=7 and gmpc.oid=?");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[]{oid});
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);

		List<QuarterPlanCollectVO> list = (List<QuarterPlanCollectVO>)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);

		if(list != null && list.size()>0){
			addInitData("returnValue", "true");
		}else{
			addInitData("returnValue", "false");
		}
	}
	
	/**
	 * Quotes and comma-joins oids, so [a, b] gives 'a','b'. An empty array would make deleteCharAt
	 * throw StringIndexOutOfBoundsException.
	 */
	private String getDeptOids(String[] deptOid){
		StringBuffer handlers = new StringBuffer();
		for(String str : deptOid){
			handlers.append("'");
			handlers.append(str);
			handlers.append("',");
		}
		handlers.deleteCharAt(handlers.length() - 1);
		return handlers.toString();
	}

	/**
	 * Returns the units of a company that are configured for group collection, as "oids:names".
	 * The company is looked up by oid, and an unknown oid returns ":". Plan-system lines flagged
	 * gruopCollect=1 whose org struId starts with the company's struId are then joined. That
	 * covers the company and every unit below it, for example o1,o2:N1,N2, and no matching lines
	 * also gives ":".
	 */
	@SuppressWarnings("unchecked")
	public void getOrgUnitByCompany() throws BfpException {
		setUiEvent(true);
		String oid = this.getParameter("oid");
		List _serviceParamList = new ArrayList();
		ServiceParam _serviceParam1 = new ServiceParam();
		_serviceParam1.setParam("select c from CompanyVO as c where c.oid=?");
		_serviceParam1.setParamType(String.class);
		_serviceParamList.add(_serviceParam1);
		ServiceParam _serviceParam2 = new ServiceParam();
		_serviceParam2.setParam(new Object[]{oid});
		_serviceParam2.setParamType(Object[].class);
		_serviceParamList.add(_serviceParam2);
		List<CompanyVO> _list = (List<CompanyVO>)getServiceInvoker().
				servcieInvoker(null, "findByHQL", _serviceParamList);
		if(_list == null || _list.isEmpty()){
			this.addInitData("returnValue", ":");
			return;
		}
		CompanyVO company = _list.get(0);
		
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.gruopCollect=1 and pmsl.orgOid.struId like '" + company.getStruId() + "%'");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(null);
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		
		List<PlanManageSystemSetLineVO> list = (List<PlanManageSystemSetLineVO>)getServiceInvoker().
				servcieInvoker(null, "findByHQL", serviceParamList);
		StringBuffer handlers1 = new StringBuffer();
		StringBuffer handlers2 = new StringBuffer();
		if(list != null && list.size()>0){
			for(int i=0; i<list.size(); i++){
				handlers1.append(list.get(i).getOrgOid().getOid());
				handlers1.append(",");
				handlers2.append(list.get(i).getOrgOid().getName());
				handlers2.append(",");
			}
			handlers1.deleteCharAt(handlers1.length()-1);
			handlers2.deleteCharAt(handlers2.length()-1);
		}

		this.addInitData("returnValue", handlers1.toString()+":"+handlers2.toString());
	}
	
	/**
	 * Writes the collected lines from totalLine to an Excel file under the web root plus the
	 * configured bfp.transferFileHome folder. The file is named by class code and login number,
	 * and only its name is returned as exportFilePath. The first row is the sheet title, the
	 * second holds the 15 column headers, then one 15-value row follows for each line whose
	 * oprStatus is not 3. Without an earlier findQuarterPlanEdit, totalLine is absent and only the
	 * two header rows are written.
	 */
	public void exportTemplateFile() throws BfpException {
		setUiEvent(true);
		try {
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			File excelFile = new File(realPath + templateFilePath
					+ File.separator 
					+ getMClass().getCode() + "_" + getLoginNo() + "_data.xls");
			 
			// An existing file of the same name is reused, so each login has one export file per
			// class.
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}

			List totalDataList = new ArrayList();
			totalDataList.add("任务汇总 任务信息");
			String[] titles = new String[15];
			titles[0] = "主办";
			titles[1] = "来源";
			titles[2] = "类别";
			titles[3] = "项目";
			titles[4] = "管控级别";
			titles[5] = "任务编码";
			titles[6] = "任务名称";
			titles[7] = "工作成果标准";
			titles[8] = "权重";
			titles[9] = "考核";
			titles[10] = "计划开始日期";
			titles[11] = "计划结束日期";
			titles[12] = "责任人";
			titles[13] = "计划部门";
			titles[14] = "配合部门";
            totalDataList.add(titles);
			
			List totalList = (List)getBfpActivityContext().get("totalLine");
			if (totalList != null && totalList.size() > 0) {
				for (int j = 0; j < totalList.size(); j++) {
					List detailList = new ArrayList();
					QuarterPlanAdjustLineVO pclvo = (QuarterPlanAdjustLineVO)totalList.get(j);
					if (pclvo.getOprStatus() != 3) {
						
						detailList.add(pclvo.isIsHost()?"是":"否");
						detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
						detailList.add(pclvo.getTaskType()==null?"":pclvo.getTaskType().getName());
						detailList.add(pclvo.getProject()==null?"":pclvo.getProject().getName());
						String dataStr = "";
						// Control levels 1 to 4 map to their labels; any other value leaves the
						// cell empty.
						switch(pclvo.getControlLevel()){
						case 1 : {
							dataStr = "一级"; 
							break;
						}
						case 2 : {
							dataStr = "二级";
							break;
						}
						case 3 : {
							dataStr = "三级";
							break;
						}
						case 4 : {
							dataStr = "四级";
							break;
						}
						}
						detailList.add(dataStr);
						detailList.add(pclvo.getCode()==null?"":pclvo.getCode());
						detailList.add(pclvo.getName()==null?"":pclvo.getName());
						detailList.add(pclvo.getStandard()==null?"":pclvo.getStandard());
						detailList.add(pclvo.getWeight());
						detailList.add(pclvo.isAssess()?"是":"否");
						
						// Dates use yyyy-MM-dd, and a null date gives an empty cell.
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						String bDateStr = "";
						String eDateStr = "";
						if(pclvo.getPlanBeginDate() != null)
							bDateStr = sdf.format(pclvo.getPlanBeginDate());
						if(pclvo.getPlanEndDate() != null)
							eDateStr = sdf.format(pclvo.getPlanEndDate());
						detailList.add(bDateStr);
						detailList.add(eDateStr);
						
						String responsePeoples = "";
						Set responsePeopleSet = pclvo.getResponsePeople();
						if(responsePeopleSet != null && responsePeopleSet.size()>0){
							// Commas go only between names, checked with hasNext, so no trailing
							// comma needs trimming.
							for (Iterator itTemp = responsePeopleSet.iterator(); itTemp.hasNext();) {
								StaffVO staff = (StaffVO)itTemp.next();
								responsePeoples += staff.getName();
								if(itTemp.hasNext()){
									responsePeoples += ",";
								}
							}
						
						}
						detailList.add(responsePeoples);
						// The planning department comes from the parent plan; the cell is empty
						// when there is no parent or no department.
						detailList.add(pclvo.getParent()==null?"":
						(pclvo.getParent().getResponseDepart()==null?"":
						pclvo.getParent().getResponseDepart().getName()));
						String coorDepts = "";
						Set coorDeptSet = pclvo.getCoorDepart();
						if(coorDeptSet != null && coorDeptSet.size()>0){
							for (Iterator itTemp = coorDeptSet.iterator(); itTemp.hasNext();) {
								DepartmentVO dept = (DepartmentVO)itTemp.next();
								coorDepts += dept.getName();
								if(itTemp.hasNext()){
									coorDepts += ",";
								}
							}
						
						}
						detailList.add(coorDepts);
						
						totalDataList.add(detailList);
					}
				}
			}
			TransferDataUtils._singleton().exportToExcel("任务汇总 任务信息",
					totalDataList, excelFile);
			addInitData("exportFilePath",excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
}
