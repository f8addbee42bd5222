package org.evlaren.budgetmanagement.help;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * Builds the data behind the budget adjustment detail grids. Each method produces a paging
 * descriptor, moves the rows under the keys the page reads, and runs per-row init against a column
 * list.
 */
public class BudgetHelper extends BizHelper {

	/**
	 * Reshapes the query result in datas in place for the department grid. On entry the map holds
	 * "total" and "rows"; on exit it holds "page" and "dataList" instead. When datas is null or
	 * has no rows, the only change is that "total" is removed.
	 */
	@SuppressWarnings("unchecked")
    public void initDeptBudgetAdjustDetailListInitData(Map datas,CompanyVO company,int budgetPeriod) throws BfpException {
		// The comma-separated result names the month budget fields open for adjustment in this
		// period. A null result gives an empty list, so every adjustment column stays hidden.
		String hfield = this.getFieldForAdjBud(company,budgetPeriod);
		Collection args = null;
		if(hfield != null)
			args = Arrays.asList(hfield.split(","));
		else
			args = new ArrayList();
		StringBuilder sb = new StringBuilder();
		// Each month always shows its effective budget. Its adjustment amount and adjusted budget
		// show only when its "...MonthBud" name is in args. A quarter shows those two columns when
		// any of its three months is listed. For example, "fourMonthBud,fiveMonthBud" reveals the
		// April, May and second-quarter adjustment columns and hides the rest. Matching is exact
		// and split does not trim, so "oneMonthBud, twoMonthBud" leaves February hidden.
		// Half-year, original, compare, actual and balance columns are always hidden. The last
		// entry has no trailing comma so the list stays parseable; keep it that way when adding
		// columns.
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
			
		// All rows go on a single page. The size 1000 is only a setting here; the row collection
		// is not cut to it.
		Page page = new Page();
		page.setCurrentPage(1);
		page.setPageSize(1000);
		// When datas is present, "total" must be an Integer. A missing value fails on unboxing and
		// any other number type fails the cast. A null datas counts as zero rows.
		page.setTotalNumber(datas != null ? ((Integer)datas.get("total")) : 0);
		page.autoCalculate();
		
		// "total" is removed before rows are checked, so it is gone even when the method returns
		// early below.
		if(datas != null)
			datas.remove("total");
		
		Collection rows = null;
		// "page" is attached only when rows exist. A map without rows leaves with neither "page"
		// nor "dataList".
		if(datas != null && datas.get("rows") != null) {
			datas.put("page", page);
			rows = (Collection) datas.get("rows");
			// The same collection object moves from "rows" to "dataList", so the per-row work
			// below acts on what "dataList" holds.
			datas.put("dataList", rows);
			datas.remove("rows");
		} else
			return;
		// The column string is parsed only after the early return, so nothing is parsed when there
		// are no rows.
		List titles = Jacksons.toList(sb.toString());
		Iterator it = rows.iterator();
		while(it.hasNext()) {
			// Every row must be a Map; any other element fails the cast.
			Map data = (Map) it.next();
			// Each row is initialised against the full column list, hidden columns included, and
			// tagged with the department line type.
			this.constructInitData(titles, data,"DeptBudgetAdjustLine");
		}
	}
	
	/**
	 * Does the same reshaping as the department variant. Here the column list comes from
	 * getColumn, and rows are tagged "ProBudgetAdjustLine".
	 */
	@SuppressWarnings("unchecked")
    public void initProBudgetAdjustDetailListInitData(Map datas,CompanyVO company,int budgetPeriod) throws BfpException {
		// The column list is fetched before datas is checked, so it is fetched even when there are
		// no rows to apply it to.
		String theBudgetDetailList = this.getColumn(company, budgetPeriod, true, false, true, false, false,false);
		Page page = new Page();
		page.setCurrentPage(1);
		page.setPageSize(1000);
		// Same precondition as the department variant: a non-null datas needs an Integer "total".
		page.setTotalNumber(datas != null ? ((Integer)datas.get("total")) : 0);
		page.autoCalculate();
		
		// Removed before the rows check, so "total" is gone even on the early return.
		if(datas != null)
			datas.remove("total");
		
		Collection rows = null;
		// With no rows the method returns leaving neither "page" nor "dataList" in the map.
		if(datas != null && datas.get("rows") != null) {
			datas.put("page", page);
			rows = (Collection) datas.get("rows");
			datas.put("dataList", rows);
			datas.remove("rows");
		} else
			return;
		// The parsed list is shared by every row in the loop below.
		List titles = Jacksons.toList(theBudgetDetailList);
		Iterator it = rows.iterator();
		while(it.hasNext()) {
			Map data = (Map) it.next();
			this.constructInitData(titles, data, "ProBudgetAdjustLine");
		}
	}
}
