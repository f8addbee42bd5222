package org.evlaren.constructionreport.dg_constremanage.domain;

import org.evlaren.constructionreport.dg_constremanage.vo.ConstReTypeVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * 类型说明：
 * <br>域对象资源,建设报建事项分类
 */
public interface IConstReTypeDomain extends IHdBasicDataDomain {
	/**
	 * 
	 * 方法功能说明：报建事项分类保存
	 * @param object
	 * @throws BfpException
	 */
	public ConstReTypeVO save(ConstReTypeVO object) throws BfpException ;
}
