/*
 * A division type record that adds one MActivity reference to GeneralBasicDataVO; the ACTIVITY
 * constant spells that property's field name exactly.
 */
package org.evlaren.engineeringmanaging.supervisemanager.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.metadata.core.MActivity;

public class DivisionTypeVO extends GeneralBasicDataVO {

	public DivisionTypeVO(){
		super();
	}
	
	public static final String ACTIVITY = "activity";
	private MActivity activity ;
	
	public MActivity getActivity() {
		return activity;
	}
	public void setActivity(MActivity activity) {
		this.activity = activity;
	}
}
