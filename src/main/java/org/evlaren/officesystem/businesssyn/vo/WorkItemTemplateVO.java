/*
 * Holds a reusable work item template: content text, workflow type codes, a template category,
 * linked menus and a detail collection of participator templates. The participator templates sit
 * in the inherited line storage under wfCustomParticipatorTemplate. addLine keeps that collection
 * free of repeats, and the _name and _oid getters flatten it into comma-separated strings by
 * reading bean properties of each entry.
 */
package org.evlaren.officesystem.businesssyn.vo;

import com.fennorex.ris.util.BfpBeanUtils;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.system.menu.vo.MenuVO;

/**
 * 流程模版/工作项模版
 */
public class WorkItemTemplateVO extends HdBasicDataVO{
	/** 工作项内容 */
	public static final String CONTENT = "content";
	private String content;
	
	/** 指派流程 */
	public static final String CUSTOMWORKFLOWTYPE = "customWorkFlowType";
	/**
	 * -1 is the unset default here and for wfType below.
	 */
	private short customWorkFlowType = -1;
	
	/**
	 * 指派流程参与者模板
	 */
	public static final String WFCUSTOMPARTICIPATORTEMPLATE = "wfCustomParticipatorTemplate";
	
	/** 流程类型 */
	public static final String WFTYPE = "wfType";
	private short wfType = -1;

	/** 模版分类 */
	public static final String TEMPLATETYPE = "templateType";
	private WorkItemTemplateTypeVO templateType;
	
	/**
	 * 业务菜单
	 */
	private java.util.Set<MenuVO> menu;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public short getCustomWorkFlowType() {
		return customWorkFlowType;
	}

	public void setCustomWorkFlowType(short customWorkFlowType) {
		this.customWorkFlowType = customWorkFlowType;
	}

    /**
     * 表体-明细--指派流程参与者模板
     */
    public java.util.Collection getWfCustomParticipatorTemplate(){
        return super.getLine("wfCustomParticipatorTemplate");
    }

    /**
     * 表体-明细-指派流程参与者模板
     */
    public void setWfCustomParticipatorTemplate(java.util.Collection wfCustomParticipatorTemplate){
       this.setLine( "wfCustomParticipatorTemplate",wfCustomParticipatorTemplate);
    }
    
    /**
	 * 重载，参与者模板明细中没有这个对象时才添加
	 * 
	 * @param detailValueObject 明细值对象
	 */
    @Override
    public void addLine(String propertyName, IDetailValueObject detailValueObject) {
		// Only the participator-template key gets the no-repeat handling; every other key goes
		// straight to the inherited addLine.
		if("wfCustomParticipatorTemplate".equals(propertyName)){
			// A fresh TreeSet orders its entries by natural ordering, so entries added to it must
			// be Comparable, and its contains check uses compareTo, not equals. A collection
			// supplied earlier through setWfCustomParticipatorTemplate is kept as is, with its own
			// rules for contains.
			if(this.getLine(propertyName)==null)
				this.setLine(propertyName, new java.util.TreeSet<IDetailValueObject>());
			java.util.Collection line = this.getLine(propertyName);
			// Guards against getLine still returning null after the set; in that case the put
			// below stores this fallback set.
			line=line==null?new java.util.TreeSet<IDetailValueObject>():line;
			if(!line.contains(detailValueObject)){
				line.add(detailValueObject);
			}
			this.getLines().put(propertyName, line);
		}else{
			super.addLine(propertyName, detailValueObject);
		}
	}
    
    //任务指派人
    public String getWfCustomParticipatorTemplate_name(){
    	String name = "";
    	if(this.getWfCustomParticipatorTemplate()!=null){
    		java.util.Iterator its = this.getWfCustomParticipatorTemplate().iterator();
    		Object vo = null;
    		while(its!=null && its.hasNext()){
    			vo = its.next();
    			// Each entry adds its name plus a comma, and a null name becomes the text null.
    			// Example: names A and B build "A,B," before the cut below.
    			name = name + (String)BfpBeanUtils.getValueByProperty(vo, "wfMailParticipator.name")+",";
    		}
    	}
    	// Cuts at the last comma only, turning "A,B," into "A,B". A null or empty collection
    	// leaves the empty string untouched.
    	if(!StringUtils.isEmpty(name))
    		name = name.substring(0, name.lastIndexOf(","));
    	return name;
    }
    public String getWfCustomParticipatorTemplate_oid(){
    	String oid = "";
    	if(this.getWfCustomParticipatorTemplate()!=null){
    		java.util.Iterator its = this.getWfCustomParticipatorTemplate().iterator();
    		Object vo = null;
    		while(its!=null && its.hasNext()){
    			vo = its.next();
    			oid = oid + (String)BfpBeanUtils.getValueByProperty(vo, "oid")+",";
    		}
    	}
    	if(!StringUtils.isEmpty(oid))
    		oid = oid.substring(0, oid.lastIndexOf(","));
    	return oid;
    }

	public short getWfType() {
		return wfType;
	}

	public void setWfType(short wfType) {
		this.wfType = wfType;
	}
	
	public WorkItemTemplateTypeVO getTemplateType() {
		return templateType;
	}

	public void setTemplateType(WorkItemTemplateTypeVO templateType) {
		this.templateType = templateType;
	}

	public java.util.Set<MenuVO> getMenu() {
		return menu;
	}

	public void setMenu(java.util.Set<MenuVO> menu) {
		this.menu = menu;
	}
	
	
}
