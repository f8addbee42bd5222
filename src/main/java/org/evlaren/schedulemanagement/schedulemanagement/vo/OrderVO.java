package org.evlaren.schedulemanagement.schedulemanagement.vo;

/**
 * An ordering entry of a yearly plan summary (ComYearPlanCollectVO, GroupYearPlanCollectVO keep lists
 * of them per property name).
 */
public class OrderVO {
}
