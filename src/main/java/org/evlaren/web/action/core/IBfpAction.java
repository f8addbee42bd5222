/*
 * Declares the contract of a model-driven WebWork action: hooks that initialise data for an
 * MAction, execute it and produce its result name, plus access to the session and value stack,
 * seeding of initial model data and replacement of the model object.
 */
package org.evlaren.web.action.core;

import com.opensymphony.xwork.Action;
import com.opensymphony.xwork.ModelDriven;
import com.opensymphony.xwork.util.OgnlValueStack;

import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;

public interface IBfpAction extends Action, ModelDriven {

	public void addInitData(String key, Object value);

	public Map getSession();

	public MAction getAction();

	public OgnlValueStack getOgnlValueStack();

	public void execAction(MAction action) throws BfpException;

	public String getExecActionResult(MAction action);

	public void initData(MAction action) throws BfpException;

	public void setModel(Object model);

}
