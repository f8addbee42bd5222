/*
 * Header-detail edit main whose edited detail property is whatever getDetailProperty returns, null
 * here unless a subclass overrides it.
 */
package org.evlaren.web.main;

public class HdEditMain extends HdMain implements IHdEditMain {

	public String getDetailProperty(){
		return null;
	}

	/**
	 * 要修改明细信息时，会返回要编辑的明细属性，比如编辑采购申请商品明信息时，则应该返回“goodsList”，
	 * 编辑申请详细人员信息时应该返回“expDetailList”
	 * 
	 */
	public String getEditDetailProperty(){		
		return this.getDetailProperty();
	}
}
