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

public class ProBudgetAdjustMain extends BudgetCommonSuperMain implements IProBudgetAdjustMain {

	public String getDetailProperty() {
		return "proBudgetSetLine";
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProBudgetSetVO vo = (ProBudgetSetVO) super.createNewValueObject();
		StaffVO staff = getUser().getStaff();
		vo.setDutyPerson(getUser().getStaff());
		vo.setDutyDept(getUser().getStaff().getDepartment());
		vo.setCreator(getUser());
		getDeptByGestor(staff);
		String proId = vo.getProject() == null ? "" : vo.getProject().getOid();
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

	@Override
	public void create() throws BfpException {
		if(!isEnableBud()) 
			throw new BfpException(BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000001"
					, new String[]{}).getMessage());
		super.create();
		initVersionNo();
		addInitData("dutyDept", getUser().getStaff().getDepartment());
	}
	
	@Override
	public void initialData() throws BfpException {
		super.initialData();	
		if(getAction().getCode().equals("modify")) {
			ProBudgetSetVO vo = (ProBudgetSetVO) getCurrentValueObject();
			getDeptByGestor(vo.getDutyPerson());
			addInitData("dutyDept", vo.getDutyDept());
		}
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		if("commonQuery".equals(action.getCode()) || "queryData".equals(action.getCode()) 
				|| "viewScheme".equals(action.getCode())) {
			getBfpActivityContext().remove("customWhere");
			String condition = " and ProBudgetSetVO.versionNum > 10";
			getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).put("paramCustomWhere" , condition);
		}
		super.execAction(action);
		if("initialDetail".equals(action.getCode())) {
			addInitData("property", "proBudgetSetLine");
			ProBudgetSetVO vo = (ProBudgetSetVO) getValueObject();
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
	
	@Override
	protected ProBudgetSetVO getValueObject() {
		return (ProBudgetSetVO) super.getValueObject();
	}
	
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
		versionStr = versionStr.replaceAll("", ".");
		versionStr = versionStr.substring(1, versionStr.length() - 1);
		versionStr = "v " + versionStr;
		newVO.setVersionNum(version);
		newVO.setVersion(versionStr);
		this.addInitData("oprValueObject",newVO);
		enrollOprValueObject(newVO);
	}
	
	public void removeNode(){
		setUiEvent(true);
		String oid = getParameter("oid");
		IHdVO hdVO = getValueObject();
		ProBudgetSetLineVO setLineVO = null;
		String struid = "";
		Collection<ProBudgetSetLineVO> lines = hdVO.getLine(getCurrentProperty());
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
			struid = setLineVO.getAcctOid().getStruId();
			lines.remove(setLineVO);
			removeChilds(lines, struid);
			List<ProBudgetSetLineVO> tempList = new ArrayList<ProBudgetSetLineVO>();
			oid = findParentNode(lines, tempList, setLineVO, oid);
			if (tempList != null && tempList.size() > 0)
			{
				for (ProBudgetSetLineVO temp : tempList)
				{
					lines.remove(temp);
				}
			}
		}
		addInitData("returnValue", oid);
	}
	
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
	
	private String findParentNode(Collection<ProBudgetSetLineVO> lines, List<ProBudgetSetLineVO> tempList
			, ProBudgetSetLineVO curVo, String oid)
	{
		String struid = curVo.getAcctOid().getStruId();
		boolean isDelete = true;
		for (ProBudgetSetLineVO line : lines)
		{
			ProjectAccountLineVO acctVo = line.getAcctOid();
			if (acctVo.getStruId().length() + 4 == struid.length())
			{
				if (struid.substring(0,acctVo.getStruId().length()).equals(acctVo.getStruId()))
				{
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
	
	public void initTreeList() throws BfpException {
		StringBuffer handlers = new StringBuffer("[");
		String dutyDept = getParameter("dutyDept") == null ? "" :getParameter("dutyDept") ;
		int budgetYear = Integer.parseInt(getParameter("budgetYear") == null ? "0" 
				: getParameter("budgetYear")); 
		String project = getParameter("project") == null ? "" : getParameter("project");
		ProBudgetSetVO parent = getValueObject();
		Collection<ProBudgetSetLineVO> lineVos = parent.getProBudgetSetLine();
		if (lineVos != null && lineVos.size() > 0)
		{
			this.removeAllDetail(parent);
		}
		boolean isDeptChange = getBfpActivityContext().get("isDeptChange") == null 
				? false : (Boolean) getBfpActivityContext().get("isDeptChange");
		if (isDeptChange)
		{
			lineVos = null;
			getBfpActivityContext().put("isDeptChange", false);
		}
		String overField = getFieldForOverBud();
		//当前可使用值设置
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(ProBudgetSetVO.class);
		paramList.add(param); 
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
			Map<String, BigDecimal> dataMap = (Map<String, BigDecimal>) InvokeCtrlService("findProSetLineVoByVerion", paramList);
			dataMap.putAll(oldDataMap);
			List<ProBudgetSetLineVO> _tempList = new ArrayList<ProBudgetSetLineVO>();
			getTreeData(new ArrayList<ProBudgetSetLineVO>(lineVos), _tempList,
								dutyDept, budgetYear, "", "", overField, dataMap);
			for(ProBudgetSetLineVO lineVo : _tempList) {
			    lineVo.setParent(parent);
				parent.addLine("proBudgetSetLine", lineVo);
				if(lineVo.getAcctOid().getStruId().length() == 4) {
					handlers.append(parseTreeToOpenNode(lineVo))
							.append(",children:[");
					if(!lineVo.getAcctOid().isLeaf()) {
						parseChileNode(handlers, _tempList, lineVo.getAcctOid().getStruId());
						handlers.deleteCharAt(handlers.length()-1);
					}
					handlers.append("]},");
				}
			}
			handlers.deleteCharAt(handlers.length()-1);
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
							parseChileNode(handlers, _tempList, lineVo.getAcctOid().getStruId());
							handlers.deleteCharAt(handlers.length()-1);
						}
						handlers.append("]},");
					}
				}
				handlers.deleteCharAt(handlers.length()-1);
			} else {
				parent.setProBudgetSetLine(null);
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
	
	public void initialLine() throws BfpException {
		StringBuffer handlers = new StringBuffer("[");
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
		String oidList = "'',";
		List<ProBudgetSetLineVO> _tempList = new ArrayList<ProBudgetSetLineVO>();
		if (lines != null && lines.size() > 0)
		{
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
		if (oidList.length() > 0)
			oidList = oidList.substring(0, oidList.length() - 1);
		//当前项目下的信息
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oidList);
		param.setParamType(String.class);
		paramList.add(param);
		List<ProjectAccountLineVO> accList = (List<ProjectAccountLineVO>) InvokeCtrlService("findProjectAccountByOids", paramList);
		//上期审核过的数据
		List paramList2 = new ArrayList();
		ServiceParam param2 = new ServiceParam();
		param2.setParam(oidList);
		param2.setParamType(String.class);
		paramList2.add(param2);
		List<ProBudgetSetLineVO> valieSetLineList =  (List<ProBudgetSetLineVO>) InvokeCtrlService("findValidProBudgetSetLineByOids", paramList);
		if (accList != null && accList.size() > 0)
		{
			String overField = getFieldForOverBud();
			this.genernatorLineData(accList, _tempList, valieSetLineList, dutyDept, budgetYear,
					"", "", overField);
		}
		List<ProBudgetSetLineVO> tempLineList = new ArrayList<ProBudgetSetLineVO>();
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
			for(ProBudgetSetLineVO lineVo : tempLineList) {
				lineVo.setParent(parent);
				lineList.add(lineVo);
				if(lineVo.getAcctOid().getStruId().length() == 4) {
					handlers.append(this.parseTreeToOpenNode(lineVo))
							.append(",children:[");
					if(!lineVo.getAcctOid().isLeaf()) {
						parseChileNode(handlers, _tempList, lineVo.getAcctOid().getStruId());
						handlers.deleteCharAt(handlers.length()-1);
					}
					handlers.append("]},");
				}
			}
			handlers.deleteCharAt(handlers.length()-1);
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
	
}
