package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {
	
	public static String oidRecord ="";
	
	public void createDetail() throws BfpException {
		super.createDetail();
		// Only the projectPlanLine detail gets plan-line defaults; other detail properties keep
		// what the base createDetail set.
		if(getParameter("property").equals("projectPlanLine")){
			// 结构层级【项目计划】
			String parentOid = "";
			String LineLayer = getParameter("LineLayer");
			if(LineLayer!= null && !"".equals(LineLayer) && "true".equals(LineLayer)){
				parentOid = getParameter("oid");
			}
			String continueSave = getParameter("continueSave");
			// oidRecord is static, so the parent chosen on the first save is shared with later
			// continueSave requests and with every other instance of this class.
			if(continueSave==null){
				oidRecord = parentOid;
			}
			String beforeInsertLine = getParameter("beforeInsertLine");//上方插入行
			String afterInsertLine = getParameter("afterInsertLine");//下方插入行
			ProjectPlanVO hdVO = (ProjectPlanVO) getValueObject();
			ProjectPlanLineVO planLine = (ProjectPlanLineVO) getBfpActivityContext().get("oprDetailValueObject");
			// 赋值结构层级【项目计划】
			ProjectPlanLineVO template =null;
			// On continueSave the parent comes from oidRecord, so repeated saves add more children
			// under the same parent row.
			if(continueSave==null){
				if(parentOid!= null && !"".equals(parentOid)){
					template = getProjectPlanLine(parentOid);
				}
			}else{
				if(oidRecord!= null){
					template= getProjectPlanLine(oidRecord);
				}
			}
			int maxId = 0;
			Collection lines = hdVO.getLine(getParameter("property"));
			if (lines != null) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					@SuppressWarnings("rawtypes")
					IDetailValueObject valueObject = (IDetailValueObject) it.next();
					// Rows with oprStatus 3 are skipped so deleted rows do not raise the next
					// index; with no live rows the new row gets index 1.
					if(valueObject.getOprStatus() != 3){
						if(valueObject.getIndex() > maxId){
							maxId = valueObject.getIndex();
						}
					}
				}
			}
			planLine.setProgress(BigDecimal.ZERO);
			planLine.setBackFeedStatus((short)1);// 为每一个计划行设置初始回填状态
			planLine.setWhetherTemplate(false);//是否按模板生成
			planLine.setIndex(maxId+1);
			//设置序号
			//设置OID
			planLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			//设置计划类型为里程碑计划
			if(this.getPlanTypeValue() == 1){
				planLine.setProject(hdVO.getProject());
				planLine.setMaster(true);
			}else if(this.getPlanTypeValue() == 2){
				planLine.setProject(hdVO.getProject());
				planLine.setMaster(false);
			}
			planLine.setResponseDepart(hdVO.getResponseDepart());
			// struid and WBS code come from the parent template row when one exists; with a null
			// template the helper builds a top-level value.
			String struid = ScheduleManagerHelper.genStruID(hdVO,template,"projectPlanLine");
			String wbscode = ScheduleManagerHelper.genWBScode(hdVO,template, "projectPlanLine");
			planLine.setStruid(struid);
			planLine.setCode(wbscode);
			
			boolean disabledautoPlan = true;
			// A child inherits project, plan type, people and coordinating department from its
			// parent row, and a parent without auto-plan also switches auto-plan off in the child.
			if(template !=null){
				if(!template.isAutoPlan()){
					planLine.setAutoPlan(false);
					disabledautoPlan=false;
				}
				planLine.setProject(template.getProject());
				planLine.setProjectPlanType(template.getProjectPlanType());// 计划类型
				ScheduleManagerHelper.setSetObjectValue(template.getResponsePeople(),planLine,"responsePeople");
				ScheduleManagerHelper.setSetObjectValue(template.getCheckPerson(),planLine,"checkPerson");
				ScheduleManagerHelper.setSetObjectValue(template.getCoorDepart(),planLine,"coorDepart");
			}
			// The flag goes to the client; false means the parent disabled auto-plan.
			addInitData("disabledautoPlan",disabledautoPlan);
			planLine.setIsLeaf(true);
			planLine.setBackFeed(true);//是否分解
			planLine.setWeight(new BigDecimal(0));
			planLine.setDuration(0);
			planLine.setFormationType((short)1);
			// Formatting today as yyyy-MM-dd and parsing it back drops the time part, so the begin
			// date is midnight of the current day.
			planLine.setPlanBeginDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
			planLine.setProgress(new BigDecimal(0));
			planLine.setPlanType(this.getPlanTypeValue());
			planLine.setOprStatus((short) 1);
			planLine.setOperationStatus((short) 1);
			planLine.setCompany(hdVO.getCompany());
			planLine.setStandardPeroidEmu((short)1);
			planLine.setClassCode("ProjectPlanLine");
			planLine.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			// If setting parent fails, the stack trace is printed and the line is still registered
			// without a parent link.
			try {
				org.apache.commons.beanutils.BeanUtils.setProperty(planLine, "parent", hdVO);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 插入行
			String upOid = "";
			// Insertion is done only after all defaults are set, because insertPlanLine overwrites
			// the index, struid and code computed above.
			if(beforeInsertLine!= null && !"".equals(beforeInsertLine) && "true".equals(beforeInsertLine)){
				upOid = getParameter("oid");
				if(upOid!= null && !"".equals(upOid)){
					insertPlanLine(planLine, 2, upOid, lines);
				}
			}else if(afterInsertLine!= null && !"".equals(afterInsertLine) && "true".equals(afterInsertLine)){
				upOid = getParameter("oid");
				if(upOid!= null && !"".equals(upOid)){
					insertPlanLine(planLine, 1, upOid, lines);
				}
			}
			// 根据设置中填写的值进行计算
			//在设置填写后，系统自动给任务打定位点（任务得分和KPI）
			short controlLevel= planLine.getControlLevel();
			// A milestone row always scores with control level 0, whatever its own control level
			// is.
			if(planLine.isIsMilestone()) controlLevel = 0;
			int kpiScoreValue = 0;
			int taskScoreValue = 0;
			boolean evaluationKPI = (boolean) ScheduleManagerSettingsUtil
					.getInstance().getSettingValue(
							"evaluationKPI", hdVO.getCompany(),null);
			if (evaluationKPI) {
				kpiScoreValue = ScheduleManagerSettingsUtil
						.getInstance()
						.getKpiassessmentFractionKPIvalue(
								hdVO.getCompany(), null,
								"fractionKPI",controlLevel);
			}
			boolean evaluationDepartment = (boolean) ScheduleManagerSettingsUtil
					.getInstance().getSettingValue(
							"evaluationDepartment",
							hdVO.getCompany(), null);
			// 部门考核是计算，个人和领导不用
			if (evaluationDepartment) {
				// Task score depends on the plan's task type; type 6 and any unlisted type keep a
				// task score of 0.
				int planType = hdVO.getSpecPlanType().getTaskType();
				if(planType==9){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getAssignPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==8){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getBuildPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==4){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getManagementPLanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==1){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getMasterPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==3){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getMeetingPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==6){
					// 其他类型不计任务分值
				}else if(planType==5){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getOutlinePLanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==2){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getSpecialPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}else if(planType==7){
					taskScoreValue = ScheduleManagerSettingsUtil
					.getInstance()
					.getTemporaryPlanMonthScoreFractionKPIvalue(hdVO.getCompany(), null,controlLevel);
				}
			}
			planLine.setKpiScoreValue(kpiScoreValue);
			planLine.setTaskScoreValue(taskScoreValue);
			// The line is registered with its score values in place, so it must be fully filled in
			// before this call.
			enrollOprDetailValueObject(planLine);
			addInitData("oprDetailValueObject",planLine);
		}
	}
	
	public void modifyDetail() throws BfpException {
	    super.modifyDetail();
	    ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
	    ProjectPlanLineVO planLine = (ProjectPlanLineVO) getDetailValueObject();
	    // The parent's auto-plan setting is copied to the row only while the plan has lines;
	    // without a parent row, disabledautoPlan stays true.
	    if (vo != null && CollectionUtils.isNotEmpty(vo.getProjectPlanLine())
	    		&&planLine!=null) {
	    	//编辑的时候把父级自动计划属性查出来给子级
		    	planLine.setPlanType(this.getPlanTypeValue());
		    	ProjectPlanLineVO parentplanline=this.getParentPlanLine(planLine);
		    	boolean disabledautoPlan = true;
			    if(parentplanline!=null){
					if(!parentplanline.isAutoPlan()){
						planLine.setAutoPlan(false);
						disabledautoPlan=false;
					}else{
						planLine.setAutoPlan(true);
					}
				}
				addInitData("disabledautoPlan",disabledautoPlan);
	    	// Template duration is refreshed only for rows generated from a template that still
	    	// has a template line oid.
	    	if(planLine.isWhetherTemplate() && planLine.getPlanTypeOid()!=null && !StringUtils.isEmpty(planLine.getPlanTypeOid())){
	    		ProjectPlanTemplateLineVO ProjectPlanTemplate = (ProjectPlanTemplateLineVO) findByPrimaryKey(new ProjectPlanTemplateLineVO().getMClassValueObjectCode(), planLine.getPlanTypeOid());
	    		if(ProjectPlanTemplate!=null){
	    			planLine.setTemplateDuration(ProjectPlanTemplate.getStandardPeroid());
	    		}
	    	}
	    	
    }
		enrollOprDetailValueObject(planLine);
	    addInitData("oprDetailValueObject",planLine);
	}
	
	/**
	 * 判断是否已回填
	 * @throws BfpException
	 */
	public void checkIsBackFeed() throws BfpException{
		setUiEvent(true);
		String result = "";
		String oid = getParameter("oid");
		ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
		// The result is a comma list: back-feed state, then auto plan with predecessor lines, then
		// either child structure for plan type 1 or a non-leaf template line for type 2.
		if(oid != null && !StringUtils.isEmpty(oid)
				&& vo !=null && getProjectPlanLine(oid)!= null){
			ProjectPlanLineVO line = getProjectPlanLine(oid);
			//是否已回填
			result += line.isBackFeed();
			//是否为自动计划
			if(ScheduleManagerHelper.getFormationTypeValue(line,
					"projectPlanType")==2
			// 是否存在下级计划
					&&line.getPlanFrontTaskLine() != null
					&& !line.getPlanFrontTaskLine().isEmpty()){
				result += ",true";
			}else{
				result += ",false";
			}
			//是否为里程碑计划
			if(this.getPlanTypeValue() == 1){
				//是否存在下级项目
				if(line.getProjectProductStructure() != null && !line.getProjectProductStructure().isEmpty()){
					result += ",true";
				}else{
					result += ",false";
				}
			}else if(this.getPlanTypeValue() == 2){
				boolean templateIsleft = false;
				String planTemplateOid = line.getSrcVoucherLineOid();
				boolean planTemplate = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate",
						vo.getCompany(),vo.getProject());
				if(planTemplate&&StringUtils.isNotEmpty(planTemplateOid)){
					// 单引号转义，避免拼接进HQL的值改变语句
					String hql = "select ProjectPlanTemplateLineVO.oid,ProjectPlanTemplateLineVO.leaf from ProjectPlanTemplateLineVO ProjectPlanTemplateLineVO " +
					" where ProjectPlanTemplateLineVO.oid ='"+planTemplateOid.replace("'", "''")+"' ";
					List l =findByHQL(hql);
					if(CollectionUtils.isNotEmpty(l)){
						Object[] obj = (Object[])l.get(0);
						// The leaf column is read as text, and only the exact value "false" marks
						// the template line as having children.
						if(obj[1]!=null && obj[1].toString().trim().equals("false")){
							templateIsleft = true;
						}
					}
				}
				result += ","+templateIsleft;
			}
		}
		addInitData("returnValue",result);
	}
	/**
	 * 获取行
	 * @param oid 行oid
	 * @return 对应行计划值
	 * @throws BfpException 抛出异常
	 */
	public ProjectPlanLineVO getProjectPlanLine(String oid) throws BfpException{
		ProjectPlanLineVO planLine = null;
		ProjectPlanVO plan = (ProjectPlanVO)getValueObject();
		if(plan!= null && CollectionUtils.isNotEmpty(plan.getProjectPlanLine())){
			@SuppressWarnings({ "rawtypes"})
			Collection projectPlanLine = plan.getProjectPlanLine();
			@SuppressWarnings("rawtypes")
			Iterator it = projectPlanLine.iterator();
			while (it.hasNext()) {
				ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
				// Rows deleted by oprStatus or operationStatus 3 are never returned; when no live
				// row matches, the result is null.
				if(projectPlan != null && projectPlan.getOprStatus() != 3
            			 && projectPlan.getOperationStatus() != 3){
						 if(projectPlan.getOid().equals(oid)){
							 planLine=projectPlan;
							 break;
						 }
				  }
			}
					
		
		}
		return planLine;
	}
	
	public ProjectPlanLineVO getProjectPlanLineValueByIndex(
			Collection col, int index) {
		ProjectPlanLineVO ProjectPlanLine = null;
		Iterator<ProjectPlanLineVO> it1 = col
				.iterator();
		while (it1.hasNext()) {
			ProjectPlanLineVO ptlv = it1.next();
			// The first live row with the given index is returned, or null when none matches.
			if(ptlv.getIndex() == index && ptlv.getOprStatus() != 3 
					&&  ptlv.getOperationStatus() != 3){
				ProjectPlanLine = ptlv;
				break;
			}
		}
		return ProjectPlanLine;
	}
	
	//type为1时在oid所在行的下方插入，type为2时在oid所在行的上方插入
    public void insertPlanLine(ProjectPlanLineVO planLine,int type,String oid,Collection<ProjectPlanLineVO> lines)throws BfpException{
		if(oid != null && !"".equals(oid) && CollectionUtils.isNotEmpty(lines)){
			List detailDataList = new ArrayList(lines);
			// 根据序号排序
			ScheduleManagerHelper.sortTreeDatas(detailDataList);
			int id = 0;
			String struid ="";
			String codeAc ="";
			for(int i = 0 ; i < detailDataList.size() ; i++){
				ProjectPlanLineVO value = (ProjectPlanLineVO) detailDataList.get(i);
	    			//在vo的index属性中 查找oid
				//Index是从1开始的
				value.setIndex(i+1);
				if(value != null && value.getOid().equals(oid)){
					id = value.getIndex();
					struid = value.getStruid();//拿到这行的struid
					codeAc = value.getCode();
					break;
				}
			}
			//在oid所在行之后插入，后面的行序号加1
			if(type == 1){
				for(int i = 0 ; i < detailDataList.size() ; i++){
					ProjectPlanLineVO value = (ProjectPlanLineVO) detailDataList.get(i);
					if(value != null && value.getIndex() > id){
						value.setIndex(value.getIndex() + 1);
						// A row is renumbered only when its struid does not start with the matched
						// row's struid, so descendants of the matched row keep their codes and the
						// new row lands after that whole subtree in index order.
						if(value.getStruid().length()>=struid.length()
								&& !struid.equals(value.getStruid().substring(0, struid.length()))
								&& value.getStruid()!= null && StringUtils.isNotEmpty(value.getStruid())){
							value.setStruid(ScheduleManagerHelper.updateStruIdValue(struid,value.getStruid(),1));  
						}
					}
				}
				//更新插入一行的index属性
				planLine.setIndex(id+1);
				// The new row takes the matched row's struid advanced by one step, so it becomes
				// the next sibling at the same level.
				planLine.setStruid(ScheduleManagerHelper.updateStruIdValue("",struid,1));
			} else if(type == 2){
				String struid_y="";
				String struid_q4=struid;
				String newstruid = "";
				String newCodeLine = "";
				String newCode = "";
				for(int i = 0 ; i < detailDataList.size() ; i++){
					ProjectPlanLineVO value = (ProjectPlanLineVO) detailDataList.get(i);
					//如果index大于等于行号，行号加1
					if(value != null && value.getIndex() >= id){
						value.setIndex(value.getIndex() + 1);
						//如果行的struid长度等于struid，更新struid和编号
						if(value.getStruid().length()== struid.length()){
							struid_y = value.getStruid();
							//在struid基础上加1
							struid_q4 = ScheduleManagerHelper.updateStruIdValue(struid,value.getStruid(),1);  
							value.setStruid(struid_q4);
							//更新编号
							newCode = ScheduleManagerHelper.updateCodeValue(null, value.getCode(), 1);
							value.setCode(newCode);
						}
						//如果行的长度大于struid，执行更新struid
						if(value.getStruid().length()>struid.length()){
							// A deeper row is re-prefixed only if it starts with the sibling
							// handled last, so it keeps its own tail and follows its parent's new
							// struid and code.
							if(struid_y.equals(value.getStruid().substring(0, struid.length()))){
								newstruid =struid_q4 + value.getStruid().substring(struid.length(),value.getStruid().length());
								// The code tail is cut at the length of the matched row's code,
								// which assumes that siblings at this level have codes of the same
								// length.
								newCodeLine = newCode + value.getCode().substring(codeAc.length(),value.getCode().length());
								value.setStruid(newstruid);
								value.setCode(newCodeLine);
							} 
						}
					}
				}
				//更新插入一行的index属性
				planLine.setIndex(id);
				planLine.setStruid(struid);
				planLine.setCode(codeAc);
			}
		}
	}
	
	
	protected List findLineNextLayer(Collection projectPlanLine, String struid){
		List list = new ArrayList();
		if(projectPlanLine !=null){
			Iterator<ProjectPlanLineVO> it = projectPlanLine.iterator();
			while (it.hasNext()) {
				 ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
            	 if(projectPlan.getStruid()!= null && !StringUtils.isEmpty(projectPlan.getStruid())){
            		 //找出struid比给定struid长4位且以其开头的未删除行，即下一层级的行
            		 if(projectPlan.getStruid().length()-4 == struid.length() && 
            				 projectPlan.getStruid().substring(0,struid.length()).equals(struid) &&
            				 projectPlan.getOprStatus() != 3 &&
        					 projectPlan.getStatus() != 7 && projectPlan.getOperationStatus() != 3){
            			 list.add(projectPlan);
            		 }
            	 }
			}
			return list;
			
		}
		return list;
	}
	
	protected List findParentLineNextLayer(Collection projectPlanLine, String struid){
		List list = new ArrayList();
		if(projectPlanLine !=null){
			Iterator<ProjectPlanLineVO> it = projectPlanLine.iterator();
			while (it.hasNext()) {
				 ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
            	 if(projectPlan.getStruid()!= null && !StringUtils.isEmpty(projectPlan.getStruid())){
            		 //找出struid比给定struid长4位且以其开头的未删除行，即下一层级的行
            		 if(projectPlan.getStruid().length()-4 == struid.length() && 
            				 projectPlan.getStruid().substring(0,struid.length()).equals(struid) &&
            				 projectPlan.getOprStatus() != 3 &&
        					 projectPlan.getStatus() != 7 && projectPlan.getOperationStatus() != 3){
            			 list.add(projectPlan);
            		 }
            	 }
			}
			return list;
		}
		return list;
	}
	
	/**
	 * description:校验是否是第一条或者是最后一条
	 */
	public void checkfirst() throws BfpException{
		setUiEvent(true);
		String result = "";
		String moveType = getParameter("moveType");
		String oid = getParameter("oid");
		ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		//  按照struid 分层
		ProjectPlanLineVO ptlv = null;
		Collection<ProjectPlanLineVO> col = ptv.getProjectPlanLine();
		Iterator iters = col.iterator();
		while (iters.hasNext()) {
			 ProjectPlanLineVO ptlv_ = (ProjectPlanLineVO) iters.next();
			 // The last live row with a matching oid wins; with no match, ptlv stays null and
			 // reading its struid throws.
			 if(ptlv_ .getOprStatus() != 3 && ptlv_.getOid().equals(oid) && ptlv_.getOperationStatus()!=3) 
				 ptlv= ptlv_;
		}
		
		String struid = ptlv.getStruid();
		if(!"".equals(struid)){
			// Cutting the last four characters gives the parent struid, so the list holds the row
			// together with its siblings.
			List list = findLineNextLayer(ptv.getLine("projectPlanLine"), struid.substring(0, struid.length()-4));
			// 根据序号排序
			list = ScheduleManagerHelper.sortTreeDatas(list);
			int index = list.indexOf(ptlv);
			// The result names the direction that cannot move: the last sibling cannot go down and
			// the first cannot go up; an empty result allows the move.
			if(moveType.equals("moveDown") && index == list.size()-1){
				result = "moveDown";
			}
			if(moveType.equals("moveUp") && index == 0){
				result = "moveUp";
			}
		}
		addInitData("returnValue",result);
	}
}
