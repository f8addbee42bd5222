package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.IGeneralDataVO;

/**
 * 项目基础信息接口
 */
public interface IProjectVO extends IGeneralDataVO{
	  
}
