/*
 * Handles the tender file voucher. writeValidate writes validTime to the row and the VO, and
 * unWriteValidate clears it again. cancel and remove first call checkNode, which asks
 * PurchaseSettingUtil for the process node after the file's node. If that node has a positive
 * state, they refuse with a message built from the node's label.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Timestamp;
import java.util.Map;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderFileVO;

/**
 * 招标文件 领域
 */
public class TenderFileDomain extends PHdVoucherDomain implements ITenderFileDomain {

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		// 保存生效时间
		TenderFileVO vo = (TenderFileVO) valueObject;
		// One timestamp is shared between the database update and the VO.
		Timestamp t = new Timestamp(System.currentTimeMillis());
		String hql = "update TenderFileVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[] { t, vo.getOid() });
		vo.setValidTime(t);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		// 清除生效时间
		TenderFileVO vo = (TenderFileVO) valueObject;
		String hql = "update TenderFileVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[] { null, vo.getOid() });
		vo.setValidTime(null);
	}

	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		TenderFileVO vo = (TenderFileVO) voucherVO;
		// The node check comes before the base cancel, so nothing is cancelled once the next node
		// has started.
		checkNode(vo.getPurchaseProgramme(), vo.getNodeOid());
		return super.cancel(voucherVO);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		TenderFileVO vo = (TenderFileVO) valueObject;
		// The same node check guards removal before the base remove runs.
		checkNode(vo.getPurchaseProgramme(), vo.getNodeOid());
		super.remove(valueObject);
	}

	// 下一节点已开始时不允许操作
	private void checkNode(PurchaseProgrammeVO p, String nodeOid) throws BfpException {
		Map node = PurchaseSettingUtil.getInstance().getNextNode(p, nodeOid, true);
		// A missing next node maps to -1 and passes. Any positive state blocks: 2 reads 审批中 (under
		// approval), 3 reads 已完成 (completed), and any other positive value, such as 1, reads 已开始
		// (started).
		short state = null == node ? (short) -1 : NumberUtils.getShort(node.get("state")).shortValue();
		if (state > 0) {
			String s = state == 2 ? "审批中" : state == 3 ? "已完成" : "已开始";
			throw new BfpException("【" + node.get("label") + "】" + s + "，不能操作，请核实！");
		}
	}

}
