package org.evlaren.budgetmanagement.projectbudgetset.main;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.common.util.IBudgetDataCommon;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class ProBudgetAdjustMain extends BudgetCommonSuperMain implements
		IProBudgetAdjustMain {

	/**
	 * Appends one JSON-like object per direct child of struId to handlers and recurses into
	 * non-leaf accounts. Returns true if anything was appended, and the caller relies on this to
	 * know whether a trailing comma needs removing.
	 */
	private boolean parseChileNode(StringBuffer handlers,
			List<ProBudgetSetLineVO> lines, String struId) {
		boolean isLeaf = false;
		// Amounts are formatted with grouping commas and two decimals, so 1234567.5 becomes
		// "1,234,567.50"; the result is a string, not a number.
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for (ProBudgetSetLineVO line : lines) {
			// A line is a direct child of struId only when its structure id is exactly struId plus
			// four more characters; for example, with struId "0001", "00010002" matches, but
			// "000100020003" (a grandchild) and "0002" do not.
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
				// The field array must stay index-aligned with the method array: field[i] is the
				// JSON key written for the value read through "get" + method[i], so adding or
				// reordering an entry in one list without the other writes values under the wrong
				// keys.
				String[] field = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance"
						.split(",");
				for (int i = 0; i < method.length; i++) {
					StringBuilder methodName = new StringBuilder();
					methodName.append("get");
					methodName.append(method[i]);

					try {
						// Looking up the getter with no argument types means the bean must expose
						// a public, zero-argument getter for every name in the list; any lookup or
						// invoke failure only prints a stack trace, so that field is missing from
						// the output object and the rest still append.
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
				handlers.append("\"acctName\":\"")
						.append(
								line.getAcctOid().getName() == null ? "" : line
										.getAcctOid().getName());
				// The "children" key is written without quotes, unlike every other key, so the
				// output is only readable by a parser that accepts unquoted keys.
				handlers.append("\",children:[");
				if(!line.getAcctOid().isLeaf()){
					boolean isCurrLeaf  = parseChileNode(handlers, lines, line.getAcctOid().getStruId());
					if(isCurrLeaf){
						// The recursive call returns true only if it appended at least one child,
						// and each child ends with "},", so the trailing comma is dropped here to
						// keep the children array well-formed; with no children, "[" is followed
						// directly by "]".
						handlers.deleteCharAt(handlers.length()-1);
					}
				}
				
				handlers.append("]},");
			}
		}
		return isLeaf;

	}
	
	/**
	 * A null list is returned unchanged. Otherwise the list is sorted in place and the same
	 * instance is returned.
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
		if (cmpLines != null && cmpLines.size() > 0) {
			Iterator iterator = cmpLines.iterator();
			while (iterator.hasNext()) {
				ProjectAccountLineVO accountLine = (ProjectAccountLineVO) iterator
						.next();
				// Unlike parseChileNode, this checks the prefix using struid.length(); given the
				// length test, both pick out exactly the direct children.
				if ((accountLine.getStruId().length() - 4) == struid.length()
						&& accountLine.getStruId().substring(0,
								struid.length()).equals(struid)) {
					ProBudgetSetLineVO line = null;
					ProBudgetSetLineVO validLine = null;
					boolean isEqual = false;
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
					// An account with no existing budget line gets a new line added to lines; the
					// recursive calls below receive the same list, so later lookups can find it.
					// The lines list must therefore be non-null whenever any account has no match.
					if (!isEqual) {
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
					Map<String, BigDecimal> dataMap = budgetData.getBudgetData(
							budgetYear, dutyDept, accountLine.getOid());
					Map<String, BigDecimal> lastMap = budgetData.getLastActual(
							budgetYear - 1, dutyDept, accountLine.getOid());
					// Last year's actual values are merged over this year's data, so a key present
					// in both maps takes the value from lastMap.
					dataMap.putAll(lastMap);
					setBudgetData(line, dataMap, overField);

					if (!accountLine.isLeaf()) {
						// The new or matched line's oid becomes the parentOid of the children,
						// which links the created lines into a tree.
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

	private BigDecimal[] caculateParentData(List<ProBudgetSetLineVO> lines,
			List<ProBudgetSetLineVO> _tempList, String struid, String parentOid)
			throws BfpException {
		// The totals array is created with 96 zero entries but is never added to, so every call
		// returns all zeros; the actual work is collecting every descendant of struid into
		// _tempList, depth first.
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

	private void setBudgetData(ProBudgetSetLineVO line,
			Map<String, BigDecimal> dataMap, String overField)
			throws BfpException {

		// The map is first transformed by getDataMap using overField, and only after that are the
		// values copied onto the line.
		dataMap = getDataMap(dataMap, overField);

		String[] method = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance"
				.split(",");
		String[] field = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance"
				.split(",");
		for(int i=0;i<method.length;i++){
			StringBuilder methodName = new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);
			// A missing key is set as 0, so every setter in the list is always called and
			// overwrites whatever value the line already had.
			BigDecimal value = dataMap.get(field[i]) == null ? (new BigDecimal(
			0)) : dataMap.get(field[i]);
			try {
				// The setter is looked up by the runtime class of the value, which is always
				// BigDecimal here, so each setter must take exactly a BigDecimal parameter. If a
				// setter is missing, the exception is only printed and that field keeps its old
				// value.
				Method methodInvoke = line.getClass().getMethod(
						methodName.toString(),
						new Class[]{value.getClass()});
				methodInvoke.invoke(line, value);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	
	}
	
	
	
	
}
