package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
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
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProjectMasterPlanMain extends PHdVoucherMain implements
		IProjectMasterPlanMain {

	/**
	 * 保存模板工序
	 * @throws BfpException
	 */
	public void TemplateSaveProjectPlanLineValue() throws BfpException {
		setUiEvent(true);
		// Stays empty when no template oid is passed or it does not match the cached template
		// list, so the page gets an empty template name.
		String res="";
		String selOid=(String) getParameter("selOid");
		if(StringUtils.isNotEmpty(selOid)){		//选中的模板oid
			
		
		ProjectPlanVO vo = (ProjectPlanVO) getValueObject();//进入保存项目工序的valueobject
		
		if(vo!=null){
		CompanyVO company = (vo == null ? getCompany() : vo.getCompany());//获取公司
		ProjectPlanTemplateVO ProjectPlanTemplate=null;
		// The template lists are cached in the activity context under the login number plus a
		// fixed suffix, so each user only sees the lists from their own last query.
		List datalist = (List) (getBfpActivityContext().get(getLoginNo()+"QueryProjectPlanTemplateList") == null ? null : getBfpActivityContext().get(getLoginNo()+"QueryProjectPlanTemplateList"));
		if(CollectionUtils.isNotEmpty(datalist)){
			//查询 所有项目工序工序模板
			  Map map = ScheduleManagerHelper.ListToMap(datalist);
			  ProjectPlanTemplate=(ProjectPlanTemplateVO)map.get(selOid);
		}
		if(ProjectPlanTemplate!=null){
			//项目工序设置为模板工序
			vo.setWhetherTemplate(true);
			vo.setOrginRelease(ProjectPlanTemplate.getOid());
			vo.setTemplateName(ProjectPlanTemplate.getName() + "-" + ProjectPlanTemplate.getVersion());
			res=vo.getTemplateName();
			String poids=(String) getParameter("poids");		//选中的模板工序oid，逗号分隔
			if(StringUtils.isNotEmpty(poids)){
				//查询 模板工序明细
				Map map=null;
				datalist = (List) (getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList") == null ? null : getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList"));
				if(CollectionUtils.isNotEmpty(datalist)){
					map = ScheduleManagerHelper.ListToMap(datalist, "taskSingleOid"); 
					// Existing project lines are indexed by the template task oid (planTypeOid) so
					// that reapplying a template updates them instead of duplicating them.
					Map coll = ScheduleManagerHelper.CollectionToMap(vo.getProjectPlanLine(),"planTypeOid");//项目工序 PlanTypeOid
					// This index is keyed by source template line oid, and new lines are added to
					// it below. The front-task step looks up predecessors through it.
					Map plines = ScheduleManagerHelper.CollectionToMap(vo.getProjectPlanLine(),"srcVoucherLineOid");//项目工序 按来源模板工序oid
					
					Map tlines = new HashMap();
					//处理父级节点
					Map parentmaps = new HashMap();
					// Each selected template line is stored by its struid, and its ancestors are
					// then added by walking up the struid in 4-character segments. For example,
					// "000100020003" adds "00010002" and then "0001", so every chosen line arrives
					// with its full parent chain.
					String[] lineOids = poids.split(",");
					for(int i=0;i<lineOids.length;i++){
						Map ptlvo = findFirstMapByKey(datalist, "oid", lineOids[i]);
						String struid = (String) ptlvo.get("struid");
						// Keying by struid means a line picked twice, or picked along with its own
						// ancestor, is only processed once.
						parentmaps.put(struid, ptlvo);
					    if(StringUtils.isNotEmpty(struid)&&struid.length()>4){
					    	struid=struid.substring(0, struid.length()-4);
					    	if(parentmaps.get(struid)==null){
					    		// There are at most length/4 ancestor levels, which caps the
					    		// upward walk.
					    		int c=struid.length()/4;
					    		for(int j=0; j<c;j++){
					    			ptlvo = findFirstMapByKey(datalist, "struid", struid);
					    			// Stop as soon as an ancestor is already collected, because
					    			// the chain above it was added when that ancestor was handled.
					    			if(parentmaps.get(struid)!=null){
					    				break;
					    			}
							    	if( ptlvo!=null){
							    		 parentmaps.put(struid, ptlvo);
							    		 // A 4-character struid is the top level, so it is not
							    		 // trimmed any further.
							    		 if(struid.length()!=4){
							    			 struid = struid.substring(0, struid.length()-4); //向上获取父节点
							    		 }
							    		
							    	}
					    		}
					    	}
					    }
					}
					Iterator it=parentmaps.values().iterator();
					while(it.hasNext()){
						Map ptlvo = (Map) it.next();
						 
						ProjectPlanLineVO ppv = null;
						if (coll != null && !coll.isEmpty()) {
							// An existing line only has its name and standard refreshed from the
							// template. Its other fields and its scores are kept.
							ppv = (ProjectPlanLineVO) coll.get(ptlvo.get("taskSingleOid"));//已有的项目工序
							if (ppv != null) {
								ppv.setStandard((String)ptlvo.get("workStandard"));
								ppv.setName((String)ptlvo.get("taskName"));
							}
						}
						//新增项目工序                           
						if (ppv == null) {
							ppv = (ProjectPlanLineVO) createNewDetailValueObject(getMClass(new ProjectPlanLineVO()
									.getMClassCode()));
							ppv.setParent(vo);//父节点
							// A new line gets a fresh oid and task oid from the same connection.
							ppv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));//项目工序Oid
							ppv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));//单据工序
							ppv.setPlanType(vo.getPlanType());//计划类型                   								
							ppv.setProject(vo.getProject());//项目
							ppv.setClassCode("ProjectPlanLine");//类码
							ppv.setOperationStatus((short) 1);//新增
							
							vo.addLine("projectPlanLine", ppv);//项目工序相关明细
							SetProjectPlanLineByTemplateLine(ppv, ptlvo);  //设置项目工序
							short controlLevel=ppv.getControlLevel();                                                               
							// Milestones are scored at control level 0 no matter what level the
							// template sets.
							if (ppv.isIsMilestone()) {
								controlLevel = 0;
							}
							// Only leaf lines that are not import-generated get scores from the
							// company KPI and department settings. All other new lines have their
							// scores forced to zero.
							if (!ppv.isImportAddProgressStatus()&& ppv.isLeaf()) {//非导入生成计划 且 为叶子节点
								int kpiScoreValue = 0;
								int taskScoreValue = 0;
								//获取公司设置，
								boolean evaluationKPI = (Boolean) ScheduleManagerSettingsUtil
										.getInstance().getSettingValue(
												"evaluationKPI", vo.getCompany(),
												null);
								if (evaluationKPI) {//计算kpi
									//某类分值在KPI中.求KPI得分值
									kpiScoreValue = ScheduleManagerSettingsUtil
											.getInstance().getKpiassessmentFractionKPIvalue(vo.getCompany(), null, "fractionKPI",
													controlLevel);
								}
								boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil
										.getInstance().getSettingValue(
												"evaluationDepartment",
												vo.getCompany(), null);
								if (evaluationDepartment) {//获取公司设置是否进行部门考绩
									//求部门月度得分值
									taskScoreValue = ScheduleManagerSettingsUtil
											.getInstance().getMasterPlanMonthScoreFractionKPIvalue(vo.getCompany(), null, controlLevel);
								}
									ppv.setKpiScoreValue(kpiScoreValue);
									ppv.setTaskScoreValue(taskScoreValue);
							}else{
								ppv.setKpiScoreValue(0);
								ppv.setTaskScoreValue(0);
								ppv.setKpiGetScore(0);
								ppv.setTaskGetScore(BigDecimal.ZERO);
							}
							
							
							
						}
							//分管部门
							if(ppv.getProjectPlanType()!=null){
								 DepartmentVO d =ScheduleManagerSettingsUtil
								 .getInstance().getSpecialResponseDepartSettingDepartValue(vo.getCompany(), 
										 vo.getProject(),ppv.getProjectPlanType().getOid()); 
								 if(d!=null){
									 ppv.setResponseDepart(d);
								 }
							}
						// Both maps are keyed by template line oid. Front-task entries name their
						// predecessor by that oid.
						plines.put(ptlvo.get("oid"), ppv);
						tlines.put(ptlvo.get("oid"), ptlvo);
					}
					boolean projectplannotask  = (Boolean) ScheduleManagerSettingsUtil
							.getInstance().getSettingValue(
									"projectplannotask", vo.getCompany(), vo.getProject());
					//未设置不生成前置工序时，生成前置工序
					if(!projectplannotask &&vo.getProjectPlanLine()!=null&&!vo.getProjectPlanLine().isEmpty()){
					Iterator it0=tlines.values().iterator();
					while(it0.hasNext()){
						Map ptlvo = (Map) it0.next();
						if(ptlvo.get("frontTaskLineOid")!=null){//处理前置工序
							String[] frontTaskLine =((String)ptlvo.get("frontTaskLineOid")).split(",");
							int i = 0;
							ProjectPlanLineVO ppv =  (ProjectPlanLineVO) plines.get((String)ptlvo.get("oid"));
							if(ppv==null){
								continue;
							}
							// The line's current front tasks are marked deleted before they are
							// rebuilt from the template, so reapplying a template does not pile up
							// duplicate links.
							deleteLinePropertyOprStatus(ppv,"planFrontTaskLine");

							for(int j=0;j<frontTaskLine.length;j++){
								String  frontTaskLineOid = frontTaskLine[j];
								
								//查询 模板上的前置工序
								String sql="select fid [index],ffrontType frontType,fdelayTime delayTime,fplanTemplateLine planTemplateLine  from TFrontTaskLine where foid='"+ frontTaskLineOid.replace("'", "''")+"'";
								List list =  findBySQLMap(sql);
								if(CollectionUtils.isNotEmpty(list)){
									Map frontTaskLineVO = (Map) list.get(0);
									String planTemplateLine =(String) frontTaskLineVO.get("planTemplateLine");
									if(!StringUtils.isEmpty(planTemplateLine)){
										// A predecessor that was not among the selected or
										// ancestor lines is skipped silently.
										ProjectPlanLineVO prev =  (ProjectPlanLineVO) plines.get(planTemplateLine);
										if(prev!=null){
											short frontType=(short) ((Integer)frontTaskLineVO.get("frontType")).intValue();
											int delayTime=(Integer)frontTaskLineVO.get("delayTime");
											if(prev!=null){
												PlanFrontTaskLineVO pfvo = createProjectForegroundtask();
												// The index counts only the links actually created,
												// starting at 1.
												i++;
												pfvo.setIndex(i);//index
												// The oid is the current millisecond time followed
												// by the index. For example, 1700000000000 with
												// index 2 gives "17000000000002".
												pfvo.setOid(new Date().getTime() + "" + i);
												pfvo.setProjectPlanLine(prev);//前置工序
												pfvo.setFrontType(frontType);
												pfvo.setDelayTime(delayTime);
												pfvo.setParent(ppv);
												ppv.addLine("planFrontTaskLine", pfvo);
											}
										}
									}
								}
									
							}
						}
					}
					}
				} 
				// Codes and structure are resynced only when the plan is being modified (status 2)
				// or adjusted, and only when template detail data was loaded.
				if(CollectionUtils.isNotEmpty(vo.getProjectPlanLine())&&(map!=null&&!map.isEmpty())&&(vo.getOprStatus()==2||vo.isAdjustplan())){//调整计划
					Iterator it = vo.getProjectPlanLine().iterator();
					//需要同步的内容：编码，结构层
					while(it.hasNext()){
						ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
						
						//非删除项目工序
						if(line!=null&&line.getOprStatus()!=3&&StringUtils.isNotEmpty(line.getStruid())
								&&StringUtils.isNotEmpty(line.getPlanTypeOid())){
							String struid=line.getStruid();
							String code =line.getCode();
							String PlanTypeOid =line.getPlanTypeOid();
							Map ptlvo = (Map) map.get(PlanTypeOid);//取出对应模板的数据设置工序
							if(ptlvo!=null){
								String pstruid=(String) ptlvo.get("struid");
								String pCode=(String) ptlvo.get("taskCode");
								// The template struid and code are copied only when the struid
								// length matches, which means only when the line is at the same
								// depth.
								if(pstruid.length()==struid.length()){
									line.setStruid(pstruid);
									line.setCode(pCode);
								}
								//模板中为叶子节点，但项目中不是叶子节点
								if(line.isTemplateLeaf()&&!line.isLeaf()){
									List list = findLineNextLayer(vo.getProjectPlanLine(), struid);
									//找出该节点下所有节点
									if(CollectionUtils.isNotEmpty(list)){
										for(int i=0;i<list.size();i++){
											ProjectPlanLineVO layerline =(ProjectPlanLineVO) list.get(i);
											if(layerline!=null&&layerline.getOprStatus()!=3&&StringUtils.isNotEmpty(layerline.getStruid())){
												String layerlineStruid=layerline.getStruid();
												layerlineStruid = layerlineStruid.replace(struid, pstruid);
												layerline.setStruid(layerlineStruid);
												String layerlineCode =layerline.getCode();
												layerlineCode = layerlineCode.replace(code, pCode);
												layerline.setCode(layerlineCode);
											}
										}
									}
								}
							}
						}
						
						
					}
				}

			}
		}
			
		}
		// The VO is sent back to the page even when no template matched.
		this.addInitData("oprValueObject", vo); // 回传页面VO
		this.enrollOprValueObject(vo);
		}
		this.addInitData("returnValue", res);//返回模板名称
	}

	/**
	 * 由模版工序设置生成项目工序
	 * @param ptlvo 工序模板明细
	 * @throws BfpException
	 */
	public ProjectPlanLineVO SetProjectPlanLineByTemplateLine(ProjectPlanLineVO ppv,ProjectPlanTemplateLineVO ptlvo) throws BfpException {
		// Plan type 1 marks the line as master and 2 marks it as non-master. Any other value
		// leaves the flag as it was.
		if (this.getPlanTypeValue() == 1) {
			ppv.setMaster(true);
		} else if (this.getPlanTypeValue() == 2) {
			ppv.setMaster(false);
		}
		ppv.setPlanTypeOid(ptlvo.getTaskSingleOid());// 单据工序
		ppv.setSrcVoucherLineOid(ptlvo.getOid());// 模板oid 
		ppv.setProjectPlanType(ptlvo.getSpecializedPlanType());//专门计划类型
		// Special class is -1 when the line has no special plan type.
		ppv.setSpecialClass(ppv.getProjectPlanType() == null ? -1 : ppv
				.getProjectPlanType().getSpecialClass());//专门
		ppv.setControlLevel(ptlvo.getControlLevel());
		ppv.setGroupManagementNode(ptlvo.getGroupManagementNode());

		ppv.setResponseDepart(ptlvo.getResponseDepart());
		
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getResponsePeople(),	ppv, "responsePeople");
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckPerson(), ppv,	"checkPerson");
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckDepart(), ppv,	"coorDepart");
		ppv.setBackFeed(ptlvo.isFeedbackNode());
		ppv.setIsMilestone(ptlvo.isMilestone());
		ppv.setKeyPath(ptlvo.isKeyPath());
		ppv.setBeforeTaxkCode(ptlvo.getBeforeTaxkCode());//前置工序编码
		ppv.setTemplateLeaf(ptlvo.isLeaf());//模板叶子节点
		ppv.setStruid(ptlvo.getStruid());
		ppv.setName(ptlvo.getTaskName());
		ppv.setCode(ptlvo.getTaskCode());
		ppv.setStandard(ptlvo.getWorkStandard());
		// Feedback nodes are always set to plan automatically.
		if(ppv.isBackFeed()){
			ppv.setAutoPlan(true);
		}
		ppv.setStandardPeroidEmu(ptlvo.getStandardPeroidEmu());
		ppv.setDurationText(ptlvo.getDurationText());
		ppv.setDuration(ptlvo.getStandardPeroid());//标准耗时//标准天数
		ppv.setWorkResults(ptlvo.isWorkResults());
		ppv.setWhetherTemplate(true);
		ppv.setTemplateDuration(ptlvo.getStandardPeroid());
		ppv.setTemplateDurationText(NumberUtils.getInt(ptlvo.getDurationText()));
		ppv.setFormationType((short) 1);
		//预设计划开始日期
		ppv.setPlanBeginDate(null);
		ppv.setPlanEndDate(null);

		
		
		return ppv;
	}
	
	/**
	 * 由模版工序设置生成项目工序
	 * @param ptlvo 工序模板明细数据
	 * @throws BfpException
	 */
	public ProjectPlanLineVO SetProjectPlanLineByTemplateLine(ProjectPlanLineVO ppv,Map ptlvo) throws BfpException {
		if (this.getPlanTypeValue() == 1) {
			ppv.setMaster(true);
		} else if (this.getPlanTypeValue() == 2) {
			ppv.setMaster(false);
		}
		// The map version reads the flat query row by column alias. Numeric columns are cast
		// straight to Integer, so a null in control level, standardPeroidEmu or fformationType
		// fails here.
		ppv.setPlanTypeOid((String) ptlvo.get("taskSingleOid"));// 单据工序
		ppv.setSrcVoucherLineOid((String) ptlvo.get("oid"));// 模板oid 
		if(ptlvo.get("specializedPlanTypeOid")!=null){
			SpecializedPlanTypeVO svo= new SpecializedPlanTypeVO();
			svo.setOid((String) ptlvo .get("specializedPlanTypeOid"));
			svo.setName((String) ptlvo .get("specializedPlanType"));
			ppv.setProjectPlanType(svo);//专门计划类型
		}
		
		ppv.setSpecialClass(ppv.getProjectPlanType() == null ? -1 : ppv
				.getProjectPlanType().getSpecialClass());//专门
		ppv.setControlLevel((short) ((Integer) ptlvo.get("line_controlLevel")).intValue());
		
		if(ptlvo.get("groupManagementNodeOid")!=null){
			GroupManagementNodeVO gvo= new GroupManagementNodeVO();
			gvo.setOid((String) ptlvo .get("groupManagementNodeOid"));
			gvo.setName((String) ptlvo .get("groupManagementNode"));
			ppv.setGroupManagementNode(gvo);//分组管理节点
		}
		if(ptlvo.get("responseDepartOid")!=null){
			DepartmentVO dvo= new DepartmentVO();
			dvo.setOid((String) ptlvo .get("responseDepartOid"));
			dvo.setName((String) ptlvo .get("responseDepart"));
			ppv.setResponseDepart(dvo);
		}
		
		
		// Appending "" turns a null into the text "null", so a missing flag reads as false rather
		// than throwing.
		ppv.setBackFeed("1".equals(ptlvo.get("feedbackNode")+""));
		// Yes/no columns are compared with the literal "是". Any other value, including null, gives
		// false.
		ppv.setIsMilestone("是".equals((String) ptlvo.get("milestone")));
		ppv.setKeyPath("是".equals((String) ptlvo.get("keyPath")));
		ppv.setBeforeTaxkCode((String) ptlvo.get("beforeTaxkCode"));//前置工序编码
		// The leaf flag is written to both leaf properties, and the struid is likewise written to
		// both struid properties.
		ppv.setIsLeaf("1".equals(ptlvo.get("FISLEAF")+""));
		ppv.setLeaf("1".equals(ptlvo.get("FISLEAF")+""));
		ppv.setTemplateLeaf("是".equals((String) ptlvo.get("leaf")));//模板叶子节点
		ppv.setStruid((String) ptlvo.get("struid"));
		ppv.setStruId((String) ptlvo.get("struid"));
		ppv.setName((String) ptlvo.get("taskName"));
		ppv.setCode((String) ptlvo.get("taskCode"));
		ppv.setStandard((String) ptlvo.get("workStandard"));
		if(ppv.isBackFeed()){
			ppv.setAutoPlan(true);
		}
		ppv.setStandardPeroidEmu((short)((Integer) ptlvo .get("standardPeroidEmu")).intValue());
		ppv.setDurationText((String) ptlvo.get("durationText"));
		// Duration keeps its previous value when the template has no standard period, but
		// templateDuration is still set from the column even when it is null.
		if(ptlvo.get("standardPeroid")!=null)
		ppv.setDuration((Integer) ptlvo.get("standardPeroid"));//标准耗时//标准天数
		ppv.setWorkResults("是".equals((String) ptlvo.get("workResults")));
		ppv.setWhetherTemplate(true);
		ppv.setTemplateDuration((Integer) ptlvo.get("standardPeroid"));
		ppv.setTemplateDurationText(NumberUtils.getInt((String) ptlvo.get("durationText")));
		ppv.setFormationType((short)((Integer) ptlvo .get("fformationType")).intValue());
		
		if(ptlvo.get("responsePeopleOid")!=null){
			// Oids and names are paired by position in the two comma lists, so both lists must
			// have the same number of entries and the same order.
			String[] responsePeopleOid=((String) ptlvo.get("responsePeopleOid")).split(",");
			String[] responsePeopleName=((String) ptlvo.get("responsePeople")).split(",");
			Set c = new HashSet();
			for(int i=0;i<responsePeopleOid.length;i++){
				StaffVO st = new StaffVO();  
				st.setOid(responsePeopleOid[i]);
				st.setName(responsePeopleName[i]);
				c.add(st);
			}
			ScheduleManagerHelper.setSetObjectValue(c,ppv, "responsePeople");
		}
		
		if(ptlvo.get("checkPersonOid")!=null){
			String[] checkPersonOid=((String) ptlvo.get("checkPersonOid")).split(",");
			String[] checkPersonName=((String) ptlvo.get("checkPerson")).split(",");
			Set c = new HashSet();
			for(int i=0;i<checkPersonOid.length;i++){
				StaffVO st = new StaffVO();
				st.setOid(checkPersonOid[i]);
				st.setName(checkPersonName[i]);
				c.add(st);
			}
			ScheduleManagerHelper.setSetObjectValue(c,ppv, "checkPerson");
		}
		
		if(ptlvo.get("checkDepartOid")!=null){
			String[] checkDepartOid=((String) ptlvo.get("checkDepartOid")).split(",");
			String[] checkDepartName=((String) ptlvo.get("checkDepart")).split(",");
			Set c = new HashSet();
			for(int i=0;i<checkDepartOid.length;i++){
				DepartmentVO dvo= new DepartmentVO();
				dvo.setOid(checkDepartOid[i]);
				dvo.setName(checkDepartName[i]);
				c.add(dvo);
			}
			ScheduleManagerHelper.setSetObjectValue(c,ppv, "coorDepart");
		}
		return ppv;
	}
	
	/**
	 * Returns the first Map element whose value under the key equals the given value. Returns null
	 * when the list or value is null or nothing matches, and skips elements that are not Maps.
	 */
	private static Map findFirstMapByKey(List list, String key, String value) {
		if (list == null || value == null) {
			return null;
		}
		for (Object o : list) {
			if (o instanceof Map && value.equals(((Map) o).get(key))) {
				return (Map) o;
			}
		}
		return null;
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
		
		ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
		if (vo == null) {
			return;
		}
		
		Collection col = vo.getProjectPlanLine();
		if (col == null || col.isEmpty()) {
			return;
		}
		
		Iterator it = col.iterator();
		while(it.hasNext()){
			ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
			line.setOprStatus((short) 2);
			//记录调整前计划完成时间
			if(vo.isAdjustplan()){
				line.setAddInfo("prevPlanEndDate", line.getPlanEndDate());
			
			}
		}
		
	}
}
