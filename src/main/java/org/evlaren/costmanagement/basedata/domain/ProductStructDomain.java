/*
 * Domain logic for product-structure vouchers. It finds a project's newest approved structure
 * version. During write validation it sets status 7 on the project's previous version and copies
 * the summed areas of the leaf lines onto the project record. It also has raw SQL lookups for
 * projects that already have a structure and for the longest structure code in a project's newest
 * version. A line-relation check runs the inherited per-object check, because this class's own
 * isRelated always answers false.
 */
package org.evlaren.costmanagement.basedata.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IPDataVO;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;

public class ProductStructDomain extends PHdVoucherDomain implements
		IProductStructDomain {

	/**
	 * Holds the name of getProductStructLatestVerByProject as a string.
	 */
	public static final String GETPRODUCTSTRUCTLATESTVERBYPROJECT = "getProductStructLatestVerByProject";

	/**
	 * Holds the name of checkProductStructLineRelation as a string.
	 */
	public static final String CHECKPRODUCTSTRUCTLINERELATION = "checkProductStructLineRelation";

	/**
	 * 根据项目取得其产品结构最新版本
	 */
	public IBfpValueObject getProductStructLatestVerByProject(String project)
			throws SysException {
		// Only rows with newVer true and status 3 match. They are sorted by versionNum descending,
		// so element 0 has the highest version number.
		List list = getBfpDao()
				.findByHQL(
						"from ProductStructVO psvo where psvo.project.oid=? and psvo.newVer=? and psvo.status=? order by psvo.versionNum desc",
						new Object[] { project, Boolean.valueOf(true),
								Short.valueOf((short) 3) });
		if (list != null && list.size() > 0) {
			return (IBfpValueObject) list.get(0);
		}
		// Returns null when the project has no matching structure.
		return null;
	}

	/**
	 * Runs the status demotion first, then the inherited validation, then the area roll-up. The
	 * roll-up runs on every call, so the project's area totals are rewritten each time a structure
	 * is written.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		IPDataVO pdata = (IPDataVO) valueObject;
		// 新增且状态为2时，将该项目其他版本中版本号最大的一个状态置为7
		if (pdata.getOprStatus() == 1
				&& pdata.getStatus() == 2) {
			// Excludes the record being written, so element 0 is the other version with the
			// highest versionNum, whatever its status.
			List list = getBfpDao()
					.findByHQL(
							"from ProductStructVO psvo where psvo.project.oid=?  and psvo.oid<>? order by psvo.versionNum desc",
							new Object[] { pdata.getProject().getOid(),
									pdata.getOid() });
			if (list != null && list.size() > 0) {
				IVoucherVO previous = (IVoucherVO) list.get(0);
				// Updates the table directly by oid with status 7. When the project has no other
				// version, the list is empty and nothing is updated.
				getBfpDao()
						.executeBySQL("update TPRODUCTSTRUCT set FSTATUS=? where foid=? ",
								new Object[] { (short) 7,
										previous.getOid() });
			}
		}

		super.writeValidate(valueObject);
		ProductStructVO vo = (ProductStructVO) valueObject;
		// Totals start at zero, so a deleted structure or one with no lines writes zeros to the
		// project.
		BigDecimal projectArea = BigDecimal.ZERO; // 总建筑面积
		BigDecimal overgroundArea = BigDecimal.ZERO; // 总可销售地上面积
		BigDecimal undergroundArea = BigDecimal.ZERO; // 总可销售地下面积
		BigDecimal totalArea = BigDecimal.ZERO; // 总可销售面积
		// An oprStatus of 3, the delete code used by the save switch in the project product
		// domain, skips the loop entirely.
		if (vo.getOprStatus() != 3
				&& vo.getProductStructLine() != null) {
			for (Iterator<ProductStructLineVO> it = vo.getProductStructLine()
					.iterator(); it.hasNext();) {
				ProductStructLineVO line = it.next();
				// Only leaf lines that are not marked deleted are summed. Null areas are skipped,
				// so leaf building areas of 100, 250 and null give a projectArea of 350.
				if (line.getOprStatus() != 3
						&& line.isLeaf()) {
					if (line.getBuildingArea() != null) {
						projectArea = projectArea
								.add(line.getBuildingArea());
					}
					if (line.getUsableArea() != null) {
						overgroundArea = overgroundArea.add(line
								.getUsableArea());
					}
					if (line.getUndergroundArea() != null) {
						undergroundArea = undergroundArea.add(line
								.getUndergroundArea());
					}
					if (line.getSaleableArea() != null) {
						totalArea = totalArea.add(line.getSaleableArea());
					}
				}
			}
		}
		// Writes the four totals onto the ProjectVO whose key is the structure's project oid.
		getBfpDao().updatePropertiesByPrimaryKey(
				"ProjectVO",
				new String[] { "projectArea", "overgroundArea",
						"undergroundArea", "totalArea" },
				new Object[] { projectArea, overgroundArea, undergroundArea,
						totalArea }, vo.getProject().getOid());
	}

	public List findExitsPorject() throws BfpException {
		// Returns one row for each distinct project that has at least one product structure.
		List list = getBfpDao().findBySQL(
				"select distinct fproject from TPRODUCTSTRUCT");
		return list;
	}

	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		// Always reports no relation for a single value object.
		return false;
	}

	/**
	 * Stops at the first element that the inherited isRelated reports as related. A null or empty
	 * list gives false.
	 */
	public boolean checkProductStructLineRelation(List list)
			throws BfpException {
		boolean relation = false;
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) list.get(i);
				if (super.isRelated(treeVO)) {
					relation = true;
					return relation;
				}
			}
		}
		return relation;
	}

	// 查询项目最新版本产品结构中结构编码的最大长度
	public List findMaxStruid(String project) throws BfpException {
		// Single quotes in the project oid are doubled before concatenation. The result is the
		// maximum fstruid length over lines whose structure has fnewver=1 for that project.
		String sql = "select max(len(line.fstruid)) from TPRODUCTSTRUCTLINE line join TPRODUCTSTRUCT struct on struct.foid=line.fparent where struct.fproject='"
				+ (project == null ? null : project.replace("'", "''")) + "' and fnewver=1";
		List list = getBfpDao().findBySQL(sql);
		return list;
	}
}
