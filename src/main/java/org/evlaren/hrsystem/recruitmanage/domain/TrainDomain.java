/*
 * Domain for Train, adding nothing to the inherited BfpDomain behaviour.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class TrainDomain extends BfpDomain implements ITrainDomain{
}
