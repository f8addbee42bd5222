package org.evlaren.salemangement.resourcemanage.vo;

/**
 * 竣工证明登记
 */
public class BuildingCompleteRegistVO extends BuildingValueVO {

}
