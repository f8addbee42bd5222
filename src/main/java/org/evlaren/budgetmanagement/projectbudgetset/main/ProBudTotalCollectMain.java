/*
 * Backs a web screen for a project total-budget summary voucher: creating and saving it, refusing
 * duplicates and edits in some statuses, and serving tree-grid JSON and an Excel export.
 * initTreeList fetches the project's budget-target lines and per-year amount rows from control
 * services. It rebuilds them into a tree of fresh line objects whose non-leaf totals are summed
 * from their leaves, and writes that tree as JSON to the response. It also stores the rebuilt
 * lines and the year rows in the activity context under the voucher ID, and exportToExcelFile
 * reads them back from there, so the tree must be loaded before an export. getColumn writes the
 * matching column definitions, with one column per year in the range the year service returns.
 */
package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.NestedNullException;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudTotalCollectVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalYearLineVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class ProBudTotalCollectMain extends
		BudgetCommonSuperMain implements
		IProBudTotalCollectMain {
    
    public String getDetailProperty(){
    	return "proBudTotalCollectLine";
    }
    
    /**
     * New vouchers get the current user as creator, that user's staff record as gestor and the
     * current time as voucher date, on top of what the superclass sets.
     */
    protected IBfpValueObject createNewValueObject() throws org.evlaren.core.exception.BfpException{
		ProBudTotalCollectVO collectionVO = (ProBudTotalCollectVO)super.createNewValueObject();
		collectionVO.setGestor(getUser().getStaff());
		collectionVO.setCreator(getUser());
		collectionVO.setVoucherDate(new Date(System.currentTimeMillis()));
		return collectionVO;
	}
	
	/**
	 * For showInformation, the request's fromAudit parameter is put into the init data before the
	 * normal action runs; every other action goes straight to the superclass.
	 */
	public void execAction(MAction action) throws BfpException{
		if("showInformation".equals(action.getCode())){
			this.addInitData("fromAudit",getParameter("fromAudit"));
			super.execAction(action);
		}else{
			super.execAction(action);
		}
	}
	
	/**
	 * initTreeList and getColumn return "none" because they write their JSON straight to the
	 * response. initialBudgetList picks its view from the showInformation request parameter.
	 */
	public String getExecActionResult(MAction action){
		if("initialBudgetList".equals(action.getCode())){
			if("true".equals(getParameter("showInformation"))){
				return "mntDetailInitialInformation";
			}else{
				return "budgetList";
			}
		}else if("initTreeList".equals(action.getCode())){
			return "none";
		}else if("getColumn".equals(action.getCode())){
			return "none";
		}else if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	public org.evlaren.core.vo.IBfpValueObject save(org.evlaren.core.vo.IBfpValueObject bfpValueObject)
		throws org.evlaren.core.exception.BfpException{
		ProBudTotalCollectVO parent = (ProBudTotalCollectVO)bfpValueObject;
		// The duplicate check runs only when oprStatus is 1, or when status is 1 with oprStatus 2;
		// any other combination saves without it.
		if(parent.getOprStatus()==1
				|| (parent.getStatus()==1 && parent.getOprStatus()==2)){
			checkIsRep(bfpValueObject);
		}
		return super.save(bfpValueObject);
	}
	
	/**
	 * Does nothing; the view for this action is chosen in getExecActionResult.
	 */
	public void initialBudgetList(){
		
	}
	
	protected ProBudTotalCollectVO getValueObject(){
		return (ProBudTotalCollectVO)super.getValueObject();
	}
	
	/**
	 * Asks the checkProBudTotalIsRep control service whether this voucher duplicates an existing
	 * summary, and throws with a message saying so if it does.
	 */
	private void checkIsRep(IBfpValueObject bfpValueObject)throws BfpException{
		List paramList2 = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList2.add(param);
		boolean isRep = (Boolean)this.InvokeCtrlService("checkProBudTotalIsRep",paramList2);
		if(isRep)
			throw new BfpException("该项目总预算汇总已存在，请核实");	
	}
	
	public void initTreeList()throws BfpException {
		StringBuffer handlers = new StringBuffer();
		handlers.append("[");
		// A missing project parameter becomes "", so both services receive a non-null string.
		String project = getParameter("project")==null?"":getParameter("project");
		final ProBudTotalCollectVO parent = getValueObject();
		Collection<ProjectBudTotalSetLineVO> setLines = getProjectBudTotalSetLine(project);//该预算单位下该项目接预算指标科目
		List<List> yearLines = getProjectBudTotalYearLine(project); //本级部门各预算单位预算指标
		if(setLines!=null&&setLines.size()>0){
			Set lineSetList = new HashSet();
			// Sorting by struId string puts each parent before its children, because a child's
			// struId starts with its parent's. For example, 0002, 00010001 and 0001 sort to 0001,
			// 00010001, 0002.
			setLines = sortTreeDatas(new ArrayList<ProjectBudTotalSetLineVO>(setLines),new Comparator(){
				public int compare(Object o1, Object o2) {
					return ((ProjectBudTotalSetLineVO)o1).getAcctOid().getStruId().compareTo(((ProjectBudTotalSetLineVO)o2).getAcctOid().getStruId());
				}
			});
			List<ProjectBudTotalSetLineVO> _tempSetList = new ArrayList<ProjectBudTotalSetLineVO>();
			List<ProjectBudTotalYearLineVO> _tempYearList = new ArrayList<ProjectBudTotalYearLineVO>();
			//解析需要展示的树
			getTreeData(new ArrayList<ProjectBudTotalSetLineVO>(setLines),_tempSetList,_tempYearList,null,project,"","");
			for(ProjectBudTotalSetLineVO lineVo:_tempSetList){
				lineSetList.add(lineVo);
				// Only roots open a top-level object; deeper lines are written inside
				// parseChileNode under their root.
				if(lineVo.getAcctOid().getStruId().length()==4){
					// Roots get parentId "" from getTreeData, so parseTreeToOpenNode leaves their
					// object unclosed; the children array and the closing brace are added here.
					handlers.append(parseTreeToOpenNode(lineVo,yearLines)).append(",");
					handlers.append("children:[");
					//根节点 并且不是叶子节点，判断解析才有意义
					if(!lineVo.getAcctOid().isLeaf()){
						//解析非根节点
						parseChileNode(handlers,_tempSetList,yearLines==null?null:new ArrayList<List>(yearLines),lineVo.getAcctOid().getStruId());
						// Removes the comma after the last child object, if any child was written.
						if(handlers.charAt(handlers.length()-1)==',')
							handlers.deleteCharAt(handlers.length()-1);
					}
					handlers.append("]},");
				}	
			}
			//传给后台
			getBfpActivityContext().put(parent.getVoucherID()+"projectBudTotalSetLine",_tempSetList);
			getBfpActivityContext().put(parent.getVoucherID()+"projectBudTotalYearLine",yearLines);
			// Drops the trailing comma after the last root node, if any root was written. This runs only when setLines was
			// non-empty, so when there are no lines the response is just "[]".
			if(handlers.charAt(handlers.length()-1)==',')
				handlers.deleteCharAt(handlers.length()-1);
		}
		try {
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			// The JSON goes out as text/html in GBK. An IOException is only printed, so the action
			// still ends normally.
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Appends one object per direct child of struId and recurses into non-leaf children. A direct
	 * child's struId is exactly 4 characters longer and starts with struId. For struId "0001",
	 * "00010003" matches, but "000100030001" and "00020003" do not. Each call scans the whole
	 * list.
	 */
	private void parseChileNode(StringBuffer handlers,List<ProjectBudTotalSetLineVO> lines,List<List> yearLines,String struId)throws BfpException{
		DecimalFormat df = new DecimalFormat("###,##0.00"); 
		for(ProjectBudTotalSetLineVO line : lines){
			ProjectBudTotalSetLineVO lineVo = line;
			if(line.getAcctOid().getStruId().length()-4==struId.length()&&
					line.getAcctOid().getStruId().substring(0,line.getAcctOid().getStruId().length()-4).equals(struId)){
				handlers.append("{\"oid\":\"").append(line.getOid()).append("\",")
						.append("\"acctOid\":\"").append(line.getAcctOid().getOid()).append("\",")
						.append("\"acctCode\":\"").append(line.getAcctCode()==null?"":line.getAcctCode()).append("\",")
						.append("\"struId\":\"").append(line.getAcctOid().getStruId()).append("\",");
				//年度
				BigDecimal yearAmountSum = BigDecimal.ZERO;
				// Year columns for this account. Column 0 of a row is the account OID, 1 the
				// amount and 2 the year. Rows of other accounts add their year with zero, so the
				// node has a key for every year seen in any row. Example: rows (A,100,2013),
				// (A,50,2013), (B,30,2014) give A 2013→150.00 and 2014→0.00, with yearAmountSum
				// 150.
				Map<Object,BigDecimal> yearMap = new HashMap<Object,BigDecimal>();
				if(yearLines!=null&&!yearLines.isEmpty()){
					for(List yearLine : yearLines){
						if(yearLine.get(0).toString().equals(lineVo.getAcctOid().getOid())){
							BigDecimal amount = yearLine.get(1)==null?BigDecimal.ZERO:new BigDecimal(yearLine.get(1).toString());
							if(yearMap.get(yearLine.get(2))==null){
								yearMap.put(yearLine.get(2),amount);
							}else{
								yearMap.put(yearLine.get(2),amount.add(yearMap.get(yearLine.get(2))));
							}
							yearAmountSum = yearAmountSum.add(amount);
						}else{
							if(yearMap.get(yearLine.get(2))==null){
								yearMap.put(yearLine.get(2),BigDecimal.ZERO);
							}
						}	
					}
					if(yearMap!=null){
						for(Object key : yearMap.keySet()){
							handlers.append("\""+key+"\":\"").append(df.format(yearMap.get(key))).append("\",");
						}
					}
				}
				//总目标
				BigDecimal finaleCost = lineVo.getTotalTarget();
				// A null target is written as the unformatted BigDecimal.ZERO, so totalTarget and
				// balance show "0" here, whereas parseTreeToOpenNode writes "".
				handlers.append("\"totalTarget\":\"").append(finaleCost==null?BigDecimal.ZERO:df.format(finaleCost)).append("\",");
				// The balance is the target minus this account's summed year amounts; for example,
				// target 1000 and years summing to 150 give "850.00".
				handlers.append("\"balance\":\"").append(finaleCost==null?BigDecimal.ZERO:df.format(finaleCost.subtract(yearAmountSum))).append("\",");
				handlers.append("\"acctName\":\"").append(line.getAcctOid().getName()==null?"":StringUtils.string2Json(line.getAcctOid().getName()));
				// Child objects carry no _parentId; nesting alone shows the parent, and each child
				// is closed with "]}," after its own children.
				handlers.append("\",children:[");
				if(!line.getAcctOid().isLeaf()){
					parseChileNode(handlers,lines,yearLines,line.getAcctOid().getStruId());
					if(handlers.charAt(handlers.length()-1)==',')
						handlers.deleteCharAt(handlers.length()-1);
				}
				handlers.append("]},");
			}
		}
	}
	private Collection<ProjectBudTotalSetLineVO> getProjectBudTotalSetLine(String project)throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		// The result is cast to a List of set lines for the project; initTreeList treats null as
		// no lines.
		return (List<ProjectBudTotalSetLineVO>)this.InvokeCtrlService("findProjectBudTotalSetLineByProject",paramList);
	}
	private List<List> getProjectBudTotalYearLine(String project)throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		// Each row is a List read by position: index 0 is the account OID, 1 the amount and 2 the
		// budget year.
		return (List<List>)this.InvokeCtrlService("findProjectBudTotalYearLineByProject",paramList);
	}
	/**
	 * 按给定比较器对树节点排序
	 * @param treeDatas
	 * @param compare
	 * @return
	 */
	protected List sortTreeDatas(List treeDatas,Comparator compare){
		// Sorts in place and returns the same list; null is returned unchanged.
		if(treeDatas==null)
			return treeDatas;
		Collections.sort(treeDatas,compare);
		return treeDatas;
	}
	/**
	 * 获取动态树节点
	 * @param lines：查询出来的树节点集
	 * @param _tempSetList：需要展开的节点集
	 * @param _tempYearList
	 * @param dutyDept
	 * @param project
	 * @param struid
	 * @param parentOid
	 * @return
	 * @throws BfpException
	 */
	private BigDecimal getTreeData(List<ProjectBudTotalSetLineVO> lines,List<ProjectBudTotalSetLineVO> _tempSetList,List<ProjectBudTotalYearLineVO> _tempYearList,String dutyDept,String project,String struid,String parentOid)throws BfpException{
		// Returns the summed targets of the direct children of struid. A leaf child adds its
		// stored target. A non-leaf child adds the recursive sum of its own children, so the
		// stored target of a non-leaf input line is ignored. Example: root 0001 with leaves
		// 00010001 (300) and 00010002 (null, counted as 0) totals 300.
		BigDecimal total = new BigDecimal(0);
		if(lines!=null&&lines.size()>0){
			for(ProjectBudTotalSetLineVO treeVO : lines){				
				ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
				//满足长度差是四（上级科目结构id和属级科目结构id），且根结构id是下级id的子串，那么解析该节点（根节点、子节点）
				if(cmpLine.getStruId().length()-4==struid.length() && cmpLine.getStruId().substring(0,struid.length()).equals(struid)){
					ProjectBudTotalSetLineVO line = new ProjectBudTotalSetLineVO();
					// Each copy gets a new object ID from the database connection. That ID becomes
					// the parentId of its children, so tree links use the new IDs, not the fetched
					// lines' own.
					line.setOid(ObjectIdGenerator.generateId(getConnection()));
					line.setAcctOid(cmpLine);
					line.setAcctCode(cmpLine.getCode());
					line.setAcctName(cmpLine.getName());
					
					line.setBalance(treeVO.getBalance());
					line.setParentId(parentOid);
					line.setStruId(cmpLine.getStruId());
					// Added before the recursion, so each parent precedes its descendants in
					// _tempSetList; exported rows follow this order.
					_tempSetList.add(line);
					if(cmpLine.isLeaf()){
						line.setTotalTarget(treeVO.getTotalTarget());
					}else{
						//非叶子节点的话，金额计算到底层计算，递归
						BigDecimal _total = getTreeData(lines,_tempSetList,_tempYearList,dutyDept,project,cmpLine.getStruId(),line.getOid());
						line.setTotalTarget(_total);
					}
					// A null target counts as zero in the parent's sum.
					total = total.add(line.getTotalTarget()==null?BigDecimal.ZERO:line.getTotalTarget());
				}
			}
			return total;
		}else
			return total;
	}
	/**
	 * Builds the JSON for one root node with the same year and balance logic as parseChileNode.
	 * Here struId comes from the line itself, and a null target writes empty strings.
	 */
	private String parseTreeToOpenNode(IBfpValueObject setLineVo,List<List> yearLines)throws BfpException{
		StringBuilder node = new StringBuilder();
		DecimalFormat df = new DecimalFormat("###,##0.00"); 
		ProjectBudTotalSetLineVO lineVo = (ProjectBudTotalSetLineVO)setLineVo;
		node.append("{\"oid\":\"").append(lineVo.getOid()).append("\",")
				.append("\"acctOid\":\"").append(lineVo.getAcctOid().getOid()).append("\",")
				.append("\"acctCode\":\"").append(lineVo.getAcctCode()==null?"":lineVo.getAcctCode()).append("\",")
				.append("\"struId\":\"").append(lineVo.getStruId()==null?"":lineVo.getStruId()).append("\",");
		//年度
		BigDecimal yearAmountSum = BigDecimal.ZERO;
		Map<Object,BigDecimal> yearMap = new HashMap<Object,BigDecimal>();
		if(yearLines!=null&&!yearLines.isEmpty()){
			for(List yearLine : yearLines){
				//下标为0的列是科目id；拿到每个部门上年度展示的科目集
				if(yearLine.get(0).toString().equals(lineVo.getAcctOid().getOid())){
					BigDecimal amount = yearLine.get(1)==null?BigDecimal.ZERO:new BigDecimal(yearLine.get(1).toString());
					//如果map没有该因子，存入，有的话，累计起来
					if(yearMap.get(yearLine.get(2))==null){//下标2是预算年度（2013,2014这样）
						yearMap.put(yearLine.get(2),amount);
					}else{
						yearMap.put(yearLine.get(2),amount.add(yearMap.get(yearLine.get(2))));
					}
					yearAmountSum = yearAmountSum.add(amount);
				}else{
					if(yearMap.get(yearLine.get(2))==null){
						yearMap.put(yearLine.get(2),BigDecimal.ZERO);
					}
				}
				
			}
			if(yearMap!=null){
				for(Object key : yearMap.keySet()){
					node.append("\""+key+"\":\"").append(df.format(yearMap.get(key))).append("\",");
				}
			}
		}
		//总目标
		BigDecimal finaleCost = lineVo.getTotalTarget();
		node.append("\"totalTarget\":\"").append(finaleCost==null?"":df.format(finaleCost)).append("\",");
		node.append("\"balance\":\"").append(finaleCost==null?"":df.format(finaleCost.subtract(yearAmountSum))).append("\",");

		node.append("\"acctName\":\"").append(lineVo.getAcctOid().getName()==null?"":StringUtils.string2Json(lineVo.getAcctOid().getName()));
		// Lines with parentId "" (the roots built by getTreeData) end right after acctName for the
		// caller to finish. Any other line gets _parentId and a closing brace.
		if(!"".equals(lineVo.getParentId()))
			node.append("\",\"_parentId\":\"").append(lineVo.getParentId()).append("\"}");
		else
			node.append("\"");
		return node.toString();
	}
	protected Connection getConnection()throws BfpException{
        // The connection is looked up by login number, so an empty or null login number fails with
        // IllegalArgumentException before any lookup.
        if(getLoginNo() == null || getLoginNo().length()==0)
            throw new IllegalArgumentException("the login number must not be null!");            
         return ServiceContext._singleton().getConnection(getLoginNo());
    }
	
	protected void initProjectData() throws BfpException{
    	super.initProjectData();
	}

	public void changeProject()throws BfpException{
		super.changeProject();
	}
	
	public List find(MQueryScheme queryScheme) throws BfpException{
		return super.find(queryScheme);
	}
	
	/**
	 * Column definitions for the grid: hidden oid, acctOid and struId, then visible code, name,
	 * total target, balance and one column per year. A year column's dataIndex is the year itself,
	 * which matches the year keys written into the tree nodes.
	 */
	public void getColumn()throws BfpException{
		String project = getParameter("project");
		List<Integer> years = initYears(project,"");
		StringBuffer columnJson = new StringBuffer();
		columnJson.append("" +
				"");
		columnJson = columnJson.append("{\"columns\":[");
		columnJson = columnJson.append("{\"header\":\"\",\"width\":\"40\",\"dataIndex\":\"index\",\"enableMove\":false,\"renderer\":\"function(v, r, c, rowIndex){return rowIndex+1;}\"},");
		//dataIndex的值就是表头OID的值；表头的header就是页面中展示的表头文字。
		columnJson = columnJson.append("{\"header\":\"OID\",\"dataIndex\":\"oid\",\"width\":\"100\",\"visible\":false},");
		columnJson = columnJson.append("{\"header\":\"科目ID\",\"dataIndex\":\"acctOid\",\"width\":\"120\",\"visible\":false},");
		columnJson = columnJson.append("{\"header\":\"struId\",\"dataIndex\":\"struId\",\"width\":\"120\",\"visible\":false},");
		columnJson = columnJson.append("{\"header\":\"科目编码\",\"dataIndex\":\"acctCode\",\"id\":\"acctCode\",\"width\":\"150\",\"visible\":true},");
		columnJson = columnJson.append("{\"header\":\"科目名称\",\"dataIndex\":\"acctName\",\"width\":\"120\",\"visible\":true},");
		columnJson = columnJson.append("{\"header\":\"总目标\",\"dataIndex\":\"totalTarget\",\"width\":\"100\",\"visible\":true,\"align\":\"right\"},");
		columnJson = columnJson.append("{\"header\":\"差额\",\"dataIndex\":\"balance\",\"width\":\"100\",\"visible\":true,\"align\":\"right\"},");
		for(Integer year : years){//拿出当前预算中心所有年度，分别展开成列。
			columnJson = columnJson.append("{\"dataIndex\":\""+year+"\",\"header\":\""+year+"\",\"width\":\"100\",\"visible\":true,\"align\":\"right\"},");
		}
		
		// Removes the comma after the last column; the fixed columns always end with one, even
		// when there are no years.
		columnJson = columnJson.deleteCharAt(columnJson.toString().length()-1);
		columnJson = columnJson.append("]}");
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(columnJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**初始化年度
	 * 
	 * @return
	 */
	private List initYears(String projectOid,String deptOid)throws BfpException{
		// Index 0 of the service's array is the maximum year and index 1 the minimum, expanded
		// into an inclusive range. For example, [2015, 2013] gives 2013, 2014, 2015. A null or
		// empty array, or a minimum above the maximum, gives no years.
		List years = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectOid);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		//查询本级下各预算单位该年度该项目下预算,得到最大和最小预算年度
		Integer tempYearLineList[] = (Integer[])InvokeCtrlService("findMaxMinYearByProjectAndDept",paramList);
		if(tempYearLineList!=null&&tempYearLineList.length>0){
			int maxYear = tempYearLineList[0];
			int minYear = tempYearLineList[1];
			for(int i=minYear;i<=maxYear;i++){
				years.add(i);
			}
			return years;
		}else
			return years;	
	}
	
	public void exportToExcelFile()throws BfpException{
		try {
			String columns_code = getParameter("columns_code");
			String columns_name = getParameter("columns_name");
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name is built from the class code and the login number, so each user's export
			// of this class writes to that user's own file under the configured transfer directory.
			File excelFile = new File(realPath+templateFilePath+File.separator+getMClass().getCode()+"_"+getLoginNo()+"_data.xls");
			if(!excelFile.exists())
				excelFile.createNewFile();
			
			List exportData = new ArrayList();
			// Row layout for exportToExcel: first a title built from the class and query scheme
			// names, then the header names (null if none were sent), then one list per stored tree
			// line.
			exportData.add(getMClass().getName()+"_"+getQueryMain().getCurrentScheme().getName());
			String[] titles = null;
			if(columns_name!=null&&!"".equals(columns_name))
				titles = columns_name.split(",");
			String[] titles_code = null;
			if(columns_code!=null&&!"".equals(columns_code))
				titles_code = columns_code.split(",");
			exportData.add(titles);
			
			List<ProjectBudTotalSetLineVO> queryData = (List)getBfpActivityContext().get(getValueObject().getVoucherID()+"projectBudTotalSetLine");
			Collection<List> queryYearData = (Collection)getBfpActivityContext().get(getValueObject().getVoucherID()+"projectBudTotalYearLine");
			if(queryData!=null&&queryData.size()>0){
				for(int i=0;i<queryData.size();i++){
					IBfpValueObject bfpValueObject = (IBfpValueObject) queryData.get(i);
					List detailList = new ArrayList();
					if(titles_code!=null&&titles_code.length>0){
						for(int j=0;j<titles_code.length;j++){
							String title_code = titles_code[j];
							Object value = null;
							try{
								// The first four requested columns are read as bean properties,
								// with acctCode taken from acctOid.code. Every later column code
								// is treated as a year and summed from the stored year rows, so
								// the client must send the four property columns first.
								if(j<=3){
									if("acctCode".equals(title_code.trim()))
										value =  BfpBeanUtils.getValueByProperty(bfpValueObject,"acctOid.code");
									else
										value =  BfpBeanUtils.getValueByProperty(bfpValueObject,titles_code[j]);
								}
								else{
									String acctOid = ((ProjectBudTotalSetLineVO)bfpValueObject).getAcctOid().getOid();
									if(queryYearData!=null&&!queryYearData.isEmpty()){
										for(List yearLine : queryYearData){
											if(acctOid.equals(yearLine.get(0).toString())){
												String s = titles_code[j];
												String t = new String();
												// If an account has several rows for the same year,
												// the amounts are summed as they are in the tree.
												if(s.equals(String.valueOf(yearLine.get(2)))){
													BigDecimal amount = yearLine.get(1)==null?BigDecimal.ZERO:new BigDecimal(yearLine.get(1).toString());
													// If no row matches this account and year, value
													// stays null and the cell is written as null.
													value = value==null?amount:((BigDecimal)value).add(amount);
												}
											 }
										}
									}
								}
							}catch(NestedNullException e){
								// A null in a nested property path gives an empty cell instead of
								// failing the export.
								value = "";
							}
							// Both branches add value unchanged, so null and "" cells keep their
							// position in the row.
							if(value!=null&&!"".equals(value))
								detailList.add(value);
							else
								detailList.add(value);
						}
					}
					exportData.add(detailList);
				}
			}
			// Writes the rows into the per-user file and passes only the file name back to the
			// page as exportFilePath.
			exportToExcel(getQueryMain().getCurrentScheme().getName(),exportData,excelFile);
			addInitData("exportFilePath",excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// The IOException itself is passed on as the cause, so the stack of the original error
			// is kept.
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	/**
	 * The service is called with the voucher only when a project parameter is present; the project
	 * itself is not passed. Otherwise returnValue is "".
	 */
	public void findProjectTotalBudInOutSumResult()throws BfpException {
		setUiEvent(true);
		String re = "";
		ProBudTotalCollectVO vo = getValueObject();//预算总汇信息
		String project = getParameter("project");//项目
		if(project!=null&&!"".equals(project)){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(ProBudTotalCollectVO.class);
			paramList.add(param);
			re = (String)InvokeCtrlService("findProjectTotalBudInOutSumResult",paramList);
		}
		addInitData("returnValue", re);
	}
	
	protected void beforeModify(org.evlaren.core.vo.IBfpValueObject bfpValueObject)
	    throws org.evlaren.core.exception.BfpException{
		// Status 3 (message: voucher already in effect) and status 7 (message: voucher voided)
		// block modification before the superclass checks run.
		if(bfpValueObject.getStatus() == 3){
			throw new BfpException("已生效单据不允许修改！");
		}
		if(bfpValueObject.getStatus() == 7){
			throw new BfpException("已作废单据不允许修改！");	
		}
		super.beforeModify(bfpValueObject);
	}
	
}
