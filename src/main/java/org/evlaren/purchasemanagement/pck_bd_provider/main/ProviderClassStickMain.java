/*
 * Handles the tree of provider classes per company. changeQueryCompany stores the company chosen
 * on the page in the activity context. Each later execAction reads it back, falls back to the
 * user's own company when it is missing, and publishes it as "currentCompanyOid" init data before
 * the parent runs. The showInformation action is routed to its own result name.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.main;

import java.util.List;

import net.sf.json.JSONArray;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 供应商分类登记
 * 
 */
public class ProviderClassStickMain extends TreeBasicDataMain implements
		IProviderClassStickMain
{
	public void execAction(MAction action) throws BfpException
	{
		String currentCompanyOid = (String) this.getBfpActivityContext().get(
				"currentCompanyOid");
		// The literal text "null" is treated as missing, as well as a real null.
		if (currentCompanyOid == null || currentCompanyOid.equals("null"))
		{
			currentCompanyOid = this.getCompany().getOid();
		}
		this.addInitData("currentCompanyOid", currentCompanyOid);
		super.execAction(action);
	}

	public void changeQueryCompany() throws BfpException
	{
		this.setUiEvent(true);
		String currentCompanyOid = this.getParameter("currentCompanyOid");
		this.getBfpActivityContext().put("currentCompanyOid",
				currentCompanyOid);

	}

	public String getExecActionResult(MAction action)
	{
		if ("showInformation".equals(action.getCode()))
		{
			return "showInformation";
		}
		else
		{
			return super.getExecActionResult(action);
		}
	}

	public JSONArray getZTreeNodes(String textName) throws BfpException
	{
		return super.getZTreeNodes(textName);
	}

	@Override
	protected List findNextLayer(String struId) throws BfpException
	{
		return super.findNextLayer(struId);
	}
}
