package org.evlaren.budgetmanagement.help;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.budgetmanagement.common.util.IBudgetDataCommon;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetLineVO;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class BudgetHelper extends BizHelper {

	/**
	 * Comma-separated field names with no spaces around the commas, so a split on "," gives the
	 * names exactly as written.
	 */
	protected final String PRO_ADJFIELDS = "lastActual,thisAdjustBudget,oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud,fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud," +
			"eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud,decMonthAdjBud,oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual," +
			"sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthActual,elevenMonthActual,decMonthActual,oldThisBudget,oneMonthOldBud,twoMonthOldBud,threeMonthOldBud,fourMonthOldBud," +
			"fiveMonthOldBud,sixMonthOldBud,sevenMonthOldBud,eightMonthOldBud,nineMonthOldBud,tenMonthOldBud,elevenMonthOldBud,decMonthOldBud,firstOldBud,firstCmpOver,oneQuarterOldBud," +
			"oneQuarterCmpOver,oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver,twoQuarterOldBud,twoQuarterCmpOver,fourMonthCmpver,fiveMonthCmpOver," +
			"sixMonthCmpOver,lastOldBud,lastCmpOver,threeQuarterOldBud,threeQuarterCmpOver,sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver,fourQuarterOldBud,fourQuarterCmpOver,tenMonthCmpOver," +
			"elevenMonthCmpOver,decMonthCmpOver";
	
	/**
	 * Builds the detail rows as a JSON string of the form {"total":n,"rows":[...]}. Returns an
	 * empty string when no rows are produced.
	 */
	public String initDeptBudgetAdjustDetailList(DeptBudgetSetVO parent,String dutyDept,int budgetYear,int parentBudPeriod) throws BfpException {
		StringBuffer handlers = new StringBuffer("");
		Collection<DeptBudgetSetLineVO> lineVos = parent.getDeptBudgetSetLine();
		// Reloads the full record only when it has no lines and has not been loaded before. The
		// "allInfo" flag stops the same record from being reloaded on every call.
		if (lineVos == null && parent.getAddInfo("allInfo") == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(parent.getMClassValueObjectCode(),String.class));
			paramList.add(new ServiceParam(parent.getOid(),String.class));
			// From here on, parent is the reloaded instance, not the object the caller passed in.
			parent = (DeptBudgetSetVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			parent.setAddInfo("allInfo", true);
			lineVos = parent.getDeptBudgetSetLine();
		}
		if (lineVos != null && lineVos.size() > 0) {
			removeAllDetail(parent);
		}
		// Single quotes in the oid are doubled so the value stays inside the SQL string literal.
		String sql = new StringBuilder("select distinct acct.fstruId from tDeptBudgetSetLine line ")
		.append("left join tCmpAndProAccountLine acct on acct.foid=line.facctOid where line.fparent='")
		.append(String.valueOf(parent.getOid()).replace("'", "''")).append("' and fadjustFlag=1").toString();
		List rs = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if (rs != null) {
			List struIds = new ArrayList();
			Iterator it = rs.iterator();
			String struId;
			while (it.hasNext()) {
				// Each result row is a list, and the structure id is its first column.
				struId = (String) ((List) it.next()).get(0);
				struIds.add(struId);
			}
			// The cached structure ids are read while the tree is built and are cleared again
			// before returning.
			this.putCache("struIds", struIds);
		}
		// A department change forces the tree to be rebuilt from the template branch. The flag is
		// reset so this happens only once.
		boolean isDeptChange = getCache("isDeptChange") == null ? false : (Boolean) getCache("isDeptChange");
		if (isDeptChange) {
			lineVos = null;
			putCache("isDeptChange", false);
		}
		String overField = getFieldForOverBud(parent.getCompany(), parentBudPeriod);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(DeptBudgetSetVO.class);
		paramList.add(param);
		Map<String,BigDecimal> oldDataMap = (Map<String,BigDecimal>) this.InvokeCtrlService("findBeginDeptSetLineVo", paramList);
		if (lineVos != null && lineVos.size() > 0) {
			List l = new ArrayList(lineVos);
			// Lines are ordered by account structure id before the tree is built.
			CollectionUtils.sort(l, "acctOid.struId");
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(parent);
			param.setParamType(DeptBudgetSetVO.class);
			paramList.add(param);
			Map<String,BigDecimal> dataMap = (Map<String,BigDecimal>) this.InvokeCtrlService("findDeptSetLineVoByVerion", paramList);
			// On duplicate keys, values from the beginning data replace the version values.
			dataMap.putAll(oldDataMap);
			List<DeptBudgetSetLineVO> _tempList = new ArrayList();
			getTreeData(l, _tempList, dutyDept, budgetYear, "", "", overField, dataMap);
			for(DeptBudgetSetLineVO lineVo:_tempList) {
				lineVo.setParent(parent);
				parent.addLine("deptBudgetSetLine", lineVo);
			}
			int n = parseChileNode(handlers, _tempList);
			if (n > 0) {
				// Drops the separator after the last row. For example, with n=2 the result is
				// {"total":2,"rows":[r1,r2]}.
				handlers.deleteCharAt(handlers.length() - 1);
				handlers.insert(0, new StringBuilder("{\"total\":").append(n).append(",\"rows\":[").toString());
				handlers.append("]}");
			}
		} else {
			// There are no saved lines, so the tree is seeded from the department template when a
			// duty department is given, otherwise from the company template.
			DeptBudgetSetVO deptSetVo = null;
			if (dutyDept != null && !"".equals(dutyDept)) {
				deptSetVo = this.getDeptSetVOByDept(parent.getCompany(), parent.getDutyDept());
			} else {
				deptSetVo = this.getDeptSetVOByCmp(parent.getCompany());
			}
			if (deptSetVo != null) {
				Collection<DeptBudgetSetLineVO> oldLineVo = deptSetVo.getDeptBudgetSetLine();
				List l = new ArrayList(oldLineVo);
				CollectionUtils.sort(l, "acctOid.struId");
				IBudgetDataCommon budgetData = (IBudgetDataCommon) BeanFactoryUtil._singleton().getBean("budgetDataCommon");
				Map<String,BigDecimal> dataMap = budgetData.getDeptBudgetData(budgetYear,dutyDept,parent.getCompany().getOid());
				// The beginning data also takes precedence over the template figures here.
				dataMap.putAll(oldDataMap);
				List<DeptBudgetSetLineVO> _tempList = new ArrayList();
				loadTreeData(l, _tempList, dutyDept, budgetYear, "", "", overField, dataMap);
				for(DeptBudgetSetLineVO lineVo:_tempList){
					lineVo.setParent(parent);
					parent.addLine("deptBudgetSetLine", lineVo);
				}
				int n = parseChileNode(handlers, _tempList);
				if (n > 0) {
					handlers.deleteCharAt(handlers.length() - 1);
					handlers.insert(0, new StringBuilder("{\"total\":").append(n).append(",\"rows\":[").toString());
					handlers.append("]}");
				}
			} 
		}
		// Cleared so structure ids do not carry over into the next call. This line is skipped if
		// an exception is thrown earlier.
		putCache("struIds", null);
		return handlers.toString();
	}
	
	public String initProBudgetAdjustDetailList(ProBudgetSetVO parent,String dutyDept,int budgetYear,int parentBudPeriod) throws BfpException {
		StringBuffer handlers = new StringBuffer("");
		// The parent must have a project, otherwise this line throws.
		String project = parent.getProject().getOid();
		Collection<ProBudgetSetLineVO> lineVos = parent.getProBudgetSetLine();
		if (lineVos == null && parent.getAddInfo("allInfo") == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(parent.getMClassValueObjectCode(),String.class));
			paramList.add(new ServiceParam(parent.getOid(),String.class));
			parent = (ProBudgetSetVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			parent.setAddInfo("allInfo", true);
			lineVos = parent.getProBudgetSetLine();
		}
		if (lineVos != null && lineVos.size() > 0) {
			removeAllDetail(parent);
		}
		String sql = new StringBuilder("select distinct acct.fstruId from tProBudgetSetLine line ")
		.append("left join tProjectAccountLine acct on acct.foid=line.facctOid where line.fparent='")
		.append(String.valueOf(parent.getOid()).replace("'", "''")).append("' and fadjustFlag=1").toString();
		List rs = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if (rs != null) {
			List struIds = new ArrayList();
			Iterator it = rs.iterator();
			String struId;
			while (it.hasNext()) {
				struId = (String) ((List) it.next()).get(0);
				struIds.add(struId);
			}
			this.putCache("struIds", struIds);
		}
        boolean isDeptChange = getCache("isDeptChange") == null ? false : (Boolean) getCache("isDeptChange");
		if (isDeptChange) {
			lineVos = null;
			putCache("isDeptChange", false);
		}
		String overField = getFieldForOverBud(parent.getCompany(), parentBudPeriod);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(ProBudgetSetVO.class);
		paramList.add(param);
		Map<String,BigDecimal> oldDataMap = (Map<String,BigDecimal>) this.InvokeCtrlService("findBeginProSetLineVo", paramList);
		if(lineVos != null && lineVos.size() > 0) {
			List l = new ArrayList(lineVos);
			CollectionUtils.sort(l, "acctOid.struId");
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(parent);
			param.setParamType(ProBudgetSetVO.class);
			paramList.add(param);
			Map<String,BigDecimal> dataMap = (Map<String,BigDecimal>) this.InvokeCtrlService("findProSetLineVoByVerion", paramList);
			dataMap.putAll(oldDataMap);
			List<ProBudgetSetLineVO> _tempList = new ArrayList();
			getTreeDataPro(l, _tempList, dutyDept, budgetYear, "", "", overField, dataMap);
			for(ProBudgetSetLineVO lineVo:_tempList){
				lineVo.setParent(parent);
				parent.addLine("proBudgetSetLine", lineVo);
			}
			int n = parseChileNodePro(handlers, _tempList);
			if (n > 0) {
				handlers.deleteCharAt(handlers.length() - 1);
				handlers.insert(0, new StringBuilder("{\"total\":").append(n).append(",\"rows\":[").toString());
				handlers.append("]}");
			}
			// Only this branch caches the built lines, under the voucher id followed by
			// "proBudgetSetLine".
			this.putCache(parent.getVoucherID()+"proBudgetSetLine", _tempList);
		} else {
			// There are no saved lines, so lines are taken from the department template first.
			List<ProBudgetSetLineVO> oldLineVo = getProBudGetSetLineByDepts(parent);
			if(oldLineVo != null && oldLineVo.size() > 0) {
				List l = new ArrayList(oldLineVo);
				CollectionUtils.sort(l, "acctOid.struId");
				IBudgetDataCommon budgetData = (IBudgetDataCommon) BeanFactoryUtil._singleton().getBean("budgetDataCommon");
				Map<String,BigDecimal> dataMap = budgetData.getProBudgetData(budgetYear, project);
				dataMap.putAll(oldDataMap);
				generateTreeDataAtCreate(parent,new ArrayList(oldLineVo),handlers,dutyDept,budgetYear,overField,dataMap);
			} else {
				// With no template lines either, one empty line is created per project account of
				// the duty department.
				List<ProjectAccountLineVO> pLines = this.getAccountListByDept(project,dutyDept);
				if (pLines != null && pLines.size() > 0) {
					List<ProBudgetSetLineVO> lines = new ArrayList();
					for (ProjectAccountLineVO pLine : pLines) {
						ProBudgetSetLineVO line = new ProBudgetSetLineVO();
						line.setAcctOid(pLine);
						lines.add(line);
					}
					parent.setExtra(true);
					// This fallback passes only the beginning data, with no year budget data
					// merged in.
					generateTreeDataAtCreate(parent,lines,handlers,dutyDept,budgetYear,overField,oldDataMap);
				}
			}
		}
		putCache("struIds", null);
		return handlers.toString();
	}
    
}
