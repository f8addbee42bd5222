/*
 * Domain for project ledgers: a header with tree-structured account lines whose struId grows by
 * four characters per level. Saving stamps each line with the header's project and recomputes its
 * leaf flag. Write validation keeps TCOSTRECORDS rows in step with leaf lines of fund flow 2 and
 * their ancestors, and unwrite validation clears a project's rows. The relation checks call the
 * parent's isRelated directly, because this class's own override always returns false.
 */
package org.evlaren.projectmanagement.projectdata.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 投标管理-项目台账doamin
 */

public class ProjectAccountDomain extends HdVoucherDomain implements
		IProjectAccountDomain {
	public static final String GETMAXVERSIONBYPROJECT = "getMaxVersionByProject";

	/**
	 * Among the project's versions flagged newVer, the highest versionNum sorts first and is
	 * returned; null when there is none.
	 */
	public IBfpValueObject getProjectAccountLatestVer(String projectoid)
			throws BfpException {
		List list = getBfpDao()
				.findByHQL(
						"from ProjectAccountVO gavo where gavo.newVer=? and gavo.project.oid=? order by gavo.versionNum desc",
						new Object[] { Boolean.valueOf(true), projectoid });
		if (list != null && list.size() > 0)
			return (IBfpValueObject) list.get(0);
		else
			return null;
	}

	/**
	 * 通过项目的id查找台账对应的最大版本
	 * 
	 * @param oid
	 *            项目的id
	 * @return 相应台账
	 * @throws BfpException
	 *             Bfp异常
	 */
	public IBfpValueObject getMaxVersionByProject(String oid)
			throws BfpException {
		// Same ordering as getProjectAccountLatestVer but without the newVer filter, so the
		// highest version is returned whatever its flag.
		List list = getBfpDao()
				.findByHQL(
						"from ProjectAccountVO gavo where  gavo.project.oid=? order by gavo.versionNum desc",
						new Object[] { oid });
		if (list != null && list.size() > 0)
			return (IBfpValueObject) list.get(0);
		else
			return null;
	}

	public BigDecimal getFinaleCost(ProjectAccountLineVO cmpLine)
			throws BfpException {
		String sql = "select FFINALCOST from TCOSTRECORDS where FSUBJECT=?";
		// The line's oid is the FSUBJECT key; findBySQL yields rows as lists, so the cost is the
		// first column of the first row, and BigDecimal.ZERO is returned when no record exists.
		List<List<BigDecimal>> list = getBfpDao().findBySQL(sql,
				new Object[] { cmpLine.getOid() });
		if (list != null && !list.isEmpty()) {
			return list.get(0).get(0);
		}
		return BigDecimal.ZERO;
	}

	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ProjectAccountVO paVO = (ProjectAccountVO) valueObject;
		// Leaf flags are derived from struIds across the whole line collection and set before
		// super.save, so the stored flags match the submitted tree.
		if (paVO.getProjectAccountLine() != null
				&& paVO.getProjectAccountLine().size() > 0) {
			for (@SuppressWarnings("unchecked")
			Iterator<ProjectAccountLineVO> it = (Iterator<ProjectAccountLineVO>) paVO
					.getProjectAccountLine().iterator(); it.hasNext();) {
				ProjectAccountLineVO alvo = it.next();
				alvo.setProject((ProjectVO) paVO.getProject());
				String name = alvo.getName();
				if ("A土地出让金".equals(name)) {
				}
				// a line is a leaf unless another line sits exactly one level below it
				boolean isLeaf = true;
				String struid = alvo.getStruId();
				for (@SuppressWarnings("unchecked")
				Iterator<ProjectAccountLineVO> it1 = (Iterator<ProjectAccountLineVO>) paVO
						.getProjectAccountLine().iterator(); it1.hasNext();) {
					ProjectAccountLineVO lineVO = it1.next();
					String childStruid = lineVO.getStruId();
					// For struid "0001", "00010002" makes it a non-leaf, while "000100020003" is
					// two levels down and does not; the equality test keeps a line from counting
					// itself.
					if (!childStruid.equals(struid)
							&& childStruid.length() == struid.length() + 4) {
						if (childStruid.startsWith(struid)) {
							isLeaf = false;
							break;
						}
					}
				}
				alvo.setLeaf(isLeaf);
			}
		}
		valueObject = super.save(valueObject);
		return valueObject;
	}

	@SuppressWarnings("unchecked")
	public List findProjectAccountExitsProject() throws BfpException {
		// Distinct project ids of ledgers, leaving out rows whose fstatus is 7.
		String sql = "select distinct FPROJECT from TProjectAccount where fstatus<>7";
		List list = getBfpDao().findBySQL(sql);
		return list;
	}

	public boolean checkAccountRelation(List list) throws BfpException {
		boolean isValid = false;
		// Null or empty input gives false; otherwise true as soon as one leaf node passes the
		// parent's relation check, and non-leaf nodes are never checked.
		if (list == null || list.size() <= 0) {
			return isValid;
		} else {
			for (int i = 0; i < list.size(); i++) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) list.get(i);
				if (!treeVO.isLeaf())
					continue;
				if (!super.isRelated(treeVO))
					continue;
				isValid = true;
				break;
			}
			return isValid;
		}
	}

	@SuppressWarnings("unchecked")
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ProjectAccountVO account = (ProjectAccountVO) valueObject;
		IProjectVO project = account.getProject();
		String projectOid = project.getOid();
		Collection<ProjectAccountLineVO> accountLines = account
				.getProjectAccountLine();
		// Only leaf lines whose account classify has fund flow 2 get cost records; lines without a
		// classify are skipped.
		List leafNodes = new ArrayList();
		if (accountLines != null && accountLines.size() > 0) {
			for (Iterator<ProjectAccountLineVO> iter = accountLines.iterator(); iter
					.hasNext();) {
				ProjectAccountLineVO lineVO = iter.next();
				AccountClassifyVO classify = lineVO.getAccountClassify();
				if (classify != null && classify.getFundFlow() == 2
						&& lineVO.isLeaf())
					leafNodes.add(lineVO);
			}

		}
		if (leafNodes.size() > 0)
			for (int i = 0; i < leafNodes.size(); i++) {
				ProjectAccountLineVO accountLine = (ProjectAccountLineVO) leafNodes
						.get(i);
				short oprStatus = accountLine.getOprStatus();
				// A line with operation status other than 3 gets a record for itself and each
				// ancestor; a status-3 line loses its own record unless the whole ledger is
				// related.
				if (oprStatus != 3) {
					insertAccount(accountLine, projectOid);
					List accountList = findParentsByStruid(accountLines,
							accountLine.getStruId());
					if (accountList != null && accountList.size() > 0) {
						for (Iterator iterator = accountList.iterator(); iterator
								.hasNext();) {
							ProjectAccountLineVO palvo = (ProjectAccountLineVO) iterator
									.next();
							insertAccount(palvo, projectOid);
						}

					}
				} else if (!super.isRelated(valueObject))
					getBfpDao().executeBySQL(
							"DELETE FROM  TCOSTRECORDS WHERE FSUBJECT=?",
							new Object[] { accountLine.getOid() });
			}
		super.writeValidate(valueObject);
	}

	private void insertAccount(ProjectAccountLineVO accountLine,
			String projectOid) throws BfpException {
		// Inserts a zeroed record, FINALCOSTUNIT null, only when none exists for this subject and
		// project, so an ancestor shared by several leaves still gets one row.
		List params = getBfpDao().findBySQL(
				"SELECT COUNT(*) FROM TCOSTRECORDS WHERE FSUBJECT=? AND FPROJECT=?",
				new Object[] { accountLine.getOid(), projectOid });
		Integer count = (Integer) ((ArrayList) params.get(0)).get(0);
		if (count.intValue() == 0)
			getBfpDao()
					.executeBySQL(
							"INSERT INTO TCOSTRECORDS(FPROJECT,FSUBJECT,FFINALCOST,FLOCKCOST,FCONTRACTCOST,FNONCONTRACTCOST,FPAYMENTCOST,FINTENDCOST,FDYNAMICCOST,FINALCOSTSUM,FINALCOSTUNIT) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
							new Object[] { projectOid, accountLine.getOid(), 0,
									0, 0, 0, 0, 0, 0, 0, null });
	}

	/**
	 * Collects every ancestor, not only the direct parent: for "000100020003" it returns lines
	 * "0001" and "00010002". Status-3 lines and the line itself are left out; null or empty input
	 * gives an empty list.
	 */
	private List findParentsByStruid(Collection lines, String struid) {
		List list = new ArrayList();
		if (lines != null && lines.size() > 0) {
			for (Iterator iter = lines.iterator(); iter.hasNext();) {
				ProjectAccountLineVO lineVO = (ProjectAccountLineVO) iter
						.next();
				if (lineVO.getOprStatus() == 3)
					continue;
				String pstruid = lineVO.getStruId();
				if (struid.equals(pstruid) || !struid.startsWith(pstruid))
					continue;
				list.add(lineVO);
			}

			return list;
		} else {
			return list;
		}
	}

	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		ProjectAccountVO account = (ProjectAccountVO) valueObject;
		IProjectVO project = account.getProject();
		String projectOid = project.getOid();
		// Only a ledger with operation status 3 clears records: all the project's cost records are
		// deleted when some line has fund flow 2 and the ledger is not related, the statement
		// repeating once per such line.
		if (account.getOprStatus() == 3) {
			@SuppressWarnings("unchecked")
			Collection<ProjectAccountLineVO> accountLines = account
					.getProjectAccountLine();
			if (accountLines != null && accountLines.size() > 0) {
				for (@SuppressWarnings("unchecked")
				Iterator<ProjectAccountLineVO> iter = accountLines.iterator(); iter
						.hasNext();) {
					ProjectAccountLineVO lineVO = iter.next();
					AccountClassifyVO classify = lineVO.getAccountClassify();
					if (classify == null || classify.getFundFlow() != 2)
						continue;
					if (!super.isRelated(valueObject))
						getBfpDao().executeBySQL(
								"DELETE FROM  TCOSTRECORDS where fproject=?",
								new Object[] { projectOid });
				}

			}
		}
	}

	/**
	 * This override answers false for every ledger; the methods above that need the inherited
	 * relation check call super.isRelated instead.
	 */
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		// 提供关联性检测。
		// 每个无需检测的实体子类都需要重写这个方法为 return false;
		return false;
	}

	/**
	 * Loads oid and name of every TOrgUnit row into DepartmentVOs, keeping null columns as null
	 * and skipping empty rows; an empty list comes back when there are none.
	 */
	public List findDeparNameByOids() throws BfpException {
		String sql="select t.foid,t.fname from TOrgUnit t";
		List<List> list = getBfpDao().findBySQL(sql);
		List<DepartmentVO> listDept=new ArrayList<DepartmentVO>();
		if(list!=null&&list.size()>0){
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				List li = (List)iterator.next();
				DepartmentVO departmentVO=new DepartmentVO();
				if(li!=null&&li.size()>0){
					String oid=(li.get(0)==null)?null:li.get(0).toString();
					String name=(li.get(1)==null)?null:li.get(1).toString();
					departmentVO.setOid(oid);
					departmentVO.setName(name);
					listDept.add(departmentVO);
				}
			}
			return listDept;
		}
		return listDept;
	}
}
