/*
 * Validates an expression variable before it is saved. It works out whether the variable is outer,
 * inner or expression-based, clears the fields that kind does not use, and rejects the save when
 * that kind's one required field is empty.
 */
package org.evlaren.system.expression.domain;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.expression.vo.ExpressionVariableVO;

public class ExpressionVariableDomain extends GeneralBasicDataDomain
		implements IExpressionVariableDomain {

	/**
	 * The base checks run first, so these kind-specific rules only see values that already passed
	 * them.
	 */
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
		ExpressionVariableVO vo = (ExpressionVariableVO) valueObject;
		
		// Outer is tested before inner, so a value object reporting both is treated as outer.
		if(vo.isOuter()){
			vo.setService(null);
			vo.setExpression(null);
			
			if(StringUtils.isEmpty(vo.getUrl())){
				throw new BfpException("外部接口不能为空！");
			}
		}else if(vo.isInner()){
			vo.setUrl(null);
			vo.setExpression(null);
			
			if(StringUtils.isEmpty(vo.getService())){
				throw new BfpException("内部接口不能为空！");
			}
		}else{
			vo.setUrl(null);
			vo.setService(null);
			vo.setParam(null);
			
			if(StringUtils.isEmpty(vo.getExpression())){
				throw new BfpException("表达式不能为空！");
			}
		}
	}

}
