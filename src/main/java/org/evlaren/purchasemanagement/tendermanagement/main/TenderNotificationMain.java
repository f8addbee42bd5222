/*
 * Controller actions for a tender notification voucher tied to a purchase programme, built on
 * PHdVoucherMain. Each action reads the purchaseProgrammeOid or oid request parameter, and most
 * set the UI-event flag and report returnValue through addInitData. createNewValueObject seeds a
 * new voucher from the programme. checkActivityCreate requires the programme to have a
 * DecideMarkedVO at status 3 before work may go on. The save and remove paths hand their values to
 * named control services through InvokeCtrlService.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNotificationVO;

public class TenderNotificationMain extends PHdVoucherMain implements
		ITenderNotificationMain {

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Only showInformation gets its own result name; every other action code takes the
		// inherited result.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The programme oid is required; an empty or absent value aborts with an exception before
		// any lookup is made.
		String PurchaseProgramme = getParameter("purchaseProgrammeOid");
		if (StringUtils.isEmpty(PurchaseProgramme)) {
			throw new BfpException("未指定采购方案！");
		}
		
		PurchaseProgrammeVO mvo = (PurchaseProgrammeVO) findByPrimaryKey("PurchaseProgrammeVO", PurchaseProgramme);

		// An unknown programme oid yields null rather than an exception, so callers get no
		// voucher.
		if (mvo == null) {
			return null;
		}
		// The company is set on the controller from the programme before the base class builds the
		// voucher.
		setCompany(mvo.getCompany());
		TenderNotificationVO vo = (TenderNotificationVO) super.createNewValueObject();

		vo.setProject(mvo.getProject());
		vo.setPurchaseProgramme(mvo);
		// The current user's staff record becomes both the handler and the uploader, and both date
		// fields take the current time.
		vo.setGestor(getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		
		vo.setUploader(getUser().getStaff());
		vo.setUploadTime(new Timestamp(System.currentTimeMillis()));

		return vo;
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = getParameter("component");
		// For the providerDirectory picker, the prompt is narrowed by an HQL fragment stored under
		// promptParamCustomWhere. Providers must have status 3 and appear as tenderProvider in a
		// TenderDepartmentListVO whose parent belongs to this voucher's programme and also has
		// status 3. Every other component uses the inherited query scheme.
		if(component.equals("providerDirectory")){
			TenderNotificationVO vo = (TenderNotificationVO)getValueObject();
			String ppoid = vo.getPurchaseProgramme().getOid();
			String where_ = " and ProviderDirectoryVO.status = 3 ";
			where_ += " and ProviderDirectoryVO.oid in " +
					"(select TenderDepartmentListVO.tenderProvider.oid " +
					"from TenderDepartmentListVO TenderDepartmentListVO " +
					"where TenderDepartmentListVO.parent.purchaseProgramme.oid ='"+ppoid+"'" +
							" and  TenderDepartmentListVO.parent.status="+3+"  ) " ;
			this.getBfpActivityContext().put("promptParamCustomWhere", where_);
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
	}

	public void modifySave() throws BfpException {
		this.setUiEvent(true);
		String PurchaseProgramme = getParameter("purchaseProgrammeOid");
		if (StringUtils.isEmpty(PurchaseProgramme)) {
			throw new BfpException("未指定采购方案！");
		}
		// The control service receives the programme oid as a single String-typed parameter.
		List paraList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(PurchaseProgramme);
		param.setParamType(String.class);
		paraList.add(param);
		InvokeCtrlService("modifySave", paraList);

		addInitData("returnValue", "true");
	}

	/**
	 * 功能:是否可以建立单据<br/>
	 * 
	 * @throws BfpException
	 */
	public void checkActivityCreate() throws BfpException {
		this.setUiEvent(true);
		String PurchaseProgramme = getParameter("purchaseProgrammeOid");
		if (StringUtils.isEmpty(PurchaseProgramme)) {
			throw new BfpException("采购方案不能为空!");
		}
		
		// Single quotes in the oid are doubled before it is embedded in the HQL literal, and any
		// matching DecideMarkedVO with status 3 lets the check pass.
		String hql = "select DecideMarkedVO.oid from DecideMarkedVO DecideMarkedVO "
				+ "where DecideMarkedVO.status="+3
				+ " and DecideMarkedVO.purchaseProgramme.oid='"
				+ PurchaseProgramme.replace("'", "''") + "' ";
		List rs = findByHQL(hql);
		if (CollectionUtils.isEmpty(rs)) {
			throw new BfpException("此采购方案定标尚未生效不允许该操作，请核实！");
		}
		addInitData("returnValue", "true");
	}

	/**
	 * 删除功能
	 * @throws BfpException
	 */
	public void TenderNotification_remove() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		
		// With no oid nothing is removed, yet returnValue is still reported as true.
		if(StringUtils.isNotEmpty(oid)){
			// The programme precondition is checked again before removal, so a failure throws
			// before the service is called.
			this.checkActivityCreate();
			TenderNotificationVO vo = (TenderNotificationVO)findByPrimaryKey("TenderNotificationVO", oid);
			// The loaded voucher is flagged with oprStatus 3 and passed to the remove service
			// typed as IBfpValueObject.
			vo.setOprStatus((short) 3);
			List list = new ArrayList();
			ServiceParam s = new ServiceParam();
			s.setParam(vo);
			s.setParamType(IBfpValueObject.class);
			list.add(s);
			InvokeCtrlService("remove",list);
		}
		addInitData("returnValue", "true");
	}
}
