package org.evlaren.investmentmanagement.investmentanalyze.vo;

/**
 * 科目编制 表体 
 */
public class POpreationMeasureSubjectVO extends PMeasureSubjectVO {
}
