/*
 * Builds the header layout and row source for a report that breaks contract cost progress down by
 * cost subject. getTableTitle assembles a tree of ReportQueryTitle objects. Top-level entries are
 * header cells, and each entry's merger columns list holds the cells drawn beneath it, down to
 * single leaf columns. queryDataList gets its rows through findBySql, inherited from
 * ReportBaseMain, by running a stored procedure. getMActivityCode supplies the literal activity
 * code for this report.
 */
package org.evlaren.costmanagement.costreport.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.report.base.ReportBaseMain;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * Implements IA_Report_ContractProgAnalysisSubjectMain on top of ReportBaseMain and declares no
 * fields, so each call builds its result from scratch with no shared state between calls.
 */
public class A_Report_ContractProgAnalysisSubjectMain extends ReportBaseMain implements
		IA_Report_ContractProgAnalysisSubjectMain {

	@Override
	public String getMClassCode() {
		return null;
	}

	@Override
	public MClass getMClass(String mClassCode) {
		return null;
	}

	@Override
	public String getMActivityCode() {
		// The activity code is a fixed literal equal to the class name without its Main suffix.
		return "A_Report_ContractProgAnalysisSubject";
	}

	@Override
	public List getConditionList() {
		return null;
	}

	@Override
	public List getTableTitle() {
		// Returns six top-level header groups from left to right: subject code, subject name,
		// target cost, contract and matching cost, current-month progress, and the total up to the
		// end of last month. Together they hold 39 leaf columns: 2 + 4 + 12 + 10 + 11. A new list
		// is built on every call, so changing one returned list does not affect later calls.
		List list = new ArrayList();
		// 列1
				ReportQueryTitle title = new ReportQueryTitle();
				// Subject code and subject name have no children. They take rowSpan 2 rather than
				// a colSpan so they stand beside the multi-row group headers.
				title.setName("subjCode");
				title.setAlign("left");
				title.setDisplay("科目编码");
				title.setWidth(100);
				title.setRowSpan(2);
				list.add(title);
				
				// 列2
				title = new ReportQueryTitle();
				title.setName("subjName");
				title.setAlign("left");
				title.setDisplay("科目名称");
				title.setWidth(200);
				title.setRowSpan(2);
				list.add(title);
				
				// 列3
				title = new ReportQueryTitle();
				// Target cost is a two-level group. Its colSpan of 4 equals its four leaf
				// children: quantity, unit of measure, unit price and amount.
				title.setName("cost");
				title.setAlign("right");
				title.setDisplay("目标成本");
				title.setWidth(110);
				title.setColSpan(4);
				// mergerColums holds the second header row under the current top cell. It is set
				// to a new list before each group is filled, so no two groups share a children
				// list.
				List mergerColums = new ArrayList();
				ReportQueryTitle t = new ReportQueryTitle();
				t.setName("targetCostNum");
				t.setAlign("right");
				t.setDisplay("数量");
				t.setWidth(110);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("targetCostUnit");
				t.setAlign("right");
				t.setDisplay("计量单位");
				t.setWidth(110);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("targetUnit");
				t.setAlign("right");
				t.setDisplay("单价");
				t.setWidth(110);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("targetCost");
				t.setAlign("right");
				t.setDisplay("金额");
				t.setWidth(110);
				mergerColums.add(t);
				title.setMergerColums(mergerColums);
				list.add(title);
				
				// 列4
				title = new ReportQueryTitle();
				title.setName("contAndCost");
				title.setAlign("right");
				title.setDisplay("合同及对应成本");
				title.setWidth(110);
				// Contract and matching cost is three levels deep. It has four sub-groups: target,
				// contract amount, contract change and change estimate. Each sub-group has
				// quantity, unit price and amount leaves, so the colSpan is 4 × 3 = 12. Keep this
				// span equal to the leaf count when adding or removing sub-groups or leaves.
				title.setColSpan(12);
				mergerColums = new ArrayList();
				t = new ReportQueryTitle();
				t.setName("target");
				t.setAlign("right");
				t.setDisplay("对应目标");
				t.setWidth(110);
					// mergerColums2 holds the third header row for one sub-group. Like
					// mergerColums, it is replaced with a new list before each sub-group is
					// filled. Unlike the target cost group, these sub-groups have no
					// unit-of-measure leaf.
					List mergerColums2 = new ArrayList();
					ReportQueryTitle tt = new ReportQueryTitle();
					tt.setName("planCount");
					tt.setAlign("right");
					tt.setDisplay("数量");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("planUnit");
					tt.setAlign("right");
					tt.setDisplay("单价");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("planAmount");
					tt.setAlign("right");
					tt.setDisplay("金额");
					tt.setWidth(110);
					mergerColums2.add(tt);
				// The finished leaf list is attached to the sub-group before the sub-group is
				// added to the second-row list. This way each branch is complete by the time the
				// top cell receives mergerColums.
				t.setMergerColums(mergerColums2);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("cont");
				t.setAlign("right");
				t.setDisplay("合同金额");
				t.setWidth(110);
					mergerColums2 = new ArrayList();
					tt = new ReportQueryTitle();
					tt.setName("contCount");
					tt.setAlign("right");
					tt.setDisplay("数量");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("contUnit");
					tt.setAlign("right");
					tt.setDisplay("单价");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("contAmount");
					tt.setAlign("right");
					tt.setDisplay("金额");
					tt.setWidth(110);
					mergerColums2.add(tt);
				t.setMergerColums(mergerColums2);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("alte");
				t.setAlign("right");
				t.setDisplay("合同变更");
				t.setWidth(110);
					mergerColums2 = new ArrayList();
					tt = new ReportQueryTitle();
					tt.setName("alteCount");
					tt.setAlign("right");
					tt.setDisplay("数量");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("alteUnit");
					tt.setAlign("right");
					tt.setDisplay("单价");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("alteAmount");
					tt.setAlign("right");
					tt.setDisplay("金额");
					tt.setWidth(110);
					mergerColums2.add(tt);
				t.setMergerColums(mergerColums2);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("esti");
				t.setAlign("right");
				t.setDisplay("变更预估");
				t.setWidth(110);
					mergerColums2 = new ArrayList();
					tt = new ReportQueryTitle();
					tt.setName("estiCount");
					tt.setAlign("right");
					tt.setDisplay("数量");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("estiUnit");
					tt.setAlign("right");
					tt.setDisplay("单价");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("estiAmount");
					tt.setAlign("right");
					tt.setDisplay("金额");
					tt.setWidth(110);
					mergerColums2.add(tt);
				t.setMergerColums(mergerColums2);
				mergerColums.add(t);
				title.setMergerColums(mergerColums);
				list.add(title);
				
				// 列5
				title = new ReportQueryTitle();
				title.setName("thisM");
				title.setAlign("right");
				title.setDisplay("当月进度");
				title.setWidth(110);
				// The current-month group spans 10 columns. It has three sub-groups of three
				// leaves each (settled progress, unsettled progress, change settlement) plus one
				// childless completed-total cell: 3 × 3 + 1 = 10.
				title.setColSpan(10);
				mergerColums = new ArrayList();
				t = new ReportQueryTitle();
				t.setName("prog");
				t.setAlign("right");
				t.setDisplay("已结进度");
				t.setWidth(110);
					mergerColums2 = new ArrayList();
					tt = new ReportQueryTitle();
					// Leaves in this group carry the _thisM suffix. The sub-group names prog,
					// unprog and alteSettle are reused unchanged in the last-month group, so only
					// the leaf names and the completed-total names differ between the two groups.
					tt.setName("progCount_thisM");
					tt.setAlign("right");
					tt.setDisplay("数量");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("progUnit_thisM");
					tt.setAlign("right");
					tt.setDisplay("单价");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("progAmount_thisM");
					tt.setAlign("right");
					tt.setDisplay("金额");
					tt.setWidth(110);
					mergerColums2.add(tt);
				t.setMergerColums(mergerColums2);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("unprog");
				t.setAlign("right");
				t.setDisplay("未结进度");
				t.setWidth(110);
					mergerColums2 = new ArrayList();
					tt = new ReportQueryTitle();
					tt.setName("unprogCount_thisM");
					tt.setAlign("right");
					tt.setDisplay("数量");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("unprogUnit_thisM");
					tt.setAlign("right");
					tt.setDisplay("单价");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("unprogAmount_thisM");
					tt.setAlign("right");
					tt.setDisplay("金额");
					tt.setWidth(110);
					mergerColums2.add(tt);
				t.setMergerColums(mergerColums2);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("alteSettle");
				t.setAlign("right");
				t.setDisplay("变更结算");
				t.setWidth(110);
					mergerColums2 = new ArrayList();
					tt = new ReportQueryTitle();
					tt.setName("alteSettleCount_thisM");
					tt.setAlign("right");
					tt.setDisplay("数量");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("alteSettleUnit_thisM");
					tt.setAlign("right");
					tt.setDisplay("单价");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("alteSettleAmount_thisM");
					tt.setAlign("right");
					tt.setDisplay("金额");
					tt.setWidth(110);
					mergerColums2.add(tt);
				t.setMergerColums(mergerColums2);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("succeTotal_thisM");
				t.setAlign("right");
				t.setDisplay("已完合计");
				t.setWidth(110);
				// The completed total has no children. It takes rowSpan 2 to cover both the
				// sub-group row and the leaf row under the month header.
				t.setRowSpan(2);
				mergerColums.add(t);
				title.setMergerColums(mergerColums);
				list.add(title);
				
				// 列6
				title = new ReportQueryTitle();
				title.setName("lastM");
				title.setAlign("right");
				title.setDisplay("截至上月累计");
				title.setWidth(110);
				// The cumulative group repeats the current-month layout with _lastM leaf names. It
				// adds one more childless cell for unfinished work, giving 3 × 3 + 2 = 11 columns.
				title.setColSpan(11);
				mergerColums = new ArrayList();
				t = new ReportQueryTitle();
				t.setName("prog");
				t.setAlign("right");
				t.setDisplay("已结进度");
				t.setWidth(110);
					mergerColums2 = new ArrayList();
					tt = new ReportQueryTitle();
					tt.setName("progCount_lastM");
					tt.setAlign("right");
					tt.setDisplay("数量");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("progUnit_lastM");
					tt.setAlign("right");
					tt.setDisplay("单价");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("progAmount_lastM");
					tt.setAlign("right");
					tt.setDisplay("金额");
					tt.setWidth(110);
					mergerColums2.add(tt);
				t.setMergerColums(mergerColums2);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("unprog");
				t.setAlign("right");
				t.setDisplay("未结进度");
				t.setWidth(110);
					mergerColums2 = new ArrayList();
					tt = new ReportQueryTitle();
					tt.setName("unprogCount_lastM");
					tt.setAlign("right");
					tt.setDisplay("数量");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("unprogUnit_lastM");
					tt.setAlign("right");
					tt.setDisplay("单价");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("unprogAmount_lastM");
					tt.setAlign("right");
					tt.setDisplay("金额");
					tt.setWidth(110);
					mergerColums2.add(tt);
				t.setMergerColums(mergerColums2);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("alteSettle");
				t.setAlign("right");
				t.setDisplay("变更结算");
				t.setWidth(110);
					mergerColums2 = new ArrayList();
					tt = new ReportQueryTitle();
					tt.setName("alteSettleCount_lastM");
					tt.setAlign("right");
					tt.setDisplay("数量");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("alteSettleUnit_lastM");
					tt.setAlign("right");
					tt.setDisplay("单价");
					tt.setWidth(110);
					mergerColums2.add(tt);
					tt = new ReportQueryTitle();
					tt.setName("alteSettleAmount_lastM");
					tt.setAlign("right");
					tt.setDisplay("金额");
					tt.setWidth(110);
					mergerColums2.add(tt);
				t.setMergerColums(mergerColums2);
				mergerColums.add(t);
				t = new ReportQueryTitle();
				t.setName("succeTotal_lastM");
				t.setAlign("right");
				t.setDisplay("已完合计");
				t.setWidth(110);
				t.setRowSpan(2);
				mergerColums.add(t);
				// Unfinished work appears only in the cumulative group. Like the completed total,
				// it spans two rows because it has no children.
				t = new ReportQueryTitle();
				t.setName("unSucce");
				t.setAlign("right");
				t.setDisplay("未完工程");
				t.setWidth(110);
				t.setRowSpan(2);
				mergerColums.add(t);
				title.setMergerColums(mergerColums);
				list.add(title);
		return list;
	}

	@Override
	public List queryDataList(List queryDataList) throws BfpException {
		
		// Rows come from a stored procedure call written as a fixed SQL string with its arguments
		// inline. findBySql is therefore given an empty parameter array, and the result list is
		// returned as is.
		return findBySql("EXEC p_Report_ContractProgAnalysis_subject '2014','06','null'", new Object[0]);
	}

}
