/*
 * Holds one line of a supplier rating document: the supplier being rated, a deduction item with
 * its code, name and type, the old and new supplier levels, the scores and a remark. It also holds
 * a back-reference to the ProviderRankEvaluateVO header. Every field is set on its own; no method
 * here works out score, newLevel or oldScore from the other fields, so whatever fills the line has
 * to supply each value itself.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SuppliersLevelVO;

/**
 * <p>表名:org_provider_rank_evaluate_line</p>
 * <p>描述:供应商评级单表体</p>
*/
public class ProviderRankEvaluateLineVO extends HdVoucherDetailVO {

	public final static String PROVIDER = "provider";
	/**供应商*/
	private ProviderDirectoryVO provider;
	
	public final static String CODE = "code";
	/**扣分编号*/
	private String code;
	
	public final static String BUCKLENAME = "buckleName";
	/**扣分项*/
	private String buckleName;
	
	public final static String TYPE = "type";
	/**类型*/
	private String type;
	
	public final static String OLDLEVEL = "oldLevel";
	/**原级别*/
	private SuppliersLevelVO oldLevel;
	
	public final static String NEWLEVEL = "newLevel";
	/**变更级别*/
	private SuppliersLevelVO newLevel;
	
	public final static String SCORE = "score";
	/**分数*/
	private BigDecimal score;
	
	public final static String REMARK = "remark";
	/**说明*/
	private String remark;
	
	/**
	 * 获取供应商
	 * 
	 * @return
	 */
	public ProviderDirectoryVO getProvider() {
		return provider;
	}

	/**设置供应商*/
	public void setProvider(ProviderDirectoryVO provider) {
		this.provider = provider;
	}
	
	/**
	 * 获取扣分编号
	 * 
	 * @return
	 */
	public String getCode() {
		return code;
	}

	/**设置扣分编号*/
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * 获取扣分项
	 * 
	 * @return
	 */
	public String getBuckleName() {
		return buckleName;
	}

	/**设置扣分项*/
	public void setBuckleName(String buckleName) {
		this.buckleName = buckleName;
	}
	/**
	 * 获取类型
	 * 
	 * @return
	 */
	public String getType() {
		return type;
	}

	/**设置类型*/
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * 获取原级别
	 * 
	 * @return
	 */
	public SuppliersLevelVO getOldLevel() {
		return oldLevel;
	}

	/**设置原级别*/
	public void setOldLevel(SuppliersLevelVO oldLevel) {
		this.oldLevel = oldLevel;
	}
	/**
	 * 获取变更级别
	 * 
	 * @return
	 */
	public SuppliersLevelVO getNewLevel() {
		return newLevel;
	}

	/**设置变更级别*/
	public void setNewLevel(SuppliersLevelVO newLevel) {
		this.newLevel = newLevel;
	}
	/**
	 * 获取分数
	 * 
	 * @return
	 */
	public BigDecimal getScore() {
		return score;
	}

	/**设置分数*/
	public void setScore(BigDecimal score) {
		this.score = score;
	}
	/**
	 * 获取说明
	 * 
	 * @return
	 */
	public String getRemark() {
		return remark;
	}

	/**设置说明*/
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Filled only through setParent; ProviderRankEvaluateVO.setProviderRankEvaluateLine passes the
	 * lines on without setting this.
	 */
	private ProviderRankEvaluateVO parent;
	/**
     * 获取供应商评级单表体父类表VO
     * 
     * @return
	*/
    public ProviderRankEvaluateVO getParent(){
        return this.parent;
    }
    /**设置供应商评级单表体父类表VO*/
    public void setParent(ProviderRankEvaluateVO parent){
        this.parent=parent;
    }
    
    
    /**加分值*/
    public final static String BUCKLENUMERIC = "buckleNumeric";
    /**
     * Starts at BigDecimal.ZERO, while score and oldScore start as null, so this is the only score
     * field that is non-null on a new line. The setter still accepts null.
     */
    private BigDecimal buckleNumeric = BigDecimal.ZERO;
    
    public final static String OLDSCORE = "oldScore";
    /**原分数*/
    private BigDecimal oldScore;

	public BigDecimal getBuckleNumeric() {
		return buckleNumeric;
	}

	public void setBuckleNumeric(BigDecimal buckleNumeric) {
		this.buckleNumeric = buckleNumeric;
	}

	public BigDecimal getOldScore() {
		return oldScore;
	}

	public void setOldScore(BigDecimal oldScore) {
		this.oldScore = oldScore;
	}
   
}
