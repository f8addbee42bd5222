package org.evlaren.budgetmanagement.help;

import java.math.BigDecimal;
import java.util.Map;

import org.evlaren.common.util.BizHelper;
import org.evlaren.core.exception.BfpException;

/**
 * Budget calculations over maps of BigDecimal values keyed by fixed names. Renaming any key here
 * changes what a field list must contain to reach it.
 */
public class BudgetHelper extends BizHelper{
	/**
	 * Fills the caller's map in place with monthly, quarterly, half-year and full-year budget
	 * figures, then returns that same map. Every input key that is absent or mapped to null is
	 * read as zero and written back as zero, so afterwards each month key has a non-null value. A
	 * null dataMap or a null field throws NullPointerException, and a read-only map throws on the
	 * first put.
	 */
	private Map<String, BigDecimal> getDataMap(Map<String, BigDecimal> dataMap,String field) throws BfpException {
		// 最近一个结账月的实际值
		BigDecimal lastActual = dataMap.get("lastActual") == null ? new BigDecimal(0) : dataMap.get("lastActual");
		// 全年预算值（年初预算录入），原始值就可以
		BigDecimal adjustBudget = dataMap.get("adjustBudget") == null ? new BigDecimal(0) : dataMap.get("adjustBudget");
		
		// 0、一月份值
		BigDecimal oneMonthBud = dataMap.get("oneMonthBud") == null ? new BigDecimal(0) : dataMap.get("oneMonthBud");
		// 0、一月份调整预算值
		BigDecimal oneMonthAdjBud = dataMap.get("oneMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("oneMonthAdjBud");
		// AdjOver is the monthly budget minus the adjusted budget, so 1000 against an adjustment
		// of 1200 gives -200. Every month, quarter and half-year below keeps this order of
		// operands.
		BigDecimal oneMonthAdjOver = oneMonthBud.subtract(oneMonthAdjBud);
		// 0、一月份实际值
		BigDecimal oneMonthActual = dataMap.get("oneMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("oneMonthActual");
		// Balance is budget minus actual, positive while spending stays below budget. Budget 1000
		// and actual 800 give 200, and overspending gives a negative value.
		BigDecimal oneMonthBalance = oneMonthBud.subtract(oneMonthActual);

		// 0、二月份值
		BigDecimal twoMonthBud = dataMap.get("twoMonthBud") == null ? new BigDecimal(0) : dataMap.get("twoMonthBud");
		// 0、二月份调整预算值
		BigDecimal twoMonthAdjBud = dataMap.get("twoMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("twoMonthAdjBud");
		// Zero defaults have scale 0, and BigDecimal add and subtract keep the larger scale of
		// their operands. Results therefore carry the scale of the stored values, so 100.50 minus
		// a missing 0 stays 100.50.
		BigDecimal twoMonthAdjOver = twoMonthBud.subtract(twoMonthAdjBud);
		// 0、二月份实际值
		BigDecimal twoMonthActual = dataMap.get("twoMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("twoMonthActual");
		BigDecimal twoMonthBalance = twoMonthBud.subtract(twoMonthActual);

		// 0、三月份值
		BigDecimal threeMonthBud = dataMap.get("threeMonthBud") == null ? new BigDecimal(0) : dataMap
				.get("threeMonthBud");
		// 0、三月份调整预算值
		BigDecimal threeMonthAdjBud = dataMap.get("threeMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("threeMonthAdjBud");
		BigDecimal threeMonthAdjOver = threeMonthBud.subtract(threeMonthAdjBud);
		// 0、三月份实际值
		BigDecimal threeMonthActual = dataMap.get("threeMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("threeMonthActual");
		BigDecimal threeMonthBalance = threeMonthBud.subtract(threeMonthActual);
		//一季度
		// 0、1季度预算值
		BigDecimal oneQuarterBud = oneMonthBud.add(twoMonthBud).add(threeMonthBud);
		// 0、1季度调整预算
		BigDecimal oneQuarterAdjBud = oneMonthAdjBud.add(twoMonthAdjBud).add(threeMonthAdjBud);
		// 0、调整预算差异
		BigDecimal oneQuarterAdjOver = oneQuarterBud.subtract(oneQuarterAdjBud);
		// 0、1季度实际值
		BigDecimal oneQuarterActual = oneMonthActual.add(twoMonthActual).add(threeMonthActual);
		// Quarter figures are sums of their three months, so monthly budgets of 300, 300 and 400
		// give 1000. The quarter balance then equals the sum of the three monthly balances.
		BigDecimal oneQuarterBalance = oneQuarterBud.subtract(oneQuarterActual);

		// 0、四月份值
		BigDecimal fourMonthBud = dataMap.get("fourMonthBud") == null ? new BigDecimal(0) : dataMap.get("fourMonthBud");
		// 0、四月份调整预算值
		BigDecimal fourMonthAdjBud = dataMap.get("fourMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("fourMonthAdjBud");
		BigDecimal fourMonthAdjOver = fourMonthBud.subtract(fourMonthAdjBud);
		// 0、四月份实际值
		BigDecimal fourMonthActual = dataMap.get("fourMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("fourMonthActual");
		BigDecimal fourMonthBalance = fourMonthBud.subtract(fourMonthActual);

		// 0、五月份值
		BigDecimal fiveMonthBud = dataMap.get("fiveMonthBud") == null ? new BigDecimal(0) : dataMap.get("fiveMonthBud");
		// 0、五月份调整预算值
		BigDecimal fiveMonthAdjBud = dataMap.get("fiveMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("fiveMonthAdjBud");
		BigDecimal fiveMonthAdjOver = fiveMonthBud.subtract(fiveMonthAdjBud);
		// 0、五月份实际值
		BigDecimal fiveMonthActual = dataMap.get("fiveMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("fiveMonthActual");
		BigDecimal fiveMonthBalance = fiveMonthBud.subtract(fiveMonthActual);

		// 0、六月份值
		BigDecimal sixMonthBud = dataMap.get("sixMonthBud") == null ? new BigDecimal(0) : dataMap.get("sixMonthBud");
		// 0、六月份调整预算值
		BigDecimal sixMonthAdjBud = dataMap.get("sixMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("sixMonthAdjBud");
		BigDecimal sixMonthAdjOver = sixMonthBud.subtract(sixMonthAdjBud);
		// 0、六月份实际值
		BigDecimal sixMonthActual = dataMap.get("sixMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("sixMonthActual");
		BigDecimal sixMonthBalance = sixMonthBud.subtract(sixMonthActual);
		// 0、2季度预算
		BigDecimal twoQuarterBud = fourMonthBud.add(fiveMonthBud).add(sixMonthBud);
		// 0、2季度调整预算
		BigDecimal twoQuarterAdjBud = fourMonthAdjBud.add(fiveMonthAdjBud).add(sixMonthAdjBud);
		// 0、2调整预算差异
		BigDecimal twoQuarterAdjOver = twoQuarterBud.subtract(twoQuarterAdjBud);
		// 0、2季度实际值
		BigDecimal twoQuarterActual = fourMonthActual.add(fiveMonthActual).add(sixMonthActual);
		BigDecimal twoQuarterBalance = twoQuarterBud.subtract(twoQuarterActual);
		// 0、上半年预算值
		BigDecimal firstHalfYearBud = oneQuarterBud.add(twoQuarterBud);
		// 0、上半年调整预算
		BigDecimal firstAdjBud = oneQuarterAdjBud.add(twoQuarterAdjBud);
		// 0、上半年调整预算差异
		BigDecimal firstAdjOver = firstHalfYearBud.subtract(firstAdjBud);
		// 0、上半年实际值
		BigDecimal firstHalfYearActual = oneQuarterActual.add(twoQuarterActual);
		// The half-year difference is stored under firstHalfYearOver, and its adjusted figures
		// under firstAdjBud and firstAdjOver, not under Balance-style keys as for months and
		// quarters. Field names passed in must use these exact keys.
		BigDecimal firstHalfYearOver = firstHalfYearBud.subtract(firstHalfYearActual);
		// 0、七月份值
		BigDecimal sevenMonthBud = dataMap.get("sevenMonthBud") == null ? new BigDecimal(0) : dataMap
				.get("sevenMonthBud");
		// 0、七月份调整预算值
		BigDecimal sevenMonthAdjBud = dataMap.get("sevenMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("sevenMonthAdjBud");
		BigDecimal sevenMonthAdjOver = sevenMonthBud.subtract(sevenMonthAdjBud);
		// 0、七月份实际值
		BigDecimal sevenMonthActual = dataMap.get("sevenMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("sevenMonthActual");
		BigDecimal sevenMonthBalance = sevenMonthBud.subtract(sevenMonthActual);

		// 0、八月份值
		BigDecimal eightMonthBud = dataMap.get("eightMonthBud") == null ? new BigDecimal(0) : dataMap.get("eightMonthBud");
		// 0、八月份调整预算值
		BigDecimal eightMonthAdjBud = dataMap.get("eightMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("eightMonthAdjBud");
		BigDecimal eightMonthAdjOver = eightMonthBud.subtract(eightMonthAdjBud);
		// 0、八月份实际值
		BigDecimal eightMonthActual = dataMap.get("eightMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("eightMonthActual");
		BigDecimal eightMonthBalance = eightMonthBud.subtract(eightMonthActual);

		// 0、九月份值
		BigDecimal nineMonthBud = dataMap.get("nineMonthBud") == null ? new BigDecimal(0) : dataMap.get("nineMonthBud");
		// 0、九月份调整预算值
		BigDecimal nineMonthAdjBud = dataMap.get("nineMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("nineMonthAdjBud");
		BigDecimal nineMonthAdjOver = nineMonthBud.subtract(nineMonthAdjBud);
		// 九月份实际值
		BigDecimal nineMonthActual = dataMap.get("nineMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("nineMonthActual");
		BigDecimal nineMonthBalance = nineMonthBud.subtract(nineMonthActual);

		
		// 0、3季度预算
		BigDecimal threeQuarterBud = sevenMonthBud.add(eightMonthBud).add(nineMonthBud);
		// 0、3季度调整预算
		BigDecimal threeQuarterAdjBud = sevenMonthAdjBud.add(eightMonthAdjBud).add(nineMonthAdjBud);
		// 0、3调整预算差异
		BigDecimal threeQuarterAdjOver = threeQuarterBud.subtract(threeQuarterAdjBud);
		// 0、3季度实际值
		BigDecimal threeQuarterActual = sevenMonthActual.add(eightMonthActual).add(nineMonthActual);
		BigDecimal threeQuarterBalance = threeQuarterBud.subtract(threeQuarterActual);

		// 0、十月份值
		BigDecimal tenMonthBud = dataMap.get("tenMonthBud") == null ? new BigDecimal(0) : dataMap.get("tenMonthBud");
		// 0、十月份调整预算值
		BigDecimal tenMonthAdjBud = dataMap.get("tenMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("tenMonthAdjBud");
		BigDecimal tenMonthAdjOver = tenMonthBud.subtract(tenMonthAdjBud);
		// 0、十月份实际值
		BigDecimal tenMonthActual = dataMap.get("tenMonthActual") == null ? new BigDecimal(0) : dataMap.get("tenMonthActual");
		BigDecimal tenMonthBalance = tenMonthBud.subtract(tenMonthActual);

		// 0、十一月份值
		BigDecimal elevenMonthBud = dataMap.get("elevenMonthBud") == null ? new BigDecimal(0) : dataMap
				.get("elevenMonthBud");
		// 0、十一月份调整预算值
		BigDecimal elevenMonthAdjBud = dataMap.get("elevenMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("elevenMonthAdjBud");
		BigDecimal elevenMonthAdjOver = elevenMonthBud.subtract(elevenMonthAdjBud);
		// 0、十一月份实际值
		BigDecimal elevenMonthActual = dataMap.get("elevenMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("elevenMonthActual");
		BigDecimal elevenMonthBalance = elevenMonthBud.subtract(elevenMonthActual);

		// 0、十二月份值
		BigDecimal decMonthBud = dataMap.get("decMonthBud") == null ? new BigDecimal(0) : dataMap.get("decMonthBud");
		// 0、十二月份调整预算值
		BigDecimal decMonthAdjBud = dataMap.get("decMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("decMonthAdjBud");
		BigDecimal decMonthAdjOver = decMonthBud.subtract(decMonthAdjBud);
		// 0、十二月份实际值
		BigDecimal decMonthActual = dataMap.get("decMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("decMonthActual");
		BigDecimal decMonthBalance = decMonthBud.subtract(decMonthActual);

		// 0、4季度预算
		BigDecimal fourQuarterBud = tenMonthBud.add(elevenMonthBud).add(decMonthBud);
		// 0、4季度调整预算
		BigDecimal fourQuarterAdjBud = tenMonthAdjBud.add(elevenMonthAdjBud).add(decMonthAdjBud);
		// 0、4调整预算差异
		BigDecimal fourQuarterAdjOver = fourQuarterBud.subtract(fourQuarterAdjBud);
		// 0、4季度实际值
		BigDecimal fourQuarterActual = tenMonthActual.add(elevenMonthActual).add(decMonthActual);
		BigDecimal fourQuarterBalance = fourQuarterBud.subtract(fourQuarterActual);

		// 0、下半年预算值
		BigDecimal lastHalfYearBud = threeQuarterBud.add(fourQuarterBud);
		// 0、下半年调整预算
		BigDecimal lastAdjBud = threeQuarterAdjBud.add(fourQuarterAdjBud);
		// 0、下半年调整预算差异
		BigDecimal lastAdjOver = lastHalfYearBud.subtract(lastAdjBud);
		// 0、下半年实际值
		BigDecimal lastHalfYearActual = threeQuarterActual.add(fourQuarterActual);
		// The second half is stored as lastHalfYearOver, lastAdjBud and lastAdjOver, matching the
		// first-half naming.
		BigDecimal lastHalfYearOver = lastHalfYearBud.subtract(lastHalfYearActual);

		// 本年实际值
		BigDecimal thisActual = firstHalfYearActual.add(lastHalfYearActual);
		// 本年预算值
		BigDecimal thisBudget = oneMonthBud.add(twoMonthBud).add(threeMonthBud).add(fourMonthBud).add(fiveMonthBud)
				.add(sixMonthBud).add(sevenMonthBud).add(eightMonthBud).add(nineMonthBud).add(tenMonthBud)
				.add(elevenMonthBud).add(decMonthBud);
		// 调整预算差异
		BigDecimal adjustAmount = thisBudget.subtract(adjustBudget);
		
		//将原始预算值获得
		BigDecimal oldThisBudget = dataMap.get("oldThisBudget") == null ? new BigDecimal(0) : dataMap
				.get("oldThisBudget");
		// oldThisBudget is taken as stored, not rebuilt from the twelve monthly old budgets. When
		// the inputs disagree, compareAmount need not equal the sum of the monthly CmpOver values.
		// adjustAmount above likewise uses the stored adjustBudget, not the sum of the monthly
		// adjusted budgets.
		BigDecimal compareAmount = thisBudget.subtract(oldThisBudget);
		
		//一月份原始预算
		BigDecimal oneMonthOldBud = dataMap.get("oneMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("oneMonthOldBud");
		//二月份原始预算		
		BigDecimal twoMonthOldBud = dataMap.get("twoMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("twoMonthOldBud");
		//三月份原始预算		
		BigDecimal threeMonthOldBud = dataMap.get("threeMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("threeMonthOldBud");
		//四月份原始预算		
		BigDecimal fourMonthOldBud = dataMap.get("fourMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("fourMonthOldBud");
		//五月份原始预算		
		BigDecimal fiveMonthOldBud = dataMap.get("fiveMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("fiveMonthOldBud");
		//六月份原始预算
		BigDecimal sixMonthOldBud = dataMap.get("sixMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("sixMonthOldBud");
		//七月份原始预算
		BigDecimal sevenMonthOldBud = dataMap.get("sevenMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("sevenMonthOldBud");
		//八月份原始预算
		BigDecimal eightMonthOldBud = dataMap.get("eightMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("eightMonthOldBud");
		//九月份原始预算
		BigDecimal nineMonthOldBud = dataMap.get("nineMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("nineMonthOldBud");
		//十月份原始预算
		BigDecimal tenMonthOldBud = dataMap.get("tenMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("tenMonthOldBud");
		//十一月份原始预算
		BigDecimal elevenMonthOldBud = dataMap.get("elevenMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("elevenMonthOldBud");
		//十二月份原始预算
		BigDecimal decMonthOldBud = dataMap.get("decMonthOldBud") == null ? new BigDecimal(0) : dataMap
				.get("decMonthOldBud");
		//一季度原始预算
		BigDecimal oneQuarterOldBud = oneMonthOldBud.add(twoMonthOldBud).add(threeMonthOldBud);
		//二季度原始预算
		BigDecimal twoQuarterOldBud = fourMonthOldBud.add(fiveMonthOldBud).add(sixMonthOldBud);
		//三季度原始预算
		BigDecimal threeQuarterOldBud = sevenMonthOldBud.add(eightMonthOldBud).add(nineMonthOldBud);
		//四季度原始预算
		BigDecimal fourQuarterOldBud = tenMonthOldBud.add(elevenMonthOldBud).add(decMonthOldBud);
		//上半年原始预算
		BigDecimal firstOldBud = oneQuarterOldBud.add(twoQuarterOldBud);
		//下半年原始预算
		BigDecimal lastOldBud = threeQuarterOldBud.add(fourQuarterOldBud);
		
		/**
		 * 与原始预算比较差异
		 */
		BigDecimal oneMonthCmpOver = oneMonthBud.subtract(oneMonthOldBud);				
		// Each CmpOver is the current budget minus the old budget stored for that period. A month
		// with no old budget compares against zero, so its CmpOver equals its whole budget: budget
		// 500 with no old value gives 500.
		BigDecimal twoMonthCmpOver = twoMonthBud.subtract(twoMonthOldBud);		
		BigDecimal threeMonthCmpOver = threeMonthBud.subtract(threeMonthOldBud);
		BigDecimal fourMonthCmpOver =fourMonthBud.subtract(fourMonthOldBud);
		BigDecimal fiveMonthCmpOver=fiveMonthBud.subtract(fiveMonthOldBud);
		BigDecimal sixMonthCmpOver=sixMonthBud.subtract(sixMonthOldBud);
		BigDecimal sevenMonthCmpOver=sevenMonthBud.subtract(sevenMonthOldBud);
		BigDecimal eightMonthCmpOver=eightMonthBud.subtract(eightMonthOldBud);
		BigDecimal nineMonthCmpOver=nineMonthBud.subtract(nineMonthOldBud);
		BigDecimal tenMonthCmpOver=tenMonthBud.subtract(tenMonthOldBud);
		BigDecimal elevenMonthCmpOver=elevenMonthBud.subtract(elevenMonthOldBud);
		BigDecimal decMonthCmpOver=decMonthBud.subtract(decMonthOldBud);
		//一季度
		BigDecimal oneQuarterCmpOver=oneQuarterBud.subtract(oneQuarterOldBud);
		//二季度
		BigDecimal twoQuarterCmpOver=twoQuarterBud.subtract(twoQuarterOldBud);
		//三季度
		BigDecimal threeQuarterCmpOver=threeQuarterBud.subtract(threeQuarterOldBud);
		//四季度
		BigDecimal fourQuarterCmpOver=fourQuarterBud.subtract(fourQuarterOldBud);
		//上半年
		BigDecimal firstCmpOver=firstHalfYearBud.subtract(firstOldBud);
		//下半年
		BigDecimal lastCmpOver=lastHalfYearBud.subtract(lastOldBud);
		//所选字段值的合计
		BigDecimal thisOver = BigDecimal.ZERO;
		//原始值，原始预算
		dataMap.put("oldThisBudget", oldThisBudget);
		// compareAmount follows the same sign as AdjOver: it is positive when the current yearly
		// budget exceeds the stored original.
		dataMap.put("compareAmount", compareAmount);
		
		// Old monthly budgets are written back even when they were absent, so afterwards the map
		// holds zero instead of no entry for them.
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
		//四个季度
		dataMap.put("oneQuarterOldBud", oneQuarterOldBud);
		dataMap.put("twoQuarterOldBud", twoQuarterOldBud);
		dataMap.put("threeQuarterOldBud", threeQuarterOldBud);
		dataMap.put("fourQuarterOldBud", fourQuarterOldBud);
		//上下半年		
		dataMap.put("firstOldBud", firstOldBud);
		dataMap.put("lastOldBud", lastOldBud);
		//与原始预算之间的差异
		dataMap.put("oneMonthCmpOver", oneMonthCmpOver);				
		dataMap.put("twoMonthCmpOver", twoMonthCmpOver);		
		dataMap.put("threeMonthCmpOver", threeMonthCmpOver);	
		dataMap.put("fourMonthCmpOver",fourMonthCmpOver);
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
		// lastActual, stored next, is only copied through with null replaced by zero. None of the
		// computed figures depend on it.
		dataMap.put("lastCmpOver", lastCmpOver);
		
		// 最近一个结账月的实际值
		dataMap.put("lastActual", lastActual);
		// 本年预算值
		dataMap.put("thisBudget", thisBudget);
		// 全年预算值
		dataMap.put("adjustBudget", adjustBudget);
		// 调整预算差异
		dataMap.put("adjustAmount", adjustAmount);
		// 本年实际值
		dataMap.put("thisActual", thisActual);

		// 上半年预算值
		dataMap.put("firstHalfYearBud", firstHalfYearBud);
		// 上半年调整预算
		dataMap.put("firstAdjBud", firstAdjBud);
		// 上半年调整预算差异
		dataMap.put("firstAdjOver", firstAdjOver);
		// 上半年实际值
		dataMap.put("firstHalfYearActual", firstHalfYearActual);
		// 上半年预算差异
		dataMap.put("firstHalfYearOver", firstHalfYearOver);
		
		//一季度
		//一季度预算值
		dataMap.put("oneQuarterBud", oneQuarterBud);
		//一季度调整预算
		dataMap.put("oneQuarterAdjBud",oneQuarterAdjBud);
		//一季度调整预算差异
		dataMap.put("oneQuarterAdjOver", oneQuarterAdjOver);
		//一季度实际值
		dataMap.put("oneQuarterActual", oneQuarterActual);
		//一季度预算差异
		dataMap.put("oneQuarterBalance",oneQuarterBalance);		
					
		// 一月份预算值
		dataMap.put("oneMonthBud", oneMonthBud);
		// 一月份调整预算值
		dataMap.put("oneMonthAdjBud", oneMonthAdjBud);
		// 一月份调整预算差异
		dataMap.put("oneMonthAdjOver", oneMonthAdjOver);
		// 一月份实际值
		dataMap.put("oneMonthActual", oneMonthActual);
		// 一月份预算差异
		dataMap.put("oneMonthBalance", oneMonthBalance);

		// 二月份预算值
		dataMap.put("twoMonthBud", twoMonthBud);
		// 二月份调整预算值
		dataMap.put("twoMonthAdjBud", twoMonthAdjBud);
		// 二月份调整预算差异
		dataMap.put("twoMonthAdjOver", twoMonthAdjOver);
		// 二月份实际值
		dataMap.put("twoMonthActual", twoMonthActual);
		// 二月份预算差异
		dataMap.put("twoMonthBalance", twoMonthBalance);

		// 三月份预算值
		dataMap.put("threeMonthBud", threeMonthBud);
		// 三月份调整预算值
		dataMap.put("threeMonthAdjBud", threeMonthAdjBud);
		// 三月份调整预算差异
		dataMap.put("threeMonthAdjOver", threeMonthAdjOver);
		//三月份实际值
		dataMap.put("threeMonthActual", threeMonthActual);
		// 三月份预算差异
		dataMap.put("threeMonthBalance", threeMonthBalance);
		
		// 二季度
		// 二季度预算值
		dataMap.put("twoQuarterBud", twoQuarterBud);
		// 二季度调整预算
		dataMap.put("twoQuarterAdjBud", twoQuarterAdjBud);
		// 二季度调整预算差异
		dataMap.put("twoQuarterAdjOver", twoQuarterAdjOver);
		// 二季度实际值
		dataMap.put("twoQuarterActual", twoQuarterActual);
		// 二季度预算差异
		dataMap.put("twoQuarterBalance", twoQuarterBalance);
		// 四月份预算值
		dataMap.put("fourMonthBud", fourMonthBud);
		// 四月份调整预算值
		dataMap.put("fourMonthAdjBud", fourMonthAdjBud);
		// 四月份调整预算差异
		dataMap.put("fourMonthAdjOver", fourMonthAdjOver);
		// 四月份实际值
		dataMap.put("fourMonthActual", fourMonthActual);
		// 四月份预算差异
		dataMap.put("fourMonthBalance", fourMonthBalance);

		// 五月份预算值
		dataMap.put("fiveMonthBud", fiveMonthBud);
		// 五月份调整预算值
		dataMap.put("fiveMonthAdjBud", fiveMonthAdjBud);
		// 五月份调整预算差异
		dataMap.put("fiveMonthAdjOver", fiveMonthAdjOver);
		// 五月份实际值
		dataMap.put("fiveMonthActual", fiveMonthActual);
		// 五月份预算差异
		dataMap.put("fiveMonthBalance", fiveMonthBalance);

		// 六月份预算值
		dataMap.put("sixMonthBud", sixMonthBud);
		// 六月份调整预算值
		dataMap.put("sixMonthAdjBud", sixMonthAdjBud);
		// 六月份调整预算差异
		dataMap.put("sixMonthAdjOver", sixMonthAdjOver);
		// 六月份实际值
		dataMap.put("sixMonthActual", sixMonthActual);
		// 六月份预算差异
		dataMap.put("sixMonthBalance", sixMonthBalance);
		// 下半年预算值
		dataMap.put("lastHalfYearBud", lastHalfYearBud);
		// 下半年调整预算
		dataMap.put("lastAdjBud", lastAdjBud);
		// 下半年调整预算差异
		dataMap.put("lastAdjOver", lastAdjOver);
		// 下半年实际值
		dataMap.put("lastHalfYearActual", lastHalfYearActual);
		// 下半年预算差异
		dataMap.put("lastHalfYearOver", lastHalfYearOver);
		
		// 三季度
		// 三季度预算值
		dataMap.put("threeQuarterBud", threeQuarterBud);
		// 三季度调整预算
		dataMap.put("threeQuarterAdjBud", threeQuarterAdjBud);
		// 三季度调整预算差异
		dataMap.put("threeQuarterAdjOver", threeQuarterAdjOver);
		// 三季度实际值
		dataMap.put("threeQuarterActual", threeQuarterActual);
		// 三季度预算差异
		dataMap.put("threeQuarterBalance", threeQuarterBalance);
		// 七月份预算值
		dataMap.put("sevenMonthBud", sevenMonthBud);
		// 七月份调整预算值
		dataMap.put("sevenMonthAdjBud", sevenMonthAdjBud);
		// 七月份调整预算差异
		dataMap.put("sevenMonthAdjOver", sevenMonthAdjOver);
		// 七月份实际值
		dataMap.put("sevenMonthActual", sevenMonthActual);
		// 七月份预算差异
		dataMap.put("sevenMonthBalance", sevenMonthBalance);

		// 八月份预算值
		dataMap.put("eightMonthBud", eightMonthBud);
		// 八月份调整预算值
		dataMap.put("eightMonthAdjBud", eightMonthAdjBud);
		// 八月份调整预算差异
		dataMap.put("eightMonthAdjOver", eightMonthAdjOver);
		// 八月份实际值
		dataMap.put("eightMonthActual", eightMonthActual);
		// 八月份预算差异
		dataMap.put("eightMonthBalance", eightMonthBalance);

		// 九月份预算值
		dataMap.put("nineMonthBud", nineMonthBud);
		// 九月份调整预算值
		dataMap.put("nineMonthAdjBud", nineMonthAdjBud);
		// 九月份调整预算差异
		dataMap.put("nineMonthAdjOver", nineMonthAdjOver);
		//九月份实际值
		dataMap.put("nineMonthActual", nineMonthActual);
		// 九月份预算差异
		dataMap.put("nineMonthBalance", nineMonthBalance);
		
				
		// 四季度
		// 四季度预算值
		dataMap.put("fourQuarterBud", fourQuarterBud);
		// 四季度调整预算
		dataMap.put("fourQuarterAdjBud", fourQuarterAdjBud);
		// 四季度调整预算差异
		dataMap.put("fourQuarterAdjOver", fourQuarterAdjOver);
		// 四季度实际值
		dataMap.put("fourQuarterActual", fourQuarterActual);
		// 四季度预算差异
		dataMap.put("fourQuarterBalance", fourQuarterBalance);
		// 十月份预算值
		dataMap.put("tenMonthBud", tenMonthBud);
		// 十月份调整预算值
		dataMap.put("tenMonthAdjBud", tenMonthAdjBud);
		// 十月份调整预算差异
		dataMap.put("tenMonthAdjOver", tenMonthAdjOver);
		// 十月份实际值
		dataMap.put("tenMonthActual", tenMonthActual);
		// 十月份预算差异
		dataMap.put("tenMonthBalance", tenMonthBalance);
				
		// 十一月份预算值
		dataMap.put("elevenMonthBud", elevenMonthBud);
		// 十一月份调整预算值
		dataMap.put("elevenMonthAdjBud", elevenMonthAdjBud);
		// 十一月份调整预算差异
		dataMap.put("elevenMonthAdjOver", elevenMonthAdjOver);
		// 十一月份实际值
		dataMap.put("elevenMonthActual", elevenMonthActual);
		// 十一月份预算差异
		dataMap.put("elevenMonthBalance", elevenMonthBalance);

		// 十二月份预算值
		dataMap.put("decMonthBud", decMonthBud);
		// 十二月份调整预算值
		dataMap.put("decMonthAdjBud", decMonthAdjBud);
		// 十二月份调整预算差异
		dataMap.put("decMonthAdjOver", decMonthAdjOver);
		// 十二月份实际值
		dataMap.put("decMonthActual", decMonthActual);
		// 十二月份预算差异
		dataMap.put("decMonthBalance", decMonthBalance);
		
		//求出要求取差异的字段
		String [] fields=field.split(",");
		// This loop must stay after all the puts above. The field argument may name derived keys
		// such as oneQuarterBalance or firstHalfYearOver, and those exist only once they have been
		// stored. Names are matched exactly, with no trimming, so "a, b" looks up " b" with its
		// leading space. A name listed twice is added twice.
		for(String overField:fields){
			// An unknown name, or one whose entry is null, counts as zero, so a misspelt field
			// adds nothing instead of failing.
			BigDecimal overBud = dataMap.get(overField) == null ? new BigDecimal(0) : dataMap.get(overField);
			thisOver=thisOver.add(overBud);
			
		}
		// Holds the sum of the named fields only. For example, field
		// "oneMonthBalance,twoMonthBalance" with values 200 and -50 gives thisOver 150. It stays
		// zero when no named key holds a value.
		dataMap.put("thisOver",thisOver);
		// The returned map is the argument itself, so the caller sees the same contents through
		// either reference.
		return dataMap;
	}

	
	
	
}
