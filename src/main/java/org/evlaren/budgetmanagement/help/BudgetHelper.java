/*
 * Builds the department and project budget-adjustment grids: existing or template budget lines
 * become a tree of new detail lines whose month, quarter, half-year and year figures are filled
 * in, and selected rows and column layouts are rendered as JSON. Each initXxxDetailList method
 * reloads the parent set if needed, puts the adjusted accounts' structure ids under the cache key
 * "struIds", builds the tree recursively, attaches the lines, serializes the selected rows and
 * clears "struIds". Leaf figures come from maps keyed by account oid plus field name and are
 * completed by getDataMap; parent figures are position-wise sums of their children.
 */
package org.evlaren.budgetmanagement.help;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.IBizHelper;
import org.evlaren.web.main.BfpMain;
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
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import java.util.Arrays;
import org.evlaren.common.util.Jacksons;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;
import java.util.HashMap;
import org.evlaren.common.util.StringUtils;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.DepartmentVO;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;

/**
 * Holds fixed, comma-separated name lists for DEPT_ and PRO_ budget figures. Each name list is a
 * single string built only from literals, so the compiler joins it into one constant, and the
 * line-per-entry layout costs nothing at run time.
 *
 * Builds the data behind the budget adjustment detail grids. Each method produces a paging
 * descriptor, moves the rows under the keys the page reads, and runs per-row init against a column
 * list.
 *
 * Budget calculations over maps of BigDecimal values keyed by fixed names. Renaming any key here
 * changes what a field list must contain to reach it.
 *
 * Totals budget amounts across detail lines and writes them back by reflection. The amounts are
 * addressed by accessor names, not by typed calls.
 */
// Builds the JSON column definitions for the budget grid, deciding per month,
// half-year and quarter which columns are hidden or editable.
public class BudgetHelper extends BizHelper {
   /**
    * Builds the helper on a BfpMain; the service calls (InvokeCtrlService) and cache calls
    * (putCache, getCache) used throughout this class are not declared here and come through the
    * BizHelper base.
    */
   public BudgetHelper(BfpMain main) {
      super(main);
   }

   /**
    * Builds the helper from another IBizHelper, handed unchanged to the BizHelper base, so
    * services and cache are reached the same way as with the BfpMain constructor.
    */
   public BudgetHelper(IBizHelper provider) {
      super(provider);
   }
   /**
    * Accessor suffixes for the department line figures: prefixing get or set gives the accessor
    * name the reflection code builds. The 134 names run in the order annual figures, first half,
    * first quarter, January to March, second quarter, April to June, second half, third quarter,
    * July to September, fourth quarter, October to December, each period block holding OldBud,
    * AdjBud, AdjOver, Bud, CmpOver, Actual and Balance. This is the same order as the inline lists
    * in loadTreeData, parseChileNode, setBudgetData and the totals arrays.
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
    * Property names paired position by position with DEPT_METHODS, each being the suffix with a
    * lower-case first letter. These are the keys getDataMap reads and writes and the JSON keys
    * parseChileNode emits; department lines use adjustBudget and adjustAmount where the project
    * lists use thisAdjustBudget and thisAdjustAmount.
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
    * Setter suffixes for the plan figures of a department line, 25 entries: ThisBudget first, then
    * for each month its Bud followed by its AdjBud. getTreeData reads the same 25 figures, in this
    * order, from an existing line through get accessors before adding the data-map figures.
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
    * Property names for DEPT_MODIFYMETHODS, position by position. In getTreeData these names are
    * the first keys put into a leaf's value map; the monthly AdjBud names are written again
    * afterwards from the data map, so for those months the data-map value, or zero, is what
    * remains.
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
    * The annual plan budget followed by the twelve monthly plan budgets, 13 names. getDataMap
    * derives thisBudget as the sum of the twelve monthly values, so in that calculation the first
    * entry does not act as an independent input.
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
    * Same names in the same order as the adjField array of getTreeData: lastActual, adjustBudget,
    * the monthly AdjBud, Actual and OldBud values, oldThisBudget, then the quarter and half-year
    * OldBud and every CmpOver. getDataMap recomputes the quarter and half-year OldBud values and
    * every CmpOver from monthly inputs, so only the monthly entries of those kinds change its
    * result.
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
           + "fourMonthCmpOver,"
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
    * Project counterpart of DEPT_METHODS, identical except for the fourth and fifth names,
    * ThisAdjustBudget and ThisAdjustAmount in place of AdjustBudget and AdjustAmount. That single
    * difference is why setBudgetData, setCalBudgetData and caculateBudgetData take a pro flag to
    * choose between two otherwise equal name lists.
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
    * Lower-case pairs of PRO_METHODS; these are the keys project lines use in the getDataMap
    * output and the JSON keys written by parseChileNodePro, including thisAdjustBudget and
    * thisAdjustAmount for the annual effective budget and its adjustment.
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
    * Same 25 setter suffixes as DEPT_MODIFYMETHODS, because the annual plan name ThisBudget and
    * the monthly names do not differ between department and project lines. It is protected, so
    * subclasses of this helper can read it, unlike the private department lists.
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
    * Property names for PRO_MODIFYMETHODS, identical to the field array getTreeDataPro uses when
    * it copies the plan and adjusted monthly budgets of an existing project line into a leaf's
    * value map.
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
    * Setter suffixes for the project's annual effective budget and the twelve monthly adjusted
    * budgets, 13 entries; the annual name here is ThisAdjustBudget where department lines use
    * AdjustBudget.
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


	/**
	 * One concatenated string holding the same names, in the same order, as the adjField array of
	 * getTreeDataPro. Its only difference from DEPT_PREADJFIELDS is the second entry,
	 * thisAdjustBudget instead of adjustBudget.
	 */
	protected final String PRO_ADJFIELDS = "lastActual,thisAdjustBudget,oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud,fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud," +
			"eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud,decMonthAdjBud,oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual," +
			"sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthActual,elevenMonthActual,decMonthActual,oldThisBudget,oneMonthOldBud,twoMonthOldBud,threeMonthOldBud,fourMonthOldBud," +
			"fiveMonthOldBud,sixMonthOldBud,sevenMonthOldBud,eightMonthOldBud,nineMonthOldBud,tenMonthOldBud,elevenMonthOldBud,decMonthOldBud,firstOldBud,firstCmpOver,oneQuarterOldBud," +
			"oneQuarterCmpOver,oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver,twoQuarterOldBud,twoQuarterCmpOver,fourMonthCmpOver,fiveMonthCmpOver," +
			"sixMonthCmpOver,lastOldBud,lastCmpOver,threeQuarterOldBud,threeQuarterCmpOver,sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver,fourQuarterOldBud,fourQuarterCmpOver,tenMonthCmpOver," +
			"elevenMonthCmpOver,decMonthCmpOver";
	
	/**
	 * Returns the department adjustment tree as {"total":n,"rows":[...]} text, or an empty string
	 * when no row is written. Existing lines are cleared and rebuilt as new lines; when the set
	 * has none, or the dept-change flag is set, the lines of the department's or company's budget
	 * set serve as template instead. parentBudPeriod picks the balance fields summed into
	 * thisOver; dutyDept and budgetYear influence the result only on the template path, since
	 * getTreeData merely passes them on.
	 */
	public String initDeptBudgetAdjustDetailList(DeptBudgetSetVO parent,String dutyDept,int budgetYear,int parentBudPeriod) throws BfpException {
		// Collects the row objects. It stays empty when no account is selected or no template
		// exists, so the caller then receives an empty string rather than a JSON object.
		StringBuffer handlers = new StringBuffer("");
		Collection<DeptBudgetSetLineVO> lineVos = parent.getDeptBudgetSetLine();
		// Reloads a set only when it has no lines and lacks the "allInfo" flag; the flag is set on
		// the reloaded object, so passing that object in again skips a second findByPrimaryKey
		// even if it still has no lines.
		if (lineVos == null && parent.getAddInfo("allInfo") == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(parent.getMClassValueObjectCode(),String.class));
			paramList.add(new ServiceParam(parent.getOid(),String.class));
			// From here on parent refers to the reloaded set, so the lines built below are
			// attached to this object, not to the instance the caller passed in.
			parent = (DeptBudgetSetVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			parent.setAddInfo("allInfo", true);
			lineVos = parent.getDeptBudgetSetLine();
		}
		// removeAllDetail drops lines still in new status and marks the other existing lines
		// deleted, so the rebuilt tree replaces the old lines instead of being added next to them.
		if (lineVos != null && lineVos.size() > 0) {
			removeAllDetail(parent);
		}
		// Selects the distinct structure ids of the accounts on this set's lines whose adjust flag
		// is 1. Single quotes in the oid are doubled before it goes into the literal, so an oid
		// ab'c gives the condition fparent='ab''c'.
		String sql = new StringBuilder("select distinct acct.fstruId from tDeptBudgetSetLine line ")
		.append("left join tCmpAndProAccountLine acct on acct.foid=line.facctOid where line.fparent='")
		.append(String.valueOf(parent.getOid()).replace("'", "''")).append("' and fadjustFlag=1").toString();
		// Each row of the result is itself a list whose first element is the struId column; the
		// loop below flattens these rows into a plain list of strings.
		List rs = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if (rs != null) {
			List struIds = new ArrayList();
			Iterator it = rs.iterator();
			String struId;
			while (it.hasNext()) {
				struId = (String) ((List) it.next()).get(0);
				struIds.add(struId);
			}
			// isSelectedAccount reads this list while parseChileNode runs, so it must be in place
			// before serialization. When the query returns null nothing is stored and the cache
			// keeps whatever it held before.
			this.putCache("struIds", struIds);
		}
		// The dept-change flag forces the template path even when the set has lines. It is reset
		// to false right away, so it affects only this one build.
		boolean isDeptChange = getCache("isDeptChange") == null ? false : (Boolean) getCache("isDeptChange");
		if (isDeptChange) {
			lineVos = null;
			putCache("isDeptChange", false);
		}
		// Comma-separated monthly balance field names chosen from the company's period setting;
		// getDataMap adds these fields into thisOver for every leaf line, and each parent line
		// then holds the sum of its children's thisOver.
		String overField = getFieldForOverBud(parent.getCompany(), parentBudPeriod);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(DeptBudgetSetVO.class);
		paramList.add(param);
		// Begin-of-year figures keyed by account oid plus field name. Each branch lays this map
		// over its own data map with putAll, so for any key present in both, the value from this
		// map is the one used.
		Map<String,BigDecimal> oldDataMap = (Map<String,BigDecimal>) this.InvokeCtrlService("findBeginDeptSetLineVo", paramList);
		// Existing lines present: the tree is rebuilt from them, and their own plan figures are
		// kept through getTreeData.
		if (lineVos != null && lineVos.size() > 0) {
			List l = new ArrayList(lineVos);
			// Sorts a copy by the acctOid.struId path given to CollectionUtils.sort. The recursive
			// builder scans the whole list at every level, so the order decides the sequence of
			// siblings in the output, not which lines become children.
			CollectionUtils.sort(l, "acctOid.struId");
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(parent);
			param.setParamType(DeptBudgetSetVO.class);
			paramList.add(param);
			// Figures for the set's current version, keyed like oldDataMap by account oid plus
			// field name; putAll right after this lays the begin-of-year figures on top.
			Map<String,BigDecimal> dataMap = (Map<String,BigDecimal>) this.InvokeCtrlService("findDeptSetLineVoByVerion", paramList);
			dataMap.putAll(oldDataMap);
			List<DeptBudgetSetLineVO> _tempList = new ArrayList();
			// Starts at the root with an empty struId and parent oid, so the first level is every
			// account whose struId is four characters long; lines come back in pre-order, each
			// parent before its descendants.
			getTreeData(l, _tempList, dutyDept, budgetYear, "", "", overField, dataMap);
			// Each freshly built line, all in new status, is linked to the set and added as a
			// deptBudgetSetLine detail line.
			for(DeptBudgetSetLineVO lineVo:_tempList) {
				lineVo.setParent(parent);
				parent.addLine("deptBudgetSetLine", lineVo);
			}
			// parseChileNode writes one object per selected line, each followed by a comma, and
			// returns how many it wrote.
			int n = parseChileNode(handlers, _tempList);
			if (n > 0) {
				// Drops the last comma and wraps the objects: with n equal to 2 the text becomes
				// {"total":2,"rows":[{...},{...}]}. With n equal to 0 nothing was written, so the
				// buffer is left empty and no wrapper is added.
				handlers.deleteCharAt(handlers.length() - 1);
				handlers.insert(0, new StringBuilder("{\"total\":").append(n).append(",\"rows\":[").toString());
				handlers.append("]}");
			}
		} else {
			DeptBudgetSetVO deptSetVo = null;
			// A non-empty dutyDept selects the budget set of the parent's duty department;
			// otherwise the company-wide set is the template. The dutyDept string only chooses the
			// branch; the department handed to the service is parent.getDutyDept().
			if (dutyDept != null && !"".equals(dutyDept)) {
				deptSetVo = this.getDeptSetVOByDept(parent.getCompany(), parent.getDutyDept());
			} else {
				deptSetVo = this.getDeptSetVOByCmp(parent.getCompany());
			}
			// Without a template set nothing is built or attached, and the method returns an empty
			// string.
			if (deptSetVo != null) {
				Collection<DeptBudgetSetLineVO> oldLineVo = deptSetVo.getDeptBudgetSetLine();
				List l = new ArrayList(oldLineVo);
				CollectionUtils.sort(l, "acctOid.struId");
				// Budget figures for the year and department from the budgetDataCommon bean, keyed
				// by account oid plus field name like the other data maps.
				IBudgetDataCommon budgetData = (IBudgetDataCommon) BeanFactoryUtil._singleton().getBean("budgetDataCommon");
				Map<String,BigDecimal> dataMap = budgetData.getDeptBudgetData(budgetYear,dutyDept,parent.getCompany().getOid());
				dataMap.putAll(oldDataMap);
				List<DeptBudgetSetLineVO> _tempList = new ArrayList();
				// Unlike getTreeData, loadTreeData takes every figure of a leaf from dataMap; the
				// template lines contribute only account structure and leaf flags.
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
		// Cleared on both paths so a later isSelectedAccount call does not match against this
		// set's accounts.
		putCache("struIds", null);
		return handlers.toString();
	}
	
	/**
	 * Project counterpart of initDeptBudgetAdjustDetailList, with the same reload, clearing,
	 * selection cache and JSON wrapping. Differences: the project oid is read before any reload,
	 * rebuilt lines are also cached per voucher, and without existing lines it first tries project
	 * lines found for the duty department, year and period, and failing that builds empty lines
	 * from the project's accounts for that department.
	 */
	public String initProBudgetAdjustDetailList(ProBudgetSetVO parent,String dutyDept,int budgetYear,int parentBudPeriod) throws BfpException {
		StringBuffer handlers = new StringBuffer("");
		// Read from the set as passed in, before a possible reload; parent.getProject() must not
		// be null at this point.
		String project = parent.getProject().getOid();
		Collection<ProBudgetSetLineVO> lineVos = parent.getProBudgetSetLine();
		// Same one-time reload as the department method; the "allInfo" flag marks the reloaded
		// object so passing it in again does not trigger another lookup.
		if (lineVos == null && parent.getAddInfo("allInfo") == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(parent.getMClassValueObjectCode(),String.class));
			paramList.add(new ServiceParam(parent.getOid(),String.class));
			parent = (ProBudgetSetVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			parent.setAddInfo("allInfo", true);
			lineVos = parent.getProBudgetSetLine();
		}
		// Old lines are cleared before the rebuild: lines in new status are removed and saved ones
		// marked deleted by removeAllDetail.
		if (lineVos != null && lineVos.size() > 0) {
			removeAllDetail(parent);
		}
		// Same selection query as the department method, over project budget lines joined to
		// project account lines, with the oid quote-escaped in the same way.
		String sql = new StringBuilder("select distinct acct.fstruId from tProBudgetSetLine line ")
		.append("left join tProjectAccountLine acct on acct.foid=line.facctOid where line.fparent='")
		.append(String.valueOf(parent.getOid()).replace("'", "''")).append("' and fadjustFlag=1").toString();
		// Rows are lists whose first element is the struId, unpacked below and cached for
		// isSelectedAccountPro.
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
        // Reset after one use like the department flag; when set, existing lines are ignored and
        // the creation paths below run.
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
		// Begin-of-year project figures. The first two branches lay them over their own data map,
		// so they win on shared keys; the bare-account branch uses this map alone.
		Map<String,BigDecimal> oldDataMap = (Map<String,BigDecimal>) this.InvokeCtrlService("findBeginProSetLineVo", paramList);
		if(lineVos != null && lineVos.size() > 0) {
			List l = new ArrayList(lineVos);
			CollectionUtils.sort(l, "acctOid.struId");
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(parent);
			param.setParamType(ProBudgetSetVO.class);
			paramList.add(param);
			// Current-version figures for the set's project lines, keyed by account oid plus field
			// name.
			Map<String,BigDecimal> dataMap = (Map<String,BigDecimal>) this.InvokeCtrlService("findProSetLineVoByVerion", paramList);
			dataMap.putAll(oldDataMap);
			List<ProBudgetSetLineVO> _tempList = new ArrayList();
			// getTreeDataPro reads each leaf's plan and adjusted budgets from the existing line
			// and the rest from dataMap, and gives each new line the version of the line it was
			// built from.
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
			// Caches the built lines under the voucher ID followed by proBudgetSetLine, so for a
			// voucher ID V1 the key is V1proBudgetSetLine. The creation paths below do not write
			// this key.
			this.putCache(parent.getVoucherID()+"proBudgetSetLine", _tempList);
		} else {
			// Lines of other project budget sets for this project, duty department, year and
			// period, used as the template when this set has no lines of its own.
			List<ProBudgetSetLineVO> oldLineVo = getProBudGetSetLineByDepts(parent);
			// Only a non-empty template is used; otherwise the method falls back to the project's
			// account list for the duty department.
			if(oldLineVo != null && oldLineVo.size() > 0) {
				List l = new ArrayList(oldLineVo);
				CollectionUtils.sort(l, "acctOid.struId");
				IBudgetDataCommon budgetData = (IBudgetDataCommon) BeanFactoryUtil._singleton().getBean("budgetDataCommon");
				// Project figures for the budget year; unlike the department lookup, dutyDept is
				// not part of this call.
				Map<String,BigDecimal> dataMap = budgetData.getProBudgetData(budgetYear, project);
				dataMap.putAll(oldDataMap);
				// Passes a copy of the template list; generateTreeDataAtCreate builds the tree,
				// attaches the lines to parent and writes the wrapped JSON into handlers.
				generateTreeDataAtCreate(parent,new ArrayList(oldLineVo),handlers,dutyDept,budgetYear,overField,dataMap);
			} else {
				// Last resort: the project's account lines for the duty department, each wrapped
				// below in an otherwise empty line so the tree builder has a struId and leaf flag
				// to work with.
				List<ProjectAccountLineVO> pLines = this.getAccountListByDept(project,dutyDept);
				if (pLines != null && pLines.size() > 0) {
					List<ProBudgetSetLineVO> lines = new ArrayList();
					for (ProjectAccountLineVO pLine : pLines) {
						// Only acctOid is set; loadTreeDataPro reads nothing else from these
						// lines, taking all figures from the data map.
						ProBudgetSetLineVO line = new ProBudgetSetLineVO();
						line.setAcctOid(pLine);
						lines.add(line);
					}
					// Marks the set as built from bare accounts before the tree is generated.
					parent.setExtra(true);
					// No per-line data map exists on this path, so leaf figures come only from the
					// begin-of-year values, and accounts without such values end up all zero.
					generateTreeDataAtCreate(parent,lines,handlers,dutyDept,budgetYear,overField,oldDataMap);
				}
			}
		}
		// Cleared on every path, including when no rows were built.
		putCache("struIds", null);
		return handlers.toString();
	}

	/**
	 * Prepares a parsed grid result for the department adjustment page: replaces "total" and
	 * "rows" with a Page object and a "dataList" entry, and attaches per-column descriptors to
	 * each row. Adjustment columns are shown only for months that getFieldForAdjBud returns for
	 * the company and budgetPeriod.
	 */
	@SuppressWarnings("unchecked")
    public void initDeptBudgetAdjustDetailListInitData(Map datas,CompanyVO company,int budgetPeriod) throws BfpException {
		// getFieldForAdjBud returns a string and never null, so the null test is only a guard.
		// When the result names no month, no Bud name is in args and every month-dependent
		// adjustment column is hidden.
		String hfield = this.getFieldForAdjBud(company,budgetPeriod);
		Collection args = null;
		if(hfield != null)
			args = Arrays.asList(hfield.split(","));
		else
			args = new ArrayList();
		// Built separately from getColumn, with the department names adjustBudget and adjustAmount
		// and with half-year, original-budget, comparison, actual and balance columns hidden by
		// literal values.
		StringBuilder sb = new StringBuilder();
		// Written with single quotes and unquoted keys, unlike getColumn's JSON, and only used
		// after Jacksons.toList parses it below. Each month's adjustment and adjusted-budget
		// columns are visible when that month's Bud name is in args, each quarter's when any of
		// its three months is: for args oneMonthBud,twoMonthBud,threeMonthBud only the first
		// quarter and January to March show them.
		sb.append("[")
			.append("{field:'oid',title:'OID',width:100,hidden:true},")
			.append("{field:'acctOid',title:'科目ID',width:16,hidden:true},")
			.append("{field:'struId',title:'struId',width:16,hidden:true},")
			.append("{field:'oldThisBudget',title:'原始预算',width:100,align:'right'},")
			.append("{field:'thisActual',title:'本年实际',width:100,align:'right'},")
			.append("{field:'adjustBudget',title:'当前生效预算',width:100,align:'right'},")
			.append("{field:'adjustAmount',title:'调整额',width:100,align:'right'},")
			.append("{field:'thisBudget',title:'调整后预算',width:100,align:'right'},")
			.append("{field:'compareAmount',title:'对比值',width:100,align:'right'},")
			.append("{field:'thisOver',title:'本年剩余',width:100,align:'right'},")
			.append("{field:'firstOldBud',title:'上半年原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'firstAdjBud',title:'上半年生效预算',width:100,align:'right',hidden:true},")
			.append("{field:'firstAdjOver',title:'上半年调整额',width:100,align:'right',hidden:true},")
			.append("{field:'firstHalfYearBud',title:'上半年调整后预算',width:100,align:'right',hidden:true},")
			.append("{field:'firstCmpOver',title:'上半年对比值',width:100,align:'right',hidden:true},")
			.append("{field:'firstHalfYearActual',title:'上半年实际',width:100,align:'right',hidden:true},")
			.append("{field:'firstHalfYearOver',title:'上半年差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'oneQuarterOldBud',title:'一季度原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'oneQuarterAdjBud',title:'一季度生效预算',width:100,align:'right'},")
			.append("{field:'oneQuarterAdjOver',title:'一季度调整额',width:100,align:'right',hidden:"+!(args.contains("oneMonthBud")||args.contains("twoMonthBud")||args.contains("threeMonthBud"))+"},")
			.append("{field:'oneQuarterBud',title:'一季度调整后预算',width:100,align:'right',hidden:"+!(args.contains("oneMonthBud")||args.contains("twoMonthBud")||args.contains("threeMonthBud"))+"},")
			.append("{field:'oneQuarterCmpOver',title:'一季度对比值',width:100,align:'right',hidden:true},")
			.append("{field:'oneQuarterActual',title:'一季度实际',width:100,align:'right',hidden:true},")
			.append("{field:'oneQuarterBalance',title:'一季度差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'oneMonthOldBud',title:'1月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'oneMonthAdjBud',title:'1月生效预算',width:100,align:'right'},")
			.append("{field:'oneMonthAdjOver',title:'1月调整额',width:100,align:'right',hidden:"+!(args.contains("oneMonthBud"))+"},")
			.append("{field:'oneMonthBud',title:'1月调整后预算',width:100,align:'right',hidden:"+!(args.contains("oneMonthBud"))+"},")
			.append("{field:'oneMonthCmpOver',title:'1月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'oneMonthActual',title:'1月实际',width:100,align:'right',hidden:true},")
			.append("{field:'oneMonthBalance',title:'1月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'twoMonthOldBud',title:'2月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'twoMonthAdjBud',title:'2月生效预算',width:100,align:'right'},")
			.append("{field:'twoMonthAdjOver',title:'2月调整额',width:100,align:'right',hidden:"+!(args.contains("twoMonthBud"))+"},")
			.append("{field:'twoMonthBud',title:'2月调整后预算',width:100,align:'right',hidden:"+!(args.contains("twoMonthBud"))+"},")
			.append("{field:'twoMonthCmpOver',title:'2月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'twoMonthActual',title:'2月实际',width:100,align:'right',hidden:true},")
			.append("{field:'twoMonthBalance',title:'2月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'threeMonthOldBud',title:'3月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'threeMonthAdjBud',title:'3月生效预算',width:100,align:'right'},")
			.append("{field:'threeMonthAdjOver',title:'3月调整额',width:100,align:'right',hidden:"+!(args.contains("threeMonthBud"))+"},")
			.append("{field:'threeMonthBud',title:'3月调整后预算',width:100,align:'right',hidden:"+!(args.contains("threeMonthBud"))+"},")
			.append("{field:'threeMonthCmpOver',title:'3月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'threeMonthActual',title:'3月实际',width:100,align:'right',hidden:true},")
			.append("{field:'threeMonthBalance',title:'3月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'twoQuarterOldBud',title:'二季度原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'twoQuarterAdjBud',title:'二季度生效预算',width:100,align:'right'},")
			.append("{field:'twoQuarterAdjOver',title:'二季度调整额',width:100,align:'right',hidden:"+!(args.contains("fourMonthBud")||args.contains("fiveMonthBud")||args.contains("sixMonthBud"))+"},")
			.append("{field:'twoQuarterBud',title:'二季度调整后预算',width:100,align:'right',hidden:"+!(args.contains("fourMonthBud")||args.contains("fiveMonthBud")||args.contains("sixMonthBud"))+"},")
			.append("{field:'twoQuarterCmpOver',title:'二季度对比值',width:100,align:'right',hidden:true},")
			.append("{field:'twoQuarterActual',title:'二季度实际',width:100,align:'right',hidden:true},")
			.append("{field:'twoQuarterBalance',title:'二季度差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'fourMonthOldBud',title:'4月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'fourMonthAdjBud',title:'4月生效预算',width:100,align:'right'},")
			.append("{field:'fourMonthAdjOver',title:'4月调整额',width:100,align:'right',hidden:"+!(args.contains("fourMonthBud"))+"},")
			.append("{field:'fourMonthBud',title:'4月调整后预算',width:100,align:'right',hidden:"+!(args.contains("fourMonthBud"))+"},")
			.append("{field:'fourMonthCmpOver',title:'4月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'fourMonthActual',title:'4月实际',width:100,align:'right',hidden:true},")
			.append("{field:'fourMonthBalance',title:'4月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'fiveMonthOldBud',title:'5月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'fiveMonthAdjBud',title:'5月生效预算',width:100,align:'right'},")
			.append("{field:'fiveMonthAdjOver',title:'5月调整额',width:100,align:'right',hidden:"+!(args.contains("fiveMonthBud"))+"},")
			.append("{field:'fiveMonthBud',title:'5月调整后预算',width:100,align:'right',hidden:"+!(args.contains("fiveMonthBud"))+"},")
			.append("{field:'fiveMonthCmpOver',title:'5月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'fiveMonthActual',title:'5月实际',width:100,align:'right',hidden:true},")
			.append("{field:'fiveMonthBalance',title:'5月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'sixMonthOldBud',title:'6月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'sixMonthAdjBud',title:'6月生效预算',width:100,align:'right'},")
			.append("{field:'sixMonthAdjOver',title:'6月调整额',width:100,align:'right',hidden:"+!(args.contains("sixMonthBud"))+"},")
			.append("{field:'sixMonthBud',title:'6月调整后预算',width:100,align:'right',hidden:"+!(args.contains("sixMonthBud"))+"},")
			.append("{field:'sixMonthCmpOver',title:'6月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'sixMonthActual',title:'6月实际',width:100,align:'right',hidden:true},")
			.append("{field:'sixMonthBalance',title:'6月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'lastOldBud',title:'下半年原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'lastAdjBud',title:'下半年生效预算',width:100,align:'right',hidden:true},")
			.append("{field:'lastAdjOver',title:'下半年调整额',width:100,align:'right',hidden:true},")
			.append("{field:'lastHalfYearBud',title:'下半年调整后预算',width:100,align:'right',hidden:true},")
			.append("{field:'lastCmpOver',title:'下半年对比值',width:100,align:'right',hidden:true},")
			.append("{field:'lastHalfYearActual',title:'下半年实际',width:100,align:'right',hidden:true},")
			.append("{field:'lastHalfYearOver',title:'下半年差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'threeQuarterOldBud',title:'三季度原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'threeQuarterAdjBud',title:'三季度生效预算',width:100,align:'right'},")
			.append("{field:'threeQuarterAdjOver',title:'三季度调整额',width:100,align:'right',hidden:"+!(args.contains("sevenMonthBud")||args.contains("eightMonthBud")||args.contains("nineMonthBud"))+"},")
			.append("{field:'threeQuarterBud',title:'三季度调整后预算',width:100,align:'right',hidden:"+!(args.contains("sevenMonthBud")||args.contains("eightMonthBud")||args.contains("nineMonthBud"))+"},")
			.append("{field:'threeQuarterCmpOver',title:'三季度对比值',width:100,align:'right',hidden:true},")
			.append("{field:'threeQuarterActual',title:'三季度实际',width:100,align:'right',hidden:true},")
			.append("{field:'threeQuarterBalance',title:'三季度差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'sevenMonthOldBud',title:'7月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'sevenMonthAdjBud',title:'7月生效预算',width:100,align:'right'},")
			.append("{field:'sevenMonthAdjOver',title:'7月调整额',width:100,align:'right',hidden:"+!(args.contains("sevenMonthBud"))+"},")
			.append("{field:'sevenMonthBud',title:'7月调整后预算',width:100,align:'right',hidden:"+!(args.contains("sevenMonthBud"))+"},")
			.append("{field:'sevenMonthCmpOver',title:'7月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'sevenMonthActual',title:'7月实际',width:100,align:'right',hidden:true},")
			.append("{field:'sevenMonthBalance',title:'7月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'eightMonthOldBud',title:'8月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'eightMonthAdjBud',title:'8月生效预算',width:100,align:'right'},")
			.append("{field:'eightMonthAdjOver',title:'8月调整额',width:100,align:'right',hidden:"+!(args.contains("eightMonthBud"))+"},")
			.append("{field:'eightMonthBud',title:'8月调整后预算',width:100,align:'right',hidden:"+!(args.contains("eightMonthBud"))+"},")
			.append("{field:'eightMonthCmpOver',title:'8月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'eightMonthActual',title:'8月实际',width:100,align:'right',hidden:true},")
			.append("{field:'eightMonthBalance',title:'8月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'nineMonthOldBud',title:'9月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'nineMonthAdjBud',title:'9月生效预算',width:100,align:'right'},")
			.append("{field:'nineMonthAdjOver',title:'9月调整额',width:100,align:'right',hidden:"+!(args.contains("nineMonthBud"))+"},")
			.append("{field:'nineMonthBud',title:'9月调整后预算',width:100,align:'right',hidden:"+!(args.contains("nineMonthBud"))+"},")
			.append("{field:'nineMonthCmpOver',title:'9月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'nineMonthActual',title:'9月实际',width:100,align:'right',hidden:true},")
			.append("{field:'nineMonthBalance',title:'9月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'fourQuarterOldBud',title:'四季度原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'fourQuarterAdjBud',title:'四季度生效预算',width:100,align:'right'},")
			.append("{field:'fourQuarterAdjOver',title:'四季度调整额',width:100,align:'right',hidden:"+!(args.contains("tenMonthBud")||args.contains("elevenMonthBud")||args.contains("decMonthBud"))+"},")
			.append("{field:'fourQuarterBud',title:'四季度调整后预算',width:100,align:'right',hidden:"+!(args.contains("tenMonthBud")||args.contains("elevenMonthBud")||args.contains("decMonthBud"))+"},")
			.append("{field:'fourQuarterCmpOver',title:'四季度对比值',width:100,align:'right',hidden:true},")
			.append("{field:'fourQuarterActual',title:'四季度实际',width:100,align:'right',hidden:true},")
			.append("{field:'fourQuarterBalance',title:'四季度差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'tenMonthOldBud',title:'10月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'tenMonthAdjBud',title:'10月生效预算',width:100,align:'right'},")
			.append("{field:'tenMonthAdjOver',title:'10月调整额',width:100,align:'right',hidden:"+!(args.contains("tenMonthBud"))+"},")
			.append("{field:'tenMonthBud',title:'10月调整后预算',width:100,align:'right',hidden:"+!(args.contains("tenMonthBud"))+"},")
			.append("{field:'tenMonthCmpOver',title:'10月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'tenMonthActual',title:'10月实际',width:100,align:'right',hidden:true},")
			.append("{field:'tenMonthBalance',title:'10月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'elevenMonthOldBud',title:'11月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'elevenMonthAdjBud',title:'11月生效预算',width:100,align:'right'},")
			.append("{field:'elevenMonthAdjOver',title:'11月调整额',width:100,align:'right',hidden:"+!(args.contains("elevenMonthBud"))+"},")
			.append("{field:'elevenMonthBud',title:'11月调整后预算',width:100,align:'right',hidden:"+!(args.contains("elevenMonthBud"))+"},")
			.append("{field:'elevenMonthCmpOver',title:'11月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'elevenMonthActual',title:'11月实际',width:100,align:'right',hidden:true},")
			.append("{field:'elevenMonthBalance',title:'11月差额',width:100,align:'right',hidden:true},")
			
			.append("{field:'decMonthOldBud',title:'12月原始预算',width:100,align:'right',hidden:true},")
			.append("{field:'decMonthAdjBud',title:'12月生效预算',width:100,align:'right'},")
			.append("{field:'decMonthAdjOver',title:'12月调整额',width:100,align:'right',hidden:"+!(args.contains("decMonthBud"))+"},")
			.append("{field:'decMonthBud',title:'12月调整后预算',width:100,align:'right',hidden:"+!(args.contains("decMonthBud"))+"},")
			.append("{field:'decMonthCmpOver',title:'12月对比值',width:100,align:'right',hidden:true},")
			.append("{field:'decMonthActual',title:'12月实际',width:100,align:'right',hidden:true},")
			.append("{field:'decMonthBalance',title:'12月差额',width:100,align:'right',hidden:true}")
			.append("]");
			
		// One page holding up to 1000 rows, its total taken from the result's "total" entry, or
		// zero when there is no result map.
		Page page = new Page();
		page.setCurrentPage(1);
		page.setPageSize(1000);
		page.setTotalNumber(datas != null ? ((Integer)datas.get("total")) : 0);
		page.autoCalculate();
		
		// "total" is removed even when the method then returns for lack of rows, so such a map
		// leaves without its total and without a page.
		if(datas != null)
			datas.remove("total");
		
		Collection rows = null;
		// Renames "rows" to "dataList" and adds the page; the row collection object is reused, not
		// copied.
		if(datas != null && datas.get("rows") != null) {
			datas.put("page", page);
			rows = (Collection) datas.get("rows");
			datas.put("dataList", rows);
			datas.remove("rows");
		} else
			return;
		// Parses the column list into maps with field, title and hidden keys; their order fixes
		// each column's index in the descriptors.
		List titles = Jacksons.toList(sb.toString());
		Iterator it = rows.iterator();
		while(it.hasNext()) {
			Map data = (Map) it.next();
			// Adds the descriptors to every row in place under "addInfo", tagged with the
			// DeptBudgetAdjustLine class code.
			this.constructInitData(titles, data,"DeptBudgetAdjustLine");
		}
	}
	
	/**
	 * Project counterpart of the department InitData method: the column list comes from getColumn
	 * instead of a fixed literal, and the rows get the ProBudgetAdjustLine class code.
	 */
	@SuppressWarnings("unchecked")
    public void initProBudgetAdjustDetailListInitData(Map datas,CompanyVO company,int budgetPeriod) throws BfpException {
		// Arguments in order: month true, half-year false, quarter true, actual false, balance
		// false, original budget false. The JSON that comes back names the annual figures
		// thisAdjustBudget and thisAdjustAmount, matching project rows.
		String theBudgetDetailList = this.getColumn(company, budgetPeriod, true, false, true, false, false,false);
		Page page = new Page();
		page.setCurrentPage(1);
		page.setPageSize(1000);
		// Same paging setup as the department method: one page of up to 1000 rows, total from the
		// result's "total" entry.
		page.setTotalNumber(datas != null ? ((Integer)datas.get("total")) : 0);
		page.autoCalculate();
		
		if(datas != null)
			datas.remove("total");
		
		Collection rows = null;
		if(datas != null && datas.get("rows") != null) {
			datas.put("page", page);
			rows = (Collection) datas.get("rows");
			datas.put("dataList", rows);
			datas.remove("rows");
		} else
			return;
		// getColumn returns double-quoted JSON; parsed, it yields the same kind of column maps the
		// department method gets from its literal list.
		List titles = Jacksons.toList(theBudgetDetailList);
		Iterator it = rows.iterator();
		while(it.hasNext()) {
			Map data = (Map) it.next();
			// Same descriptor step as the department method, tagged with the ProBudgetAdjustLine
			// class code.
			this.constructInitData(titles, data, "ProBudgetAdjustLine");
		}
	}

    /**
     * Returns the grid column definitions as a JSON array string. The three group flags hide the
     * whole month, half-year or quarter groups; the other three flags show or hide the actual,
     * balance and original-budget columns inside the enabled groups. Which adjustment columns
     * appear depends on the company's configured period type and on budgetPeriod.
     */
    public String getColumn( CompanyVO company,
                             int budgetPeriod, boolean monthValue, boolean halfYearValue, boolean quarterValue,
                             boolean actualValue, boolean balanceValue, boolean oldbudValue) throws BfpException {

        // Settings list from findBudSetInfo, read by position; this method uses position 8 while
        // getFieldForAdjBud and getFieldForOverBud read position 4.
        List budSetVo = this.getBudSetInfo(company);
        // index 8 of the budget settings holds the configured budget period type
        int budPeriodP = (Integer)budSetVo.get(8);

        // isEdit is false and nothing in this method changes it, so every editor entry below
        // resolves to an empty string and no column gets a numberbox editor.
        boolean isEdit = false;

        // Each array holds a JSON fragment such as ,"hidden":true appended right after a column's
        // align key; index 0 is January, the first half or the first quarter.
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

        // Effective-budget visibility per period; set to visible for every entry of an enabled
        // group.
        String[] monthBudVisible = new String[12];
        String[] halfYearBudVisible = new String[2];
        String[] quarterBudVisible = new String[4];
        String[] monthAdjustvisible = new String[12];
        String[] halfYearAdjustvisible = new String[2];
        String[] quarterAdjustvisible = new String[4];

        // Both buffers stay empty, so appending them to the annual actual and effective-budget
        // columns adds nothing to the JSON.
        StringBuffer thisBudgetColumn = new StringBuffer("");
        StringBuffer thisBudgetActualColumn = new StringBuffer("");
        // Month loop: budgetPeriod 0 hides every month's adjustment columns. Otherwise budPeriodP
        // selects the rule: 1 shows all months, 2 and 3 show the months after the half-years or
        // quarters before budgetPeriod, and 4 shows the months from budgetPeriod on.
        if(monthValue){
            for(int i=0; i<12; i++){
                // Checked before the period type, so budgetPeriod 0 hides the adjustment columns
                // whatever budPeriodP holds.
                if(budgetPeriod ==0){
                    editor[i] = "";
                    monthAdjustvisible[i] = ",\"hidden\":true";
                }else if(budPeriodP==1){
                    if( isEdit )
                        editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                    else
                        editor[i] = "";
                    monthAdjustvisible[i]=",\"hidden\":false";
                }else if(budPeriodP==2) {
                    if(budgetPeriod ==1 ) {
                        if( isEdit )
                            editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                        else
                            editor[i] = "";
                        monthAdjustvisible[i]=",\"hidden\":false";
                    }else if(budgetPeriod ==2 ) {
                        // For budgetPeriod 2, i runs 6 to 11 for July to December; January to June
                        // stay hidden.
                        if((i+1) > 6) {
                            if( isEdit )
                                editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                            else
                                editor[i] = "";
                            monthAdjustvisible[i]=",\"hidden\":false";
                        }else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"hidden\":true";
                        }
                    }else {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"hidden\":true";
                    }
                }else if(budPeriodP==3) {
                    if(budgetPeriod ==1 ) {
                        if( isEdit )
                            editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                        else
                            editor[i] = "";
                        monthAdjustvisible[i]=",\"hidden\":false";
                    }else if(budgetPeriod ==2 ) {
                        // For budgetPeriod 2, months after March (i+1 > 3) are shown.
                        if((i+1) > 3) {
                            if( isEdit )
                                editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                            else
                                editor[i] = "";
                            monthAdjustvisible[i]=",\"hidden\":false";
                        }else {
                            editor[i] = "";
                            monthAdjustvisible[i]=",\"hidden\":true";
                        }
                    }else if(budgetPeriod ==3 ) {
                        if((i+1) > 6) {
                            if( isEdit )
                                editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                            else
                                editor[i] = "";
                            monthAdjustvisible[i]=",\"hidden\":false";
                        }else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"hidden\":true";
                        }
                    }else if(budgetPeriod ==4 ) {
                        // For budgetPeriod 4 only October to December pass i+1 > 9.
                        if((i+1) > 9) {
                            if( isEdit )
                                editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                            else
                                editor[i] = "";
                            monthAdjustvisible[i]=",\"hidden\":false";
                        }else {
                            editor[i] = "";
                            monthAdjustvisible[i] = ",\"hidden\":true";
                        }
                    }else {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"hidden\":true";
                    }
                }else if(budPeriodP==4) {
                    if((i+1) < budgetPeriod) {
                        editor[i] = "";
                        monthAdjustvisible[i] = ",\"hidden\":true";
                    }else {
                        if( isEdit )
                            editor[i] = ",\"editor\":{\"type\":\"numberbox\",\"options\":{\"precision\":2}}";
                        else
                            editor[i] = "";
                        monthAdjustvisible[i]=",\"hidden\":false";
                    }
                }
                // The actual, balance and original-budget flags apply to every month alike,
                // whatever the period rules decided for adjustment columns.
                if(actualValue )
                    monthActualvisible[i] = ",\"hidden\":false";
                else
                    monthActualvisible[i] = ",\"hidden\":true";
                if(balanceValue )
                    monthBalancevisible[i] = ",\"hidden\":false";
                else
                    monthBalancevisible[i] = ",\"hidden\":true";
                if(oldbudValue )
                    monthOldbudvisible[i] = ",\"hidden\":false";
                else
                    monthOldbudvisible[i] = ",\"hidden\":true";

                // A month's effective-budget column is shown whenever the month group is enabled.
                monthBudVisible[i] = ",\"hidden\":false";
            }
        }else{
            // Disabled month group: every month column is hidden and no editor fragment is set.
            for(int i=0; i<12; i++){
                editor[i] = "";
                monthActualvisible[i] = ",\"hidden\":true";
                monthBalancevisible[i] = ",\"hidden\":true";
                monthBudVisible[i] = ",\"hidden\":true";
                monthAdjustvisible[i]=",\"hidden\":true";
                monthOldbudvisible[i]=",\"hidden\":true";
            }
        }
        // Half-year loop: a half is adjustable when its last period number under the configured
        // type reaches budgetPeriod.
        if(halfYearValue){
            for(int i=0; i<2; i++){
                if(budgetPeriod ==0){
                    halfYearAdjustvisible[i] = ",\"hidden\":true";
                }else if(budPeriodP==1){
                    halfYearAdjustvisible[i]=",\"hidden\":false";
                }else if(budPeriodP==2) {
                    // Halves: half i+1 shows when i+1 >= budgetPeriod, so budgetPeriod 2 hides the
                    // first half and shows the second.
                    if((i+1)>=budgetPeriod) {
                        halfYearAdjustvisible[i]=",\"hidden\":false";
                    }else {
                        halfYearAdjustvisible[i]=",\"hidden\":true";
                    }
                }else if(budPeriodP==3) {
                    // Quarters: half i+1 ends with quarter (i+1)*2, so budgetPeriod 3 hides the
                    // first half (2 < 3) and shows the second (4 >= 3).
                    if(((i+1)*2)>=budgetPeriod) {
                        halfYearAdjustvisible[i]=",\"hidden\":false";
                    }else {
                        halfYearAdjustvisible[i]=",\"hidden\":true";
                    }
                }else if(budPeriodP==4) {
                    // Months: half i+1 ends with month (i+1)*6, so budgetPeriod 7 hides the first
                    // half (6 < 7) and shows the second (12 >= 7).
                    if(((i+1)*6)>=budgetPeriod) {
                        halfYearAdjustvisible[i]=",\"hidden\":false";
                    }else {
                        halfYearAdjustvisible[i]=",\"hidden\":true";
                    }
                }
                if(actualValue )
                    halfYearActualvisible[i] = ",\"hidden\":false";
                else
                    halfYearActualvisible[i] = ",\"hidden\":true";
                if(balanceValue )
                    halfYearBalancevisible[i] = ",\"hidden\":false";
                else
                    halfYearBalancevisible[i] = ",\"hidden\":true";
                if(oldbudValue )
                    halfYearOldbudvisible[i] = ",\"hidden\":false";
                else
                    halfYearOldbudvisible[i] = ",\"hidden\":true";
                halfYearBudVisible[i] = ",\"hidden\":false";
            }
        }else{
            for(int i=0; i<2; i++){
                halfYearActualvisible[i] = ",\"hidden\":true";
                halfYearBalancevisible[i] = ",\"hidden\":true";
                halfYearBudVisible[i] = ",\"hidden\":true";
                halfYearAdjustvisible[i]=",\"hidden\":true";
                halfYearOldbudvisible[i]=",\"hidden\":true";
            }
        }
        // Quarter loop: budgetPeriod 0 hides every quarter's adjustment columns; setting 1 shows
        // all four.
        if(quarterValue){
            for(int i=0; i<4; i++){
                if(budgetPeriod ==0){
                    quarterAdjustvisible[i] = ",\"hidden\":true";
                }else if(budPeriodP==1){
                    quarterAdjustvisible[i]=",\"hidden\":false";
                }else if(budPeriodP==2) {
                    // Half-year setting: only budgetPeriod 2 hides the first two quarters; any
                    // other period shows all four.
                    if((budgetPeriod ==2 && i<2) ) {
                        quarterAdjustvisible[i]=",\"hidden\":true";
                    }else {
                        quarterAdjustvisible[i]=",\"hidden\":false";
                    }
                }else if(budPeriodP==3) {
                    // Quarter setting: quarter i+1 shows from quarter budgetPeriod on, so
                    // budgetPeriod 3 hides the first and second quarters.
                    if((i+1)>=budgetPeriod) {
                        quarterAdjustvisible[i]=",\"hidden\":false";
                    }else {
                        quarterAdjustvisible[i]=",\"hidden\":true";
                    }
                }else if(budPeriodP==4) {
                    // Month setting: budgetPeriod 1 to 3 shows all quarters, 4 to 6 hides the
                    // first, 7 to 9 hides the first two.
                    if(budgetPeriod <4) {
                        quarterAdjustvisible[i]=",\"hidden\":false";
                    }else if(budgetPeriod <7) {
                        // With budgetPeriod 5 the first quarter is hidden and the second to fourth
                        // are shown.
                        if(i==0) {
                            quarterAdjustvisible[i]=",\"hidden\":true";
                        }else
                            quarterAdjustvisible[i]=",\"hidden\":false";
                    }else if(budgetPeriod <10) {
                        // With budgetPeriod 8 the first and second quarters are hidden.
                        if(i<2) {
                            quarterAdjustvisible[i]=",\"hidden\":true";
                        }else
                            quarterAdjustvisible[i]=",\"hidden\":false";
                    }else if(i<3) {
                        // From budgetPeriod 10 on, only the fourth quarter's adjust columns stay
                        // shown.
                        quarterAdjustvisible[i]=",\"hidden\":true";
                    }else
                        quarterAdjustvisible[i]=",\"hidden\":false";
                }
                if(actualValue )
                    quarterActualvisible[i] = ",\"hidden\":false";
                else
                    quarterActualvisible[i] = ",\"hidden\":true";
                if(balanceValue )
                    quarterBalancevisible[i] = ",\"hidden\":false";
                else
                    quarterBalancevisible[i] = ",\"hidden\":true";
                if(oldbudValue )
                    quarterOldbudvisible[i] = ",\"hidden\":false";
                else
                    quarterOldbudvisible[i] = ",\"hidden\":true";
                quarterBudVisible[i] = ",\"hidden\":false";
            }
        }else{
            for(int i=0; i<4; i++){
                quarterActualvisible[i] = ",\"hidden\":true";
                quarterBalancevisible[i] = ",\"hidden\":true";
                quarterBudVisible[i] = ",\"hidden\":true";
                quarterAdjustvisible[i]=",\"hidden\":true";
                quarterOldbudvisible[i]=",\"hidden\":true";
            }
        }
        // Assembles the columns in the order used throughout this class: hidden key columns,
        // annual figures, then first half, first quarter, January to March, second quarter, April
        // to June, second half, third quarter, July to September, fourth quarter and October to
        // December.
        StringBuilder columnJson = new StringBuilder();
        columnJson.append("[");
        columnJson.append("{\"title\":\"OID\",\"field\":\"oid\",\"width\":\"100\",\"hidden\":true},");
        columnJson.append("{\"title\":\"科目ID\",\"field\":\"acctOid\",\"width\":\"16\",\"hidden\":true},");
        columnJson.append("{\"title\":\"struId\",\"field\":\"struId\",\"width\":\"16\",\"hidden\":true},");

        // The annual columns are visible for any flags and carry no fragment from the arrays
        // above.
        columnJson.append("{\"title\":\"原始预算\",\"field\":\"oldThisBudget\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false},");
        columnJson.append("{\"title\":\"本年实际\",\"field\":\"thisActual\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false"+thisBudgetActualColumn.toString()+"},");

        // The annual effective-budget and adjustment columns use the project names
        // thisAdjustBudget and thisAdjustAmount, so this layout matches project rows; the
        // department InitData method uses its own list with adjustBudget and adjustAmount.
        columnJson.append("{\"title\":\"当前生效预算\",\"field\":\"thisAdjustBudget\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false"+thisBudgetColumn.toString()+"},");

        columnJson.append("{\"title\":\"调整额\",\"field\":\"thisAdjustAmount\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false},");
        columnJson.append("{\"title\":\"调整后预算\",\"field\":\"thisBudget\",\"width\":\"80\",\"align\":\"right\",\"hidden\":false},");
        columnJson.append("{\"title\":\"对比值\",\"field\":\"compareAmount\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false},");
        columnJson.append("{\"title\":\"本年剩余\",\"field\":\"thisOver\",\"width\":\"100\",\"align\":\"right\",\"hidden\":false},");

        // In each half-year, quarter and month block, the original-budget and comparison columns
        // follow the original-budget flag, the effective budget follows the group flag, and the
        // adjustment and adjusted-budget columns follow the adjust rule.
        columnJson.append("{\"title\":\"上半年原始预算\",\"field\":\"firstOldBud\",\"width\":\"100\",\"align\":\"right\""+halfYearOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"上半年生效预算\",\"field\":\"firstAdjBud\",\"width\":\"100\",\"align\":\"right\""+halfYearBudVisible[0]+"},");
        columnJson.append("{\"title\":\"上半年调整额\",\"field\":\"firstAdjOver\",\"width\":\"80\",\"align\":\"right\""+halfYearAdjustvisible[0]+"},");
        // The adjusted-budget column shares its visibility with the adjustment column, so both
        // appear or disappear together.
        columnJson.append("{\"title\":\"上半年调整后预算\",\"field\":\"firstHalfYearBud\",\"width\":\"100\",\"align\":\"right\""+halfYearAdjustvisible[0]+"},");

        // The comparison column uses the original-budget flag, not a flag of its own.
        columnJson.append("{\"title\":\"上半年对比值\",\"field\":\"firstCmpOver\",\"width\":\"80\",\"align\":\"right\""+halfYearOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"上半年实际\",\"field\":\"firstHalfYearActual\",\"width\":\"100\",\"align\":\"right\""+halfYearActualvisible[0]+"},");
        columnJson.append("{\"title\":\"上半年差额\",\"field\":\"firstHalfYearOver\",\"width\":\"100\",\"align\":\"right\""+halfYearBalancevisible[0]+"},");

        columnJson.append("{\"title\":\"一季度原始预算\",\"field\":\"oneQuarterOldBud\",\"width\":\"100\",\"align\":\"right\""+quarterOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"一季度生效预算\",\"field\":\"oneQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\""+quarterBudVisible[0]+"},");
        columnJson.append("{\"title\":\"一季度调整额\",\"field\":\"oneQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\""+quarterAdjustvisible[0]+"},");
        columnJson.append("{\"title\":\"一季度调整后预算\",\"field\":\"oneQuarterBud\",\"width\":\"100\",\"align\":\"right\""+quarterAdjustvisible[0]+"},");

        columnJson.append("{\"title\":\"一季度对比值\",\"field\":\"oneQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\""+quarterOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"一季度实际\",\"field\":\"oneQuarterActual\",\"width\":\"100\",\"align\":\"right\""+quarterActualvisible[0]+"},");
        columnJson.append("{\"title\":\"一季度差额\",\"field\":\"oneQuarterBalance\",\"width\":\"100\",\"align\":\"right\""+quarterBalancevisible[0]+"},");

        // January uses index 0 of each month array; later months follow in calendar order with
        // indexes 1 to 11.
        columnJson.append("{\"title\":\"1月原始预算\",\"field\":\"oneMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"1月生效预算\",\"field\":\"oneMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[0]+"},");
        columnJson.append("{\"title\":\"1月调整额\",\"field\":\"oneMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[0]+"},");
        // Only a month's adjusted-budget column can carry an editor fragment, placed before its
        // hidden fragment.
        columnJson.append("{\"title\":\"1月调整后预算\",\"field\":\"oneMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[0]+monthAdjustvisible[0]+"},");

        // Comparison, actual and balance columns follow the same flags for every month.
        columnJson.append("{\"title\":\"1月对比值\",\"field\":\"oneMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[0]+"},");
        columnJson.append("{\"title\":\"1月实际\",\"field\":\"oneMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[0]+"},");
        columnJson.append("{\"title\":\"1月差额\",\"field\":\"oneMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[0]+"},");

        columnJson.append("{\"title\":\"2月原始预算\",\"field\":\"twoMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"2月生效预算\",\"field\":\"twoMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[1]+"},");
        columnJson.append("{\"title\":\"2月调整额\",\"field\":\"twoMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[1]+"},");
        columnJson.append("{\"title\":\"2月调整后预算\",\"field\":\"twoMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[1]+monthAdjustvisible[1]+"},");

        columnJson.append("{\"title\":\"2月对比值\",\"field\":\"twoMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"2月实际\",\"field\":\"twoMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[1]+"},");
        columnJson.append("{\"title\":\"2月差额\",\"field\":\"twoMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[1]+"},");

        columnJson.append("{\"title\":\"3月原始预算\",\"field\":\"threeMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[2]+"},");
        columnJson.append("{\"title\":\"3月生效预算\",\"field\":\"threeMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[2]+"},");
        columnJson.append("{\"title\":\"3月调整额\",\"field\":\"threeMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[2]+"},");
        columnJson.append("{\"title\":\"3月调整后预算\",\"field\":\"threeMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[2]+monthAdjustvisible[2]+"},");

        columnJson.append("{\"title\":\"3月对比值\",\"field\":\"threeMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[2]+"},");
        columnJson.append("{\"title\":\"3月实际\",\"field\":\"threeMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[2]+"},");
        columnJson.append("{\"title\":\"3月差额\",\"field\":\"threeMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[2]+"},");

        // The second quarter block uses quarter index 1 and sits between March and April, in the
        // same place as in the name lists.
        columnJson.append("{\"title\":\"二季度原始预算\",\"field\":\"twoQuarterOldBud\",\"width\":\"100\",\"align\":\"right\""+quarterOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"二季度生效预算\",\"field\":\"twoQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\""+quarterBudVisible[1]+"},");
        columnJson.append("{\"title\":\"二季度调整额\",\"field\":\"twoQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\""+quarterAdjustvisible[1]+"},");
        columnJson.append("{\"title\":\"二季度调整后预算\",\"field\":\"twoQuarterBud\",\"width\":\"100\",\"align\":\"right\""+quarterAdjustvisible[1]+"},");

        columnJson.append("{\"title\":\"二季度对比值\",\"field\":\"twoQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\""+quarterOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"二季度实际\",\"field\":\"twoQuarterActual\",\"width\":\"100\",\"align\":\"right\""+quarterActualvisible[1]+"},");
        columnJson.append("{\"title\":\"二季度差额\",\"field\":\"twoQuarterBalance\",\"width\":\"100\",\"align\":\"right\""+quarterBalancevisible[1]+"},");

        columnJson.append("{\"title\":\"4月原始预算\",\"field\":\"fourMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[3]+"},");
        columnJson.append("{\"title\":\"4月生效预算\",\"field\":\"fourMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[3]+"},");
        columnJson.append("{\"title\":\"4月调整额\",\"field\":\"fourMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[3]+"},");
        columnJson.append("{\"title\":\"4月调整后预算\",\"field\":\"fourMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[3]+monthAdjustvisible[3]+"},");

        columnJson.append("{\"title\":\"4月对比值\",\"field\":\"fourMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[3]+"},");
        columnJson.append("{\"title\":\"4月实际\",\"field\":\"fourMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[3]+"},");
        columnJson.append("{\"title\":\"4月差额\",\"field\":\"fourMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[3]+"},");

        columnJson.append("{\"title\":\"5月原始预算\",\"field\":\"fiveMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[4]+"},");
        columnJson.append("{\"title\":\"5月生效预算\",\"field\":\"fiveMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[4]+"},");
        columnJson.append("{\"title\":\"5月调整额\",\"field\":\"fiveMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[4]+"},");
        columnJson.append("{\"title\":\"5月调整后预算\",\"field\":\"fiveMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[4]+monthAdjustvisible[4]+"},");

        columnJson.append("{\"title\":\"5月对比值\",\"field\":\"fiveMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[4]+"},");
        columnJson.append("{\"title\":\"5月实际\",\"field\":\"fiveMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[4]+"},");
        columnJson.append("{\"title\":\"5月差额\",\"field\":\"fiveMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[4]+"},");

        columnJson.append("{\"title\":\"6月原始预算\",\"field\":\"sixMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[5]+"},");
        columnJson.append("{\"title\":\"6月生效预算\",\"field\":\"sixMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[5]+"},");
        columnJson.append("{\"title\":\"6月调整额\",\"field\":\"sixMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[5]+"},");
        columnJson.append("{\"title\":\"6月调整后预算\",\"field\":\"sixMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[5]+monthAdjustvisible[5]+"},");

        columnJson.append("{\"title\":\"6月对比值\",\"field\":\"sixMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[5]+"},");
        columnJson.append("{\"title\":\"6月实际\",\"field\":\"sixMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[5]+"},");
        columnJson.append("{\"title\":\"6月差额\",\"field\":\"sixMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[5]+"},");

        // The second half block uses half index 1 and precedes the third quarter.
        columnJson.append("{\"title\":\"下半年原始预算\",\"field\":\"lastOldBud\",\"width\":\"100\",\"align\":\"right\""+halfYearOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"下半年生效预算\",\"field\":\"lastAdjBud\",\"width\":\"100\",\"align\":\"right\""+halfYearBudVisible[1]+"},");
        columnJson.append("{\"title\":\"下半年调整额\",\"field\":\"lastAdjOver\",\"width\":\"100\",\"align\":\"right\""+halfYearAdjustvisible[1]+"},");
        columnJson.append("{\"title\":\"下半年调整后预算\",\"field\":\"lastHalfYearBud\",\"width\":\"80\",\"align\":\"right\""+halfYearAdjustvisible[1]+"},");

        columnJson.append("{\"title\":\"下半年对比值\",\"field\":\"lastCmpOver\",\"width\":\"100\",\"align\":\"right\""+halfYearOldbudvisible[1]+"},");
        columnJson.append("{\"title\":\"下半年实际\",\"field\":\"lastHalfYearActual\",\"width\":\"100\",\"align\":\"right\""+halfYearActualvisible[1]+"},");
        columnJson.append("{\"title\":\"下半年差额\",\"field\":\"lastHalfYearOver\",\"width\":\"100\",\"align\":\"right\""+halfYearBalancevisible[1]+"},");

        columnJson.append("{\"title\":\"三季度原始预算\",\"field\":\"threeQuarterOldBud\",\"width\":\"100\",\"align\":\"right\""+quarterOldbudvisible[2]+"},");
        columnJson.append("{\"title\":\"三季度生效预算\",\"field\":\"threeQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\""+quarterBudVisible[2]+"},");
        columnJson.append("{\"title\":\"三季度调整额\",\"field\":\"threeQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\""+quarterAdjustvisible[2]+"},");
        columnJson.append("{\"title\":\"三季度调整后预算\",\"field\":\"threeQuarterBud\",\"width\":\"100\",\"align\":\"right\""+quarterAdjustvisible[2]+"},");

        columnJson.append("{\"title\":\"三季度对比值\",\"field\":\"threeQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\""+quarterOldbudvisible[2]+"},");
        columnJson.append("{\"title\":\"三季度实际\",\"field\":\"threeQuarterActual\",\"width\":\"100\",\"align\":\"right\""+quarterActualvisible[2]+"},");
        columnJson.append("{\"title\":\"三季度差额\",\"field\":\"threeQuarterBalance\",\"width\":\"100\",\"align\":\"right\""+quarterBalancevisible[2]+"},");

        columnJson.append("{\"title\":\"7月原始预算\",\"field\":\"sevenMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[6]+"},");
        columnJson.append("{\"title\":\"7月生效预算\",\"field\":\"sevenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[6]+"},");
        columnJson.append("{\"title\":\"7月调整额\",\"field\":\"sevenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[6]+"},");
        columnJson.append("{\"title\":\"7月调整后预算\",\"field\":\"sevenMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[6]+monthAdjustvisible[6]+"},");

        columnJson.append("{\"title\":\"7月对比值\",\"field\":\"sevenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[6]+"},");
        columnJson.append("{\"title\":\"7月实际\",\"field\":\"sevenMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[6]+"},");
        columnJson.append("{\"title\":\"7月差额\",\"field\":\"sevenMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[6]+"},");

        columnJson.append("{\"title\":\"8月原始预算\",\"field\":\"eightMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[7]+"},");
        columnJson.append("{\"title\":\"8月生效预算\",\"field\":\"eightMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[7]+"},");
        columnJson.append("{\"title\":\"8月调整额\",\"field\":\"eightMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[7]+"},");
        columnJson.append("{\"title\":\"8月调整后预算\",\"field\":\"eightMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[7]+monthAdjustvisible[7]+"},");

        columnJson.append("{\"title\":\"8月对比值\",\"field\":\"eightMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[7]+"},");
        columnJson.append("{\"title\":\"8月实际\",\"field\":\"eightMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[7]+"},");
        columnJson.append("{\"title\":\"8月差额\",\"field\":\"eightMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[7]+"},");

        columnJson.append("{\"title\":\"9月原始预算\",\"field\":\"nineMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[8]+"},");
        columnJson.append("{\"title\":\"9月生效预算\",\"field\":\"nineMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[8]+"},");
        columnJson.append("{\"title\":\"9月调整额\",\"field\":\"nineMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[8]+"},");
        columnJson.append("{\"title\":\"9月调整后预算\",\"field\":\"nineMonthBud\",\"width\":\"80\",\"align\":\"right\""+editor[8]+monthAdjustvisible[8]+"},");

        columnJson.append("{\"title\":\"9月对比值\",\"field\":\"nineMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[8]+"},");
        columnJson.append("{\"title\":\"9月实际\",\"field\":\"nineMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[8]+"},");
        columnJson.append("{\"title\":\"9月差额\",\"field\":\"nineMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[8]+"},");

        columnJson.append("{\"title\":\"四季度原始预算\",\"field\":\"fourQuarterOldBud\",\"width\":\"100\",\"align\":\"right\""+quarterOldbudvisible[3]+"},");
        columnJson.append("{\"title\":\"四季度生效预算\",\"field\":\"fourQuarterAdjBud\",\"width\":\"100\",\"align\":\"right\""+quarterBudVisible[3]+"},");
        columnJson.append("{\"title\":\"四季度调整额\",\"field\":\"fourQuarterAdjOver\",\"width\":\"80\",\"align\":\"right\""+quarterAdjustvisible[3]+"},");
        columnJson.append("{\"title\":\"四季度调整后预算\",\"field\":\"fourQuarterBud\",\"width\":\"100\",\"align\":\"right\""+quarterAdjustvisible[3]+"},");

        columnJson.append("{\"title\":\"四季度对比值\",\"field\":\"fourQuarterCmpOver\",\"width\":\"80\",\"align\":\"right\""+quarterOldbudvisible[3]+"},");
        columnJson.append("{\"title\":\"四季度实际\",\"field\":\"fourQuarterActual\",\"width\":\"100\",\"align\":\"right\""+quarterActualvisible[3]+"},");
        columnJson.append("{\"title\":\"四季度差额\",\"field\":\"fourQuarterBalance\",\"width\":\"100\",\"align\":\"right\""+quarterBalancevisible[3]+"},");

        columnJson.append("{\"title\":\"10月原始预算\",\"field\":\"tenMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[9]+"},");
        columnJson.append("{\"title\":\"10月生效预算\",\"field\":\"tenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[9]+"},");
        columnJson.append("{\"title\":\"10月调整额\",\"field\":\"tenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[9]+"},");
        columnJson.append("{\"title\":\"10月调整后预算\",\"field\":\"tenMonthBud\",\"width\":\"90\",\"align\":\"right\""+editor[9]+monthAdjustvisible[9]+"},");

        columnJson.append("{\"title\":\"10月对比值\",\"field\":\"tenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[9]+"},");
        columnJson.append("{\"title\":\"10月实际\",\"field\":\"tenMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[9]+"},");
        columnJson.append("{\"title\":\"10月差额\",\"field\":\"tenMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[9]+"},");

        columnJson.append("{\"title\":\"11月原始预算\",\"field\":\"elevenMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[10]+"},");
        columnJson.append("{\"title\":\"11月生效预算\",\"field\":\"elevenMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[10]+"},");
        columnJson.append("{\"title\":\"11月调整额\",\"field\":\"elevenMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[10]+"},");
        columnJson.append("{\"title\":\"11月调整后预算\",\"field\":\"elevenMonthBud\",\"width\":\"90\",\"align\":\"right\""+editor[10]+monthAdjustvisible[10]+"},");

        columnJson.append("{\"title\":\"11月对比值\",\"field\":\"elevenMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[10]+"},");
        columnJson.append("{\"title\":\"11月实际\",\"field\":\"elevenMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[10]+"},");
        columnJson.append("{\"title\":\"11月差额\",\"field\":\"elevenMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[10]+"},");

        columnJson.append("{\"title\":\"12月原始预算\",\"field\":\"decMonthOldBud\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[11]+"},");
        columnJson.append("{\"title\":\"12月生效预算\",\"field\":\"decMonthAdjBud\",\"width\":\"100\",\"align\":\"right\""+monthBudVisible[11]+"},");
        columnJson.append("{\"title\":\"12月调整额\",\"field\":\"decMonthAdjOver\",\"width\":\"100\",\"align\":\"right\""+monthAdjustvisible[11]+"},");
        columnJson.append("{\"title\":\"12月调整后预算\",\"field\":\"decMonthBud\",\"width\":\"90\",\"align\":\"right\""+editor[11]+monthAdjustvisible[11]+"},");

        columnJson.append("{\"title\":\"12月对比值\",\"field\":\"decMonthCmpOver\",\"width\":\"100\",\"align\":\"right\""+monthOldbudvisible[11]+"},");
        columnJson.append("{\"title\":\"12月实际\",\"field\":\"decMonthActual\",\"width\":\"100\",\"align\":\"right\""+monthActualvisible[11]+"},");
        columnJson.append("{\"title\":\"12月差额\",\"field\":\"decMonthBalance\",\"width\":\"100\",\"align\":\"right\""+monthBalancevisible[11]+"}");

        // Closes the array; the last column was written without a trailing comma, so the text
        // parses as JSON.
        columnJson.append("]");
        return columnJson.toString();
    }
	
	/**
	 * 构造组件初始数据，并将结果保存到输出参数中
	 * 
	 * @param titles
	 * @param data
	 */
	private void constructInitData(List titles, Map data,String mClassCode) {
		// For a row, descriptors are built in the order of titles, which sets each descriptor's
		// index; a null row gets no addInfo entry.
		if (data != null) {// 构造表格编辑初始数据
			// Counts across all columns, hidden ones included; in both layouts oid is 0, acctOid 1
			// and struId 2.
			int i = 0;
			List initDatas = new ArrayList();
			Iterator it = titles.iterator();
			while (it.hasNext()) {
				StringBuilder sb = new StringBuilder();
				Map m = (Map) it.next();
				// The department list and getColumn both use the keys field and title, so this
				// lookup works for either layout.
				String code = (String) m.get("field");
				String name = (String) m.get("title");
				// The row's value for the column; for rows from parseChileNode these are already
				// formatted strings such as 1,234.50.
				Object v = data.get(code);
				sb.append("{'addInfo':");
				// The descriptor is written as single-quoted text, passed through
				// StringUtils.string2Json and parsed by Jacksons.toMap; a null value becomes an
				// empty valueString.
				sb.append("{'valueString':'").append(v == null ? "" : v.toString()).append("',");
				sb.append("'index':").append(i++).append(",");
				// Columns without a hidden key, such as the department layout's annual figures,
				// count as visible.
				boolean hidden = m.get("hidden") == null ? false : (Boolean)m.get("hidden"); 
				sb.append("'hidden':").append(hidden).append("},");
				sb.append("'mproperty':");
				// Every column is described with the same String data type and component type 7,
				// whatever its values; only value, index, hidden, name, code and label differ.
				sb.append(
						"{'mdataType':{'mprimitiveTypeCon':2,'code':'String'},'nullity':false,");
				sb.append("'name':'").append(name).append("',");
				sb.append("'code':'").append(code).append("'},");
				sb.append("'muicomponentTypeCon':7,");
				sb.append("'propertyPath':'").append(code).append("',");
				sb.append("'label':'").append(name).append("'}");
				// One parsed map per column joins the list that becomes initData.
				initDatas.add(Jacksons.toMap(StringUtils.string2Json(sb
						.toString())));
			}
			// Replaces any earlier addInfo on the row, so running this twice leaves only the last
			// descriptors.
			Map addInfo = new HashMap();
			addInfo.put("initData", initDatas);
			addInfo.put("mClassCode", mClassCode);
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
		// Returns the monthly plan-budget fields the adjustment may change, comma-separated, from
		// the company's setting at position 4 and budgetPeriod. Setting 2 with budgetPeriod 2
		// gives January to June; setting 3 gives the months of the quarters before budgetPeriod;
		// setting 4 gives the months before budgetPeriod. Any other combination yields an empty
		// string, never null.
		int parentBudPeriod = budgetPeriod;
		List budSetVo = getBudSetInfo(company);
		// Position 4 of the settings list; getColumn reads position 8 instead.
		int budPeriod = (Integer) budSetVo.get(4);
		// Starts empty, so unhandled settings or periods return an empty string.
		String field = "";
		// Half-year setting: only budgetPeriod 2 yields fields, the six months of the first half.
		if (budPeriod == 2) {
			if (parentBudPeriod == 2) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud";
			}
		} else if (budPeriod == 3) {
			// Quarter setting, cumulative: budgetPeriod 2 gives January to March, 3 January to
			// June and 4 January to September.
			if (parentBudPeriod == 2) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud";
			} else if (parentBudPeriod == 3) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud";
			} else if (parentBudPeriod == 4) {
				field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud";
			}
		} else if (budPeriod == 4) {// 取上级预算期间之前各月份的字段
			// Month setting: for budgetPeriod 5 the loop keeps i 0 to 3, giving
			// oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud; budgetPeriod 1 keeps none.
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			for (int i = 0; i < 12; i ++) {
				if (i < parentBudPeriod - 1) {
					field += splitM[i] + "MonthBud,";
				}
			}
			// Drops the trailing comma; skipped when no month qualified, so the result stays
			// empty.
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
		// Returns the monthly balance fields summed into thisOver. The half-year and month
		// settings are cumulative like getFieldForAdjBud, but the quarter setting returns only the
		// previous quarter's months: budgetPeriod 3 gives April to June balances, not January to
		// June.
		List budSetVo = getBudSetInfo(company);
		// Same position 4 of the settings list as getFieldForAdjBud, fetched again through its own
		// service call.
		int budPeriod = (Integer) budSetVo.get(4);
		String field = "";
		if (budPeriod == 2) {
			if (parentBudPeriod == 2) {
				field = "oneMonthBalance,twoMonthBalance,threeMonthBalance,fourMonthBalance,fiveMonthBalance,sixMonthBalance";
			}
		} else if (budPeriod == 3) {
			// budgetPeriod 2 gives the first quarter's balances.
			if (parentBudPeriod == 2) {
				field = "oneMonthBalance,twoMonthBalance,threeMonthBalance";
			} else if (parentBudPeriod == 3) {
				// budgetPeriod 3 gives the second quarter's balances only.
				field = "fourMonthBalance,fiveMonthBalance,sixMonthBalance";
			} else if (parentBudPeriod == 4) {
				field = "sevenMonthBalance,eightMonthBalance,nineMonthBalance";
			}
		} else if (budPeriod == 4) {// 取上级预算期间之前各月份的结余字段
			String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
			String[] splitM = month.split(",");
			for (int i = 0; i < 12; i ++) {
				// For budgetPeriod 4 the result is
				// oneMonthBalance,twoMonthBalance,threeMonthBalance.
				if (i < parentBudPeriod - 1) {
					field += splitM[i] + "MonthBalance,";
				}
			}
			// Drops the trailing comma when at least one month was added.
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
	
	/**
	 * Asks the findDeptSetVOByCmp service for the company's budget set; a null result makes the
	 * department init method build nothing.
	 */
	public DeptBudgetSetVO getDeptSetVOByCmp(CompanyVO cmpVo) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(cmpVo);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		DeptBudgetSetVO deptSetVo = (DeptBudgetSetVO) InvokeCtrlService("findDeptSetVOByCmp", paramList);
		return deptSetVo;
	}
	
	/**
	 * Same lookup narrowed to a department; the company parameter goes first and the department
	 * second, in the order the service receives them.
	 */
	public DeptBudgetSetVO getDeptSetVOByDept(CompanyVO cmpVo,DepartmentVO deptVo) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(cmpVo);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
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
		// One running total per figure, in the order of the name list below; caculateBudgetData
		// and setCalBudgetData index the same positions, so the lists must stay aligned.
		BigDecimal[] total;
		// Only its length is used here, sizing the totals to one slot per figure.
		String[] field = "LastActual,OldThisBudget,ThisActual,AdjustBudget,AdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",");
		// Every slot starts at zero so that adding children's figures gives their sum.
		total = new BigDecimal[field.length];
		for(int i = 0; i < total.length;i ++) {
			total[i] = new BigDecimal(0);
		}
		// A null or empty list returns the all-zero totals, which a caller writes onto its parent
		// line.
		if (lines != null && lines.size() > 0) {
			for (DeptBudgetSetLineVO treeVO : lines) {
				// Under struid 0001, a line with struId 00010002 is a child, while 000100020003
				// and 0002 are not. The length test runs first, so substring is only called on ids
				// long enough for it.
				CmpAndProAccountLineVO cmpLine = treeVO.getAcctOid();
				// 只处理当前节点的直接下级科目
				if(cmpLine.getStruId().length() - 4 == struid.length() && cmpLine.getStruId().substring(0, struid.length()).equals(struid)) {
					// A new line is built instead of reusing the template line, so template sets
					// are left as they are; its generated oid becomes the _parentId of its
					// children.
					DeptBudgetSetLineVO line = new DeptBudgetSetLineVO();
					// The generated oid is what children receive as parentOid in the recursive
					// call below.
					line.setOid(StringUtils.gennerateCode());
					MClass mc = new MClass();
					mc.setCode("DeptBudgetSetLine");
					line.setMClass(mc);
					// Status 1 marks the line as new; removeAllDetail drops such lines outright on
					// the next rebuild instead of marking them deleted.
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctCode(cmpLine.getCode());
					line.setAcctName(cmpLine.getName());
					line.setStruId(cmpLine.getStruId());
					// Empty for top-level accounts, which is why parseChileNode writes no
					// _parentId for them.
					line.setParentId(parentOid);
					// Added before its subtree is built, so in _tempList every parent precedes its
					// descendants.
					_tempList.add(line);
					if (cmpLine.isLeaf()) {
						BigDecimal value = null;
						// Names looked up in dataMap as account oid plus name, for example
						// A1oneMonthBud for account oid A1; only names with a value are copied,
						// and getDataMap treats the rest as zero.
						String[] midField = "lastActual,oldThisBudget,thisActual,adjustBudget,adjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance".split(",");
						Map<String,BigDecimal> lineDataMap = new HashMap<String,BigDecimal>();
						for(int i = 0; i < midField.length;i ++) {// 按科目oid加字段名取导入数据
							value = dataMap.get(new StringBuilder(String.valueOf(cmpLine.getOid())).append(midField[i]).toString());
							if (value != null) {
								lineDataMap.put(midField[i], value);
							}
						}
						// Leaf: derives the quarter, half-year and year figures and writes every
						// figure onto the new line under department names.
						setBudgetData(line,lineDataMap,overField,false);
					} else {
						// Non-leaf: the recursive call builds the children, with this line's oid
						// as their parent id, and returns their summed figures.
						BigDecimal[] _total = loadTreeData(lines, _tempList, dutyDept, 
								budgetYear, cmpLine.getStruId(), line.getOid(), overField,dataMap);
						// A parent line holds only its children's sums; no dataMap entry for the
						// parent's own account is used.
						setCalBudgetData(line,_total,false);
						
					}
					// Adds this line's figures, leaf or parent, into the totals returned to the
					// caller's level.
					total = caculateBudgetData(line,total,false);
				} 
			}
			
		}
		// Returned to the caller, who writes it onto the line one level up; at the root the result
		// is discarded.
		return total;
	}

	/**
	 * Appends a JSON object for each line that isSelectedAccount accepts, each followed by a
	 * comma, and returns how many it wrote. The caller must have put the selected struIds into the
	 * cache beforehand, and trims the final comma itself.
	 */
	private int parseChileNode(StringBuffer handlers, List<DeptBudgetSetLineVO> lines) {
		int n=0;
		// Two decimals with grouping: 1234.5 is written as 1,234.50 and -3 as -3.00.
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for (DeptBudgetSetLineVO line: lines) {
			// A line is written if its struId is a selected id or an ancestor of one; descendants
			// of a selected id are not written.
			if(isSelectedAccount(line)){
				n++;
				// Written rows are also marked with the adjust flag on the line object itself.
				line.setAdjustFlag(true);
				// The key columns come first; id is the generated line oid that children reference
				// through _parentId.
				handlers.append("{\"id\":\"")
						.append(line.getOid())
						.append("\",")
						.append("\"acctOid\":\"")
						.append(line.getAcctOid().getOid())
						.append("\",")
						.append("\"acctCode\":\"")
						.append(line.getAcctCode()==null?"":line.getAcctCode())
						.append("\",")
						.append("\"struId\":\"")
						.append(line.getAcctOid().getStruId())
						.append("\",");
				// Getter suffixes and JSON keys pair by position, in the same order as the other
				// 134-name lists.
				String[] method="LastActual,OldThisBudget,ThisActual,AdjustBudget,AdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",");
				String[] field="lastActual,oldThisBudget,thisActual,adjustBudget,adjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance".split(",");
				for(int i=0;i<method.length;i++){
					Method methodInvoke;
					Object value;
					StringBuilder methodName=new StringBuilder();
					methodName.append("get");
					methodName.append(method[i]);
					try {
						// A getter that cannot be found or called is reported and its key is left
						// out of the row, while the other figures are still written.
						methodInvoke = line.getClass().getMethod(methodName.toString(),(Class<?>[])null);
						value=methodInvoke.invoke(line);
						// Every figure is written as a quoted string; a null getter result is
						// written as 0 without the two-decimal format.
						handlers.append("\"")
								.append(field[i])
								.append("\":\"")
								.append(value==null?BigDecimal.ZERO:df.format(value))
								.append("\",");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				// The account name passes through StringUtils.string2Json before being quoted; the
				// ids and codes above are inserted as they are.
				handlers.append("\"acctName\":\"")
						.append(line.getAcctOid().getName()==null?"":StringUtils.string2Json(line.getAcctOid().getName()));
				handlers.append("\"");
				// Top-level lines have an empty parent id, so their objects carry no _parentId
				// key; all others point at their parent line's generated oid.
				if(!StringUtils.isEmpty(line.getParentId())){
					handlers.append(",\"_parentId\":\"")
							.append(new StringBuilder(String.valueOf(line.getParentId())).append("\"").toString());
				}
				// The comma after each object is why callers delete the last character before
				// wrapping.
				handlers.append("},");
			}
		}
		return n;
	}

	/**
	 * Project copy of parseChileNode; only the annual effective-budget and adjustment names differ
	 * (ThisAdjustBudget and ThisAdjustAmount), and selection goes through isSelectedAccountPro.
	 */
	private int parseChileNodePro(StringBuffer handlers,List<ProBudgetSetLineVO> list) {
		int n=0;
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for (ProBudgetSetLineVO line:list) {
			if(isSelectedAccountPro(line)){
				n++;
				line.setAdjustFlag(true);
				handlers.append("{\"id\":\"")
						.append(line.getOid())
						.append("\",")
						.append("\"acctOid\":\"")
						.append(line.getAcctOid().getOid())
						.append("\",")
						.append("\"acctCode\":\"")
						.append(line.getAcctCode()==null?"":line.getAcctCode())
						.append("\",")
						.append("\"struId\":\"")
						.append(line.getAcctOid().getStruId())
						.append("\",");
				// Same order as the department list except positions 4 and 5, which hold the
				// project names.
				String[] method="LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",");
				String[] field="lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance".split(",");
				for(int i=0;i<method.length;i++){
					Method methodInvoke;
					Object value;
					StringBuilder methodName=new StringBuilder();
					methodName.append("get");
					methodName.append(method[i]);
					try {
						methodInvoke = line.getClass().getMethod(methodName.toString(),(Class<?>[])null);
						value=methodInvoke.invoke(line);
						handlers.append("\"")
								.append(field[i])
								.append("\":\"")
								.append(value==null?BigDecimal.ZERO:df.format(value))
								.append("\",");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				handlers.append("\"acctName\":\"")
						.append(line.getAcctOid().getName()==null?"":StringUtils.string2Json(line.getAcctOid().getName()));
				handlers.append("\"");
				if(!StringUtils.isEmpty(line.getParentId())){
					handlers.append(",\"_parentId\":\"")
							.append(new StringBuilder(String.valueOf(line.getParentId())).append("\"").toString());
				}
				handlers.append("},");
			}
		}
		return n;
	}

	protected boolean isSelectedAccount(DeptBudgetSetLineVO lineVo) {
		// Set by the init methods before serialization and cleared after it, so calling this
		// outside that window finds no list.
		List<String> struIds=(List<String>) this.getCache("struIds");
		String strutId;
		if(struIds!=null){
			for(int i=0;i<struIds.size();i++){
				// Cached ids are trimmed before comparison; the line's struId is compared as it
				// is.
				strutId=struIds.get(i).trim();
				// Lines longer than the selected id are descendants or unrelated and are skipped.
				if(lineVo.getStruId().length() <= strutId.length()){
					if (lineVo.getStruId().length()!=strutId.length()) { 
						// structure ids grow by 4 characters per level: match any ancestor level of the selected id
						int len=strutId.length()/4;
						// Tests prefixes of 4, 8, ... characters, stopping before the full id; for
						// a 12-character id j runs 0 and 1 and tests lengths 4 and 8.
						for(int j=0;j<len-1;j++){
							String parentStrutId=strutId.substring(0,(j+1)*4);
							if(parentStrutId.equals(lineVo.getStruId())){
								return true;
							}
						}
					}else{
						// Equal lengths need an exact match.
						if(strutId.equals(lineVo.getStruId())){
							return true;
						}
					}
				}
			}
		}else{
			return false;
		}
		return false;
	}

	/**
	 * Project copy of isSelectedAccount, with the same prefix rule and the same "struIds" cache
	 * entry.
	 */
	protected boolean isSelectedAccountPro(ProBudgetSetLineVO lineVo) {
		List<String> struIds=(List<String>) this.getCache("struIds");
		String strutId;
		if(struIds!=null){
			for(int i=0;i<struIds.size();i++){
				strutId=struIds.get(i).trim();
				if(lineVo.getStruId().length() <= strutId.length()){
					if (lineVo.getStruId().length()!=strutId.length()) { 
						// structure ids grow by 4 characters per level: match any ancestor level of the selected id
						int len=strutId.length()/4;
						for(int j=0;j<len-1;j++){
							String parentStrutId=strutId.substring(0,(j+1)*4);
							if(parentStrutId.equals(lineVo.getStruId())){
								return true;
							}
						}
					}else{
						if(strutId.equals(lineVo.getStruId())){
							return true;
						}
					}
				}
			}
		}else{
			return false;
		}
		return false;
	}

	/**
	 * Rebuilds the department tree from the set's existing lines. Structure, recursion and totals
	 * follow loadTreeData; the difference is the source of leaf values: plan and adjusted monthly
	 * budgets from the existing line's getters, everything else from dataMap with missing values
	 * stored as zero.
	 */
	private BigDecimal[] getTreeData(List<DeptBudgetSetLineVO> lines,
			List<DeptBudgetSetLineVO> _tempList, String dutyDept,
			int budgetYear, String struid, String parentOid, String overField, Map<String, BigDecimal> dataMap) throws BfpException {
		// Only the count of names matters; it sizes the totals like the list in loadTreeData.
		int len = "LastActual,OldThisBudget,ThisActual,AdjustBudget,AdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i=0;i<len;i++){
			total[i] = new BigDecimal(0);
		}
		// A null or empty list returns zero totals.
		if (lines != null && lines.size() > 0) {
			for (DeptBudgetSetLineVO treeVO : lines) {
				CmpAndProAccountLineVO cmpLine = treeVO.getAcctOid();
				// direct children of struid: one 4-character level deeper
				if (cmpLine.getStruId().length() - 4 == struid.length()
						&& cmpLine.getStruId()
								.substring(0, struid.length()).equals(struid)) {
					// Built as a new line, with a new oid, so the old line can be marked deleted
					// by removeAllDetail while this one is added.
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
					// Added before recursion so parents precede their descendants in the output.
					_tempList.add(line);
					if (cmpLine.isLeaf()) {
						// 如果是明细的科目
						// 1.年度预算本期值取出
						Map<String, BigDecimal> treeMap = new HashMap<String, BigDecimal>();
							// getThisBudget and each month's Bud and AdjBud are read from the
							// source line; a null becomes zero and other values are converted
							// through their string form.
							String[] method = "ThisBudget,OneMonthBud,OneMonthAdjBud,TwoMonthBud,TwoMonthAdjBud,ThreeMonthBud,ThreeMonthAdjBud,FourMonthBud,FourMonthAdjBud,FiveMonthBud,FiveMonthAdjBud,SixMonthBud,SixMonthAdjBud,SevenMonthBud,SevenMonthAdjBud,EightMonthBud,EightMonthAdjBud,NineMonthBud,NineMonthAdjBud,TenMonthBud,TenMonthAdjBud,ElevenMonthBud,ElevenMonthAdjBud,DecMonthBud,DecMonthAdjBud".split(",");
							String[] field = "thisBudget,oneMonthBud,oneMonthAdjBud,twoMonthBud,twoMonthAdjBud,threeMonthBud,threeMonthAdjBud,fourMonthBud,fourMonthAdjBud,fiveMonthBud,fiveMonthAdjBud,sixMonthBud,sixMonthAdjBud,sevenMonthBud,sevenMonthAdjBud,eightMonthBud,eightMonthAdjBud,nineMonthBud,nineMonthAdjBud,tenMonthBud,tenMonthAdjBud,elevenMonthBud,elevenMonthAdjBud,decMonthBud,decMonthAdjBud".split(",");
							for(int i=0;i<method.length;i++){
								StringBuilder methodName = new StringBuilder();
								methodName.append("get");
								methodName.append(method[i]);
								try {
									// A missing getter or failing call is printed and that figure
									// is left out of the map; getDataMap then treats it as zero.
									Method methodInvoke = treeVO.getClass().getMethod(methodName.toString(), null);
									Object value = methodInvoke.invoke(treeVO);
									treeMap.put(field[i], value==null?new BigDecimal(0):new BigDecimal(value.toString()));
								} catch (Exception e1) {
									e1.printStackTrace();
								}
							}
							// These keys go in after the getter values, so for the monthly AdjBud
							// names the dataMap value, or zero, replaces what the existing line
							// held.
							String[] adjField = "lastActual,adjustBudget,oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud,fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud,eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud,decMonthAdjBud,oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthActual,elevenMonthActual,decMonthActual,oldThisBudget,oneMonthOldBud,twoMonthOldBud,threeMonthOldBud,fourMonthOldBud,fiveMonthOldBud,sixMonthOldBud,sevenMonthOldBud,eightMonthOldBud,nineMonthOldBud,tenMonthOldBud,elevenMonthOldBud,decMonthOldBud,firstOldBud,firstCmpOver,oneQuarterOldBud,oneQuarterCmpOver,oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver,twoQuarterOldBud,twoQuarterCmpOver,fourMonthCmpOver,fiveMonthCmpOver,sixMonthCmpOver,lastOldBud,lastCmpOver,threeQuarterOldBud,threeQuarterCmpOver,sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver,fourQuarterOldBud,fourQuarterCmpOver,tenMonthCmpOver,elevenMonthCmpOver,decMonthCmpOver".split(",");
							for(int i=0;i<adjField.length;i++){
								// Keys are account oid plus field name; unlike loadTreeData,
								// absent values are stored as zero.
								BigDecimal value = dataMap.get(cmpLine.getOid()+adjField[i]);
								value = (value==null?BigDecimal.ZERO:value);
								treeMap.put(adjField[i], value);
							}
						// getDataMap recomputes the annual plan from the twelve months, so the
						// thisBudget read from the line above is replaced by that sum.
						setBudgetData(line, treeMap,overField,false);
					} else {
						// Children of this account get the new line's oid as parent id; their
						// summed figures become this line's values.
						BigDecimal[] _total = getTreeData(lines,_tempList, dutyDept, budgetYear, cmpLine.getStruId(), line.getOid(),overField, dataMap);
						setCalBudgetData(line, _total,false);
					}
					// Adds this line's figures into the totals passed back to the parent level.
					total = caculateBudgetData(line,total,false);
				}
			}
			return total;
		}
		return total;
	}


	/**
	 * Project copy of getTreeData: leaf inputs and recursion are the same, but figures are written
	 * under project names and each new line takes the version of its source line.
	 */
	private BigDecimal[] getTreeDataPro(List<ProBudgetSetLineVO> lines,
			List<ProBudgetSetLineVO> _tempList, String dutyDept,
			int budgetYear, String struid, String parentOid, String overField, Map<String, BigDecimal> dataMap) throws BfpException {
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
					// Keeps the version of the existing line it was built from; loadTreeDataPro
					// sets a fixed version instead.
					line.setVersion(treeVO.getVersion());
					_tempList.add(line);
					if (cmpLine.isLeaf()) {
						// 如果是明细的科目
						// 1.年度预算本期值取出
						Map<String, BigDecimal> treeMap = new HashMap<String, BigDecimal>();
						// The same 25 plan and adjusted budget figures as the department builder,
						// read from the existing project line.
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
						// thisAdjustBudget in place of adjustBudget; getDataMap derives
						// thisAdjustAmount from it.
						String[] adjField = "lastActual,thisAdjustBudget,oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud,fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud,eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud,decMonthAdjBud,oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthActual,elevenMonthActual,decMonthActual,oldThisBudget,oneMonthOldBud,twoMonthOldBud,threeMonthOldBud,fourMonthOldBud,fiveMonthOldBud,sixMonthOldBud,sevenMonthOldBud,eightMonthOldBud,nineMonthOldBud,tenMonthOldBud,elevenMonthOldBud,decMonthOldBud,firstOldBud,firstCmpOver,oneQuarterOldBud,oneQuarterCmpOver,oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver,twoQuarterOldBud,twoQuarterCmpOver,fourMonthCmpOver,fiveMonthCmpOver,sixMonthCmpOver,lastOldBud,lastCmpOver,threeQuarterOldBud,threeQuarterCmpOver,sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver,fourQuarterOldBud,fourQuarterCmpOver,tenMonthCmpOver,elevenMonthCmpOver,decMonthCmpOver".split(",");
						for(int i=0;i<adjField.length;i++){
							BigDecimal value = dataMap.get(cmpLine.getOid()+adjField[i]);
							value = (value==null?BigDecimal.ZERO:value);
							treeMap.put(adjField[i], value);
						}
						// pro is true, so setBudgetData uses the project setter names.
						setBudgetData(line, treeMap,overField,true);
					} else {
						BigDecimal[] _total = getTreeDataPro(lines,_tempList, dutyDept, budgetYear, cmpLine.getStruId(), line.getOid(),overField, dataMap);
						setCalBudgetData(line, _total,true);
					}
					// Summed with project getter names, matching the pro flag used above.
					total = caculateBudgetData(line,total,true);
				}
			}
			return total;
		}
		return total;
	}

	/**
	 * Fetches, through findProBudgetSetLineByDepts, the budget lines matching this set's project,
	 * duty department, year and period; the parameters go in that order.
	 */
	private List<ProBudgetSetLineVO> getProBudGetSetLineByDepts(ProBudgetSetVO vo) throws BfpException {
		// A set without a project sends an empty project id instead of failing here.
		String proId = vo.getProject() == null ? "" : vo.getProject().getOid();
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(proId);
		param.setParamType(String.class);
		serviceParamList.add(param);
		
		param = new ServiceParam();
		// The department oid is sent already wrapped in single quotes, for example 'D1', while the
		// project id is sent bare; getDutyDept() must not be null.
		param.setParam("'"+vo.getDutyDept().getOid()+"'");
		param.setParamType(String.class);
		serviceParamList.add(param);
		
		param = new ServiceParam();
		// Year and period go as int parameters.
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
	 * Builds a project tree from template lines with loadTreeDataPro, attaches the new lines to
	 * parent and writes the wrapped JSON into handlers; with no selected rows handlers is left
	 * untouched.
	 */
	private void generateTreeDataAtCreate(ProBudgetSetVO parent,List<ProBudgetSetLineVO> lines, StringBuffer handlers,String dutyDept,int budgetYear,String overField,Map<String, BigDecimal> dataMap) throws BfpException {
		List<ProBudgetSetLineVO> _tempList = new ArrayList<ProBudgetSetLineVO>();
		// Starts at the root, with empty struId and parent id, like the other builders.
		loadTreeDataPro(lines, _tempList, dutyDept,budgetYear,"","",overField,dataMap);
		// All new lines become proBudgetSetLine detail lines of the set.
		for (ProBudgetSetLineVO lineVo : _tempList) {
			lineVo.setParent(parent);
			parent.addLine("proBudgetSetLine",lineVo);
		}		
		// Same selection and formatting as the existing-lines path; the built list is not cached
		// per voucher here.
		int n = parseChileNodePro(handlers,_tempList);
		if (n > 0) {
			// drop the trailing comma and wrap the rows as {"total":n,"rows":[...]}
			handlers.deleteCharAt(handlers.length() - 1);
			handlers.insert(0, "{\"total\":" + n + ",\"rows\":[");
			handlers.append("]}");
		}
	}
	
	/**
	 * Fetches the project's account lines for a department and also caches them under
	 * ProjectAccountLineVO_ plus project id, underscore and department id, for example
	 * ProjectAccountLineVO_P1_D1.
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
		// Stored even when the service returns null.
		putCache("ProjectAccountLineVO_"+projectId+"_"+deptId,deptAccountList);
		
		return deptAccountList;
	}
	
	/**
	 * Project counterpart of loadTreeData: every leaf figure comes from dataMap, keyed by account
	 * oid plus name, and non-leaf lines take their children's sums.
	 */
	private BigDecimal[] loadTreeDataPro(List<ProBudgetSetLineVO> lines, List<ProBudgetSetLineVO> _tempList,String dutyDept,int budgetYear,String struid,String parentOid,String overField,Map<String, BigDecimal> dataMap) throws BfpException{
		// Only the count matters; it sizes the totals to one slot per figure.
		int len = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i = 0;i < len; i++ ){
			total[i] = new BigDecimal(0);
		}
		// Null or empty input returns zero totals before any scan.
		if(lines == null || lines.size() <= 0){
			return total;
		}
		// Each call scans the whole list for the children of struid, so building a tree costs one
		// full pass per non-leaf line plus one at the root.
		for (ProBudgetSetLineVO treeVO : lines) {
			ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
			// only direct children: struId is the parent's struId plus four characters
	        if(cmpLine.getStruId().length() - 4 != struid.length() || !cmpLine.getStruId().substring(0,struid.length()).equals(struid)){
	        	continue;
	        }
			ProBudgetSetLineVO line = new ProBudgetSetLineVO();
			line.setOid(StringUtils.gennerateCode());
			MClass mc = new MClass();
			mc.setCode("ProBudgetSetLine");
			line.setMClass(mc);
			line.setOprStatus((short) 1);
			line.setAcctOid(cmpLine);
			line.setAcctCode(cmpLine.getCode());
			line.setAcctName(cmpLine.getName());
			line.setStruId(cmpLine.getStruId());
			line.setParentId(parentOid);
			// Every line built here gets version "v 1.1" and status 3, unlike getTreeDataPro which
			// copies the source version.
			line.setVersion("v 1.1");
			line.setStatus((short) 3);
			_tempList.add(line);

			if (cmpLine.isLeaf()) {
				// The full list of project figure names, so any figure present in dataMap for this
				// account is carried over.
				String[] midField = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance".split(",");
				Map<String, BigDecimal> lineDataMap = new HashMap<String, BigDecimal>();
			    for (int i = 0; i < midField.length; i++) {
					// Only present values are copied; on the bare-account path the map holds
					// begin-of-year values alone, so leaves without an entry end up all zero.
					BigDecimal value=dataMap.get( cmpLine.getOid() + midField[i] );
					if(value != null)
					   lineDataMap.put(midField[i], value);
				}
			    // Leaf figures are completed and written under project names.
			    setBudgetData(line,lineDataMap,overField,true);
			} else {
				// Recursion for non-leaf accounts, with this line's oid as the children's parent
				// id.
				BigDecimal[] _total= loadTreeDataPro(lines, _tempList, dutyDept,budgetYear,cmpLine.getStruId(), line.getOid(),overField,dataMap);
				setCalBudgetData(line,_total,true);
			}
			// Adds this line's figures into the totals for the level above.
			total=caculateBudgetData(line,total,true);
		}
		return total;
	}

	/**
	 * Completes dataMap with getDataMap and copies every figure onto line through set accessors
	 * taking a BigDecimal. pro chooses the project or department name list; field is the
	 * comma-separated balance list summed into thisOver.
	 */
	private void setBudgetData(IDetailValueObject line,
			Map<String, BigDecimal> dataMap, String field, boolean pro) throws BfpException {

		// getDataMap adds its derived entries to the same map and returns it, so the caller's map
		// is changed too.
		dataMap = getDataMap(dataMap, field);

		String methodName = "";
		String name = "";
		// Project names, with ThisAdjustBudget and ThisAdjustAmount at positions 4 and 5.
		if (pro) {
			methodName = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,"
					+ "CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,"
					+ "FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,"
					+ "OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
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

			name = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,"
					+ "compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,"
					+ "firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,"
					+ "oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,"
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

		} else {
			methodName = "LastActual,OldThisBudget,ThisActual,AdjustBudget,AdjustAmount,ThisBudget,"
					+ "CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,"
					+ "FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,"
					+ "OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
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

			name = "lastActual,oldThisBudget,thisActual,adjustBudget,adjustAmount,thisBudget,"
					+ "compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,"
					+ "firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,"
					+ "oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,"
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
		}

		// The two arrays pair by position: setter suffix i and map key i name the same figure.
		String[] methodNames = methodName.split(",");

		String names[] = name.split(",");

		// Copy each figure from the map onto the line through its setter; missing values become zero
		for (int i = 0; i < methodNames.length; i++) {
			String methodNameFull = "";
			methodNameFull = "set" + methodNames[i];
			BigDecimal value;
			// A figure missing from the map is set to zero, so every line ends up with a value for
			// each figure.
			if (dataMap.get(names[i]) == null) {
				value = new BigDecimal(0);
			} else {
				value = dataMap.get(names[i]);
			}
			try {
				// The lookup uses the runtime class of the value, BigDecimal here, so only a
				// setter taking BigDecimal is found.
				Method method = line.getClass().getMethod(methodNameFull,
						value.getClass());
				method.invoke(line, value);
			} catch (Exception e) {
				// A failed lookup or call is printed and that figure skipped; the loop goes on
				// with the next one.
				e.printStackTrace();
			}

		}

	}
	/**
	 * Derives quarter, half-year and year figures from monthly ones, puts them back into dataMap
	 * and returns it. Monthly adjustment is Bud minus AdjBud, balance is Bud minus Actual,
	 * comparison is Bud minus OldBud; quarters and halves sum their months and take the same
	 * differences. Example: oneMonthBud 100, oneMonthAdjBud 80 and oneMonthActual 60 give
	 * oneMonthAdjOver 20 and oneMonthBalance 40.
	 */
	private Map<String, BigDecimal> getDataMap(Map<String, BigDecimal> dataMap,String field) throws BfpException {
		// 最近一个结账月的实际值
		BigDecimal lastActual = dataMap.get("lastActual") == null ? new BigDecimal(0) : dataMap.get("lastActual");
		// 全年预算值（年初预算录入），原始值就可以
		BigDecimal adjustBudget = dataMap.get("adjustBudget") == null ? new BigDecimal(0) : dataMap.get("adjustBudget");
		// Read only to derive thisAdjustAmount for project lines; it is not written back, so the
		// input entry stays as given.
		BigDecimal thisAdjustBudget = dataMap.get("thisAdjustBudget") == null ? new BigDecimal(0) : dataMap.get("thisAdjustBudget");
		
		// 0、一月份值
		BigDecimal oneMonthBud = dataMap.get("oneMonthBud") == null ? new BigDecimal(0) : dataMap.get("oneMonthBud");
		// 0、一月份调整预算值
		BigDecimal oneMonthAdjBud = dataMap.get("oneMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("oneMonthAdjBud");
		// Positive when the plan is above the adjusted budget: 100 against 80 gives 20.
		BigDecimal oneMonthAdjOver = oneMonthBud.subtract(oneMonthAdjBud);
		// 0、一月份实际值
		BigDecimal oneMonthActual = dataMap.get("oneMonthActual") == null ? new BigDecimal(0) : dataMap
				.get("oneMonthActual");
		// Plan minus actual: 100 planned and 60 spent give 40.
		BigDecimal oneMonthBalance = oneMonthBud.subtract(oneMonthActual);

		// 0、二月份值
		BigDecimal twoMonthBud = dataMap.get("twoMonthBud") == null ? new BigDecimal(0) : dataMap.get("twoMonthBud");
		// 0、二月份调整预算值
		BigDecimal twoMonthAdjBud = dataMap.get("twoMonthAdjBud") == null ? new BigDecimal(0) : dataMap
				.get("twoMonthAdjBud");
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
		// Because all parts are linear, the quarter balance equals the sum of its three monthly
		// balances.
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
		// Same pattern for the second quarter, built from April to June.
		BigDecimal twoQuarterBalance = twoQuarterBud.subtract(twoQuarterActual);
		// 0、上半年预算值
		BigDecimal firstHalfYearBud = oneQuarterBud.add(twoQuarterBud);
		// 0、上半年调整预算
		BigDecimal firstAdjBud = oneQuarterAdjBud.add(twoQuarterAdjBud);
		// 0、上半年调整预算差异
		BigDecimal firstAdjOver = firstHalfYearBud.subtract(firstAdjBud);
		// 0、上半年实际值
		BigDecimal firstHalfYearActual = oneQuarterActual.add(twoQuarterActual);
		// Half-years add their two quarters: with 300 planned and 250 actual in the first half,
		// firstHalfYearOver is 50.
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
		// Second-half figures add the third and fourth quarters the same way.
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
		// By now thisBudget is the sum of the twelve monthly plans, so months of 100 and 50 with
		// an adjustBudget of 120 give adjustAmount 30; compareAmount takes the same difference
		// against oldThisBudget.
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
		// Written back with the derived values: any input thisBudget, quarter or half-year figure
		// is overwritten, while keys not computed here, such as thisAdjustBudget, keep their input
		// value.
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
		dataMap.put("lastCmpOver", lastCmpOver);
		
		// 最近一个结账月的实际值
		dataMap.put("lastActual", lastActual);
		// 本年预算值
		dataMap.put("thisBudget", thisBudget);
		// 全年预算值
		dataMap.put("adjustBudget", adjustBudget);
		// 调整预算差异
		dataMap.put("adjustAmount", adjustAmount);
		// Project lines read thisAdjustAmount and department lines adjustAmount; both are written
		// so one map serves either name list.
		dataMap.put("thisAdjustAmount", thisBudget.subtract(thisAdjustBudget));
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
		// Sums the fields named in the balance list; a name missing from the map counts as zero.
		// With oneMonthBalance,twoMonthBalance and balances 40 and 10, thisOver is 50.
		for(String overField:fields){
			BigDecimal overBud = dataMap.get(overField) == null ? new BigDecimal(0) : dataMap.get(overField);
			thisOver=thisOver.add(overBud);
			
		}
		// Stored last, after the balances it sums have been written.
		dataMap.put("thisOver",thisOver);
		// Returns the same map instance it received.
		return dataMap;
	}


	/**
	 * 为子表赋值
	 */
	private void setCalBudgetData(IDetailValueObject line, BigDecimal[] total,
			boolean pro) {
		// 合计行的数据
		StringBuilder methodName;
		// Setter suffixes in the same order as the totals built by caculateBudgetData; this list
		// and method1 differ only at positions 4 and 5.
		String[] method = {
			"LastActual",
			"OldThisBudget",
			"ThisActual",
			"ThisAdjustBudget",
			"ThisAdjustAmount",
			"ThisBudget",
			"CompareAmount",
			"ThisOver",
			"FirstOldBud",
			"FirstAdjBud",
			"FirstAdjOver",
			"FirstHalfYearBud",
			"FirstCmpOver",
			"FirstHalfYearActual",
			"FirstHalfYearOver",
			"OneQuarterOldBud",
			"OneQuarterAdjBud",
			"OneQuarterAdjOver",
			"OneQuarterBud",
			"OneQuarterCmpOver",
			"OneQuarterActual",
			"OneQuarterBalance",
			"OneMonthOldBud",
			"OneMonthAdjBud",
			"OneMonthAdjOver",
			"OneMonthBud",
			"OneMonthCmpOver",
			"OneMonthActual",
			"OneMonthBalance",
			"TwoMonthOldBud",
			"TwoMonthAdjBud",
			"TwoMonthAdjOver",
			"TwoMonthBud",
			"TwoMonthCmpOver",
			"TwoMonthActual",
			"TwoMonthBalance",
			"ThreeMonthOldBud",
			"ThreeMonthAdjBud",
			"ThreeMonthAdjOver",
			"ThreeMonthBud",
			"ThreeMonthCmpOver",
			"ThreeMonthActual",
			"ThreeMonthBalance",
			"TwoQuarterOldBud",
			"TwoQuarterAdjBud",
			"TwoQuarterAdjOver",
			"TwoQuarterBud",
			"TwoQuarterCmpOver",
			"TwoQuarterActual",
			"TwoQuarterBalance",
			"FourMonthOldBud",
			"FourMonthAdjBud",
			"FourMonthAdjOver",
			"FourMonthBud",
			"FourMonthCmpOver",
			"FourMonthActual",
			"FourMonthBalance",
			"FiveMonthOldBud",
			"FiveMonthAdjBud",
			"FiveMonthAdjOver",
			"FiveMonthBud",
			"FiveMonthCmpOver",
			"FiveMonthActual",
			"FiveMonthBalance",
			"SixMonthOldBud",
			"SixMonthAdjBud",
			"SixMonthAdjOver",
			"SixMonthBud",
			"SixMonthCmpOver",
			"SixMonthActual",
			"SixMonthBalance",
			"LastOldBud",
			"LastAdjBud",
			"LastAdjOver",
			"LastHalfYearBud",
			"LastCmpOver",
			"LastHalfYearActual",
			"LastHalfYearOver",
			"ThreeQuarterOldBud",
			"ThreeQuarterAdjBud",
			"ThreeQuarterAdjOver",
			"ThreeQuarterBud",
			"ThreeQuarterCmpOver",
			"ThreeQuarterActual",
			"ThreeQuarterBalance",
			"SevenMonthOldBud",
			"SevenMonthAdjBud",
			"SevenMonthAdjOver",
			"SevenMonthBud",
			"SevenMonthCmpOver",
			"SevenMonthActual",
			"SevenMonthBalance",
			"EightMonthOldBud",
			"EightMonthAdjBud",
			"EightMonthAdjOver",
			"EightMonthBud",
			"EightMonthCmpOver",
			"EightMonthActual",
			"EightMonthBalance",
			"NineMonthOldBud",
			"NineMonthAdjBud",
			"NineMonthAdjOver",
			"NineMonthBud",
			"NineMonthCmpOver",
			"NineMonthActual",
			"NineMonthBalance",
			"FourQuarterOldBud",
			"FourQuarterAdjBud",
			"FourQuarterAdjOver",
			"FourQuarterBud",
			"FourQuarterCmpOver",
			"FourQuarterActual",
			"FourQuarterBalance",
			"TenMonthOldBud",
			"TenMonthAdjBud",
			"TenMonthAdjOver",
			"TenMonthBud",
			"TenMonthCmpOver",
			"TenMonthActual",
			"TenMonthBalance",
			"ElevenMonthOldBud",
			"ElevenMonthAdjBud",
			"ElevenMonthAdjOver",
			"ElevenMonthBud",
			"ElevenMonthCmpOver",
			"ElevenMonthActual",
			"ElevenMonthBalance",
			"DecMonthOldBud",
			"DecMonthAdjBud",
			"DecMonthAdjOver",
			"DecMonthBud",
			"DecMonthCmpOver",
			"DecMonthActual",
			"DecMonthBalance",

		};
		// Department names, with AdjustBudget and AdjustAmount at positions 4 and 5.
		String[] method1 = {
			"LastActual",
			"OldThisBudget",
			"ThisActual",
			"AdjustBudget",
			"AdjustAmount",
			"ThisBudget",
			"CompareAmount",
			"ThisOver",
			"FirstOldBud",
			"FirstAdjBud",
			"FirstAdjOver",
			"FirstHalfYearBud",
			"FirstCmpOver",
			"FirstHalfYearActual",
			"FirstHalfYearOver",
			"OneQuarterOldBud",
			"OneQuarterAdjBud",
			"OneQuarterAdjOver",
			"OneQuarterBud",
			"OneQuarterCmpOver",
			"OneQuarterActual",
			"OneQuarterBalance",
			"OneMonthOldBud",
			"OneMonthAdjBud",
			"OneMonthAdjOver",
			"OneMonthBud",
			"OneMonthCmpOver",
			"OneMonthActual",
			"OneMonthBalance",
			"TwoMonthOldBud",
			"TwoMonthAdjBud",
			"TwoMonthAdjOver",
			"TwoMonthBud",
			"TwoMonthCmpOver",
			"TwoMonthActual",
			"TwoMonthBalance",
			"ThreeMonthOldBud",
			"ThreeMonthAdjBud",
			"ThreeMonthAdjOver",
			"ThreeMonthBud",
			"ThreeMonthCmpOver",
			"ThreeMonthActual",
			"ThreeMonthBalance",
			"TwoQuarterOldBud",
			"TwoQuarterAdjBud",
			"TwoQuarterAdjOver",
			"TwoQuarterBud",
			"TwoQuarterCmpOver",
			"TwoQuarterActual",
			"TwoQuarterBalance",
			"FourMonthOldBud",
			"FourMonthAdjBud",
			"FourMonthAdjOver",
			"FourMonthBud",
			"FourMonthCmpOver",
			"FourMonthActual",
			"FourMonthBalance",
			"FiveMonthOldBud",
			"FiveMonthAdjBud",
			"FiveMonthAdjOver",
			"FiveMonthBud",
			"FiveMonthCmpOver",
			"FiveMonthActual",
			"FiveMonthBalance",
			"SixMonthOldBud",
			"SixMonthAdjBud",
			"SixMonthAdjOver",
			"SixMonthBud",
			"SixMonthCmpOver",
			"SixMonthActual",
			"SixMonthBalance",
			"LastOldBud",
			"LastAdjBud",
			"LastAdjOver",
			"LastHalfYearBud",
			"LastCmpOver",
			"LastHalfYearActual",
			"LastHalfYearOver",
			"ThreeQuarterOldBud",
			"ThreeQuarterAdjBud",
			"ThreeQuarterAdjOver",
			"ThreeQuarterBud",
			"ThreeQuarterCmpOver",
			"ThreeQuarterActual",
			"ThreeQuarterBalance",
			"SevenMonthOldBud",
			"SevenMonthAdjBud",
			"SevenMonthAdjOver",
			"SevenMonthBud",
			"SevenMonthCmpOver",
			"SevenMonthActual",
			"SevenMonthBalance",
			"EightMonthOldBud",
			"EightMonthAdjBud",
			"EightMonthAdjOver",
			"EightMonthBud",
			"EightMonthCmpOver",
			"EightMonthActual",
			"EightMonthBalance",
			"NineMonthOldBud",
			"NineMonthAdjBud",
			"NineMonthAdjOver",
			"NineMonthBud",
			"NineMonthCmpOver",
			"NineMonthActual",
			"NineMonthBalance",
			"FourQuarterOldBud",
			"FourQuarterAdjBud",
			"FourQuarterAdjOver",
			"FourQuarterBud",
			"FourQuarterCmpOver",
			"FourQuarterActual",
			"FourQuarterBalance",
			"TenMonthOldBud",
			"TenMonthAdjBud",
			"TenMonthAdjOver",
			"TenMonthBud",
			"TenMonthCmpOver",
			"TenMonthActual",
			"TenMonthBalance",
			"ElevenMonthOldBud",
			"ElevenMonthAdjBud",
			"ElevenMonthAdjOver",
			"ElevenMonthBud",
			"ElevenMonthCmpOver",
			"ElevenMonthActual",
			"ElevenMonthBalance",
			"DecMonthOldBud",
			"DecMonthAdjBud",
			"DecMonthAdjOver",
			"DecMonthBud",
			"DecMonthCmpOver",
			"DecMonthActual",
			"DecMonthBalance",
		};
		// total[i] is written through setter i, so both lists and the totals must share one order
		// and length.
		method = pro ? method : method1;
		for (int i = 0; i < method.length; i++) {
			methodName = new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);
			try {
				// total[i] is a BigDecimal, so the setter must take a BigDecimal parameter.
				Method methodInvoke = line.getClass().getMethod(methodName.toString(),
						total[i].getClass());// 执行set方法

				methodInvoke.invoke(line, total[i]);
			} catch (Exception e) {
				// A missing setter is printed and that figure left unset on the line.
				e.printStackTrace();
			}
		}

	}

	/**
	 * 自动加总子表，并返回加总数组
	 */
	private BigDecimal[] caculateBudgetData(IDetailValueObject line,
			BigDecimal[] total, boolean pro) {
		// 合计行的数据
		StringBuilder methodName;
		// Getter suffixes for the running totals, identical to the setCalBudgetData list position
		// by position.
		String[] method = {
			"LastActual",
			"OldThisBudget",
			"ThisActual",
			"ThisAdjustBudget",
			"ThisAdjustAmount",
			"ThisBudget",
			"CompareAmount",
			"ThisOver",
			"FirstOldBud",
			"FirstAdjBud",
			"FirstAdjOver",
			"FirstHalfYearBud",
			"FirstCmpOver",
			"FirstHalfYearActual",
			"FirstHalfYearOver",
			"OneQuarterOldBud",
			"OneQuarterAdjBud",
			"OneQuarterAdjOver",
			"OneQuarterBud",
			"OneQuarterCmpOver",
			"OneQuarterActual",
			"OneQuarterBalance",
			"OneMonthOldBud",
			"OneMonthAdjBud",
			"OneMonthAdjOver",
			"OneMonthBud",
			"OneMonthCmpOver",
			"OneMonthActual",
			"OneMonthBalance",
			"TwoMonthOldBud",
			"TwoMonthAdjBud",
			"TwoMonthAdjOver",
			"TwoMonthBud",
			"TwoMonthCmpOver",
			"TwoMonthActual",
			"TwoMonthBalance",
			"ThreeMonthOldBud",
			"ThreeMonthAdjBud",
			"ThreeMonthAdjOver",
			"ThreeMonthBud",
			"ThreeMonthCmpOver",
			"ThreeMonthActual",
			"ThreeMonthBalance",
			"TwoQuarterOldBud",
			"TwoQuarterAdjBud",
			"TwoQuarterAdjOver",
			"TwoQuarterBud",
			"TwoQuarterCmpOver",
			"TwoQuarterActual",
			"TwoQuarterBalance",
			"FourMonthOldBud",
			"FourMonthAdjBud",
			"FourMonthAdjOver",
			"FourMonthBud",
			"FourMonthCmpOver",
			"FourMonthActual",
			"FourMonthBalance",
			"FiveMonthOldBud",
			"FiveMonthAdjBud",
			"FiveMonthAdjOver",
			"FiveMonthBud",
			"FiveMonthCmpOver",
			"FiveMonthActual",
			"FiveMonthBalance",
			"SixMonthOldBud",
			"SixMonthAdjBud",
			"SixMonthAdjOver",
			"SixMonthBud",
			"SixMonthCmpOver",
			"SixMonthActual",
			"SixMonthBalance",
			"LastOldBud",
			"LastAdjBud",
			"LastAdjOver",
			"LastHalfYearBud",
			"LastCmpOver",
			"LastHalfYearActual",
			"LastHalfYearOver",
			"ThreeQuarterOldBud",
			"ThreeQuarterAdjBud",
			"ThreeQuarterAdjOver",
			"ThreeQuarterBud",
			"ThreeQuarterCmpOver",
			"ThreeQuarterActual",
			"ThreeQuarterBalance",
			"SevenMonthOldBud",
			"SevenMonthAdjBud",
			"SevenMonthAdjOver",
			"SevenMonthBud",
			"SevenMonthCmpOver",
			"SevenMonthActual",
			"SevenMonthBalance",
			"EightMonthOldBud",
			"EightMonthAdjBud",
			"EightMonthAdjOver",
			"EightMonthBud",
			"EightMonthCmpOver",
			"EightMonthActual",
			"EightMonthBalance",
			"NineMonthOldBud",
			"NineMonthAdjBud",
			"NineMonthAdjOver",
			"NineMonthBud",
			"NineMonthCmpOver",
			"NineMonthActual",
			"NineMonthBalance",
			"FourQuarterOldBud",
			"FourQuarterAdjBud",
			"FourQuarterAdjOver",
			"FourQuarterBud",
			"FourQuarterCmpOver",
			"FourQuarterActual",
			"FourQuarterBalance",
			"TenMonthOldBud",
			"TenMonthAdjBud",
			"TenMonthAdjOver",
			"TenMonthBud",
			"TenMonthCmpOver",
			"TenMonthActual",
			"TenMonthBalance",
			"ElevenMonthOldBud",
			"ElevenMonthAdjBud",
			"ElevenMonthAdjOver",
			"ElevenMonthBud",
			"ElevenMonthCmpOver",
			"ElevenMonthActual",
			"ElevenMonthBalance",
			"DecMonthOldBud",
			"DecMonthAdjBud",
			"DecMonthAdjOver",
			"DecMonthBud",
			"DecMonthCmpOver",
			"DecMonthActual",
			"DecMonthBalance",

		};
		// Department names, differing from the project list only at positions 4 and 5.
		String[] method1 = {
			"LastActual",
			"OldThisBudget",
			"ThisActual",
			"AdjustBudget",
			"AdjustAmount",
			"ThisBudget",
			"CompareAmount",
			"ThisOver",
			"FirstOldBud",
			"FirstAdjBud",
			"FirstAdjOver",
			"FirstHalfYearBud",
			"FirstCmpOver",
			"FirstHalfYearActual",
			"FirstHalfYearOver",
			"OneQuarterOldBud",
			"OneQuarterAdjBud",
			"OneQuarterAdjOver",
			"OneQuarterBud",
			"OneQuarterCmpOver",
			"OneQuarterActual",
			"OneQuarterBalance",
			"OneMonthOldBud",
			"OneMonthAdjBud",
			"OneMonthAdjOver",
			"OneMonthBud",
			"OneMonthCmpOver",
			"OneMonthActual",
			"OneMonthBalance",
			"TwoMonthOldBud",
			"TwoMonthAdjBud",
			"TwoMonthAdjOver",
			"TwoMonthBud",
			"TwoMonthCmpOver",
			"TwoMonthActual",
			"TwoMonthBalance",
			"ThreeMonthOldBud",
			"ThreeMonthAdjBud",
			"ThreeMonthAdjOver",
			"ThreeMonthBud",
			"ThreeMonthCmpOver",
			"ThreeMonthActual",
			"ThreeMonthBalance",
			"TwoQuarterOldBud",
			"TwoQuarterAdjBud",
			"TwoQuarterAdjOver",
			"TwoQuarterBud",
			"TwoQuarterCmpOver",
			"TwoQuarterActual",
			"TwoQuarterBalance",
			"FourMonthOldBud",
			"FourMonthAdjBud",
			"FourMonthAdjOver",
			"FourMonthBud",
			"FourMonthCmpOver",
			"FourMonthActual",
			"FourMonthBalance",
			"FiveMonthOldBud",
			"FiveMonthAdjBud",
			"FiveMonthAdjOver",
			"FiveMonthBud",
			"FiveMonthCmpOver",
			"FiveMonthActual",
			"FiveMonthBalance",
			"SixMonthOldBud",
			"SixMonthAdjBud",
			"SixMonthAdjOver",
			"SixMonthBud",
			"SixMonthCmpOver",
			"SixMonthActual",
			"SixMonthBalance",
			"LastOldBud",
			"LastAdjBud",
			"LastAdjOver",
			"LastHalfYearBud",
			"LastCmpOver",
			"LastHalfYearActual",
			"LastHalfYearOver",
			"ThreeQuarterOldBud",
			"ThreeQuarterAdjBud",
			"ThreeQuarterAdjOver",
			"ThreeQuarterBud",
			"ThreeQuarterCmpOver",
			"ThreeQuarterActual",
			"ThreeQuarterBalance",
			"SevenMonthOldBud",
			"SevenMonthAdjBud",
			"SevenMonthAdjOver",
			"SevenMonthBud",
			"SevenMonthCmpOver",
			"SevenMonthActual",
			"SevenMonthBalance",
			"EightMonthOldBud",
			"EightMonthAdjBud",
			"EightMonthAdjOver",
			"EightMonthBud",
			"EightMonthCmpOver",
			"EightMonthActual",
			"EightMonthBalance",
			"NineMonthOldBud",
			"NineMonthAdjBud",
			"NineMonthAdjOver",
			"NineMonthBud",
			"NineMonthCmpOver",
			"NineMonthActual",
			"NineMonthBalance",
			"FourQuarterOldBud",
			"FourQuarterAdjBud",
			"FourQuarterAdjOver",
			"FourQuarterBud",
			"FourQuarterCmpOver",
			"FourQuarterActual",
			"FourQuarterBalance",
			"TenMonthOldBud",
			"TenMonthAdjBud",
			"TenMonthAdjOver",
			"TenMonthBud",
			"TenMonthCmpOver",
			"TenMonthActual",
			"TenMonthBalance",
			"ElevenMonthOldBud",
			"ElevenMonthAdjBud",
			"ElevenMonthAdjOver",
			"ElevenMonthBud",
			"ElevenMonthCmpOver",
			"ElevenMonthActual",
			"ElevenMonthBalance",
			"DecMonthOldBud",
			"DecMonthAdjBud",
			"DecMonthAdjOver",
			"DecMonthBud",
			"DecMonthCmpOver",
			"DecMonthActual",
			"DecMonthBalance",
		};
		// pro must match the line type, since department lines have AdjustBudget where project
		// lines have ThisAdjustBudget.
		method = pro ? method : method1;
		for (int i = 0; i < method.length; i++) {
			methodName = new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);
			try {
				// A getter that cannot be found is printed and that slot keeps its previous total.
				Method methodInvoke = line.getClass().getMethod(methodName.toString());// 执行get方法
				Object value = methodInvoke.invoke(line);// 获取到get放的值

				// Values go through their string form into a new BigDecimal, and a null counts as
				// zero.
				BigDecimal _value = value == null ? new BigDecimal(0) : new BigDecimal(
						value.toString());
				// 求和计算
				total[i] = total[i].add(_value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returns the same array it was given, with this line's figures added.
		return total;
	}

	/**
	 * 删除所有子表
	 */
	private void removeAllDetail(IBfpValueObject valueObject) {
		// valueObject must be an IHdVO, or the cast throws ClassCastException. Only the detail
		// lines under the key "proBudgetSetLine" for a project record, otherwise
		// "deptBudgetSetLine", are affected.
		Collection<IDetailValueObject> lines = ((IHdVO) valueObject)
				.getLine(valueObject instanceof ProBudgetSetVO ? "proBudgetSetLine" : "deptBudgetSetLine");
		// 子表信息中的删除操作：新增行直接移除，其余行标记为删除
		IDetailValueObject line;
		// Nothing happens when the set has no lines under that key.
		if (lines != null && lines.size() > 0) {
			// Removal goes through the iterator so entries can leave the collection during the
			// loop.
			for (Iterator iter = lines.iterator(); iter.hasNext();) {
				line = (IDetailValueObject) iter.next();
				// Status 1 is what the tree builders give new lines, so lines from an earlier
				// build that were never saved are dropped rather than marked.
				if (line.getOprStatus() == 1) {
					iter.remove();
				} else {
					line.setOprStatus((short) 3);
				}
			}
		}
	}
}
