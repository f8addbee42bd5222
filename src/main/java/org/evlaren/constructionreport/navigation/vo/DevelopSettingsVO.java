package org.evlaren.constructionreport.navigation.vo;

import org.evlaren.core.template.vo.GeneralDataVO;

public class DevelopSettingsVO extends GeneralDataVO {

	/**
	 * @uml.property  name="enableDevelopNavigation"
	 */
	public static final String ENABLEDEVELOPNAVIGATION = "enableDevelopNavigation";

	/**
	 * @uml.property  name="enableDevelopNavigation"
	 */
	private boolean enableDevelopNavigation;

	/** 
	 * @return  the enableDevelopNavigation
	 * @uml.property  name="enableDevelopNavigation"
	 */
	public boolean isEnableDevelopNavigation() {
		return this.enableDevelopNavigation;
	}

	/** 
	 * @param enableDevelopNavigation  the enableDevelopNavigation to set
	 * @uml.property  name="enableDevelopNavigation"
	 */
	public void setEnableDevelopNavigation(boolean enableDevelopNavigation) {
		this.enableDevelopNavigation = enableDevelopNavigation;
	}

}
