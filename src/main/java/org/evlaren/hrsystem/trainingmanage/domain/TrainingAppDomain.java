package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

/**
 * 
 * <p>
 * ClassName:TrainingAppDomain -- [培训需求Domian实现]
 * </p>
 * 
 */
public class TrainingAppDomain extends HdVoucherDomain implements
		ITrainingAppDomain {

}
