/*
 * Runs contract charge vouchers through the lifecycle hooks of the base voucher domain. It
 * provides a query for the status 3 charges of a contract and a save check that subject-line
 * amounts are fully split across product lines. It also does bookkeeping in the ServiceComeGoBook
 * domain on submit, validate and unvalidate, but only when chargeDeal is 2. Each hook does its own
 * work first and then calls the base implementation. Validate unlocks the entry, records the
 * subject entity, inserts book entries and negates the first one. Unvalidate removes the entries
 * by voucher.
 */
package org.evlaren.contractmanagement.contractcharge.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeProductLineVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeSubjectLineVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ContractChargeDomain extends PVoucherWithAttachmentDomain
		implements
			IContractChargeDomain {

	public static final String FINDALLCONTRACTCHARGELIST = "findAllContractChargeList";

	/**
	 * Only status 3 charges of the contract are returned. The filter is appended to the conditions
	 * of the named scheme.
	 */
	public List<ContractChargeVO> findAllContractChargeList(ContractVO contract)
			throws BfpException {
		StringBuilder queryString = new StringBuilder();
		queryString.append(" and ContractChargeVO.contract.oid='");
		queryString.append(contract.getOid());
		queryString.append("' and ContractChargeVO.status = 3");
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton()
				.getBean("mQuerySchemeDomain");
		return mQuerySchemeDomain.findByQueryScheme(super.getLoginNo(),
				"ContractChargeGeneralQuery", "891311081833955903", queryString.toString());

	}

	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		ContractChargeVO vo = (ContractChargeVO) valueObject;
		// Only vouchers with chargeDeal 2 lock their book entry, and they do so before the base
		// submit runs.
		if (vo.getChargeDeal() == 2) { // 已回款
			// 收款锁定
			ServiceComeGoBookDomain domain = (ServiceComeGoBookDomain) super
					.getDomain("ServiceComeGoBook");
			domain.locking((IVoucherVO) valueObject);
		}
		super.writeSubmit(valueObject);
	}

	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	/**
	 * Runs only when chargeDeal is 1 and unit-price costing is enabled for the voucher's company
	 * and project. Each subject line that is not deleted must equal the sum of its product lines
	 * that are not deleted. For example, 100 split into 60 and 40 leaves 0 and passes, while 60
	 * and 30 leaves 10 and throws.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// 收款未分产品金额不为零提示信息
		ContractChargeVO vo = (ContractChargeVO) voucherVO;
		boolean enableSubject = CostSettingsUtil.getInstance()
				.enableUnitpriceCost(vo.getCompany(), (ProjectVO) vo.getProject());
		if (vo.getChargeDeal() == 1 && enableSubject) {
			Collection<ContractChargeSubjectLineVO> coll = vo
					.getContractChargeSubjectLine();
			if (CollectionUtils.isNotEmpty(coll)) {
				for (ContractChargeSubjectLineVO line : coll) {
					// 3: deleted line
					if (line.getOprStatus() == 3) {
						continue;
					}
					BigDecimal sum = line.getAmount();
					Collection<ContractChargeProductLineVO> collP = line
							.getContractChargeProductLine();
					// A subject line with no product lines is skipped, so its amount may stay
					// unsplit.
					if (!CollectionUtils.isNotEmpty(collP))
						continue;
					for (ContractChargeProductLineVO nline : collP) {
						if (nline.getOprStatus() == 3)
							continue;
						sum = NumberUtils.sub(sum, nline.getAmount());
					}
					// compareTo is used instead of equals, so a remainder of 0.00 counts as zero
					// as well as 0.
					if (BigDecimal.ZERO.compareTo(sum) != 0) {
						throw new BfpException("未分摊金额不为零，请核实！");
					}
				}
			}
		}
		super.beforeSave(vo);
	}

	/**
	 * The steps run in a fixed order: unlock, then set the subject entity meta value and id on the
	 * voucher, then pass the voucher to insertComeGoAfterValidate.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ContractChargeVO vo = (ContractChargeVO) valueObject;
		if (vo.getChargeDeal() == 2) { // 已回款
			ServiceComeGoBookDomain scoomain = (ServiceComeGoBookDomain) super
					.getDomain("ServiceComeGoBook");
			// 收款解锁
			scoomain.unLocking((ContractChargeVO) valueObject);

			// 设置科目
			CmpAndProAccountLineVO sub1 = vo.getCompanySubject();
			// A company subject takes precedence over a project subject. With neither, the subject
			// fields are left as they were.
			if (sub1 != null) {
				vo.setSubjectEntityMetaValue("CmpAndProAccountLineVO");
				vo.setSubjectEntityOId(sub1.getOid());
			} else {
				ProjectAccountLineVO sub2 = vo.getProjectSubject();
				if (sub2 != null) {
					vo.setSubjectEntityMetaValue("ProjectAccountLineVO");
					vo.setSubjectEntityOId(sub2.getOid());
				}
			}

			// 收款生成
			ServiceComeGoBookDomain domain = (ServiceComeGoBookDomain) super
					.getDomain("ServiceComeGoBook");
			List<ServiceComeGoBookVO> bookList = domain
					.insertComeGoAfterValidate((ContractChargeVO) valueObject);
			// Only the first returned entry is changed: its should-pay amount is negated, so 500
			// becomes -500, copied into shouldPaySum and written back.
			if (bookList != null && !bookList.isEmpty()) {
				ServiceComeGoBookVO book = bookList.get(0);
				book.setShouldPayMent(book.getShouldPayMent().negate());
				book.setShouldPaySum(book.getShouldPayMent());
				getBfpDao().update(book);
			}
		}
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		ContractChargeVO vo = (ContractChargeVO) valueObject;
		// Removal also applies only to chargeDeal 2, matching the condition under which
		// writeValidate creates entries.
		if (vo.getChargeDeal() == 2) { // 已回款
			// 收款删除
			ServiceComeGoBookDomain domain = (ServiceComeGoBookDomain) super
					.getDomain("ServiceComeGoBook");
			domain.comeGoRemoveByVoucher(valueObject);
		}
		super.unWriteValidate(valueObject);
	}
}
