/*
 * Adapts the generic Handler call for data import. It checks that exactly five arguments arrive,
 * each of the expected type in order, and then passes them as typed parameters to the abstract on.
 * Any mismatch returns null without calling the subclass.
 */
package org.evlaren.messagecenter.engine.event;

import java.util.List;

import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * <p>Title: 费控-业务设计器-ImportDataRelationHandler</p>
 *
 */
public abstract class ImportDataRelationHandler implements Handler {
	
	/**
	 * args 参数：<br>
	 * 1. 表示当前事件处理数据模型BOMClassLoader的参数；<br>
	 * 2. 表示导入对象的wherePropertyCodes查询条件参数属性编码数组。<br>
	 * 3. 表示导入对象的wherePropertyCodes查询条件参数值的数组。<br>
	 * 4. 表示要导入的对象<br>
	 * 5. 表示对数据库操作的接口<br>
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Object on(Event event, Object... args) {
		// instanceof is false for null, so a null in any slot counts as a mismatch, as does any
		// count other than five.
		if(args==null || args.length!=5 || args[0] instanceof String==false
				|| args[1] instanceof String[]==false || args[2] instanceof Object[]==false
				|| args[3] instanceof IBfpValueObject==false || args[4] instanceof IBfpDao==false ){
			return null;
		}else{
			String mClassCode = (String)args[0];
			String[] wherePropertyCodes = (String[])args[1];
			Object[] whereValues = (Object[])args[2];
			IBfpValueObject root = (IBfpValueObject)args[3];
			IBfpDao dao = (IBfpDao)args[4];
			return on(event,mClassCode,wherePropertyCodes,whereValues,root,dao);
		}
		
	}

	/**
	 * Subclasses receive the checked arguments and return the list that becomes the event's
	 * result.
	 */
	public abstract List on(Event event, String mClassCode, String[] wherePropertyCodes, Object[] whereValues, IBfpValueObject root, IBfpDao dao);
	
}
