/*
 * Holds warning settings for plans, keyed by a short control level. There are separate start and
 * end warnings, each with an on/off flag, two ints for cycle and day, and message text, plus four
 * display colours stored as plain strings. Each method only reads or writes its field, and each
 * property has a public constant whose text equals the field name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralDataVO;

public class PlanWarnSetVO extends GeneralDataVO {
	public static final String CONTROLLEVEL = "controlLevel";
	/**
	 * Starts at -1 rather than 0; it has the same short type as the controlLevel field of
	 * PlanTemplateLineVO.
	 */
	private short controlLevel = -1;
	
	public static final String STARTENABLE = "startEnable";
	/**
	 * Primitive boolean, so start warnings stay false until setStartEnable(true) is called. The
	 * two ints below read 0 until set.
	 */
	private boolean startEnable;
	
	public static final String PRESTARTCYCLE = "preStartCycle";
	private int preStartCycle;
	
	public static final String PRESTARTDAY = "preStartDay";
	private int preStartDay;
	
	public static final String STARTWARNTEXT = "startWarnText";
	private String startWarnText;
	
	public static final String ENDENABLE = "endEnable";
	/**
	 * The end-warning group mirrors the start group: endEnable, preEndCycle, preEndDay and
	 * endWarnText start as false, 0 or null until set.
	 */
	private boolean endEnable;
	
	public static final String PREENDCYCLE = "preEndCycle";
	private int preEndCycle;
	
	public static final String ENDWARNTEXT = "endWarnText";
	private String endWarnText;
	
	public static final String PREENDDAY = "preEndDay";
	private int preEndDay;
	
	public static final String NORMALCOLOR ="normalColor";
	/**
	 * The four colour fields are free strings with no format check here, so whatever is set is
	 * returned unchanged.
	 */
	private String normalColor;
	
	public static final String DELAYCOLOR = "delayColor";
	private String delayColor;
	
	public static final String NOPERFORMCOLOR = "noPerformColor";
	private String noPerformColor;
	
	public static final String COMPLETECOLOR = "completeColor";
	private String completeColor;

	public short getControlLevel() {
		return controlLevel;
	}

	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}

	public boolean isStartEnable() {
		return startEnable;
	}

	public void setStartEnable(boolean startEnable) {
		this.startEnable = startEnable;
	}

	public int getPreStartCycle() {
		return preStartCycle;
	}

	public void setPreStartCycle(int preStartCycle) {
		this.preStartCycle = preStartCycle;
	}

	public int getPreStartDay() {
		return preStartDay;
	}

	public void setPreStartDay(int preStartDay) {
		this.preStartDay = preStartDay;
	}

	public String getStartWarnText() {
		return startWarnText;
	}

	public void setStartWarnText(String startWarnText) {
		this.startWarnText = startWarnText;
	}

	public boolean isEndEnable() {
		return endEnable;
	}

	public void setEndEnable(boolean endEnable) {
		this.endEnable = endEnable;
	}

	public int getPreEndCycle() {
		return preEndCycle;
	}

	public void setPreEndCycle(int preEndCycle) {
		this.preEndCycle = preEndCycle;
	}

	public String getEndWarnText() {
		return endWarnText;
	}

	public void setEndWarnText(String endWarnText) {
		this.endWarnText = endWarnText;
	}

	public int getPreEndDay() {
		return preEndDay;
	}

	public void setPreEndDay(int preEndDay) {
		this.preEndDay = preEndDay;
	}

	public String getNormalColor() {
		return normalColor;
	}

	public void setNormalColor(String normalColor) {
		this.normalColor = normalColor;
	}

	public String getDelayColor() {
		return delayColor;
	}

	public void setDelayColor(String delayColor) {
		this.delayColor = delayColor;
	}

	public String getNoPerformColor() {
		return noPerformColor;
	}

	public void setNoPerformColor(String noPerformColor) {
		this.noPerformColor = noPerformColor;
	}

	public String getCompleteColor() {
		return completeColor;
	}

	public void setCompleteColor(String completeColor) {
		this.completeColor = completeColor;
	}
}
