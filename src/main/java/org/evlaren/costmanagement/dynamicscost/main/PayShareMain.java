/*
 * Builds the detail view for a happened-cost record: view() fetches the record's activity through
 * the service invoker, derives a per-class audit JSP path from the activity's packages, and either
 * points the page at that JSP or embeds an iframe on the activity's main UI. getExecActionResult
 * sends the "view" action to the "information" result, while initial and fresh set "happen" to
 * false after the superclass work.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.template.main.GeneralDataMain;

public class PayShareMain extends GeneralDataMain implements IPayShareMain {

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("view")) {
			return "information";
		} else
			return super.getExecActionResult(action);
	}

	public void view() throws BfpException {
		HappenCostVO cost = (HappenCostVO) getCurrentValueObject();
		String mActivityCode = cost.getMactivity();
		String mclassCode = cost.getMclassCode();
		getParameter("oid");
		IVoucherVO voucher = cost.getHappenCost();

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(mActivityCode);
		param.setParamType(String.class);
		paramList.add(param);
		// Parameters go in the order login number, then activity code, both typed String; if no
		// activity comes back, no voucher data is added and "information" stays an empty string.
		MActivity activity = (MActivity) getServiceInvoker().servcieInvoker(
				null, "getActivityAllByCode", paramList);
		StringBuffer html = new StringBuffer();

		if (activity != null) {
			// The voucher takes the activity's class before it is handed to the page or stored in
			// the session.
			voucher.setMClass(activity.getMClass());
			StringBuffer informationPage = new StringBuffer("jsp/");
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			List packageList = (List) getServiceInvoker().servcieInvoker(null,
					"getPacageByActivity", paramList);
			// Each package is lowercased and followed by a slash, so packages "Cost" and "Pay"
			// with class code "HappenCost" give "jsp/cost/pay/HappenCostAuditInformation.jsp"; a
			// null list just leaves "jsp/".
			for (int i = 0; (packageList != null) && (i < packageList.size()); i++) {
				informationPage.append(packageList.get(i).toString().toLowerCase())
						.append("/");
			}
			informationPage.append(mclassCode).append("AuditInformation.jsp");

			// Use the class-specific audit page if it exists, otherwise embed the generic information view
			String path = ServletActionContext.getServletContext().getRealPath(
					"/");
			// The path is checked on disk under the web application's root, so the JSP must exist
			// in the deployed files.
			File file = new File(new StringBuilder(String.valueOf(path)).append(
					informationPage.toString()).toString());
			addInitData("isOverridedInformation", file.exists());
			if (file.exists()) {
				addInitData("oprValueObject", voucher);
				addInitData("uifile", "/" + informationPage.toString());
				StringBuffer htmloid = new StringBuffer();
				htmloid.append("<input type='hidden' name='primary_oid' value='")
						.append(voucher.getOid()).append("'>");
				addInitData("primary_oid", htmloid.toString());
				getSession().put("detailData", voucher);
			} else {
				addInitData("oprValueObject", voucher);
				html = new StringBuffer();
				// The iframe loads the activity's main UI action in showInformation mode for this
				// activity code and voucher oid.
				html
						.append("<input type='hidden' name='primary_oid' value='")
						.append(voucher.getOid())
						.append("'>")
						.append(
								"<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
						.append("src='").append(
								activity.getMUIMain().getCode()).append(
								".action?operation=showInformation").append(
								"&activitycode=").append(activity.getCode())
						.append("&oid=").append(voucher.getOid()).append(
								"'></iframe>");
				getSession().put("detailData", voucher);
			}
		}
		// When the class-specific JSP is used, html is still empty here and the page relies on
		// "uifile" instead.
		addInitData("information", html.toString());
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		addInitData("happen", false);
	}

	@Override
	public void fresh() throws BfpException {
		super.fresh();
		addInitData("happen", false);
	}
}
