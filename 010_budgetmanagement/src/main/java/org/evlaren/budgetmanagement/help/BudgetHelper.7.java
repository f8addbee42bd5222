package org.evlaren.budgetmanagement.help;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class BudgetHelper extends BizHelper {

	/**
	 * Builds new department-budget lines for the accounts under struid into _tempList. It returns
	 * the array accumulated by caculateBudgetData over the direct children. Leaf accounts take
	 * values from their getters and dataMap, and other accounts take the result of their own
	 * subtree.
	 */
	private BigDecimal[] getTreeData(List<DeptBudgetSetLineVO> lines,
			List<DeptBudgetSetLineVO> _tempList, String dutyDept,
			int budgetYear, String struid, String parentOid, String overField, Map<String, BigDecimal> dataMap) throws BfpException {
		// Only the number of names is used: 134, so total starts as 134 zeros. Editing the list
		// changes the length of the array passed to setCalBudgetData and caculateBudgetData.
		int len = "LastActual,OldThisBudget,ThisActual,AdjustBudget,AdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i=0;i<len;i++){
			total[i] = new BigDecimal(0);
		}
		// With null or empty lines, or when no account is a direct child of struid, the all-zero
		// array is returned.
		if (lines != null && lines.size() > 0) {
			for (DeptBudgetSetLineVO treeVO : lines) {
				CmpAndProAccountLineVO cmpLine = treeVO.getAcctOid();
				// direct children of struid: one 4-character level deeper
				if (cmpLine.getStruId().length() - 4 == struid.length()
						&& cmpLine.getStruId()
								.substring(0, struid.length()).equals(struid)) {
					DeptBudgetSetLineVO line = new DeptBudgetSetLineVO();
					// Each call creates new lines with new oids. The entries of lines themselves
					// are never added to _tempList.
					line.setOid(StringUtils.gennerateCode());
					MClass mc = new MClass();
					mc.setCode("DeptBudgetSetLine");
					line.setMClass(mc);
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctCode(cmpLine.getCode());
					line.setAcctName(cmpLine.getName());
					line.setStruId(cmpLine.getStruId());
					// Children point at the freshly generated oid of this new line, not at the oid
					// of the source line.
					line.setParentId(parentOid);
					// The line is added before its subtree is built, so _tempList ends up in
					// pre-order with every child after its parent.
					_tempList.add(line);
					if (cmpLine.isLeaf()) {
						// 如果是明细的科目
						// 1.年度预算本期值取出
						Map<String, BigDecimal> treeMap = new HashMap<String, BigDecimal>();
							// method and field are parallel arrays: method[i] is the getter name
							// after "get", and field[i] is its treeMap key. Both must keep the
							// same length and order.
							String[] method = "ThisBudget,OneMonthBud,OneMonthAdjBud,TwoMonthBud,TwoMonthAdjBud,ThreeMonthBud,ThreeMonthAdjBud,FourMonthBud,FourMonthAdjBud,FiveMonthBud,FiveMonthAdjBud,SixMonthBud,SixMonthAdjBud,SevenMonthBud,SevenMonthAdjBud,EightMonthBud,EightMonthAdjBud,NineMonthBud,NineMonthAdjBud,TenMonthBud,TenMonthAdjBud,ElevenMonthBud,ElevenMonthAdjBud,DecMonthBud,DecMonthAdjBud".split(",");
							String[] field = "thisBudget,oneMonthBud,oneMonthAdjBud,twoMonthBud,twoMonthAdjBud,threeMonthBud,threeMonthAdjBud,fourMonthBud,fourMonthAdjBud,fiveMonthBud,fiveMonthAdjBud,sixMonthBud,sixMonthAdjBud,sevenMonthBud,sevenMonthAdjBud,eightMonthBud,eightMonthAdjBud,nineMonthBud,nineMonthAdjBud,tenMonthBud,tenMonthAdjBud,elevenMonthBud,elevenMonthAdjBud,decMonthBud,decMonthAdjBud".split(",");
							for(int i=0;i<method.length;i++){
								StringBuilder methodName = new StringBuilder();
								methodName.append("get");
								methodName.append(method[i]);
								try {
									// A missing getter, or a value whose toString is not a number,
									// is printed and skipped. That key is then left out of treeMap
									// rather than set to zero.
									Method methodInvoke = treeVO.getClass().getMethod(methodName.toString(), null);
									Object value = methodInvoke.invoke(treeVO);
									treeMap.put(field[i], value==null?new BigDecimal(0):new BigDecimal(value.toString()));
								} catch (Exception e1) {
									e1.printStackTrace();
								}
							}
							// This runs after the getter loop, so for the twelve monthly AdjBud
							// keys the dataMap value, or zero when absent, replaces the one read
							// from the line. The remaining keys here come only from dataMap.
							String[] adjField = "lastActual,adjustBudget,oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud,fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud,eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud,decMonthAdjBud,oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthActual,elevenMonthActual,decMonthActual,oldThisBudget,oneMonthOldBud,twoMonthOldBud,threeMonthOldBud,fourMonthOldBud,fiveMonthOldBud,sixMonthOldBud,sevenMonthOldBud,eightMonthOldBud,nineMonthOldBud,tenMonthOldBud,elevenMonthOldBud,decMonthOldBud,firstOldBud,firstCmpOver,oneQuarterOldBud,oneQuarterCmpOver,oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver,twoQuarterOldBud,twoQuarterCmpOver,fourMonthCmpver,fiveMonthCmpOver,sixMonthCmpOver,lastOldBud,lastCmpOver,threeQuarterOldBud,threeQuarterCmpOver,sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver,fourQuarterOldBud,fourQuarterCmpOver,tenMonthCmpOver,elevenMonthCmpOver,decMonthCmpOver".split(",");
							for(int i=0;i<adjField.length;i++){
								// dataMap keys are the account oid followed by the field name; for
								// example, oid "A1" and "lastActual" give "A1lastActual".
								BigDecimal value = dataMap.get(cmpLine.getOid()+adjField[i]);
								value = (value==null?BigDecimal.ZERO:value);
								treeMap.put(adjField[i], value);
							}
						// treeMap now holds the getter values overlaid with the dataMap values.
						// The flag false selects the department form in the shared helpers.
						setBudgetData(line, treeMap,overField,false);
					} else {
						// This recurses one level down using this account's struId, and the
						// subtree's result becomes this line's values. For example, struid "0001"
						// takes "00010002" at this level, while "000100020003" is taken only in
						// the recursive call. Each level rescans the whole list.
						BigDecimal[] _total = getTreeData(lines,_tempList, dutyDept, budgetYear, cmpLine.getStruId(), line.getOid(),overField, dataMap);
						setCalBudgetData(line, _total,false);
					}
					// The returned array replaces total, so every direct child, leaf or computed,
					// is folded into what this level hands back to its caller.
					total = caculateBudgetData(line,total,false);
				}
			}
			return total;
		}
		return total;
	}


	/**
	 * Project counterpart of getTreeData. It differs in its column names, in copying the version,
	 * in not setting acctCode, and in passing true to the shared helpers.
	 */
	private BigDecimal[] getTreeDataPro(List<ProBudgetSetLineVO> lines,
			List<ProBudgetSetLineVO> _tempList, String dutyDept,
			int budgetYear, String struid, String parentOid, String overField, Map<String, BigDecimal> dataMap) throws BfpException {
		// Same count as in getTreeData, with ThisAdjustBudget and ThisAdjustAmount in place of
		// AdjustBudget and AdjustAmount.
		int len = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i=0;i<len;i++){
			total[i] = new BigDecimal(0);
		}
		if (lines != null && lines.size() > 0) {
			for (ProBudgetSetLineVO treeVO : lines) {
				ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
				// direct children of struid: one 4-character level deeper
				if (cmpLine.getStruId().length() - 4 == struid.length()
						&& cmpLine.getStruId()
								.substring(0, struid.length()).equals(struid)) {
					ProBudgetSetLineVO line = new ProBudgetSetLineVO();
					line.setOid(StringUtils.gennerateCode());
					MClass mc = new MClass();
					mc.setCode("ProBudgetSetLine");
					line.setMClass(mc);
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctName(cmpLine.getName());
					line.setStruId(cmpLine.getStruId());
					line.setParentId(parentOid);
					line.setVersion(treeVO.getVersion());
					_tempList.add(line);
					if (cmpLine.isLeaf()) {
						// 如果是明细的科目
						// 1.年度预算本期值取出
						Map<String, BigDecimal> treeMap = new HashMap<String, BigDecimal>();
						String[] method = "ThisBudget,OneMonthBud,OneMonthAdjBud,TwoMonthBud,TwoMonthAdjBud,ThreeMonthBud,ThreeMonthAdjBud,FourMonthBud,FourMonthAdjBud,FiveMonthBud,FiveMonthAdjBud,SixMonthBud,SixMonthAdjBud,SevenMonthBud,SevenMonthAdjBud,EightMonthBud,EightMonthAdjBud,NineMonthBud,NineMonthAdjBud,TenMonthBud,TenMonthAdjBud,ElevenMonthBud,ElevenMonthAdjBud,DecMonthBud,DecMonthAdjBud".split(",");
						String[] field = "thisBudget,oneMonthBud,oneMonthAdjBud,twoMonthBud,twoMonthAdjBud,threeMonthBud,threeMonthAdjBud,fourMonthBud,fourMonthAdjBud,fiveMonthBud,fiveMonthAdjBud,sixMonthBud,sixMonthAdjBud,sevenMonthBud,sevenMonthAdjBud,eightMonthBud,eightMonthAdjBud,nineMonthBud,nineMonthAdjBud,tenMonthBud,tenMonthAdjBud,elevenMonthBud,elevenMonthAdjBud,decMonthBud,decMonthAdjBud".split(",");
						for(int i=0;i<method.length;i++){
							StringBuilder methodName = new StringBuilder();
							methodName.append("get");
							methodName.append(method[i]);
							try {
								Method methodInvoke = treeVO.getClass().getMethod(methodName.toString(), null);
								Object value = methodInvoke.invoke(treeVO);
								treeMap.put(field[i], value==null?new BigDecimal(0):new BigDecimal(value.toString()));
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
						// Same override order as in getTreeData, except the key here is
						// thisAdjustBudget rather than adjustBudget.
						String[] adjField = "lastActual,thisAdjustBudget,oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud,fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud,eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud,decMonthAdjBud,oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthActual,elevenMonthActual,decMonthActual,oldThisBudget,oneMonthOldBud,twoMonthOldBud,threeMonthOldBud,fourMonthOldBud,fiveMonthOldBud,sixMonthOldBud,sevenMonthOldBud,eightMonthOldBud,nineMonthOldBud,tenMonthOldBud,elevenMonthOldBud,decMonthOldBud,firstOldBud,firstCmpOver,oneQuarterOldBud,oneQuarterCmpOver,oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver,twoQuarterOldBud,twoQuarterCmpOver,fourMonthCmpver,fiveMonthCmpOver,sixMonthCmpOver,lastOldBud,lastCmpOver,threeQuarterOldBud,threeQuarterCmpOver,sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver,fourQuarterOldBud,fourQuarterCmpOver,tenMonthCmpOver,elevenMonthCmpOver,decMonthCmpOver".split(",");
						for(int i=0;i<adjField.length;i++){
							BigDecimal value = dataMap.get(cmpLine.getOid()+adjField[i]);
							value = (value==null?BigDecimal.ZERO:value);
							treeMap.put(adjField[i], value);
						}
						setBudgetData(line, treeMap,overField,true);
					} else {
						// The recursion stays in getTreeDataPro, so the whole project subtree is
						// built with the project flag.
						BigDecimal[] _total = getTreeDataPro(lines,_tempList, dutyDept, budgetYear, cmpLine.getStruId(), line.getOid(),overField, dataMap);
						setCalBudgetData(line, _total,true);
					}
					total = caculateBudgetData(line,total,true);
				}
			}
			return total;
		}
		return total;
	}

}
