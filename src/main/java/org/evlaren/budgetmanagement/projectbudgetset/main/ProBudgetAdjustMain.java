package org.evlaren.budgetmanagement.projectbudgetset.main;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.common.util.IBudgetDataCommon;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.StaffVO;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import java.sql.Connection;
import java.util.HashMap;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.DepartmentVO;
import java.util.Calendar;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;
import java.io.File;
import org.apache.commons.beanutils.NestedNullException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Derives monthly, quarterly, half-year and full-year budget figures from one row of amounts held
 * in a map keyed by name.
 *
 * Project budget adjustment: prepares budget year and period data, builds the field
 * lists for actual, over-budget and adjusted budget columns, and writes results to the response.
 */
public class ProBudgetAdjustMain extends BudgetCommonSuperMain implements IProBudgetAdjustMain {

	/**
	 * Names the detail collection on the header value object. The same literal is used with
	 * addLine, getLine, removeAllDetail and the activity-context key read by exportToExcelFile, so
	 * all of them must change together.
	 */
	public String getDetailProperty() {
		return "proBudgetSetLine";
	}

	/**
	 * Builds the default header for a new adjustment: the logged-in staff member becomes duty
	 * person, that member's department the duty department, and the user the creator. When a set
	 * already exists for the same project and department, its gestor, budget year and budget
	 * period are copied and checkSetIsHas is sent to the page as "true"; otherwise it is sent as
	 * "false".
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The base factory creates the object; the cast assumes that factory is set up to produce
		// ProBudgetSetVO, and any other type throws ClassCastException here.
		ProBudgetSetVO vo = (ProBudgetSetVO) super.createNewValueObject();
		StaffVO staff = getUser().getStaff();
		vo.setDutyPerson(getUser().getStaff());
		vo.setDutyDept(getUser().getStaff().getDepartment());
		vo.setCreator(getUser());
		getDeptByGestor(staff);
		// A new object may have no project yet, so an empty project oid is passed to the lookup
		// instead of dereferencing a null project.
		String proId = vo.getProject() == null ? "" : vo.getProject().getOid();
		// A null result means no set is recorded for this project and the user's department, which
		// decides the checkSetIsHas flag and leaves year and period unset.
		ProBudgetSetVO proSetVo = findProSetVOByDept(proId, vo.getDutyDept() .getOid());
		if(proSetVo != null) {
			vo.setGestor(proSetVo.getGestor());
			vo.setBudgetYear(proSetVo.getBudgetYear());
			vo.setBudgetPeriod(proSetVo.getBudgetPeriod());
			addInitData("checkSetIsHas", "true");
		} else {
			addInitData("checkSetIsHas", "false");
		}
		return vo;
	}

	/**
	 * Refuses creation when isEnableBud returns false, raising the message registered under the
	 * given error code with no arguments. After the base create, initVersionNo stamps the next
	 * version number on the object and the user's department is exposed to the page as dutyDept.
	 */
	@Override
	public void create() throws BfpException {
		if(!isEnableBud()) 
			throw new BfpException(BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000001"
					, new String[]{}).getMessage());
		// initVersionNo works on getValueObject, so it runs only after the base create has
		// produced the current object.
		super.create();
		initVersionNo();
		addInitData("dutyDept", getUser().getStaff().getDepartment());
	}
	
	/**
	 * On the modify action the stored duty person and duty department of the edited object are
	 * used rather than the login user's, so editing an existing adjustment keeps its own
	 * department on the page.
	 */
	@Override
	public void initialData() throws BfpException {
		super.initialData();	
		if(getAction().getCode().equals("modify")) {
			ProBudgetSetVO vo = (ProBudgetSetVO) getCurrentValueObject();
			getDeptByGestor(vo.getDutyPerson());
			addInitData("dutyDept", vo.getDutyDept());
		}
	}
	
	/**
	 * For the generic query actions the activity-level customWhere is dropped and a condition
	 * keeping only versionNum above 10 is put into the main context under the login number plus
	 * the activitycode parameter. This runs before super.execAction so the query already sees it.
	 * initVersionNo starts numbering at 11 when no earlier set or a zero version is found, which
	 * is where this threshold comes from.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if("commonQuery".equals(action.getCode()) || "queryData".equals(action.getCode()) 
				|| "viewScheme".equals(action.getCode())) {
			// find stores its own condition under customWhere; it is removed here so these actions
			// rely on paramCustomWhere instead of stacking both conditions.
			getBfpActivityContext().remove("customWhere");
			String condition = " and ProBudgetSetVO.versionNum > 10";
			getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).put("paramCustomWhere" , condition);
		}
		super.execAction(action);
		// Runs after the base action: initialDetail re-checks whether a set exists for the current
		// project and department and tells the page through checkSetIsHas, and changeCompany
		// renumbers the version and resets dutyDept to the login user's department.
		if("initialDetail".equals(action.getCode())) {
			addInitData("property", "proBudgetSetLine");
			ProBudgetSetVO vo = getValueObject();
			String proId = vo.getProject() == null ? "" : vo.getProject().getOid();
			ProBudgetSetVO deptSetVo = findProSetVOByDept(proId, vo.getDutyDept() .getOid());
			if(deptSetVo != null)
				addInitData("checkSetIsHas", "true");
			else 
				addInitData("checkSetIsHas", "false");
		} else if("changeCompany".equals(action.getCode())) {
			initVersionNo();
			addInitData("dutyDept", getUser().getStaff().getDepartment());
		}
	}
	
	/**
	 * Maps action codes to result names. The AJAX actions (tree loading, line adding, field lists,
	 * column JSON, edit check and updateData) return "none" because their methods write the reply
	 * to the response themselves; initialDetail picks the information view only when the
	 * showInformation request parameter is exactly "true"; unmatched codes fall back to the base
	 * mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
	    if ("initTreeList".equals(action.getCode())
                || "initialLine".equals(action.getCode())||"checkIsEdit".equals(action.getCode())
                || "getCalField".equals(action.getCode())|| "getVisibleField".equals(action.getCode())
                || "getAdjField".equals(action.getCode())) {
            return "none";
        } else if("updateData".equals(action.getCode())){
            return "none";
        } else if ("showInformation".equals(action.getCode())){
            return "showInformation";
        } else if(action.getCode().equals("initialDetail"))
		{
			if ("true".equals(getParameter("showInformation")))
            {
                return "mntDetailInitialInformation" ;
            }
            return "mntDetailInitial";
		} else if("getDept".equals(action.getCode())) {
			return "mntInput";
		} else if("getColumn".equals(action.getCode())) {
			return "none";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Narrows the base value object to ProBudgetSetVO so callers can use the header's typed
	 * getters; any other type throws ClassCastException.
	 */
	@Override
	protected ProBudgetSetVO getValueObject() {
		return (ProBudgetSetVO) super.getValueObject();
	}
	
	/**
	 * Computes the next version for the current project and department and writes both the number
	 * and a display string. With no earlier set, or an earlier versionNum of 0, numbering starts
	 * at 11; otherwise it is the earlier number plus one, so a set at 11 gives 12.
	 */
	private void initVersionNo() throws BfpException {
		ProBudgetSetVO newVO = this.getValueObject();
		String proId = newVO.getProject() == null ? "" : newVO.getProject().getOid();
		ProBudgetSetVO proBudgetSetVO = findProSetVOByDept(proId, newVO .getDutyDept().getOid());
		int version = 0;
		if (proBudgetSetVO == null || proBudgetSetVO.getVersionNum() == 0)
            version = 11;
        else
		{
			version = proBudgetSetVO.getVersionNum() + 1;
		}
		String versionStr = version + "";
		// Replacing the empty pattern inserts a dot before, between and after every digit: 12
		// becomes ".1.2.", the next line strips the outer dots to "1.2", and the display is "v
		// 1.2". A three-digit number such as 105 would give "v 1.0.5".
		versionStr = versionStr.replaceAll("", ".");
		versionStr = versionStr.substring(1, versionStr.length() - 1);
		versionStr = "v " + versionStr;
		newVO.setVersionNum(version);
		newVO.setVersion(versionStr);
		// The updated object is handed to the page as oprValueObject and also registered through
		// enrollOprValueObject, so the form and the server-side copy carry the same version.
		this.addInitData("oprValueObject",newVO);
		enrollOprValueObject(newVO);
	}
	
	/**
	 * Deletes the line whose oid arrives in the request together with all its descendants, then
	 * prunes ancestors left with no other child. The oid written back as returnValue is the
	 * highest pruned ancestor, or the requested oid when nothing above it was pruned or no line
	 * matched.
	 */
	public void removeNode(){
		setUiEvent(true);
		String oid = getParameter("oid");
		IHdVO hdVO = getValueObject();
		ProBudgetSetLineVO setLineVO = null;
		String struid = "";
		// getCurrentProperty chooses which detail collection is searched; every removal below acts
		// directly on that collection.
		Collection<ProBudgetSetLineVO> lines = hdVO.getLine(getCurrentProperty());
		// An empty or missing collection leaves setLineVO null, so nothing is removed and the
		// requested oid goes back unchanged.
		if (lines != null && lines.size() > 0)
		{
			for (ProBudgetSetLineVO line : lines)
			{
				if (line.getOid().equals(oid))
				{
					setLineVO = line;
					break;
				}
			}
		}
		if (setLineVO != null)
		{
			// The account's struId drives the tree: descendants share it as a prefix and each
			// level is exactly four characters longer.
			struid = setLineVO.getAcctOid().getStruId();
			lines.remove(setLineVO);
			// Removes every descendant of the deleted line, children and all deeper levels alike.
			removeChilds(lines, struid);
			List<ProBudgetSetLineVO> tempList = new ArrayList<ProBudgetSetLineVO>();
			// Ancestors are only collected into tempList here, because findParentNode is still
			// iterating over lines; removing them during that loop would throw
			// ConcurrentModificationException, so they are removed afterwards.
			oid = findParentNode(lines, tempList, setLineVO, oid);
			if (tempList != null && tempList.size() > 0)
			{
				for (ProBudgetSetLineVO temp : tempList)
				{
					lines.remove(temp);
				}
			}
		}
		// returnValue is passed to the page as init data.
		addInitData("returnValue", oid);
	}
	
	/**
	 * Collects first and removes after the loop, since removing from lines while the for-each
	 * walks it would throw ConcurrentModificationException. A line matches when its struId is
	 * strictly longer than struid and starts with it, so struid "0001" removes "00010002" and
	 * "000100020003" but keeps "0001" itself and "0002".
	 */
	private void removeChilds(Collection<ProBudgetSetLineVO> lines,
			String struid)
	{
		List<ProBudgetSetLineVO> list = new ArrayList<ProBudgetSetLineVO>();
		for (ProBudgetSetLineVO line : lines)
		{
			ProjectAccountLineVO acctVo = line.getAcctOid();
			if (acctVo.getStruId().length() > struid.length()
					&& acctVo.getStruId().startsWith(struid))
			{
				list.add(line);
			}
		}
		if (list != null && list.size() > 0)
		{
			for (ProBudgetSetLineVO simpleTree : list)
			{
				lines.remove(simpleTree);
			}
		}
	}
	
	/**
	 * Walks upward from curVo, whose line has already been removed. It finds the parent line,
	 * whose struId is four characters shorter and a prefix of curVo's; if that parent still has
	 * another child the walk stops, otherwise the parent is queued in tempList, its oid becomes
	 * the result and the walk repeats from the parent. Deleting the only child "00010001" of
	 * "0001" queues "0001" and returns its oid.
	 */
	private String findParentNode(Collection<ProBudgetSetLineVO> lines, List<ProBudgetSetLineVO> tempList
			, ProBudgetSetLineVO curVo, String oid)
	{
		String struid = curVo.getAcctOid().getStruId();
		boolean isDelete = true;
		for (ProBudgetSetLineVO line : lines)
		{
			ProjectAccountLineVO acctVo = line.getAcctOid();
			// Only lines exactly one level above curVo can be its parent.
			if (acctVo.getStruId().length() + 4 == struid.length())
			{
				if (struid.substring(0,acctVo.getStruId().length()).equals(acctVo.getStruId()))
				{
					// Scans all lines for another child of the candidate parent; curVo is excluded
					// by oid because on recursive calls it is still present in lines.
					for (ProBudgetSetLineVO lineVo : lines)
					{
						if (lineVo.getAcctOid().getStruId().length() - 4 == acctVo.getStruId().length())
						{
							if (lineVo.getAcctOid()
									.getStruId()
									.substring(0,
											acctVo.getStruId().length())
									.equals(acctVo.getStruId())
									&& !lineVo.getOid().equals(curVo.getOid()))
							{
								isDelete = false; 
								break;
							}
						}
					}
					// A remaining sibling means the parent keeps its place, so the outer loop ends
					// and the oid found so far is returned.
					if (!isDelete)
						break;
					tempList.add(line);
					oid = line.getOid();
					oid = findParentNode(lines, tempList, line, oid);
				}
			}
		}
		return oid;
	}
	
	private void getOldVersionNo() throws BfpException {
	
	}
	
	/**
	 * Rebuilds the whole detail tree and answers with an array of root nodes (struId of four
	 * characters), each carrying its descendants under children. Existing lines drive the rebuild
	 * unless the duty department has just changed; in that case lines come from the set for the
	 * project, department, year and period, with amounts from the budget data bean. Every rebuilt
	 * line is attached to the header.
	 */
	public void initTreeList() throws BfpException {
		StringBuffer handlers = new StringBuffer("[");
		String dutyDept = getParameter("dutyDept") == null ? "" :getParameter("dutyDept") ;
		// budgetYear defaults to 0 when the parameter is absent; a non-numeric value throws
		// NumberFormatException before anything is changed.
		int budgetYear = Integer.parseInt(getParameter("budgetYear") == null ? "0" 
				: getParameter("budgetYear")); 
		String project = getParameter("project") == null ? "" : getParameter("project");
		ProBudgetSetVO parent = getValueObject();
		Collection<ProBudgetSetLineVO> lineVos = parent.getProBudgetSetLine();
		if (lineVos != null && lineVos.size() > 0)
		{
			// removeAllDetail drops lines flagged oprStatus 1 and sets oprStatus 3 on the others
			// before fresh lines are added below.
			this.removeAllDetail(parent);
		}
		// getDept and getBudgetYearAndPeriod set isDeptChange. When it is set the existing lines
		// are ignored so the tree comes from the new department's data, and the flag is cleared so
		// the next call uses existing lines again.
		boolean isDeptChange = getBfpActivityContext().get("isDeptChange") == null 
				? false : (Boolean) getBfpActivityContext().get("isDeptChange");
		if (isDeptChange)
		{
			// A null lineVos sends the build into the else branch below.
			lineVos = null;
			getBfpActivityContext().put("isDeptChange", false);
		}
		// Read before building because getDataMap sums the names in this list into thisOver for
		// every leaf line.
		String overField = getFieldForOverBud();
		//当前可使用值设置
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(ProBudgetSetVO.class);
		paramList.add(param); 
		// The map returned here is merged into both data maps below with putAll, so on a key
		// present in both it replaces the other source's value. The leaf lookups read keys made of
		// account oid plus field name.
		Map<String, BigDecimal> oldDataMap = (Map<String, BigDecimal>) InvokeCtrlService("findBeginProSetLineVo", paramList);
		if (lineVos != null && lineVos.size() > 0)
		{
			//排序
			lineVos = sortTreeDatas(new ArrayList<ProBudgetSetLineVO>(lineVos), new Comparator(){

				@Override
				public int compare(Object o1, Object o2) {
					return ((ProBudgetSetLineVO) o1).getAcctOid().getStruId()
					.compareTo(
							((ProBudgetSetLineVO) o2).getAcctOid()
									.getStruId());
				}
				
			});
			//拿值
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(parent);
			param.setParamType(ProBudgetSetVO.class);
			paramList.add(param); 
			// Amounts for the current header come from findProSetLineVoByVerion and are read per
			// leaf in getTreeData.
			Map<String, BigDecimal> dataMap = (Map<String, BigDecimal>) InvokeCtrlService("findProSetLineVoByVerion", paramList);
			// putAll lets the values from findBeginProSetLineVo win on keys found in both maps.
			dataMap.putAll(oldDataMap);
			List<ProBudgetSetLineVO> _tempList = new ArrayList<ProBudgetSetLineVO>();
			// The rebuild starts from the empty struid so the four-character roots are taken
			// first; every line it creates is appended to _tempList with each parent before its
			// descendants.
			getTreeData(new ArrayList<ProBudgetSetLineVO>(lineVos), _tempList,
								dutyDept, budgetYear, "", "", overField, dataMap);
			// Each rebuilt line gets the header as parent and is added to the proBudgetSetLine
			// collection next to the lines that removeAllDetail flagged.
			for(ProBudgetSetLineVO lineVo : _tempList) {
			    lineVo.setParent(parent);
				parent.addLine("proBudgetSetLine", lineVo);
				// Only root lines open a top-level node; deeper lines are written by
				// parseChileNode inside their parent's children array.
				if(lineVo.getAcctOid().getStruId().length() == 4) {
					handlers.append(parseTreeToOpenNode(lineVo))
							.append(",children:[");
					if(!lineVo.getAcctOid().isLeaf()) {
						// parseChileNode reports whether it wrote any child; only then is there a
						// trailing comma to delete, and without the check the deletion would strip
						// the opening bracket of the children array.
						if(parseChileNode(handlers, _tempList, lineVo.getAcctOid().getStruId()))
							handlers.deleteCharAt(handlers.length()-1);
					}
					handlers.append("]},");
				}
			}
			// Drops the comma after the last root node before the closing bracket is appended.
			handlers.deleteCharAt(handlers.length()-1);
			// Stored under the voucher id plus the detail property; exportToExcelFile reads its
			// rows from this key.
			getBfpActivityContext().put(parent.getVoucherID() + "proBudgetSetLine", _tempList);
		} else {
			//从其他数据源获取
			List<ProBudgetSetLineVO> oldLineVo = getProBudGetSetLineByDepts(parent);
			if(oldLineVo != null && oldLineVo.size() > 0) {
				//排序
				oldLineVo = this.sortTreeDatas(new ArrayList<ProBudgetSetLineVO>(oldLineVo), new Comparator(){
					@Override
					public int compare(Object o1, Object o2)
					{
						return ((ProBudgetSetLineVO)o1).getAcctOid().getStruId().compareTo(((ProBudgetSetLineVO)o2).getAcctOid().getStruId());
					}
				
				});
				//从其他数据源获取信息	
				IBudgetDataCommon budgetData = (IBudgetDataCommon) BeanFactoryUtil._singleton().getBean("budgetDataCommon");
				// Amounts for the whole project and year arrive in one map; loadTreeData picks
				// each leaf's values out by account oid plus field name.
				Map<String, BigDecimal> dataMap = budgetData.getProBudgetData(budgetYear, project);
				dataMap.putAll(oldDataMap);
				List<ProBudgetSetLineVO> _tempList = new ArrayList<ProBudgetSetLineVO>();
				//组装数据结构因为拿到数据是没有树形数据结构的
				loadTreeData(new ArrayList<ProBudgetSetLineVO>(oldLineVo), _tempList, dutyDept, budgetYear,
								"", "", overField, dataMap);
				for(ProBudgetSetLineVO lineVo : _tempList) {
				    lineVo.setParent(parent);
					parent.addLine("proBudgetSetLine", lineVo);
					if(lineVo.getAcctOid().getStruId().length() == 4) {
						handlers.append(parseTreeToOpenNode(lineVo)).append(",children:[");
						if(!lineVo.getAcctOid().isLeaf()) {
							if(parseChileNode(handlers, _tempList, lineVo.getAcctOid().getStruId()))
								handlers.deleteCharAt(handlers.length()-1);
						}
						handlers.append("]},");
					}
				}
				handlers.deleteCharAt(handlers.length()-1);
			} else {
				// Nothing to show: the detail collection is set to null and only an empty array is
				// written.
				parent.setProBudgetSetLine(null);
			}
		}
		try {
			// The closing bracket is appended on every path, so an empty result is still written
			// as "[]".
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			// The reply is sent as HTML in GBK; write failures are only printed, so the caller
			// sees no error.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(handlers.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the accounts selected on the page (oids parameter) to the tree, builds lines for them
	 * with amounts from the budget data bean, and answers with the same root-node array as
	 * initTreeList. Accounts already present among the current lines are left out of the service
	 * lookups.
	 */
	public void initialLine() throws BfpException {
		StringBuffer handlers = new StringBuffer("[");
		// lineList is a HashSet, so lines equal under equals collapse into one when they are
		// collected.
		Set lineList = new HashSet();
		String dutyDept = getParameter("dutyDept") == null ? "" :getParameter("dutyDept") ;
		String project = getParameter("project") == null ? "" : getParameter("project");
		int budgetYear = Integer.parseInt(getParameter("budgetYear") == null ? "0" 
				: getParameter("budgetYear")); 
		ProBudgetSetVO parent = this.getValueObject();
		Collection<ProBudgetSetLineVO> lines = parent.getProBudgetSetLine();
		//得到选中的数据
		String oids = getParameter("oids") == null ? "" : getParameter("oids");
		String[] oidSplit = oids.split(",");
		// The list starts with an empty quoted literal so it never ends up empty even when every
		// selected oid is already present. Oids "a,b" with neither present give "'','a','b'" once
		// the trailing comma is cut; with both present the result is "''".
		String oidList = "'',";
		List<ProBudgetSetLineVO> _tempList = new ArrayList<ProBudgetSetLineVO>();
		if (lines != null && lines.size() > 0)
		{
			// Existing lines are copied first so genernatorLineData can find them by account oid
			// and only append accounts that are new.
			_tempList.addAll(lines);
		}
		if(oidSplit != null && oidSplit.length > 0) {
			for(String oid : oidSplit) {
				// quotes are doubled so the id stays a single SQL literal
				if (lines != null && lines.size() > 0)
				{
					boolean isEqual = false;
					for (ProBudgetSetLineVO line : lines)
					{
						if (oid.equals(line.getAcctOid().getOid()))
						{
							isEqual = true;
							break;
						}
					}
					if (!isEqual)
						oidList += "'" + oid.replace("'", "''") + "',";
				} else
					oidList += "'" + oid.replace("'", "''") + "',";
			}
		}
		// oidList always ends with a comma at this point, so this removes exactly that comma.
		if (oidList.length() > 0)
			oidList = oidList.substring(0, oidList.length() - 1);
		//当前项目下的信息
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oidList);
		param.setParamType(String.class);
		paramList.add(param);
		// Account rows for the quoted oids become the candidate nodes for genernatorLineData.
		List<ProjectAccountLineVO> accList = (List<ProjectAccountLineVO>) InvokeCtrlService("findProjectAccountByOids", paramList);
		//上期审核过的数据
		List paramList2 = new ArrayList();
		ServiceParam param2 = new ServiceParam();
		param2.setParam(oidList);
		param2.setParamType(String.class);
		paramList2.add(param2);
		// Lines from earlier valid sets for the same accounts; genernatorLineData searches them
		// per account.
		List<ProBudgetSetLineVO> valieSetLineList =  (List<ProBudgetSetLineVO>) InvokeCtrlService("findValidProBudgetSetLineByOids", paramList);
		if (accList != null && accList.size() > 0)
		{
			String overField = getFieldForOverBud();
			// Starts at the empty struid, so an account is reached only if every ancestor up to
			// its four-character root is also in accList. Each reached account gets amounts from
			// getBudgetData and the previous year's getLastActual.
			this.genernatorLineData(accList, _tempList, valieSetLineList, dutyDept, budgetYear,
					"", "", overField);
		}
		List<ProBudgetSetLineVO> tempLineList = new ArrayList<ProBudgetSetLineVO>();
		// Re-collects _tempList from the roots down, each parent before its descendants; lines not
		// reachable from a root are left out of tempLineList.
		this.caculateParentData(_tempList, tempLineList, "", "");
		tempLineList = this.sortTreeDatas(tempLineList, new Comparator(){
			@Override
			public int compare(Object o1, Object o2)
			{
				return ((ProBudgetSetLineVO)o1).getAcctOid().getStruId().compareTo(((ProBudgetSetLineVO)o2).getAcctOid().getStruId());
			}
		});
		if (tempLineList != null && tempLineList.size() > 0)
		{
			// Each line is attached to the header before it is collected.
			for(ProBudgetSetLineVO lineVo : tempLineList) {
				lineVo.setParent(parent);
				lineList.add(lineVo);
				if(lineVo.getAcctOid().getStruId().length() == 4) {
					handlers.append(this.parseTreeToOpenNode(lineVo))
							.append(",children:[");
					if(!lineVo.getAcctOid().isLeaf()) {
						// Children are looked up in _tempList while roots come from the sorted
						// tempLineList; the nesting is the same either way because it depends only
						// on struId.
						if(parseChileNode(handlers, _tempList, lineVo.getAcctOid().getStruId()))
							handlers.deleteCharAt(handlers.length()-1);
					}
					handlers.append("]},");
				}
			}
			handlers.deleteCharAt(handlers.length()-1);
			// The detail collection is replaced with the HashSet, so its iteration order no longer
			// follows struId; initTreeList sorts again before it uses the lines.
			parent.setProBudgetSetLine(lineList);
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
	 * Appends one object per direct child of struId (account struId four characters longer and
	 * starting with struId), recursing into non-leaf accounts so descendants nest under children.
	 * Returns true when at least one child was written, telling the caller a trailing comma must
	 * be removed.
	 */
	private boolean parseChileNode(StringBuffer handlers,
			List<ProBudgetSetLineVO> lines, String struId) {
		boolean isLeaf = false;
		// The pattern groups thousands and keeps two decimals, so 1234567.5 is written as
		// "1,234,567.50".
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for (ProBudgetSetLineVO line : lines) {
			if ((line.getAcctOid().getStruId().length() - 4) == struId.length()
					&& line.getAcctOid()
							.getStruId()
							.substring(0,
									line.getAcctOid().getStruId().length() - 4)
							.equals(struId)) {
				isLeaf = true;
				// 增加一个OID值
				handlers.append("{\"oid\":\"").append(line.getOid()).append(
						"\",");

				// 会计科目OID
				handlers.append("\"acctOid\":\"").append(
						line.getAcctOid().getOid()).append("\",");
				// 会计科目编号
				handlers.append("\"acctCode\":\"")
						.append(
								line.getAcctOid().getCode() == null ? ""
										: line.getAcctOid().getCode()).append(
								"\",");
				// 会计科目的struid
				handlers.append("\"struId\":\"").append(
						line.getAcctOid().getStruId()).append("\",");

				// 上年实际值、原预算、本年累计实际、调整预算金额、调整金额、调整后采购预算、对比、较预算、1季度原预算、1季度调整预算

				String[] method = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance"
						.split(",");
				// method and field are parallel lists: entry i of method is the getter suffix and
				// entry i of field the JSON key, which must match the dataIndex names that
				// getColumn sends for the grid.
				String[] field = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance"
						.split(",");
				for (int i = 0; i < method.length; i++) {
					StringBuilder methodName = new StringBuilder();
					methodName.append("get");
					methodName.append(method[i]);

					try {
						// Looks up a public no-argument getter; a missing or failing getter is
						// printed and its key skipped, leaving the rest of the object intact. A
						// null value is written as "0", not in the two-decimal format.
						Method methodInvoke = line.getClass().getMethod(methodName.toString(), null);
						Object value = methodInvoke.invoke(line);
						handlers
								.append("\"").append(field[i]).append("\":\"")
								.append(
										value == null ? BigDecimal.ZERO : df
												.format(value)).append("\",");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				// Only the account name is passed through StringUtils.string2Json; the other
				// string values are appended as they are.
				handlers.append("\"acctName\":\"")
						.append(
								line.getAcctOid().getName() == null ? "" : StringUtils.string2Json(line
										.getAcctOid().getName()));
				// The children key is written without quotes, so whatever reads the reply must
				// accept that object-literal form.
				handlers.append("\",children:[");
				if(!line.getAcctOid().isLeaf()){
					boolean isCurrLeaf  = parseChileNode(handlers, lines, line.getAcctOid().getStruId());
					if(isCurrLeaf){
						handlers.deleteCharAt(handlers.length()-1);
					}
				}
				
				handlers.append("]},");
			}
		}
		return isLeaf;

	}
	
	/**
	 * Sorts the list in place and returns the same instance; null passes straight through.
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (null == treeDatas) {
			return treeDatas;
		}
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	
	/**
	 * 后台生成树结构
	 * 
	 * @param cmpLines
	 * @param lines
	 * @param valieSetLineList
	 * @param dutyDept
	 *            组织机构
	 * @param budgetYear
	 *            预算年度
	 * @param struid
	 * @param parentOid
	 *            父节点标识
	 * @param overField
	 * @throws BfpException
	 */
	private void genernatorLineData(Collection<ProjectAccountLineVO> cmpLines,
			List<ProBudgetSetLineVO> lines,List<ProBudgetSetLineVO> valieSetLineList,
			String dutyDept, int budgetYear, String struid, String parentOid,
			String overField) throws BfpException {
		// For each account one level under struid, the line already in lines for that account is
		// reused, or a new one is created with a fresh oid, version "v 1.1" and status 3 and
		// appended. Its amounts come from getBudgetData merged with the previous year's
		// getLastActual, then non-leaf accounts recurse with the line's oid as parent id. The
		// whole cmpLines collection is scanned again at every level.
		if (cmpLines != null && cmpLines.size() > 0) {
			Iterator iterator = cmpLines.iterator();
			while (iterator.hasNext()) {
				ProjectAccountLineVO accountLine = (ProjectAccountLineVO) iterator
						.next();
				// Matches direct children only: four characters longer than struid and starting
				// with it. With an empty struid this selects the roots.
				if ((accountLine.getStruId().length() - 4) == struid.length()
						&& accountLine.getStruId().substring(0,
								struid.length()).equals(struid)) {
					ProBudgetSetLineVO line = null;
					ProBudgetSetLineVO validLine = null;
					boolean isEqual = false;
					// Existing lines are matched by account oid, so selecting an account that is
					// already present updates that line instead of adding a second one.
					if (lines != null && !lines.isEmpty()) {
						for (ProBudgetSetLineVO lineVo : lines) {
							if (lineVo.getAcctOid().getOid().equals(
									accountLine.getOid())) {
								line = lineVo;
								isEqual = true;
								break;
							}
						}
					}
					if(valieSetLineList != null && !valieSetLineList.isEmpty()){
						for (ProBudgetSetLineVO lineVo : valieSetLineList) {
							if (lineVo.getAcctOid().getOid().equals(
									accountLine.getOid())) {
								validLine = lineVo;
								break;
							}
						}
					}
					if (!isEqual) {
						// New lines come from the base detail factory; the oid generator needs
						// getConnection, which fails when no login number is present.
						line = (ProBudgetSetLineVO) super
								.createNewDetailValueObject();
						line.setOid(ObjectIdGenerator
								.generateId(getConnection()));
						line.setParent(getValueObject());
						line.setAcctOid(accountLine);
						line.setAcctName(accountLine.getName());
						line.setParentId(parentOid);
						line.setVersion("v 1.1");
						line.setStatus((short) 3);
						lines.add(line);
						
					}

					// 获取树节点数据
					IBudgetDataCommon budgetData = (IBudgetDataCommon) BeanFactoryUtil
							._singleton().getBean("budgetDataCommon");
					// Amounts are fetched per account, so the bean is called twice for every
					// account reached.
					Map<String, BigDecimal> dataMap = budgetData.getBudgetData(
							budgetYear, dutyDept, accountLine.getOid());
					Map<String, BigDecimal> lastMap = budgetData.getLastActual(
							budgetYear - 1, dutyDept, accountLine.getOid());
					// A key returned by getLastActual overrides the same key from getBudgetData.
					dataMap.putAll(lastMap);
					setBudgetData(line, dataMap, overField);

					// The recursion passes this account's struId, so the next level looks for
					// accounts four characters longer.
					if (!accountLine.isLeaf()) {
						genernatorLineData(cmpLines, lines,valieSetLineList, dutyDept,
								budgetYear, accountLine.getStruId(), line
										.getOid(), overField);
					}
					
				}
			}
		} else {
			return;
		}
	}

	/**
	 * Collects lines into _tempList starting from the level under struid, each direct child
	 * followed at once by its own descendants.
	 */
	private BigDecimal[] caculateParentData(List<ProBudgetSetLineVO> lines,
			List<ProBudgetSetLineVO> _tempList, String struid, String parentOid)
			throws BfpException {
		BigDecimal[] total = new BigDecimal[96];
		for (int i = 0; i < total.length; i++) {
			total[i] = new BigDecimal(0);// 初始化对象
		}
		if (lines != null && lines.size() > 0) {
			Iterator iterator = lines.iterator();
			while (iterator.hasNext()) {
				ProBudgetSetLineVO treeVO = (ProBudgetSetLineVO) iterator
						.next();
				ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
				if ((cmpLine.getStruId().length() - 4) == struid.length()
						&& cmpLine.getStruId().substring(0, struid.length())
								.equals(struid)) {
					// The line is added before its descendants, so parents always precede children
					// in _tempList.
					_tempList.add(treeVO);
					if (!cmpLine.isLeaf()) {
						caculateParentData(lines, _tempList, cmpLine
								.getStruId(), treeVO.getOid());
					}
				}
			}
		} else {
			return total;
		}
		return total;
	}

	/**
	 * Runs getDataMap to derive the totals, then writes all 134 columns onto the line through
	 * setters found by reflection. A name missing from the map is written as zero, so every column
	 * is overwritten; a setter that is missing or does not take exactly BigDecimal is printed and
	 * skipped.
	 */
	private void setBudgetData(ProBudgetSetLineVO line,
			Map<String, BigDecimal> dataMap, String overField)
			throws BfpException {

		// getDataMap adds its results to the map it receives and returns that same map, so the
		// caller's map is changed as well.
		dataMap = getDataMap(dataMap, overField);

		String[] method = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance"
				.split(",");
		String[] field = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance"
				.split(",");
		// Setter names are "set" plus entry i of method and the map key is entry i of field, so
		// the two lists must stay aligned.
		for(int i=0;i<method.length;i++){
			StringBuilder methodName = new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);
			BigDecimal value = dataMap.get(field[i]) == null ? (new BigDecimal(
			0)) : dataMap.get(field[i]);
			try {
				Method methodInvoke = line.getClass().getMethod(
						methodName.toString(),
						new Class[]{value.getClass()});
				methodInvoke.invoke(line, value);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	
	}

    /**
     * 获取各月、季度、半年的数据
     * @param dataMap 用于处理的map
     * @param field 用于统计的字段集合
     * @return  各月、季度、半年的数据
     */
    private Map<String, BigDecimal> getDataMap(Map<String, BigDecimal> dataMap, String field) throws BfpException {
        // Every input missing from the map counts as zero, so any subset of keys can be supplied.
        // Per month the inputs are the Bud, AdjBud, Actual and OldBud values; quarters, halves and
        // year figures are all derived from them below.
        BigDecimal lastActual = dataMap.get("lastActual") == null ? new BigDecimal(0) : dataMap.get("lastActual");
        // thisAdjustBudget is taken as supplied rather than summed from the monthly AdjBud values;
        // it only feeds thisAdjustAmount.
        BigDecimal thisAdjustBudget = dataMap.get("thisAdjustBudget") == null ? new BigDecimal(0) : dataMap.get("thisAdjustBudget");
        //**********************************一季度*******************************************
        //一月份预算
        BigDecimal oneMonthBud = dataMap.get("oneMonthBud") == null ? new BigDecimal(0) : dataMap.get("oneMonthBud");
        //一月份调整预算
        BigDecimal oneMonthAdjBud = dataMap.get("oneMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("oneMonthAdjBud");
        //一月份调整成本超支
        BigDecimal oneMonthAdjOver = oneMonthBud.subtract(oneMonthAdjBud);
        //一月实际
        BigDecimal oneMonthActual = dataMap.get("oneMonthActual") == null ? new BigDecimal(0) : dataMap.get("oneMonthActual");
        //一月份预期结余
        BigDecimal oneMonthBalance = oneMonthBud.subtract(oneMonthActual);
        //二月预算
        BigDecimal twoMonthBud = dataMap.get("twoMonthBud") == null ? new BigDecimal(0) : dataMap.get("twoMonthBud");
        //二月调整预算
        BigDecimal twoMonthAdjBud = dataMap.get("twoMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("twoMonthAdjBud");
        //二月份调整成本超支
        BigDecimal twoMonthAdjOver = twoMonthBud.subtract(twoMonthAdjBud);
        //二月实际
        BigDecimal twoMonthActual = dataMap.get("twoMonthActual") == null ? new BigDecimal(0) : dataMap.get("twoMonthActual");
        //二月预期结余
        BigDecimal twoMonthBalance = twoMonthBud.subtract(twoMonthActual);
        //三月预算
        BigDecimal threeMonthBud = dataMap.get("threeMonthBud") == null ? new BigDecimal(0) : dataMap.get("threeMonthBud");
        //三月调整预算
        BigDecimal threeMonthAdjBud = dataMap.get("threeMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("threeMonthAdjBud");
        //三月份调整成本超支
        BigDecimal threeMonthAdjOver = threeMonthBud.subtract(threeMonthAdjBud);
        //三月实际
        BigDecimal threeMonthActual = dataMap.get("threeMonthActual") == null ? new BigDecimal(0) : dataMap.get("threeMonthActual");
        //三月预期结余
        BigDecimal threeMonthBalance = threeMonthBud.subtract(threeMonthActual);
        //一季度预算
        BigDecimal oneQuarterBud = oneMonthBud.add(twoMonthBud).add(threeMonthBud);
        //一季度调整预算
        BigDecimal oneQuarterAdjBud = oneMonthAdjBud.add(twoMonthAdjBud).add(threeMonthAdjBud);
        //一季度调整成本超支
        BigDecimal oneQuarterAdjOver = oneQuarterBud.subtract(oneQuarterAdjBud);
        //一季度实际
        BigDecimal oneQuarterActual = oneMonthActual.add(twoMonthActual).add(threeMonthActual);
        //一季度预期结余
        BigDecimal oneQuarterBalance = oneQuarterBud.subtract(oneQuarterActual);

        //*****************************************二季度********************************************
        //四月预算
        BigDecimal fourMonthBud = dataMap.get("fourMonthBud") == null ? new BigDecimal(0) : dataMap.get("fourMonthBud");
        //四月调整预算
        BigDecimal fourMonthAdjBud = dataMap.get("fourMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("fourMonthAdjBud");
        //四月份调整成本超支
        BigDecimal fourMonthAdjOver = fourMonthBud.subtract(fourMonthAdjBud);
        //四月实际
        BigDecimal fourMonthActual = dataMap.get("fourMonthActual") == null ? new BigDecimal(0) : dataMap.get("fourMonthActual");
        //四月预期结余
        BigDecimal fourMonthBalance = fourMonthBud.subtract(fourMonthActual);
        //五月预算
        BigDecimal fiveMonthBud = dataMap.get("fiveMonthBud") == null ? new BigDecimal(0) : dataMap.get("fiveMonthBud");
        //五月调整预算
        BigDecimal fiveMonthAdjBud = dataMap.get("fiveMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("fiveMonthAdjBud");
        //五月份调整成本超支
        BigDecimal fiveMonthAdjOver = fiveMonthBud.subtract(fiveMonthAdjBud);
        //五月实际
        BigDecimal fiveMonthActual = dataMap.get("fiveMonthActual") == null ? new BigDecimal(0) : dataMap.get("fiveMonthActual");
        //五月预期结余
        BigDecimal fiveMonthBalance = fiveMonthBud.subtract(fiveMonthActual);
        //六月预算
        BigDecimal sixMonthBud = dataMap.get("sixMonthBud") == null ? new BigDecimal(0) : dataMap.get("sixMonthBud");
        //六月调整预算
        BigDecimal sixMonthAdjBud = dataMap.get("sixMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("sixMonthAdjBud");
        //六月份调整成本超支
        BigDecimal sixMonthAdjOver = sixMonthBud.subtract(sixMonthAdjBud);
        //六月实际
        BigDecimal sixMonthActual = dataMap.get("sixMonthActual") == null ? new BigDecimal(0) : dataMap.get("sixMonthActual");
        //六月预期结余
        BigDecimal sixMonthBalance = sixMonthBud.subtract(sixMonthActual);
        //二季度预算
        BigDecimal twoQuarterBud = fourMonthBud.add(fiveMonthBud).add(sixMonthBud);
        //二季度调整预算
        BigDecimal twoQuarterAdjBud = fourMonthAdjBud.add(fiveMonthAdjBud).add(sixMonthAdjBud);
        //二季度调整成本超支
        BigDecimal twoQuarterAdjOver = twoQuarterBud.subtract(twoQuarterAdjBud);
        //二季度实际
        BigDecimal twoQuarterActual = fourMonthActual.add(fiveMonthActual).add(sixMonthActual);
        //二季度度预期结余
        BigDecimal twoQuarterBalance = twoQuarterBud.subtract(twoQuarterActual);

        //********************************上半年**************************************
        BigDecimal firstHalfYearBud = oneQuarterBud.add(twoQuarterBud);
        // Half-year figures add the two quarters. Each AdjOver is budget minus AdjBud and each
        // Balance or HalfYearOver is budget minus actual: oneMonthBud 100, oneMonthAdjBud 80 and
        // oneMonthActual 30 give oneMonthAdjOver 20 and oneMonthBalance 70, and the quarter adds
        // three such months.
        BigDecimal firstAdjBud = oneQuarterAdjBud.add(twoQuarterAdjBud);
        BigDecimal firstAdjOver = firstHalfYearBud.subtract(firstAdjBud);
        BigDecimal firstHalfYearActual = oneQuarterActual.add(twoQuarterActual);
        BigDecimal firstHalfYearOver = firstHalfYearBud.subtract(firstHalfYearActual);


        //*******************************三季度***************************************
        //七月预算
        BigDecimal sevenMonthBud = dataMap.get("sevenMonthBud") == null ? new BigDecimal(0) : dataMap.get("sevenMonthBud");
        //七月调整预算
        BigDecimal sevenMonthAdjBud = dataMap.get("sevenMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("sevenMonthAdjBud");
        //七月份调整成本超支
        BigDecimal sevenMonthAdjOver = sevenMonthBud.subtract(sevenMonthAdjBud);
        //七月实际
        BigDecimal sevenMonthActual = dataMap.get("sevenMonthActual") == null ? new BigDecimal(0) : dataMap.get("sevenMonthActual");
        //七月预期结余
        BigDecimal sevenMonthBalance = sevenMonthBud.subtract(sevenMonthActual);
        //八月预算
        BigDecimal eightMonthBud = dataMap.get("eightMonthBud") == null ? new BigDecimal(0) : dataMap.get("eightMonthBud");
        //八月调整预算
        BigDecimal eightMonthAdjBud = dataMap.get("eightMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("eightMonthAdjBud");
        //八月份调整成本超支
        BigDecimal eightMonthAdjOver = eightMonthBud.subtract(eightMonthAdjBud);
        //八月实际
        BigDecimal eightMonthActual = dataMap.get("eightMonthActual") == null ? new BigDecimal(0) : dataMap.get("eightMonthActual");
        //八月预期结余
        BigDecimal eightMonthBalance = eightMonthBud.subtract(eightMonthActual);
        //九月预算
        BigDecimal nineMonthBud = dataMap.get("nineMonthBud") == null ? new BigDecimal(0) : dataMap.get("nineMonthBud");
        //九月调整预算
        BigDecimal nineMonthAdjBud = dataMap.get("nineMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("nineMonthAdjBud");
        //九月份调整成本超支
        BigDecimal nineMonthAdjOver = nineMonthBud.subtract(nineMonthAdjBud);
        //九月实际
        BigDecimal nineMonthActual = dataMap.get("nineMonthActual") == null ? new BigDecimal(0) : dataMap.get("nineMonthActual");
        //九月预期结余
        BigDecimal nineMonthBalance = nineMonthBud.subtract(nineMonthActual);
        //三季度预算
        BigDecimal threeQuarterBud = sevenMonthBud.add(eightMonthBud).add(nineMonthBud);
        //三季度调整预算
        BigDecimal threeQuarterAdjBud = sevenMonthAdjBud.add(eightMonthAdjBud).add(nineMonthAdjBud);
        //三季度调整成本超支
        BigDecimal threeQuarterAdjOver = threeQuarterBud.subtract(threeQuarterAdjBud);
        //三季度实际
        BigDecimal threeQuarterActual = sevenMonthActual.add(eightMonthActual).add(nineMonthActual);
        //三季度度预期结余
        BigDecimal threeQuarterBalance = threeQuarterBud.subtract(threeQuarterActual);

        //*******************************四季度****************************************
        //十月预算
        BigDecimal tenMonthBud = dataMap.get("tenMonthBud") == null ? new BigDecimal(0) : dataMap.get("tenMonthBud");
        //十月调整预算
        BigDecimal tenMonthAdjBud = dataMap.get("tenMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("tenMonthAdjBud");
        //十月份调整成本超支
        BigDecimal tenMonthAdjOver = tenMonthBud.subtract(tenMonthAdjBud);
        //十月实际
        BigDecimal tenMonthActual = dataMap.get("tenMonthActual") == null ? new BigDecimal(0) : dataMap.get("tenMonthActual");
        //十月预期结余
        BigDecimal tenMonthBalance = tenMonthBud.subtract(tenMonthActual);
        //十一月预算
        BigDecimal elevenMonthBud = dataMap.get("elevenMonthBud") == null ? new BigDecimal(0) : dataMap.get("elevenMonthBud");
        //十一月调整预算
        BigDecimal elevenMonthAdjBud = dataMap.get("elevenMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("elevenMonthAdjBud");
        //十一月份调整成本超支
        BigDecimal elevenMonthAdjOver = elevenMonthBud.subtract(elevenMonthAdjBud);
        //十一月实际
        BigDecimal elevenMonthActual = dataMap.get("elevenMonthActual") == null ? new BigDecimal(0) : dataMap.get("elevenMonthActual");
        //十一月预期结余
        BigDecimal elevenMonthBalance = elevenMonthBud.subtract(elevenMonthActual);
        //十二月预算
        BigDecimal decMonthBud = dataMap.get("decMonthBud") == null ? new BigDecimal(0) : dataMap.get("decMonthBud");
        //十二月调整预算
        BigDecimal decMonthAdjBud = dataMap.get("decMonthAdjBud") == null ? new BigDecimal(0) : dataMap.get("decMonthAdjBud");
        //十二月份调整成本超支
        BigDecimal decMonthAdjOver = decMonthBud.subtract(decMonthAdjBud);
        //十二月实际
        BigDecimal decMonthActual = dataMap.get("decMonthActual") == null ? new BigDecimal(0) : dataMap.get("decMonthActual");
        //十二月预期结余
        BigDecimal decMonthBalance = decMonthBud.subtract(decMonthActual);
        //四季度预算
        BigDecimal fourQuarterBud = tenMonthBud.add(elevenMonthBud).add(decMonthBud);
        //四季度调整预算
        BigDecimal fourQuarterAdjBud = tenMonthAdjBud.add(elevenMonthAdjBud).add(decMonthAdjBud);
        //四季度调整成本超支
        BigDecimal fourQuarterAdjOver = fourQuarterBud.subtract(fourQuarterAdjBud);
        //四季度实际
        BigDecimal fourQuarterActual = tenMonthActual.add(elevenMonthActual).add(decMonthActual);
        //四季度度预期结余
        BigDecimal fourQuarterBalance = fourQuarterBud.subtract(fourQuarterActual);

        //************************************下半年********************************************
        BigDecimal lastHalfYearBud = threeQuarterBud.add(fourQuarterBud);
        // Second-half figures mirror the first half: quarter three plus quarter four for budget,
        // AdjBud and actual, with the same two differences.
        BigDecimal lastAdjBud = threeQuarterAdjBud.add(fourQuarterAdjBud);
        BigDecimal lastAdjOver = lastHalfYearBud.subtract(lastAdjBud);
        BigDecimal lastHalfYearActual = threeQuarterActual.add(fourQuarterActual);
        BigDecimal lastHalfYearOver = lastHalfYearBud.subtract(lastHalfYearActual);
        //****************************************全年**************************************************
        //本年实际
        BigDecimal thisActual = firstHalfYearActual.add(lastHalfYearActual);
        //**************************全年汇总预、转预算、预决调整数***********************************************
        BigDecimal thisBudget = oneMonthBud.add(twoMonthBud).add(threeMonthBud).add(fourMonthBud).add(fiveMonthBud)
                .add(sixMonthBud).add(sevenMonthBud).add(eightMonthBud).add(nineMonthBud).add(tenMonthBud)
                .add(elevenMonthBud).add(decMonthBud);
        //预决调整
        BigDecimal adjustAmount = thisBudget.subtract(thisAdjustBudget);
        //上期数
        BigDecimal oldThisBudget = dataMap.get("oldThisBudget") == null ? new BigDecimal(0) : dataMap.get("oldThisBudget");
        //对比金额
        BigDecimal compareAmount = thisBudget.subtract(oldThisBudget);

        //以下部分是上期计划部分
        BigDecimal oneMonthOldBud = dataMap.get("oneMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("oneMonthOldBud");
        BigDecimal twoMonthOldBud = dataMap.get("twoMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("twoMonthOldBud");
        BigDecimal threeMonthOldBud = dataMap.get("threeMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("threeMonthOldBud");
        BigDecimal fourMonthOldBud = dataMap.get("fourMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("fourMonthOldBud");
        BigDecimal fiveMonthOldBud = dataMap.get("fiveMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("fiveMonthOldBud");
        BigDecimal sixMonthOldBud = dataMap.get("sixMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("sixMonthOldBud");
        BigDecimal sevenMonthOldBud = dataMap.get("sevenMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("sevenMonthOldBud");
        BigDecimal eightMonthOldBud = dataMap.get("eightMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("eightMonthOldBud");
        BigDecimal nineMonthOldBud = dataMap.get("nineMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("nineMonthOldBud");
        BigDecimal tenMonthOldBud = dataMap.get("tenMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("tenMonthOldBud");
        BigDecimal elevenMonthOldBud = dataMap.get("elevenMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("elevenMonthOldBud");
        BigDecimal decMonthOldBud = dataMap.get("decMonthOldBud") == null ? new BigDecimal(0) : dataMap.get("decMonthOldBud");

        // Earlier-plan totals are summed the same way as the budgets, three months to a quarter
        // and two quarters to a half: oneMonthOldBud 50, twoMonthOldBud 60 and threeMonthOldBud 70
        // give oneQuarterOldBud 180.
        BigDecimal oneQuarterOldBud = oneMonthOldBud.add(twoMonthOldBud).add(threeMonthOldBud);
        BigDecimal twoQuarterOldBud = fourMonthOldBud.add(fiveMonthOldBud).add(sixMonthOldBud);
        BigDecimal threeQuarterOldBud = sevenMonthOldBud.add(eightMonthOldBud).add(nineMonthOldBud);
        BigDecimal fourQuarterOldBud = tenMonthOldBud.add(elevenMonthOldBud).add(decMonthOldBud);
        BigDecimal firstOldBud = oneQuarterOldBud.add(twoQuarterOldBud);
        BigDecimal lastOldBud = threeQuarterOldBud.add(fourQuarterOldBud);


        /**************************计算对比各月预算数*******************************/
        BigDecimal oneMonthCmpOver = oneMonthBud.subtract(oneMonthOldBud);
        // Each CmpOver is the current budget minus the earlier plan for the same span; with
        // oneQuarterBud 300 and oneQuarterOldBud 180 the value is 120.
        BigDecimal twoMonthCmpOver = twoMonthBud.subtract(twoMonthOldBud);
        BigDecimal threeMonthCmpOver = threeMonthBud.subtract(threeMonthOldBud);
        BigDecimal fourMonthCmpOver = fourMonthBud.subtract(fourMonthOldBud);
        BigDecimal fiveMonthCmpOver = fiveMonthBud.subtract(fiveMonthOldBud);
        BigDecimal sixMonthCmpOver = sixMonthBud.subtract(sixMonthOldBud);
        BigDecimal sevenMonthCmpOver = sevenMonthBud.subtract(sevenMonthOldBud);
        BigDecimal eightMonthCmpOver = eightMonthBud.subtract(eightMonthOldBud);
        BigDecimal nineMonthCmpOver = nineMonthBud.subtract(nineMonthOldBud);
        BigDecimal tenMonthCmpOver = tenMonthBud.subtract(tenMonthOldBud);
        BigDecimal elevenMonthCmpOver = elevenMonthBud.subtract(elevenMonthOldBud);
        BigDecimal decMonthCmpOver = decMonthBud.subtract(decMonthOldBud);
        BigDecimal oneQuarterCmpOver = oneQuarterBud.subtract(oneQuarterOldBud);
        BigDecimal twoQuarterCmpOver = twoQuarterBud.subtract(twoQuarterOldBud);
        BigDecimal threeQuarterCmpOver = threeQuarterBud.subtract(threeQuarterOldBud);
        BigDecimal fourQuarterCmpOver = fourQuarterBud.subtract(fourQuarterOldBud);
        BigDecimal firstCmpOver = firstHalfYearBud.subtract(firstOldBud);
        BigDecimal lastCmpOver = lastHalfYearBud.subtract(lastOldBud);

        //****************************将数据放置到map中返回**************************************
        dataMap.put("oldThisBudget", oldThisBudget);
        // compareAmount is thisBudget minus oldThisBudget, and thisBudget is the sum of the twelve
        // monthly budgets: months adding to 1200 with oldThisBudget 1000 give 200.
        // thisAdjustAmount is formed the same way against thisAdjustBudget.
        dataMap.put("compareAmount", compareAmount);
        dataMap.put("oneMonthOldBud", oneMonthOldBud);
        dataMap.put("twoMonthOldBud", twoMonthOldBud);
        dataMap.put("threeMonthOldBud", threeMonthOldBud);
        dataMap.put("fourMonthOldBud", fourMonthOldBud);
        dataMap.put("fiveMonthOldBud", fiveMonthOldBud);
        dataMap.put("sixMonthOldBud", sixMonthOldBud);
        dataMap.put("sevenMonthOldBud", sevenMonthOldBud);
        dataMap.put("eightMonthOldBud", eightMonthOldBud);
        dataMap.put("nineMonthOldBud", nineMonthOldBud);
        dataMap.put("tenMonthOldBud", tenMonthOldBud);
        dataMap.put("elevenMonthOldBud", elevenMonthOldBud);
        dataMap.put("decMonthOldBud", decMonthOldBud);
        dataMap.put("oneQuarterOldBud", oneQuarterOldBud);
        dataMap.put("twoQuarterOldBud", twoQuarterOldBud);
        dataMap.put("threeQuarterOldBud", threeQuarterOldBud);
        dataMap.put("fourQuarterOldBud", fourQuarterOldBud);
        dataMap.put("firstOldBud", firstOldBud);
        dataMap.put("lastOldBud", lastOldBud);

        dataMap.put("oneMonthCmpOver", oneMonthCmpOver);
        dataMap.put("twoMonthCmpOver", twoMonthCmpOver);
        dataMap.put("threeMonthCmpOver", threeMonthCmpOver);
        dataMap.put("fourMonthCmpOver", fourMonthCmpOver);
        dataMap.put("fiveMonthCmpOver", fiveMonthCmpOver);
        dataMap.put("sixMonthCmpOver", sixMonthCmpOver);
        dataMap.put("sevenMonthCmpOver", sevenMonthCmpOver);
        dataMap.put("eightMonthCmpOver", eightMonthCmpOver);
        dataMap.put("nineMonthCmpOver", nineMonthCmpOver);
        dataMap.put("tenMonthCmpOver", tenMonthCmpOver);
        dataMap.put("elevenMonthCmpOver", elevenMonthCmpOver);
        dataMap.put("decMonthCmpOver", decMonthCmpOver);
        dataMap.put("oneQuarterCmpOver", oneQuarterCmpOver);
        dataMap.put("twoQuarterCmpOver", twoQuarterCmpOver);
        dataMap.put("threeQuarterCmpOver", threeQuarterCmpOver);
        dataMap.put("fourQuarterCmpOver", fourQuarterCmpOver);
        dataMap.put("firstCmpOver", firstCmpOver);
        dataMap.put("lastCmpOver", lastCmpOver);

        // Inputs are written back as well, so after this call the map holds all 134 column names,
        // including the zero defaults for missing inputs.
        dataMap.put("lastActual", lastActual);
        // thisBudget is replaced by the monthly sum even when the map arrived with its own
        // thisBudget value.
        dataMap.put("thisBudget", thisBudget);
        dataMap.put("thisAdjustBudget", thisAdjustBudget);
        // Stored under thisAdjustAmount, the key setBudgetData reads for the ThisAdjustAmount
        // column, though the local variable is named adjustAmount.
        dataMap.put("thisAdjustAmount", adjustAmount);
        dataMap.put("thisActual", thisActual);
        dataMap.put("firstHalfYearBud", firstHalfYearBud);
        dataMap.put("firstAdjBud", firstAdjBud);
        dataMap.put("firstAdjOver", firstAdjOver);
        dataMap.put("firstHalfYearActual", firstHalfYearActual);
        dataMap.put("firstHalfYearOver", firstHalfYearOver);
        dataMap.put("oneQuarterBud", oneQuarterBud);
        dataMap.put("oneQuarterAdjBud", oneQuarterAdjBud);
        dataMap.put("oneQuarterAdjOver", oneQuarterAdjOver);
        dataMap.put("oneQuarterActual", oneQuarterActual);
        dataMap.put("oneQuarterBalance", oneQuarterBalance);
        dataMap.put("oneMonthBud", oneMonthBud);
        dataMap.put("oneMonthAdjBud", oneMonthAdjBud);
        dataMap.put("oneMonthAdjOver", oneMonthAdjOver);
        dataMap.put("oneMonthActual", oneMonthActual);
        dataMap.put("oneMonthBalance", oneMonthBalance);
        dataMap.put("twoMonthBud", twoMonthBud);
        dataMap.put("twoMonthAdjBud", twoMonthAdjBud);
        dataMap.put("twoMonthAdjOver", twoMonthAdjOver);
        dataMap.put("twoMonthActual", twoMonthActual);
        dataMap.put("twoMonthBalance", twoMonthBalance);
        dataMap.put("threeMonthBud", threeMonthBud);
        dataMap.put("threeMonthAdjBud", threeMonthAdjBud);
        dataMap.put("threeMonthAdjOver", threeMonthAdjOver);
        dataMap.put("threeMonthActual", threeMonthActual);
        dataMap.put("threeMonthBalance", threeMonthBalance);
        //二季度
        dataMap.put("twoQuarterBud", twoQuarterBud);
        dataMap.put("twoQuarterAdjBud", twoQuarterAdjBud);
        dataMap.put("twoQuarterAdjOver", twoQuarterAdjOver);
        dataMap.put("twoQuarterActual", twoQuarterActual);
        dataMap.put("twoQuarterBalance", twoQuarterBalance);
        dataMap.put("fourMonthBud", fourMonthBud);
        dataMap.put("fourMonthAdjBud", fourMonthAdjBud);
        dataMap.put("fourMonthAdjOver", fourMonthAdjOver);
        dataMap.put("fourMonthActual", fourMonthActual);
        dataMap.put("fourMonthBalance", fourMonthBalance);
        dataMap.put("fiveMonthBud", fiveMonthBud);
        dataMap.put("fiveMonthAdjBud", fiveMonthAdjBud);
        dataMap.put("fiveMonthAdjOver", fiveMonthAdjOver);
        dataMap.put("fiveMonthActual", fiveMonthActual);
        dataMap.put("fiveMonthBalance", fiveMonthBalance);
        dataMap.put("sixMonthBud", sixMonthBud);
        dataMap.put("sixMonthAdjBud", sixMonthAdjBud);
        dataMap.put("sixMonthAdjOver", sixMonthAdjOver);
        dataMap.put("sixMonthActual", sixMonthActual);
        dataMap.put("sixMonthBalance", sixMonthBalance);
        //下半年
        dataMap.put("lastHalfYearBud", lastHalfYearBud);
        dataMap.put("lastAdjBud", lastAdjBud);
        dataMap.put("lastAdjOver", lastAdjOver);
        dataMap.put("lastHalfYearActual", lastHalfYearActual);
        dataMap.put("lastHalfYearOver", lastHalfYearOver);
        //三季度
        dataMap.put("threeQuarterBud", threeQuarterBud);
        dataMap.put("threeQuarterAdjBud", threeQuarterAdjBud);
        dataMap.put("threeQuarterAdjOver", threeQuarterAdjOver);
        dataMap.put("threeQuarterActual", threeQuarterActual);
        dataMap.put("threeQuarterBalance", threeQuarterBalance);
        dataMap.put("sevenMonthBud", sevenMonthBud);
        dataMap.put("sevenMonthAdjBud", sevenMonthAdjBud);
        dataMap.put("sevenMonthAdjOver", sevenMonthAdjOver);
        dataMap.put("sevenMonthActual", sevenMonthActual);
        dataMap.put("sevenMonthBalance", sevenMonthBalance);
        dataMap.put("eightMonthBud", eightMonthBud);
        dataMap.put("eightMonthAdjBud", eightMonthAdjBud);
        dataMap.put("eightMonthAdjOver", eightMonthAdjOver);
        dataMap.put("eightMonthActual", eightMonthActual);
        dataMap.put("eightMonthBalance", eightMonthBalance);
        dataMap.put("nineMonthBud", nineMonthBud);
        dataMap.put("nineMonthAdjBud", nineMonthAdjBud);
        dataMap.put("nineMonthAdjOver", nineMonthAdjOver);
        dataMap.put("nineMonthActual", nineMonthActual);
        dataMap.put("nineMonthBalance", nineMonthBalance);
        //四季度
        dataMap.put("fourQuarterBud", fourQuarterBud);
        dataMap.put("fourQuarterAdjBud", fourQuarterAdjBud);
        dataMap.put("fourQuarterAdjOver", fourQuarterAdjOver);
        dataMap.put("fourQuarterActual", fourQuarterActual);
        dataMap.put("fourQuarterBalance", fourQuarterBalance);
        dataMap.put("tenMonthBud", tenMonthBud);
        dataMap.put("tenMonthAdjBud", tenMonthAdjBud);
        dataMap.put("tenMonthAdjOver", tenMonthAdjOver);
        dataMap.put("tenMonthActual", tenMonthActual);
        dataMap.put("tenMonthBalance", tenMonthBalance);
        dataMap.put("elevenMonthBud", elevenMonthBud);
        dataMap.put("elevenMonthAdjBud", elevenMonthAdjBud);
        dataMap.put("elevenMonthAdjOver", elevenMonthAdjOver);
        dataMap.put("elevenMonthActual", elevenMonthActual);
        dataMap.put("elevenMonthBalance", elevenMonthBalance);
        dataMap.put("decMonthBud", decMonthBud);
        dataMap.put("decMonthAdjBud", decMonthAdjBud);
        dataMap.put("decMonthAdjOver", decMonthAdjOver);
        dataMap.put("decMonthActual", decMonthActual);
        dataMap.put("decMonthBalance", decMonthBalance);
        //本年度调整实际超支
        BigDecimal thisOver = BigDecimal.ZERO;
        // field is the list from getFieldForOverBud; each comma-separated name is looked up as
        // written and a missing name adds zero. For budgetPeriod 3 the list is
        // "oneMonthActual,twoMonthActual,^oneMonthBud,^twoMonthBud,", so thisOver adds the January
        // and February actuals plus whatever the map holds under the two names that begin with ^.
        String[] ss = field.split(",");
        for (String str : ss) {
            BigDecimal month = dataMap.get(str) == null ? new BigDecimal(0) : dataMap.get(str);
            thisOver = thisOver.add(month);
        }

        // Returns the same map instance it received, now holding every derived value.
        dataMap.put("thisOver", thisOver);
        return dataMap;
    }
	/**
	 * 根据调整后预算计算合计数
	 */
	private BigDecimal[] caculateBudgetData(ProBudgetSetLineVO line,
			BigDecimal[] total) {
		// Adds each of the 134 columns of line to the matching slot of total and returns that
		// array. Slot i follows the order of colsMethod, which must stay identical to the lists in
		// setCalBudgetData, getTreeData and loadTreeData, because a parent's totals are written
		// back by position.
		String colsMethod = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,"
				+ "FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,"
				+ "OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,"
				+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
				+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
				+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,"
				+ "TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,"
				+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
				+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,"
				+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,"
				+ "LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,"
				+ "ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,"
				+ "SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,"
				+ "EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,"
				+ "NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,"
				+ "FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,"
				+ "TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,"
				+ "ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,"
				+ "DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
		String[] method = colsMethod.split(",");
		for (int i = 0; i < method.length; i++) {
			StringBuilder methodName = new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);

			try {
				Method methodInvoke = line.getClass().getMethod(
						methodName.toString(), null);
				Object value = methodInvoke.invoke(line);
				// Values are copied through toString into a new BigDecimal, zero when null; a
				// getter that fails leaves its slot unchanged.
				BigDecimal _value = value == null ? new BigDecimal(0)
						: new BigDecimal(value.toString());
				// Accumulates in place, so the caller's array is modified as well as returned.
				total[i] = total[i].add(_value);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return total;
	}

	/**
	 * 将调整后预算合计数赋值到Vo里
	 */
	private void setCalBudgetData(ProBudgetSetLineVO line, BigDecimal[] total) {
		// Writes total[i] through the setter named by entry i of colsMethod; the lookup asks for a
		// setter taking exactly BigDecimal, and any failure is printed and that column skipped.
		String colsMethod = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,"
				+ "FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,"
				+ "OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,"
				+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
				+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
				+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,"
				+ "TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,"
				+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
				+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,"
				+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,"
				+ "LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,"
				+ "ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,"
				+ "SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,"
				+ "EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,"
				+ "NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,"
				+ "FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,"
				+ "TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,"
				+ "ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,"
				+ "DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
		String[] method = colsMethod.split(",");
		for (int i = 0; i < method.length; i++) {
			StringBuilder methodName = new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);

			try {
				Method methodInvoke = line.getClass().getMethod(
						methodName.toString(),
						total[i].getClass());
				methodInvoke.invoke(line, total[i]);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		}
	}

	/**
	 * 将编制预算节点，转换成前台tree表格中的新增节点
	 */
	private String parseTreeToOpenNode(IBfpValueObject proLineVo) throws BfpException {
		// Writes the opening of a root node: oid, account oid, code, struId and all 134 formatted
		// amounts, ending with acctName and its closing quote but no closing brace, so the caller
		// appends the children array and closes the object.
		StringBuilder node = new StringBuilder();
		DecimalFormat df = new DecimalFormat("###,##0.00");
		ProBudgetSetLineVO lineVo = (ProBudgetSetLineVO) proLineVo;
		// struId here comes from the line itself, while parseChileNode writes the account's
		// struId; a null code or struId is written as an empty string.
		node.append("{\"oid\":\"").append(lineVo.getOid()).append("\",")
				.append("\"acctOid\":\"").append(lineVo.getAcctOid().getOid())
				.append("\",")
				.append("\"acctCode\":\"")
				.append(lineVo.getAcctOid().getCode() == null ? "" : lineVo
						.getAcctOid().getCode()).append("\",")
				.append("\"struId\":\"")
				.append(lineVo.getStruId() == null ? "" : lineVo.getStruId())
				.append("\",");

		String colsMethod = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,"
				+ "FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,"
				+ "OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,"
				+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
				+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
				+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,"
				+ "TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,"
				+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
				+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,"
				+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,"
				+ "LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,"
				+ "ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,"
				+ "SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,"
				+ "EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,"
				+ "NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,"
				+ "FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,"
				+ "TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,"
				+ "ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,"
				+ "DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
		String[] method = colsMethod.split(",");
		String colsField = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,"
				+ "firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,"
				+ "oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,"
				+ "oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,"
				+ "twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,"
				+ "threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,"
				+ "twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,"
				+ "fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,"
				+ "fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,"
				+ "sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,"
				+ "lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,"
				+ "threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,"
				+ "sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,"
				+ "eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,"
				+ "nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,"
				+ "fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,"
				+ "tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,"
				+ "elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,"
				+ "decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance";
		String[] field = colsField.split(",");
		// Same reflection pattern as parseChileNode: getter i fills key i, null becomes "0", and a
		// failing getter is printed with its key left out.
		for (int i = 0; i < method.length; i++) {
			StringBuilder methodName = new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);

			try {
				Method methodInvoke = lineVo.getClass().getMethod(methodName.toString(), null);
				Object value = methodInvoke.invoke(lineVo);
				node.append("\"").append(field[i]).append("\":\"")
						.append(value == null ? BigDecimal.ZERO : df.format(value))
						.append("\",");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		node.append("\"acctName\":\"").append(lineVo.getAcctOid().getName() == null ? "" : StringUtils.string2Json(lineVo.getAcctOid().getName()));
		node.append("\"");
		return node.toString();
	}
	// Builds new lines for the accounts one level below struid (recursing into non-leaf accounts) and returns the summed budget values.
	private BigDecimal[] getTreeData(List<ProBudgetSetLineVO> lines, List<ProBudgetSetLineVO> _tempList, String dutyDept, int budgetYear, String struid, String parentOid, String overField, Map<String, BigDecimal> dataMap) throws BfpException{
		// s only sets the size of total; it holds the same 134 names in the same order that
		// caculateBudgetData uses for the slots.
		String s = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud," 
			+ "FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance," 
			+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance," 
			+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
			+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,"
			+ "TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance," 
			+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
			+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance," 
			+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,"
			+ "LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,"
			+ "ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,"
			+ "SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,"
			+ "EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,"
			+ "NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,"
			+ "FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,"
			+ "TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,"
			+ "ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
		int len = s.split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i=0; i<len; i++){
			total[i] = new BigDecimal(0);
		}
		if(lines!=null && lines.size()>0){
			for(ProBudgetSetLineVO treeVO:lines){
				ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
				if(cmpLine.getStruId().length()-4==struid.length() && cmpLine.getStruId().substring(0, struid.length()).equals(struid)){
					// Each rebuilt line is new (oprStatus 1) with a fresh oid but keeps the
					// version of the line it replaces, so removeAllDetail drops it outright on the
					// next rebuild rather than setting oprStatus 3 on it.
					ProBudgetSetLineVO line = new ProBudgetSetLineVO();
					line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					line.setMClass(this.getDetailMClass());
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctName(cmpLine.getName());
					// parentOid is the oid of the newly built parent line, so children link to the
					// rebuilt tree rather than to the old lines.
					line.setParentId(parentOid);
					line.setVersion(treeVO.getVersion());
					_tempList.add(line);
					if(cmpLine.isLeaf()){
						// For a leaf, ThisBudget and the twelve monthly Bud and AdjBud values of
						// the existing line are read first.
						Map<String, BigDecimal> treeMap = new HashMap<String, BigDecimal>();
						String[] method = ("ThisBudget,OneMonthBud,OneMonthAdjBud,TwoMonthBud,TwoMonthAdjBud," +
								"ThreeMonthBud,ThreeMonthAdjBud,FourMonthBud,FourMonthAdjBud,FiveMonthBud,FiveMonthAdjBud,SixMonthBud," +
								"SixMonthAdjBud,SevenMonthBud,SevenMonthAdjBud,EightMonthBud,EightMonthAdjBud,NineMonthBud,NineMonthAdjBud," +
								"TenMonthBud,TenMonthAdjBud,ElevenMonthBud,ElevenMonthAdjBud,DecMonthBud,DecMonthAdjBud").split(",");
						String[] f = ("thisBudget,oneMonthBud,oneMonthAdjBud,twoMonthBud,twoMonthAdjBud," +
								"threeMonthBud,threeMonthAdjBud,fourMonthBud,fourMonthAdjBud,fiveMonthBud,fiveMonthAdjBud,sixMonthBud," +
								"sixMonthAdjBud,sevenMonthBud,sevenMonthAdjBud,eightMonthBud,eightMonthAdjBud,nineMonthBud,nineMonthAdjBud," +
								"tenMonthBud,tenMonthAdjBud,elevenMonthBud,elevenMonthAdjBud,decMonthBud,decMonthAdjBud").split(",");
						for(int i=0; i<method.length; i++){
							StringBuilder methodName = new StringBuilder();
							methodName.append("get");
							methodName.append(method[i]);
							try {
								Method methodInvoke = treeVO.getClass().getMethod(methodName.toString(), null);
								Object value = methodInvoke.invoke(treeVO);
								// Getter values are copied through toString into new BigDecimal
								// objects, zero when null; a failing getter leaves its key absent,
								// which getDataMap treats as zero.
								treeMap.put(f[i], value==null?new BigDecimal(0):new BigDecimal(value.toString()));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// These names are then taken from dataMap under account oid plus name,
						// such as "A1oneMonthActual" for an account whose oid is A1, with zero for
						// a missing key. Because the list also holds the monthly AdjBud names, the
						// AdjBud values read from the existing line are replaced by the map's
						// values or by zero.
						String[] adjField = ("lastActual,thisAdjustBudget,oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud," +
						"fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud,eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud," +
						"decMonthAdjBud,oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual," +
						"eightMonthActual,nineMonthActual,tenMonthActual,elevenMonthActual,decMonthActual,oldThisBudget,oneMonthOldBud,twoMonthOldBud,threeMonthOldBud," +
						"fourMonthOldBud,fiveMonthOldBud,sixMonthOldBud,sevenMonthOldBud,eightMonthOldBud,nineMonthOldBud,tenMonthOldBud,elevenMonthOldBud,decMonthOldBud," +
						"firstOldBud,firstCmpOver,oneQuarterOldBud,oneQuarterCmpOver,oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver,twoQuarterOldBud," +
						"twoQuarterCmpOver,fourMonthCmpOver,fiveMonthCmpOver,sixMonthCmpOver,lastOldBud,lastCmpOver,threeQuarterOldBud,threeQuarterCmpOver," +
						"sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver,fourQuarterOldBud,fourQuarterCmpOver,tenMonthCmpOver,elevenMonthCmpOver,decMonthCmpOver").split(",");
						for(int i=0; i<adjField.length; i++){
							BigDecimal value = dataMap.get(cmpLine.getOid()+adjField[i]);
							value = value==null?BigDecimal.ZERO:value;
							treeMap.put(adjField[i], value);
						}
						// getDataMap inside setBudgetData recomputes thisBudget as the sum of the
						// monthly Bud values, so the ThisBudget read from the old line does not
						// survive.
						this.setBudgetData(line, treeMap, overField);
					}else{
						// A non-leaf account gets the sum of its own children. Those children
						// receive this new line's oid as their parent id.
						BigDecimal[] _total = this.getTreeData(lines, _tempList, dutyDept, budgetYear, cmpLine.getStruId(), line.getOid(), overField, dataMap);
						this.setCalBudgetData(line, _total);
					}
					// Every direct child, leaf or not, adds its columns to the running total
					// returned to the parent call.
					total = this.caculateBudgetData(line, total);
				}
			}
			return total;
		}else{
			return total;
		}
	}
	/**
	 * Returns the connection for the login number from ServiceContext; a null or empty login
	 * number raises IllegalArgumentException rather than BfpException.
	 */
	protected Connection getConnection() throws BfpException{
		if(this.getLoginNo() == null || this.getLoginNo().length()==0){
			throw new IllegalArgumentException("the login number must not be null!");
		}else{
			return ServiceContext._singleton().getConnection(this.getLoginNo());
		}
	}
	/**
	 * Looks up a set for the same header with status 2 through findProSetVOInfo. Saving proceeds
	 * when none exists or its versionNum is 10 or less; otherwise a BfpException whose message
	 * names that set's budget year and period stops the save.
	 */
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException{
		ProBudgetSetVO parent = (ProBudgetSetVO)vo;
		ProBudgetSetVO oldVo = this.getProSetInfoByStatus(parent, (short) 2);
		if(oldVo == null || oldVo.getVersionNum()<=10){
			return super.save(vo);
		}else{
			throw new BfpException(oldVo.getBudgetYear()+"年第"+oldVo.getBudgetPeriod()+"期该项目和部门预算已经存在提交状态的调整，请核实。");
		}
	}
	public IBfpValueObject tempSave(IBfpValueObject vo) throws BfpException{
		return super.tempSave(vo);
	}
	/**
	 * Applies edited amounts from the grid. ids lists line oids, and budgetDatas is one comma list
	 * whose entry j+1 is the new value for column j, so entry 0 is skipped and at least 135
	 * entries are needed. A leaf takes the new values and its old values are kept in data; a
	 * non-leaf gets current minus kept old plus new, so parent oneMonthBud 300 with the leaf going
	 * from 100 to 150 becomes 350.
	 */
	public void updateData() throws BfpException{
		String[] ids = this.getParameter("ids").split(",");
		String s = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud," 
			+ "FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance," 
			+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance," 
			+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
			+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,"
			+ "TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance," 
			+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
			+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance," 
			+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,"
			+ "LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,"
			+ "ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,"
			+ "SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,"
			+ "EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,"
			+ "NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,"
			+ "FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,"
			+ "TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,"
			+ "ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
		String[] method = s.split(",");
		int len = method.length;
		// Entries must parse as plain decimals, since grouping commas would split the list; a bad
		// entry met in the non-leaf branch throws NumberFormatException out of the method.
		String[] budgetDatas = this.getParameter("budgetDatas").split(",");
		// data holds the old values of the most recent leaf handled and is shared by all ids of
		// the request, so ids must list the leaf before its ancestors; a non-leaf listed before
		// any leaf is adjusted against zeros.
		BigDecimal[] data = new BigDecimal[len];
		for(int i=0; i<len; i++){
			data[i] = new BigDecimal(0);
		}
		ProBudgetSetVO deptVo=this.getValueObject();
		Collection<ProBudgetSetLineVO> lineVos=deptVo.getProBudgetSetLine();
		for(int i=0; i<ids.length; i++){
			for(ProBudgetSetLineVO line : lineVos){
				// The matching line is handled once and the inner loop breaks; an id matching no
				// line is ignored.
				if(line.getOid().equals(ids[i])&&line.getAcctOid().isLeaf()){
					for(int j=0; j<len; j++){
						StringBuilder methodName = new StringBuilder();
						methodName.append("get");
						methodName.append(method[j]);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(), null);
							Object value = methodInvoke.invoke(line);
							// The leaf's old value is captured before the setter below overwrites
							// it.
							data[j] = value==null?new BigDecimal(0):new BigDecimal(value.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
						//改变请求参数对应的明细行
						methodName = new StringBuilder();
						methodName.append("set");
						methodName.append(method[j]);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(), new BigDecimal(budgetDatas[j+1]).getClass());
							methodInvoke.invoke(line, new BigDecimal(budgetDatas[j+1]));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}else if(line.getOid().equals(ids[i])&&!line.getAcctOid().isLeaf()){
					for(int j=0; j<method.length; j++){
						StringBuilder methodName = new StringBuilder();
						methodName.append("get");
						methodName.append(method[j]);
						BigDecimal lineValue=new BigDecimal(0);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(), null);
							Object value = methodInvoke.invoke(line);
							lineValue = value==null?new BigDecimal(0):new BigDecimal(value.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
						//改变请求参数对应的明细行
						BigDecimal total = lineValue.subtract(data[j]).add(new BigDecimal(budgetDatas[j+1]));
						methodName = new StringBuilder();
						methodName.append("set");
						methodName.append(method[j]);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(), total.getClass());
							methodInvoke.invoke(line, total);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
		}
	}
	/**
	 * Handles a change of duty person. It re-sends the edit view data, takes the first department
	 * from getDeptByGestor as duty department, reloads year and period from the set for the
	 * project and department (0 and 0 when none), flags isDeptChange for initTreeList and
	 * renumbers the version.
	 */
	public void getDept() throws BfpException{
		this.setUiEvent(true);
		org.evlaren.metadata.core.MClass mmClass = getMClass();
		MUI mui=getCurrentEditMUI(mmClass);
		// The action list, constants and property map are re-sent because getDept answers with the
		// full input view, mntInput.
		addInitData("actionList",getCurrentMActionList(mui,null));
		setConstantData(getMClass());
		setPropertyMap(mmClass,"oprValueObject");
		this.initialData();
		ProBudgetSetVO proVo = this.getValueObject();
		if(proVo!=null){
			List deptList = this.getDeptByGestor(proVo.getDutyPerson());
			// Only the first entry of the returned list is used; an empty list keeps the current
			// duty department.
			if(deptList!=null && deptList.size()>0){
				proVo.setDutyDept((DepartmentVO)deptList.get(0));
			}
		}
		ProBudgetSetVO proSetVo = this.findProSetVOByDept(proVo.getProject() == null ? "" : proVo.getProject().getOid(), proVo.getDutyDept().getOid());
		if(proSetVo==null){
			proVo.setBudgetYear(0);
			proVo.setBudgetPeriod(0);
		}else{
			proVo.setBudgetYear(proSetVo.getBudgetYear());
			proVo.setBudgetPeriod(proSetVo.getBudgetPeriod());
		}
		this.getBfpActivityContext().put("isDeptChange",true);
		initVersionNo();
		this.setContinueSave();
	}
	/**
	 * Sends the header and a status code as two service parameters; status is declared with the
	 * primitive short type and the service's result is returned as it is.
	 */
	private ProBudgetSetVO getProSetInfoByStatus(ProBudgetSetVO vo, short status) throws BfpException{
		List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(vo);
        param.setParamType(ProBudgetSetVO.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(status);
        param.setParamType(short.class);
        paramList.add(param);
        ProBudgetSetVO deptSetVo = 
        	(ProBudgetSetVO)InvokeCtrlService("findProSetVOInfo",paramList);
		return deptSetVo;
	}
	//=====================预算调整==============================
	
	/**
	 * 获取预算年度和期间
	 * @throws BfpException
	 */
	public void getBudgetYearAndPeriod() throws BfpException {
		// Handles a change of duty department from the page. It resolves the department oid by HQL
		// with quotes doubled, copies year and period from the set for the project and department,
		// flags isDeptChange, renumbers the version and returns "year^period" as returnValue,
		// which is "0^0" when the department parameter is empty or no set exists.
		setUiEvent(true);
        
        String dutyDept = getParameter("dutyDept");//责任部门
        String project = getParameter("project");//任务书
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
		
		initialData();
        ProBudgetSetVO  currentSetVo = getValueObject();//获取当前对象
        
        ProBudgetSetVO  tempVo = null;
        if(dutyDept != null && !"".equals(dutyDept)){
        	//根据责任部门获取责任部门对象.
	        String hql = new StringBuilder("from DepartmentVO dvo where dvo.oid='")
	        	.append(dutyDept.replace("'", "''")).append("'").toString();
	        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
    			.getBeanBfpDao("bfpDao", this.getLoginNo());
	        // The first matching department is used; no match sets the duty department to null.
	        List<DepartmentVO> list = dao.findByHQL(hql);
	        	if(list != null && list.size() > 0){
	        		currentSetVo.setDutyDept(list.get(0));
	        	}else{
	        		currentSetVo.setDutyDept(null);
	        	}
	        //查询当前任务书及其责任部门所录入的最大预算年度和期间中.
	        tempVo = findProSetVOByDept(project, dutyDept);
        }
        
        if( tempVo == null ){
        	currentSetVo.setBudgetYear(0);
        	currentSetVo.setBudgetPeriod(0);
        }else{
        	currentSetVo.setBudgetYear(tempVo.getBudgetYear());
        	currentSetVo.setBudgetPeriod(tempVo.getBudgetPeriod());
        }
        // isDeptChange makes the next initTreeList ignore the current lines and load from the new
        // department's data.
        this.getBfpActivityContext().put("isDeptChange", true);
        this.initVersionNo();//根据 预算年度 预算期间 任务书 确认 版本号.
        //设置单据可编辑
        this.setContinueSave();
        
        addInitData("returnValue", new StringBuilder(String.valueOf(
        		currentSetVo.getBudgetYear())).append("^").append(
        				currentSetVo.getBudgetPeriod()).toString());
	}

	//=====================预算调整==============================
	/**
	 * 过滤出日常调整中的记录, 预算年度>=当前年.
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
        // Restricts the list to versionNum above 10 and to budget years from the current calendar
        // year onward, so when the clock reads year Y, sets for Y-1 are hidden. The condition goes
        // into the activity context as customWhere before delegating; execAction removes it again
        // for the generic query actions.
        int curYear =  Calendar.getInstance().get(Calendar.YEAR);
        String condition = new StringBuilder(" and ProBudgetSetVO.versionNum > 10")
        	.append(" and ProBudgetSetVO.budgetYear>=")
        	.append(curYear).toString();//补充where条件
        
        //规定版本号必须大于10
        getBfpActivityContext().put("customWhere", condition);
        return super.find(queryScheme);
    }
	/**
	 * 根据当前期间获取要显示的列.
	 * 以逗号分隔.
	 * @return 列list
	 * @throws BfpException 
	 */
	public String getFieldForActualBud() throws BfpException{
		// Chooses the monthly budget columns to show from the level at index 8 of getBudSetInfo
		// and the requested budgetPeriod. Level 3 with period 2 gives April to December, level 2
		// with any period other than 1 gives July to December, and level 1 always gives all twelve
		// months.
		int parentBudPeriod =  Integer.parseInt((this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod")));	
		List budSetVo = this.getBudSetInfo();
        int budPeriodP = (Integer) budSetVo.get(8);
		 
        String field = "";
        if(budPeriodP==1){//月
        	field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        }else if(budPeriodP==2){//季
        	if(parentBudPeriod==1){//月
        		field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        	}else{
        		field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        	}
        }else if(budPeriodP==3){//年中
        	if(parentBudPeriod==1){//月
        		field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        	}else if(parentBudPeriod==2){//季
        		field = "fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        	}else if(parentBudPeriod==3){//年中
        		field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        	}else{
        		field = "tenMonthBud,elevenMonthBud,decMonthBud";
        	}
        	
        }else if(budPeriodP==4){//全年
        	// For level 4 the list is built from December backwards and stops before month
        	// parentBudPeriod-1, so period 10 gives "decMonthBud,elevenMonthBud,tenMonthBud" in
        	// reverse month order; period 1 or 0 lists all twelve.
        	String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
        	String splitM[] = month.split(",");
        	for(int i=11;i >= 0 ;i--){
	        	if(i < parentBudPeriod-1	){
	        		return field.substring(0,field.length()-1);
	        	}else{
	        		field += splitM[i]+"MonthBud" + ",";
	        	}
        	}
        	field = field.substring(0, field.length()-1);
        	return field;
        }
        // Any level other than 1 to 4 returns an empty string.
        return field;
	}
	/**
	 * 通过AJAX提交给前台.
	 *
	 */
	public void getVisibleField() throws BfpException{
		// Writes the column list as plain text for the page.
		String field = this.getFieldForActualBud();
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	/**
	 * 当前您填写的列为原始预算列，一旦保存将不再允许维护此字段的值,确认要继续吗？
	 * @throws BfpException
	 */
	public void checkIsEdit() throws BfpException{	
		// Writes true only when year and period are both non-zero, colIndex is thisBudget and the
		// project's isDevelop is false; every other case writes false. The project is cast to
		// ProjectVO, so another type throws ClassCastException.
		ProBudgetSetVO vo = this.getValueObject();
		int budgetYear =  Integer.parseInt((this.getParameter("budgetYear") == null ? "0" : this.getParameter("budgetYear")));	
		int budgetPeriod =  Integer.parseInt((this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod")));
		boolean ret = false;
		String colIndex = this.getParameter("colIndex") ;
		if(budgetYear == 0 || budgetPeriod == 0 ){
			ret = false;
		}else if(colIndex != null && "thisBudget".equals(colIndex)){
			if(!((ProjectVO)vo.getProject()).isDevelop()){
				ret = true;
			}
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(ret);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	//=====================预算调整==============================
	/**
	 * 获取超预算列. 为选择范围及当前日常调整期间的前一个月份!!!
	 * <br>
	 * 数据格式:实际列以逗号分隔, 其后为预算列, 每个预算列以^开头、逗号结束.
	 * @throws BfpException
	 */
	public String getFieldForOverBud() throws BfpException{	
		//(* 实际列为:前一个月份,如: 1-2月录入的预算, 则[实际]只可对比1月份, 因为现在为2月. *)
		int parentBudPeriod =  Integer.parseInt((this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod")));
		// Lists the actual column of every month before budgetPeriod, then the same months' budget
		// columns, each prefixed with ^. Period 3 gives
		// "oneMonthActual,twoMonthActual,^oneMonthBud,^twoMonthBud," with a trailing comma; period
		// 1 or 0 gives an empty string; a period above 13 runs past the twelve month names and
		// throws ArrayIndexOutOfBoundsException.
		StringBuffer field = new StringBuffer("");
		String monthStr = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
		String months[] = monthStr.split(",");
		//parentBudPeriod - 1, 的预算列都是超预算的.
		//实际列逗号结束,预算列以^开头.
		for(int i=0; i < parentBudPeriod - 1 ; i++){
			field.append(months[i]).append("MonthActual,");
		}
		for(int i=0; i < parentBudPeriod - 1 ; i++){
			field.append("^");
			field.append(months[i]).append("MonthBud,");
		}
		
		return field.toString();
	}
	public void getCalField() throws BfpException {
		String field = this.getFieldForOverBud();
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	/**
	 * 获取调整完成之后的预算列, 拼装好 用逗号分隔.
	 * <br>
	 * 选择范围币种的预算列.老的预算录入列, 新的预算调整列.
	 * @throws BfpException
	 */
	public String getFieldForAdjBud() throws BfpException{
		//例如:当前调整为1-2月, 1月的是预算录入, 2月是调整.
		//所以,起始列可截至[本月]. 2月以后则为调整.
		int parentBudPeriod =  Integer.parseInt((this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod")));
		
		// Months before budgetPeriod use the plain budget column and the rest the AdjBud column,
		// so period 3 gives oneMonthBud, twoMonthBud, then threeMonthAdjBud through
		// decMonthAdjBud. The trailing comma is cut before returning, always leaving twelve names.
		String field = "";
		String monthBuds 	= "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
		String monthAdjs 	= "oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud,fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud,eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud,decMonthAdjBud";
		String splitA[] =  monthBuds.split(",");
		String splitB[] =  monthAdjs.split(",");
		for(int i= 0 ;i < 12 ; i++){
			if(i < parentBudPeriod-1){
				field += splitA[i] + ",";	
			}else{
				field += splitB[i] + ",";
			}
		}
		return field.substring(0, field.length() - 1);
	}
	public void getAdjField() throws BfpException {
		String field = this.getFieldForAdjBud();
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}

    // 生成预算调整表格的列定义JSON，按请求参数与预算设置决定各列的可见与可编辑
    public void getColumn() throws BfpException {
        // 初始化参数
        List budSetVo = this.getBudSetInfo();
        // Index 8 of getBudSetInfo is read as the level compared with 1 to 4 below; budgetPeriod
        // comes from the request, with an empty value read as 0.
        int budPeriodP = (Integer) budSetVo.get(8);// 预算级别
        int budgetPeriod = Integer.parseInt(this.getParameter("budgetPeriod").equals("") ? "0" : this.getParameter("budgetPeriod"));// 预算期间
        String monthValue = this.getParameter("monthValue");// 是否展示到月
        String halfYearValue = this.getParameter("halfYearValue");// 是否展示到半年
        String quarterValue = this.getParameter("quarterValue");// 是否展示到季
        String actualValue = this.getParameter("actualValue");// 实际
        String balanceValue = this.getParameter("balanceValue");// 差额
        String oldbudValue = this.getParameter("oldbudValue");// 原始预算
        // isEdit is true when the isEdit parameter is absent or empty, so sending any value turns
        // the month editors off.
        boolean isEdit = (this.getParameter("isEdit") == null || this.getParameter("isEdit").equals(""));
        // 根据前台信息设置动态column的可编辑情况
        String[] editor = new String[12];
        String[] monthActualvisible = new String[12];
        String[] monthBalancevisible = new String[12];
        String[] monthOldbudvisible = new String[12];
        String[] halfYearActualvisible = new String[2];
        String[] halfYearBalancevisible = new String[2];
        String[] halfYearOldbudvisible = new String[2];
        String[] quarterActualvisible = new String[4];
        String[] quarterBalancevisible = new String[4];
        String[] quarterOldbudvisible = new String[4];

        String[] monthBudVisible = new String[12];
        String[] halfYearBudVisible = new String[2];
        String[] quarterBudVisible = new String[4];

        String[] monthAdjustvisible = new String[12];
        String[] halfYearAdjustvisible = new String[2];
        String[] quarterAdjustvisible = new String[4];

        // 本年实际＊本年调整后预算显示等方法
        StringBuffer thisBudgetColumn = new StringBuffer("");
        StringBuffer thisBudgetActualColumn = new StringBuffer("");

        // Monthly adjust columns: period 0 shows none and level 1 shows all. Level 3 opens months
        // after March, June or September for periods 2, 3 and 4 (all months for period 1), level 2
        // with period 2 opens July onward, and level 4 opens the period's month and later, so
        // period 5 opens May to December.
        if (monthValue.equals("true")) {
            for (int i = 0; i < 12; i++) {
                //用计算出来的预算期间来与给定的预算等级比较
                if (budgetPeriod == 0) {
                    editor[i] = "";
                    monthAdjustvisible[i] = ",\"visible\":false";
                } else if (budPeriodP == 1) {
                    //如果只编制年预算，那么所有月都可以改
                    if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                    else editor[i] = "";
                    monthAdjustvisible[i] = ",\"visible\":true";
                } else if (budPeriodP == 2) {
                    //预算级别为半年
                    //预算期间为年时
                    if (budgetPeriod == 1) {
                        if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                        else editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":true";
                    } else if (budgetPeriod == 2) {
                        //预算期间为半年时,如果为7月以后的月份可编辑或可见,下半年可改
                        if (i + 1 > 6) {
                            if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                            else editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":true";
                        } else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":false";
                        }
                    } else {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":false";
                    }
                } else if (budPeriodP == 3) {
                    if (budgetPeriod == 1) {
                        if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                        else editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":true";
                    } else if (budgetPeriod == 2) {
                        if (i + 1 > 3) {
                            if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                            else editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":true";
                        } else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":false";
                        }
                    } else if (budgetPeriod == 3) {
                        if (i + 1 > 6) {
                            if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                            else editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":true";
                        } else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":false";
                        }
                    } else if (budgetPeriod == 4) {
                        if (i + 1 > 9) {
                            if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                            else editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":true";
                        } else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"visible\":false";
                        }
                    } else {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":false";
                    }
                } else if (budPeriodP == 4) {
                    // 预算期间之前的月份不可调整
                    if (i + 1 < budgetPeriod) {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":false";
                    } else {
                        // 预算期间及之后的月份可调整
                        if (isEdit) editor[i] = ",\"editor\":{\"type\":\"text\"}";
                        else editor[i] = "";
                        monthAdjustvisible[i] = ",\"visible\":true";
                    }
                }
                // 月度实际
                if (actualValue.equals("true")) {
                    // Actual, difference and earlier-plan flags copy the actualValue, balanceValue
                    // and oldbudValue parameters for every month, while the plain budget column is
                    // always shown.
                    monthActualvisible[i] = ",\"visible\":true";
                } else {
                    monthActualvisible[i] = ",\"visible\":false";
                }
                // 差额
                if (balanceValue.equals("true")) {
                    monthBalancevisible[i] = ",\"visible\":true";
                } else {
                    monthBalancevisible[i] = ",\"visible\":false";
                }

                // 原始
                if (oldbudValue.equals("true")) {
                    monthOldbudvisible[i] = ",\"visible\":true";
                } else {
                    monthOldbudvisible[i] = ",\"visible\":false";
                }
                monthBudVisible[i] = ",\"visible\":true";
            }
        } else {
            // With monthValue not "true" every monthly column is hidden and none is editable,
            // whatever the level.
            for (int i = 0; i < 12; i++) {
                editor[i] = "";
                monthActualvisible[i] = ",\"visible\":false";
                monthBalancevisible[i] = ",\"visible\":false";
                monthBudVisible[i] = ",\"visible\":false";
                monthAdjustvisible[i] = ",\"visible\":false";
                monthOldbudvisible[i] = ",\"visible\":false";
            }
        }

        // Half-year adjust columns compare each half with the period scaled by level: level 4
        // shows half i when (i+1)*6 is at least the period, so period 7 hides the first half;
        // level 3 uses (i+1)*2 and level 2 uses i+1.
        if (halfYearValue.equals("true")) {
            for (int i = 0; i < 2; i++) {
                //如果期间为0
                if (budgetPeriod == 0) {
                    halfYearAdjustvisible[i] = ",\"visible\":false";
                } else if (budPeriodP == 1) {
                    // 预算层级为年
                    halfYearAdjustvisible[i] = ",\"visible\":true";
                } else if (budPeriodP == 2) {
                    // 预算层级为半年
                    // 预算期间之前的半年不显示
                    if ((i + 1) >= budgetPeriod) {
                        halfYearAdjustvisible[i] = ",\"visible\":true";
                    } else {
                        halfYearAdjustvisible[i] = ",\"visible\":false";
                    }
                } else if (budPeriodP == 3) {
                    // 预算层级为季
                    if (((i + 1) * 2) >= budgetPeriod) {
                        halfYearAdjustvisible[i] = ",\"visible\":true";
                    } else {
                        halfYearAdjustvisible[i] = ",\"visible\":false";
                    }
                } else if (budPeriodP == 4) {
                    //预算层级为月
                    // 计算预算的期间
                    if ((i + 1) * 6 >= budgetPeriod) {
                        halfYearAdjustvisible[i] = ",\"visible\":true";
                    } else {
                        halfYearAdjustvisible[i] = ",\"visible\":false";
                    }
                }

                // 实际
                if (actualValue.equals("true")) {
                    halfYearActualvisible[i] = ",\"visible\":true";
                } else {
                    halfYearActualvisible[i] = ",\"visible\":false";
                }
                // 差额
                if (balanceValue.equals("true")) {
                    halfYearBalancevisible[i] = ",\"visible\":true";
                } else {
                    halfYearBalancevisible[i] = ",\"visible\":false";
                }
                // 原始
                if (oldbudValue.equals("true")) {
                    halfYearOldbudvisible[i] = ",\"visible\":true";
                } else {
                    halfYearOldbudvisible[i] = ",\"visible\":false";
                }
                halfYearBudVisible[i] = ",\"visible\":true";
            }
        } else {
            for (int i = 0; i < 2; i++) {
                halfYearActualvisible[i] = ",\"visible\":false";
                halfYearBalancevisible[i] = ",\"visible\":false";
                halfYearBudVisible[i] = ",\"visible\":false";
                halfYearAdjustvisible[i] = ",\"visible\":false";
                halfYearOldbudvisible[i] = ",\"visible\":false";
            }

        }

        // Quarter adjust columns: level 4 hides quarters that end before the period's month, so
        // period 5 hides the first quarter and period 10 the first three; level 3 hides quarters
        // numbered below the period; level 2 with period 2 hides the first two quarters.
        if (quarterValue.equals("true")) {
            for (int i = 0; i < 4; i++) {
                //如果期间为0
                if (budgetPeriod == 0) {
                    quarterAdjustvisible[i] = ",\"visible\":false";
                    //如果预算等级为年
                } else if (budPeriodP == 1) {
                    quarterAdjustvisible[i] = ",\"visible\":true";
                    //如果预算等级为半年
                } else if (budPeriodP == 2) {
                    if (budgetPeriod == 2 && i < 2) {
                        quarterAdjustvisible[i] = ",\"visible\":false";
                    } else {
                        quarterAdjustvisible[i] = ",\"visible\":true";
                    }
                } else if (budPeriodP == 3) {
                    //预算等级为季
                    // 季度不早于预算期间
                    if (i + 1 >= budgetPeriod) {
                        quarterAdjustvisible[i] = ",\"visible\":true";
                    } else {// 季度早于预算期间
                        quarterAdjustvisible[i] = ",\"visible\":false";
                    }
                } else if (budPeriodP == 4) {
                    //预算等级为月
                    // 根据预算期间判断可编辑列
                    if (budgetPeriod < 4) {
                        quarterAdjustvisible[i] = ",\"visible\":true";
                    } else if (budgetPeriod < 7) {
                        // 一季度不可编辑
                        if (i == 0) {
                            quarterAdjustvisible[i] = ",\"visible\":false";
                        } else {
                            quarterAdjustvisible[i] = ",\"visible\":true";
                        }
                    } else if (budgetPeriod < 10) {
                        if (i < 2) {
                            quarterAdjustvisible[i] = ",\"visible\":false";
                        } else {
                            quarterAdjustvisible[i] = ",\"visible\":true";
                        }
                    } else {
                        if (i < 3) {
                            quarterAdjustvisible[i] = ",\"visible\":false";
                        } else {
                            quarterAdjustvisible[i] = ",\"visible\":true";
                        }
                    }
                }

                // 实际
                if (actualValue.equals("true")) {
                    quarterActualvisible[i] = ",\"visible\":true";
                } else {
                    quarterActualvisible[i] = ",\"visible\":false";
                }
                // 差额
                if (balanceValue.equals("true")) {
                    quarterBalancevisible[i] = ",\"visible\":true";
                } else {
                    quarterBalancevisible[i] = ",\"visible\":false";
                }
                // 原始
                if (oldbudValue.equals("true")) {
                    quarterOldbudvisible[i] = ",\"visible\":true";
                } else {
                    quarterOldbudvisible[i] = ",\"visible\":false";
                }

                quarterBudVisible[i] = ",\"visible\":true";
            }
        } else {
            for (int i = 0; i < 4; i++) {
                quarterActualvisible[i] = ",\"visible\":false";
                quarterBalancevisible[i] = ",\"visible\":false";
                quarterBudVisible[i] = ",\"visible\":false";
                quarterAdjustvisible[i] = ",\"visible\":false";
                quarterOldbudvisible[i] = ",\"visible\":false";
            }
        }

        //初始化columns
        StringBuffer columnJson = new StringBuffer("");
        // Builds the grid definition as one JSON object with a columns array; each dataIndex must
        // match a key written by parseTreeToOpenNode and parseChileNode. Adjusted-budget and
        // adjustment-amount columns share the adjust visibility, earlier-plan and comparison
        // columns share the old-budget flag, and only the monthly adjusted-budget columns can
        // carry an editor.
        columnJson = columnJson.append("{\"columns\":[");
        columnJson = columnJson
                .append("{\"header\":\"\",\"width\":\"40\",\"dataIndex\":\"index\",\"enableMove\":false,\"renderer\":\"function(v, r, c, rowIndex){return rowIndex+1;}\"},");
        columnJson = columnJson.append("{\"header\":\"OID\",\"dataIndex\":\"oid\",\"width\":\"100\",\"visible\":false},");
        columnJson = columnJson.append("{\"header\":\"科目ID\",\"dataIndex\":\"acctOid\",\"width\":\"16\",\"visible\":false},");
        columnJson = columnJson.append("{\"header\":\"struId\",\"dataIndex\":\"struId\",\"width\":\"16\",\"visible\":false},");

        columnJson = columnJson.append("{\"header\":\"科目编码\",\"dataIndex\":\"acctCode\",\"width\":\"160\",\"headerAlign\":\"center\",\"id\":\"acctCode\",\"enableMove\":false,\"visible\":true},");
        columnJson = columnJson.append("{\"header\":\"科目名称\",\"dataIndex\":\"acctName\",\"width\":\"120\",\"headerAlign\":\"center\",\"enableMove\":false,\"visible\":true},");
        // Year-level columns are always visible, whatever the request flags.
        columnJson = columnJson.append("{\"header\":\"上年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"lastActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        //当前年度
        columnJson = columnJson.append("{\"header\":\"原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oldThisBudget\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        columnJson = columnJson.append("{\"header\":\"本年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"thisActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true" + thisBudgetActualColumn.toString() + "},");
        //当前生效预算
        columnJson = columnJson.append("{\"header\":\"当前生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"thisAdjustBudget\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true" + thisBudgetColumn.toString() + "},");
        //调整额
        columnJson = columnJson.append("{\"header\":\"调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"thisAdjustAmount\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        //调整后预算
        columnJson = columnJson.append("{\"header\":\"调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"thisBudget\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        columnJson = columnJson.append("{\"header\":\"对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"compareAmount\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        //本年剩余
        columnJson = columnJson.append("{\"header\":\"本年剩余\",\"headerAlign\":\"center\",\"dataIndex\":\"thisOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false,\"visible\":true},");
        //上半年度
        columnJson = columnJson.append("{\"header\":\"上半年原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"firstOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"firstAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearBudVisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"firstAdjOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + halfYearAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"firstCmpOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + halfYearOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearActualvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"上半年差额\",\"headerAlign\":\"center\",\"dataIndex\":\"firstHalfYearOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearBalancevisible[0] + "},");
        //一季度
        columnJson = columnJson.append("{\"header\":\"一季度原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBudVisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterActualvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"一季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBalancevisible[0] + "},");
        //1月
        columnJson = columnJson.append("{\"header\":\"1月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[0] + monthAdjustvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[0] + "},");
        columnJson = columnJson.append("{\"header\":\"1月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"oneMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[0] + "},");
        //2月
        columnJson = columnJson.append("{\"header\":\"2月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[1] + monthAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"2月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[1] + "},");
        //3月
        columnJson = columnJson.append("{\"header\":\"3月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[2] + monthAdjustvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"3月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[2] + "},");
        //二季度
        columnJson = columnJson.append("{\"header\":\"二季度原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBudVisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterActualvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"二季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"twoQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBalancevisible[1] + "},");
        //4月
        columnJson = columnJson.append("{\"header\":\"4月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[3] + monthAdjustvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"4月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[3] + "},");
        //5月
        columnJson = columnJson.append("{\"header\":\"5月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[4] + monthAdjustvisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[4] + "},");
        columnJson = columnJson.append("{\"header\":\"5月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fiveMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[4] + "},");
        //6月
        columnJson = columnJson.append("{\"header\":\"6月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[5] + monthAdjustvisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[5] + "},");
        columnJson = columnJson.append("{\"header\":\"6月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"sixMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[5] + "},");

        //下半年
        columnJson = columnJson.append("{\"header\":\"下半年原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"lastOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"lastAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearBudVisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"lastAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + halfYearAdjustvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"lastCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearOldbudvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年实际\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearActualvisible[1] + "},");
        columnJson = columnJson.append("{\"header\":\"下半年差额\",\"headerAlign\":\"center\",\"dataIndex\":\"lastHalfYearOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + halfYearBalancevisible[1] + "},");

        //三季度
        columnJson = columnJson.append("{\"header\":\"三季度原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBudVisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterActualvisible[2] + "},");
        columnJson = columnJson.append("{\"header\":\"三季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"threeQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBalancevisible[2] + "},");
        //7月
        columnJson = columnJson.append("{\"header\":\"7月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[6] + monthAdjustvisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[6] + "},");
        columnJson = columnJson.append("{\"header\":\"7月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"sevenMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[6] + "},");
        //8月
        columnJson = columnJson.append("{\"header\":\"8月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[7] + monthAdjustvisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[7] + "},");
        columnJson = columnJson.append("{\"header\":\"8月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"eightMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[7] + "},");
        //9月
        columnJson = columnJson.append("{\"header\":\"9月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthBud\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + editor[8] + monthAdjustvisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[8] + "},");
        columnJson = columnJson.append("{\"header\":\"9月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"nineMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[8] + "},");
        //四季度
        columnJson = columnJson.append("{\"header\":\"四季度原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBudVisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterAdjustvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\",\"enableMove\":false" + quarterOldbudvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度实际\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterActualvisible[3] + "},");
        columnJson = columnJson.append("{\"header\":\"四季度差额\",\"headerAlign\":\"center\",\"dataIndex\":\"fourQuarterBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + quarterBalancevisible[3] + "},");
        //10月
        columnJson = columnJson.append("{\"header\":\"10月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthBud\",\"width\":\"90\",\"align\":\"right\",\"enableMove\":false" + editor[9] + monthAdjustvisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[9] + "},");
        columnJson = columnJson.append("{\"header\":\"10月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"tenMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[9] + "},");
        //11月
        columnJson = columnJson.append("{\"header\":\"11月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthBud\",\"width\":\"90\",\"align\":\"right\",\"enableMove\":false" + editor[10] + monthAdjustvisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[10] + "},");
        columnJson = columnJson.append("{\"header\":\"11月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"elevenMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[10] + "},");
        //12月
        columnJson = columnJson.append("{\"header\":\"12月原始预算\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthOldBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[11] + "},");
        columnJson = columnJson.append("{\"header\":\"12月生效预算\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthAdjBud\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBudVisible[11] + "},");
        columnJson = columnJson.append("{\"header\":\"12月调整额\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthAdjOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthAdjustvisible[11] + "},");
        columnJson = columnJson.append("{\"header\":\"12月调整后预算\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthBud\",\"width\":\"90\",\"align\":\"right\",\"enableMove\":false" + editor[11] + monthAdjustvisible[11] + "},");
        columnJson = columnJson.append("{\"header\":\"12月对比值\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthCmpOver\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthOldbudvisible[11] + "},");
        columnJson = columnJson.append("{\"header\":\"12月实际\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthActual\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthActualvisible[11] + "},");
        // The last column has no trailing comma so the array closes directly.
        columnJson = columnJson.append("{\"header\":\"12月差额\",\"headerAlign\":\"center\",\"dataIndex\":\"decMonthBalance\",\"width\":\"100\",\"align\":\"right\",\"enableMove\":false" + monthBalancevisible[11] + "}");

        columnJson = columnJson.append("]}");
        try {
            HttpServletResponse rep = this.getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().println(columnJson.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Objects with status 3 cannot be removed; the error is the one registered under the given
	 * code.
	 */
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		if(bfpValueObject.getStatus() == 3){
			throw BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000004");
		}
		super.remove(bfpValueObject);
	}

	/**
	 * Checks the whole batch before deleting anything, so one object with status 3 stops every
	 * deletion in the list.
	 */
	@Override
	public void remove(List valueObjects) throws BfpException {
		Iterator iterator = valueObjects.iterator();
		IBfpValueObject valueObject;
		while(iterator.hasNext()){
			valueObject = (IBfpValueObject)iterator.next();
			if(valueObject.getStatus() == 3){
				throw BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000004");
			}
		}
		super.remove(valueObjects);
	}

	/**
	 * Exports the rows that initTreeList stored in the activity context; columns_code picks a
	 * property per column and columns_name supplies the header row. The file name is returned to
	 * the page as exportFilePath.
	 */
	public void exportToExcelFile() throws BfpException {
		try {
			String columns_code = getParameter("columns_code");
			String columns_name = getParameter("columns_name");
			// The export file goes to the web root plus the configured transfer folder, named
			// after the module class code and the login number. That file is overwritten on each export.
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			File excelFile = new File(new StringBuilder(String.valueOf(realPath)).append(templateFilePath).append(File.separator).append(this.getMClass().getCode()).append("_").append(getLoginNo()).append("_data.xls").toString());
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			// The first entry of exportData is the title "class name_scheme name", the second the
			// header array, then one list per row; exportToExcel receives them in that order.
			exportData.add(new StringBuilder(String.valueOf(getMClass().getName())).append("_").append(getQueryMain().getCurrentScheme().getName()).toString());
			String[] titles = null;
			if(columns_name != null && !"".equals(columns_name)){
				titles = columns_name.split(",");
			}
			String[] titles_code = null;
			if(columns_code != null && !"".equals(columns_code)){
				titles_code = columns_code.split(",");
			}
			exportData.add(titles);
			// Rows exist only after initTreeList has rebuilt from existing lines for the same
			// voucher id; otherwise the file holds just the title and header.
			List queryData = (List) getBfpActivityContext().get(new StringBuilder(String.valueOf(getValueObject().getVoucherID())).append("proBudgetSetLine").toString());
			if (queryData != null && queryData.size() > 0 ) {
				for (int i = 0 ; i < queryData.size(); i++) {
					IBfpValueObject bfpValueObject = (IBfpValueObject) queryData.get(i);
					List detailList = new ArrayList();
					for (int j = 0 ; j < titles_code.length; j++) {
						String title_code = titles_code[j];
						Object value = null;
						try{
							// acctCode is read through the nested path acctOid.code; a null
							// anywhere along a nested path becomes an empty cell.
							if("acctCode".equals(title_code.trim())){
								value = BfpBeanUtils.getValueByProperty(bfpValueObject, "acctOid.code");
							}else{
								value = BfpBeanUtils.getValueByProperty(bfpValueObject, titles_code[j]);
							}
						}catch(NestedNullException e){
							value="";
						}
						if (value != null && !"".equals(value)) {
							detailList.add(value);
						} else {
							detailList.add(value);
						}
					}
					exportData.add(detailList);
				}
			}
			exportToExcel(getQueryMain().getCurrentScheme().getName(), exportData, excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}

	/**
	 * Blocks modification of objects with status 3 or 7 before the base checks run.
	 */
	@Override
	protected void beforeModify(IBfpValueObject bfpValueObject)
			throws BfpException {
		if(bfpValueObject.getStatus() == 3){
			throw new BfpException("已生效单据不允许修改！");
		}
		if(bfpValueObject.getStatus() == 7){
			throw new BfpException("已作废单据不允许修改！");
		}
		super.beforeModify(bfpValueObject);
	}

	/**
	 * 根据项目和部门获取项目预算汇总单数据
	 */
	private List<ProBudgetSetLineVO> getProBudGetSetLineByDepts(ProBudgetSetVO vo) throws BfpException {
		// Sends the project oid, the duty department oid wrapped in single quotes, the budget year
		// and the budget period to findProBudgetSetLineByDepts, with year and period declared as
		// primitive int. A missing project becomes an empty oid.
		String proId = vo.getProject() == null ? "" : vo.getProject().getOid();
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(proId);
		param.setParamType(String.class);
		serviceParamList.add(param);
		param = new ServiceParam();
		param.setParam(new StringBuilder("'").append(vo.getDutyDept().getOid()).append("'").toString());
		param.setParamType(String.class);
		serviceParamList.add(param);
		param = new ServiceParam();
		param.setParam(vo.getBudgetYear());
		param.setParamType(Integer.TYPE);
		serviceParamList.add(param);
		param = new ServiceParam();
		param.setParam(vo.getBudgetPeriod());
		param.setParamType(Integer.TYPE);
		serviceParamList.add(param);
		List<ProBudgetSetLineVO> list = (List<ProBudgetSetLineVO>) InvokeCtrlService("findProBudgetSetLineByDepts", serviceParamList);
		return list;
	}

	/**
	 * Same rebuild as getTreeData, but each new line gets version "v 1.1" and status 3, and a leaf
	 * copies only the keys present in dataMap under account oid plus field name; absent ones
	 * become zero inside getDataMap.
	 */
	private BigDecimal[] loadTreeData(List<ProBudgetSetLineVO> lines, List<ProBudgetSetLineVO> _tempList,
			String dutyDept, int budgetYear,String struid,
			String parentOid, String overField,
			Map<String,BigDecimal> dataMap) throws BfpException {
		int len = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance"
				.split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i = 0; i < len; i++){
			total[i] = new BigDecimal(0);
		}
		if(lines != null && lines.size() > 0){
			for(ProBudgetSetLineVO treeVO : lines){
				ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
				// direct children: struId one level (4 chars) longer and prefixed by the parent's struId
				if(cmpLine.getStruId().length()-4 == struid.length()
						&& cmpLine.getStruId().substring(0, struid.length()).equals(struid)){
					ProBudgetSetLineVO line = new ProBudgetSetLineVO();
					// The oid generator needs getConnection, so a missing login number fails here
					// with IllegalArgumentException.
					line.setOid(ObjectIdGenerator.generateId(getConnection()));
					line.setMClass(this.getDetailMClass());
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctName(cmpLine.getName());
					line.setParentId(parentOid);
					line.setVersion("v 1.1");
					line.setStatus((short) 3);
					_tempList.add(line);
					if(cmpLine.isLeaf()){
						String[] midField = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance"
								.split(",");
						Map<String,BigDecimal> lineDataMap = new HashMap<String,BigDecimal>();
						// Keys without a value are left out rather than set to zero.
						for(int i = 0; i < midField.length; i++){
							BigDecimal value = dataMap.get(new StringBuilder(String.valueOf(cmpLine.getOid())).append(midField[i]).toString());
							if(value != null){
								lineDataMap.put(midField[i],value);
							}
						}
						setBudgetData(line, lineDataMap, overField);
					}else{
						// A parent's columns are the sums returned for its children, written back
						// by position through setCalBudgetData.
						BigDecimal[] _total = this.loadTreeData(lines, _tempList,
								dutyDept, budgetYear, cmpLine.getStruId(), line.getOid(), overField, dataMap);
						setCalBudgetData(line, _total);
					}
					// Leaf and non-leaf children alike add their columns to the total handed back
					// to the level above.
					total = this.caculateBudgetData(line, total);
				}
			}
			return total;
		}else{
			return total;
		}
	}

	/**
	 * 移除预算明细：新增的明细直接移除，其余标记为删除
	 */
	private void removeAllDetail(IBfpValueObject valueobject) {
		// Iterator.remove allows dropping lines while iterating; lines with oprStatus 1, the value
		// getTreeData and loadTreeData give their new lines, are removed outright, and the rest
		// get oprStatus 3 and stay in the collection.
		Collection<IDetailValueObject> lines = ((IHdVO)valueobject).getLine("proBudgetSetLine");
		if(lines != null && lines.size() > 0){
			IDetailValueObject line;
			Iterator iter = lines.iterator();
			while(iter.hasNext()){
				line = (IDetailValueObject)iter.next();
				if(line.getOprStatus() == 1){
					iter.remove();
				}else{
					line.setOprStatus((short) 3);
				}
			}
		}
	}

	/**
	 * 根据项目部门获取预算汇总信息
	 */
	public ProBudgetSetVO findProSetVOByDept(String projectOid,String deptOid)
			throws BfpException {
		// Passes the project oid and department oid as two String parameters to findProSetVOByDept
		// and returns its result; callers treat null as no set recorded for that pair.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectOid);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		ProBudgetSetVO deptSetVo = (ProBudgetSetVO) InvokeCtrlService("findProSetVOByDept", paramList);
		return deptSetVo;
	}
}
