/*
 * Header of an actual project plan. It points to the ProjectPlanVO taken as the valid plan and
 * carries a version label, day counts for completion shortfall and key-path delay, and a
 * colour-change flag. Its detail rows are held in the inherited line storage under the key
 * projectRealPlanLine.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

/**
 * 项目实际计划VO
 */
public class ProjectRealPlanVO extends PHDVoucherVO {
	
	
    /**有效计划*/
    public static final String VALIDPLANOID = "validPlanOid";
    /**
     * Holds the whole ProjectPlanVO, not just its oid, despite the name.
     */
    private ProjectPlanVO validPlanOid;
    
    
    /** 真实版本 */
    public static final String REALVERSION = "realVersion";
    private String realVersion;
    
    
    /** 完成日期亏期 */
    public static final String DIFFERENCEDAYS = "differenceDays";
    /**
     * Stored as given; neither this nor keyPathDelayDays is computed here, so whatever sets them
     * must keep them current.
     */
    private int differenceDays;
    
    public static final String CHANGECOLOR = "changeColor";
    //是否变更过颜色
    private boolean changeColor;

    public static final String KEYPATHDELAYDAYS = "keyPathDelayDays";
    //关键路径延期天数
    private int keyPathDelayDays;
  
	public int getDifferenceDays() {
		return differenceDays;
	}
	/**
	 * Reads the inherited storage under projectRealPlanLine; setProjectRealPlanLine writes the
	 * same key, so the two literals must match.
	 */
	public Collection getProjectRealPlanLine() {

		return super.getLine("projectRealPlanLine");
	}

	public void setProjectRealPlanLine(Collection projectRealPlanLine) {

		setLine("projectRealPlanLine", projectRealPlanLine);
	}

	public ProjectPlanVO getValidPlanOid() {
		return validPlanOid;
	}

	public void setValidPlanOid(ProjectPlanVO validPlanOid) {
		this.validPlanOid = validPlanOid;
	}

	public String getRealVersion() {
		return realVersion;
	}

	public void setRealVersion(String realVersion) {
		this.realVersion = realVersion;
	}

	public void setDifferenceDays(int differenceDays) {
		this.differenceDays = differenceDays;
	}

	public boolean isChangeColor() {
		return changeColor;
	}

	public void setChangeColor(boolean changeColor) {
		this.changeColor = changeColor;
	}

	public int getKeyPathDelayDays() {
		return keyPathDelayDays;
	}

	public void setKeyPathDelayDays(int keyPathDelayDays) {
		this.keyPathDelayDays = keyPathDelayDays;
	}

	
	
}
