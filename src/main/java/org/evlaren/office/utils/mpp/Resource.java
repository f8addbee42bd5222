/*
 * Holds one resource of the project as public fields that Jackson maps to elements of the same
 * names. Project's JSON and graph conversions remove the first resource with UID 0, ID 0 and a
 * null Name.
 */
package org.evlaren.office.utils.mpp;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;

import org.evlaren.office.utils.mpp.serializer.Time2Int;

public class Resource {
	
	public int UID;
	public String Name;
	public int Type;
	public BigDecimal MaxUnits;
	public BigDecimal Cost;
	public int ID;
	public String IsNull;
	public String WorkGroup;
	public String PeakUnits;
	public String OverAllocated;
	public String CanLevel;
	public String AccrueAt;

	/**
	 * Work amounts stay text in the model; Time2Int applies only when writing, so input is read as
	 * the raw string.
	 */
	@JsonSerialize(using = Time2Int.class)
	public String Work;
	@JsonSerialize(using = Time2Int.class)
	public String RegularWork;
	@JsonSerialize(using = Time2Int.class)
	public String OvertimeWork;
	@JsonSerialize(using = Time2Int.class)
	public String ActualWork;
	@JsonSerialize(using = Time2Int.class)
	public String RemainingWork;
	@JsonSerialize(using = Time2Int.class)
	public String ActualOvertimeWork;
	@JsonSerialize(using = Time2Int.class)
	public String RemainingOvertimeWork;
	public String PercentWorkComplete;
	public String StandardRate;
	public String StandardRateFormat;
	public String OvertimeRate;
	public String OvertimeRateFormat;
	public String OvertimeCost;
	public String CostPerUse;
	public String ActualCost;
	public String ActualOvertimeCost;
	public String RemainingCost;
	public String RemainingOvertimeCost;
	public String WorkVariance;
	public String CostVariance;
	public String SV;
	public String CV;
	public String ACWP;
	public int CalendarUID;
	public String BCWS;
	public String BCWP;
	public String IsGeneric;
	public String IsInactive;
	public String IsEnterprise;
	public String BookingType;
	public String CreationDate;
	public String IsCostResource;
	public String IsBudget;

}
