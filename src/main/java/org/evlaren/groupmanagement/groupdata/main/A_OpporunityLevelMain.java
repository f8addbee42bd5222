/*
 * Basic-data page whose list query is narrowed by node code. One node code lists only opportunity
 * type 1 and another only type 2. The query main is built once and then kept in a field.
 */
package org.evlaren.groupmanagement.groupdata.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 项目阶段Main
 * 
 */
public class A_OpporunityLevelMain  extends GeneralBasicDataMain  implements IA_OpporunityLevelMain
{
	/**
     * 系统初始化方法，可以重写该方法
     * $BfpNotice:手动修改时，请注意代码的继承与覆盖关系,BfpEnd$
     */
    public void initial() throws BfpException{
    	// Called before the parent's initial; its return value is discarded.
    	getMenuOid();
   	 	super.initial();
    }
    
    /**
     * Created on the first getQueryMain call and returned on every later call.
     */
    BfpQueryMain bqm = null;
	public IBfpQueryMain getQueryMain(){
		if( bqm == null ){
			bqm = new BfpQueryMain(){
				// 按节点代码限定机会类型
				public List getQueryDataList(boolean isFromPage, boolean isPagination) throws BfpException {
					MQueryData mQueryData = getMQueryData(isFromPage, isPagination);
					MQueryScheme queryScheme = mQueryData.getMQueryScheme();
					// The filter is set as the scheme's customWhere before the query runs. Node
					// codes matching neither value leave customWhere as this code found it.
					if(getNodeCode().equals("2E100825162843764N$A_OpporunityLevel")){
						queryScheme.setValue("customWhere", " and OpporunityLevelVO.opporunityType=1");
					}else if (getNodeCode().equals("2E100825162843764X$A_OpporunityLevel")) {
						queryScheme.setValue("customWhere", " and OpporunityLevelVO.opporunityType=2");
					}
					// Runs the query with the adjusted scheme.
					return getQueryDataList(mQueryData);
				}
			};
		}
		return bqm;
	}
}
