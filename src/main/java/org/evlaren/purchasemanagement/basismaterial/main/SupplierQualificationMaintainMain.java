/*
 * Maintains supplier-qualification directory entries under a qualification tree. A new entry is
 * linked to the tree node named in the request, the header sets up the tree, and grid queries are
 * narrowed to the current company and tree branch. The showInformation action gets its own result
 * code, and the parent decides all other results.
 */
package org.evlaren.purchasemanagement.basismaterial.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationDirectoryVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 供应商资质维护数据controller
 * @ClassName: SupplierQualificationMaintainMain
 * 
 */
public class SupplierQualificationMaintainMain extends GeneralBasicDataMain
		implements ISupplierQualificationMaintainMain {
	/**
	 * 执行功能描述
	 */
	public void execAction(MAction action) throws BfpException {

		super.execAction(action);

	}

	/**
	 * 执行功能描述后的返回值
	 */
	public String getExecActionResult(MAction action) {
		String result = null;
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		result = super.getExecActionResult(action);
		return result;
	}

	public void create() throws BfpException {
		super.create();
	}
	

	/**
	 * 创建供应商资质VO
	 * @return
	 * @throws BfpException
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
	
		//创建新的供应商资质VO对象
		
		String nowNode = getParameter("nowNode"); //当前树节点的oid
		SupplierQualificationVO sqvo = null;
		if (!StringUtils.isEmpty(nowNode)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam("SupplierQualificationVO", String.class));
			paramList.add(new ServiceParam(nowNode, String.class));
			sqvo = (SupplierQualificationVO) InvokeCtrlService("findByPrimaryKey", paramList);
			if(sqvo!=null){
				if (sqvo.getCompany() != null){
					setCompany(sqvo.getCompany());
				}				
			}
		}
		SupplierQualificationDirectoryVO sqdvo = (SupplierQualificationDirectoryVO) super.createNewValueObject();
		sqdvo.setSupplierQualification(sqvo);
		return sqdvo;
	}

	/**
	 * 主信息初始化。
	 */
	public void initHeaderUI() throws BfpException {
		// Loads dynamic data first, then stores the tree setting (SupplierQualificationMnt as both
		// action and activity code) before the parent builds the header.
		initialData();
		
		//定义树区域的相关常量
		this.addInitData("headerTreeSetting",
				"{action:'SupplierQualificationMnt',activitycode:'SupplierQualificationMnt',root:'供应商资质'}"); 
		
		super.initHeaderUI();
	}

	/**
	 * 获取JqGrid相关的数据或树
	 */
	@Override
	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
			// Only requests without a property parameter get the custom filter. A company oid adds
			// an equality test and struId adds a prefix match, so struId 001 gives like '001%'.
			if(StringUtils.isEmpty(property)){
				String where = "";
				String company = this.getCompany().getOid();
				if(!StringUtils.isEmpty(company)){
					where += " and SupplierQualificationDirectoryVO.company.oid='"+company.replace("'", "''")+"' ";
				}
				String struId = this.getParameter("struId");
				if(!StringUtils.isEmpty(struId)){
					// 转义单引号，防止拼接条件被注入
					where +=" and SupplierQualificationDirectoryVO.supplierQualification.struId like '"+struId.replace("'", "''")+"%' ";	
				}
					 
						
				// Stores the filter as paramCustomWhere and removes the key built from
				// jqGridInitial_ and property before the parent loads the grid. A null property
				// makes that key jqGridInitial_null.
				this.getBfpActivityContext().put("paramCustomWhere", where);
				this.getBfpActivityContext().remove(
						new StringBuilder("jqGridInitial_").append(property)
								.toString());
			}
			super.getJqGridData();
		

	}

}
