/*
 * Read-only header of a payment-request voucher on top of IVoucherVO. It exposes the paying,
 * receiving and construction units, the project, the material name, the bill type, the staff
 * member and the department. It also gives the line collection and other related request vouchers.
 */
package org.evlaren.salemangement.financeinterface.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public interface ICertificatePayVoucherVO  extends IVoucherVO{

    /**
     * 付款单位
     */
	public IBfpValueObject getPayUnit();
	/**
	 * 项目
	 */
	public IProjectVO getProject();
	
	/**
	 * 收款单位
	 */
	public IBfpValueObject getCollectUnit();
	/**
	 * 施工单位
	 */
	public IBfpValueObject getConstructionUnit();
	
	/**
	 * 材料名称
	 */
	public String getMaterialName();
	
	/**
	 * 单据种类
	 */
	public short getBillType();
	
	public StaffVO getStaff();
	
	public DepartmentVO getDepartment();
	
    /**
     * Raw Collection with no declared element type, so callers must cast each element themselves.
     */
    public Collection getCertificatePayVoucherLines();
    /**
     * 关联多方的请款单
     */
    public List<ICertificatePayVoucherVO> getOtherCertificatePayVoucherLists();
}
