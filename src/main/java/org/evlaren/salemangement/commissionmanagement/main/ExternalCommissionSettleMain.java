/*
 * Builds and totals the detail lines of an external commission settlement voucher held as the
 * current value object. The calculate action checks that a project is set and retires the existing
 * detail lines. It then runs one SQL union over commission and reward calculation details that are
 * not yet fully settled and whose release condition is met, and turns each usable row into a new
 * detail line. CalcTotalLine then rolls those detail lines up into one summary line per commission
 * person, split by release condition and by commission versus reward. The project-change and
 * position-change handlers retire both line collections, so lines must be calculated again
 * afterwards. Throughout, lines marked added are dropped from memory and saved ones are marked
 * deleted, so a single save writes the whole change.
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
import org.evlaren.salemangement.commissionmanagement.vo.ExCommControlStoreRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExRewardControlStoreRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCommissionSettleLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCommissionSettleTotalLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCommissionSettleVO;

/**
 * Voucher handling is inherited from PHdVoucherMain; each method here casts the value object from
 * getValueObject to ExternalCommissionSettleVO and relies on that type.
 */
public class ExternalCommissionSettleMain extends PHdVoucherMain implements IExternalCommissionSettleMain {

	@Override
	public void changeProject() throws BfpException {
		// The parent handler runs first; then both line collections are retired, because their
		// lines were built from the previous project's calculations.
		super.changeProject();
		ExternalCommissionSettleVO vo = (ExternalCommissionSettleVO) getValueObject();

		// 分录行
		Collection<ExternalCommissionSettleLineVO> coll = vo.getExternalCommissionSettleLine();
		// Either collection may be null, so each loop checks for null and empty before iterating.
		Collection<ExternalCommissionSettleTotalLineVO> coll2 = vo.getExternalCommissionSettleTotalLine();

		if (coll != null && !coll.isEmpty()) {
			// Removal goes through the iterator, so the collection can shrink during the loop
			// without a ConcurrentModificationException; lines set to 3 stay in the collection and
			// CalcTotalLine skips them.
			Iterator<ExternalCommissionSettleLineVO> it = coll.iterator();
			while (it.hasNext()) {
				ExternalCommissionSettleLineVO item = it.next();
				// 如果操作状态为add则移除，否则设置为del;
				// 上步操作，使本地的数据没和数据库有保存的操作，这样可以统一保存；
				if (item.getOprStatus() == 1) {
					it.remove();
				} else {
					item.setOprStatus((short) 3);
				}
			}
		}

		if (coll2 != null && !coll2.isEmpty()) {
			// Summary lines get the same treatment: unsaved ones vanish and saved ones stay as
			// deletions.
			Iterator<ExternalCommissionSettleTotalLineVO> it = coll2.iterator();
			while (it.hasNext()) {
				ExternalCommissionSettleTotalLineVO item = it.next();
				// 如果操作状态为add则移除，否则设置为del;
				// 上步操作，使本地的数据没和数据库有保存的操作，这样可以统一保存；
				if (item.getOprStatus() == 1) {
					it.remove();
				} else {
					item.setOprStatus((short) 3);
				}
			}
		}
	}

	/**
	 * Recomputes the detail lines from the database for the voucher's project, commission position
	 * and settle end date, then rebuilds the summary.
	 */
	@Override
	public void externalCommissionSettleLine_cal() throws BfpException, ParseException {
		ExternalCommissionSettleVO vo = (ExternalCommissionSettleVO) getValueObject();

		// The project is checked before any line is retired, so a failing call leaves the voucher
		// unchanged.
		if (vo.getProject() == null) {
			throw new BfpException("请先选则项目,请核实!"); //$NON-NLS-1$
		}

		Collection<ExternalCommissionSettleLineVO> coll = vo.getExternalCommissionSettleLine();

		// Existing detail lines are retired so that the query result replaces them, while saved
		// ones remain to be deleted on save.
		if (coll != null && !coll.isEmpty()) {
			Iterator<ExternalCommissionSettleLineVO> it = coll.iterator();
			while (it.hasNext()) {
				ExternalCommissionSettleLineVO item = it.next();
				// 如果操作状态为add则移除，否则设置为del;
				// 上步操作，使本地的数据没和数据库有保存的操作，这样可以统一保存；
				if (item.getOprStatus() == 1) {
					it.remove();
				} else {
					item.setOprStatus((short) 3);
				}
			}
		}

		// Single quotes are doubled because both ids are pasted into quoted SQL literals;
		// String.valueOf turns a null voucher oid into text instead of throwing.
		String projectOid = vo.getProject().getOid().replace("'", "''");
		String settleOid = String.valueOf(vo.getOid()).replace("'", "''");

		// 计算日期 <=
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The settle end date is formatted as yyyy-MM-dd text and compared as a string with
		// FCalcEndDate, so only calculations ending on or before that day qualify; a null settle
		// end date makes format throw.
		Date date = vo.getSettleEndDate();
		String beginYearAndMonth = sdf.format(date);

		// Each SELECT subtracts what other settlement vouchers already settled against the same
		// calc detail (settleInfo excludes this voucher's own oid, so a rerun does not count its
		// own lines). It keeps a row only while the should-commission value is still larger.
		// Example: a should value of 1000 with 400 settled elsewhere gives 600 as
		// shouldCommissionMoney, and once 1000 is settled the row drops out. Both SELECTs take
		// this remainder from jsxq.FSHOULDCOMMISSIONVALUE.
		StringBuilder sql = new StringBuilder();

		// The two SELECTs are joined by UNION ALL and share column aliases. The first reads
		// commission details through a commission control rule; the second reads reward details
		// through a reward control rule, and each fills the other rule column with ''. A row
		// passes only if its rule's FCOMMISSIONCONDITION is met: 1 needs room status 8; 2 needs
		// the collected sum (skxx) to reach the sale room amount; 3 needs a service-form count
		// (rz) above zero or a building plan-complete date on or before today; 4 needs the rule's
		// commission date on or before today; 5 compares a year-end date derived from the voucher
		// date with today. Any other value fails.
		sql.append("Select jsmx.FCONTRACTOID as fOid,")
				.append("jsmx.FCOMMISSIONPERSON as commissionPerson,")
				.append("jsmx.FEXTERNALSETTLEBASETYPE as internalSettleBaseType,")
				.append("jsmx.FEXTERNALSETTLEBASE as internalSettleBase, ")
				.append("\tjsmx.FCOMMISSIONCALCULATETYPE as commissionCalculateType,")
				.append("jsmx.FCOMMISSIONVALUE as commissionValue,")
				.append("jsmx.FSHOULDCOMMISSIONVALUE as commissionMoney, ")
				.append(" (jsxq.FSHOULDCOMMISSIONVALUE - isnull(settleInfo.settleAmount,0)) as shouldCommissionMoney, ")
				.append("\tjsxq.FCONTROLNAME as controlOid,'' as rewardControlOid,jsxq.FCONTROLPROPORTION as controlProportion,jsxq.fOid as calcDetailOid from TEXTERNALCOMMISSIONCALC jsd ")
				.append("Inner Join TExternalCommissionCalcLine jsmx On jsd.fOid = jsmx.fParent ")
				.append("Inner Join TExternalCommissionCalcDetailLine jsxq On jsd.fOid = jsxq.fParent and jsxq.FCOMMISSIONOID = jsmx.fOid ")
				.append("Inner Join TEXCOMMCONTROLSTORERULE yjkc On jsxq.FCONTROLNAME = yjkc.fOid ")
				.append("Inner Join TEXTERNALCOMMISSIONPLAN yjfa On yjkc.fParent = yjfa.fOid ")
				.append("Inner Join TSUBSCRIBEV xsd On jsxq.FCONTRACTOID = xsd.fOid ")
				.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
				.append("Left Join  ( ")
				.append("\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
				.append("\tFrom TSALEFINANCECOLLECTMAKE skd ")
				.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("\tWhere skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3)")
				.append(" and kx.finExpenseProperty in (1,2,3,4,81)")
				.append(" and skd.fproject = '").append(projectOid).append("' ")
				.append("\tGroup by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append(") skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
				.append("Left Join  ")
				.append("( ")
				.append("\tSelect kf.FROOM,kf.FSALEOPPORUNITY,Count(1) as rzNum ")
				.append("\tfrom TCustomerServiceForm kf  ")
				.append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
				.append("\tWhere kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) ")
				.append("and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT = '").append(projectOid).append("' ")
				.append("\tGroup by kf.FROOM,kf.FSALEOPPORUNITY ")
				.append(") rz On xsd.FROOM = rz.froom and xsd.FSALEOPPORUNITY = rz.FSALEOPPORUNITY ")
				.append("Left Join ( ")
				.append("\tSelect FCALCDETAILOID,Sum(FSETTLEAMOUNT) as settleAmount ")
				.append("\tfrom TExternalCommissionSettleLine mx ")
				.append("\tInner Join TEXTERNALCOMMISSIONSETTLE main On mx.fParent = main.fOid ")
				.append("\tWhere main.fOid <> '").append(settleOid).append("' ")
				.append("\tGroup by FCALCDETAILOID\t")
				.append(") settleInfo On jsxq.foid = settleInfo.FCALCDETAILOID ")
				.append("Where jsd.FPROJECT = '").append(projectOid).append("' and jsd.fStatus = 3 and xsd.fsaleVoucherType = 3 ")
				.append("and jsd.FCOMMISSIONPOSITION = ").append(String.valueOf(vo.getCommissionPosition())).append(" ")
				// 应发佣金 > 已结算的总额度,剩余应结为空的结算额度,以达到汇总自动递减功能
				.append("  and jsxq.FSHOULDCOMMISSIONVALUE > isnull(settleInfo.settleAmount,0) ")
				.append("\tand xsd.fStatus in (2,3) and jsd.FCalcEndDate <= '").append(beginYearAndMonth).append("' ").append("\tand (Case When yjkc.FCOMMISSIONCONDITION = 1 and fw.FROOMSTATUS = 8 then 1")
				.append(" When yjkc.FCOMMISSIONCONDITION = 2 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 ")
				.append("\t\tWhen yjkc.FCOMMISSIONCONDITION = 3 and (isnull(rz.rzNum,0) > 0 or isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <> '' ")
				.append("and isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <= Convert(varchar(10),getdate(),21)) then 1 ")
				.append("When yjkc.FCOMMISSIONCONDITION = 4 and Convert(varchar(10),yjkc.FCOMMISSIONDATE,21) <= Convert(varchar(10),GETDATE(),21) then 1 ")
				//签约年份的次年1月份佣金发放
				.append("     When yjkc.FCOMMISSIONCONDITION = 5 and Convert(varchar(10),dateadd(year,datediff(year,-1,xsd.fVoucherdate),-1),21) <= Convert(varchar(10),GETDATE(),21) then 1 ")
				.append("else 0 End ) = 1  ")
				.append("Union All ")
				// 奖励部分
				.append("Select jsmx.FCONTRACTOID as fOid,jsmx.FCOMMISSIONPERSON as commissionPerson,jsmx.FREWARDSETTLEBASETYPE as internalSettleBaseType,jsmx.FREWARDSETTLEBASE as internalSettleBase, ")
				.append("\tjsmx.FREWARDCALCULATETYPE as commissionCalculateType,jsmx.FREWARDVALUE as commissionValue,jsmx.FSHOULDREWARDVALUE as commissionMoney,")
				.append("  (jsxq.FSHOULDCOMMISSIONVALUE - isnull(settleInfo.settleAmount,0)) as shouldCommissionMoney, ")
				.append("\t'' as controlOid,jsxq.FREWARDCONTROLNAME as rewardControlOid,jsxq.FCONTROLPROPORTION as controlProportion,jsxq.fOid as calcDetailOid ")
				.append("from TEXTERNALCOMMISSIONCALC jsd ")
				.append("Inner Join TExternalCommissionCalcLine jsmx On jsd.fOid = jsmx.fParent ")
				.append("Inner Join TExternalCommissionCalcDetailLine jsxq On jsd.fOid = jsxq.fParent and jsxq.FCOMMISSIONOID = jsmx.fOid ")
				.append("Inner Join TEXREWARDCONTROLSTORERULE jlkc On jsxq.FREWARDCONTROLNAME = jlkc.fOid ")
				.append("Inner Join TEXTERNALREWARDPLAN jlfa On jlkc.fParent = jlfa.fOid ")
				.append("Inner Join TSUBSCRIBEV xsd On jsxq.FCONTRACTOID = xsd.fOid ")
				.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
				.append("Left Join  ( ")
				.append("\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
				.append("\tFrom TSALEFINANCECOLLECTMAKE skd ")
				.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("\tWhere skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3)")
				.append(" and kx.finExpenseProperty in (1,2,3,4,81)")
				.append(" and skd.fproject = '").append(projectOid).append("' ")
				.append("\tGroup by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append(") skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
				.append("Left Join ").append("( ")
				.append("\tSelect kf.FROOM,kf.FSALEOPPORUNITY,Count(1) as rzNum ")
				.append("\tfrom TCustomerServiceForm kf  ")
				.append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
				.append("\tWhere kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) ")
				.append("and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT = '").append(projectOid).append("' ")
				.append("\tGroup by kf.FROOM,kf.FSALEOPPORUNITY ")
				.append(") rz On xsd.FROOM = rz.froom and xsd.FSALEOPPORUNITY = rz.FSALEOPPORUNITY ")
				.append("Left Join ")
				.append("( ")
				.append("\tSelect FCALCDETAILOID,Sum(FSETTLEAMOUNT) as settleAmount ")
				.append("\tfrom TExternalCommissionSettleLine mx ")
				.append("\tInner Join TEXTERNALCOMMISSIONSETTLE main On mx.fParent = main.fOid ")
				.append("\tWhere main.fOid <> '").append(settleOid).append("' ")
				.append("\tGroup by FCALCDETAILOID\t")
				.append(") settleInfo On jsxq.foid = settleInfo.FCALCDETAILOID ")
				.append("Where jsd.FPROJECT = '").append(projectOid).append("' and jsd.fStatus = 3 and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) ")
				.append("and jsd.FCOMMISSIONPOSITION = ").append(String.valueOf(vo.getCommissionPosition())).append(" ")
				// 应发佣金 > 汇总表的总额度,剩余应结为空的结算额度,以达到汇总自动递减功能
				.append("  and jsxq.FSHOULDCOMMISSIONVALUE > isnull(settleInfo.settleAmount,0) ")
				.append("\tand jsd.FCalcEndDate <= '").append(beginYearAndMonth).append("' ")
				.append("\tand (Case When jlkc.FCOMMISSIONCONDITION = 1 and fw.FROOMSTATUS = 8 then 1")
				.append(" When jlkc.FCOMMISSIONCONDITION = 2 and xsd.FsaleRoomAmount <= isnull(skxx.skAmount,0) then 1 ")
				.append("\t\tWhen jlkc.FCOMMISSIONCONDITION = 3 and (isnull(rz.rzNum,0) > 0 or isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <> '' ")
				.append("and isnull(Convert(varchar(10),lz.fplanCompleteDate,21),'') <= Convert(varchar(10),getdate(),21)) then 1 ")
				.append("When jlkc.FCOMMISSIONCONDITION = 4 and Convert(varchar(10),jlkc.FCOMMISSIONDATE,21) <= Convert(varchar(10),GETDATE(),21) then 1 ")
				//签约年份的次年1月份佣金发放
				.append("     When jlkc.FCOMMISSIONCONDITION = 5 and Convert(varchar(10),dateadd(year,datediff(year,-1,xsd.fVoucherdate),-1),21) <= Convert(varchar(10),GETDATE(),21) then 1 ")
				.append("else 0 End ) = 1  ")
		;

		// Rows come back as maps keyed by the SQL column aliases, so the keys read below must
		// match the aliases used in both SELECTs.
		List<Map> list = findBySQLMap(sql.toString());

		// A LinkedHashSet keeps the query's row order for the new lines.
		Set<ExternalCommissionSettleLineVO> lines = new LinkedHashSet<ExternalCommissionSettleLineVO>();

		if (list != null && !list.isEmpty()) {
			// index advances only for rows that become lines, so skipped rows leave no gaps in the
			// numbering.
			int index = 1;
			for (int i = 0; i < list.size(); i++) {
				Map item = list.get(i);

				// Null columns fall back to '' for ids, -1 for the two type codes and zero for
				// amounts. The casts expect the driver to return String, Integer and BigDecimal,
				// and any other type throws ClassCastException.
				String contractOid = (String) (item.get("fOid") == null ? "" : item.get("fOid"));
				String commissionPerson = (String) (item.get("commissionPerson") == null ? "" : item.get("commissionPerson"));
				// A missing type code becomes -1 and is later parsed with Short.valueOf, so the
				// line stores -1 instead of failing.
				String internalSettleBaseType = String.valueOf((Integer) (item.get("internalSettleBaseType") == null ? -1 : item.get("internalSettleBaseType")));
				BigDecimal internalSettleBase = (BigDecimal) (item.get("internalSettleBase") == null ? BigDecimal.ZERO : item.get("internalSettleBase"));
				String commissionCalculateType = String.valueOf((Integer) (item.get("commissionCalculateType") == null ? -1 : item.get("commissionCalculateType")));
				BigDecimal commissionValue = (BigDecimal) (item.get("commissionValue") == null ? BigDecimal.ZERO : item.get("commissionValue"));
				BigDecimal commissionMoney = (BigDecimal) (item.get("commissionMoney") == null ? BigDecimal.ZERO : item.get("commissionMoney"));
				// jsxq.FSHOULDCOMMISSIONVALUE - settleInfo.settleAmount
				// 可用于两条查询语句
				BigDecimal shouldCommissionMoney = (BigDecimal) (item.get("shouldCommissionMoney") == null ? BigDecimal.ZERO : item.get("shouldCommissionMoney"));
				BigDecimal controlProportion = (BigDecimal) (item.get("controlProportion") == null ? BigDecimal.ZERO : item.get("controlProportion"));
				// Commission rows carry a controlOid and an empty rewardControlOid; reward rows
				// carry the reverse.
				String controlOid = (String) (item.get("controlOid") == null ? "" : item.get("controlOid"));
				String rewardControlOid = (String) (item.get("rewardControlOid") == null ? "" : item.get("rewardControlOid"));
				String calcDetailOid = (String) (item.get("calcDetailOid") == null ? "" : item.get("calcDetailOid"));

				// Rows lacking a person, a contract or a calc detail id are skipped and produce no
				// line.
				if (StringUtils.isEmpty(commissionPerson) || StringUtils.isEmpty(contractOid) || StringUtils.isEmpty(calcDetailOid)) {
					continue;
				}

				// Each row costs three HQL lookups. The contract must resolve to a
				// CommissionSubscribeVVO: if none is found the row is skipped, and if several are
				// found the first is used.
				List<CommissionSubscribeVVO> list_ht = findByHQL(new StringBuilder(" from CommissionSubscribeVVO where oid = ").append("'").append(contractOid).append("' ").toString());
				// 销售
				CommissionSubscribeVVO htVO = null;
				if (list_ht == null || list_ht.isEmpty()) {
					continue;
				} else {
					for (CommissionSubscribeVVO ht : list_ht) {
						htVO = ht;
						break;
					}
				}

				// Both rule lookups also require the rule's parent status to be 3. When nothing
				// matches, the rule stays null and the line is still added, and which rule is null
				// decides the totals CalcTotalLine updates.
				List<ExCommControlStoreRuleVO> list_csr = findByHQL(new StringBuilder(" from ExCommControlStoreRuleVO where oid = ").append("'").append(controlOid)
						.append("' and parent.status = 3").toString());
				// 佣金控制条件规则
				ExCommControlStoreRuleVO csrVO = null;
				if (list_csr == null || list_csr.isEmpty()) {
				} else {
					for (ExCommControlStoreRuleVO csr : list_csr) {
						csrVO = csr;
						break;
					}
				}

				// The reward rule is looked up the same way; a non-null reward rule routes the
				// amount into the reward and should totals of the summary.
				List<ExRewardControlStoreRuleVO> list_icsr = findByHQL(new StringBuilder(" from ExRewardControlStoreRuleVO where oid = ").append("'").append(rewardControlOid)
						.append("' and parent.status = 3").toString());
				//奖励控制条件
				ExRewardControlStoreRuleVO icsrVO = null;
				if (list_icsr == null || list_icsr.isEmpty()) {
				} else {
					for (ExRewardControlStoreRuleVO icsr : list_icsr) {
						icsrVO = icsr;
						break;
					}
				}

				// 创建新的 ExternalCommissionSettleLineVO 对象
				ExternalCommissionSettleLineVO newLine = (ExternalCommissionSettleLineVO) createNewDetailValueObject(getMClass(new ExternalCommissionSettleLineVO().getMClassCode()));

				// 按照 ID 生成规则,为 ID 赋值
				newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));

				// 行索引
				newLine.setIndex(index++);

				// 行创建时间
				newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));

				// 操作状态为新增
				newLine.setOprStatus((short) 1);

				// 单据状态
				newLine.setStatus((short) 3);

				// 关联header中的父
				newLine.setParent(vo);

				// The contract is stored as the loaded object, while the calc detail is stored
				// only as its id.
				newLine.setContractOid(htVO);
				newLine.setCalcDetailOid(calcDetailOid);

				newLine.setCommissionPerson(commissionPerson);
				// The SQL aliases say internal, but in both SELECTs they hold the external or
				// reward settle-base columns, which are written to the external fields here.
				newLine.setExternalSettleBaseType(Short.valueOf(internalSettleBaseType));
				newLine.setExternalSettleBase(internalSettleBase);
				newLine.setCommissionCalculateType(Short.valueOf(commissionCalculateType));
				newLine.setCommissionValue(commissionValue);
				// commissionMoney is the full should value from the calculation line. The
				// remainder after earlier settlements fills both the should-settle amount and the
				// settle amount, and the settle amount is the figure CalcTotalLine adds up.
				newLine.setShouldCommissionValue(commissionMoney);
				newLine.setControlName(csrVO);
				newLine.setRewardControlName(icsrVO);
				newLine.setControlProportion(controlProportion);
				newLine.setShouldSettleAmount(shouldCommissionMoney);
				newLine.setSettleAmount(shouldCommissionMoney);

				// 加到lines中
				lines.add(newLine);

			}
		}

		// New lines are appended after the retired ones instead of replacing the collection, so
		// saved lines marked 3 are still there to be deleted on save.
		if (vo.getExternalCommissionSettleLine() != null) {
			vo.getExternalCommissionSettleLine().addAll(lines);
		} else {
			vo.setExternalCommissionSettleLine(lines);
		}

		// The summary is rebuilt only after the new lines are attached, because CalcTotalLine
		// reads them from the value object.
		CalcTotalLine();

		// 增加返回值，使界面在接收后进行刷新
		addInitData("returnValue", "true");
	}

	/**
	 * Retires the existing summary lines, then walks each detail line not marked 3 and adds its
	 * settle amount into the summary line of the same commission person, creating that line the
	 * first time the person appears. Example: for one person, a 300 commission line under
	 * condition 2 and then a 200 reward line give commission total 300, pay-off total 300, reward
	 * total 200 and should total 500.
	 */
	public void CalcTotalLine() throws BfpException {  //汇总明细生成方法
		ExternalCommissionSettleVO vo = (ExternalCommissionSettleVO) getValueObject();

		Collection<ExternalCommissionSettleLineVO> coll2 = vo.getExternalCommissionSettleLine();
		Collection<ExternalCommissionSettleTotalLineVO> coll3 = vo.getExternalCommissionSettleTotalLine();

		// Old summary lines are cleared first so amounts are not added twice when the method runs
		// again.
		if (coll3 != null && !coll3.isEmpty()) {
			Iterator<ExternalCommissionSettleTotalLineVO> it = coll3.iterator();
			while (it.hasNext()) {
				ExternalCommissionSettleTotalLineVO item = it.next();
				// 如果操作状态为add则移除，否则设置为del;
				// 上步操作，使本地的数据没和数据库有保存的操作，这样可以统一保存；
				if (item.getOprStatus() == 1) {
					it.remove();
				} else {
					item.setOprStatus((short) 3);
				}
			}
		}

		if (coll2 != null && !coll2.isEmpty()) {
			// Numbering of new summary lines restarts at 1 on each call and advances only when a
			// line is created.
			int index = 1;

			Iterator<ExternalCommissionSettleLineVO> it = coll2.iterator();
			while (it.hasNext()) {
				ExternalCommissionSettleLineVO item = it.next();

				// Retired detail lines (status 3) are left out of all totals.
				if (item.getOprStatus() == 3) {
					continue;
				}

				// 求总值
				boolean bHave = false;
				// linesTotal holds at most the one new summary line for this detail line; it
				// exists only to be passed to addAll or set as the collection.
				Set<ExternalCommissionSettleTotalLineVO> linesTotal = new LinkedHashSet<ExternalCommissionSettleTotalLineVO>();

				// The summary collection is read again for each detail line, so summary lines
				// created for earlier detail lines are found here; retired ones are skipped.
				Collection<ExternalCommissionSettleTotalLineVO> coll4 = vo.getExternalCommissionSettleTotalLine();
				if (coll4 != null && !coll4.isEmpty()) {
					Iterator<ExternalCommissionSettleTotalLineVO> it2 = coll4.iterator();
					while (it2.hasNext()) {
						ExternalCommissionSettleTotalLineVO item2 = it2.next();
						if (item2.getOprStatus() == 3) {
							continue;
						}

						// Matching is by commission person only, and the first live summary line
						// with that person gets the amounts; equals is called on the summary
						// line's person, so that person must be non-null.
						if (item2.getCommissionPerson().equals(item.getCommissionPerson())) {

							if (item.getControlName() != null) {
								item2.setCommissionTotal(item2.getCommissionTotal().add(item.getSettleAmount()));

								// Each condition adds to one bucket; condition 2 also adds to the
								// should total, and any other value adds only to the commission
								// total.
								switch (item.getControlName().getCommissionCondition()) {
									case 1: //签约
										item2.setNetSignTotal(item2.getNetSignTotal().add(item.getSettleAmount()));
										break;
									case 2: //付清
										item2.setPayOffTotal(item2.getPayOffTotal().add(item.getSettleAmount()));
										item2.setShouldTotal(item2.getShouldTotal().add(item.getSettleAmount()));
										break;
									case 3: //交房
										item2.setDeliversHousesTotal(item2.getDeliversHousesTotal().add(item.getSettleAmount()));
										break;
									case 4: //其他
										item2.setOtherTotal(item2.getOtherTotal().add(item.getSettleAmount()));
										break;
									case 5: //签约年度年末
										item2.setSignYearEndTotal(item2.getSignYearEndTotal().add(item.getSettleAmount()));
										break;
									default:
										break;
								}
							}
							// A reward rule adds to the reward total and the should total; a line
							// carrying both rules adds to both sides in this branch.
							if (item.getRewardControlName() != null) {
								item2.setRewardTotal(item2.getRewardTotal().add(item.getSettleAmount()));
								item2.setShouldTotal(item2.getShouldTotal().add(item.getSettleAmount()));
							}

							bHave = true;
							break;
						}
					}
				}

				// When this person has no summary line yet, a new one starts at zero in every
				// total and takes this line's amount; a line with neither rule leaves every total
				// at zero.
				if (!bHave) {
					// 创建新的 ExternalCommissionSettleTotalLineVO 对象
					ExternalCommissionSettleTotalLineVO newCsr = (ExternalCommissionSettleTotalLineVO) createNewDetailValueObject(getMClass(new ExternalCommissionSettleTotalLineVO().getMClassCode()));

					// 按照 ID 生成规则,为 ID 赋值
					newCsr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));

					// 行索引
					newCsr.setIndex(index++);

					// 行创建时间
					newCsr.setCreateTime(new Timestamp(System.currentTimeMillis()));

					// 操作状态为新增
					newCsr.setOprStatus((short) 1);

					// 单据状态
					newCsr.setStatus((short) 3);

					// 关联header中的父
					newCsr.setParent(vo);

					newCsr.setCommissionPerson(item.getCommissionPerson());
					newCsr.setCommissionTotal(BigDecimal.ZERO);
					newCsr.setRewardTotal(BigDecimal.ZERO);
					newCsr.setNetSignTotal(BigDecimal.ZERO);
					newCsr.setPayOffTotal(BigDecimal.ZERO);
					newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
					newCsr.setSignYearEndTotal(BigDecimal.ZERO);
					newCsr.setOtherTotal(BigDecimal.ZERO);
					newCsr.setShouldTotal(BigDecimal.ZERO);

					// The two blocks run in order, so when a line has both a commission and a
					// reward rule, the reward block runs second and zeroes the commission-side
					// totals, and the new summary line counts that line only as reward.
					if (item.getControlName() != null) {
						newCsr.setCommissionTotal(item.getSettleAmount());
						newCsr.setRewardTotal(BigDecimal.ZERO); //奖励
						newCsr.setNetSignTotal(BigDecimal.ZERO); //签约
						newCsr.setPayOffTotal(BigDecimal.ZERO); //付清
						newCsr.setDeliversHousesTotal(BigDecimal.ZERO); //交房
						newCsr.setSignYearEndTotal(BigDecimal.ZERO); //签约年度年末
						newCsr.setOtherTotal(BigDecimal.ZERO); //其他
						newCsr.setShouldTotal(BigDecimal.ZERO); //应发
						switch (item.getControlName().getCommissionCondition()) {
							case 1: //签约
								newCsr.setNetSignTotal(item.getSettleAmount());
								break;
							case 2: //付清
								newCsr.setPayOffTotal(item.getSettleAmount());
								newCsr.setShouldTotal(item.getSettleAmount());
								break;
							case 3: //交房
								newCsr.setDeliversHousesTotal(item.getSettleAmount());
								break;
							case 4: //其他
								newCsr.setOtherTotal(item.getSettleAmount());
								break;
							case 5: //签约年度年末
								newCsr.setSignYearEndTotal(item.getSettleAmount());
								break;
							default:
								break;
						}
					}
					if (item.getRewardControlName() != null) {
						newCsr.setRewardTotal(item.getSettleAmount());
						newCsr.setShouldTotal(item.getSettleAmount());
						newCsr.setCommissionTotal(BigDecimal.ZERO);
						newCsr.setNetSignTotal(BigDecimal.ZERO);
						newCsr.setPayOffTotal(BigDecimal.ZERO);
						newCsr.setDeliversHousesTotal(BigDecimal.ZERO);
						newCsr.setSignYearEndTotal(BigDecimal.ZERO);
						newCsr.setOtherTotal(BigDecimal.ZERO);
					}

					// 加到lines中
					linesTotal.add(newCsr);

					// While the summary collection is still null, the one-element set becomes the
					// collection, and later detail lines find and extend it.
					if (vo.getExternalCommissionSettleTotalLine() != null) {
						vo.getExternalCommissionSettleTotalLine().addAll(linesTotal);
					} else {
						vo.setExternalCommissionSettleTotalLine(linesTotal);
					}

				}
			}
		}
	}

	/**
	 * Names the two child collections as a comma-separated list; getEditDetailProperty builds the
	 * same string separately.
	 */
	public String getDetailProperty() {
		return new StringBuilder()
				.append("externalCommissionSettleLine")
				.append(",")
				.append("externalCommissionSettleTotalLine")
				.toString();
	}

	/**
	 * Builds the same two-collection list as getDetailProperty, so a change to one list must be
	 * made in both.
	 */
	@Override
	public String getEditDetailProperty() {
		return new StringBuilder()
				.append("externalCommissionSettleLine")
				.append(",")
				.append("externalCommissionSettleTotalLine")
				.toString();
	}

	/**
	 * Fills defaults for a new voucher from the logged-in user.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ExternalCommissionSettleVO vo = (ExternalCommissionSettleVO) super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setCreator(getUser());
		// The department follows the gestor and stays null when the user has no staff.
		vo.setDepartment(vo.getGestor() != null ? vo.getGestor().getDepartment() : null);
		// The settle end date defaults to today, which sets the cut-off that the calculate query
		// compares with FCalcEndDate.
		vo.setSettleEndDate(new java.sql.Date(System.currentTimeMillis()));
		return vo;
	}

	/**
	 * Handles a change of commission position: after parseModeal it retires both line collections,
	 * because the calculate query filters by commission position and the existing lines were built
	 * for the previous one.
	 */
	public void changePosition() throws BfpException {
		this.setUiEvent(true);
		parseModeal();

		// 分录行
		ExternalCommissionSettleVO vo = (ExternalCommissionSettleVO) getValueObject();
		Collection<ExternalCommissionSettleLineVO> coll = vo.getExternalCommissionSettleLine();
		Collection<ExternalCommissionSettleTotalLineVO> coll2 = vo.getExternalCommissionSettleTotalLine();

		// The retire rule is the same as in changeProject: unsaved lines are removed and saved
		// ones are marked 3.
		if (coll != null && !coll.isEmpty()) {
			Iterator<ExternalCommissionSettleLineVO> it = coll.iterator();
			while (it.hasNext()) {
				ExternalCommissionSettleLineVO item = it.next();
				// 如果操作状态为add则移除，否则设置为del;
				// 上步操作，使本地的数据没和数据库有保存的操作，这样可以统一保存；
				if (item.getOprStatus() == 1) {
					it.remove();
				} else {
					item.setOprStatus((short) 3);
				}
			}
		}

		// Summary lines are retired the same way, so the next calculation starts from empty
		// totals.
		if (coll2 != null && !coll2.isEmpty()) {
			Iterator<ExternalCommissionSettleTotalLineVO> it = coll2.iterator();
			while (it.hasNext()) {
				ExternalCommissionSettleTotalLineVO item = it.next();
				// 如果操作状态为add则移除，否则设置为del;
				// 上步操作，使本地的数据没和数据库有保存的操作，这样可以统一保存；
				if (item.getOprStatus() == 1) {
					it.remove();
				} else {
					item.setOprStatus((short) 3);
				}
			}
		}

	}

}
