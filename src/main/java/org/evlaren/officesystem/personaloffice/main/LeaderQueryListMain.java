/*
 * Task-participant controller whose implement and hasten actions do nothing. Its detail property
 * names five child collections in one comma-separated string.
 */
package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.core.exception.BfpException;

public class LeaderQueryListMain extends TaskParticipantMain implements
		ILeaderQueryListMain {

	//执行完成
	public void implement() throws BfpException {
		
	}

	//催办
	public void hasten() throws BfpException {
		
	}
	

	@Override
	public String getDetailProperty() {
		return "workPlanAttach,complete,supervision,workPlanImplementLine,workPlanActor";
	}
	
}
