/*
 * Loads a guide record matching the guideid value, then the guide elements that belong to that
 * guide's project, and exposes both through getters for the "guidemap" view. guide() reuses one
 * two-entry parameter list for both HQL queries, changing only the query text and the argument
 * array between the calls.
 */
package org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralDataMain;

public class ConstReCertiGuideMain extends GeneralDataMain implements IConstReCertiGuideMain{
	private String guideid;
	private ConstReGuideVO constReGuideVO;
	private List elelist;


	/**
	 * The element query depends on the guide found first: if no guide matches guideid, the method
	 * returns early and constReGuideVO and elelist keep whatever values they already held.
	 */
	public void guide() throws BfpException{

		/*定义查询流程图帮助类的查询条件*/
		String hql="FROM ConstReGuideVO where foid = ?";
		//定义查询流程图帮助类的查询条件
			List paramlist = new ArrayList();
			ServiceParam p = new ServiceParam();
			p.setParam(hql);
			p.setParamType(String.class);
			paramlist.add(p);

			ServiceParam p2 = new ServiceParam();
			p2.setParam(new Object[]{guideid});
			p2.setParamType(Object[].class);
			paramlist.add(p2);
			//查询流程图帮助类
			List list=(List) InvokeCtrlService("guidequeryHQL", paramlist);

			if(list.size()==0)return;
			constReGuideVO= (ConstReGuideVO) list.get(0);


			/*定义查询流程图的元素的查询条件*/
			p.setParam("FROM ConstReGuideElementVO t where t.project.oid = ?");
			// Reusing p and p2 in place keeps paramlist in the same query-then-arguments order as
			// the first call.
			p2.setParam(new Object[]{constReGuideVO.getProject().getOid()});
			elelist= (List) InvokeCtrlService("guidequeryHQL", paramlist);

	}

	/**
	 * Maps the guide action to the guidemap result; every other action code falls through to the
	 * inherited mapping.
	 */
	public String getExecActionResult(MAction action){
		if("guide".equals(action.getCode())){
			return "guidemap";
		}
		return super.getExecActionResult(action);
	}
	public String getGuideid() {
		return guideid;
	}


	public ConstReGuideVO getConstReGuideVO() {
		return constReGuideVO;
	}

	public List getElelist() {
		return elelist;
	}
	public void setElelist(List elelist) {
		this.elelist = elelist;
	}

	public void setGuideid(String guideid) {
		this.guideid = guideid;
	}


	public void setConstReGuideVO(ConstReGuideVO constReGuideVO) {
		this.constReGuideVO = constReGuideVO;
	}
	/*用于编辑模式识别的标志，true为编辑模式，false为浏览模式*/
	private boolean editable=false;

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

}
