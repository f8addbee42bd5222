/*
 * Shows one subscription voucher in detail mode, following the same steps as the sale contract
 * detail screen. Activity metadata is cached under this class's own key, and the viewDetail action
 * builds the page, reads the voucher from the session and reloads it in full if it is unmarked.
 * That action leads to the mntInput result.
 */
package org.evlaren.crm.sale.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;

/**
 * A_SubscribeVDetail
 * 
 */
public class A_SubscribeVDetailMain extends A_SubscribeVMain {

	public A_SubscribeVDetailMain() {
		super();
	}

	/**
	 * The cache key is A_SubscribeVDetailMain and the service lookup code is A_SubscribeVDetail.
	 * The service is asked only when the activity context has no entry.
	 */
	public MActivity getMActivity() {
		MActivity activity = (MActivity) this.getBfpActivityContext().get(
				"A_SubscribeVDetailMain");
		if (activity == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam("A_SubscribeVDetail");
			param.setParamType(String.class);
			paramList.add(param);
			try {
				activity = (MActivity) ((MActivity) getServiceInvoker()
						.servcieInvoker(null, "getActivityAllByCode",
								paramList)).clone();
			} catch (Exception e) {

			}
			getBfpActivityContext().put("A_SubscribeVDetailMain", activity);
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
		// Falls back from detailData to the SubscribeVVO session entry, and returns with no value
		// object if both are absent.
		SubscribeVVO vo = (SubscribeVVO) this.getSession().get("detailData");
		if (vo == null)
			vo = (SubscribeVVO) this.getSession().get("SubscribeVVO");
		if (vo == null)
			return;
		// A missing addInfo or a missing allInfo marker triggers a primary-key reload by class
		// code and oid, after which the marker is set on the reloaded voucher.
		if (vo.getAddInfo() == null
				|| vo.getAddInfo().get("allInfo") == null) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(new SubscribeVVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(vo.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			vo = (SubscribeVVO) this.InvokeCtrlService("findByPrimaryKey",
					paramList);
			vo.getAddInfo().put("allInfo", Boolean.TRUE);
		}
		// The voucher gets operation status 0 and its company is enrolled before it becomes
		// oprValueObject, the name the property map was built for.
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
}
