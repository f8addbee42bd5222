/*
 * Saves a channel sales setting that ties a project to a supplier. checkProperty requires a
 * project, derives the company from it, and fills any non-positive validity or timing field from
 * the project's sale parameters. beforeSave derives the company the same way, requires company,
 * project and supplier, and rejects a second setting in status 2 or 3 for the same company,
 * project and supplier. The remaining overrides only delegate to the base class.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.SaleChannelProjectSettingVO;

/**
 * 渠道销售设置
 * 
 */
public class SaleChannelProjectSettingDomain extends PGeneralVoucherDomain implements ISaleChannelProjectSettingDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		SaleChannelProjectSettingVO vo = (SaleChannelProjectSettingVO) valueObject;
		// The project's company is used when it is loaded; otherwise the project is reloaded by
		// oid to read it.
		if (vo.getProject().getCompany() == null) {
			ProjectVO p = (ProjectVO) this.findByPrimaryKey("ProjectVO", vo.getProject().getOid());
			vo.setCompany(p.getCompany());
		} else {
			vo.setCompany(vo.getProject().getCompany());
		}

		if (vo != null) {
			if (vo.getCompany() == null) {
				throw new BfpException("\u8bf7\u9009\u62e9\u516c\u53f8\uff01");
			}
			if (vo.getProject() == null) {
				throw new BfpException("\u8bf7\u9009\u62e9\u9879\u76ee\uff01");
			}
			if (vo.getSupplier() == null) {
				throw new BfpException("\u8bf7\u9009\u62e9\u4f9b\u5e94\u5546\uff01");
			}
			// 同一公司、项目、供应商只允许存在一条状态为2或3的设置
			String sql = "select foid from tSaleChannelProjectSetting where fcompanyoid ='" + escapeSql(vo.getCompany().getOid()) + "' " + " and fstatus in("
					+ 2 + "," + 3 + ")" + " and FPROJECT = '" + escapeSql(vo.getProject().getOid()) + "'"
					+ " and Fsupplier = '" + escapeSql(vo.getSupplier().getOid()) + "'";// 新增时的查询对比条件
			if (StringUtils.isNotEmpty(vo.getOid())) {
				sql += " and foid <>'" + escapeSql(vo.getOid()) + "' ";// 再次编辑的时候排除自身
			}
			// Any returned row means a duplicate, and the message names the project.
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				ProjectVO p = (ProjectVO) vo.getProject();
				throw new BfpException("\u3010" + p.getName() + "\u3011\u9879\u76ee\u5df2\u7ecf\u53d1\u8d77\u7533\u8bf7\u5206\u9500,\u8bf7\u6838\u5b9e\uff01");
			}
		}
		super.beforeSave(valueObject);
	}

	// Doubles single quotes so the value can be embedded in a quoted SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		SaleChannelProjectSettingVO vo = (SaleChannelProjectSettingVO) valueObject;
		if (vo.getProject() == null) {
			throw new BfpException("\u5206\u9500\u9879\u76ee\u4e0d\u53ef\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
		}
		if (vo.getProject().getCompany() == null) {
			ProjectVO p = (ProjectVO) this.findByPrimaryKey("ProjectVO", vo.getProject().getOid());
			vo.setCompany(p.getCompany());
		} else {
			vo.setCompany(vo.getProject().getCompany());
		}
		// The company set just above is the project's company, so the parameters come from that
		// company and project.
		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		// A report validity of zero or less is replaced by the parameter value times 24, truncated
		// to an int, e.g. 1.5 gives 36.
		if (vo.getReportValidity() <= 0) {
			BigDecimal val = ps.getReportValidity().multiply(new BigDecimal(24));
			vo.setReportValidity(val.intValue());
		}
		// intValue drops any fraction, e.g. 2.7 becomes 2.
		if (vo.getTakeValidity() <= 0) {
			vo.setTakeValidity(ps.getTakeValidity().intValue());
		}
		if (vo.getReportToTakeTime() <= 0) {
			vo.setReportToTakeTime(ps.getReportTotakeTime());
		}
		// The defaults are filled before super.checkProperty, so the base checks see them.
		super.checkProperty(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

}
