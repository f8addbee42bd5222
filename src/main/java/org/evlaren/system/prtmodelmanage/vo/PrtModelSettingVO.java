package org.evlaren.system.prtmodelmanage.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdVO;
import org.evlaren.metadata.core.MClass;

/**
 * Print settings header for one metadata class; rows live in the base class line map under
 * "prtModelSettingLine".
 */
public class PrtModelSettingVO extends GeneralHdVO{
    /**
	 * 元数据类
	 */
	//表头属性（元数据类）
	public static final String METACLASS = "metaClass";
	
	private MClass metaClass;
		
	
	/**
	 * 打印类型
	 */
	private String printType;
	
	
	/**
	 * 获取 行表
	 * @return 行表
	 */
	public Collection getPrtModelSettingLine(){
		// The key here and in the setter must be the same string, or rows written cannot be read
		// back.
		return super.getLine("prtModelSettingLine");
	}
	
	/**
     * 设置 行表
     * @param prtModelSettingLine 行表 
     */
	public void setPrtModelSettingLine(Collection prtModelSettingLine){
		this.setLine("prtModelSettingLine", prtModelSettingLine);
	}
	
	
	/**
	 * 获得 元数据类
	 * @return metaClass 元数据类
	 */
	public MClass getMetaClass() {
		return metaClass;
	}
	
	/**
	 * 设置 元数据类
	 */
	public void setMetaClass(MClass metaClass) {
		this.metaClass = metaClass;
	}

	/**
	 * 获得 打印类型
	 * @return printType 打印类型
	 */
	public String getPrintType() {
		return printType;
	}
	
	/**
	 * 设置 打印类型
	 */
	public void setPrintType(String printType) {
		this.printType = printType;
	}
}
