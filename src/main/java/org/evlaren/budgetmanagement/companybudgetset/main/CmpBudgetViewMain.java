/*
 * Serves the company budget query page. It fills the year and period pickers, answers the
 * tree-list requests by fetching budget lines from control services and writing them straight to
 * the servlet response as nested object text, and exports a cached result to an Excel sheet
 * through jxl. Each line is a map keyed by the names in FIELDS: leaf lines get quarter, half-year,
 * balance and total figures derived from twelve monthly budget and actual values, and parent lines
 * are overwritten with the sums of their direct children. The tree and list handlers store their
 * lines in the activity context under the voucher id plus a suffix, and exportToExcelFile reads
 * them back by that key. The positional budget setting list from getBudSetInfo decides both the
 * period choices and which months count as actual or as budget.
 */
package org.evlaren.budgetmanagement.companybudgetset.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.evlaren.budgetmanagement.common.util.DeptNodeCommon;
import org.evlaren.budgetmanagement.companybudgetset.vo.CmpBudgetCollectVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 公司预算查询
 */
public class CmpBudgetViewMain extends GeneralVoucherMain implements ICmpBudgetViewMain {

	/**
	 * Lists the 58 line keys in the order the aggregation arrays use: lastActual, thisBudget,
	 * thisActual and thisOver first, then groups of three (budget, actual, balance or over) for
	 * half-years, quarters and months one to twelve. setCalBudgetData, caculateBudgetData and both
	 * JSON writers spell out this same list, so a key added here must go into each of them at the
	 * same position, and the array size of 58 must grow to match.
	 */
	private final String FIELDS ="lastActual,thisBudget,thisActual," +
	"thisOver,firstHalfYearBud,firstHalfYearActual," +
	"firstHalfYearOver,oneQuarterBud,oneQuarterActual," +
	"oneQuarterBalance,oneMonthBud,oneMonthActual," +
	"oneMonthBalance,twoMonthBud,twoMonthActual," +
	"twoMonthBalance,threeMonthBud,threeMonthActual," +
	"threeMonthBalance,twoQuarterBud,twoQuarterActual," +
	"twoQuarterBalance,fourMonthBud,fourMonthActual," +
	"fourMonthBalance,fiveMonthBud,fiveMonthActual," +
	"fiveMonthBalance,sixMonthBud,sixMonthActual," +
	"sixMonthBalance,lastHalfYearBud,lastHalfYearActual," +
	"lastHalfYearOver,threeQuarterBud,threeQuarterActual," +
	"threeQuarterBalance,sevenMonthBud,sevenMonthActual," +
	"sevenMonthBalance,eightMonthBud,eightMonthActual," +
	"eightMonthBalance,nineMonthBud,nineMonthActual," +
	"nineMonthBalance,fourQuarterBud,fourQuarterActual," +
	"fourQuarterBalance,tenMonthBud,tenMonthActual," +
	"tenMonthBalance,elevenMonthBud,elevenMonthActual," +
	"elevenMonthBalance,decMonthBud,decMonthActual,decMonthBalance";

	@Override
	public void initialData()throws BfpException{
		super.initialData();
		// Offers ten years, from four years before the current year to five years after it; with
		// current year Y the options run from Y-4 to Y+5.
		List years = new ArrayList();
		int yearCurrent=Calendar.getInstance().get(Calendar.YEAR);
		for(int i=yearCurrent-4;i<yearCurrent+6;i++){
			years.add(new Node(String.valueOf(i),String.valueOf(i)));
		}		
		addInitData("budgetYear", years);
		
		// Element 4 of the budget setting list is the period code. Code 1 gives one period, 2
		// gives two, 3 gives four, and any other value gives twelve, which matches the
		// month-to-period mapping in create. The value is read and unboxed without checks, so the
		// service must return a list of at least five elements.
		List budSetVo=getBudSetInfo(getCompany());
		int budPeriodC=(Integer)budSetVo.get(4);
		List budgetPeriod = new ArrayList();
		if(budPeriodC==1){
			budgetPeriod.add(new Node(String.valueOf(1),String.valueOf(1)));
		}else if(budPeriodC==2){			
			budgetPeriod.add(new Node(String.valueOf(1),String.valueOf(1)));
			budgetPeriod.add(new Node(String.valueOf(2),String.valueOf(2)));
		}else if(budPeriodC==3){
			budgetPeriod.add(new Node(String.valueOf(1),String.valueOf(1)));
			budgetPeriod.add(new Node(String.valueOf(2),String.valueOf(2)));
			budgetPeriod.add(new Node(String.valueOf(3),String.valueOf(3)));
			budgetPeriod.add(new Node(String.valueOf(4),String.valueOf(4)));
		}else{
			for(int i=1;i<=12;i++){
				budgetPeriod.add(new Node(String.valueOf(i),String.valueOf(i)));
			}
		}
		// The option values and labels are the same plain period numbers, so the submitted
		// budgetPeriod is an integer string that the handlers below parse.
		addInitData("budgetPeriod", budgetPeriod);
	}
	
	@Override
	public void create() throws BfpException { 		
		super.create();
		CmpBudgetCollectVO vo = (CmpBudgetCollectVO)getValueObject();
		vo.setBudgetYear(Calendar.getInstance().get(Calendar.YEAR));
		List budSetVo=getBudSetInfo(vo.getCompany());
		int budPeriodC=(Integer)budSetVo.get(4);
		// Calendar.MONTH is zero-based, so one is added to get months 1 to 12. Example: in month
		// 8, code 3 gives period 3, code 2 gives period 2, and any code other than 1, 2 or 3 makes
		// the period equal to the month.
		int month=Calendar.getInstance().get(Calendar.MONTH)+1;
		int currentPeriod=0;
		if(budPeriodC==1){
			currentPeriod=1;
		}else if(budPeriodC==2){
			if(month<=6){
				currentPeriod=1;
			}else{
				currentPeriod=2;
			}
		}else if(budPeriodC==3){
			if(month<=3){
				currentPeriod=1;
			}else if(month<=6){
				currentPeriod=2;
			}else if(month<=9){
				currentPeriod=3;
			}else{
				currentPeriod=4;
			}
		}else{
			currentPeriod=month;
		}
		vo.setBudgetPeriod(currentPeriod);		
	}

	@Override
	public void execAction(MAction action) throws BfpException{
		// freshDetail rebuilds the edit UI metadata, action list, constants and property map and
		// then reruns initialData instead of calling the parent handler, so the redrawn page gets
		// its pickers filled again.
		if("freshDetail".equals(action.getCode())){
    		
    		MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui,null));
			setConstantData(getMClass());
			addInitData("ui", mui);
    		setPropertyMap(getMClass(),"oprValueObject");
    		initialData();
    	}else{
    		super.execAction(action);
    	}
    	// After create or a company change, the company is set back to the logged-in user's
    	// company and the company picker gets that single entry, so the queries that follow use
    	// the user's own company.
    	if("create".equals(action.getCode())||"changeCompany".equals(action.getCode())){
	    	CmpBudgetCollectVO vo = (CmpBudgetCollectVO)getValueObject();
	    	List companys = new ArrayList(); 
	    	CompanyVO cmpVo = getCompany();
	    	// The node's value is the company oid and its label is the company's toString text.
	    	Node node = new Node(cmpVo.getOid(),cmpVo.toString());
	    	companys.add(node);
	    	vo.setCompany(cmpVo);//公司取此用户所在的公司
	    	addInitData("company", companys);
	    	
	    	if(companys.size()==0){
	    		vo.setCompany(null);
	    	}
    	}
    }
	
	@Override
	public String getExecActionResult(MAction action) {
        // These handlers write their reply directly to the servlet response, so they return the
        // result name none and no view is rendered.
        if("initTreeListAccount".equals(action.getCode())||"initTreeListDept".equals(action.getCode())||"initTreeListBudget".equals(action.getCode())||"getVisibleField".equals(action.getCode())){
        	return "none";
        }else if("showInformation".equals(action.getCode())){
        	return "information";
        }else if(action.getCode().equals("initialDetail")){
        	// The view name is built from the request's property parameter; for example, property
        	// acct gives mntDetailInitialacct.
        	return "mntDetailInitial"+ getParameter("property");
        }else if("freshDetail".equals(action.getCode())){
        	return "mntInput";
        }else if("showInfoForAcct".equals(action.getCode())){
        	return "infoForAcct";
        }else if("showInfoForDept".equals(action.getCode())){
        	return "infoForDept";
        }else{
        	return super.getExecActionResult(action);
        }
    }
	
	public void initialDetail() throws BfpException{
		
	}
	/**
	 * Answers the whole-company account tree: no department filter is sent, and the reply is the
	 * nested tree text built by parseLineHtml.
	 */
	public void initTreeListBudget()throws BfpException{
		// 初始化根节点的返回值
		StringBuffer handlers = new StringBuffer("[");
		// A missing year or period parameter becomes 0, while a value that is not an integer makes
		// parseInt throw NumberFormatException.
		int budgetYear=Integer.parseInt(getParameter("budgetYear")==null?"0":getParameter("budgetYear"));
		int budgetPeriod=Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod"));
		
		// 组装服务调用参数
		List<Map> deptLineList = null;
		
		// Without a company nothing is fetched and the reply is just [].
		if(getValueObject().getCompany()!=null){
			// findAcctCollectInfo receives, in this order and with these declared types: year,
			// period, a department id list, a second string (both strings empty here), and a true
			// flag.
			List paramList =new ArrayList();
			ServiceParam param =new ServiceParam();
			param.setParam(budgetYear);
			param.setParamType(int.class);
			paramList.add(param);
			
			param =new ServiceParam();
			param.setParam(budgetPeriod);
			param.setParamType(int.class);
			paramList.add(param);
			
			param =new ServiceParam();
			param.setParam("");
			param.setParamType(String.class);
			paramList.add(param);
			
			param =new ServiceParam();
			param.setParam("");
			param.setParamType(String.class);
			paramList.add(param);
			
			param =new ServiceParam();
			param.setParam(true);
			param.setParamType(boolean.class);
			paramList.add(param);
			
			deptLineList = (List<Map>)InvokeCtrlService("findAcctCollectInfo", paramList);
			if(deptLineList != null && deptLineList.size() > 0){
				// The over-budget key list depends only on the selected period and company
				// settings, so it is computed once and reused for every leaf in the tree.
				String overField=getFieldForOverBud();
				parseLineHtml(handlers,deptLineList,"","",overField);
				// parseLineHtml enriches and sorts this list in place, so the cached list already
				// carries the derived figures in struId order when exportToExcelFile reads it back
				// with property budgetCollectLine.
				getBfpActivityContext().put(((CmpBudgetCollectVO)getValueObject()).getVoucherID()+"budgetCollectLine", deptLineList);
			}
			
		}
		try {
			// The closing bracket is added on every path, so an empty result is sent as [].
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			// GBK encoding is set so the Chinese labels and names in the reply reach the page
			// intact.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			// An I/O failure is only printed and is not rethrown to the caller.
			e.printStackTrace();
		}
	}
	/**
	 * 初始化核算科目树表
	 */
	public void initTreeListAccount()throws BfpException {
		// 初始化根节点的返回值
		StringBuffer handlers = new StringBuffer("[");
		// Answers the account tree either for one department (deptId) or for the departments
		// checked on the page (collectDepts), each widened to its sub-departments.
		CmpBudgetCollectVO vo = (CmpBudgetCollectVO)getValueObject();
	
		// collectDepts is a comma-separated id list, and it is used only when no single deptId is
		// given.
		String collectDepts=getParameter("collectDepts");
		
		// 获取勾选节点id
		String deptId = getParameter("deptId");
		int budgetYear=Integer.parseInt(getParameter("budgetYear")==null?"0":getParameter("budgetYear"));
		int budgetPeriod=Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod"));
		
		String deptIds="";
		String mClassCode = new DepartmentVO().getMClassValueObjectCode();
		// A single deptId takes precedence: the id list becomes that department quoted, plus its
		// sub-department nodes when it is not a leaf. In this case the collectDepts set on the
		// value object is left as it was.
		if(deptId != null && (!"".equals(deptId))){	
			deptIds="'"+deptId+"'";
			
			DepartmentVO deptVo =(DepartmentVO)findByPrimaryKey(mClassCode,deptId);
			if(!deptVo.isLeaf()){
				deptIds+=","+new DeptNodeCommon().getSubDeptNode(deptVo.getCompany(), deptVo.getStruId());
			}
		}else{
			if (collectDepts != null && (!"".equals(collectDepts))) {
				//把汇总的部门放进参数集合中
				Set<DepartmentVO> deptSet=new HashSet<DepartmentVO>();
				
				// Example: for collectDepts A,B where A is a leaf and B is not, the loop builds
				// 'A','B',S, with S being getSubDeptNode's text for B. Ids that resolve to no
				// department are skipped.
				String[] colDepts =collectDepts.split(",");
				for(String colDept:colDepts){
					DepartmentVO deptVo =(DepartmentVO)findByPrimaryKey(mClassCode, colDept);
					if(deptVo!=null){
						deptIds+="'"+colDept+"',";
						deptSet.add(deptVo);
						if(!deptVo.isLeaf()){
							deptIds+=new DeptNodeCommon().getSubDeptNode(deptVo.getCompany(), deptVo.getStruId())+",";
						}
					}
				}
				
				// Cutting at the last comma removes the trailing separator. If no id resolved,
				// deptIds stays empty and no query is made below.
				if(deptIds.length()>0)
					deptIds=deptIds.substring(0, deptIds.lastIndexOf(","));
				// The resolved departments are kept as a set on the value object, replacing any
				// earlier selection.
				vo.setCollectDepts(deptSet);
			}else{
				vo.setCollectDepts(null);
			}
		}
		// 组装服务调用参数
		List<Map> deptLineList = null;
		
		// With an empty id list the reply is just [].
		if(deptIds !=null && !"".equals(deptIds))
		{
			List paramList =new ArrayList();
			ServiceParam param =new ServiceParam();
			param.setParam(budgetYear);
			param.setParamType(int.class);
			paramList.add(param);
			
			param =new ServiceParam();
			param.setParam(budgetPeriod);
			param.setParamType(int.class);
			paramList.add(param);
			
			param =new ServiceParam();
			param.setParam(deptIds);
			param.setParamType(String.class);
			paramList.add(param);
			
			param =new ServiceParam();
			param.setParam("");
			param.setParamType(String.class);
			paramList.add(param);
			
			param =new ServiceParam();
			param.setParam(true);
			param.setParamType(boolean.class);
			paramList.add(param);
			
			// This is the same service and argument order as in initTreeListBudget, except that
			// the third argument now carries the quoted department id list.
			deptLineList = (List<Map>)InvokeCtrlService("findAcctCollectInfo", paramList);
			if(deptLineList != null && deptLineList.size() > 0){
				String overField=getFieldForOverBud();
				
				parseLineHtml(handlers,deptLineList,"","",overField);
				// Cached under the voucher id plus accountCollectLine so an export with that
				// property finds it.
				getBfpActivityContext().put(vo.getVoucherID()+"accountCollectLine", deptLineList);
			}
		}
		
		try {
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Turns the flat line list into tree text. genernatorLineData first fills and rolls up every
	 * line starting from the empty root struId. The list is then sorted by struId, and each
	 * four-character (root) line is written with its descendants nested in a children array. Every
	 * object ends with ]}, and the comma after the last object at each level is deleted, so
	 * siblings are separated by single commas.
	 */
	private void parseLineHtml(StringBuffer handlers,List<Map> deptLineList,String struId,String parentOid,String overField) throws BfpException{
		   
		    genernatorLineData(deptLineList,struId,parentOid,overField);
		    // The sort works in place, so the caller's cached list also ends up in struId order.
		    // Because a parent's struId is a prefix of its children's struIds, each parent sorts
		    // ahead of them.
		    deptLineList=sortTreeDatas(deptLineList,new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((String)((Map)o1).get("struId")).compareTo((String)((Map)o2).get("struId"));
				}
			});
			if(deptLineList != null && deptLineList.size() > 0){
				for(Map lineMap : deptLineList){
					// Only roots are written here; deeper lines are written through
					// parseChileNode.
					if(((String)lineMap.get("struId")).length()==4){
						handlers.append(parseTreeToOpenNode(lineMap));
						handlers.append(",children:[");
						// isLeaf 0 marks a parent: its children are appended and the comma after
						// the last child is removed. A leaf gets an empty children array.
						if(((Integer)lineMap.get("isLeaf"))==0){
							parseChileNode(handlers,deptLineList,(String)lineMap.get("struId"));
							handlers.deleteCharAt(handlers.length()-1);
						}
						handlers.append("]},");	
					}
					
				}
				// Removes the comma after the last root object.
				handlers.deleteCharAt(handlers.length()-1);
			}
	}
	
	 /**
	  * Rolls values up the struId tree and returns the 58 column sums of the direct children of
	  * struid. A child's struId is exactly four characters longer than struid and starts with it;
	  * for example, from the root "" the children are the four-character ids, and 00010002 is a
	  * child of 0001. A leaf is filled by getDataMap. A parent is filled by first recursing into
	  * its own children and then writing their sums over its values. Each call scans the whole
	  * list.
	  */
	 protected BigDecimal[] genernatorLineData(List<Map> deptLineList,String struid,String parentOid,String overField) throws BfpException{
		   // Slot i matches the i-th key of the shared 58-key order, and every slot starts at
		   // zero, so a level without children sums to zeros.
		   BigDecimal[] total=new BigDecimal[58];
	    	for(int i=0;i<58;i++){
	    		total[i]=new BigDecimal(0);
	    	}
			if(deptLineList != null && deptLineList.size() > 0){
				String acctOid,struId,acctCode,acctName;//科目ID
				int leaf;
				for(Map map : deptLineList){
					 struId=(String) map.get("struId");
					// Only direct children are selected here; grandchildren are handled inside the
					// recursive call for their parent.
					if(struId.length()-4==struid.length()&&struId.substring(0, struid.length()).equals(struid)){
						 acctOid=(String) map.get("acctOid");
						 acctCode=(String) map.get("acctCode");
						 acctName=(String) map.get("acctName");
						 leaf=(Integer)map.get("isLeaf");
						
						// id and acctId both take the account oid, and parentId records the parent
						// line's oid, which is empty for roots. The JSON writers read id and
						// acctId.
						map.put("id", acctOid);
						map.put("acctId",acctOid);
						map.put("acctCode", acctCode);
						map.put("acctName", acctName);
						map.put("struId",struId);
						map.put("parentId", parentOid);
						
						if(leaf==1){//说明此节点是叶子节点，直接取DB里的值
							getDataMap(map,overField);
						}else{//要是非叶子节点，他则等于下属各子节点之和
							// For a parent, all 58 values, including lastActual, thisBudget and
							// thisOver, are replaced by its children's sums, so whatever figures
							// the service returned on the parent line are discarded.
							BigDecimal[] _total=genernatorLineData(deptLineList,struId,acctOid,overField);
							setCalBudgetData(map,_total);
						}
						// Adds this line's values, whether leaf or rolled up, into the running sum
						// that the caller writes onto the parent. Example: two leaf children with
						// oneMonthBud 100 and 50 give the parent oneMonthBud 150.
						total= caculateBudgetData(map,total);
					}
				}
			}
		return total;
	}
	
	/**
	 * Fills one leaf line in place and returns the same map. A missing month value counts as zero.
	 * Each month, quarter and half-year gets a balance of budget minus actual. A quarter sums its
	 * three months, a half-year sums its two quarters, and thisActual is the sum of all twelve
	 * monthly actuals. lastActual and thisBudget are kept, with null turned into zero. Finally,
	 * thisOver is thisBudget minus the sum of the keys named in field.
	 */
	private Map<String, BigDecimal> getDataMap(Map<String, BigDecimal> dataMap,String field)throws BfpException{
		BigDecimal lastActual = dataMap.get("lastActual")==null?new BigDecimal(0):dataMap.get("lastActual");//上期实际值
		BigDecimal thisBudget = dataMap.get("thisBudget")==null?new BigDecimal(0):dataMap.get("thisBudget");//本期预算值	
		
		BigDecimal oneMonthBud=dataMap.get("oneMonthBud")==null?new BigDecimal(0):dataMap.get("oneMonthBud");
		BigDecimal oneMonthActual=dataMap.get("oneMonthActual")==null?new BigDecimal(0):dataMap.get("oneMonthActual");
		BigDecimal oneMonthBalance=oneMonthBud.subtract(oneMonthActual);
		
		BigDecimal twoMonthBud=dataMap.get("twoMonthBud")==null?new BigDecimal(0):dataMap.get("twoMonthBud");
		BigDecimal twoMonthActual=dataMap.get("twoMonthActual")==null?new BigDecimal(0):dataMap.get("twoMonthActual");
		BigDecimal twoMonthBalance=twoMonthBud.subtract(twoMonthActual);
		
		BigDecimal threeMonthBud=dataMap.get("threeMonthBud")==null?new BigDecimal(0):dataMap.get("threeMonthBud");
		BigDecimal threeMonthActual=dataMap.get("threeMonthActual")==null?new BigDecimal(0):dataMap.get("threeMonthActual");
		BigDecimal threeMonthBalance=threeMonthBud.subtract(threeMonthActual);
		
		// Example: monthly budgets 100, 120 and 80 give oneQuarterBud 300; with actuals 90, 130
		// and 70, oneQuarterActual is 290 and oneQuarterBalance is 10.
		BigDecimal oneQuarterBud=oneMonthBud.add(twoMonthBud).add(threeMonthBud);
		BigDecimal oneQuarterActual=oneMonthActual.add(twoMonthActual).add(threeMonthActual);
		BigDecimal oneQuarterBalance=oneQuarterBud.subtract(oneQuarterActual);
		
		BigDecimal fourMonthBud=dataMap.get("fourMonthBud")==null?new BigDecimal(0):dataMap.get("fourMonthBud");
		BigDecimal fourMonthActual=dataMap.get("fourMonthActual")==null?new BigDecimal(0):dataMap.get("fourMonthActual");
		BigDecimal fourMonthBalance=fourMonthBud.subtract(fourMonthActual);
		
		BigDecimal fiveMonthBud=dataMap.get("fiveMonthBud")==null?new BigDecimal(0):dataMap.get("fiveMonthBud");
		BigDecimal fiveMonthActual=dataMap.get("fiveMonthActual")==null?new BigDecimal(0):dataMap.get("fiveMonthActual");
		BigDecimal fiveMonthBalance=fiveMonthBud.subtract(fiveMonthActual);
		
		BigDecimal sixMonthBud=dataMap.get("sixMonthBud")==null?new BigDecimal(0):dataMap.get("sixMonthBud");
		BigDecimal sixMonthActual=dataMap.get("sixMonthActual")==null?new BigDecimal(0):dataMap.get("sixMonthActual");
		BigDecimal sixMonthBalance=sixMonthBud.subtract(sixMonthActual);
		
		BigDecimal twoQuarterBud=fourMonthBud.add(fiveMonthBud).add(sixMonthBud);
		BigDecimal twoQuarterActual=fourMonthActual.add(fiveMonthActual).add(sixMonthActual);
		BigDecimal twoQuarterBalance=twoQuarterBud.subtract(twoQuarterActual);
		
		BigDecimal sevenMonthBud=dataMap.get("sevenMonthBud")==null?new BigDecimal(0):dataMap.get("sevenMonthBud");
		BigDecimal sevenMonthActual=dataMap.get("sevenMonthActual")==null?new BigDecimal(0):dataMap.get("sevenMonthActual");
		BigDecimal sevenMonthBalance=sevenMonthBud.subtract(sevenMonthActual);
		
		BigDecimal eightMonthBud=dataMap.get("eightMonthBud")==null?new BigDecimal(0):dataMap.get("eightMonthBud");
		BigDecimal eightMonthActual=dataMap.get("eightMonthActual")==null?new BigDecimal(0):dataMap.get("eightMonthActual");
		BigDecimal eightMonthBalance=eightMonthBud.subtract(eightMonthActual);
		
		BigDecimal nineMonthBud=dataMap.get("nineMonthBud")==null?new BigDecimal(0):dataMap.get("nineMonthBud");
		BigDecimal nineMonthActual=dataMap.get("nineMonthActual")==null?new BigDecimal(0):dataMap.get("nineMonthActual");
		BigDecimal nineMonthBalance=nineMonthBud.subtract(nineMonthActual);
		
		BigDecimal threeQuarterBud=sevenMonthBud.add(eightMonthBud).add(nineMonthBud);
		BigDecimal threeQuarterActual=sevenMonthActual.add(eightMonthActual).add(nineMonthActual);
		BigDecimal threeQuarterBalance=threeQuarterBud.subtract(threeQuarterActual);
		
		BigDecimal tenMonthBud=dataMap.get("tenMonthBud")==null?new BigDecimal(0):dataMap.get("tenMonthBud");
		BigDecimal tenMonthActual=dataMap.get("tenMonthActual")==null?new BigDecimal(0):dataMap.get("tenMonthActual");
		BigDecimal tenMonthBalance=tenMonthBud.subtract(tenMonthActual);
		
		BigDecimal elevenMonthBud=dataMap.get("elevenMonthBud")==null?new BigDecimal(0):dataMap.get("elevenMonthBud");
		BigDecimal elevenMonthActual=dataMap.get("elevenMonthActual")==null?new BigDecimal(0):dataMap.get("elevenMonthActual");
		BigDecimal elevenMonthBalance=elevenMonthBud.subtract(elevenMonthActual);
		
		BigDecimal decMonthBud=dataMap.get("decMonthBud")==null?new BigDecimal(0):dataMap.get("decMonthBud");
		BigDecimal decMonthActual=dataMap.get("decMonthActual")==null?new BigDecimal(0):dataMap.get("decMonthActual");
		BigDecimal decMonthBalance=decMonthBud.subtract(decMonthActual);
		
		BigDecimal fourQuarterBud=tenMonthBud.add(elevenMonthBud).add(decMonthBud);
		BigDecimal fourQuarterActual=tenMonthActual.add(elevenMonthActual).add(decMonthActual);
		BigDecimal fourQuarterBalance=fourQuarterBud.subtract(fourQuarterActual);
		
		BigDecimal firstHalfYearBud=oneQuarterBud.add(twoQuarterBud);
		BigDecimal firstHalfYearActual=oneQuarterActual.add(twoQuarterActual);
		BigDecimal firstHalfYearOver=firstHalfYearBud.subtract(firstHalfYearActual);
		
		BigDecimal lastHalfYearBud=threeQuarterBud.add(fourQuarterBud);
		BigDecimal lastHalfYearActual=threeQuarterActual.add(fourQuarterActual);
		BigDecimal lastHalfYearOver=lastHalfYearBud.subtract(lastHalfYearActual);
		
		BigDecimal thisActual = firstHalfYearActual.add(lastHalfYearActual);//本期实际值
		
		dataMap.put("lastActual", lastActual);//上期实际值
		dataMap.put("thisBudget", thisBudget);//本期预算值	
		dataMap.put("thisActual", thisActual);//本期实际值
		
		dataMap.put("firstHalfYearBud",firstHalfYearBud);
		dataMap.put("firstHalfYearActual",firstHalfYearActual);
		dataMap.put("firstHalfYearOver",firstHalfYearOver);
		dataMap.put("oneQuarterBud",oneQuarterBud);
		dataMap.put("oneQuarterActual",oneQuarterActual);
		dataMap.put("oneQuarterBalance",oneQuarterBalance);
		
		dataMap.put("oneMonthBud",oneMonthBud);
		dataMap.put("oneMonthActual",oneMonthActual);
		dataMap.put("oneMonthBalance",oneMonthBalance);
		
		dataMap.put("twoMonthBud",twoMonthBud);
		dataMap.put("twoMonthActual",twoMonthActual);
		dataMap.put("twoMonthBalance",twoMonthBalance);
		
		dataMap.put("threeMonthBud",threeMonthBud);
		dataMap.put("threeMonthActual",threeMonthActual);
		dataMap.put("threeMonthBalance",threeMonthBalance);
		
		dataMap.put("twoQuarterBud",twoQuarterBud);
		dataMap.put("twoQuarterActual",twoQuarterActual);
		dataMap.put("twoQuarterBalance",twoQuarterBalance);
		
		dataMap.put("fourMonthBud",fourMonthBud);
		dataMap.put("fourMonthActual",fourMonthActual);
		dataMap.put("fourMonthBalance",fourMonthBalance);
		
		dataMap.put("fiveMonthBud",fiveMonthBud);
		dataMap.put("fiveMonthActual",fiveMonthActual);
		dataMap.put("fiveMonthBalance",fiveMonthBalance);
		
		dataMap.put("sixMonthBud",sixMonthBud);
		dataMap.put("sixMonthActual",sixMonthActual);
		dataMap.put("sixMonthBalance",sixMonthBalance);
		
		dataMap.put("lastHalfYearBud",lastHalfYearBud);
		dataMap.put("lastHalfYearActual",lastHalfYearActual);
		dataMap.put("lastHalfYearOver",lastHalfYearOver);
		
		dataMap.put("threeQuarterBud",threeQuarterBud);
		dataMap.put("threeQuarterActual",threeQuarterActual);
		dataMap.put("threeQuarterBalance",threeQuarterBalance);
		
		dataMap.put("sevenMonthBud",sevenMonthBud);
		dataMap.put("sevenMonthActual",sevenMonthActual);
		dataMap.put("sevenMonthBalance",sevenMonthBalance);
		
		dataMap.put("eightMonthBud",eightMonthBud);
		dataMap.put("eightMonthActual",eightMonthActual);
		dataMap.put("eightMonthBalance",eightMonthBalance);
		
		dataMap.put("nineMonthBud",nineMonthBud);
		dataMap.put("nineMonthActual",nineMonthActual);
		dataMap.put("nineMonthBalance",nineMonthBalance);
		
		dataMap.put("fourQuarterBud",fourQuarterBud);
		dataMap.put("fourQuarterActual",fourQuarterActual);
		dataMap.put("fourQuarterBalance",fourQuarterBalance);
		
		dataMap.put("tenMonthBud",tenMonthBud);
		dataMap.put("tenMonthActual",tenMonthActual);
		dataMap.put("tenMonthBalance",tenMonthBalance);
		
		dataMap.put("elevenMonthBud",elevenMonthBud);
		dataMap.put("elevenMonthActual",elevenMonthActual);
		dataMap.put("elevenMonthBalance",elevenMonthBalance);
		
		dataMap.put("decMonthBud",decMonthBud);
		dataMap.put("decMonthActual",decMonthActual);
		dataMap.put("decMonthBalance",decMonthBalance);
		
		// In getFieldForOverBud's lists, months before the selected period use actual keys and
		// later months use budget keys. Example: thisBudget 1200, actuals of 100 for months one to
		// three and budgets of 90 for months four to twelve give 300 + 810 = 1110, so thisOver is
		// 90.
		BigDecimal thisOver=BigDecimal.ZERO;
		// An empty field string splits into one empty key, which reads as zero, so thisOver then
		// equals thisBudget. Names that are absent from the map also count as zero.
		String[] fields=field.split(",");
		for(String overField: fields){
			BigDecimal overBud = dataMap.get(overField)==null?new BigDecimal(0):dataMap.get(overField);
			thisOver=thisOver.add(overBud);
		}
		dataMap.put("thisOver", thisBudget.subtract(thisOver));
		return dataMap;
	}
	
	/**
	 * Writes total[i] under the i-th key of the 58-key list, so total must hold at least 58
	 * entries in the order that genernatorLineData and caculateBudgetData use. The sums replace
	 * whatever values the parent line held.
	 */
	private void setCalBudgetData(Map<String, BigDecimal> dataMap,BigDecimal[] total){
		String field="lastActual,thisBudget,thisActual," +
		"thisOver,firstHalfYearBud,firstHalfYearActual," +
		"firstHalfYearOver,oneQuarterBud,oneQuarterActual," +
		"oneQuarterBalance,oneMonthBud,oneMonthActual," +
		"oneMonthBalance,twoMonthBud,twoMonthActual," +
		"twoMonthBalance,threeMonthBud,threeMonthActual," +
		"threeMonthBalance,twoQuarterBud,twoQuarterActual," +
		"twoQuarterBalance,fourMonthBud,fourMonthActual," +
		"fourMonthBalance,fiveMonthBud,fiveMonthActual," +
		"fiveMonthBalance,sixMonthBud,sixMonthActual," +
		"sixMonthBalance,lastHalfYearBud,lastHalfYearActual," +
		"lastHalfYearOver,threeQuarterBud,threeQuarterActual," +
		"threeQuarterBalance,sevenMonthBud,sevenMonthActual," +
		"sevenMonthBalance,eightMonthBud,eightMonthActual," +
		"eightMonthBalance,nineMonthBud,nineMonthActual," +
		"nineMonthBalance,fourQuarterBud,fourQuarterActual," +
		"fourQuarterBalance,tenMonthBud,tenMonthActual," +
		"tenMonthBalance,elevenMonthBud,elevenMonthActual," +
		"elevenMonthBalance,decMonthBud,decMonthActual,decMonthBalance";
		String[] _field=field.split(",");
		for(int i=0;i<_field.length;i++){
			dataMap.put(_field[i], total[i]);
		}
		return;
	}
	
	/**
	 * Adds each of a line's 58 values into the matching slot of total, treating missing keys as
	 * zero, and returns the same array, changed in place.
	 */
	private BigDecimal[] caculateBudgetData(Map<String, BigDecimal> dataMap,BigDecimal[] total){
		
		String field="lastActual,thisBudget,thisActual," +
		"thisOver,firstHalfYearBud,firstHalfYearActual," +
		"firstHalfYearOver,oneQuarterBud,oneQuarterActual," +
		"oneQuarterBalance,oneMonthBud,oneMonthActual," +
		"oneMonthBalance,twoMonthBud,twoMonthActual," +
		"twoMonthBalance,threeMonthBud,threeMonthActual," +
		"threeMonthBalance,twoQuarterBud,twoQuarterActual," +
		"twoQuarterBalance,fourMonthBud,fourMonthActual," +
		"fourMonthBalance,fiveMonthBud,fiveMonthActual," +
		"fiveMonthBalance,sixMonthBud,sixMonthActual," +
		"sixMonthBalance,lastHalfYearBud,lastHalfYearActual," +
		"lastHalfYearOver,threeQuarterBud,threeQuarterActual," +
		"threeQuarterBalance,sevenMonthBud,sevenMonthActual," +
		"sevenMonthBalance,eightMonthBud,eightMonthActual," +
		"eightMonthBalance,nineMonthBud,nineMonthActual," +
		"nineMonthBalance,fourQuarterBud,fourQuarterActual," +
		"fourQuarterBalance,tenMonthBud,tenMonthActual," +
		"tenMonthBalance,elevenMonthBud,elevenMonthActual," +
		"elevenMonthBalance,decMonthBud,decMonthActual,decMonthBalance";
		String[] _field=field.split(",");
		for(int i=0;i<_field.length;i++){
			BigDecimal _value=dataMap.get(_field[i])==null?BigDecimal.ZERO:dataMap.get(_field[i]);
			total[i]=total[i].add(_value);
		}
		return total;
	}
	
	/**
	 * Sorts the list in place with the given comparator and returns it; a null list is returned
	 * unchanged. The comparator used in this class casts struId to String, so every line needs
	 * one.
	 */
	protected List sortTreeDatas(List treeDatas,Comparator compare){
 		if(treeDatas==null) return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	/**
	 * 
	 * @param lineMap 树节点数据
	 * @return 节点的JSON片段
	 */
	private String parseTreeToOpenNode(Map lineMap)throws BfpException{
		StringBuilder node = new StringBuilder();
		 // Formats with thousands separators and exactly two decimals; for example, 1234567.5
		 // becomes 1,234,567.50 and -3 becomes -3.00.
		 DecimalFormat df = new DecimalFormat("###,##0.00");   
		node.append("{\"oid\":\"").append(lineMap.get("id")).append("\",")
		.append("\"acctOid\":\"").append(lineMap.get("acctId")).append("\",")
		.append("\"acctCode\":\"").append(lineMap.get("acctCode")).append("\",")
		.append("\"deptId\":\"").append(lineMap.get("deptId")).append("\",")
		.append("\"deptName\":\"").append(lineMap.get("deptName")==null?"":lineMap.get("deptName")).append("\",")
		.append("\"acctDetail\":\"").append("查看科目明细").append("\",");
		
		// The department-detail label is written only for lines whose isLeaf is non-zero; parents
		// get an empty label, and a line without isLeaf gets no deptDetail key at all.
		if(lineMap.get("isLeaf")!=null){
			if(((Integer)lineMap.get("isLeaf"))==0){
				node.append("\"deptDetail\":\"").append("").append("\",");
			}else{
				node.append("\"deptDetail\":\"").append("查看部门明细").append("\",");
			}
		}
		String[] field=("lastActual,thisBudget,thisActual," +
		"thisOver,firstHalfYearBud,firstHalfYearActual," +
		"firstHalfYearOver,oneQuarterBud,oneQuarterActual," +
		"oneQuarterBalance,oneMonthBud,oneMonthActual," +
		"oneMonthBalance,twoMonthBud,twoMonthActual," +
		"twoMonthBalance,threeMonthBud,threeMonthActual," +
		"threeMonthBalance,twoQuarterBud,twoQuarterActual," +
		"twoQuarterBalance,fourMonthBud,fourMonthActual," +
		"fourMonthBalance,fiveMonthBud,fiveMonthActual," +
		"fiveMonthBalance,sixMonthBud,sixMonthActual," +
		"sixMonthBalance,lastHalfYearBud,lastHalfYearActual," +
		"lastHalfYearOver,threeQuarterBud,threeQuarterActual," +
		"threeQuarterBalance,sevenMonthBud,sevenMonthActual," +
		"sevenMonthBalance,eightMonthBud,eightMonthActual," +
		"eightMonthBalance,nineMonthBud,nineMonthActual," +
		"nineMonthBalance,fourQuarterBud,fourQuarterActual," +
		"fourQuarterBalance,tenMonthBud,tenMonthActual," +
		"tenMonthBalance,elevenMonthBud,elevenMonthActual," +
		"elevenMonthBalance,decMonthBud,decMonthActual,decMonthBalance").split(",");
		// A missing figure is written as a bare 0 instead of 0.00, because it skips df.
		for(int i=0;i<field.length;i++){
			node.append("\"").append(field[i]).append("\":\"").append((lineMap.get(field[i]) == null)?BigDecimal.ZERO:df.format(lineMap.get(field[i]))).append("\",");
		}
		node.append("\"acctName\":\"").append(StringUtils.string2Json((String) lineMap.get("acctName")));
		node.append("\"");
		return node.toString();
	}
	/**
	 * Appends the direct children of struId, each with its own children array, and recurses into
	 * children that are parents. Each object ends with ]}, and the caller deletes the comma after
	 * the last one. The object text repeats parseTreeToOpenNode's fields except that deptDetail is
	 * always written, so any field change must be made in both places.
	 */
	private void parseChileNode(StringBuffer handlers,List<Map> lines,String struId){
		DecimalFormat df = new DecimalFormat("###,##0.00");   
		for(Map line : lines){
			// A direct child is four characters longer than struId and, with its last four
			// characters cut, equals struId.
			if(((String)line.get("struId")).length()-4==struId.length() 
					&&((String)line.get("struId")).substring(0,((String)line.get("struId")).length()-4).equals(struId)){
				handlers.append("{\"oid\":\"").append(line.get("id")).append("\",")
				.append("\"acctOid\":\"").append(line.get("acctId")).append("\",")
				.append("\"acctCode\":\"").append(line.get("acctCode")).append("\",")
				.append("\"deptId\":\"").append(line.get("deptId")).append("\",")
				.append("\"deptName\":\"").append(line.get("deptName")==null?"":line.get("deptName")).append("\",")
				.append("\"acctDetail\":\"").append("查看科目明细").append("\",");
				if(((Integer)line.get("isLeaf"))==0){
					handlers.append("\"deptDetail\":\"").append("").append("\",");
				}else{
					handlers.append("\"deptDetail\":\"").append("查看部门明细").append("\",");
				}
				String[] field=("lastActual,thisBudget,thisActual," +
		    	"thisOver,firstHalfYearBud,firstHalfYearActual," +
		    	"firstHalfYearOver,oneQuarterBud,oneQuarterActual," +
		    	"oneQuarterBalance,oneMonthBud,oneMonthActual," +
		    	"oneMonthBalance,twoMonthBud,twoMonthActual," +
		    	"twoMonthBalance,threeMonthBud,threeMonthActual," +
		    	"threeMonthBalance,twoQuarterBud,twoQuarterActual," +
		    	"twoQuarterBalance,fourMonthBud,fourMonthActual," +
		    	"fourMonthBalance,fiveMonthBud,fiveMonthActual," +
		    	"fiveMonthBalance,sixMonthBud,sixMonthActual," +
		    	"sixMonthBalance,lastHalfYearBud,lastHalfYearActual," +
		    	"lastHalfYearOver,threeQuarterBud,threeQuarterActual," +
		    	"threeQuarterBalance,sevenMonthBud,sevenMonthActual," +
		    	"sevenMonthBalance,eightMonthBud,eightMonthActual," +
		    	"eightMonthBalance,nineMonthBud,nineMonthActual," +
		    	"nineMonthBalance,fourQuarterBud,fourQuarterActual," +
		    	"fourQuarterBalance,tenMonthBud,tenMonthActual," +
		    	"tenMonthBalance,elevenMonthBud,elevenMonthActual," +
		    	"elevenMonthBalance,decMonthBud,decMonthActual,decMonthBalance").split(",");
		    	for(int i=0;i<field.length;i++){
		    		handlers.append("\"").append(field[i]).append("\":\"").append((line.get(field[i]) == null)?BigDecimal.ZERO:df.format(line.get(field[i]))).append("\",");
		    	}
				handlers.append("\"acctName\":\"").append(StringUtils.string2Json((String) line.get("acctName")));
				// Unlike parseTreeToOpenNode, this closes acctName itself and opens the children
				// array in the same append.
				handlers.append("\",children:[");
				if(((Integer)line.get("isLeaf"))==0){
					parseChileNode(handlers,lines,(String)line.get("struId"));
					handlers.deleteCharAt(handlers.length()-1);
				}
				handlers.append("]},");
			}
		}
	}
	/**
	 * 初始化部门汇总列表
	 */
	public void initTreeListDept()throws BfpException {
		// Builds a flat list from one service call per organisational unit listed in collectDepts,
		// optionally narrowed to one account by acctId. No tree is built; every line is derived
		// with getDataMap as a leaf and written as a closed object.
		CmpBudgetCollectVO vo = (CmpBudgetCollectVO)getValueObject();
		String collectDepts=getParameter("collectDepts");
		
		// 初始化根节点的返回值
		StringBuffer handlers = new StringBuffer("[");
		
		int budgetYear=Integer.parseInt(getParameter("budgetYear")==null?"0":getParameter("budgetYear"));
		int budgetPeriod=Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod"));
		
		// 查询科目
		String acctId = getParameter("acctId")==null?"":getParameter("acctId");
		List<Map> tempLineList=new ArrayList<Map>();

		
		// 获取勾选节点id
		if (collectDepts != null && (!"".equals(collectDepts))) {
			
			// deptIds and cmpIds are reset for each unit, so each service call covers only one
			// selected unit, plus its sub-departments when it is a department.
			String deptIds="";
			String cmpIds="";
			String mClassCode = new OrgUnitVO().getMClassValueObjectCode();
			
			Set<OrgUnitVO> deptSet=new HashSet<OrgUnitVO>();
			String[] colDepts =collectDepts.split(",");
			for(String colDept:colDepts){
				deptIds="";
				cmpIds="";
				//如果是公司加入到公司集合中，否则加入到部门集合中
				OrgUnitVO orgVo=(OrgUnitVO)findByPrimaryKey(mClassCode, colDept);
				if(orgVo!=null){
					// Following the inline comment, type 1 is handled as a company and type 2 as a
					// department. A unit of any other type still goes into the set, but with both
					// id lists empty.
					if(orgVo.getType()==1){
						cmpIds="'"+colDept+"',";	
					}else if(orgVo.getType()==2){
						deptIds="'"+colDept+"',";
						if(!orgVo.isLeaf()){
							deptIds+=new DeptNodeCommon().getSubDeptNode(orgVo.getCompany(), orgVo.getStruId())+",";
						}
					}
					deptSet.add(orgVo);
				}
				
				
				// Example: a department D with sub-node text S becomes 'D',S, and after trimming
				// it is 'D',S.
				if(deptIds!=null && (!"".equals(deptIds)))
					deptIds=deptIds.substring(0, deptIds.lastIndexOf(","));
					
				if(cmpIds!=null && (!"".equals(cmpIds)))
					cmpIds=cmpIds.substring(0, cmpIds.lastIndexOf(","));
				
				// 组装服务调用参数
				List<Map> deptLineList = null;
				
				// findDeptCollectAccount receives, in order: year, period, the unit itself,
				// department ids, company ids, account id, and a true flag.
				List paramList =new ArrayList();
				ServiceParam param =new ServiceParam();//预算年度
				param.setParam(budgetYear);
				param.setParamType(int.class);
				paramList.add(param);
				
				param =new ServiceParam();//预算期间
				param.setParam(budgetPeriod);
				param.setParamType(int.class);
				paramList.add(param);
				
				param =new ServiceParam();//组织单元
				param.setParam(orgVo);
				param.setParamType(OrgUnitVO.class);
				paramList.add(param);
				
				param =new ServiceParam();//部门集合
				param.setParam(deptIds);
				param.setParamType(String.class);
				paramList.add(param);
				
				param =new ServiceParam();//公司集合
				param.setParam(cmpIds);
				param.setParamType(String.class);
				paramList.add(param);
				
				param =new ServiceParam();//查询科目
				param.setParam(acctId);
				param.setParamType(String.class);
				paramList.add(param);
				
				param =new ServiceParam();
				param.setParam(true);
				param.setParamType(boolean.class);
				paramList.add(param);
				
				deptLineList = (List<Map>)InvokeCtrlService("findDeptCollectAccount", paramList);
				
				if(deptLineList != null && deptLineList.size() > 0){
					// The results of all units are concatenated in the order the units were
					// listed.
					tempLineList.addAll(deptLineList);
				}
			}
			// The concatenated list is cached under the voucher id plus deptCollectLine, even when
			// it is empty, for exportToExcelFile.
			getBfpActivityContext().put(vo.getVoucherID()+"deptCollectLine", tempLineList);
			vo.setCollectDepts(deptSet);
		}else{
			vo.setCollectDepts(null);
		}
		
		if(tempLineList != null && tempLineList.size() > 0){
			String overField=getFieldForOverBud();
			
			for(Map lineMap : tempLineList){
				// Each line's derived figures and thisOver are computed in place before it is
				// written as an object closed with }.
				getDataMap(lineMap,overField);
				handlers.append(parseTreeToOpenNode(lineMap));
				handlers.append("},");
			}
			handlers.deleteCharAt(handlers.length()-1);
		}
		
		try {
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the service-context connection for the logged-in user; a missing or empty login
	 * number is rejected with IllegalArgumentException before any lookup.
	 */
	protected Connection getConnection()throws BfpException{
		if (getLoginNo() == null || getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		return ServiceContext._singleton().getConnection(getLoginNo());
	}
	/**
	 * 查看科目明细
	 * @throws BfpException
	 */
	public void showInfoForAcct()throws BfpException{
		
		// The account line is loaded by the acctId parameter only to get its name; the other
		// request parameters are handed to the view unchanged.
		CmpAndProAccountLineVO acctVo=(CmpAndProAccountLineVO)findByPrimaryKey(new CmpAndProAccountLineVO().getMClassValueObjectCode(), getParameter("acctId"));
		addInitData("acctId", getParameter("acctId"));
		addInitData("acctName", acctVo.getName());
		addInitData("visibledField", getParameter("visibledField"));
		addInitData("budgetYear", getParameter("budgetYear"));
		addInitData("budgetPeriod", getParameter("budgetPeriod"));
		addInitData("collectDepts", getParameter("collectDepts"));
	}
	
	/**
	 * 查看部门明细
	 * @throws BfpException
	 */
	public void showInfoForDept()throws BfpException{
		
		// Works like showInfoForAcct but for an organisational unit, and it does not pass
		// collectDepts on.
		OrgUnitVO orgVo=(OrgUnitVO)findByPrimaryKey(new OrgUnitVO().getMClassValueObjectCode(), getParameter("deptId"));
		addInitData("deptId", getParameter("deptId"));
		addInitData("deptName", orgVo.getName());
		addInitData("visibledField", getParameter("visibledField"));
		addInitData("budgetYear", getParameter("budgetYear"));
		addInitData("budgetPeriod", getParameter("budgetPeriod"));
	}
	
	/**
	 * 检查预算是否设置了汇总审批
	 * @throws BfpException
	 */
	public void checkIsCollect()throws BfpException{
		setUiEvent(true);
		
		String ret="";
		List budSet=getBudSetInfo(getCompany());
		// No settings list, or element 1 equal to 0, yields the message that collect approval is
		// not configured; otherwise returnValue stays empty.
		if(budSet==null||(Integer)budSet.get(1)==0){
			ret="预算未设置汇总审批，请核实。";
		}
		
		addInitData("returnValue", ret);
	}
	
	/**
	 * Fetches the company's budget settings as a positional list from the findBudSetInfo service.
	 * This class reads element 1 as the flag tested in checkIsCollect and element 4 as the period
	 * code.
	 */
	public List getBudSetInfo(CompanyVO company) throws BfpException {

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(company);
		param.setParamType(CompanyVO.class);
		paramList.add(param);

		List budSetVo = (List) InvokeCtrlService("findBudSetInfo", paramList);
		return budSetVo;
	}
	
	/**
	 * 获取可以显示的月份数据
	 * @throws BfpException
	 */
	public void getVisibleField()throws BfpException{
		// Writes the comma-separated month budget keys as plain text; an empty string is written
		// when none apply.
		String field=getFieldForShowBud();
		
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Returns the budget keys of the months after the selected period. Code 2 with period 1 gives
	 * months seven to twelve. Code 3 with periods 1, 2 and 3 gives months from four, seven and ten
	 * onward. Code 4 gives every month after the period. Code 1, the last period, or a missing
	 * settings list give an empty string.
	 */
	public String getFieldForShowBud() throws BfpException{
		int parentBudPeriod=Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod"));
		
		List budSetVo=getBudSetInfo(getValueObject().getCompany());
		String field="";
		if(budSetVo!=null){
			int budPeriod=(Integer)budSetVo.get(4);
			if(budPeriod==2){
				if(parentBudPeriod==1){
					field="sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if(budPeriod==3){
				if(parentBudPeriod==1){
					field="fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod==2){
					field="sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod==3){
					field="tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if(budPeriod==4){

				String month="one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
				String[] splitM=month.split(",");
				// Walks back from month twelve, so the keys come out in descending order: period 9
				// gives decMonthBud,elevenMonthBud,tenMonthBud, period 12 gives nothing, and a
				// missing period (0) gives all twelve.
				for(int i=11;i>=0&&i>(parentBudPeriod-1);i--){
					field+=splitM[i]+"MonthBud"+",";
				}
				if(field.length()>0)
					field=field.substring(0, field.length()-1);
				return field;
			}
		}
		return field;
	}
	
	/**
	 * Loads any value object by its metadata class code and oid through the findByPrimaryKey
	 * control service. The collectDepts loops in this class test the result for null before using
	 * it.
	 */
	@Override
	protected BfpValueObject findByPrimaryKey(String mClassCode,String oid)throws BfpException{
		List<ServiceParam> paramList=new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		param=new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		BfpValueObject result = (BfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
		return result;
	}
	
	/**
	 * 检查所选部门是否有待审的预算
	 * @throws BfpException
	 */
	public void checkCmpWaitByDept()throws BfpException{
		setUiEvent(true);
		String msg="";//提示信息

		CmpBudgetCollectVO vo = (CmpBudgetCollectVO)getValueObject();
		String deptIds=getParameter("deptIds");
		// Without deptIds no service call is made and returnValue is empty; otherwise the
		// service's message is sent back as it is.
		if(deptIds!=null&&!"".equals(deptIds)){
			
			List<ServiceParam> paramList=new ArrayList<ServiceParam>();
			ServiceParam param=new ServiceParam();
			param.setParam(vo);
			param.setParamType(CmpBudgetCollectVO.class);
			paramList.add(param);
			
			param=new ServiceParam();
			param.setParam(deptIds);
			param.setParamType(String.class);
			paramList.add(param);
			
			msg=(String)InvokeCtrlService("checkCmpWaitByDept", paramList);
			
		}
		
		addInitData("returnValue", msg);
	}
	
	/**
	 * 查询收支预算汇总结果
	 * 
	 * @throws BfpException
	 */
	public void findInOutSumResult()throws BfpException{
		// Passes the whole value object with a true flag to the control service and puts the text
		// it returns into returnValue.
		setUiEvent(true);
		String re="";//错误信息
		CmpBudgetCollectVO vo = (CmpBudgetCollectVO)getValueObject();

		List<ServiceParam> paramList=new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(vo);
		param.setParamType(CmpBudgetCollectVO.class);
		paramList.add(param);
		
		param=new ServiceParam();
		param.setParam(true);
		param.setParamType(boolean.class);
		paramList.add(param);
		
		re=(String)InvokeCtrlService("findInOutSumResult", paramList);
		
		addInitData("returnValue", re);
	}
	
	/**
	 * Lists the keys whose sum getDataMap subtracts from thisBudget to get thisOver. Code 1, and
	 * period 1 under codes 2 and 3, use budgets for all twelve months. Code 2 with any other
	 * period uses actuals for months one to six. Code 3 with periods 2 and 3 uses actuals for
	 * three and six months, and with any other period for nine months. A missing settings list or
	 * an unhandled code gives an empty string.
	 */
	public String getFieldForOverBud() throws BfpException{
		int parentBudPeriod=Integer.parseInt(getParameter("budgetPeriod")==null?"0":getParameter("budgetPeriod"));
		
		List budSetVo=getBudSetInfo(getValueObject().getCompany());
		String field="";
		if(budSetVo!=null){
			int budPeriod=(Integer)budSetVo.get(4);
			if(budPeriod==1){
				field="oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
			}else if(budPeriod==2){
				if(parentBudPeriod==1){
					field="oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else{
					field="oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if(budPeriod==3){
				if(parentBudPeriod==1){
					field="oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod==2){
					field="oneMonthActual,twoMonthActual,threeMonthActual,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else if(parentBudPeriod==3){
					field="oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
				}else{
					field="oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthBud,elevenMonthBud,decMonthBud";
				}
			}else if(budPeriod==4){

				String month="one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
				String[] splitM=month.split(",");
				// Months before the selected period use actuals. Example: period 4 gives
				// oneMonthActual,twoMonthActual,threeMonthActual followed by fourMonthBud through
				// decMonthBud, while period 1 or 0 gives budgets for all months.
				for(int i=0;i<12;i++){
					if(i<parentBudPeriod-1){
						field+=splitM[i]+"MonthActual"+",";
					}else{
						field+=splitM[i]+"MonthBud"+",";
					}
				}
			
				if(field.length()>0)
					field=field.substring(0, field.length()-1);
				return field;
			}
		}
		return field;
	}
	
	/**
	 * Writes a cached query result to an .xls file and returns its name in exportFilePath. The
	 * property parameter picks the cached list by suffix (budgetCollectLine, accountCollectLine or
	 * deptCollectLine). columns_code names the map keys to export and columns_name gives their
	 * headers; the two must have the same count or exportToExcel rejects the rows.
	 */
	public void exportToExcelFile()throws BfpException{

		try {
			String columns_code=getParameter("columns_code");
			String columns_name=getParameter("columns_name");
			String property = getParameter("property");
			String templateFilePath = null;
			// The target directory is read from the bfp.transferFileHome key of the bfpweb
			// properties and resolved under the web application's real root path.
			templateFilePath=BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty(
					"bfp.transferFileHome");		
			/* 获取部署路径 */
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The file name combines the metadata class code and the login number, so the same
			// user's next export from this page writes over the same file.
			File excelFile = new File(realPath + templateFilePath + File.separator
					+ getMClass().getCode()+"_"+getLoginNo()+"_data.xls");
			/* 如果文件不存在则新建一个 */
			if (!excelFile.exists()) {
				// The file is created first because exportToExcel accepts only an existing regular
				// file.
				excelFile.createNewFile();
			}
			
			List exportData=new ArrayList();
			//表头
			exportData.add(getMClass().getName()+"_"+getQueryMain().getCurrentScheme().getName());
			
			String[] titles=null;
			if(columns_name!=null&&!"".equals(columns_name)){
				titles=columns_name.split(",");
			}
			String[] titles_code=null;
			if(columns_code!=null&&!"".equals(columns_code)){
				titles_code=columns_code.split(",");
			}
			// When columns_name is empty, this header element is null and exportToExcel rejects
			// the data.
			exportData.add(titles);
			
			// If no list was cached under this key, only the title and header rows are written.
			List queryData=(List)getBfpActivityContext().get(((CmpBudgetCollectVO)getValueObject()).getVoucherID()+property);
			if(queryData!=null&&queryData.size()>0){
				for(int i=0;i<queryData.size();i++){
					Map dataMap=(Map)queryData.get(i);
					List detailList=new ArrayList();
					// Cells are taken in columns_code order, nulls included, so each row lines up
					// with the headers. An empty columns_code leaves every row without cells,
					// which fails the column-count check.
					if(titles_code!=null&&titles_code.length>0){
						for(int j=0;j<titles_code.length;j++){
							String title_code=titles_code[j];
							Object value=dataMap.get(title_code);
							
							if(value!=null&&!"".equals(value)){
								detailList.add(value);
							}else{
							    detailList.add(value);
							}							
						}
					}
					exportData.add(detailList);
				}
			}

			// The sheet is named after the current query scheme.
			exportToExcel(getQueryMain().getCurrentScheme().getName(), exportData, excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} 
	
	}
	
	/**
	 * 使用jxl导出excel文件。
	 * 参数说明:
	 * sheetName 工作表名称
	 * data excel数据
	 * file 将要导出的excel文件
	 * 数据集结构：
	 *     第一个元素为标题字符串，放在合并单元格中；
	 *     第二个元素为列头String[]，每个字符串放入一列；
	 *     其余为各行的List，各行的列数与列头相对应。
	 * 日期使用Timestamp或Date类型，图片使用byte[]或File类型，空单元格为null。
	 * 
	 * @throws BfpException
	 */
	public void exportToExcel(String sheetName,List data,File file)throws BfpException{
		// The file must already exist as a regular file; jxl then replaces its contents.
		if(!file.isFile())throw new IllegalArgumentException("The parameter file is not a normal File,may be it is a directory!");
		if(data==null||data.size()<=0) throw new IllegalArgumentException("The parameter data is not null!");
		WritableWorkbook wb = null;
		try{
			
			for(int i=0;i<data.size();i++){
				// Checks the layout before writing anything: element 0 must be a String, element 1
				// a String[], and every later element a List as long as the header array. The
				// empty branches accept a matching element. A mismatch throws, and the catch below
				// wraps it again as BfpException.
				if(i!=1&&i!=0&&(data.get(i) instanceof List)&&((List)data.get(i)).size()==((String[])data.get(1)).length){
					
				}else if(i==0&&(data.get(0) instanceof String)){
					
				}else if(i==1&&(data.get(i) instanceof String[])){
					
				}else{
					throw new BfpException("导出的数据结构不正确,或许列数和数据集的列数不一致！");
				}
			}
			
			System.out.println("exporting excel...");
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(sheetName, 0);	
			int count = data.size();//行数
			// The column count comes from the header array, and each data row is read up to that
			// many cells.
			int colcount = ((String[])data.get(1)).length;//列数
			
			//构造字体、对齐格式 
			WritableFont headerFont = new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			
			WritableFont titleFont = new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			
			WritableFont detFont = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);

			//数字格式设置
			NumberFormat nf =new NumberFormat("0.00");      
			// Double and BigDecimal cells share the 0.00 pattern, but BigDecimal values are
			// right-aligned while doubles are centred.
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont,nf);
			doubleFormat.setAlignment(Alignment.CENTRE);
			
			//BigDecimal
			NumberFormat bigdf =new NumberFormat("0.00");      
			WritableCellFormat bigDecimalFormat = new WritableCellFormat(detFont,bigdf);
			bigDecimalFormat.setAlignment(Alignment.RIGHT);

			//整型数据
			NumberFormat nfi =new NumberFormat("0");      
			WritableCellFormat intFormat = new WritableCellFormat(detFont,nfi);
			intFormat.setAlignment(Alignment.CENTRE);
			
			//日期格式 
			DateFormat df = new DateFormat("yyyy-MM-dd");        
			WritableCellFormat dateFormat = new WritableCellFormat(detFont,df);
			dateFormat.setAlignment(Alignment.CENTRE);
			
			DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");        
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			
			//一般文本
			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL,10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.CENTRE);
			
			//变量声明
			Label xlslabel=null;//常用字符串导出对象
			Object cellData = null;//单元格对象
			List dataList = null;//数据行列表
			
			//数据插入 
			ws.mergeCells(0,0,colcount-1,0);//标题合并
			// Row 0 holds the title across the merged first row (columns 0 to colcount-1) and row
			// 1 the headers. Data starts at row 2, so sheet rows line up with list indexes.
			ws.addCell(new Label(0,0,data.get(0).toString(),headerFormat));
			String[] titles = (String[])data.get(1);
			for(int i=0;i<titles.length;i++){
				ws.addCell(new Label(i,1,titles[i],titleFormat));
				//设置列宽
				switch(i){
					case 0:
						// The first two columns are 20 characters wide and the rest 15.
						ws.setColumnView(i,20);
						break;
					case 1:
						ws.setColumnView(i,20);
						break;
					default:
						ws.setColumnView(i,15);
						break;
				}
			}
			for(int i=2;i<count;i++){
				dataList = (List)data.get(i);
				for(int j=0;j<colcount;j++){
					cellData = dataList.get(j);
					//支持不同类型的值存储
					if(cellData != null){
						// Timestamp is checked before Date because it is a subclass of Date and
						// would otherwise get the date-only format.
						if(cellData instanceof Timestamp){
							//加上8小时以修正时差
							Timestamp datetime = new Timestamp(((Timestamp)cellData).getTime()+(8*60*60*1000));
							ws.addCell(new DateTime(j,i,datetime,datetimeFormat));
						}else if(cellData instanceof java.util.Date){
							//加上8小时以修正时差
							Date date = new Date((((Date)cellData).getTime()+(8*60*60*1000)));
							DateTime dateTime = new DateTime(j,i,date,dateFormat);
							ws.addCell(dateTime);
						}else if(cellData instanceof Integer){
							// Only Integer, Double and BigDecimal become numeric cells; other
							// Number types, such as Long, fall through to the text branch.
							jxl.write.Number number = new jxl.write.Number(j,i,((Number)cellData).doubleValue(),intFormat);
							ws.addCell(number);
						}else if(cellData instanceof Double){
							jxl.write.Number number = new jxl.write.Number(j,i,((Number)cellData).doubleValue(),doubleFormat);
							ws.addCell(number);
						}else if(cellData instanceof BigDecimal){
							// The value goes through doubleValue, so long or very precise
							// BigDecimal values are rounded to double precision.
							jxl.write.Number number = new jxl.write.Number(j,i,((Number)cellData).doubleValue(),bigDecimalFormat);
							ws.addCell(number);
						}else if(cellData instanceof byte[]){
							// The image is anchored at this cell and spans two columns and three
							// rows.
							WritableImage writableImage  = new WritableImage(j,i,2,3,(byte[])cellData);   
							ws.addImage(writableImage);   
						}else if(cellData instanceof File){
							WritableImage writableImage  = new WritableImage(j,i,2,3,(File)cellData);   
							ws.addImage(writableImage);   
						}else{
							// Any other object is written as its toString text.
							String txt = cellData.toString();
							xlslabel = new Label(j,i,txt,normalFormat);
							ws.addCell(xlslabel);
						}
					}else{
						//空单元格写入空字符串
						xlslabel = new Label(j,i,"",normalFormat);
						ws.addCell(xlslabel);
					}
				}
			}
			// The content reaches the file on write, so write must come before close.
			wb.write();
			wb.close();
			// Clearing wb after a successful close keeps the finally block from closing the
			// workbook a second time.
			wb = null;
		}catch (Exception e) {
			e.printStackTrace();
			//处理文件被打开的异常
			if(e instanceof FileNotFoundException){
				System.out.println("导出文件已打开，关闭后才能重新导出。");
			}
			throw new BfpException(e.getMessage(),e);
		} finally {
			// wb is still set only when a failure happened between creating and closing the
			// workbook.
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		System.out.println("exported excel.");
	}
}
