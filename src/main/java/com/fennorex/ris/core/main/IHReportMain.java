package com.fennorex.ris.core.main;

import org.evlaren.web.template.main.IGeneralQueryMain;

/**
 * 报表
 * 
 */
public interface IHReportMain extends IGeneralQueryMain {
	
	}
