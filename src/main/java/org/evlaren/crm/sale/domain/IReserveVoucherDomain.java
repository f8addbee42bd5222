/*
 * General voucher domain contract with two families of per-project queries. Each family is
 * overloaded for no date, one date, or a start and end date.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

import java.sql.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface IReserveVoucherDomain extends IPGeneralVoucherDomain {

	public Object[] getExceedReserveInfo(ProjectVO projectVO)
			throws BfpException;

	public Object[] getExceedReserveInfo(ProjectVO projectVO, Date voucherDate)
			throws BfpException;

	public Object[] getExceedReserveInfo(ProjectVO projectVO,
			Date startVoucherDate, Date endVoucherDate) throws BfpException;

	/**
	 * Unlike getExceedReserveInfo, which returns Object[], this family returns a List.
	 */
	public List getExceedReserveAlert(ProjectVO projectVO) throws BfpException;

	public List getExceedReserveAlert(ProjectVO projectVO, Date voucherDate)
			throws BfpException;

	public List getExceedReserveAlert(ProjectVO projectVO,
			Date startVoucherDate, Date endVoucherDate) throws BfpException;

}
