/*
 * Builds the settle lines, reward lines and per-person total rows of an internal commission settle
 * voucher. Every method reads and changes, in place, the value object returned by getValueObject.
 * internalCommissionSettleLine_cal runs two SQL queries over approved calculation data for the
 * chosen project, position and settle end date, and turns each qualifying row into a new settle
 * line or reward line. It then calls CalcTotalLine and CalcRewardLine, in that order, to group the
 * amounts by person into total rows. Rows with oprStatus 1 are removed and the rest are set to 3
 * by the reset loops, and the totals skip status 3, so only freshly built lines are summed. Every
 * oid placed into SQL or HQL text goes through escapeLiteral.
 */
package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.commissionmanagement.vo.CommissionSubscribeVVO;
import org.evlaren.salemangement.commissionmanagement.vo.ControlStoreRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.InRewardControlStoreRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcRewardLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionSettleLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionSettleRewardLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionSettleTotalLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionSettleVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Declares no fields. All working state sits in the voucher value object and its line collections,
 * and results reach the caller through those collections and through addInitData.
 */
public class InternalCommissionSettleMain extends PHdVoucherMain implements IInternalCommissionSettleMain
{
	/**
	 * Resets all three collections of the voucher: settle lines, total rows and reward lines.
	 * changePosition leaves reward lines alone and calls setUiEvent and parseModeal first, which
	 * this method does not.
	 */
	@Override
	public void changeProject() throws BfpException
	{
		// Lines added since the last save (oprStatus 1) are dropped, and saved lines are set to 3
		// so that every later total ignores them.
		super.changeProject();
		// The collections are read after the superclass call. A null or empty collection is
		// skipped rather than created.
		InternalCommissionSettleVO vo = (InternalCommissionSettleVO) getValueObject();
		Collection<InternalCommissionSettleLineVO> lineColl = vo.getInternalCommissionSettleLine();
		Collection<InternalCommissionSettleTotalLineVO> totalColl = vo
				.getInternalCommissionSettleTotalLine();
		Collection<InternalCommissionSettleRewardLineVO> rewardColl = vo
				.getInternalCommissionSettleRewardLine();
		if (lineColl != null && !lineColl.isEmpty())
		{
			// Iterator.remove is used so that elements can be dropped during iteration without a
			// ConcurrentModificationException.
			for (Iterator it = lineColl.iterator(); it.hasNext();)
			{
				InternalCommissionSettleLineVO item = (InternalCommissionSettleLineVO) it
						.next();
				if (item.getOprStatus() == 1)
					it.remove();
				else
					item.setOprStatus((short) 3);
			}
		}
		if (totalColl != null && !totalColl.isEmpty())
		{
			for (Iterator it = totalColl.iterator(); it.hasNext();)
			{
				InternalCommissionSettleTotalLineVO item = (InternalCommissionSettleTotalLineVO) it
						.next();
				if (item.getOprStatus() == 1)
					it.remove();
				else
					item.setOprStatus((short) 3);
			}
		}
		if (rewardColl != null && !rewardColl.isEmpty())
		{
			for (Iterator it = rewardColl.iterator(); it.hasNext();)
			{
				InternalCommissionSettleRewardLineVO item = (InternalCommissionSettleRewardLineVO) it
						.next();
				if (item.getOprStatus() == 1)
					it.remove();
				else
					item.setOprStatus((short) 3);
			}
		}
	}

	/**
	 * Rebuilds settle lines and reward lines for the chosen project, then recomputes the totals.
	 * On success it puts returnValue "true" into the init data. A BfpException from a query is
	 * printed and rethrown, so neither the totals nor the flag are produced in that case.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void internalCommissionSettleLine_cal() throws BfpException,
			ParseException
	{
		// Every change below is made directly on this object's collections. Nothing is returned.
		InternalCommissionSettleVO vo = (InternalCommissionSettleVO) getValueObject();
		// A project must be chosen first, because every query filters by the project oid.
		if (vo.getProject() != null)
		{
			try
			{
				// Unsaved lines (oprStatus 1) are removed and the remaining lines are set to 3,
				// before freshly queried lines are appended. The totals skip status 3, so only the
				// new lines feed them.
				Collection<InternalCommissionSettleLineVO> lineColl = vo.getInternalCommissionSettleLine();
				if (lineColl != null && !lineColl.isEmpty()) {
					for (Iterator it = lineColl.iterator(); it.hasNext();) {
						InternalCommissionSettleLineVO item = (InternalCommissionSettleLineVO) it.next();
						if (item.getOprStatus() == 1)
							it.remove();
						else
							item.setOprStatus((short) 3);
					}
				}
				// Both oids are concatenated into quoted SQL literals, so any single quote is
				// doubled first. A null oid reaches StringBuilder.append as null, which writes the
				// text null between the quotes.
				String projectOid = escapeLiteral(vo.getProject().getOid());
				// Other vouchers' settle sums exclude this voucher's own oid. Recalculating an
				// already saved voucher therefore does not subtract the amounts this same voucher
				// holds.
				String settleOid = escapeLiteral(vo.getOid());
				// The position is appended unquoted and compared with FCOMMISSIONPOSITION in both
				// halves of the first query and in the reward query.
				String settleTimes = String.valueOf(vo.getCommissionPosition());
				// The pattern gives a four-digit year, a two-digit month and a two-digit day
				// joined by hyphens. Text in this form sorts the same way as the dates it
				// represents.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// The settle end date acts as the cutoff: only calculation vouchers whose
				// FCalcEndDate is on or before it are read.
				Date date = vo.getSettleEndDate();
				// Despite its name, the variable holds the full day string. It is compared with <=
				// in all three WHERE clauses, so a calculation ending on the cutoff day is
				// included.
				String beginYearAndMonth = sdf.format(date);
				// Both halves keep only calculation vouchers with fStatus 3 for this project and
				// position, joined to subscribe vouchers of type 3 with status 2 or 3. The plan
				// condition must be 1 and the collected amount must reach FsaleRoomAmount. The
				// rule's condition must also hold, chosen by its value: 6 compares the sold share
				// of the stage with FSETTLEREFERENCEVALUE, so 30 sold of 40 rooms gives 75.00,
				// which passes a reference of 70. Conditions 5 and 7 compare today with the last
				// day of the year of the last collection. A null last collection date makes that
				// comparison unknown, so the row is dropped.
				StringBuilder sqlBuild = new StringBuilder();
				// The commission half computes the remaining amount as the calculated value scaled
				// by the latest approved discount, minus what other vouchers' settle lines hold for the
				// same detail. For example, 1000.00 at discount 90 with 300.00 already settled
				// gives 900.00 - 300.00 = 600.00. A missing discount counts as 100, so the value
				// is left unchanged.
				sqlBuild
						.append(
								"Select jsmx.FCONTRACTOID as fOid,jsmx.FCOMMISSIONPERSON as commissionPerson,jsmx.FINTERNALSETTLEBASETYPE as internalSettleBaseType,jsmx.FINTERNALSETTLEBASE as internalSettleBase, ")
						.append("	jsmx.FCOMMISSIONCALCULATETYPE as commissionCalculateType,jsmx.FCOMMISSIONVALUE as commissionValue,jsmx.FSHOULDCOMMISSIONVALUE as commissionMoney,  (Convert(numeric(21,2),jsxq.FSHOULDCOMMISSIONVALUE * ")
						.append(
								"isnull(zksq.FDISCOUNTVALUE,100) / 100.00)) - isnull(settleInfo.settleAmount,0) as shouldCommissionMoney,isnull(zksq.FDISCOUNTVALUE,100) as discountValue, ")
						.append(
								"	jsxq.FCONTROLNAME as controlOid,'' as rewardControlOid,jsxq.FCONTROLPROPORTION as controlProportion,jsxq.fOid as calcDetailOid ")
						.append(
								"from TINTERNALCOMMISSIONCALC jsd Inner Join TInternalCommissionCalcLine jsmx On jsd.fOid = jsmx.fParent ")
						.append(
								"Inner Join TInternalCommissionCalcDetailLine jsxq On jsd.fOid = jsxq.fParent and jsxq.FCOMMISSIONOID = jsmx.fOid ")
						.append(
								"Inner Join TCONTROLSTORERULE yjkc On jsxq.FCONTROLNAME = yjkc.fOid ")
						.append(
								"Inner Join TINTERNALCOMMISSIONPLAN yjfa On yjkc.fParent = yjfa.fOid ")
						.append(
								"Inner Join TSUBSCRIBEV xsd On jsxq.FCONTRACTOID = xsd.fOid ").append(
								"Inner Join TROOM fw On xsd.FROOM = fw.fOid ").append(
								"Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ").append("Left Join  ")
						.append("( ").append(
								"	Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount ").append(
								"	From TSALEFINANCECOLLECTMAKE skd ").append(
								"	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ").append(
								"	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ").append(
								"	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ").append(
								"	Group by skd.FROOM,skd.FSALEOPPORUNITY ").append(
								") skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ").append("Left Join  ").append(
								"( ").append(
								"	Select kf.FROOM,kf.FSALEOPPORUNITY,Count(1) as rzNum ").append("	from TCustomerServiceForm kf  ").append(
								"	Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ").append(
								"	Where kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT = '").append(projectOid).append("' ").append("	Group by kf.FROOM,kf.FSALEOPPORUNITY ").append(
								") rz On xsd.FROOM = rz.froom and xsd.FSALEOPPORUNITY = rz.FSALEOPPORUNITY ").append("Left Join ").append(
								"( ").append("	Select FCALCDETAILOID,Sum(FSETTLEAMOUNT) as settleAmount ").append(
								"	from TInternalCommissionSettleLine mx ").append(
								"	Inner Join TInTERNALCOMMISSIONSETTLE main On mx.fParent = main.fOid ").append("	Where main.fOid <> '").append(settleOid).append("' ").append("	Group by FCALCDETAILOID	").append(
								") settleInfo On jsxq.foid = settleInfo.FCALCDETAILOID ").append("Left Join ( ").append(
								"	Select zkmx.FCONTROLNAME,zkmx.FDISCOUNTVALUE,ROW_NUMBER () Over (Partition by zkmx.FCONTROLNAME Order by zk.fVoucherDate Desc) as RowNum ").append(
								"	from TDiscountApplyLine zkmx ").append(
								"	Inner Join TDISCOUNTAPPLY zk On zkmx.fParent = zk.fOid ").append("	Where zk.fStatus = 3 ").append(
								") zksq On jsxq.FCONTROLNAME = zksq.FCONTROLNAME and zksq.RowNum = 1 ").append("Left Join ( ").append(
								"	Select FPROJECTSTAGES,Sum(1) as AllNum,Sum(Case When FROOMSTATUS in (7,8) then 1 else 0 End) as SaleNum from TROOM Where FPROJECT = '").append(projectOid).append("' Group by FPROJECTSTAGES ").append(
								") pcxsdc On fw.FPROJECTSTAGES = pcxsdc.FPROJECTSTAGES ").append("Left Join ( ").append(
								"	Select jh.fyear,sum(jhmx.fyear) as YearPlanSale from TProjectSalePlan jh Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType = 1 ").append(
								"	Where jh.fStatus = 3 and jh.fproject = '").append(projectOid).append("' Group by jh.fyear ").append(
								") xsjh On year(xsd.fVoucherdate) = xsjh.fyear ").append("Left Join ( ").append(
								"	Select Year(fVoucherdate) as SaleYear,Sum(FsaleRoomAmount) as SaleAmount from TSUBSCRIBEV ").append(
								"	Where fStatus in (2,3) and fsaleVoucherType = 3 and fproject = '").append(projectOid).append("' Group by Year(fVoucherdate) ").append(
								") yearsale On year(xsd.fVoucherdate) = yearsale.SaleYear ").append("Where jsd.FPROJECT = '").append(
								projectOid).append("' and jsd.fStatus = 3 and xsd.fsaleVoucherType = 3 and jsd.FCOMMISSIONPOSITION = ").append(
								settleTimes).append(" ").append("  and Convert(numeric(21,2),jsxq.FSHOULDCOMMISSIONVALUE * isnull(zksq.FDISCOUNTVALUE,100) / 100.00) > isnull(settleInfo.settleAmount,0) ")
						.append("	and xsd.fStatus in (2,3) and jsd.FCalcEndDate <= '").append(beginYearAndMonth).append(
								"' ").
						//根据合同应结条件算出合同是否要结算
						append("	and (Case When yjfa.FCOMMISSIONCONDITION = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 else 0 End) = 1  ")

						.append(
								"	and (Case When yjkc.FCOMMISSIONCONDITION = 1 and fw.FROOMSTATUS = 8 then 1 When yjkc.FCOMMISSIONCONDITION = 2 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 ")
						.append(
								"		When yjkc.FCOMMISSIONCONDITION = 3 and (isnull(rz.rzNum,0) > 0 or isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <> '' and isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <= Convert(varchar(10),getdate(),21)) then 1 ")
						.append(
								"When yjkc.FCOMMISSIONCONDITION = 4 and Convert(varchar(10),yjkc.FCOMMISSIONDATE,21) <= Convert(varchar(10),GETDATE(),21) then 1 ")
						.append(
								"      When yjkc.FCOMMISSIONCONDITION = 5 and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) then 1 ")
						.append(
								"		When yjkc.FCOMMISSIONCONDITION = 6 and isnull(pcxsdc.AllNum,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleNum,0) * 100.00 / isnull(pcxsdc.AllNum,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) then 1 ")
						.append(
								"		When yjkc.FCOMMISSIONCONDITION = 7 and isnull(xsjh.YearPlanSale,0) > 0 and isnull(yearsale.SaleAmount,0) >= isnull(xsjh.YearPlanSale,0) and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) then 1 ")
						.append("  else 0 End ) = 1  ").
						//以上是员工提成的结算数据,以下是员工奖励的结算数据
						append(	"Union All  ").append(
								"Select jsmx.FCONTRACTOID as fOid,jsmx.FCOMMISSIONPERSON as commissionPerson,jsmx.FREWARDSETTLEBASETYPE as internalSettleBaseType,jsmx.FREWARDSETTLEBASE as internalSettleBase, ").append(
								"	jsmx.FREWARDCALCULATETYPE as commissionCalculateType,jsmx.FREWARDVALUE as commissionValue,jsmx.FSHOULDREWARDVALUE as commissionMoney," )
						.append("  (jsxq.FSHOULDCOMMISSIONVALUE - isnull(settleInfo.settleAmount,0)) as shouldCommissionMoney,100.00 as discountValue, ").append(
								"	'' as controlOid,jsxq.FREWARDCONTROLNAME as rewardControlOid,jsxq.FCONTROLPROPORTION as controlProportion,jsxq.fOid as calcDetailOid ").append(
								"from TINTERNALCOMMISSIONCALC jsd ").append(
								"Inner Join TInternalCommissionCalcLine jsmx On jsd.fOid = jsmx.fParent ").append(
								"Inner Join TInternalCommissionCalcDetailLine jsxq On jsd.fOid = jsxq.fParent and jsxq.FCOMMISSIONOID = jsmx.fOid ").append(
								"Inner Join TINREWARDCONTROLSTORERULE jlkc On jsxq.FREWARDCONTROLNAME = jlkc.fOid ").append(
								"Inner Join TINTERNALREWARDPLAN jlfa On jlkc.fParent = jlfa.fOid ").append(
								"Inner Join TSUBSCRIBEV xsd On jsxq.FCONTRACTOID = xsd.fOid ").append(
								"Inner Join TROOM fw On xsd.FROOM = fw.fOid ").append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ").append(
								"Left Join  ").append("( ").append(
								"	Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount ").append(
								"	From TSALEFINANCECOLLECTMAKE skd ").append(
								"	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ").append(
								"	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ").append(
								"	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ").append(
								"	Group by skd.FROOM,skd.FSALEOPPORUNITY ").append(
								") skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ").append("Left Join  ").append(
								"( ").append(
								"	Select kf.FROOM,kf.FSALEOPPORUNITY,Count(1) as rzNum ").append("	from TCustomerServiceForm kf  ").append(
								"	Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ").append(
								"	Where kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT = '").append(projectOid).append("' ").append("	Group by kf.FROOM,kf.FSALEOPPORUNITY ").append(
								") rz On xsd.FROOM = rz.froom and xsd.FSALEOPPORUNITY = rz.FSALEOPPORUNITY ").append("Left Join ").append(
								"( ").append("	Select FCALCDETAILOID,Sum(FSETTLEAMOUNT) as settleAmount ").append(
								"	from TInternalCommissionSettleLine mx ").append(
								"	Inner Join TInTERNALCOMMISSIONSETTLE main On mx.fParent = main.fOid ").append("	Where main.fOid <> '").append(settleOid).append("' ").append("	Group by FCALCDETAILOID	").append(
								") settleInfo On jsxq.foid = settleInfo.FCALCDETAILOID ").append("Left Join ( ").append(
								"	Select jh.fyear,sum(jhmx.fyear) as YearPlanSale from TProjectSalePlan jh Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType = 1 ").append(
								"	Where jh.fStatus = 3 and jh.fproject = '").append(projectOid).append("' Group by jh.fyear ").append(
								") xsjh On year(xsd.fVoucherdate) = xsjh.fyear ").append("Left Join ( ").append(
								"	Select Year(fVoucherdate) as SaleYear,Sum(FsaleRoomAmount) as SaleAmount from TSUBSCRIBEV ").append(
								"	Where fStatus in (2,3) and fsaleVoucherType = 3 and fproject = '").append(projectOid).append("' Group by Year(fVoucherdate) ").append(
								") yearsale On year(xsd.fVoucherdate) = yearsale.SaleYear ").append("Where jsd.FPROJECT = '").append(
								projectOid).append("' and jsd.fStatus = 3 and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION = ").append(
								settleTimes).append(" ").append("  and jsxq.FSHOULDCOMMISSIONVALUE > isnull(settleInfo.settleAmount,0) ").append(
								"	and jsd.FCalcEndDate <= '").append(beginYearAndMonth).append("' ").append(
								"	and (Case When jlfa.FCOMMISSIONCONDITION = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 else 0 End) = 1  ").append(
								"	and (Case When jlkc.FCOMMISSIONCONDITION = 1 and fw.FROOMSTATUS = 8 then 1 When jlkc.FCOMMISSIONCONDITION = 2 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 ").append(
								"		When jlkc.FCOMMISSIONCONDITION = 3 and (isnull(rz.rzNum,0) > 0 or isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <> '' and isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <= Convert(varchar(10),getdate(),21)) then 1 ").append(
								"When jlkc.FCOMMISSIONCONDITION = 4 and Convert(varchar(10),jlkc.FCOMMISSIONDATE,21) <= Convert(varchar(10),GETDATE(),21) then 1 ").append(
								"      When jlkc.FCOMMISSIONCONDITION = 5 and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) then 1 ").append(
								"		When jlkc.FCOMMISSIONCONDITION = 7 and isnull(xsjh.YearPlanSale,0) > 0 and isnull(yearsale.SaleAmount,0) >= isnull(xsjh.YearPlanSale,0) and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) then 1 ").append(
								" else 0 End ) = 1  ");
				// Each row of this union carries either a controlOid (the commission half) or a
				// rewardControlOid (the reward half), and the other is the empty string. The loop
				// below relies on that split to fill either controlName or rewardControlName on
				// the new line.
				List list = this.findBySQLMap(sqlBuild.toString());
				// Rows from both halves come back in one list and become lines in query order,
				// which the LinkedHashSet keeps. The reward half has no condition 6 branch and
				// returns a fixed discountValue of 100.00, so reward-based lines record 100 as
				// their extra discount.
				Set lines = new LinkedHashSet();
				// These holders are declared once, outside the loop. Each of them is reassigned
				// from the current row before any check, so no value carries over from a skipped
				// row.
				String contractOid = "";
				String commissionPerson = "";
				String calcDetailOid = "";
				String settleBaseTypeStr = "";
				BigDecimal settleBase = BigDecimal.ZERO;
				String calculateTypeStr = "";
				BigDecimal commissionValue = BigDecimal.ZERO;
				BigDecimal commissionValueOld = BigDecimal.ZERO;
				BigDecimal shouldCommissionMoney = BigDecimal.ZERO;
				BigDecimal controlProportion = BigDecimal.ZERO;
				BigDecimal discountValue = BigDecimal.ZERO;
				String controlOid = "";
				String rewardControlOid = "";
				if (list != null && !list.isEmpty())
				{
					// The index grows only when a line is actually built, so skipped rows leave no
					// gaps. It restarts at 1 here, even though saved lines with status 3 may
					// already use those numbers.
					int index = 1;
					for (int i = 0; i < list.size(); i++)
					{
						// Keys are the column aliases of the SQL above. Renaming an alias there
						// without changing the matching get here would silently yield the default
						// value.
						Map item = (Map) list.get(i);
						
						// A null becomes the empty string, so the StringUtils.isEmpty check below
						// treats missing and blank values alike.
						contractOid = (String) (item.get("fOid") == null ? ""
								: item.get("fOid"));
						commissionPerson = (String) (item
								.get("commissionPerson") == null ? "" : item
								.get("commissionPerson"));
						// A null type becomes -1 before the String conversion. The cast assumes
						// the driver returns these integer columns as Integer.
						settleBaseTypeStr = String
								.valueOf((Integer) (item
										.get("internalSettleBaseType") == null ? -1
										: item.get("internalSettleBaseType")));
						// Missing amounts become BigDecimal.ZERO so that later additions in the
						// totals never meet null.
						settleBase = (BigDecimal) (item
								.get("internalSettleBase") == null ? BigDecimal.ZERO
								: item.get("internalSettleBase"));
						calculateTypeStr = String
								.valueOf((Integer) (item
										.get("commissionCalculateType") == null ? -1
										: item.get("commissionCalculateType")));
						commissionValue = (BigDecimal) (item
								.get("commissionValue") == null ? BigDecimal.ZERO
								: item.get("commissionValue"));
						// Holds the calculated amount from the calc line, commission or reward
						// depending on the half. It is stored as shouldCommissionValue, while the
						// remaining amount goes to shouldSettleAmount.
						commissionValueOld = (BigDecimal) (item
								.get("commissionMoney") == null ? BigDecimal.ZERO
								: item.get("commissionMoney"));
						// The remaining amount, already reduced by other vouchers' settled sums in
						// SQL. It is positive for every row, because both halves filter on it.
						shouldCommissionMoney = (BigDecimal) (item
								.get("shouldCommissionMoney") == null ? BigDecimal.ZERO
								: item.get("shouldCommissionMoney"));
						controlProportion = (BigDecimal) (item
								.get("controlProportion") == null ? BigDecimal.ZERO
								: item.get("controlProportion"));
						// The SQL already substitutes 100 when no approved discount exists, so
						// zero appears here only if the column itself came back null.
						discountValue = (BigDecimal) (item
								.get("discountValue") == null ? BigDecimal.ZERO
								: item.get("discountValue"));
						// For reward rows, controlOid is the empty string, and for commission rows
						// rewardControlOid is. The two lookups below therefore resolve at most one
						// rule for a normal row.
						controlOid = (String) (item.get("controlOid") == null ? ""
								: item.get("controlOid"));
						rewardControlOid = (String) (item
								.get("rewardControlOid") == null ? ""
								: item.get("rewardControlOid"));
						// The calc detail oid links the new line back to its calculation detail.
						// It is the key that the settled-sum subqueries group by as
						// FCALCDETAILOID.
						calcDetailOid = (String) (item
								.get("calcDetailOid") == null ? ""
								: item.get("calcDetailOid"));
						// Rows without a person, a contract or a calc detail are skipped silently
						// rather than raising an error.
						if (StringUtils.isEmpty(commissionPerson)
								|| StringUtils.isEmpty(contractOid)
								|| StringUtils.isEmpty(calcDetailOid))
						{
							continue;
						}
						
						
						// The contract has to resolve to a CommissionSubscribeVVO, because the
						// settle line stores the entity itself and not just the oid string. Rows
						// whose contract cannot be loaded are dropped.
						final List<CommissionSubscribeVVO> ht = findByHQL(
								" from CommissionSubscribeVVO where oid = '"
										+ escapeLiteral(contractOid) + "' ");
						if (ht == null || ht.size() == 0)
						{
							continue;
						}
						
						ControlStoreRuleVO csr = null;
						// The commission control rule is loaded only when its parent plan has
						// status 3. A rule whose parent has any other status leaves controlName
						// null, and CalcTotalLine then skips that line's commission totals.
						if (!StringUtils.isEmpty(contractOid))
						{
							// Only the first match is used. The status 3 filter on the parent is
							// applied in HQL, not in Java.
							List<ControlStoreRuleVO> csrList = findByHQL(
									" from ControlStoreRuleVO where oid = '"
											+ escapeLiteral(controlOid)
											+ "' and parent.status = 3");
							if (csrList != null && !csrList.isEmpty())
								csr = csrList.get(0);
						}
						InRewardControlStoreRuleVO icsr = null;
						// Unlike the commission rule, the reward rule is looked up only when its
						// oid is non-empty.
						if (!StringUtils.isEmpty(rewardControlOid))
						{
							List<InRewardControlStoreRuleVO> icsrList = findByHQL(
									" from InRewardControlStoreRuleVO where oid = '"
											+ escapeLiteral(rewardControlOid)
											+ "' and parent.status = 3");
							if (icsrList != null && !icsrList.isEmpty())
								icsr = icsrList.get(0);
						}
						// The detail object is created through the framework from the line class's
						// MClass code, not with a plain constructor.
						InternalCommissionSettleLineVO newCsr = (InternalCommissionSettleLineVO) createNewDetailValueObject(getMClass(new InternalCommissionSettleLineVO()
								.getMClassCode()));
						// A new oid is generated from a connection obtained for the current login,
						// so every built line has its own identity before it is saved.
						newCsr
								.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton()
										.getConnection(this.getLoginNo())));
						newCsr.setIndex(index++);
						newCsr.setCreateTime(new Timestamp(System
								.currentTimeMillis()));
						// oprStatus 1 marks the line as newly built. The reset loops remove such
						// lines on the next recalculation or project or position change, and the
						// totals include them.
						newCsr.setOprStatus((short) 1);
						newCsr.setStatus((short) 3);
						// Setting the parent ties the line to this voucher, matching the
						// parent.oid joins that the settle queries use.
						newCsr.setParent(vo);
						// The first result of the contract lookup is stored as the contract
						// entity.
						newCsr.setContractOid(ht.get(0));
						newCsr.setCalcDetailOid(calcDetailOid);
						newCsr.setCommissionPerson(commissionPerson);
						// Short.valueOf on the string form accepts the -1 used above for a missing
						// type. A stored value outside the short range would throw
						// NumberFormatException here.
						newCsr.setInternalSettleBaseType(Short
								.valueOf(settleBaseTypeStr));
						// The base, calculate type and commission value are copied unchanged from
						// the calc line, so the settle line shows how the calculated amount was
						// derived.
						newCsr.setInternalSettleBase(settleBase);
						newCsr.setCommissionCalculateType(Short
								.valueOf(calculateTypeStr));
						newCsr.setCommissionValue(commissionValue);
						// For example, a calculated 1000.00 stays in shouldCommissionValue, while
						// 600.00 remaining goes to shouldSettleAmount and settleAmount.
						newCsr.setShouldCommissionValue(commissionValueOld);
						newCsr.setControlName(csr);
						newCsr.setRewardControlName(icsr);
						newCsr.setControlProportion(controlProportion);
						newCsr.setShouldSettleAmount(shouldCommissionMoney);
						// The settle amount starts equal to the remaining amount from the query.
						// Once a user edits it, the totals built from settleAmount follow that
						// edit.
						newCsr.setSettleAmount(shouldCommissionMoney);
						// Records the discount the query applied. For commission rows with no
						// approved discount this is 100, and reward rows always carry 100.00.
						newCsr.setExtraDiscountValue(discountValue);

						// The set keeps insertion order, so the new lines follow the query order
						// when they are appended to the voucher.
						lines.add(newCsr);
					}
				}
				// New lines are appended after the saved lines marked 3. When the voucher has no
				// collection yet, the set itself becomes the collection.
				if (vo.getInternalCommissionSettleLine() != null)
					vo.getInternalCommissionSettleLine().addAll(lines);
				else
					vo.setInternalCommissionSettleLine(lines);
			
				// Reward lines are reset the same way before being requeried, so repeated
				// calculations do not stack duplicates.
				Collection<InternalCommissionSettleRewardLineVO> collReward = vo.getInternalCommissionSettleRewardLine();
				if (collReward != null && !collReward.isEmpty()) {
					for (Iterator it = collReward.iterator(); it.hasNext();) {
						InternalCommissionSettleRewardLineVO item = (InternalCommissionSettleRewardLineVO) it
								.next();
						if (item.getOprStatus() == 1)
							it.remove();
						else
							item.setOprStatus((short) 3);
					}
				}
				// A new builder is used for the reward query, which reads calc reward lines and
				// applies no rule or plan conditions. Only project, approval status, position and
				// end date filter the rows.
				sqlBuild = new StringBuilder();
				// The remaining reward equals the calculated reward amount minus what reward
				// settle lines of other vouchers hold. Only rows with a positive remainder are returned. For
				// example, 500 with 200 settled gives 300.
				sqlBuild.append("Select jljl.fOid as calcRewardOid,jljl.FREWARDPERSON as rewardPerson,jljl.FREWARDCONTENT as rewardContent,(jljl.FREWARDAMOUNT - isnull(settleInfo.settleAmount,0)) as rewardAmount ").append(
				"from TINTERNALCOMMISSIONCALC jsd ").append(
				"Inner Join TInternalCommissionCalcRewardLine jljl On jsd.fOid = jljl.fParent ").append(
				"Left Join ").append("( ").append(
						"	Select FCALCREWARDOID,Sum(FREWARDSETTLEAMOUNT) as settleAmount ").append(
						"	from TInternalCommissionSettleRewardLine mx ").append(
						"	Inner Join TInTERNALCOMMISSIONSETTLE main On mx.fParent = main.fOid ").append("	Where main.fOid <> '").append(settleOid).append("' ").append("	Group by FCALCREWARDOID	").append(
				") settleInfo On jljl.foid = settleInfo.FCALCREWARDOID ").append(
				"Where jsd.FPROJECT = '").append(projectOid).append("' and jsd.fStatus = 3 and jsd.FCOMMISSIONPOSITION = ").append(
				settleTimes).append(" ").append("  and jljl.FREWARDAMOUNT > isnull(settleInfo.settleAmount,0) ").append(
				"	and jsd.FCalcEndDate <= '").append(beginYearAndMonth).append("' ");
			// The list and lines variables are reused for reward rows. The set built earlier has
			// already been handed to the voucher, so reassigning lines does not affect it.
			list = this.findBySQLMap(sqlBuild.toString());
			lines = new LinkedHashSet();
			String rewardContent = "";
			BigDecimal rewardAmount = BigDecimal.ZERO;
			String rewardPerson = "";
			String calcRewardOid = "";
			if (list != null && !list.isEmpty())
			{
				// Reward line indexes count from 1 on their own, independent of the settle line
				// numbering.
				int index = 1;
				for (int i = 0; i < list.size(); i++)
				{
					Map item = (Map) list.get(i);
					
					// An empty reward content is accepted. Only the person and the calc reward oid
					// are required.
					rewardContent = (String) (item.get("rewardContent") == null ? ""
							: item.get("rewardContent"));
					// The remaining reward from SQL, for example 300 when 500 was calculated and
					// 200 is settled elsewhere.
					rewardAmount = (BigDecimal) (item.get("rewardAmount") == null ? BigDecimal.ZERO
							: item.get("rewardAmount"));
					rewardPerson = (String) (item.get("rewardPerson") == null ? ""
							: item.get("rewardPerson"));
					calcRewardOid = (String) (item.get("calcRewardOid") == null ? ""
							: item.get("calcRewardOid"));
					if (StringUtils.isEmpty(rewardPerson)
							|| StringUtils.isEmpty(calcRewardOid))
					{
						continue;
					}
					// The reward person must resolve to a StaffVO and the calc reward line to an
					// InternalCommissionCalcRewardLineVO. Rows that resolve to neither are
					// skipped.
					final List<StaffVO> ry = findByHQL(
							" from StaffVO where oid = '"
									+ escapeLiteral(rewardPerson) + "' ");
					// Only the first staff match is used later, as the line's reward person.
					if (ry == null || ry.size() == 0)
					{
						continue;
					}
					// The calc reward line must also load, because its inspire reward type is
					// copied onto the settle reward line.
					final List<InternalCommissionCalcRewardLineVO> cy = findByHQL(
							" from InternalCommissionCalcRewardLineVO where oid = '"
									+ escapeLiteral(calcRewardOid) + "' ");
					if (cy == null || cy.size() == 0)
					{
						continue;
					}
					// Built in the same way as the settle lines: a framework-created detail object
					// with a new oid, index, time, oprStatus 1, status 3 and this voucher as
					// parent.
					InternalCommissionSettleRewardLineVO newCsr = (InternalCommissionSettleRewardLineVO) createNewDetailValueObject(getMClass(new InternalCommissionSettleRewardLineVO()
							.getMClassCode()));
					newCsr
							.setOid(ObjectIdGenerator.generateId(ServiceContext
									._singleton()
									.getConnection(this.getLoginNo())));
					newCsr.setIndex(index++);
					newCsr.setCreateTime(new Timestamp(System
							.currentTimeMillis()));
					newCsr.setOprStatus((short) 1);
					newCsr.setStatus((short) 3);
					newCsr.setParent(vo);
					newCsr.setCalcRewardOid(cy.get(0));
					newCsr.setRewardPerson(ry.get(0));
					// Both the amount and the settle amount start at the remaining reward.
					// CalcRewardLine sums rewardSettleAmount, so an edit to that field changes the
					// totals.
					newCsr.setRewardAmount(rewardAmount);
					newCsr.setRewardContent(rewardContent);
					newCsr.setRewardSettleAmount(rewardAmount);
					// The reward type is read from the loaded calc reward line, not from the SQL
					// row.
					newCsr.setInspireRewardType(cy.get(0).getInspireRewardType());

					lines.add(newCsr);
				}
			}
			// Appended in the same way as the settle lines. A null collection is replaced by the
			// new set.
			if (vo.getInternalCommissionSettleRewardLine() != null)
				vo.getInternalCommissionSettleRewardLine().addAll(lines);
			else
				vo.setInternalCommissionSettleRewardLine(lines);
			} catch (BfpException e)
			{
				// The stack trace is printed before the exception is rethrown. Lines already
				// appended to the voucher stay in place, and the totals and return flag are
				// skipped.
				e.printStackTrace();
				throw e;
			}
			// CalcRewardLine must run after CalcTotalLine, because it resets the reward part of
			// the totals to zero and rebuilds it from the lines CalcTotalLine left in place.
			this.CalcTotalLine();
			this.CalcRewardLine();
			// The flag is set only after both total passes have finished without an exception.
			this.addInitData("returnValue", "true");
		} else
		{
			// A missing project stops the calculation with a BfpException, before any collection
			// is changed.
			throw new BfpException("请先选则项目,请核实!");
		}
	}

	/**
	 * 计算合计行数据 更新合计页签的显示
	 */
	public void CalcTotalLine() throws BfpException {
		// Rebuilds per-person total rows from every settle line whose oprStatus is not 3. Existing
		// rows with oprStatus 1 are removed and the rest are marked 3 first, so the sums start
		// from scratch on each call.
		InternalCommissionSettleVO vo = (InternalCommissionSettleVO) getValueObject();
		Collection<InternalCommissionSettleLineVO> lineColl = vo.getInternalCommissionSettleLine();
		Collection<InternalCommissionSettleTotalLineVO> totalColl = vo.getInternalCommissionSettleTotalLine();
		if (totalColl != null && !totalColl.isEmpty()) {
			for (Iterator it = totalColl.iterator(); it.hasNext();) {
				InternalCommissionSettleTotalLineVO item = (InternalCommissionSettleTotalLineVO) it.next();
				if (item.getOprStatus() == 1)
					it.remove();
				else
					item.setOprStatus((short) 3);
			}
		}
		// With no settle lines at all, the total rows stay as the reset left them, and the
		// truncation below is skipped as well.
		if (lineColl != null && !lineColl.isEmpty()) {
			// Counts only the rows created in this pass, starting at 1.
			int index = 1;
			for (Iterator it = lineColl.iterator(); it.hasNext();) {
				InternalCommissionSettleLineVO item = (InternalCommissionSettleLineVO) it.next();
				// Lines marked 3 by the reset loops are left out of every sum.
				if (item.getOprStatus() == 3) {
					continue;
				}
				boolean bHave = false;
				// A fresh set for each line holds at most one new row, so each addAll below adds
				// at most one total row.
				Set linesTotal = new LinkedHashSet();
				// The collection is read again for every line, so a row created for an earlier
				// line of the same person is found here.
				Collection<InternalCommissionSettleTotalLineVO> existingTotals = vo.getInternalCommissionSettleTotalLine();
				if (existingTotals != null && !existingTotals.isEmpty()) {
					for (Iterator iterator = existingTotals.iterator(); iterator.hasNext();) {
						InternalCommissionSettleTotalLineVO csrVO = (InternalCommissionSettleTotalLineVO) iterator.next();
						// People are matched by the string in commissionPerson, so two lines with
						// the same value are merged into one total row. A total row with a null
						// commissionPerson throws a NullPointerException here.
						if (csrVO.getOprStatus() != 3 && csrVO.getCommissionPerson().equals(item.getCommissionPerson())){//找到同一个人结算行
							bHave = true;
							// For example, one person has two lines: 600.00 under condition 1 and
							// 400.00 under condition 2. The first line creates a row with
							// commissionTotal 600.00 and netSignTotal 600.00. The second adds to
							// it, giving commissionTotal 1000.00, payOffTotal 400.00 and
							// shouldTotal 400.00.
							if(item.getControlName() != null){
								csrVO.setCommissionTotal(csrVO.getCommissionTotal().add(item.getSettleAmount()));
								// Each control-rule condition adds the amount to its own bucket,
								// and condition 2 also adds it to shouldTotal. A condition outside
								// 1 to 7 adds the amount to commissionTotal only.
								switch(item.getControlName().getCommissionCondition()){
								case 1:{
									csrVO.setNetSignTotal(csrVO.getNetSignTotal().add(item.getSettleAmount()));
									break;
								}
								case 2:{
									csrVO.setPayOffTotal(csrVO.getPayOffTotal().add(item.getSettleAmount()));
									csrVO.setShouldTotal(csrVO.getShouldTotal().add(item.getSettleAmount()));
									break;
								}
								case 3:{
									csrVO.setDeliversHousesTotal(csrVO.getDeliversHousesTotal().add(item.getSettleAmount()));
									break;
								}
								case 4:{
									csrVO.setOtherTotal(csrVO.getOtherTotal().add(item.getSettleAmount()));
									break;
								}
								case 5:{
									csrVO.setSignYearEndTotal(csrVO.getSignYearEndTotal().add(item.getSettleAmount()));
									break;
								}
								case 6:{
									csrVO.setBatchSalesReachTotal(csrVO.getBatchSalesReachTotal().add(item.getSettleAmount()));
									break;
								}
								case 7:{
									csrVO.setYearSalesCompleteTotal(csrVO.getYearSalesCompleteTotal().add(item.getSettleAmount()));
								}
								}
							}
							// The reward amounts added here are recomputed by CalcRewardLine,
							// which first resets rewardTotal and shouldTotal.
							if(item.getRewardControlName() != null){
								csrVO.setRewardTotal(csrVO.getRewardTotal().add(item.getSettleAmount()));
								csrVO.setShouldTotal(csrVO.getShouldTotal().add(item.getSettleAmount()));
							}
							// The loop stops at the first matching row, so only one row per person
							// receives the amount.
							break;
						}
					}
				}
				// When this person has no total row yet, a new row is created with every bucket
				// initialised to zero and then filled from this one line.
				if(!bHave){
					// Built like the detail lines: a framework-created object with a new oid, the
					// next index, the current time, oprStatus 1 and status 3.
					InternalCommissionSettleTotalLineVO newCsr = (InternalCommissionSettleTotalLineVO) createNewDetailValueObject(getMClass(new InternalCommissionSettleTotalLineVO().getMClassCode()));
					newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					newCsr.setIndex(index++);
					newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newCsr.setOprStatus((short) 1);
					newCsr.setStatus((short) 3);
					newCsr.setParent(vo);
					// The new row takes the line's commissionPerson string, which later lines are
					// matched against.
					newCsr.setCommissionPerson(item.getCommissionPerson());
					// Every bucket starts at zero, so a line with neither rule still yields a row
					// whose amounts can be added to later.
					newCsr.setCommissionTotal(BigDecimal.ZERO);
					newCsr.setRewardTotal(BigDecimal.ZERO);
					newCsr.setNetSignTotal(BigDecimal.ZERO);
					newCsr.setPayOffTotal(BigDecimal.ZERO);
					newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
					newCsr.setSignYearEndTotal(BigDecimal.ZERO);
					newCsr.setBatchSalesReachTotal(BigDecimal.ZERO);
					newCsr.setYearSalesCompleteTotal(BigDecimal.ZERO);
					newCsr.setOtherTotal(BigDecimal.ZERO);
					newCsr.setShouldTotal(BigDecimal.ZERO);
					// A line with a control rule puts its settle amount into commissionTotal and
					// into exactly one bucket chosen by the condition. Condition 2 also fills
					// shouldTotal.
					if(item.getControlName() != null){
						newCsr.setCommissionTotal(item.getSettleAmount());
						newCsr.setRewardTotal(BigDecimal.ZERO);
						newCsr.setNetSignTotal(BigDecimal.ZERO);
						newCsr.setPayOffTotal(BigDecimal.ZERO);
						newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
						newCsr.setSignYearEndTotal(BigDecimal.ZERO);
						newCsr.setBatchSalesReachTotal(BigDecimal.ZERO);
						newCsr.setYearSalesCompleteTotal(BigDecimal.ZERO);
						newCsr.setOtherTotal(BigDecimal.ZERO);
						newCsr.setShouldTotal(BigDecimal.ZERO);
						// Same mapping from condition to bucket as in the merge branch above. A
						// condition outside 1 to 7 leaves every bucket at zero.
						switch(item.getControlName().getCommissionCondition()){
						case 1:{
							newCsr.setNetSignTotal(item.getSettleAmount());
							break;
						}
						case 2:{
							newCsr.setPayOffTotal(item.getSettleAmount());
							newCsr.setShouldTotal(item.getSettleAmount());
							break;
						}
						case 3:{
							newCsr.setDeliversHousesTotal(item.getSettleAmount());
							break;
						}
						case 4:{
							newCsr.setOtherTotal(item.getSettleAmount());
							break;
						}
						case 5:{
							newCsr.setSignYearEndTotal(item.getSettleAmount());
							break;
						}
						case 6:{
							newCsr.setBatchSalesReachTotal(item.getSettleAmount());
							break;
						}
						case 7:{
							newCsr.setYearSalesCompleteTotal(item.getSettleAmount());
						}
						}
					}
					// A line that has both a control rule and a reward rule has the commission
					// fields reset to zero by this block, so only the reward amounts remain on it.
					if(item.getRewardControlName() != null){
						newCsr.setRewardTotal(item.getSettleAmount());
						newCsr.setShouldTotal(item.getSettleAmount());
						newCsr.setCommissionTotal(BigDecimal.ZERO);
						newCsr.setNetSignTotal(BigDecimal.ZERO);
						newCsr.setPayOffTotal(BigDecimal.ZERO);
						newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
						newCsr.setSignYearEndTotal(BigDecimal.ZERO);
						newCsr.setBatchSalesReachTotal(BigDecimal.ZERO);
						newCsr.setYearSalesCompleteTotal(BigDecimal.ZERO);
						newCsr.setOtherTotal(BigDecimal.ZERO);
					}
					// The set holds only this row, and addAll puts it into the voucher at once.
					linesTotal.add(newCsr);
					// The new row is added straight to the voucher collection, so later lines for
					// the same person find it and add to it instead of creating another row.
					if (vo.getInternalCommissionSettleTotalLine() != null)
						vo.getInternalCommissionSettleTotalLine().addAll(linesTotal);
					else
						vo.setInternalCommissionSettleTotalLine(linesTotal);
				}
			}
			//岗位为2或5时,合计金额舍去小数只保留个位
			if(vo.getCommissionPosition() == 2 || vo.getCommissionPosition() == 5){
				// setScale with ROUND_DOWN cuts toward zero, so 1234.56 becomes 1234 and -12.70
				// becomes -12. Every total row is truncated, including those marked 3.
				Collection<InternalCommissionSettleTotalLineVO> collAfter = vo.getInternalCommissionSettleTotalLine();
				if (collAfter != null && !collAfter.isEmpty()) {
					for (Iterator itAfter = collAfter.iterator(); itAfter.hasNext();) {
						InternalCommissionSettleTotalLineVO itemAfter = (InternalCommissionSettleTotalLineVO) itAfter.next();
						itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(0, BigDecimal.ROUND_DOWN));
						itemAfter.setShouldTotal(itemAfter.getShouldTotal().setScale(0, BigDecimal.ROUND_DOWN));
						itemAfter.setCommissionTotal(itemAfter.getCommissionTotal().setScale(0, BigDecimal.ROUND_DOWN));
						itemAfter.setNetSignTotal(itemAfter.getNetSignTotal().setScale(0, BigDecimal.ROUND_DOWN));
						itemAfter.setPayOffTotal(itemAfter.getPayOffTotal().setScale(0, BigDecimal.ROUND_DOWN));
						itemAfter.setDeliversHousesTotal(itemAfter.getDeliversHousesTotal().setScale(0, BigDecimal.ROUND_DOWN));
						itemAfter.setSignYearEndTotal(itemAfter.getSignYearEndTotal().setScale(0, BigDecimal.ROUND_DOWN));
						itemAfter.setBatchSalesReachTotal(itemAfter.getBatchSalesReachTotal().setScale(0, BigDecimal.ROUND_DOWN));
						itemAfter.setYearSalesCompleteTotal(itemAfter.getYearSalesCompleteTotal().setScale(0, BigDecimal.ROUND_DOWN));
						itemAfter.setOtherTotal(itemAfter.getOtherTotal().setScale(0, BigDecimal.ROUND_DOWN));
					}
				}
			}
		}
	}
	/**
	 * 计算合计行奖励部分的数据,需要在CalcTotalLine()方法执行完后执行至此.
	 */
	public void CalcRewardLine() throws BfpException{
		// Resets the reward part of each active total row, then adds back reward amounts from
		// settle lines with a reward rule and from reward lines. For example, a commissionTotal of
		// 1000, a settle-line reward of 200 and a reward line of 300 give rewardTotal 500 and
		// shouldTotal 1500.
		InternalCommissionSettleVO vo = (InternalCommissionSettleVO) getValueObject();
		Collection<InternalCommissionSettleLineVO> lineColl = vo.getInternalCommissionSettleLine();
		Collection<InternalCommissionSettleTotalLineVO> totalColl = vo.getInternalCommissionSettleTotalLine();
		Collection<InternalCommissionSettleRewardLineVO> rewardColl = vo.getInternalCommissionSettleRewardLine();
		if (totalColl != null && !totalColl.isEmpty()) {//先清空合计栏的奖励部分数据
			for (Iterator it = totalColl.iterator(); it.hasNext();) {
				InternalCommissionSettleTotalLineVO item = (InternalCommissionSettleTotalLineVO) it.next();
				// Rows marked 3 keep their values. Only the rows built in the current pass are
				// reset.
				if (item.getOprStatus() == 3) {
					continue;
				}else{
					item.setRewardTotal(BigDecimal.ZERO);
					// shouldTotal is set back to commissionTotal, which drops the condition 2
					// amount added to it in CalcTotalLine. For positions 2 and 5, commissionTotal
					// has already been truncated there.
					item.setShouldTotal(item.getCommissionTotal());
				}
			}
		}
		
		if (lineColl != null && !lineColl.isEmpty()){ //汇总计算提成明细中奖励部分的数据
			// Rows created in this pass are numbered from 1, separately from the other loops that
			// create rows.
			int index = 1;
			for (Iterator it = lineColl.iterator(); it.hasNext();) {
				InternalCommissionSettleLineVO item = (InternalCommissionSettleLineVO) it.next();
				// Lines marked 3 are skipped, as in CalcTotalLine, so both passes sum the same set
				// of lines.
				if (item.getOprStatus() == 3) {
					continue;
				}
				boolean bHave = false;
				Set linesTotal = new LinkedHashSet();
				// Read again for each line, so a row created for an earlier line is matched here.
				Collection<InternalCommissionSettleTotalLineVO> existingTotals = vo.getInternalCommissionSettleTotalLine();
				if (existingTotals != null && !existingTotals.isEmpty()) {
					for (Iterator iterator = existingTotals.iterator(); iterator.hasNext();) {
						InternalCommissionSettleTotalLineVO csrVO = (InternalCommissionSettleTotalLineVO) iterator.next();
						// Matched on the commissionPerson string, in the same way as
						// CalcTotalLine, so the rows it built are found again.
						if (csrVO.getOprStatus() != 3 && csrVO.getCommissionPerson().equals(item.getCommissionPerson())){//找到同一个人结算行
							bHave = true;

							// Commission lines without a reward rule still find their person's row
							// here but add nothing to it.
							if(item.getRewardControlName() != null){
								csrVO.setRewardTotal(csrVO.getRewardTotal().add(item.getSettleAmount()));
								csrVO.setShouldTotal(csrVO.getShouldTotal().add(item.getSettleAmount()));
							}
							// Only the first matching row is updated.
							break;
						}
					}
				}
				// A total row can be created here with its amounts left unset, when the line has
				// no reward rule and no existing row matches its person.
				if(!bHave){
					// A new row gets an oid, index, time, oprStatus 1, status 3, parent and
					// person. Its amounts are set only in the branch below.
					InternalCommissionSettleTotalLineVO newCsr = (InternalCommissionSettleTotalLineVO) createNewDetailValueObject(getMClass(new InternalCommissionSettleTotalLineVO().getMClassCode()));
					newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					newCsr.setIndex(index++);
					newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newCsr.setOprStatus((short) 1);
					newCsr.setStatus((short) 3);
					newCsr.setParent(vo);
					newCsr.setCommissionPerson(item.getCommissionPerson());
					// For a reward-rule line, the new row carries the settle amount as both reward
					// and should total, with every commission bucket at zero.
					if(item.getRewardControlName() != null){
						newCsr.setRewardTotal(item.getSettleAmount());
						newCsr.setShouldTotal(item.getSettleAmount());
						newCsr.setCommissionTotal(BigDecimal.ZERO);
						newCsr.setNetSignTotal(BigDecimal.ZERO);
						newCsr.setPayOffTotal(BigDecimal.ZERO);
						newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
						newCsr.setSignYearEndTotal(BigDecimal.ZERO);
						newCsr.setBatchSalesReachTotal(BigDecimal.ZERO);
						newCsr.setYearSalesCompleteTotal(BigDecimal.ZERO);
						newCsr.setOtherTotal(BigDecimal.ZERO);
					}
					linesTotal.add(newCsr);
					// Added to the voucher at once, so later lines for the same person find this
					// row.
					if (vo.getInternalCommissionSettleTotalLine() != null)
						vo.getInternalCommissionSettleTotalLine().addAll(linesTotal);
					else
						vo.setInternalCommissionSettleTotalLine(linesTotal);
				}
			}
		}
		
		// Reward lines built by the calculation are added to the totals here, keyed on the staff
		// name of the reward person.
		if (rewardColl != null && !rewardColl.isEmpty()){ //汇总计算合计栏的奖励的部分数据
			int index = 1;
			for (Iterator it = rewardColl.iterator(); it.hasNext();) {
				InternalCommissionSettleRewardLineVO item = (InternalCommissionSettleRewardLineVO) it.next();
				// Reward lines marked 3 by the reset loops are skipped.
				if (item.getOprStatus() == 3) {
					continue;
				}
				boolean bHave = false;
				Set linesTotal = new LinkedHashSet();
				// Includes rows created by the two loops above, so a reward line can join a row
				// made from a settle line.
				Collection<InternalCommissionSettleTotalLineVO> existingTotals = vo.getInternalCommissionSettleTotalLine();
				if (existingTotals != null && !existingTotals.isEmpty()) {
					for (Iterator iterator = existingTotals.iterator(); iterator.hasNext();) {
						InternalCommissionSettleTotalLineVO csrVO = (InternalCommissionSettleTotalLineVO) iterator.next();
						// Reward lines are matched on the staff name, while settle lines are
						// matched on commissionPerson. The two are merged only when
						// commissionPerson holds that same name. A reward line with a null
						// rewardPerson throws here.
						if (csrVO.getOprStatus() != 3 && csrVO.getCommissionPerson().equals(item.getRewardPerson().getName())){//找到同一个人结算行
							bHave = true;
							// rewardSettleAmount, not rewardAmount, is added, so an edited settle
							// amount is what reaches the totals.
							csrVO.setRewardTotal(csrVO.getRewardTotal().add(item.getRewardSettleAmount()));
							csrVO.setShouldTotal(csrVO.getShouldTotal().add(item.getRewardSettleAmount()));							
							break;
						}
					}
				}
				// For example, a reward line of 300 for a staff name that no row carries creates a
				// row with rewardTotal and shouldTotal 300 and every commission bucket at zero.
				if(!bHave){
					InternalCommissionSettleTotalLineVO newCsr = (InternalCommissionSettleTotalLineVO) createNewDetailValueObject(getMClass(new InternalCommissionSettleTotalLineVO().getMClassCode()));
					newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					// The index restarts at 1 in each loop that creates rows, so rows from
					// different loops can share an index.
					newCsr.setIndex(index++);
					newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newCsr.setOprStatus((short) 1);
					newCsr.setStatus((short) 3);
					newCsr.setParent(vo);
					// The new row's person is the staff name, so a later reward line for the same
					// staff matches it.
					newCsr.setCommissionPerson(item.getRewardPerson().getName());
					newCsr.setRewardTotal(item.getRewardSettleAmount());
					newCsr.setShouldTotal(item.getRewardSettleAmount());
					newCsr.setCommissionTotal(BigDecimal.ZERO);
					newCsr.setNetSignTotal(BigDecimal.ZERO);
					newCsr.setPayOffTotal(BigDecimal.ZERO);
					newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
					newCsr.setSignYearEndTotal(BigDecimal.ZERO);
					newCsr.setBatchSalesReachTotal(BigDecimal.ZERO);
					newCsr.setYearSalesCompleteTotal(BigDecimal.ZERO);
					newCsr.setOtherTotal(BigDecimal.ZERO);
					linesTotal.add(newCsr);
					if (vo.getInternalCommissionSettleTotalLine() != null)
						vo.getInternalCommissionSettleTotalLine().addAll(linesTotal);
					else
						vo.setInternalCommissionSettleTotalLine(linesTotal);
				}
			}
		}
		// For position 2 or 5, the rebuilt reward and should totals also drop their decimals.
		if(vo.getCommissionPosition() == 2 || vo.getCommissionPosition() == 5){
			// Only the two columns rebuilt here are truncated toward zero. The commission buckets
			// were already truncated by CalcTotalLine.
			Collection<InternalCommissionSettleTotalLineVO> collAfter = vo.getInternalCommissionSettleTotalLine();
			if (collAfter != null && !collAfter.isEmpty()) {
				for (Iterator itAfter = collAfter.iterator(); itAfter.hasNext();) {
					InternalCommissionSettleTotalLineVO itemAfter = (InternalCommissionSettleTotalLineVO) itAfter.next();
					itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(0, BigDecimal.ROUND_DOWN));
					itemAfter.setShouldTotal(itemAfter.getShouldTotal().setScale(0, BigDecimal.ROUND_DOWN));
				}
			}
		}
	}
	
	/**
	 * Doubles single quotes for SQL and HQL string literals. For example, O'Neil becomes O''Neil.
	 * Null is passed through as null.
	 */
	private static String escapeLiteral(String value) {
		// String.replace swaps every occurrence, so two adjacent quotes become four.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Lists the detail collections that the framework treats as children. Reward lines are not in
	 * this list.
	 */
	public String getDetailProperty() {
		// The names match the voucher's settle line and total line collections that the methods
		// above fill.
		return "internalCommissionSettleLine,internalCommissionSettleTotalLine";
	}
	@Override
	public String getEditDetailProperty() {
		// Returns the same two collections as getDetailProperty, so reward lines are left out of
		// this list as well.
		return "internalCommissionSettleLine,internalCommissionSettleTotalLine";
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The superclass creates the object, and the fields below are filled in on top of its
		// defaults.
		InternalCommissionSettleVO vo = (InternalCommissionSettleVO) super
				.createNewValueObject();
		// The gestor is the current user's staff record, and the creator is the user.
		vo.setGestor(this.getUser().getStaff());
		vo.setCreator(this.getUser());
		// The department follows the gestor, and becomes null when the current user has no staff
		// record.
		vo.setDepartment(vo.getGestor() != null ? vo.getGestor()
				.getDepartment()
				: null);
		// A new voucher defaults its settle end date to today, which the calculation queries use
		// as the cutoff.
		vo.setSettleEndDate(new java.sql.Date(System.currentTimeMillis()));
		// The new voucher starts with no project, so the calculation refuses to run until one is
		// chosen.
		return vo;
	}
	/**
	 * 切换岗位时移除新增的明细行和合计行,已有行标记为修改.
	 * @throws BfpException
	 */
	public void changePosition() throws BfpException{
		// These two calls run before the value object is read, so the collections below reflect
		// what they leave.
		this.setUiEvent(true);
		this.parseModeal();
		// Only settle lines and total rows are reset. Reward lines keep their oprStatus until the
		// next calculation resets them.
		InternalCommissionSettleVO vo = (InternalCommissionSettleVO) this
				.getValueObject();
		Collection<InternalCommissionSettleLineVO> lineColl = vo
				.getInternalCommissionSettleLine();
		Collection<InternalCommissionSettleTotalLineVO> totalColl = vo
				.getInternalCommissionSettleTotalLine();
		// Same reset rule as elsewhere: oprStatus 1 rows are removed, and any other row is marked
		// 3 and excluded from later totals.
		if (lineColl != null && !lineColl.isEmpty()) {
			for (Iterator it = lineColl.iterator(); it.hasNext();) {
				InternalCommissionSettleLineVO item = (InternalCommissionSettleLineVO) it.next();
				if (item.getOprStatus() == 1)
					it.remove();
				else
					item.setOprStatus((short) 3);
			}
		}
		// Total rows are reset in the same way, so stale totals are not summed after the position
		// changes.
		if (totalColl != null && !totalColl.isEmpty()) {
			for (Iterator it = totalColl.iterator(); it.hasNext();) {
				InternalCommissionSettleTotalLineVO item = (InternalCommissionSettleTotalLineVO) it.next();
				if (item.getOprStatus() == 1)
					it.remove();
				else
					item.setOprStatus((short) 3);
			}
		}
	}

}
