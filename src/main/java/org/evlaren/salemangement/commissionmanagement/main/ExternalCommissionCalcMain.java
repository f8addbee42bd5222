/*
 * Drives an external sales commission calculation document. A SQL query over sale vouchers,
 * receipts and plan rules yields commission lines. Each line is split into detail lines by its
 * plan's store-control proportions, and the detail lines plus hand-entered reward lines are summed
 * into one summary row per person. The line handlers work on the child collections of the document
 * value object, where oprStatus 1 marks a line made in this session and 3 a saved line flagged as
 * deleted. Recalculation, line deletion and checked edits end with CalcTotalLine and then
 * CalcRewardLine; settling and Excel export are separate paths.
 */
package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.salemangement.commissionmanagement.vo.CommissionSubscribeVVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExCommControlStoreRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExRewardControlStoreRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCalcRewardDateLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCommissionCalcDetailLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCommissionCalcLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCommissionCalcRewardLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCommissionCalcTotalLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCommissionCalcVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalLeapingPointRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalPlanRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalRewardLeapingPointRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalRewardPlanRuleVO;
import org.evlaren.salemangement.constant.CommissionCalculateTypeCon;
import org.evlaren.salemangement.constant.CommissionDateCon;
import org.evlaren.salemangement.constant.ExternalSettleBaseTypeCon;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;

/**
 * 外部销售佣金计算单
 */

public class ExternalCommissionCalcMain extends PHdVoucherMain implements IExternalCommissionCalcMain{

	/**
	 * Clears every calculated collection when the project changes, because lines built for one
	 * project no longer apply to another. Lines with oprStatus 1 were created in this session by
	 * the create code in this class, so they are dropped from the collection; any other line is
	 * flagged 3, which every loop in this class treats as deleted and skips.
	 */
	public void changeProject() throws BfpException {
		// The inherited project change runs before the clearing, so the collections read below are
		// the ones on the value object after that call returns.
		super.changeProject();
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection<ExternalCommissionCalcLineVO> coll = vo.getExternalCommissionCalcLine();
		Collection<ExternalCommissionCalcDetailLineVO> coll2 = vo.getExternalCommissionCalcDetailLine();
		Collection<ExternalCommissionCalcTotalLineVO> coll3 = vo.getExternalCommissionCalcTotalLine();
		Collection<ExternalCommissionCalcRewardLineVO> coll4 = vo.getExternalCommissionCalcRewardLine();
		// Removing through the iterator is what allows a line to be dropped in the middle of the
		// loop. Calling coll.remove while iterating would make the next call to next() throw
		// ConcurrentModificationException on the JDK's fail-fast collections.
		if(coll!=null&&!coll.isEmpty()) {
			Iterator it = coll.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcLineVO item = (ExternalCommissionCalcLineVO)it.next();
				if(item.getOprStatus()==1) {
					it.remove();
				}else {
					item.setOprStatus((short)3);
				}
			}
		}
		// Detail lines are cleared along with the main lines because each one points to a main
		// line through commissionOid. A detail line left active would keep splitting a commission
		// that no longer exists, and CalcTotalLine would still sum it.
		if(coll2!=null&&!coll2.isEmpty()) {
			Iterator it = coll2.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcDetailLineVO item = (ExternalCommissionCalcDetailLineVO)it.next();
				if(item.getOprStatus()==1) {
					it.remove();
				}else {
					item.setOprStatus((short)3);
				}
			}
		}
		// Summary rows are cleared as well. Otherwise the per-person totals of the old project
		// would stay on the document until the next calculation rebuilt them.
		if(coll3!=null&&!coll3.isEmpty()) {
			Iterator it = coll3.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcTotalLineVO item = (ExternalCommissionCalcTotalLineVO)it.next();
				if(item.getOprStatus()==1) {
					it.remove();
				}else {
					item.setOprStatus((short)3);
				}
			}
		}
		// Hand-entered reward lines are cleared too. Reward date lines are not touched here, so
		// the date ranges chosen for rewards carry over to the new project.
		if(coll4!=null&&!coll4.isEmpty()) {
			Iterator it = coll4.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcRewardLineVO item = (ExternalCommissionCalcRewardLineVO)it.next();
				if(item.getOprStatus()==1) {
					it.remove();
				}else {
					item.setOprStatus((short)3);
				}
			}
		}
	}

	
	/**
	 * The "settle" action gets its own result name so it can open the settle view instead of the
	 * default result for the action.
	 */
	public String getExecActionResult(MAction action) {
		// The comparison is exact and case-sensitive, so every other action code, including any
		// other spelling of settle, gets the inherited result.
		if(action.getCode().equals("settle")){
			return "settle";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Registers the current document as the operated object before opening the edit UI, so the
	 * later saveSettle call works on the same value object.
	 */
	public void settle() throws BfpException {
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getCurrentValueObject();
		// The document is published to the view under oprValueObject and enrolled as the operated
		// object before the edit UI is built, so the view and the later saveSettle request both
		// refer to this instance.
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	
	/**
	 * Saves only the settle flag and settle date through the "saveSettle" control service, then
	 * refreshes the row in "queryList" so the list shows the new state.
	 */
	public void saveSettle() throws BfpException, ParseException, UnsupportedEncodingException {
		this.setUiEvent(true);
		// returnValue is set to an empty string both before and after the save, so an empty value
		// is the normal result of this handler.
		this.addInitData("returnValue", "");
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getCurrentValueObject();
		this.getParameter("oid");
		String doneSettle = this.getParameter("doneSettle");
		// The doneSettle parameter arrives URL-encoded and is decoded as UTF-8 before comparison.
		// A missing parameter is passed to URLDecoder.decode unchecked.
		doneSettle = URLDecoder.decode(doneSettle,"UTF-8");
		// An empty value leaves the settle flag and date unchanged. Only the exact text "true"
		// marks the document settled; any other non-empty value clears the flag and the date.
		if(!StringUtils.isEmpty(doneSettle)) {
			// The comparison is case-sensitive, so "True" or "TRUE" take the else branch and clear
			// the flag instead of setting it.
			if(doneSettle.equals("true")) {
				vo.setDoneSettle(true);
				// The settle date is today's date from the server clock at the moment of saving,
				// stored as a java.sql.Date.
				vo.setSettleDate(new Date(System.currentTimeMillis()));
			}else{
				vo.setDoneSettle(false);
				// Clearing the flag also removes the date, so this path never leaves a document
				// unsettled with a stale settle date.
				vo.setSettleDate(null);
			}
		}
		// The control service receives the value object wrapped in a ServiceParam that declares it
		// as BfpValueObject.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, BfpValueObject.class));
		// A failure in the service call is passed on to the caller, and the list row is then not
		// updated.
		try {
			this.InvokeCtrlService("saveSettle", paramList);
		} catch (BfpException e) {
			throw e;
		}
		this.getBfpActivityContext().updateItem("queryList", vo);
		this.addInitData("returnValue","");
	}
	
	/**
	 * Returns an empty string when the document may be settled. Otherwise it returns a message,
	 * and only status 3 counts as in effect.
	 */
	public void checkRemoveAndCancel() throws BfpException {
		this.setUiEvent(true);
		String info = "";
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getCurrentValueObject();
		// Any status other than 3 produces the message. Only the status field is read and
		// doneSettle is not, so a document in status 3 that is already settled also passes.
		if(vo.getStatus() != 3 ){
			info = "该计算单尚未生效，不可以结算，请核实！";
		}
		// The message is returned through returnValue instead of being thrown, which leaves the
		// decision to stop with the caller.
		this.addInitData("returnValue",info);
	}
	
	/**
	 * Rebuilds the commission lines and their detail lines from the database for the chosen
	 * project and position, then recomputes the per-person totals. Lines already on the document
	 * are dropped or flagged 3 first, so the query results replace them instead of adding to them.
	 */
	public void externalCommissionCalcLine_cal() throws BfpException, ParseException{
		this.setUiEvent(true);
		this.parseModeal();
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		// Without a project nothing is cleared or queried, and the else branch at the end throws.
		if(vo.getProject()!=null) {
			Collection<ExternalCommissionCalcLineVO> coll = vo.getExternalCommissionCalcLine();
			Collection<ExternalCommissionCalcDetailLineVO> coll2 = vo.getExternalCommissionCalcDetailLine();
			// Summary rows and hand-entered reward lines are left alone here. CalcTotalLine
			// rebuilds the summary at the end, and the reward lines must survive a recalculation
			// so that CalcRewardLine can add them back.
			if(coll!=null&&!coll.isEmpty()) {
				Iterator it = coll.iterator();
				while(it.hasNext()) {
					ExternalCommissionCalcLineVO item = (ExternalCommissionCalcLineVO)it.next();
					if(item.getOprStatus()==1) {
						it.remove();
					}else {
						item.setOprStatus((short)3);
					}
				}
			}
			if(coll2!=null&&!coll2.isEmpty()) {
				Iterator it = coll2.iterator();
				while(it.hasNext()) {
					ExternalCommissionCalcDetailLineVO item = (ExternalCommissionCalcDetailLineVO)it.next();
					if(item.getOprStatus()==1) {
						it.remove();
					}else {
						item.setOprStatus((short)3);
					}
				}
			}
			// Reward date lines only narrow the reward join. They never affect the commission-plan
			// join.
			Collection<ExternalCalcRewardDateLineVO> collDate = vo.getExternalCalcRewardDateLine();
			
			// The project oid is spliced into many '...' literals in both queries, so its quotes
			// are doubled once here and the escaped text is reused everywhere.
			String projectOid = sqlLiteral(vo.getProject().getOid());
			// The position number goes into the plan, reward-plan and history filters without
			// quotes, for example FCOMMISSIONPOSITION = 3, so it is not escaped.
			String sType = String.valueOf(vo.getCommissionPosition());
			// The cut-off is formatted as yyyy-MM-dd, the same text form that
			// Convert(varchar(10),x,21) gives in SQL Server. That is why the plain string
			// comparisons with '<=' in the query order dates correctly, for example '2023-01-31'
			// <= '2023-02-01'.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// calcEndDate must be set, because SimpleDateFormat.format throws NullPointerException
			// on a null date. By then the old lines have already been cleared above.
			java.util.Date date = vo.getCalcEndDate();
			// beginYearAndMonth is the cut-off for most date tests in both queries. The monthly
			// volume subqueries count only vouchers up to it, and several plan conditions compare
			// sign or last receipt dates with it. Example: with a cut-off of 2023-03-15, a voucher
			// dated 2023-03-16 is left out of bqxs and fails condition 2.
			String beginYearAndMonth = sdf.format(date);
			// When rewards are switched off, " and 1=0 " makes the reward-plan join never match.
			// Every jlfa, and through it every jltd, column is then NULL, and a row is kept only
			// if a commission plan matched.
			String rewardCond = vo.isDoCalcReward()?"":" and 1=0 ";
			// The channel filter is added to the ON clause of an inner join. A row whose sale
			// opportunity has a different channel is therefore dropped from the whole result, not
			// just left unmatched.
			String saleChannelCond = vo.getSaleChannel()==null?"":" and sj.FSaleChannel = '"+sqlLiteral(vo.getSaleChannel().getOid())+"' ";
			// Each date line that is not flagged 3 adds one OR'ed BETWEEN range. Both ends are
			// inclusive, and the rows are compared on the signing or subscription date as chosen
			// by the reward plan's FRESULTCALCDATE (1 or 2).
			if(vo.isDoCalcReward()&&collDate!=null) {
				// The OR'ed ranges are collected in rewardDateCond first. They replace rewardCond
				// only if at least one date line not flagged 3 was found.
				String rewardDateCond = "";
				Iterator it = collDate.iterator();
				while(it.hasNext()) {
					// Every date line is visited, including the ones added by
					// externalCalcRewardDateLine_create in this session that are not yet saved.
					ExternalCalcRewardDateLineVO item = (ExternalCalcRewardDateLineVO)it.next();
					if(item.getOprStatus()!=3){
						// One date line without both a begin and an end date aborts the whole
						// calculation before any query runs.
						if(item.getBeginDate()==null||item.getEndDate()==null) {
							// By the time this throws, the old commission and detail lines have
							// already been dropped or flagged 3 above, so the document has no
							// active calculated lines until a later run completes.
							throw new BfpException("请选择奖励时间段的开始日期和结束日期!");
						}
						// The first range starts the list and every later range is prefixed with
						// or. The whole list is wrapped in parentheses below, so the ORs stay
						// grouped under the surrounding ANDs of the ON clause.
						if(StringUtils.isEmpty(rewardDateCond)) {
							// The dates are spliced as their String.valueOf text with quotes
							// doubled. Convert(varchar(10),...,21) then compares them as text on
							// the SQL side.
							rewardDateCond = " (Case jlfa.FRESULTCALCDATE When 1 then Convert(varchar(10),qy.fVoucherdate,21) When 2 then Convert(varchar(10),rg.fVoucherdate,21) End ) between Convert(varchar(10),'"+sqlLiteral(String.valueOf(item.getBeginDate()))+"',21) and Convert(varchar(10),'"+sqlLiteral(String.valueOf(item.getEndDate()))+"',21) ";
						}else {
							rewardDateCond += " or (Case jlfa.FRESULTCALCDATE When 1 then Convert(varchar(10),qy.fVoucherdate,21) When 2 then Convert(varchar(10),rg.fVoucherdate,21) End ) between Convert(varchar(10),'"+sqlLiteral(String.valueOf(item.getBeginDate()))+"',21) and Convert(varchar(10),'"+sqlLiteral(String.valueOf(item.getEndDate()))+"',21) ";
						}
					}
				}
				// When rewards are on but no usable date lines exist, rewardCond stays empty and
				// the reward plans match on their own validity window only.
				if(!StringUtils.isEmpty(rewardDateCond)) {
					// Example: two date lines A and B give rewardCond = and ( A or B ), which is
					// appended to the jlfa join condition.
					rewardCond = " and ("+rewardDateCond+")";
				}
			}
			// Both queries start from TSUBSCRIBEV rows qy with voucher type 3 and status 3, and rg
			// is the type 2 voucher on the same room and sale opportunity. skxx sums receipts per
			// room and opportunity, and firstSkd with firstSkdmx finds the earliest qualifying
			// receipt. tcjl and jltcjl count lines already on calc documents in status 1 to 3 with
			// the same position and project. A count above zero keeps that plan join from
			// matching, so a contract and person pair is credited once per side.
			String sql = "";
			// Position 3 credits the sales channel: the commission person is the channel name, and
			// the monthly volume buckets (bqxs, bqrg) are grouped per channel, house type and
			// month. Position 4 credits the introducer and adds the introducer to those groupings.
			// Any other position leaves sql empty.
			if(vo.getCommissionPosition()==3) {
				// The tier joins td and jltd apply only to plans with rule type 2. Each tier is
				// open below and closed above: with bounds 5 and 10, a SaleNum of 10 falls in the
				// tier and 5 does not. Parameter 1 tests the count for the same channel, house
				// type and month, 2 that month's amount, 3 the single sale amount, and 4, for
				// rewards only, the count from bqrg. With no tier matched, isnull makes the tier
				// value 0 and so the money 0.
				sql = 
				"Select qy.fOid,qd.fName as commissionPerson,bqxs.SaleNum,bqxs.SaleAmount,"+
				"	gyr.gyr_sj as customerMobile,skxx.skAmount,qy.FBUILDAREA as buildArea,Convert(varchar(10),rg.fVoucherdate,21) as subDate,Convert(varchar(10),qy.fVoucherdate,21) as signDate,qd.fName as saleChannel,sj.FINTRODUCER as introducer, "+
				"	yjfa.FEXTERNALSETTLEBASETYPE as externalSettleBaseType,yjfa.fCommissionCalculateType as commissionCalculateType,yjfa.fCommissionValue as ruleCommissionValue,td.FCOMMISSIONVALUE as leapingCommissionValue, "+
				"	(Case yjfa.FEXTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as externalSettleBase, "+
				"	(Case yjfa.fCommissionRuleType When 1 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then yjfa.FCOMMISSIONVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * yjfa.FCOMMISSIONVALUE * 0.01) End)  "+
				"	When 2 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then isnull(td.FCOMMISSIONVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(td.FCOMMISSIONVALUE,0) * 0.01) End) End) as commissionMoney, "+
				"	(Case yjfa.fCommissionRuleType When 1 then yjfa.FCOMMISSIONVALUE When 2 then isnull(td.FCOMMISSIONVALUE,0) End) as commissionValue, "+
				"	jlfa.FEXTERNALSETTLEBASETYPE as rewardSettleBaseType,jlfa.FREWARDCALCULATETYPE as rewardCalculateType,jlfa.FREWARDVALUE as ruleREWARDVALUE,jltd.FREWARDVALUE as leapingREWARDVALUE, "+
				"	(Case jlfa.FEXTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as rewardSettleBase, "+
				"	(Case jlfa.fCommissionRuleType When 1 then (Case jlfa.FREWARDCALCULATETYPE When 2 then jlfa.FREWARDVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * jlfa.FREWARDVALUE * 0.01) End)  "+
				"	When 2 then (Case jlfa.FREWARDCALCULATETYPE When 2 then isnull(jltd.FREWARDVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(jltd.FREWARDVALUE,0) * 0.01) End) End) as rewardMoney, "+
				"	(Case jlfa.fCommissionRuleType When 1 then jlfa.FREWARDVALUE When 2 then isnull(jltd.FREWARDVALUE,0) End) as rewardValue, "+
				"	yjfa.fOid as ruleOid,jlfa.fOid as rewardRuleOid,td.fOid as leapingOid,jltd.fOid as rewardLeapingOid,(Case When firstSkdmx.firstPay is null then skxx.skAmount else firstSkdmx.firstPay + skxx.djAmount End) as firstPay, "+
				"	(Case When isnull(skxx.skAmount,0) >= qy.FsaleRoomAmount then Convert(varchar,skxx.LastSKDate,23) else '' End) as payOffDate,gyr.GYR_ZJ "+
				"From TSUBSCRIBEV qy  "+
				"Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 "+
				"Inner Join TROOM fw On qy.FROOM = fw.fOid "+
				"Inner Join TPROPERTYTYPE yt On fw.fpropertyType = yt.fOid "+
				"Inner Join TBuilding lz On fw.fbuilding = lz.foid "+
				"Inner Join TSALEOPPORUNITY sj On qy.FSALEOPPORUNITY = sj.fOid "+saleChannelCond+
				"Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "+
				"Left Join ( "+
				"	select t.fparent, "+
				"	GYR_SJ= stuff((select ',' + fmobile from  TPropertyOwnerLine where fparent = t.fparent for xml path('')),1,1,''), "+
				"	GYR_ZJ= stuff((select Case When isnull(fcertificate,'') <> '' then ',' + fcertificate else '' End from  TPropertyOwnerLine where fparent = t.fparent for xml path('')),1,1,'') "+
				"	from TPropertyOwnerLine t group by t.fparent "+
				") gyr On qy.fOid = gyr.fparent "+
				"Left Join ( "+
				"	Select sj.FSALECHANNEL,yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) as YearAndMonth,Sum(1) as SaleNum,Sum(Convert(numeric(21,2),qy.FsaleRoomAmount)) as SaleAmount "+
				"	from TSUBSCRIBEV qy  "+
				"	Inner Join TSALEOPPORUNITY sj On qy.FSALEOPPORUNITY = sj.fOid "+
				"	Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "+
				"	Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fpropertyType = yt.fOid "+
				"	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and qy.FPROJECT = '"+projectOid+"' and isnull(qy.FRISKAPPROVAL,1) = 1 "+
				"		and Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"' "+
				"	Group by sj.FSALECHANNEL,yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) "+
				") bqxs On sj.FSALECHANNEL = bqxs.FSALECHANNEL and yt.fHouseType = bqxs.fHouseType and Convert(varchar(7),qy.fVoucherdate,21) = bqxs.YearAndMonth "+
				"Left Join ( "+
				"	Select sj.FSALECHANNEL,yt.fHouseType,Convert(varchar(7),rg.fVoucherdate,21) as YearAndMonth,Sum(1) as rgSaleNum,Sum(Convert(numeric(21,2),rg.FsaleRoomAmount)) as rgSaleAmount "+
				"	from TSUBSCRIBEV rg  "+
				"	Inner Join TSALEOPPORUNITY sj On rg.FSALEOPPORUNITY = sj.fOid "+
				"	Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "+
				"	Inner Join TROOM fw On rg.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fpropertyType = yt.fOid "+
				"	Left Join TSUBSCRIBEV qy On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and qy.fsaleVoucherType = 3 "+
				"	Where (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 and isnull(qy.FRISKAPPROVAL,1) = 1 and rg.FPROJECT = '"+projectOid+"' "+
				"		and Convert(varchar(10),rg.fVoucherdate,21) <= '"+beginYearAndMonth+"' "+
				"	Group by sj.FSALECHANNEL,yt.fHouseType,Convert(varchar(7),rg.fVoucherdate,21) "+
				") bqrg On sj.FSALECHANNEL = bqrg.FSALECHANNEL and yt.fHouseType = bqrg.fHouseType and Convert(varchar(7),rg.fVoucherdate,21) = bqrg.YearAndMonth "+
				"Left Join  (  "+
				"  Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount, "+
				"  Sum(Case When kx.finExpenseProperty = 81 then skmx.FAMOUNT else 0 End) as djAmount  "+
				"  From TSALEFINANCECOLLECTMAKE skd  "+
				"  Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  "+
				"  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid   "+
				"  Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '"+projectOid+"' "+
				"  Group by skd.FROOM,skd.FSALEOPPORUNITY  "+
				") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY  "+
				"Left Join ( "+
				"	Select xsd.fOid as xsdOid,skd.fOid as skdOid,ROW_NUMBER () Over (Partition by xsd.fOid Order by skd.fVoucherdate) as RowNum "+
				"	From TSALEFINANCECOLLECTMAKE skd "+
				"	Inner Join TSUBSCRIBEV xsd On xsd.FROOM = skd.FROOM and xsd.FSALEOPPORUNITY = skd.FSALEOPPORUNITY and xsd.fsaleVoucherType = 3 and xsd.fStatus = 3 "+
				"	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and exists (Select * from TSALEFINANCECOLLECTMAKELINE skmx Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid Where skmx.fparent = skd.fOid and kx.finExpenseProperty in (1,2,3,4,5)) "+
				") firstSkd On qy.fOid = firstSkd.xsdOid and firstSkd.RowNum = 1 "+
				"Left Join ( "+
				"	Select skd.fOid as skdOid,Sum(skmx.FAMOUNT) as firstPay "+
				"	From TSALEFINANCECOLLECTMAKE skd "+
				"	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
				"	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
				"	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5)  "+
				"	Group by skd.fOid "+
				") firstSkdmx On firstSkd.skdOid = firstSkdmx.skdOid "+
				"Left Join  "+
				"( "+
				"	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  "+
				"	from TEXTERNALCOMMISSIONCALC js "+
				"	Inner Join TExternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent "+
				"	Where js.fStatus in (1,2,3) and js.FCOMMISSIONPOSITION = "+sType+" and jsmx.FRULEOID is not NULL and js.FPROJECT = '"+projectOid+"' "+
				"	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON "+
				") tcjl On qy.fOid = tcjl.FCONTRACTOID and qd.fName = tcjl.FCOMMISSIONPERSON "+
				"Left Join  "+
				"( "+
				"	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  "+
				"	from TEXTERNALCOMMISSIONCALC js "+
				"	Inner Join TExternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent "+
				"	Where js.fStatus in (1,2,3) and js.FCOMMISSIONPOSITION = "+sType+" and jsmx.FREWARDRULEOID is not NULL and js.FPROJECT = '"+projectOid+"' "+
				"	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON "+
				") jltcjl On qy.fOid = jltcjl.FCONTRACTOID and qd.fName = jltcjl.FCOMMISSIONPERSON "+
				"Left Join ( "+
				"	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid, "+
				"		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN,  "+
				"		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND "+
				"	From TEXTERNALPLANRULE famx "+
				"	Inner Join TEXTERNALCOMMISSIONPLAN fa On famx.fparent = fa.foid "+
				"	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = "+sType+" and fa.FPROJECT = '"+projectOid+"' "+
				") yjfa On yt.fHouseType = yjfa.FPROPERTYTYPE and Convert(varchar(7),qy.fVoucherdate,21) between yjfa.VALIDBEGIN and yjfa.VALIDEND and sj.FSALECHANNEL = yjfa.FSALECHANNEL and isnull(tcjl.Num,0) = 0 "+
				"  and ((yjfa.FCOMMISSIONCONDITION = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '"+beginYearAndMonth+"') "+
				"		or (yjfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8 and Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"' )"+
				"		or (yjfa.FCOMMISSIONCONDITION = 3 and fw.FROOMSTATUS in (7,8) and Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"' ) "+
				"		or (yjfa.FCOMMISSIONCONDITION = 4 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"' ) "+
				"	) "+
				"Left Join ( "+
				"	Select famx.*,fa.fCommissionCondition,fa.FRESULTCALCDATE,fa.FCOMMISSIONENDDATE, "+
				"		Convert(varchar(10),fa.FVALIDBEGINDATE,21) as VALIDBEGIN, "+
				"		Convert(varchar(10),fa.FVALIDENDDATE,21) as VALIDEND "+
				"	From TEXTERNALREWARDPLANRULE famx "+
				"	Inner Join TEXTERNALREWARDPLAN fa On famx.fparent = fa.foid "+
				"	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = "+sType+" and fa.FPROJECT = '"+projectOid+"' "+
				") jlfa On yt.fHouseType = jlfa.FPROPERTYTYPE and (Case jlfa.FRESULTCALCDATE When 1 then Convert(varchar(10),qy.fVoucherdate,21) When 2 then Convert(varchar(10),rg.fVoucherdate,21) End ) between jlfa.VALIDBEGIN and jlfa.VALIDEND "+
				"	and sj.FSALECHANNEL = jlfa.FSALECHANNEL and isnull(jltcjl.Num,0) = 0 "+rewardCond+
				"  and ((jlfa.FCOMMISSIONCONDITION = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0) and isnull(Convert(varchar(10),skxx.LastSKDate,21),'') <= '"+beginYearAndMonth+"') "+
				"		or (jlfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8 and Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"') "+
				"		or (jlfa.FCOMMISSIONCONDITION = 3 and ((jlfa.FCOMMISSIONENDDATE is not null and Convert(varchar(10),qy.fVoucherdate,21) <= jlfa.FCOMMISSIONENDDATE) or jlfa.FCOMMISSIONENDDATE is null)) ) "+
				"Left Join TEXTERNALLEAPINGPOINTRULE td On yjfa.fOid = td.FPLANRULE and yjfa.fCommissionRuleType = 2  "+
				"	and ( "+
				"		(td.FEXTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > td.FVALUEGREATERTHAN and bqxs.SaleNum <= td.FVALUELESSTHAN)  "+ 
				"		or (td.FEXTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > td.FVALUEGREATERTHAN and bqxs.SaleAmount <= td.FVALUELESSTHAN) "+
				"		or (td.FEXTERNALLEAPINGPOINTPARAM = 3 and qy.FsaleRoomAmount > td.FVALUEGREATERTHAN and qy.FsaleRoomAmount <= td.FVALUELESSTHAN) "+
				"		)  "+
				"Left Join TEXTERNALREWARDLEAPINGPOINTRULE jltd On jlfa.fOid = jltd.FPLANRULE and jlfa.fCommissionRuleType = 2  "+
				"	and ( "+
				"		(jltd.FEXTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > jltd.FVALUEGREATERTHAN and bqxs.SaleNum <= jltd.FVALUELESSTHAN)  "+
				"		or (jltd.FEXTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > jltd.FVALUEGREATERTHAN and bqxs.SaleAmount <= jltd.FVALUELESSTHAN) "+
				"		or (jltd.FEXTERNALLEAPINGPOINTPARAM = 3 and qy.FsaleRoomAmount > jltd.FVALUEGREATERTHAN and qy.FsaleRoomAmount <= jltd.FVALUELESSTHAN) "+
				"		or (jltd.FEXTERNALLEAPINGPOINTPARAM = 4 and bqrg.rgSaleNum > jltd.FVALUEGREATERTHAN and bqrg.rgSaleNum <= jltd.FVALUELESSTHAN) "+
				"		)  "+
				"Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and isnull(qy.FRISKAPPROVAL,1) = 1 and (isnull(tcjl.Num,0) = 0 or isnull(jltcjl.Num,0) = 0) and qy.FPROJECT = '"+projectOid+"' "+
				"	and (Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"' or Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"') and (yjfa.fOid is not null or jlfa.fOid is not null) "+
				" Order by lz.fCode,fw.FUNITNO,fw.FLAYERNO,fw.FLEVELNO ";
			}else if(vo.getCommissionPosition()==4) {
				// Compared with the position 3 query, this one also requires a non-empty
				// introducer. Its first-payment lookup counts only receipts dated on or after the
				// contract. Its payoff condition (1) does not check the last receipt date against
				// the cut-off, and it has no condition 4.
				sql = 
				"Select qy.fOid,sj.FINTRODUCER as commissionPerson,bqxs.SaleNum,bqxs.SaleAmount, "+
				"	gyr.gyr_sj as customerMobile,skxx.skAmount,qy.FBUILDAREA as buildArea,Convert(varchar(10),rg.fVoucherdate,21) as subDate,Convert(varchar(10),qy.fVoucherdate,21) as signDate,qd.fName as saleChannel,sj.FINTRODUCER as introducer, "+
				"	yjfa.FEXTERNALSETTLEBASETYPE as externalSettleBaseType,yjfa.fCommissionCalculateType as commissionCalculateType,yjfa.fCommissionValue as ruleCommissionValue,td.FCOMMISSIONVALUE as leapingCommissionValue, "+
				"	(Case yjfa.FEXTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as externalSettleBase, "+
				"	(Case yjfa.fCommissionRuleType When 1 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then yjfa.FCOMMISSIONVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * yjfa.FCOMMISSIONVALUE * 0.01) End) "+
				"	When 2 then (Case yjfa.FCOMMISSIONCALCULATETYPE When 2 then isnull(td.FCOMMISSIONVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(td.FCOMMISSIONVALUE,0) * 0.01) End) End) as commissionMoney, "+
				"	(Case yjfa.fCommissionRuleType When 1 then yjfa.FCOMMISSIONVALUE When 2 then isnull(td.FCOMMISSIONVALUE,0) End) as commissionValue, "+
				"	jlfa.FEXTERNALSETTLEBASETYPE as rewardSettleBaseType,jlfa.FREWARDCALCULATETYPE as rewardCalculateType,jlfa.FREWARDVALUE as ruleREWARDVALUE,jltd.FREWARDVALUE as leapingREWARDVALUE, "+
				"	(Case jlfa.FEXTERNALSETTLEBASETYPE When 1 then 1 When 2 then qy.FsaleRoomAmount End) as rewardSettleBase, "+
				"	(Case jlfa.fCommissionRuleType When 1 then (Case jlfa.FREWARDCALCULATETYPE When 2 then jlfa.FREWARDVALUE When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * jlfa.FREWARDVALUE * 0.01) End)  "+
				"	When 2 then (Case jlfa.FREWARDCALCULATETYPE When 2 then isnull(jltd.FREWARDVALUE,0) When 1 then Convert(numeric(22,4),qy.FsaleRoomAmount * isnull(jltd.FREWARDVALUE,0) * 0.01) End) End) as rewardMoney, "+
				"	(Case jlfa.fCommissionRuleType When 1 then jlfa.FREWARDVALUE When 2 then isnull(jltd.FREWARDVALUE,0) End) as rewardValue, "+
				"	yjfa.fOid as ruleOid,jlfa.fOid as rewardRuleOid,td.fOid as leapingOid,jltd.fOid as rewardLeapingOid,(Case When firstSkdmx.firstPay is null then skxx.skAmount else firstSkdmx.firstPay + skxx.djAmount End) as firstPay, "+
				"	(Case When isnull(skxx.skAmount,0) >= qy.FsaleRoomAmount then Convert(varchar,skxx.LastSKDate,23) else '' End) as payOffDate,gyr.GYR_ZJ "+
				"From TSUBSCRIBEV qy  "+
				"Left Join TSUBSCRIBEV rg On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 "+
				"Inner Join TROOM fw On qy.FROOM = fw.fOid "+
				"Inner Join TPROPERTYTYPE yt On fw.fpropertyType = yt.fOid "+
				"Inner Join TBuilding lz On fw.fbuilding = lz.foid "+
				"Inner Join TSALEOPPORUNITY sj On qy.FSALEOPPORUNITY = sj.fOid "+saleChannelCond+
				"Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "+
				"Left Join ( "+
				"	select t.fparent, "+
				"	GYR_SJ= stuff((select ',' + fmobile from  TPropertyOwnerLine where fparent = t.fparent for xml path('')),1,1,''), "+
				"	GYR_ZJ= stuff((select Case When isnull(fcertificate,'') <> '' then ',' + fcertificate else '' End from  TPropertyOwnerLine where fparent = t.fparent for xml path('')),1,1,'') "+
				"	from TPropertyOwnerLine t group by t.fparent "+
				") gyr On qy.fOid = gyr.fparent "+
				"Left Join ( "+
				"	Select sj.FINTRODUCER,sj.FSALECHANNEL,yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) as YearAndMonth,Sum(1) as SaleNum,Sum(Convert(numeric(21,2),qy.FsaleRoomAmount)) as SaleAmount "+
				"	from TSUBSCRIBEV qy  "+
				"	Inner Join TSALEOPPORUNITY sj On qy.FSALEOPPORUNITY = sj.fOid "+
				"	Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "+
				"	Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fpropertyType = yt.fOid "+
				"	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and qy.FPROJECT = '"+projectOid+"' and isnull(qy.FRISKAPPROVAL,1) = 1 "+
				"		and Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"' "+
				"	Group by sj.FINTRODUCER,sj.FSALECHANNEL,yt.fHouseType,Convert(varchar(7),qy.fVoucherdate,21) "+
				") bqxs On sj.FINTRODUCER = bqxs.FINTRODUCER and yt.fHouseType = bqxs.fHouseType and sj.FSALECHANNEL = bqxs.FSALECHANNEL and Convert(varchar(7),qy.fVoucherdate,21) = bqxs.YearAndMonth "+
				"Left Join ( "+
				"	Select sj.FINTRODUCER,sj.FSALECHANNEL,yt.fHouseType,Convert(varchar(7),rg.fVoucherdate,21) as YearAndMonth,Sum(1) as rgSaleNum,Sum(Convert(numeric(21,2),rg.FsaleRoomAmount)) as rgSaleAmount "+
				"	from TSUBSCRIBEV rg  "+
				"	Inner Join TSALEOPPORUNITY sj On rg.FSALEOPPORUNITY = sj.fOid "+
				"	Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "+
				"	Inner Join TROOM fw On rg.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fpropertyType = yt.fOid "+
				"	Left Join TSUBSCRIBEV qy On rg.FROOM = qy.FROOM and rg.FSALEOPPORUNITY = qy.FSALEOPPORUNITY and qy.fsaleVoucherType = 3 "+
				"	Where (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4)) and rg.fsaleVoucherType = 2 and isnull(qy.FRISKAPPROVAL,1) = 1 and rg.FPROJECT = '"+projectOid+"' "+
				"		and Convert(varchar(10),rg.fVoucherdate,21) <= '"+beginYearAndMonth+"' "+
				"	Group by sj.FINTRODUCER,sj.FSALECHANNEL,yt.fHouseType,Convert(varchar(7),rg.fVoucherdate,21) "+
				") bqrg On sj.FINTRODUCER = bqrg.FINTRODUCER and sj.FSALECHANNEL = bqrg.FSALECHANNEL and yt.fHouseType = bqrg.fHouseType and Convert(varchar(7),rg.fVoucherdate,21) = bqrg.YearAndMonth "+
				"Left Join  (  "+
				"  Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount,  "+
				"  Sum(Case When kx.finExpenseProperty = 81 then skmx.FAMOUNT else 0 End) as djAmount  "+
				"  From TSALEFINANCECOLLECTMAKE skd  "+
				"  Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  "+
				"  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid   "+
				"  Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '"+projectOid+"' "+
				"  Group by skd.FROOM,skd.FSALEOPPORUNITY  "+
				") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY  "+
				"Left Join ( "+
				"	Select xsd.fOid as xsdOid,skd.fOid as skdOid,ROW_NUMBER () Over (Partition by xsd.fOid Order by skd.fVoucherdate) as RowNum "+
				"	From TSALEFINANCECOLLECTMAKE skd "+
				"	Inner Join TSUBSCRIBEV xsd On xsd.FROOM = skd.FROOM and xsd.FSALEOPPORUNITY = skd.FSALEOPPORUNITY and xsd.fsaleVoucherType = 3 and xsd.fStatus = 3 "+
				"	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and skd.fVoucherdate >= xsd.fVoucherdate and exists (Select * from TSALEFINANCECOLLECTMAKELINE skmx Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid Where skmx.fparent = skd.fOid and kx.finExpenseProperty in (1,2,3,4,5)) "+
				") firstSkd On qy.fOid = firstSkd.xsdOid and firstSkd.RowNum = 1 "+
				"Left Join ( "+
				"	Select skd.fOid as skdOid,Sum(skmx.FAMOUNT) as firstPay "+
				"	From TSALEFINANCECOLLECTMAKE skd "+
				"	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
				"	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
				"	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5)  "+
				"	Group by skd.fOid "+
				") firstSkdmx On firstSkd.skdOid = firstSkdmx.skdOid "+
				"Left Join  "+
				"( "+
				"	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  "+
				"	from TEXTERNALCOMMISSIONCALC js "+
				"	Inner Join TExternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent "+
				"	Where js.fStatus in (1,2,3) and jsmx.FRULEOID is not NULL and js.FCOMMISSIONPOSITION = "+sType+" and js.FPROJECT = '"+projectOid+"' "+
				"	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON "+
				") tcjl On qy.fOid = tcjl.FCONTRACTOID and sj.FINTRODUCER = tcjl.FCOMMISSIONPERSON "+
				"Left Join  "+
				"( "+
				"	Select jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON,Count(1) as Num  "+
				"	from TEXTERNALCOMMISSIONCALC js "+
				"	Inner Join TExternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent "+
				"	Where js.fStatus in (1,2,3) and jsmx.FREWARDRULEOID is not NULL and js.FCOMMISSIONPOSITION = "+sType+" and js.FPROJECT = '"+projectOid+"' "+
				"	Group by jsmx.FCONTRACTOID,jsmx.FCOMMISSIONPERSON "+
				") jltcjl On qy.fOid = jltcjl.FCONTRACTOID and sj.FINTRODUCER = jltcjl.FCOMMISSIONPERSON "+
				"Left Join ( "+
				"	Select famx.*,fa.fCommissionCondition,fa.fOid as faOid, "+
				"		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDBEGINYEAR) + '-' + Convert(varchar,fa.FVALIDBEGINMONTH) + '-01')),21) as VALIDBEGIN,  "+
				"		Convert(varchar(7),Convert(date,(Convert(varchar,fa.FVALIDENDYEAR) + '-' + Convert(varchar,fa.FVALIDENDMONTH) + '-01')),21) as VALIDEND "+
				"	From TEXTERNALPLANRULE famx "+
				"	Inner Join TEXTERNALCOMMISSIONPLAN fa On famx.fparent = fa.foid "+
				"	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = "+sType+" and fa.FPROJECT = '"+projectOid+"' "+
				") yjfa On yt.fHouseType = yjfa.FPROPERTYTYPE and Convert(varchar(7),qy.fVoucherdate,21) between yjfa.VALIDBEGIN and yjfa.VALIDEND and sj.FSALECHANNEL = yjfa.FSALECHANNEL and isnull(tcjl.Num,0) = 0 "+
				"  and ((yjfa.FCOMMISSIONCONDITION = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0)) "+
				"		or (yjfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8 and Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"') "+
				"		or (yjfa.FCOMMISSIONCONDITION = 3 and fw.FROOMSTATUS in (7,8) and Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"') ) "+
				"Left Join ( "+
				"	Select famx.*,fa.fCommissionCondition,fa.FRESULTCALCDATE,fa.FCOMMISSIONENDDATE, "+
				"		Convert(varchar(10),fa.FVALIDBEGINDATE,21) as VALIDBEGIN, "+
				"		Convert(varchar(10),fa.FVALIDENDDATE,21) as VALIDEND "+
				"	From TEXTERNALREWARDPLANRULE famx "+
				"	Inner Join TEXTERNALREWARDPLAN fa On famx.fparent = fa.foid "+
				"	Where fa.fstatus = 3 and fa.FCOMMISSIONPOSITION = "+sType+" and fa.FPROJECT = '"+projectOid+"' "+
				") jlfa On yt.fHouseType = jlfa.FPROPERTYTYPE and (Case jlfa.FRESULTCALCDATE When 1 then Convert(varchar(10),qy.fVoucherdate,21) When 2 then Convert(varchar(10),rg.fVoucherdate,21) End ) between jlfa.VALIDBEGIN "+
				"	and jlfa.VALIDEND and sj.FSALECHANNEL = jlfa.FSALECHANNEL and isnull(jltcjl.Num,0) = 0 "+rewardCond+
				"  and ((jlfa.FCOMMISSIONCONDITION = 1 and qy.FsaleRoomAmount <= isnull(skxx.skAmount,0)) "+
				"		or (jlfa.FCOMMISSIONCONDITION = 2 and fw.FROOMSTATUS = 8 and Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"') "+
				"		or (jlfa.FCOMMISSIONCONDITION = 3 and ((jlfa.FCOMMISSIONENDDATE is not null and Convert(varchar(10),qy.fVoucherdate,21) <= jlfa.FCOMMISSIONENDDATE) or jlfa.FCOMMISSIONENDDATE is null)) ) "+
				"Left Join TEXTERNALLEAPINGPOINTRULE td On yjfa.fOid = td.FPLANRULE and yjfa.fCommissionRuleType = 2  "+
				"	and ( "+
				"		(td.FEXTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > td.FVALUEGREATERTHAN and bqxs.SaleNum <= td.FVALUELESSTHAN) "+ 
				"		or (td.FEXTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > td.FVALUEGREATERTHAN and bqxs.SaleAmount <= td.FVALUELESSTHAN) "+
				"		or (td.FEXTERNALLEAPINGPOINTPARAM = 3 and qy.FsaleRoomAmount > td.FVALUEGREATERTHAN and qy.FsaleRoomAmount <= td.FVALUELESSTHAN) "+
				"		)  "+
				"Left Join TEXTERNALREWARDLEAPINGPOINTRULE jltd On jlfa.fOid = jltd.FPLANRULE and jlfa.fCommissionRuleType = 2  "+
				"	and ( "+
				"		(jltd.FEXTERNALLEAPINGPOINTPARAM = 1 and bqxs.SaleNum > jltd.FVALUEGREATERTHAN and bqxs.SaleNum <= jltd.FVALUELESSTHAN)  "+
				"		or (jltd.FEXTERNALLEAPINGPOINTPARAM = 2 and bqxs.SaleAmount > jltd.FVALUEGREATERTHAN and bqxs.SaleAmount <= jltd.FVALUELESSTHAN) "+
				"		or (jltd.FEXTERNALLEAPINGPOINTPARAM = 3 and qy.FsaleRoomAmount > jltd.FVALUEGREATERTHAN and qy.FsaleRoomAmount <= jltd.FVALUELESSTHAN) "+
				"		or (jltd.FEXTERNALLEAPINGPOINTPARAM = 4 and bqrg.rgSaleNum > jltd.FVALUEGREATERTHAN and bqrg.rgSaleNum <= jltd.FVALUELESSTHAN) "+
				"		)  "+
				"Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and (isnull(tcjl.Num,0) = 0 or isnull(jltcjl.Num,0) = 0) and isnull(qy.FRISKAPPROVAL,1) = 1 and isnull(sj.FINTRODUCER,'') <> '' and qy.FPROJECT = '"+projectOid+"' "+
				"	and (Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"' or Convert(varchar(10),qy.fVoucherdate,21) <= '"+beginYearAndMonth+"') and (yjfa.fOid is not null or jlfa.fOid is not null) "+
				" Order by lz.fCode,fw.FUNITNO,fw.FLAYERNO,fw.FLEVELNO ";
			}
			// Each result row describes one contract. A money column is NULL when its plan did not
			// match; commissionMoney works out to amount * value * 0.01 for percentage plans, for
			// example 1,000,000 * 1.5 * 0.01 = 15000.0000, and to the value itself for fixed
			// plans.
			List list = this.findBySQLMap(sql);
			// LinkedHashSet keeps insertion order, so the new lines follow the Order by of the
			// query.
			Set lines = new LinkedHashSet();
			Set linesDetail = new LinkedHashSet();
			// With no rows, no lines are added. The totals below are then rebuilt from the
			// remaining active detail lines, and none are left after the clearing above.
			if(list!=null&&!list.isEmpty()) {
				// index numbers the main lines and index2 numbers the detail lines. Both count
				// from 1 across all contracts in this run.
				int index = 1;
				int index2 = 1;
				for(int i=0;i<list.size();i++) {
					Map item = (Map)list.get(i);
					// Every column is read with a default so that an unmatched side still yields a
					// value: text falls back to an empty string and amounts to BigDecimal.ZERO.
					String contractOid = (String)(item.get("fOid")==null?"":item.get("fOid"));
					String commissionPerson = (String)(item.get("commissionPerson")==null?"":item.get("commissionPerson"));
					// A type column that is NULL becomes -1, so Short.valueOf later stores -1 for
					// a line whose commission or reward plan did not match. This cast assumes the
					// driver returns the column as an Integer.
					String internalSettleBaseType = String.valueOf((int)(item.get("externalSettleBaseType")==null?-1:item.get("externalSettleBaseType")));
					// The amount casts expect numeric columns to come back as BigDecimal, which is
					// how JDBC maps NUMERIC values such as numeric(22,4).
					BigDecimal internalSettleBase = (BigDecimal)(item.get("externalSettleBase")==null?BigDecimal.ZERO:item.get("externalSettleBase"));
					String commissionCalculateType = String.valueOf((int)(item.get("commissionCalculateType")==null?-1:item.get("commissionCalculateType")));
					BigDecimal commissionValue = (BigDecimal)(item.get("commissionValue")==null?BigDecimal.ZERO:item.get("commissionValue"));
					BigDecimal shouldCommissionValue = (BigDecimal)(item.get("commissionMoney")==null?BigDecimal.ZERO:item.get("commissionMoney"));
					
					String rewardSettleBaseType = String.valueOf((int)(item.get("rewardSettleBaseType")==null?-1:item.get("rewardSettleBaseType")));
					BigDecimal rewardSettleBase = (BigDecimal)(item.get("rewardSettleBase")==null?BigDecimal.ZERO:item.get("rewardSettleBase"));
					String rewardCalculateType = String.valueOf((int)(item.get("rewardCalculateType")==null?-1:item.get("rewardCalculateType")));
					BigDecimal rewardValue = (BigDecimal)(item.get("rewardValue")==null?BigDecimal.ZERO:item.get("rewardValue"));
					BigDecimal shouldRewardValue = (BigDecimal)(item.get("rewardMoney")==null?BigDecimal.ZERO:item.get("rewardMoney"));
					String customerMobile = (String)(item.get("customerMobile")==null?"":item.get("customerMobile"));
					// buildArea and firstPay are stored as BigDecimal text, so a missing value
					// becomes "0".
					String buildArea = ((BigDecimal)(item.get("buildArea")==null?BigDecimal.ZERO:item.get("buildArea"))).toString();
					String firstPay = ((BigDecimal)(item.get("firstPay")==null?BigDecimal.ZERO:item.get("firstPay"))).toString();
					// The dates come back already formatted as yyyy-MM-dd text by Convert with
					// style 21, so nothing is parsed here.
					String subDate = (String)(item.get("subDate")==null?"":item.get("subDate"));
					String signDate = (String)(item.get("signDate")==null?"":item.get("signDate"));
					String saleChannel = (String)(item.get("saleChannel")==null?"":item.get("saleChannel"));
					String introducer = (String)(item.get("introducer")==null?"":item.get("introducer"));
					String ruleOid = (String)(item.get("ruleOid")==null?"":item.get("ruleOid"));
					String leapingOid = (String)(item.get("leapingOid")==null?"":item.get("leapingOid"));
					String rewardRuleOid = (String)(item.get("rewardRuleOid")==null?"":item.get("rewardRuleOid"));
					String rewardLeapingOid = (String)(item.get("rewardLeapingOid")==null?"":item.get("rewardLeapingOid"));
					// payOffDate is empty unless total receipts reach the sale amount. In that
					// case it holds the last receipt date in style 23, which is also yyyy-MM-dd.
					String payOffDate = (String)(item.get("payOffDate")==null?"":item.get("payOffDate"));
					// GYR_ZJ is the comma-joined list of non-empty certificates that the stuff ...
					// for xml path subquery builds per voucher. It is stored on the line through
					// setCardNo.
					String GYR_ZJ = (String)(item.get("GYR_ZJ")==null?"":item.get("GYR_ZJ"));
					
					// A row needs a commission person and at least one matched plan. Rows the SQL
					// returned without either are skipped.
					if(!StringUtils.isEmpty(commissionPerson)&&(!StringUtils.isEmpty(ruleOid)||!StringUtils.isEmpty(rewardRuleOid))) {
						CommissionSubscribeVVO htVO= null;
						// The contract, plan rule and leaping rule objects are loaded again
						// through HQL so the line can hold references to them. Only the first
						// match of each query is used.
						List<CommissionSubscribeVVO> list_ht = this.findByHQL(" from CommissionSubscribeVVO where oid = '"+sqlLiteral(contractOid)+"' ");
						// If the contract no longer loads, the row is dropped, because everything
						// that builds the line sits inside this check.
						if(list_ht!=null&&!list_ht.isEmpty()) {
							for(java.util.Iterator<CommissionSubscribeVVO> iterator = list_ht.iterator(); iterator.hasNext();) {
								CommissionSubscribeVVO ht = iterator.next();
								htVO = ht;
								break;
							}
							ExternalPlanRuleVO prVO = null;
							// ruleOid is empty when the commission plan join found nothing. The
							// commission side then has no rule, and only a reloaded reward rule
							// can still produce a line.
							if(!StringUtils.isEmpty(ruleOid)) {
								// The plan rule must still belong to a plan in status 3 when it is
								// reloaded here. If it does not, the commission side of the line
								// is treated as unmatched even though the SQL priced it.
								List<ExternalPlanRuleVO> list_pr = this.findByHQL(" from ExternalPlanRuleVO where oid = '"+sqlLiteral(ruleOid)+"' and parent.status = 3");
								if(list_pr!=null&&!list_pr.isEmpty()) {
									for(java.util.Iterator<ExternalPlanRuleVO> iterator = list_pr.iterator(); iterator.hasNext();) {
										ExternalPlanRuleVO pr = iterator.next();
										prVO = pr;
										break;
									}
								}
							}
							ExternalRewardPlanRuleVO iprVO = null;
							// The reward plan rule is reloaded under the same parent status 3
							// condition as the commission rule, so a reward plan that left status
							// 3 also drops its side of the line.
							if(!StringUtils.isEmpty(rewardRuleOid)) {
								List<ExternalRewardPlanRuleVO> list_ipr = this.findByHQL(" from ExternalRewardPlanRuleVO where oid = '"+sqlLiteral(rewardRuleOid)+"' and parent.status = 3");
								if(list_ipr!=null&&!list_ipr.isEmpty()) {
									for(java.util.Iterator<ExternalRewardPlanRuleVO> iterator = list_ipr.iterator(); iterator.hasNext();) {
										ExternalRewardPlanRuleVO ipr = iterator.next();
										iprVO = ipr;
										break;
									}
								}
							}
							
							// When neither plan rule reloads, no line is written for this
							// contract.
							if(prVO!=null||iprVO!=null) {
								// A leaping rule that does not reload leaves lprVO null while the
								// money priced by the SQL is kept. A later afterEditSave on that
								// line then caps against the plan value instead of the tier value.
								ExternalLeapingPointRuleVO lprVO = null;
								if(!StringUtils.isEmpty(leapingOid)) {
									List<ExternalLeapingPointRuleVO> list_lpr = this.findByHQL(" from ExternalLeapingPointRuleVO where oid = '"+sqlLiteral(leapingOid)+"' and parent.status = 3");
									if(list_lpr!=null&&!list_lpr.isEmpty()) {
										for(java.util.Iterator<ExternalLeapingPointRuleVO> iterator = list_lpr.iterator(); iterator.hasNext();) {
											ExternalLeapingPointRuleVO lpr = iterator.next();
											lprVO = lpr;
											break;
										}
									}
								}
								ExternalRewardLeapingPointRuleVO ilprVO = null;
								if(!StringUtils.isEmpty(rewardLeapingOid)) {
									List<ExternalRewardLeapingPointRuleVO> list_ilpr = this.findByHQL(" from ExternalRewardLeapingPointRuleVO where oid = '"+sqlLiteral(rewardLeapingOid)+"' and parent.status = 3");
									if(list_ilpr!=null&&!list_ilpr.isEmpty()) {
										for(java.util.Iterator<ExternalRewardLeapingPointRuleVO> iterator = list_ilpr.iterator(); iterator.hasNext();) {
											ExternalRewardLeapingPointRuleVO ilpr = iterator.next();
											ilprVO = ilpr;
											break;
										}
									}
								}
								// Money is rounded to the plan's own number of decimal places.
								// Precision type 1 rounds half up and any other value truncates:
								// with 2 places, 1234.565 becomes 1234.57 or 1234.56.
								if(prVO!=null) {
									if(vo.getTotalPrecisionCalcType()==1) {
										shouldCommissionValue = shouldCommissionValue.setScale(prVO.getParent().getDecimalPlaces(), BigDecimal.ROUND_HALF_UP);
									}else {
										shouldCommissionValue = shouldCommissionValue.setScale(prVO.getParent().getDecimalPlaces(),BigDecimal.ROUND_DOWN);
									}
								}
								if(iprVO!=null) {
									if(vo.getTotalPrecisionCalcType()==1) {
										shouldRewardValue = shouldRewardValue.setScale(iprVO.getParent().getDecimalPlaces(), BigDecimal.ROUND_HALF_UP);
									}else {
										shouldRewardValue = shouldRewardValue.setScale(iprVO.getParent().getDecimalPlaces(),BigDecimal.ROUND_DOWN);
									}
								}
								
								// New lines get a fresh id, oprStatus 1 (created in this session)
								// and status 3.
								ExternalCommissionCalcLineVO newLine = (ExternalCommissionCalcLineVO)this.createNewDetailValueObject(this.getMClass(new ExternalCommissionCalcLineVO().getMClassCode()));
								// Each line, detail line and summary row gets its own id from
								// ObjectIdGenerator, with one call per object on the login's
								// connection.
								newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
								// index counts only the lines actually created, so skipped rows
								// leave no gaps in the numbering.
								newLine.setIndex(index++);
								newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
								newLine.setOprStatus((short)1);
								newLine.setStatus((short)3);
								newLine.setParent(vo);
								// The line keeps the reloaded contract object itself. The export
								// later reads the contract's voucher id from it.
								newLine.setContractOid(htVO);
								newLine.setCommissionPerson(commissionPerson);
								newLine.setExternalSettleBaseType(Short.valueOf(internalSettleBaseType));
								newLine.setExternalSettleBase(internalSettleBase);
								newLine.setCommissionCalculateType(Short.valueOf(commissionCalculateType));
								newLine.setCommissionValue(commissionValue);
								// shouldCommissionValue is the rounded money. commissionValue
								// keeps the unrounded plan or tier value, which afterEditSave
								// treats as the rate.
								newLine.setShouldCommissionValue(shouldCommissionValue);
								
								newLine.setRewardSettleBaseType(Short.valueOf(rewardSettleBaseType));
								newLine.setRewardSettleBase(rewardSettleBase);
								newLine.setRewardCalculateType(Short.valueOf(rewardCalculateType));
								newLine.setRewardValue(rewardValue);
								newLine.setShouldRewardValue(shouldRewardValue);
								
								newLine.setCustomerMobile(customerMobile);
								newLine.setBuildArea(buildArea);
								newLine.setFirstPay(firstPay);
								newLine.setSubDate(subDate);
								newLine.setSignDate(signDate);
								newLine.setSaleChannel(saleChannel);
								newLine.setIntroducer(introducer);
								// totalAmount is stored as text: the rounded commission plus the
								// rounded reward.
								newLine.setTotalAmount(newLine.getShouldCommissionValue().add(newLine.getShouldRewardValue()).toString());
								newLine.setPayOffDate(payOffDate);
								newLine.setCardNo(GYR_ZJ);
								// These four references decide what afterEditSave does later. A
								// null ruleOid or rewardRuleOid zeroes that side of an edit, and a
								// null leaping reference makes the cap use the plan value.
								newLine.setRuleOid(prVO);
								newLine.setLeapingOid(lprVO);
								newLine.setRewardRuleOid(iprVO);
								newLine.setRewardLeapingOid(ilprVO);
								lines.add(newLine);
								// Each store-control rule of the commission plan splits the
								// rounded commission by its proportion, taken as a percentage. For
								// example, 15000.00 * 40 / 100 = 6000.0000. Dividing by 100 always
								// terminates, so the exact divide cannot throw, and the result is
								// not rounded again.
								if(prVO!=null) {
									// Store-control rules belong to the plan header,
									// prVO.getParent(), so all rule lines of one plan share the
									// same split.
									Collection<ExCommControlStoreRuleVO> collcsr = prVO.getParent().getExCommControlStoreRule();
									// A plan without store-control rules produces no detail lines.
									// Its commission then appears on the main line but not in the
									// per-person summary, because CalcTotalLine builds the summary
									// from detail lines only.
									if(collcsr!=null&&!collcsr.isEmpty()) {
										Iterator it = collcsr.iterator();
										while(it.hasNext()) {
											ExCommControlStoreRuleVO csr = (ExCommControlStoreRuleVO)it.next();
											ExternalCommissionCalcDetailLineVO newCsr = (ExternalCommissionCalcDetailLineVO)this.createNewDetailValueObject(this.getMClass(new ExternalCommissionCalcDetailLineVO().getMClassCode()));
											newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
											// index2 keeps counting across commission and reward
											// details, so a contract's commission details are
											// numbered before its reward details.
											newCsr.setIndex(index2++);
											newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
											newCsr.setOprStatus((short)1);
											newCsr.setStatus((short)3);
											newCsr.setParent(vo);
											newCsr.setContractOid(htVO);
											// Setting controlName marks this as a commission
											// detail line, and CalcTotalLine places it in a bucket
											// according to the rule's commissionCondition.
											newCsr.setControlName(csr);
											newCsr.setControlProportion(csr.getControlProportion());
											newCsr.setCommissionCondition(csr.getCommissionCondition());
											newCsr.setCommissionDate(csr.getCommissionDate());
											// commissionOid ties the detail back to newLine.
											// externalCommissionCalcLine_delete and afterEditSave
											// find the details of a line through it.
											newCsr.setCommissionOid(newLine);
											// The portions are not adjusted to sum to the line
											// amount. Proportions of 30 and 60 leave 10% of the
											// commission unassigned.
											BigDecimal controlValue = shouldCommissionValue.multiply(csr.getControlProportion()).divide(new BigDecimal("100"));
											newCsr.setShouldCommissionValue(controlValue);
											linesDetail.add(newCsr);
										}
									}
								}
								
								// Reward control rules split the reward in the same way. Their
								// amount is also kept in shouldCommissionValue, and
								// rewardControlName is what marks these detail lines as reward
								// lines.
								if(iprVO!=null) {
									Collection<ExRewardControlStoreRuleVO> collrcsr = iprVO.getParent().getExRewardControlStoreRule();
									if(collrcsr!=null&&!collrcsr.isEmpty()) {
										Iterator it = collrcsr.iterator();
										while(it.hasNext()) {
											ExRewardControlStoreRuleVO csr = (ExRewardControlStoreRuleVO)it.next();
											ExternalCommissionCalcDetailLineVO newCsr = (ExternalCommissionCalcDetailLineVO)this.createNewDetailValueObject(this.getMClass(new ExternalCommissionCalcDetailLineVO().getMClassCode()));
											newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
											newCsr.setIndex(index2++);
											newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
											newCsr.setOprStatus((short)1);
											newCsr.setStatus((short)3);
											newCsr.setParent(vo);
											newCsr.setContractOid(htVO);
											// Here rewardControlName is set and controlName is
											// left unset, so CalcTotalLine and CalcRewardLine
											// treat this as a reward detail line.
											newCsr.setRewardControlName(csr);
											newCsr.setControlProportion(csr.getControlProportion());
											newCsr.setCommissionCondition(csr.getCommissionCondition());
											newCsr.setCommissionDate(csr.getCommissionDate());
											newCsr.setCommissionOid(newLine);
											// Example: a reward of 2000.00 at proportion 50 gives
											// 1000.0000, which is stored unrounded.
											BigDecimal controlValue = shouldRewardValue.multiply(csr.getControlProportion()).divide(new BigDecimal("100"));
											newCsr.setShouldCommissionValue(controlValue);
											linesDetail.add(newCsr);
										}
									}
								}
							}
						}
					}
				}
			}
			// New lines are appended after the flagged old ones, because the old ones must stay in
			// the collection for the save to act on them.
			if(vo.getExternalCommissionCalcLine()!=null) {
				vo.getExternalCommissionCalcLine().addAll(lines);
			}else {
				vo.setExternalCommissionCalcLine(lines);
			}
			if(vo.getExternalCommissionCalcDetailLine()!=null) {
				vo.getExternalCommissionCalcDetailLine().addAll(linesDetail);
			}else {
				vo.setExternalCommissionCalcDetailLine(linesDetail);
			}
			// CalcTotalLine must run before CalcRewardLine. CalcRewardLine resets each rewardTotal
			// and rebuilds shouldTotal from commissionTotal, so it depends on the commission
			// totals already being in place.
			this.CalcTotalLine();
			this.CalcRewardLine();
			// The string "true" tells the caller that the lines were rebuilt. The missing-project
			// case throws instead of returning a value.
			this.addInitData("returnValue", "true");
		}else {
			throw new BfpException("请先选则项目,请核实!");
		}
	}
	
	/**
	 * Removes one main line and every detail line whose commissionOid points to it, then renumbers
	 * the lines that are still active from 1 and recomputes the totals. A detail line without a
	 * commissionOid would throw here.
	 */
	public void externalCommissionCalcLine_delete() throws BfpException{
		this.setUiEvent(true);
		this.parseModeal();
		String oid  = this.getParameter("oid");
		// A missing oid returns early, without recomputing or setting returnValue.
		if(StringUtils.isEmpty(oid)) return;
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection<ExternalCommissionCalcLineVO> coll = vo.getExternalCommissionCalcLine();
		Collection<ExternalCommissionCalcDetailLineVO> coll2 = vo.getExternalCommissionCalcDetailLine();
		if(coll!=null&&!coll.isEmpty()) {
			Iterator it = coll.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcLineVO item = (ExternalCommissionCalcLineVO)it.next();
				// Matching by oid requires every line to have an oid. Lines built in
				// externalCommissionCalcLine_cal always get one.
				if(item.getOid().equals(oid)) {
					if(item.getOprStatus()==1) {
						it.remove();
					}else {
						item.setOprStatus((short)3);
					}
				}
			}
		}
		if(coll2!=null&&!coll2.isEmpty()) {
			Iterator it = coll2.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcDetailLineVO item = (ExternalCommissionCalcDetailLineVO)it.next();
				// Both the commission and the reward detail lines of the removed line match here,
				// since both point to it through commissionOid.
				if(item.getCommissionOid().getOid().equals(oid)) {
					if(item.getOprStatus()==1) {
						it.remove();
					}else {
						item.setOprStatus((short)3);
					}
				}
			}
		}
		int index = 1;
		if(coll!=null&&!coll.isEmpty()) {
			Iterator it = coll.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcLineVO item = (ExternalCommissionCalcLineVO)it.next();
				if(item.getOprStatus()!=3) {
					item.setIndex(index++);
				}
			}
		}
		// Detail lines restart from 1 on their own, independent of the main line numbers.
		index = 1;
		if(coll2!=null&&!coll2.isEmpty()) {
			Iterator it = coll2.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcDetailLineVO item = (ExternalCommissionCalcDetailLineVO)it.next();
				if(item.getOprStatus()!=3) {
					item.setIndex(index++);
				}
			}
		}
		// The order is the same as in externalCommissionCalcLine_cal: commission totals first,
		// then the reward side on top of them.
		this.CalcTotalLine();
		this.CalcRewardLine();
		// returnValue is the Boolean true here, while the calculation sends the string "true".
		this.addInitData("returnValue", true);
	}
	
	/**
	 * The new reward line gets the next number after the lines still active, so numbering stays
	 * contiguous when lines flagged 3 are present.
	 */
	public void externalCommissionCalcRewardLine_create() throws BfpException{
		// Totals are not recomputed here. The new line has no reward person yet, and
		// CalcRewardLine skips lines without one.
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection<ExternalCommissionCalcRewardLineVO> coll = vo.getExternalCommissionCalcRewardLine();
		// Example: two active lines and one flagged 3 give the new line index 3.
		int index = 1;
		if(coll!=null&&!coll.isEmpty()) {
			for(ExternalCommissionCalcRewardLineVO line:coll) {
				if(line.getOprStatus() != 3) {
					index++;
				}
			}
		}
		
		{
			// The set is used only when the reward collection is still null. Otherwise the line is
			// added to the existing collection directly.
			Set lines = new LinkedHashSet();
				ExternalCommissionCalcRewardLineVO newLine = (ExternalCommissionCalcRewardLineVO)this.createNewDetailValueObject(this.getMClass(new ExternalCommissionCalcRewardLineVO().getMClassCode()));
			newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				newLine.setIndex(index++);
				newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
				newLine.setOprStatus((short)1);
				newLine.setStatus((short)3);
			newLine.setParent(vo);
			lines.add(newLine);
			if(vo.getExternalCommissionCalcRewardLine()!=null) {
				vo.getExternalCommissionCalcRewardLine().add(newLine);
			}else {
				vo.setExternalCommissionCalcRewardLine(lines);
			}
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Reward lines are entered by hand, so removing one only needs the totals recomputed. The
	 * commission and detail lines stay as they are.
	 */
	public void externalCommissionCalcRewardLine_remove() throws BfpException{
		String oid  = this.getParameter("oid");
		if(StringUtils.isEmpty(oid)) return;
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection<ExternalCommissionCalcRewardLineVO> coll = vo.getExternalCommissionCalcRewardLine();
		if(coll!=null&&!coll.isEmpty()) {
			Iterator it = coll.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcRewardLineVO item = (ExternalCommissionCalcRewardLineVO)it.next();
				// Every line with the given oid is handled, because this loop does not stop at the
				// first match.
				if(item.getOid().equals(oid)) {
					if(item.getOprStatus()==1) {
						it.remove();
					}else {
						item.setOprStatus((short)3);
					}
				}
			}
		}
		// Only CalcRewardLine runs. It resets rewardTotal and shouldTotal before adding rewards
		// again, so the removed amount drops out without a full rebuild.
		this.CalcRewardLine();
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Reward date lines only feed the query in externalCommissionCalcLine_cal, so nothing is
	 * recomputed when one is added or removed.
	 */
	public void externalCalcRewardDateLine_create() throws BfpException{
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection<ExternalCalcRewardDateLineVO> coll = vo.getExternalCalcRewardDateLine();
		int index = 1;
		if(coll!=null&&!coll.isEmpty()) {
			for(ExternalCalcRewardDateLineVO line:coll) {
				if(line.getOprStatus() != 3) {
					index++;
				}
			}
		}
		Set lines = new LinkedHashSet();
			ExternalCalcRewardDateLineVO newLine = (ExternalCalcRewardDateLineVO)this.createNewDetailValueObject(this.getMClass(new ExternalCalcRewardDateLineVO().getMClassCode()));
		newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			newLine.setIndex(index++);
			newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
			newLine.setOprStatus((short)1);
			newLine.setStatus((short)3);
		newLine.setParent(vo);
		lines.add(newLine);
		if(vo.getExternalCalcRewardDateLine()!=null) {
			vo.getExternalCalcRewardDateLine().add(newLine);
		}else {
			vo.setExternalCalcRewardDateLine(lines);
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Removes a reward date line by oid. A line made in this session is dropped, and a saved one
	 * is flagged 3 so that the next calculation leaves its range out of the reward filter. The
	 * remaining lines keep their numbers, and no totals change.
	 */
	public void externalCalcRewardDateLine_remove() throws BfpException{
		String oid  = this.getParameter("oid");
		if(StringUtils.isEmpty(oid)) return;
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection<ExternalCalcRewardDateLineVO> coll = vo.getExternalCalcRewardDateLine();
		if(coll!=null&&!coll.isEmpty()) {
			Iterator it = coll.iterator();
			while(it.hasNext()) {
				ExternalCalcRewardDateLineVO item = (ExternalCalcRewardDateLineVO)it.next();
				if(item.getOid().equals(oid)) {
					if(item.getOprStatus()==1) {
						it.remove();
					}else {
						item.setOprStatus((short)3);
					}
				}
			}
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * The reward lines and reward date lines are not listed among the detail properties.
	 */
	public String getDetailProperty(){
		return "externalCommissionCalcLine,externalCommissionCalcDetailLine,externalCommissionCalcTotalLine";
	}
	
	/**
	 * The edit view lists the same three collections as getDetailProperty.
	 */
	public String getEditDetailProperty(){
		return "externalCommissionCalcLine,externalCommissionCalcDetailLine,externalCommissionCalcTotalLine";
	}
	
	/**
	 * New documents calculate rewards by default, cut off at today's date, and use precision type
	 * 1, which rounds half up.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO) super.createNewValueObject();
		// The gestor is the logged-in user's staff record, and the department follows it. Without
		// a staff record the department stays null.
		vo.setGestor(this.getUser().getStaff());
		vo.setCreator(this.getUser());
		vo.setDepartment(vo.getGestor()!=null?vo.getGestor().getDepartment():null);
		vo.setDoCalcReward(true);
		vo.setCalcEndDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setTotalPrecisionCalcType((short)1);
		return vo;
	}
	
	/**
	 * Changing the position invalidates every calculated line, in the same way as changeProject
	 * does.
	 */
	public void changePosition() throws BfpException{
		// Unlike changeProject, this handler marks the request as a UI event and parses the posted
		// model first, and it calls no inherited method.
		this.setUiEvent(true);
		this.parseModeal();
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection<ExternalCommissionCalcLineVO> coll = vo.getExternalCommissionCalcLine();
		Collection<ExternalCommissionCalcDetailLineVO> coll2 = vo.getExternalCommissionCalcDetailLine();
		Collection<ExternalCommissionCalcTotalLineVO> coll3 = vo.getExternalCommissionCalcTotalLine();
		Collection<ExternalCommissionCalcRewardLineVO> coll4 = vo.getExternalCommissionCalcRewardLine();
		if(coll!=null&&!coll.isEmpty()) {
			Iterator it = coll.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcLineVO item = (ExternalCommissionCalcLineVO)it.next();
				if(item.getOprStatus()==1) {
					it.remove();
				}else {
					item.setOprStatus((short)3);
				}
			}
		}
		if(coll2!=null&&!coll2.isEmpty()) {
			Iterator it = coll2.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcDetailLineVO item = (ExternalCommissionCalcDetailLineVO)it.next();
				if(item.getOprStatus()==1) {
					it.remove();
				}else {
					item.setOprStatus((short)3);
				}
			}
		}
		if(coll3!=null&&!coll3.isEmpty()) {
			Iterator it = coll3.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcTotalLineVO item = (ExternalCommissionCalcTotalLineVO)it.next();
				if(item.getOprStatus()==1) {
					it.remove();
				}else {
					item.setOprStatus((short)3);
				}
			}
		}
		// Reward lines are cleared too, while reward date lines stay, as in changeProject.
		if(coll4!=null&&!coll4.isEmpty()) {
			Iterator it = coll4.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcRewardLineVO item = (ExternalCommissionCalcRewardLineVO)it.next();
				if(item.getOprStatus()==1) {
					it.remove();
				}else {
					item.setOprStatus((short)3);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the per-person summary from the active detail lines. The person is matched by the
	 * exact commission-person text, so two spellings of the same name give two summary rows.
	 */
	public void CalcTotalLine() throws BfpException{
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection<ExternalCommissionCalcDetailLineVO> coll2 = vo.getExternalCommissionCalcDetailLine();
		Collection<ExternalCommissionCalcTotalLineVO> coll3 = vo.getExternalCommissionCalcTotalLine();
		// Old summary rows are dropped or flagged 3 first. Matching below skips flagged rows, so
		// every active detail line is totalled from scratch.
		if(coll3!=null&&!coll3.isEmpty()) {
			Iterator it = coll3.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcTotalLineVO item = (ExternalCommissionCalcTotalLineVO)it.next();
				if(item.getOprStatus()==1) {
					it.remove();
				}else {
					item.setOprStatus((short)3);
				}
			}
		}
		// With no detail lines the summary stays cleared and the rounding below is skipped.
		if(coll2!=null&&!coll2.isEmpty()) {
			// index numbers new summary rows in the order in which their persons are first met
			// among the detail lines.
			int index = 1;
			Iterator it = coll2.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcDetailLineVO item = (ExternalCommissionCalcDetailLineVO)it.next();
				if(item.getOprStatus()==3) continue;
				boolean bHave = false;
				// linesTotal is made fresh for each detail line and holds at most the one new row.
				Set linesTotal = new LinkedHashSet();
				// The summary collection is read again for each detail line, so a row created for
				// an earlier line is found for later lines of the same person.
				Collection<ExternalCommissionCalcTotalLineVO> coll4 = vo.getExternalCommissionCalcTotalLine();
				if(coll4!=null&&!coll4.isEmpty()) {
					Iterator it2 = coll4.iterator();
					while(it2.hasNext()) {
						ExternalCommissionCalcTotalLineVO item2 = (ExternalCommissionCalcTotalLineVO)it2.next();
						if(item2.getOprStatus()==3) continue;
						if(item2.getCommissionPerson().equals(item.getCommissionPerson())) {
							if(item.getControlName()!=null) {
								// The amount is added unrounded. Rounding to 2 places happens
								// once, after all detail lines are in.
								item2.setCommissionTotal(item2.getCommissionTotal().add(item.getShouldCommissionValue()));
								// Condition 1 counts toward shouldTotal as well as netSignTotal.
								// Conditions 2 to 5 only fill their own bucket. For example, 6000
								// under condition 1 and 4000 under condition 2 give
								// commissionTotal 10000, but shouldTotal only 6000.
								switch(item.getControlName().getCommissionCondition()) {
								case 1:
									item2.setNetSignTotal(item2.getNetSignTotal().add(item.getShouldCommissionValue()));
									item2.setShouldTotal(item2.getShouldTotal().add(item.getShouldCommissionValue()));
									break;
								case 2:
									item2.setPayOffTotal(item2.getPayOffTotal().add(item.getShouldCommissionValue()));
									break;
								case 3:
									item2.setDeliversHousesTotal(item2.getDeliversHousesTotal().add(item.getShouldCommissionValue()));
									break;
								case 4:
									item2.setOtherTotal(item2.getOtherTotal().add(item.getShouldCommissionValue()));
									break;
								case 5:
									item2.setSignYearEndTotal(item2.getSignYearEndTotal().add(item.getShouldCommissionValue()));
									break;
								}
							}
							if(item.getRewardControlName()!=null) {
								// The reward amount of a detail line is kept in its
								// shouldCommissionValue field. It is added to rewardTotal and
								// shouldTotal, but not to commissionTotal.
								item2.setRewardTotal(item2.getRewardTotal().add(item.getShouldCommissionValue()));
								item2.setShouldTotal(item2.getShouldTotal().add(item.getShouldCommissionValue()));
							}
							bHave = true;
							// Stopping at the first matching row means each detail line is counted
							// exactly once.
							break;
						}
					}
				}
				// The first detail line seen for a person creates that person's summary row. All
				// buckets start at zero except those this line fills, so later additions never
				// meet a null total.
				if(!bHave) {
					ExternalCommissionCalcTotalLineVO newCsr = (ExternalCommissionCalcTotalLineVO)this.createNewDetailValueObject(this.getMClass(new ExternalCommissionCalcTotalLineVO().getMClassCode()));
					newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					newCsr.setIndex(index++);
					newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
					newCsr.setOprStatus((short)1);
					newCsr.setStatus((short)3);
					newCsr.setParent(vo);
					newCsr.setCommissionPerson(item.getCommissionPerson());
					// A commission detail line sets commissionTotal from its own amount and zeroes
					// every other bucket before the switch fills one of them.
					if(item.getControlName()!=null) {
						newCsr.setCommissionTotal(item.getShouldCommissionValue());
						newCsr.setRewardTotal(BigDecimal.ZERO);
						newCsr.setNetSignTotal(BigDecimal.ZERO);
						newCsr.setPayOffTotal(BigDecimal.ZERO);
						newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
						newCsr.setSignYearEndTotal(BigDecimal.ZERO);
						newCsr.setOtherTotal(BigDecimal.ZERO);
						// shouldTotal starts at zero and only condition 1 raises it. A first line
						// of 4000 under condition 3 gives commissionTotal 4000,
						// deliversHousesTotal 4000 and shouldTotal 0.
						newCsr.setShouldTotal(BigDecimal.ZERO);
						switch(item.getControlName().getCommissionCondition()) {
						case 1:
							newCsr.setNetSignTotal(item.getShouldCommissionValue());
							newCsr.setShouldTotal(item.getShouldCommissionValue());
							break;
						case 2:
							newCsr.setPayOffTotal(item.getShouldCommissionValue());
							break;
						case 3:
							newCsr.setDeliversHousesTotal(item.getShouldCommissionValue());
							break;
						case 4:
							newCsr.setOtherTotal(item.getShouldCommissionValue());
							break;
						case 5:
							newCsr.setSignYearEndTotal(item.getShouldCommissionValue());
							break;
						}
					}
					// A detail line is either a commission line or a reward line. If it had both
					// control names, this branch would reset the commission buckets that the block
					// above just set.
					if(item.getRewardControlName()!=null) {
						newCsr.setRewardTotal(item.getShouldCommissionValue());
						newCsr.setShouldTotal(item.getShouldCommissionValue());
						newCsr.setCommissionTotal(BigDecimal.ZERO);
						newCsr.setNetSignTotal(BigDecimal.ZERO);
						newCsr.setPayOffTotal(BigDecimal.ZERO);
						newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
						newCsr.setSignYearEndTotal(BigDecimal.ZERO);
						newCsr.setOtherTotal(BigDecimal.ZERO);
					}
					linesTotal.add(newCsr);
					// When the summary collection is still null, it is created from linesTotal, so
					// later detail lines of the same person find this row.
					if(vo.getExternalCommissionCalcTotalLine()!=null) {
						vo.getExternalCommissionCalcTotalLine().addAll(linesTotal);
					}else {
						vo.setExternalCommissionCalcTotalLine(linesTotal);
					}
				}
			}
			// The totals are rounded to 2 places using the document's precision type. This covers
			// rows flagged 3 as well.
			Collection<ExternalCommissionCalcTotalLineVO> collAfter = vo.getExternalCommissionCalcTotalLine();
			if(collAfter!=null&&!collAfter.isEmpty()) {
				Iterator itAfter = collAfter.iterator();
				while(itAfter.hasNext()) {
					ExternalCommissionCalcTotalLineVO itemAfter = (ExternalCommissionCalcTotalLineVO)itAfter.next();
					if(vo.getTotalPrecisionCalcType()==1) {
						itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setShouldTotal(itemAfter.getShouldTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						
						itemAfter.setCommissionTotal(itemAfter.getCommissionTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setNetSignTotal(itemAfter.getNetSignTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setPayOffTotal(itemAfter.getPayOffTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setDeliversHousesTotal(itemAfter.getDeliversHousesTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setSignYearEndTotal(itemAfter.getSignYearEndTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setOtherTotal(itemAfter.getOtherTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
					}else {
						itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setShouldTotal(itemAfter.getShouldTotal().setScale(2, BigDecimal.ROUND_DOWN));
						
						itemAfter.setCommissionTotal(itemAfter.getCommissionTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setNetSignTotal(itemAfter.getNetSignTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setPayOffTotal(itemAfter.getPayOffTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setDeliversHousesTotal(itemAfter.getDeliversHousesTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setSignYearEndTotal(itemAfter.getSignYearEndTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setOtherTotal(itemAfter.getOtherTotal().setScale(2, BigDecimal.ROUND_DOWN));
					}
				}
			}
		}
	}
	
	/**
	 * Returns "false" when there is no current document or its status is 3, and "true" otherwise.
	 */
	public void checkPrintByParameter() throws BfpException{
		this.setUiEvent(true);
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getCurrentValueObject();
		// The null check comes before the status is read, so a missing document returns "false"
		// without throwing.
		if(vo==null||vo.getStatus()==3) {
			this.addInitData("returnValue", "false");
		}else {
			this.addInitData("returnValue", "true");
		}
	}
	

	/**
	 * Without exportReport="true" the inherited printing is used. Otherwise printProperty picks
	 * one of four Excel templates under transferFiles/, and any failure leaves rs as "false".
	 */
	public void printModel() throws BfpException {
		String exportReport = this.getParameter("exportReport");
		String printProperty = this.getParameter("printProperty");
		// output defaults to true, and only the exact text "false" turns it off.
		boolean output = ("false".equals(this.getParameter("output"))?false:true);
		if(!"true".equals(exportReport)) {
			super.printModel();
		} else {
			// rs is what the caller gets back as the response body when output is "false".
			String rs = "false";
			try {
				String printType=this.getParameter("printType");
				// A printProperty outside the four names leaves rs "false" and writes no
				// printinfo. An absent one ends up in the catch below with the same result.
				if(printProperty.equals("line")){
					ExternalCommissionCalcLineVO cpmvo=new ExternalCommissionCalcLineVO();
					AttachmentVO atta=new AttachmentVO();
					// The template path is built from the host's real path, so the .xlsx has to
					// sit under transferFiles/ of the deployed application.
					atta.setRealName(ServiceContext._singleton().getHostRealPath()+"transferFiles/ExternalCommissionCalcLineTemplate.xlsx");
					// A new, empty line VO only carries the template as its attachment. The row
					// data comes from getReportData_line.
					cpmvo.addLine("attachments", atta);
					this.addInitData("prtfilename", "ExternalCommissionCalcLineTemplate");
					String result = new PrtModelUtils(this).replaceFileContext(cpmvo,this.getReportData_line(),printType,output);
					// rs becomes "true" only after replaceFileContext has returned, so a failure
					// inside it keeps "false".
					rs = "true";
					this.addInitData("printinfo", result);
				}else if(printProperty.equals("detailline")){
					ExternalCommissionCalcDetailLineVO cpmvo=new ExternalCommissionCalcDetailLineVO();
					AttachmentVO atta=new AttachmentVO();
					atta.setRealName(ServiceContext._singleton().getHostRealPath()+"transferFiles/ExternalCommissionCalcDetailLineTemplate.xlsx");
					cpmvo.addLine("attachments", atta);
					this.addInitData("prtfilename", "ExternalCommissionCalcDetailLineTemplate");
					String result = new PrtModelUtils(this).replaceFileContext(cpmvo,this.getReportData_detailLine(),printType,output);
					rs = "true";
					this.addInitData("printinfo", result);
				}else if(printProperty.equals("totalline")){
					ExternalCommissionCalcTotalLineVO cpmvo=new ExternalCommissionCalcTotalLineVO();
					AttachmentVO atta=new AttachmentVO();
					atta.setRealName(ServiceContext._singleton().getHostRealPath()+"transferFiles/ExternalCommissionCalcTotalLineTemplate.xlsx");
					cpmvo.addLine("attachments", atta);
					this.addInitData("prtfilename", "ExternalCommissionCalcTotalLineTemplate");
					String result = new PrtModelUtils(this).replaceFileContext(cpmvo,this.getReportData_totalLine(),printType,output);
					rs = "true";
					this.addInitData("printinfo", result);
				}else if(printProperty.equals("rewardline")){
					ExternalCommissionCalcRewardLineVO cpmvo=new ExternalCommissionCalcRewardLineVO();
					AttachmentVO atta=new AttachmentVO();
					atta.setRealName(ServiceContext._singleton().getHostRealPath()+"transferFiles/ExternalCommissionCalcRewardLineTemplate.xlsx");
					cpmvo.addLine("attachments", atta);
					this.addInitData("prtfilename", "ExternalCommissionCalcRewardLineTemplate");
					String result = new PrtModelUtils(this).replaceFileContext(cpmvo,this.getReportData_rewardLine(),printType,output);
					rs = "true";
					this.addInitData("printinfo", result);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// When output is "false", the caller expects a bare "true" or "false" in GBK as the
			// response body, not a file.
			if(!output) {
				try {
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Rows are sorted by index so the export follows the order shown on screen. Lines flagged 3
	 * are included.
	 */
	protected Object getReportData_line()throws BfpException{
		Map data = new HashMap();
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection lines = vo.getExternalCommissionCalcLine();
		List rows = new ArrayList();
		// Each name is both the OGNL property read from the line and the key of its value in the
		// row map.
		String[] names = new String[] {"contractOid","roomName","roomCode","commissionPerson","shouldCommissionValue",
					"shouldRewardValue","externalSettleBaseType","externalSettleBase","commissionCalculateType",
					"commissionValue","rewardSettleBaseType","rewardSettleBase","rewardCalculateType",
					"rewardValue","saleOpporunityDesc","salesDesc","saleRoomAmount","customerMobile",
					"buildArea","firstPay","totalAmount","subDate","signDate","saleChannel","introducer",
					"roomLowPrice","roomCalLowPrice","remark"};
		if(lines!=null){
			List<ExternalCommissionCalcLineVO> lineList = new ArrayList<ExternalCommissionCalcLineVO>(lines);
			// The sort works on a copy, so the order of the document's own collection is left
			// unchanged.
			CollectionUtils.sort(lineList, "index");
			for(Iterator it =lineList.iterator();it.hasNext();){
				ExternalCommissionCalcLineVO line = (ExternalCommissionCalcLineVO)it.next();
				Map item = new HashMap();
				for(int i=0;i<names.length;i++){
					String name = names[i];
					try {
						// OGNL reads each property by name. A property that fails to evaluate is
						// printed and left out of the row, and the rest of the row is still
						// filled.
						Object v = Ognl.getValue(name, line);
						// A null value goes into the row as null, without conversion.
						if(v!=null){
							if("roomName".equals(name) || "salesDesc".equals(name) 
									|| "saleOpporunityDesc".equals(name) || "remark".equals(name)
									|| "customerMobile".equals(name) || "saleChannel".equals(name)
									|| "introducer".equals(name) || "subDate".equals(name)
									|| "signDate".equals(name)){
								// Text properties are sent as their toString value.
								v = v.toString(); 
							}else if("commissionPerson".equals(name)){
								v = v.toString();
							}else if("contractOid".equals(name)){
								// The contract is exported by its voucher id, not its oid.
								v = line.getContractOid().getVoucherID().toString();
							}else if("externalSettleBaseType".equals(name)){
								// Stored type codes are replaced by display names from the
								// constant classes. The -1 stored for an unmatched side is looked
								// up the same way.
								v = ExternalSettleBaseTypeCon.getNameByKey(Short.valueOf(v.toString()));
							}else if("commissionCalculateType".equals(name)){
								v = CommissionCalculateTypeCon.getNameByKey(Short.valueOf(v.toString()));
							}else if("rewardSettleBaseType".equals(name)){
								v = ExternalSettleBaseTypeCon.getNameByKey(Short.valueOf(v.toString()));
							}else if("rewardCalculateType".equals(name)){
								v = CommissionCalculateTypeCon.getNameByKey(Short.valueOf(v.toString()));
							}
						}
						// When OGNL succeeds, the value is put even if it is null, so the name
						// appears as a key in the row.
						item.put(name, v);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				rows.add(item);
			}
		}
		// The rows are stored under the key ExternalCommissionCalcLine, with one map per line.
		data.put("ExternalCommissionCalcLine", rows);
		return data;
	}
	
	protected Object getReportData_detailLine()throws BfpException{
		Map data = new HashMap();
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection lines = vo.getExternalCommissionCalcDetailLine();
		List rows = new ArrayList();
		// Of these names, roomCode, controlProportion, shouldCommissionValue, commissionDate and
		// saleRoomAmount pass through unconverted.
		String[] names = new String[] {"contractOid","roomName","roomCode","commissionPerson","controlName",
				"rewardControlName","controlProportion","shouldCommissionValue","commissionCondition","commissionDate",
				"salesDesc","saleOpporunityDesc","saleRoomAmount"};
		if(lines!=null){
			List<ExternalCommissionCalcDetailLineVO> lineList = new ArrayList<ExternalCommissionCalcDetailLineVO>(lines);
			CollectionUtils.sort(lineList, "index");
			for(Iterator it =lineList.iterator();it.hasNext();){
				ExternalCommissionCalcDetailLineVO line = (ExternalCommissionCalcDetailLineVO)it.next();
				Map item = new HashMap();
				for(int i=0;i<names.length;i++){
					String name = names[i];
					try {
						Object v = Ognl.getValue(name, line);
						if(v!=null){
							if("roomName".equals(name)){
								v = v.toString();
							}else if("commissionPerson".equals(name)){
								v = v.toString();
							}else if("contractOid".equals(name)){
								v = line.getContractOid().getVoucherID().toString();
							}else if("controlName".equals(name)){
								// The control rule object is replaced by its name text.
								if(line.getControlName()!=null){
								  v = line.getControlName().getControlName();
								}else{
								  v = "";
								}
							}else if("rewardControlName".equals(name)){
								if(line.getRewardControlName()!=null){
								  v = line.getRewardControlName().getControlName();
								}else{
								  v = "";
								}
							}else if("saleOpporunityDesc".equals(name)){
								  v = v.toString();
							}else if("salesDesc".equals(name)){
								  v = v.toString();
							}else if("remark".equals(name)){
								  v = v.toString();
							}else if("commissionCondition".equals(name)){
								  v = CommissionDateCon.getNameByKey(Short.valueOf(v.toString()));
							}
						}
						item.put(name, v);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				rows.add(item);
			}
		}
		data.put("ExternalCommissionCalcDetailLine", rows);
		return data;
	}
	
	protected Object getReportData_totalLine()throws BfpException{
		Map data = new HashMap();
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection lines = vo.getExternalCommissionCalcTotalLine();
		List rows = new ArrayList();
		// netSignTotal and otherTotal are not among the exported columns.
		String[] names = new String[] {"commissionPerson","commissionTotal","payOffTotal","deliversHousesTotal","signYearEndTotal","rewardTotal","shouldTotal"};
		if(lines!=null){
			List<ExternalCommissionCalcTotalLineVO> lineList = new ArrayList<ExternalCommissionCalcTotalLineVO>(lines);
			CollectionUtils.sort(lineList, "index");
			for(Iterator it =lineList.iterator();it.hasNext();){
				ExternalCommissionCalcTotalLineVO line = (ExternalCommissionCalcTotalLineVO)it.next();
				Map item = new HashMap();
				for(int i=0;i<names.length;i++){
					String name = names[i];
					try {
						Object v = Ognl.getValue(name, line);
						if(v!=null){
							if("commissionPerson".equals(name)){
								v = v.toString();
							}
						}
						item.put(name, v);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				rows.add(item);
			}
		}
		data.put("ExternalCommissionCalcTotalLine", rows);
		return data;
	}
	
	protected Object getReportData_rewardLine()throws BfpException{
		Map data = new HashMap();
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection lines = vo.getExternalCommissionCalcRewardLine();
		List rows = new ArrayList();
		// rewardAmount is exported unconverted. inspireRewardType becomes a name through a
		// database lookup, one query per line.
		String[] names = new String[] {"rewardPerson","rewardContent","rewardAmount","inspireRewardType"};
		if(lines!=null){
			List<ExternalCommissionCalcRewardLineVO> lineList = new ArrayList<ExternalCommissionCalcRewardLineVO>(lines);
			CollectionUtils.sort(lineList, "index");
			for(Iterator it =lineList.iterator();it.hasNext();){
				ExternalCommissionCalcRewardLineVO line = (ExternalCommissionCalcRewardLineVO)it.next();
				Map item = new HashMap();
				for(int i=0;i<names.length;i++){
					String name = names[i];
					try {
						Object v = Ognl.getValue(name, line);
						if(v!=null){
							if("rewardPerson".equals(name)){
								v = v.toString();
							}else if("rewardContent".equals(name)){
								  v = v.toString();
							}else if("inspireRewardType".equals(name)){
								  v = this.getInspireRewardTypeConName(Short.valueOf(v.toString()));
							}
						}
						item.put(name, v);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				rows.add(item);
			}
		}
		data.put("ExternalCommissionCalcRewardLine", rows);
		return data;
	}
	
	/**
	 * Checks a hand-edited value on one line against the plan limit. iType 1 is the commission
	 * money, 2 the commission rate, 3 the reward money and 4 the reward rate; a missing iType
	 * means 1.
	 */
	public void afterEditSave() throws BfpException{
		String oid  = this.getParameter("oid");
		String iType  = this.getParameter("iType");
		if(StringUtils.isEmpty(oid)) return;
		if(StringUtils.isEmpty(iType)) iType = "1";
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection<ExternalCommissionCalcLineVO> coll = vo.getExternalCommissionCalcLine();
		Collection<ExternalCommissionCalcDetailLineVO> coll2 = vo.getExternalCommissionCalcDetailLine();
		boolean bChange = false;
		if(coll!=null&&!coll.isEmpty()) {
			Iterator it = coll.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcLineVO line = (ExternalCommissionCalcLineVO)it.next();
				// Only the first line with this oid is handled, because the break at the end of
				// this branch stops the loop.
				if(line.getOid().equals(oid)) {
					if(iType.equals("1")||iType.equals("2")) {
						if(line.getRuleOid()!=null) {
							// The cap is the settle base times the leaping value if one applies,
							// and the plan value otherwise. A percentage plan (type 1) divides the
							// product by 100: a base of 800000 at 2 gives 16000. An edit above the
							// cap is cut back to the cap, and the cap is not rounded.
							if(iType.equals("1")) {//判断调整后的佣金是否超标
								BigDecimal shouldCommissionValue = line.getShouldCommissionValue();
								BigDecimal shouldCommissionValue2 = BigDecimal.ZERO;
								if(line.getLeapingOid()!=null) {
									// Example for a fixed plan (calculate type 2) on settle base
									// type 1: the query puts 1 in externalSettleBase, so a value
									// of 3000 gives a cap of 3000.
									shouldCommissionValue2 = line.getCommissionCalculateType()==1?line.getExternalSettleBase().multiply(line.getLeapingOid().getCommissionValue()).divide(new BigDecimal("100")):line.getExternalSettleBase().multiply(line.getLeapingOid().getCommissionValue());
								}else {
									shouldCommissionValue2 = line.getCommissionCalculateType()==1?line.getExternalSettleBase().multiply(line.getRuleOid().getCommissionValue()).divide(new BigDecimal("100")):line.getExternalSettleBase().multiply(line.getRuleOid().getCommissionValue());
								}
								// compareTo(...)==1 means strictly greater, so an edit equal to
								// the cap is kept as entered.
								if(shouldCommissionValue.compareTo(shouldCommissionValue2)==1) {
									line.setShouldCommissionValue(shouldCommissionValue2);
									line.setTotalAmount(shouldCommissionValue2.add(line.getShouldRewardValue()).toString());
								}else {
									line.setShouldCommissionValue(shouldCommissionValue);
									line.setTotalAmount(shouldCommissionValue.add(line.getShouldRewardValue()).toString());
								}
							}else if(iType.equals("2")) {//判断调整后的佣金是否超标
								// For a rate edit, the cap is the tier or plan rate itself: an
								// entered 2.5 against a plan rate of 2 is cut to 2.
								BigDecimal shouldCommissionValue = line.getCommissionValue();
								BigDecimal shouldCommissionValue2 = BigDecimal.ZERO;
								if(line.getLeapingOid()!=null) {
									shouldCommissionValue2 = line.getLeapingOid().getCommissionValue();
								}else {
									shouldCommissionValue2 = line.getRuleOid().getCommissionValue();
								}
								if(shouldCommissionValue.compareTo(shouldCommissionValue2)==1) {
									line.setCommissionValue(shouldCommissionValue2);
								}else {
									line.setCommissionValue(shouldCommissionValue);
								}
							}
							
							// After a rate edit the money is recalculated and rounded to the
							// plan's decimal places, using the same rounding as the original
							// calculation.
							if(iType.equals("2")) {
								// Example: a base of 800000 at rate 2 with 2 decimal places gives
								// 16000.00.
								BigDecimal shouldCommissionValue = line.getCommissionCalculateType()==1?line.getExternalSettleBase().multiply(line.getCommissionValue()).divide(new BigDecimal("100")):line.getExternalSettleBase().multiply(line.getCommissionValue());
								if(vo.getTotalPrecisionCalcType()==1) {
									shouldCommissionValue = shouldCommissionValue.setScale(line.getRuleOid().getParent().getDecimalPlaces(), BigDecimal.ROUND_HALF_UP);
								}else {
									shouldCommissionValue = shouldCommissionValue.setScale(line.getRuleOid().getParent().getDecimalPlaces(),BigDecimal.ROUND_DOWN);
								}
								line.setShouldCommissionValue(shouldCommissionValue);
								line.setTotalAmount(shouldCommissionValue.add(line.getShouldRewardValue()).toString());
							}
							// The detail lines are synced after the main line, using the value
							// just capped or recalculated.
							if(coll2!=null&&!coll2.isEmpty()) {
								Iterator it2 = coll2.iterator();
								while(it2.hasNext()) {
									ExternalCommissionCalcDetailLineVO lineD = (ExternalCommissionCalcDetailLineVO)it2.next();
									// Only the detail line whose proportion is exactly 100 is
									// synced, and only the first one. Detail lines with other
									// proportions keep their old amounts.
									if(line.getOid().equals(lineD.getCommissionOid().getOid())&&lineD.getControlName()!=null&&lineD.getControlProportion().compareTo(new BigDecimal("100"))==0) {
										lineD.setShouldCommissionValue(line.getShouldCommissionValue());
										break;
									}
								}
							}
							bChange = true;
						}else {
							// A line without a commission rule has its commission side zeroed,
							// whatever was entered, and totalAmount falls back to the reward
							// alone.
							line.setShouldCommissionValue(BigDecimal.ZERO);
							line.setCommissionValue(BigDecimal.ZERO);
							line.setTotalAmount(line.getShouldRewardValue().toString());
						}
					}
					if(iType.equals("3")||iType.equals("4")) {
						// The reward side mirrors the commission side, using the reward rule,
						// reward tier, reward settle base and reward calculate type.
						if(line.getRewardRuleOid()!=null) {
							if(iType.equals("3")) {//判断调整后的佣金是否超标
								BigDecimal shouldCommissionValue = line.getShouldRewardValue();
								BigDecimal shouldCommissionValue2 = BigDecimal.ZERO;
								if(line.getRewardLeapingOid()!=null) {
									// Example: a percentage reward with a base of 1200000 and a
									// tier value of 0.5 caps the reward at 6000.
									shouldCommissionValue2 = line.getRewardCalculateType()==1?line.getRewardSettleBase().multiply(line.getRewardLeapingOid().getRewardValue()).divide(new BigDecimal("100")):line.getRewardSettleBase().multiply(line.getRewardLeapingOid().getRewardValue());
								}else {
									shouldCommissionValue2 = line.getRewardCalculateType()==1?line.getRewardSettleBase().multiply(line.getRewardRuleOid().getRewardValue()).divide(new BigDecimal("100")):line.getRewardSettleBase().multiply(line.getRewardRuleOid().getRewardValue());
								}
								if(shouldCommissionValue.compareTo(shouldCommissionValue2)==1) {
									line.setShouldRewardValue(shouldCommissionValue2);
									line.setTotalAmount(line.getShouldCommissionValue().add(shouldCommissionValue2).toString());
								}else {
									line.setShouldRewardValue(shouldCommissionValue);
									line.setTotalAmount(line.getShouldCommissionValue().add(shouldCommissionValue).toString());
								}
							}else if(iType.equals("4")) {//判断调整后的佣金是否超标
								BigDecimal shouldCommissionValue = line.getRewardValue();
								BigDecimal shouldCommissionValue2 = BigDecimal.ZERO;
								if(line.getRewardLeapingOid()!=null) {
									shouldCommissionValue2 = line.getRewardLeapingOid().getRewardValue();
								}else {
									shouldCommissionValue2 = line.getRewardRuleOid().getRewardValue();
								}
								if(shouldCommissionValue.compareTo(shouldCommissionValue2)==1) {
									line.setRewardValue(shouldCommissionValue2);
								}else {
									line.setRewardValue(shouldCommissionValue);
								}
							}
						
							// After a reward rate edit, the reward money is recalculated from the
							// capped rate and rounded to the reward plan's decimal places.
							if(iType.equals("4")) {
								BigDecimal shouldRewardValue = line.getRewardCalculateType()==1?line.getRewardSettleBase().multiply(line.getRewardValue()).divide(new BigDecimal("100")):line.getRewardSettleBase().multiply(line.getRewardValue());
								if(vo.getTotalPrecisionCalcType()==1) {
									shouldRewardValue = shouldRewardValue.setScale(line.getRewardRuleOid().getParent().getDecimalPlaces(), BigDecimal.ROUND_HALF_UP);
								}else {
									shouldRewardValue = shouldRewardValue.setScale(line.getRewardRuleOid().getParent().getDecimalPlaces(),BigDecimal.ROUND_DOWN);
								}
								line.setShouldRewardValue(shouldRewardValue);
								line.setTotalAmount(line.getShouldCommissionValue().add(shouldRewardValue).toString());
							}
							if(coll2!=null&&!coll2.isEmpty()) {
								Iterator it2 = coll2.iterator();
								while(it2.hasNext()) {
									ExternalCommissionCalcDetailLineVO lineD = (ExternalCommissionCalcDetailLineVO)it2.next();
									if(line.getOid().equals(lineD.getCommissionOid().getOid())&&lineD.getRewardControlName()!=null&&lineD.getControlProportion().compareTo(new BigDecimal("100"))==0) {
										lineD.setShouldCommissionValue(line.getShouldRewardValue());
										break;
									}
								}
							}
							bChange = true;
						}else {
							// Without a reward rule, the reward side is zeroed and totalAmount
							// keeps only the commission.
							line.setShouldRewardValue(BigDecimal.ZERO);
							line.setRewardValue(BigDecimal.ZERO);
							line.setTotalAmount(line.getShouldCommissionValue().toString());
						}
					}
					break;
				}
			}
		}
		// Totals are recomputed only when a planned value was checked. A cleared edit does not set
		// bChange.
		if(bChange) {
			this.CalcTotalLine();
			this.CalcRewardLine();
			this.addInitData("returnValue", "true");
		}
	}
	
	/**
	 * Recomputes only the reward side of each summary row: rewardTotal is set to zero and
	 * shouldTotal back to commissionTotal. Reward detail lines and hand-entered reward lines are
	 * then added again, so calling this twice does not double-count.
	 */
	public void CalcRewardLine() throws BfpException {
		ExternalCommissionCalcVO vo = (ExternalCommissionCalcVO)this.getValueObject();
		Collection<ExternalCommissionCalcDetailLineVO> coll2 = vo.getExternalCommissionCalcDetailLine();
		Collection<ExternalCommissionCalcTotalLineVO> coll3 = vo.getExternalCommissionCalcTotalLine();
		Collection<ExternalCommissionCalcRewardLineVO> coll1 = vo.getExternalCommissionCalcRewardLine();
		int index = 1;
		if(coll3!=null&&!coll3.isEmpty()) {
			Iterator it = coll3.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcTotalLineVO item = (ExternalCommissionCalcTotalLineVO)it.next();
				if(item.getOprStatus()!=3) {
					item.setRewardTotal(BigDecimal.ZERO);
					// shouldTotal is reset to the whole commissionTotal, not only the condition 1
					// part that CalcTotalLine added. With 6000 under condition 1 and 4000 under
					// condition 2, shouldTotal is 10000 here before rewards are added.
					item.setShouldTotal(item.getCommissionTotal());
					// New summary rows are numbered after the highest existing index, and the loop
					// at the end renumbers the active rows from 1.
					if(item.getIndex()>=index) {
						index = item.getIndex()+1;
					}
				}
			}
		}
		// Commission detail lines only mark their person as present. Money is added here only for
		// reward detail lines.
		if(coll2!=null&&!coll2.isEmpty()) {
			Iterator it = coll2.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcDetailLineVO item = (ExternalCommissionCalcDetailLineVO)it.next();
				if(item.getOprStatus()==3) continue;
				boolean bHave = false;
				Set linesTotal = new LinkedHashSet();
				Collection<ExternalCommissionCalcTotalLineVO> coll4 = vo.getExternalCommissionCalcTotalLine();
				if(coll4!=null&&!coll4.isEmpty()) {
					Iterator it2 = coll4.iterator();
					while(it2.hasNext()) {
						ExternalCommissionCalcTotalLineVO item2 = (ExternalCommissionCalcTotalLineVO)it2.next();
						if(item2.getOprStatus()==3) continue;
						if(item2.getCommissionPerson().equals(item.getCommissionPerson())) {
							if(item.getRewardControlName()!=null) {
								item2.setRewardTotal(item2.getRewardTotal().add(item.getShouldCommissionValue()));
								item2.setShouldTotal(item2.getShouldTotal().add(item.getShouldCommissionValue()));
							}
							bHave = true;
							break;
						}
					}
				}
				// A person seen so far only through commission detail lines already has a row from
				// CalcTotalLine, so new rows arise here only for reward detail lines.
				if(!bHave) {
					if(item.getRewardControlName()!=null) {
						ExternalCommissionCalcTotalLineVO newCsr = (ExternalCommissionCalcTotalLineVO)this.createNewDetailValueObject(this.getMClass(new ExternalCommissionCalcTotalLineVO().getMClassCode()));
						newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						newCsr.setIndex(index++);
						newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
						newCsr.setOprStatus((short)1);
						newCsr.setStatus((short)3);
						newCsr.setParent(vo);
						newCsr.setCommissionPerson(item.getCommissionPerson());
						// A new row for a reward-only person starts with this detail line's amount
						// in both rewardTotal and shouldTotal, with every commission bucket at
						// zero.
						newCsr.setRewardTotal(item.getShouldCommissionValue());
						newCsr.setShouldTotal(item.getShouldCommissionValue());
						
						newCsr.setCommissionTotal(BigDecimal.ZERO);
						newCsr.setNetSignTotal(BigDecimal.ZERO);
						newCsr.setPayOffTotal(BigDecimal.ZERO);
						newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
						newCsr.setSignYearEndTotal(BigDecimal.ZERO);
						newCsr.setOtherTotal(BigDecimal.ZERO);
						linesTotal.add(newCsr);
						if(vo.getExternalCommissionCalcTotalLine()!=null) {
							vo.getExternalCommissionCalcTotalLine().addAll(linesTotal);
						}else {
							vo.setExternalCommissionCalcTotalLine(linesTotal);
						}
					}
				}
			}
		}
		// Hand-entered reward lines are added after the detail lines, so their amounts land on the
		// same per-person rows.
		if(coll1!=null&&!coll1.isEmpty()) {
			Iterator it = coll1.iterator();
			while(it.hasNext()) {
				ExternalCommissionCalcRewardLineVO item = (ExternalCommissionCalcRewardLineVO)it.next();
				if(item.getOprStatus()==3) continue;
				// Lines without a reward person are skipped, for example one just added by
				// externalCommissionCalcRewardLine_create.
				if(item.getRewardPerson()==null) continue;
				boolean bHave = false;
				Set linesTotal = new LinkedHashSet();
				Collection<ExternalCommissionCalcTotalLineVO> coll4 = vo.getExternalCommissionCalcTotalLine();
				if(coll4!=null&&!coll4.isEmpty()) {
					Iterator it2 = coll4.iterator();
					while(it2.hasNext()) {
						ExternalCommissionCalcTotalLineVO item2 = (ExternalCommissionCalcTotalLineVO)it2.next();
						if(item2.getOprStatus()==3) continue;
						// A hand-entered reward is matched to a summary row by the reward person's
						// name, the same text key the calculated lines use.
						if(item2.getCommissionPerson().equals(item.getRewardPerson().getName())) {
							// rewardAmount is added as entered, and the loop at the end rounds the
							// sums to 2 places.
							item2.setRewardTotal(item2.getRewardTotal().add(item.getRewardAmount()));
							item2.setShouldTotal(item2.getShouldTotal().add(item.getRewardAmount()));
							bHave = true;
							break;
						}
					}
				}
				if(!bHave) {
					if(item.getRewardPerson()!=null) {
						ExternalCommissionCalcTotalLineVO newCsr = (ExternalCommissionCalcTotalLineVO)this.createNewDetailValueObject(this.getMClass(new ExternalCommissionCalcTotalLineVO().getMClassCode()));
						newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						newCsr.setIndex(index++);
						newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));
						newCsr.setOprStatus((short)1);
						newCsr.setStatus((short)3);
						newCsr.setParent(vo);
						newCsr.setCommissionPerson(item.getRewardPerson().getName());
						// The row is keyed by the reward person's name, so a later reward for the
						// same name is added to it.
						newCsr.setRewardTotal(item.getRewardAmount());
						newCsr.setShouldTotal(item.getRewardAmount());
						
						newCsr.setCommissionTotal(BigDecimal.ZERO);
						newCsr.setNetSignTotal(BigDecimal.ZERO);
						newCsr.setPayOffTotal(BigDecimal.ZERO);
						newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
						newCsr.setSignYearEndTotal(BigDecimal.ZERO);
						newCsr.setSignYearEndTotal(BigDecimal.ZERO);
						newCsr.setOtherTotal(BigDecimal.ZERO);
						linesTotal.add(newCsr);
						if(vo.getExternalCommissionCalcTotalLine()!=null) {
							vo.getExternalCommissionCalcTotalLine().addAll(linesTotal);
						}else {
							vo.setExternalCommissionCalcTotalLine(linesTotal);
						}
					}
				}
			}
		}
		// Only rewardTotal and shouldTotal are rounded here. The commission buckets keep the scale
		// CalcTotalLine gave them.
		Collection<ExternalCommissionCalcTotalLineVO> collAfter = vo.getExternalCommissionCalcTotalLine();
		// Renumbering covers only active rows, and flagged rows keep their old index.
		index = 1;
		if(collAfter!=null&&!collAfter.isEmpty()) {
			Iterator itAfter = collAfter.iterator();
			while(itAfter.hasNext()) {
				ExternalCommissionCalcTotalLineVO itemAfter = (ExternalCommissionCalcTotalLineVO)itAfter.next();
				if(itemAfter.getOprStatus()!=3) {
					itemAfter.setIndex(index++);
					// Rounding follows the document's precision type, as in CalcTotalLine: 1
					// rounds half up and any other value truncates.
					if(vo.getTotalPrecisionCalcType()==1) {
						itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
						itemAfter.setShouldTotal(itemAfter.getShouldTotal().setScale(2, BigDecimal.ROUND_HALF_UP));
					}else {
						itemAfter.setRewardTotal(itemAfter.getRewardTotal().setScale(2, BigDecimal.ROUND_DOWN));
						itemAfter.setShouldTotal(itemAfter.getShouldTotal().setScale(2, BigDecimal.ROUND_DOWN));
					}
				}
			}
		}
	}
	
	/**
	 * Looks up the display name of an inspire reward type in the enumeration literal table, and
	 * returns an empty string when no row matches. The type number is spliced into the WHERE
	 * clause as text, so a null argument yields FID = null, which matches no row.
	 */
	public String getInspireRewardTypeConName(Short inspireRewardType) throws BfpException{
		String inspireRewardTypeName = "";
		String sql = "select FNAME as typeName from TMEnumerationLiteral Where FMENUMERATIONTYPE = '002211071023061801' and FID = "+inspireRewardType;
		List list1 =this.findBySQLMap(sql);
		if(list1!=null&&!list1.isEmpty()){
			Map mapd = (Map)list1.get(0);
			// Only the first row is used if several rows match.
			inspireRewardTypeName = (String)mapd.get("typeName");
		}
		return inspireRewardTypeName;
	}
	
	/**
	 * Doubles single quotes so the value can sit inside a '...' SQL literal. For example, O'Neil
	 * becomes O''Neil. Null is returned unchanged.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
