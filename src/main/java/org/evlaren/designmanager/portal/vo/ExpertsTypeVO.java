package org.evlaren.designmanager.portal.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * A type of the design experts' database: a tree of types (ExpertsTypeMain); an expert's type is
 * one of them (ExpertsDBVO.type, whose struId the experts' list filters on).
 */
public class ExpertsTypeVO extends TreeBasicDataVO {
}
