/*
 * Manages ShareDataVO share documents whose shareObject is a HappenCostVO. save runs a fixed
 * sequence: the inherited checks and property setters, then beforeSave, then the DAO write chosen
 * by oprStatus, then validate and afterSave. beforeSave totals the leaf subject lines, and each
 * line's leaf product details, against the share object's costAmount. It then stores those totals
 * and a share status on the header. The finder methods return the first share tied to a given
 * share-object oid.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.template.vo.IHdBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.ShareUtils;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataLineInfoVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataVO;

public class ShareDataDomain extends HdBasicDataDomain implements
		IShareDataDomain {

	/**
	 * 根据源单据ID查找对应的分摊单
	 * */
	@Override
	public ShareDataVO findSourceDataByOid(String oid) throws SysException {
		// The query may match several shares; only the first in the DAO's list is returned, and
		// null when there are none.
		ShareDataVO sharedata = null;
		List list = this.getBfpDao().findByHQL(
				"from ShareDataVO shareData where shareData.shareObject.oid=?",
				new Object[] { oid });
		if (list != null && list.size() > 0) {
			sharedata = (ShareDataVO) list.get(0);
		}
		return sharedata;
	}

	/**
	 * 保存前汇总分摊单金额并设置分摊状态
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
		ShareDataVO vo = (ShareDataVO) valueObject;
		BigDecimal productShareAmt = BigDecimal.ZERO;// 累计产品分摊金额
		BigDecimal productUnShareAmt = BigDecimal.ZERO;// 累计未分摊产品金额
		BigDecimal amount = BigDecimal.ZERO;// 已填写金额
		BigDecimal subjectUnShareAmt = BigDecimal.ZERO;// 累计未分摊科目金额
		BigDecimal totalAmt = BigDecimal.ZERO;// 累计付款金额
		// 分摊单已分摊的科目汇总
		if (vo.getShareDataLine() != null && !vo.getShareDataLine().isEmpty()) {
			Iterator it = vo.getShareDataLine().iterator();
			while (it.hasNext()) {
				ShareDataLineVO lineVO = (ShareDataLineVO) it.next();
				// Only lines that are not at status 3 and whose cost subject is a leaf are
				// totalled, so parent subjects never add to the sums twice.
				if (lineVO.getOprStatus() != 3
						&& lineVO.getCostSubject() != null
						&& lineVO.getCostSubject().isLeaf()) {
					Collection<ShareDataLineInfoVO> productInfos = lineVO
							.getShareDataLineInfo();
					BigDecimal alreadyAmt = BigDecimal.ZERO;
					// 算累计产品分摊金额
					if (productInfos != null && productInfos.size() > 0) {
						Iterator<ShareDataLineInfoVO> iter = productInfos
								.iterator();
						while (iter.hasNext()) {
							ShareDataLineInfoVO lineInfoVO = iter.next();
							// A product detail counts toward the line's alreadyAmount only when it
							// is not at status 3, its product is a leaf and its amount is set.
							if (lineInfoVO.getOprStatus() != 3
									&& lineInfoVO.getProduct() != null
									&& lineInfoVO.getProduct().isLeaf()
									&& lineInfoVO.getAmount() != null) {
								alreadyAmt = alreadyAmt.add(lineInfoVO
										.getAmount());
							}
						}
					}
					// alreadyAmount is always recomputed from the details here, so a stored value
					// never survives a save; a line with no details gets zero.
					lineVO.setAlreadyAmount(alreadyAmt);
					// Existing lines are set to status 2, the code save handles as update, so the
					// new alreadyAmount goes out with the line save; new lines (status 1), and
					// every line of a new header, keep their status.
					if (vo.getOprStatus() != 1
							&& lineVO.getOprStatus() != 1)
						lineVO.setOprStatus((short) 2);

					BigDecimal amt = lineVO.getAmount() == null ? BigDecimal.ZERO
							: lineVO.getAmount();
					amount = amount.add(amt);
					productShareAmt = productShareAmt.add(alreadyAmt);
				} else {
					continue;
				}
			}
		}
		if (vo.getShareObject() != null && vo.getShareObject().getCostAmount() != null) {
			totalAmt = vo.getShareObject().getCostAmount();// 累计付款金额
		}
		// 累计未分摊产品金额
		productUnShareAmt = amount.subtract(productShareAmt);

		// Example: costAmount 500 and leaf-line amounts 200 and 300 whose details sum to 200 and
		// 250 give amount 500, productShareAmount 450, productUnShareAmount 50 and unPaymentAmount
		// 0.
		subjectUnShareAmt = totalAmt.subtract(amount);

		vo.setProductUnShareAmount(productUnShareAmt);
		vo.setProductShareAmount(productShareAmt);

		vo.setUnPaymentAmount(subjectUnShareAmt);// 累计未分摊科目金额
		vo.setAmount(amount);// 累计科目分摊金额

		// With the 50 left for products in that example the status is 1. It becomes 2 only when
		// the details cover every line and the amount equals costAmount. Nothing entered gives -1.
		if (amount.compareTo(totalAmt) == 0 && amount.compareTo(BigDecimal.ZERO) != 0
				&& vo.getProductUnShareAmount().compareTo(BigDecimal.ZERO) == 0) {
			vo.setShareStatus((short) 2);
		} else if (amount.compareTo(BigDecimal.ZERO) == 0) {
			vo.setShareStatus((short) -1);
		} else {
			vo.setShareStatus((short) 1);
		}
	}

	@Override
	public IBasicDataVO validate(IBasicDataVO basicDataVO) throws BfpException {
		// Casts the inherited validation result to ShareDataVO and returns it unchanged.
		ShareDataVO vo = (ShareDataVO) super.validate(basicDataVO);
		HappenCostVO valueObject = vo.getShareObject();
		if (valueObject != null) {
			IShareObject happenCost = (IShareObject) valueObject
					.getHappenCost();
		}
		return vo;
	}

	/**
	 * 校验要分摊的费用科目
	 */
	private void validateSubject(IShareObject shareObject) throws BfpException {
		// Delegates the property check to the ShareUtils singleton.
		ShareUtils utils = ShareUtils.getInstance();
		utils.checkProperty(shareObject);
	}

	/**
	 * 根据单据Oid查询分摊单
	 * @param shareObject
	 * @return ShareDataVO
	 */
	@Override
	public ShareDataVO findShareDataByShareObject(String shareObject)
			throws BfpException {
		// The query is matched on the oid exactly as passed in.
		String newShareObject = "A" + shareObject.substring(1, shareObject.length());
		List list = this.getBfpDao().findByHQL("from ShareDataVO share where share.shareObject.oid=?",
				new Object[] { shareObject });
		if (list != null && list.size() > 0) {
			return (ShareDataVO) list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 保存分摊单及其明细行
	 */
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Overrides the inherited save so that this class fixes the order of steps itself; a null
		// value object is rejected with IllegalArgumentException before anything else runs.
		long before = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		IHdBasicDataVO hdBasicDataVO = (IHdBasicDataVO) valueObject;
		checkProperty(hdBasicDataVO);
		checkClass(hdBasicDataVO);
		checkStatus(valueObject);
		setSystemProperty(hdBasicDataVO);
		setBasicDataProperty(hdBasicDataVO);
		setHdProperty(hdBasicDataVO);
		// beforeSave must run before the insert or update so that the recomputed totals, status
		// and line alreadyAmounts are what gets written.
		beforeSave(valueObject);
		// Status 1 inserts the header and its lines, 2 updates the header and saves its lines, and
		// 3 deletes the header alone. Any other status writes nothing but still passes through
		// validate and afterSave.
		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			insertLine(hdBasicDataVO);
			break;
		case 2:
			getBfpDao().update(valueObject);
			saveLine(hdBasicDataVO);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}
		// Validation runs after the write, including after a delete; the status is cleared last on
		// the returned value object.
		validate((IBasicDataVO) valueObject);
		afterSave(valueObject);
		return clearOprStatus(hdBasicDataVO);
	}
}
