/*
 * Handles mail account views, choosing how showInformation behaves from the "MailType" value kept
 * in a per-login activity context. getBfpActivityContext finds that context under the login number
 * plus "ExternalMail", or creates and stores it. When MailType is "1", the inherited view runs and
 * the result is mntInput. Otherwise showInforRemind loads the mail from that context's queryList
 * by the oid parameter, and the result is mailPage, with oid, operation and activitycode set for
 * the page.
 */
package org.evlaren.officesystem.exchange.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.personaldesk.ag_personaldesk.pkg_mail.main.MailAccountMntMain;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;

public class ExternalMailMain extends MailAccountMntMain implements
		IExternalMailMain {
	private String oid = null;
	private String operation = null;
	private String activitycode = null;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getActivitycode() {
		return activitycode;
	}

	public void setActivitycode(String activitycode) {
		this.activitycode = activitycode;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public IBfpActivityContext getBfpActivityContext() {
		IBfpActivityContext context = getBfpMainContext().getContext(
				getLoginNo() + "ExternalMail");
		if (context == null) {
			context = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + "ExternalMail",
					context);
		}
		return context;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// save is handled here by calling save on the current value object instead of passing the
		// action to super.execAction.
		if (action.getCode().equals("save")) {
			IBfpValueObject bfpValueObject = getValueObject();
			bfpValueObject = getValueObject();
			save(bfpValueObject);
		} else if (action.getCode().equals("showInformation")) {
			// 1 查看邮件箱
			String temp = (String) getBfpActivityContext().get("MailType");
			if ("1".equals(temp)) {
				super.showInformation();
			} else {
				showInforRemind();
			}

		} else {
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
			String temp = (String) getBfpActivityContext().get("MailType");
			if ("1".equals(temp)) {
				return "mntInput";
			}
			// These fields are set while choosing the result, after execAction has already run.
			setOid(getParameter("oid"));
			setOperation("modify");
			setActivitycode("Mail");
			return "mailPage";
		}
		return super.getExecActionResult(action);
	}

	@SuppressWarnings("rawtypes")
	public void showInforRemind() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		oid = getParameter("oid");
		// The mail is looked up in the queryList of the same per-login context that
		// getBfpActivityContext uses, keyed by the oid parameter.
		MailVO mail = (MailVO) getBfpMainContext()
				.getContext(getLoginNo() + "ExternalMail")
				.get("queryList", oid);
		addInitData("oprValueObject", mail);
		this.initialData();
		enrollOprValueObject(mail);
		// The operation status is set to 0 after the mail is enrolled.
		mail.setOprStatus((short) 0);
	}

	public void initialDetail() {
	}
}
