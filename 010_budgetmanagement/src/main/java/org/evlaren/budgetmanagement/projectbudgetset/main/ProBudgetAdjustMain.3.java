package org.evlaren.budgetmanagement.projectbudgetset.main;

import java.math.BigDecimal;
import java.util.Map;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.core.exception.BfpException;

/**
 * Derives monthly, quarterly, half-year and full-year budget figures from one row of amounts held
 * in a map keyed by name.
 */
public class ProBudgetAdjustMain extends BudgetCommonSuperMain implements IProBudgetAdjustMain {

    /**
     * 获取各月、季度、半年的数据
     * @param dataMap 用于处理的map
     * @param field 用于统计的字段集合
     * @return  各月、季度、半年的数据
     */
    private Map<String, BigDecimal> getDataMap(Map<String, BigDecimal> dataMap, String field) throws BfpException {
        // Every missing input is read as zero, so a row with no data still produces a full set of
        // zero-valued outputs rather than nulls. December keys use the prefix "dec", not a
        // spelled-out month number.
        BigDecimal lastActual = dataMap.get("lastActual") == null ? new BigDecimal(0) : dataMap.get("lastActual");
        // Read here and written back unchanged. It is the reference that the full-year adjustment
        // amount is measured against.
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
        // The half-year sums come from the quarter totals, so they equal the sum of months one to
        // six. For example, quarters of 300 and 450 give 750.
        BigDecimal firstAdjBud = oneQuarterAdjBud.add(twoQuarterAdjBud);
        // Adjustment overrun is budget minus adjusted budget, the same rule as each month. A
        // budget of 750 against an adjusted 700 gives 50; a negative value means the adjusted
        // budget is higher. Because subtraction distributes over addition, this always equals the
        // sum of the six monthly overruns.
        BigDecimal firstAdjOver = firstHalfYearBud.subtract(firstAdjBud);
        BigDecimal firstHalfYearActual = oneQuarterActual.add(twoQuarterActual);
        // Budget minus actual for the half. It is stored under the key "firstHalfYearOver", while
        // the matching month and quarter figures are stored as "...Balance".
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
        // The second half mirrors the first, summing quarters three and four.
        BigDecimal lastAdjBud = threeQuarterAdjBud.add(fourQuarterAdjBud);
        BigDecimal lastAdjOver = lastHalfYearBud.subtract(lastAdjBud);
        BigDecimal lastHalfYearActual = threeQuarterActual.add(fourQuarterActual);
        // Stored as "lastHalfYearOver", in the same form as "firstHalfYearOver".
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
        // Prior-period monthly budgets follow the same missing-means-zero rule and are written
        // back, so a later reader always finds a non-null value.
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

        // Prior-period quarter and half-year totals are built the same way as the current ones, so
        // each comparison below sets like against like.
        BigDecimal oneQuarterOldBud = oneMonthOldBud.add(twoMonthOldBud).add(threeMonthOldBud);
        BigDecimal twoQuarterOldBud = fourMonthOldBud.add(fiveMonthOldBud).add(sixMonthOldBud);
        BigDecimal threeQuarterOldBud = sevenMonthOldBud.add(eightMonthOldBud).add(nineMonthOldBud);
        BigDecimal fourQuarterOldBud = tenMonthOldBud.add(elevenMonthOldBud).add(decMonthOldBud);
        BigDecimal firstOldBud = oneQuarterOldBud.add(twoQuarterOldBud);
        BigDecimal lastOldBud = threeQuarterOldBud.add(fourQuarterOldBud);


        /**************************计算对比各月预算数*******************************/
        BigDecimal oneMonthCmpOver = oneMonthBud.subtract(oneMonthOldBud);
        // Comparison overrun is the current budget minus the prior-period budget for the same
        // span. A current 120 against a prior 100 gives 20; a negative value means the budget
        // fell.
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
        // The quarter and half-year comparisons are computed from the totals rather than by
        // summing the monthly differences, but the results are equal.
        BigDecimal oneQuarterCmpOver = oneQuarterBud.subtract(oneQuarterOldBud);
        BigDecimal twoQuarterCmpOver = twoQuarterBud.subtract(twoQuarterOldBud);
        BigDecimal threeQuarterCmpOver = threeQuarterBud.subtract(threeQuarterOldBud);
        BigDecimal fourQuarterCmpOver = fourQuarterBud.subtract(fourQuarterOldBud);
        BigDecimal firstCmpOver = firstHalfYearBud.subtract(firstOldBud);
        BigDecimal lastCmpOver = lastHalfYearBud.subtract(lastOldBud);

        //****************************将数据放置到map中返回**************************************
        dataMap.put("oldThisBudget", oldThisBudget);
        // The full-year comparison is set against the single input "oldThisBudget", not against
        // the sum of the twelve prior-period months, so the two can disagree when the inputs are
        // inconsistent.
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

        // Every input key is written back with its zero default. A null entry in the caller's map
        // therefore becomes 0 after this call.
        dataMap.put("lastActual", lastActual);
        dataMap.put("thisBudget", thisBudget);
        dataMap.put("thisAdjustBudget", thisAdjustBudget);
        // The key is "thisAdjustAmount", not the variable name. The value is the twelve-month
        // budget sum minus "thisAdjustBudget", so a sum of 1200 against 1000 gives 200.
        dataMap.put("thisAdjustAmount", adjustAmount);
        // Full-year actual is the sum of all twelve monthly actuals. "lastActual" plays no part in
        // it.
        dataMap.put("thisActual", thisActual);
        // All outputs go into the same map that was passed in, so the caller's map is changed in
        // place, and the returned reference is that same object.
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
        // The total is built only after every put above, so field may name derived keys such as
        // "oneQuarterAdjOver" or "thisActual" as well as raw inputs; moving this loop earlier
        // would read nulls or stale values for those keys. Keys are split on a bare comma with no
        // trimming, so "a, b" looks up " b", finds nothing and adds zero. A key listed twice is
        // added twice, and an empty field yields one empty key and a total of zero.
        String[] ss = field.split(",");
        for (String str : ss) {
            BigDecimal month = dataMap.get(str) == null ? new BigDecimal(0) : dataMap.get(str);
            thisOver = thisOver.add(month);
        }

        dataMap.put("thisOver", thisOver);
        // The return value is the argument itself, so callers may ignore it and keep using their
        // own reference.
        return dataMap;
    }
}
