/*
 * Shows one sale contract in detail mode. getMActivity caches the screen's activity metadata, and
 * execAction sends the viewDetail action to viewDetail. viewDetail builds the edit page, takes the
 * contract from the session, reloads it in full when needed and publishes it as the page's value
 * object. getExecActionResult maps that action to the mntInput result, and unValidate rewrites the
 * status of the current value objects in the activity context.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;

public class A_SaleContractDetailMain extends A_SaleContractMain {

	public A_SaleContractDetailMain() {
		super();
	}

	/**
	 * Looks in the activity context first. Only when the key is missing does it ask the service
	 * for the activity by login number and the code A_SaleContractDetail, then stores a clone
	 * under this class's key so later calls skip the service.
	 */
	public MActivity getMActivity() {
		MActivity activity = (MActivity) this.getBfpActivityContext().get(
				"A_SaleContractDetailMain");
		if (activity == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam("A_SaleContractDetail");
			param.setParamType(String.class);
			paramList.add(param);
			try {
				activity = (MActivity) ((MActivity) getServiceInvoker()
						.servcieInvoker(null, "getActivityAllByCode",
								paramList)).clone();
			} catch (Exception e) {

			}
			getBfpActivityContext().put("A_SaleContractDetailMain", activity);
		}
		return activity;
	}

	public void viewDetail() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		// The detailData session entry wins over the SaleContractVO entry. With neither present,
		// the page is left initialised but has no value object.
		SaleContractVO vo = (SaleContractVO) this.getSession().get("detailData");
		if (vo == null)
			vo = (SaleContractVO) this.getSession().get("SaleContractVO");
		if (vo == null)
			return;
		// A contract with no addInfo, or with no allInfo marker, is fetched again by value-object
		// class code and oid. The reloaded copy is then marked, so a later view of that same
		// object skips the lookup.
		if (vo.getAddInfo() == null
				|| vo.getAddInfo().get("allInfo") == null) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(new SaleContractVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(vo.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			vo = (SaleContractVO) this.InvokeCtrlService("findByPrimaryKey",
					paramList);
			vo.getAddInfo().put("allInfo", Boolean.TRUE);
		}
		vo.setOprStatus((short) 0);
		this.enrollCompany(vo.getCompany());
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);

	}

	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("viewDetail"))
			viewDetail();
		else
			super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("viewDetail")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Any item with status 3 moves to status 8, and others keep theirs. Every item gets operation
	 * status 2 and replaces its entry in the activity context by oid.
	 */
	public void unValidate() throws BfpException {
		List<PVoucherWithAttachmentVO> list = this.getCurrentValueObjects();
		for (PVoucherWithAttachmentVO pavo : list) {
			if (3 == pavo.getStatus()) {
				pavo.setStatus((short) 8);
			}
			pavo.setOprStatus((short) 2);
			this.getBfpActivityContext().updateItem(pavo.getOid(), pavo);
		}
	}

}
