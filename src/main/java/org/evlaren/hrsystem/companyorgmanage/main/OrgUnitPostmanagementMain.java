/*
 * Serves an org-unit list screen on the report framework. It supplies the toolbar actions, filter
 * conditions and grid columns, then runs one SQL query over TORGUNIT that also pulls department
 * and position fields and turns each row into display text. The query result is stored in the
 * activity context under "OrgUnitPostmanagementList". genSnapshot, checkfirst, orgUnitMoveNoe and
 * orgUnitKeyNodesModify all read that stored list, so queryDataList must run first in the same
 * activity. The move methods rebuild OrgUnitVO objects from the stored rows, find siblings by
 * structure code (each level adds four characters), and send the chosen target to the "update"
 * control service, reporting back through "returnValue".
 */
package org.evlaren.hrsystem.companyorgmanage.main;

import com.opensymphony.util.BeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.OrgUnitType;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.Node;

/**
 * 部门岗位列表
 */
public class OrgUnitPostmanagementMain extends ReportJqMain {

	/**
	 * Returns the activity's model actions sorted by sequence number, keeping only the ten codes
	 * tested below. As a side effect it registers drop-down menu data for "create" and
	 * "keyNodesModify" through addInitData.
	 */
	@Override
	public List getActionList() {
		List actionList = new ArrayList();//封装活动区域动作的list
		//取得我的模型数据
		List mActivityActionList = getMActivity(getCompany()).getMActivityActionList();
		
		if(mActivityActionList!=null){
			//实现排序，Collections.sort()方法
			Collections.sort(mActivityActionList, new Comparator(){
				
				// Subtracting sequence numbers gives ascending order; seqNo 3 against 5 yields -2,
				// so the action with 3 comes first.
				@Override
				public int compare(Object o1, Object o2) {
					//按序号升序排列
					return ((MActivityAction)o1).getSeqNo()-((MActivityAction)o2).getSeqNo();
				}
				
			});
			
			for(int i = 0 ; mActivityActionList!=null && i < mActivityActionList.size();i++){
				MActivityAction action  = (MActivityAction)mActivityActionList.get(i);
				// Only these codes reach the returned list, so any other action the model defines
				// for this activity is left out of the toolbar.
				if("orgUnitList".equals(action.getMAction().getCode())
						||"genSnapshot".equals(action.getMAction().getCode())
						||"keyNodesModify".equals(action.getMAction().getCode())
						||"create".equals(action.getMAction().getCode())
						||"modify".equals(action.getMAction().getCode())
						||"remove".equals(action.getMAction().getCode())
						||"importDataFromExcel".equals(action.getMAction().getCode())
						||"view".equals(action.getMAction().getCode())
						||"cancel".equals(action.getMAction().getCode())
						||"unCancel".equals(action.getMAction().getCode())){
					actionList.add(action);
				}
				
				// Menu keys are built from the action code, giving "createMenuList",
				// "createListWidth" and "createLists"; the nodes carry ids 1 to 3 for company,
				// department and position.
				if("create".equals(action.getMAction().getCode())){
					String code = action.getMAction().getCode();
					addInitData(code+"MenuList", "true");//是否生成菜单
					addInitData(code+"ListWidth", "55");//菜单宽度
					List list  = new ArrayList();
					list.add(new Node("1","公司"));
					list.add(new Node("2","部门"));
					list.add(new Node("3","职位"));
					addInitData(code +"Lists", list);
				}
				// Same key pattern as create, here with four nodes for move up, move down, promote
				// and demote.
				if("keyNodesModify".equals(action.getMAction().getCode())){
					String code = action.getMAction().getCode();
					addInitData(code+"MenuList", "true");//是否生成菜单
					addInitData(code+"ListWidth", "55");//菜单宽度
					List list  = new ArrayList();
					list.add(new Node("1","上移"));
					list.add(new Node("2","下移"));
					list.add(new Node("3","升级"));
					list.add(new Node("4","降级"));
					addInitData(code +"Lists", list);
				}
			}
				
		}
		// Empty when the model has no actions for this activity.
		return actionList;
		
	}
	
	/**
	 * Only delegates to the base class, as do the two overrides that follow.
	 */
	@Override
	public void execAction(MAction action)throws BfpException{
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
	  return super.getExecActionResult(action);
	}
	
	@Override
	public void changeCompany()throws BfpException{
		super.changeCompany();
	}
	 
	/**
	 * Builds four conditions in order: company, type, status, name. Their property names are the
	 * keys queryDataList reads back from toParameterMap.
	 */
	@Override
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition =new ReportCondition();  
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setDataType((short) 7);//组织机构类型均为下拉列表，RELATIVE控件即下拉列表控件
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");//查询所有公司的开窗查询
		variable.setDisplayProperty("name");//映射到页面上<option></option>标签之间的值
		variable.setHiddenProperty("oid");//映射到页面上option的value值
		condition.setRelativeComp(variable);
		// Defaults to the current company's oid, so the first query is already limited to that
		// company.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("type");
		// The type choices come from the OrgUnitType enum.
		condition.setEnumProperty("OrgUnitType");
		condition.setLabel("组织类型");
		condition.setDataType((short) 3);
		condition.setMulti(false);
		condition.setAdvancedConditio(false); 
		conditionList.add(condition);
		
		condition =new ReportCondition();  
		condition.setProperty("status");
		condition.setEnumProperty("status");
		condition.setLabel("状态");
		condition.setDataType((short) 3);		
		condition.setMulti(false);
		// This hand-written select replaces the generated control. Its "-1" option is the blank
		// choice, which queryDataList treats as no status filter.
		condition.setComp("<select name='status' class='sel' style='width:100px;' >"
				+ "<option value='-1' selected>--</option>"
				+ "<option value='3' >有效</option>"
				+ "<option value='7' >作废</option>"
				+ "</select>");
		condition.setAdvancedConditio(false); 
		conditionList.add(condition);
		
		condition =new ReportCondition();  
		condition.setProperty("name");
		condition.setLabel("名称");
		// queryDataList matches this value with a LIKE that has wildcards on both sides.
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false); 
		conditionList.add(condition);
		
		return conditionList;
	}
	
	/** 
	 * 拼接表格上的列数组。
	 */
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		// The first three columns (oid, type, struid) are hidden but keep those values in each
		// grid row. statusName, typeName and viewExplain do not come from SQL; queryDataList adds
		// them to every row map.
		List<ReportQueryTitle> list= new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();		
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt= new ReportQueryTitle();
		tt.setName("type");
		tt.setHidden(true);
		list.add(tt);
		tt= new ReportQueryTitle();
		tt.setName("struid");
		tt.setHidden(true);
		list.add(tt);
		tt= new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusName");
		tt.setAlign("center");
		tt.setWidth(40);
		list.add(tt);
		tt= new ReportQueryTitle();
		tt.setDisplay("组织类型");
		tt.setName("typeName");
		tt.setAlign("center");
		tt.setWidth(75);
		list.add(tt);
		tt= new ReportQueryTitle();
		tt.setDisplay("编码");
		tt.setName("viewCode");
		tt.setWidth(180);
		list.add(tt);
		tt= new ReportQueryTitle();
		tt.setDisplay("名称");
		tt.setName("name");
		tt.setWidth(230);
		list.add(tt);
		tt= new ReportQueryTitle();
		tt.setDisplay("描述");
		tt.setName("viewExplain");
		tt.setWidth(650);
		list.add(tt);
		return list;
	}
	
	@Override
	public int getPageSize() {
		// Puts every row on one page.
		return Integer.MAX_VALUE;
	}
	
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The company fragment limits rows to units of the chosen company, and among type 1 units
		// keeps only that company itself.
		Map<String,String> conds = toParameterMap(queryDataList);
		//取得查询条件的值，字符串值中的单引号转义，数值条件只接受整数。
		String companyStr = conds.get("company")==null?"":" and org.fcompanyOid ='"+conds.get("company").replace("'", "''")+"' "
				+ "and (FTYPE<>1 or FOID ='"+conds.get("company").replace("'", "''")+"')  ";//公司类型只显示所选公司本身
		// Quotes are doubled before concatenation; a name a'b becomes like '%a''b%'.
		String nameStr = conds.get("name")==null?"":" and org.fname like '%"+conds.get("name").replace("'", "''")+"%'";
		// Type and status add a clause only when the value is optional minus plus digits and not
		// "-1": "3" gives " and org.ftype =3", while "abc" or "-1" add nothing.
		String typeStr = conds.get("type")==null || conds.get("type").equals("-1") || !conds.get("type").matches("-?\\d+")?"":" and org.ftype ="+conds.get("type");
		String statusStr = conds.get("status")==null || conds.get("status").equals("-1") || !conds.get("status").matches("-?\\d+")?"":" and org.fstatus ="+conds.get("status");
		// Each department or position column is a correlated subquery keyed on org.foid, so a unit
		// with no row in TSYSCOREDEPT or TFirmPosition gets null there. FSTRUID is selected twice,
		// as viewCode and as struid.
		String select ="select org.FOID as oid,"
				+ "org.FSTATUS as status, "
				+ "org.FTYPE as type, "
				+ "org.FSTRUID as viewCode, "
				+ "org.FNAME as name,"
				+ "\torg.fremark1 as remark1, "//备注
				+ "org.FVIRTUAL as VIRTUAL, "
				+ "org.FCODE as CODE, "
				+ "org.FREMARK as REMARK, "
				+ "org.FLEAF as LEAF, "
				+ "org.FCREATETIME as CREATETIME, "
				+ "org.FLASTUPDTIME as LASTUPDTIME, "
				+ "org.FCREATOR as CREATOR, "
				+ "org.FCOMPANYOID as COMPANYOID, "
				+ "org.FENGLISHNAME as ENGLISHNAME, "
				+ "org.ftempCode as tempCode, "
				+ "(select depart.FVICEPRESIDENT "
				+ "from TSYSCOREDEPT depart where depart.TOID= org.foid )as VICEPRESIDENT, "
				+ "(select depart.ffunctionExplain from TSYSCOREDEPT depart where depart.TOID= org.foid )as functionexplain, "
				+ "(select tfp.fdirectLeader from TFirmPosition tfp where tfp.FOID= org.foid )as directLeader, "
				+ "(select tfp.fattendance from TFirmPosition tfp where tfp.FOID= org.foid )as attendance, "
				+ "(select tfp.fperformance from TFirmPosition tfp where tfp.FOID= org.foid )as performance, "
				+ "(select tfp.fpay from TFirmPosition tfp where tfp.FOID= org.foid )as pay, "
				+ "(select tfp.fpayLevel from TFirmPosition tfp where tfp.FOID= org.foid )as payLevel, "
				+ "(select tfp.fstartPay from TFirmPosition tfp where tfp.FOID= org.foid )as startPay, "
				+ "(select tfp.fendPay from TFirmPosition tfp where tfp.FOID= org.foid )as endPay, "
				+ "(select tfp.feducation from TFirmPosition tfp where tfp.FOID= org.foid )as education, "
				+ "(select tfp.fmajar from TFirmPosition tfp where tfp.FOID= org.foid )as majar, "
				+ "(select tfp.fworkExperience from TFirmPosition tfp where tfp.FOID= org.foid )as workExperience, "
				+ "(select tfp.fpostDuty from TFirmPosition tfp where tfp.FOID= org.foid )as postDuty, "
				+ "(select tfp.FMANAGER from TFirmPosition tfp where tfp.FOID= org.foid )as manager, "
				+ "(select tfp.FpostExplain from TFirmPosition tfp where tfp.FOID= org.foid )as postExplain, "
				+ "(select tfp.FFULLNAME from TFirmPosition tfp where tfp.FOID= org.foid )as fULLNAME, "
				+ "(select tfp.FSUPERORGUNIT from TFirmPosition tfp where tfp.FOID= org.foid )as SUPERORGUNIT, "
				+ "(select tfp.fPositionCategory from TFirmPosition tfp where tfp.FOID= org.foid )as PositionCategory, "
				+ "org.FSTRUID as struid "
                + "from TORGUNIT org where 1=1 "  ;
		
		        // Every fragment starts with " and", so it can follow "where 1=1" directly, and an
		        // empty filter leaves the query unconditioned.
		        String where = companyStr+
                  nameStr+
                  typeStr+ 
                  statusStr;
		
		List paramList = new ArrayList();
		// Parameters are positional for findBySQL: the SQL text, the string "struid", then
		// Integer.MAX_VALUE and 1.
		paramList.add(new ServiceParam(select+where,String.class));
		paramList.add(new ServiceParam("struid",String.class));
	    paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
		paramList.add(new ServiceParam(1,int.class)); 
		List rs  = (List)this.InvokeCtrlService("findBySQL", paramList);
		//查询结果为空时直接返回
		if(rs == null || rs.isEmpty())
			return rs;
		//将查询出来的数据集合放入BfpActivityContext全局变量中
		this.getBfpActivityContext().put("OrgUnitPostmanagementList", rs);
		// Adds display keys to each row map in place; the grid columns statusName, typeName and
		// viewExplain depend on them.
		for(int i = 0; i < rs.size(); i++){
			Map map = (Map)rs.get(i);
			// A missing status is treated as 0 before the name lookup; a non-numeric value makes
			// Short.valueOf throw NumberFormatException.
			short status = map.get("status") == null ? 0 : Short.valueOf(map.get("status").toString());
			map.put("statusName", StatusCon.getName(status));
			
			short type = map.get("type") == null ? 0 : Short.valueOf(map.get("type").toString());
			String typeName = OrgUnitType.getName(type);
			map.put("typeName", typeName);
			String struid   = map.get("struid")==null ? "":map.get("struid").toString();
			
			String viewCode = map.get("viewCode").toString();
			map.put("viewCode", viewCode);
			String viewExplain="";			
			// The description depends on type: type 1 uses remark1, type 2 the prefixed department
			// function, type 3 a sentence built from position fields, and any other type gets "".
			if(type==1){
				String remark1 = map.get("remark1")==null ? "":map.get("remark1").toString();	
				viewExplain+=remark1;
			}else if(type==2){
				String functionexplain = map.get("functionexplain")==null ? "":"部门职能："+map.get("functionexplain").toString();
				viewExplain+=functionexplain;
			}else if(type==3){
				// A pay value of "0" is omitted. With startPay 5000 and endPay 0 only "起薪：5000，"
				// appears. Parts follow in order: pay, education, major, experience, post
				// explanation, duty; postExplain carries no trailing comma.
				String startPay = map.get("startPay")==null ? "":(map.get("startPay").toString().trim().equals("0")?"":"起薪："+map.get("startPay").toString()+"，");
				String endPay = map.get("endPay")==null ? "":(map.get("endPay").toString().trim().equals("0")?"":"顶薪："+map.get("endPay").toString()+"，");
				String education = map.get("education")==null ? "":"学历要求："+map.get("education").toString()+"，";
				String majar = map.get("majar")==null ? "":"专业要求："+map.get("majar").toString()+"，";
				String workExperience = map.get("workExperience")==null ? "":"工作经验要求："+map.get("workExperience").toString()+"，";
				String postExplain = map.get("postExplain")==null ? "":"职位要求："+map.get("postExplain").toString();
				String postDuty = map.get("postDuty")==null ? "":"职责："+map.get("postDuty").toString()+"，";
				viewExplain+=startPay+endPay+education+majar+workExperience+postExplain+postDuty;
			}
			map.put("viewExplain", viewExplain);
			
		}
		return rs;
	}
	/**
	 * 生成快照
	 */
	public void genSnapshot() throws BfpException{
		this.setUiEvent(true);
		String res = "";
		// Uses the rows stored by the last query. With no stored or an empty list, returnValue is
		// "" and the service is not called.
		List list =  (this.getBfpActivityContext().get("OrgUnitPostmanagementList")==null ? null :(List)this.getBfpActivityContext().get("OrgUnitPostmanagementList"));
		if(list != null && ! list.isEmpty()) 
		{
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			spList.add(new ServiceParam(list,List.class));
   		    // The snapshot service's string result is handed to the page unchanged as returnValue.
   		    res = (String)InvokeCtrlService("genOrgUnitSnapshot", spList);
		}
		addInitData("returnValue", res);
	}
	
	
	 /**
	 * 从map中取数据构造一个VO的list集合。
	 * @param list
	 * @return
	 */
	public List senBfpValueObjectList(List list) {
		// Converts stored row maps into OrgUnitVO objects. Missing strings become "", booleans
		// false and shorts 0, so an empty or null input gives an empty list.
		List ls = new ArrayList();
		if (list == null || list.isEmpty()) {
			return ls;
		} 
		for(int i = 0; i < list.size(); i++){
			Map map = (Map)list.get(i);
			OrgUnitVO orgUnitVO = new OrgUnitVO();
			
			String orgunitoid   = map.get("oid")==null ? "":map.get("oid").toString();
			orgUnitVO.setOid(orgunitoid);
			String struId   = map.get("struid")==null ? "":map.get("struid").toString();
			orgUnitVO.setStruId(struId);
		
			short status = map.get("status")==null ? 0:Short.valueOf(map.get("status").toString());
			orgUnitVO.setStatus(status);
			String viewCode   = map.get("viewCode")==null ? "":map.get("viewCode").toString();
			orgUnitVO.setViewCode(viewCode);
			String name   = map.get("name")==null ? "":map.get("name").toString();
			orgUnitVO.setName(name);
			String remark1   = map.get("remark1")==null ? "":map.get("remark1").toString();
			orgUnitVO.setRemark1(remark1);
			
			// Boolean.valueOf is true only for the text "true" in any case; a stored "1" yields
			// false.
			boolean virtual   = map.get("VIRTUAL")==null ? false:Boolean.valueOf(map.get("VIRTUAL").toString());
			orgUnitVO.setVirtual(virtual);
			String code   = map.get("CODE")==null ? "":map.get("CODE").toString();
			orgUnitVO.setCode(code);
			String remark   = map.get("REMARK")==null ? "":map.get("REMARK").toString();
			orgUnitVO.setRemark(remark);
			
			boolean leaf   = map.get("LEAF")==null ? false:Boolean.valueOf(map.get("LEAF").toString());
			orgUnitVO.setLeaf(leaf);
			String tempCode   = map.get("tempCode")==null ? "":map.get("tempCode").toString();
			orgUnitVO.setTempCode(tempCode);
			
			
			short type = map.get("type")==null ? 0:Short.valueOf(map.get("type").toString());
			orgUnitVO.setType(type);
			
			// Mirrors the description rules in queryDataList, reusing remark1 already read above
			// for type 1.
			if(type==1){
				orgUnitVO.setViewExplain(remark1);
			}else if(type==2){
				String functionExplain = map.get("functionexplain")==null ? "":"部门职能："+map.get("functionexplain").toString();
				orgUnitVO.setViewExplain(functionExplain);
			}else if(type==3){
				String startPay = map.get("startPay")==null ? "":(map.get("startPay").toString().trim().equals("0")?"":"起薪："+map.get("startPay").toString()+"，");
				String endPay = map.get("endPay")==null ? "":(map.get("endPay").toString().trim().equals("0")?"":"顶薪："+map.get("endPay").toString()+"，");
				String education = map.get("education")==null ? "":"学历要求："+map.get("education").toString()+"，";
				String majar = map.get("majar")==null ? "":"专业要求："+map.get("majar").toString()+"，";
				String workExperience = map.get("workExperience")==null ? "":"工作经验要求："+map.get("workExperience").toString()+"，";
				String postExplain = map.get("postExplain")==null ? "":"职位要求："+map.get("postExplain").toString();
				String postDuty = map.get("postDuty")==null ? "":"职责："+map.get("postDuty").toString()+"，";
			
				String viewExplain = startPay+endPay+education+majar+workExperience+postExplain+postDuty;
				orgUnitVO.setViewExplain(viewExplain);
			}
			ls.add(orgUnitVO);
		}
		
		// Sorting by struId puts units in tree order, parents before their children.
		CollectionUtils.sort(ls, "struId");
		return ls;
	}

	/**
	 * 通过类别和OID来查询对应的机构类型VO
	 * @param mclassCode
	 * @param oid
	 * @return
	 */
	private IBfpValueObject getOrgUnitTypeVO(String mclassCode ,String oid){
		// Returns null for an empty oid. Any exception from the lookup is printed, and null is
		// returned too.
		if(StringUtils.isEmpty(oid)){
			return null;
		}
		IBfpValueObject simpleTreeVO = null;
		try {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(mclassCode);
			param.setParamType(String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			 
			simpleTreeVO = (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return simpleTreeVO;
	}
	
	/**
	 * 将集合转换为Map，key为指定属性的值（未指定属性时为oid），值为VO
	 * @param lists
	 * @param property
	 * @return
	 */
	public static Map CollectionToMap (Collection<IBfpValueObject> lists,String property){
		// With a property, the key is that property's string value; null or empty values are
		// skipped, and a later duplicate key replaces the earlier entry. Without a property, units
		// are keyed by getOid.
		Map<String,IBfpValueObject> map= new HashMap();
		if (lists != null && !lists.isEmpty()) {
			for (IBfpValueObject l :lists) {
				if(property!=null&&StringUtils.isNotEmpty(property)){
					String key=BeanUtils.getValue(l,property)==null?"":BeanUtils.getValue(l,property).toString();
					if(StringUtils.isNotEmpty(key))
					map.put(key, l);
				}else{					
					map.put(l.getOid(), l);	
				} 
			}
		}
		return map;
	}

	/**
	 * 检查是否是第一个节点或者最后一个节点
	 * @throws BfpException 
	 */
	public void checkfirst() throws BfpException{
		// returnValue is "moveDown" when the unit is already last among its siblings, "moveUp"
		// when already first, "" otherwise, and "error" when no query list is stored.
		this.setUiEvent(true);
		String result = "";
		String moveType = this.getParameter("moveType");
		String oid = getParameter("oid");
		if (this.getBfpActivityContext().get("OrgUnitPostmanagementList")!=null) {
			List list = senBfpValueObjectList((List)this.getBfpActivityContext().get("OrgUnitPostmanagementList"));
			Map orgunitLs = CollectionToMap(list, null);
			OrgUnitVO orgUnit = (OrgUnitVO) orgunitLs.get(oid);
			String struId = orgUnit.getStruId();
			if(!"".equals(struId)){
				// Dropping the last four characters gives the parent's code. For struId "00010002"
				// the prefix is "0001", and siblings are codes of length 8 starting with "0001".
				// The struId must be at least four characters long.
				List ls = OrgUnitPostmanagementMain.findLineNextLayer(list, struId.substring(0, struId.length() - 4));
				CollectionUtils.sort(ls, "struId");
				// indexOf finds the unit because both ls and the map were built from the same VO
				// instances in list.
				int index = ls.indexOf(orgUnit);
				if (moveType.equals("moveDown")) {//向下
					if (index==ls.size()-1) {
						result = "moveDown";
					}
				}
				if (moveType.equals("moveUp")) {//向上
					if (index==0) {
						result = "moveUp";
					}
				}
			}
		}else {
			result = "error";
		}
		addInitData("returnValue", result);
	}
	
	/**
	 * 找出集合中指定结构编码的直接下层节点，
	 * 即结构编码以struId开头且比struId长4位的节点。
	 * @param lines
	 * @param struId
	 * @return
	 */
	public static List<OrgUnitVO> findLineNextLayer(List<OrgUnitVO> lines, String struId){
		List<OrgUnitVO> list = new ArrayList<OrgUnitVO>();
		if (lines != null) {
			for (OrgUnitVO orgunit : lines) {
				// Keeps only codes exactly four characters longer than the prefix, so
				// grandchildren and deeper levels are excluded.
				if (orgunit != null && !StringUtils.isEmpty(orgunit.getStruId()) && (orgunit.getStruId().length() - 4) == struId.length() && orgunit.getStruId().startsWith(struId)) {
					list.add(orgunit);
				}
			}
		}	
		return list;
	}
	
	/**
	 * 部门岗位上移下移
	 * @throws BfpException 
	 */
	public void orgUnitMoveNoe() throws BfpException{
		// Swaps a unit with its adjacent sibling in struId order. returnValue is the oid when
		// "update" returns a non-empty collection, "error" when a parameter is missing, and ""
		// otherwise.
		String oid = getParameter("oid");
		String moveType = getParameter("moveType");
		String rs ="";
		
		if (StringUtils.isEmpty(oid) || StringUtils.isEmpty(moveType)) {
			rs = "error";
		}else {
			String targetOid = "";
			if (this.getBfpActivityContext().get("OrgUnitPostmanagementList") != null) {
				List list = senBfpValueObjectList((List)this.getBfpActivityContext().get("OrgUnitPostmanagementList")); 
				Map orgunitLs = CollectionToMap(list, null);
				OrgUnitVO orgUnit = (OrgUnitVO) orgunitLs.get(oid);
				String struId = orgUnit.getStruId();
				if(!"".equals(struId)){
					List ls = OrgUnitPostmanagementMain.findLineNextLayer(list, struId.substring(0, struId.length() - 4));
					CollectionUtils.sort(ls, "struId");
					int index = ls.indexOf(orgUnit);
					// moveDown becomes "next" with the following sibling as target. Because
					// moveType is rewritten first, the moveUp branch below cannot also run. The
					// sibling index must exist, which checkfirst reports beforehand.
					if (moveType.equals("moveDown")) {
						moveType = "next";
						orgUnit = (OrgUnitVO) ls.get(index+1);
						targetOid = orgUnit.getOid();
					}
					// moveUp becomes "prev" with the preceding sibling as target.
					if (moveType.equals("moveUp")) {
						moveType = "prev";
						orgUnit = (OrgUnitVO) ls.get(index-1);
						targetOid = orgUnit.getOid();
					}
				}
			}
			// The update service receives the class name, the moving oid, the target oid and the
			// rewritten direction, in this order.
			if (StringUtils.isNotEmpty(targetOid)) {
				List paramList = new ArrayList();
				paramList.add(new ServiceParam("OrgUnitVO", String.class));
				paramList.add(new ServiceParam(oid, String.class));
				paramList.add(new ServiceParam(targetOid, String.class));
				paramList.add(new ServiceParam(moveType, String.class));
				Collection orgs = (Collection)InvokeCtrlService("update", paramList);
				if (orgs !=null && !orgs.isEmpty()) {
					rs = oid;
				}
			}
		}
		addInitData("returnValue", rs);
	}
	
	/**
	 * 找出当前集合中结构编码以struId开头的节点
	 * @param lines
	 * @param struId
	 * @return
	 */
	public static List<OrgUnitVO> findLineLevelLeaf(List<OrgUnitVO> lines, String struId){
		// Returns every unit whose code starts with struId, including the unit whose code equals
		// it and all deeper descendants.
		List<OrgUnitVO> list = new ArrayList<OrgUnitVO>();
		if (lines != null) {
			for (OrgUnitVO orgunit : lines) {
				if (orgunit != null && !StringUtils.isEmpty(orgunit.getStruId()) && orgunit.getStruId().startsWith(struId)) {
					list.add(orgunit);
				}
			}
		}
		
		return list;
	}
	
	/**
	 * 部门岗位升级降级
	 * @throws BfpException 
	 */
	public void orgUnitKeyNodesModify() throws BfpException{
		// Promotes or demotes a unit; both directions are sent to "update" as "inner" with a
		// computed target, and returnValue follows the same rules as orgUnitMoveNoe.
		String oid = getParameter("oid");
		String moveType = getParameter("moveType");
		String rs ="";
		
		if (StringUtils.isEmpty(oid) || StringUtils.isEmpty(moveType)) {
			rs = "error";
		}else {
			String targetOid = "";
			if (this.getBfpActivityContext().get("OrgUnitPostmanagementList") != null) {
				List list = senBfpValueObjectList((List)this.getBfpActivityContext().get("OrgUnitPostmanagementList")); 
				Map orgunitLs = CollectionToMap(list, null);
				OrgUnitVO orgUnit = (OrgUnitVO) orgunitLs.get(oid);
				String struId = orgUnit.getStruId();
				if(!"".equals(struId)){
					// For "000100020003" the parent is "00010002", whose length is at least 8, so
					// the target is "0001". For "00010002" the parent "0001" is shorter, so the
					// target is the parent itself. A unit whose parent is absent from the list
					// throws.
					if (moveType.equals("innerUp")) {
						Map orgList = CollectionToMap(list, "struId");
						OrgUnitVO parentOrg = (OrgUnitVO) orgList.get(struId.substring(0, struId.length() - 4));
						if (parentOrg == null) {
							throw new BfpException("已经是最顶级！");
						}
						String pstruId = parentOrg.getStruId();
						if (pstruId.length() >= 8) {
							parentOrg = (OrgUnitVO) orgList.get(struId.substring(0, struId.length() - 8));
							targetOid = parentOrg == null ? "" : parentOrg.getOid();
						}else {
							targetOid = parentOrg.getOid();
						}  
						// Rewriting to "inner" here keeps the innerDown branch from also running.
						moveType = "inner";
					}
					// Demoting targets an adjacent sibling: the next one when the unit is first,
					// otherwise the previous one. A unit with no sibling throws.
					if (moveType.equals("innerDown")) {
						List ls = OrgUnitPostmanagementMain.findLineNextLayer(list, struId.substring(0, struId.length() - 4));
						if (ls.size() < 2) {
							throw new BfpException("已经是最末级！");
						}
						CollectionUtils.sort(ls, "struId");
						int index = ls.indexOf(orgUnit);
						if (index == 0) {
							orgUnit = (OrgUnitVO) ls.get(index+1);
						}else {
							orgUnit = (OrgUnitVO) ls.get(index-1);
						}
						targetOid = orgUnit.getOid();
						 
						moveType = "inner";
					}
				}
			}
			// Nothing is sent when no target was found, leaving returnValue as "".
			if (StringUtils.isNotEmpty(targetOid)) {
				List paramList = new ArrayList();
				paramList.add(new ServiceParam("OrgUnitVO", String.class));
				paramList.add(new ServiceParam(oid, String.class));
				paramList.add(new ServiceParam(targetOid, String.class));
				paramList.add(new ServiceParam(moveType, String.class));
				Collection orgs = (Collection)InvokeCtrlService("update", paramList);
				if (orgs !=null && !orgs.isEmpty()) {
					rs = oid;
				}
			}
		}
		addInitData("returnValue", rs);
	}

}
