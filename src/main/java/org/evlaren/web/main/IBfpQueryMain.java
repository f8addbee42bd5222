/*
 * Contract for query mains built on query schemes. They list schemes, build table titles and
 * condition lists for a scheme, run queries and return data rows, and they also serve jqGrid
 * models and data through IJqGridMain. VIEWSCHEME and QUERYDATA hold the same strings as the names
 * of the viewScheme and queryData operations.
 */
package org.evlaren.web.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;

public interface IBfpQueryMain extends IBfpMain, IJqGridMain {
	List getQuerySchemeList() throws BfpException;
	List getQueryDataList(boolean canDelete,boolean canModify) throws BfpException;
	List getQueryDataList(boolean canDelete,boolean canModify,boolean enableOper) throws BfpException;
	List getQueryDataList(MQueryData queryData) throws BfpException;
	static final String VIEWSCHEME ="viewScheme";
	static final String QUERYDATA = "queryData";
	List getTableTitle(MQueryScheme queryScheme)throws BfpException ;
	void queryData() throws BfpException;
	void viewScheme() throws BfpException;
	void hasCondition() throws BfpException;
	void setCurrentScheme(MQueryScheme scheme);
	MQueryScheme getCurrentScheme();
	String getQueryConditionInfo(String queryConditionList) throws BfpException;
	void getConditionValue() throws BfpException;
	List getConditionList(MQueryScheme scheme) throws BfpException;
	public void addDefaultProjectPermission(MQueryScheme scheme);
	public void addDefaultMClassPermission(MQueryScheme scheme);
}
