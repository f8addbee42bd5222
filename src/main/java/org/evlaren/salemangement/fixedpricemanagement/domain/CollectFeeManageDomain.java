/*
 * Keeps sale pay-plan lines (SubscribeVLineVO, stored in TSALEPAYPLAN) in step with collection
 * fees. writeValidate runs on a fee adjustment voucher. For each line it finds the earliest valid
 * plan line of the contract's room and sale opportunity that carries the voucher's money name. It
 * overwrites that line's amount, and its plan date when one is given. Only for adjustment type 1
 * does it save a new plan line through the SubscribeVLine domain instead. calcCollectionFee
 * applies the same update-or-create step to each sale voucher its SQL query selects, taking the
 * amount from each project fee setting's formula, evaluated by the expression engine.
 */
package org.evlaren.salemangement.fixedpricemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.domain.SubscribeVLineDomain;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.CollectFeeManageLineVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.CollectFeeManageVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.CollectionFeeSettingVO;

public class CollectFeeManageDomain extends PHdVoucherDomain implements
		ICollectFeeManageDomain {

	/**
	 * Adds nothing to the base save step.
	 */
	protected void beforeSave(IVoucherVO valueObject) throws BfpException {

		super.beforeSave(valueObject);
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		CollectFeeManageVO vo = (CollectFeeManageVO) valueObject;
		Collection lines = vo.getCollectFeeManageLine();
		SubscribeVLineDomain planDomain = (SubscribeVLineDomain) this
				.getDomain("SubscribeVLine");
		Iterator it = lines.iterator();
		List lists;
		while (it.hasNext()) {

			CollectFeeManageLineVO line = (CollectFeeManageLineVO) it.next();
			SubscribeVVO contract = line.getContract();
			// Finds valid (status 3) plan lines for the contract's room and opportunity that carry
			// the voucher's money name, oldest first. The values are inlined into the HQL through
			// quoteLiteral.
			lists = this
					.getBfpDao()
					.findByHQL(
							" from SubscribeVLineVO where room.oid='"
									+ quoteLiteral(contract.getRoom().getOid()) + "' "
									+ "and saleOpporunity.oid='"
									+ quoteLiteral(contract.getSaleOpporunity().getOid())
									+ "' " + "and moneyName.oid='"
									+ quoteLiteral(vo.getMoneyName().getOid())
									+ "' and status=3 order by createTime");
			// Only the earliest match is changed, and later matches keep their amounts. That row
			// is updated by direct SQL on TSALEPAYPLAN, keyed by the plan line's oid.
			if (lists.size() > 0) {
				SubscribeVLineVO payLine =(SubscribeVLineVO)lists.get(0);
				// Without a voucher pay date, the existing plan date is kept and only the amount
				// is replaced.
				if(vo.getPayDate()!=null){
					this.getBfpDao().executeBySQL("update TSALEPAYPLAN set famount=?,fplanDate=? where foid=?", new Object[]{line.getAdjustAmount(),vo.getPayDate(),payLine.getOid()});
				}else{
					this.getBfpDao().executeBySQL("update TSALEPAYPLAN set famount=? where foid=?", new Object[]{line.getAdjustAmount(),payLine.getOid()});
				}
			}else{
				// When there is no plan line to update, only adjustment type 1 creates one. Any
				// other type leaves this line with no effect on the plan.
				if (vo.getAdjustType() == 1) { 
					//新增
					if(vo.getPayDate()==null){
						// A new plan line needs a plan date, so a missing pay date rejects the
						// whole voucher.
						throw new BfpException("新增应收款付款日期不可为空,请核实!");
					}
					// The new line takes company and project from the voucher and room and
					// opportunity from the contract. It carries the adjusted amount and is saved
					// as valid (status 3).
					SubscribeVLineVO planLine = new SubscribeVLineVO();
					setSystemProperty(planLine);
					planLine.setOprStatus((short) 1);
					planLine.setCompany(vo.getCompany());
					planLine.setProject((ProjectVO) vo.getProject());
					planLine.setSaleOpporunity(contract.getSaleOpporunity());
					planLine.setRoom(contract.getRoom());
					planLine.setMoneyName(vo.getMoneyName());
					planLine.setPlanDate(vo.getPayDate());
					planLine.setAmount(line.getAdjustAmount());
					planLine.setStatus((short) 3);
					// Links the plan line back to the adjustment line that created it.
					planLine.setSrcVoucherLineOid(line.getOid());
					planDomain.saveSalePayPlan(planLine);
				}
			}
		}
	}

	/**
	 * 计算代收费用 (CalcCollectionFeeMain.calcCollectionFee): the collection fees of the valid sale vouchers of the project
	 * (pid), of its building (bid) or of the rooms chosen (roomOids, comma-separated), at the sale stages checked ("true"):
	 * rg 认购 (subscriptions), qy 签约 (contracts), dk 贷款 and rz 入住 (the voucher's contract service progress has its loan,
	 * its check-in handled). Each collection fee setting of the project (CollectionFeeSettingVO, valid) is computed on the
	 * voucher as createLinesByContract computes a fee (its formula over subscribeVVO, saleOpporunityVO, customerVO and
	 * roomVO) and stored as writeValidate stores an adjusted fee: on the earliest valid plan line of its money name of the
	 * voucher's room and opportunity, else on a new plan line of the voucher. The plan date is the date of the stage ysrq
	 * names (the subscription's, the contract's, the loan's or the check-in's), else fixDate (yyyy-MM-dd); without either, a
	 * line kept keeps its date.
	 */
	public void calcCollectionFee(String pid, String bid, String roomOids, String rg, String qy, String dk, String rz, String ysrq,
			String fixDate) throws BfpException {
		// Positional parameters, filled in the same order as the ? placeholders are appended.
		List<Object> params = new java.util.ArrayList<Object>();
		// Returns one row per sale voucher. rg is the voucher's own date for type 2, else its
		// source voucher's date. qy is the date only for type 3. dk and rz come from the service
		// progress row. These aliases are the keys that ysrq picks from.
		StringBuilder sql = new StringBuilder("select v.FOID as \"oid\", case when v.FSALEVOUCHERTYPE = 2 then v.FVOUCHERDATE else src.FVOUCHERDATE end as \"rg\",")
				.append(" case when v.FSALEVOUCHERTYPE = 3 then v.FVOUCHERDATE end as \"qy\", sp.FLOANHANDLEDATE as \"dk\", sp.FCHECKINHANDLEDATE as \"rz\"")
				.append(" from TSUBSCRIBEV v left join TSUBSCRIBEV src on src.FOID = v.FSRCVOUCHEROID left join TROOM r on r.FOID = v.FROOM")
				.append(" left join TCONTRACTSERVICEPROGRESS sp on sp.FSALEVOUCHER = v.FOID where v.FSTATUS = 3 and v.FPROJECT = ? and (1 = 0");
		params.add(pid);
		// The stage filter starts as "(1 = 0" and each checked stage adds an OR. For example, with
		// rg and dk checked it reads (1 = 0 or v.FSALEVOUCHERTYPE = 2 or sp.FLOANHANDLEDATE is not
		// null). With no stage checked the group stays false and no voucher is selected.
		String[][] stages = { { rg, " or v.FSALEVOUCHERTYPE = 2" }, { qy, " or v.FSALEVOUCHERTYPE = 3" }, { dk, " or sp.FLOANHANDLEDATE is not null" },
				{ rz, " or sp.FCHECKINHANDLEDATE is not null" } };
		for (String[] stage : stages) {
			// Only the exact string true enables a stage; null or TRUE does not.
			if ("true".equals(stage[0])) {
				sql.append(stage[1]);
			}
		}
		// Closes the OR group before the optional filters are ANDed on.
		sql.append(")");
		// Optional building and room filters are appended through SaleReportQuery, using the same
		// params list.
		SaleReportQuery.and(sql, params, "r.FBUILDING = ?", bid);
		SaleReportQuery.in(sql, params, "v.FROOM", roomOids);
		List<Map<String, Object>> vouchers = SaleReportQuery.rows(getBfpDao(), sql.toString(), params);
		// Settings are loaded once and applied in creation order to every voucher.
		List settings = getBfpDao().findByHQL("from CollectionFeeSettingVO vo where vo.project.oid = ? and vo.status = 3 order by vo.createTime", new Object[] { pid });
		// The login number is set on the expression engine before any formula is evaluated.
		ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		engine.setLoginNo(getLoginNo());
		SubscribeVLineDomain planDomain = (SubscribeVLineDomain) getDomain("SubscribeVLine");
		for (Map<String, Object> voucher : vouchers) {
			SubscribeVVO contract = (SubscribeVVO) getBfpDao().findByPrimaryKey("SubscribeVVO", (String) voucher.get("oid"));
			// ysrq names one of the select's aliases. A null ysrq becomes the empty key, which
			// matches none of those aliases, so the stage date is absent.
			java.util.Date stageDate = (java.util.Date) voucher.get(ysrq == null ? "" : ysrq);
			// A stage date takes precedence over fixDate. Date.valueOf accepts only yyyy-MM-dd,
			// after trimming, and an empty fixDate leaves payDate null.
			Date payDate = stageDate != null ? new Date(stageDate.getTime()) : StringUtils.isEmpty(fixDate) ? null : Date.valueOf(fixDate.trim());
			// These are the variables the fee formula can reference. customerVO is null when the
			// voucher has no sale opportunity.
			Map param = CollectionUtils.map().put("subscribeVVO", contract).put("saleOpporunityVO", contract.getSaleOpporunity())
					.put("customerVO", contract.getSaleOpporunity() == null ? null : contract.getSaleOpporunity().getCustomer()).put("roomVO", contract.getRoom()).get();
			for (Object item : settings) {
				CollectionFeeSettingVO setting = (CollectionFeeSettingVO) item;
				Object fee = engine.calExpression(setting.getCalculFormula(), param);
				// A formula that yields null or a non-number skips that setting for this voucher.
				if (!(fee instanceof Number)) {
					continue;
				}
				BigDecimal amount = NumberUtils.getBD((Number) fee);
				// Without an opportunity, the query matches lines whose opportunity is null. The
				// parameter array then drops the opportunity oid, keeping two values for two
				// placeholders instead of three.
				List lines = getBfpDao().findByHQL("from SubscribeVLineVO where room.oid = ? and " + (contract.getSaleOpporunity() == null ? "saleOpporunity is null" : "saleOpporunity.oid = ?")
						+ " and moneyName.oid = ? and status = 3 order by createTime",
						contract.getSaleOpporunity() == null ? new Object[] { contract.getRoom().getOid(), setting.getMoneyName().getOid() }
								: new Object[] { contract.getRoom().getOid(), contract.getSaleOpporunity().getOid(), setting.getMoneyName().getOid() });
				// As in writeValidate, only the earliest valid line is updated, and a missing
				// payDate leaves its plan date unchanged.
				if (!lines.isEmpty()) {
					SubscribeVLineVO line = (SubscribeVLineVO) lines.get(0);
					if (payDate != null) {
						getBfpDao().executeBySQL("update TSALEPAYPLAN set famount=?,fplanDate=? where foid=?", new Object[] { amount, payDate, line.getOid() });
					} else {
						getBfpDao().executeBySQL("update TSALEPAYPLAN set famount=? where foid=?", new Object[] { amount, line.getOid() });
					}
				} else {
					// The date check sits here, so vouchers that only update existing lines need
					// no date.
					if (payDate == null) {
						throw new BfpException("新增应收款付款日期不可为空,请核实!");
					}
					SubscribeVLineVO line = new SubscribeVLineVO();
					setSystemProperty(line);
					line.setOprStatus((short) 1);
					line.setCompany(contract.getCompany());
					line.setProject((ProjectVO) contract.getProject());
					// Unlike the lines writeValidate creates, this one is tied to the sale voucher
					// as its parent and has no source voucher line.
					line.setParent(contract);
					line.setSaleOpporunity(contract.getSaleOpporunity());
					line.setRoom(contract.getRoom());
					line.setMoneyName(setting.getMoneyName());
					line.setPlanDate(payDate);
					line.setAmount(amount);
					line.setStatus((short) 3);
					planDomain.saveSalePayPlan(line);
				}
			}
		}
	}

	/**
	 * Only delegates to the base class; amounts written to the plan are not reverted in this
	 * method.
	 */
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * Doubles each single quote so a value stays inside its quoted SQL literal, e.g. a'b becomes
	 * a''b. String.valueOf turns null into the text null.
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
