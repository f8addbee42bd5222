/*
 * Query helpers for the send-marked voucher, built on an attachment-aware voucher domain. Audited
 * out-marked controls and supplier lines are read by direct HQL through getBfpDao with status 3.
 * The tender and change-time lists go through the mQuerySchemeDomain bean, using a custom where
 * clause whose programme id is escaped by quoteLiteral. findOutMarkedByTender and
 * findSupplierByOutMarked return an empty list for a null or empty id, and the submit and validate
 * hooks only delegate to the parent.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.InMarkedListVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedContorlVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.ProviderTenderVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderChangeTimeVO;

public class SendMarkedDomain extends PVoucherWithAttachmentDomain implements ISendMarkedDomain {
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);

	/** 通过外部标匹配供应商 */
	public static final String FINDSUPPLIERBYOUTMARKED = "findSupplierByOutMarked";

	/** 封装外部回标信息 */
	public final static String FINDOUTALLINMARKEDLISTS = "findAllProviderTenders";

	/** 查询所有的外部供应商 */
	public static final String FINDALLPROVIDERTENDERS = "findAllProviderTenders";

	/** 查询所有的招标变更时间 */
	public static final String FINDALLTENDERCHANGETIMES = "findAllTenderChangeTimes";

	/**
	 * 查询招标对应的已审核外部标控制单
	 * 
	 * @param tender_oid
	 * @return List<OutMarkedContorlVO>
	 * @throws SysException
	 */
	@SuppressWarnings("unchecked")
	public List<OutMarkedContorlVO> findOutMarkedByTender(String tender_oid) throws SysException {
		// An empty list, not null, is returned for a blank tender id, so callers can iterate
		// without a check.
		List<OutMarkedContorlVO> list = new ArrayList<OutMarkedContorlVO>();
		if (tender_oid == null || "".equals(tender_oid)) {
			return list;
		}

		// Only controls with status 3 match. The tender id is bound as a parameter while the
		// status is concatenated into the text.
		String hql = " from OutMarkedContorlVO where signboard.oid = ? and status = " + 3;
		list = getBfpDao().findByHQL(hql, new Object[] { tender_oid });
		return list;
	}

	public List<InMarkedListVO> findSupplierByOutMarked(String purchaseProgramme, String mClassCode) throws SysException {
		List list = new ArrayList();
		List rs = null;
		if (purchaseProgramme == null || "".equals(purchaseProgramme)) {
			return list;
		}
		// Each row holds two columns, the line oid and its outMarkedProvider, which the loop reads
		// as row[0] and row[1].
		String hql = "select line.oid,line.outMarkedProvider from OutMarkedProviderVO line left join line.parent p where p.purchaseProgramme.oid=? and p.status=?)";
		rs = getBfpDao().findByHQL(hql, new Object[] { purchaseProgramme, Short.valueOf((short) 3) });
		if (rs != null) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				Object[] row = (Object[]) it.next();
				// The provider entity returned by the query is tagged in place: srcOid holds the
				// line oid it came from and srcMClassCode holds the caller's class code.
				ProviderDirectoryVO pd = (ProviderDirectoryVO) row[1];
				pd.setAddInfo("srcOid", row[0]);
				pd.setAddInfo("srcMClassCode", mClassCode);
				list.add(pd);
			}
		}
		return list;

	}

	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * 查询所有的外部回标供应商
	 * 
	 * @param purchaseProgramme
	 * @return List<ProviderTenderVO>
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public List<ProviderTenderVO> findAllProviderTenders(String purchaseProgramme, int version, boolean inMarkedList) throws BfpException {
		List rs = new ArrayList();
		// distinct keeps one entry per provider even when several audited lists for the same
		// programme and version name it. version is an int, so concatenating it adds only digits.
		String hql = "select distinct InMarkedListVO.outMarkedProvider from InMarkedListVO InMarkedListVO where InMarkedListVO.parent.status="
				+ 3 + " and InMarkedListVO.parent.purchaseProgramme.oid=? and InMarkedListVO.parent.version=" + version;
		List list = getBfpDao().findByHQL(hql, new Object[] { purchaseProgramme });
		if (CollectionUtils.isNotEmpty(list)) {

			for (Iterator it = list.iterator(); it.hasNext();) {
				ProviderDirectoryVO pdvo = (ProviderDirectoryVO) it.next();
				// Each provider is wrapped in a new ProviderTenderVO with no oid and marked
				// outimp=true, instead of being loaded from stored tenders.
				ProviderTenderVO ProviderTender = new ProviderTenderVO();
				ProviderTender.setProviderDirectory(pdvo);
				ProviderTender.setAddInfo("outimp", "true");
				rs.add(ProviderTender);
			}
			return rs;
		}
		return rs;
	}

	/**
	 * 查询所有的供应商
	 * 
	 * @param purchaseProgramme
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public List<ProviderTenderVO> findAllProviderTenders(String purchaseProgramme, int version) throws BfpException {

		// The programme id is embedded as a literal, so quoteLiteral doubles any single quote; an
		// id O'K becomes 'O''K'.
		String customWhere = " and ProviderTenderVO.purchaseProgramme.oid='" + quoteLiteral(purchaseProgramme) + "' ";
		// A version of zero or less leaves out the version filter, so tenders of every version are
		// returned.
		if (version > 0) {
			customWhere = customWhere + "and ProviderTenderVO.version=" + version;
		}

		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		// Results come from the ProviderTenderQuery scheme, run for the current login with
		// customWhere as an extra condition.
		List<ProviderTenderVO> list = mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ProviderTenderQuery", "012211172115550903", customWhere);
		return list;
	}

	/**
	 * 查询所有的招标变更时间
	 * 
	 * @param purchaseProgramme
	 * @return List<TenderChangeTimeVO>
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public List<TenderChangeTimeVO> findAllTenderChangeTimes(String purchaseProgramme, int version) throws BfpException {
		// Unlike the tender list, this always adds the version condition, even for zero.
		String customWhere = " and TenderChangeTimeVO.purchaseProgramme.oid='" + quoteLiteral(purchaseProgramme) + "' and TenderChangeTimeVO.version=" + version;

		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		List<TenderChangeTimeVO> list = mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "TenderChangeTimeQuery", "012211172230723705", customWhere);
		return list;
	}

	/**
	 * Doubles single quotes so the value stays inside one quoted literal; a null value returns
	 * null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
