/*
 * Subtracts goods stock for each release line when a release voucher is written. It then raises
 * receiveNum on the matching lines of the linked application, which is a SupplyOutVO. Reversal
 * adds stock back from the stored original voucher and lowers those receiveNum values again. Stock
 * checks cover both amount and total, so a line is refused when either one is short. After save, a
 * voucher with status 1 gets its id prefixed with the company and storage codes.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.officesystem.supplymanagement.vo.GoodsStockVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyReleaseLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyReleaseVO;

public class SupplyReleaseDomain extends HdVoucherDomain implements
		ISupplyReleaseDomain {
	/**
	 * 领用单审核后自动生成单据号
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	public void afterSave(IBfpValueObject valueObject) throws BfpException {

		SupplyReleaseVO vo = (SupplyReleaseVO) valueObject;

		if (vo.getOprStatus() == 1) {

			// The id becomes companyCode_storageCode_voucherID, for example C1_S2_0007, before the
			// base afterSave runs.
			vo.setVoucherID(new StringBuilder().append(
					vo.getCompany().getCode()).append("_").append(
					vo.getStorageAddr().getCode()).append("_").append(
					vo.getVoucherID()).toString());

		}

		super.afterSave(valueObject);

	}

	/**
	 * 领用单保存前动作
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The order is base validation, then stock for every line, then writeReceiveNum. A
		// BizException from any line stops the run before receive numbers are written.
		super.writeValidate(valueObject);
		SupplyReleaseVO supplyRelease = (SupplyReleaseVO) valueObject;
		Collection collection = supplyRelease.getSupplyReleaseLine();
		if (collection != null && !collection.isEmpty()) {
			Iterator<SupplyReleaseLineVO> it = collection.iterator();
			while (it.hasNext()) {
				SupplyReleaseLineVO line = it.next();
				this.deleteGoodsStock(line);
			}
		}
		writeReceiveNum(valueObject);
	}

	/**
	 * 领用单反审核,库存增加
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		// 通过主键vo找到原始vo
		IBfpValueObject voucherVO = getBfpDao().findOriginalValueObject(
				valueObject);
		// Stock is restored from the stored original voucher. unWriteReceiveNum, however, is given
		// the incoming valueObject.
		SupplyReleaseVO supplyRelease = (SupplyReleaseVO) voucherVO;
		Collection collection = supplyRelease.getSupplyReleaseLine();
		if (collection != null && !collection.isEmpty()) {
			Iterator<SupplyReleaseLineVO> it = collection.iterator();
			while (it.hasNext()) {
				SupplyReleaseLineVO line = it.next();
				GoodsStockVO goodsStock = ((GoodsStockDomain) this
						.getDomain("GoodsStock")).findGoodsStock(line
						.getParent().getCompany(), line.getParent()
						.getStorageAddr(), line.getSupplyName());
				// A line with a null num is skipped entirely. The total is added only when the
				// line carries one. For example, stock 3 and 30 with a line of 2 and 20 becomes 5
				// and 50.
				if (goodsStock != null && line.getNum() != null) {
					goodsStock.setAmount(goodsStock.getAmount()
							.add(line.getNum()));
					if (line.getTotal() != null)
					goodsStock
							.setTotal(goodsStock.getTotal().add(line.getTotal()));
					getBfpDao().update(goodsStock);
				}
			}
		}
		// 领用单反审核,申请单领用数量恢复
		unWriteReceiveNum(valueObject);
	}

	/**
	 * 领用单写入零件申领申请单的领用数量
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	public void writeReceiveNum(IBfpValueObject valueObject)
			throws BfpException {
		SupplyReleaseVO vo = (SupplyReleaseVO) valueObject;
		Collection ca = vo.getSupplyReleaseLine();
		if (vo.getSupplyReleaseLine() != null
				&& !"".equals(vo.getSupplyReleaseLine())) {
			Iterator<SupplyReleaseLineVO> is = ca.iterator();
			while (is.hasNext()) {
				SupplyReleaseLineVO sLine = is.next();
				// Release vouchers with no linked application leave receive numbers untouched.
				// Otherwise the application is loaded by primary key once per release line.
				if (vo.getSupplyApplication() == null
						|| "".equals(vo.getSupplyApplication())) {
					// 没走申请单的领用单不处理
				} else {
					// 领用单通过零件申领申请单形成的处理
					SupplyOutVO sf = (SupplyOutVO) getBfpDao().findByPrimaryKey(
							"SupplyOutVO", vo.getSupplyApplication().getOid());
					Collection co = sf.getSupplyOutLine();
					Iterator<SupplyOutLineVO> it = co.iterator();
					while (it.hasNext()) {
						SupplyOutLineVO srLine = it.next();
						BigDecimal totalReceiveNum = srLine.getReceiveNum();
						// 按零件名称累加申请单行的领用数量
						if ((sLine.getSupplyName().getOid().equals(srLine
								.getSupplyName().getOid()))
								&& srLine != null) {
							// A null receiveNum counts as zero. For example, null plus num 4
							// writes 4, and 4 plus num 3 writes 7. The value is stored through
							// updatePropertiesByPrimaryKey, not through the loaded line object.
							if (totalReceiveNum == null) {
								totalReceiveNum = BigDecimal.ZERO;
							}
							getBfpDao()
									.updatePropertiesByPrimaryKey(
											"SupplyOutLineVO",
											new String[] { "receiveNum" },
											new Object[] { totalReceiveNum.add((sLine.getNum())) },
											srLine.getOid());
						}
					}
				}
			}
		}
	}

	/**
	 * 领用单反审核时零件申领申请单的领用数量恢复
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	public void unWriteReceiveNum(IBfpValueObject valueObject)
			throws BfpException {
		SupplyReleaseVO supplyRelease = (SupplyReleaseVO) valueObject;
		Collection collection = supplyRelease.getSupplyReleaseLine();
		// Works on the application object held by the release voucher rather than reloading it.
		// Each application line with the same supply name oid has receiveNum lowered by the
		// release line's num, for example 7 minus 3 gives 4.
		if (supplyRelease.getSupplyApplication() != null) {
			SupplyOutVO app = supplyRelease.getSupplyApplication();
			Iterator<SupplyReleaseLineVO> it = collection.iterator();
			while (it.hasNext()) {
				SupplyReleaseLineVO ckLine = it.next();
				Collection appLines = app.getSupplyOutLine();
				if (appLines != null && !appLines.isEmpty()) {
					Iterator<SupplyOutLineVO> itApp = appLines.iterator();
					while (itApp.hasNext()) {
						SupplyOutLineVO appLine = itApp
								.next();
						if (ckLine.getSupplyName().getOid().equals(
								appLine.getSupplyName().getOid())) {
							List<BigDecimal> list = this
									.findReleaseNumAndTotal(ckLine.getOid());
							// The decrease is applied only when findReleaseNumAndTotal finds a
							// stored row whose first column, fnum, is not null.
							if (list != null && !list.isEmpty()
									&& list.get(0) != null) {
								getBfpDao()
										.updatePropertiesByPrimaryKey(
												"SupplyOutLineVO",
												new String[] { "receiveNum" },
												new Object[] { appLine
														.getReceiveNum().subtract(
																ckLine.getNum()) },
												appLine.getOid());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 领用扣减库存
	 * 
	 */
	private void deleteGoodsStock(SupplyReleaseLineVO line)
			throws SysException, BfpException {
		// 领用单行动作按逻辑应该在领用单的保存之前，而不是领用单行本身，所以用parent方法找到领用单对象。
		GoodsStockVO goodsStock = ((GoodsStockDomain) this
				.getDomain("GoodsStock")).findGoodsStock(line.getParent()
				.getCompany(), line.getParent().getStorageAddr(), line
				.getSupplyName());
		// A missing stock row throws with the supply name in the message. A null num skips the
		// line.
		if (goodsStock == null) {
			throw new BizException("" + line.getSupplyName().getName()
					+ "\u6ca1\u6709\u5e93\u5b58,\u65e0\u6cd5\u51fa\u5e93");
		} else if (goodsStock != null && line.getNum() != null) {
			// The line is refused if either amount or total is smaller than the line's value;
			// equal values are allowed. Because the line total is passed to compareTo and
			// subtract, a line that has a num must also carry a total.
			if (goodsStock.getAmount().compareTo(line.getNum()) == -1
					|| goodsStock.getTotal().compareTo(line.getTotal()) == -1) {
				throw new BizException("" + line.getSupplyName().getName()
						+ "\u5e93\u5b58\u4e0d\u8db3,\u5e93\u5b58\u6570\u91cf\u4e3a" + goodsStock.getAmount() + ",\u91d1\u989d\u4e0d\u8db3,\u91d1\u989d\u4e3a"
						+ goodsStock.getTotal());
			} else {
				// For example, stock 5 and 50 with a line of 2 and 20 leaves 3 and 30.
				goodsStock.setAmount(goodsStock.getAmount().subtract(
						line.getNum()));
				goodsStock.setTotal(goodsStock.getTotal()
						.subtract(line.getTotal()));
				getBfpDao().update(goodsStock);
			}
		}
	}

	/**
	 * 通过领用单行oid找到领用的数量和总价
	 * 
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	public List findReleaseNumAndTotal(String oid) throws BfpException {
		// Returns the first row, holding fnum and ftotal, for the given release line oid. Null is
		// returned when nothing matches.
		String sql = new StringBuilder(
				"select t1.fnum, t1.ftotal from tSupplyReleaseLine t1 where t1.foid='")
				.append(oid).append("'").toString();
		List<List> list = getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}

	private String findStoreByRelease(String releaseOid) throws BfpException {
		// Returns the first row's storage column as a String, or null when no release voucher
		// matches.
		String sql = new StringBuilder(
				"select fstorageAddr from tSupplyRelease where foid='").append(
				releaseOid).append("'").toString();
		List<List> list = getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			return (String) list.get(0).get(0);
		}
		return null;
	}
}
