/*
 * Before a compensation scheme is saved, checks that no other scheme in the same project with the
 * same area adjustment type has status 2 or 3, then hands off to the parent save. The calculation
 * method only feeds the text of the error message.
 */
package org.evlaren.salemangement.resourcemanage.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.AdjustTypeVO;
import org.evlaren.salemangement.constant.CalculateMethodCon;
import org.evlaren.salemangement.resourcemanage.vo.AreaCompensationSchemeVO;

/**
 * <p>Description: 补差计算方案</p>
 * 
 */

public class AreaCompensationSchemeDomain extends PGeneralVoucherDomain implements IAreaCompensationSchemeDomain {

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		
		AreaCompensationSchemeVO vo=(AreaCompensationSchemeVO)valueObject;
		String calculateMethodStr=CalculateMethodCon.getName(vo.getCalculateMethod());
		if(vo.getAreaAdjustType()!=null){
	          //补差计算方案判断
	    	  AdjustTypeVO areaAdjustType=vo.getAreaAdjustType();
	    	  String adjustTypeId=areaAdjustType.getOid();
	    	  String adjustTypeName=areaAdjustType.getName();
	    	  
	    	  // Excludes this record's own oid, so re-saving it does not count itself; a null
	    	  // adjustment type skips the whole check.
	    	  String sql="select count(foid) as cnt from TAreaCompensationScheme where (fstatus=2 or fstatus=3)" +
					 " and fproject='"+escapeSql(vo.getProject().getOid())+"' and fAreaAdjustType ='"+escapeSql(adjustTypeId)+"' and foid<>'"+escapeSql(vo.getOid())+"' "; 
	         List list=getBfpDao().findBySQL(sql, true);
	         if(list!=null&&!list.isEmpty()){
	        	 for( Iterator iters = list.iterator(); iters.hasNext(); ){
					 Map map=(Map)iters.next();
					 // A null count is read as 0; any count above 0 aborts the save.
					 int cnt=Integer.parseInt(map.get("cnt")==null?"0":map.get("cnt").toString());
					 if(cnt>0){
						 throw new BfpException(adjustTypeName+"面积调整类型和"+calculateMethodStr+"补差计算方法的补差方案已存在，请核实!");
					 }
	        	 }
	         }
       }
		super.beforeSave(valueObject);
		 
		
    }

	/**
	 * Doubles single quotes so the value fits inside a quoted SQL literal; null stays null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
