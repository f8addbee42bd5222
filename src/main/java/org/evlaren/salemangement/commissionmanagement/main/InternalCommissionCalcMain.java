/*
 * Drives the internal commission calculation voucher page. internalCommissionCalcLine_cal retires
 * the voucher's current lines, runs SQL scoped to its project, commission position and end date,
 * and builds commission lines, per-control-rule detail lines, reversals for closed contracts and
 * settled lines, then calls CalcTotalLine and CalcRewardLine, in that order, to rebuild the
 * per-person totals. The delete and remove handlers apply the same oprStatus rule to the value
 * object held by the page and rerun one or both totalling methods. saveSettle stores the settle
 * flag through a controller service, and printModel fills xlsx templates from the getReportData_
 * builders.
 */
package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Date;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcDetailLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcRewardLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcSettledLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcTotalLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcVO;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.salemangement.commissionmanagement.vo.CommissionSubscribeVVO;
import org.evlaren.salemangement.commissionmanagement.vo.ControlStoreRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.InRewardControlStoreRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalLeapingPointRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalPlanRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.LeapingPointRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.PlanRuleVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import java.util.HashMap;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.salemangement.constant.CommissionCalculateTypeCon;
import org.evlaren.salemangement.constant.CommissionDateCon;
import org.evlaren.salemangement.constant.InternalSettleBaseTypeCon;

/**
 * Main controller for internal commission calculations.
 * Line status values used here: 1 = newly added, 3 = deleted.
 *
 * Rebuilds the per-person total lines of the voucher from its detail lines and its settled lines,
 * rounds them to 2 decimals, and, when inverse calculation is on, pushes rounding differences back
 * into the detail and settled lines.
 *
 * Report-data builders for the internal commission calculation: each
 * getReportData_ method turns a list of line objects into rows of named
 * values for the report, and a helper looks up the name of an inspire
 * reward type.
 */
public class InternalCommissionCalcMain
    extends PHdVoucherMain
    implements IInternalCommissionCalcMain {

    /**
     * Drops newly added lines and marks the remaining lines as modified.
     */
    @Override
    public void changeProject() throws BfpException {
        // The inherited project change runs before any line collection is read, so the pruning
        // below works on the value object as the parent handler left it.
        super.changeProject();
        // The five line collections may each be null or empty; such collections are skipped, not
        // created.
        InternalCommissionCalcVO vo = (InternalCommissionCalcVO)getValueObject();
        // The five collections are each read once here and then pruned in place by the loops
        // below; no setter is called afterwards, so the changes reach the voucher only through
        // these collection objects.
        Collection<InternalCommissionCalcLineVO> coll = vo.getInternalCommissionCalcLine();
        Collection<InternalCommissionCalcDetailLineVO> coll2 = vo.getInternalCommissionCalcDetailLine();
        Collection<InternalCommissionCalcTotalLineVO> coll3 = vo.getInternalCommissionCalcTotalLine();
        Collection<InternalCommissionCalcRewardLineVO> coll4 = vo.getInternalCommissionCalcRewardLine();
        Collection<InternalCommissionCalcSettledLineVO> coll5 = vo.getInternalCommissionCalcSettledLine();
        if (coll != null && !coll.isEmpty()) {
            // An explicit Iterator is used so that it.remove() can take a line out during the
            // walk; removing through the collection itself inside a for-each over it would make
            // the standard collections throw ConcurrentModificationException on the next step.
            Iterator<InternalCommissionCalcLineVO> it = coll.iterator();
            while (it.hasNext()) {
                InternalCommissionCalcLineVO item = it.next();
                // Status 1 lines exist only in memory, so they are dropped outright. Every other
                // line is set to 3 so the next save writes it again under the new project.
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        }
        // Detail lines get the same treatment as the commission lines above. Each detail line
        // points at a commission line through commissionOid, so both sets are retired together and
        // no detail survives without the line it belongs to.
        if (coll2 != null && !coll2.isEmpty()) {
            Iterator<InternalCommissionCalcDetailLineVO> it = coll2.iterator();
            while (it.hasNext()) {
                InternalCommissionCalcDetailLineVO item = it.next();
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        }
        // Total lines are pruned as well, so no live total is left on the voucher until
        // CalcTotalLine builds new ones during the next calculation.
        if (coll3 != null && !coll3.isEmpty()) {
            Iterator<InternalCommissionCalcTotalLineVO> it = coll3.iterator();
            while (it.hasNext()) {
                InternalCommissionCalcTotalLineVO item = it.next();
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        }
        // Reward lines are included here, unlike changePosition, which prunes the commission,
        // detail, total and settled lines but leaves the reward collection untouched.
        if (coll4 != null && !coll4.isEmpty()) {
            Iterator<InternalCommissionCalcRewardLineVO> it = coll4.iterator();
            while (it.hasNext()) {
                InternalCommissionCalcRewardLineVO item = it.next();
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        }
        // Same rule as the other four line collections; all five must be handled, or lines added
        // before the project change would survive it.
        if (coll5 != null && !coll5.isEmpty()) {
            Iterator<InternalCommissionCalcSettledLineVO> it = coll5.iterator();
            while (it.hasNext()) {
                InternalCommissionCalcSettledLineVO item = it.next();
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        }
    }

    /**
     * Returns the result string for an executed action. The comparison calls equals on
     * action.getCode(), so every action passed in must carry a non-null code; only the code
     * "settle" is handled here, and it is mapped to itself.
     */
    @Override
    public String getExecActionResult(MAction action) {
        // A "settle" action returns its own result code; every other action falls back to the
        // parent's handling.
        if (action.getCode().equals("settle")) {
            return "settle";
        }
        return super.getExecActionResult(action);
    }

    /**
     * Handler for the settle action that getExecActionResult maps to its own result. It only opens
     * the edit view: no field of the record is changed here, and the settle flag and settle date
     * are written later by saveSettle.
     */
    public void settle() throws BfpException {
		// The current record is registered as the operation object before the edit UI is built
		// from it.
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)getCurrentValueObject();
		// The record is handed to the page under the key oprValueObject in addition to being
		// enrolled through enrollOprValueObject on the next line, so both lookups reach the same
		// object.
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		this.initEditUI();
    }
    
    
	/**
	 * Saves only the settle state of the selected record. doneSettle is read from the request, the
	 * record is changed in memory, the record is sent to the controller service named saveSettle,
	 * and after success the matching row of queryList is refreshed. A failing service call leaves
	 * the in-memory changes on the record but does not refresh the list row.
	 */
	public void saveSettle() throws BfpException, ParseException, UnsupportedEncodingException {
		// Marked as a UI event, as checkRemoveAndCancel and checkPrintByParameter are too; like
		// them, this handler answers the page through the returnValue entry of the init data.
		setUiEvent(true);
		// An empty return value tells the page there is nothing to report; it is set again once
		// the save finishes.
		this.addInitData("returnValue", ""); 
		// The record comes from getCurrentValueObject, the same source settle and
		// checkRemoveAndCancel use, so the flag lands on the same record those handlers work with.
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getCurrentValueObject();
		this.getParameter("oid");
		String doneSettle = this.getParameter("doneSettle");
		// A null "doneSettle" parameter would fail here, before the emptiness check below is
		// reached.
		doneSettle=URLDecoder.decode(doneSettle,"UTF-8");//解码
		// An empty value leaves the settle flag and date as they were. Only the exact string
		// "true" settles the record; any other non-empty value clears the flag and the date.
		if(!StringUtils.isEmpty(doneSettle)) {
			if(doneSettle.equals("true")) {
				vo.setDoneSettle(true);//是否结算
				// The settle date is the current system time, held as java.sql.Date.
				vo.setSettleDate(new Date(System.currentTimeMillis()));//结算日期
			}else {
				vo.setDoneSettle(false);//是否结算
				vo.setSettleDate(null);//结算日期 
			}
		}
		//更新
		List paramList = new ArrayList();
		// The service receives a one-element parameter list; the record is wrapped in a
		// ServiceParam with BfpValueObject.class given as its declared type.
		paramList.add(new ServiceParam(vo, BfpValueObject.class));
		// A BfpException from the service is printed and passed on. The list item is refreshed
		// with the in-memory record only when the save succeeded.
		try{
			this.InvokeCtrlService("saveSettle", paramList);
		}catch(BfpException e){
			// The trace is printed here and the same exception object is rethrown, so the caller
			// still receives the original BfpException with its message.
			e.printStackTrace();
			throw e;
		}
		// The queryList entry for this record is replaced with the in-memory record, so the list
		// shows the settle flag and date just saved without reading them back from storage.
		this.getBfpActivityContext().updateItem("queryList", vo); 
		this.addInitData("returnValue", ""); 
	}
	
	
	/**
	 * Tells the page whether the selected voucher may be settled: it writes either an empty string
	 * or a warning text under returnValue and changes nothing on the record. Example: a voucher
	 * with status 1 or 2 gets the warning, while one with status 3 gets the empty string.
	 */
	public void checkRemoveAndCancel() throws BfpException {
		setUiEvent(true);
		String info = "";
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getCurrentValueObject();
		// Every status except 3 (in effect) yields the warning text. Status 3 leaves the return
		// value empty, which allows settling to go ahead.
		if (vo.getStatus()!=3)//若未生效
		{
			info = "该计算单尚未生效，不可以结算，请核实！";
		}
		this.addInitData("returnValue", info); 
	}



	// Rebuilds the internal commission calculation lines, detail lines and settled lines of the current
	// voucher from query results, then runs the total and reward line calculations.
	@Override
	public void internalCommissionCalcLine_cal() throws BfpException,ParseException {
			// Every new line built below attaches to this voucher through setParent and is
			// appended to its collections. On success the method reports the string "true" under
			// returnValue; without a project it throws instead.
			InternalCommissionCalcVO vo = (InternalCommissionCalcVO)getValueObject();

			// Every query below is scoped to the project oid, so without a project nothing can be
			// selected; the else branch at the end throws a BfpException with a message for the
			// user instead of building any line.
			if(vo.getProject() != null) {

				// Only these three collections are retired before rebuilding. Total lines are
				// retired later inside CalcTotalLine, and reward lines, which
				// internalCommissionCalcRewardLine_create adds one at a time, are kept as they are
				// and only read by CalcRewardLine.
				Collection<InternalCommissionCalcLineVO> coll = vo.getInternalCommissionCalcLine();
				Collection<InternalCommissionCalcDetailLineVO> coll2 = vo.getInternalCommissionCalcDetailLine();
				Collection<InternalCommissionCalcSettledLineVO> coll3 = vo.getInternalCommissionCalcSettledLine();

				if(coll != null && !coll.isEmpty())
				{
					// Removal goes through the iterator, so the collection is not modified while
					// it is being walked.
					Iterator it = coll.iterator();
					while(it.hasNext()){
						InternalCommissionCalcLineVO item = (InternalCommissionCalcLineVO)it.next();

						// Rows with operation status 1 are removed outright. Every remaining row
						// is set to status 3 before new rows are appended. The same rule applies
						// to the detail and settled collections below.
						if(item.getOprStatus() == 1) {
							it.remove();
						}else{
							item.setOprStatus((short) 3);
						}

					}
				}

				// Detail lines are retired under the same rule, because the detail lines for this
				// run are all rebuilt below, from the new commission lines and from the reversals
				// of closed contracts.
				if(coll2 != null && !coll2.isEmpty())
				{
					Iterator it = coll2.iterator();
					while(it.hasNext()){
						InternalCommissionCalcDetailLineVO item = (InternalCommissionCalcDetailLineVO)it.next();

						if(item.getOprStatus() == 1) {
							it.remove();
						}else{
							item.setOprStatus((short) 3);
						}

					}
				}

				// Settled lines are retired too; the reversal step and the sql2 and sql3 queries
				// below recreate every settled line this voucher should hold.
				if(coll3 != null && !coll3.isEmpty())
				{
					Iterator it = coll3.iterator();
					while(it.hasNext()){
						InternalCommissionCalcSettledLineVO item = (InternalCommissionCalcSettledLineVO)it.next();

						if(item.getOprStatus() == 1) {
							it.remove();
						}else{
							item.setOprStatus((short) 3);
						}

					}
				}

				// Single quotes in the project oid are doubled so that it can sit inside the
				// quoted SQL literals below. Other oids in this method (contract, rule, line,
				// detail) are concatenated exactly as they come.
				String projectOid = vo.getProject().getOid() == null ? null : vo.getProject().getOid().replace("'", "''");
				// The position number is spliced into the position 2 and 5 queries as text; the
				// position 1 branches write the literal 1 into their filters instead of using this
				// string.
				String commissionPosition = String.valueOf(vo.getCommissionPosition());
				// Only the day part of the end date survives this format, so the time held in
				// calcEndDate has no effect on any query; a new formatter is built on each call.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// calcEndDate has to be set: formatting a null date on the next line throws,
				// before any query runs. createNewValueObject fills it with the current time for
				// new vouchers, so only a cleared field can reach that case.
				java.util.Date date = vo.getCalcEndDate(); 
				// This gives a yyyy-MM-dd string. The queries compare it with
				// Convert(varchar(10),...,21) as text, and for that format text order and date
				// order agree. Convert(varchar(7),...,21) yields the yyyy-MM month key used for
				// month matching.
				String beginYearAndMonth =sdf.format(date); 

				// With " and 1=0 " no reward plan row can join. All reward columns then come back
				// null and fall back to the defaults read below (-1 for types, zero for amounts).
				String rewardCond = vo.isDoCalcReward() ? " and 1=1 " : " and 1=0 ";

				// For position 1 the query yields one row per contract, sales line and matching
				// rule; for positions 2 and 5, one row per contract, role holder and rule.
				// Subqueries sum the month's sales and the collections per room, approved
				// commission and reward plan rules join when valid for their condition month, and
				// a tier rule joins when the month's count or amount falls inside its range. The
				// aliases read by name after findBySQLMap, such as commissionMoney, ruleOid and
				// rewardRuleOid, are selected by every branch.
				String sql = "";
				// Only commission positions 1, 2 and 5 build a query. For any other position sql
				// stays an empty string and is still passed to findBySQLMap.
				if(vo.getCommissionPosition() == 1){
					// Position 1 query: one row per contract and sales line. Amounts are scaled by
					// the sales share FRATE. Example: percentage type 1 with room amount
					// 1,000,000, value 2 and FRATE 50 gives 1,000,000 * 2 * 0.01 * 50 * 0.01 =
					// 10,000. Fixed type 2 with value 500 and FRATE 50 gives 250.
					sql = new StringBuilder().append("Select qy.*,lzxsy.TNAME as oldSaler,xsy.TNAME as commissionPerson,qyxsy.FRATE,bqxs.SaleNum,bqxs.SaleAmount,")
							.append("(Case When isnull(xsjh.FSALESCYCLE,0) <> 0 then isnull(bqxs.SaleNum,0) * 100.00 / isnull(xsjh.FSALESCYCLE,0) else 0 End) as SaleNumRate, ")
							.append("	(Case When isnull(xsjh.FSALESAMOUNT,0) <> 0 then isnull(bqxs.SaleAmount,0) * 100.00 / isnull(xsjh.FSALESAMOUNT,0) else 0 End) as SaleAmountRate ,")
							.append("	byxs.SaleAmount as monthSaleAmount,Convert(numeric(22,2),qy.FsaleRoomAmount * qyxsy.FRATE * 0.01) as monthReturnAmount, ")
							.append("	yjfa.FINTERNALSETTLEBASETYPE as internalSettleBaseType,yjfa.fCommissionCalculateType as commissionCalculateType,yjfa.fCommissionValue as ruleCommissionValue,td.FCOMMISSIONVALUE as leapingCommissionValue, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then yjfa.FCOMMISSIONVALUE * qyxsy.FRATE * 0.01 When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * yjfa.FCOMMISSIONVALUE * 0.01 * qyxsy.FRATE * 0.01) End)  ")
							.append("	When 2 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then isnull(td.FCOMMISSIONVALUE,0) * qyxsy.FRATE * 0.01 When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(td.FCOMMISSIONVALUE,0) * 0.01 * qyxsy.FRATE * 0.01) End) End) as commissionMoney, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then yjfa.FCOMMISSIONVALUE When 2 then isnull(td.FCOMMISSIONVALUE,0) End) as commissionValue, ")
							.append("	jlfa.FINTERNALSETTLEBASETYPE as rewardSettleBaseType,jlfa.FREWARDCALCULATETYPE as rewardCalculateType,jlfa.FREWARDVALUE as ruleREWARDVALUE,jltd.FREWARDVALUE as leapingREWARDVALUE, ")
							.append("	(Case jlfa.fCommissionRuleType When 1 then (Case jlfa.FREWARDCALCULATETYPE When 2 then jlfa.FREWARDVALUE * qyxsy.FRATE * 0.01 When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * jlfa.FREWARDVALUE * 0.01 * qyxsy.FRATE * 0.01) End)  ")
							.append("	When 2 then (Case jlfa.FREWARDCALCULATETYPE When 2 then isnull(jltd.FREWARDVALUE,0) * qyxsy.FRATE * 0.01 When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(jltd.FREWARDVALUE,0) * 0.01 * qyxsy.FRATE * 0.01) End) End) as rewardMoney, ")
							.append("	(Case jlfa.fCommissionRuleType When 1 then jlfa.FREWARDVALUE When 2 then isnull(jltd.FREWARDVALUE,0) End) as rewardValue,   ")
							.append("(Case yjfa.FINTERNALSETTLEBASETYPE When 1 then 1 * qyxsy.FRATE * 0.01 When 2 then qy.FsaleRoomAmount * qyxsy.FRATE * 0.01 End) as internalSettleBase,   ")
							.append("(Case jlfa.FINTERNALSETTLEBASETYPE When 1 then 1 * qyxsy.FRATE * 0.01 When 2 then qy.FsaleRoomAmount * qyxsy.FRATE * 0.01 End) as rewardSettleBase,   ")
							.append("yjfa.fOid as ruleOid,jlfa.fOid as rewardRuleOid,td.fOid as leapingOid,jltd.fOid as rewardLeapingOid,fw.FroomLowPrice as lowPrice,qd.fName as channelName From TSUBSCRIBEV qy ")
							.append(" Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid Inner Join TSUBSCRIBESALESLINE qyxsy On qy.fOid = qyxsy.fParent  Inner Join TSYSCORESTAFF xsy On qyxsy.FSALE = xsy.TOID Left Join TEMPLOYEELEAVEREGISTER leave On xsy.TOID = leave.fleaveMan and leave.fStatus = 3 Left Join TSubscribeSalerChangeLog bgjl On qy.fOid = bgjl.fParent and qyxsy.FSALE = bgjl.fNewSaler and bgjl.fStatus = 3 Left Join TSYSCORESTAFF lzxsy On bgjl.fOldSaler = lzxsy.TOID and lzxsy.FDEPARTUREDATE is not null")
							.append(" Inner join TSALEOPPORUNITY kh On qy.FSALEOPPORUNITY = kh.fOid Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.foid Left Join TSALECHANNEL qd On kh.FSALECHANNEL = qd.fOid")
							.append(" Left Join ( ")
							.append("	Select qyxsy.FSALE,yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) as YearAndMonth,Sum(Convert(numeric(21,2),FRATE / 100)) as SaleNum,Sum(Convert(numeric(21,2),FRATE * qy.FsaleRoomAmount / 100)) as SaleAmount ")
							.append("	from TSUBSCRIBEV qy  ")
							.append("	Inner Join TSUBSCRIBESALESLINE qyxsy On qy.fOid = qyxsy.fParent ")
							.append("	Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
							.append("	Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and qy.FPROJECT = '").append(projectOid).append("' ")
							.append("		and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	Group by qyxsy.FSALE,yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) ")
							.append(") bqxs On qyxsy.FSALE = bqxs.FSALE and yt.fHouseType = bqxs.fHouseType and Convert(varchar(7),qy.fVoucherdate,21) = bqxs.YearAndMonth ")
							.append("Left Join ( ")
							.append("	Select qyxsy.FSALE,Sum(Convert(numeric(21,2),FRATE * qy.FsaleRoomAmount / 100)) as SaleAmount ")
							.append("	from TSUBSCRIBEV qy  ")
							.append("	Inner Join TSUBSCRIBESALESLINE qyxsy On qy.fOid = qyxsy.fParent ")
							.append("	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and qy.FPROJECT = '").append(projectOid).append("' ")
							.append("		and Convert(varchar(7),qy.fVoucherdate,21) = Convert(varchar(7),'").append(beginYearAndMonth).append("',21) ")
							.append("	Group by qyxsy.FSALE ")
							.append(") byxs On qyxsy.FSALE = byxs.FSALE ")
							.append("Left Join  (  ")
							.append("  Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount  ")
							.append("  From TSALEFINANCECOLLECTMAKE skd  ")
							.append("  Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  ")
							.append("  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid   ")
							.append("  Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ")
							.append("  Group by skd.FROOM,skd.FSALEOPPORUNITY  ")
							.append(") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY  ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select jhmx.FSTAFF,jhmx.FSALESCYCLE,jhmx.FSALESAMOUNT,Convert(varchar(7),Convert(date,(Convert(varchar,jh.FYEAR) + '-' + Convert(varchar,jh.FMONTH) + '-01')),21) as YearAndMonth ")
							.append("	from TPROJECTSALESBUDGET jh  ")
							.append("	Inner Join TPROJECTSALESBUDGETLINE jhmx On jh.fOid = jhmx.fParent ")
							.append("	Where jh.fStatus = 3 and jh.fproject = '").append(projectOid).append("' ")
							.append(") xsjh On qyxsy.FSALE = xsjh.FSTAFF and Convert(varchar(7),qy.fVoucherdate,21) = xsjh.YearAndMonth ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select jsmx.FCONTRACTOID,Count(1) as Num ")
							.append("	from TINTERNALCOMMISSIONCALC js ")
							.append("	Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
							.append("	Where js.fStatus in (1,2,3) and js.FCOMMISSIONPOSITION = 1 and jsmx.FRULEOID is not NULL and js.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by jsmx.FCONTRACTOID ")
							.append(") tcjl On qy.fOid = tcjl.FCONTRACTOID ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select jsmx.FCONTRACTOID,Count(1) as Num ")
							.append("	from TINTERNALCOMMISSIONCALC js ")
							.append("	Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
							.append("	Where js.fStatus in (1,2,3) and js.FCOMMISSIONPOSITION = 1 and jsmx.FREWARDRULEOID is not NULL and js.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by jsmx.FCONTRACTOID ")
							.append(") jltcjl On qy.fOid = jltcjl.FCONTRACTOID ")
							.append("Left Join ( ")
							.append("	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid,fa.FREACHRATE,fa.FPAYMENTMODESTR, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN,  ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND ")
							.append("	From TPLANRULE famx ")
							.append("	Inner Join TINTERNALCOMMISSIONPLAN fa On famx.fparent = fa.foid ")
							.append("	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = 1 and fa.FPROJECT = '").append(projectOid).append("' ")
							.append(") yjfa On yt.fHouseType = yjfa.FPROPERTYTYPE and (Case yjfa.FCOMMISSIONCONDITION When 1 then Convert(varchar(7),skxx.LastSKDate,21) When 2 then Convert(varchar(7),qy.fnetSignDate,21) ")
							.append("		When 3 then Convert(varchar(7),qy.fVoucherdate,21) When 4 then Convert(varchar(7),qy.fVoucherdate,21) When 5 then Convert(varchar(7),qy.fVoucherdate,21) End) between yjfa.VALIDBEGIN and yjfa.VALIDEND and isnull(tcjl.Num,0) = 0 ")
							.append("  and ((yjfa.FCOMMISSIONCONDITION in (1,4) and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '").append(beginYearAndMonth).append("') or (yjfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8) ")
							.append("		or (yjfa.FCOMMISSIONCONDITION = 5 and (Convert(numeric(14,2),isnull(skxx.skAmount,0) * 100.0 / qy.FsaleRoomAmount) - yjfa.FREACHRATE) >= - 0.1) ")
							.append("	) ")
							.append("	and (isnull(yjfa.FPAYMENTMODESTR,'') = '' or (isnull(yjfa.FPAYMENTMODESTR,'') <> '' and CharIndex(fkfs.fName,isnull(yjfa.FPAYMENTMODESTR,'')) > 0)) ")
							.append("Left Join ( ")
							.append("	Select famx.*,fa.fCommissionCondition, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN,  ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND ")
							.append("	From TINTERNALPLANRULE famx ")
							.append("	Inner Join TINTERNALREWARDPLAN fa On famx.fparent = fa.foid ")
							.append("	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = 1 and fa.FPROJECT = '").append(projectOid).append("' ")
							.append(") jlfa On yt.fHouseType = jlfa.FPROPERTYTYPE and Convert(varchar(7),skxx.LastSKDate,21) between jlfa.VALIDBEGIN and jlfa.VALIDEND and isnull(jltcjl.Num,0) = 0 ").append(rewardCond)
							.append("  and ((jlfa.FCOMMISSIONCONDITION = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '").append(beginYearAndMonth).append("') or (jlfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8)) ")
							.append("Left Join TLEAPINGPOINTRULE td On yjfa.fOid = td.FPLANRULE and yjfa.fCommissionRuleType = 2  ")
							.append("	and ( ")
							.append("		(td.FINTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > td.FVALUEGREATERTHAN and bqxs.SaleNum <= td.FVALUELESSTHAN)  ")
							.append("		or (td.FINTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > td.FVALUEGREATERTHAN and bqxs.SaleAmount <= td.FVALUELESSTHAN) ")
							.append("		or (td.FINTERNALLEAPINGPOINTPARAM = 3 and qy.FsaleRoomAmount > td.FVALUEGREATERTHAN and qy.FsaleRoomAmount <= td.FVALUELESSTHAN) ")
							.append("		)  ")
							.append("Left Join TINTERNALLEAPINGPOINTRULE jltd On jlfa.fOid = jltd.FPLANRULE and jlfa.fCommissionRuleType = 2  ")
							.append("	and ( ")
							.append("		(jltd.FINTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > jltd.FVALUEGREATERTHAN and bqxs.SaleNum <= jltd.FVALUELESSTHAN)  ")
							.append("		or (jltd.FINTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > jltd.FVALUEGREATERTHAN and bqxs.SaleAmount <= jltd.FVALUELESSTHAN) ")
							.append("		or (jltd.FINTERNALLEAPINGPOINTPARAM = 3 and qy.FsaleRoomAmount > jltd.FVALUEGREATERTHAN and qy.FsaleRoomAmount <= jltd.FVALUELESSTHAN) ")
							.append("		)  ")
							.append("Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and (isnull(tcjl.Num,0) = 0 or isnull(jltcjl.Num,0) = 0) and qy.FPROJECT = '").append(projectOid).append("' and (yjfa.fOid is not NULL or jlfa.fOid is not NULL) ")
							.append("	and (yjfa.FLEADERPOSITION is null or (yjfa.FLEADERPOSITION is not NULL ")
							.append("		and exists(Select 1 From TSYSCORESTAFF ry Inner Join TUSER yh On yh.FSTAFF = ry.TOID Inner Join TPermissionAuthorize pa On pa.ENTITYOID = yh.FOID Inner Join TPermissionAuthorizeRoleRel rr On rr.FPERMISSIONAUTHORIZEOID = pa.foid ")
							.append("		Where rr.FROLEOID = yjfa.FLEADERPOSITION and ry.TOID = xsy.TOID ))) ")
							.append("	and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	and ((xsy.TSTATUS = 3) or (xsy.TSTATUS <> 3 and leave.fOid is not NULL and (Case yjfa.FCOMMISSIONCONDITION When 1 then skxx.LastSKDate When 2 then qy.fnetSignDate When 3 then qy.fVoucherdate When 4 then qy.fVoucherdate End) <= leave.fleaveDate)) ")
							.append("Order by qy.fOid ")
							.toString();

				}else if(vo.getCommissionPosition() == 2 || vo.getCommissionPosition() == 5){
					// Positions 2 and 5 use three UNION ALL parts: role holders for rules with a
					// leader position, reward-only rows for rules without one, and holders found
					// through the redeployment register. Every part must return the same columns
					// in the same order.
					sql = new StringBuilder().append("Select qy.fOid,ry.TNAME as commissionPerson,bqxs.SaleNum,bqxs.SaleAmount, ")
							.append("	yjfa.FINTERNALSETTLEBASETYPE as internalSettleBaseType,yjfa.fCommissionCalculateType as commissionCalculateType,yjfa.fCommissionValue as ruleCommissionValue,td.FCOMMISSIONVALUE as leapingCommissionValue, ")
							.append("	(Case yjfa.FINTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as internalSettleBase, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then yjfa.FCOMMISSIONVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * yjfa.FCOMMISSIONVALUE * 0.01) End) ")
							.append("	When 2 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then isnull(td.FCOMMISSIONVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(td.FCOMMISSIONVALUE,0) * 0.01) End) End) as commissionMoney, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then yjfa.FCOMMISSIONVALUE When 2 then isnull(td.FCOMMISSIONVALUE,0) End) as commissionValue, ")
							.append("	jlfa.FINTERNALSETTLEBASETYPE as rewardSettleBaseType,jlfa.FREWARDCALCULATETYPE as rewardCalculateType,jlfa.FREWARDVALUE as ruleREWARDVALUE,jltd.FREWARDVALUE as leapingREWARDVALUE, ")
							.append("	(Case jlfa.FINTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as rewardSettleBase, ")
							.append("	(Case jlfa.fCommissionRuleType When 1 then (Case jlfa.FREWARDCALCULATETYPE When 2 then jlfa.FREWARDVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * jlfa.FREWARDVALUE * 0.01) End)  ")
							.append("	When 2 then (Case jlfa.FREWARDCALCULATETYPE When 2 then isnull(jltd.FREWARDVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(jltd.FREWARDVALUE,0) * 0.01) End) End) as rewardMoney, ")
							.append("	(Case jlfa.fCommissionRuleType When 1 then jlfa.FREWARDVALUE When 2 then isnull(jltd.FREWARDVALUE,0) End) as rewardValue, ")
							.append("	yjfa.fOid as ruleOid,jlfa.fOid as rewardRuleOid,td.fOid as leapingOid,jltd.fOid as rewardLeapingOid,fw.FroomLowPrice as lowPrice,qd.fName as channelName From TSUBSCRIBEV qy  ")
							.append("Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
							.append("Inner join TSALEOPPORUNITY kh On qy.FSALEOPPORUNITY = kh.fOid Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.foid Left Join TSALECHANNEL qd On kh.FSALECHANNEL = qd.fOid" )
							.append(" Left Join ( ")
							.append("	Select yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) as YearAndMonth,Sum(1) as SaleNum,Sum(qy.FsaleRoomAmount) as SaleAmount ")
							.append("	from TSUBSCRIBEV qy  ")
							.append("	Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
							.append("	Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and qy.FPROJECT = '").append(projectOid).append("' ")
							.append("		and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	Group by yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) ")
							.append(") bqxs On yt.fHouseType = bqxs.fHouseType and Convert(varchar(7),qy.fVoucherdate,21) = bqxs.YearAndMonth ")
							.append("Left Join  (  ")
							.append("  Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount  ")
							.append("  From TSALEFINANCECOLLECTMAKE skd  ")
							.append("  Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  ")
							.append("  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid   ")
							.append("  Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ")
							.append("  Group by skd.FROOM,skd.FSALEOPPORUNITY  ")
							.append(") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY  ")
							.append("Inner Join ( ")
							.append("	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid,fa.FREACHRATE,fa.FPAYMENTMODESTR, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN,  ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND ")
							.append("	From TPLANRULE famx ")
							.append("	Inner Join TINTERNALCOMMISSIONPLAN fa On famx.fparent = fa.foid ")
							.append("	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and fa.FPROJECT = '").append(projectOid).append("' ")
							.append(") yjfa On yt.fHouseType = yjfa.FPROPERTYTYPE and (Case yjfa.FCOMMISSIONCONDITION When 1 then Convert(varchar(7),skxx.LastSKDate,21) When 2 then Convert(varchar(7),qy.fnetSignDate,21) When 3 then Convert(varchar(7),qy.fVoucherdate,21) When 4 then Convert(varchar(7),qy.fVoucherdate,21) When 5 then Convert(varchar(7),qy.fVoucherdate,21) End) between yjfa.VALIDBEGIN and yjfa.VALIDEND  ")
							.append("  and ((yjfa.FCOMMISSIONCONDITION in (1,4) and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '").append(beginYearAndMonth).append("') or (yjfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8) ")
							.append("		or (yjfa.FCOMMISSIONCONDITION = 5 and (Convert(numeric(14,2),isnull(skxx.skAmount,0) * 100.0 / qy.FsaleRoomAmount) - yjfa.FREACHRATE) >= - 0.1) ")
							.append("	) ")
							.append("	and (isnull(yjfa.FPAYMENTMODESTR,'') = '' or (isnull(yjfa.FPAYMENTMODESTR,'') <> '' and CharIndex(fkfs.fName,isnull(yjfa.FPAYMENTMODESTR,'')) > 0)) ")
							.append("Inner Join TPermissionAuthorizeRoleRel rr On yjfa.FLEADERPOSITION = rr.FROLEOID ")
							.append("Inner Join TPermissionAuthorize pa On rr.FPERMISSIONAUTHORIZEOID = pa.foid ")
							.append("Inner Join TUSER yh On pa.ENTITYOID = yh.FOID ")
							.append("Inner Join TSYSCORESTAFF ry On yh.FSTAFF = ry.TOID and (ry.FINDUCTIONDATE is null or (ry.FINDUCTIONDATE is not null and ry.FINDUCTIONDATE <= qy.fVoucherdate)) and (ry.FDEPARTUREDATE is null or (ry.FDEPARTUREDATE is not null and ry.FDEPARTUREDATE >= qy.fVoucherdate)) ")
							.append("Left Join TEMPLOYEELEAVEREGISTER leave On ry.TOID = leave.fleaveMan and leave.fStatus = 3 ")
							.append("Left Join  ").append("( ")
							.append("	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  ")
							.append("	from TINTERNALCOMMISSIONCALC js ")
							.append("	Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
							.append("	Where js.fStatus in (1,2,3) and jsmx.FREWARDRULEOID is not NULL and js.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and js.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON ")
							.append(") jltcjl On qy.fOid = jltcjl.FCONTRACTOID and ry.TNAME = jltcjl.FCOMMISSIONPERSON ")
							.append("Left Join ( ")
							.append("	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND ")
							.append("	From TINTERNALPLANRULE famx ")
							.append("	Inner Join TINTERNALREWARDPLAN fa On famx.fparent = fa.foid ")
							.append("	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and fa.FPROJECT = '").append(projectOid).append("' ")
							.append(") jlfa On yt.fHouseType = jlfa.FPROPERTYTYPE and Convert(varchar(7),skxx.LastSKDate,21) between jlfa.VALIDBEGIN and jlfa.VALIDEND and yjfa.FLEADERPOSITION = jlfa.FLEADERPOSITION and isnull(jltcjl.Num,0) = 0 ").append(rewardCond)
							.append("  and ((jlfa.FCOMMISSIONCONDITION = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '").append(beginYearAndMonth).append("') or (jlfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8)) ")
							.append("Left Join TLEAPINGPOINTRULE td On yjfa.fOid = td.FPLANRULE and yjfa.fCommissionRuleType = 2  ")
							.append("	and ( ")
							.append("		(td.FINTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > td.FVALUEGREATERTHAN and bqxs.SaleNum <= td.FVALUELESSTHAN)  ")
							.append("		or (td.FINTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > td.FVALUEGREATERTHAN and bqxs.SaleAmount <= td.FVALUELESSTHAN) ")
							.append("		)  ")
							.append("Left Join TINTERNALLEAPINGPOINTRULE jltd On jlfa.fOid = jltd.FPLANRULE and jlfa.fCommissionRuleType = 2  ")
							.append("	and ( ")
							.append("		(jltd.FINTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > jltd.FVALUEGREATERTHAN and bqxs.SaleNum <= jltd.FVALUELESSTHAN)  ")
							.append("		or (jltd.FINTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > jltd.FVALUEGREATERTHAN and bqxs.SaleAmount <= jltd.FVALUELESSTHAN) ")
							.append("		)  ")
							.append("Left Join  ").append("( ")
							.append("	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  ")
							.append("	from TINTERNALCOMMISSIONCALC js ")
							.append("	Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
							.append("	Where js.fStatus in (1,2,3) and jsmx.FRULEOID is not NULL and js.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and js.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON ")
							.append(") tcjl On qy.fOid = tcjl.FCONTRACTOID and ry.TNAME = tcjl.FCOMMISSIONPERSON ")
							.append("Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and isnull(tcjl.Num,0) = 0 and qy.FPROJECT = '").append(projectOid).append("' and (yjfa.fOid is not NULL or jlfa.fOid is not NULL) ")
							.append("	and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	and ((ry.TSTATUS = 3) or (ry.TSTATUS <> 3 and leave.fOid is not NULL and (Case yjfa.FCOMMISSIONCONDITION When 1 then skxx.LastSKDate When 2 then qy.fnetSignDate When 3 then qy.fVoucherdate When 4 then qy.fVoucherdate End) <= leave.fleaveDate)) ")
							.append(" Union All ")
							.append("Select qy.fOid,ry2.TNAME as commissionPerson,bqxs.SaleNum,bqxs.SaleAmount, ")
							.append("	yjfa.FINTERNALSETTLEBASETYPE as internalSettleBaseType,yjfa.fCommissionCalculateType as commissionCalculateType,yjfa.fCommissionValue as ruleCommissionValue,td.FCOMMISSIONVALUE as leapingCommissionValue, ")
							.append("	(Case yjfa.FINTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as internalSettleBase, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then yjfa.FCOMMISSIONVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * yjfa.FCOMMISSIONVALUE * 0.01) End)  ")
							.append("	When 2 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then isnull(td.FCOMMISSIONVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(td.FCOMMISSIONVALUE,0) * 0.01) End) End) as commissionMoney, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then yjfa.FCOMMISSIONVALUE When 2 then isnull(td.FCOMMISSIONVALUE,0) End) as commissionValue, ")
							.append("	jlfa.FINTERNALSETTLEBASETYPE as rewardSettleBaseType,jlfa.FREWARDCALCULATETYPE as rewardCalculateType,jlfa.FREWARDVALUE as ruleREWARDVALUE,jltd.FREWARDVALUE as leapingREWARDVALUE, ")
							.append("	(Case jlfa.FINTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as rewardSettleBase, ")
							.append("	(Case jlfa.fCommissionRuleType When 1 then (Case jlfa.FREWARDCALCULATETYPE When 2 then jlfa.FREWARDVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * jlfa.FREWARDVALUE * 0.01) End)  ")
							.append("	When 2 then (Case jlfa.FREWARDCALCULATETYPE When 2 then isnull(jltd.FREWARDVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(jltd.FREWARDVALUE,0) * 0.01) End) End) as rewardMoney, ")
							.append("	(Case jlfa.fCommissionRuleType When 1 then jlfa.FREWARDVALUE When 2 then isnull(jltd.FREWARDVALUE,0) End) as rewardValue, ")
							.append("	yjfa.fOid as ruleOid,jlfa.fOid as rewardRuleOid,td.fOid as leapingOid,jltd.fOid as rewardLeapingOid,fw.FroomLowPrice as lowPrice,qd.fName as channelName ")
							.append("From TSUBSCRIBEV qy  ")
							.append("Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPropertyType yt On fw.fPropertyType = yt.fOid ")
							.append("Inner join TSALEOPPORUNITY kh On qy.FSALEOPPORUNITY = kh.fOid ")
							.append("Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.foid ")
							.append("Left Join TSALECHANNEL qd On kh.FSALECHANNEL = qd.fOid ")
							.append("Left Join ( ")
							.append("	Select yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) as YearAndMonth,Sum(1) as SaleNum,Sum(qy.FsaleRoomAmount) as SaleAmount ")
							.append("	from TSUBSCRIBEV qy  ")
							.append("	Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPropertyType yt On fw.fPropertyType = yt.fOid ")
							.append("	Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and qy.FPROJECT = '").append(projectOid).append("' ")
							.append("		and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	Group by yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) ")
							.append(") bqxs On yt.fHouseType = bqxs.fHouseType and Convert(varchar(7),qy.fVoucherdate,21) = bqxs.YearAndMonth  ")
							.append("Left Join  (  ")
							.append("  Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount  ")
							.append("  From TSALEFINANCECOLLECTMAKE skd  ")
							.append("  Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  ")
							.append("  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid   ")
							.append("  Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ")
							.append("  Group by skd.FROOM,skd.FSALEOPPORUNITY  ")
							.append(") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY  ")
							.append("Inner Join ( ")
							.append("	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND ")
							.append("	From TINTERNALPLANRULE famx ")
							.append("	Inner Join TINTERNALREWARDPLAN fa On famx.fparent = fa.foid ")
							.append("	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and fa.FPROJECT = '").append(projectOid).append("' ")
							.append(") jlfa On yt.fHouseType = jlfa.FPROPERTYTYPE and Convert(varchar(7),skxx.LastSKDate,21) between jlfa.VALIDBEGIN and jlfa.VALIDEND ").append(rewardCond)
							.append("  and ((jlfa.FCOMMISSIONCONDITION = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '").append(beginYearAndMonth).append("') or (jlfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8)) ")
							.append("Inner Join TPermissionAuthorizeRoleRel rr On jlfa.FLEADERPOSITION = rr.FROLEOID ")
							.append("Inner Join TPermissionAuthorize pa On rr.FPERMISSIONAUTHORIZEOID = pa.foid ")
							.append("Inner Join TUSER yh On pa.ENTITYOID = yh.FOID ")
							.append("Inner Join TSYSCORESTAFF ry2 On yh.FSTAFF = ry2.TOID and (ry2.FINDUCTIONDATE is null or (ry2.FINDUCTIONDATE is not null and ry2.FINDUCTIONDATE <= qy.fVoucherdate)) and (ry2.FDEPARTUREDATE is null or (ry2.FDEPARTUREDATE is not null and ry2.FDEPARTUREDATE >= qy.fVoucherdate)) ")
							.append("Left Join ").append("( ")
							.append("	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  ")
							.append("	from TINTERNALCOMMISSIONCALC js ")
							.append("	Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
							.append("	Where js.fStatus in (1,2,3) and jsmx.FRULEOID is not NULL and js.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and js.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON ")
							.append(") tcjl On qy.fOid = tcjl.FCONTRACTOID and ry2.TNAME = tcjl.FCOMMISSIONPERSON ")
							.append("Left Join ").append("( ")
							.append("	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  ")
							.append("	from TINTERNALCOMMISSIONCALC js ")
							.append("	Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
							.append("	Where js.fStatus in (1,2,3) and jsmx.FREWARDRULEOID is not NULL and js.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and js.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON ")
							.append(") jltcjl On qy.fOid = jltcjl.FCONTRACTOID and ry2.TNAME = jltcjl.FCOMMISSIONPERSON ")
							.append("Left Join ( ")
							.append("	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid,fa.FREACHRATE,fa.FPAYMENTMODESTR, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND ")
							.append("	From TPLANRULE famx ")
							.append("	Inner Join TINTERNALCOMMISSIONPLAN fa On famx.fparent = fa.foid ")
							.append("	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and fa.FPROJECT = '").append(projectOid).append("' ")
							.append(") yjfa On yt.fHouseType = yjfa.FPROPERTYTYPE and (Case yjfa.FCOMMISSIONCONDITION When 1 then Convert(varchar(7),skxx.LastSKDate,21) When 2 then Convert(varchar(7),qy.fnetSignDate,21) When 3 then Convert(varchar(7),qy.fVoucherdate,21) When 4 then Convert(varchar(7),qy.fVoucherdate,21) When 5 then Convert(varchar(7),qy.fVoucherdate,21) End) between yjfa.VALIDBEGIN and yjfa.VALIDEND and isnull(tcjl.Num,0) = 0 ")
							.append("  and ((yjfa.FCOMMISSIONCONDITION in (1,4) and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '").append(beginYearAndMonth).append("') or (yjfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8) ")
							.append("		or (yjfa.FCOMMISSIONCONDITION = 5 and (Convert(numeric(14,2),isnull(skxx.skAmount,0) * 100.0 / qy.FsaleRoomAmount) - yjfa.FREACHRATE) >= - 0.1) ")
							.append("	) ")
							.append("	and (isnull(yjfa.FPAYMENTMODESTR,'') = '' or (isnull(yjfa.FPAYMENTMODESTR,'') <> '' and CharIndex(fkfs.fName,isnull(yjfa.FPAYMENTMODESTR,'')) > 0)) ")
							.append("Left Join TLEAPINGPOINTRULE td On yjfa.fOid = td.FPLANRULE and yjfa.fCommissionRuleType = 2  ")
							.append("	and ( ")
							.append("		(td.FINTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > td.FVALUEGREATERTHAN and bqxs.SaleNum <= td.FVALUELESSTHAN)  ")
							.append("		or (td.FINTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > td.FVALUEGREATERTHAN and bqxs.SaleAmount <= td.FVALUELESSTHAN) ")
							.append("		)  ")
							.append("Left Join TINTERNALLEAPINGPOINTRULE jltd On jlfa.fOid = jltd.FPLANRULE and jlfa.fCommissionRuleType = 2 ")
							.append("	and ( ")
							.append("		(jltd.FINTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > jltd.FVALUEGREATERTHAN and bqxs.SaleNum <= jltd.FVALUELESSTHAN)  ")
							.append("		or (jltd.FINTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > jltd.FVALUEGREATERTHAN and bqxs.SaleAmount <= jltd.FVALUELESSTHAN) ")
							.append("		)  ")
							.append("Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and isnull(jltcjl.Num,0) = 0 and isnull(yjfa.FLEADERPOSITION,'') = '' and qy.FPROJECT = '").append(projectOid).append("' and (yjfa.fOid is not NULL) ")
							.append("	and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append(" Union All ")
							.append("Select qy.fOid,ry.TNAME as commissionPerson,bqxs.SaleNum,bqxs.SaleAmount, ")
							.append("	yjfa.FINTERNALSETTLEBASETYPE as internalSettleBaseType,yjfa.fCommissionCalculateType as commissionCalculateType,yjfa.fCommissionValue as ruleCommissionValue,td.FCOMMISSIONVALUE as leapingCommissionValue, ")
							.append("	(Case yjfa.FINTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as internalSettleBase, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then yjfa.FCOMMISSIONVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * yjfa.FCOMMISSIONVALUE * 0.01) End) ")
							.append("	When 2 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then isnull(td.FCOMMISSIONVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(td.FCOMMISSIONVALUE,0) * 0.01) End) End) as commissionMoney, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then yjfa.FCOMMISSIONVALUE When 2 then isnull(td.FCOMMISSIONVALUE,0) End) as commissionValue, ")
							.append("	-1 as rewardSettleBaseType,-1 as rewardCalculateType,0 as ruleREWARDVALUE,0 as leapingREWARDVALUE, ")
							.append("	0 as rewardSettleBase, ")
							.append("	0 as rewardMoney, ")
							.append("	0 as rewardValue, ")
							.append("	yjfa.fOid as ruleOid,NULL as rewardRuleOid,td.fOid as leapingOid,NULL as rewardLeapingOid,fw.FroomLowPrice as lowPrice,qd.fName as channelName ")
							.append("From TSUBSCRIBEV qy  ")
							.append("Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
							.append("Inner join TSALEOPPORUNITY kh On qy.FSALEOPPORUNITY = kh.fOid ")
							.append("Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.foid ")
							.append("Left Join TSALECHANNEL qd On kh.FSALECHANNEL = qd.fOid ")
							.append("Left Join ( ")
							.append("	Select yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) as YearAndMonth,Sum(1) as SaleNum,Sum(qy.FsaleRoomAmount) as SaleAmount ")
							.append("	from TSUBSCRIBEV qy  ")
							.append("	Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
							.append("	Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and qy.FPROJECT = '").append(projectOid).append("' ")
							.append("		and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	Group by yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) ")
							.append(") bqxs On yt.fHouseType = bqxs.fHouseType and Convert(varchar(7),qy.fVoucherdate,21) = bqxs.YearAndMonth ")
							.append("Left Join  (  ")
							.append("  Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount  ")
							.append("  From TSALEFINANCECOLLECTMAKE skd  ")
							.append("  Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  ")
							.append("  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid   ")
							.append("  Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ")
							.append("  Group by skd.FROOM,skd.FSALEOPPORUNITY  ")
							.append(") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY  ")
							.append("Inner Join ( ")
							.append("	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid,fa.FREACHRATE,fa.FPAYMENTMODESTR, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN,  ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND ")
							.append("	From TPLANRULE famx ")
							.append("	Inner Join TINTERNALCOMMISSIONPLAN fa On famx.fparent = fa.foid ")
							.append("	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and fa.FPROJECT = '").append(projectOid).append("' ")
							.append(") yjfa On yt.fHouseType = yjfa.FPROPERTYTYPE and (Case yjfa.FCOMMISSIONCONDITION When 1 then Convert(varchar(7),skxx.LastSKDate,21) When 2 then Convert(varchar(7),qy.fnetSignDate,21) When 3 then Convert(varchar(7),qy.fVoucherdate,21) When 4 then Convert(varchar(7),qy.fVoucherdate,21) When 5 then Convert(varchar(7),qy.fVoucherdate,21) End) between yjfa.VALIDBEGIN and yjfa.VALIDEND  ")
							.append("  and ((yjfa.FCOMMISSIONCONDITION in (1,4) and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '").append(beginYearAndMonth).append("') or (yjfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8) ")
							.append("		or (yjfa.FCOMMISSIONCONDITION = 5 and (Convert(numeric(14,2),isnull(skxx.skAmount,0) * 100.0 / qy.FsaleRoomAmount) - yjfa.FREACHRATE) >= - 0.1) ")
							.append("	) ")
							.append("	and (isnull(yjfa.FPAYMENTMODESTR,'') = '' or (isnull(yjfa.FPAYMENTMODESTR,'') <> '' and CharIndex(fkfs.fName,isnull(yjfa.FPAYMENTMODESTR,'')) > 0)) ")
							.append("Inner Join ( ")
							.append("	Select * ")
							.append("	From ( ")
							.append("		Select ROW_NUMBER () Over (Partition by ks.fredployMan,ks.fOid Order by js.fredployDate) as rowNum,ks.fredployMan,ks.fredployDate as beginDate,js.fredployDate as endDate,ks.fRedployRole ")
							.append("		from TEmployeeRedeployRegister ks ")
							.append("		Left Join TEmployeeRedeployRegister js On ks.fredployMan = js.fredployMan and ks.fredployDate < js.fredployDate and js.fredployType = 3 and ks.fredployPosition = js.fredployPosition and ks.FREDPLOYROLE = js.FREDPLOYROLE ")
							.append("		Where ks.fredployType = 2 ")
							.append("	) a ")
							.append("	Where rowNum = 1 ")
							.append(") jz On yjfa.FLEADERPOSITION = jz.FREDPLOYROLE and (Case yjfa.FCOMMISSIONCONDITION When 1 then Convert(varchar,skxx.LastSKDate,23) When 2 then Convert(varchar,qy.fnetSignDate,23) When 3 then Convert(varchar,qy.fVoucherdate,23) When 4 then Convert(varchar,qy.fVoucherdate,23) End) >= jz.beginDate ")
							.append("	and (jz.endDate is NULL or (jz.endDate is not NULL and jz.endDate >= (Case yjfa.FCOMMISSIONCONDITION When 1 then Convert(varchar,skxx.LastSKDate,23) When 2 then Convert(varchar,qy.fnetSignDate,23) When 3 then Convert(varchar,qy.fVoucherdate,23) When 4 then Convert(varchar,qy.fVoucherdate,23) End) )) ")
							.append("Inner Join TSYSCORESTAFF ry On jz.fredployMan = ry.TOID and (ry.FINDUCTIONDATE is null or (ry.FINDUCTIONDATE is not null and ry.FINDUCTIONDATE <= qy.fVoucherdate)) and (ry.FDEPARTUREDATE is null or (ry.FDEPARTUREDATE is not null and ry.FDEPARTUREDATE >= qy.fVoucherdate)) ")
							.append("Left Join TLEAPINGPOINTRULE td On yjfa.fOid = td.FPLANRULE and yjfa.fCommissionRuleType = 2  ")
							.append("	and ( ")
							.append("		(td.FINTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > td.FVALUEGREATERTHAN and bqxs.SaleNum <= td.FVALUELESSTHAN)  ")
							.append("		or (td.FINTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > td.FVALUEGREATERTHAN and bqxs.SaleAmount <= td.FVALUELESSTHAN) ")
							.append("		)  ").append("Left Join  ").append("( ")
							.append("	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  ")
							.append("	from TINTERNALCOMMISSIONCALC js ")
							.append("	Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
							.append("	Where js.fStatus in (1,2,3) and jsmx.FRULEOID is not NULL and js.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and js.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON ")
							.append(") tcjl On qy.fOid = tcjl.FCONTRACTOID and ry.TNAME = tcjl.FCOMMISSIONPERSON ")
							.append("Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and isnull(tcjl.Num,0) = 0 and qy.FPROJECT = '").append(projectOid).append("' and (yjfa.fOid is not NULL) ")
							.append("	and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("Order by qy.fOid ")
							.toString();


				}



				// The result is a list of maps keyed by column alias. The alias names read below
				// must match the SELECT aliases exactly.
				List list = findBySQLMap(sql);

				// LinkedHashSet keeps insertion order, so new lines stay in query order, which is
				// ordered by contract oid.
				Set lines = new LinkedHashSet();
				// linesDetail gathers every detail line created in this call: the commission
				// splits, the reward splits and the reversed details of closed contracts. It is
				// appended to the voucher's detail collection only after the reversal step has
				// finished.
				Set linesDetail = new LinkedHashSet();
				// The counters are separate: index for commission lines, index2 for detail lines,
				// indexSettled for settled lines. orderIndex is shared between commission lines
				// and detail lines.
				int index = 1;
				int index2 = 1;
				int indexSettled = 1;
				int orderIndex = 1;//排序

				// The rows arriving here have already passed the SQL filters: a subscription
				// voucher of this project with status 3 and sale voucher type 3, dated on or
				// before the end date, a plan rule valid for the month of its condition date, and
				// no calculation line of a voucher with status 1, 2 or 3 already holding that
				// contract and rule, counted per person for positions 2 and 5. A null or empty
				// result leaves both sets empty, and the method goes on to the reversal step.
				if(list != null && !list.isEmpty()) {
					for(int i = 0; i < list.size(); i++) {
						Map item = (Map)list.get(i);

						// For position 1 fOid comes from qy.* and for positions 2 and 5 from
						// qy.fOid; either way it is the subscription voucher oid, used below to
						// load the CommissionSubscribeVVO. A missing value becomes an empty
						// string, which then finds no contract.
						String contractOid = (String)(item.get("fOid") == null ? "" : item.get("fOid"));
						String commissionPerson = (String)(item.get("commissionPerson") == null ? "" : item.get("commissionPerson"));
						// The value is cast to Integer, so the column must come back as an
						// Integer. A null becomes -1 and is later stored through
						// Short.valueOf("-1").
						String internalSettleBaseType = String.valueOf((Integer)(item.get("internalSettleBaseType") == null ? -1 : item.get("internalSettleBaseType")));
						// Each BigDecimal cast expects numeric columns to come back as BigDecimal.
						// A null column becomes zero, so a row matched only by a commission rule
						// still gets reward amounts of zero, and a row matched only by a reward
						// rule gets commission amounts of zero.
						BigDecimal internalSettleBase = (BigDecimal)(item.get("internalSettleBase") == null ? BigDecimal.ZERO : item.get("internalSettleBase"));
						String commissionCalculateType = String.valueOf((Integer)(item.get("commissionCalculateType") == null ? -1 : item.get("commissionCalculateType")));
						BigDecimal commissionValue = (BigDecimal)(item.get("commissionValue") == null ? BigDecimal.ZERO : item.get("commissionValue"));
						// commissionMoney is the amount the query already computed for this row;
						// it is rounded further down to the plan's decimal places once the plan
						// rule has been loaded, and only then split over the control rules.
						BigDecimal shouldCommissionValue = (BigDecimal)(item.get("commissionMoney") == null ? BigDecimal.ZERO : item.get("commissionMoney"));
						String rewardSettleBaseType = String.valueOf((Integer)(item.get("rewardSettleBaseType") == null ? -1 : item.get("rewardSettleBaseType")));
						BigDecimal rewardSettleBase = (BigDecimal)(item.get("rewardSettleBase") == null ? BigDecimal.ZERO : item.get("rewardSettleBase"));
						String rewardCalculateType = String.valueOf((Integer)(item.get("rewardCalculateType") == null ? -1 : item.get("rewardCalculateType")));
						BigDecimal rewardValue = (BigDecimal)(item.get("rewardValue") == null ? BigDecimal.ZERO : item.get("rewardValue"));
						BigDecimal shouldRewardValue = (BigDecimal)(item.get("rewardMoney") == null ? BigDecimal.ZERO : item.get("rewardMoney"));
						// monthSaleAmount and monthReturnAmount are selected by the position 1
						// query alone, so for positions 2 and 5 they stay zero; CalcTotalLine
						// later reads them from the commission lines onto the person's total line.
						BigDecimal monthSaleAmount = (BigDecimal)(item.get("monthSaleAmount") == null ? BigDecimal.ZERO : item.get("monthSaleAmount"));
						BigDecimal monthReturnAmount = (BigDecimal)(item.get("monthReturnAmount") == null ? BigDecimal.ZERO : item.get("monthReturnAmount"));
						// lowPrice and channelName stay null when absent, unlike the other fields,
						// which default to empty strings or zero.
						BigDecimal lowPrice = item.get("lowPrice") == null ? null : (BigDecimal)item.get("lowPrice");
						String channelName = item.get("channelName") == null ? null : (String)item.get("channelName");
						// A null rule oid becomes an empty string, and every check below treats an
						// empty string as no rule of that kind, so no HQL lookup is made for it.
						String ruleOid = (String)(item.get("ruleOid")) == null ? "" : (String)item.get("ruleOid");
						String leapingOid = (String)(item.get("leapingOid")) == null ? "" : (String)item.get("leapingOid");
						String rewardRuleOid = (String)(item.get("rewardRuleOid")) == null ? "" : (String)item.get("rewardRuleOid");
						String rewardLeapingOid = (String)(item.get("rewardLeapingOid")) == null ? "" : (String)item.get("rewardLeapingOid");
						// oldSaler is only selected by the position 1 query. For positions 2 and 5
						// it is always empty.
						String oldSaler = (String)(item.get("oldSaler")) == null ? "" : (String)item.get("oldSaler");

						// A row is used only when it has a commission person and at least one of
						// the commission or reward rule oids.
						if(!StringUtils.isEmpty(commissionPerson)
								&& (!StringUtils.isEmpty(ruleOid) || !StringUtils.isEmpty(rewardRuleOid))) {
							// Only the first contract found is used. If no contract is found, the
							// row produces no line at all.
							List<CommissionSubscribeVVO> list_ht = findByHQL(new StringBuilder(" from CommissionSubscribeVVO where oid = '").append(contractOid).append("' ").toString());
							CommissionSubscribeVVO htVO = null;
							if(list_ht != null && !list_ht.isEmpty()) {
								for(CommissionSubscribeVVO ht : list_ht) {
									htVO = ht;
									break;
								}

								// The PlanRuleVO is loaded only when the row names one; together
								// with the InternalPlanRuleVO loaded next, it decides whether a
								// line is built at all and which plan supplies the decimal places
								// and the control rules.
								PlanRuleVO prVO = null;
								if(!StringUtils.isEmpty(ruleOid)) {
									// A rule counts only while its parent plan has status 3. A
									// rule that no longer passes this check leaves prVO null even
									// though the SQL returned its oid.
									List<PlanRuleVO> list_pr = findByHQL(new StringBuilder(" from PlanRuleVO where oid = '").append(ruleOid).append("' and parent.status = 3").toString());
									if(list_pr != null && !list_pr.isEmpty()) {
										for(PlanRuleVO pr : list_pr) {
											prVO = pr;
											break;
										}
									}
								}

								// The reward rule is loaded the same way from InternalPlanRuleVO,
								// under the same condition that its parent plan has status 3; it
								// stays null when the row carries no reward rule oid.
								InternalPlanRuleVO iprVO = null;
								if(!StringUtils.isEmpty(rewardRuleOid)) {
									List<InternalPlanRuleVO> list_ipr = findByHQL(new StringBuilder(" from InternalPlanRuleVO where oid = '").append(rewardRuleOid).append("' and parent.status = 3").toString());
									if(list_ipr != null && !list_ipr.isEmpty()) {
										for(InternalPlanRuleVO ipr : list_ipr) {
											iprVO = ipr;
											break;
										}
									}
								}

								// The line is created when either rule object was loaded. Missing
								// leaping rules simply leave those references null.
								if(prVO != null || iprVO != null) {
									// The leaping-point rules are looked up only once a line is
									// certain to be built, so rows dropped by the check above cost
									// no further queries.
									LeapingPointRuleVO lprVO = null;
									if(!StringUtils.isEmpty(leapingOid)) {
										List<LeapingPointRuleVO> list_lpr = findByHQL(new StringBuilder(" from LeapingPointRuleVO where oid = '").append(leapingOid).append("' and parent.status = 3").toString());
										if(list_lpr != null && !list_lpr.isEmpty()) {
											for(LeapingPointRuleVO lpr : list_lpr) {
												lprVO = lpr;
												break;
											}
										}
									}

									// The reward tier rule is loaded from
									// InternalLeapingPointRuleVO under the same status 3
									// condition; a null result only leaves the reward leaping
									// reference of the line empty and changes no amount.
									InternalLeapingPointRuleVO ilprVO = null;
									if(!StringUtils.isEmpty(rewardLeapingOid)) {
										List<InternalLeapingPointRuleVO> list_ilpr = findByHQL(new StringBuilder(" from InternalLeapingPointRuleVO where oid = '").append(rewardLeapingOid).append("' and parent.status = 3").toString());
										if(list_ilpr != null && !list_ilpr.isEmpty()) {
											for(InternalLeapingPointRuleVO ilpr : list_ilpr) {
												ilprVO = ilpr;
												break;
											}
										}
									}

									if(prVO != null) {
										// Total precision type 1 rounds half up and any other
										// value truncates, both to the plan's decimal places.
										// Example with 2 places: 1234.5678 becomes 1234.57 with
										// half up and 1234.56 with truncation.
										if(vo.getTotalPrecisionCalcType() == 1){
											shouldCommissionValue = shouldCommissionValue.setScale(prVO.getParent().getDecimalPlaces(),BigDecimal.ROUND_HALF_UP);
										}else{
											shouldCommissionValue = shouldCommissionValue.setScale(prVO.getParent().getDecimalPlaces(),BigDecimal.ROUND_DOWN);
										}
									}
									// The reward amount is rounded with the reward plan's own
									// decimal places, which can differ from the commission plan's.
									// Example with 0 places: 1234.5 becomes 1235 with half up and
									// 1234 with truncation.
									if(iprVO != null) {
										if(vo.getTotalPrecisionCalcType() == 1){
											shouldRewardValue = shouldRewardValue.setScale(iprVO.getParent().getDecimalPlaces(),BigDecimal.ROUND_HALF_UP);
										}else{
											shouldRewardValue = shouldRewardValue.setScale(iprVO.getParent().getDecimalPlaces(),BigDecimal.ROUND_DOWN);
										}
									}
									// New lines start with operation status 1. That is the status
									// the cleanup at the top removes on the next run, so an
									// unsaved calculation is fully replaced.
									InternalCommissionCalcLineVO newLine = (InternalCommissionCalcLineVO)createNewDetailValueObject(getMClass(new InternalCommissionCalcLineVO().getMClassCode()));
									// The oid is set at once because later steps find lines by it:
									// internalCommissionCalcLine_delete matches commission lines
									// by oid and their detail lines through
									// commissionOid.getOid().
									newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
									// index numbers the commission lines of this run from 1, and
									// the reversal lines created later continue the same counter,
									// so reversals are numbered after all new lines.
									newLine.setIndex(index ++);
									newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));	//创建时间
									newLine.setOprStatus((short) 1);		//操作状态
									newLine.setStatus((short) 3);		//状态
									// The parent link is set now, while the line itself joins the
									// voucher's collection only after every query row and every
									// reversal has been processed.
									newLine.setParent(vo);

									// The contract is stored as the loaded object rather than as
									// its oid; the report builder shows it through
									// getContractOid().getVoucherID().
									newLine.setContractOid(htVO);
									newLine.setCommissionPerson(commissionPerson);
									newLine.setInternalSettleBaseType(Short.valueOf(internalSettleBaseType));
									newLine.setInternalSettleBase(internalSettleBase);
									newLine.setCommissionCalculateType(Short.valueOf(commissionCalculateType));
									newLine.setCommissionValue(commissionValue);
									// The stored amount is the rounded value from above, so the
									// detail splits below start from exactly the figure the line
									// shows.
									newLine.setShouldCommissionValue(shouldCommissionValue);
									newLine.setRewardSettleBaseType(Short.valueOf(rewardSettleBaseType));
									newLine.setRewardSettleBase(rewardSettleBase);
									newLine.setRewardCalculateType(Short.valueOf(rewardCalculateType));
									newLine.setRewardValue(rewardValue);
									newLine.setShouldRewardValue(shouldRewardValue);
									newLine.setMonthSaleAmount(monthSaleAmount);
									newLine.setMonthReturnAmount(monthReturnAmount);
									// Any of the four rule references may be null: a row matched
									// only by a reward rule leaves the commission rule empty, and
									// a rule without a matching tier leaves its leaping reference
									// empty.
									newLine.setRuleOid(prVO);
									newLine.setLeapingOid(lprVO);
									newLine.setRewardRuleOid(iprVO);
									newLine.setRewardLeapingOid(ilprVO);
									newLine.setChannelName(channelName);
									newLine.setLowPrice(lowPrice);
									// The line takes the current orderIndex and then advances it,
									// so its detail lines below carry the next number.
									newLine.setOrderIndex(orderIndex++);

									lines.add(newLine);

									//增加控制房源明细
									if (prVO != null) {
										// Commission detail lines come from the control rules of
										// the plan that owns the commission rule; a plan without
										// control rules yields no commission detail for this line,
										// though the line itself is still kept.
										Collection<ControlStoreRuleVO> collcsr = prVO.getParent().getControlStoreRule();
										if (collcsr != null && !collcsr.isEmpty()) {
											// The control rules are copied into a list and sorted
											// by controlProportion through CollectionUtils.sort,
											// so the split order does not depend on the plan's
											// collection order.
											List<ControlStoreRuleVO> listcsr = new ArrayList<ControlStoreRuleVO>(collcsr);
											// Because the last rule in this sorted list absorbs
											// the rounding remainder, the sort order decides which
											// control rule carries any difference between the
											// rounded shares and the line amount.
											CollectionUtils.sort(listcsr, "controlProportion", false);
											// tempIndex counts rules from 1 so that it equals
											// listcsr.size() on the last rule, and tempSum holds
											// the rounded shares already handed out to the earlier
											// rules.
											int tempIndex = 1;
											BigDecimal tempSum = BigDecimal.ZERO;
											for (ControlStoreRuleVO csr : listcsr) {
												InternalCommissionCalcDetailLineVO newCsr = (InternalCommissionCalcDetailLineVO) createNewDetailValueObject(getMClass(new InternalCommissionCalcDetailLineVO().getMClassCode()));
												newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
												// index2 numbers detail lines across all commission
												// lines of this run, so detail indexes run on
												// instead of restarting for each commission line.
												newCsr.setIndex(index2 ++);
												newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));	//创建时间
												newCsr.setOprStatus((short) 1);		//操作状态
												newCsr.setStatus((short) 3);		//状态
												newCsr.setParent(vo);

												newCsr.setContractOid(htVO);
												// controlName holds the ControlStoreRuleVO itself;
												// CalcTotalLine reads the commission condition
												// through this reference to pick the total bucket,
												// and the sql3 matching compares its oid with the
												// query's controlOid.
												newCsr.setControlName(csr);
												newCsr.setControlProportion(csr.getControlProportion());
												// The condition is also copied onto the line. The
												// inverse pass of CalcTotalLine groups on this copy,
												// while its accumulation pass reads the condition
												// through controlName; both come from the same rule
												// when the line is built.
												newCsr.setCommissionCondition(csr.getCommissionCondition());
												// The commission date is copied from the rule as
												// well, and getReportData_detailLine exports it
												// under commissionDate.
												newCsr.setCommissionDate(csr.getCommissionDate());
												newCsr.setOrderIndex(orderIndex);
												// For a control rule with condition 2, detail goes
												// to the former salesperson when a change log names
												// one. Otherwise it goes to the line's commission
												// person.
												if(csr.getCommissionCondition() == 2 && StringUtils.isNotEmpty(oldSaler)){
													newCsr.setCommissionPerson(oldSaler);
												}else{
													newCsr.setCommissionPerson(newLine.getCommissionPerson());
												}
												// commissionOid links the detail line to its
												// commission line object;
												// internalCommissionCalcLine_delete follows this
												// link to take details away together with their
												// line.
												newCsr.setCommissionOid(newLine);
												BigDecimal controlValue = BigDecimal.ZERO;
												// The last control rule takes the remainder instead
												// of its own proportion, so the detail values always
												// add up exactly to shouldCommissionValue. Example:
												// 10.01 split 50/50 with half up gives 5.01 first
												// and 10.01 - 5.01 = 5.00 last.
												if(tempIndex == listcsr.size()){
													// Worked example with rules at 30, 30 and 40 percent
													// on 100.01, half up at 2 places: the first two get
													// 30.003 rounded to 30.00 each, tempSum reaches
													// 60.00, and the last gets 100.01 - 60.00 = 40.01.
													controlValue = shouldCommissionValue.subtract(tempSum);
												}else{
													if(vo.getTotalPrecisionCalcType() == 1){
														// Dividing by 100 always terminates, so divide
														// without a scale cannot throw here. Rounding then
														// uses the plan's decimal places.
														controlValue = shouldCommissionValue.multiply(csr.getControlProportion()).divide(new BigDecimal("100")).setScale(prVO.getParent().getDecimalPlaces(),BigDecimal.ROUND_HALF_UP);
													}else{
														// Example of the truncating branch at 2 places:
														// 33.33 at 50 percent is 16.665, cut to 16.66, where
														// a half-up plan would give 16.67.
														controlValue = shouldCommissionValue.multiply(csr.getControlProportion()).divide(new BigDecimal("100")).setScale(prVO.getParent().getDecimalPlaces(),BigDecimal.ROUND_DOWN);
													}
													// Only the shares of non-last rules are added to
													// tempSum, since the last share is derived from it.
													tempSum = tempSum.add(controlValue);
												}
												// The share is stored in shouldCommissionValue;
												// CalcTotalLine adds exactly this value to the
												// person's bucket when inverse calculation is off.
												newCsr.setShouldCommissionValue(controlValue);
												tempIndex ++;
												linesDetail.add(newCsr);
											}
										}
									}

									//增加内部奖励 控制房源明细
									if (iprVO != null) {
										// The reward split uses the same remainder rule as the
										// commission split, with the reward plan's decimal places.
										// Reward detail is stored in the same
										// shouldCommissionValue field of the detail line.
										Collection<InRewardControlStoreRuleVO> collrcsr = iprVO.getParent().getInRewardControlStoreRule();
										// A reward plan without reward control rules yields no
										// reward detail lines, while the commission line keeps its
										// shouldRewardValue unchanged.
										if (collrcsr != null && !collrcsr.isEmpty()) {
											List<InRewardControlStoreRuleVO> listrcsr = new ArrayList<InRewardControlStoreRuleVO>(collrcsr);
											// The reward control rules are sorted by
											// controlProportion in the same way, so again the last
											// one in that order takes the remainder of
											// shouldRewardValue.
											CollectionUtils.sort(listrcsr, "controlProportion", false);
											int tempIndex = 1;
											BigDecimal tempSum = BigDecimal.ZERO;
											for (InRewardControlStoreRuleVO csr : listrcsr) {
												InternalCommissionCalcDetailLineVO newCsr = (InternalCommissionCalcDetailLineVO) createNewDetailValueObject(getMClass(new InternalCommissionCalcDetailLineVO().getMClassCode()));
												newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
												// Reward detail lines draw on the same index2
												// counter, so they are numbered right after the
												// commission detail lines of the same commission
												// line.
												newCsr.setIndex(index2 ++);
												newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));	//创建时间
												newCsr.setOprStatus((short) 1);		//操作状态
												newCsr.setStatus((short) 3);		//状态
												newCsr.setParent(vo);

												newCsr.setContractOid(htVO);
												// This line sets rewardControlName and not
												// controlName; CalcTotalLine and CalcRewardLine tell
												// reward detail from commission detail by which of
												// the two is present.
												newCsr.setRewardControlName(csr);
												newCsr.setControlProportion(csr.getControlProportion());
												newCsr.setCommissionCondition(csr.getCommissionCondition());
												newCsr.setCommissionDate(csr.getCommissionDate());
												// Reward detail always goes to the line's commission
												// person; the former salesperson is not used here.
												newCsr.setCommissionPerson(newLine.getCommissionPerson());
												// Like commission detail, the reward detail points
												// back to its commission line, so deleting that line
												// also takes its reward details away.
												newCsr.setCommissionOid(newLine);
												BigDecimal controlValue = BigDecimal.ZERO;
												if(tempIndex == listrcsr.size()){
													controlValue = shouldRewardValue.subtract(tempSum);
												}else{
													if(vo.getTotalPrecisionCalcType() == 1){
														// Example at 2 places with half up: 250.00 at 40
														// percent gives 100.00 for a non-last rule, and a
														// last rule would then get 250.00 - 100.00 = 150.00.
														controlValue = shouldRewardValue.multiply(csr.getControlProportion()).divide(new BigDecimal("100")).setScale(iprVO.getParent().getDecimalPlaces(),BigDecimal.ROUND_HALF_UP);
													}else{
														controlValue = shouldRewardValue.multiply(csr.getControlProportion()).divide(new BigDecimal("100")).setScale(iprVO.getParent().getDecimalPlaces(),BigDecimal.ROUND_DOWN);
													}
													tempSum = tempSum.add(controlValue);
												}
												newCsr.setShouldCommissionValue(controlValue);
												tempIndex ++;
												linesDetail.add(newCsr);
											}
										}
									}
								}
							}
						}
					}
				}

				// lines2 gathers settled lines from two sources, in this order: settled lines for
				// reversed details, then pending settlements of earlier vouchers from sql2. The
				// same-run settlements from sql3 go into a separate set.
				Set lines2 = new LinkedHashSet();
				// This query finds settled lines of earlier vouchers for the same project and
				// position whose contract was closed with close type 5 or 6 by the end date. Those
				// types map to closeLine 1 and 2.
				String sqlThf = new StringBuilder()
						.append("select line.fOid,(Case xsd.fcloseType When 5 then 1 When 6 then 2 End) as closeLineType from TInternalCommissionCalcLine line ")
						.append("Inner Join TINTERNALCOMMISSIONCALC jsd On line.fParent = jsd.fOid ")
						.append("Inner Join TSUBSCRIBEV xsd On line.FCONTRACTOID = xsd.fOid ")
						.append("Left Join TInternalCommissionCalcLine thfLine On line.fOid = thfLine.FCLOSELINEOID and thfLine.FCLOSELINE > 0 ")
						.append("Where jsd.FPROJECT = '").append(projectOid).append("' and jsd.fStatus = 3 and isnull(line.FCLOSELINE,0) <= 0 and jsd.FCOMMISSIONPOSITION = ").append(vo.getCommissionPosition())
						.append(" and xsd.fStatus = 8 and xsd.fcloseType in (5,6) ")
						.append(" and Convert(varchar(10),xsd.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
						.append("and isnull(thfLine.FCLOSELINE,0) <= 0 ")
						.toString();
				// Each row is one earlier commission line to reverse; the line and its detail
				// lines are then loaded by HQL and turned into negative copies attached to this
				// voucher.
				List listThf = findBySQLMap(sqlThf);
				if(listThf != null && !listThf.isEmpty()) {
					for(int i =0;i<listThf.size();i++){
						Map item = (Map)listThf.get(i);

						String lineOid = (String)(item.get("fOid") == null ? "" : item.get("fOid"));
						// Example: a contract closed with type 6 gives closeLineType 2, stored on
						// the reversal through Short.valueOf("2"); -1 appears only if the CASE
						// returns null.
						String closeLineType = String.valueOf((Integer)(item.get("closeLineType") == null ? -1 : item.get("closeLineType")));

						if(!StringUtils.isEmpty(lineOid)) {

							InternalCommissionCalcLineVO oldLineVO = null;
							List<InternalCommissionCalcLineVO> list_oldLine = findByHQL(new StringBuilder(" from InternalCommissionCalcLineVO where oid = '").append(lineOid).append("' ").toString());
							if(list_oldLine != null && !list_oldLine.isEmpty()) {
								for(InternalCommissionCalcLineVO oldLine : list_oldLine) {
									oldLineVO = oldLine;
									break;
								}

								if(oldLineVO != null) {
									// The loaded line object itself is given a new oid, parent and
									// status and added as the reversal. Its original oid is kept
									// in tempOid before it is overwritten.
									InternalCommissionCalcLineVO newThfLine = oldLineVO;

									// tempShouldValue keeps the original line amount, because the
									// settled lines of the reversed details are given the negated
									// line amount after this object has been changed.
									String tempOid = oldLineVO.getOid();
									BigDecimal tempShouldValue = oldLineVO.getShouldCommissionValue();

									// From here the loaded object carries a new oid and this
									// voucher as parent, and oprStatus 1 marks it as new, so it
									// now stands for a new reversal line rather than the stored
									// original.
									newThfLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
									// The reversal takes its index from the counter used for new
									// commission lines, so reversals are numbered after them.
									newThfLine.setIndex(index ++);
									newThfLine.setCreateTime(new Timestamp(System.currentTimeMillis()));	//创建时间
									newThfLine.setOprStatus((short) 1);		//操作状态
									newThfLine.setStatus((short) 3);		//状态
									newThfLine.setParent(vo);

									// A reversal carries the negated original value. Example:
									// 1200.50 becomes -1200.50.
									newThfLine.setShouldCommissionValue(BigDecimal.ZERO.subtract(tempShouldValue));
									newThfLine.setCloseLine(Short.valueOf(closeLineType));//退号退房
									// closeLineOid links the reversal back to the original line.
									// That link is what the lookup above checks to avoid reversing
									// the line again.
									newThfLine.setCloseLineOid(tempOid);
									// The reversal takes the next orderIndex just as a new
									// commission line does, and its reversed details use the
									// number one above it.
									newThfLine.setOrderIndex(orderIndex++);
									lines.add(newThfLine);

									// Every detail line that pointed at the original commission
									// line is reversed here; each loaded detail object is reused
									// and changed in the same way as the line itself.
									List<InternalCommissionCalcDetailLineVO> list_oldDetailLine = findByHQL(new StringBuilder(" from InternalCommissionCalcDetailLineVO where commissionOid.oid = '").append(lineOid).append("' ").toString());
									if(list_oldDetailLine != null && !list_oldDetailLine.isEmpty()) {
										for(InternalCommissionCalcDetailLineVO oldDetailLine : list_oldDetailLine) {
											InternalCommissionCalcDetailLineVO newThfDetailLine = oldDetailLine;
											String tempDetailOid = oldDetailLine.getOid();
											// The detail amount is negated before the object is
											// changed; for example an original detail of 360.15
											// becomes -360.15.
											BigDecimal tempDetailValue = BigDecimal.ZERO.subtract(oldDetailLine.getShouldCommissionValue());

											newThfDetailLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
											newThfDetailLine.setIndex(index2 ++);
											newThfDetailLine.setCreateTime(new Timestamp(System.currentTimeMillis()));	//创建时间
											newThfDetailLine.setOprStatus((short) 1);		//操作状态
											newThfDetailLine.setStatus((short) 3);		//状态
											newThfDetailLine.setParent(vo);

											newThfDetailLine.setShouldCommissionValue(tempDetailValue);
											// The reversed detail now points at the reversal line,
											// so deleting the reversal line through
											// internalCommissionCalcLine_delete also takes these
											// details away.
											newThfDetailLine.setCommissionOid(newThfLine);
											// Reversed details carry closeLine 1 or 2, and
											// CalcTotalLine skips detail lines with closeLine
											// above 0, so reversals add nothing to the per-person
											// totals or to the inverse pass.
											newThfDetailLine.setCloseLine(Short.valueOf(closeLineType));//退号退房
											newThfDetailLine.setCloseLineOid(tempDetailOid);
											// Reversed detail lines take orderIndex after it was
											// advanced by the reversal line, matching the
											// numbering of new lines.
											newThfDetailLine.setOrderIndex(orderIndex);
											linesDetail.add(newThfDetailLine);

											//即积即结
											if(oldDetailLine.getCommissionCondition() == 2){
												// For a detail whose commission condition is 2, a
												// new settled line is made with the negated detail
												// amount; for any other condition the existing
												// settled line of the original detail is copied and
												// negated in the else branch.
												InternalCommissionCalcSettledLineVO newThfSettledLine =
														(InternalCommissionCalcSettledLineVO)
																createNewDetailValueObject(
																		getMClass(new InternalCommissionCalcSettledLineVO().getMClassCode()));

												// This settled line is new, so it gets a fresh oid
												// and the next settled index, unlike the reversed
												// detail, which is a reused loaded object.
												newThfSettledLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
												newThfSettledLine.setIndex(indexSettled++);
												newThfSettledLine.setCreateTime(new Timestamp(System.currentTimeMillis()));	//创建时间
												newThfSettledLine.setOprStatus((short) 1);		//操作状态
												newThfSettledLine.setStatus((short) 3);		//状态

												newThfSettledLine.setParent(vo);
												// shouldCommissionValue carries the negated amount
												// of the whole commission line and
												// shouldSettleAmount the negated detail amount,
												// matching how these fields are filled on settled
												// lines from sql2.
												newThfSettledLine.setShouldCommissionValue(BigDecimal.ZERO.subtract(tempShouldValue));
												newThfSettledLine.setShouldSettleAmount(tempDetailValue);
												// calcDetailOid is the reversed detail's new oid, so
												// the settleInfo sums in later settlement queries
												// count this negative amount against that detail.
												newThfSettledLine.setCalcDetailOid(newThfDetailLine.getOid());

												newThfSettledLine.setContractOid(newThfDetailLine.getContractOid());
												newThfSettledLine.setCommissionPerson(newThfDetailLine.getCommissionPerson());
												newThfSettledLine.setControlName(newThfDetailLine.getControlName());
												newThfSettledLine.setControlProportion(newThfDetailLine.getControlProportion());
												newThfSettledLine.setRoomName(newThfDetailLine.getRoomName());
												newThfSettledLine.setSalesDesc(newThfDetailLine.getSalesDesc());
												newThfSettledLine.setSaleRoomAmount(newThfDetailLine.getSaleRoomAmount());
												newThfSettledLine.setRoomCode(newThfDetailLine.getRoomCode());
												newThfSettledLine.setCloseLine(Short.valueOf(closeLineType));//退号退房
												// On this settled line closeLineOid points at the
												// reversed detail's new oid, while on the reversed
												// detail and commission lines it holds the oid of
												// the original.
												newThfSettledLine.setCloseLineOid(newThfDetailLine.getOid());

												lines2.add(newThfSettledLine);
											}else{
												//计提
												List<InternalCommissionCalcSettledLineVO> list_oldSettledLine = findByHQL(new StringBuilder(" from InternalCommissionCalcSettledLineVO where calcDetailOid = '").append(tempDetailOid).append("' ").toString());
												// Only the first settled line found for the original
												// detail is reversed; the break further down ends
												// the loop after it.
												if(list_oldSettledLine != null && !list_oldSettledLine.isEmpty()) {
													for(InternalCommissionCalcSettledLineVO oldSettledLine : list_oldSettledLine) {
														InternalCommissionCalcSettledLineVO newThfSettledLine = oldSettledLine;
														String tempSettledOid = oldSettledLine.getOid();
														// The settle amount is negated, so 120.00 becomes
														// -120.00; the line amount is negated separately
														// from tempShouldValue.
														BigDecimal tempSettledValue = BigDecimal.ZERO.subtract(oldSettledLine.getShouldSettleAmount());

														newThfSettledLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
														newThfSettledLine.setIndex(indexSettled++);
														newThfSettledLine.setCreateTime(new Timestamp(System.currentTimeMillis()));	//创建时间
														newThfSettledLine.setOprStatus((short) 1);		//操作状态
														newThfSettledLine.setStatus((short) 3);		//状态

														newThfSettledLine.setParent(vo);
														newThfSettledLine.setShouldCommissionValue(BigDecimal.ZERO.subtract(tempShouldValue));
														newThfSettledLine.setShouldSettleAmount(tempSettledValue);
														// The copy is re-pointed at the reversed detail, so
														// the negative settlement sits against the new
														// detail oid rather than against the original
														// detail.
														newThfSettledLine.setCalcDetailOid(newThfDetailLine.getOid());
														newThfSettledLine.setCloseLine(Short.valueOf(closeLineType));//退号退房
														newThfSettledLine.setCloseLineOid(newThfDetailLine.getOid());

														lines2.add(newThfSettledLine);
														break;
													}
												}

											}

										}
									}
								}
							}
						}
					}
				}

				// The new lines are appended after the surviving rows. If the voucher has no
				// collection yet, the set itself becomes the collection.
				if(vo.getInternalCommissionCalcLine() != null){
					// addAll keeps the lines marked 3 at the top of this method beside the new
					// ones, so the voucher holds both its retired lines and the rebuilt lines.
					vo.getInternalCommissionCalcLine().addAll(lines);
				}else{
					vo.setInternalCommissionCalcLine(lines);
				}

				// Detail lines are attached the same way; this also makes the detail collection
				// non-null for the sql3 step, which reads it without a null check.
				if(vo.getInternalCommissionCalcDetailLine() != null){
					vo.getInternalCommissionCalcDetailLine().addAll(linesDetail);
				}else{
					vo.setInternalCommissionCalcDetailLine(linesDetail);
				}

				//提成结算表
				String sql2 = "";

				// sql2 follows the same position split as sql, so for any position other than 1, 2
				// and 5 it stays empty.
				if(vo.getCommissionPosition() == 1){
					// Position 1 settlement query: detail rows from approved calc vouchers (status
					// 3) that have not been settled yet, for which the control rule's release
					// condition now holds.
					sql2 = new StringBuilder()
							.append("Select jsmx.FCONTRACTOID as fOid,jsxq.FCOMMISSIONPERSON as commissionPerson,xsy.TNAME as newSaler,jsmx.FINTERNALSETTLEBASETYPE as internalSettleBaseType,jsmx.FINTERNALSETTLEBASE as internalSettleBase, ")
							.append("	jsmx.FCOMMISSIONCALCULATETYPE as commissionCalculateType,jsmx.FCOMMISSIONVALUE as commissionValue,jsmx.FSHOULDCOMMISSIONVALUE as commissionMoney, ")
							.append(" jsxq.FSHOULDCOMMISSIONVALUE - isnull(settleInfo.settleAmount,0) as shouldCommissionMoney, ")
							.append("	jsxq.FCONTROLNAME as controlOid,'' as rewardControlOid,jsxq.FCONTROLPROPORTION as controlProportion,jsxq.fOid as calcDetailOid from TINTERNALCOMMISSIONCALC jsd ")
							.append("Inner Join TInternalCommissionCalcLine jsmx On jsd.fOid = jsmx.fParent ")
							.append("Inner Join TInternalCommissionCalcDetailLine jsxq On jsd.fOid = jsxq.fParent and jsxq.FCOMMISSIONOID = jsmx.fOid ")
							.append("Inner Join TCONTROLSTORERULE yjkc On jsxq.FCONTROLNAME = yjkc.fOid ")
							.append("Inner Join TINTERNALCOMMISSIONPLAN yjfa On yjkc.fParent = yjfa.fOid ")
							.append("Inner Join TSUBSCRIBEV xsd On jsxq.FCONTRACTOID = xsd.fOid ")
							.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
							.append("Left Join (Select fp.fParent,xsy.TNAME,xsy.TOID,xsy.TSTATUS from TSUBSCRIBESALESLINE fp Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID) xsyfp2 On jsxq.FCONTRACTOID = xsyfp2.fParent and jsxq.FCOMMISSIONPERSON = xsyfp2.TNAME ")
							.append("Left Join TEMPLOYEELEAVEREGISTER leave On xsyfp2.TOID = leave.fleaveMan and leave.fStatus = 3 ")
							.append("Left Join TSubscribeSalerChangeLog bg On xsd.fOid = bg.fParent and bg.fStatus = 3 ")
							.append("Left Join TSUBSCRIBESALESLINE xsyfp On bg.fNewSaler = xsyfp.FSALE and xsd.fOid = xsyfp.fParent ")
							.append("Left Join TSYSCORESTAFF oldxsy On bg.fOldSaler = oldxsy.TOID and oldxsy.TNAME = jsxq.FCOMMISSIONPERSON ")
							.append("Left Join TSYSCORESTAFF xsy On bg.fNewSaler = xsy.TOID and oldxsy.TNAME = jsxq.FCOMMISSIONPERSON ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount ")
							.append("	From TSALEFINANCECOLLECTMAKE skd ")
							.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
							.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
							.append("	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ")
							.append("	Group by skd.FROOM,skd.FSALEOPPORUNITY ")
							.append(") skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
							.append("Left Join ")
							.append("( ")
							.append("	Select FCALCDETAILOID,Sum(FSHOULDSETTLEAMOUNT) as settleAmount ")
							.append("	from TInternalCommissionCalcSettledLine mx ")
							.append("	Inner Join TInTERNALCOMMISSIONCalc main On mx.fParent = main.fOid ")
							.append("	Group by FCALCDETAILOID	")
							.append(") settleInfo On jsxq.foid = settleInfo.FCALCDETAILOID ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select kf.FSALEVOUCHER,Count(1) as rzNum,Min(kf.fVoucherDate) as checkInDate ")
							.append("	from TCustomerServiceForm kf  ")
							.append("	Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
							.append("	Where kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by kf.FSALEVOUCHER ")
							.append(") rz On xsd.fOid = rz.FSALEVOUCHER ")
							.append("Left Join ( ")
							.append("	Select FPROJECTSTAGES,Sum(1) as AllNum,Sum(FBUILDAREA) as AllArea,Sum(Case When FROOMSTATUS in (7,8) then 1 else 0 End) as SaleNum,Sum(Case When FROOMSTATUS in (7,8) then FBUILDAREA else 0 End) as SaleArea from TROOM Where FPROJECT = '").append(projectOid).append("' Group by FPROJECTSTAGES ")
							.append(") pcxsdc On fw.FPROJECTSTAGES = pcxsdc.FPROJECTSTAGES ")
							.append("Left Join ( ")
							.append("	Select jhmx.FSTAFF,Sum(jhmx.FSALESAMOUNT) as YearPlanSale,jh.FYEAR from TPROJECTSALESBUDGET jh Inner Join TPROJECTSALESBUDGETLINE jhmx On jh.fOid = jhmx.fParent ")
							.append("	Where jh.fStatus = 3 and jhmx.FSALESCYCLE = 0 and jh.fproject = '").append(projectOid).append("' Group by jh.FYEAR,jhmx.FSTAFF ")
							.append(") xsjh On year(skxx.LastSKDate) = xsjh.fyear and (Case When xsy.TOID is null then xsyfp2.TOID else xsy.TOID End) = xsjh.FSTAFF ")
							.append("Left Join ( ")
							.append("	Select Year(xsd.fVoucherdate) as SaleYear,Sum(Convert(numeric(22,2),xsd.FsaleRoomAmount * xsyfp.FRATE * 0.01)) as SaleAmount,xsyfp.FSALE from TSUBSCRIBEV xsd Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fparent ")
							.append("	Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 and xsd.fproject = '").append(projectOid).append("' Group by Year(xsd.fVoucherdate),xsyfp.FSALE ")
							.append(") yearsale On year(skxx.LastSKDate) = yearsale.SaleYear and (Case When xsy.TOID is null then xsyfp2.TOID else xsy.TOID End) = yearsale.FSALE  ")
							.append("Where jsd.FPROJECT = '").append(projectOid).append("' and jsd.fStatus = 3 and xsd.fsaleVoucherType = 3 and jsd.FCOMMISSIONPOSITION = ").append(String.valueOf(vo.getCommissionPosition())).append(" ")
							.append("  and isnull(settleInfo.settleAmount,0) = 0 ")
							.append("	and ((xsy.TOID is NULL and ((xsyfp2.TSTATUS = 3) or (xsyfp2.TSTATUS <> 3 and leave.fOid is not NULL and (Case yjfa.FCOMMISSIONCONDITION When 1 then skxx.LastSKDate When 2 then xsd.fnetSignDate When 3 then xsd.fVoucherdate When 4 then xsd.fVoucherdate End) <= leave.fleaveDate))) or (xsy.TOID is not NULL and xsy.TSTATUS = 3)) ")
							.append("	and xsd.fStatus in (2,3) and jsd.FCalcEndDate <= '").append(beginYearAndMonth).append("' ")
							.append("	and (Case When yjfa.FCOMMISSIONCONDITION in (1,4) and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 When yjfa.FCOMMISSIONCONDITION in (2,3) then 1 else 0 End) = 1  ")
							.append("	and (Case  When yjkc.FCOMMISSIONCONDITION = 1 and fw.FROOMSTATUS = 8 then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 3 and (isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <> '' and isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <= Convert(varchar(10),getdate(),21)) and (isnull(yjkc.FDELAYMONTHS,0) = 0 or (isnull(yjkc.FDELAYMONTHS,0) <> 0 and Convert(varchar,DateAdd(mm,yjkc.FDELAYMONTHS,lz.fplanCompleteDate),23) <= Convert(varchar,getdate(),23))) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 4 and Convert(varchar(10),yjkc.FCOMMISSIONDATE,21) <= Convert(varchar(10),GETDATE(),21) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("      When yjkc.FCOMMISSIONCONDITION = 5 and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 6 and isnull(pcxsdc.AllNum,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleNum,0) * 100.00 / isnull(pcxsdc.AllNum,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 7 and isnull(xsjh.YearPlanSale,0) > 0 and isnull(yearsale.SaleAmount,0) >= isnull(xsjh.YearPlanSale,0) and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) and '").append(beginYearAndMonth).append("' <= (Convert(varchar,Year(skxx.LastSKDate)) + '-12-31') and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 8 and isnull(pcxsdc.AllArea,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleArea,0) * 100.00 / isnull(pcxsdc.AllArea,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 9 and isnull(rz.rzNum,0) > 0 and (isnull(yjkc.FDELAYMONTHS,0) = 0 or (isnull(yjkc.FDELAYMONTHS,0) <> 0 and Convert(varchar,DateAdd(mm,yjkc.FDELAYMONTHS,rz.checkInDate),23) <= Convert(varchar,getdate(),23))) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 10 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 ")
							.append("  else 0 End ) = 1  ")
							.toString();
				}else if(vo.getCommissionPosition() == 2 || vo.getCommissionPosition() == 5){
					// For positions 2 and 5, a person is matched by name to the first staff record
					// ordered by TOPRTIME (rowNum = 1), so duplicate names resolve to one record.
					sql2 = new StringBuilder()
							.append("Select jsmx.FCONTRACTOID as fOid,jsxq.FCOMMISSIONPERSON as commissionPerson,'' as newSaler,jsmx.FINTERNALSETTLEBASETYPE as internalSettleBaseType,jsmx.FINTERNALSETTLEBASE as internalSettleBase, ")
							.append("	jsmx.FCOMMISSIONCALCULATETYPE as commissionCalculateType,jsmx.FCOMMISSIONVALUE as commissionValue,jsmx.FSHOULDCOMMISSIONVALUE as commissionMoney, ")
							.append(" jsxq.FSHOULDCOMMISSIONVALUE - isnull(settleInfo.settleAmount,0) as shouldCommissionMoney, ")
							.append("	jsxq.FCONTROLNAME as controlOid,'' as rewardControlOid,jsxq.FCONTROLPROPORTION as controlProportion,jsxq.fOid as calcDetailOid from TINTERNALCOMMISSIONCALC jsd ")
							.append("Inner Join TInternalCommissionCalcLine jsmx On jsd.fOid = jsmx.fParent ")
							.append("Inner Join TInternalCommissionCalcDetailLine jsxq On jsd.fOid = jsxq.fParent and jsxq.FCOMMISSIONOID = jsmx.fOid ")
							.append("Inner Join TCONTROLSTORERULE yjkc On jsxq.FCONTROLNAME = yjkc.fOid ")
							.append("Inner Join TINTERNALCOMMISSIONPLAN yjfa On yjkc.fParent = yjfa.fOid ")
							.append("Inner Join TSUBSCRIBEV xsd On jsxq.FCONTRACTOID = xsd.fOid ")
							.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
							.append("Inner Join (select ROW_NUMBER () Over (Partition by TNAME Order by TOPRTIME) as rowNum,* from TSYSCORESTAFF) ry On jsmx.FCOMMISSIONPERSON = ry.TNAME and ry.rowNum = 1 ")
							.append("Left Join TEMPLOYEELEAVEREGISTER leave On ry.TOID = leave.fleaveMan and leave.fStatus = 3 ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount ")
							.append("	From TSALEFINANCECOLLECTMAKE skd ")
							.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
							.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
							.append("	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ")
							.append("	Group by skd.FROOM,skd.FSALEOPPORUNITY ")
							.append(") skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
							.append("Left Join ")
							.append("( ")
							.append("	Select FCALCDETAILOID,Sum(FSHOULDSETTLEAMOUNT) as settleAmount ")
							.append("	from TInternalCommissionCalcSettledLine mx ")
							.append("	Inner Join TInTERNALCOMMISSIONCalc main On mx.fParent = main.fOid ")
							.append("	Group by FCALCDETAILOID	")
							.append(") settleInfo On jsxq.foid = settleInfo.FCALCDETAILOID ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select kf.FSALEVOUCHER,Count(1) as rzNum,Min(kf.fVoucherDate) as checkInDate ")
							.append("	from TCustomerServiceForm kf  ")
							.append("	Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
							.append("	Where kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by kf.FSALEVOUCHER ")
							.append(") rz On xsd.fOid = rz.FSALEVOUCHER ")
							.append("Left Join ( ")
							.append("	Select FPROJECTSTAGES,Sum(1) as AllNum,Sum(FBUILDAREA) as AllArea,Sum(Case When FROOMSTATUS in (7,8) then 1 else 0 End) as SaleNum,Sum(Case When FROOMSTATUS in (7,8) then FBUILDAREA else 0 End) as SaleArea from TROOM Where FPROJECT = '").append(projectOid).append("' Group by FPROJECTSTAGES ")
							.append(") pcxsdc On fw.FPROJECTSTAGES = pcxsdc.FPROJECTSTAGES ")
							.append("Left Join ( ")
							.append("	Select jh.fyear,sum(jhmx.fyear) as YearPlanSale from TProjectSalePlan jh Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType = 1 ")
							.append("	Where jh.fStatus = 3 and jh.fproject = '").append(projectOid).append("' Group by jh.fyear ").append(") xsjh On year(skxx.LastSKDate) = xsjh.fyear ")
							.append("Left Join ( ")
							.append("	Select Year(fVoucherdate) as SaleYear,Sum(FsaleRoomAmount) as SaleAmount from TSUBSCRIBEV ")
							.append("	Where fStatus in (2,3) and fsaleVoucherType = 3 and fproject = '").append(projectOid).append("' Group by Year(fVoucherdate) ")
							.append(") yearsale On year(skxx.LastSKDate) = yearsale.SaleYear ")
							.append("Where jsd.FPROJECT = '").append(projectOid).append("' and jsd.fStatus = 3 and xsd.fsaleVoucherType = 3 and jsd.FCOMMISSIONPOSITION = ").append(String.valueOf(vo.getCommissionPosition())).append(" ")
							.append("  and isnull(settleInfo.settleAmount,0) = 0 ")
							.append("	and xsd.fStatus in (2,3) and jsd.FCalcEndDate <= '").append(beginYearAndMonth).append("' ")
							.append("	and (Case When yjfa.FCOMMISSIONCONDITION in (1,4) and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 When yjfa.FCOMMISSIONCONDITION in (2,3) then 1 else 0 End) = 1  ")
							.append("	and (Case  When yjkc.FCOMMISSIONCONDITION = 1 and fw.FROOMSTATUS = 8 then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 3 and (isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <> '' and isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <= Convert(varchar(10),getdate(),21)) and (isnull(yjkc.FDELAYMONTHS,0) = 0 or (isnull(yjkc.FDELAYMONTHS,0) <> 0 and Convert(varchar,DateAdd(mm,yjkc.FDELAYMONTHS,lz.fplanCompleteDate),23) <= Convert(varchar,getdate(),23))) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 4 and Convert(varchar(10),yjkc.FCOMMISSIONDATE,21) <= Convert(varchar(10),GETDATE(),21) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("      When yjkc.FCOMMISSIONCONDITION = 5 and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 6 and isnull(pcxsdc.AllNum,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleNum,0) * 100.00 / isnull(pcxsdc.AllNum,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 7 and isnull(xsjh.YearPlanSale,0) > 0 and isnull(yearsale.SaleAmount,0) >= isnull(xsjh.YearPlanSale,0) and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) and '").append(beginYearAndMonth).append("' <= (Convert(varchar,Year(skxx.LastSKDate)) + '-12-31') and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 8 and isnull(pcxsdc.AllArea,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleArea,0) * 100.00 / isnull(pcxsdc.AllArea,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 9 and isnull(rz.rzNum,0) > 0 and (isnull(yjkc.FDELAYMONTHS,0) = 0 or (isnull(yjkc.FDELAYMONTHS,0) <> 0 and Convert(varchar,DateAdd(mm,yjkc.FDELAYMONTHS,rz.checkInDate),23) <= Convert(varchar,getdate(),23))) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 10 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 ")
							.append("  else 0 End ) = 1  ")
							.append("	and ((ry.TSTATUS = 3) or (ry.TSTATUS <> 3 and leave.fOid is not NULL and '").append(beginYearAndMonth).append("' <= Convert(varchar,leave.fleaveDate,23))) ")
							.toString();
				}


				// Each sql2 row names a detail line of an earlier approved voucher together with
				// the amount still unsettled on it, computed as the detail value less the settled
				// sum. The filter also requires that settled sum to be zero, so the amount that
				// comes back is the full detail value. The release CASE tests each control rule's
				// condition code against current data, such as room status, building completion
				// plus delay months, a fixed date, sold share, check-in records or full payment.
				List list2 = findBySQLMap(sql2);
				if(list2 != null && !list2.isEmpty()) {
					for(int i = 0; i < list2.size(); i++) {
						Map item = (Map)list2.get(i);

						// fOid here is the contract oid taken from the earlier calculation line,
						// so the contract loaded below is the one the earlier detail belongs to.
						String contractOid = (String)(item.get("fOid") == null ? "" : item.get("fOid"));
						String commissionPerson = (String)(item.get("commissionPerson") == null ? "" : item.get("commissionPerson"));
						BigDecimal commissionMoney = (BigDecimal)(item.get("commissionMoney") == null ? BigDecimal.ZERO : item.get("commissionMoney"));
						BigDecimal shouldCommissionMoney = (BigDecimal)(item.get("shouldCommissionMoney") == null ? BigDecimal.ZERO : item.get("shouldCommissionMoney"));
						BigDecimal controlProportion = (BigDecimal)(item.get("controlProportion") == null ? BigDecimal.ZERO : item.get("controlProportion"));
						String controlOid = (String)(item.get("controlOid")) == null ? "" : (String)item.get("controlOid");
						String calcDetailOid = (String)(item.get("calcDetailOid")) == null ? "" : (String)item.get("calcDetailOid");
						// newSaler is filled only by the position 1 query, from an approved saler
						// change whose old saler is the detail's person; positions 2 and 5 select
						// an empty string, so the original person is always kept for them.
						String newSaler = (String)(item.get("newSaler")) == null ? "" : (String)item.get("newSaler");

						// A settlement row needs a person, a contract and the detail oid it
						// settles, because calcDetailOid is what later queries sum to find already
						// settled amounts.
						if(!StringUtils.isEmpty(commissionPerson)
								&& !StringUtils.isEmpty(contractOid)
								&& !StringUtils.isEmpty(calcDetailOid)) {
							CommissionSubscribeVVO htVO = null;
							List<CommissionSubscribeVVO> list_ht = findByHQL(new StringBuilder(" from CommissionSubscribeVVO where oid = '").append(contractOid).append("' ").toString());
							if(list_ht != null && !list_ht.isEmpty()) {
								for(CommissionSubscribeVVO ht : list_ht) {
									htVO = ht;
									break;
								}

								// When csrVO stays null the settled line is still built, but
								// CalcTotalLine then adds nothing for it, because it only counts
								// settled lines that have a controlName.
								ControlStoreRuleVO csrVO = null;
								if(!StringUtils.isEmpty(contractOid)) {
									// The control rule is looked up by controlOid and counts only
									// while its plan has status 3. Otherwise the settled line gets
									// a null control name.
									List<ControlStoreRuleVO> list_csr = findByHQL(new StringBuilder(" from ControlStoreRuleVO where oid = '").append(controlOid).append("' and parent.status = 3").toString());
									if(list_csr != null && !list_csr.isEmpty()) {
										for(ControlStoreRuleVO csr : list_csr) {
											csrVO = csr;
											break;
										}
									}
								}

								// These settled lines refer to earlier detail lines only through
								// the calcDetailOid string; those detail lines belong to earlier
								// vouchers and are not in this voucher's detail collection.
								InternalCommissionCalcSettledLineVO newLine =
										(InternalCommissionCalcSettledLineVO)
												createNewDetailValueObject(
														getMClass(new InternalCommissionCalcSettledLineVO().getMClassCode()));
								newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
								// indexSettled continues from the reversal settled lines, so
								// settled indexes run on across every settled line built in this
								// run.
								newLine.setIndex(indexSettled++);
								newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));	//创建时间
								newLine.setOprStatus((short) 1);		//操作状态
								newLine.setStatus((short) 3);		//状态

								newLine.setParent(vo);
								newLine.setContractOid(htVO);
								newLine.setCalcDetailOid(calcDetailOid);
								//如果有变更则取变更后的业务员
								if(StringUtils.isNotEmpty(newSaler)){
									newLine.setCommissionPerson(newSaler);
								}else{
									newLine.setCommissionPerson(commissionPerson);
								}

								// shouldCommissionValue holds the whole commission line amount,
								// while shouldSettleAmount holds the part due for this detail.
								newLine.setShouldCommissionValue(commissionMoney);
								newLine.setControlName(csrVO);
								newLine.setControlProportion(controlProportion);
								newLine.setShouldSettleAmount(shouldCommissionMoney);

								lines2.add(newLine);
							}
						}
					}
				}

				// The reversal and pending settlement lines are attached before sql3 runs; the
				// sql3 rows are matched against the detail collection only, not against these
				// settled lines.
				if(vo.getInternalCommissionCalcSettledLine() != null){
					vo.getInternalCommissionCalcSettledLine().addAll(lines2);
				}else{
					vo.setInternalCommissionCalcSettledLine(lines2);
				}


				//计提结算明细表
				String sql3 = "";
				if(vo.getCommissionPosition() == 1){
					// Position 1 query for settling in the same run: contracts being commissioned
					// now (tcjl count 0) whose control rules, other than condition 2, are already
					// releasable.
					sql3 = new StringBuilder()
							.append("Select qy.fOid as qyOid,lzxsy.TNAME as oldSaler,xsy.TNAME as commissionPerson,qyxsy.FRATE,bqxs.SaleNum,bqxs.SaleAmount,")
							.append("(Case When isnull(xsjh.FSALESCYCLE,0) <> 0 then isnull(bqxs.SaleNum,0) * 100.00 / isnull(xsjh.FSALESCYCLE,0) else 0 End) as SaleNumRate, ")
							.append("	(Case When isnull(xsjh.FSALESAMOUNT,0) <> 0 then isnull(bqxs.SaleAmount,0) * 100.00 / isnull(xsjh.FSALESAMOUNT,0) else 0 End) as SaleAmountRate , ")
							.append("	yjfa.fCommissionValue as ruleCommissionValue,td.FCOMMISSIONVALUE as leapingCommissionValue,yjfa.decimalPlaces, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then yjfa.FCOMMISSIONVALUE * qyxsy.FRATE * 0.01 When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * yjfa.FCOMMISSIONVALUE * 0.01 * qyxsy.FRATE * 0.01) End)  ")
							.append("	When 2 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then isnull(td.FCOMMISSIONVALUE,0) * qyxsy.FRATE * 0.01 When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(td.FCOMMISSIONVALUE,0) * 0.01 * qyxsy.FRATE * 0.01) End) End) as commissionMoney, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then yjfa.FCOMMISSIONVALUE When 2 then isnull(td.FCOMMISSIONVALUE,0) End) as commissionValue,   ")
							.append("yjfa.fOid as ruleOid,td.fOid as leapingOid,skxx.LastSKDate,yjkc.fOid as controlOid,yjkc.FCOMMISSIONCONDITION,yjkc.FCOMMISSIONDATE,yjkc.FCONTROLNAME,yjkc.FCONTROLPROPORTION,yjkc.FSETTLEREFERENCEVALUE ")
							.append("From TSUBSCRIBEV qy  ")
							.append("Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fpropertyType = yt.fOid Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
							.append("Inner Join TSUBSCRIBESALESLINE qyxsy On qy.fOid = qyxsy.fParent  ")
							.append("Inner Join TSYSCORESTAFF xsy On qyxsy.FSALE = xsy.TOID and xsy.TSTATUS = 3 ")
							.append("Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.foid ")
							.append("Left Join TEMPLOYEELEAVEREGISTER leave On xsy.TOID = leave.fleaveMan and leave.fStatus = 3 ")
							.append("Left Join TSubscribeSalerChangeLog bgjl On qy.fOid = bgjl.fParent and qyxsy.FSALE = bgjl.fNewSaler and bgjl.fStatus = 3 ")
							.append("Left Join TSYSCORESTAFF lzxsy On bgjl.fOldSaler = lzxsy.TOID and lzxsy.FDEPARTUREDATE is not null ")
							.append("Left Join ( ")
							.append("	Select qyxsy.FSALE,yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) as YearAndMonth,Sum(Convert(numeric(21,2),FRATE / 100)) as SaleNum,Sum(Convert(numeric(21,2),FRATE * qy.FsaleRoomAmount / 100)) as SaleAmount ")
							.append("	from TSUBSCRIBEV qy  ")
							.append("	Inner Join TSUBSCRIBESALESLINE qyxsy On qy.fOid = qyxsy.fParent ")
							.append("	Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TpropertyType yt On fw.fpropertytype = yt.fOid ")
							.append("	Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and qy.FPROJECT = '").append(projectOid).append("' ")
							.append("		and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	Group by qyxsy.FSALE,yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) ")
							.append(") bqxs On qyxsy.FSALE = bqxs.FSALE and yt.fHouseType = bqxs.fHouseType and Convert(varchar(7),qy.fVoucherdate,21) = bqxs.YearAndMonth ")
							.append("Left Join  (  ")
							.append("  Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount  ")
							.append("  From TSALEFINANCECOLLECTMAKE skd  ")
							.append("  Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  ")
							.append("  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid   ")
							.append("  Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ")
							.append("  Group by skd.FROOM,skd.FSALEOPPORUNITY  ")
							.append(") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY  ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select jhmx.FSTAFF,jhmx.FSALESCYCLE,jhmx.FSALESAMOUNT,Convert(varchar(7),Convert(date,(Convert(varchar,jh.FYEAR) + '-' + Convert(varchar,jh.FMONTH) + '-01')),21) as YearAndMonth ")
							.append("	from TPROJECTSALESBUDGET jh  ")
							.append("	Inner Join TPROJECTSALESBUDGETLINE jhmx On jh.fOid = jhmx.fParent ")
							.append("	Where jh.fStatus = 3 and jh.fproject = '").append(projectOid).append("' ")
							.append(") xsjh On qyxsy.FSALE = xsjh.FSTAFF and Convert(varchar(7),qy.fVoucherdate,21) = xsjh.YearAndMonth ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num ")
							.append("	from TINTERNALCOMMISSIONCALC js ")
							.append("	Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
							.append("	Where js.fStatus in (1,2,3) and js.FCOMMISSIONPOSITION = 1 and jsmx.FRULEOID is not NULL and js.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON ")
							.append(") tcjl On qy.fOid = tcjl.FCONTRACTOID and xsy.TNAME = tcjl.FCOMMISSIONPERSON ")
							.append("Left Join ( ")
							.append("	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid,fa.FDECIMALPLACES as decimalPlaces,fa.FREACHRATE,fa.FPAYMENTMODESTR, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN,  ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND ")
							.append("	From TPLANRULE famx ")
							.append("	Inner Join TINTERNALCOMMISSIONPLAN fa On famx.fparent = fa.foid ")
							.append("	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = 1 and fa.FPROJECT = '").append(projectOid).append("' ")
							.append(") yjfa On yt.fHouseType = yjfa.FPROPERTYTYPE and (Case yjfa.FCOMMISSIONCONDITION When 1 then Convert(varchar(7),skxx.LastSKDate,21) When 2 then Convert(varchar(7),qy.fnetSignDate,21) When 3 then Convert(varchar(7),qy.fVoucherdate,21) When 4 then Convert(varchar(7),qy.fVoucherdate,21) When 5 then Convert(varchar(7),qy.fVoucherdate,21) End) between yjfa.VALIDBEGIN and yjfa.VALIDEND and isnull(tcjl.Num,0) = 0 ")
							.append("  and ((yjfa.FCOMMISSIONCONDITION in (1,4) and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '").append(beginYearAndMonth).append("') or (yjfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8) ")
							.append("		or (yjfa.FCOMMISSIONCONDITION = 5 and (Convert(numeric(14,2),isnull(skxx.skAmount,0) * 100.0 / qy.FsaleRoomAmount) - yjfa.FREACHRATE) >= - 0.1) ")
							.append("	) ")
							.append("	and (isnull(yjfa.FPAYMENTMODESTR,'') = '' or (isnull(yjfa.FPAYMENTMODESTR,'') <> '' and CharIndex(fkfs.fName,isnull(yjfa.FPAYMENTMODESTR,'')) > 0)) ")
							.append("Left Join TLEAPINGPOINTRULE td On yjfa.fOid = td.FPLANRULE and yjfa.fCommissionRuleType = 2  ")
							.append("	and ( ")
							.append("		(td.FINTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > td.FVALUEGREATERTHAN and bqxs.SaleNum <= td.FVALUELESSTHAN)  ")
							.append("		or (td.FINTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > td.FVALUEGREATERTHAN and bqxs.SaleAmount <= td.FVALUELESSTHAN) ")
							.append("		or (td.FINTERNALLEAPINGPOINTPARAM = 3 and (Case When isnull(xsjh.FSALESCYCLE,0) <> 0 then isnull(bqxs.SaleNum,0) * 100.00 / isnull(xsjh.FSALESCYCLE,0) else 0 End) > td.FVALUEGREATERTHAN and (Case When isnull(xsjh.FSALESCYCLE,0) <> 0 then isnull(bqxs.SaleNum,0) * 100.00 / isnull(xsjh.FSALESCYCLE,0) else 0 End) <= td.FVALUELESSTHAN) ")
							.append("		or (td.FINTERNALLEAPINGPOINTPARAM = 4 and (Case When isnull(xsjh.FSALESAMOUNT,0) <> 0 then isnull(bqxs.SaleAmount,0) * 100.00 / isnull(xsjh.FSALESAMOUNT,0) else 0 End) > td.FVALUEGREATERTHAN and (Case When isnull(xsjh.FSALESAMOUNT,0) <> 0 then isnull(bqxs.SaleAmount,0) * 100.00 / isnull(xsjh.FSALESAMOUNT,0) else 0 End) <= td.FVALUELESSTHAN) ")
							.append("		)  ")
							.append("Inner Join TCONTROLSTORERULE yjkc On yjfa.faOid = yjkc.fParent and yjkc.FCOMMISSIONCONDITION <> 2 ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select kf.FSALEVOUCHER,Count(1) as rzNum,Min(kf.fVoucherDate) as checkInDate ")
							.append("	from TCustomerServiceForm kf  ")
							.append("	Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
							.append("	Where kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by kf.FSALEVOUCHER ")
							.append(") rz On qy.fOid = rz.FSALEVOUCHER ")
							.append("Left Join ( ")
							.append("	Select FPROJECTSTAGES,Sum(1) as AllNum,Sum(FBUILDAREA) as AllArea,Sum(Case When FROOMSTATUS in (7,8) then 1 else 0 End) as SaleNum,Sum(Case When FROOMSTATUS in (7,8) then FBUILDAREA else 0 End) as SaleArea from TROOM Where FPROJECT = '").append(projectOid).append("' Group by FPROJECTSTAGES ")
							.append(") pcxsdc On fw.FPROJECTSTAGES = pcxsdc.FPROJECTSTAGES ")
							.append("Left Join ( ")
							.append("	Select jhmx.FSTAFF,Sum(jhmx.FSALESAMOUNT) as YearPlanSale,jh.FYEAR from TPROJECTSALESBUDGET jh Inner Join TPROJECTSALESBUDGETLINE jhmx On jh.fOid = jhmx.fParent ")
							.append("	Where jh.fStatus = 3 and jhmx.FSALESCYCLE = 0 and jh.fproject = '").append(projectOid).append("' Group by jh.FYEAR,jhmx.FSTAFF ")
							.append(") qnxsjh On year(skxx.LastSKDate) = qnxsjh.fyear and qyxsy.FSALE = qnxsjh.FSTAFF ")
							.append("Left Join ( ")
							.append("	Select Year(xsd.fVoucherdate) as SaleYear,Sum(Convert(numeric(22,2),xsd.FsaleRoomAmount * xsyfp.FRATE * 0.01)) as SaleAmount,xsyfp.FSALE from TSUBSCRIBEV xsd Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fparent ")
							.append("	Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 and xsd.fproject = '").append(projectOid).append("' Group by Year(xsd.fVoucherdate),xsyfp.FSALE ")
							.append(") yearsale On year(skxx.LastSKDate) = yearsale.SaleYear and qyxsy.FSALE = yearsale.FSALE ")
							.append("Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and isnull(tcjl.Num,0) = 0 and qy.FPROJECT = '").append(projectOid).append("' and (yjfa.fOid is not NULL) ")
							.append("	and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	and (yjfa.FLEADERPOSITION is null or (yjfa.FLEADERPOSITION is not NULL ")
							.append("		and exists(Select 1 From TSYSCORESTAFF ry Inner Join TUSER yh On yh.FSTAFF = ry.TOID Inner Join TPermissionAuthorize pa On pa.ENTITYOID = yh.FOID Inner Join TPermissionAuthorizeRoleRel rr On rr.FPERMISSIONAUTHORIZEOID = pa.foid ")
							.append("		Where rr.FROLEOID = yjfa.FLEADERPOSITION and ry.TOID = xsy.TOID ))) ")
							.append("	and ((xsy.TSTATUS = 3) or (xsy.TSTATUS <> 3 and leave.fOid is not NULL and (Case yjfa.FCOMMISSIONCONDITION When 1 then skxx.LastSKDate When 2 then qy.fnetSignDate When 3 then qy.fVoucherdate When 4 then qy.fVoucherdate End) <= leave.fleaveDate)) ")
							.append("	and (Case  When yjkc.FCOMMISSIONCONDITION = 1 and fw.FROOMSTATUS = 8 then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 3 and (isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <> '' and isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <= Convert(varchar(10),getdate(),21)) and (isnull(yjkc.FDELAYMONTHS,0) = 0 or (isnull(yjkc.FDELAYMONTHS,0) <> 0 and Convert(varchar,DateAdd(mm,yjkc.FDELAYMONTHS,lz.fplanCompleteDate),23) <= Convert(varchar,getdate(),23))) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 4 and Convert(varchar(10),yjkc.FCOMMISSIONDATE,21) <= Convert(varchar(10),GETDATE(),21) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("      When yjkc.FCOMMISSIONCONDITION = 5 and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 6 and isnull(pcxsdc.AllNum,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleNum,0) * 100.00 / isnull(pcxsdc.AllNum,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 7 and isnull(qnxsjh.YearPlanSale,0) > 0 and isnull(yearsale.SaleAmount,0) >= isnull(qnxsjh.YearPlanSale,0) and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) and '").append(beginYearAndMonth).append("' <= (Convert(varchar,Year(skxx.LastSKDate)) + '-12-31') and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 8 and isnull(pcxsdc.AllArea,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleArea,0) * 100.00 / isnull(pcxsdc.AllArea,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 9 and isnull(rz.rzNum,0) > 0 and (isnull(yjkc.FDELAYMONTHS,0) = 0 or (isnull(yjkc.FDELAYMONTHS,0) <> 0 and Convert(varchar,DateAdd(mm,yjkc.FDELAYMONTHS,rz.checkInDate),23) <= Convert(varchar,getdate(),23))) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 10 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 ")
							.append("  else 0 End ) = 1  ")
							.toString();
				}else if(vo.getCommissionPosition() == 2 || vo.getCommissionPosition() == 5){
					// The positions 2 and 5 version has two UNION ALL parts: role holders through
					// permissions, and holders through the redeployment register by voucher date.
					// Both parts must keep the same column list.
					sql3 = new StringBuilder()
							.append("Select qy.fOid as qyOid,ry.TNAME as commissionPerson,bqxs.SaleNum,bqxs.SaleAmount, ")
							.append("	yjfa.FINTERNALSETTLEBASETYPE as internalSettleBaseType,yjfa.fCommissionCalculateType as commissionCalculateType,yjfa.fCommissionValue as ruleCommissionValue,td.FCOMMISSIONVALUE as leapingCommissionValue,yjfa.decimalPlaces, ")
							.append("	(Case yjfa.FINTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as internalSettleBase, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then yjfa.FCOMMISSIONVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * yjfa.FCOMMISSIONVALUE * 0.01) End) ")
							.append("	When 2 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then isnull(td.FCOMMISSIONVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(td.FCOMMISSIONVALUE,0) * 0.01) End) End) as commissionMoney, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then yjfa.FCOMMISSIONVALUE When 2 then isnull(td.FCOMMISSIONVALUE,0) End) as commissionValue, ")
							.append("	yjfa.fOid as ruleOid,td.fOid as leapingOid,skxx.LastSKDate,yjkc.fOid as controlOid,yjkc.FCOMMISSIONCONDITION,yjkc.FCOMMISSIONDATE,yjkc.FCONTROLNAME,yjkc.FCONTROLPROPORTION,yjkc.FSETTLEREFERENCEVALUE ")
							.append("From TSUBSCRIBEV qy  ")
							.append("Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TpropertyType yt On fw.fpropertyType = yt.fOid ")
							.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
							.append("Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.foid ")
							.append("Left Join ( ")
							.append("	Select yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) as YearAndMonth,Sum(1) as SaleNum,Sum(qy.FsaleRoomAmount) as SaleAmount ")
							.append("	from TSUBSCRIBEV qy  ")
							.append("	Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TpropertyType yt On fw.fpropertyType = yt.fOid ")
							.append("	Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and qy.FPROJECT = '").append(projectOid).append("' ")
							.append("		and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	Group by yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) ")
							.append(") bqxs On yt.fHouseType = bqxs.fHouseType and Convert(varchar(7),qy.fVoucherdate,21) = bqxs.YearAndMonth ")
							.append("Left Join  (  ")
							.append("  Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount  ")
							.append("  From TSALEFINANCECOLLECTMAKE skd  ")
							.append("  Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  ")
							.append("  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid   ")
							.append("  Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ")
							.append("  Group by skd.FROOM,skd.FSALEOPPORUNITY  ")
							.append(") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY  ")
							.append("Inner Join ( ")
							.append("	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid,fa.FDECIMALPLACES as decimalPlaces,fa.FREACHRATE,fa.FPAYMENTMODESTR, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN,  ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND ")
							.append("	From TPLANRULE famx ")
							.append("	Inner Join TINTERNALCOMMISSIONPLAN fa On famx.fparent = fa.foid ")
							.append("	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and fa.FPROJECT = '").append(projectOid).append("' ")
							.append(") yjfa On yt.fHouseType = yjfa.FPROPERTYTYPE and (Case yjfa.FCOMMISSIONCONDITION When 1 then Convert(varchar(7),skxx.LastSKDate,21) When 2 then Convert(varchar(7),qy.fnetSignDate,21) When 3 then Convert(varchar(7),qy.fVoucherdate,21) When 4 then Convert(varchar(7),qy.fVoucherdate,21) When 5 then Convert(varchar(7),qy.fVoucherdate,21) End) between yjfa.VALIDBEGIN and yjfa.VALIDEND  ")
							.append("  and ((yjfa.FCOMMISSIONCONDITION in (1,4) and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '").append(beginYearAndMonth).append("') or (yjfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8) ")
							.append("		or (yjfa.FCOMMISSIONCONDITION = 5 and (Convert(numeric(14,2),isnull(skxx.skAmount,0) * 100.0 / qy.FsaleRoomAmount) - yjfa.FREACHRATE) >= - 0.1) ")
							.append("	) ")
							.append("	and (isnull(yjfa.FPAYMENTMODESTR,'') = '' or (isnull(yjfa.FPAYMENTMODESTR,'') <> '' and CharIndex(fkfs.fName,isnull(yjfa.FPAYMENTMODESTR,'')) > 0)) ")
							.append("Inner Join TPermissionAuthorizeRoleRel rr On yjfa.FLEADERPOSITION = rr.FROLEOID ")
							.append("Inner Join TPermissionAuthorize pa On rr.FPERMISSIONAUTHORIZEOID = pa.foid ")
							.append("Inner Join TUSER yh On pa.ENTITYOID = yh.FOID ")
							.append("Inner Join TSYSCORESTAFF ry On yh.FSTAFF = ry.TOID and (ry.FINDUCTIONDATE is null or (ry.FINDUCTIONDATE is not null and ry.FINDUCTIONDATE <= qy.fVoucherdate)) and (ry.FDEPARTUREDATE is null or (ry.FDEPARTUREDATE is not null and ry.FDEPARTUREDATE >= qy.fVoucherdate)) ")
							.append("Left Join TEMPLOYEELEAVEREGISTER leave On ry.TOID = leave.fleaveMan and leave.fStatus = 3 ")
							.append("Left Join TLEAPINGPOINTRULE td On yjfa.fOid = td.FPLANRULE and yjfa.fCommissionRuleType = 2  ")
							.append("	and ( ")
							.append("		(td.FINTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > td.FVALUEGREATERTHAN and bqxs.SaleNum <= td.FVALUELESSTHAN)  ")
							.append("		or (td.FINTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > td.FVALUEGREATERTHAN and bqxs.SaleAmount <= td.FVALUELESSTHAN) ")
							.append("		)  ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  ")
							.append("	from TINTERNALCOMMISSIONCALC js ")
							.append("	Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
							.append("	Where js.fStatus in (1,2,3) and jsmx.FRULEOID is not NULL and js.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and js.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON ")
							.append(") tcjl On qy.fOid = tcjl.FCONTRACTOID and ry.TNAME = tcjl.FCOMMISSIONPERSON ")
							.append("Inner Join TCONTROLSTORERULE yjkc On yjfa.faOid = yjkc.fParent and yjkc.FCOMMISSIONCONDITION <> 2 ")
							.append("Left Join  ")
							.append("( ")
							.append("	Select kf.FSALEVOUCHER,Count(1) as rzNum,Min(kf.fVoucherDate) as checkInDate ")
							.append("	from TCustomerServiceForm kf  ")
							.append("	Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
							.append("	Where kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by kf.FSALEVOUCHER ")
							.append(") rz On qy.fOid = rz.FSALEVOUCHER ")
							.append("Left Join ( ")
							.append("	Select FPROJECTSTAGES,Sum(1) as AllNum,Sum(FBUILDAREA) as AllArea,Sum(Case When FROOMSTATUS in (7,8) then 1 else 0 End) as SaleNum,Sum(Case When FROOMSTATUS in (7,8) then FBUILDAREA else 0 End) as SaleArea from TROOM Where FPROJECT = '").append(projectOid).append("' Group by FPROJECTSTAGES ")
							.append(") pcxsdc On fw.FPROJECTSTAGES = pcxsdc.FPROJECTSTAGES ")
							.append("Left Join ( ")
							.append("	Select jh.fyear,sum(jhmx.fyear) as YearPlanSale from TProjectSalePlan jh Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType = 1 ")
							.append("	Where jh.fStatus = 3 and jh.fproject = '").append(projectOid).append("' Group by jh.fyear ").append(") qnxsjh On year(skxx.LastSKDate) = qnxsjh.fyear ")
							.append("Left Join ( ")
							.append("	Select Year(fVoucherdate) as SaleYear,Sum(FsaleRoomAmount) as SaleAmount from TSUBSCRIBEV ")
							.append("	Where fStatus in (2,3) and fsaleVoucherType = 3 and fproject = '").append(projectOid).append("' Group by Year(fVoucherdate) ")
							.append(") yearsale On year(skxx.LastSKDate) = yearsale.SaleYear ")
							.append("Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and isnull(tcjl.Num,0) = 0 and qy.FPROJECT = '").append(projectOid).append("' and (yjfa.fOid is not NULL) ")
							.append("	and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	and (Case  When yjkc.FCOMMISSIONCONDITION = 1 and fw.FROOMSTATUS = 8 then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 3 and (isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <> '' and isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <= Convert(varchar(10),getdate(),21)) and (isnull(yjkc.FDELAYMONTHS,0) = 0 or (isnull(yjkc.FDELAYMONTHS,0) <> 0 and Convert(varchar,DateAdd(mm,yjkc.FDELAYMONTHS,lz.fplanCompleteDate),23) <= Convert(varchar,getdate(),23))) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 4 and Convert(varchar(10),yjkc.FCOMMISSIONDATE,21) <= Convert(varchar(10),GETDATE(),21) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("      When yjkc.FCOMMISSIONCONDITION = 5 and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 6 and isnull(pcxsdc.AllNum,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleNum,0) * 100.00 / isnull(pcxsdc.AllNum,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 7 and isnull(qnxsjh.YearPlanSale,0) > 0 and isnull(yearsale.SaleAmount,0) >= isnull(qnxsjh.YearPlanSale,0) and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) and '").append(beginYearAndMonth).append("' <= (Convert(varchar,Year(skxx.LastSKDate)) + '-12-31') and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 8 and isnull(pcxsdc.AllArea,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleArea,0) * 100.00 / isnull(pcxsdc.AllArea,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 9 and isnull(rz.rzNum,0) > 0 and (isnull(yjkc.FDELAYMONTHS,0) = 0 or (isnull(yjkc.FDELAYMONTHS,0) <> 0 and Convert(varchar,DateAdd(mm,yjkc.FDELAYMONTHS,rz.checkInDate),23) <= Convert(varchar,getdate(),23))) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 10 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 ")
							.append("  else 0 End ) = 1  ")
							.append("	and ((ry.TSTATUS = 3) or (ry.TSTATUS <> 3 and leave.fOid is not NULL and (Case yjfa.FCOMMISSIONCONDITION When 1 then skxx.LastSKDate When 2 then qy.fnetSignDate When 3 then qy.fVoucherdate When 4 then qy.fVoucherdate End) <= leave.fleaveDate)) ")
							.append(" Union All ")
							.append("Select qy.fOid as qyOid,ry.TNAME as commissionPerson,bqxs.SaleNum,bqxs.SaleAmount, ")
							.append("	yjfa.FINTERNALSETTLEBASETYPE as internalSettleBaseType,yjfa.fCommissionCalculateType as commissionCalculateType,yjfa.fCommissionValue as ruleCommissionValue,td.FCOMMISSIONVALUE as leapingCommissionValue,yjfa.decimalPlaces, ")
							.append("	(Case yjfa.FINTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as internalSettleBase, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then yjfa.FCOMMISSIONVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * yjfa.FCOMMISSIONVALUE * 0.01) End) ")
							.append("	When 2 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then isnull(td.FCOMMISSIONVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(td.FCOMMISSIONVALUE,0) * 0.01) End) End) as commissionMoney, ")
							.append("	(Case yjfa.fCommissionRuleType When 1 then yjfa.FCOMMISSIONVALUE When 2 then isnull(td.FCOMMISSIONVALUE,0) End) as commissionValue, ")
							.append("	yjfa.fOid as ruleOid,td.fOid as leapingOid,skxx.LastSKDate,yjkc.fOid as controlOid,yjkc.FCOMMISSIONCONDITION,yjkc.FCOMMISSIONDATE,yjkc.FCONTROLNAME,yjkc.FCONTROLPROPORTION,yjkc.FSETTLEREFERENCEVALUE ")
							.append("From TSUBSCRIBEV qy  ")
							.append("Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TpropertyType yt On fw.fpropertyType = yt.fOid ")
							.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
							.append("Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.foid ")
							.append("Left Join ( ")
							.append("	Select yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) as YearAndMonth,Sum(1) as SaleNum,Sum(qy.FsaleRoomAmount) as SaleAmount ")
							.append("	from TSUBSCRIBEV qy  ")
							.append("	Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TpropertyType yt On fw.fpropertyType = yt.fOid ")
							.append("	Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 ")
							.append("	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and qy.FPROJECT = '").append(projectOid).append("' ")
							.append("		and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	Group by yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) ")
							.append(") bqxs On yt.fHouseType = bqxs.fHouseType and Convert(varchar(7),qy.fVoucherdate,21) = bqxs.YearAndMonth ")
							.append("Left Join  (  ")
							.append("  Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount  ")
							.append("  From TSALEFINANCECOLLECTMAKE skd  ")
							.append("  Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  ")
							.append("  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid   ")
							.append("  Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectOid).append("' ")
							.append("  Group by skd.FROOM,skd.FSALEOPPORUNITY  ")
							.append(") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY  ")
							.append("Inner Join ( ")
							.append("	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid,fa.FDECIMALPLACES as decimalPlaces,fa.FREACHRATE,fa.FPAYMENTMODESTR, ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN,  ")
							.append("		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND ")
							.append("	From TPLANRULE famx ")
							.append("	Inner Join TINTERNALCOMMISSIONPLAN fa On famx.fparent = fa.foid ")
							.append("	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and fa.FPROJECT = '").append(projectOid).append("' ")
							.append(") yjfa On yt.fHouseType = yjfa.FPROPERTYTYPE and (Case yjfa.FCOMMISSIONCONDITION When 1 then Convert(varchar(7),skxx.LastSKDate,21) When 2 then Convert(varchar(7),qy.fnetSignDate,21) When 3 then Convert(varchar(7),qy.fVoucherdate,21) When 4 then Convert(varchar(7),qy.fVoucherdate,21) When 5 then Convert(varchar(7),qy.fVoucherdate,21) End) between yjfa.VALIDBEGIN and yjfa.VALIDEND  ")
							.append("  and ((yjfa.FCOMMISSIONCONDITION in (1,4) and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '").append(beginYearAndMonth).append("') or (yjfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8) ")
							.append("		or (yjfa.FCOMMISSIONCONDITION = 5 and (Convert(numeric(14,2),isnull(skxx.skAmount,0) * 100.0 / qy.FsaleRoomAmount) - yjfa.FREACHRATE) >= - 0.1) ")
							.append("	) ")
							.append("	and (isnull(yjfa.FPAYMENTMODESTR,'') = '' or (isnull(yjfa.FPAYMENTMODESTR,'') <> '' and CharIndex(fkfs.fName,isnull(yjfa.FPAYMENTMODESTR,'')) > 0)) ")
							.append("Inner Join ( ")
							.append("	Select * ")
							.append("	From ( ")
							.append("		Select ROW_NUMBER () Over (Partition by ks.fredployMan,ks.fOid Order by js.fredployDate) as rowNum,ks.fredployMan,ks.fredployDate as beginDate,js.fredployDate as endDate,ks.fRedployRole ")
							.append("		from TEmployeeRedeployRegister ks ")
							.append("		Left Join TEmployeeRedeployRegister js On ks.fredployMan = js.fredployMan and ks.fredployDate < js.fredployDate and js.fredployType = 3 and ks.fredployPosition = js.fredployPosition and ks.FREDPLOYROLE = js.FREDPLOYROLE ")
							.append("		Where ks.fredployType = 2 ")
							.append("	) a ")
							.append("	Where rowNum = 1 ")
							.append(") jz On yjfa.FLEADERPOSITION = jz.FREDPLOYROLE and qy.fVoucherdate >= jz.beginDate and (jz.endDate is NULL or (jz.endDate is not NULL and jz.endDate >= qy.fVoucherdate)) ")
							.append("Inner Join TSYSCORESTAFF ry On jz.fredployMan = ry.TOID and (ry.FINDUCTIONDATE is null or (ry.FINDUCTIONDATE is not null and ry.FINDUCTIONDATE <= qy.fVoucherdate)) and (ry.FDEPARTUREDATE is null or (ry.FDEPARTUREDATE is not null and ry.FDEPARTUREDATE >= qy.fVoucherdate)) ")
							.append("Left Join TLEAPINGPOINTRULE td On yjfa.fOid = td.FPLANRULE and yjfa.fCommissionRuleType = 2  ")
							.append("	and ( ")
							.append("		(td.FINTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > td.FVALUEGREATERTHAN and bqxs.SaleNum <= td.FVALUELESSTHAN)  ")
							.append("		or (td.FINTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > td.FVALUEGREATERTHAN and bqxs.SaleAmount <= td.FVALUELESSTHAN) ")
							.append("		)  ").append("Left Join  ").append("( ")
							.append("	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  ")
							.append("	from TINTERNALCOMMISSIONCALC js ")
							.append("	Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
							.append("	Where js.fStatus in (1,2,3) and jsmx.FRULEOID is not NULL and js.FCOMMISSIONPOSITION = ").append(commissionPosition).append(" and js.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON ")
							.append(") tcjl On qy.fOid = tcjl.FCONTRACTOID and ry.TNAME = tcjl.FCOMMISSIONPERSON ")
							.append("Inner Join TCONTROLSTORERULE yjkc On yjfa.faOid = yjkc.fParent and yjkc.FCOMMISSIONCONDITION <> 2 ")
							.append("Left Join  ").append("( ")
							.append("	Select kf.FSALEVOUCHER,Count(1) as rzNum,Min(kf.fVoucherDate) as checkInDate ")
							.append("	from TCustomerServiceForm kf  ")
							.append("	Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
							.append("	Where kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT = '").append(projectOid).append("' ")
							.append("	Group by kf.FSALEVOUCHER ")
							.append(") rz On qy.fOid = rz.FSALEVOUCHER ")
							.append("Left Join ( ")
							.append("	Select FPROJECTSTAGES,Sum(1) as AllNum,Sum(FBUILDAREA) as AllArea,Sum(Case When FROOMSTATUS in (7,8) then 1 else 0 End) as SaleNum,Sum(Case When FROOMSTATUS in (7,8) then FBUILDAREA else 0 End) as SaleArea from TROOM Where FPROJECT = '").append(projectOid).append("' Group by FPROJECTSTAGES ")
							.append(") pcxsdc On fw.FPROJECTSTAGES = pcxsdc.FPROJECTSTAGES ")
							.append("Left Join ( ")
							.append("	Select jh.fyear,sum(jhmx.fyear) as YearPlanSale from TProjectSalePlan jh Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType = 1 ")
							.append("	Where jh.fStatus = 3 and jh.fproject = '").append(projectOid).append("' Group by jh.fyear ").append(") qnxsjh On year(skxx.LastSKDate) = qnxsjh.fyear ")
							.append("Left Join ( ")
							.append("	Select Year(fVoucherdate) as SaleYear,Sum(FsaleRoomAmount) as SaleAmount from TSUBSCRIBEV ")
							.append("	Where fStatus in (2,3) and fsaleVoucherType = 3 and fproject = '").append(projectOid).append("' Group by Year(fVoucherdate) ")
							.append(") yearsale On year(skxx.LastSKDate) = yearsale.SaleYear ")
							.append("Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and isnull(tcjl.Num,0) = 0 and qy.FPROJECT = '").append(projectOid).append("' and (yjfa.fOid is not NULL) ")
							.append("	and Convert(varchar(10),qy.fVoucherdate,21) <= '").append(beginYearAndMonth).append("' ")
							.append("	and (Case  When yjkc.FCOMMISSIONCONDITION = 1 and fw.FROOMSTATUS = 8 then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 3 and (isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <> '' and isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <= Convert(varchar(10),getdate(),21)) and (isnull(yjkc.FDELAYMONTHS,0) = 0 or (isnull(yjkc.FDELAYMONTHS,0) <> 0 and Convert(varchar,DateAdd(mm,yjkc.FDELAYMONTHS,lz.fplanCompleteDate),23) <= Convert(varchar,getdate(),23))) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 4 and Convert(varchar(10),yjkc.FCOMMISSIONDATE,21) <= Convert(varchar(10),GETDATE(),21) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("      When yjkc.FCOMMISSIONCONDITION = 5 and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 6 and isnull(pcxsdc.AllNum,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleNum,0) * 100.00 / isnull(pcxsdc.AllNum,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 7 and isnull(qnxsjh.YearPlanSale,0) > 0 and isnull(yearsale.SaleAmount,0) >= isnull(qnxsjh.YearPlanSale,0) and Convert(varchar(10),dateadd(year,datediff(year,-1,skxx.LastSKDate),-1),21) <= Convert(varchar(10),GETDATE(),21) and '").append(beginYearAndMonth).append("' <= (Convert(varchar,Year(skxx.LastSKDate)) + '-12-31') and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 8 and isnull(pcxsdc.AllArea,0) > 0 and Convert(numeric(21,2),isnull(pcxsdc.SaleArea,0) * 100.00 / isnull(pcxsdc.AllArea,0)) > isnull(yjkc.FSETTLEREFERENCEVALUE,0) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 9 and isnull(rz.rzNum,0) > 0 and (isnull(yjkc.FDELAYMONTHS,0) = 0 or (isnull(yjkc.FDELAYMONTHS,0) <> 0 and Convert(varchar,DateAdd(mm,yjkc.FDELAYMONTHS,rz.checkInDate),23) <= Convert(varchar,getdate(),23))) and (yjkc.FFULLPAY = 0 or (yjkc.FFULLPAY = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0))) then 1 ")
							.append("		When yjkc.FCOMMISSIONCONDITION = 10 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 ")
							.append("  else 0 End ) = 1 ")
							.toString();

				}

				// Writes the full settlement query to standard output every time it runs.
				System.out.println(sql3);

				// sql3 rows carry the contract oid as qyOid and the control rule oid as
				// controlOid, and they are matched to detail lines of this voucher by contract,
				// person and control rule. Control rules with condition 2 are excluded in the
				// query.
				List list3 = findBySQLMap(sql3);
				// linesThis holds only the settled lines produced from the sql3 rows; each row
				// produces at most one, and a row that matches no detail line produces none.
				Set linesThis = new LinkedHashSet();
				// This is the detail collection after the new detail lines were added above.
				// Settled lines created here can only point at detail rows present in it.
				Collection<InternalCommissionCalcDetailLineVO> colDetail = vo.getInternalCommissionCalcDetailLine();
				// colDetail cannot be null here, because the detail collection was set to
				// linesDetail above whenever it was missing; an empty one skips the whole loop, so
				// no settled line is made without a detail to point at.
				if(list3 != null && !list3.isEmpty() && !colDetail.isEmpty())
				{
					for(int i = 0; i < list3.size(); i++) {
						Map item = (Map)list3.get(i);

						String contractOid = (String)(item.get("qyOid") == null ? "" : item.get("qyOid"));
						String commissionPerson = (String)(item.get("commissionPerson") == null ? "" : item.get("commissionPerson"));
						BigDecimal shouldCommissionValue = (BigDecimal)(item.get("commissionMoney") == null ? BigDecimal.ZERO : item.get("commissionMoney"));
						// The proportion is read under the upper-case column name
						// FCONTROLPROPORTION, as the query selects yjkc.FCONTROLPROPORTION without
						// an alias.
						BigDecimal controlProportion = (BigDecimal)(item.get("FCONTROLPROPORTION") == null ? BigDecimal.ZERO : item.get("FCONTROLPROPORTION"));
						String ruleOid = (String)(item.get("ruleOid")) == null ? "" : (String)item.get("ruleOid");
						String controlOid = (String)(item.get("controlOid")) == null ? "" : (String)item.get("controlOid");
						// oldSaler is selected by the position 1 query only; for positions 2 and 5
						// it is an empty string, and the matching below then rests on
						// commissionPerson alone.
						String oldSaler = (String)(item.get("oldSaler")) == null ? "" : (String)item.get("oldSaler");
						// When decimalPlaces is null, -1 is used; setScale(-1) rounds to tens.
						Integer decimalPlaces = (Integer)(item.get("decimalPlaces") == null ? -1 : item.get("decimalPlaces"));


						// Rows without a rule oid or a control rule oid are skipped, since a
						// settled line must attach to a control rule detail.
						if(!StringUtils.isEmpty(commissionPerson)
								&& !StringUtils.isEmpty(ruleOid)
								&& !StringUtils.isEmpty(controlOid)) {
							// The row's commission amount is rounded to the plan's decimal places
							// before the control share is taken, the same order used when the
							// detail lines were split.
							if(vo.getTotalPrecisionCalcType() == 1){
								shouldCommissionValue = shouldCommissionValue.setScale(decimalPlaces.intValue(),BigDecimal.ROUND_HALF_UP);
							}else{
								shouldCommissionValue = shouldCommissionValue.setScale(decimalPlaces.intValue(),BigDecimal.ROUND_DOWN);
							}

							// The first detail line with the same contract and control rule whose
							// person equals either the commission person or the former salesperson
							// gets the settled line. The break limits each result row to one
							// settled line.
							for(InternalCommissionCalcDetailLineVO tempItem:colDetail){
								// The detail line must have a controlName, so reward details,
								// which carry only rewardControlName, never match.
								// commissionPerson, contractOid and controlName are dereferenced
								// in this test, so every detail with a control name has to carry a
								// person and a contract.
								if(tempItem.getControlName() != null
										&& (tempItem.getCommissionPerson().equals(commissionPerson) || tempItem.getCommissionPerson().equals(oldSaler))
										&& tempItem.getContractOid().getOid().equals(contractOid)
										&& tempItem.getControlName().getOid().equals(controlOid))
								{
									InternalCommissionCalcSettledLineVO newLine =
											(InternalCommissionCalcSettledLineVO)
													createNewDetailValueObject(
															getMClass(new InternalCommissionCalcSettledLineVO().getMClassCode()));
									newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
									newLine.setIndex(indexSettled++);
									newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));	//创建时间
									newLine.setOprStatus((short) 1);		//操作状态
									newLine.setStatus((short) 3);		//状态

									newLine.setParent(vo);
									// The contract is taken from the matched detail line rather
									// than loaded again from qyOid; both name the same contract,
									// since the match required equal oids.
									newLine.setContractOid(tempItem.getContractOid());

									// calcDetailOid is the matched detail's oid, which for details
									// created in this run is the oid generated above; later
									// settlement queries sum settled amounts by this value.
									newLine.setCalcDetailOid(tempItem.getOid());

									//即积即结且有原业务员时取原业务员,否则取提成明细的提成人
									if((tempItem.getCommissionCondition() == 2 && StringUtils.isNotEmpty(oldSaler))){
										newLine.setCommissionPerson(oldSaler);
									}else{
										newLine.setCommissionPerson(tempItem.getCommissionPerson());
									}
									newLine.setShouldCommissionValue(shouldCommissionValue);
									newLine.setControlName(tempItem.getControlName());
									// The proportion comes from the query row; it is the same
									// rule's proportion that was copied onto the detail line when
									// that line was built.
									newLine.setControlProportion(controlProportion);
									BigDecimal controlValue = BigDecimal.ZERO;
									// The settle amount is the proportion of the rounded
									// commission, rounded again to the plan's places. Example:
									// 1000.00 at 30 gives 300.00. No remainder adjustment is made
									// here, unlike the detail split.
									if(vo.getTotalPrecisionCalcType() == 1){
										controlValue = shouldCommissionValue.multiply(newLine.getControlProportion()).divide(new BigDecimal("100")).setScale(decimalPlaces.intValue(),BigDecimal.ROUND_HALF_UP);
									}else{
										controlValue = shouldCommissionValue.multiply(newLine.getControlProportion()).divide(new BigDecimal("100")).setScale(decimalPlaces.intValue(),BigDecimal.ROUND_DOWN);
									}
									newLine.setShouldSettleAmount(controlValue);
									linesThis.add(newLine);
									break;
								}
							}

						}
					}
				}

				// Same-run settled lines are appended after the reversal and pending settlement
				// lines.
				if(vo.getInternalCommissionCalcSettledLine() != null){
					vo.getInternalCommissionCalcSettledLine().addAll(linesThis);
				}else{
					vo.setInternalCommissionCalcSettledLine(linesThis);
				}

				//生成合计行和奖励行
				CalcTotalLine();
				// CalcRewardLine has to follow CalcTotalLine: CalcTotalLine retires every total
				// and rebuilds it from detail and settled lines only, so calling it second would
				// drop the reward line amounts that CalcRewardLine adds.
				CalcRewardLine();

				// Returns "true" to the caller through the init data under the key returnValue.
				addInitData("returnValue","true");
			}else
				throw new BfpException("请先选则项目,请核实!");
		}
	
	/**
	 * Deletes the commission line named by the oid parameter together with its detail lines and
	 * their settled lines, renumbers what remains and reruns both totalling methods. An empty oid
	 * returns at once without touching anything or setting returnValue.
	 */
	public void internalCommissionCalcLine_delete() throws BfpException {
		String oid = getParameter("oid");
		if(StringUtils.isEmpty(oid)){
			return;
		}
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getValueObject();
		Collection<InternalCommissionCalcLineVO> coll = vo.getInternalCommissionCalcLine();
		Collection<InternalCommissionCalcDetailLineVO> coll2 = vo.getInternalCommissionCalcDetailLine();
		Collection<InternalCommissionCalcSettledLineVO> coll3 = vo.getInternalCommissionCalcSettledLine();
		// deleteSettledOids collects the oids of the detail lines taken away with the commission
		// line; settled lines are matched against them by calcDetailOid further down.
		List deleteSettledOids = new ArrayList();
		int index = 1;
		if(coll != null && !coll.isEmpty()){
			// Work on a sorted copy so surviving lines are renumbered in orderIndex order; the
			// copy is written back as a new LinkedHashSet, keeping that order.
			List<InternalCommissionCalcLineVO> datasLine = new ArrayList<InternalCommissionCalcLineVO>(coll);
			CollectionUtils.sort(datasLine, "orderIndex");
			List listLine = new ArrayList();
			index =1;
			for(Iterator it = datasLine.iterator();it.hasNext();){
				InternalCommissionCalcLineVO item = (InternalCommissionCalcLineVO)it.next();
				if(item.getOid().equals(oid)){ 
					if(item.getOprStatus() == 1){
						// A line that was only added in this session is dropped outright; a
						// persisted line is kept with status 3 so the delete can still reach the
						// store.
						it.remove();
					}else{
						item.setOprStatus((short) 3);
						listLine.add(item);
					}
				}else{
					// Only lines not being deleted get a new index, so kept lines are numbered 1,
					// 2, 3 without gaps, e.g. deleting the second of three leaves indexes 1 and 2.
					item.setIndex(index++);
					listLine.add(item);
				}
			}
			vo.setInternalCommissionCalcLine(new LinkedHashSet(listLine));
		}
		
		if(coll2 != null && !coll2.isEmpty()){ 
			// Detail lines are sorted by orderIndex the same way; since each detail takes the
			// orderIndex one above its commission line, their new indexes follow the order of
			// their lines.
			List<InternalCommissionCalcDetailLineVO> datasDetail = new ArrayList<InternalCommissionCalcDetailLineVO>(coll2);
			CollectionUtils.sort(datasDetail, "orderIndex");
			List listDetail = new ArrayList();
			index =1;
			for(Iterator it = datasDetail.iterator();it.hasNext();){
				InternalCommissionCalcDetailLineVO item = (InternalCommissionCalcDetailLineVO)it.next();
				// Detail lines belong to the deleted commission line through their commission
				// reference; their oids are collected so the settled lines hanging off them can be
				// removed next.
				if(item.getCommissionOid().getOid().equals(oid)){ 
					// Both new and stored detail oids are recorded, so settled lines pointing at
					// either kind are reached by the next loop.
					deleteSettledOids.add(item.getOid());
					if(item.getOprStatus() == 1){
						it.remove();
					}else{
						item.setOprStatus((short) 3);
						listDetail.add(item);
					}
				}else{
					item.setIndex(index++);
					listDetail.add(item);
				}
			}
			vo.setInternalCommissionCalcDetailLine(new LinkedHashSet(listDetail));
		}
		
		// This pass must run after the detail loop, since deleteSettledOids is only filled there.
		if(coll3 != null && !coll3.isEmpty()){
			for(Iterator it = coll3.iterator();it.hasNext();){
				InternalCommissionCalcSettledLineVO item = (InternalCommissionCalcSettledLineVO)it.next();
				for(Iterator ds = deleteSettledOids.iterator();ds.hasNext();){
					String deleteOid = (String)ds.next();
					// getCalcDetailOid is called on every settled line in the collection, so each
					// must carry one; every settled line built by the calculation sets it.
					if(item.getCalcDetailOid().equals(deleteOid)){
						if(item.getOprStatus() == 1){
							it.remove();
						}else{
							item.setOprStatus((short) 3);
						}
						// Each settled line matches at most one detail oid, so the inner search
						// stops at the first hit.
						break;
					}
				}
			}
		}
		// Renumbering skips lines marked 3 but still sees lines with other statuses, so indexes
		// stay dense among visible rows.
		index = 1;
		if(coll3 != null && !coll3.isEmpty()){
			for(Iterator<InternalCommissionCalcSettledLineVO> it = coll3.iterator();it.hasNext();){
				InternalCommissionCalcSettledLineVO item = it.next();
				if(item.getOprStatus() != 3){
					item.setIndex(index++);
				}
			}
		}
		// Totals and rewards are derived from the remaining lines and are recalculated after every
		// removal.
		this.CalcTotalLine();
		this.CalcRewardLine();
		addInitData("returnValue", true);	
	}
 
	
	/**
	 * Adds one empty reward line to the voucher, numbered after the lines not marked deleted.
	 * Totals are not recalculated here; the new line only counts once CalcRewardLine runs and
	 * finds a rewardPerson on it.
	 */
	public void internalCommissionCalcRewardLine_create() throws BfpException {
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getValueObject();
		Collection<InternalCommissionCalcRewardLineVO> coll = vo.getInternalCommissionCalcRewardLine();
		int index = 1;
		// Counts lines not marked deleted, so the new line gets the next visible index; with two
		// live lines and one deleted, the new line gets 3.
		if(coll != null && !coll.isEmpty()){
			for(InternalCommissionCalcRewardLineVO line : coll){
				 if(line.getOprStatus() != 3){
					 index++;
				 }
			}
		}
		// lines is only installed when the voucher has no reward collection yet; otherwise the new
		// line is added directly and this set is not used.
		Set lines = new LinkedHashSet();
		InternalCommissionCalcRewardLineVO newLine = (InternalCommissionCalcRewardLineVO)createNewDetailValueObject(this.getMClass(new InternalCommissionCalcRewardLineVO().getMClassCode()));
		newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		newLine.setIndex(index++);
		newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
		// Status 1 marks the line as new, so a later remove drops it from the set instead of
		// marking it deleted.
		newLine.setOprStatus((short) 1);
		newLine.setStatus((short) 3);
		// rewardPerson and rewardAmount stay unset here, and CalcRewardLine skips reward lines
		// without a rewardPerson, so an untouched new line changes no total.
		newLine.setParent(vo);
		lines.add(newLine);
		// Adds to the existing set when present so lines already loaded are kept; otherwise a
		// one-element set is installed.
		if(vo.getInternalCommissionCalcRewardLine() != null){
			vo.getInternalCommissionCalcRewardLine().add(newLine);
		}else{
			vo.setInternalCommissionCalcRewardLine(lines);
		}
		// This handler returns the string "true" where the others return a boolean.
		addInitData("returnValue", "true");
	}
	
	/**
	 * Removes the reward line named by the oid parameter, then rebuilds the reward part of the
	 * totals with CalcRewardLine. Remaining reward lines keep their indexes; only
	 * internalCommissionCalcRewardLine_create looks at how many lines are live.
	 */
	@SuppressWarnings("unchecked")
	public void internalCommissionCalcRewardLine_remove() throws BfpException {
		String oid = getParameter("oid");
		if(StringUtils.isEmpty(oid)){
			return;
		}
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getValueObject();
		Collection<InternalCommissionCalcRewardLineVO> coll = vo.getInternalCommissionCalcRewardLine();
		if(coll != null && !coll.isEmpty()){
			// Every line with the matching oid is handled; the loop does not stop at the first
			// match.
			for(Iterator it = coll.iterator();it.hasNext();){
				InternalCommissionCalcRewardLineVO item = (InternalCommissionCalcRewardLineVO)it.next();
				if(item.getOid().equals(oid)){
					if(item.getOprStatus() == 1){
						it.remove();
					}else{
						item.setOprStatus((short) 3);
					}
				}
			}
		}
		// Only rewards are recalculated here; totals do not depend on reward lines in this
		// handler.
		this.CalcRewardLine();
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Deletes the settled line named by the oid parameter, renumbers the visible settled lines and
	 * recomputes the totals with CalcTotalLine; CalcRewardLine is not called afterwards in this
	 * handler.
	 */
	@SuppressWarnings("unchecked")
	public void internalCommissionCalcSettledLine_delete() throws BfpException {
		String oid = getParameter("oid");
		if(StringUtils.isEmpty(oid)){
			return;
		}
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getValueObject();
		Collection<InternalCommissionCalcSettledLineVO> coll = vo.getInternalCommissionCalcSettledLine();
		if(coll != null && !coll.isEmpty()){
			for(Iterator it = coll.iterator();it.hasNext();){
				InternalCommissionCalcSettledLineVO item = (InternalCommissionCalcSettledLineVO)it.next();
				if(item.getOid().equals(oid)){
					if(item.getOprStatus() == 1){
						it.remove();
					}else{
						item.setOprStatus((short) 3);
					}
				}
			}
		}
		// Renumbers the remaining visible settled lines after the removal, as in
		// internalCommissionCalcLine_delete.
		int index = 1;
		if(coll != null && !coll.isEmpty()){
			for(Iterator<InternalCommissionCalcSettledLineVO> it = coll.iterator();it.hasNext();){
				InternalCommissionCalcSettledLineVO item = it.next();
				if(item.getOprStatus() != 3){
					item.setIndex(index++);
				}
			}
		}
		// Totals are derived from settled lines, so they must be recalculated after one is
		// removed.
		CalcTotalLine();
		this.addInitData("returnValue", true);
	}

	/**
	 * Settled lines are not listed here, so they are not handled as a detail property by this
	 * list.
	 */
	public String getDetailProperty() {
		return "internalCommissionCalcLine,internalCommissionCalcDetailLine,internalCommissionCalcTotalLine,internalCommissionCalcRewardLine";
	}
	
	
	/**
	 * Returns the same four collection names as getDetailProperty, again leaving out the settled
	 * lines.
	 */
	@Override
	public String getEditDetailProperty() {
		return "internalCommissionCalcLine,internalCommissionCalcDetailLine,internalCommissionCalcTotalLine,internalCommissionCalcRewardLine";
	}
	
	/**
	 * Fills the defaults of a new voucher: the current user's staff as gestor, the user as
	 * creator, the department of that staff, reward calculation switched on, the end date set to
	 * now and precision type 1, which the calculations treat as rounding half up.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		InternalCommissionCalcVO vo =(InternalCommissionCalcVO) super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		vo.setCreator(this.getUser());
		// Department follows the gestor, and stays null when the current user has no staff record.
		vo.setDepartment(vo.getGestor()!=null? vo.getGestor().getDepartment():null);
		// With doCalcReward true the calculation queries use " and 1=1 " as rewardCond, so reward
		// plan rows can join from the first run.
		vo.setDoCalcReward(true);
		new java.util.Date();
		// The end date is stored as java.sql.Date holding the current time; the calculation
		// formats it to a day string, so the time part never reaches a query.
		vo.setCalcEndDate(new Date(System.currentTimeMillis()));
		vo.setTotalPrecisionCalcType((short) 1);
		return vo;
	}

	/**
	 * Clears every derived line list: new lines are dropped and persisted lines are marked 3, so a
	 * later calculation starts from empty lists while the stored rows are still deleted on save.
	 */
	public void changePosition() throws BfpException {
		this.setUiEvent(true);
		// The model is parsed first so the cleared lists are the ones just submitted by the UI.
		this.parseModeal();
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getValueObject();
		Collection<InternalCommissionCalcLineVO> coll = vo.getInternalCommissionCalcLine();
		Collection<InternalCommissionCalcDetailLineVO> coll2 = vo.getInternalCommissionCalcDetailLine();
		Collection<InternalCommissionCalcTotalLineVO> coll3 = vo.getInternalCommissionCalcTotalLine();
		Collection<InternalCommissionCalcSettledLineVO> coll4 = vo.getInternalCommissionCalcSettledLine();
		if(coll != null && !coll.isEmpty()){
			for(Iterator it = coll.iterator();it.hasNext();){
				InternalCommissionCalcLineVO item = (InternalCommissionCalcLineVO)it.next();
				if(item.getOprStatus() == 1){
					it.remove();
				}else{
					item.setOprStatus((short) 3);
				}
			}
		}
		if(coll2 != null && !coll2.isEmpty()){
			for(Iterator it = coll2.iterator();it.hasNext();){
				InternalCommissionCalcDetailLineVO item = (InternalCommissionCalcDetailLineVO)it.next();
				if(item.getOprStatus() == 1){
					it.remove();
				}else{
					item.setOprStatus((short) 3);
				}
			}
		}
		// No recalculation follows, so the voucher has no live total until
		// internalCommissionCalcLine_cal runs again.
		if(coll3 != null && !coll3.isEmpty()){
			for(Iterator it = coll3.iterator();it.hasNext();){
				InternalCommissionCalcTotalLineVO item = (InternalCommissionCalcTotalLineVO)it.next();
				if(item.getOprStatus() == 1){
					it.remove();
				}else{
					item.setOprStatus((short) 3);
				}
			}
		}
		if(coll4 != null && !coll4.isEmpty()){
			for(Iterator it = coll4.iterator();it.hasNext();){
				InternalCommissionCalcSettledLineVO item = (InternalCommissionCalcSettledLineVO)it.next();
				if(item.getOprStatus() == 1){
					it.remove();
				}else{
					item.setOprStatus((short) 3);
				}
			}
		}
	}

	/**
	 * Rebuilds the per-person totals in steps: retire old totals, add each live detail amount into
	 * buckets by its control rule's condition, add settled amounts into canSettleTotal, round and
	 * derive payOffTotal, shouldTotal and the settle sums, and, under inverse calculation, push
	 * rounding differences back into details and settled lines and rebuild canSettleTotal. Any
	 * exception is printed and rethrown as a BfpException holding its text.
	 */
	public void CalcTotalLine() throws BfpException
	{
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)getValueObject();
		
		// detailLines and settledLines keep the collections read at the start; the inverse pass
		// and the settled-line update later work on these same references.
		Collection<InternalCommissionCalcDetailLineVO> detailLines = vo.getInternalCommissionCalcDetailLine();
		Collection<InternalCommissionCalcTotalLineVO> totalLines = vo.getInternalCommissionCalcTotalLine();
		Collection<InternalCommissionCalcSettledLineVO> settledLines = vo.getInternalCommissionCalcSettledLine();
		
		// Inverse calculation is on only when the project has a building density that is present
		// and not zero.
		boolean inverseCalc=false;
		if(vo.getProject()!=null && vo.getProject().getBuildingDensity()!=null && vo.getProject().getBuildingDensity().compareTo(BigDecimal.ZERO)!=0){
			inverseCalc=true;
		}
		
		Iterator it;
		Set linesTotal;
		
		// The whole body sits in one try block, so a failure in any step, such as a null amount
		// reaching add or setScale, ends the recalculation with a BfpException and leaves the
		// totals partly rebuilt.
		try {
			//清除合计行数据
			if (totalLines!=null && !totalLines.isEmpty())
			{
				// Unsaved total lines (oprStatus 1) are dropped outright, and every other total
				// line is marked 3.
				for (it=totalLines.iterator();it.hasNext();)
				{
					InternalCommissionCalcTotalLineVO item=(InternalCommissionCalcTotalLineVO)it.next();
					if (item.getOprStatus()==1)
					{
						it.remove();
						continue;
					}
					// Retired totals stay in the collection; every search below skips status 3, so
					// they never receive amounts again.
					item.setOprStatus((short) 3);
				}
			}
			
			// Index numbering for new total lines starts at 1 and is shared by the detail pass and
			// the settled pass, so the new lines get consecutive numbers across both passes.
			int index = 1;
			//根据明细表汇总计算数据
			if (detailLines!=null && !detailLines.isEmpty())
			{
				// The detail pass walks the collection in its own order, and that order decides
				// which person's total line is created first.
				for (it=detailLines.iterator();it.hasNext();)
				{
					InternalCommissionCalcDetailLineVO item=(InternalCommissionCalcDetailLineVO)it.next();
					// Lines marked 3 and closed lines (closeLine > 0) add nothing to any total,
					// and the inverse pass below skips them the same way.
					if (item.getOprStatus()==3 || item.getCloseLine()>0) continue;
					
					// bHave records whether this detail's person already has a live total line; if
					// not, a new one is created after the search.
					boolean bHave = false;
					// This is a fresh one-element set for each new line. It is used whole as the
					// total-line collection when the voucher has none yet, and otherwise its
					// content is appended to the existing collection.
					linesTotal = new LinkedHashSet();
					// The collection is re-read on each pass, so lines added for earlier detail
					// lines are found and accumulated into rather than duplicated.
					Collection<InternalCommissionCalcTotalLineVO> currentTotalLines = vo.getInternalCommissionCalcTotalLine();
					// The search walks live totals in collection order and stops at the first one
					// whose person matches, so this pass never gives a person a second live total.
					if (currentTotalLines!=null && !currentTotalLines.isEmpty())
					{
						for (Iterator it2 = currentTotalLines.iterator();it2.hasNext();)
						{
							InternalCommissionCalcTotalLineVO item2=(InternalCommissionCalcTotalLineVO)it2.next();
							if (item2.getOprStatus()==3) continue;
							
							// Total lines are keyed by commissionPerson through equals, which
							// needs a non-null commissionPerson on every total line still live.
							if (item2.getCommissionPerson().equals(item.getCommissionPerson()))
							{
								// A detail with a control name adds to the commission side and one
								// with a reward control name to the reward side. The two tests are
								// independent, so a line carrying both names would add to both.
								if (item.getControlName() != null)
								{
									// commissionTotal takes every control amount whatever its
									// condition, so it is the grand figure that payOffTotal is
									// later derived from.
									item2.setCommissionTotal(item2.getCommissionTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
									// Each bucket gathers the detail amounts whose control rule
									// has that condition. Conditions outside 1 to 10 reach only
									// commissionTotal, and the rounding step later folds them into
									// payOffTotal, which is derived as commissionTotal less the
									// other buckets.
									switch (item.getControlName().getCommissionCondition())
									{
										case 1:
											item2.setNetSignTotal(item2.getNetSignTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 2:
											// Condition 2 counts into both payOffTotal and
											// shouldTotal.
											item2.setPayOffTotal(item2.getPayOffTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											item2.setShouldTotal(item2.getShouldTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 3:
											item2.setDeliversHousesTotal(item2.getDeliversHousesTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 4:
											item2.setOtherTotal(item2.getOtherTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 5:
											item2.setSignYearEndTotal(item2.getSignYearEndTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 6:
											item2.setBatchSalesReachTotal(item2.getBatchSalesReachTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 7:
											item2.setYearSalesCompleteTotal(item2.getYearSalesCompleteTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 8:
											// Condition 8 counts into both the batch-sales total
											// and the check-in total, while condition 6 counts
											// into the batch-sales total only.
											item2.setBatchSalesReachTotal(item2.getBatchSalesReachTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											item2.setCheckInTotal(item2.getCheckInTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										case 9:
											item2.setCheckInTotal(item2.getCheckInTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										// Condition 10 has its own payOffDateTotal bucket, kept
										// apart from payOffTotal, and the rounding step subtracts
										// it from commissionTotal like the other buckets.
										case 10:
											item2.setPayOffDateTotal(item2.getPayOffDateTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue()));
											break;
										default:
											break;
									}
								}
								
								if (item.getRewardControlName() != null)
								{
									// Reward amounts always use shouldCommissionValue, even under
									// inverse calculation, and go into rewardTotal and
									// shouldTotal.
									item2.setRewardTotal(item2.getRewardTotal().add(item.getShouldCommissionValue()));
									item2.setShouldTotal(item2.getShouldTotal().add(item.getShouldCommissionValue()));
								}
								
								bHave = true;
								break;
							}
							// The index is only raised from live lines passed before a match is
							// found, because the break above leaves the loop first.
							if (item2.getOprStatus() != 3 && item2.getIndex() > index)
								index = item2.getIndex();
						}
					}
					
					/** 汇总明细没有对于的合计行，新增一行 */
					if (!bHave && (item.getControlName() != null || item.getRewardControlName() != null))
					{
						// A new total is made only when the detail has a control name or a reward
						// control name; a detail with neither adds nothing and creates nothing.
						InternalCommissionCalcTotalLineVO newTotalLine =
								(InternalCommissionCalcTotalLineVO)createNewDetailValueObject(
										getMClass(new InternalCommissionCalcTotalLineVO().getMClassCode()));
						// The new line's id is drawn from the connection of the current login.
						newTotalLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						// The index given here is provisional: CalcRewardLine renumbers all live
						// totals from 1 when it ends, and it runs after CalcTotalLine both in the
						// calculation and in the commission line delete.
						newTotalLine.setIndex(index ++);
						newTotalLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
						newTotalLine.setOprStatus((short) 1);
						newTotalLine.setStatus((short) 3);
						newTotalLine.setParent(vo);

						// The person name becomes the key that later detail lines, settled lines
						// and commission lines are matched on with equals.
						newTotalLine.setCommissionPerson(item.getCommissionPerson());
						// The month amounts start at zero and are filled from the person's
						// commission lines in the rounding step below.
						newTotalLine.setMonthSaleAmount(BigDecimal.ZERO);
						newTotalLine.setMonthReturnAmount(BigDecimal.ZERO);

						if (item.getControlName() != null)
						{
							// commissionTotal starts at this detail's amount, and every other
							// field is zeroed before the switch fills the one bucket of the rule's
							// condition.
							newTotalLine.setCommissionTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
							//其余金额初始化为0，防止后续累加时空指针
							newTotalLine.setRewardTotal(BigDecimal.ZERO);
							newTotalLine.setNetSignTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffTotal(BigDecimal.ZERO);
							newTotalLine.setDeliversHousesTotal(BigDecimal.ZERO);
							newTotalLine.setSignYearEndTotal(BigDecimal.ZERO);
							newTotalLine.setOtherTotal(BigDecimal.ZERO);
							newTotalLine.setBatchSalesReachTotal(BigDecimal.ZERO);
							newTotalLine.setYearSalesCompleteTotal(BigDecimal.ZERO);
							
							newTotalLine.setShouldTotal(BigDecimal.ZERO);
							newTotalLine.setCanSettleTotal(BigDecimal.ZERO);
							newTotalLine.setMonthSettleTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffSettle(BigDecimal.ZERO);
							newTotalLine.setCheckInTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffDateTotal(BigDecimal.ZERO);

							// The condition buckets here mirror the accumulation switch above, so
							// a line created here holds the same values it would have held by
							// accumulation.
							switch (item.getControlName().getCommissionCondition())
							{
								case 1:
									newTotalLine.setNetSignTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 2:
									newTotalLine.setPayOffTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									newTotalLine.setShouldTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 3:
									newTotalLine.setDeliversHousesTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 4:
									newTotalLine.setOtherTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 5:
									newTotalLine.setSignYearEndTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 6:
									newTotalLine.setBatchSalesReachTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 7:
									newTotalLine.setYearSalesCompleteTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 8:
									newTotalLine.setBatchSalesReachTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									newTotalLine.setCheckInTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 9:
									newTotalLine.setCheckInTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								case 10:
									newTotalLine.setPayOffDateTotal(inverseCalc?item.getTempSettleAmount():item.getShouldCommissionValue());
									break;
								default:
									break;
							}
						}
						// When both names are set, this block runs after the control block, so its
						// zero assignments are the ones that remain.
						if (item.getRewardControlName() != null)
						{
							newTotalLine.setRewardTotal(item.getShouldCommissionValue());
							newTotalLine.setShouldTotal(item.getShouldCommissionValue());
							//其余金额初始化为0，防止后续累加时空指针
							newTotalLine.setCommissionTotal(BigDecimal.ZERO);
							newTotalLine.setNetSignTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffTotal(BigDecimal.ZERO);
							newTotalLine.setDeliversHousesTotal(BigDecimal.ZERO);
							newTotalLine.setSignYearEndTotal(BigDecimal.ZERO);
							newTotalLine.setBatchSalesReachTotal(BigDecimal.ZERO);
							newTotalLine.setYearSalesCompleteTotal(BigDecimal.ZERO);
							newTotalLine.setOtherTotal(BigDecimal.ZERO);
							
							newTotalLine.setCanSettleTotal(BigDecimal.ZERO);
							newTotalLine.setMonthSettleTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffSettle(BigDecimal.ZERO);
							newTotalLine.setCheckInTotal(BigDecimal.ZERO);
							newTotalLine.setPayOffDateTotal(BigDecimal.ZERO);
						}
						linesTotal.add(newTotalLine);
						if (vo.getInternalCommissionCalcTotalLine() != null)
							vo.getInternalCommissionCalcTotalLine().addAll(linesTotal);
						else
							vo.setInternalCommissionCalcTotalLine(linesTotal);
					}
				}
			}
			
			//根据已转回
			if (settledLines!=null && !settledLines.isEmpty())
			{
				// The settled pass walks settledLines as read at the start, which holds the
				// reversal, pending and same-run settled lines the calculation appended.
				for (it=settledLines.iterator();it.hasNext();)
				{
					InternalCommissionCalcSettledLineVO item=(InternalCommissionCalcSettledLineVO)it.next();
					// The settled pass only feeds canSettleTotal. Other buckets of a line it
					// creates stay zero.
					if (item.getOprStatus()==3) continue;
					
					boolean bHave = false;
					linesTotal = new LinkedHashSet();
					Collection<InternalCommissionCalcTotalLineVO> currentTotalLines = vo.getInternalCommissionCalcTotalLine();
					if (currentTotalLines!=null && !currentTotalLines.isEmpty())
					{
						for (Iterator it2 = currentTotalLines.iterator();it2.hasNext();)
						{
							InternalCommissionCalcTotalLineVO item2=(InternalCommissionCalcTotalLineVO)it2.next();
							if (item2.getOprStatus()==3) continue;

							// Settled lines are matched by commissionPerson, which on a settled
							// line may be a new or former salesperson rather than the detail's
							// person, so the amount lands on that person's total.
							if (item2.getCommissionPerson().equals(item.getCommissionPerson()))
							{
								if (item.getControlName() != null)
								{
									// Without inverse calculation the settled amount is
									// shouldSettleAmount; with it, tempSettleAmount.
									item2.setCanSettleTotal(item2.getCanSettleTotal().add(inverseCalc?item.getTempSettleAmount():item.getShouldSettleAmount()));
								}
								
								bHave = true;
								break;
							}
							if (item2.getOprStatus() != 3 && item2.getIndex() > index)
								index = item2.getIndex();
						}
					}
					
					/** 汇总明细没有对于的合计行，新增一行 */
					if (!bHave && item.getControlName() != null)
					{
						// A settled line without a control name, such as one built from sql2 when
						// its control rule's plan no longer has status 3, neither adds to a total
						// nor creates one.
						InternalCommissionCalcTotalLineVO newTotalLine =
								(InternalCommissionCalcTotalLineVO)createNewDetailValueObject(
										getMClass(new InternalCommissionCalcTotalLineVO().getMClassCode()));
						newTotalLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						newTotalLine.setIndex(index ++);
						newTotalLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
						newTotalLine.setOprStatus((short) 1);
						newTotalLine.setStatus((short) 3);
						newTotalLine.setParent(vo);

						newTotalLine.setCommissionPerson(item.getCommissionPerson());
						newTotalLine.setMonthSaleAmount(BigDecimal.ZERO);
						newTotalLine.setMonthReturnAmount(BigDecimal.ZERO);
						
						newTotalLine.setCommissionTotal(BigDecimal.ZERO);
						newTotalLine.setRewardTotal(BigDecimal.ZERO);
						newTotalLine.setNetSignTotal(BigDecimal.ZERO);
						newTotalLine.setPayOffTotal(BigDecimal.ZERO);
						newTotalLine.setDeliversHousesTotal(BigDecimal.ZERO);
						newTotalLine.setSignYearEndTotal(BigDecimal.ZERO);
						newTotalLine.setOtherTotal(BigDecimal.ZERO);
						newTotalLine.setBatchSalesReachTotal(BigDecimal.ZERO);
						newTotalLine.setYearSalesCompleteTotal(BigDecimal.ZERO);
						newTotalLine.setCheckInTotal(BigDecimal.ZERO);
						newTotalLine.setShouldTotal(BigDecimal.ZERO);
						newTotalLine.setCanSettleTotal(BigDecimal.ZERO);
						newTotalLine.setMonthSettleTotal(BigDecimal.ZERO);
						newTotalLine.setPayOffDateTotal(BigDecimal.ZERO);
						
						// This overrides the zero set just above, which exists so every field
						// holds a value before later arithmetic.
						newTotalLine.setCanSettleTotal(inverseCalc?item.getTempSettleAmount():item.getShouldSettleAmount());

						linesTotal.add(newTotalLine);
						if (vo.getInternalCommissionCalcTotalLine() != null)
							vo.getInternalCommissionCalcTotalLine().addAll(linesTotal);
						else
							vo.setInternalCommissionCalcTotalLine(linesTotal);
					}
				}
			}
			
			//合计行金额按精度方式保留2位小数
			Collection<InternalCommissionCalcTotalLineVO> afterTotalLines = vo.getInternalCommissionCalcTotalLine();
			// lineList is read here for the month amounts and walked without a null check below,
			// so any live total line requires the commission line collection to exist.
			Collection<InternalCommissionCalcLineVO> lineList = vo.getInternalCommissionCalcLine();
			if (afterTotalLines!=null && !afterTotalLines.isEmpty())
			{
				InternalCommissionCalcTotalLineVO itemAfter;
				for (Iterator itAfter=afterTotalLines.iterator();itAfter.hasNext();)
				{
					itemAfter=(InternalCommissionCalcTotalLineVO)itAfter.next();
					if (itemAfter.getOprStatus()==3) continue;
					
					// Precision type 1 rounds half up and any other value truncates. Both keep 2
					// decimals.
					if (vo.getTotalPrecisionCalcType() == 1)
					{
						itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setCommissionTotal(itemAfter.getCommissionTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setNetSignTotal(itemAfter.getNetSignTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setDeliversHousesTotal(itemAfter.getDeliversHousesTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setSignYearEndTotal(itemAfter.getSignYearEndTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setOtherTotal(itemAfter.getOtherTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setBatchSalesReachTotal(itemAfter.getBatchSalesReachTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setYearSalesCompleteTotal(itemAfter.getYearSalesCompleteTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setCheckInTotal(itemAfter.getCheckInTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setPayOffDateTotal(itemAfter.getPayOffDateTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						// payOffTotal is recomputed as the rounded commissionTotal less every
						// other rounded bucket, so the buckets add up exactly to commissionTotal
						// after rounding.
						itemAfter.setPayOffTotal(itemAfter.getCommissionTotal()
								.subtract(itemAfter.getDeliversHousesTotal())
								.subtract(itemAfter.getNetSignTotal())
								.subtract(itemAfter.getSignYearEndTotal())
								.subtract(itemAfter.getOtherTotal())
								.subtract(itemAfter.getBatchSalesReachTotal())
								.subtract(itemAfter.getYearSalesCompleteTotal())
								.subtract(itemAfter.getCheckInTotal())
								.subtract(itemAfter.getPayOffDateTotal()));
						// shouldTotal is recomputed here, which replaces whatever was accumulated
						// into it above.
						itemAfter.setShouldTotal(itemAfter.getPayOffTotal().add(itemAfter.getRewardTotal()));
						
						// canSettleTotal is rounded on its own and the two settle sums are built
						// from rounded values: a canSettleTotal of 100.005 becomes 100.01, and
						// with a shouldTotal of 50.00 the monthSettleTotal is 150.01.
						itemAfter.setCanSettleTotal(itemAfter.getCanSettleTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						// monthSettleTotal is canSettleTotal plus shouldTotal, and payOffSettle is
						// canSettleTotal plus payOffTotal. Both are rounded again.
						itemAfter.setMonthSettleTotal(itemAfter.getCanSettleTotal()
								.add(itemAfter.getShouldTotal())
								.setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setPayOffSettle(itemAfter.getCanSettleTotal()
								.add(itemAfter.getPayOffTotal())
								.setScale(2, BigDecimal.ROUND_HALF_UP));
					}else{
						// The truncating branch repeats the half-up branch step for step with
						// ROUND_DOWN, which moves toward zero: 12.349 gives 12.34 and a reversal
						// amount of -12.349 gives -12.34.
						itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setCommissionTotal(itemAfter.getCommissionTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setNetSignTotal(itemAfter.getNetSignTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setDeliversHousesTotal(itemAfter.getDeliversHousesTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setSignYearEndTotal(itemAfter.getSignYearEndTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setOtherTotal(itemAfter.getOtherTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setBatchSalesReachTotal(itemAfter.getBatchSalesReachTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setYearSalesCompleteTotal(itemAfter.getYearSalesCompleteTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setCheckInTotal(itemAfter.getCheckInTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setPayOffDateTotal(itemAfter.getPayOffDateTotal().setScale(2, BigDecimal.ROUND_DOWN));
						// Worked example: commissionTotal 1000.00 with netSignTotal 300.00,
						// deliversHousesTotal 200.00 and every other bucket zero gives payOffTotal
						// 500.00; with rewardTotal 50.00 the next line makes shouldTotal 550.00.
						itemAfter.setPayOffTotal(itemAfter.getCommissionTotal()
								.subtract(itemAfter.getDeliversHousesTotal())
								.subtract(itemAfter.getNetSignTotal())
								.subtract(itemAfter.getSignYearEndTotal())
								.subtract(itemAfter.getOtherTotal())
								.subtract(itemAfter.getBatchSalesReachTotal())
								.subtract(itemAfter.getYearSalesCompleteTotal())
								.subtract(itemAfter.getCheckInTotal())
								.subtract(itemAfter.getPayOffDateTotal()));
						itemAfter.setShouldTotal(itemAfter.getPayOffTotal().add(itemAfter.getRewardTotal()));
						itemAfter.setCanSettleTotal(itemAfter.getCanSettleTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setMonthSettleTotal(itemAfter.getCanSettleTotal()
								.add(itemAfter.getShouldTotal())
								.setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setPayOffSettle(itemAfter.getCanSettleTotal()
								.add(itemAfter.getPayOffTotal())
								.setScale(2, BigDecimal.ROUND_DOWN));
					}

					// For each total line, the calc lines of the same person are read.
					for (Iterator itLine=lineList.iterator();itLine.hasNext();)
					{
						InternalCommissionCalcLineVO itemLine=(InternalCommissionCalcLineVO)itLine.next();
						if (itemLine.getOprStatus()==3) continue;

						// Matching is by person name, so several commission lines of one person
						// all feed the same total line.
						if (itemAfter.getCommissionPerson().equals(itemLine.getCommissionPerson()))
						{
							BigDecimal monthSaleAmount = itemLine.getMonthSaleAmount()==null?BigDecimal.ZERO:itemLine.getMonthSaleAmount();
							BigDecimal monthReturnAmount = itemLine.getMonthReturnAmount()==null?BigDecimal.ZERO:itemLine.getMonthReturnAmount();
							BigDecimal monthReturnAmountA = itemAfter.getMonthReturnAmount()==null?BigDecimal.ZERO:itemAfter.getMonthReturnAmount();
							// monthSaleAmount is overwritten by each matching line, so the last
							// match in collection order sets it, while monthReturnAmount is
							// summed: lines with 1000 and 2500 give 3500.
							itemAfter.setMonthSaleAmount(monthSaleAmount);
							itemAfter.setMonthReturnAmount(monthReturnAmountA.add(monthReturnAmount));
						}
					}
				}
			}
			// The collection is set back on the value object; it is the same object read into
			// afterTotalLines above, now holding the rounded amounts.
			vo.setInternalCommissionCalcTotalLine(afterTotalLines);
			
			/** 反推计算*/
			InternalCommissionCalcDetailLineVO itemAll;		
			Collection<InternalCommissionCalcTotalLineVO> totalCollection = vo.getInternalCommissionCalcTotalLine();
			// Inverse pass: for each person and condition bucket, every detail line except the
			// last gets its own amount. The last line gets the rounded bucket total less the
			// others, so the detail lines sum exactly to the total.
			if(totalCollection!=null && !totalCollection.isEmpty() && detailLines!=null && !detailLines.isEmpty() && inverseCalc){
				//明细行排序
				List<InternalCommissionCalcDetailLineVO> datasLine = new ArrayList(detailLines);
				// Which line counts as last depends on this orderIndex sort.
				CollectionUtils.sort(datasLine, "orderIndex");
				
				for (Iterator itTotal=totalCollection.iterator();itTotal.hasNext();)
				{
					InternalCommissionCalcTotalLineVO itemTotal=(InternalCommissionCalcTotalLineVO)itTotal.next();
					if (itemTotal.getOprStatus()==3) continue;
					
					// One running sum per bucket holds the amounts of this person's non-last lines
					// in that bucket; each starts at zero for every total line.
					BigDecimal netSignSum = BigDecimal.ZERO;
					BigDecimal payOffSum = BigDecimal.ZERO;
					BigDecimal deliversSum = BigDecimal.ZERO;
					BigDecimal otherSum = BigDecimal.ZERO;
					BigDecimal signYearSum = BigDecimal.ZERO;
					BigDecimal batchSalesSum =  BigDecimal.ZERO;
					BigDecimal yearSalesSum =  BigDecimal.ZERO;
					BigDecimal checkInSum = BigDecimal.ZERO;
					BigDecimal payOffDateSum = BigDecimal.ZERO;
					
					List netSignList = null;
					List payOffList = null;
					List deliversList = null;
					List otherList = null;
					List signYearList = null;
					List batchSalesList = null;
					List yearSalesList = null;
					List checkInList = null;
					List payOffDateList = null;
					
					// These lists are used only for their sizes, to tell when the current line is
					// the last of its bucket. Their filters mirror the skip rules of the loop
					// below, including closeLine <= 0.
					netSignList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
								+"')&&commissionCondition==1&&closeLine <=0");
					// Condition 2 lines form the pay-off bucket, whose remainder comes from
					// payOffTotal; after rounding that total also holds amounts of conditions
					// outside 1 to 10, which none of these lists counts.
					payOffList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
							 	+"')&&commissionCondition==2&&closeLine <=0");
					deliversList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
								+"')&&commissionCondition==3&&closeLine <=0");
					otherList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
								+"')&&commissionCondition==4&&closeLine <=0");
					signYearList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
							  	+"')&&commissionCondition==5&&closeLine <=0");
					// Conditions 6 and 8 form one bucket here, matched against the batch-sales
					// total.
					batchSalesList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
									+"')&&(commissionCondition==6 || commissionCondition==8)&&closeLine <=0");
					yearSalesList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
									+"')&&commissionCondition==7&&closeLine <=0");
					checkInList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
								+"')&&commissionCondition==9&&closeLine <=0");
					payOffDateList = CollectionUtils.fetch(detailLines, "oprStatus!=3&&commissionPerson.equals('"+itemTotal.getCommissionPerson()
								 +"')&&commissionCondition==10&&closeLine <=0");
					
					
					// Each bucket counter starts at 1, so it equals the list size exactly when the
					// last line of that bucket is reached.
					int netSignIndex = 1;
					int payOffIndex = 1;
					int deliversIndex = 1;
					int otherIndex = 1;
					int signYearIndex = 1;
					int batchSalesIndex = 1;
					int yearSalesIndex = 1;
					int checkInIndex =1;
					int payOffDateIndex =1;
					
					//找到与汇总行提成人相同的明细行
					if (datasLine!=null)
					{
						for (Iterator itTemp=datasLine.iterator();itTemp.hasNext();)
						{
							InternalCommissionCalcDetailLineVO itemTemp=(InternalCommissionCalcDetailLineVO)itTemp.next();
							if (itemTemp.getOprStatus()==3 || itemTemp.getCloseLine()>0) continue;
							
							if(itemTemp.getCommissionPerson().equals(itemTotal.getCommissionPerson())){
								
								// The conditions are tested with separate if statements, but each
								// line carries one condition, so at most one block runs for a
								// line.
								if(itemTemp.getCommissionCondition() == 1){
									if(netSignList!=null ){
										//判断是否是最后一个
										if(netSignIndex == netSignList.size()){
											// The last line is located again by oid in the sorted
											// list, and its shouldCommissionValue is replaced.
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行净签剩余值
													itemAll.setShouldCommissionValue(itemTotal.getNetSignTotal().subtract(netSignSum));
													break;
												}
											}
										}else{
											// Non-last lines add their current
											// shouldCommissionValue, which is not
											// tempSettleAmount, to the running sum.
											netSignSum = netSignSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									// The counter moves after the check, so with three condition 1
									// lines the values seen are 1, 2 and 3, and only the third is
									// treated as last.
									netSignIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 2){
									if(payOffList!=null){
										//判断是否是最后一个
										if(payOffIndex == payOffList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行利润提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getPayOffTotal().subtract(payOffSum));
													break;
												}
												
											}
										}else{
											// Example: payOffTotal 100.01 with earlier lines of
											// 33.33 and 33.33 leaves 100.01 - 66.66 = 33.35 for
											// the last line.
											payOffSum = payOffSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									payOffIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 3){
									if(deliversList!=null){
										//判断是否是最后一个
										if(deliversIndex == deliversList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行交房提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getDeliversHousesTotal().subtract(deliversSum));
													break;
												}
												
											}
										}else{
											deliversSum = deliversSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									deliversIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 4){
									if(otherList!=null){
										//判断是否是最后一个
										if(otherIndex == otherList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行其他提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getOtherTotal().subtract(otherSum));
													break;
												}
												
											}
										}else{
											otherSum = otherSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									otherIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 5){
									if(signYearList!=null){
										//判断是否是最后一个
										if(signYearIndex == signYearList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行年底签约提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getSignYearEndTotal().subtract(signYearSum));
													break;
												}
												
											}
										}else{
											signYearSum = signYearSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									signYearIndex++;
								}
								
								if((itemTemp.getCommissionCondition() == 8) || (itemTemp.getCommissionCondition() == 6)){
									if(batchSalesList!=null){
										//判断是否是最后一个
										if(batchSalesIndex == batchSalesList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行销售批量提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getBatchSalesReachTotal().subtract(batchSalesSum));
													break;
												}
												
											}
										}else{
											batchSalesSum = batchSalesSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									batchSalesIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 7){
									if(yearSalesList!=null){
										//判断是否是最后一个
										if(yearSalesIndex == yearSalesList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行全年批量提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getYearSalesCompleteTotal().subtract(yearSalesSum));
													break;
												}
												
											}
										}else{
											yearSalesSum = yearSalesSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									yearSalesIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 9){
									if(checkInList!=null){
										//判断是否是最后一个
										if(checkInIndex == checkInList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总行签到提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getCheckInTotal().subtract(checkInSum));
													break;
												}
												
											}
										}else{
											checkInSum = checkInSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									checkInIndex++;
								}
								
								if(itemTemp.getCommissionCondition() == 10){
									if(payOffDateList!=null){
										//判断是否是最后一个
										if(payOffDateIndex == payOffDateList.size()){
											for (Iterator itall=datasLine.iterator();itall.hasNext();)
											{
												itemAll=(InternalCommissionCalcDetailLineVO)itall.next();
												if (itemAll.getOprStatus()==3) continue;
												
												if(itemAll.getOid().equals(itemTemp.getOid())){
													//最后一个 对应 汇总日期比例提成剩余值
													itemAll.setShouldCommissionValue(itemTotal.getPayOffDateTotal().subtract(payOffDateSum));
													break;
												}
												
											}
										}else{
											payOffDateSum = payOffDateSum.add(itemTemp.getShouldCommissionValue());
										}
									}
									payOffDateIndex++;
								}
							}
						}
					}
				}
			}
			// The detail collection is set back after the inverse pass changed amounts on its
			// lines in place.
			vo.setInternalCommissionCalcDetailLine(detailLines);
			
			//已转回金额重新计算
			detailLines = vo.getInternalCommissionCalcDetailLine();
			// Only under inverse calculation, and only when both detail and settled lines exist,
			// each settled line linked through calcDetailOid takes its detail line's recomputed
			// shouldCommissionValue.
			if(detailLines!=null && !detailLines.isEmpty() && settledLines!=null && !settledLines.isEmpty() && inverseCalc){
				InternalCommissionCalcSettledLineVO itemTemp;
				// This loop reads the detail collection as set back above, while the settled lines
				// are the ones read at the start of the method.
				for (Iterator itDetail=detailLines.iterator();itDetail.hasNext();)
				{
					InternalCommissionCalcDetailLineVO itemDetail=(InternalCommissionCalcDetailLineVO)itDetail.next();
					if (itemDetail.getOprStatus()==3) continue;
					
					BigDecimal settleSum = BigDecimal.ZERO;
					if(settledLines!=null){
						for (Iterator itTemp=settledLines.iterator();itTemp.hasNext();)
						{
							itemTemp=(InternalCommissionCalcSettledLineVO)itTemp.next();
							if (itemTemp.getOprStatus()==3) continue;
							
							// Settled lines are linked to details by the calcDetailOid string, so
							// settled lines of earlier vouchers' details, which are not in this
							// collection, are left unchanged.
							if(itemDetail.getOid().equals(itemTemp.getCalcDetailOid())){
								// Example: a detail recomputed to 33.35 sets a settled line
								// holding 33.33 to 33.35, and that new amount feeds the rebuild of
								// canSettleTotal below.
								if(itemTemp.getShouldSettleAmount().compareTo(itemDetail.getShouldCommissionValue())!=0){
									itemTemp.setShouldSettleAmount(itemDetail.getShouldCommissionValue());
									// Only the first live settled line that differs is updated for
									// a given detail line. Settled lines that already match do not
									// stop the search.
									break;
								}
							}
						}
					}
				}
				vo.setInternalCommissionCalcSettledLine(settledLines);
				settledLines = vo.getInternalCommissionCalcSettledLine();
				
				
				// totalLines is read again because totals were added, and the collection itself
				// may have been installed, after the first read at the top of the method.
				totalLines = vo.getInternalCommissionCalcTotalLine();
				//清除合计行可结算数据
				if (totalLines!=null && !totalLines.isEmpty())
				{
					// canSettleTotal is cleared so it can be rebuilt from the adjusted settled
					// amounts.
					for (it=totalLines.iterator();it.hasNext();)
					{
						InternalCommissionCalcTotalLineVO item=(InternalCommissionCalcTotalLineVO)it.next();
						if (item.getOprStatus()!=3){
							item.setCanSettleTotal(BigDecimal.ZERO);
						}
					}
				}
	
				//根据已转回
				for (it=settledLines.iterator();it.hasNext();)
				{
					// Every live settled line is added again, reversal and pending ones included,
					// now carrying the adjusted settle amounts.
					InternalCommissionCalcSettledLineVO item=(InternalCommissionCalcSettledLineVO)it.next();
					if (item.getOprStatus()==3) continue;
					
					if (totalLines!=null && !totalLines.isEmpty())
					{
						for (Iterator it2 = totalLines.iterator();it2.hasNext();)
						{
							InternalCommissionCalcTotalLineVO item2=(InternalCommissionCalcTotalLineVO)it2.next();
							if (item2.getOprStatus()==3) continue;

							// Each settled line is added only to the first live total of its
							// person; the break ends the search there.
							if (item2.getCommissionPerson().equals(item.getCommissionPerson()))
							{
								if (item.getControlName() != null)
								{
									// This rebuild always uses shouldSettleAmount, which now holds
									// the adjusted detail value.
									item2.setCanSettleTotal(item2.getCanSettleTotal().add(item.getShouldSettleAmount()));
								}
								break;
							}
						}
					}
				}
				
				//合计行金额按精度方式保留2位小数
				if (totalLines!=null && !totalLines.isEmpty())
				{
					for (Iterator it2=totalLines.iterator();it2.hasNext();)
					{
						InternalCommissionCalcTotalLineVO item2=(InternalCommissionCalcTotalLineVO)it2.next();
						if (item2.getOprStatus()!=3){
							// The same rounding rule as above is applied again to the settle
							// figures that depend on canSettleTotal. The other buckets keep their
							// earlier values.
							if (vo.getTotalPrecisionCalcType() == 1)
							{
								item2.setCanSettleTotal(item2.getCanSettleTotal().setScale(2,BigDecimal.ROUND_HALF_UP));
								item2.setMonthSettleTotal(item2.getCanSettleTotal().add(item2.getShouldTotal()).setScale(2,BigDecimal.ROUND_HALF_UP));
								item2.setPayOffSettle(item2.getCanSettleTotal().add(item2.getPayOffTotal()).setScale(2, BigDecimal.ROUND_HALF_UP));
							} else {
								item2.setCanSettleTotal(item2.getCanSettleTotal().setScale(2,BigDecimal.ROUND_DOWN));
								item2.setMonthSettleTotal(item2.getCanSettleTotal().add(item2.getShouldTotal()).setScale(2,BigDecimal.ROUND_DOWN));
								item2.setPayOffSettle(item2.getCanSettleTotal().add(item2.getPayOffTotal()).setScale(2, BigDecimal.ROUND_DOWN));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// The stack trace is printed before wrapping; the new BfpException carries only the
			// text from String.valueOf(e), not the original exception as a cause.
			e.printStackTrace();
			throw new BfpException(String.valueOf(e));
		}
	}
	
	/**
	 * 把细单和奖罚行的奖罚金额汇总到合计行
	 */
	public void CalcRewardLine() throws BfpException{
		// This method only adds to the total lines and never retires any; the totals it adjusts
		// are the ones CalcTotalLine has just rebuilt when both run in sequence.
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO) this.getValueObject();
		//获取细单的集合
		Collection<InternalCommissionCalcDetailLineVO> coll2 = vo.getInternalCommissionCalcDetailLine();
		//获取合计的集合
		Collection<InternalCommissionCalcTotalLineVO> coll3 = vo.getInternalCommissionCalcTotalLine();
		//获取奖罚行的集合
		Collection<InternalCommissionCalcRewardLineVO> coll1 =vo.getInternalCommissionCalcRewardLine();
		//行号
		int index=1;
		//清零合计行中的奖罚金额，应结金额重置为回款金额
		if(coll3!=null&&!coll3.isEmpty()){
			// The first pass resets every live total row so the method can run again without
			// double counting. Reward total goes to zero and should-total restarts from the
			// pay-off total. Rows with oprStatus 3 are left untouched.
			java.util.Iterator it = coll3.iterator();
			for(;it.hasNext();){
				InternalCommissionCalcTotalLineVO item = (InternalCommissionCalcTotalLineVO)it.next();
				if(item.getOprStatus()!=3){
					item.setRewardTotal(BigDecimal.ZERO);
					// Example: a live total with payOffTotal 500.00 and rewardTotal 80.00 restarts
					// at rewardTotal 0 and shouldTotal 500.00, then the detail and reward passes
					// add their amounts back.
					item.setShouldTotal(item.getPayOffTotal());
					// This keeps the next new row number above the highest index among live total
					// rows. With live indexes 1, 2 and 5, new rows start at 6.
					if(item.getIndex()>=index){
						index = item.getIndex()+1;
					}
				}
			}
		}
		// Detail pass: only reward details, those with a rewardControlName, add to the totals; a
		// commission detail only finds its person's row or, when none exists, is passed over
		// without creating one.
		if(coll2!=null&&!coll2.isEmpty()){
			java.util.Iterator it = coll2.iterator();
			for(;it.hasNext();){
				InternalCommissionCalcDetailLineVO item = (InternalCommissionCalcDetailLineVO)it.next();
				if(item.getOprStatus()==3){
					continue;
				}
				//判断在合计行中有没有对应分组
				boolean bHave = false;
				// A fresh one-element set is built for each new row. It is either appended to the
				// existing collection or becomes the collection when there is none yet, so the
				// next detail line's lookup sees this row.
				Set linesTotal = new LinkedHashSet();
				//获取合计行的集合
				Collection<InternalCommissionCalcTotalLineVO> coll4 = vo.getInternalCommissionCalcTotalLine();
				if(coll4!=null&&!coll4.isEmpty()){
					java.util.Iterator it2 = coll4.iterator();
					for(;it2.hasNext();){
						InternalCommissionCalcTotalLineVO item2 = (InternalCommissionCalcTotalLineVO)it2.next();
						if(item2.getOprStatus()==3){
							continue;
						}
						//有对应组，在对应行的奖罚、应结合并累加，不用增行
						if(item2.getCommissionPerson().equals(item.getCommissionPerson())){
							//有奖罚控制名称时才累加
							if(item.getRewardControlName()!=null){
								// Example: reward details of 30.00 and 20.00 for one person raise
								// both rewardTotal and shouldTotal by 50.00 in all.
								item2.setRewardTotal(item2.getRewardTotal().add(item.getShouldCommissionValue()));
								item2.setShouldTotal(item2.getShouldTotal().add(item.getShouldCommissionValue()));
							}
							bHave = true;
							break;
						}
					}
				}
				if(bHave){
					//合计行中有对应的，继续查找下一条细单
					continue;
				}
				//合计行中无对应，需要新增行
				if(item.getRewardControlName()!=null){
					InternalCommissionCalcTotalLineVO newCsr=(InternalCommissionCalcTotalLineVO)createNewDetailValueObject(this.getMClass(new InternalCommissionCalcTotalLineVO().getMClassCode()));
					// The object id is drawn using the connection bound to the current login.
					newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					// The index is taken from the shared counter, so rows added by the detail pass
					// and the reward pass stay in one sequence.
					newCsr.setIndex(index++);
					newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newCsr.setOprStatus((short) 1);
					newCsr.setStatus((short) 3);
					newCsr.setParent(vo);
					newCsr.setCommissionPerson(item.getCommissionPerson());
					// The new row's rewardTotal and shouldTotal both start at this detail's
					// amount, for example 40.00, and later reward details or reward lines of the
					// same person add onto it.
					newCsr.setRewardTotal(item.getShouldCommissionValue());
					newCsr.setShouldTotal(item.getShouldCommissionValue());
					// Every other total is set to zero rather than left null, because the later
					// add and setScale calls dereference these amounts.
					newCsr.setCommissionTotal(BigDecimal.ZERO);
					newCsr.setNetSignTotal(BigDecimal.ZERO);
					newCsr.setPayOffTotal(BigDecimal.ZERO);
					newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
					newCsr.setYearSalesCompleteTotal(BigDecimal.ZERO);
					newCsr.setBatchSalesReachTotal(BigDecimal.ZERO);
					newCsr.setCheckInTotal(BigDecimal.ZERO);
					newCsr.setSignYearEndTotal(BigDecimal.ZERO);
					newCsr.setPayOffDateTotal(BigDecimal.ZERO);
					newCsr.setOtherTotal(BigDecimal.ZERO);
					newCsr.setCanSettleTotal(BigDecimal.ZERO);
					newCsr.setMonthSettleTotal(BigDecimal.ZERO);
					linesTotal.add(newCsr);
					if(vo.getInternalCommissionCalcTotalLine()!=null){
						vo.getInternalCommissionCalcTotalLine().addAll(linesTotal);
					}else{
						vo.setInternalCommissionCalcTotalLine(linesTotal);
					}
				}
			}
		}
		// Reward line pass: each reward line's rewardAmount goes to the total whose
		// commissionPerson equals rewardPerson.getName(); the reward line itself is not changed.
		if(coll1!=null&&!coll1.isEmpty()){
			java.util.Iterator it = coll1.iterator();
			for(;it.hasNext();){
				InternalCommissionCalcRewardLineVO item = (InternalCommissionCalcRewardLineVO)it.next();
				// Reward lines with oprStatus 3 or with no reward person are skipped, because the
				// person's name is the grouping key below.
				if(item.getOprStatus()==3||item.getRewardPerson()==null){
					continue;
				}
				//判断在合计行中有没有对应分组
				boolean bHave = false;
				Set linesTotal = new LinkedHashSet();
				//获取合计行的集合
				Collection<InternalCommissionCalcTotalLineVO> coll4 = vo.getInternalCommissionCalcTotalLine();
				if(coll4!=null&&!coll4.isEmpty()){
					java.util.Iterator it2 = coll4.iterator();
					for(;it2.hasNext();){
						InternalCommissionCalcTotalLineVO item2 = (InternalCommissionCalcTotalLineVO)it2.next();
						if(item2.getOprStatus()==3){
							continue;
						}
						//有对应组
						if(item2.getCommissionPerson().equals(item.getRewardPerson().getName())){
							// The reward amount is added to both the reward total and the
							// should-total, just as a detail line's should-commission value is.
							item2.setRewardTotal(item2.getRewardTotal().add(item.getRewardAmount()));
							item2.setShouldTotal(item2.getShouldTotal().add(item.getRewardAmount()));
							bHave = true;
							break;
						}
					}
				}
				if(bHave){
					//合计行中有对应的，继续查找下一行奖罚
					continue;
				}
				//合计行中无对应，需要新增行
				if(item.getRewardPerson()!=null){
					// The skip at the top of this loop already excluded a null rewardPerson, so
					// every reward line reaching this point gets a new total row when none
					// matched.
					InternalCommissionCalcTotalLineVO newCsr=(InternalCommissionCalcTotalLineVO)createNewDetailValueObject(this.getMClass(new InternalCommissionCalcTotalLineVO().getMClassCode()));
					newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					newCsr.setIndex(index++);
					newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newCsr.setOprStatus((short) 1);
					newCsr.setStatus((short) 3);
					newCsr.setParent(vo);
					// The person's name becomes the row's key, so later reward lines of the same
					// person find this row instead of creating another.
					newCsr.setCommissionPerson(item.getRewardPerson().getName());
					newCsr.setRewardTotal(item.getRewardAmount());
					newCsr.setShouldTotal(item.getRewardAmount());
					newCsr.setCommissionTotal(BigDecimal.ZERO);
					newCsr.setNetSignTotal(BigDecimal.ZERO);
					newCsr.setPayOffTotal(BigDecimal.ZERO);
					newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
					newCsr.setYearSalesCompleteTotal(BigDecimal.ZERO);
					newCsr.setBatchSalesReachTotal(BigDecimal.ZERO);
					newCsr.setSignYearEndTotal(BigDecimal.ZERO);
					newCsr.setPayOffDateTotal(BigDecimal.ZERO);
					newCsr.setCheckInTotal(BigDecimal.ZERO);
					newCsr.setOtherTotal(BigDecimal.ZERO);
					newCsr.setCanSettleTotal(BigDecimal.ZERO);
					newCsr.setMonthSettleTotal(BigDecimal.ZERO);
					linesTotal.add(newCsr);
					if(vo.getInternalCommissionCalcTotalLine()!=null){
						vo.getInternalCommissionCalcTotalLine().addAll(linesTotal);
					}else{
						vo.setInternalCommissionCalcTotalLine(linesTotal);
					}
				}
			}
		}
		//结束循环
		//获取合计行的集合
		Collection<InternalCommissionCalcTotalLineVO> collAfter = vo.getInternalCommissionCalcTotalLine();
		//重刷序号
		index = 1;
		// Renumbering follows the collection's own order and skips rows marked 3, so live rows get
		// 1, 2, 3 without gaps whatever indexes CalcTotalLine gave them.
		if(collAfter!=null&&!collAfter.isEmpty()){
			java.util.Iterator itAfter = collAfter.iterator();
			for(;itAfter.hasNext();){
				InternalCommissionCalcTotalLineVO itemAfter = (InternalCommissionCalcTotalLineVO)itAfter.next();
				if(itemAfter.getOprStatus()==3){
					continue;
				}
				itemAfter.setIndex(index++);
				// The two branches differ only in rounding mode. Type 1 rounds half up, so 12.345
				// becomes 12.35; any other type truncates, so 12.349 becomes 12.34. Month settle
				// is the sum of can-settle and should-total after both are already rounded: 100.00
				// + 12.35 = 112.35.
				if(vo.getTotalPrecisionCalcType() == 1){
					//计算方式为'四舍五入'，舍入方式采用ROUND_HALF_UP
					itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2,BigDecimal.ROUND_HALF_UP));
					itemAfter.setShouldTotal(itemAfter.getShouldTotal().setScale(2,BigDecimal.ROUND_HALF_UP));
					itemAfter.setCanSettleTotal(itemAfter.getCanSettleTotal().setScale(2,BigDecimal.ROUND_HALF_UP));
					itemAfter.setMonthSettleTotal(itemAfter.getCanSettleTotal().add(itemAfter.getShouldTotal()).setScale(2,BigDecimal.ROUND_HALF_UP));
				}else{
					//其他计算方式为'抹零'，舍入方式采用ROUND_DOWN
					itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2,BigDecimal.ROUND_DOWN));
					itemAfter.setShouldTotal(itemAfter.getShouldTotal().setScale(2,BigDecimal.ROUND_DOWN));
					itemAfter.setCanSettleTotal(itemAfter.getCanSettleTotal().setScale(2,BigDecimal.ROUND_DOWN));
					// payOffSettle is not recomputed in this method, so it keeps the value
					// CalcTotalLine gave it.
					itemAfter.setMonthSettleTotal(itemAfter.getCanSettleTotal().add(itemAfter.getShouldTotal()).setScale(2,BigDecimal.ROUND_DOWN));
				}
			}
		}
	}
	
	
	/**
	 * 判断是否能打印
	 */
	public void checkPrintByParameter() throws BfpException{
		// This is marked as a UI event, and the answer is returned through init data under
		// "returnValue".
		this.setUiEvent(true);
		// The record checked comes from getCurrentValueObject, the same source saveSettle and
		// checkRemoveAndCancel use.
		InternalCommissionCalcVO billVO =(InternalCommissionCalcVO) this.getCurrentValueObject();
		// Printing is allowed only when a current bill exists and its status is not 3. Otherwise
		// "false" is returned.
		if (billVO!=null&&billVO.getStatus()!=3) {
			this.addInitData("returnValue", "true");
		}else{
			this.addInitData("returnValue", "false");
		}
	}
	
	/**
	 * 打印模板输出
	 */
	@Override
	public void printModel() throws BfpException {
				
		// exportReport chooses the custom export path, and printProperty, read on the next line,
		// is used only on that path to choose which line collection is printed.
		String exportReport = this.getParameter("exportReport");
		String printProperty=this.getParameter("printProperty");
		// Output defaults to true. Only the exact parameter value "false" turns it off.
		boolean output = !"false".equals(this.getParameter("output"));
		// Any exportReport value other than "true" falls back to the inherited template printing.
		if(!"true".equals(exportReport)){
			super.printModel();
		}else{
			
			// rs stays "false" if no print property matches or if any step throws. Exceptions are
			// only printed, so the caller sees the failure only through this value.
			String rs="false";
			try{
				//打印类型(String)
				String printType = this.getParameter("printType");
				// printProperty is dereferenced with equals, so the custom path needs it present;
				// a null value throws inside the try and goes to the catch below.
				if (printProperty.equals("line")) {
				// The template is attached to a fresh, empty line object of the matching type; the
				// row data comes separately from getReportData_line.
				InternalCommissionCalcLineVO cpmvo = new InternalCommissionCalcLineVO();
				AttachmentVO atta = new AttachmentVO();
				// Each print property maps to a fixed xlsx template under transferFiles in the
				// host path, attached to an empty value object of the matching line type.
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/InternalCommissionCalcLineTemplate.xlsx");
				cpmvo.addLine("attachments", atta);
				// The prtfilename set here is the template name without its extension.
				this.addInitData("prtfilename", "InternalCommissionCalcLineTemplate");
				// replaceFileContext receives the template holder, the report map, the print type
				// and the output flag; its returned text is stored under printinfo.
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData_line(), printType, output);
				// rs becomes "true" only once replaceFileContext has returned without throwing.
				rs="true";
				this.addInitData("printinfo", result);
				} else if (printProperty.equals("detailline")) {
				InternalCommissionCalcDetailLineVO cpmvo = new InternalCommissionCalcDetailLineVO();
				AttachmentVO atta = new AttachmentVO();
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/InternalCommissionCalcDetailLineTemplate.xlsx");
				cpmvo.addLine("attachments", atta);
				this.addInitData("prtfilename", "InternalCommissionCalcDetailLineTemplate");
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData_detailLine(), printType, output);
				rs="true";
				this.addInitData("printinfo", result);
				} else if (printProperty.equals("totalline")) {
				// Total lines use the same pattern with their own template and report builder, as
				// do the detail, settled and reward branches.
				InternalCommissionCalcTotalLineVO cpmvo = new InternalCommissionCalcTotalLineVO();
				AttachmentVO atta = new AttachmentVO();
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/InternalCommissionCalcTotalLineTemplate.xlsx");
				cpmvo.addLine("attachments", atta);
				this.addInitData("prtfilename", "InternalCommissionCalcTotalLineTemplate");
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData_totalLine(), printType, output);
				rs="true";
				this.addInitData("printinfo", result);
				} else if (printProperty.equals("settleline")) {
				InternalCommissionCalcSettledLineVO cpmvo = new InternalCommissionCalcSettledLineVO();
				AttachmentVO atta = new AttachmentVO();
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/InternalCommissionCalcSettledLineTemplate.xlsx");
				cpmvo.addLine("attachments", atta);
				this.addInitData("prtfilename", "InternalCommissionCalcSettledLineTemplate");
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData_settleLine(), printType, output);
				rs="true";
				this.addInitData("printinfo", result);
				} else if (printProperty.equals("rewardline")) {
				InternalCommissionCalcRewardLineVO cpmvo = new InternalCommissionCalcRewardLineVO();
				AttachmentVO atta = new AttachmentVO();
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/InternalCommissionCalcRewardLineTemplate.xlsx");
				cpmvo.addLine("attachments", atta);
				this.addInitData("prtfilename", "InternalCommissionCalcRewardLineTemplate");
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData_rewardLine(), printType, output);
				rs="true";
				this.addInitData("printinfo", result);
				}
			}catch(Exception e){
				e.printStackTrace();	
				// With output on, the exception goes back to the caller through BfpException.get;
				// only with output off is it reduced to rs staying "false".
				if (output) {
					throw BfpException.get(e);
				}
			}															
			// When output is off, the result flag is written straight to the response in GBK
			// instead of producing a file.
			if(!output){
				try{
					// The encoding is set before getWriter is called, since the servlet API
					// applies it only to a writer obtained afterwards.
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}											
	}
	/**
	 * Builds the commission line rows for the line template: each line becomes a map from property
	 * name to a display value read through OGNL.
	 */
	protected Object getReportData_line()
			throws BfpException {
		// The result holds a single list under the key the report reads,
		// "InternalCommissionCalcLine".
		Map result =  new HashMap();
		InternalCommissionCalcVO data = (InternalCommissionCalcVO) getValueObject() ;
		Collection lineCol = data.getInternalCommissionCalcLine();
		List resultList = new ArrayList();
		// These names are both the OGNL expressions read from each line and the keys of the row
		// map, so the template's field names must match them.
		String tempOgnl[] = {
				"contractOid" ,"roomName" ,"roomCode" ,"commissionPerson",
				"shouldCommissionValue" ,"shouldRewardValue" ,"internalSettleBaseType"				,
				"internalSettleBase" ,"commissionCalculateType" ,"commissionValue" ,
				"rewardSettleBaseType" ,"rewardSettleBase" ,"rewardCalculateType" ,
				"rewardValue" ,"saleOpporunityDesc" ,"salesDesc" ,"saleRoomAmount",
				"channelName", "lowPrice", "remark"
		};
		if(lineCol != null){
			// The copy is not filtered, so lines marked 3 also become rows.
			List list = new ArrayList(lineCol);
			// Rows follow each line's "index" value; sorting a copy leaves the collection held by
			// the value object in its original order.
			CollectionUtils.sort(list, "index");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				InternalCommissionCalcLineVO line = (InternalCommissionCalcLineVO) iter.next();
				Map tempMap =  new HashMap();
				for(int i = 0; i<tempOgnl.length; i++){
					String ognl = tempOgnl[i];
					try {
						// Each field is read separately, so one failing expression costs only that
						// field, not the whole row.
						Object tempValue = Ognl.getValue(ognl, line);
						// Null values are stored under their key unchanged; only non-null values
						// are converted to display form.
						if(tempValue != null){
							// Text properties are turned into strings with toString; amounts and
							// other numbers pass through unchanged.
							if("roomName".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("commissionPerson".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("contractOid".equals(ognl)){
								// The contract is shown by its voucher ID rather than by the
								// contract object itself.
								tempValue = line.getContractOid().getVoucherID().toString();
							}else if("saleOpporunityDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("salesDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("remark".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("internalSettleBaseType".equals(ognl)){
								// Type codes are stored as numbers and shown by name.
								// Short.valueOf throws NumberFormatException for a value that is
								// not a whole number in short range, and only OgnlException is
								// caught here.
								tempValue = InternalSettleBaseTypeCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}else if("commissionCalculateType".equals(ognl)){
								tempValue = CommissionCalculateTypeCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}else if("rewardSettleBaseType".equals(ognl)){
								tempValue = InternalSettleBaseTypeCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}else if("rewardCalculateType".equals(ognl)){
								tempValue = CommissionCalculateTypeCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}
						}
						
						tempMap.put(ognl, tempValue);
					} catch (OgnlException e) {
						// When a field cannot be read, its key is left out of the row map rather
						// than stored as null, so the report sees a missing key.
						e.printStackTrace();
					}
				}
				resultList.add(tempMap);
			}
		}
		// With no lines the list is empty, so the report always finds the key.
		result.put("InternalCommissionCalcLine" , resultList);
		return result;
	}

	/**
	 * Builds the detail-line rows under "InternalCommissionCalcDetailLine", sorted by index,
	 * resolving control names and the commission condition name.
	 */
	protected Object getReportData_detailLine() throws BfpException {
		Map result =  new HashMap();
		InternalCommissionCalcVO data = (InternalCommissionCalcVO) getValueObject() ;
		Collection lineCol = data.getInternalCommissionCalcDetailLine();
		List resultList = new ArrayList();
		// Each detail line carries a control name or a reward control name; the OGNL read gives
		// null for the missing one, and that null goes into the row as it is.
		String tempOgnl[] = {
				"contractOid" ,"roomName" ,"roomCode" ,"commissionPerson"
				,"controlName", "rewardControlName", "controlProportion"
				,"shouldCommissionValue" ,"commissionCondition" ,"commissionDate" 
				,"salesDesc" ,"saleOpporunityDesc" ,"saleRoomAmount"
				,"remark"
		};
		if(lineCol != null){
			List list = new ArrayList(lineCol);
			// Detail rows follow index order, the numbering given by index2 during the calculation
			// and renumbered on delete.
			CollectionUtils.sort(list, "index");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				InternalCommissionCalcDetailLineVO line = (InternalCommissionCalcDetailLineVO) iter.next();
				Map tempMap =  new HashMap();
				for(int i = 0; i<tempOgnl.length; i++){
					String ognl = tempOgnl[i];
					try {
						Object tempValue = Ognl.getValue(ognl, line);
						if(tempValue != null){
							if("roomName".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("commissionPerson".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("contractOid".equals(ognl)){
								// The contract's voucher ID is read only after OGNL returned a
								// non-null contract, so a detail without a contract keeps a null
								// contractOid in its row.
								tempValue = line.getContractOid().getVoucherID().toString();
							}else if("controlName".equals(ognl)){
								// The control name is taken from the referenced object; an empty
								// string is shown when the getter returns null.
								if(line.getControlName() != null){
									tempValue = line.getControlName().getControlName();
								}
								else{
									tempValue = "";
								}
							}else if("rewardControlName".equals(ognl)){
								if(line.getRewardControlName() != null){
									tempValue = line.getRewardControlName().getControlName();
								}
								else{
									tempValue = "";
								}
							}else if("saleOpporunityDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("salesDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("remark".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("commissionCondition".equals(ognl)){
								// The commission condition code is shown by name from
								// CommissionDateCon.
								tempValue = CommissionDateCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}
						}
						
						tempMap.put(ognl, tempValue);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				resultList.add(tempMap);
			}
		}
		result.put("InternalCommissionCalcDetailLine" , resultList);
		return result;
	}

	/**
	 * Builds the per-person total rows under "InternalCommissionCalcTotalLine", sorted by index.
	 */
	protected Object getReportData_totalLine()throws BfpException {
		Map result =  new HashMap();
		InternalCommissionCalcVO data = (InternalCommissionCalcVO) getValueObject() ;
		Collection lineCol = data.getInternalCommissionCalcTotalLine();
		List resultList = new ArrayList();
		// The list holds eleven of the total fields; netSignTotal, signYearEndTotal, otherTotal,
		// payOffDateTotal and payOffSettle are not exported.
		String tempOgnl[] = {
				"commissionPerson" ,"commissionTotal" ,"batchSalesReachTotal" ,"yearSalesCompleteTotal"
				,"deliversHousesTotal" ,"payOffTotal" ,"checkInTotal"				
				,"rewardTotal" ,"shouldTotal" ,"canSettleTotal"
				,"monthSettleTotal"
		};
		if(lineCol != null){
			List list = new ArrayList(lineCol);
			// Totals are read in index order, which CalcRewardLine renumbers from 1 each time it
			// runs.
			CollectionUtils.sort(list, "index");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				InternalCommissionCalcTotalLineVO line = (InternalCommissionCalcTotalLineVO) iter.next();
				Map tempMap =  new HashMap();
				for(int i = 0; i<tempOgnl.length; i++){
					String ognl = tempOgnl[i];
					try {
						// Totals are numeric and go into the map unconverted; only the person is
						// turned into text.
						Object tempValue = Ognl.getValue(ognl, line);
						if(tempValue != null){
							if("commissionPerson".equals(ognl)){
								tempValue = tempValue.toString();
							}
						}
						
						tempMap.put(ognl, tempValue);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				resultList.add(tempMap);
			}
		}
		result.put("InternalCommissionCalcTotalLine" , resultList);
		return result;
	}
	/**
	 * Builds the settled-line rows under "InternalCommissionCalcSettledLine", sorted by index.
	 */
	protected Object getReportData_settleLine()
			throws BfpException {
		Map result =  new HashMap();
		InternalCommissionCalcVO data = (InternalCommissionCalcVO) getValueObject() ;
		Collection lineCol = data.getInternalCommissionCalcSettledLine();
		List resultList = new ArrayList();
		// Amounts such as shouldCommissionValue and shouldSettleAmount stay numbers; contractOid
		// and controlName are turned into the voucher ID and the rule's control name as in the
		// detail builder.
		String tempOgnl[] = {
				"contractOid" ,"roomName" ,"roomCode" ,"commissionPerson",
				"shouldCommissionValue" , "controlName", "controlProportion"
				, "shouldSettleAmount", "salesDesc", "saleOpporunityDesc"
				, "saleRoomAmount"
		};
		if(lineCol != null){
			List list = new ArrayList(lineCol);
			CollectionUtils.sort(list, "index");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				InternalCommissionCalcSettledLineVO line = (InternalCommissionCalcSettledLineVO) iter.next();
				Map tempMap =  new HashMap();
				for(int i = 0; i<tempOgnl.length; i++){
					String ognl = tempOgnl[i];
					try {
						Object tempValue = Ognl.getValue(ognl, line);
						if(tempValue != null){
							if("roomName".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("commissionPerson".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("contractOid".equals(ognl)){
								tempValue = line.getContractOid().getVoucherID().toString();
							}else if("controlName".equals(ognl)){
								if(line.getControlName() != null){
									// The control name is taken from the referenced object; an
									// empty string is shown when the getter returns null.
									tempValue = line.getControlName().getControlName();
								}
								else{
									tempValue = "";
								}
							}else if("saleOpporunityDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("salesDesc".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("remark".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("commissionCondition".equals(ognl)){
								tempValue = CommissionDateCon.getNameByKey(Short.valueOf(tempValue.toString()));
							}
						}
						
						tempMap.put(ognl, tempValue);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				resultList.add(tempMap);
			}
		}
		result.put("InternalCommissionCalcSettledLine" , resultList);
		return result;
	}


	/**
	 * Builds the reward rows under "InternalCommissionCalcRewardLine", sorted by index, with the
	 * reward type shown by name.
	 */
	protected Object getReportData_rewardLine()
			throws BfpException {
		Map result =  new HashMap();
		InternalCommissionCalcVO data = (InternalCommissionCalcVO) getValueObject() ;
		Collection lineCol = data.getInternalCommissionCalcRewardLine();
		List resultList = new ArrayList();
		// rewardPerson is turned into text with toString on the person object, while
		// CalcRewardLine matches totals on getName().
		String tempOgnl[] = {
				"rewardPerson" ,"rewardContent" ,"rewardAmount" ,"firmPosition" ,"inspireRewardType"
		};
		if(lineCol != null){
			List list = new ArrayList(lineCol);
			// Reward lines are sorted by their index, which
			// internalCommissionCalcRewardLine_create set from the count of live lines.
			CollectionUtils.sort(list, "index");
			Iterator iter = list.iterator();
			while(iter.hasNext()){
				InternalCommissionCalcRewardLineVO line = (InternalCommissionCalcRewardLineVO) iter.next();
				Map tempMap =  new HashMap();
				for(int i = 0; i<tempOgnl.length; i++){
					String ognl = tempOgnl[i];
					try {
						Object tempValue = Ognl.getValue(ognl, line);
						if(tempValue != null){
							if("rewardPerson".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("firmPosition".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("rewardContent".equals(ognl)){
								tempValue = tempValue.toString();
							}else if("inspireRewardType".equals(ognl)){
								// The reward type name comes from a database lookup, so this runs
								// one query for every reward line that has a type.
								tempValue = getInspireRewardTypeConName(Short.valueOf(tempValue.toString()));
							}
						}
						
						tempMap.put(ognl, tempValue);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				resultList.add(tempMap);
			}
		}
		result.put("InternalCommissionCalcRewardLine" , resultList);
		return result;
	}

	/**
	 * 根据inspireRewardType获取inspireRewardTypeName
	 */
	public String getInspireRewardTypeConName(Short inspireRewardType) throws BfpException {
		// An empty string is returned when no enumeration entry matches.
		String inspireRewardTypeName = "";
		// The lookup is limited to one enumeration type, and the numeric code is appended directly
		// as the FID value.
		StringBuilder sql = new StringBuilder("select FNAME as typeName from TMEnumerationLiteral Where FMENUMERATIONTYPE = 'AE2106011638532601' and FID = ").append(inspireRewardType);
		// Each call runs one query; a null code would be appended as the text null, which matches
		// no row, so the empty default comes back.
		List resultList = findBySQLMap(sql.toString());
		// Only the first matching row is used.
		if(resultList != null && !resultList.isEmpty()){
			Map data =  (Map) resultList.get(0);
			// typeName is cast to String, so FNAME has to come back as text; a null FNAME makes
			// the method return null rather than the empty default.
			inspireRewardTypeName = (String) data.get("typeName");
		}
		return inspireRewardTypeName;
	}

}
