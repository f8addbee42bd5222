/*
 * Checks and prepares provider tender vouchers around the framework's save and validation steps.
 * beforeSave guards tenders in state 2 and state 5. Both must still be before the programme's
 * return deadline. State 5 tenders also need non-negative prices and duration, an unopened
 * programme version, and no other returned tender from the same provider. Only then do the shared
 * purchase checks and the parent's checks run. save and tempSave summarize live attachments into
 * md5:fileName lists on the voucher before delegating to the parent, and the validate hooks set or
 * clear validTime.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.ProviderTenderVO;

public class ProviderTenderDomain extends PHdVoucherDomain implements
		IProviderTenderDomain {
	/**
	 * For states 2 and 5 the purchase programme and its return time must be non-null, since both
	 * branches dereference them. Other states go straight to the parent check.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		final ProviderTenderVO vo = ((ProviderTenderVO) voucherVO);
		if (vo != null && vo.getTenderState() == 2) {
			/**
			 * 项目中存在回标截至时间<当前时间,不允许修改
			 */
			Timestamp stamp = new Timestamp(System.currentTimeMillis());
			// before() is strict, so a deadline equal to the current millisecond still passes.
			if (vo.getPurchaseProgramme().getReturnStandardTime().before(
					stamp)) {
				throw new BfpException("已超出回标截止日期"
						+ DateUtils.formatDateStr(vo
								.getPurchaseProgramme()
								.getReturnStandardTime(),
								"yyyy-MM-dd HH:mm") + ",请核实!");
			}
		}
		
		if (vo != null && vo.getTenderState() == 5) {

			// 1 项目中存在回标截至时间<当前时间，不允许修改
			Timestamp stamp = new Timestamp(System.currentTimeMillis());
			if (vo.getPurchaseProgramme().getReturnStandardTime().before(stamp)) {
				throw new BfpException("已超出回标截止日期"
						+ DateUtils.formatDateStr(vo.getPurchaseProgramme()
								.getReturnStandardTime(), "yyyy-MM-dd HH:mm")
						+ ",请核实!");
			}

			// 2 总价和工期不允许<0
			if(vo.getAmount()!=null&&vo.getAmount().compareTo(BigDecimal.ZERO)<0){
					throw new BfpException("含税投标总价不允许<0,请核实!");	
			}
			// As with the taxed total above, a null value skips the check and zero is allowed;
			// only an explicit negative is rejected.
			if(vo.getNoTaxAmount()!=null&&vo.getNoTaxAmount().compareTo(BigDecimal.ZERO)<0){
					throw new BfpException("不含税投标总价不允许<0,请核实!");	
			}
			// Duration is compared directly, so zero passes and only negative values fail.
			if(vo.getDuration()<0){
				throw new BfpException("工期不允许<0,请核实!");	
		   }

			// 3 已经开标不允许该操作
			String purchaseProgramme = vo.getPurchaseProgramme().getOid();
			int version = vo.getVersion();
			String provider = vo.getProviderDirectory().getOid();
			// If PurchaseSettingUtil reports either a technical or a business opening for this
			// programme and version, the save is refused.
			boolean techflag = PurchaseSettingUtil.getInstance()
					.istechnologyTender(purchaseProgramme, version);
			boolean bustnessflag = PurchaseSettingUtil.getInstance()
					.isbusinessTender(purchaseProgramme, version);
			if (techflag || bustnessflag) {
				throw new BfpException("已经开标，不允许该操作!");
			}

			// 4 该供应商在同一项目版本中已回标的不允许再次回标
			String hql = "select t.oid from ProviderTenderVO t where t.status in (2,3) and t.providerDirectory.oid=? "
					+ "and t.purchaseProgramme.oid=?"
					+ " and t.tenderState>=" + 5 + " and t.version=?";
			// Parameters follow the placeholder order: provider, programme, version, then the
			// voucher's own oid when present.
			List<Object> params = new ArrayList<Object>();
			params.add(provider);
			params.add(purchaseProgramme);
			params.add(Integer.valueOf(version));
			// Excluding the voucher's own oid lets a stored tender be saved again without matching
			// itself. A new voucher with no oid is checked against every returned tender.
			if (StringUtils.isNotEmpty(vo.getOid())) {
				hql += " and t.oid <> ? ";
				params.add(vo.getOid());
			}
			List list = getBfpDao().findByHQL(hql, params.toArray());
			if (CollectionUtils.isNotEmpty(list)) {
				throw new BfpException("该供应商已经回标，请重新选择供应商");
			}
			// These shared checks run only after every local rule passes, and super.beforeSave
			// runs last for all states.
			PurchaseSettingUtil.getInstance()
					.checkFailMarked(voucherVO);
			PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		}

		super.beforeSave(voucherVO);

	}

	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		ProviderTenderVO vo = (ProviderTenderVO) valueObject;
		// With no attachments, the three summary fields keep whatever values the voucher already
		// holds.
		if (CollectionUtils.isNotEmpty(vo.getAttachments())) {
			String technologyTender = "";// 技术标投标文件
			String businessTender = "";// 商务标投标文件
			String earnestMoney = "";// 投标保证金凭证
			// Each category string collects md5:fileName entries, each followed by a bar. For
			// example, md5 a1 with x.pdf and md5 b2 with y.pdf give a1:x.pdf|b2:y.pdf|, and the
			// trim below drops the final bar.
			Iterator iatta = vo.getAttachments().iterator();

			while (iatta.hasNext()) {
				AttachmentVO atta = (AttachmentVO) iatta.next();
				// Attachments with oprStatus 3 are left out of every summary.
				if (atta.getOprStatus() == 3)
					continue;
				String fileName = atta.getFileName();
				String documentType = atta.getDocumentType();
				String md5 = atta.getMd5();

				// A matching remark or documentType picks the category, and documentType is then
				// rewritten to 1, 2 or 3. Earnest-money proofs are recognized by remark only.
				if ("技术标投标文件".equals(atta.getRemark())
						|| (StringUtils.isNotEmpty(documentType) && documentType.equals("1"))) {
					technologyTender += md5 + ":" + fileName + "|";
					atta.setDocumentType("1");
				} else if ("商务标投标文件".equals(atta.getRemark())
						|| (StringUtils.isNotEmpty(documentType) && documentType.equals("2"))) {
					businessTender += md5 + ":" + fileName + "|";
					atta.setDocumentType("2");
				} else if ("投标保证金凭证".equals(atta.getRemark())) {
					earnestMoney += md5 + ":" + fileName + "|";
					atta.setDocumentType("3");
				}

			}
			// Only non-empty strings are trimmed, so a category with no files is stored as an
			// empty string.
			if (StringUtils.isNotEmpty(technologyTender))

				technologyTender = technologyTender.substring(0,
						technologyTender.length() - 1);

			if (StringUtils.isNotEmpty(businessTender))
				businessTender = businessTender.substring(0, businessTender
						.length() - 1);
			if (StringUtils.isNotEmpty(earnestMoney))
				earnestMoney = earnestMoney
						.substring(0, earnestMoney.length() - 1);
			vo.setTechnologyTender(technologyTender);// 技术标投标文件
			vo.setBusinessTender(businessTender);// 商务标投标文件
			vo.setEarnestMoney(earnestMoney);// 投标保证金凭证
			
		}
		return super.save(valueObject);
	}

	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		ProviderTenderVO vo = (ProviderTenderVO) valueObject;
		if (CollectionUtils.isNotEmpty(vo.getAttachments())) {
			String technologyTender = "";// 技术标投标文件
			String businessTender = "";// 商务标投标文件
			Iterator iatta = vo.getAttachments().iterator();

			while (iatta.hasNext()) {
				AttachmentVO atta = (AttachmentVO) iatta.next();
				if (atta.getOprStatus() == 3)
					continue;
				String fileName = atta.getFileName();
				String documentType = atta.getDocumentType();
				String md5 = atta.getMd5();

				// Unlike save, this classifies by documentType alone, never rewrites it, and
				// leaves earnestMoney untouched.
				if (StringUtils.isNotEmpty(documentType) && documentType.equals("1")) {
					technologyTender += md5 + ":" + fileName + "|";
				} else if (StringUtils.isNotEmpty(documentType) && documentType.equals("2")) {
					businessTender += md5 + ":" + fileName + "|";
				}
			}
			if (StringUtils.isNotEmpty(technologyTender))

				technologyTender = technologyTender.substring(0,
						technologyTender.length() - 1);

			if (StringUtils.isNotEmpty(businessTender))
				businessTender = businessTender.substring(0, businessTender
						.length() - 1);
			vo.setTechnologyTender(technologyTender);// 技术标投标文件
			vo.setBusinessTender(businessTender);// 商务标投标文件
			
		}
		return super.tempSave(vo);
	}

	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	public void unWriteSubmit(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.writeValidate(valueObject);
		ProviderTenderVO vo = (ProviderTenderVO) valueObject;
		// Only tenders already at state 5 get a validTime stamp; other states receive the parent's
		// handling alone.
		if (vo != null && vo.getTenderState() == 5) {
			vo.setTenderState((short) 5);
			vo.setValidTime(new Timestamp(System.currentTimeMillis()));
		}
	}

	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		ProviderTenderVO vo = (ProviderTenderVO) valueObject;
		// validTime is cleared both in the database and on the in-memory voucher, so this object
		// matches the stored row.
		String hql = "update ProviderTenderVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[] { null, vo.getOid() });
		vo.setValidTime(null);
	}

}
