/*
 * Validates site visa vouchers and handles their submit write-backs. writeSubmit writes the shared
 * amount with a flag that depends on whether the activity is CurrentVisaApply. unWriteSubmit
 * releases that amount in CurrentVisaApply only, and clears confirmPerson. Separate helpers set
 * confirmStatus directly and list mail source oids visible to the current user.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaVO;
import org.evlaren.subjectbase.domain.PSubjectVoucherWithAttachmentDomain;

/**
 * 表单有效性验证与保存后处理领域类
 *
 */
public class SiteVisaDomain extends PSubjectVoucherWithAttachmentDomain implements ISiteVisaDomain {

	public SiteVisaDomain() {
		super();
	}
	
	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		SiteVisaVO vo = (SiteVisaVO) voucherVO;
		// Base validation runs only once a confirm person is set; before that the voucher passes
		// unchanged.
		if (vo.getConfirmPerson()==null) {
			return voucherVO;
		}
		return super.validate(voucherVO);
	}
	
	//修正签证保存后状态
	public void currentVisaAppToCostConfirm(IBfpValueObject bfpObj) throws SysException {
		// Writes confirmStatus as 1 by primary key without loading or saving the rest of the
		// object.
		getBfpDao().updatePropertiesByPrimaryKey("SiteVisaVO",
				new String[]{"confirmStatus"}, new Object[]{(short)0x0001},
				bfpObj.getOid());
	}
	
	/**
	 * Empty override, so no apply-node conversion happens for site visas.
	 */
	@Override
	public void convertApplyNode(IBfpValueObject bfpObj) throws BfpException {
	}
	
	public String findMailSrcOidByUserAndAct(String activityname) throws BfpException {
		// 转义单引号，防止拼接进SQL时被注入
		String safeActivityName = activityname == null ? null : activityname.replace("'", "''");
		// Matches mails for the activity whose participator is the current user directly, or a
		// role held through the user's permission authorizations.
		String sql = "select m.fsrcoid from twfbizmail m inner join TWfMailParticipator p "+
				"on m.foid=p.fwfbizmail where m.factivityname='"+safeActivityName+"'"+
				" and ((p.entityMetaValue='UserVO' and p.entityOId='"+getUser().getOid()+"')"+
				" or (p.entityMetaValue='RoleVO' and p.entityOId in"+
				"("+
				"select middle.FROLEOID from TPermissionAuthorizeRoleRel middle"+
				" inner join TPermissionAuthorize auth on middle.FPERMISSIONAUTHORIZEOID=auth.foid" +
				" where auth.entityMetaValue='UserVO' and auth.entityOId='"+getUser().getOid()+"'"+
				")"+
				")"+
				")";
		List<List> list = getBfpDao().findBySQL(sql);
		if (list!=null && !list.isEmpty()) {
			// Collects every returned value as a quoted, comma-joined list. For example, rows [a]
			// and [b] give "'a','b'" after the trailing comma is cut. The result is null when no
			// row holds a value.
			String srcOids = "";
			for (List<String> l : list) {
				if (l!=null && !l.isEmpty()) {
					for (String srcOid : l) {
						srcOids+="'"+srcOid+"',";
					}
				}
			}
			if (srcOids.lastIndexOf(",")>-1) {
				srcOids = srcOids.substring(0, srcOids.length()-1);
				return srcOids;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		IShareObject shareObject = (IShareObject) valueObject;
		// CurrentVisaApply writes the amount with the flag false; every other activity passes
		// true.
		if ("CurrentVisaApply".equals(this.getActivity().getCode())) {
			//进行占用
			if(shareObject.isLock() && lockEnable(shareObject)){
				writeAmount(shareObject, (short)0x0001, false);
			}
		} else {
			//进行占用
			if(shareObject.isLock() && lockEnable(shareObject)){
				writeAmount(valueObject, (short)0x0001, true);
			}
		}
	}
	
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		SiteVisaVO siteVisa = (SiteVisaVO)valueObject;
		//如果变更金额不为零且确认人不为空，则进行解占用
		if ("CurrentVisaApply".equals(this.getActivity().getCode())) {
			// Nothing is released unless changeMoney is non-zero (0.00 counts as zero) and a
			// confirm person is set.
			if (siteVisa.getChangeMoney()!=null && !(siteVisa.getChangeMoney().compareTo(BigDecimal.ZERO)==0) 
					&& siteVisa.getConfirmPerson()!=null) {
				IShareObject shareObject = (IShareObject)valueObject;
				if(shareObject.isLock() && lockEnable(shareObject)){
					writeAmount(shareObject, (short)0x0001, false);
				}
				// The single null element clears confirmPerson in storage.
				getBfpDao().updatePropertiesByPrimaryKey("SiteVisaVO", 
						new String[]{"confirmPerson"}, 
						new Object[1], 
						siteVisa.getOid());
			}
		}
	}
	
	/**
	 * Both validation write hooks only delegate to the base class.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

}
