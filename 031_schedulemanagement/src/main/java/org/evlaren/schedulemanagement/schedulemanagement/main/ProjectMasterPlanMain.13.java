package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TaskClassVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain{
	//递归查找前置任务，前置任务形成闭环时写入提示信息
	@SuppressWarnings("unchecked")
	private void getFrontTaskRecursion(StringBuffer message,List frontOids,String oid,Map lines) throws BfpException{
		ProjectPlanLineVO ProjectPlanLine = (ProjectPlanLineVO)lines.get(oid);
		// frontOids holds the current path from the starting task, not every task ever visited.
		// Seeing an oid that is already on the path means the predecessor links form a loop.
		if(!frontOids.contains(oid)){
			frontOids.add(oid);
			Collection front = ProjectPlanLine==null?null:ProjectPlanLine.getPlanFrontTaskLine();
			if(front!=null&&!front.isEmpty()){
				for(Iterator it=front.iterator();it.hasNext();){
					PlanFrontTaskLineVO task = (PlanFrontTaskLineVO)it.next();
					// Predecessor rows with oprStatus 3 are skipped, so only live links count
					// toward a loop.
					if(task!=null&&task.getOprStatus()!= 3){
						String frontOid = task.getProjectPlanLine()==null?"":task.getProjectPlanLine().getOid();
						Object object =  lines.get(oid);
						if(object!=null){
							getFrontTaskRecursion(message,frontOids,frontOid,lines);
						}
						// Taking the predecessor off the path after its branch is explored lets a
						// task that two branches share be visited again without counting as a
						// loop.
						frontOids.remove(frontOid);
					}
				}
			}
		}else{
			message.append("\u524d\u7f6e\u4efb\u52a1\u4e0d\u80fd\u5f62\u6210\u95ed\u73af,\u8bf7\u6838\u5b9e\uff01</br>");
			// The cycle is the part of the path from the first visit of the repeated oid to the
			// end of the path. For a path [A,B,C] that reaches B again, this prints B->C, and the
			// next line closes it with B.
			for(int i=frontOids.indexOf(oid);i<frontOids.size();i++){
				ProjectPlanLineVO l = (ProjectPlanLineVO)lines.get(frontOids.get(i));
				message.append(new StringBuilder("\u3010").append(l.getIndex()).append(":").append(l.getName()).append("\u3011->").toString());
			}
			message.append(new StringBuilder("\u3010").append(ProjectPlanLine.getIndex()).append(":").append(ProjectPlanLine.getName()).append("\u3011<br>").toString());
		}
	}
	
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		List list = (List)findValue("model.projectPlanType");
		// 任务列表上的任务分类控件
		if (list != null && !list.isEmpty() && getParameter("property")!=null&&getParameter("property").equals("projectPlanLine")) {
			List rs = new ArrayList();
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
		    splist.add(new ServiceParam(String.valueOf(this.getPlanTypeValue()), String.class));
			List list_td = (List) InvokeCtrlService(
					"findSpecializedPlanTypeSByProperty", splist);
			if (list_td != null && !list_td.isEmpty()) {
				Iterator ita = list_td.iterator();
				while (ita.hasNext()) {
					SpecializedPlanTypeVO value  = (SpecializedPlanTypeVO) ita.next();
					Iterator it = list.iterator();
					while (it.hasNext()) {
						Node node = (Node) it.next();
						if (node.getKey().equals(value.getOid())) {
							rs.add(node);
						}
					}
				}
			}
			addInitData("projectPlanType", rs);
		}
		
		//根据任务类型查询任务分类
		List specPlanTypes = (List) findValue("model.specPlanType");
		if(specPlanTypes == null) specPlanTypes = new ArrayList();
		// The list that the model holds is emptied and refilled in place, so earlier entries do
		// not build up.
		specPlanTypes.clear();
		
	    short taskType = this.getPlanTypeValue();
		
		// Only task classes with status 3 and the current task type are offered.
		List ls = findByProperties("TaskClassVO", new String[] { "status", "taskType" },new Object[] { Short.valueOf("3"), taskType });
		if(ls != null){
			for (Iterator it = ls.iterator(); it.hasNext();) {
				TaskClassVO item = (TaskClassVO) it.next();
				Node node = new Node(item.getOid(), item.getName());
				specPlanTypes.add(node);
			}
		}
		
		addInitData("specPlanType", specPlanTypes);
	}

	/**
	 * Doubles single quotes so an oid can sit inside a quoted SQL literal. Null stays null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		
		String component = getParameter("component");
		ProjectPlanVO ppv = (ProjectPlanVO) getValueObject();
		
		if (component.equals("projectPlanType")) {
			
			// Types whose planTypeNew is null match every plan type. Otherwise planTypeNew has to
			// contain the current plan type value as a substring.
			getBfpActivityContext()
					.put("promptParamCustomWhere",
							new StringBuilder(" and ")
					.append(" (")
					.append(" SpecializedPlanTypeVO.planTypeNew is null or ")
					.append(" ( SpecializedPlanTypeVO.planTypeNew is not null ")
					.append(" and SpecializedPlanTypeVO.planTypeNew like '%")
					.append(this.getPlanTypeValue())
					.append("%' )")
					.append(")")
					.toString());
			
		}else if(component.equals("groupManagementNode")){
			
			ProjectPlanLineVO line = (ProjectPlanLineVO)this.getDetailValueObject();
			
			if(line!=null){
				// The node lookup is filtered by task class, so a class has to be chosen first.
				if(line.getProjectPlanType() ==  null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u4efb\u52a1\u5206\u7c7b\uff01");
				line.getProjectPlanType().getSpecialClass();
				String taskClassOid = line.getProjectPlanType().getOid();
								
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and GroupManagementNodeVO.taskClass.oid ='")
												.append(escapeLiteral(taskClassOid)).append("'").toString());
			}
		}  else if (component.equals("projectPlanLine")) {
			if(ppv.getProject() == null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u9879\u76ee\uff01");
			
			getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder(" and ProjectPlanLineVO.planType= ").append(getPlanTypeValue()).append(" ")
							.toString());
		} else if(component.equals("projectStructure")){
			if(ppv.getProject() == null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u9879\u76ee\uff01");
			
			if (ppv.getProject() != null) {
				String projectOid = ppv.getProject().getOid();
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectStructureVO.project.oid = '").append(escapeLiteral(projectOid)).append("'").toString());
			}

		}else if(component.equals("ProjectPlanTemplate")){
			if(ppv.getCompany() == null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u516c\u53f8\uff01");
			String companyOid = ppv.getCompany().getOid();
			getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder(" and ProjectPlanTemplateVO.company.oid ='").append(escapeLiteral(companyOid)).append("'").toString());
		}else if(component.equals("ProjectRealPlan")){
			if(ppv.getCompany() == null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u516c\u53f8\uff01");
			String companyOid = ppv.getCompany().getOid();
			getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder(" and ProjectRealPlanVO.company.oid ='").append(escapeLiteral(companyOid)).append("'").toString());
		}else if(component.equals("ProjectRealPlan")){
			if(ppv.getCompany() == null) throw new BfpException("\u8bf7\u5148\u9009\u62e9\u516c\u53f8\uff01");
			String companyOid = ppv.getCompany().getOid();
			getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder(" and ProjectRealPlanVO.company.oid ='").append(escapeLiteral(companyOid)).append("'").toString());
		}else if(component.equals("coorDepart")){
			// 部门选择不加额外条件
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
	}
	
	BfpQueryMain queryMain = null;
	@Override
	  public IBfpQueryMain getQueryMain() {
	    if (this.queryMain == null) {
	      // Created once and reused on later calls for this instance.
	      this.queryMain = new BfpQueryMain() {
	        @Override
	        @SuppressWarnings("unchecked")
	        public List getQueryDataList(MQueryData mQueryData)
	          throws BfpException {
	          MQueryScheme ms = null;
	          Set mdp = null;
	          try {
	            MQueryScheme m = (MQueryScheme)mQueryData.getMQueryScheme();
	            // The scheme is cloned before customWhere is changed, so the shared scheme object
	            // never keeps the added conditions.
	            ms = (MQueryScheme)m.clone();
	            mdp = new HashSet(mQueryData.getMQueryDataParams());

	          }
	          catch (CloneNotSupportedException e) {
	            e.printStackTrace();
	          }
	          Iterator iter = null;
	          if (ms != null)
	            iter = ms.getMQueryConditionList() == null ? null : ms.getMQueryConditionList().iterator();


	          String customWhere = ms.getValue("customWhere") == null ? "" : (String)ms.getValue("customWhere");
	          // The query is always narrowed to the current plan type, whatever customWhere the
	          // scheme already carries.
	          customWhere += " and ProjectPlanVO.planType in(" + ProjectMasterPlanMain.this.getPlanTypeValue() + ")";

	          // 查询条件中没有状态时，默认排除状态为7的计划
	          boolean flag = true;
	          if ((mdp != null) && (!mdp.isEmpty())) {
	          
	        	Iterator it = mdp.iterator();
	        	while(it.hasNext()){
	        		MQueryDataParam p = (MQueryDataParam) it.next();
	        		if("status".equals(p.getMQueryCondition().getPropertyPath())){
	        			flag = false;break;
	        		}
	        	}
	          }
	          
	          if(flag)
	        	  customWhere += " and ProjectPlanVO.status <> 7";

	          // The clause is also kept in the context under customWhere_page for later requests.
	          getBfpActivityContext().put("customWhere_page", customWhere);
	          ms.setValue("customWhere", customWhere);
	          String property = getParameter("property");
	    	  // When the grid for this property has not been initialised, the page-level where
	    	  // clause is used.
	    	  if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
	    		  ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
	    	  }
	    	  ms.getMQueryConditionList();
	          mQueryData.setMQueryScheme(ms);
	          mQueryData.setMQueryDataParams(mdp);
	          return super.getQueryDataList(mQueryData);
	        }
	      };
	    }
	    return this.queryMain;
	  }
	
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}
	
	protected static final String DEFAULTPLANID = "planOid";
	protected int iid;
	
	
	@SuppressWarnings("unchecked")
	public void findTotalFactorViewList() {
		setUiEvent(true);
		
		// Level 3 is the default when the request does not supply ControlLevelValue.
		short ControlLevelValue = 3;
		if(getParameter("ControlLevelValue")!=null){
			String ControlLevel = getParameter("ControlLevelValue").toString();
			ControlLevelValue = Short.valueOf(ControlLevel);
			getBfpActivityContext().put("ControlLevelValue_select", ControlLevelValue); //当前选择的
		}
		addInitData("controlLevelSelect", ControlLevelValue);
		addInitData("returnValue", true);
	} 
	
	@SuppressWarnings("unchecked")
	public List getTotalFactorViewList() throws BfpException{
		// Level 3 is the default when findTotalFactorViewList has not stored a choice in the
		// context.
		short ControlLevelValue = 3;
		if(getBfpActivityContext().get("ControlLevelValue_select")!=null){
			String ControlLevel = getBfpActivityContext().get("ControlLevelValue_select").toString();
			ControlLevelValue = Short.valueOf(ControlLevel);
		}
		addInitData("controlLevelSelect", ControlLevelValue);
		ProjectPlanVO projectplan = (ProjectPlanVO)getValueObject();
		List lists = new ArrayList();
		
		if(projectplan != null && projectplan.getProjectPlanLine() !=null && !projectplan.getProjectPlanLine().isEmpty() ){
			Collection coll = projectplan.getProjectPlanLine();
			List dataList = new ArrayList(coll);
			
			CollectionUtils.sort(dataList,"struid");
			//对任务颜色重新进行转换
			ScheduleManagerHelper.calPlanColor(dataList, null);

			// This list is filled by getTotalFactorViewTitle. If the titles have not been built
			// first, no rows are made and an empty list comes back.
			List ProjectPlanTypeLists = (List)this.getBfpActivityContext().get("ProjectPlanTypeList");
			if(ProjectPlanTypeLists !=null && !ProjectPlanTypeLists.isEmpty()){
				Map typeLists = new HashMap();
				int max = 0;
				String max_planTypeCode = "";
				Map maxmap = new HashMap();
				for (Iterator it = ProjectPlanTypeLists.iterator(); it.hasNext();) {
					SpecializedPlanTypeVO planType = (SpecializedPlanTypeVO) it.next();
					String planTypeCode = planType.getCode();
					List types = new ArrayList();
					
					for (Iterator it1 = dataList.iterator(); it1.hasNext();) {
						ProjectPlanLineVO line = (ProjectPlanLineVO) it1.next();
						if(line!=null&&line.getOprStatus()!=3 && line.getOperationStatus()!=3&&line.getProjectPlanType()!=null&&line.getProjectPlanType().isTotalFactor()){
							// Control level is compared with <=, so choosing level 3 also shows
							// the lines at levels 1 and 2.
							if(line.getControlLevel()<=ControlLevelValue){
								SpecializedPlanTypeVO lineplanType = line.getProjectPlanType();
								String lineTypeCode = lineplanType.getCode();
								if(lineTypeCode.equals(planTypeCode)){
									types.add(line);
								}
							}
						}
					}
					
					if(types!=null && !types.isEmpty()){
						// Only a strictly larger list replaces the running maximum, so on a tie
						// the type that comes first in ProjectPlanTypeList sets max. max is how
						// many rows the grid gets.
						if(types.size()>max){
							max = types.size();
							maxmap.clear();
							max_planTypeCode = planTypeCode;
							maxmap.put(max_planTypeCode, types);
						}
						
						typeLists.put(planTypeCode, types);
					}else{
						typeLists.put(planTypeCode, types);
					}
				}
				
				if(typeLists!=null && !typeLists.isEmpty()){
					List maxmaplist = (List)maxmap.get(max_planTypeCode);
					// Builds max rows, each holding at most one line per type in the same column
					// group. A type with fewer lines leaves its cells empty; with sizes 3 and 1,
					// rows 1 and 2 hold only the first type.
					for(int i = 0; i < max; i++){
						Map d1 = new HashMap();
						for (Iterator it1 = ProjectPlanTypeLists.iterator(); it1.hasNext();) {
							SpecializedPlanTypeVO planType = (SpecializedPlanTypeVO) it1.next();
							String planTypeCode = planType.getCode();
							List list_types = (List)typeLists.get(planTypeCode);
							
			    			if(list_types!=null&&!list_types.isEmpty()&&list_types.size()>i){
			    				ProjectPlanLineVO list_types_line = (ProjectPlanLineVO)list_types.get(i);
			    				d1.put("plineoid_"+planTypeCode, list_types_line.getOid());
			    				d1.put("index_"+planTypeCode, list_types_line.getIndex());
			    				d1.put("Name_"+planTypeCode, list_types_line.getName());
			    				d1.put("beforeTaxkCode_"+planTypeCode, list_types_line.getBeforeTaxkCode());
			    				d1.put("Duration_"+planTypeCode, list_types_line.getDuration());
			    				d1.put("ControlLevel_"+planTypeCode, ControlLevelCon.getName(list_types_line.getControlLevel()));
			    				d1.put("PlanBeginDate_"+planTypeCode, list_types_line.getPlanBeginDate());
			    				d1.put("PlanEndDate_"+planTypeCode, list_types_line.getPlanEndDate());
			    				d1.put("ResponseDepart_"+planTypeCode, list_types_line.getResponseDepart());
			    				d1.put("beforeTaxkCode_"+planTypeCode+"Color",list_types_line.getAddInfo("beforeTaxkCodeColor")); 
			    			}
						}
						
						lists.add(d1);
					}
					return lists;
				}
			}
		}
		
		return lists;
	}
	
	@SuppressWarnings("unchecked")
	public List getTotalFactorViewTitle()throws BfpException{

		ProjectPlanVO projectplan = (ProjectPlanVO)getCurrentValueObject();
		
		List titles = new ArrayList();
		if(projectplan !=null && projectplan.getProjectPlanLine() !=null){
			Collection coll = projectplan.getProjectPlanLine();
			List dataList = new ArrayList(coll);
			// Sorting by struid first means each type is listed in the order its first line
			// appears in the structure.
			CollectionUtils.sort(dataList,"struid");
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				if(line!=null&&line.getOprStatus()!=3 && line.getOperationStatus()!=3&& line.getProjectPlanType() != null){
					SpecializedPlanTypeVO planType = line.getProjectPlanType();
					if(planType.isTotalFactor()){
						if(!titles.contains(planType))
							titles.add(planType);
					}
				}
			}
		}

		// The type order stored here is the column order that getTotalFactorViewList follows, so
		// titles and rows stay aligned.
		this.getBfpActivityContext().put("ProjectPlanTypeList", titles);
		List titleList = new ArrayList();
		
		for(int i = 0; i < titles.size();i++){
			SpecializedPlanTypeVO pt  = (SpecializedPlanTypeVO) titles.get(i);
			// Every column name is a field prefix plus the type code, the same keys that
			// getTotalFactorViewList puts in each row map. Columns with width 0 carry the line oid
			// and the color key and are not shown.
			TableTitle tt = new TableTitle();
			tt.setName("plineoid_"+pt.getCode());
			tt.setDisplay("oid");
			tt.setWidth(0);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("index_"+pt.getCode());
			tt.setDisplay("\u5e8f\u53f7");
			tt.setWidth(40);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("Name_"+pt.getCode());
			tt.setDisplay("\u4efb\u52a1\u540d\u79f0");
			tt.setWidth(200);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("beforeTaxkCode_"+pt.getCode());
			tt.setDisplay("\u524d\u7f6e\u4efb\u52a1");
			tt.setWidth(150);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("beforeTaxkCode_"+pt.getCode()+"Color");
			tt.setDisplay("\u524d\u7f6e\u4efb\u52a1");
			tt.setWidth(0);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("Duration_"+pt.getCode());
			tt.setDisplay("\u4efb\u52a1\u5de5\u671f(\u5929)");
			tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("ControlLevel_"+pt.getCode());
			tt.setDisplay("\u7ba1\u63a7\u7ea7\u522b");
			tt.setWidth(60);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("PlanBeginDate_"+pt.getCode());
			tt.setDisplay("\u8ba1\u5212\u5f00\u59cb\u65e5\u671f");
			tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("PlanEndDate_"+pt.getCode());
			tt.setDisplay("\u8ba1\u5212\u5b8c\u6210\u65e5\u671f");
			tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("ResponseDepart_"+pt.getCode());
			tt.setDisplay("\u8d23\u4efb\u90e8\u95e8");
			tt.setWidth(100);
			titleList.add(tt);
			
		}
		
		return titleList;
	}

	@SuppressWarnings("unchecked")
	public void getTotalFactorViewPlanType() {
		setUiEvent(true);
		ProjectPlanVO projectplan = (ProjectPlanVO)getValueObject();
		String tName = "";
		if(projectplan !=null && CollectionUtils.isNotEmpty(projectplan.getProjectPlanLine())){
			Collection coll = projectplan.getProjectPlanLine();
			List titles = new ArrayList();
			for (Iterator it = coll.iterator(); it.hasNext();) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				if(line.getProjectPlanType() != null){
					SpecializedPlanTypeVO planType = line.getProjectPlanType();
					if(planType.isTotalFactor()){
						if(!titles.contains(planType)){
							titles.add(planType);
							// Each entry has the form "index_<code>,<name>", and entries are
							// joined by '^'. With two types this gives
							// "index_A,NameA^index_B,NameB" once the trailing separator is cut.
							tName += "index_"+planType.getCode()+","+planType.getName()+"^";
						}
					}
				}
			}

			//去掉字符串中最后一个字符'^';
			if(!"".equals(tName)){
				tName = tName.substring(0,tName.length()-1);
			}
		}
		// This resets the level selection to its default of 3 whenever the type list is rebuilt.
		addInitData("controlLevelSelect", (short)3);
		addInitData("returnValue", tName);
	}
	
}
