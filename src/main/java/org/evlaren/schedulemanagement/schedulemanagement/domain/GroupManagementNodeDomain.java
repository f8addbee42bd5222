/*
 * Validates and fills a management node before the inherited save. A negative standard period is
 * rejected, and the names of the node's product types are joined into its product name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.Set;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;

/**
 * 管理节点
 */
public class GroupManagementNodeDomain extends GeneralBasicDataDomain implements
		IGroupManagementNodeDomain {

	/**
	 * @see org.evlaren.core.template.domain.GeneralBasicDataDomain#beforeSave(org.evlaren.core.vo.IBfpValueObject)
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException{
		GroupManagementNodeVO vo = (GroupManagementNodeVO) valueObject;
		if(vo.getStandardPeroid() < 0){
			throw new BfpException("\u989d\u5b9a\u5468\u671f\u5e94\u5927\u4e8e\u7b49\u4e8e0,\u8bf7\u6838\u5b9e!");
		}
		//保存产品信息到产品名称
		Set<PropertyTypeVO> productTypeVOs = vo.getProductType();
		// Names are joined with commas, so types A and B give A,B. The trailing comma is cut at
		// the last comma, and with no types the name stays empty.
		String productName = "";
		for (PropertyTypeVO propertyTypeVO : productTypeVOs) {
			productName += propertyTypeVO.getName() + ",";
		}
		if(!StringUtils.isEmpty(productName)) productName = productName.substring(0,productName.lastIndexOf(","));
		vo.setProductName(productName);
		// The superclass save runs only after the check passes and the product name is set.
		super.beforeSave(vo);
	}
	
	
}
