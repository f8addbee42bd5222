/*
 * Expert-type tree controller that writes the zTree nodes matching the textName parameter to the
 * response as GBK-encoded JSON. A null result writes nothing, and an IOException is only printed.
 */
package org.evlaren.designmanager.portal.main;

import java.io.IOException;

import net.sf.json.JSONArray;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class ExpertsTypeMain extends TreeBasicDataMain implements IExpertsTypeMain{
	
	/**
	 * 请覆盖或扩展此方法
	 */
	public void getAllZTreeNodes() throws BfpException {
	    JSONArray nodes = getZTreeNodes(getParameter("textName"));
	    try {
	        if (nodes != null) {
	            getResponse().setContentType("text/json;charset=gbk");
	            getResponse().getWriter().write(nodes.toString());
	        }
	
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		
	}
	
}
