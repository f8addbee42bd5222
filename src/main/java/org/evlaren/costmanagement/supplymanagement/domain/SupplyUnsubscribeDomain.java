/*
 * Validates and applies material-unsubscribe vouchers. Before save it checks line quantities and
 * money, computes the header total from deposit-bill prices and, for type 1, rejects orders whose
 * fStatus 3 check sheet also covers other orders. writeValidate then sets the linked deposit
 * bill's status, and for type 1 may also set a check sheet's status; unWriteSubmit recomputes that
 * status before the parent undoes the submit. Both status paths call getTotal, which refills each
 * line's checked and previously unsubscribed quantities from the database. Queries are built by
 * string concatenation, and each embedded value passes through escapeLiteral.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyUnsubscribeLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyUnsubscribeVO;

public class SupplyUnsubscribeDomain extends PHdVoucherDomain implements
		ISupplyUnsubscribeDomain {

	@Override
	protected void beforeSave(IBfpValueObject vo) throws BfpException {
		super.beforeSave(vo);
	}

	/**
	 * Runs the parent checks first, then validates the lines. It throws when the list is null or
	 * empty, when no line has non-zero unsubscribe money, or when a type 2 line asks for more than
	 * its remaining quantity.
	 */
	@Override
	protected void beforeSave(IVoucherVO vo) throws BfpException {
		super.beforeSave(vo);
		SupplyUnsubscribeVO mainVO = (SupplyUnsubscribeVO) vo;
		if (mainVO != null) {
			Short unsubscribeType = mainVO.getUnsubscribeType()
					.getUnsubscribeType();
			Collection<SupplyUnsubscribeLineVO> supplyUnsubscribeLinelist = mainVO
					.getSupplyUnsubscribeLine();
			if (supplyUnsubscribeLinelist == null
					|| supplyUnsubscribeLinelist.isEmpty()) {
				throw new BfpException("没有可退订的材料");
			}
			// flag stays true until some line has a non-null, non-zero unsubscribeMoney. If it is
			// still true after the loop, the save is rejected.
			boolean flag = true;

			BigDecimal totalAmount = BigDecimal.ZERO;
			for (SupplyUnsubscribeLineVO supplyUnsubscribeLineVO : supplyUnsubscribeLinelist) {
				BigDecimal thisUnsubscribeNumber = supplyUnsubscribeLineVO
						.getThisUnsubscribeNumber();
				BigDecimal checkNumber = supplyUnsubscribeLineVO
						.getCheckNumber();
				BigDecimal unsubscribeMoney = supplyUnsubscribeLineVO
						.getUnsubscribeMoney();
				BigDecimal orderNumber = supplyUnsubscribeLineVO
						.getOrderNumber();
				BigDecimal unsubscribeNumber = supplyUnsubscribeLineVO
						.getUnsubscribeNumber();
				// For type 2 the upper bound is orderNumber minus checkNumber minus
				// unsubscribeNumber, using the values already on the line; e.g. order 10, checked
				// 3, already unsubscribed 2 allows up to 5.
				if (unsubscribeType != null && unsubscribeType == 2) {
					if (thisUnsubscribeNumber.compareTo(orderNumber
							.subtract(checkNumber).subtract(unsubscribeNumber)) > 0) {
						throw new BfpException("本次退订数量需小于等于订单数量减验收数量减退订数量。");
					}
				}
				if (flag && unsubscribeMoney != null
						&& unsubscribeMoney.compareTo(BigDecimal.ZERO) != 0) {
					flag = false;
				}

				// Looks up deposit-bill lines for this material under the order referenced by the
				// line's parent voucher; only the first match's billPrice is used.
				String hsql="from SupplyDepositBillLineVO a where a.supply.oid='"+escapeLiteral(supplyUnsubscribeLineVO.getCode().getOid())+"'"+" and a.parent='"+escapeLiteral(supplyUnsubscribeLineVO.getParent().getOrderNumber().getOid())+"'";
				List<SupplyDepositBillLineVO> billLineVOs = this.getBfpDao().findByHQL(hsql);
				if (CollectionUtil.isNotEmpty(billLineVOs)){
					// Adds checked quantity times price and rounds half-up to two decimals after
					// each line; e.g. 3 × 12.345 = 37.035 becomes 37.04. Lines with no matching
					// bill line add nothing.
					totalAmount = totalAmount.add(supplyUnsubscribeLineVO.getCheckNumber().multiply(billLineVOs.get(0).getBillPrice()));
					//保留2位小数
					totalAmount=totalAmount.setScale(2,BigDecimal.ROUND_HALF_UP);
				}
				// Written on every pass, so the header ends up holding the total after the last
				// line.
				mainVO.setTotalAmount(totalAmount);
			}
			if (flag) {
				throw new BfpException("退订金额不能全部为空。");
			}

			// For type 1 the code finds the first fStatus 3 check sheet with a line for this
			// order. If that sheet has any line for a different order, the save fails and the
			// sheet's oid appears in the message.
			if (unsubscribeType != null && unsubscribeType == 1) {
				// 当退订类型为订单取消时，需校验当前订单关联的验收单不含其他订单

				String orderOid = mainVO.getOrderNumber().getOid();
				String sql = new StringBuilder(
						"select m.foid oid from TSupplyMaterialsCheck  m LEFT JOIN TSupplyMaterialsCheckLine mline on mline.fparent=m.fOid ")
						.append(" where mline.foddNumber = '")
						.append(escapeLiteral(orderOid))
						.append("'")
						.append("and m.fStatus =")
						.append(3)
						.append(" group by m.foid").toString();
				List list = getBfpDao().findBySQLMap(sql, null);
				if (list.size() > 0) {
					Map r = (Map) list.get(0);

					if (r.get("oid") != null) {
						String sql1 = new StringBuilder(
								"select count(1) num from TSupplyMaterialsCheck m LEFT JOIN TSupplyMaterialsCheckLine mline on mline.fparent=m.fOid ")
								.append(" where m.foid = '").append(escapeLiteral(r.get("oid")))
								.append("'").append("and mline.foddNumber <> ")
								.append("'").append(escapeLiteral(orderOid)).append("'")
								.toString();
						List list1 = getBfpDao().findBySQLMap(sql1, null);
						if (list1.size() > 0) {
							Map r1 = (Map) list1.get(0);
							int num = (Integer) r1.get("num");
							if (num > 0) {
								throw new BfpException(
										r.get("oid")
												+ "验收单关联的材料订单与表头订单不一致，请核实！");
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Fills handler before the parent save: the gestor's name if one is set, otherwise the current
	 * user's staff name, otherwise an empty string.
	 */
	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject propertySet)
			throws BfpException {
		SupplyUnsubscribeVO supplyd = (SupplyUnsubscribeVO) propertySet;
		String handler = supplyd.getGestor() == null ? ""
				: supplyd.getGestor().getName();
		if (supplyd.getGestor() == null) {
			handler = getUser() == null ? "" : getUser().getStaff() == null ? ""
					: getUser().getStaff().getName();
		}

		supplyd.setHandler(handler);
		return super.saveInMatter(propertySet);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject propertySet)
			throws BfpException {
		IBfpValueObject result = null;
		result = super.save(propertySet);
		return result;
	}

	@Override
	public void writeSubmit(IBfpValueObject propertySet) throws BfpException {
		super.writeSubmit(propertySet);
	}

	/**
	 * Recomputes the deposit bill's status from the stored quantities before the parent reverses
	 * the submit.
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject propertySet) throws BfpException {
		// 退订单弃审时：

		SupplyUnsubscribeVO supplyUnsubscribeVO = (SupplyUnsubscribeVO) propertySet;

		updateSupplyBillStateByDel(supplyUnsubscribeVO);

		super.unWriteSubmit(propertySet);
	}

	/**
	 * The parent validation runs first; the status update follows only if that call returns
	 * without throwing.
	 */
	@Override
	public void writeValidate(IBfpValueObject propertySet) throws BfpException {
		super.writeValidate(propertySet);
		SupplyUnsubscribeVO supplyUnsubscribeVO = (SupplyUnsubscribeVO) propertySet;

		updateSupplyBillStateBySubmit(supplyUnsubscribeVO);
	}

	/**
	 * 退订单弃审 根据验收数量以及退订数量更新订单状态
	 * 
	 * @param supplyUnsubscribeVO
	 * @throws BfpException
	 */
	private void updateSupplyBillStateByDel(
			SupplyUnsubscribeVO supplyUnsubscribeVO) throws BfpException {
		Collection<SupplyUnsubscribeLineVO> supplyUnsubscribeLinelist = supplyUnsubscribeVO
				.getSupplyUnsubscribeLine();

		if (supplyUnsubscribeVO.getOrderNumber() == null) {
			return;
		}
		String orderNumber = supplyUnsubscribeVO.getOrderNumber().getOid();

		// Holds a ready-quoted SQL literal, '' when no purchase order is linked, so getTotal can
		// append it without adding quotes.
		String purchaseOrderNumber = "''";
		if (supplyUnsubscribeVO.getPurchaseOrderNumber() != null) {
			purchaseOrderNumber = "'"
					+ escapeLiteral(supplyUnsubscribeVO.getPurchaseOrderNumber().getOid())
					+ "'";
		}
		if (supplyUnsubscribeLinelist != null) {
			int count = 0;
			// getTotal overwrites the line's checkNumber with the fStatus 3 checked sum, and its
			// unsubscribeNumber with the sum from other fStatus 3 unsubscribe lines, excluding
			// this line.
			for (SupplyUnsubscribeLineVO vo : supplyUnsubscribeLinelist) {
				// 主订单数量 计算主订单挂载的所有单子的以退订数量。
				getTotal(orderNumber, purchaseOrderNumber, vo);
				BigDecimal checkNumber = vo.getCheckNumber();
				BigDecimal unsubscribeNumber = vo.getUnsubscribeNumber();
				// 存在验收数量或者退订数量时 主订单状态为 部分验收
				if (unsubscribeNumber.compareTo(BigDecimal.ZERO) > 0
						|| checkNumber.compareTo(BigDecimal.ZERO) > 0) {
					getBfpDao()
							.updatePropertiesByPrimaryKey(
									"SupplyDepositBillVO",
									new String[] { "supplyBillStatus" },
									new Object[] { (short) 2 }, orderNumber);
					return;
				} else if (unsubscribeNumber.compareTo(BigDecimal.ZERO) == 0
						&& checkNumber.compareTo(BigDecimal.ZERO) == 0) {
					count++;
				}
			}
			// Status 1 is set only if every line has both sums at zero, and an empty list also
			// sets it. Lines that match neither branch leave the status unchanged.
			if (count == supplyUnsubscribeLinelist.size()) {
				getBfpDao()
						.updatePropertiesByPrimaryKey(
								"SupplyDepositBillVO",
								new String[] { "supplyBillStatus" },
								new Object[] { (short) 1 }, orderNumber);
			}

			return;
		}
	}

	/**
	 * 退订单生效 <1>根据采购单数量验收数量以及退订数量更新采购单状态 <2>当是订单取消时 更新订单关联的验收单状态
	 * 
	 * @param supplyUnsubscribeVO
	 * @throws BfpException
	 * @throws SysException
	 */
	private void updateSupplyBillStateBySubmit(
			SupplyUnsubscribeVO supplyUnsubscribeVO) throws BfpException,
			SysException {

		// A missing type becomes -1, which takes the else branch.
		short unsubscribeType = supplyUnsubscribeVO.getUnsubscribeType() == null ? -1
				: supplyUnsubscribeVO.getUnsubscribeType()
						.getUnsubscribeType();
		String orderNumber = supplyUnsubscribeVO.getOrderNumber() == null ? ""
				: supplyUnsubscribeVO.getOrderNumber().getOid();
		// 订单取消 需要修改订单为已取消订单
		if (unsubscribeType == 1) {
			// Type 1 sets the order to status 3 outright. It then takes the first fStatus 3 check
			// sheet with a line for this order; if that sheet has no lines for other orders, its
			// status becomes 7.
			getBfpDao().updatePropertiesByPrimaryKey(
					"SupplyDepositBillVO",
					new String[] { "supplyBillStatus" },
					new Object[] { (short) 3 }, orderNumber);
			String sql = new StringBuilder(
					"select m.foid oid from TSupplyMaterialsCheck  m LEFT JOIN TSupplyMaterialsCheckLine mline on mline.fparent=m.fOid ")
					.append(" where mline.foddNumber = '").append(escapeLiteral(orderNumber))
					.append("'").append("and m.fStatus =")
					.append(3)
					.append(" group by m.foid").toString();
			List list = getBfpDao().findBySQLMap(sql, null);
			if (list != null && list.size() > 0) {
				Map r = (Map) list.get(0);
				if (r.get("oid") != null) {
					String sql1 = new StringBuilder(
							"select count(1) num from TSupplyMaterialsCheck m LEFT JOIN TSupplyMaterialsCheckLine mline on mline.fparent=m.fOid ")
							.append(" where m.foid = '").append(escapeLiteral(r.get("oid")))
							.append("'").append("and mline.foddNumber <> ")
							.append("'").append(escapeLiteral(orderNumber)).append("'")
							.toString();
					List list1 = getBfpDao().findBySQLMap(sql1, null);
					if (list1 != null && list1.size() > 0) {
						Map r1 = (Map) list1.get(0);
						int num = (Integer) r1.get("num");
						if (num == 0) {

							getBfpDao()
									.updatePropertiesByPrimaryKey(
											"SupplyMaterialsCheckVO",
											new String[] { "status" },
											new Object[] { (short) 7 },
											r.get("oid").toString());
						}
					}
				}
			}
		} else {
			Collection<SupplyUnsubscribeLineVO> supplyUnsubscribeLinelist = supplyUnsubscribeVO
					.getSupplyUnsubscribeLine();

			String purchaseOrderNumber = "''";
			if (supplyUnsubscribeVO.getPurchaseOrderNumber() != null) {
				purchaseOrderNumber = "'"
						+ escapeLiteral(supplyUnsubscribeVO.getPurchaseOrderNumber().getOid())
						+ "'";
			}
			if (supplyUnsubscribeLinelist != null) {
				int count = 0;
				for (SupplyUnsubscribeLineVO vo : supplyUnsubscribeLinelist) {

					getTotal(orderNumber, purchaseOrderNumber, vo);
					// 本次退订数量
					BigDecimal thisUnsubscribeNumber = vo
							.getThisUnsubscribeNumber();
					BigDecimal checkNumber = vo.getCheckNumber();
					// 原始订单数量
					BigDecimal orderNum = vo.getOrderNumber();
					// 当前累计退定数量
					BigDecimal unsubscribeNumber = vo.getUnsubscribeNumber();

					// The remaining quantity is orderNum minus checkNumber minus
					// unsubscribeNumber, after getTotal. E.g. order 10, checked 4, others
					// unsubscribed 2 leaves 4: this 3 sets status 2 and returns, this 4 counts the
					// line as fully unsubscribed, and this 5 does neither.
					if ((thisUnsubscribeNumber.compareTo(orderNum.subtract(
							checkNumber).subtract(unsubscribeNumber))) < 0) {
						// 如果原始订单数量减去验收数量减去当前累计退订数量 大于 本次退订数量时采购单为 部分验收
						getBfpDao()
								.updatePropertiesByPrimaryKey(
										"SupplyDepositBillVO",
										new String[] { "supplyBillStatus" },
										new Object[] { (short) 2 }, orderNumber);
						return;
					} else if ((thisUnsubscribeNumber.compareTo(orderNum.subtract(
							checkNumber).subtract(unsubscribeNumber))) == 0) {
						// 本行剩余数量全部退订时
						count++;
					}
				}
				// Status 3 is set only when every line takes exactly its remaining quantity. A
				// line above its remaining leaves the status unchanged, and an empty list sets
				// status 3.
				if (count == supplyUnsubscribeLinelist.size()) {
					getBfpDao()
							.updatePropertiesByPrimaryKey(
									"SupplyDepositBillVO",
									new String[] { "supplyBillStatus" },
									new Object[] { (short) 3 }, orderNumber);
				}
				return;
			}
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject propertySet)
			throws BfpException {
		super.unWriteValidate(propertySet);
	}

	/**
	 * 根据对应关系汇总有效退订单中订单号和材料编码相同的已验收数量和退订数量
	 * 
	 * @param orderNumber
	 * @param purchaseOrderNumber
	 * @param line
	 * @throws BfpException
	 */
	private void getTotal(String orderNumber, String purchaseOrderNumber,
			SupplyUnsubscribeLineVO line) throws BfpException {


		// Material code and purchase order arrive as quoted literals so they can be appended
		// straight into both queries.
		String code = "''";
		if (line.getCode() != null) {
			code = "'" + escapeLiteral(line.getCode().getOid()) + "'";
		}


		String oid = line.getOid();

		// Sums checked quantities from lines of fStatus 3 check sheets for this material, with the
		// purchase order matched on the header and the order on the line. isnull turns an empty
		// sum into 0.
		String sql = new StringBuilder(
				"select isnull(sum(tsl.fcheckNumber),0) checkNumber from TSupplyMaterialsCheckLine tsl "
						+ "left join TSupplyMaterialsCheck tsc on tsc.fOid = tsl.fparent where tsl.fsupplyinfo = ")
				.append(code).append(" and tsc.foddNumber=")
				.append(purchaseOrderNumber).append(" and tsl.foddNumber= ")
				.append("'").append(escapeLiteral(orderNumber)).append("'")
				.append(" and tsc.fStatus =").append(3)
				.toString();
 		List<List<BigDecimal>> ranks = this.getBfpDao().findBySQL(sql);
		BigDecimal checkNumber = BigDecimal.ZERO;

		// An aggregate without grouping returns one row, so only its first column is read.
		if (ranks.size() > 0) {
			checkNumber = checkNumber.add(ranks.get(0).get(0));
		}
		line.setCheckNumber(checkNumber);

		// Sums thisUnsubscribeNumber over fStatus 3 unsubscribe lines with the same material,
		// order and purchase order. It skips the row whose oid is this line's, so the current
		// voucher is not counted against itself.
		String sql1 = new StringBuilder(
				"select isnull(sum(tsl.FTHISUNSUBSCRIBENUMBER),0) thisUnsubscribeNumber from TSupplyUnsubscribeLine tsl "
						+ "left join TSupplyUnsubscribe tsc on tsc.fOid = tsl.fparent where tsl.fcode = ")
				.append(code).append("and tsc.forderNumber= ").append("'")
				.append(escapeLiteral(orderNumber)).append("'").append("and tsc.fpurchaseOrderNumber=").append(purchaseOrderNumber).append("and tsc.fStatus =").append(3)
				.append(" and tsl.foid !=").append("'").append(escapeLiteral(oid))
				.append("'")
				.toString();
		List<List<BigDecimal>> list = this.getBfpDao().findBySQL(sql1);
		BigDecimal unsubscribeNumber = BigDecimal.ZERO;
		if (list.size() > 0) {
			unsubscribeNumber = unsubscribeNumber.add(list.get(0).get(0));
		}
		// Both setters overwrite whatever quantities the caller had already placed on the line.
		line.setUnsubscribeNumber(unsubscribeNumber);
	}

	/**
	 * 转义字符串常量中的单引号
	 */
	private static String escapeLiteral(Object value) {
		// Doubles each single quote so the value stays inside its SQL literal, e.g. a'b becomes
		// a''b. A null value becomes the text null.
		return String.valueOf(value).replace("'", "''");
	}
}
