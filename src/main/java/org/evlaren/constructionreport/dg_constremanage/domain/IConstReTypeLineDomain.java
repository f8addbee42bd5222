/*
 * Line-record contract adding one save call that persists a ConstReTypeLineVO by its operation
 * status and returns it.
 */
package org.evlaren.constructionreport.dg_constremanage.domain;

import org.evlaren.constructionreport.dg_constremanage.vo.ConstReTypeLineVO;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;

/**
 * 
 * 类型说明：
 * <br>域对象资源,建设报建事项分类从表
 */
public interface IConstReTypeLineDomain extends IBfpDomain{
	
	public ConstReTypeLineVO constReTypeLineSave(ConstReTypeLineVO objects) throws BfpException ;

}
