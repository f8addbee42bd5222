package org.evlaren.budgetmanagement.help;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetLineVO;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetVO;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class BudgetHelper extends BizHelper{
	
	/**
	 * 构造组件初始数据，并将结果保存到输出参数中
	 * 
	 * @param titles
	 * @param data
	 */
	private void constructInitData(List titles, Map data,String mClassCode) {
		// With null data nothing is built or written.
		if (data != null) {// 构造表格编辑初始数据
			int i = 0;
			List initDatas = new ArrayList();
			Iterator it = titles.iterator();
			while (it.hasNext()) {
				StringBuilder sb = new StringBuilder();
				Map m = (Map) it.next();
				String code = (String) m.get("field");
				String name = (String) m.get("title");
				Object v = data.get(code);
				sb.append("{'addInfo':");
				sb.append("{'valueString':'").append(v == null ? "" : v.toString()).append("',");
				// index follows the order of titles.
				sb.append("'index':").append(i++).append(",");
				// A missing hidden flag means visible. A value that is not a Boolean throws
				// ClassCastException.
				boolean hidden = m.get("hidden") == null ? false : (Boolean)m.get("hidden"); 
				sb.append("'hidden':").append(hidden).append("},");
				sb.append("'mproperty':");
				sb.append(
						"{'mdataType':{'mprimitiveTypeCon':2,'code':'String'},'nullity':false,");
				sb.append("'name':'").append(name).append("',");
				sb.append("'code':'").append(code).append("'},");
				sb.append("'muicomponentTypeCon':7,");
				sb.append("'propertyPath':'").append(code).append("',");
				sb.append("'label':'").append(name).append("'}");
				initDatas.add(Jacksons.toMap(StringUtils.string2Json(sb
						.toString())));
			}
			Map addInfo = new HashMap();
			addInfo.put("initData", initDatas);
			addInfo.put("mClassCode", mClassCode);
			// This overwrites any existing addInfo entry in data.
			data.put("addInfo", addInfo);// 设置属性组件信息
		}
	}
	
	/**
	 * 根据公司的预算节点获取可以进行预算调整的字段
	 * @param company
	 * @param budgetPeriod
	 * @throws BfpException 
	 */
	public String getFieldForAdjBud(CompanyVO company, int budgetPeriod) throws BfpException {
		int parentBudPeriod = budgetPeriod;
		List budSetVo = getBudSetInfo(company);
		// Index 4 of the settings list is read as the company's budget period. A null there throws
		// on unboxing.
		int budPeriod = (Integer) budSetVo.get(4);
		String field = "";
		// Combinations not listed here return an empty string.
		if (budPeriod == 2) {
			if (parentBudPeriod == 2) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud";
			}
		} else if (budPeriod == 3) {
			if (parentBudPeriod == 2) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud";
			} else if (parentBudPeriod == 3) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud";
			} else if (parentBudPeriod == 4) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthActual,eightMonthActual,nineMonthActual";
			}
		} else if (budPeriod == 4) {// 取上级预算期间之前各月份的字段
			// The twelfth prefix is "dec", which matches field names such as decMonthBud.
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			for (int i = 0; i < 12; i ++) {
				// This takes the months before the parent period. parentBudPeriod 4 gives one, two
				// and three; 1 or less gives none; 13 or more gives all twelve.
				if (i < parentBudPeriod - 1) {
					field += splitM[i] + "MonthBud,";
				}
			}
			// The trailing comma is dropped, and an empty result stays empty.
			if (field.length() > 0) {
				field = field.substring(0, field.length()-1) ;
			}
		}
		return field;
	}
	
	/**
	 * 根据公司的预算节点获取预算结余的字段
	 * @param company
	 * @param parentBudPeriod
	 * @throws BfpException 
	 */
	public String getFieldForOverBud(CompanyVO company, int parentBudPeriod) throws BfpException {
		List budSetVo = getBudSetInfo(company);
		int budPeriod = (Integer) budSetVo.get(4);
		String field = "";
		if (budPeriod == 2) {
			if (parentBudPeriod == 2) {
				field = "oneMonthBalance,twoMonthBalance,threeMonthBalance,fourMonthBalance,fiveMonthBalance,sixMonthBalance";
			}
		} else if (budPeriod == 3) {
			if (parentBudPeriod == 2) {
				field = "oneMonthBalance,twoMonthBalance,threeMonthBalance";
			} else if (parentBudPeriod == 3) {
				// Unlike getFieldForAdjBud, each parent period here returns only that quarter's
				// three months.
				field = "fourMonthBalance,fiveMonthBalance,sixMonthBalance";
			} else if (parentBudPeriod == 4) {
				field = "sevenMonthBalance,eightMonthBalance,nineMonthBalance";
			}
		} else if (budPeriod == 4) {// 取上级预算期间之前各月份的结余字段
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			for (int i = 0; i < 12; i ++) {
				if (i < parentBudPeriod - 1) {
					field += splitM[i] + "MonthBalance,";
				}
			}
			if (field.length() > 0) {
				field = field.substring(0, field.length()-1) ;
			}
		}
		return field;
	}
	
	@SuppressWarnings("unchecked")
	public List getBudSetInfo(CompanyVO company) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(company);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		List budSetVo = (List) InvokeCtrlService("findBudSetInfo", paramList);
		return budSetVo;
	}
	
	public DeptBudgetSetVO getDeptSetVOByCmp(CompanyVO cmpVo) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(cmpVo);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		DeptBudgetSetVO deptSetVo = (DeptBudgetSetVO) InvokeCtrlService("findDeptSetVOByCmp", paramList);
		return deptSetVo;
	}
	
	public DeptBudgetSetVO getDeptSetVOByDept(CompanyVO cmpVo,DepartmentVO deptVo) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(cmpVo);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		// A fresh ServiceParam is needed because the first one is already in the list. The list
		// order, company then department, is the order the service receives them.
		param = new ServiceParam();
		param.setParam(deptVo);
		param.setParamType(DepartmentVO.class);
		paramList.add(param);
		DeptBudgetSetVO deptSetVo = (DeptBudgetSetVO) InvokeCtrlService("findDeptSetVOByDept", paramList);
		return deptSetVo;
	}
	
	/**
	 * 预算信息树导入数据
	 * @param lines
	 * @param _tempList
	 * @param dutyDept
	 * @param budgetYear
	 * @param struid
	 * @param parentOid
	 * @param overField
	 * @param dataMap
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	private BigDecimal[] loadTreeData(List<DeptBudgetSetLineVO> lines, List<DeptBudgetSetLineVO> _tempList, 
			String dutyDept,  int budgetYear, String struid, String parentOid, String overField,Map<String,BigDecimal> dataMap) throws BfpException {
		BigDecimal[] total;
		// Only the length of this array is used, to size total.
		String[] field = "LastActual,OldThisBudget,ThisActual,AdjustBudget,AdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",");
		total = new BigDecimal[field.length];
		// Totals start at zero so that a node with no children sums to zero, never null.
		for(int i = 0; i < total.length;i ++) {
			total[i] = new BigDecimal(0);
		}
		if (lines != null && lines.size() > 0) {
			for (DeptBudgetSetLineVO treeVO : lines) {
				CmpAndProAccountLineVO cmpLine = treeVO.getAcctOid();
				// 只处理当前节点的直接下级科目
				if(cmpLine.getStruId().length() - 4 == struid.length() && cmpLine.getStruId().substring(0, struid.length()).equals(struid)) {
					DeptBudgetSetLineVO line = new DeptBudgetSetLineVO();
					line.setOid(StringUtils.gennerateCode());
					MClass mc = new MClass();
					mc.setCode("DeptBudgetSetLine");
					line.setMClass(mc);
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctCode(cmpLine.getCode());
					line.setAcctName(cmpLine.getName());
					line.setStruId(cmpLine.getStruId());
					line.setParentId(parentOid);
					// The new line is added before any recursion, so _tempList lists each parent
					// ahead of its children.
					_tempList.add(line);
					if (cmpLine.isLeaf()) {
						BigDecimal value = null;
						// These are the same names as field, in the same order, with a lowercase
						// first letter. field only sets the length of total, so both lists must
						// keep the same length.
						String[] midField = "lastActual,oldThisBudget,thisActual,adjustBudget,adjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance".split(",");
						Map<String,BigDecimal> lineDataMap = new HashMap<String,BigDecimal>();
						for(int i = 0; i < midField.length;i ++) {// 按科目oid加字段名取导入数据
							// Import data is keyed by the account oid followed by the field name:
							// oid "A1" and "thisBudget" give "A1thisBudget". Missing keys are left
							// out of lineDataMap rather than stored as zero.
							value = dataMap.get(new StringBuilder(String.valueOf(cmpLine.getOid())).append(midField[i]).toString());
							if (value != null) {
								lineDataMap.put(midField[i], value);
							}
						}
						setBudgetData(line,lineDataMap,overField,false);
					} else {
						// The recursion uses the child's struId as the new prefix and the new
						// line's oid as the parent id. The returned subtotal fills this non-leaf
						// line.
						BigDecimal[] _total = loadTreeData(lines, _tempList, dutyDept, 
								budgetYear, cmpLine.getStruId(), line.getOid(), overField,dataMap);
						setCalBudgetData(line,_total,false);
						
					}
					// Every direct child, leaf or not, is added into this level's total. With no
					// direct children, the zeros set above are returned.
					total = caculateBudgetData(line,total,false);
				} 
			}
			
		}
		return total;
	}
	
}
