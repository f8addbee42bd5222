package org.evlaren.budgetmanagement.help;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.IBizHelper;
import org.evlaren.web.main.BfpMain;

/**
 * Holds fixed, comma-separated name lists for DEPT_ and PRO_ budget figures. Each name list is a
 * single string built only from literals, so the compiler joins it into one constant, and the
 * line-per-entry layout costs nothing at run time.
 */
public class BudgetHelper extends BizHelper {
   /**
    * Passes main straight to BizHelper. Nothing else is initialised here, because every field is a
    * constant list.
    */
   public BudgetHelper(BfpMain main) {
      super(main);
   }

   /**
    * Builds the helper from an existing IBizHelper instead of a BfpMain, leaving all set-up to
    * BizHelper.
    */
   public BudgetHelper(IBizHelper provider) {
      super(provider);
   }
   /**
    * Comma-separated names with no spaces and no comma after the last entry. The entry at index i
    * is the DEPT_FIELDS entry at index i with its first letter upper-cased, for example index 0
    * LastActual and lastActual. Both lists must gain or lose entries at the same position, or
    * every later pair shifts.
    */
   private final String DEPT_METHODS
           = "LastActual," // getlastActual 上年实际
           + "OldThisBudget," // getoldThisBudget 原年度预算
           + "ThisActual," // getthisActual 前十二月合计
           + "AdjustBudget," // getadjustBudget 调整年度预算
           + "AdjustAmount," // getadjustAmount 年度调整余额
           + "ThisBudget," // getthisBudget 年度方案预算
           + "CompareAmount," // getcompareAmount   年度比较节超余额
           + "ThisOver," // 前十二月年度节超
           + "FirstOldBud," // 上半年原预算
           + "FirstAdjBud," // 上半年调整预算
           + "FirstAdjOver," // 上半年调整节超
           + "FirstHalfYearBud," // getfirstHalfYearBud 半年方案预算
           + "FirstCmpOver," // getfirstCmpOver 半年比较节超
           + "FirstHalfYearActual," // getfirstHalfYearActual 本期上半年实际
           + "FirstHalfYearOver," // 上半年实际节超
           + "OneQuarterOldBud," // 一季度原预算
           + "OneQuarterAdjBud," // 一季度调整预算
           + "OneQuarterAdjOver," // 一季度调整节超
           + "OneQuarterBud," // getoneQuarterBud 一季度方案预算
           + "OneQuarterCmpOver," // getoneQuarterCmpOver 季度比较节超
           + "OneQuarterActual," // getoneQuarterActual 本期一季度实际
           + "OneQuarterBalance," // getoneQuarterBalance 上半年实际余额
           + "OneMonthOldBud," // 一月份原预算
           + "OneMonthAdjBud," // 一月份调整预算
           + "OneMonthAdjOver," // 一月份调整节超
           + "OneMonthBud," // getoneMonthBud 一月份方案预 算
           + "OneMonthCmpOver," // getoneMonthCmpOver 月份比较节超
           + "OneMonthActual," // getoneMonthActual 本期一月份实际
           + "OneMonthBalance," // getoneMonthBalance 一季度实际余额
           + "TwoMonthOldBud," // 二月份原预算
           + "TwoMonthAdjBud," // 二月份调整预算
           + "TwoMonthAdjOver," // 二月份调整节超
           + "TwoMonthBud," // gettwoMonthBud 二月份方案预 算
           + "TwoMonthCmpOver," // gettwoMonthCmpOver 月份比较节超
           + "TwoMonthActual," // gettwoMonthActual 本期二月份实际
           + "TwoMonthBalance," // gettwoMonthBalance 一月份实际余额
           + "ThreeMonthOldBud," // 三月份原预算
           + "ThreeMonthAdjBud," // 三月份调整预算
           + "ThreeMonthAdjOver," // 三月份调整节超
           + "ThreeMonthBud," // getthreeMonthBud 三月份方案预算
           + "ThreeMonthCmpOver," // getthreeMonthCmpOver 月份比较节超
           + "ThreeMonthActual," // getthreeMonthActual 本期三月份实际
           + "ThreeMonthBalance," // getthreeMonthBalance 二月份实际余额
           + "TwoQuarterOldBud," // 二季度原预算
           + "TwoQuarterAdjBud," // 二季度调整预算
           + "TwoQuarterAdjOver," // 二季度调整节超
           + "TwoQuarterBud," // gettwoQuarterBud 二季度方案预 算
           + "TwoQuarterCmpOver," // gettwoQuarterCmpOver 季度比较节超
           + "TwoQuarterActual," // gettwoQuarterActual 本期二季度实际
           + "TwoQuarterBalance," // gettwoQuarterBalance 一季度实际余额
           + "FourMonthOldBud," // 四月份原预算
           + "FourMonthAdjBud," // 四月份调整预算
           + "FourMonthAdjOver," // 四月份调整节超
           + "FourMonthBud," // getfourMonthBud 四月份方案预算
           + "FourMonthCmpOver," // getfourMonthCmpOver 月份比较节超
           + "FourMonthActual," // getfourMonthActual 本期四月份实际
           + "FourMonthBalance," // getfourMonthBalance 三月份实际余额
           + "FiveMonthOldBud," // 五月份原预算
           + "FiveMonthAdjBud," // 五月份调整预算
           + "FiveMonthAdjOver," // 五月份调整节超
           + "FiveMonthBud," // getfiveMonthBud 五月份方案预算
           + "FiveMonthCmpOver," // getfiveMonthCmpOver 月份比较节超
           + "FiveMonthActual," // getfiveMonthActual 本期五月份实际
           + "FiveMonthBalance," // getfiveMonthBalance 四月份实际余额
           + "SixMonthOldBud," // 六月份原预算
           + "SixMonthAdjBud," // 六月份调整预算
           + "SixMonthAdjOver," // 六月份调整节超
           + "SixMonthBud," // getsixMonthBud 六月份方案预算
           + "SixMonthCmpOver," // getsixMonthCmpOver 月份比较节超
           + "SixMonthActual," // getsixMonthActual 本期六月份实际
           + "SixMonthBalance," // SixMonthBalance 五月份实际余额
           + "LastOldBud," // 下半年原预算
           + "LastAdjBud," // 下半年调整预算
           + "LastAdjOver," // 下半年调整节超
           + "LastHalfYearBud," // getlastHalfYearBud 半年方案预算
           + "LastCmpOver," // getlastCmpOver半年比较节超
           + "LastHalfYearActual," // getlastHalfYearActual 本期下半年实际
           + "LastHalfYearOver," // 下半年实际节超
           + "ThreeQuarterOldBud," // 三季度原预算
           + "ThreeQuarterAdjBud," // 三季度调整预算
           + "ThreeQuarterAdjOver," // 三季度调整节超
           + "ThreeQuarterBud," // getthreeQuarterBud 三季度方案预 算
           + "ThreeQuarterCmpOver," // getthreeQuarterCmpOver 季度比较节超
           + "ThreeQuarterActual," // getthreeQuarterActual 本期三季度实际
           + "ThreeQuarterBalance," // getthreeQuarterBalance 下半年实际余额
           + "SevenMonthOldBud," // 七月份原预算
           + "SevenMonthAdjBud," // 七月份调整预算
           + "SevenMonthAdjOver," // 七月份调整节超
           + "SevenMonthBud," // getsevenMonthBud 七月份方案预算
           + "SevenMonthCmpOver," // getsevenMonthCmpOver 月份比较节超
           + "SevenMonthActual," // getsevenMonthActual 本期七月份实际
           + "SevenMonthBalance," // getsevenMonthBalance 六月份实际余额
           + "EightMonthOldBud," // 八月份原预算
           + "EightMonthAdjBud," // 八月份调整预算
           + "EightMonthAdjOver," // 八月份调整节超
           + "EightMonthBud," // geteightMonthBud 八月份方案预算
           + "EightMonthCmpOver," // geteightMonthCmpOver 月份比较节超
           + "EightMonthActual," // geteightMonthActual 本期八月份实际
           + "EightMonthBalance," // geteightMonthBalance 七月份实际余额
           + "NineMonthOldBud," // 九月份原预算
           + "NineMonthAdjBud," // 九月份调整预算
           + "NineMonthAdjOver," // 九月份调整节超
           + "NineMonthBud," // getnineMonthBud 九月份方案预算
           + "NineMonthCmpOver," // getnineMonthCmpOver 月份比较节超
           + "NineMonthActual," // getnineMonthActual 本期九月份实际
           + "NineMonthBalance," // getnineMonthBalance 八月份实际余额
           + "FourQuarterOldBud," // 四季度原预算
           + "FourQuarterAdjBud," // 四季度调整预算
           + "FourQuarterAdjOver," // 四季度调整节超
           + "FourQuarterBud," // getfourQuarterBud 四季度方案预 算
           + "FourQuarterCmpOver," // getfourQuarterCmpOver 季度比较节超
           + "FourQuarterActual," // getfourQuarterActual 本期四季度实际
           + "FourQuarterBalance," // getfourQuarterBalance 三季度实际余额
           + "TenMonthOldBud," // 十月份原预算
           + "TenMonthAdjBud," // 十月份调整预算
           + "TenMonthAdjOver," // 十月份调整节超
           + "TenMonthBud," // gettenMonthBud 十月份方案预算
           + "TenMonthCmpOver," // gettenMonthCmpOver 月份比较节超
           + "TenMonthActual," // gettenMonthActual 本期十月份实际
           + "TenMonthBalance," // gettenMonthBalance 九月份实际余额
           + "ElevenMonthOldBud," // 十一月份原预算
           + "ElevenMonthAdjBud," // 十一月份调整预算
           + "ElevenMonthAdjOver," // 十一月份调整节超
           + "ElevenMonthBud," // getelevenMonthBud 十一月份方案 预算
           + "ElevenMonthCmpOver," // getelevenMonthCmpOver 月份比较节超
           + "ElevenMonthActual," // getelevenMonthActual 本期十一月份实际
           + "ElevenMonthBalance," // getelevenMonthBalance 十月份实际余额
           + "DecMonthOldBud," // 十二月份原预算
           + "DecMonthAdjBud," // 十二月份调整预算
           + "DecMonthAdjOver," // 十二月份调整节超
           + "DecMonthBud," // getdecMonthBud 十二月份方案预算
           + "DecMonthCmpOver," // getdecMonthCmpOver 月份比较节超
           + "DecMonthActual," // getdecMonthActual 本期十二月份实际
           + "DecMonthBalance"; // getdecMonthBalance 十一月份实际余额
   /**
    * Lower-case counterpart of DEPT_METHODS, holding the same 134 entries in the same order. Entry
    * i here and entry i there must name the same value. The separator is a single comma with none
    * after the last entry.
    */
   private final String DEPT_FIELDS
           = "lastActual,"
           + "oldThisBudget,"
           + "thisActual,"
           + "adjustBudget,"
           + "adjustAmount,"
           + "thisBudget,"
           + "compareAmount,"
           + "thisOver,"
           + "firstOldBud,"
           + "firstAdjBud,"
           + "firstAdjOver,"
           + "firstHalfYearBud,"
           + "firstCmpOver,"
           + "firstHalfYearActual,"
           + "firstHalfYearOver,"
           + "oneQuarterOldBud,"
           + "oneQuarterAdjBud,"
           + "oneQuarterAdjOver,"
           + "oneQuarterBud,"
           + "oneQuarterCmpOver,"
           + "oneQuarterActual,"
           + "oneQuarterBalance,"
           + "oneMonthOldBud,"
           + "oneMonthAdjBud,"
           + "oneMonthAdjOver,"
           + "oneMonthBud,"
           + "oneMonthCmpOver,"
           + "oneMonthActual,"
           + "oneMonthBalance,"
           + "twoMonthOldBud,"
           + "twoMonthAdjBud,"
           + "twoMonthAdjOver,"
           + "twoMonthBud,"
           + "twoMonthCmpOver,"
           + "twoMonthActual,"
           + "twoMonthBalance,"
           + "threeMonthOldBud,"
           + "threeMonthAdjBud,"
           + "threeMonthAdjOver,"
           + "threeMonthBud,"
           + "threeMonthCmpOver,"
           + "threeMonthActual,"
           + "threeMonthBalance,"
           + "twoQuarterOldBud,"
           + "twoQuarterAdjBud,"
           + "twoQuarterAdjOver,"
           + "twoQuarterBud,"
           + "twoQuarterCmpOver,"
           + "twoQuarterActual,"
           + "twoQuarterBalance,"
           + "fourMonthOldBud,"
           + "fourMonthAdjBud,"
           + "fourMonthAdjOver,"
           + "fourMonthBud,"
           + "fourMonthCmpOver,"
           + "fourMonthActual,"
           + "fourMonthBalance,"
           + "fiveMonthOldBud,"
           + "fiveMonthAdjBud,"
           + "fiveMonthAdjOver,"
           + "fiveMonthBud,"
           + "fiveMonthCmpOver,"
           + "fiveMonthActual,"
           + "fiveMonthBalance,"
           + "sixMonthOldBud,"
           + "sixMonthAdjBud,"
           + "sixMonthAdjOver,"
           + "sixMonthBud,"
           + "sixMonthCmpOver,"
           + "sixMonthActual,"
           + "sixMonthBalance,"
           + "lastOldBud,"
           + "lastAdjBud,"
           + "lastAdjOver,"
           + "lastHalfYearBud,"
           + "lastCmpOver,"
           + "lastHalfYearActual,"
           + "lastHalfYearOver,"
           + "threeQuarterOldBud,"
           + "threeQuarterAdjBud,"
           + "threeQuarterAdjOver,"
           + "threeQuarterBud,"
           + "threeQuarterCmpOver,"
           + "threeQuarterActual,"
           + "threeQuarterBalance,"
           + "sevenMonthOldBud,"
           + "sevenMonthAdjBud,"
           + "sevenMonthAdjOver,"
           + "sevenMonthBud,"
           + "sevenMonthCmpOver,"
           + "sevenMonthActual,"
           + "sevenMonthBalance,"
           + "eightMonthOldBud,"
           + "eightMonthAdjBud,"
           + "eightMonthAdjOver,"
           + "eightMonthBud,"
           + "eightMonthCmpOver,"
           + "eightMonthActual,"
           + "eightMonthBalance,"
           + "nineMonthOldBud,"
           + "nineMonthAdjBud,"
           + "nineMonthAdjOver,"
           + "nineMonthBud,"
           + "nineMonthCmpOver,"
           + "nineMonthActual,"
           + "nineMonthBalance,"
           + "fourQuarterOldBud,"
           + "fourQuarterAdjBud,"
           + "fourQuarterAdjOver,"
           + "fourQuarterBud,"
           + "fourQuarterCmpOver,"
           + "fourQuarterActual,"
           + "fourQuarterBalance,"
           + "tenMonthOldBud,"
           + "tenMonthAdjBud,"
           + "tenMonthAdjOver,"
           + "tenMonthBud,"
           + "tenMonthCmpOver,"
           + "tenMonthActual,"
           + "tenMonthBalance,"
           + "elevenMonthOldBud,"
           + "elevenMonthAdjBud,"
           + "elevenMonthAdjOver,"
           + "elevenMonthBud,"
           + "elevenMonthCmpOver,"
           + "elevenMonthActual,"
           + "elevenMonthBalance,"
           + "decMonthOldBud,"
           + "decMonthAdjBud,"
           + "decMonthAdjOver,"
           + "decMonthBud,"
           + "decMonthCmpOver,"
           + "decMonthActual,"
           + "decMonthBalance";
   /**
    * Editable subset of DEPT_METHODS, paired by index with DEPT_MODIFYFIELDS. It has the annual
    * plan budget, then for each month the plan budget followed by the adjusted budget: 1 + 12 × 2
    * = 25 entries. No half-year or quarter figure appears here, and neither does any actual, over
    * or balance figure.
    */
   private final String DEPT_MODIFYMETHODS
           = "ThisBudget," // setthisBudget 年度方案预算
           + "OneMonthBud," // setoneMonthBud 一月份方案预算
           + "OneMonthAdjBud," // setoneMonthAdjBud 一月份调整预算
           + "TwoMonthBud," // settwoMonthBud 二月份方案预算
           + "TwoMonthAdjBud," // settwoMonthAdjBud 二月份调整预算
           + "ThreeMonthBud," // setthreeMonthBud 三月份方案预算
           + "ThreeMonthAdjBud," // setthreeMonthAdjBud 三月份调整预算
           + "FourMonthBud," // setfourMonthBud 四月份方案预算
           + "FourMonthAdjBud," // setfourMonthAdjBud 四月份调整预算
           + "FiveMonthBud," // setfiveMonthBud 五月份方案预算
           + "FiveMonthAdjBud," // setfiveMonthAdjBud 五月份调整预算
           + "SixMonthBud," // setsixMonthBud 六月份方案预算
           + "SixMonthAdjBud," // setsixMonthAdjBud 六月份调整预算
           + "SevenMonthBud," // setsevenMonthBud 七月份方案预算
           + "SevenMonthAdjBud," // setsevenMonthAdjBud 七月份调整预   算
           + "EightMonthBud," // seteightMonthBud 八月份方案预算
           + "EightMonthAdjBud," // seteightMonthAdjBud 八月份调整预算
           + "NineMonthBud," // setnineMonthBud 九月份方案预算
           + "NineMonthAdjBud," // setnineMonthAdjBud 九月份调整预算
           + "TenMonthBud," // settenMonthBud 十月份方案预算
           + "TenMonthAdjBud," // settenMonthAdjBud 十月份调整预算
           + "ElevenMonthBud," // setelevenMonthBud 十一月份方案预算
           + "ElevenMonthAdjBud," // setelevenMonthAdjBud 十一月份调整预算
           + "DecMonthBud," // setdecMonthBud 十二月份方案预算
           + "DecMonthAdjBud"; // setdecMonthAdjBud 十二月份调整预算
   /**
    * Must match DEPT_MODIFYMETHODS entry for entry, with a lower-case first letter. Both lists
    * hold 25 names in the same month order, and inserting into one without the other misaligns
    * every later pair.
    */
   private final String DEPT_MODIFYFIELDS
           = "thisBudget,"
           + "oneMonthBud,"
           + "oneMonthAdjBud,"
           + "twoMonthBud,"
           + "twoMonthAdjBud,"
           + "threeMonthBud,"
           + "threeMonthAdjBud,"
           + "fourMonthBud,"
           + "fourMonthAdjBud,"
           + "fiveMonthBud,"
           + "fiveMonthAdjBud,"
           + "sixMonthBud,"
           + "sixMonthAdjBud,"
           + "sevenMonthBud,"
           + "sevenMonthAdjBud,"
           + "eightMonthBud,"
           + "eightMonthAdjBud,"
           + "nineMonthBud,"
           + "nineMonthAdjBud,"
           + "tenMonthBud,"
           + "tenMonthAdjBud,"
           + "elevenMonthBud,"
           + "elevenMonthAdjBud,"
           + "decMonthBud,"
           + "decMonthAdjBud";
   /**
    * Thirteen plan-budget names: the annual thisBudget, then one Bud entry per month from January
    * to December. Adjusted, original and actual figures are left out, and so are quarter and
    * half-year figures.
    */
   private final String DEPT_ADJFIELDS = "thisBudget,"
           + "oneMonthBud,"
           + "twoMonthBud,"
           + "threeMonthBud,"
           + "fourMonthBud,"
           + "fiveMonthBud,"
           + "sixMonthBud,"
           + "sevenMonthBud,"
           + "eightMonthBud,"
           + "nineMonthBud,"
           + "tenMonthBud,"
           + "elevenMonthBud,"
           + "decMonthBud";
   /**
    * Unlike the other lists, this one is grouped by kind rather than by period. It holds
    * lastActual and adjustBudget, then twelve monthly adjusted budgets, twelve monthly actuals,
    * oldThisBudget, and twelve monthly original budgets. Half-year, quarter and month comparison
    * entries close it. That makes 2 + 12 + 12 + 1 + 12 + 24 = 63 names, so it cannot be paired by
    * index with DEPT_FIELDS. It uses the DEPT_ spelling adjustBudget, not thisAdjustBudget.
    */
   private final String DEPT_PREADJFIELDS
           = "lastActual," // 上年实际
           + "adjustBudget," // 调整年度预算
           + "oneMonthAdjBud," // 一月份调整预 算
           + "twoMonthAdjBud," // 二月份调整预 算
           + "threeMonthAdjBud," // 三月份调整预   算
           + "fourMonthAdjBud," // 四月份调整预 算
           + "fiveMonthAdjBud," // 五月份调整预   算
           + "sixMonthAdjBud," // 六月份调整预 算
           + "sevenMonthAdjBud," // 七月份调整预   算
           + "eightMonthAdjBud," // 八月份调整预   算
           + "nineMonthAdjBud," // 九月份调整预 算
           + "tenMonthAdjBud," // 十月份调整预 算
           + "elevenMonthAdjBud," // 十一月份调整预       算
           + "decMonthAdjBud," // 十二月份调整预       算
           + "oneMonthActual," // 本期一月份实际
           + "twoMonthActual," // 本期二月份实际
           + "threeMonthActual," // 本期三月份实际
           + "fourMonthActual," // 本期四月份实际
           + "fiveMonthActual," // 本期五月份实际
           + "sixMonthActual," // 本期六月份实际
           + "sevenMonthActual," // 本期七月份实际
           + "eightMonthActual," // 本期八月份实际
           + "nineMonthActual," // 本期九月份实际
           + "tenMonthActual," // 本期十月份实际
           + "elevenMonthActual," // 本期十一月份实际
           + "decMonthActual," // 本期十二月份实际
           + "oldThisBudget," // 原年度预算
           + "oneMonthOldBud," // 一月份原预算
           + "twoMonthOldBud," // 二月份原预算
           + "threeMonthOldBud," // 三月份原预算
           + "fourMonthOldBud," // 四月份原预算
           + "fiveMonthOldBud," // 五月份原预算
           + "sixMonthOldBud," // 六月份原预算
           + "sevenMonthOldBud," // 七月份原预算
           + "eightMonthOldBud," // 八月份原预算
           + "nineMonthOldBud," // 九月份原预算
           + "tenMonthOldBud," // 十月份原预算
           + "elevenMonthOldBud," // 十一月份原预算
           + "decMonthOldBud," // 十二月份原预算
           + "firstOldBud," // 上半年的原预算
           + "firstCmpOver," // 半年比较节超
           + "oneQuarterOldBud," // 1季度的原预算
           + "oneQuarterCmpOver," // 季度比较
           + "oneMonthCmpOver," // 月份比较节超
           + "twoMonthCmpOver,"
           + "threeMonthCmpOver,"
           + "twoQuarterOldBud," // 2季度的原预算
           + "twoQuarterCmpOver,"
           + "fourMonthCmpver,"
           + "fiveMonthCmpOver,"
           + "sixMonthCmpOver,"
           + "lastOldBud," // 下半年的原预算
           + "lastCmpOver," // 半年比较节超
           + "threeQuarterOldBud," // 3季度的原预
           + "threeQuarterCmpOver," // 季度比较
           + "sevenMonthCmpOver,"
           + "eightMonthCmpOver,"
           + "nineMonthCmpOver,"
           + "fourQuarterOldBud," // 4季度的原预
           + "fourQuarterCmpOver,"
           + "tenMonthCmpOver,"
           + "elevenMonthCmpOver,"
           + "decMonthCmpOver";
   /**
    * Same 134 names as DEPT_METHODS, position for position, except entries 3 and 4 (counting from
    * 0). Here they are ThisAdjustBudget and ThisAdjustAmount, where the DEPT_ list has
    * AdjustBudget and AdjustAmount. Anything that picks a list by record kind must keep the two
    * lists distinct. Each entry is still the PRO_FIELDS entry at the same index with its first
    * letter upper-cased.
    */
   private final String PRO_METHODS
           = "LastActual," // getlastActual 上年实际
           + "OldThisBudget," // getoldThisBudget 原年度预算
           + "ThisActual," // getthisActual 前十二月合计
           + "ThisAdjustBudget," // getthisAdjustBudget 调整年度预算
           + "ThisAdjustAmount," // getthisAdjustAmount 年度调整余额
           + "ThisBudget," // getthisBudget 年度方案预算
           + "CompareAmount," // getcompareAmount   年度比较节超余额
           + "ThisOver," // 前十二月年度节超
           + "FirstOldBud," // 上半年原预算
           + "FirstAdjBud," // 上半年调整预算
           + "FirstAdjOver," // 上半年调整节超
           + "FirstHalfYearBud," // getfirstHalfYearBud 半年方案预算
           + "FirstCmpOver," // getfirstCmpOver 半年比较节超
           + "FirstHalfYearActual," // getfirstHalfYearActual 本期上半年实际
           + "FirstHalfYearOver," // 上半年实际节超
           + "OneQuarterOldBud," // 一季度原预算
           + "OneQuarterAdjBud," // 一季度调整预算
           + "OneQuarterAdjOver," // 一季度调整节超
           + "OneQuarterBud," // getoneQuarterBud 一季度方案预算
           + "OneQuarterCmpOver," // getoneQuarterCmpOver 季度比较节超
           + "OneQuarterActual," // getoneQuarterActual 本期一季度实际
           + "OneQuarterBalance," // getoneQuarterBalance 上半年实际余额
           + "OneMonthOldBud," // 一月份原预算
           + "OneMonthAdjBud," // 一月份调整预算
           + "OneMonthAdjOver," // 一月份调整节超
           + "OneMonthBud," // getoneMonthBud 一月份方案预 算
           + "OneMonthCmpOver," // getoneMonthCmpOver 月份比较节超
           + "OneMonthActual," // getoneMonthActual 本期一月份实际
           + "OneMonthBalance," // getoneMonthBalance 一季度实际余额
           + "TwoMonthOldBud," // 二月份原预算
           + "TwoMonthAdjBud," // 二月份调整预算
           + "TwoMonthAdjOver," // 二月份调整节超
           + "TwoMonthBud," // gettwoMonthBud 二月份方案预 算
           + "TwoMonthCmpOver," // gettwoMonthCmpOver 月份比较节超
           + "TwoMonthActual," // gettwoMonthActual 本期二月份实际
           + "TwoMonthBalance," // gettwoMonthBalance 一月份实际余额
           + "ThreeMonthOldBud," // 三月份原预算
           + "ThreeMonthAdjBud," // 三月份调整预算
           + "ThreeMonthAdjOver," // 三月份调整节超
           + "ThreeMonthBud," // getthreeMonthBud 三月份方案预算
           + "ThreeMonthCmpOver," // getthreeMonthCmpOver 月份比较节超
           + "ThreeMonthActual," // getthreeMonthActual 本期三月份实际
           + "ThreeMonthBalance," // getthreeMonthBalance 二月份实际余额
           + "TwoQuarterOldBud," // 二季度原预算
           + "TwoQuarterAdjBud," // 二季度调整预算
           + "TwoQuarterAdjOver," // 二季度调整节超
           + "TwoQuarterBud," // gettwoQuarterBud 二季度方案预 算
           + "TwoQuarterCmpOver," // gettwoQuarterCmpOver 季度比较节超
           + "TwoQuarterActual," // gettwoQuarterActual 本期二季度实际
           + "TwoQuarterBalance," // gettwoQuarterBalance 一季度实际余额
           + "FourMonthOldBud," // 四月份原预算
           + "FourMonthAdjBud," // 四月份调整预算
           + "FourMonthAdjOver," // 四月份调整节超
           + "FourMonthBud," // getfourMonthBud 四月份方案预算
           + "FourMonthCmpOver," // getfourMonthCmpOver 月份比较节超
           + "FourMonthActual," // getfourMonthActual 本期四月份实际
           + "FourMonthBalance," // getfourMonthBalance 三月份实际余额
           + "FiveMonthOldBud," // 五月份原预算
           + "FiveMonthAdjBud," // 五月份调整预算
           + "FiveMonthAdjOver," // 五月份调整节超
           + "FiveMonthBud," // getfiveMonthBud 五月份方案预算
           + "FiveMonthCmpOver," // getfiveMonthCmpOver 月份比较节超
           + "FiveMonthActual," // getfiveMonthActual 本期五月份实际
           + "FiveMonthBalance," // getfiveMonthBalance 四月份实际余额
           + "SixMonthOldBud," // 六月份原预算
           + "SixMonthAdjBud," // 六月份调整预算
           + "SixMonthAdjOver," // 六月份调整节超
           + "SixMonthBud," // getsixMonthBud 六月份方案预算
           + "SixMonthCmpOver," // getsixMonthCmpOver 月份比较节超
           + "SixMonthActual," // getsixMonthActual 本期六月份实际
           + "SixMonthBalance," // SixMonthBalance 五月份实际余额
           + "LastOldBud," // 下半年原预算
           + "LastAdjBud," // 下半年调整预算
           + "LastAdjOver," // 下半年调整节超
           + "LastHalfYearBud," // getlastHalfYearBud 半年方案预算
           + "LastCmpOver," // getlastCmpOver半年比较节超
           + "LastHalfYearActual," // getlastHalfYearActual 本期下半年实际
           + "LastHalfYearOver," // 下半年实际节超
           + "ThreeQuarterOldBud," // 三季度原预算
           + "ThreeQuarterAdjBud," // 三季度调整预算
           + "ThreeQuarterAdjOver," // 三季度调整节超
           + "ThreeQuarterBud," // getthreeQuarterBud 三季度方案预 算
           + "ThreeQuarterCmpOver," // getthreeQuarterCmpOver 季度比较节超
           + "ThreeQuarterActual," // getthreeQuarterActual 本期三季度实际
           + "ThreeQuarterBalance," // getthreeQuarterBalance 下半年实际余额
           + "SevenMonthOldBud," // 七月份原预算
           + "SevenMonthAdjBud," // 七月份调整预算
           + "SevenMonthAdjOver," // 七月份调整节超
           + "SevenMonthBud," // getsevenMonthBud 七月份方案预算
           + "SevenMonthCmpOver," // getsevenMonthCmpOver 月份比较节超
           + "SevenMonthActual," // getsevenMonthActual 本期七月份实际
           + "SevenMonthBalance," // getsevenMonthBalance 六月份实际余额
           + "EightMonthOldBud," // 八月份原预算
           + "EightMonthAdjBud," // 八月份调整预算
           + "EightMonthAdjOver," // 八月份调整节超
           + "EightMonthBud," // geteightMonthBud 八月份方案预算
           + "EightMonthCmpOver," // geteightMonthCmpOver 月份比较节超
           + "EightMonthActual," // geteightMonthActual 本期八月份实际
           + "EightMonthBalance," // geteightMonthBalance 七月份实际余额
           + "NineMonthOldBud," // 九月份原预算
           + "NineMonthAdjBud," // 九月份调整预算
           + "NineMonthAdjOver," // 九月份调整节超
           + "NineMonthBud," // getnineMonthBud 九月份方案预算
           + "NineMonthCmpOver," // getnineMonthCmpOver 月份比较节超
           + "NineMonthActual," // getnineMonthActual 本期九月份实际
           + "NineMonthBalance," // getnineMonthBalance 八月份实际余额
           + "FourQuarterOldBud," // 四季度原预算
           + "FourQuarterAdjBud," // 四季度调整预算
           + "FourQuarterAdjOver," // 四季度调整节超
           + "FourQuarterBud," // getfourQuarterBud 四季度方案预 算
           + "FourQuarterCmpOver," // getfourQuarterCmpOver 季度比较节超
           + "FourQuarterActual," // getfourQuarterActual 本期四季度实际
           + "FourQuarterBalance," // getfourQuarterBalance 三季度实际余额
           + "TenMonthOldBud," // 十月份原预算
           + "TenMonthAdjBud," // 十月份调整预算
           + "TenMonthAdjOver," // 十月份调整节超
           + "TenMonthBud," // gettenMonthBud 十月份方案预算
           + "TenMonthCmpOver," // gettenMonthCmpOver 月份比较节超
           + "TenMonthActual," // gettenMonthActual 本期十月份实际
           + "TenMonthBalance," // gettenMonthBalance 九月份实际余额
           + "ElevenMonthOldBud," // 十一月份原预算
           + "ElevenMonthAdjBud," // 十一月份调整预算
           + "ElevenMonthAdjOver," // 十一月份调整节超
           + "ElevenMonthBud," // getelevenMonthBud 十一月份方案 预算
           + "ElevenMonthCmpOver," // getelevenMonthCmpOver 月份比较节超
           + "ElevenMonthActual," // getelevenMonthActual 本期十一月份实际
           + "ElevenMonthBalance," // getelevenMonthBalance 十月份实际余额
           + "DecMonthOldBud," // 十二月份原预算
           + "DecMonthAdjBud," // 十二月份调整预算
           + "DecMonthAdjOver," // 十二月份调整节超
           + "DecMonthBud," // getdecMonthBud 十二月份方案预算
           + "DecMonthCmpOver," // getdecMonthCmpOver 月份比较节超
           + "DecMonthActual," // getdecMonthActual 本期十二月份实际
           + "DecMonthBalance"; // getdecMonthBalance 十一月份实际余额
   /**
    * Lower-case counterpart of PRO_METHODS, 134 entries in the same order. Entries 3 and 4 are
    * thisAdjustBudget and thisAdjustAmount, where DEPT_FIELDS has adjustBudget and adjustAmount.
    * Every other position matches DEPT_FIELDS.
    */
   private final String PRO_FIELDS
           = "lastActual,"
           + "oldThisBudget,"
           + "thisActual,"
           + "thisAdjustBudget,"
           + "thisAdjustAmount,"
           + "thisBudget,"
           + "compareAmount,"
           + "thisOver,"
           + "firstOldBud,"
           + "firstAdjBud,"
           + "firstAdjOver,"
           + "firstHalfYearBud,"
           + "firstCmpOver,"
           + "firstHalfYearActual,"
           + "firstHalfYearOver,"
           + "oneQuarterOldBud,"
           + "oneQuarterAdjBud,"
           + "oneQuarterAdjOver,"
           + "oneQuarterBud,"
           + "oneQuarterCmpOver,"
           + "oneQuarterActual,"
           + "oneQuarterBalance,"
           + "oneMonthOldBud,"
           + "oneMonthAdjBud,"
           + "oneMonthAdjOver,"
           + "oneMonthBud,"
           + "oneMonthCmpOver,"
           + "oneMonthActual,"
           + "oneMonthBalance,"
           + "twoMonthOldBud,"
           + "twoMonthAdjBud,"
           + "twoMonthAdjOver,"
           + "twoMonthBud,"
           + "twoMonthCmpOver,"
           + "twoMonthActual,"
           + "twoMonthBalance,"
           + "threeMonthOldBud,"
           + "threeMonthAdjBud,"
           + "threeMonthAdjOver,"
           + "threeMonthBud,"
           + "threeMonthCmpOver,"
           + "threeMonthActual,"
           + "threeMonthBalance,"
           + "twoQuarterOldBud,"
           + "twoQuarterAdjBud,"
           + "twoQuarterAdjOver,"
           + "twoQuarterBud,"
           + "twoQuarterCmpOver,"
           + "twoQuarterActual,"
           + "twoQuarterBalance,"
           + "fourMonthOldBud,"
           + "fourMonthAdjBud,"
           + "fourMonthAdjOver,"
           + "fourMonthBud,"
           + "fourMonthCmpOver,"
           + "fourMonthActual,"
           + "fourMonthBalance,"
           + "fiveMonthOldBud,"
           + "fiveMonthAdjBud,"
           + "fiveMonthAdjOver,"
           + "fiveMonthBud,"
           + "fiveMonthCmpOver,"
           + "fiveMonthActual,"
           + "fiveMonthBalance,"
           + "sixMonthOldBud,"
           + "sixMonthAdjBud,"
           + "sixMonthAdjOver,"
           + "sixMonthBud,"
           + "sixMonthCmpOver,"
           + "sixMonthActual,"
           + "sixMonthBalance,"
           + "lastOldBud,"
           + "lastAdjBud,"
           + "lastAdjOver,"
           + "lastHalfYearBud,"
           + "lastCmpOver,"
           + "lastHalfYearActual,"
           + "lastHalfYearOver,"
           + "threeQuarterOldBud,"
           + "threeQuarterAdjBud,"
           + "threeQuarterAdjOver,"
           + "threeQuarterBud,"
           + "threeQuarterCmpOver,"
           + "threeQuarterActual,"
           + "threeQuarterBalance,"
           + "sevenMonthOldBud,"
           + "sevenMonthAdjBud,"
           + "sevenMonthAdjOver,"
           + "sevenMonthBud,"
           + "sevenMonthCmpOver,"
           + "sevenMonthActual,"
           + "sevenMonthBalance,"
           + "eightMonthOldBud,"
           + "eightMonthAdjBud,"
           + "eightMonthAdjOver,"
           + "eightMonthBud,"
           + "eightMonthCmpOver,"
           + "eightMonthActual,"
           + "eightMonthBalance,"
           + "nineMonthOldBud,"
           + "nineMonthAdjBud,"
           + "nineMonthAdjOver,"
           + "nineMonthBud,"
           + "nineMonthCmpOver,"
           + "nineMonthActual,"
           + "nineMonthBalance,"
           + "fourQuarterOldBud,"
           + "fourQuarterAdjBud,"
           + "fourQuarterAdjOver,"
           + "fourQuarterBud,"
           + "fourQuarterCmpOver,"
           + "fourQuarterActual,"
           + "fourQuarterBalance,"
           + "tenMonthOldBud,"
           + "tenMonthAdjBud,"
           + "tenMonthAdjOver,"
           + "tenMonthBud,"
           + "tenMonthCmpOver,"
           + "tenMonthActual,"
           + "tenMonthBalance,"
           + "elevenMonthOldBud,"
           + "elevenMonthAdjBud,"
           + "elevenMonthAdjOver,"
           + "elevenMonthBud,"
           + "elevenMonthCmpOver,"
           + "elevenMonthActual,"
           + "elevenMonthBalance,"
           + "decMonthOldBud,"
           + "decMonthAdjBud,"
           + "decMonthAdjOver,"
           + "decMonthBud,"
           + "decMonthCmpOver,"
           + "decMonthActual,"
           + "decMonthBalance";
   /**
    * Protected, unlike the DEPT_ lists, so subclasses can read it. Renaming or reordering it can
    * affect code outside this class. Its 25 entries pair by index with PRO_MODIFYFIELDS:
    * ThisBudget first, then for each month from January to December the Bud entry followed by the
    * AdjBud entry, giving 1 + 12 × 2 = 25.
    */
   protected final String PRO_MODIFYMETHODS
           = "ThisBudget," // setthisBudget 年度方案预算
           + "OneMonthBud," // setoneMonthBud 一月份方案预算
           + "OneMonthAdjBud," // setoneMonthAdjBud 一月份调整预算
           + "TwoMonthBud," // settwoMonthBud 二月份方案预算
           + "TwoMonthAdjBud," // settwoMonthAdjBud 二月份调整预算
           + "ThreeMonthBud," // setthreeMonthBud 三月份方案预算
           + "ThreeMonthAdjBud," // setthreeMonthAdjBud 三月份调整预算
           + "FourMonthBud," // setfourMonthBud 四月份方案预算
           + "FourMonthAdjBud," // setfourMonthAdjBud 四月份调整预算
           + "FiveMonthBud," // setfiveMonthBud 五月份方案预算
           + "FiveMonthAdjBud," // setfiveMonthAdjBud 五月份调整预算
           + "SixMonthBud," // setsixMonthBud 六月份方案预算
           + "SixMonthAdjBud," // setsixMonthAdjBud 六月份调整预算
           + "SevenMonthBud," // setsevenMonthBud 七月份方案预算
           + "SevenMonthAdjBud," // setsevenMonthAdjBud 七月份调整预   算
           + "EightMonthBud," // seteightMonthBud 八月份方案预算
           + "EightMonthAdjBud," // seteightMonthAdjBud 八月份调整预算
           + "NineMonthBud," // setnineMonthBud 九月份方案预算
           + "NineMonthAdjBud," // setnineMonthAdjBud 九月份调整预算
           + "TenMonthBud," // settenMonthBud 十月份方案预算
           + "TenMonthAdjBud," // settenMonthAdjBud 十月份调整预算
           + "ElevenMonthBud," // setelevenMonthBud 十一月份方案预算
           + "ElevenMonthAdjBud," // setelevenMonthAdjBud 十一月份调整预算
           + "DecMonthBud," // setdecMonthBud 十二月份方案预算
           + "DecMonthAdjBud"; // setdecMonthAdjBud 十二月份调整预算
   /**
    * Lower-case counterpart of PRO_MODIFYMETHODS, with 25 entries in the same order. It is
    * identical in content to DEPT_MODIFYFIELDS. It is protected, so a subclass may read it.
    */
   protected final String PRO_MODIFYFIELDS
           = "thisBudget,"
           + "oneMonthBud,"
           + "oneMonthAdjBud,"
           + "twoMonthBud,"
           + "twoMonthAdjBud,"
           + "threeMonthBud,"
           + "threeMonthAdjBud,"
           + "fourMonthBud,"
           + "fourMonthAdjBud,"
           + "fiveMonthBud,"
           + "fiveMonthAdjBud,"
           + "sixMonthBud,"
           + "sixMonthAdjBud,"
           + "sevenMonthBud,"
           + "sevenMonthAdjBud,"
           + "eightMonthBud,"
           + "eightMonthAdjBud,"
           + "nineMonthBud,"
           + "nineMonthAdjBud,"
           + "tenMonthBud,"
           + "tenMonthAdjBud,"
           + "elevenMonthBud,"
           + "elevenMonthAdjBud,"
           + "decMonthBud,"
           + "decMonthAdjBud";
   /**
    * Thirteen entries: the annual adjusted budget first, then the adjusted budget for January
    * through December in calendar order. It has the same shape as DEPT_ADJFIELDS, but it names the
    * adjusted figures rather than the plan figures, and it uses the PRO_ spelling
    * ThisAdjustBudget. It is protected, so subclasses may depend on its order.
    */
   protected final String PRO_ADJMETHODS
           = "ThisAdjustBudget," // setthisAdjustBudget 调整年度预算
           + "OneMonthAdjBud," // setoneMonthAdjBud 一月份调整预算
           + "TwoMonthAdjBud," // settwoMonthAdjBud 二月份调整预算
           + "ThreeMonthAdjBud," // setthreeMonthAdjBud 三月份调整预算
           + "FourMonthAdjBud," // setfourMonthAdjBud 四月份调整预算
           + "FiveMonthAdjBud," // setfiveMonthAdjBud 五月份调整预算
           + "SixMonthAdjBud," // setsixMonthAdjBud 六月份调整预算
           + "SevenMonthAdjBud," // setsevenMonthAdjBud 七月份调整预   算
           + "EightMonthAdjBud," // seteightMonthAdjBud 八月份调整预算
           + "NineMonthAdjBud," // setnineMonthAdjBud 九月份调整预算
           + "TenMonthAdjBud," // settenMonthAdjBud 十月份调整预算
           + "ElevenMonthAdjBud," // setelevenMonthAdjBud 十一月份调整预算
           + "DecMonthAdjBud"; // setdecMonthAdjBud 十二月份调整预算
}
