/*
 * Subclass of MntMain that adds only an empty public constructor.
 */
package org.evlaren.web.template.main;

import org.evlaren.web.main.MntMain;

/**
 * 通用主数据承载类
 */
public class GeneralDataMain extends MntMain{
	
	public GeneralDataMain(){
		
	}
	
}
