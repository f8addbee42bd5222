/*
 * Asset disposal voucher domain. It finds the disposal vouchers whose lines reference a given
 * asset, limited to status 3 and newest first. On save it copies the voucher's new location,
 * custodian, department, user, acceptor and use status onto the asset card of every line and
 * updates each card. validate passes the voucher through unchanged.
 */
package org.evlaren.officesystem.assetsmanagement.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.officesystem.assetsmanagement.vo.AssetsDisposalLineVO;
import org.evlaren.officesystem.assetsmanagement.vo.AssetsDisposalVO;
import org.evlaren.officesystem.assetsmanagement.vo.AssetsVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <pre>
 * 资产处置单
 * </pre>
 */
public class AssetsDisposalDomain extends HdVoucherDomain
		implements IAssetsDisposalDomain {

	public Collection<AssetsDisposalVO> findByAssetsOid(String oid)
			throws BfpException {
		// Selects the parent voucher of each line that references the asset, after doubling any
		// single quote in the oid, so O'1 becomes O''1 inside the literal.
		String hql = "select vo.parent from AssetsDisposalLineVO vo where vo.assets.oid='"
				+ escapeLiteral(oid)
				+ "' and vo.parent.status=3 order by vo.createTime desc";
		List coll = this.getBfpDao().findByHQL(hql, null);
		return coll;
	}

	/**
	 * Doubling a quote is how an HQL string literal holds a quote character.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		return super.tempSave(valueObject);
	}

	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		// Performs no checks and returns the same voucher.
		return voucherVO;
	}

	/**
	 * <pre>
	 * 保存操作
	 * </pre>
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Runs the inherited validation before any asset card is changed.
		super.writeValidate(valueObject);
		// 将处置单中的新位置、保管人、部门、使用人、验收人、使用状态写回资产卡片
		AssetsDisposalVO vo = (AssetsDisposalVO) valueObject;
		// A voucher with no lines changes no asset.
		Collection coll = vo.getLine("assetsDisposalLine");
		if (coll != null && coll.size() > 0) {
			for (Iterator it = coll.iterator(); it.hasNext();) {
				AssetsDisposalLineVO assetsDisposalLine = (AssetsDisposalLineVO) it
						.next();
				AssetsVO assets = assetsDisposalLine.getAssets();
				// The same header values are applied to every line's asset, and a null value
				// leaves that asset field as it is.
				String newLocaction = vo.getNewStorageLocation();
				if (newLocaction != null) {
					assets.setStorageLocation(newLocaction);
				}
				StaffVO keeper = vo.getNewSafekeepingPeople();// 保管人
				if (keeper != null) {
					assets.setCustodian(keeper);
				}
				DepartmentVO dept = vo.getNewDepartment();
				if (dept != null) {
					assets.setDepartment(dept);
				}
				StaffVO usePeople = vo.getNewUsePeople();
				if (usePeople != null) {
					assets.setUsePeople(usePeople);
				}
				StaffVO acceptance = vo.getNewAcceptance();
				if (acceptance != null) {
					assets.setAcceptance(acceptance);
				}
				// A use status of zero or below leaves the asset's status unchanged.
				if (vo.getUseStatus() > 0) {
					assets.setUseStatus(vo.getUseStatus());
				}
				// Each asset is updated on its own, one update per line.
				this.getBfpDao().update(assets);

			}
		}
	}

	/**
	 * <pre>
	 * 取得新的资产值对象
	 * </pre>
	 * 
	 * @param vo
	 */
	private AssetsVO getNewAssetsVO(AssetsDisposalVO vo) throws BfpException {
		// Changes the voucher's header asset in place and returns that same object.
		AssetsVO assets = vo.getAssetsDisposal();
		String newLocaction = vo.getNewStorageLocation();
		if (newLocaction != null) {
			assets.setStorageLocation(newLocaction);
		}

		StaffVO keeper = vo.getNewSafekeepingPeople();// 保管人
		if (keeper != null) {
			assets.setCustodian(keeper);
		}
		DepartmentVO dept = vo.getNewDepartment();
		if (dept != null) {
			assets.setDepartment(dept);
		}
		StaffVO usePeople = vo.getNewUsePeople();
		if (usePeople != null) {
			assets.setUsePeople(usePeople);
		}
		BigDecimal netWorth=vo.getNetWorth();
	    // Uses compareTo, so a net worth of 0.00 also counts as zero and leaves the current price
	    // unchanged.
	    if(netWorth!=null&&netWorth.compareTo(new BigDecimal(0))!=0){
	    	assets.setNowPrice(netWorth);
	    }
		StaffVO acceptance = vo.getNewAcceptance();
		if (acceptance != null) {
			assets.setAcceptance(acceptance);
		}
		return assets;
	}
}
