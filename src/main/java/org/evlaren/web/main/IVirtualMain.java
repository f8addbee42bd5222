/*
 * Contract for virtual maintenance-screen main programs, giving access to their MActivity and
 * MClass metadata, either by own code or by company or class code, plus an activity context.
 */
package org.evlaren.web.main;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * 虚类主程序接口.
 * <ul>
 * 	<li>命名规则: Virtual_[英文名称], 例如: Virtual_TaxRateSearch
 * </ul>
 */
public interface IVirtualMain {
	/**
	 * Prefix that virtual main-program names start with.
	 */
	public final static String VIRTUAL = "Virtual_";
	
    /**
     * 获得虚维护界面主程序对应的MActivity代码.
     */
    public String getMActivityCode();
    /**
     * Takes no company, unlike the CompanyVO overload below.
     */
    public MActivity getMActivity();

    /**
     * 获得指定公司对应的MActivity对象.
     */
    public MActivity getMActivity(CompanyVO companyVO);
    
    public IBfpActivityContext getBfpActivityContext();
    
    /**
     * 获得MClass的代码.
     */
    public String getMClassCode();
    /**
     * Takes no code, unlike getMClass(String), which looks up any class.
     */
    public MClass getMClass();
    
    /**
     * 获得任意MClass对象.
     * 
     * @param mClassCode
     */
    public MClass getMClass(String mClassCode);
}
