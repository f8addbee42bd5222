/*
 * Adds nothing of its own and inherits all behavior from BuildingValueMain.
 */
package org.evlaren.salemangement.resourcemanage.main;

public class PreSaleMain extends BuildingValueMain{
	
}
