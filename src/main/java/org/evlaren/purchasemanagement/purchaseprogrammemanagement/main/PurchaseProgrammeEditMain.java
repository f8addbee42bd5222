/*
 * Starts a revision voucher pre-filled from an existing purchase programme named by the
 * "purchaseProgramme" request parameter. createNewValueObject loads that programme and rejects it
 * with a BfpException unless its status is 3 and no TDECIDEMARKED row in status 2 or 3 refers to
 * it. Depending on related TSupplierQualificationPredict and TOutMarkedContorl rows, it locks form
 * fields. It then hands off to fromVoucherToEdit, which copies the header and rebuilds every
 * detail collection as new lines. Finally it stamps the revision's status, source link and
 * version.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.main;

import cn.hutool.core.bean.BeanUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeEditGroupLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeEditNodeLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeEditPlanLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeEditVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

public class PurchaseProgrammeEditMain extends PurchaseProgrammeMain {

	/**
	 * Names the four detail collections that fromVoucherToEdit fills on the revision.
	 */
	public String getDetailProperty() {
		return "attachments,purchaseProgrammeEditNodeLine,purchaseProgrammeEditGroupLine,purchaseProgrammeEditPlanLine";
	}

	public String getEditDetailProperty() {

		return getDetailProperty();
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException {

		PurchaseProgrammeEditVO edit = (PurchaseProgrammeEditVO) super.createNewValueObject();
		String purchaseProgramme = this.getParameter("purchaseProgramme");

		// Without the parameter, the plain new voucher from the superclass is returned unfilled.
		if (StringUtils.isNotEmpty(purchaseProgramme)) {

			PurchaseProgrammeVO vo = (PurchaseProgrammeVO) this.findByPrimaryKey(
				"PurchaseProgrammeVO", purchaseProgramme);
			
			// Only a programme whose status is exactly 3 may be revised; any other status throws.
			if (vo.getStatus() != 3)
				throw new BfpException("招标策划方案非有效状态不可进行修订,请核实!");

			List dbs = this.findBySQLMap("select foid oid from TDECIDEMARKED where fstatus in (2,3) and fpurchaseProgramme='" + vo.getOid() + "'");
			// One matching row is enough to refuse the revision.
			if(dbs.size() > 0) throw new BfpException("招标策划方案已经进行定标不可进行修订,请核实!");
			
			//判断供方预审资格是否锁定采购模式
			List lists = this.findBySQLMap("select foid oid from TSupplierQualificationPredict where fstatus in (2,3) and fpurchaseProgramme='" + vo.getOid() + "'");
			// An active supplier qualification predict row locks only the purchase pattern field,
			// marked read-only through enrollComponentStatus.
			if(lists.size() > 0){
				this.enrollComponentStatus("model.oprValueObject.purchasePatternD", true, true);
			}

			
			lists = this.findBySQLMap("select foid oid from TOutMarkedContorl where fstatus in (2,3) and fpurchaseProgramme='" + vo.getOid() + "'");
			// The flag is stored on the source programme's add-info, and it also decides whether
			// the larger field list below is locked.
			boolean outMarkedContorl = lists.size() > 0;
			vo.setAddInfo("outMarkedContorl", outMarkedContorl);
			
			if(outMarkedContorl){
				//已存在有效的定标外控制时, 锁定以下字段
				
				String[] codes = new String[]{ "company", "project",
						"needName", "voucherID", "buyerCategory",
						"purchaseChargeMan.name", "procureDepartment.name", "remark", "partA.name", "purchasePatternD",
						"contractPricingType", "purcureAmount", "usePortal", "sectionDivision", "bidSample",						
						"designSample", "evaluationMethod", "evaluationType", "bidBondAmount", "collectUnit.name",
						"collectBankAccount.account", "collectBank.name", "supplier.name", "projectRemark",
						"bidScope", "durationRemark", "winnerRemark", "paymodeRemark", "otherRemark"};
				
				for (String code : codes) {
					this.enrollComponentStatus("model.oprValueObject."
							+ code, true, true);
				}
			}
			

			// copyProperties overwrites the oid with the source programme's oid, so the revision's
			// own oid is saved here and restored right after the copy.
			String oid = edit.getOid();
			this.fromVoucherToEdit(vo, edit);
			edit.setOid(oid);
			
			edit.setOprStatus((short)1);
			edit.setSrcVoucherOid(vo.getOid());
			// The stored version number steps by 10 per revision, while the label is built from
			// the source's number. Example: a source versionNum of 20 gives the revision 30 and
			// the label "V2.0".
			edit.setVersionNum(vo.getVersionNum() + 10);
			String version = "V" + (vo.getVersionNum() / 10) + ".0";
			edit.setVersion(version);

		}
		return edit;
	}
	
	

	//将原方案及其明细复制到修订单
	public void fromVoucherToEdit(PurchaseProgrammeVO vo, PurchaseProgrammeEditVO edit) throws BfpException{
		// The header is copied field by field first; each detail collection is then replaced with
		// freshly built lines so that no line object or oid is shared with the source.
		BeanUtil.copyProperties(vo,edit);
		edit.setOprStatus((short)1);
		edit.setSrcVoucherOid(vo.getOid());
		
		// A null source collection leaves an empty set rather than null on the revision.
		Collection lines = new HashSet();
		if(vo.getAttachments()!=null){
			Iterator it = vo.getAttachments().iterator();
			while(it.hasNext()){
				// Attachments are re-pointed at the revision through setVoucher and, unlike the
				// other three line kinds, keep no link to their source line.
				AttachmentVO l = new AttachmentVO();
				BfpValueObject vl = (BfpValueObject)it.next();
				BeanUtil.copyProperties(vl,l);
				l.setOprStatus((short)1);
				l.setOid(StringUtils.gennerateCode());
				l.setVoucher(edit);
				lines.add(l);
			}
		}
		edit.setAttachments(lines);

		lines = new HashSet();
		if(vo.getPurchaseProgrammeNodeLine()!=null){
			Iterator it = vo.getPurchaseProgrammeNodeLine().iterator();
			while(it.hasNext()){
				PurchaseProgrammeEditNodeLineVO l = new PurchaseProgrammeEditNodeLineVO();
				BfpValueObject vl = (BfpValueObject)it.next();
				BeanUtil.copyProperties(vl,l);
				l.setOprStatus((short)1);
				// Each copied line gets a newly generated oid, and srcVoucherLineOid keeps the oid
				// of the line it came from.
				l.setOid(StringUtils.gennerateCode());
				l.setSrcVoucherLineOid(vl.getOid());
				lines.add(l);
			}
		}
		edit.setPurchaseProgrammeEditNodeLine(lines);

		lines = new HashSet();
		if(vo.getPurchaseProgrammeGroupLine()!=null){
			Iterator it = vo.getPurchaseProgrammeGroupLine().iterator();
			while(it.hasNext()){
				PurchaseProgrammeEditGroupLineVO l = new PurchaseProgrammeEditGroupLineVO();
				BfpValueObject vl = (BfpValueObject)it.next();
				BeanUtil.copyProperties(vl,l);
				l.setOprStatus((short)1);
				l.setOid(StringUtils.gennerateCode());
				l.setSrcVoucherLineOid(vl.getOid());
				lines.add(l);
			}
		}
		edit.setPurchaseProgrammeEditGroupLine(lines);

		lines = new HashSet();
		// Plan lines on the revision are built from the source's contract plan line collection.
		if(vo.getPurchaseProgrammeContractPlanLine()!=null){
			Iterator it = vo.getPurchaseProgrammeContractPlanLine().iterator();
			while(it.hasNext()){
				PurchaseProgrammeEditPlanLineVO l = new PurchaseProgrammeEditPlanLineVO();
				BfpValueObject vl = (BfpValueObject)it.next();
				BeanUtil.copyProperties(vl,l);
				l.setOprStatus((short)1);
				l.setOid(StringUtils.gennerateCode());
				l.setSrcVoucherLineOid(vl.getOid());
				lines.add(l);
			}
		}
		edit.setPurchaseProgrammeEditPlanLine(lines);

	}

	

}
