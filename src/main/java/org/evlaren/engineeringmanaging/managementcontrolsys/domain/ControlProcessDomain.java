/*
 * Runs the persistence hooks for control process vouchers and keeps ConProcessViewVO rows in step
 * with each voucher's lines. writeValidate inserts one view row for each line that has an
 * engineering code, copying header fields into it. unWriteValidate and beforeRemove look those
 * views up by the voucher's oid and delete them. When a save has oprStatus 2, beforeSave first
 * deletes the view and line rows by SQL so the save can write them afresh. A separate query lists
 * engineering decomposes for a project.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessLineVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ControlProcessDomain extends PHdVoucherDomain implements
		IControlProcessDomain {

	public static final String FINDENGINEERINGDECOMPOSESBYPROJECT = "findEngineeringDecomposesByProject";
	public List<EngineeringDecomposeVO> findEngineeringDecomposesByProject(
			ProjectVO project) throws SysException {
		// The query text is built up in steps; a null project matches rows with no project rather
		// than failing.
		String hql = " from EngineeringDecomposeVO EngineeringDecomposeVO ";
		Object[] params = null;
		// With a null project, params stays null because the "is null" form has no placeholder.
		if (project == null) {
			hql += " where EngineeringDecomposeVO.project.oid is null";
		} else {
			hql += " where EngineeringDecomposeVO.project.oid = ?";
			params = new Object[] { project.getOid() };
		}
		List<EngineeringDecomposeVO> list = this.getBfpDao().findByHQL(
				hql, params);
		// Both branches return the DAO's list unchanged, null included.
		return (list == null) ? (null) : (list);
	}

	public static final String FINDCONPROCESSVIEWSBYCONP = "findConProcessViewsByConP";

	@Override
	protected void beforeSave(IVoucherVO vvo) throws BfpException {
		// The parent hook runs before the rows are deleted.
		super.beforeSave(vvo);
		ControlProcessVO controlProcessVO = (ControlProcessVO) vvo;
		
		// when modifying, drop the existing views and lines before they are rewritten
		if (controlProcessVO.getOprStatus() == 2) {
			// This is raw SQL on table and column names, not HQL on entity names. The view rows
			// are deleted before the line rows.
			String hql_ = "delete from TCONPROCESSVIEW where FcontrolProcess = ?";
			getBfpDao().executeBySQL(hql_,
					new Object[] { controlProcessVO.getOid() });

			String hql = "delete from tControlProcessLine where fparent = ?";
			getBfpDao().executeBySQL(hql,
					new Object[] { controlProcessVO.getOid() });
		}
	}

	@Override
	protected void beforeRemove(IBfpValueObject vo) throws BfpException {
		super.beforeRemove(vo);
		ControlProcessVO controlProcessVO = (ControlProcessVO) vo;
		// Views are fetched and deleted here before the removal goes ahead.
		List<ConProcessViewVO> list = findConProcessViewsByConP(controlProcessVO);
		if (list != null) {
			if (!list.isEmpty()) {
				getBfpDao().delete(list);
			}
		}
	}

	@Override
	public void writeValidate(IBfpValueObject vo) throws BfpException {
		super.writeValidate(vo);
		ControlProcessVO controlProcessVO = (ControlProcessVO) vo;
		if (controlProcessVO.getControlProcessLine() != null) {
			// The counter i advances for every element, null or skipped ones included. For lines
			// [coded, uncoded, coded], the two views get i values 0 and 2.
			int i = 0;
			for (Iterator iterator = controlProcessVO.getControlProcessLine()
					.iterator(); iterator.hasNext(); i++) {
				ControlProcessLineVO controlProcessLineVO = (ControlProcessLineVO) iterator
						.next();
				// Lines that are null or have no engineering code produce no view row.
				if (controlProcessLineVO != null)
					if (controlProcessLineVO.getEngineeringCode() != null) {
						ConProcessViewVO conProcessViewVO = new ConProcessViewVO();
						conProcessViewVO.setControlProcess(controlProcessVO);
						conProcessViewVO.setEngineering(controlProcessLineVO
								.getEngineeringCode());
						conProcessViewVO.setControlClassify(controlProcessVO
								.getControlClassify());
						conProcessViewVO.setProcessType(controlProcessVO
								.getProcessType());
						conProcessViewVO.setChargeType(controlProcessVO
								.getChargeType());
						// The status values are fixed constants, not taken from the header
						// voucher.
						conProcessViewVO
								.setOprStatus((short) 1);
						conProcessViewVO
								.setStatus((short) 3);
						// Each view row gets its own id from ObjectIdGenerator, using this
						// domain's connection.
						conProcessViewVO.setOid(ObjectIdGenerator
								.generateId(this.getConnection()));
						conProcessViewVO.setCompany(controlProcessVO
								.getCompany());
						conProcessViewVO
								.setProject(controlProcessVO.getProject());
						conProcessViewVO
								.setGestor(controlProcessVO.getGestor());
						conProcessViewVO
								.setCreator(controlProcessVO.getCreator());
						// The view's voucher ID is the header's voucher ID combined with i through
						// the + operator.
						conProcessViewVO.setVoucherID(controlProcessVO
								.getVoucherID() + i);
						conProcessViewVO.setVoucherDate(controlProcessVO
								.getVoucherDate());
						conProcessViewVO.setRemark(controlProcessVO.getRemark());
						// Each view is inserted at once, with no check for existing views, so
						// every call adds a new set.
						getBfpDao().insert(conProcessViewVO);
					}
			}
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject vo) throws BfpException {
		super.unWriteValidate(vo);
		// Views are found by the voucher's oid and deleted only when the list is non-empty.
		List<ConProcessViewVO> list = findConProcessViewsByConP((ControlProcessVO) vo);
		if (list != null && !list.isEmpty()) {
			getBfpDao().delete(list);
		}
	}

	/**
	 * Same shape as findEngineeringDecomposesByProject: a null voucher queries views whose
	 * controlProcess oid is null.
	 */
	public List findConProcessViewsByConP(ControlProcessVO vo)
			throws SysException {
		String hql = " from ConProcessViewVO ConProcessViewVO ";
		Object[] params = null;
		if (vo == null) {
			hql += " where ConProcessViewVO.controlProcess.oid is null";
		} else {
			hql += " where ConProcessViewVO.controlProcess.oid = ?";
			params = new Object[] { vo.getOid() };
		}
		List<ConProcessViewVO> list = this.getBfpDao().findByHQL(hql,
				params);
		return (list == null) ? (null) : (list);
	}
}
