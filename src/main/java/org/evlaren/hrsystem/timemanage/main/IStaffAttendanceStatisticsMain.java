/*
 * An empty extension of ISimpleProcessMain, declaring no methods of its own.
 */
package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public abstract interface IStaffAttendanceStatisticsMain
  extends ISimpleProcessMain
{}
