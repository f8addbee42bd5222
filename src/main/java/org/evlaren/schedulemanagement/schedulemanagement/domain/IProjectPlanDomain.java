/*
 * Declares the project plan domain contract on the voucher domain interface: lookups by project
 * and version, property filters, caller-supplied where clauses and a paged score query returning a
 * map.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;
import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import java.util.Map;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;

/**
 * 项目计划(ProjectPlan)domain接口类
 */
public interface IProjectPlanDomain extends IPHdVoucherDomain {

	/**
	 * Version is a primitive int, so callers cannot pass "no version".
	 */
	public List findProjectPlanByVersion(String strProject, int intVers)
			throws BfpException;

	/**
	 * Takes a voucher value object and returns nothing, so it can report problems only by throwing
	 * BfpException.
	 */
	public void checkDatasProperty(PHDVoucherVO hdVo) throws BfpException;

	public List findProjctPlanByProject(String strProjName, int intVer)
			throws BfpException;

	/**
	 * Declares SysException, unlike the other finders here, which declare BfpException.
	 */
	public List findProjectPlanByProperties(String planStructure, String taskName,
			String planType) throws SysException;
	/**
	 * Returns a single ProjectPlanVO for a project and oid, and declares SysException instead of
	 * BfpException.
	 */
	public ProjectPlanVO findValidateOrSubmitMasterPlan(ProjectVO project, String oid) throws SysException;
	public List findValidateOrSubmitMasterPlan(String customWhere) throws BfpException;
	/**
	 * Same where-clause lookup, with an extra isSqlVO flag passed by the caller.
	 */
	public List findValidateOrSubmitMasterPlan(String customWhere,boolean isSqlVO) throws BfpException;
	/**
	 * Paging is given as pageSize and page, and the date range as strings.
	 */
	public Map findProjectScorePage(String supplyType,String supplyName,String voucherId, String supplyConVoucherid, String supplyContract,String conVoucherid,
			String construction, String company,String project,int type,String begindate,String enddate,int pageSize, int page) throws BfpException;

}
