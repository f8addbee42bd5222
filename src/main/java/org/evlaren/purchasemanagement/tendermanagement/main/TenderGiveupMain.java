/*
 * Handles the bid-abandonment voucher, which is tied to a purchase programme and a version.
 * createNewValueObject builds the voucher from the purchaseProgrammeOid and version request
 * parameters, then sets the company and runs initialData. setQeruySchemeParam reads that voucher's
 * programme and version to narrow the provider picker. It keeps providers marked for that
 * programme and version that have no abandonment voucher yet, and passes the filter through the
 * activity context.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;

import org.apache.commons.lang3.StringUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderGiveupVO;

public class TenderGiveupMain extends PHdVoucherMain implements ITenderGiveupMain {
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(this.hasInitData("oprValueObject"))
			this.addInitData("title", "废标");
	}
	@Override
	public String getExecActionResult(MAction action) {
		// Only showInformation is mapped to its own result here; other actions use the parent's
		// mapping.
		if("showInformation".equals(action.getCode())) return "showInformation";
		return super.getExecActionResult(action);
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		String purchaseProgrammeOid = this.getParameter("purchaseProgrammeOid");
		int version = NumberUtils.getInt(this.getParameter("version"));
		// A missing programme oid stops creation with an exception before any voucher is built.
		if(StringUtils.isEmpty(purchaseProgrammeOid)) throw new BfpException("招标方案不能为空！");
		
		TenderGiveupVO vo = (TenderGiveupVO)super.createNewValueObject();
		PurchaseProgrammeVO p = (PurchaseProgrammeVO)this.findByPrimaryKey("PurchaseProgrammeVO", purchaseProgrammeOid);
		vo.setPurchaseProgramme(p);
		vo.setCompany(p.getCompany());
		vo.setProject(p.getProject());
		vo.setVersion(version);
		vo.setGestor(this.getUser().getStaff());
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		
		//新增时即按采购方案的主体设置公司并初始化数据
		setCompany(vo.getCompany());
		initialData();	
		return vo;
	}
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		String component = this.getParameter("component");
		TenderGiveupVO vo = (TenderGiveupVO)this.getValueObject();
		if("providerDirectory".equals(component)){
			//只绑定招标已标记的供应商
			String where = new StringBuilder(" and ProviderDirectoryVO in(select outMarkedProvider from OutMarkedProvideraVO where parent.purchaseProgramme.oid='")
						.append(vo.getPurchaseProgramme().getOid())
						.append("' and parent.version=")
						.append(vo.getVersion())
						.append(") ").toString();
			
			//剔除已废标的供应商
			where += " and ProviderDirectoryVO not in(select providerDirectory from TenderGiveupVO";
			where += " where purchaseProgramme.oid='" + vo.getPurchaseProgramme().getOid() + "'";
			where += " and version=" + vo.getVersion() + ") ";
			// The combined clause is stored under promptParamCustomWhere for the picker query to
			// append.
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}
	}
}
