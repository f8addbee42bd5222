/*
 * Keeps monthly project sales targets as versioned vouchers. beforeSave refuses a save when
 * another voucher of the same company, project, year and month is submitted (status 2), or is at
 * status 3 or 7 with the same version name. It then multiplies each line's sales and back amounts
 * by 10000; tempSave does the same multiplication without the checks. writeValidate moves the
 * version ten below the current one from status 3 to 7, and unWriteValidate moves it back from 7
 * to 3, so the two work as a pair.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketingpromotion.vo.ProjectSalesBudgetLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.ProjectSalesBudgetVO;

public class ProjectSalesBudgetDomain extends PHdVoucherDomain implements
		IProjectSalesBudgetDomain {
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) voucherVO;
		// 校验当前年度，当前月份是否已经存在一份，已提交的某个项目的销售目标
		String sql = "select  edit.foid  from tProjectSalesBudget edit ";
		ProjectVO project = (ProjectVO) vo.getProject();
		// The project is checked first because its oid and name are needed in every query and
		// message below.
		if(project==null){
			throw new BfpException("项目不能为空,请核实!");
		}
		// The foid<> condition leaves the voucher itself out, so re-saving an existing voucher
		// never matches itself; both duplicate queries reuse this where text.
		String where = new StringBuilder(" where 1=1 and edit.foid<>'").append(escapeLiteral(vo.getOid()))
				.append("' and edit.fcompanyOid='").append(escapeLiteral(vo.getCompany().getOid())).append("' ")
				.append(" and edit.fproject='").append(escapeLiteral(project.getOid())).append("' and edit.fyear='")
				.append(escapeLiteral(vo.getYear())).append("' and edit.fmonth='").append(escapeLiteral(vo.getMonth())).append("'").toString();
		// 查看当前项目，当前年度，当前月份的已提交的单据
		List list = this.getBfpDao().findBySQL(new StringBuilder(sql).append(where).append(" and edit.fstatus=2").toString());
		// Any submitted match, whatever its version, blocks the save.
		if(list!=null && !list.isEmpty()){
			throw new BfpException(new StringBuilder(String.valueOf(project.getName())).append("项目")
					.append(vo.getYear()).append("年度").append(vo.getMonth())
					.append("月份存在提交状态的销售目标，请核实！").toString());
		}else{
			// 判断是否存在相同年度，月份和版本的已审核的单据，曾经审核过的已变更的单据
			list = this.getBfpDao().findBySQL(new StringBuilder(sql).append(where).append(
				" and edit.fstatus in (3,7) and edit.fversionName='").append(escapeLiteral(vo.getVersionName())).append("'").toString());
			// Only vouchers with the same version name count here, so a new version name for the
			// same month passes this check.
			if(list!=null && !list.isEmpty()){
				throw new BfpException(new StringBuilder(String.valueOf(project.getName())).append("项目")
						.append(vo.getYear()).append("年度").append(vo.getMonth())
						.append("月份存在相同版本的销售目标，请核实！").toString());
			}
		}
		// A null or empty line collection skips the scaling.
		Collection<ProjectSalesBudgetLineVO> coll = vo.getProjectSalesBudgetLine();
		if(coll !=null && !coll.isEmpty()){
			for(ProjectSalesBudgetLineVO line:coll){
				// Amounts are multiplied on each call, e.g. 1.5 becomes 15000.0, since the
				// product's BigDecimal scale is the sum of the factors' scales (1 + 0).
				line.setSalesAmount(line.getSalesAmount().multiply(new BigDecimal("10000")));
				line.setBackAmount(line.getBackAmount().multiply(new BigDecimal("10000")));
			}
		}
		// Scaling comes after the duplicate checks, so a rejected save leaves amounts unchanged,
		// and before super.beforeSave, which therefore sees the multiplied values.
		super.beforeSave(vo);
	}
	
	/**
	 * Temporary save skips the duplicate checks but scales the line amounts the same way before
	 * super.tempSave.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) valueObject;
		Collection<ProjectSalesBudgetLineVO> coll = vo.getProjectSalesBudgetLine();
		if(coll !=null && !coll.isEmpty()){
			for(ProjectSalesBudgetLineVO line:coll){
				line.setSalesAmount(line.getSalesAmount().multiply(new BigDecimal("10000")));
				line.setBackAmount(line.getBackAmount().multiply(new BigDecimal("10000")));
			}
		}
		return super.tempSave(vo);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) valueObject;
		// The previous version is taken as versionNo minus 10: approving version 30 looks for
		// version 20 at status 3.
		int newVersionNum = vo.getVersionNo()-10;
		String sql = new StringBuilder("select foid from tProjectSalesBudget")
						.append(" where fyear='").append(escapeLiteral(vo.getYear())).append("' and fmonth='")
						.append(escapeLiteral(vo.getMonth())).append("'")
						.append(" and fcompanyOid='").append(escapeLiteral(vo.getCompany().getOid())).append("'")
						.append(" and fproject='").append(escapeLiteral(vo.getProject().getOid())).append("' ")
						.append(" and fstatus=3  and fversionNo=").append(newVersionNum).toString();
		List list = this.getBfpDao().findBySQL(sql);
		if(list!=null&&!list.isEmpty()){
			// 将上一个已审核版本的状态置为7
			List row = (List) list.get(0);
			// Each row comes back as a list whose first column is foid; only the first matching
			// row is updated.
			String oldOid = (String)row.get(0);
			sql = "update tProjectSalesBudget set fstatus=? where foid=? ";
			// The new status and the oid are bound as parameters rather than written into the SQL
			// text.
			this.getBfpDao().executeBySQL(sql, new Object[]{(short) 7,oldOid});
		}
		// The older version is updated before super.writeValidate runs.
		super.writeValidate(vo);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) valueObject;
		// Same version arithmetic as writeValidate: reversing version 30 restores version 20 to
		// status 3.
		int newVersionNum = vo.getVersionNo()-10;
		String sql = new StringBuilder("select foid from tProjectSalesBudget")
						.append(" where fyear='").append(escapeLiteral(vo.getYear())).append("' and fmonth='")
						.append(escapeLiteral(vo.getMonth())).append("'")
						.append(" and fcompanyOid='").append(escapeLiteral(vo.getCompany().getOid())).append("' ")
						.append(" and fproject='").append(escapeLiteral(vo.getProject().getOid())).append("' ")
						.append(" and fstatus=7  and fversionNo=").append(newVersionNum).toString();
		// Only a previous version marked 7 (changed) by writeValidate is looked up here.
		List list = this.getBfpDao().findBySQL(sql);
		if(list!=null&&!list.isEmpty()){
			// 将上一个版本的状态恢复为3
			List row = (List) list.get(0);
			String oldOid = (String)row.get(0);
			sql = "update tProjectSalesBudget set fstatus=? where foid=? ";
			this.getBfpDao().executeBySQL(sql, new Object[]{(short) 3,oldOid});
		}
		super.unWriteValidate(vo);
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal, e.g. O'Neil becomes
	 * O''Neil; String.valueOf turns null into the text null.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}


}
