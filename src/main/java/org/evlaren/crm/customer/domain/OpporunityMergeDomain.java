/*
 * Validates and carries out a merge of several sales opportunities into one target opportunity.
 * beforeSave requires the target and at least one line. writeValidate first checks every pending
 * line for sales or subscription records, and only if all pass does it change anything. For each
 * line it copies the merged customer into a contact line under the target's customer, removes the
 * merged opportunity and marks the line done. Lines with status 3 or no merged opportunity are
 * ignored by both passes.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.OpporunityMergeLineVO;
import org.evlaren.crm.customer.vo.OpporunityMergeVO;

/**
 * 客户商机合并单 领域
 * 
 * 
 */
public class OpporunityMergeDomain extends PHdVoucherDomain implements IOpporunityMergeDomain {

	/**
	 * A null voucher skips both checks and goes straight to the base save.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		OpporunityMergeVO vo = (OpporunityMergeVO) voucherVO;

		if (vo != null) {
			if (vo.getSaleOpporunity() == null) {
				throw new BfpException("请选择需要合并的商机，请核实！");
			}

			Collection<OpporunityMergeLineVO> coll = vo.getOpporunityMergeLine();
			if (coll == null || coll.isEmpty()) {
				throw new BfpException("请选择需要合并的商机，请核实！");
			}
		}

		super.beforeSave(voucherVO);
	}

	@SuppressWarnings("unchecked")
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Base validation runs first, so if it throws, nothing below runs.
		super.writeValidate(valueObject);

		OpporunityMergeVO vo = (OpporunityMergeVO) valueObject;
		Collection<OpporunityMergeLineVO> coll = vo.getOpporunityMergeLine();//合并客户的明细
		
		if (coll == null || coll.isEmpty()) {
			return;// 如果明细为空，则不合并，会被保存校验判定，直接返回。
		}

		String sql = null;
		// 已有认筹或销售的商机不能被合并
		for (Iterator it = coll.iterator(); it.hasNext();) {
			OpporunityMergeLineVO line = (OpporunityMergeLineVO) it.next();

			// A line whose merged opportunity was cleared by an earlier pass is skipped here, so
			// saving again does not merge it twice.
			if (line.getOprStatus() == 3 || line.getMergeOpporunity() == null) {
				continue;
			}

			// Both placeholders get the merged opportunity's oid, and the tRowNumber count
			// (matched on fcustomer) and TSUBSCRIBEV count are summed; e.g. 0 plus 2 gives saleNum
			// 2, which blocks the merge.
			sql = new StringBuilder("Select Sum(saleNum) as saleNum From (  ")
					.append("\tSelect Count(1) as saleNum From tRowNumber Where fcustomer = ? ")
					.append("\tUnion All ")
					.append("\tSelect Count(1) as saleNum From TSUBSCRIBEV Where FSALEOPPORUNITY = ?")
					.append(") A").toString();

			List lists = this.getBfpDao().findBySQLMap(sql, new Object[] { line.getMergeOpporunity().getOid(),
					line.getMergeOpporunity().getOid() });
			if (lists != null && lists.size() > 0) {
				Map item = (Map) lists.get(0);
				int saleNum = (Integer) item.get("saleNum");
				// This loop finishes before the second one starts, so one blocked line aborts the
				// whole merge before any contact line is written or any opportunity is removed.
				if (saleNum > 0) {
					throw new BfpException(new StringBuilder("【")
							.append(line.getMergeOpporunity().getCustomer().getName())
							.append(", ")
							.append(line.getMergeOpporunity().getCustomer().getOfficeTel())
							.append("】的商机信息已有认筹或销售记录,请核实!").toString());
				}
			}
		}

		for (Iterator it = coll.iterator(); it.hasNext();) {
			OpporunityMergeLineVO line = (OpporunityMergeLineVO) it.next();

			// This loop skips the same lines as the sales check, so every other line has a merged
			// opportunity here.
			if (line.getOprStatus() == 3 || line.getMergeOpporunity() == null) {
				continue;
			}

			CustomerContactLineVO cusLine = new CustomerContactLineVO();

			// The id comes from the generator using the connection for the current login.
			cusLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			cusLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
			cusLine.setOprStatus((short) 1);

			cusLine.setName(line.getMergeOpporunity().getCustomer().getName());

			cusLine.setSex(line.getMergeOpporunity().getCustomer().getSex());
			cusLine.setCustomerType(line.getMergeOpporunity().getCustomer().getCustomerType());
			cusLine.setCertificate(line.getMergeOpporunity().getCustomer().getCertificateID());
			cusLine.setCertificateType(line.getMergeOpporunity().getCustomer().getCertificateType());

			cusLine.setMobile(line.getMergeOpporunity().getCustomer().getLinkTel());

			cusLine.setLinkTel(line.getMergeOpporunity().getCustomer().getLinkTel());
			cusLine.setAddress(line.getMergeOpporunity().getCustomer().getAddress());
			cusLine.setCertificateAddress(line.getMergeOpporunity().getCustomer().getCertificateAddress());
			cusLine.setArtificialPerson(line.getMergeOpporunity().getCustomer().getArtificialPerson());
			cusLine.setLicense(line.getMergeOpporunity().getCustomer().getLicense());

			// The contact line is attached to the target opportunity's customer.
			cusLine.setParent(vo.getSaleOpporunity().getCustomer());

			this.setSystemProperty(cusLine);

			// The company is set after setSystemProperty, so the parent customer's company is what
			// gets stored, whatever that call assigns.
			cusLine.setCompany(cusLine.getParent().getCompany());

			this.getBfpDao().insert(cusLine);

			// Removal goes through the domain registered as "SaleOpporunity", cast to
			// SaleOpporunityDomain, rather than a direct DAO delete.
			SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
			saleOpporunityDomain.remove(line.getMergeOpporunity());

			// Status 2 marks the line merged. Clearing the reference stops it pointing at the
			// removed opportunity and makes later passes skip it.
			line.setOprStatus((short) 2);
			line.setMergeOpporunity(null);

			// The line is written back so the new status and the null reference persist.
			this.getBfpDao().update(line);
		}

	}
}
