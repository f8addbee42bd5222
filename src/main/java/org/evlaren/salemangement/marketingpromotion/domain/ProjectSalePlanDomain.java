/*
 * Holds the business rules behind project sales targets: duplicate checks and unit scaling before
 * a target is saved, a status swap on approval and its undo between a target and the one whose
 * version number is 10 lower, and queries that total actual sales, areas, units, receipts and
 * commissions per month and project against the approved target lines. The findSalePlan and
 * findEditSalePlan methods build SQL text from optional comma-separated filters, run it through
 * getBfpDao and fold the rows into one result map with setDataMap, so successive calls share that
 * map's project entry. The report methods bind values as parameters and spread per-project sums
 * over maps of rows with add, daySums, sumCase and merge, where the values must follow the order
 * of the placeholders in the SQL. Target amounts are stored in yuan: convertAmount multiplies them
 * by 10000 before each save, and several reports divide by 10000 again.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.SalePlanTypeCon;
import org.evlaren.salemangement.marketingpromotion.vo.ProjectSalePlanLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.ProjectSalePlanVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * <b>概要说明：销售目标Domain</b><br>
 *************************************<br>
 */
public class ProjectSalePlanDomain extends PHdVoucherDomain implements
		IProjectSalePlanDomain {
	
	/**
	 * 销售目标-销售额、面积、套数及回款数据
	 */
	public static final String FINDSALEPLANBACKAMONTDATA = "findSalePlanBackAmontData";
	
	/**
	 * 销售目标-编辑界面加载相同前提下的数据
	 */
	public static final String FINDEDITSALEPLANDATA = "findEditSalePlanData";
	
	/**
	 * 销售目标-销售额、面积、套数、回款及佣金数据
	 */
	public static final String FINDSALEPLANBACKAMONTDATATIETOU = "findSalePlanBackAmontDataTietou";
	
	/**
	 * 销售目标-编辑界面加载相同前提下的数据（含佣金）
	 */
	public static final String FINDEDITSALEPLANDATATIETOU = "findEditSalePlanDataTietou";
	
	/**
	 * Runs two duplicate checks before anything is changed. The save stops if any other target
	 * (different oid) of the same company, project and year is in status 2, or is in status 3 or 7
	 * under the same version name. Only after both checks pass are the lines scaled by
	 * convertAmount and the parent's beforeSave called, so a rejected save leaves the line values
	 * as they were entered.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ProjectSalePlanVO vo = (ProjectSalePlanVO) voucherVO;
		// Base query shared by both checks; the alias edit is what the where clause below refers
		// to.
		String sql = "select  edit.foid  from tProjectSalePlan edit ";
		ProjectVO project = (ProjectVO) vo.getProject();
		// Checked before the where clause is built, because that clause reads project.getOid();
		// the message reaches the user as the exception text.
		if(project == null)
			throw new BfpException("项目不能为空,请核实!");
		// Excluding the record's own oid lets an existing target be saved again without matching
		// itself; company, project and year are compared as quoted text, so a target of year Y
		// only clashes with other targets of year Y.
		String where = new StringBuilder(" where 1=1 and edit.foid<>'").append(vo.getOid()).append("' ")
			.append("and edit.fcompanyOid='").append(vo.getCompany().getOid()).append("' ")
			.append("and edit.fproject='").append(project.getOid()).append("' ")
			.append("and edit.fyear='").append(vo.getYear()).append("'")
			.toString();
		
		// 是否存在提交状态的记录 
		List list = getBfpDao().findBySQL(sql + where +" and edit.fstatus=2");
		// A null or empty result means no clash; one row in status 2 is enough to stop the save.
		if(null != list && !list.isEmpty())
			throw new BfpException(new StringBuilder(String.valueOf(project.getName())).append("项目").append(vo.getYear()).append("年度存在提交状态的销售目标，请核实！").toString());

		// 是否存在同年度的同版本
		list = getBfpDao().findBySQL(sql + where +" and edit.fstatus in (3,7) and edit.fversionName=?", new Object[]{vo.getVersionName()});
		// The version name is bound as a parameter while the rest of the clause is reused as
		// built; rows in status 3 and in status 7 both count as a clash when they carry that name.
		if(null != list && !list.isEmpty()){
			throw new BfpException(new StringBuilder(String.valueOf(project.getName())).append("项目").append(vo.getYear()).append("年度存在相同版本的销售目标，请核实！").toString());
		}
		
		// Must come after the checks and before the parent call, so that the parent stores the
		// scaled values; running it twice on the same VO would multiply the lines by 10000 twice.
		convertAmount(vo); // 调整金额、面积
		super.beforeSave(vo);
	}
	
	/**
	 * A temporary save skips the duplicate checks but still scales the type 1 and 2 lines by 10000
	 * before the parent stores them, the same as beforeSave does.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		ProjectSalePlanVO vo=(ProjectSalePlanVO)valueObject;
		convertAmount(vo);
		return super.tempSave(vo);
	}
	
	/**
	 * 转换金额、面积
	 * @param vo
	 */
	public void convertAmount(ProjectSalePlanVO vo){
		Collection<ProjectSalePlanLineVO>  coll=vo.getProjectSalePlanLine();
		// A target without lines goes on unchanged.
		if(null==coll || coll.isEmpty())return;
		for (ProjectSalePlanLineVO line : coll) {
			// Only plan types 1 and 2 are scaled (the reports below file type 1 as Amount and type
			// 2 as Back); types 3 and 4, which the reports file as Area and Num, keep the values
			// entered.
			if(line.getSalePlanType()!=1&&line.getSalePlanType()!=2)continue;
			// Each month is multiplied in place; an entered 12.5 becomes 125000.0, because
			// BigDecimal adds the scales of the factors. A null month value throws
			// NullPointerException, so M01 to M12 and the year total must all be set.
			BigDecimal amount=line.getM01().multiply(new BigDecimal("10000"));
			line.setM01(amount);
			
			amount=line.getM02().multiply(new BigDecimal("10000"));
			line.setM02(amount);
			
			amount=line.getM03().multiply(new BigDecimal("10000"));
			line.setM03(amount);
			
			amount=line.getM04().multiply(new BigDecimal("10000"));
			line.setM04(amount);
			
			amount=line.getM05().multiply(new BigDecimal("10000"));
			line.setM05(amount);
			
			amount=line.getM06().multiply(new BigDecimal("10000"));
			line.setM06(amount);
			
			amount=line.getM07().multiply(new BigDecimal("10000"));
			line.setM07(amount);
			
			amount=line.getM08().multiply(new BigDecimal("10000"));
			line.setM08(amount);
			
			amount=line.getM09().multiply(new BigDecimal("10000"));
			line.setM09(amount);
			
			amount=line.getM10().multiply(new BigDecimal("10000"));
			line.setM10(amount);
			
			amount=line.getM11().multiply(new BigDecimal("10000"));
			line.setM11(amount);
			
			amount=line.getM12().multiply(new BigDecimal("10000"));
			line.setM12(amount);
			
			// The line's year total is scaled like the twelve months, so the total and the months
			// stay in the same unit.
			amount=line.getYear().multiply(new BigDecimal("10000"));
			line.setYear(amount);
			// 金额已换回元，界面再次加载明细时重新换算为万元（见ProjectSalePlanMain.calculSumLine）
			line.setAddInfo("tenThousand", null);
		}
	}
	
	/**
	 * Works on table rows, not on the VO. It finds the status 3 target of the same year, company
	 * and project whose fversionNo is this one's minus 10 and sets that target's status to 7,
	 * before the parent's approval runs. unWriteValidate below reverses exactly this step.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		//审核时将上一版本已审核的数据状态改为7
		ProjectSalePlanVO vo = (ProjectSalePlanVO) valueObject;
		// Example: approving version 30 looks for version 20; approving version 10 looks for
		// version 0.
		int newVersionNum = vo.getVersionNo()-10;
		String sql = new StringBuilder("select foid from TProjectSalePlan where fyear='")
		.append(vo.getYear()).append("' and fcompanyOid='").append(vo.getCompany().getOid()).append("'")
				.append(" and fproject='").append(vo.getProject().getOid()).append("' ")
				.append(" and fstatus=3  and fversionNo=" + newVersionNum).toString();
		// findBySQL returns each row as a list of column values, which is why the rows are read as
		// nested lists below.
		List list = getBfpDao().findBySQL(sql);
		if(null!=list&&!list.isEmpty()){
			// Only the first matching row is changed, even if several rows share that version
			// number.
			List lis = (List) list.get(0);
			String oldOid = (String)lis.get(0);
			sql = "update TProjectSalePlan set fstatus=? where foid=? ";
			// Status 7 is passed as a short parameter together with the oid found above.
			getBfpDao().executeBySQL(sql, new Object[]{(short) 7,oldOid});
		}
		// Runs after the update, so the older version is already in status 7 when the parent
		// validation runs.
		super.writeValidate(valueObject);
	}
	
	/**
	 * Mirror of writeValidate for withdrawing an approval: the target of the same year, company
	 * and project whose fversionNo is 10 lower and whose status is 7 is put back to status 3. As
	 * in writeValidate, only the first match is changed, and this happens before the parent's
	 * unapproval runs.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		ProjectSalePlanVO vo = (ProjectSalePlanVO) valueObject;
		// Same offset as in writeValidate: withdrawing version 30 restores version 20.
		int newVersionNum = vo.getVersionNo()-10;
		String sql = new StringBuilder("select foid from TProjectSalePlan where fyear='")
		.append(vo.getYear()).append("' and fcompanyOid='").append(vo.getCompany().getOid()).append("' ")
				.append(" and fproject='").append(vo.getProject().getOid()).append("' ")
				.append(" and fstatus=7  and fversionNo=" + newVersionNum).toString();
		List list = getBfpDao().findBySQL(sql);
		if(null!=list&&!list.isEmpty()){
			List lis = (List) list.get(0);
			String oldOid = (String)lis.get(0);
			sql = "update TProjectSalePlan set fstatus=? where foid=? ";
			// Restores status 3, the value writeValidate looks for, so approvals and withdrawals
			// can alternate.
			getBfpDao().executeBySQL(sql, new Object[]{(short) 3,oldOid});
		}
		super.unWriteValidate(valueObject);
	}
	
	/**
	 * 销售目标-获取各个项目对应月份的销售金额、面积、套数以及销售回款
	 * @param company
	 * @param projects
	 * @param propertyType
	 * @param saleGroup
	 * @param staff
	 * @param year
	 * @param month
	 * @param other
	 * @param orDj 回款统计方式，为0时按1处理
	 * @return
	 */
	public Map findSalePlanBackAmontData(String company,String projects,String propertyType,String saleGroup,String staff,String year,String month,String other,short orDj) throws BfpException{
		// Passing toMonth as null means that, when month is empty, both sales and receipts cover
		// months 1 to 12.
		return findSalePlanBackAmontData(company, projects, propertyType, saleGroup, staff, year, month, other,orDj, null);
	}
	
	/**
	 * Returns a map with up to four entries, saleAmount, saleArea, saleNum and backAmount. Each
	 * entry is a map of m{month}Act sums plus m0Act for their total, and a project entry lists the
	 * project names with non-zero values. An entry is absent when its query returned no rows. With
	 * month set, only that month (or its cut-off period) is covered; with month empty, the year up
	 * to toMonth. Sales come from the sale transaction history and receipts from finance
	 * collection lines; orDj picks how receipts are counted.
	 */
	public Map findSalePlanBackAmontData(String company,String projects,String propertyType,String saleGroup,String staff,String year,String month,String other,short orDj,String toMonth) throws BfpException{
		// With no projects given, the method uses every project with fmarketing=1 for which
		// dbo.checkProjectAuthorize accepts the user's code, joined into the comma list that the
		// project filters below expect.
		if(StringUtils.isEmpty(projects) ){
			StringBuilder psql = new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('").append(getUser().getCode()).append("',foid) and fmarketing=1");
			List lists = getBfpDao().findBySQL(psql.toString(),true);
			projects = CollectionUtils.toString(lists,"oid");
		}
		// Its saleReportUpToDay gives the monthly cut-off day used for the date range when a month
		// is given.
		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(company,null);
		
		Map map = new HashMap();
		// Each filter is built twice, once for the make alias of the receipts query and once for
		// the sub alias of the sales query; an empty company or project list adds no condition.
		String mCom = StringUtils.isEmpty(company)?"":new StringBuilder(" and make.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
		String sCom = StringUtils.isEmpty(company)?"":new StringBuilder(" and sub.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
		String mPro = StringUtils.isEmpty(projects)?"":new StringBuilder(" and make.fproject in ").append(StringUtils.commaStrToSqlInValue(projects)).toString();
		String sPro = StringUtils.isEmpty(projects)?"":new StringBuilder(" and sub.fproject in ").append(StringUtils.commaStrToSqlInValue(projects)).toString();
		
		// The property type is compared on the room joined in both the sales query and the
		// receipts queries.
		String properTypeCon = StringUtils.isEmpty(propertyType)?"":
			new StringBuilder(" and room.fpropertyType=").append(StringUtils.fillSingleQuote(propertyType)).toString();
		// Three money-name property filters: moneyNameCon for receipts under rules 2 and 4, and
		// noDespCon for receipts under rules 1 and 3 counted by collection date. The third,
		// despCon, selects property 81 alone for the second branch of rules 1 and 3, which is
		// counted by the voucher's ffirstNoEarnestCollectDate month.
		String moneyNameCon = new StringBuilder(" and moneyName.finExpenseProperty in (").append(InExpensePropertyCon.getSaleRoomBackAmountType()).append(")").toString();
		String noDespCon = new StringBuilder(" and moneyName.finExpenseProperty in (").append(InExpensePropertyCon.getSaleRoomBackNoDeposit()).append(")").toString();
		String despCon = " and moneyName.finExpenseProperty=81 ";
		// orDj selects the receipts rule below: 1 and 3 split property 81 off as described above,
		// 2 and 4 count all moneyNameCon lines by collection date, and 3 and 4 narrow the collect
		// type to 7.
		if(orDj == 0)//未指定时默认为1
			orDj = 1;
	    // Sale group and staff are matched on the voucher's sales lines in tSubscribeSalesLine,
	    // not on the voucher itself.
	    String groupCon1 = StringUtils.isEmpty(saleGroup)?"":new StringBuilder(" and subScLine.fsaleGroup=").append(StringUtils.fillSingleQuote(saleGroup)).toString();
	    String staffCon1 = StringUtils.isEmpty(staff)?"":new StringBuilder(" and subScLine.fsale=").append(StringUtils.fillSingleQuote(staff)).toString();
	    String whereGroup = "";
	    String sql = "";
	    String sqlRate = "";
	    // When either is given, sqlRate multiplies every amount, area and count by the matching
	    // sales lines' summed frate divided by 100, and whereGroup drops vouchers with no matching
	    // line. Example: a voucher of 1000000 whose chosen staff holds a line with frate 60
	    // contributes 600000.
	    if(!("".equals(groupCon1)) || !("".equals(staffCon1))){
	    	sqlRate = new StringBuilder("*(select isnull(sum(subScLine.frate),0.00) from tSubscribeSalesLine subScLine where subScLine.fparent=sub.foid ").append(groupCon1).append(staffCon1).append(")/100 ").toString();
	 	    whereGroup = new StringBuilder(" and 0<>(select count(subScLine.foid) from tSubscribeSalesLine subScLine where fparent=sub.foid ").append(groupCon1).append(staffCon1).append(")").toString();
    	}
    	
		// With no month the dates stay empty here; the sales range is then set from year and
		// toMonth below, and the receipts loop sets its own dates for each month.
		String beginDate = StringUtils.isEmpty(month)?"":DateUtils.getFirstDayOfMonth(year, month);
		String endDate = StringUtils.isEmpty(month)?"":DateUtils.getLastDayOfMonth(year, month);
		// 设置了销售报表截止日时，统计区间为上月截止日次日至本月截止日
		if(ps.getSaleReportUpToDay() > 0 && !StringUtils.isEmpty(month)){
			// Applies only when a month is given and a cut-off day is set. The range runs from the
			// day after the cut-off in the previous month to the cut-off in this month. Example
			// with cut-off 25: month 3 of year Y gives Y-2-26 to Y-3-25, and month 1 gives
			// (Y-1)-12-26 to Y-1-25. The month is not zero-padded.
			if(Integer.valueOf(month) == 1){
				beginDate = (Integer.valueOf(year) - 1) + "-12-" + (ps.getSaleReportUpToDay() + 1);
				endDate = year + "-" + month + "-" + ps.getSaleReportUpToDay();
			}else{
				beginDate = year + "-" + (Integer.valueOf(month) - 1) + "-" + (ps.getSaleReportUpToDay() + 1);
				endDate = year + "-" + month + "-" + ps.getSaleReportUpToDay();
			}
		}
		// 查询销售额 销售面积 销售套数
		String  areaRes = "isnull(sale.fbuildArea,0.00)";
		// These two expressions are the default sale measures per transaction row; the
		// appSaleChart switch below replaces them.
		String  amountRes = "isnull(sale.froomAmount,0.00)";
		// Both bounds are inclusive on fHandleDate.
		String dateWhere = new StringBuilder(" and sale.fHandleDate>='").append(beginDate).append("' and sale.fHandleDate<='").append(endDate).append("' ").toString();
		// Counts type 2 vouchers, and type 3 vouchers only when their source voucher is not of
		// type 2, so a type 3 voucher made from a type 2 one is not counted a second time.
		String voucherType = " and (sub.fsaleVoucherType=2  or (sub.fsaleVoucherType=3  and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00)))";
		// A whole year runs from January 1 to the last day of toMonth, or of December when toMonth
		// is empty; toMonth 6 gives January to June.
		if(("".equals(month) || month == null)){
			if(!StringUtils.isEmpty(toMonth)){
				dateWhere = new StringBuilder(" and sale.fHandleDate>='").append(DateUtils.getFirstDayOfMonth(year,"1")).append("' and sale.fHandleDate<='").append(DateUtils.getLastDayOfMonth(year,toMonth)).append("' ").toString();
			}else{
				dateWhere = new StringBuilder(" and sale.fHandleDate>='").append(DateUtils.getFirstDayOfMonth(year,"1")).append("' and sale.fHandleDate<='").append(DateUtils.getLastDayOfMonth(year,"12")).append("' ").toString();
			}
		}
		String appSaleChart  =	SystemParametersUtil.getInstance().getValue("appSaleChart");
		// When the system parameter appSaleChart is 1, sales come from type 3 vouchers in status 2
		// or 3 with fsaleVoucherCreate=1, and area and amount include the difference columns. In
		// that case the property-type condition is also cleared, which affects the receipts
		// queries too, since they reuse properTypeCon.
		if(!"".equals(appSaleChart) && null != appSaleChart && appSaleChart.equals("1")){
			voucherType = " and sub.fsaleVoucherType=3 and sub.fstatus in (2,3) and fsaleVoucherCreate=1 ";
			areaRes =  "(isnull(sub.fbuildArea,0.00) + isnull(sub.fbuildAreaDiff,0.00))";
			amountRes = "(isnull(sub.FsaleRoomAmount,0.00) + isnull(sub.fareaDiffAmount,0.00))";
			properTypeCon = "";
		}
		// Each history row yields amount, area and count, all scaled by sqlRate, together with the
		// month of its handling date and the project name; setDataMap groups by these last two.
		sql += " select "+amountRes + sqlRate + " saleAmount," +areaRes + sqlRate + " saleArea,"+ "cast(isnull(sale.fnumber,0.00) as decimal(18,2))" + sqlRate + " saleNum," + "Month(sale.fHandleDate) mon,p.fname project " +
				" from TSaleVoucherTransactionHistory sale " +
				" left join TROOM room on room.fOid=sale.FROOM " +
				" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid " +
				" left join TProject p on p.fOid=sub.fproject " +
				"where 1=1 " + voucherType +sCom + sPro + properTypeCon + dateWhere +whereGroup;
		 // With the parameter saleBoard.chengTouVersion set to true, only history rows with
		 // fsaleVoucherCreate=1 or whose remark matches one of the two patterns are kept.
		 String chengtou = PropertiesUtil.getHwtwebParameter("saleBoard.chengTouVersion");
		 if("true".equals(chengtou)){
			 	sql += " and (sale.fsaleVoucherCreate=1 OR sale.fremark LIKE '换房%' "
			 			+ "OR sale.fremark LIKE '%价格变更%更换%' )";
		}
	    // Sums per month and project name; the same result rows feed all three setDataMap calls,
	    // each of which reads its own column.
	    sql = new StringBuilder("select sum(dd.saleAmount) saleAmount,sum(dd.saleArea) saleArea,sum(dd.saleNum) saleNum,dd.mon,dd.project from (").append(sql).append(") dd group by dd.mon,dd.project ").toString();
		System.out.println(sql);
		List listBack = getBfpDao().findBySQLMap(sql,null);
		setDataMap(map,listBack,"saleAmount");
		setDataMap(map,listBack,"saleArea");
		setDataMap(map,listBack,"saleNum");
		// 销售回款
		String quCon = " and make.fcollectType in (5,6,7) ";
		// other is raw SQL appended to the collect-type condition of every receipts branch
		// (findRepayRateTrend passes " and make.fcollectType in (6,7) "); null or empty adds
		// nothing.
		String otherCon = StringUtils.isEmpty(other)?"":other;
		
		// For a single month, receipts use the same range as sales, including any cut-off shift.
		String lineDate = new StringBuilder(" and line.fcollectionDate>='").append(beginDate).append("' and line.fcollectionDate<='").append(endDate).append("' ").toString();
		// Rules 1 and 3 build two branches per month, joined by union all. The first takes lines
		// with noDespCon properties collected within the month, grouped by collection month. The
		// second takes property 81 lines collected up to the month's end, grouped under the month
		// of the voucher's ffirstNoEarnestCollectDate, and only when that date falls in the month
		// being built.
		if(orDj == 1 ||  orDj == 3){
			if(("".equals(month) || month == null)){//按年
				sql = "";
				// Covers months 1 to toMonth (12 when empty), each with its own calendar range, so
				// no cut-off shift applies here; toMonth 3 gives six branches.
				int tm = StringUtils.isEmpty(toMonth)?12:Integer.valueOf(toMonth);
				for(int i=1;i<=tm;i++){
					beginDate = DateUtils.getFirstDayOfMonth(year, i+"");
					endDate = DateUtils.getLastDayOfMonth(year, i+"");
					
					lineDate = new StringBuilder(" and line.fcollectionDate>='").append(beginDate).append("' and line.fcollectionDate<='").append(endDate).append("' ").toString();
					
					// The base condition always keeps collect types 5, 6 and 7; quCon either
					// repeats that or narrows it to 7 for rule 3.
					if(orDj == 1){
						quCon = " and make.fcollectType in (5,6,7)  ";
					}else{
						quCon = " and make.fcollectType =7  ";
					}
					quCon = quCon + otherCon;
					// Every branch ends in union all; the trailing one is cut off once all
					// branches are built.
					sql+= " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(line.fcollectionDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
							" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
							" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
							" left join TROOM room on room.fOid=make.FROOM " +
							" left join TProject p on p.fOid=room.fproject " +
							" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
							" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)  " + quCon + mCom + mPro + lineDate +noDespCon+properTypeCon + whereGroup + " union all ";
					
					// Collection up to the month's end is required as well, so a property 81 line
					// collected after that month is left out of month i.
					sql += " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(sub.ffirstNoEarnestCollectDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
							" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
							" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
							" left join TROOM room on room.fOid=make.FROOM " +
							" left join TProject p on p.fOid=room.fproject " +
							" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
							" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)  " + quCon + mCom + mPro +" and line.fcollectionDate<='"+endDate+"' "+despCon+properTypeCon + whereGroup+
							" and sub.ffirstNoEarnestCollectDate is not null and Year(sub.ffirstNoEarnestCollectDate)='"+year+"' and MONTH(sub.ffirstNoEarnestCollectDate)='"+i+"' union all ";
				}
			}else{
				// The same two branches for a single month: the first uses the cut-off-aware
				// range, the second the requested month.
				if(orDj == 1){
					quCon = " and make.fcollectType in (5,6,7)  ";
				}else{
					quCon = " and make.fcollectType =7  ";
				}
				quCon = quCon + otherCon;
				sql = " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(line.fcollectionDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
						" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
						" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
						" left join TROOM room on room.fOid=make.FROOM " +
						" left join TProject p on p.fOid=room.fproject " +
						" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
						" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) " + quCon + mCom + mPro + lineDate +noDespCon+properTypeCon + whereGroup;
				sql += " union all ";
				sql += " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(sub.ffirstNoEarnestCollectDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
						" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
						" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
						" left join TROOM room on room.fOid=make.FROOM " +
						" left join TProject p on p.fOid=room.fproject " +
						" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
						" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)    " + quCon + mCom + mPro +" and line.fcollectionDate<='"+endDate+"' "+despCon+properTypeCon + whereGroup+
						" and sub.ffirstNoEarnestCollectDate is not null and Year(sub.ffirstNoEarnestCollectDate)='"+year+"' and MONTH(sub.ffirstNoEarnestCollectDate)='"+month+"' ";
			}
		}else if(orDj == 2 ||  orDj == 4){
			// Rules 2 and 4 build one branch per month: all moneyNameCon lines collected in that
			// month, property 81 included, grouped by collection month.
			if(("".equals(month) || month == null)){//按年
				sql = "";
				int tm = StringUtils.isEmpty(toMonth)?12:Integer.valueOf(toMonth);
				for(int i=1;i<=tm;i++){
					beginDate = DateUtils.getFirstDayOfMonth(year, i+"");
					endDate = DateUtils.getLastDayOfMonth(year, i+"");
					lineDate = new StringBuilder(" and line.fcollectionDate>='").append(beginDate).append("' and line.fcollectionDate<='").append(endDate).append("' ").toString();
					if(orDj == 2){
						quCon = " and make.fcollectType in (5,6,7)  ";
					}else{
						quCon = " and make.fcollectType =7  ";
					}
					quCon = quCon + otherCon;
					sql += " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(line.fcollectionDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
							" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
							" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
							" left join TROOM room on room.fOid=make.FROOM " +
							" left join TProject p on p.fOid=room.fproject " +
							" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
							" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)  " + quCon + mCom + mPro + lineDate + moneyNameCon+properTypeCon + whereGroup + " union all ";
				}
			}else{
				if(orDj == 2){
					quCon = " and make.fcollectType in (5,6,7)  ";
				}else{
					quCon = " and make.fcollectType =7  ";
				}
				quCon = quCon + otherCon;
				sql = " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(line.fcollectionDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
						" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
						" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
						" left join TROOM room on room.fOid=make.FROOM " +
						" left join TProject p on p.fOid=room.fproject " +
						" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
						" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)   " + quCon + mCom + mPro + lineDate + moneyNameCon+properTypeCon + whereGroup;
			}
		}
		// Removes the union all left by the last loop branch; the single-month queries do not end
		// with one.
		if(sql.endsWith("union all ")){
			sql = sql.substring(0, sql.length()-"union all ".length());
		}
		// Totals per month and project name, which is the shape setDataMap reads through its
		// amount column.
		sql = new StringBuilder("select sum(dd.amount) amount,dd.mon,dd.project from (").append(sql).append(") dd group by dd.mon,dd.project ").toString();
		System.out.println(sql);
		listBack = getBfpDao().findBySQLMap(sql,null);
		// Stored under backAmount in the same map as the sales entries, extending the project list
		// with names that have receipts.
		setDataMap(map,listBack,"backAmount");
		return map;
	}
	
	/**
	 * Reads the targets. Without sale group and staff, it sums the twelve months of target lines
	 * in status 3 per plan type; with either, it reads sales budget lines in status 3 instead. In
	 * target mode, each plan type's code from SalePlanTypeCon maps to the whole row of m0 to m12,
	 * plus m{month}{code} for the given month or m0{code} for the year. Budget mode gives
	 * m{month}saleNum, saleAmount, saleArea and backAmount. When nothing is found, the map is
	 * empty.
	 */
	public Map findEditSalePlanData(String company, String projects,
			String propertyType, String saleGroup, String staff, String year,
			String month, String other, short orDj) throws BfpException {
		// Same default as findSalePlanBackAmontData: the user's authorized projects with
		// fmarketing=1.
		if(StringUtils.isEmpty(projects) ){
			StringBuilder psql = new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('").append(getUser().getCode()).append("',foid) and fmarketing=1 ");
			List lists = getBfpDao().findBySQL(psql.toString(),true);
			projects = CollectionUtils.toString(lists,"oid");
		}
		String mCom = StringUtils.isEmpty(company)?"":new StringBuilder(" and edit.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
		String mPro = StringUtils.isEmpty(projects)?"":new StringBuilder(" and edit.fproject in ").append(StringUtils.commaStrToSqlInValue(projects)).toString();
		String mProType = StringUtils.isEmpty(propertyType)?"":new StringBuilder(" and line.fpropertyType=").append(StringUtils.fillSingleQuote(propertyType)).toString();
		// Year is matched as text on the target header; an empty year adds no year condition.
		String mYear = StringUtils.isEmpty(year)?"":new StringBuilder(" and edit.fyear='").append(year).append("'").toString();
		// m0 here is the sum of the twelve month columns, whereas findEditSalePlanDataTietou reads
		// the line's fyear column.
		String sql = new StringBuilder("select line.fsalePlanType salePlanV, sum(isnull(line.fm01,0.00)+isnull(line.fm02,0.00)+isnull(line.fm03,0.00)+isnull(line.fm04,0.00)+isnull(line.fm05,0.00)+isnull(line.fm06,0.00)+isnull(line.fm07,0.00)+isnull(line.fm08,0.00)+isnull(line.fm09,0.00)+isnull(line.fm10,0.00)+isnull(line.fm11,0.00)+isnull(line.fm12,0.00)) m0, ")
		.append("sum(isnull(line.fm01,0.00)) m1,sum(isnull(line.fm02,0.00)) m2,sum(isnull(line.fm03,0.00)) m3,sum(isnull(line.fm04,0.00)) m4,sum(isnull(line.fm05,0.00)) m5, ")
		.append("sum(isnull(line.fm06,0.00)) m6,sum(isnull(line.fm07,0.00)) m7,sum(isnull(line.fm08,0.00)) m8,sum(isnull(line.fm09,0.00)) m9,sum(isnull(line.fm10,0.00)) m10, ")
		.append("sum(isnull(line.fm11,0.00)) m11,sum(isnull(line.fm12,0.00)) m12 ")
		.append(" from tProjectSalePlanLine line ")
		.append(" left join TPROPERTYTYPE proType on line.fpropertyType = proType.foid ")
		.append("left join tProjectSalePlan edit on line.fparent=edit.foid ")
		.append(" where edit.fstatus=3 ").append(mCom).append(mPro).append(mProType).append(mYear)
		.append(" group by line.fsalePlanType ").toString();
		Map result = new HashMap();
		if(StringUtils.isEmpty(saleGroup) && StringUtils.isEmpty(staff)){
			List list = getBfpDao().findBySQLMap(sql, null);
			if(null != list && !list.isEmpty()){
				for(int i=0;i<list.size();i++){
					Map map = (Map) list.get(i);
					// The plan type comes back as an Integer and is turned into the code used in
					// the keys; type 1 with month "3" is stored under m3 followed by that code.
					Integer salePlanV = (Integer) map.get("salePlanV");
					String code = SalePlanTypeCon.getCode(Short.parseShort(salePlanV+""));
					if(!("".equals(month) || month == null)){
						String key = "m"+month;
						// A missing month value is stored as zero.
						BigDecimal m = (BigDecimal) (map.get(key)==null?BigDecimal.ZERO:map.get(key) );
						result.put(key+code, m);
					}else{
						BigDecimal y = (BigDecimal) (map.get("m0")==null?BigDecimal.ZERO:map.get("m0") );
						result.put("m0"+code, y);
					}
					// The whole row is also kept under the code so callers can read every month;
					// findRepayRateTrend reads m0 to m12 from it.
					result.put(code,map);
				}
				return result;
			}
		}else{
			// Budget mode filters on the budget header's month and on the line's sale group and
			// staff.
			String mMonth = StringUtils.isEmpty(month)?"":new StringBuilder(" and edit.fmonth='").append(month).append("'").toString();
			String mSaleGroup = StringUtils.isEmpty(saleGroup)?"":new StringBuilder(" and line.fsaleGroup=").append(StringUtils.fillSingleQuote(saleGroup)).toString();
			String mStaff = StringUtils.isEmpty(staff)?"":new StringBuilder(" and line.FSTAFF=").append(StringUtils.fillSingleQuote(staff)).toString();
			// An aggregate without group by returns a single row, with each column defaulting to
			// zero through isnull, so one row comes back even when no lines match.
			sql = " select  isnull(sum(line.fsalesCycle),0.00) saleNum,isnull(sum(line.fsalesAmount),0.00) saleAmount,isnull(sum(line.fsalesArea),0.00) saleArea,isnull(sum(line.fbackAmount),0.00) backAmount " +
					" from tProjectSalesBudgetLine line " +
					"left join tProjectSalesBudget edit on line.fparent = edit.foid where edit.fstatus=3 "+mCom+mPro+mYear+mMonth+mSaleGroup+mStaff;
			List list = getBfpDao().findBySQLMap(sql, null);
			if(null != list && !list.isEmpty()){
				for(int i=0;i<list.size();i++){
					Map map = (Map) list.get(i);
					Object num = map.get("saleNum");
					Object amount = map.get("saleAmount");
					Object area = map.get("saleArea");
					Object back = map.get("backAmount");
					// Keys use month as given, so an empty month yields keys such as msaleNum;
					// saleNum is turned into a BigDecimal through its text, while the other three
					// are stored as returned.
					result.put("m"+month+"saleNum",new BigDecimal(num.toString()));
					result.put("m"+month+"saleAmount",amount);
					result.put("m"+month+"saleArea",area);
					result.put("m"+month+"backAmount",back);
				}
				return result;
			}
		}
		return result;
	}

	/**
	 * Adds one measure from query rows to map under keyEnd. The column read is keyEnd itself for
	 * saleNum, saleAmount and saleArea, and amount otherwise. Each row's value is added to
	 * m{mon}Act and to m0Act, and its project name is appended to the project entry when the value
	 * is non-zero and the name is not yet listed. Example with no earlier project entry: rows (3,
	 * A, 100), (3, B, 50), (4, A, 0) give m3Act 150, m4Act 0, m0Act 150 and project "A,B". A null
	 * or empty list leaves map untouched.
	 */
	public void setDataMap(Map map,List list,String keyEnd){
		String amountkey = "amount";
		if("saleNum".equals(keyEnd)||"saleAmount".equals(keyEnd)||"saleArea".equals(keyEnd)){
			amountkey = keyEnd;
		}
			
		String projects = "";
		if(map.get("project") != null){
			projects = (String) map.get("project");
		}
		if(list != null && !list.isEmpty()){
			Map res = new HashMap();
			BigDecimal sum = BigDecimal.ZERO;
			for(int i=0;i<list.size();i++){
				Map mb = (Map) list.get(i);
				if(mb!=null){
					Integer key = (Integer) mb.get("mon");
					// A null sum counts as zero.
					Object obj = mb.get(amountkey)==null?"0":mb.get(amountkey);
					BigDecimal value = new BigDecimal(obj.toString());
					// A month's total starts at zero the first time the month is seen and grows
					// with each later row of that month, since rows are split by month and
					// project.
					BigDecimal val = (BigDecimal) res.get("m"+key+"Act");
					if(null == val){
						val = BigDecimal.ZERO;
						res.put("m"+key+"Act",val);
					}
					res.put("m"+key+"Act", val.add(value));
					sum = sum.add(value);
					String p = (String) mb.get("project");
					// Commas on both sides make the match whole-name, so B is not treated as
					// listed just because AB is.
					if(p != null && !(","+projects+",").contains(","+p+",") && value.compareTo(BigDecimal.ZERO) != 0){
						projects = projects + p +",";
					}
				}
			}
			res.put("m0Act", sum);
			map.put(keyEnd, res);
			// Drops the trailing comma added with each name; an empty list stays empty.
			map.put("project",projects.length()>1?projects.substring(0,projects.length()-1):"");
		}
	}
	
	/**
	 * 销售目标-获取对应月份的销售金额、面积、套数以及销售回款
	 * @param company
	 * @param project
	 * @param propertyType
	 * @param saleGroup
	 * @param staff
	 * @param year
	 * @param month
	 * @param other
	 * @param orDj
	 * @return
	 */
	public Map findSalePlanBackAmontData1(String company,String project,String propertyType,String saleGroup,String staff,String year,String month,String other,boolean orDj) throws BfpException{
		// This variant takes a single company and project oid, matched with =, and selects months
		// by creation time (the line's or the voucher's fCreateTime) rather than by handling and
		// collection dates.
		String mCom = StringUtils.isEmpty(company)?"":new StringBuilder(" and make.fcompanyOid=").append(StringUtils.fillSingleQuote(company)).toString();
		String sCom = StringUtils.isEmpty(company)?"":new StringBuilder(" and sub.fcompanyOid=").append(StringUtils.fillSingleQuote(company)).toString();
		String mPro = StringUtils.isEmpty(project)?"":new StringBuilder(" and make.fproject=").append(StringUtils.fillSingleQuote(project)).toString();
		String sPro = StringUtils.isEmpty(project)?"":new StringBuilder(" and sub.fproject=").append(StringUtils.fillSingleQuote(project)).toString();
		String mYear = StringUtils.isEmpty(year)?"":new StringBuilder(" and Year(line.fCreateTime)='").append(year).append("'").toString();
		String sYear = StringUtils.isEmpty(year)?"":new StringBuilder(" and Year(sub.fcreateTime)='").append(year).append("'").toString();
		String mMonth = StringUtils.isEmpty(month)?"":new StringBuilder(" and Month(line.fcreateTime)='").append(month).append("'").toString();
		String sMonth = StringUtils.isEmpty(month)?"":new StringBuilder(" and Month(sub.fCreateTime)='").append(month).append("'").toString();
		// These two restrict the property 81 branch to vouchers whose ffirstNoEarnestCollectDate
		// falls in the given year and month.
		String ffYear = StringUtils.isEmpty(year)?"":new StringBuilder(" and Year(sub.ffirstNoEarnestCollectDate)='").append(year).append("'").toString();
		String ffMonth = StringUtils.isEmpty(month)?"":new StringBuilder(" and MONTH(sub.ffirstNoEarnestCollectDate)='").append(month).append("'").toString();
		String properTypeCon = StringUtils.isEmpty(propertyType)?"":
			new StringBuilder(" and room.fpropertyType=").append(StringUtils.fillSingleQuote(propertyType)).toString();
		String groupCon = StringUtils.isEmpty(saleGroup)?"":new StringBuilder(" and saleGroup.foid=").append(StringUtils.fillSingleQuote(saleGroup)).toString();
		String staffCon = StringUtils.isEmpty(staff)?"":new StringBuilder(" and staff.toid=").append(StringUtils.fillSingleQuote(staff)).toString();
		// The money-name property lists are written out here rather than read from
		// InExpensePropertyCon.
		String moneyNameCon = " and moneyName.finExpenseProperty in (81,1,4,2,35,105)";
		String noDespCon = " and moneyName.finExpenseProperty in (1,4,2,3,5,105)";
		String despCon = " and moneyName.finExpenseProperty=81 ";
	    // The sale amount adds the voucher's room price, fitment total, attached amount and
	    // side-agreement amount.
	    String saleAmount = " (isnull(sub.fsaleRoomAmount,0.00)+isnull(sub.ffitmentTotalPrice,0.00)+isnull(sub.fattachedAmount,0.00)+ISNULL(sub.fsideAgreementAmount,0.00)) ";
	    String sql = "";
		Map map = new HashMap();
		Map res = new HashMap();
	    String groupCon1 = StringUtils.isEmpty(saleGroup)?"":new StringBuilder(" and subScLine.fsaleGroup=").append(StringUtils.fillSingleQuote(saleGroup)).toString();
	    String staffCon1 = StringUtils.isEmpty(staff)?"":new StringBuilder(" and subScLine.fsale=").append(StringUtils.fillSingleQuote(staff)).toString();
	    String ssd = "";
	    String whereGroup = "";
	    String sqlRate = "";
	    // Same group and staff share scaling as in findSalePlanBackAmontData.
	    if(!("".equals(groupCon1)) || !("".equals(staffCon1))){
	    	sqlRate = new StringBuilder("*(select isnull(sum(subScLine.frate),0.00) from tSubscribeSalesLine subScLine where subScLine.fparent=sub.foid ").append(groupCon1).append(staffCon1).append(")/100 ").toString();
	 	    whereGroup = new StringBuilder(" and 0<>(select count(foid) from tSubscribeSalesLine subScLine where fparent=sub.foid ").append(groupCon1).append(staffCon1).append(")").toString();
	    }
	    
		// 查询销售额
		sql = "select "+saleAmount + sqlRate + " amount, month(sub.fCreateTime) mon " +
				" from TSUBSCRIBEV sub " +
				" left join TROOM room on room.fOid=sub.FROOM " +
				" where sub.fStatus=3  and sub.fsaleVoucherType in (2,3)  "+ sCom + sPro + sYear + sMonth + properTypeCon  +whereGroup;
		sql = new StringBuilder("select sum(dd.amount) saleAmount,dd.mon from (").append(sql).append(") dd group by dd.mon ").toString();
		List listBack = getBfpDao().findBySQLMap(sql,null);
		setDataMap(map,listBack,"saleAmount");
		// 销售回款
		if(orDj){
			sql = " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(line.fcreateTime) mon  from tSaleFinanceCollectMakeLine line " +
					" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
					" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
					" left join TROOM room on room.fOid=make.FROOM " +
					" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
					"where make.fcollectType in (5,6,7) and make.fstatus=3 and room.FROOMSTATUS in (5,6,7) " + mCom + mPro +mYear + mMonth + noDespCon+ properTypeCon + whereGroup+
					" union all " + 
					" select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(sub.ffirstNoEarnestCollectDate) mon  from tSaleFinanceCollectMakeLine line " +
					" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
					" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
					" left join TROOM room on room.fOid=make.FROOM " +
					" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
					"where make.fcollectType in (5,6,7) and make.fstatus=3 and room.FROOMSTATUS in (5,6,7) " + mCom + mPro +mYear + mMonth + despCon+ properTypeCon + whereGroup+
					" and sub.ffirstNoEarnestCollectDate is not null "+ffYear+ffMonth;
		}else{
			// false counts all moneyNameCon lines by their creation month.
			sql = " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(line.fcreateTime) mon  from tSaleFinanceCollectMakeLine line " +
					" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
					" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
					" left join TROOM room on room.fOid=make.FROOM " +
					" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
					"where make.fcollectType in (5,6,7) and make.fstatus=3 and room.FROOMSTATUS in (5,6,7) "+ 
					  mCom + mPro + mYear + mMonth + moneyNameCon + properTypeCon + whereGroup;
			
		}
		sql = new StringBuilder("select sum(dd.amount) amount,dd.mon from (").append(sql).append(") dd group by dd.mon ").toString();		
		listBack = getBfpDao().findBySQLMap(sql,null);
		setDataMap(map,listBack,"backAmount");
		
		// Area is the room's build area plus the build areas of the rooms attached to the voucher.
		String area = " isnull(isnull(room.fbuildArea,0.00)+ isnull((select sum(isnull(rooms.fbuildArea,0.00)) from tSubscribeAttachingRoom att " +
				"left join TROOM rooms on att.FROOM=rooms.fOid where att.fParent=sub.fOid),0.00),0.00)";
		
		// 销售面积
		sql = "select  "+area + sqlRate + " amount, month(sub.fCreateTime) mon from TSUBSCRIBEV sub left join TROOM room on room.fOid=sub.FROOM " +
				" where sub.fStatus=3  and sub.fsaleVoucherType in (2,3)  "+ sCom + sPro + sYear + sMonth+properTypeCon  +whereGroup;
		sql = new StringBuilder("select sum(dd.amount) saleArea,dd.mon from (").append(sql).append(") dd group by dd.mon ").toString();
		
		listBack = getBfpDao().findBySQLMap(sql,null);
		setDataMap(map,listBack,"saleArea");
		// 销售套数
		sql = "select  cast(1 as decimal(18,2))"+sqlRate+"  amount, month(sub.fCreateTime) mon from TSUBSCRIBEV sub left join TROOM room on room.fOid=sub.FROOM " +
				" where sub.fStatus=3  and sub.fsaleVoucherType in (2,3)  "+ sCom + sPro + sYear + sMonth +properTypeCon+whereGroup;
		sql = new StringBuilder("select sum(dd.amount) saleNum,dd.mon from (").append(sql).append(") dd group by dd.mon ").toString();
		
		listBack = getBfpDao().findBySQLMap(sql,null);
		setDataMap(map,listBack,"saleNum");
		// The map holds saleAmount, backAmount, saleArea and saleNum entries, each present only
		// when its query returned rows.
		return map;
	}

	/**
	 * 销售目标-获取各个项目对应月份的销售金额、面积、套数、销售回款以及佣金
	 * @param company
	 * @param projects
	 * @param propertyType
	 * @param saleGroup
	 * @param staff
	 * @param year
	 * @param month
	 * @param other
	 * @param orDj 回款统计方式，为0时按1处理
	 * @return
	 */
	public Map findSalePlanBackAmontDataTietou(String company, String projects, String propertyType, String saleGroup, String staff, String year, String month, String other, short orDj) throws BfpException {
		// toMonth null: the full year when month is empty.
		return findSalePlanBackAmontDataTietou( company,  projects,  propertyType,  saleGroup,  staff,  year,  month, other,  orDj,null);
	}
	
	/**
	 * Works like findSalePlanBackAmontData, with four differences: no cut-off day, no appSaleChart
	 * or chengTouVersion switches, different sales sources, and an extra saleCommission entry from
	 * commission settlements in status 3. Receipts follow the same orDj rules.
	 */
	public Map findSalePlanBackAmontDataTietou(String company, String projects, String propertyType, String saleGroup, String staff, String year, String month, String other, short orDj,String toMonth) throws BfpException {
		// The default list is every project the user is authorized for, without the fmarketing
		// condition used by the non-Tietou methods.
		if(StringUtils.isEmpty(projects) ){
			StringBuilder psql = new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('").append(getUser().getCode()).append("',foid)");
			List lists = getBfpDao().findBySQL(psql.toString(),true);
			projects = CollectionUtils.toString(lists,"oid");
		}
		Map map = new HashMap();
		String mCom = StringUtils.isEmpty(company)?"":new StringBuilder(" and make.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
		String sCom = StringUtils.isEmpty(company)?"":new StringBuilder(" and sub.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
		String mPro = StringUtils.isEmpty(projects)?"":new StringBuilder(" and make.fproject in ").append(StringUtils.commaStrToSqlInValue(projects)).toString();
		String sPro = StringUtils.isEmpty(projects)?"":new StringBuilder(" and sub.fproject in ").append(StringUtils.commaStrToSqlInValue(projects)).toString();
		
		String properTypeCon = StringUtils.isEmpty(propertyType)?"":
			new StringBuilder(" and room.fpropertyType=").append(StringUtils.fillSingleQuote(propertyType)).toString();
		String moneyNameCon = new StringBuilder(" and moneyName.finExpenseProperty in (").append(InExpensePropertyCon.getSaleRoomBackAmountType()).append(")").toString();
		String noDespCon = new StringBuilder(" and moneyName.finExpenseProperty in (").append(InExpensePropertyCon.getSaleRoomBackNoDeposit()).append(")").toString();
		String despCon = " and moneyName.finExpenseProperty=81 ";
		if(orDj == 0)//未指定时默认为1
			orDj = 1;
	    String groupCon1 = StringUtils.isEmpty(saleGroup)?"":new StringBuilder(" and subScLine.fsaleGroup=").append(StringUtils.fillSingleQuote(saleGroup)).toString();
	    String staffCon1 = StringUtils.isEmpty(staff)?"":new StringBuilder(" and subScLine.fsale=").append(StringUtils.fillSingleQuote(staff)).toString();
	    String whereGroup = "";
	    String sql = "";
	    String sqlRate = "";
	    if(!("".equals(groupCon1)) || !("".equals(staffCon1))){
	    	sqlRate = new StringBuilder("*(select isnull(sum(subScLine.frate),0.00) from tSubscribeSalesLine subScLine where subScLine.fparent=sub.foid ").append(groupCon1).append(staffCon1).append(")/100 ").toString();
	 	    whereGroup = new StringBuilder(" and 0<>(select count(subScLine.foid) from tSubscribeSalesLine subScLine where fparent=sub.foid ").append(groupCon1).append(staffCon1).append(")").toString();
    	}
    	
		// No cut-off shift here: a given month always covers its calendar days.
		String beginDate = StringUtils.isEmpty(month)?"":DateUtils.getFirstDayOfMonth(year, month);
		String endDate = StringUtils.isEmpty(month)?"":DateUtils.getLastDayOfMonth(year, month);
		String dateWhere = new StringBuilder(" and sale.fHandleDate>='").append(beginDate).append("' and sale.fHandleDate<='").append(endDate).append("' ").toString();
		String voucherType = " and (sub.fsaleVoucherType=2  or (sub.fsaleVoucherType=3  and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00)))";
		if(("".equals(month) || month == null)){
			if(!StringUtils.isEmpty(toMonth)){
				dateWhere = new StringBuilder(" and sale.fHandleDate>='").append(DateUtils.getFirstDayOfMonth(year,"1")).append("' and sale.fHandleDate<='").append(DateUtils.getLastDayOfMonth(year,toMonth)).append("' ").toString();
			}else{
				dateWhere = new StringBuilder(" and sale.fHandleDate>='").append(DateUtils.getFirstDayOfMonth(year,"1")).append("' and sale.fHandleDate<='").append(DateUtils.getLastDayOfMonth(year,"12")).append("' ").toString();
			}
			
		}

		// 查询销售额 销售面积 销售套数
		sql += " select 0 saleAmount,isnull(sale.froomAmount,0.00)"+sqlRate+" saleArea," +
				"cast(isnull(sale.fnumber,0.00) as decimal(18,2))" + sqlRate + " saleNum,"
				+ "Month(sale.fHandleDate) mon,p.fname project " +
				" from TSaleVoucherTransactionHistory sale " +
				" left join TROOM room on room.fOid=sale.FROOM " +
				" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid " +
				" left join TProject p on p.fOid=sub.fproject " +
				"where 1=1 and sub.fsaleVoucherType=2 and (sub.fstatus in (2,3) or (sub.fstatus = 8 and sub.fclosetype = 4)) " +
				sCom + sPro + properTypeCon + dateWhere +whereGroup ;
		// 销售额
		sql += " Union All select isnull(sale.froomAmount,0.00)"+sqlRate+" saleAmount," +
		"0 saleArea," + "0 saleNum," + "Month(sale.fHandleDate) mon,p.fname project " +
				" from TSaleVoucherTransactionHistory sale " +
				" left join TROOM room on room.fOid=sale.FROOM " +
				" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid " +
				" left join TProject p on p.fOid=sub.fproject " +
				"where 1=1 and sub.fsaleVoucherType=3 and sub.fstatus in (2,3) " +
				sCom + sPro + properTypeCon + dateWhere +whereGroup ;
          // Two unioned sources, summed per month and project. Type 2 vouchers in status 2 or 3,
          // or in status 8 with close type 4, supply saleArea and saleNum with a zero amount. Type
          // 3 vouchers in status 2 or 3 supply saleAmount with zero area and count.
          sql = new StringBuilder("select sum(dd.saleAmount) saleAmount,sum(dd.saleArea) saleArea,sum(dd.saleNum) saleNum,dd.mon,dd.project from (").append(sql).append(") dd group by dd.mon,dd.project ").toString();
	    
		long beginTime = System.currentTimeMillis();
		List listBack = getBfpDao().findBySQLMap(sql,null);
		// All three measures are read from this one result list.
		setDataMap(map,listBack,"saleAmount");
		
		setDataMap(map,listBack,"saleArea");
		
		setDataMap(map,listBack,"saleNum");
		
		// 销售回款
		String quCon = " and make.fcollectType in (5,6,7) ";
		String lineDate = new StringBuilder(" and line.fcollectionDate>='").append(beginDate).append("' and line.fcollectionDate<='").append(endDate).append("' ").toString();
		// Receipts follow the same orDj rules as findSalePlanBackAmontData, with the plain
		// calendar ranges.
		if(orDj == 1 ||  orDj == 3){
			if(("".equals(month) || month == null)){//按年
				sql = "";
				int tm = StringUtils.isEmpty(toMonth)?12:Integer.valueOf(toMonth);
				for(int i=1;i<=tm;i++){
					beginDate = DateUtils.getFirstDayOfMonth(year, i+"");
					endDate = DateUtils.getLastDayOfMonth(year, i+"");
					lineDate = " and line.fcollectionDate>='"+beginDate+"' and line.fcollectionDate<='"+endDate+"' ";
					if(orDj == 1){
						quCon = " and make.fcollectType in (5,6,7)  ";
					}else{
						quCon = " and make.fcollectType =7  ";
					}
					
					sql+= " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(line.fcollectionDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
							" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
							" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
							" left join TROOM room on room.fOid=make.FROOM " +
							" left join TProject p on p.fOid=room.fproject " +
							" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
							" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)  " + quCon + mCom + mPro + lineDate +noDespCon+properTypeCon + whereGroup
							+" union all ";
					sql += " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(sub.ffirstNoEarnestCollectDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
							" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
							" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
							" left join TROOM room on room.fOid=make.FROOM " +
							" left join TProject p on p.fOid=room.fproject " +
							" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
							" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)  " + quCon + mCom + mPro +" and line.fcollectionDate<='"+endDate+"' "+despCon+properTypeCon + whereGroup+
							" and sub.ffirstNoEarnestCollectDate is not null and Year(sub.ffirstNoEarnestCollectDate)='"+year+"' and MONTH(sub.ffirstNoEarnestCollectDate)='"+i+"' union all ";
				}
			}else{
				if(orDj == 1){
					quCon = " and make.fcollectType in (5,6,7)  ";
				}else{
					quCon = " and make.fcollectType =7  ";
				}
			sql = " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(line.fcollectionDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
					" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
					" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
					" left join TROOM room on room.fOid=make.FROOM " +
					" left join TProject p on p.fOid=room.fproject " +
					" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
									" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) " + quCon + mCom + mPro + lineDate + noDespCon+properTypeCon + whereGroup;

			sql += " union all ";
			sql += " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(sub.ffirstNoEarnestCollectDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
					" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
					" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
					" left join TROOM room on room.fOid=make.FROOM " +
					" left join TProject p on p.fOid=room.fproject " +
					" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
									" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)    " + quCon + mCom + mPro +" and line.fcollectionDate<='"+endDate+"' "+despCon+properTypeCon + whereGroup+
									" and sub.ffirstNoEarnestCollectDate is not null and Year(sub.ffirstNoEarnestCollectDate)='"+year+"' and MONTH(sub.ffirstNoEarnestCollectDate)='"+month+"' ";
			}
		}else if(orDj == 2 ||  orDj == 4){
			if(("".equals(month) || month == null)){//按年
				sql = "";
				int tm = StringUtils.isEmpty(toMonth)?12:Integer.valueOf(toMonth);
				for(int i=1;i<=tm;i++){
					beginDate = DateUtils.getFirstDayOfMonth(year, i+"");
					endDate = DateUtils.getLastDayOfMonth(year, i+"");
					lineDate = " and line.fcollectionDate>='"+beginDate+"' and line.fcollectionDate<='"+endDate+"' ";
					if(orDj == 2){
						quCon = " and make.fcollectType in (5,6,7)  ";
					}else{
						quCon = " and make.fcollectType =7  ";
					}
					sql += " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(line.fcollectionDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
							" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
							" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
							" left join TROOM room on room.fOid=make.FROOM " +
							" left join TProject p on p.fOid=room.fproject " +
							" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
							" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)  " + quCon + mCom + mPro + lineDate + moneyNameCon+properTypeCon + whereGroup
							+" union all ";
				}
			}else{
				if(orDj == 2){
					quCon = " and make.fcollectType in (5,6,7)  ";
				}else{
					quCon = " and make.fcollectType =7  ";
				}
				sql = " select  isnull(line.famount,0.00)"+sqlRate+" amount,Month(line.fcollectionDate) mon,p.fname project  from tSaleFinanceCollectMakeLine line " +
						" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid " +
						" left join tSaleFinanceCollectMake make on line.fparent=make.fOid " +
						" left join TROOM room on room.fOid=make.FROOM " +
						" left join TProject p on p.fOid=room.fproject " +
						" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid " +
						" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)   " + quCon + mCom + mPro + lineDate + moneyNameCon+properTypeCon + whereGroup;
			}
		}
		if(sql.endsWith("union all ")){
			sql = sql.substring(0, sql.length()-"union all ".length());
		}
		sql = new StringBuilder("select sum(dd.amount) amount,dd.mon,dd.project from (").append(sql).append(") dd group by dd.mon,dd.project ").toString();
		System.out.println(sql);
		listBack = getBfpDao().findBySQLMap(sql,null);
		setDataMap(map,listBack,"backAmount");
		
		// 佣金结算
		sql = "";
		// Commission filters apply to the settlement header jsd and take the same comma lists as
		// the other filters.
		String  yjCom = StringUtils.isEmpty(company)?"":new StringBuilder(" and jsd.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
		String  yjPro = StringUtils.isEmpty(projects)?"":new StringBuilder(" and jsd.fproject in ").append(StringUtils.commaStrToSqlInValue(projects)).toString();
		String yjDateWhere = "";
		
		// With a month, only settlements whose valid begin year and month match; without one, the
		// whole valid begin year. The numbers are inlined without quotes.
		if(!("".equals(month) || month == null)){
			yjDateWhere = " and jsd.FVALIDBEGINYEAR = "+year + " and jsd.FVALIDBEGINMONTH = "+month;
		}else{
			yjDateWhere = " and jsd.FVALIDBEGINYEAR = "+year;
		}
		
		// Settled commission lines and reward lines of settlements in status 3, each with its
		// valid begin month and project name; they are summed per month and project and stored as
		// saleCommission.
		sql = "Select jsmx.FSETTLEAMOUNT as amount,jsd.FVALIDBEGINMONTH as mon,xm.fName as project ";
		sql += " from TINTERNALCOMMISSIONSETTLE jsd ";
		sql += " Inner Join TInternalCommissionSettleLine jsmx On jsd.fOid = jsmx.fParent ";
		sql += " Inner Join TPROJECT xm On jsd.FPROJECT = xm.fOid ";
		sql += " Where jsd.fStatus = 3 "+yjCom+yjPro + yjDateWhere;	

		sql += " Union All ";
		
		sql +=" Select jlmx.FREWARDSETTLEAMOUNT as amount,jsd.FVALIDBEGINMONTH as mon,xm.fName as project ";
		sql +=" from TINTERNALCOMMISSIONSETTLE jsd ";
		sql +=" Inner Join TINTERNALCOMMISSIONSETTLEREWARDLINE jlmx On jsd.fOid = jlmx.fParent ";
		sql +=" Inner Join TPROJECT xm On jsd.FPROJECT = xm.fOid ";
		sql +=" Where jsd.fStatus = 3 "+yjCom+yjPro + yjDateWhere;
		
		sql = new StringBuilder("select sum(dd.amount) amount,dd.mon,dd.project from (").append(sql).append(") dd group by dd.mon,dd.project ").toString();
		List listCommission = getBfpDao().findBySQLMap(sql,null);
		setDataMap(map,listCommission,"saleCommission");
		
		// The map has saleAmount, saleArea, saleNum, backAmount and saleCommission entries, each
		// present only when its query had rows.
		return map;
	}
	
	/**
	 * 销售目标-编辑界面加载相同前提下的数据（含佣金）
	 * @param company
	 * @param projects
	 * @param propertyType
	 * @param saleGroup
	 * @param staff
	 * @param year
	 * @param month
	 * @param other
	 * @param orDj
	 * @return
	 */
	public Map findEditSalePlanDataTietou(String company, String projects, String propertyType, String saleGroup, String staff, String year, String month, String other, short orDj) throws BfpException {
		// Same authorization default as findSalePlanBackAmontDataTietou, without the fmarketing
		// condition.
		if(StringUtils.isEmpty(projects) ){
			StringBuilder psql = new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('").append(getUser().getCode()).append("',foid)");
			List lists = getBfpDao().findBySQL(psql.toString(),true);
			projects = CollectionUtils.toString(lists,"oid");
		}
		String mCom = StringUtils.isEmpty(company)?"":new StringBuilder(" and edit.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
		String mPro = StringUtils.isEmpty(projects)?"":new StringBuilder(" and edit.fproject in ").append(StringUtils.commaStrToSqlInValue(projects)).toString();
		String mProType = StringUtils.isEmpty(propertyType)?"":new StringBuilder(" and line.fpropertyType=").append(StringUtils.fillSingleQuote(propertyType)).toString();
		String mYear = StringUtils.isEmpty(year)?"":new StringBuilder(" and edit.fyear='").append(year).append("'").toString();
		// m0 here is the summed fyear column of the lines, not the sum of the months.
		String sql = new StringBuilder("select line.fsalePlanType salePlanV, sum(isnull(line.fyear,0.00)) m0, ")
		.append("sum(isnull(line.fm01,0.00)) m1,sum(isnull(line.fm02,0.00)) m2,sum(isnull(line.fm03,0.00)) m3,sum(isnull(line.fm04,0.00)) m4,sum(isnull(line.fm05,0.00)) m5, ")
		.append("sum(isnull(line.fm06,0.00)) m6,sum(isnull(line.fm07,0.00)) m7,sum(isnull(line.fm08,0.00)) m8,sum(isnull(line.fm09,0.00)) m9,sum(isnull(line.fm10,0.00)) m10, ")
		.append("sum(isnull(line.fm11,0.00)) m11,sum(isnull(line.fm12,0.00)) m12 ")
		.append(" from tProjectSalePlanLine line ")
		.append(" left join TPROPERTYTYPE proType on line.fpropertyType = proType.foid ")
		.append("left join tProjectSalePlan edit on line.fparent=edit.foid ")
		.append(" where edit.fstatus=3 ").append(mCom).append(mPro).append(mProType).append(mYear).append(" group by line.fsalePlanType ").toString();
		Map result = new HashMap();
		if(StringUtils.isEmpty(saleGroup) && StringUtils.isEmpty(staff)){
			List list = getBfpDao().findBySQLMap(sql, null);
			if(null != list && !list.isEmpty()){
				for(int i=0;i<list.size();i++){
					Map map = (Map) list.get(i);
					Integer salePlanV = (Integer) map.get("salePlanV");
					String code = SalePlanTypeCon.getCode(Short.parseShort(salePlanV+""));
					if(!("".equals(month) || month == null)){
						String key = "m"+month;
						BigDecimal m = (BigDecimal) (map.get(key)==null?BigDecimal.ZERO:map.get(key) );
						// Only the saleArea values placed under m{month}saleArea or m0saleArea are
						// multiplied by 10000, so 1.2 becomes 12000.0; the row stored under the
						// code keeps the raw sums.
						if(code.equals("saleArea")){
							m = m.multiply(new BigDecimal("10000"));
						}
						result.put(key+code, m);
					}else{
						BigDecimal y = (BigDecimal) (map.get("m0")==null?BigDecimal.ZERO:map.get("m0") );
						if(code.equals("saleArea")){
							y = y.multiply(new BigDecimal("10000"));
						}
						result.put("m0"+code, y);
					}
					result.put(code,map);
				}
			}
			// 佣金计算
			sql = "";
			String  yjCom = StringUtils.isEmpty(company)?"":new StringBuilder(" and jsd.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
			String  yjPro = StringUtils.isEmpty(projects)?"":new StringBuilder(" and jsd.fproject in ").append(StringUtils.commaStrToSqlInValue(projects)).toString();
			
			// Each calculation line gives its should-commission plus should-reward value as m0 and
			// in the column of its valid begin month, with zero in the other months; reward lines
			// do the same with FREWARDAMOUNT. Example: a line of 300 plus 20 in month 4 gives m0
			// 320 and m4 320.
			sql = " Select jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE as m0, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 1 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m1, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 2 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m2, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 3 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m3, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 4 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m4, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 5 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m5, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 6 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m6, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 7 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m7, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 8 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m8, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 9 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m9, "+
		    "\t(Case When jsd.FVALIDBEGINMONTH = 10 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m10, "+
		    "\t(Case When jsd.FVALIDBEGINMONTH = 11 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m11, "+
		    "\t(Case When jsd.FVALIDBEGINMONTH = 12 then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as m12 "+
			"\tFrom TINTERNALCOMMISSIONCALC jsd "+
			"\tInner Join TInternalCommissionCalcLine jsmx On jsd.fOid = jsmx.fParent "+
			"\tInner Join TPROJECT xm On jsd.FPROJECT = xm.fOid "+
			"\tWhere jsd.fStatus = 3 and jsd.FVALIDBEGINYEAR = "+year+yjCom+yjPro+
			"\tUnion All "+
			"\tSelect jlmx.FREWARDAMOUNT as m0, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 1 then jlmx.FREWARDAMOUNT else 0 End) as m1, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 2 then jlmx.FREWARDAMOUNT else 0 End) as m2, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 3 then jlmx.FREWARDAMOUNT else 0 End) as m3, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 4 then jlmx.FREWARDAMOUNT else 0 End) as m4, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 5 then jlmx.FREWARDAMOUNT else 0 End) as m5, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 6 then jlmx.FREWARDAMOUNT else 0 End) as m6, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 7 then jlmx.FREWARDAMOUNT else 0 End) as m7, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 8 then jlmx.FREWARDAMOUNT else 0 End) as m8, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 9 then jlmx.FREWARDAMOUNT else 0 End) as m9, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 10 then jlmx.FREWARDAMOUNT else 0 End) as m10, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 11 then jlmx.FREWARDAMOUNT else 0 End) as m11, "+
			"\t(Case When jsd.FVALIDBEGINMONTH = 12 then jlmx.FREWARDAMOUNT else 0 End) as m12 "+
			"\tfrom TINTERNALCOMMISSIONCALC jsd "+
			"\tInner Join TINTERNALCOMMISSIONCALCREWARDLINE jlmx On jsd.fOid = jlmx.fParent "+
			"\tInner Join TPROJECT xm On jsd.FPROJECT = xm.fOid "+
			"\tWhere jsd.fStatus = 3 and jsd.FVALIDBEGINYEAR = "+year+yjCom+yjPro;
			
			// Without group by, the outer sum yields a single row, so the loop below sets the
			// saleCommission entries once.
			sql = new StringBuilder("select sum(dd.m0) m0,sum(dd.m1) m1,sum(dd.m2) m2,sum(dd.m3) m3,sum(dd.m4) m4, "+
			" sum(dd.m5) m5,sum(dd.m6) m6,sum(dd.m7) m7,sum(dd.m8) m8, "+
			" sum(dd.m9) m9,sum(dd.m10) m10,sum(dd.m11) m11,sum(dd.m12) m12 "+
			" from (").append(sql).append(") dd ").toString();
			list = getBfpDao().findBySQLMap(sql,null);
			if(list != null && !list.isEmpty()){
				for(int i=0;i<list.size();i++){
					Map map = (Map) list.get(i);
					String code = "saleCommission";
					if(!("".equals(month) || month == null)){
						String key = "m"+month;
						BigDecimal m = (BigDecimal) (map.get(key)==null?BigDecimal.ZERO:map.get(key) );
						// Same key pattern as the plan types: m{month}saleCommission, or
						// m0saleCommission for the year.
						result.put(key+code, m);
					}else{
						BigDecimal y = (BigDecimal) (map.get("m0")==null?BigDecimal.ZERO:map.get("m0") );
						result.put("m0"+code, y);
					}
					result.put(code,map);
				}
			}
			return result;
		}else{
			// Budget mode as in findEditSalePlanData, without commission.
			String mMonth = StringUtils.isEmpty(month)?"":new StringBuilder(" and edit.fmonth='").append(month).append("'").toString();
			String mSaleGroup = StringUtils.isEmpty(saleGroup)?"":new StringBuilder(" and line.fsaleGroup=").append(StringUtils.fillSingleQuote(saleGroup)).toString();
			String mStaff = StringUtils.isEmpty(staff)?"":new StringBuilder(" and line.FSTAFF=").append(StringUtils.fillSingleQuote(staff)).toString();
			sql = " select  isnull(sum(line.fsalesCycle),0.00) saleNum,isnull(sum(line.fsalesAmount),0.00) saleAmount,isnull(sum(line.fsalesArea),0.00) saleArea,isnull(sum(line.fbackAmount),0.00) backAmount " +
					" from tProjectSalesBudgetLine line " +
					"left join tProjectSalesBudget edit on line.fparent = edit.foid where edit.fstatus=3 "+mCom+mPro+mYear+mMonth+mSaleGroup+mStaff;
			List list = getBfpDao().findBySQLMap(sql, null);
			if(null != list && !list.isEmpty()){
				for(int i=0;i<list.size();i++){
					Map map = (Map) list.get(i);
					Object num = map.get("saleNum");
					Object amount = map.get("saleAmount");
					Object area = map.get("saleArea");
					Object back = map.get("backAmount");
					result.put("m"+month+"saleNum",new BigDecimal(num.toString()));
					result.put("m"+month+"saleAmount",amount);
					result.put("m"+month+"saleArea",area);
					result.put("m"+month+"backAmount",back);
				}
				return result;
			}
		}
		return result;
	}	
	/**
	 * The sales plan completion report (SalePlanCompleteReportMain): per project of the company
	 * (the projects chosen by code) under the company's row, the period's net subscriptions and signings
	 * (the sale vouchers' transactions by handling date), subscribed and not signed up to its end, its
	 * receipts; the plans in force of the end's year (month, quarter, January to the month, year) against
	 * the actual sales and receipts of those months, as findSalePlanBackAmontData counts them, with the
	 * completion rates (%). Amounts in yuan, made of the chosen parts (amountCom).
	 */
	public Map findSalePlanCompleteReport(Map conds, int pageSize, int currentPage) throws BfpException {
		// The end date defaults to now; after is one day later, and every range uses < after, so
		// the whole end day is inside.
		String endDay = (String) conds.get("endDate");
		java.sql.Date end = StringUtils.isEmpty(endDay) ? new java.sql.Date(System.currentTimeMillis()) : java.sql.Date.valueOf(endDay);
		java.sql.Date after = new java.sql.Date(end.getTime() + 24 * 3600 * 1000L);
		// The period's start defaults to the end, giving a one-day period.
		java.sql.Date begin = StringUtils.isEmpty((String) conds.get("beginDate")) ? end : java.sql.Date.valueOf((String) conds.get("beginDate"));
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(end);
		// quarter is the first month of the end's quarter: month 5 gives (4/3)*3+1 = 4, and month
		// 12 gives 10.
		int year = c.get(java.util.Calendar.YEAR), month = c.get(java.util.Calendar.MONTH) + 1, quarter = (month - 1) / 3 * 3 + 1;
		List<Object> params = new java.util.ArrayList<Object>();
		StringBuilder where = new StringBuilder(" where p.FSTATUS = 3");
		// With tmmenuType set to company, the report lists projects of the chosen org unit and of
		// every unit whose FSTRUID starts with that unit's FSTRUID, and makes no total row;
		// otherwise it lists only that company's projects, under a total row.
		boolean byCompany = "company".equals(conds.get("tmmenuType"));
		org.evlaren.crm.sale.util.SaleReportQuery.and(where, params, byCompany ? "p.FCOMPANYOID in (select c.FOID from TORGUNIT c join TORGUNIT t"
				+ " on c.FSTRUID like concat(t.FSTRUID, '%') where t.FOID = ?)" : "p.FCOMPANYOID = ?", conds.get("company"));
		org.evlaren.crm.sale.util.SaleReportQuery.in(where, params, "p.FCODE", (String) conds.get("project"));
		Map<String, Map<String, Object>> rows = new java.util.LinkedHashMap<String, Map<String, Object>>();
		Map<String, Object> top = null;
		for (Map<String, Object> p : org.evlaren.crm.sale.util.SaleReportQuery.rows(getBfpDao(), "select p.FOID as \"oid\", p.FNAME as \"projectName\","
				+ " o.FOID as \"companyOid\", o.FNAME as \"companyName\", o.FSTRUID as \"parentStruId\" from TPROJECT p left join TORGUNIT o on o.FOID = p.FCOMPANYOID" + where + " order by p.FCODE", params)) {
			// The total row is made once, from the first project's company, under the key "" in
			// the LinkedHashMap so that it stays first; add() adds every project's sums into it as
			// well.
			if (top == null && !byCompany) {
				top = new HashMap<String, Object>();
				top.put("oid", p.get("companyOid"));
				top.put("projectName", p.get("companyName"));
				top.put("struId", "0001");
				top.put("leaf", 0);
				rows.put("", top);
			}
			// The four digits after 0001 give the row's position. rows.size() counts the rows
			// already there, so with a total row the first project gets 00010001 and the second
			// 00010002. leaf 1 marks projects, 0 the total.
			p.put("struId", "0001" + String.valueOf(10000 + rows.size()).substring(1));
			p.put("leaf", 1);
			rows.put((String) p.get("oid"), p);
		}
		Map<String, Object> result = new HashMap<String, Object>();
		// The rows list holds the same map objects that add() fills later, so the returned rows
		// carry every sum put below; the count includes the total row.
		result.put("totalNumber", Integer.valueOf(rows.size()));
		result.put("rows", new java.util.ArrayList<Map<String, Object>>(rows.values()));
		if (rows.isEmpty()) {
			return result;
		}
		// amountCom picks amount parts by digit: 1 room, 2 fitment and 3 side agreement for
		// ordinary rows, and 4 the room amount of attached rows (FATTACH=1). Example "1,3":
		// attached rows give 0, others room plus side amount.
		String amountCom = StringUtils.isEmpty((String) conds.get("amountCom")) ? "1,2,3,4" : (String) conds.get("amountCom");
		String amount = "case when h.FATTACH = 1 then " + (amountCom.contains("4") ? "isnull(h.FROOMAMOUNT, 0)" : "0") + " else 0"
				+ (amountCom.contains("1") ? " + isnull(h.FROOMAMOUNT, 0)" : "") + (amountCom.contains("2") ? " + isnull(h.FFITAMOUNT, 0)" : "")
				+ (amountCom.contains("3") ? " + isnull(h.FSIDEAMOUNT, 0)" : "") + " end";
		// Three sums per project: units and area, both skipping attached rows, and the amount
		// above, limited to handling dates before the first parameter. add() sees the history
		// table and files them as Num, Area and Amount.
		String sold = "select s.FPROJECT, sum(case when h.FATTACH = 1 then 0 else isnull(h.FNUMBER, 0) end), sum(case when h.FATTACH = 1 then 0 else isnull(h.FBUILDAREA, 0) end),"
				+ " sum(" + amount + ") from TSALEVOUCHERTRANSACTIONHISTORY h join TSUBSCRIBEV s on s.FOID = h.FSALEVOUCHEROID where h.FHANDLEDATE < ?";
		// Adds the start bound and the voucher-type rule of findSalePlanBackAmontData, for the
		// actual figures of the plan periods.
		String actual = " and h.FHANDLEDATE >= ? and (s.FSALEVOUCHERTYPE = 2 or (s.FSALEVOUCHERTYPE = 3 and not exists (select 1 from TSUBSCRIBEV v where v.FOID = s.FSRCVOUCHEROID and v.FSALEVOUCHERTYPE = 2)))";
		// Receipts of money names in the InExpensePropertyCon list, from makes in status 2 or 3
		// with collect types 5 to 7. The < bound comes before the >= bound, so callers pass the
		// stop date first and the start date second.
		String back = "select m.FPROJECT, sum(isnull(l.FAMOUNT, 0)) from TSALEFINANCECOLLECTMAKELINE l join TSALEFINANCECOLLECTMAKE m on m.FOID = l.FPARENT"
				+ " join TMONEYNAME n on n.FOID = l.FMONEYNAME where m.FSTATUS in (2, 3) and m.FCOLLECTTYPE in (5, 6, 7) and n.FINEXPENSEPROPERTY in ("
				+ InExpensePropertyCon.getSaleRoomBackAmountType() + ") and l.FCOLLECTIONDATE < ? and l.FCOLLECTIONDATE >= ?";
		// For the period, type 2 and type 3 vouchers are counted by handling date; each bound pair
		// is passed as after, then begin.
		add(rows, "bSub", sold + " and h.FHANDLEDATE >= ? and s.FSALEVOUCHERTYPE = 2", after, begin);
		add(rows, "bSale", sold + " and h.FHANDLEDATE >= ? and s.FSALEVOUCHERTYPE = 3", after, begin);
		// Type 2 vouchers with history up to the end and no type 3 voucher made from them dated
		// before after; both parameters are after.
		add(rows, "bNoSub", sold + " and s.FSALEVOUCHERTYPE = 2 and not exists (select 1 from TSUBSCRIBEV v where v.FSRCVOUCHEROID = s.FOID"
				+ " and v.FSALEVOUCHERTYPE = 3 and v.FVOUCHERDATE < ?)", after, after);
		add(rows, "backAmount", back, after, begin);
		String[] names = { "Amount", "Back", "Area", "Num" };
		String[] periods = { "mon", "qu", "zMon", "year" };
		// Months covered by each period, e.g. with end month 5: mon 5 to 5, qu 4 to 6, zMon 1 to
		// 5, year 1 to 12 (the year plan reads FYEAR instead of the months).
		int[] from = { month, quarter, 1, 1 }, to = { month, quarter + 2, month, 12 };
		for (int k = 0; k < periods.length; k++) {
			StringBuilder plan = new StringBuilder();
			for (int m = from[k]; m <= to[k]; m++) {
				// Builds the sum of the month columns; qu starting at 4 gives isnull(l.FM04, 0) +
				// isnull(l.FM05, 0) + isnull(l.FM06, 0).
				plan.append(m == from[k] ? "" : " + ").append("isnull(l.FM").append(m > 9 ? "" : "0").append(m).append(", 0)");
			}
			// start is the first day of the period's first month. Because Calendar months count
			// from 0, month index to[k] is the month after the last one, which makes stop
			// exclusive. Example: qu 4 to 6 gives the first days of April and July, and month 12
			// rolls over into the next January.
			c.set(year, from[k] - 1, 1);
			java.sql.Date start = new java.sql.Date(c.getTimeInMillis());
			c.set(year, to[k], 1);
			java.sql.Date stop = new java.sql.Date(c.getTimeInMillis());
			// Plan types 1 to 4 are filed as Amount, Back, Area and Num (type 3 in the quarter
			// becomes quPlanArea); only targets in status 3 of the end's year count.
			for (short type = 1; type <= 4; type++) {
				add(rows, periods[k] + "Plan" + names[type - 1], "select pl.FPROJECT, sum(" + (k == 3 ? "isnull(l.FYEAR, 0)" : plan) + ") from TPROJECTSALEPLANLINE l"
						+ " join TPROJECTSALEPLAN pl on pl.FOID = l.FPARENT where pl.FSTATUS = 3 and pl.FYEAR = ? and l.FSALEPLANTYPE = ?", year, type);
			}
			// Actual sales of the period go under keys such as monActNum, monActArea and
			// monActAmount, and receipts under monActBack.
			add(rows, periods[k] + "Act", sold + actual, stop, start);
			add(rows, periods[k] + "ActBack", back, stop, start);
		}
		// Rates are computed for Amount, Back and Area where the plan is present and non-zero:
		// actual times 100 over plan, to two decimals. Plan 200 and actual 50 give
		// monActAmountRate 25.00. Num gets no rate.
		for (Map<String, Object> row : rows.values()) {
			for (String period : periods) {
				for (String name : names) {
					BigDecimal plan = (BigDecimal) row.get(period + "Plan" + name);
					if (!"Num".equals(name) && plan != null && plan.signum() != 0) {
						row.put(period + "Act" + name + "Rate", org.evlaren.common.util.NumberUtils.div(((BigDecimal) row.get(period + "Act" + name)).multiply(new BigDecimal(100)), plan, 2));
					}
				}
			}
		}
		return result;
	}

	/**
	 * The projects' sale progress (ProjectSaleProgressMain, ProjectSaleDay/Week/MonthReportMain): per
	 * project in force (of the company, the projects chosen by code), for the period (bq), the end's month
	 * (by; its year for the month's report) and up to the end (jz): new customers by the kind of their first
	 * contact (来电, 来访: the opportunity's follow type, by its first date; 电转访 by its date), net
	 * subscriptions and signings (the sale vouchers' transactions by handling date, as findSalePlanCompleteReport
	 * counts them) and check-outs (the transactions of check-out vouchers), room payments due (plan lines of the
	 * vouchers in force) and received, in 万, and the customer services finished (schedule of child type 3, 办结)
	 * per service kind, loans by their loan type.
	 */
	public Map findProjectSaleProgress(Map conds, int pageSize, int currentPage) throws BfpException {
		String endDay = (String) conds.get("endDate");
		java.sql.Date end = StringUtils.isEmpty(endDay) ? new java.sql.Date(System.currentTimeMillis()) : java.sql.Date.valueOf(endDay);
		java.sql.Date after = new java.sql.Date(end.getTime() + 24 * 3600 * 1000L);
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(end);
		// by starts on the first of the end's month, or on January 1 of its year for the month
		// report.
		c.set("monthReport".equals(conds.get("type")) ? java.util.Calendar.DAY_OF_YEAR : java.util.Calendar.DAY_OF_MONTH, 1);
		// All three periods end before after: bq starts at beginDate (the end itself when empty),
		// by as above, and jz at 1900-01-01, so it covers everything up to the end.
		Object[][] periods = { { "bq", StringUtils.isEmpty((String) conds.get("beginDate")) ? end : java.sql.Date.valueOf((String) conds.get("beginDate")) },
				{ "by", new java.sql.Date(c.getTimeInMillis()) }, { "jz", java.sql.Date.valueOf("1900-01-01") } };
		// There is no total row here, so add() fills project rows only.
		Map<String, Map<String, Object>> rows = projectRows(conds.get("company"), (String) conds.get("project"));
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("totalNumber", Integer.valueOf(rows.size()));
		result.put("rows", new java.util.ArrayList<Map<String, Object>>(rows.values()));
		if (rows.isEmpty()) {
			return result;
		}
		// Units and area skip attached rows; the amount is divided by 10000.
		String sums = "sum(case when h.FATTACH = 1 then 0 else isnull(h.FNUMBER, 0) end), sum(case when h.FATTACH = 1 then 0 else isnull(h.FBUILDAREA, 0) end), sum(isnull(h.FAMOUNT, 0)) / 10000";
		String history = " from TSALEVOUCHERTRANSACTIONHISTORY h join TSUBSCRIBEV s on s.FOID = h.FSALEVOUCHEROID";
		// New opportunities by their follow type's FGETOPPORTUNITYTYPE (the first parameter) and
		// first date; the alias s makes add() group on s.FPROJECT.
		String cus = "select s.FPROJECT, count(*) from TSALEOPPORUNITY s join TFOLLOWTYPE t on t.FOID = s.FOBTAINTYPE where t.FGETOPPORTUNITYTYPE = ? and s.FFIRSTDATE >= ? and s.FFIRSTDATE < ?";
		// Service forms in status 2 or 3 whose schedule has child type 3 and with one given
		// service status; for status 3 the loan type must match as well.
		String form = "select s.FPROJECT, count(*) from TCUSTOMERSERVICEFORM f join TSUBSCRIBEV s on s.FOID = f.FSALEVOUCHER join TSCHEDULEMAINTAIN d on d.FOID = f.FSCHEDULE"
				+ " where f.FSTATUS in (2, 3) and d.FCHILDTYPE = 3 and f.FSERVICESTATUS = ? and (f.FSERVICESTATUS <> 3 or f.FLOANTYPE = ?) and f.FVOUCHERDATE >= ? and f.FVOUCHERDATE < ?";
		// Each entry holds a key suffix, a service status and a loan type. Sydk and Gjj split
		// status 3 by loan types 1 and 2; the others pass 0, which the condition ignores because
		// their status is not 3.
		Object[][] services = { { "Ba", 1, 0 }, { "Yg", 2, 0 }, { "Sydk", 3, 1 }, { "Gjj", 3, 2 }, { "Rz", 5, 0 }, { "Cq", 6, 0 } };
		for (Object[] period : periods) {
			String p = (String) period[0];
			add(rows, p + "CusTell", cus, 1, period[1], after);
			add(rows, p + "CusAccess", cus, 2, period[1], after);
			// Opportunities that went from call to visit, counted by FELECTRICTOVISITDATE.
			add(rows, p + "CusTelles", "select s.FPROJECT, count(*) from TSALEOPPORUNITY s where s.FELECTRICTOVISIT = 1 and s.FELECTRICTOVISITDATE >= ? and s.FELECTRICTOVISITDATE < ?", period[1], after);
			add(rows, p + "Sub", "select s.FPROJECT, " + sums + history + " where s.FSALEVOUCHERTYPE = 2 and h.FHANDLEDATE >= ? and h.FHANDLEDATE < ?", period[1], after);
			add(rows, p + "Sale", "select s.FPROJECT, " + sums + history + " where s.FSALEVOUCHERTYPE = 3 and h.FHANDLEDATE >= ? and h.FHANDLEDATE < ?", period[1], after);
			// Check-outs (transaction type 1) with all three sums negated: the prefix negates the
			// first and the replace negates the other two, giving -sum(...), -sum(...), -sum(...)
			// / 10000.
			add(rows, p + "Bk", "select s.FPROJECT, -" + sums.replace(", sum", ", -sum") + history + " join TSALETRANSACTION t on t.FOID = h.FSALETRANSACTIONVOUCHEROID"
					+ " where t.FTRANSACTIONTYPE = 1 and h.FHANDLEDATE >= ? and h.FHANDLEDATE < ?", period[1], after);
			// Payments due: pay plan lines of vouchers in status 3 with money names in the
			// InExpensePropertyCon list, by plan date, in units of 10000.
			add(rows, p + "BmShould", "select s.FPROJECT, sum(isnull(l.FAMOUNT, 0)) / 10000 from TSALEPAYPLAN l join TSUBSCRIBEV s on s.FOID = l.FPARENT join TMONEYNAME n on n.FOID = l.FMONEYNAME"
					+ " where s.FSTATUS = 3 and n.FINEXPENSEPROPERTY in (" + InExpensePropertyCon.getSaleRoomBackAmountType() + ") and l.FPLANDATE >= ? and l.FPLANDATE < ?", period[1], after);
			// Payments received, by collection date; the alias m makes add() group on m.FPROJECT.
			add(rows, p + "BmHave", "select m.FPROJECT, sum(isnull(l.FAMOUNT, 0)) / 10000 from TSALEFINANCECOLLECTMAKELINE l join TSALEFINANCECOLLECTMAKE m on m.FOID = l.FPARENT"
					+ " join TMONEYNAME n on n.FOID = l.FMONEYNAME where m.FSTATUS in (2, 3) and m.FCOLLECTTYPE in (5, 6, 7) and n.FINEXPENSEPROPERTY in ("
					+ InExpensePropertyCon.getSaleRoomBackAmountType() + ") and l.FCOLLECTIONDATE >= ? and l.FCOLLECTIONDATE < ?", period[1], after);
			for (Object[] service : services) {
				// Keys such as bqComBa or byComSydk.
				add(rows, p + "Com" + service[0], form, service[1], service[2], period[1], after);
			}
			for (Map<String, Object> row : rows.values()) {
				// Both counts exist on every row, because add() sets its keys to zero before
				// adding to them.
				row.put(p + "CusSum", ((BigDecimal) row.get(p + "CusTell")).add((BigDecimal) row.get(p + "CusAccess")));
			}
		}
		return result;
	}

	/** The projects in force of the company (of the comma-separated codes when given), by oid, in code order: a row each with oid and projectName. */
	private Map<String, Map<String, Object>> projectRows(Object company, String codes) throws BfpException {
		List<Object> params = new java.util.ArrayList<Object>();
		// Only projects in status 3 are listed.
		StringBuilder where = new StringBuilder(" where p.FSTATUS = 3");
		org.evlaren.crm.sale.util.SaleReportQuery.and(where, params, "p.FCOMPANYOID = ?", company);
		org.evlaren.crm.sale.util.SaleReportQuery.in(where, params, "p.FCODE", codes);
		// The LinkedHashMap keeps the query's code order for the report rows.
		Map<String, Map<String, Object>> rows = new java.util.LinkedHashMap<String, Map<String, Object>>();
		for (Map<String, Object> p : org.evlaren.crm.sale.util.SaleReportQuery.rows(getBfpDao(), "select p.FOID as \"oid\", p.FNAME as \"projectName\" from TPROJECT p" + where + " order by p.FCODE", params)) {
			rows.put((String) p.get("oid"), p);
		}
		return rows;
	}

	/**
	 * 销售趋势分析 (SalesTrendAnalysisReportMain): per project in force of the company, for each month from
	 * twelve months back to this one (keys yyyyM, as the grid's columns), the build area and the amount (万元)
	 * of the sale vouchers of the chosen type (2 认购, the default, or 3 签约) by their transactions' handling
	 * date, as findSalePlanCompleteReport counts them (all parts of the amount), and their completion rates (%) against the month's
	 * area (type 3) and amount (type 1) of the plans in force of that year.
	 */
	public Map findSalesTrendAnalysis(Map conds, int pageSize, int currentPage) throws BfpException {
		// The voucher type to count is 2 unless saleType is given; it is passed as the last
		// parameter of sold.
		Short saleType = Short.valueOf(StringUtils.isEmpty((String) conds.get("saleType")) ? "2" : (String) conds.get("saleType"));
		// All projects in status 3 of the company, with no code filter and no total row.
		Map<String, Map<String, Object>> rows = projectRows(conds.get("company"), null);
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("totalNumber", Integer.valueOf(rows.size()));
		result.put("rows", new java.util.ArrayList<Map<String, Object>>(rows.values()));
		if (rows.isEmpty()) {
			return result;
		}
		// Attached rows count only their room amount; other rows count room, fitment and side
		// amount.
		String amount = "case when h.FATTACH = 1 then isnull(h.FROOMAMOUNT, 0) else isnull(h.FROOMAMOUNT, 0) + isnull(h.FFITAMOUNT, 0) + isnull(h.FSIDEAMOUNT, 0) end";
		String sold = "select s.FPROJECT, sum(case when h.FATTACH = 1 then 0 else isnull(h.FNUMBER, 0) end), sum(case when h.FATTACH = 1 then 0 else isnull(h.FBUILDAREA, 0) end),"
				+ " sum(" + amount + ") from TSALEVOUCHERTRANSACTIONHISTORY h join TSUBSCRIBEV s on s.FOID = h.FSALEVOUCHEROID where h.FHANDLEDATE < ? and h.FHANDLEDATE >= ? and s.FSALEVOUCHERTYPE = ?";
		java.util.Calendar c = java.util.Calendar.getInstance();
		// Thirteen passes, with i from -12 to 0, each on the current date moved by i months
		// through DateUtils.plusMonths, so no date from conds is used here.
		for (int i = -12; i <= 0; i++) {
			c.setTime(DateUtils.plusMonths(new java.util.Date(), i));
			int year = c.get(java.util.Calendar.YEAR), month = c.get(java.util.Calendar.MONTH) + 1;
			// The key is the year followed by the unpadded month, so year Y and month 3 give Y3,
			// the grid's column suffix.
			String key = "" + year + month;
			// Sets midnight on the first of the month; the division below drops the leftover
			// milliseconds that set() does not clear.
			c.set(year, month - 1, 1, 0, 0, 0);
			java.sql.Date start = new java.sql.Date(c.getTimeInMillis() / 1000 * 1000);
			c.add(java.util.Calendar.MONTH, 1);
			// Sums from the start of the month up to the start of the next month, for the chosen
			// voucher type.
			add(rows, "sold" + key, sold, new java.sql.Date(c.getTimeInMillis() / 1000 * 1000), start, saleType);
			// Plan month values of types 1 and 3 from targets in status 3 of that year.
			for (short type : new short[] { 1, 3 }) {
				add(rows, "plan" + type + "_" + key, "select pl.FPROJECT, sum(isnull(l.FM" + (month > 9 ? "" : "0") + month + ", 0)) from TPROJECTSALEPLANLINE l"
						+ " join TPROJECTSALEPLAN pl on pl.FOID = l.FPARENT where pl.FSTATUS = 3 and pl.FYEAR = ? and l.FSALEPLANTYPE = ?", year, type);
			}
			for (Map<String, Object> row : rows.values()) {
				// The raw keys from add() are removed and replaced by the grid's columns; the unit
				// count is dropped.
				BigDecimal area = (BigDecimal) row.remove("sold" + key + "Area"), money = (BigDecimal) row.remove("sold" + key + "Amount");
				BigDecimal areaPlan = (BigDecimal) row.remove("plan3_" + key), amountPlan = (BigDecimal) row.remove("plan1_" + key);
				row.remove("sold" + key + "Num");
				row.put("saleArea" + key, area);
				// The amount is shown in units of 10000 to two decimals, so 1500000 shows as
				// 150.00.
				row.put("saleAmount" + key, org.evlaren.common.util.NumberUtils.div(money, new BigDecimal(10000), 2));
				// Rates appear only where the month has a plan: actual times 100 over plan. The
				// amount rate compares yuan with the plan's yuan, so 1500000 against 3000000 gives
				// 50.00.
				if (areaPlan.signum() != 0) {
					row.put("saleAreaRate" + key, org.evlaren.common.util.NumberUtils.div(area.multiply(new BigDecimal(100)), areaPlan, 2));
				}
				if (amountPlan.signum() != 0) {
					row.put("saleAmountRate" + key, org.evlaren.common.util.NumberUtils.div(money.multiply(new BigDecimal(100)), amountPlan, 2));
				}
			}
		}
		return result;
	}

	/**
	 * Adds the sums of sql (grouped by its first column, the project) to the projects' rows and the
	 * company's under key (one sum) or key + Num, Area and Amount (three), zero where none.
	 */
	private void add(Map<String, Map<String, Object>> rows, String key, String sql, Object... values) throws BfpException {
		// The group column follows the alias of the project's table in sql: pl when the target
		// header TPROJECTSALEPLAN (followed by a space) appears, m when a table is aliased m, and
		// s otherwise. Every query passed here must use one of these aliases.
		String column = (sql.contains("TPROJECTSALEPLAN ") ? "pl" : sql.contains(" m on ") ? "m" : "s") + ".FPROJECT";
		// The sql's own placeholders come first, then one per project, matching the order of the
		// values and the IN list.
		List<Object> params = new java.util.ArrayList<Object>(java.util.Arrays.asList(values));
		StringBuilder in = new StringBuilder();
		for (String project : rows.keySet()) {
			// The total row's key "" is not a project and is kept out of the IN list.
			if (project.length() > 0) {
				in.append(in.length() == 0 ? "?" : ", ?");
				params.add(project);
			}
		}
		List<List> found = getBfpDao().findBySQL(sql + " and " + column + " in (" + in + ") group by " + column, params.toArray());
		// History queries return three sums (Num, Area, Amount); every other query returns one.
		String[] keys = sql.contains("TSALEVOUCHERTRANSACTIONHISTORY") ? new String[] { key + "Num", key + "Area", key + "Amount" } : new String[] { key };
		// Every row, including the total, gets zero first, so a project without result rows still
		// has the keys.
		for (Map<String, Object> row : rows.values()) {
			for (int i = 0; i < keys.length; i++) {
				row.put(keys[i], BigDecimal.ZERO);
			}
		}
		for (List sums : found == null ? new java.util.ArrayList<List>() : found) {
			for (int i = 0; i < keys.length; i++) {
				// Column 0 is the project oid; the sums follow from column 1 on, with null
				// counting as zero.
				BigDecimal sum = sums.get(i + 1) == null ? BigDecimal.ZERO : new BigDecimal(sums.get(i + 1).toString());
				// Each sum goes to its project's row and, when present, to the total row. Example:
				// key bSub and result [P1, 2, 180.5, 3000000] add 2, 180.5 and 3000000 to P1's
				// bSubNum, bSubArea and bSubAmount, and the same to the total's.
				for (Map<String, Object> row : rows.containsKey("") ? new Map[] { rows.get(sums.get(0)), rows.get("") } : new Map[] { rows.get(sums.get(0)) }) {
					row.put(keys[i], ((BigDecimal) row.get(keys[i])).add(sum));
				}
			}
		}
	}

	/**
	 * 回款达成率趋势 (RepayRateTrendMain): per marketing project of the company that the user may see (as the
	 * company's reach-rate report lists them), the plan of house-payment receipts of each month of the year
	 * (findEditSalePlanData) against the receipts collected (findSalePlanBackAmontData, collect types 6 and 7
	 * as the project's monthly sales and receipts chart reads them), in 10,000s, and the reach rate in percent
	 * (0 without a plan); the year's totals as month 0.
	 */
	@SuppressWarnings("unchecked")
	public Map findRepayRateTrend(Map conds, int pageSize, int currentPage) throws BfpException {
		String company = (String) conds.get("company");
		String year = (String) conds.get("year");
		// The default company's saleReportStand picks the orDj receipts rule for both calls below.
		short stand = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null).getSaleReportStand();
		List<Object> params = new ArrayList<Object>();
		// Parameters in the order of the placeholders: company first, then the user's code for
		// dbo.checkProjectAuthorize.
		params.add(company);
		params.add(getUser().getCode());
		List<Map<String, Object>> projects = SaleReportQuery.rows(getBfpDao(), "select FOID as \"oid\", FNAME as \"projectName\" from TPROJECT"
				+ " where FCOMPANYOID = ? and FMARKETING = 1 and 1 = dbo.checkProjectAuthorize(?, FOID) order by FCODE", params);
		BigDecimal tenThousand = new BigDecimal(10000);
		for (Map<String, Object> row : projects) {
			String project = (String) row.get("oid");
			// The target row of the backAmount plan type for this project and year, holding m0 to
			// m12, where m0 is the sum of the months.
			Map plan = (Map) findEditSalePlanData(company, project, null, null, null, year, null, null, stand).get(SalePlanTypeCon.getCode(SalePlanTypeCon.backAmount));
			// Actual receipts, with the collect type narrowed to 6 and 7 through other. The
			// backAmount entry holds m{i}Act and m0Act and is absent when nothing was collected.
			Map act = (Map) findSalePlanBackAmontData(company, project, null, null, null, year, null, " and make.fcollectType in (6,7) ", stand).get("backAmount");
			// i = 0 is the year total, filed with the suffix All.
			for (int i = 0; i <= 12; i++) {
				BigDecimal planned = plan == null || plan.get("m" + i) == null ? BigDecimal.ZERO : new BigDecimal(plan.get("m" + i).toString());
				BigDecimal actual = act == null || act.get("m" + i + "Act") == null ? BigDecimal.ZERO : (BigDecimal) act.get("m" + i + "Act");
				String suffix = i == 0 ? "All" : String.valueOf(i);
				// Plan and actual are shown in units of 10000, rounded half up to two decimals,
				// and the rate is actual times 100 over plan, or zero with no plan. Example: plan
				// 2000000 and actual 500000 give 200.00, 50.00 and 25.00.
				row.put("backAmount" + suffix, planned.divide(tenThousand, 2, BigDecimal.ROUND_HALF_UP));
				row.put("actBackAmount" + suffix, actual.divide(tenThousand, 2, BigDecimal.ROUND_HALF_UP));
				row.put("backAmountRate" + suffix, planned.signum() == 0 ? BigDecimal.ZERO : actual.multiply(new BigDecimal(100)).divide(planned, 2, BigDecimal.ROUND_HALF_UP));
			}
		}
		Map result = new HashMap();
		result.put("totalNumber", Integer.valueOf(projects.size()));
		result.put("rows", projects);
		return result;
	}

	/** The columns of 日销售业绩汇总 that the sums fill, in this order (the year's target comes from the plans). */
	private static final String[] DAY_SALE_COLUMNS = { "todaySale", "todayCheckOut", "monthSale", "monthCheckOut", "yearWealthTotal", "amountTotal" };

	/**
	 * 日销售业绩汇总 (DaySaleAchiveTotalReportMain): per project (the comma-separated oids, else the marketing projects in
	 * force, in the order of their code), per property type of the rooms when isShowYt is 1 (分类, else 合计), a row per kind
	 * of the sale plans (汇总分类: 销售 金额, 回款 金额, 销售 面积, 销售 套数, SalePlanTypeCon 1-4): on the day searchDate (today
	 * when none), in its month up to the day, in its year up to the day (net) and up to the day (总额累计, net), the sales as
	 * the plans' completion counts them (the transactions of the subscriptions and of the contracts not made from one, by
	 * their handling date; 退房退款 those of check-out transactions, 销售 the others) and the receipts of house money (collect
	 * types 5-7, by collection date; 退房退款 the refunds, negative lines); 财年目标 the twelve months of the plans in force of
	 * the year of that kind (of the property type), and 财年完成比 the year's net over it (%).
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map findDaySaleAchiveTotal(String project, String searchDate, String isShowYt, int pageSize, int currentPage) throws BfpException {
		// The report is split by property type when isShowYt is 1, true or on.
		boolean split = "1".equals(isShowYt) || "true".equals(isShowYt) || "on".equals(isShowYt);
		// The day is today's date, or the first ten characters of searchDate (a yyyy-MM-dd prefix)
		// parsed by java.sql.Date.valueOf.
		java.sql.Date day = StringUtils.isEmpty(searchDate) ? java.sql.Date.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))
				: java.sql.Date.valueOf(searchDate.trim().substring(0, 10));
		// One day later; every query uses < after, so the whole day is included.
		java.sql.Date after = new java.sql.Date(day.getTime() + 24 * 3600 * 1000L);
		String text = day.toString();
		// The month start and year start are cut from the day's text, so yyyy-05-17 gives
		// yyyy-05-01 and yyyy-01-01.
		java.sql.Date month = java.sql.Date.valueOf(text.substring(0, 8) + "01"), year = java.sql.Date.valueOf(text.substring(0, 5) + "01-01");
		List<Object> params = new ArrayList<Object>();
		StringBuilder where = new StringBuilder(" where p.FSTATUS = 3");
		// Without chosen projects the fmarketing condition applies; chosen projects are matched by
		// oid, not by code.
		if (StringUtils.isEmpty(project)) {
			where.append(" and p.FMARKETING = 1");
		}
		SaleReportQuery.in(where, params, "p.FOID", project);
		Map<String, Map<String, Object>> projects = new java.util.LinkedHashMap<String, Map<String, Object>>();
		for (Map<String, Object> p : SaleReportQuery.rows(getBfpDao(), "select p.FOID as \"oid\", p.FNAME as \"projectName\" from TPROJECT p" + where + " order by p.FCODE", params)) {
			projects.put((String) p.get("oid"), p);
		}
		// per project, the groups (property type or all) with their sums: kind (plan type 1-4) x column (DAY_SALE_COLUMNS, then the target)
		Map<String, Map<String, BigDecimal[][]>> groups = new HashMap<String, Map<String, BigDecimal[][]>>();
		Map<String, String[]> types = new HashMap<String, String[]>();
		// With no project, an empty page is returned before any sum query runs.
		if (projects.isEmpty()) {
			return SaleReportQuery.page(new ArrayList<Map<String, Object>>(), pageSize, currentPage);
		}
		// One placeholder per project, reused by all three queries with the oids in map order.
		StringBuilder in = new StringBuilder();
		for (int i = 0; i < projects.size(); i++) {
			in.append(i == 0 ? "?" : ", ?");
		}
		// Six columns per kind: 0 is today's sales other than check-outs, 1 today's check-outs, 2
		// and 3 the same two counted from the month start, 4 the net from the year start, and 5
		// the net with no start.
		String[] periods = { "h.FHANDLEDATE >= ? and (t.FTRANSACTIONTYPE is null or t.FTRANSACTIONTYPE <> 1)", "h.FHANDLEDATE >= ? and t.FTRANSACTIONTYPE = 1", "", "", "h.FHANDLEDATE >= ?", "1 = 1" };
		// The start date for each column; null marks the column that binds no date.
		Object[] starts = { day, day, month, month, year, null };
		// Kind 1 is amount, 3 area and 4 units; kind 2, receipts, comes from the second query.
		// Attached rows add no area or units.
		String[][] measures = { { "1", "coalesce(h.FAMOUNT, 0)" }, { "3", "case when h.FATTACH = 1 then 0 else coalesce(h.FBUILDAREA, 0) end" },
				{ "4", "case when h.FATTACH = 1 then 0 else coalesce(h.FNUMBER, 0) end" } };
		StringBuilder sales = new StringBuilder("select s.FPROJECT as \"project\", pt.FOID as \"type\", pt.FCODE as \"code\", pt.FNAME as \"name\"");
		List<Object> values = new ArrayList<Object>();
		for (String[] measure : measures) {
			for (int c = 0; c < periods.length; c++) {
				// Columns 2 and 3 reuse the conditions of columns 0 and 1, with the month start as
				// their value.
				String period = c == 2 || c == 3 ? periods[c - 2] : periods[c];
				// Check-out columns are negated. Each alias is kind_column (3_1 is today's
				// checked-out area), which daySums splits back into array indexes.
				sales.append(", sum(case when ").append(period).append(" then ").append(c == 1 || c == 3 ? "-" : "").append(measure[1]).append(" else 0 end) as \"")
						.append(measure[0]).append('_').append(c).append('"');
				// Values follow the order of the placeholders in the select list.
				if (starts[c] != null) {
					values.add(starts[c]);
				}
			}
		}
		// Left joins to room and property type keep rows with no property type, grouped under a
		// null type; the voucher-type rule is the same one findSalePlanCompleteReport uses.
		sales.append(" from TSALEVOUCHERTRANSACTIONHISTORY h join TSUBSCRIBEV s on s.FOID = h.FSALEVOUCHEROID left join TROOM r on r.FOID = s.FROOM")
				.append(" left join TPROPERTYTYPE pt on pt.FOID = r.FPROPERTYTYPE left join TSALETRANSACTION t on t.FOID = h.FSALETRANSACTIONVOUCHEROID")
				.append(" where h.FHANDLEDATE < ? and (s.FSALEVOUCHERTYPE = 2 or (s.FSALEVOUCHERTYPE = 3 and not exists (select 1 from TSUBSCRIBEV v")
				.append(" where v.FOID = s.FSRCVOUCHEROID and v.FSALEVOUCHERTYPE = 2))) and s.FPROJECT in (").append(in).append(") group by s.FPROJECT, pt.FOID, pt.FCODE, pt.FNAME");
		// after and the project oids fill the WHERE placeholders that come after the select list.
		values.add(after);
		values.addAll(projects.keySet());
		daySums(groups, types, split, SaleReportQuery.rows(getBfpDao(), sales.toString(), values));
		StringBuilder back = new StringBuilder("select m.FPROJECT as \"project\", pt.FOID as \"type\", pt.FCODE as \"code\", pt.FNAME as \"name\"");
		values = new ArrayList<Object>();
		// Receipt columns split by sign: positive lines for the sales columns, negative lines
		// negated for the refund columns, all lines for the year and total. Example: +100 and -30
		// collected today give 2_0 100 and 2_1 30, and add 70 to both 2_4 and 2_5.
		String[] signs = { " and l.FAMOUNT > 0", " and l.FAMOUNT < 0", " and l.FAMOUNT > 0", " and l.FAMOUNT < 0", "", "" };
		for (int c = 0; c < signs.length; c++) {
			// Column 5 has no start and binds nothing.
			back.append(", sum(case when ").append(starts[c] == null ? "1 = 1" : "l.FCOLLECTIONDATE >= ?").append(signs[c]).append(" then ")
					.append(c == 1 || c == 3 ? "-" : "").append("l.FAMOUNT else 0 end) as \"2_").append(c).append('"');
			if (starts[c] != null) {
				values.add(starts[c]);
			}
		}
		back.append(" from TSALEFINANCECOLLECTMAKELINE l join TSALEFINANCECOLLECTMAKE m on m.FOID = l.FPARENT join TMONEYNAME n on n.FOID = l.FMONEYNAME")
				.append(" left join TROOM r on r.FOID = m.FROOM left join TPROPERTYTYPE pt on pt.FOID = r.FPROPERTYTYPE where m.FSTATUS in (2, 3) and m.FCOLLECTTYPE in (5, 6, 7)")
				.append(" and n.FINEXPENSEPROPERTY in (").append(InExpensePropertyCon.getSaleRoomBackAmountType()).append(") and l.FCOLLECTIONDATE < ? and m.FPROJECT in (")
				.append(in).append(") group by m.FPROJECT, pt.FOID, pt.FCODE, pt.FNAME");
		values.add(after);
		values.addAll(projects.keySet());
		daySums(groups, types, split, SaleReportQuery.rows(getBfpDao(), back.toString(), values));
		// The year target per project, property type of the target line and plan kind: the twelve
		// months summed, filed under column 6 by daySums.
		StringBuilder plan = new StringBuilder("select pl.FPROJECT as \"project\", pt.FOID as \"type\", pt.FCODE as \"code\", pt.FNAME as \"name\", l.FSALEPLANTYPE as \"kind\", sum(0");
		for (int m = 1; m <= 12; m++) {
			plan.append(" + coalesce(l.FM").append(m > 9 ? "" : "0").append(m).append(", 0)");
		}
		plan.append(") as \"target\" from TPROJECTSALEPLANLINE l join TPROJECTSALEPLAN pl on pl.FOID = l.FPARENT left join TPROPERTYTYPE pt on pt.FOID = l.FPROPERTYTYPE")
				.append(" where pl.FSTATUS = 3 and pl.FYEAR = ? and l.FSALEPLANTYPE in (1, 2, 3, 4) and pl.FPROJECT in (").append(in)
				.append(") group by pl.FPROJECT, pt.FOID, pt.FCODE, pt.FNAME, l.FSALEPLANTYPE");
		values = new ArrayList<Object>();
		// The only parameter before the project oids: the day's year as an Integer.
		values.add(Integer.valueOf(text.substring(0, 4)));
		values.addAll(projects.keySet());
		daySums(groups, types, split, SaleReportQuery.rows(getBfpDao(), plan.toString(), values));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : projects.values()) {
			Map<String, BigDecimal[][]> byType = groups.get(p.get("oid"));
			// When split, a project's groups are its property types, and a project with no sums at
			// all yields no rows; when not split, it always has the single group "".
			List<String> keys = new ArrayList<String>(byType == null ? java.util.Collections.<String> emptySet() : byType.keySet());
			if (!split) {
				keys = java.util.Collections.singletonList("");
			}
			final Map<String, String[]> names = types;
			// Groups are sorted by property type code; a type with no known code sorts as "".
			java.util.Collections.sort(keys, new java.util.Comparator<String>() {
				public int compare(String a, String b) {
					return String.valueOf(names.get(a) == null ? "" : names.get(a)[0]).compareTo(String.valueOf(names.get(b) == null ? "" : names.get(b)[0]));
				}
			});
			for (String key : keys) {
				// A group missing from the sums gives zero in every column.
				BigDecimal[][] sums = byType == null || byType.get(key) == null ? new BigDecimal[4][7] : byType.get(key);
				for (short kind = 1; kind <= 4; kind++) {
					Map<String, Object> row = new HashMap<String, Object>();
					// The oid is unique per project, group and kind for the grid.
					row.put("oid", p.get("oid") + "|" + key + "|" + kind);
					row.put("projectName", p.get("projectName"));
					// The property type name when split, else 合计.
					row.put("itemType", split && types.get(key) != null && types.get(key)[1] != null ? types.get(key)[1] : "合计");
					String kindName = SalePlanTypeCon.getName(kind);
					// The kind name from SalePlanTypeCon is split after two characters, so 销售金额
					// becomes 销售 and 金额.
					row.put("totalType", kindName.substring(0, 2));
					row.put("totalTypeAmount", kindName.substring(2));
					for (int c = 0; c < DAY_SALE_COLUMNS.length; c++) {
						row.put(DAY_SALE_COLUMNS[c], sums[kind - 1][c] == null ? BigDecimal.ZERO : sums[kind - 1][c]);
					}
					// The target is column 6; the rate is the year's net (column 4) times 100 over
					// the target, or null with no target, so 30 against 120 gives 25.00.
					BigDecimal target = sums[kind - 1][6] == null ? BigDecimal.ZERO : sums[kind - 1][6];
					row.put("yearWealthTarget", target);
					row.put("yearWealthRate", target.signum() == 0 ? null
							: org.evlaren.common.util.NumberUtils.div(((BigDecimal) row.get("yearWealthTotal")).multiply(new BigDecimal(100)), target, 2));
					rows.add(row);
				}
			}
		}
		return SaleReportQuery.page(rows, pageSize, currentPage);
	}

	/**
	 * Adds the sums of found (rows of project, type, code, name and either kind and target or the columns kind_column) to
	 * the groups of their project and type ("" for all when not split), and keeps the types' code and name.
	 */
	private static void daySums(Map<String, Map<String, BigDecimal[][]>> groups, Map<String, String[]> types, boolean split, List<Map<String, Object>> found) {
		for (Map<String, Object> row : found) {
			// When not split, every property type falls into the "" group and its sums add up
			// there.
			String type = split ? String.valueOf(row.get("type")) : "";
			// Keeps the latest code and name seen for each type, for sorting and labels.
			types.put(type, new String[] { (String) row.get("code"), (String) row.get("name") });
			// Groups are created the first time a project, and then a type, is seen.
			Map<String, BigDecimal[][]> byType = groups.get(row.get("project"));
			if (byType == null) {
				byType = new HashMap<String, BigDecimal[][]>();
				groups.put((String) row.get("project"), byType);
			}
			BigDecimal[][] sums = byType.get(type);
			if (sums == null) {
				sums = new BigDecimal[4][7];
				byType.put(type, sums);
			}
			for (Map.Entry<String, Object> e : row.entrySet()) {
				// A target value goes to column 6 of its kind, and an alias such as 3_1 gives kind
				// 3 and column 1. project, type, code, name and kind split into a single part and
				// are skipped.
				String[] at = "target".equals(e.getKey()) ? new String[] { String.valueOf(row.get("kind")), "6" } : e.getKey().split("_");
				if (at.length == 2 && e.getValue() != null) {
					// Kinds are stored 0-based.
					int kind = Integer.parseInt(at[0]) - 1, column = Integer.parseInt(at[1]);
					BigDecimal value = new BigDecimal(String.valueOf(e.getValue()));
					// Null values are skipped, so an untouched cell stays null and later shows as
					// zero.
					sums[kind][column] = sums[kind][column] == null ? value : sums[kind][column].add(value);
				}
			}
		}
	}

	/**
	 * 销控业绩汇总 (SaleLogTotalReportMain): a row per project and property type of the valid rooms of the company, of the
	 * projects, buildings and property type chosen (codes). Now: the rooms (总数) and their value (the deal amount of a sold
	 * room, else its amount), those with a subscription or contract in force (成交; its amount: room, fitment and side
	 * agreement, as the sale history sums them), the others (未售), the subscriptions not yet signed (未签合同) and the
	 * contracts whose loan (money properties 2, 3) is not yet received in full (未清仓: 下款 outstanding; their deal amount).
	 * On the day sdate (today when none) and in its month up to it: the net sales (the transactions of the subscriptions
	 * and of the contracts not made from one), the check-outs among them (退房), the contracts' transactions by payment
	 * mode (type 1 一次性, 2-4 按揭; also up to the day), the loan receipts (households and amount; also up to the day) and
	 * the receipts of house money (今日, 累计). 齐定 and 未齐定 are defined by nothing the tables hold and are left out.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map findSaleLogTotalReportInfo(Map conds, int pageSize, int currentPage) throws BfpException {
		String date = (String) conds.get("sdate");
		// The day is today's date, or the first ten characters of sdate.
		java.sql.Date day = StringUtils.isEmpty(date) ? java.sql.Date.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))
				: java.sql.Date.valueOf(date.trim().substring(0, 10));
		// after bounds every query to the whole day; month is the first of the day's month.
		java.sql.Date after = new java.sql.Date(day.getTime() + 24 * 3600 * 1000L), month = java.sql.Date.valueOf(day.toString().substring(0, 8) + "01");
		// The shared FROM tail of all three queries: rooms in status 3 with their project,
		// building and property type, plus the chosen filters.
		StringBuilder rooms = new StringBuilder(" join TPROJECT p on p.FOID = r.FPROJECT left join TBUILDING b on b.FOID = r.FBUILDING")
				.append(" left join TPROPERTYTYPE pt on pt.FOID = r.FPROPERTYTYPE where r.FSTATUS = 3");
		// Filter values are kept apart because each query binds its select-list values first and
		// these after them.
		List<Object> filter = new ArrayList<Object>();
		SaleReportQuery.and(rooms, filter, "p.FCOMPANYOID = ?", conds.get("company"));
		SaleReportQuery.in(rooms, filter, "p.FCODE", (String) conds.get("project"));
		SaleReportQuery.in(rooms, filter, "b.FCODE", (String) conds.get("building"));
		SaleReportQuery.in(rooms, filter, "pt.FCODE", (String) conds.get("propertyType"));
		// A sold room's value: its voucher's room price, fitment total and side-agreement amount.
		String deal = "coalesce(s.FSALEROOMAMOUNT, 0) + coalesce(s.FFITMENTTOTALPRICE, 0) + coalesce(s.FSIDEAGREEMENTAMOUNT, 0)";
		// Template for loan sums per voucher over money properties 2 and 3: %1 is the group
		// column, %2 the line alias, %3 the source tables and %4 extra conditions.
		String loan = "select %1$s, sum(coalesce(%2$s.FAMOUNT, 0)) amount from %3$s join TMONEYNAME n on n.FOID = %2$s.FMONEYNAME where n.FINEXPENSEPROPERTY in (2, 3)%4$s group by %1$s";
		// One row per project and property type; AllAmount counts an unsold room's own amount and
		// a sold room's deal value.
		StringBuilder stock = new StringBuilder("select r.FPROJECT as \"project\", r.FPROPERTYTYPE as \"type\", max(p.FNAME) as \"ProjectName\", max(pt.FNAME) as \"PropertyName\",")
				.append(" count(*) as \"AllCount\", sum(case when s.FOID is null then coalesce(r.FAMOUNT, 0) else ").append(deal).append(" end) as \"AllAmount\"");
		List<Object> params = new ArrayList<Object>();
		// Current-state counts: rooms with any voucher, with none, with a type 2 voucher, and with
		// a type 3 voucher whose planned loan sum exceeds the received one.
		String[][] now = { { "allSub", "s.FOID is not null" }, { "notSale", "s.FOID is null" }, { "notSub", "s.FSALEVOUCHERTYPE = 2" },
				{ "notLoan", "s.FSALEVOUCHERTYPE = 3 and coalesce(lp.amount, 0) > coalesce(lg.amount, 0)" } };
		for (String[] count : now) {
			sumCase(stock, params, count[0] + "Count", count[1], "1");
			// The amount key for allSub is AllSubAmount; notSale sums the room's own amount, the
			// others sum the deal value.
			sumCase(stock, params, ("allSub".equals(count[0]) ? "AllSub" : count[0]) + "Amount", count[1], "notSale".equals(count[0]) ? "coalesce(r.FAMOUNT, 0)" : deal);
		}
		// The room's voucher comes through VIEW_ROOM_SALEVOUCHER, limited to types 2 and 3. lp is
		// the planned loan and lg the received loan per voucher, the latter from makes in status 2
		// or 3 with collect types 5 to 7.
		stock.append(" from TROOM r left join VIEW_ROOM_SALEVOUCHER v on v.FROOM = r.FOID left join TSUBSCRIBEV s on s.FOID = v.FSALEVOUCHER and s.FSALEVOUCHERTYPE in (2, 3)")
				.append(" left join (").append(String.format(loan, "a.FPARENT", "a", "TSALEPAYPLAN a", "")).append(") lp on lp.FPARENT = s.FOID")
				.append(" left join (").append(String.format(loan, "m.FVOUCHEROID", "l", "TSALEFINANCECOLLECTMAKELINE l join TSALEFINANCECOLLECTMAKE m on m.FOID = l.FPARENT",
						" and m.FSTATUS in (2, 3) and m.FCOLLECTTYPE in (5, 6, 7)")).append(") lg on lg.FVOUCHEROID = s.FOID")
				.append(rooms).append(" group by r.FPROJECT, r.FPROPERTYTYPE order by max(p.FCODE), max(pt.FCODE)");
		// The select list binds no values here, so only the filter values are passed.
		params.addAll(filter);
		List<Map<String, Object>> rows = SaleReportQuery.rows(getBfpDao(), stock.toString(), params);
		String num = "case when h.FATTACH = 1 then 0 else coalesce(h.FNUMBER, 0) end", amount = "coalesce(h.FAMOUNT, 0)";
		// A history row counts as a sale when its voucher is type 2, or type 3 and not made from a
		// type 2 voucher (src null); check-outs are transaction type 1.
		String sold = "(s.FSALEVOUCHERTYPE = 2 or (s.FSALEVOUCHERTYPE = 3 and src.FOID is null))", out = " and t.FTRANSACTIONTYPE = 1";
		// Contracts are split by payment mode: type 1 as once, types 2 to 4 as loan.
		String contract = "s.FSALEVOUCHERTYPE = 3", once = " and pm.FTYPE = 1", loans = " and pm.FTYPE in (2, 3, 4)";
		StringBuilder history = new StringBuilder("select r.FPROJECT as \"project\", r.FPROPERTYTYPE as \"type\"");
		params = new ArrayList<Object>();
		Object[][] periods = { { "today", day }, { "thisMonth", month } };
		for (Object[] period : periods) {
			String since = " and h.FHANDLEDATE >= ?";
			// Today uses SaleCount and SaleAmount so its keys do not clash with the contract key
			// todaySubAmount below; each call binds the period start.
			sumCase(history, params, period[0] + ("today".equals(period[0]) ? "SaleCount" : "SubCount"), sold + since, num, period[1]);
			sumCase(history, params, period[0] + ("today".equals(period[0]) ? "SaleAmount" : "SubAmount"), sold + since, amount, period[1]);
			// Check-outs are negated, for both counts and amounts.
			sumCase(history, params, period[0] + "TFCount", sold + since + out, "-" + num, period[1]);
			sumCase(history, params, period[0] + "TFAmount", sold + since + out, "-" + amount, period[1]);
		}
		Object[][] signed = { { "today", " and h.FHANDLEDATE >= ?", day, "todaySubAmount" }, { "thisMonth", " and h.FHANDLEDATE >= ?", month, "thisMonthSubAmountLO" },
				{ "all", "", null, "allSubAmountLO" } };
		for (Object[] period : signed) {
			// The all period binds nothing.
			Object[] since = period[2] == null ? new Object[0] : new Object[] { period[2] };
			sumCase(history, params, period[0] + "SubCount_Loan", contract + period[1] + loans, num, since);
			sumCase(history, params, period[0] + "SubCount_Once", contract + period[1] + once, num, since);
			sumCase(history, params, (String) period[3], contract + period[1], amount, since);
		}
		history.append(" from TSALEVOUCHERTRANSACTIONHISTORY h join TSUBSCRIBEV s on s.FOID = h.FSALEVOUCHEROID join TROOM r on r.FOID = s.FROOM")
				.append(" left join TSUBSCRIBEV src on src.FOID = s.FSRCVOUCHEROID and src.FSALEVOUCHERTYPE = 2 left join TSALETRANSACTION t on t.FOID = h.FSALETRANSACTIONVOUCHEROID")
				.append(" left join TPAYMENTMODE pm on pm.FOID = s.FPAYMENTMODE").append(rooms).append(" and h.FHANDLEDATE < ? group by r.FPROJECT, r.FPROPERTYTYPE");
		params.addAll(filter);
		params.add(after);
		// Adds these columns to the stock rows by project and type; rooms with no history get
		// zero.
		merge(rows, SaleReportQuery.rows(getBfpDao(), history.toString(), params));
		StringBuilder back = new StringBuilder("select r.FPROJECT as \"project\", r.FPROPERTYTYPE as \"type\"");
		params = new ArrayList<Object>();
		String house = "n.FINEXPENSEPROPERTY in (" + InExpensePropertyCon.getSaleRoomBackAmountType() + ")", loaned = "n.FINEXPENSEPROPERTY in (2, 3)";
		// Households with loan receipts today, counted as distinct vouchers.
		back.append(", count(distinct case when ").append(loaned).append(" and l.FCOLLECTIONDATE >= ? then m.FVOUCHEROID end) as \"todayLoanCount\"");
		params.add(day);
		sumCase(back, params, "todayLoanAmount", loaned + " and l.FCOLLECTIONDATE >= ?", "l.FAMOUNT", day);
		back.append(", count(distinct case when ").append(loaned).append(" then m.FVOUCHEROID end) as \"allLoanCount\"");
		// The whole-history loan sum binds no date.
		sumCase(back, params, "allLoanAmount", loaned, "l.FAMOUNT");
		sumCase(back, params, "todayAmount", house + " and l.FCOLLECTIONDATE >= ?", "l.FAMOUNT", day);
		sumCase(back, params, "allAmountSK", house, "l.FAMOUNT");
		back.append(" from TSALEFINANCECOLLECTMAKELINE l join TSALEFINANCECOLLECTMAKE m on m.FOID = l.FPARENT join TMONEYNAME n on n.FOID = l.FMONEYNAME")
				.append(" join TROOM r on r.FOID = m.FROOM").append(rooms).append(" and m.FSTATUS in (2, 3) and m.FCOLLECTTYPE in (5, 6, 7) and l.FCOLLECTIONDATE < ?")
				.append(" group by r.FPROJECT, r.FPROPERTYTYPE");
		params.addAll(filter);
		params.add(after);
		merge(rows, SaleReportQuery.rows(getBfpDao(), back.toString(), params));
		for (Map<String, Object> row : rows) {
			// The oid is unique per project and property type for the grid.
			row.put("oid", row.get("project") + "|" + row.get("type"));
		}
		return SaleReportQuery.page(rows, pageSize, currentPage);
	}

	/** Appends ", sum(case when condition then value else 0 end) as alias" and the condition's values. */
	private static void sumCase(StringBuilder sql, List<Object> params, String alias, String condition, String value, Object... values) {
		sql.append(", sum(case when ").append(condition).append(" then ").append(value).append(" else 0 end) as \"").append(alias).append('"');
		// values must be passed in the order of the condition's placeholders, and calls must be
		// made in the order the columns appear in the SQL.
		params.addAll(java.util.Arrays.asList(values));
	}

	/** Puts the sums of found into the rows of the same project and type, and zero for them into the rows that found has none for. */
	private static void merge(List<Map<String, Object>> rows, List<Map<String, Object>> found) {
		Map<String, Map<String, Object>> byKey = new HashMap<String, Map<String, Object>>();
		for (Map<String, Object> sums : found) {
			byKey.put(sums.get("project") + "|" + sums.get("type"), sums);
		}
		// Column names are taken from the first result row; an empty result adds nothing.
		List<String> keys = new ArrayList<String>(found.isEmpty() ? new java.util.HashSet<String>() : found.get(0).keySet());
		for (Map<String, Object> row : rows) {
			// Rows are matched on project and type as text; a missing match or a null sum gives
			// zero.
			Map<String, Object> sums = byKey.get(row.get("project") + "|" + row.get("type"));
			for (String key : keys) {
				if (!"project".equals(key) && !"type".equals(key)) {
					row.put(key, sums == null || sums.get(key) == null ? BigDecimal.ZERO : sums.get(key));
				}
			}
		}
	}
}
