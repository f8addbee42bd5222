package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.HdVoucherMain;

@SuppressWarnings( { "serial", "unchecked", "unused" })
public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain {

	public short planType = 0;

	/** 项目计划模版明细明细属性列表 */
	public String getDetailProperty() {
		return "projectPlanTemplateLine,projectPlanTemplateLine.frontTaskLine";
	}

	/** 项目计划模版明细明细属性列表 */
	public String getEditDetailProperty() {
		return "projectPlanTemplateLine,projectPlanTemplateLine.frontTaskLine";
	}


	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")){
			ProjectPlanTemplateVO ppv = (ProjectPlanTemplateVO) this
					.getValueObject();
			if (action.getCode().equals("showInformation")) {
				this.getListShowMenuName();
			} else {
				this.getListMenuName();
			}
		}
	}

	public void execAction(MAction action) throws BfpException {
		// These import actions only open their pages; the work is done by the actions the pages
		// submit.
		if (action.getCode().equals("importPlanByProjectFile") || action.getCode().equals("importPlanByExcelFile")){
			//导入计划动作在此不做处理
		}else if (action.getCode().equals("changeMasterORspecial")) {
			boolean planFeedbackMethod = false;
			ProjectPlanTemplateLineVO obj = (ProjectPlanTemplateLineVO) this
					.getDetailValueObject();
			if (obj != null){
				if (StringUtils.isNotEmpty(obj.getDurationText())){
					// The unit suffix "天/层" is removed from the duration text before the line is
					// shown in the editor again.
					obj.setDurationText(obj.getDurationText().replace("天/层", ""));
				}
				if (obj.getParent() != null){
					CompanyVO company = obj.getParent().getCompany();
					// The feedback method setting is read per company of the parent plan; it stays
					// false when the line or its parent is missing.
					planFeedbackMethod = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planFeedbackMethod", company, null);
				}
			}
			this.getBfpActivityContext().put("changeMasterORspecial",
					obj.getMasterORspecial());
			this.addInitData("planFeedbackMethod", planFeedbackMethod);
			this.enrollOprDetailValueObject(obj);
			this.addInitData("oprDetailValueObject", obj);
			// The edit UI, actions, constants and property map are taken from the line class,
			// since this action reopens the detail editor.
			MUI mui = getCurrentEditMUI(getMClass(new ProjectPlanTemplateLineVO()
					.getMClassCode()));
			this.addInitData("actionList", getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			setConstantData(this.getMClass(new ProjectPlanTemplateLineVO()
					.getMClassCode()));
			this.setPropertyMap(this.getMClass(new ProjectPlanTemplateLineVO()
					.getMClassCode()), "oprDetailValueObject");
			this.initialData();
		}else if (action.getCode().equals("importData")) {
			// The byProject parameter picks project file import; otherwise data is imported from
			// Excel.
			if(this.getParameter("byProject") != null){
				this.importProjectFile();
			}
			else{
				this.importDataFromTOExcel();
			}
		} else if ("createDetail".equals(action.getCode())
				|| "modifyDetail".equals(action.getCode())
				|| "showInformationDetail".equals(action.getCode())) {
			super.execAction(action);
			boolean planFeedbackMethod = false;
			ProjectPlanTemplateLineVO obj = (ProjectPlanTemplateLineVO) this
					.getDetailValueObject();
			if (obj != null && obj.getParent() != null){
				CompanyVO company = obj.getParent().getCompany();
				planFeedbackMethod = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planFeedbackMethod", company, null);
			}
			this.addInitData("planFeedbackMethod", planFeedbackMethod);
		} else if ("queryData".equals(action.getCode())
				|| "commonQuery".equals(action.getCode())
				|| "viewScheme".equals(action.getCode())
				|| "fresh".equals(action.getCode())) {
			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}

	public String getExecActionResult(MAction action) {
		// changeMasterORspecial returns to the same detail input page as create and modify.
		if (action.getCode().equals("createDetail")
				|| "modifyDetail".equals(action.getCode())
				|| "changeMasterORspecial".equals(action.getCode())) {
			return "mntInputDetail";
		}
		else if (action.getCode().equals("settingOrgPrompListPage"))
			return "settingOrgPrompListPage";
		else if (action.getCode().equals("prompListPage"))
			return "prompList";
		else if (action.getCode().equals("prompListJsonPage"))
			return "prompListJsonPage";
		else if (action.getCode().equals("showInformation"))
			return "showInformation";
		else if (action.getCode().equals("showInformationDetail"))
			return "showInformationDetail";
		else if (action.getCode().equals("importPlanByProjectFile"))
			return "importPlanByProjectFile";
		else if ("importPlanByExcelFile".equals(action.getCode()))
			return "importPlanByExcelFile";
		else if ("totalFactorView".equals(action.getCode()))
			return "totalFactorView";
		else if ("showGT".equals(action.getCode()) || "titleShow".equals(action.getCode()))
			return "showGT";
		else if (action.getCode().equals("checkFormationType"))
			return "none";
		else if (action.getCode().equals("planAdjust"))
			return "mntInput";
		else
			return super.getExecActionResult(action);
	}
	
	BfpQueryMain queryMain = null;
	protected static final String DEFAULTPLANID = "planOid";
	protected int iid;
	
	@Override
	public IBfpQueryMain getQueryMain() {
		if(queryMain == null)
			queryMain = new BfpQueryMain(){

				@SuppressWarnings("rawtypes")
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					MQueryScheme ms = null;
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme and parameters are copied so the added customWhere does not
						// change the caller's scheme.
						ms = (MQueryScheme) m.clone();
						mdp = new HashSet(mQueryData
								.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
					Iterator iter = null;
					if(ms != null )
						iter = ms.getMQueryConditionList() == null ? null : ms.getMQueryConditionList().iterator();
					String customWhere = ms.getValue("customWhere") == null ? "" : (String) ms.getValue("customWhere");
					boolean flag = true;
					// Searching for a status condition decides whether the default filter below is
					// applied.
					if(mdp != null && !mdp.isEmpty()){
						for(Iterator it = mdp.iterator();it.hasNext();){
							MQueryDataParam p = (MQueryDataParam)it.next();
							if("status".equals(p.getMQueryCondition().getPropertyPath())){
								flag = false;
								break;
							}
						}
					}
					// A status chosen by the user overrides this default exclusion.
					if(flag){//如果条件中没有指定状态，则排除状态为7的对象
						customWhere += " and ProjectPlanTemplateVO.status <> 7";
					}
					// Kept under customWhere_page so other queries of the same page can reuse the
					// filter.
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property = getParameter("property");
					// When grouped statistics for this property are initialized, the page filter
					// is not written back onto the scheme here.
					if(getBfpActivityContext().get("jqGridInitial_"+property) == null){ //如果不是属性分组统计方式
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					List conditionList = ms.getMQueryConditionList();

					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}
				
			};
		return queryMain;
	}

	public void create() throws BfpException {
		super.create();
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectPlanTemplateVO ppv = (ProjectPlanTemplateVO) super.createNewValueObject();
		ppv.setGestor(this.getUser().getStaff());
		// Formatting to yyyy-MM-dd and parsing back drops the time part of the voucher date.
		ppv.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		// A new plan starts at version number 10, shown as "V 1.0".
		int versionNum = 10;
		String version = "V " + versionNum / 10 + ".0";
		ppv.setVersion(version);
		ppv.setVersionNum(versionNum);
		return ppv;
	}

	public void modify() throws BfpException {
		super.modify();
		ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) this.getValueObject();
		if (vo != null){
			Collection col = (Collection)vo.getProjectPlanTemplateLine();
			if (col != null && !col.isEmpty()){
				Iterator it = col.iterator();
				while(it.hasNext()){
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)it.next();
					// Every line is marked with oprStatus 2 when the plan is opened for change.
					line.setOprStatus((short) 2);
				}
			}
		}
	}
	
	@Override
	public void showInformation() throws BfpException {
		long s = System.currentTimeMillis();
		super.showInformation();
		long e = System.currentTimeMillis();
	}
	
	public void validateIsHistroy() throws BfpException {
		this.setUiEvent(true);
		boolean result = false;
		String oid = this.getParameter("oid");
		String settingAll = this.getParameter("settingAll");
		// An empty oid leaves the result false.
		if (!"".equals(oid)) {
			if (oid.indexOf(',') != -1) {
				String[] oids = oid.split(",");
				for (int i = 0; i < oids.length; i++) {
					
					IBfpValueObject obj = getProjectPlanTemplateV(oids[i]);
					// With settingAll empty the result is true for a plan in status 7; with
					// settingAll set it is true for any plan not in status 3. For a
					// comma-separated oid list the first match ends the check.
					if (obj != null && (obj.getStatus() == 7 &&  StringUtils.isEmpty(settingAll)
						|| StringUtils.isNotEmpty(settingAll) && obj.getStatus() != 3)) {
						result = true;
						break;
					}
				}
			} else {
				IBfpValueObject obj = getProjectPlanTemplateV(oid);
				if (obj != null && (obj.getStatus() == 7 &&  StringUtils.isEmpty(settingAll)
						|| StringUtils.isNotEmpty(settingAll) && obj.getStatus() != 3)) {
					result = true;
				}
			}
		}
		this.addInitData("returnValue", result);
	}
	
	public IBfpValueObject getProjectPlanTemplateV(String oid) {
		IBfpValueObject obj = null;
		// Plans are looked up only in the current query list kept in the activity context, so an
		// oid outside that list yields null.
		if (oid != null && !org.evlaren.common.util.StringUtils.isEmpty(oid) 
				&& this.getBfpActivityContext().get("queryList") != null) {
			List list = (List) this.getBfpActivityContext().get("queryList");
			Map map = ScheduleManagerHelper.ListToMap(list);
			if (map != null)
				obj = (IBfpValueObject) map.get(oid);
		}
		return obj;
	}
	
	/**
	 * 校验计划能否修订：计划未生效或存在未生效的修订单时抛出异常
	 * @throws BfpException
	 */
	public void isRevisePlan() throws BfpException {
		this.setUiEvent(true);
		
		String oid = this.getParameter("oid");
		if (oid != null){
			ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO)getProjectPlanTemplateV(oid);
			// Only plans with status 3 can be revised.
			if (vo != null && vo.getStatus() != 3){
				throw new BfpException("该计划未生效不可修订，请核实。");
			}
			if (vo != null){
				String SrcVoucherOid = vo.getSrcVoucherOid();
				// For an original plan with no source the plan's own oid is the root, so revisions
				// of it and the plan itself are both matched.
				SrcVoucherOid = StringUtils.isEmpty(SrcVoucherOid) ? vo.getOid() : SrcVoucherOid;
				// Counts other plans with status 2 in the same revision chain, excluding the
				// current one; any such plan blocks a new revision.
				String sql = "select count(p.foid) from TProjectPlanTemplate p where p.foid!='" + vo.getOid() + "' and (p.fSrcVoucherOid='" 
							 + SrcVoucherOid + "' or p.foid='" + SrcVoucherOid + "') and p.fstatus=2";
				List rs = this.findBySQL(sql);
				int count = 0;
				if (rs != null && !rs.isEmpty()){
					count = NumberUtils.getInt(((List)rs.get(0)).get(0));
				}
				if (count > 0){
					throw new BfpException("此项目计划模板存在未生效的修订单，请核实！");
				}
			}
		}
		this.addInitData("returnValue", true);
	}
	

	
	public void planAdjust() throws BfpException {
		long s = System.currentTimeMillis();
		ProjectPlanTemplateVO oldvo = (ProjectPlanTemplateVO) this
				.getCurrentValueObject();
		if (oldvo != null) {
			ProjectPlanTemplateVO vo = null;
			try{
				vo = (ProjectPlanTemplateVO)oldvo.clone();
			}catch(Exception e){}
			
			vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
					.getConnection(this.getLoginNo())));
			
			int oldVersionNum = oldvo.getVersionNum();
			// Version numbers grow by 10 per revision and the label is the number divided by 10,
			// e.g. 20 becomes 30 and "V 3.0".
			int versionNum = oldVersionNum + 10;
			String version = "V " + versionNum / 10 + ".0";
			vo.setVersion(version);
			vo.setVersionNum(versionNum);
			vo.setStatus((short) 1);
			vo.setOprStatus((short) 1);
			// The new plan records the plan it was revised from; isRevisePlan uses this source oid
			// to find open revisions.
			vo.setSrcVoucherOid(oldvo.getOid());
			vo.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
			vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
			// Project, company and name are locked on the revision so it stays tied to the same
			// plan.
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.name", true, true);
			vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
			
			Collection coll = (Collection) vo.getProjectPlanTemplateLine();
			Map<String,ProjectPlanTemplateLineVO> targetTaskMap = new HashMap<String,ProjectPlanTemplateLineVO>();
			if (CollectionUtils.isNotEmpty(coll)){
				int index = 1;
				
				for(Iterator it = coll.iterator(); it.hasNext();){
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)it.next();
					// The old oid is kept on the copy before a new oid is given, so each adjusted
					// line still points back to the line it came from.
					line.setProjectPlanTemplateLineOid(line.getOid());
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
							.getConnection(this.getLoginNo())));
					line.setOprStatus((short) 1);
					line.setParent(vo);
					line.setIndex(index);
					// Lines are keyed by task code so predecessor links can be moved to the new
					// copies; when two lines share a task code, the later one wins.
					targetTaskMap.put(line.getTaskCode(), line);
					index++;
				}
				// Runs as a second pass because every line must already be in targetTaskMap before
				// predecessors can be looked up.
				for(Iterator newIt = coll.iterator(); newIt.hasNext();){
					ProjectPlanTemplateLineVO planLine = (ProjectPlanTemplateLineVO)newIt.next();
					if (CollectionUtils.isNotEmpty(planLine.getFrontTaskLine())){
						for(Iterator is1 = planLine.getFrontTaskLine().iterator();is1.hasNext();){
							FrontTaskLineVO frt = (FrontTaskLineVO)is1.next();
							if (frt != null){
								frt.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
										.getConnection(this.getLoginNo())));
								// A predecessor is relinked only when its task code is found among
								// the copied lines; otherwise it keeps its previous reference.
								if (frt.getPlanTemplateLine() != null && targetTaskMap.get(frt.getPlanTemplateLine().getTaskCode()) != null){
									frt.setPlanTemplateLine(targetTaskMap.get(frt.getPlanTemplateLine().getTaskCode()));
								}
								frt.setOprStatus((short) 1);
							}
						}
					}
				}
			}
			long e = System.currentTimeMillis();
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
			this.enrollCompany(vo.getCompany());
			this.initEditUI();
		}
	}
	
    public void checkFormationType() throws BfpException {
        ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO) this.getValueObject();
		// A missing type parameter sets the formation type to 0.
		short type = this.getParameter("type") == null ? 0 : Short.parseShort(this.getParameter("type"));
		ptv.setFormationType(type);
    }

    public void totalFactorView() throws BfpException {
		ProjectPlanTemplateVO projectplan = (ProjectPlanTemplateVO)this.getCurrentValueObject();
		this.enrollOprValueObject(projectplan);
		this.addInitData("oprValueObject", projectplan);
	} 

	public void findTotalFactorViewList() {
		this.setUiEvent(true);
		short ControlLevelValue = 3; //默认控制级别为3
		if (this.getParameter("ControlLevelValue") != null){
			String ControlLevel = this.getParameter("ControlLevelValue").toString();
			ControlLevelValue = Short.valueOf(ControlLevel).shortValue();
			// Stored so that getTotalFactorViewList, called later, filters with the same level;
			// without a parameter the stored value is left as it was.
			this.getBfpActivityContext().put("ControlLevelValue_select", ControlLevelValue);
		}
		this.addInitData("controlLevelSelect", ControlLevelValue);
		this.addInitData("returnValue", true);
	}
	public List getTotalFactorViewList() throws BfpException{
		// Falls back to control level 3 unless findTotalFactorViewList stored a selection in the
		// activity context.
		short ControlLevelValue = 3; //默认控制级别为3
		if (this.getBfpActivityContext().get("ControlLevelValue_select") != null){
			String ControlLevel = this.getBfpActivityContext().get("ControlLevelValue_select").toString();
			ControlLevelValue = Short.valueOf(ControlLevel).shortValue();
		}
		this.addInitData("controlLevelSelect", ControlLevelValue);
		ProjectPlanTemplateVO projectplan = (ProjectPlanTemplateVO)this.getValueObject();
		List lists = new ArrayList();
		if (projectplan != null && projectplan.getProjectPlanTemplateLine() != null && !projectplan.getProjectPlanTemplateLine().isEmpty()) {
			Collection coll = projectplan.getProjectPlanTemplateLine();
			List dataList = new ArrayList(coll);
			// Sorting by struid before grouping fixes the order of lines inside each plan type
			// column, and so which lines share a row.
			CollectionUtils.sort(dataList, "struid");
			calPlanColor(dataList,null);
			List ProjectPlanTypeLists = (List)this.getBfpActivityContext().get("ProjectPlanTypeList");
			if (ProjectPlanTypeLists != null && !ProjectPlanTypeLists.isEmpty()){
				Map typeLists = new HashMap();
				int max = 0;
				String max_planTypeCode = "";
				Map maxmap = new HashMap();
				for(Iterator it = ProjectPlanTypeLists.iterator(); it.hasNext();){
					SpecializedPlanTypeVO planType = (SpecializedPlanTypeVO)it.next();
					String planTypeCode = planType.getCode();
					List types = new ArrayList();
					for(Iterator lines = dataList.iterator(); lines.hasNext();){
						ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)lines.next();
						// A line joins its type's column only if it is not marked with oprStatus
						// 3, its plan type is a total factor, and its control level does not
						// exceed the selected level.
						if (line != null && line.getOprStatus() != 3 
								&& line.getSpecializedPlanType() != null && line.getSpecializedPlanType().isTotalFactor()
								&& line.getControlLevel() <= ControlLevelValue){
                            SpecializedPlanTypeVO lineplanType = line.getSpecializedPlanType();
                            String lineTypeCode = lineplanType.getCode();
                            if (lineTypeCode.equals(planTypeCode)){
                                types.add(line);
                            }
						}
					}
					if (types != null && !types.isEmpty()){
						// Only a strictly larger group replaces the current maximum, so on a tie
						// the plan type met first in ProjectPlanTypeList keeps it.
						if (types.size() > max){
							max = types.size();
							maxmap.clear();
							max_planTypeCode = planTypeCode;
							maxmap.put(max_planTypeCode, types);
						}
					}
					typeLists.put(planTypeCode, types);
				}
				if (typeLists != null && !typeLists.isEmpty()){
					List maxmaplist = (List)maxmap.get(max_planTypeCode);
					// Builds one grid row per index up to the largest group size; row i holds the
					// i-th line of every plan type that has one, so shorter types leave their
					// columns absent in later rows.
					for(int i=0;i<max; i++){
						Map d1 = new HashMap();
						for(Iterator it1 = ProjectPlanTypeLists.iterator(); it1.hasNext();){
							SpecializedPlanTypeVO planType = (SpecializedPlanTypeVO)it1.next();
							String planTypeCode = planType.getCode();
							List list_types = (List)typeLists.get(planTypeCode);
							if (list_types != null && !list_types.isEmpty() && list_types.size() > i){
                                ProjectPlanTemplateLineVO list_types_line = (ProjectPlanTemplateLineVO)list_types.get(i);
								// Keys carry the plan type code as suffix so each type gets its
								// own set of columns in one row map; for type code "A" the task
								// code sits under "Code_A".
								d1.put("plineoid_" + planTypeCode,list_types_line.getOid());
								d1.put("Code_" + planType.getCode(), list_types_line.getTaskCode());
								d1.put("Name_" + planType.getCode(), list_types_line.getTaskName());
								d1.put("beforeTaxkCode_" + planTypeCode, list_types_line.getBeforeTaxkCode());
								d1.put("StandardPeroid_" + planType.getCode(), list_types_line.getStandardPeroid());
								d1.put("ControlLevel_" + planType.getCode(), ControlLevelCon.getName(list_types_line.getControlLevel()));
								d1.put("Milestone_" + planType.getCode(), list_types_line.isMilestone() ? "是" : "否");
								// The colour is read from add-info "beforeTaxkCodeColor", which
								// calPlanColor is called on the sorted lines to fill beforehand.
								d1.put("beforeTaxkCode_" + planTypeCode + "Color", list_types_line.getAddInfo("beforeTaxkCodeColor"));
							}
						}
						lists.add(d1);
					}
					return lists;
				}
				return lists;
			}
			return lists;
		}
		return lists;
	}
}
