/*
 * Keeps sales plan vouchers consistent and reports planned and actual sales figures. beforeSave
 * rejects a plan when another status 3 plan has the same company, project, year and version name,
 * then scales the amounts of type 1 and 2 lines by 10000 before handing off to the base voucher
 * domain. writeValidate moves the status 3 plan whose version number is ten lower to status 7, and
 * unWriteValidate moves it back. The query methods build SQL text from filter strings, run it
 * through getBfpDao, and fold the rows with setDataMap into maps of per-month totals.
 * findEditSalePlanData returns planned figures instead of actual ones.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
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
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.operationmanagement.marketingmanagement.vo.PsalePlanLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.PsalePlanVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.SalePlanTypeCon;

/**
 * Uses the base voucher lifecycle (beforeSave, tempSave, writeValidate, unWriteValidate) and adds
 * the report queries. Every override calls the super method after its own work.
 */
public class PsalePlanDomain extends PHdVoucherDomain implements IPsalePlanDomain{
	
	/**
	 * The value equals the name of the findSalePlanBackAmontData method below; the next constant
	 * does the same for findEditSalePlanData.
	 */
	public static final String FINDSALEPLANBACKAMONTDATA = "findSalePlanBackAmontData";//查询销售目标实际
	public static final String FINDEDITSALEPLANDATA = "findEditSalePlanData";//查询销售目标数据
	
	/**
	 * Runs before a normal save. A project is required. Any status 3 plan for the same company,
	 * project and year with the same version name blocks the save with an error. The plan being
	 * saved is excluded by oid, so saving an existing plan again does not clash with itself.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		PsalePlanVO vo = (PsalePlanVO)voucherVO;
		String sql ="select  edit.foid  from tpsalePlan edit ";
		ProjectVO project =(ProjectVO)vo.getProject();
		// Checked before the WHERE text is built, because that text calls project.getOid().
		if(project == null)
			throw new  BfpException("项目不能为空,请核实!");
		// The 1=1 lets every later condition start with "and". The oid test leaves out the current
		// record.
		String where = new StringBuilder(" where 1=1").append(" and edit.foid<>'")
									.append(vo.getOid()).append("' and edit.fcompanyOid='")
									.append(vo.getCompany().getOid()).append("' and edit.fproject='").append(project.getOid()).append("' ").append(" and edit.fyear=").append(vo.getYear()).append(" ").toString();
		// Only the version name goes through escapeSqlLiteral. String.valueOf turns a null version
		// name into the text null.
		List list = getBfpDao().findBySQL(new StringBuilder(sql).append(where).append(" and edit.fstatus=3 and edit.fversionName='").append(escapeSqlLiteral(String.valueOf(vo.getVersionName()))).append("'").toString());
		if(list != null && !list.isEmpty()){
			// The message carries the project name and year, for example a project named A in 2024
			// reads A项目2024年度….
			throw new BfpException(new StringBuilder(String.valueOf(project.getName())).append("项目").append(vo.getYear()).append("年度存在相同版本的销售目标，请核实！").toString());
		}
		// Conversion happens only after the duplicate check passes, so a rejected save leaves the
		// line amounts unchanged. It also runs before super.beforeSave, so the base class sees the
		// scaled values.
		this.convertAmount(vo);
		super.beforeSave(vo);
	}

	/**
	 * A temporary save scales amounts the same way as a normal save, but skips the duplicate
	 * version check.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		PsalePlanVO vo = (PsalePlanVO)valueObject;
		this.convertAmount(vo);
		return super.tempSave(vo);
	}
	
	/**
	 * Changes the lines in place. Each month value m01 to m12 and the year value of every line
	 * with plan type 1 or 2 is multiplied by 10000; for example, 2.5 becomes 25000.0. Lines of any
	 * other type keep their values. All thirteen values of a matching line must be non-null,
	 * because multiply is called on each one.
	 */
	public void convertAmount(PsalePlanVO vo){
		Collection<PsalePlanLineVO> coll = vo.getPsalePlanLine();
		// A plan with no lines, or a null line collection, is left as it is.
		if(coll == null || coll.isEmpty()){//没有行时退出
			return;
		}
		BigDecimal amount =null;
		for (PsalePlanLineVO line : coll) {
			if((line.getSalePlanType() == 1 || line.getSalePlanType() == 2)){
				amount = line.getM01().multiply(new BigDecimal("10000"));
				line.setM01(amount);
				amount = line.getM02().multiply(new BigDecimal("10000"));
				line.setM02(amount);
				amount = line.getM03().multiply(new BigDecimal("10000"));
				line.setM03(amount);
				amount = line.getM04().multiply(new BigDecimal("10000"));
				line.setM04(amount);
				amount = line.getM05().multiply(new BigDecimal("10000"));
				line.setM05(amount);
				amount = line.getM06().multiply(new BigDecimal("10000"));
				line.setM06(amount);
				amount = line.getM07().multiply(new BigDecimal("10000"));
				line.setM07(amount);
				amount = line.getM08().multiply(new BigDecimal("10000"));
				line.setM08(amount);
				amount = line.getM09().multiply(new BigDecimal("10000"));
				line.setM09(amount);
				amount = line.getM10().multiply(new BigDecimal("10000"));
				line.setM10(amount);
				amount = line.getM11().multiply(new BigDecimal("10000"));
				line.setM11(amount);
				amount = line.getM12().multiply(new BigDecimal("10000"));
				line.setM12(amount);
				// The year total is scaled too, so it stays consistent with the scaled monthly
				// values.
				amount = line.getYear().multiply(new BigDecimal("10000"));
				line.setYear(amount);
			}
		}
	}

	/**
	 * Looks for the plan with version number versionNo - 10 (for example, 20 when this one is 30)
	 * that is in status 3 for the same year, company and project. If found, its status is set to
	 * 7. Only the first row returned is changed. The update runs before super.writeValidate.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		PsalePlanVO vo = (PsalePlanVO)valueObject;
		int newVersionNum = vo.getVersionNo() - 10;
		String sql = new StringBuilder("select foid from TpsalePlan where fyear='")
							.append(vo.getYear()).append("' and fcompanyOid='").append(vo.getCompany().getOid()).append("'")
							.append(" and fproject='").append(vo.getProject().getOid()).append("' ")
							.append(" and fstatus=3  and fversionNo=").append(newVersionNum).toString();
		List list = getBfpDao().findBySQL(sql);
		if(list != null && !list.isEmpty()){
			// findBySQL returns each row as a list of column values, so index 0 is the single
			// selected column, foid.
			List lis = (List)list.get(0);
			String oldOid= (String)lis.get(0);
			sql = "update TpsalePlan set fstatus=? where foid=? ";
			// The status is bound as a short to match the parameter type used for this column. The
			// oid is bound as a parameter rather than placed in the SQL text.
			getBfpDao().executeBySQL(sql,new Object[]{(short)7 , oldOid});
		}
		super.writeValidate(valueObject);
	}

	/**
	 * Reverses writeValidate: the plan ten versions lower that is in status 7 goes back to status
	 * 3, again only the first match, before super.unWriteValidate runs.
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		PsalePlanVO vo = (PsalePlanVO)valueObject;
		int newVersionNum = vo.getVersionNo() - 10;
		String sql = new StringBuilder("select foid from TpsalePlan where fyear='")
							.append(vo.getYear()).append("' and fcompanyOid='").append(vo.getCompany().getOid()).append("' ")
							.append(" and fproject='").append(vo.getProject().getOid()).append("' ")
							.append(" and fstatus=7  and fversionNo=").append(newVersionNum).toString();
		List list = getBfpDao().findBySQL(sql);
		if(list != null && !list.isEmpty()){
			List lis = (List)list.get(0);
			String oldOid= (String)lis.get(0);
			sql = "update TpsalePlan set fstatus=? where foid=? ";
			getBfpDao().executeBySQL(sql,new Object[]{(short)3 , oldOid});
		}
		super.unWriteValidate(valueObject);
	}
	
	/**
	 * 获取销售目标实际
	 */
	@SuppressWarnings("rawtypes")
	public Map findSalePlanBackAmontData(String company,String projects,String propertyType, 
										String saleGroup,String staff,String year,String month,String other,
										short orDj) throws BfpException{
		// 当没有传入项目时取当前登录用户所拥有的项目
		if(StringUtils.isEmpty(projects)){
			// With no projects given, it uses every project the current user's code passes
			// dbo.checkProjectAuthorize for. The oid values are joined into one string, which the
			// IN clauses below split on commas.
			List lists = getBfpDao().findBySQL(new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('").append(escapeSqlLiteral(String.valueOf(getUser().getCode()))).append("',foid)").toString(),true);
			projects = CollectionUtils.toString(lists,"oid");
		}
		// Doubles single quotes so the values can sit inside the quoted SQL literals; for example,
		// a'b becomes a''b. company goes through StringUtils.commaStrToSqlInValue instead.
		projects = escapeSqlLiteral(projects);
		propertyType = escapeSqlLiteral(propertyType);
		saleGroup = escapeSqlLiteral(saleGroup);
		staff = escapeSqlLiteral(staff);
		year = escapeSqlLiteral(year);
		month = escapeSqlLiteral(month);
		Map map =  new HashMap();
		// Each filter has two forms. The make. version is for collection queries and the sub.
		// version is for subscription and transaction queries. An empty input gives an empty
		// condition.
		String mCom =StringUtils.isEmpty(company)? "" : new StringBuilder(" and make.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
		String sCom =StringUtils.isEmpty(company)? "" : new StringBuilder(" and sub.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
		// A projects value of p1,p2 becomes " and make.fproject in('p1','p2')".
		String mPro =StringUtils.isEmpty(projects)? "" : new StringBuilder(" and make.fproject in('").append(projects.replaceAll(",", "','")).append("')").toString();
		String sPro =StringUtils.isEmpty(projects)? "" : new StringBuilder(" and sub.fproject in('").append(projects.replaceAll(",", "','")).append("')").toString();
		String properTypeCon =StringUtils.isEmpty(propertyType)? "" : new StringBuilder(" and room.fpropertyType='").append(propertyType).append("'").toString();
    	// Property lists come from InExpensePropertyCon. moneyNameCon is used when orDj is 2 or 4.
    	// noDespCon and despCon form the two halves of the union when orDj is 1 or 3.
    	String moneyNameCon =new StringBuilder( " and moneyName.finExpenseProperty in (").append(InExpensePropertyCon.getSaleRoomBackAmountType()).append(")").toString();
    	String noDespCon =new StringBuilder( " and moneyName.finExpenseProperty in (").append(InExpensePropertyCon.getSaleRoomBackNoDeposit()).append(")").toString();
    	String despCon =" and moneyName.finExpenseProperty=81 ";
		
		// 0 is treated as 1, so a caller that passes nothing gets the type 2 or 3 rule with split
		// deposit lines.
		if (orDj==0){
			orDj=(short) 1;
		}
        //求销售额//建筑面积//认购套数
        String area = "isnull(sale.fbuildArea,0.00)";
        String groupCon1 =StringUtils.isEmpty(saleGroup)? "" : new StringBuilder(" and subScLine.fsaleGroup='").append(saleGroup).append("'").toString();
        String staffCon1 =StringUtils.isEmpty(staff)? "" : new StringBuilder(" and subScLine.fsale='").append(staff).append("'").toString();
		String whereGroup = "";
		String sql ="";
		String sqlRate = "";
		// Only with a sales group or staff filter: each amount is multiplied by the summed rate of
		// the matching subscription sales lines divided by 100. For example, rates of 30 and 20
		// count 50/100 of the amount. whereGroup drops subscriptions that have no matching sales
		// line.
		if(!("".equals(groupCon1)) || !("".equals(staffCon1))){
			sqlRate = new StringBuilder("*(select isnull(sum(subScLine.frate),0.00) from tSubscribeSalesLine subScLine where subScLine.fparent=sub.foid ").append(groupCon1).append(staffCon1).append(")/100 ").toString();
			whereGroup = new StringBuilder(" and 0<>(select count(subScLine.foid) from tSubscribeSalesLine subScLine where fparent=sub.foid ").append(groupCon1).append(staffCon1).append(")").toString();
		}
		// With no month, both dates are empty. The full-year range set below then replaces
		// dateWhere, and the loops replace lineDate.
		String beginDate = StringUtils.isEmpty(month)? "" : DateUtils.getFirstDayOfMonth(year, month);
        String endDate = StringUtils.isEmpty(month)? "" : DateUtils.getLastDayOfMonth(year, month);
        String dateWhere = new StringBuilder(" and sale.fHandleDate>='").append(beginDate).append("' and sale.fHandleDate<='").append(endDate).append("' ").toString();
        // Counts subscriptions of voucher type 2. It also counts type 3 subscriptions, but only
        // when no type 2 subscription is their source voucher (fSrcVoucherOid).
        String voucherType = " and (sub.fsaleVoucherType=2"+" "+" or (sub.fsaleVoucherType=3"+" "+" and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00)))";
		// The full year runs from the first day of month 1 to the last day of month 12.
		if("".equals(month) || month == null){
			dateWhere = new StringBuilder(" and sale.fHandleDate>='").append(DateUtils.getFirstDayOfMonth(year, "1")).append("' and sale.fHandleDate<='").append(DateUtils.getLastDayOfMonth(year, "12")).append("' ").toString();
		}
		// One row per transaction, with the amount, building area and count (each scaled by
		// sqlRate), the month of the handle date and the project name.
		sql+=	" select isnull(sale.fAmount,0.00)"+sqlRate+" saleAmount,"+area+sqlRate+" saleArea," +
				"cast(isnull(sale.fnumber,0.00) as decimal(18,2))"+sqlRate+" saleNum,Month(sale.fHandleDate) mon,p.fname project "+" from TSaleVoucherTransactionHistory sale "+" left join TROOM room on room.fOid=sale.FROOM "+" left join TProject p on p.fOid=room.fproject "+" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid where 1=1 "+voucherType+sCom+sPro+properTypeCon+dateWhere+whereGroup;
		// Totals are summed per month and project name, so setDataMap can add them up by month and
		// gather project names.
		sql = new StringBuilder("select sum(dd.saleAmount) saleAmount,sum(dd.saleArea) saleArea,sum(dd.saleNum) saleNum,dd.mon,dd.project from (").append(sql).append(") dd group by dd.mon,dd.project ").toString();
		System.currentTimeMillis();
		List listBack = getBfpDao().findBySQLMap(sql,null);
		// The same rows feed three keys, each reading its own column. Each call overwrites map's
		// project entry with the names found for that column.
		setDataMap(map, listBack, "saleAmount");
		setDataMap(map, listBack, "saleArea");
		setDataMap(map, listBack, "saleNum");
		String quCon="";
		String lineDate = new StringBuilder(" and line.fcollectionDate>='").append(beginDate).append("' and line.fcollectionDate<='").append(endDate).append("' ").toString();
		if(orDj == 1 || orDj == 3){
				if("".equals(month) || month == null){
				sql = "";
					// Builds one pair of selects for each month. The room filter uses that month's
					// last day, so a room counts only if its subscription is dated by then. Each
					// pair ends with union all, which is trimmed after the loop.
					for (int i = 1; i <= 12; i++) {
						beginDate = DateUtils.getFirstDayOfMonth(year, i+"");
						endDate = DateUtils.getLastDayOfMonth(year, i+"");
						lineDate = new StringBuilder(" and line.fcollectionDate>='").append(beginDate).append("' and line.fcollectionDate<='").append(endDate).append("' ").toString();
						if(orDj == 1){
								quCon =" and room.foid in (select froom from tsubscribev where fsaleVoucherType in (2,3) and froom is not null and fVoucherdate<='"+endDate+"') ";
							} else{
							quCon =" and room.foid in (select froom from tsubscribev where fsaleVoucherType =3 and froom is not null and fVoucherdate<='"+endDate+"') ";
						}
						// The first select takes non-deposit lines collected within the month, by
						// collection month. The second takes property 81 lines collected up to the
						// month end and places them in the month of the subscription's first
						// non-earnest collection date, limited to that year and month i.
						sql	+=	new StringBuilder(" select  isnull(line.famount,0.00)").append(sqlRate)
									.append(" amount,Month(line.fcollectionDate) mon,p.fname project ").append(" from tSaleFinanceCollectMakeLine line ")
									.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
									.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
									.append(" left join TROOM room on room.fOid=make.FROOM ")
									.append(" left join TProject p on p.fOid=room.fproject ")
									.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
									.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0  and line.flineType in (").append(1).append(",").append(3).append(") ")
									.append(quCon)
									.append(mCom).append(mPro).append(lineDate)
									.append(noDespCon).append(properTypeCon).append(whereGroup)
									.append(" union all ")
									.append(" select  isnull(line.famount,0.00)").append(sqlRate)
									.append(" amount,Month(sub.ffirstNoEarnestCollectDate) mon,p.fname project ").append(" from tSaleFinanceCollectMakeLine line ")
									.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
									.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
									.append(" left join TROOM room on room.fOid=make.FROOM ")
									.append(" left join TProject p on p.fOid=room.fproject ")
									.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
									.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)    and line.fautomaticWriteGenerated=0  and line.flineType in (").append(1).append(",").append(3).append(") ")
									.append(quCon).append(mCom).append(mPro).append(" and line.fcollectionDate<='").append(endDate).append("' ")
									.append(despCon).append(properTypeCon).append(whereGroup).append(" and sub.ffirstNoEarnestCollectDate is not null and Year(sub.ffirstNoEarnestCollectDate)='")
									.append(year).append("' and MONTH(sub.ffirstNoEarnestCollectDate)='")
									.append(i).append("' union all ").toString();
				}
			}else{
				if(orDj == 1){
							quCon =" and room.foid in (select froom from tsubscribev where fsaleVoucherType in (2,3) and froom is not null and fVoucherdate<='"+endDate+"') ";
							} else{
							quCon =" and room.foid in (select froom from tsubscribev where fsaleVoucherType =3 and froom is not null and fVoucherdate<='"+endDate+"') ";
							}
							sql	=	new StringBuilder(" select  isnull(line.famount,0.00)").append(sqlRate)
											.append(" amount,Month(line.fcollectionDate) mon,p.fname project ").append(" from tSaleFinanceCollectMakeLine line ")
											.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
											.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
											.append(" left join TROOM room on room.fOid=make.FROOM ")
											.append(" left join TProject p on p.fOid=room.fproject ")
											.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
											.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0  and line.flineType in (").append(1).append(",").append(3).append(") ")
											.append(quCon)
											.append(mCom).append(mPro).append(lineDate)
											.append(noDespCon).append(properTypeCon).append(whereGroup)
											.append(" union all ")
											.append(" select  isnull(line.famount,0.00)").append(sqlRate)
											.append(" amount,Month(sub.ffirstNoEarnestCollectDate) mon,p.fname project ").append(" from tSaleFinanceCollectMakeLine line ")
											.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
											.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
											.append(" left join TROOM room on room.fOid=make.FROOM ")
											.append(" left join TProject p on p.fOid=room.fproject ")
											.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
											.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7)    and line.fautomaticWriteGenerated=0  and line.flineType in (").append(1).append(",").append(3).append(") ")
											.append(quCon).append(mCom).append(mPro).append(" and line.fcollectionDate<='").append(endDate).append("' ")
											.append(despCon).append(properTypeCon).append(whereGroup).append(" and sub.ffirstNoEarnestCollectDate is not null and Year(sub.ffirstNoEarnestCollectDate)='")
											.append(year).append("' and MONTH(sub.ffirstNoEarnestCollectDate)='")
											.append(month).append("' ").toString();
						}
			} else if(orDj == 2 || orDj == 4){
				// Same monthly loop as above, but with one select per month filtered by
				// moneyNameCon, so deposit lines are not moved to another month.
				if("".equals(month) || month == null){
					sql= "";
					for (int i = 1; i <= 12; i++) {
						beginDate = DateUtils.getFirstDayOfMonth(year, i+"");
						endDate = DateUtils.getLastDayOfMonth(year, i+"");
						lineDate = new StringBuilder(" and line.fcollectionDate>='").append(beginDate).append("' and line.fcollectionDate<='").append(endDate).append("' ").toString();
						if(orDj == 2){
								quCon =" and room.foid in (select froom from tsubscribev where fsaleVoucherType in (2,3) and froom is not null and fVoucherdate<='"+endDate+"') ";
																		} else{
										quCon =" and room.foid in (select froom from tsubscribev where fsaleVoucherType =3 and froom is not null and fVoucherdate<='"+endDate+"') ";
										}
						sql	+=	new StringBuilder(" select  isnull(line.famount,0.00)").append(sqlRate)
									.append(" amount,Month(line.fcollectionDate) mon,p.fname project ").append(" from tSaleFinanceCollectMakeLine line ")
									.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
									.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
									.append(" left join TROOM room on room.fOid=make.FROOM ")
									.append(" left join TProject p on p.fOid=room.fproject ")
									.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
									.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0  and line.flineType in (").append(1).append(",").append(3).append(") ")
									.append(quCon)
									.append(mCom).append(mPro).append(lineDate)
									.append(moneyNameCon).append(properTypeCon).append(whereGroup)
									.append(" union all ").toString();
					}
				}else{
					if(orDj == 2){
								quCon =" and room.foid in (select froom from tsubscribev where fsaleVoucherType in (2,3) and froom is not null and fVoucherdate<='"+endDate+"') ";
						} else{
							quCon =" and room.foid in (select froom from tsubscribev where fsaleVoucherType =3 and froom is not null and fVoucherdate<='"+endDate+"') ";
					}
					sql=new StringBuilder(" select  isnull(line.famount,0.00)").append(sqlRate)
						.append(" amount,Month(line.fcollectionDate) mon,p.fname project ").append(" from tSaleFinanceCollectMakeLine line ")
						.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
						.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
						.append(" left join TROOM room on room.fOid=make.FROOM ")
						.append(" left join TProject p on p.fOid=room.fproject ")
						.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
						.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0  and line.flineType in (").append(1).append(",").append(3).append(") ")
						.append(quCon)
						.append(mCom).append(mPro).append(lineDate)
						.append(moneyNameCon).append(properTypeCon).append(whereGroup)
						.toString();
				}
			}
			// Removes the union all that the loops leave after the last month. Without this step
			// the SQL would end in a dangling union.
			if(sql.endsWith("union all ")){
				sql = sql.substring(0, sql.length() - "union all ".length());
			}
			// Sums the collection amounts per month and project and stores them under backAmount,
			// using setDataMap's default amount column.
			sql = new StringBuilder("select sum(dd.amount) amount,dd.mon,dd.project from (").append(sql).append(") dd group by dd.mon,dd.project ").toString();
			listBack = getBfpDao().findBySQLMap(sql,null);
			setDataMap(map, listBack, "backAmount");
	
		// A key is only present when its query returned rows, because setDataMap writes nothing
		// for an empty list.
		return map ;
	}
	/**
	 * 获取销售目标数据
	 */
	@SuppressWarnings("rawtypes")
	public Map findEditSalePlanData(String company,String projects, String propertyType,
			String saleGroup,String staff,String year, String month,String other, short orDj) throws BfpException{
		// 当没有传入项目时取当前登录用户所拥有的项目
		if(StringUtils.isEmpty(projects)){
			// Same fallback to the user's authorized projects as in findSalePlanBackAmontData.
			List lists = getBfpDao().findBySQL(new StringBuilder("select foid oid from tproject where 1= dbo.checkProjectAuthorize('").append(escapeSqlLiteral(String.valueOf(getUser().getCode()))).append("',foid)").toString(),true);
			projects = CollectionUtils.toString(lists,"oid");
		}
		projects = escapeSqlLiteral(projects);
		propertyType = escapeSqlLiteral(propertyType);
		saleGroup = escapeSqlLiteral(saleGroup);
		staff = escapeSqlLiteral(staff);
		year = escapeSqlLiteral(year);
		month = escapeSqlLiteral(month);
		String mCom =StringUtils.isEmpty(company)? "" : new StringBuilder(" and edit.fcompanyOid in ").append(StringUtils.commaStrToSqlInValue(company)).toString();
		String mPro =StringUtils.isEmpty(projects)? "" : new StringBuilder(" and edit.fproject in ('").append(projects.replaceAll(",", "','")).append("')").toString();
		String mProType =StringUtils.isEmpty(propertyType)? "" : new StringBuilder(" and line.fpropertyType='").append(propertyType).append("'").toString();
		String mYear =StringUtils.isEmpty(year)? "" : new StringBuilder(" and edit.fyear='").append(year).append("'").toString();
		// Alias m0 is the year column and m1 to m12 are the months. There is one row per plan type
		// in salePlanV.
		String sql =new StringBuilder("select line.fsalePlanType salePlanV,")
					.append(" sum(isnull(line.fyear,0.00)) m0,")
					.append(" sum(isnull(line.fm01,0.00)) m1,")
					.append("sum(isnull(line.fm02,0.00)) m2,")
					.append("sum(isnull(line.fm03,0.00)) m3,")
					.append("sum(isnull(line.fm04,0.00)) m4,")
					.append("sum(isnull(line.fm05,0.00)) m5, ")
					.append("sum(isnull(line.fm06,0.00)) m6,")
					.append("sum(isnull(line.fm07,0.00)) m7,")
					.append("sum(isnull(line.fm08,0.00)) m8,")
					.append("sum(isnull(line.fm09,0.00)) m9,")
					.append("sum(isnull(line.fm10,0.00)) m10,")
					.append(" sum(isnull(line.fm11,0.00)) m11,")
					.append("sum(isnull(line.fm12,0.00)) m12 ")
					.append(" from tpsalePlanLine line ")
					.append(" left join TPROPERTYTYPE proType on line.fpropertyType = proType.foid")
					.append(" left join tpsalePlan edit on line.fparent=edit.foid ")
					.append(" where edit.fstatus=3 ")
					.append(mCom).append(mPro).append(mProType).append(mYear)
					.append(" group by line.fsalePlanType ").toString();
		Map result = new HashMap();//存放数据的map
				// The plan-line totals are used only when neither a sales group nor staff is
				// given; otherwise the budget query below runs.
				if(StringUtils.isEmpty(saleGroup) && StringUtils.isEmpty(staff)){
					List<Map> list = (List) getBfpDao().findBySQLMap(sql,null);
						if(list != null && !list.isEmpty()){
							for (int i = 0; i < list.size(); i++) {
								Map map = list.get(i);
								// The type arrives as an Integer and is converted to short for
								// SalePlanTypeCon.getCode, which gives the key suffix.
								Integer salePlanV = (Integer)map.get("salePlanV");
								String code = SalePlanTypeCon.getCode(Short.parseShort(salePlanV+""));
								
								// A month of "3" reads alias m3 and stores it under m3 plus the
								// type code. A value such as "03" finds no alias and stores zero.
								// With no month, the year total m0 is stored instead.
								if(!"".equals(month) && month != null){
									String key="m"+month;
									BigDecimal m = (BigDecimal)(map.get(key) == null ? BigDecimal.ZERO : map.get(key));
									result.put(new StringBuilder(key).append(code).toString(),m );
								}else{
									BigDecimal y = (BigDecimal)(map.get("m0") == null ? BigDecimal.ZERO : map.get("m0"));
									result.put("m0"+code,y);
								}
								// The whole row is also kept under the bare code, so callers can
								// read any month of that type.
								result.put(code,map);
								
							}
						}
						return result;
					}
			// The budget filters are sales group, staff and the budget's month field. An empty
			// input drops its condition.
			String mMonth =StringUtils.isEmpty(month)? "" : new StringBuilder( " and edit.fmonth='").append(month).append("'").toString();
			String mSaleGroup =StringUtils.isEmpty(saleGroup)? "" : new StringBuilder(" and line.fsaleGroup='").append(saleGroup).append("'").toString();
			String mStaff =StringUtils.isEmpty(staff)? "" : new StringBuilder(" and line.FSTAFF='").append(staff).append("'").toString();
			sql =new StringBuilder(" select ")
					.append(" isnull(sum(line.fsalesCycle),0.00) saleNum,")
					.append("isnull(sum(line.fsalesAmount),0.00) saleAmount,")
					.append("isnull(sum(line.fsalesArea),0.00) saleArea,")
					.append("isnull(sum(line.fbackAmount),0.00) backAmount ")
					.append(" from tProjectSalesBudgetLine line")
					.append(" left join tProjectSalesBudget edit on line.fparent = edit.foid")
					.append(" where edit.fstatus=3 ")
					.append(mCom).append(mPro)
					.append(mYear).append(mMonth)
					.append(mSaleGroup).append(mStaff).toString();
		// With no group by, the query returns a single row of totals. For month "5" the keys are
		// m5saleNum, m5saleAmount, m5saleArea and m5backAmount. Only saleNum is turned into a
		// BigDecimal; the other values are stored as returned.
		List<Map> list = (List) getBfpDao().findBySQLMap(sql,null);
		if(list != null && !list.isEmpty()){
			for (int i = 0; i < list.size(); i++) {
				Map map = list.get(i);
				Object num = map.get("saleNum");
				Object amount = map.get("saleAmount");
				Object area = map.get("saleArea");
				Object back = map.get("backAmount");
				result.put(new StringBuilder("m").append(month).append("saleNum").toString(),new BigDecimal(num.toString()) );
				result.put(new StringBuilder("m").append(month).append("saleAmount").toString(), amount);
				result.put(new StringBuilder("m").append(month).append("saleArea").toString(), area);
				result.put(new StringBuilder("m").append(month).append("backAmount").toString(), back);
			}
		}
		return result;
	}
	
	/**
	 * Folds rows with keys mon, project and a value column into map[keyEnd]. The value column is
	 * keyEnd for saleNum, saleAmount and saleArea, and amount otherwise. Values are added into
	 * m<mon>Act, their sum goes into m0Act, and project lists each project name with a non-zero
	 * value once. For example, rows (1,100,A), (1,50,B) and (2,0,A) give m1Act=150, m2Act=0,
	 * m0Act=150 and project "A,B".
	 */
	@SuppressWarnings("unchecked")
	public void setDataMap(Map map,List list, String keyEnd){
		String amountkey = "amount";//amount要取出来的value的key
		if("saleNum".equals(keyEnd) || "saleAmount".equals(keyEnd) || "saleArea".equals(keyEnd))
			amountkey=keyEnd;
		if(list != null && !list.isEmpty()){
			Map res = new HashMap();
			BigDecimal sum = BigDecimal.ZERO;//总数
			String projects="";//用于存放金额不为0的项目名称
			for (int i = 0; i < list.size(); i++) {
				Map mb = (Map)list.get(i);
				if(mb != null){
					Integer key = (Integer)mb.get("mon");
					// A null value counts as zero, so its month still gets an entry.
					Object obj = mb.get(amountkey) == null ? "0" : mb.get(amountkey);
					BigDecimal value = new BigDecimal(obj.toString());
					BigDecimal val = (BigDecimal)res.get(new StringBuilder("m").append(key).append("Act").toString());
					if(val == null){
						val = BigDecimal.ZERO;
						res.put(new StringBuilder("m").append(key).append("Act").toString(), val);
					}
					res.put(new StringBuilder("m").append(key).append("Act").toString(), val.add(value));
					sum = sum.add(value);
					String p = (String)mb.get("project");
					// The leading comma added to projects makes the test match whole names only.
					// For example, with "AB," the name A is not taken as already present.
					if(p != null && !("," + projects).contains("," + p + ",") && value.compareTo(BigDecimal.ZERO)!=0 ){
						projects += p+",";
					}
				}
			}
			res.put("m0Act", sum);
			map.put(keyEnd, res);
			// Removes the trailing comma. The project entry is replaced on every call that has
			// rows.
			map.put("project", projects.length() > 1 ? projects.substring(0,projects.length()-1) : "");
		}
	}

	/**
	 * 获取销售目标实际
	 */
	@SuppressWarnings("rawtypes")
	public Map findSalePlanBackAmontData1(String company,String project,String propertyType, 
										String saleGroup,String staff,String year,String month,String other,
										boolean orDj) throws BfpException{
		company = escapeSqlLiteral(company);
		project = escapeSqlLiteral(project);
		propertyType = escapeSqlLiteral(propertyType);
		saleGroup = escapeSqlLiteral(saleGroup);
		staff = escapeSqlLiteral(staff);
		year = escapeSqlLiteral(year);
		month = escapeSqlLiteral(month);
		String mCom =StringUtils.isEmpty(company)? "" : new StringBuilder(" and make.fcompanyOid='").append(company).append("'").toString();
		String sCom =StringUtils.isEmpty(company)? "" : new StringBuilder(" and sub.fcompanyOid='").append(company).append("'").toString();
		String mPro =StringUtils.isEmpty(project)? "" : new StringBuilder(" and make.fproject='").append(project).append("'").toString();
		String sPro =StringUtils.isEmpty(project)? "" : new StringBuilder(" and sub.fproject='").append(project).append("'").toString();
		// Year and month are compared against the creation time of the collection line (prefix m)
		// or the subscription (prefix s). The ff conditions apply to the first non-earnest
		// collection date.
		String mYear =StringUtils.isEmpty(year)? "" : new StringBuilder(" and Year(line.fCreateTime)='").append(year).append("'").toString();
		String sYear =StringUtils.isEmpty(year)? "" : new StringBuilder(" and Year(sub.fcreateTime)='").append(year).append("'").toString();
		String mMonth =StringUtils.isEmpty(month)? "" : new StringBuilder(" and Month(line.fcreateTime)='").append(month).append("'").toString();
		String sMonth =StringUtils.isEmpty(month)? "" : new StringBuilder(" and Month(sub.fCreateTime)='").append(month).append("'").toString();
		String ffYear =StringUtils.isEmpty(year)? "" : new StringBuilder(" and Year(sub.ffirstNoEarnestCollectDate)='").append(year).append("'").toString();
		String ffMonth =StringUtils.isEmpty(month)? "" : new StringBuilder(" and MONTH(sub.ffirstNoEarnestCollectDate)='").append(month).append("'").toString();
		String properTypeCon =StringUtils.isEmpty(propertyType)? "" : new StringBuilder(" and room.fpropertyType='").append(propertyType).append("'").toString();
        String groupCon =StringUtils.isEmpty(saleGroup)? "" : new StringBuilder(" and saleGroup.foid='").append(saleGroup).append("'").toString();
        String staffCon =StringUtils.isEmpty(staff)? "" : new StringBuilder(" and staff.toid='").append(staff).append("'").toString();
    	String moneyNameCon =" and moneyName.finExpenseProperty in (81,1,4,2,35,105)";
    	String noDespCon =" and moneyName.finExpenseProperty in (1,4,2,3,5,105)";
    	String despCon =" and moneyName.finExpenseProperty=81 ";
    	// The sale amount of a subscription is the sum of four amount columns, each null read as
    	// 0.
    	String saleAmount = " (isnull(sub.fsaleRoomAmount,0.00)+isnull(sub.ffitmentTotalPrice,0.00)+isnull(sub.fattachedAmount,0.00)+ISNULL(sub.fsideAgreementAmount,0.00)) ";
		String sql ="";
		Map map =  new HashMap();
		Map listReal =  new HashMap();
		String area;
		String groupCon1 =StringUtils.isEmpty(saleGroup)? "" : new StringBuilder(" and subScLine.fsaleGroup='").append(saleGroup).append("'").toString();
		String staffCon1 =StringUtils.isEmpty(staff)? "" : new StringBuilder(" and subScLine.fsale='").append(staff).append("'").toString();
		String ssd ="";
		String whereGroup = "";
		String sqlRate = "";
		// Same rate scaling and sales-line filter as in findSalePlanBackAmontData, built from
		// group and staff.
		if(!("".equals(groupCon1)) || !("".equals(staffCon1))){
			sqlRate = new StringBuilder("*(select isnull(sum(subScLine.frate),0.00) from tSubscribeSalesLine subScLine where subScLine.fparent=sub.foid ").append(groupCon1).append(staffCon1).append(")/100 ").toString();
			whereGroup = new StringBuilder(" and 0<>(select count(foid) from tSubscribeSalesLine subScLine where fparent=sub.foid ").append(groupCon1).append(staffCon1).append(")").toString();
		}
			//求销售额
			sql = new StringBuilder("select ").append(saleAmount).append(sqlRate)
					.append(" amount, month(sub.fCreateTime) mon ").append(" from TSUBSCRIBEV sub ")
					.append(" left join TROOM room on room.fOid=sub.FROOM ")
					.append(" where sub.fStatus=3  and sub.fsaleVoucherType in (2,3)  ").append(sCom).append(sPro).append(sYear).append(sMonth).append(properTypeCon).append(whereGroup).toString();
			sql = new StringBuilder("select sum(dd.amount) saleAmount,dd.mon from (").append(sql).append(") dd group by dd.mon ").toString();
			List listBack = getBfpDao().findBySQLMap(sql,null);
			setDataMap(map, listBack, "saleAmount");
		//求返款金额
		if(!orDj){
			sql = new StringBuilder(" select  isnull(line.famount,0.00)").append(sqlRate)
						.append(" amount,Month(line.fcreateTime) mon  from tSaleFinanceCollectMakeLine line ")
						.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
						.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
						.append(" left join TROOM room on room.fOid=make.FROOM ")
						.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid where make.fcollectType in (5,6,7) and make.fstatus=3 and room.FROOMSTATUS in (5,6,7) ")
						.append(mCom).append(mPro).append(mYear).append(mMonth)
						.append(moneyNameCon).append(properTypeCon).append(whereGroup).toString();
		}else{
			// The second half of the union also keeps the line creation-time filters. A deposit
			// line must match both its creation month and its first non-earnest collection month.
			sql = new StringBuilder(" select  isnull(line.famount,0.00)").append(sqlRate)
					.append(" amount,Month(line.fcreateTime) mon  from tSaleFinanceCollectMakeLine line ")
					.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
					.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
					.append(" left join TROOM room on room.fOid=make.FROOM ")
					.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid where make.fcollectType in (5,6,7) and make.fstatus=3 and room.FROOMSTATUS in (5,6,7) ")
					.append(mCom).append(mPro).append(mYear).append(mMonth).append(noDespCon).append(properTypeCon).append(whereGroup).append(" union all ")
					.append(" select  isnull(line.famount,0.00)").append(sqlRate)
					.append(" amount,Month(sub.ffirstNoEarnestCollectDate) mon  from tSaleFinanceCollectMakeLine line ")
					.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
					.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
					.append(" left join TROOM room on room.fOid=make.FROOM ")
					.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid where make.fcollectType in (5,6,7) and make.fstatus=3 and room.FROOMSTATUS in (5,6,7) ")
					.append(mCom).append(mPro).append(mYear).append(mMonth).append(despCon).append(properTypeCon).append(whereGroup)
					.append(" and sub.ffirstNoEarnestCollectDate is not null ").append(ffYear).append(ffMonth).toString();
		}
		sql = new StringBuilder("select sum(dd.amount) amount,dd.mon from (").append(sql).append(") dd group by dd.mon ").toString();
		listBack = getBfpDao().findBySQLMap(sql,null);
		setDataMap(map, listBack, "backAmount");
		//求建筑面积（含附属房间）
		area = " isnull(isnull(room.fbuildArea,0.00)"+
				"+ "+
				"isnull((select sum(isnull(rooms.fbuildArea,0.00)) from tSubscribeAttachingRoom att left join TROOM rooms on att.FROOM=rooms.fOid where att.fParent=sub.fOid),0.00),0.00)";
		sql = new StringBuilder("select  ").append(area).append(sqlRate)
					.append(" amount, month(sub.fCreateTime) mon from TSUBSCRIBEV sub left join TROOM room on room.fOid=sub.FROOM ")
					.append(" where sub.fStatus=3  and sub.fsaleVoucherType in (2,3)  ").append(sCom).append(sPro).append(sYear).append(sMonth).append(properTypeCon).append(whereGroup).toString();
		sql = new StringBuilder("select sum(dd.amount) saleArea,dd.mon from (").append(sql).append(") dd group by dd.mon ").toString();
		listBack = getBfpDao().findBySQLMap(sql,null);
		setDataMap(map, listBack, "saleArea");
		// Each subscription adds 1, scaled by sqlRate, so saleNum is a subscription count per
		// month.
		sql = new StringBuilder("select  cast(1 as decimal(18,2))").append(sqlRate)
				.append("  amount, month(sub.fCreateTime) mon from TSUBSCRIBEV sub left join TROOM room on room.fOid=sub.FROOM ")
				.append(" where sub.fStatus=3  and sub.fsaleVoucherType in (2,3)  ").append(sCom).append(sPro).append(sYear).append(sMonth).append(properTypeCon).append(whereGroup).toString();
	sql = new StringBuilder("select sum(dd.amount) saleNum,dd.mon from (").append(sql).append(") dd group by dd.mon ").toString();
	listBack = getBfpDao().findBySQLMap(sql,null);
	setDataMap(map, listBack, "saleNum");
		return map;
	}

	/**
	 * Doubles each single quote and leaves null unchanged, so the callers' isEmpty checks still
	 * see null.
	 */
	private static String escapeSqlLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	
}
