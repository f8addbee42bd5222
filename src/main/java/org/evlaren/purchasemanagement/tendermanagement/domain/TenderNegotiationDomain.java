/*
 * Holds the domain logic for tender negotiation vouchers, built on the PHdVoucherDomain save and
 * validation hooks. A full save needs a purchase programme and at least one supplier line, and no
 * supplier may repeat among lines that do not have oprStatus 3. Both save paths then run the
 * PurchaseSettingUtil version, fail-mark and node checks. Removal and cancellation run only the
 * node check before delegating. Validation writes validTime to both the object and its row, and
 * reversing validation clears it in both, each after the superclass step.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNegotiationLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNegotiationVO;

public class TenderNegotiationDomain extends PHdVoucherDomain implements
									ITenderNegotiationDomain {
	/**
	 * Holds the same text as the name of the findAllTenderNegotiations method below.
	 */
	public final static String FINDALLTENDERNEGOTIATIONS = "findAllTenderNegotiations";
	/**
	 * Every local rule is checked before any PurchaseSettingUtil check or the superclass hook
	 * runs. For example, lines for suppliers A, B, A with no oprStatus 3 fail on the second A,
	 * while the same lines with the last A at oprStatus 3 pass with the set {A, B}.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		TenderNegotiationVO vo = (TenderNegotiationVO)voucherVO;
		if (vo.getPurchaseProgramme() == null) {
			throw new BfpException("招标方案不能为空，请核实!");
		}
		// Collects the supplier oids of counted lines. Its emptiness afterwards also raises the
		// no-supplier error, so a null line list, or one whose lines all have oprStatus 3, is
		// rejected.
		HashSet<String> set = new HashSet<String>();
		if (vo.getTenderNegotiationLine() != null) {
			for (Iterator<TenderNegotiationLineVO> it = vo.getTenderNegotiationLine().iterator(); it.hasNext();) {
				TenderNegotiationLineVO line = it.next();
				if(line.getOprStatus()==3){
					continue;
				}
				// Each counted line must carry a providerDirectory, because getOid and getName are
				// called on it directly.
				if(set.contains(line.getProviderDirectory().getOid())){
					throw new BfpException("重复的招标单位-"+line.getProviderDirectory().getName()+"，请核实!");
				}
				set.add(line.getProviderDirectory().getOid());
			}
		}
		if(CollectionUtils.isEmpty(set)){
			throw new BfpException("招标单位不能为空，请核实!");
		}
		// These checks run only after the local validation passes, and before super.beforeSave.
		PurchaseSettingUtil.getInstance().checkVersion(vo);
		PurchaseSettingUtil.getInstance().checkFailMarked(vo);
		PurchaseSettingUtil.getInstance().checkNode(vo);
		super.beforeSave(voucherVO);
	}
	
	/**
	 * A temporary save requires the programme but not supplier lines. Unlike beforeSave, the
	 * checks run after super.tempSave and get its returned object, except checkFailMarked, which
	 * still gets the original vo.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)throws BfpException {
		TenderNegotiationVO vo = (TenderNegotiationVO)valueObject;
		if (vo.getPurchaseProgramme() == null) {
			throw new BfpException("招标方案不能为空，请核实!");
		}
		valueObject =  super.tempSave(valueObject);
		PurchaseSettingUtil.getInstance().checkVersion(valueObject);
		PurchaseSettingUtil.getInstance().checkFailMarked(vo);
		PurchaseSettingUtil.getInstance().checkNode(valueObject);
		return valueObject;
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// 单据删除的时候需要判断节点
		PurchaseSettingUtil.getInstance().checkNode(valueObject);
		super.remove(valueObject);
	}
	
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// 单据作废的时候需要判断节点
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		return  super.cancel(voucherVO);
	}
	
	/**
	 * The superclass step runs first. The current time is then set on vo and written to the row by
	 * oid, so the stored and in-memory validTime agree.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		TenderNegotiationVO vo = (TenderNegotiationVO)valueObject;
		vo.setValidTime(new Timestamp(System.currentTimeMillis()));
		String hql = "update TenderNegotiationVO set validTime=? where oid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{vo.getValidTime(),vo.getOid()});
	}
	
	/**
	 * Reverses writeValidate: after the superclass step, validTime is nulled in the row by oid and
	 * then on the object.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		TenderNegotiationVO vo = (TenderNegotiationVO)valueObject;
		String hql = "update TenderNegotiationVO set validTime=? where oid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{null,vo.getOid()});
		vo.setValidTime(null);
	}
	
	/**
	 * Builds an extra where fragment from programme oid and version, then runs the
	 * TenderNegotiationQuery scheme for the login number through the mQuerySchemeDomain bean. For
	 * example, P1 and 2 give " and TenderNegotiationVO.purchaseProgramme.oid='P1' and
	 * TenderNegotiationVO.version=2".
	 */
	public List<TenderNegotiationVO> findAllTenderNegotiations(String purchaseProgramme, int version) throws BfpException{
		String customWhere = new StringBuilder(" and TenderNegotiationVO.purchaseProgramme.oid='").append(purchaseProgramme).append("' and TenderNegotiationVO.version=").append(version).toString();
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain)BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "TenderNegotiationQuery", "01221117232832100A", customWhere);
	}
	
}
