/*
 * Fills an IBfpValueObject's properties from the default-value expressions in its metadata class.
 * One overload evaluates through a service invoker, the other through the expressionDomain bean
 * primed with a login number. Both walk the property list in order and skip properties with no
 * expression or with a relation whose association kind is not 1. They evaluate each expression
 * against the VO itself and write the result with BeanUtils. A failed write stops the loop with a
 * BfpException, leaving later properties unset.
 */
package org.evlaren.web.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.web.servlet.IServiceInvoker;

public class BfpValueObjectUtils {
	public static  void initialVO(IBfpValueObject vo, IServiceInvoker serviceInvoker) throws BfpException {
		//按属性默认值表达式初始化VO
		if (vo.getMClass() == null) {
			return;
		}
		MClass mClass = vo.getMClass();
		if (mClass.getMPropertyList() == null || mClass.getMPropertyList().isEmpty()) {
			return;
		}
		Iterator itr = mClass.getMPropertyList().iterator();
		while (itr.hasNext()) {
			MProperty mProperty = (MProperty) itr.next();
			String defaultValue = mProperty.getDefaultValue();
			if (defaultValue == null || defaultValue.length()==0) {
				continue;
			}
			//得到属性关联类型
			MRelation mRelation = mProperty.getMRelation();
			// Only relations of kind 1 get through: with any other kind, such as 2, the switch
			// reaches default and the property is skipped. Properties with no relation bypass this
			// block and are evaluated.
			if (mRelation != null && (mRelation ==null || mRelation.getMAssociationKindCon() != 1) ) {
				int mType = 0;
				if(mRelation!=null){
					mType = mRelation.getMAssociationKindCon();
				}
				switch (mType) {
				case 1:
					break;
				default:
					continue;
				}
			}
			 List paramList = new ArrayList();
	         ServiceParam p1 = new ServiceParam();
	         p1.setParamType(String.class);
	         p1.setParam(defaultValue);
	         ServiceParam p2 = new ServiceParam();
	         p2.setParamType(IBfpValueObject.class);
	         p2.setParam(vo);
	         paramList.add(p1);
	         paramList.add(p2);
	         Object value = null;
			 // The parameter list gives the call's arguments in order, the expression as a String
			 // and then the VO itself; the returned value is written even when it is null.
			 value = serviceInvoker.servcieInvoker(null,"getExpressionValue", paramList);
			 try {
				BeanUtils.setProperty(vo, mProperty.getCode(), value);
			} catch (Exception e) {
				throw new BfpException(e);
			}
		}
	}
	
	
	
	public static  void initialVO(IBfpValueObject vo, String loginNo) throws BfpException {
		//按属性默认值表达式初始化VO
		if (vo.getMClass() == null) {
			return;
		}
		MClass mClass = vo.getMClass();
		if (mClass.getMPropertyList() == null || mClass.getMPropertyList().isEmpty()) {
			return;
		}
		Iterator itr = mClass.getMPropertyList().iterator();
		while (itr.hasNext()) {
			MProperty mProperty = (MProperty) itr.next();
			String defaultValue = mProperty.getDefaultValue();
			if (defaultValue == null || defaultValue.length()==0) {
				continue;
			}
			//得到属性关联类型
			MRelation mRelation = mProperty.getMRelation();
			if (mRelation != null && (mRelation ==null || mRelation.getMAssociationKindCon() != 1) ) {
				int mType = 0;
				if(mRelation!=null){
					mType = mRelation.getMAssociationKindCon();
				}
				switch (mType) {
				case 1:
					break;
				default:
					continue;
				}
			}
			// The bean is fetched and initialised with the login number before each evaluation, so
			// initial always runs before getValue.
			ExpressionDomain expressionDomain = (ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
			expressionDomain.initial(loginNo);
			Object value = null;
			value = expressionDomain.getValue(defaultValue, vo);
			try {
				BeanUtils.setProperty(vo, mProperty.getCode(), value);
			} catch (Exception e) {
				throw new BfpException(e);
			}
		}
	}
}
