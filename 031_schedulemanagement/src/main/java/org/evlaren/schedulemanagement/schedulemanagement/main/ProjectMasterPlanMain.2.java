package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.web.taglib.data.Node;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {
	
	public void getListMenuName(ProjectPlanVO ptv) throws BfpException{
		boolean planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate", ptv.getCompany(), ptv.getProject());
		Collection MActivityActionList = (Collection) getMActivity().getMActivityActionList();
		Iterator iterator = MActivityActionList.iterator();
		while(iterator.hasNext()){
			MActivityAction MActivityAction = (MActivityAction)iterator.next();
			String code = (String)MActivityAction.getMAction().getCode();
			// browse mode: only the critical path menu, and only when requested
			if(ptv==null || ptv!=null && ptv.getOprStatus()==0){
				// A missing KeyCruxRoute parameter is treated as empty, so only the exact text
				// "true" shows the critical path menu.
				String showKeyPath = (getParameter("KeyCruxRoute")==null?"":(String)getParameter("KeyCruxRoute"));
				if (showKeyPath.equals("true")){
					if("projectPlanLine_KeyCruxRoute".equals(code)){
						addInitData(code+"MenuList", "true");
						addInitData(code+"ListWidth", "100");
						List list = new ArrayList();
						list.add(new Node("1","自动计算"));
						boolean allowProjectPlanCriticalPathEdit = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowProjectPlanCriticalPathEdit", ptv.getCompany(), null);
						if(allowProjectPlanCriticalPathEdit){
							list.add(new Node("2","设置关键路径"));
							list.add(new Node("3","取消关键路径"));
						}
						addInitData(code+"Lists", list);
					}
				}
				// In browse mode every other action skips the menu building below, whether or not
				// a menu was added.
				continue;
			}
			if ("projectPlanLine_KeyCruxRoute".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "110");
				List list = new ArrayList();
				list.add(new Node("1","自动计算关键路径"));
				boolean allowProjectPlanCriticalPathEdit = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowProjectPlanCriticalPathEdit", ptv.getCompany(), null);
				if(allowProjectPlanCriticalPathEdit){
					list.add(new Node("2","设置关键路径"));
					list.add(new Node("3","取消关键路径"));
				}
				addInitData(code+"Lists", list);
			}else
			if ("projectPlanLine_importPlan".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "150");
				List list = new ArrayList();
				// Plan types 1 and 2 offer all four import sources. Every other type offers only
				// Excel, and it keeps id "3" so the ids stay the same across types.
				if(getPlanTypeValue() == 1){
					list.add(new Node("1","计划模版-导入"));
					list.add(new Node("2","计划快照-导入"));
					list.add(new Node("3","Excel文件-导入"));
					list.add(new Node("4","ProjectXML文件-导入"));
				}else if(getPlanTypeValue() == 2){
					list.add(new Node("1","计划模版-导入"));
					list.add(new Node("2","计划快照-导入"));
					list.add(new Node("3","Excel文件-导入"));
					list.add(new Node("4","ProjectXML文件-导入"));
				}else{
					list.add(new Node("3","Excel文件-导入"));
				}
				addInitData(code+"Lists", list);
			}
			else if ("projectPlanLine_create".equals(code)){
				// With planTemplate on, plan types 1 and 2 may only add child nodes. All other
				// cases get the full four-item create menu.
				if(planTemplate){
					if(getPlanTypeValue() == 2 || getPlanTypeValue() == 1){
						addInitData(code+"MenuList", "true");
						addInitData(code+"ListWidth", "100");
						List list = new ArrayList();
						list.add(new Node("2","新建子节点"));
						addInitData(code+"Lists", list);
					}else{
						addInitData(code+"MenuList", "true");
						addInitData(code+"ListWidth", "100");
						List list = new ArrayList();
						list.add(new Node("1","新建"));
						list.add(new Node("2","新建子节点"));
						list.add(new Node("3","之前插入"));
						list.add(new Node("4","之后插入"));
						addInitData(code+"Lists", list);
					}
				}else{
					addInitData(code+"MenuList", "true");
					addInitData(code+"ListWidth", "100");
					List list = new ArrayList();
					list.add(new Node("1","新建"));
					list.add(new Node("2","新建子节点"));
					list.add(new Node("3","之前插入"));
					list.add(new Node("4","之后插入"));
					addInitData(code+"Lists", list);
				}
			}else if ("projectPlanLine_KeyNodesModify".equals(code)){
				// The move and level menu is built only when planTemplate is off.
				if(!planTemplate){
					addInitData(code+"MenuList", "true");
					addInitData(code+"ListWidth", "60");
					List list = new ArrayList();
					list.add(new Node("1","上移"));
					list.add(new Node("2","下移"));
					list.add(new Node("3","升级"));
					list.add(new Node("4","降级"));
					addInitData(code+"Lists", list);
				}
			}
			// This starts a second if-chain rather than continuing the one above, so these codes
			// are tested for every action, separately from the earlier branches.
			if ("settingProductStructure".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "125");
				List list = new ArrayList();
				list.add(new Node("1","批量设置-检查人"));
				list.add(new Node("2","批量设置-任务状态"));
				addInitData(code+"Lists", list);
			}else if ("projectPlanLine_settingProductStructure".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "125");
				List list = new ArrayList();
				// For plan type 2 the width is set again to 130, after the 125 set above, to fit
				// the longer labels.
				if(getPlanTypeValue() == 2){
					addInitData(code+"ListWidth", "130");
					list.add(new Node("1","责任人（所有节点）"));
					boolean isSpecialPlan = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("projectplan", ptv.getCompany(), null);
					// The department item is offered only when the projectplan setting is on and
					// planTemplate is off.
					if(isSpecialPlan && !planTemplate)list.add(new Node("2","批量设置-责任部门"));
					list.add(new Node("3","检查人（专项节点）"));
					list.add(new Node("4","配合部门（专项节点）"));
				}else{
					// Types 3, 9 and 7 get only start and cancel. Type 1 gets the four batch
					// settings plus items 5, 6 and 7.
					if(getPlanTypeValue() == 3 || getPlanTypeValue() == 9 || getPlanTypeValue() == 7){
						list.add(new Node("6","批量启动任务"));
						list.add(new Node("7","批量取消任务"));
					}else{
						list.add(new Node("1","批量设置-责任人"));
						list.add(new Node("2","批量设置-责任部门"));
						list.add(new Node("3","批量设置-检查人"));
						list.add(new Node("4","批量设置-配合部门"));
					}
					if(getPlanTypeValue() == 1){
						list.add(new Node("5","批量设置-产品结构"));					
						list.add(new Node("6","批量启动任务"));
						list.add(new Node("7","批量取消任务"));
					}
				}  
				addInitData(code+"Lists", list);
			}else if ("projectPlanLine_AutoCalDate".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "120");
				List list = new ArrayList();
				list.add(new Node("1","所有路径正算"));
				list.add(new Node("2","指定节点反算"));
				addInitData(code+"Lists", list);
			}
		}
	}

	/**
	 * Keys are table.property names. Values are query strings appended to the organisation picker
	 * request for that column.
	 */
	public Map getBfpTableOrgPromptpicker(){
		Map map = new HashMap();
		map.put("projectPlanLine.responsePeople","&property=responsePeople&component=responsePeople&org=true&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false&depType=false");
		map.put("projectPlanLine.coorDepart","&property=coorDepart&component=coorDepart&org=true&type=1&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false&casCade=false&onlyLeafDept=true&advanced=true&propertyPath=coorDepart&propertyOid=801303202023021206");
		map.put("projectPlanLine.checkPerson","&property=checkPerson&component=checkPerson&org=true&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false&depType=false");
		return map;
	}

	public void PrompProjectPlanTemplateListPage() throws BfpException{
		
		List rs = new ArrayList();
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		// The plan type is passed as its decimal text.
		splist.add(new ServiceParam(String.valueOf(getPlanTypeValue()),String.class));
		List list_td = (List) InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);
		if(list_td!=null && !list_td.isEmpty()){
			Iterator ita = list_td.iterator();
			while(ita.hasNext()){
				SpecializedPlanTypeVO value = (SpecializedPlanTypeVO)ita.next();
				Node node = new Node(value.getOid(),value.getName());
				rs.add(node);
			}
		}
		// The specialized plan types for the current plan type become the picker options. An empty
		// or null result gives an empty list.
		addInitData("specializedPlanType", rs);
		addInitData("planType",getPlanTypeValue());
		ProjectPlanVO vo = (ProjectPlanVO)getValueObject();
		if(vo!=null&&vo.isWhetherTemplate()&&StringUtils.isNotEmpty(vo.getOrginRelease())){
			// resolve the released template with the same name
			String WhetherTemplateOid = vo.getOrginRelease();
			// Among templates with the same name as the origin template and status 3, this takes
			// the first row in ascending fversionNum order, so the lowest version number wins.
			String sql = "select top(1) ProjectPlanTemplate.foid as oid from tProjectPlanTemplate ProjectPlanTemplate "
				+" where ProjectPlanTemplate.fname = ( select fname from tProjectPlanTemplate where foid ='"+escapeSqlLiteral(WhetherTemplateOid)+"')"
				+" and ProjectPlanTemplate.fstatus =3"
				+" order by ProjectPlanTemplate.fversionNum ";
			List list = findBySQLMap(sql);
			if(CollectionUtils.isNotEmpty(list)){
				Map map = (Map)list.get(0);
				String oidStr = map.get("oid")==null?"":map.get("oid").toString();
				// The origin oid is replaced only when the lookup returned a non-empty oid that
				// differs from it. With no match, the origin oid is kept.
				if(StringUtils.isNotEmpty(oidStr)&&!WhetherTemplateOid.equals(oidStr))
					WhetherTemplateOid = oidStr;
			}
			vo.setAddInfo("WhetherTemplateOid", WhetherTemplateOid);
			addInitData("WhetherTemplateOid", WhetherTemplateOid);
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
        // These entries are keyed by login number, so users sharing the activity context keep
        // separate caches. Clearing them here makes the next query or import start from nothing.
        getBfpActivityContext().put(getLoginNo()+"QueryProjectPlanTemplateList",null);
        getBfpActivityContext().put(getLoginNo()+"QueryTableProjectPlanTemplateLineList",null);
        getBfpActivityContext().put(getLoginNo()+"datalineList", null);
        getBfpActivityContext().put(getLoginNo()+"parentOidStr", null);
        getBfpActivityContext().put(getLoginNo()+"impNodeNum_info", null);
	}
	
	public List getQueryProjectPlanTemplateTitle() throws BfpException{
		List schemeList = (List)getQuerySchemeList("ProjectPlanTemplate");
		MQueryScheme Schememe = null;
		// A null scheme list is tolerated. If no scheme has the code
		// ProjectPlanTemplateImporQuery, getTableTitle receives null.
		for (int i = 0; schemeList!= null && i < schemeList.size(); i++){
			MQueryScheme queryScheme = (MQueryScheme)schemeList.get(i);
			if(queryScheme != null && queryScheme.getCode().equals("ProjectPlanTemplateImporQuery")){
				Schememe=queryScheme;
				break;
		   }
		}
		return getTableTitle(Schememe);
	}
	
	public List getQueryProjectPlanTemplateList() throws BfpException{
	    List dataList = new ArrayList();
	    // Only templates with status 3 are listed, the same status the released-template lookup
	    // uses.
	    String customWhere = " and ProjectPlanTemplateVO.status = 3 ";
	    if (getPlanTypeValue() == 2 && getValueObject()!=null){
	    	ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
	    	boolean isSpecialPlan = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("projectplan", vo.getCompany(), null);
	    	boolean planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate", vo.getCompany(), vo.getProject());
	    	// When both settings are on, the list is limited to the origin template or templates
	    	// sharing its name.
	    	if(isSpecialPlan && planTemplate)
	    		customWhere += " and ( ProjectPlanTemplateVO.oid ='"+escapeSqlLiteral(vo.getOrginRelease())+"' "
	    		+" or ProjectPlanTemplateVO.name = ( select line.name from ProjectPlanTemplateVO line where line.oid ='"+escapeSqlLiteral(vo.getOrginRelease())+"') )";
	    }
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam("ProjectPlanTemplateImporQuery",String.class));
		splist.add(new ServiceParam("CE2109301447759802",String.class));
		splist.add(new ServiceParam(customWhere,String.class));
		dataList = (List) InvokeCtrlService("findQueryProjectPlanTemplateList", splist);
		// The result is cached per login, and PrompProjectPlanTemplateListPage clears this cache.
		getBfpActivityContext().put(getLoginNo()+"QueryProjectPlanTemplateList",dataList);
	    return dataList;
	}
	public void querySchemeTemplateProjectPlanLineInfo() throws BfpException{
	    
		setUiEvent(true);
		String res = "";
		String type = getParameter("type")==null?"":getParameter("type").toString();
		String parentOidStr = (String)getParameter("parentOid");
		List datalineList = new ArrayList();
		int nodeNum =0;
		int impNodeNum=0;
		getBfpActivityContext().put(getLoginNo()+"parentOidStr",parentOidStr);
		// Filtering runs over the cached template line list. A line is kept only if it passes
		// every filter.
		if(type.equals("query")){
			String keyNameStr  = (String)getParameter("keyName");
	    	String controlLevelStr = (String)getParameter("controlLevel");
	    	String specializedPlanTypeStr = (String)getParameter("specializedPlanType");
	    	String responsePeopleStr = (String)getParameter("responsePeople");
	    	String responseDepartStr = (String)getParameter("responseDepart");
	    	String statusValueStr = (String)getParameter("statusValue");
			if(getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList") != null){
				List list = (List) getBfpActivityContext().get(getLoginNo()+"QueryTableProjectPlanTemplateLineList");
        		for (Iterator it = list.iterator(); it.hasNext();){
        			Map line = (Map)it.next();
        			boolean keyName = false;
        			// The placeholder prompt text counts as no keyword. Otherwise the keyword may
        			// match code, name or work standard as a substring.
        			if(StringUtils.isNotEmpty(keyNameStr) && !"编码/名称/工作标准".equals(keyNameStr)){
        				String TaskCode = (String)line.get("taskCode");
        				String TaskName = (String)line.get("taskName");
        				String WorkStandard = (String)line.get("workStandard");
        				if((StringUtils.isNotEmpty(TaskCode) && TaskCode.contains(keyNameStr)) || (StringUtils.isNotEmpty(TaskName) && TaskName.contains(keyNameStr))||(StringUtils.isNotEmpty(WorkStandard)&&WorkStandard.contains(keyNameStr)))
        					keyName = true;
        			}else{
        				keyName = true;
        			}
    				boolean controlLevel = false;
    				// A blank value or "-1" means all levels. The same rule applies to status
    				// below.
    				if(StringUtils.isNotEmpty(controlLevelStr) && !controlLevelStr.equals("-1")){
    					int level =  (Integer)line.get("line_controlLevel");
    					if(controlLevelStr.equals(String.valueOf(level)))
    						controlLevel = true;
    				}else{
    					controlLevel = true;
    				}
    				boolean statusValue = false;
    				if(StringUtils.isNotEmpty(statusValueStr) && !statusValueStr.equals("-1")){
    					// String concatenation turns a null status into "null", and trim removes
    					// padding before the compare.
    					String status =  line.get("status")+"";
    					if(statusValueStr.equals(status.trim()))
    						statusValue = true;
    				}else{
    					statusValue = true;
    				}
    				
    				boolean specializedPlanType = false;
    				if(StringUtils.isNotEmpty(specializedPlanTypeStr)){
    					String typeoid =  (String)line.get("specializedPlanTypeOid");
    					if(specializedPlanTypeStr.equals(typeoid))
    						specializedPlanType = true;
    				}else{
    					specializedPlanType = true;
    				}
    				boolean responsePeople = false;
    				if(StringUtils.isNotEmpty(responsePeopleStr)){
    					String responser =  (String)line.get("responsePeopleOid");
    					// The parameter may hold several oids, so membership is a substring test
    					// on the whole parameter text.
    					if(responser!=null && responsePeopleStr.contains(responser))
    						responsePeople = true;
    				}else{
    					responsePeople = true;
    				}
    				boolean responseDepart = false;
    				if(StringUtils.isNotEmpty(responseDepartStr)){
    					String responseDept =  (String)line.get("responseDepartOid");
    					if(responseDept!=null && responseDepartStr.contains(responseDept))
    						responseDepart = true;
    				}else{
    					responseDepart = true;
    				}
    				if(keyName&&controlLevel&&specializedPlanType&&responsePeople&&responseDepart&&statusValue){
    					   datalineList.add(line);
        			}
    			}
        		getBfpActivityContext().put(getLoginNo()+"datalineList",datalineList);
			}
		}else if (type.equals("onSelectRow")){
			getBfpActivityContext().put(getLoginNo()+"datalineList", null);
			getBfpActivityContext().put(getLoginNo()+"impNodeNum_info", null);
		}
		if(getBfpActivityContext().get(getLoginNo()+"impNodeNum_info")!=null){
			impNodeNum = Integer.valueOf(getBfpActivityContext().get(getLoginNo()+"impNodeNum_info").toString().trim());
		}
		// nodeNum is never changed in this method, so the value is "0,N". For example, a stored
		// count of 5 gives "0,5".
		res += nodeNum+","+impNodeNum;
		addInitData("returnValue",res);
	}

	/**
	 * Single quotes are doubled so the value can sit inside a quoted SQL literal, e.g. O'Brien
	 * becomes O''Brien. String.valueOf turns a null argument into the text "null" rather than
	 * throwing.
	 */
	private static String escapeSqlLiteral(String value){
		return String.valueOf(value).replace("'", "''");
	}
}
