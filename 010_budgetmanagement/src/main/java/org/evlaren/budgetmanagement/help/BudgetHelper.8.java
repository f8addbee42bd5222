package org.evlaren.budgetmanagement.help;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class BudgetHelper extends BizHelper{

	/**
	 * Builds four positional parameters for findProBudgetSetLineByDepts: project oid, quoted
	 * duty-dept oid, year, period. A missing project is sent as an empty string, and the order
	 * must match what the service expects.
	 */
	private List<ProBudgetSetLineVO> getProBudGetSetLineByDepts(ProBudgetSetVO vo) throws BfpException {
		String proId = vo.getProject() == null ? "" : vo.getProject().getOid();
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(proId);
		param.setParamType(String.class);
		serviceParamList.add(param);
		
		param = new ServiceParam();
		// The dept oid is sent wrapped in single quotes, not bare.
		param.setParam("'"+vo.getDutyDept().getOid()+"'");
		param.setParamType(String.class);
		serviceParamList.add(param);
		
		param = new ServiceParam();
		param.setParam(vo.getBudgetYear());
		param.setParamType(int.class);
		serviceParamList.add(param);
		
		param = new ServiceParam();
		param.setParam(vo.getBudgetPeriod());
		param.setParamType(int.class);
		serviceParamList.add(param);
		
		List<ProBudgetSetLineVO> list = (List<ProBudgetSetLineVO>) InvokeCtrlService("findProBudgetSetLineByDepts", serviceParamList);
		return list;
	}
	
	/**
	 * Builds the line tree from the root (empty struId and parent id), attaches every generated
	 * line to parent, then writes the rows into handlers.
	 */
	private void generateTreeDataAtCreate(ProBudgetSetVO parent,List<ProBudgetSetLineVO> lines, StringBuffer handlers,String dutyDept,int budgetYear,String overField,Map<String, BigDecimal> dataMap) throws BfpException {
		List<ProBudgetSetLineVO> _tempList = new ArrayList<ProBudgetSetLineVO>();
		loadTreeDataPro(lines, _tempList, dutyDept,budgetYear,"","",overField,dataMap);
		for (ProBudgetSetLineVO lineVo : _tempList) {
			lineVo.setParent(parent);
			parent.addLine("proBudgetSetLine",lineVo);
		}		
		int n = parseChileNodePro(handlers,_tempList);
		// With no rows, handlers gets no total/rows wrapper.
		if (n > 0) {
			// drop the trailing comma and wrap the rows as {"total":n,"rows":[...]}
			handlers.deleteCharAt(handlers.length() - 1);
			handlers.insert(0, "{\"total\":" + n + ",\"rows\":[");
			handlers.append("]}");
		}
	}
	
	/**
	 * Every call queries the service and overwrites the cache entry keyed by project and dept.
	 */
	private List<ProjectAccountLineVO> getAccountListByDept(String projectId,String deptId) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectId);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(deptId);
		param.setParamType(String.class);
		paramList.add(param);
		
		List<ProjectAccountLineVO> deptAccountList = (List<ProjectAccountLineVO>) InvokeCtrlService("findProjectAccountLineByDeptID", paramList);
		putCache("ProjectAccountLineVO_"+projectId+"_"+deptId,deptAccountList);
		
		return deptAccountList;
	}
	
	/**
	 * Recursively walks the account tree below struid and appends new lines to _tempList in
	 * pre-order, each parent before its descendants. Returns the summed totals of the direct
	 * children.
	 */
	private BigDecimal[] loadTreeDataPro(List<ProBudgetSetLineVO> lines, List<ProBudgetSetLineVO> _tempList,String dutyDept,int budgetYear,String struid,String parentOid,String overField,Map<String, BigDecimal> dataMap) throws BfpException{
		// The totals array has one slot per name in this list, so adding or removing a name
		// changes its length.
		int len = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i = 0;i < len; i++ ){
			total[i] = new BigDecimal(0);
		}
		// Null or empty input yields an all-zero totals array.
		if(lines == null || lines.size() <= 0){
			return total;
		}
		// Each recursion level rescans the whole list. From the root, struid is empty, so only
		// four-character struIds match. Under "0001", "00010002" matches but "000100020003" does
		// not.
		for (ProBudgetSetLineVO treeVO : lines) {
			ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
			// only direct children: struId is the parent's struId plus four characters
	        if(cmpLine.getStruId().length() - 4 != struid.length() || !cmpLine.getStruId().substring(0,struid.length()).equals(struid)){
	        	continue;
	        }
			ProBudgetSetLineVO line = new ProBudgetSetLineVO();
			// Every call makes fresh oids, so repeated builds never reuse line ids.
			line.setOid(StringUtils.gennerateCode());
			MClass mc = new MClass();
			mc.setCode("ProBudgetSetLine");
			line.setMClass(mc);
			line.setOprStatus((short) 1);
			line.setAcctOid(cmpLine);
			line.setAcctCode(cmpLine.getCode());
			line.setAcctName(cmpLine.getName());
			line.setStruId(cmpLine.getStruId());
			// parentOid is the generated oid of the parent line, not the account oid.
			line.setParentId(parentOid);
			line.setVersion("v 1.1");
			line.setStatus((short) 3);
			// The line is added before its children are loaded, which gives the parent-first
			// order.
			_tempList.add(line);

			if (cmpLine.isLeaf()) {
				String[] midField = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance".split(",");
				Map<String, BigDecimal> lineDataMap = new HashMap<String, BigDecimal>();
			    for (int i = 0; i < midField.length; i++) {
					// Values are keyed by account oid followed directly by the field name. Absent
					// fields are left out of lineDataMap.
					BigDecimal value=dataMap.get( cmpLine.getOid() + midField[i] );
					if(value != null)
					   lineDataMap.put(midField[i], value);
				}
			    setBudgetData(line,lineDataMap,overField,true);
			} else {
				// A non-leaf gets the sums of its own children, passed in as the totals.
				BigDecimal[] _total= loadTreeDataPro(lines, _tempList, dutyDept,budgetYear,cmpLine.getStruId(), line.getOid(),overField,dataMap);
				setCalBudgetData(line,_total,true);
			}
			// Every direct child, leaf or not, is added into this level's totals.
			total=caculateBudgetData(line,total,true);
		}
		return total;
	}
}
