/*
 * A screen item subtype stored with discriminator 10. It overrides the MClass accessors to keep
 * its own class reference, which is saved along with it through cascade all.
 */
package org.evlaren.metadata.ui.core;

import org.evlaren.metadata.core.MClass;

/**
 * 
 * 
 * 
 * 
 * @hibernate.subclass discriminator-value="10"
 */
public class MReportParam extends MUIItem {
	private MClass mClass;

	/**
	 * @hibernate.many-to-one column="m_class" cascade="all" lazy="proxy"
	 */
	@Override
	public MClass getMClass() {
		return mClass;
	}

	@Override
	public void setMClass(MClass mClass) {
		this.mClass = mClass;
	}

}
