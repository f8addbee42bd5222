/*
 * Describes a certificate type: a code and name, short type and realtyPapers values, standardHours
 * and processdays counts, a process description and an enable flag. Its rows are kept by the
 * HdBasicDataVO base class under the key constReTypeLine. getAttachmentProperty returns that same
 * key string, so the accessors and that method have to change together. ConstReCertificateVO
 * refers to a type through its constretype field.
 */
package org.evlaren.constructionreport.dg_constremanage.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;

public class ConstReTypeVO extends HdBasicDataVO {
	/** 时限. */
    public static final String STANDARDHOURS = "standardHours";
    private int standardHours;
	
	/** 编码. */
    public static final String CODE = "code";
    private String code;

    /** 名称. */
    public static final String NAME = "name";
    private String name;

    /** 证照种类 */
    public static final String TYPE = "type";
    /**
     * type and realtyPapers both start at -1 rather than 0, so a newly built type reports -1 for
     * each until its setter is called.
     */
    private short type = -1;
    
    /** 不动产证書 */
    public static final String REALTYPAPERS = "realtyPapers";
    private short realtyPapers = -1;
    public short getRealtyPapers () {
        return this.realtyPapers;
    }
    public void setRealtyPapers (short realtyPapers){
            this.realtyPapers = realtyPapers;
    }
    
    /** 流程天数. */
    public static final String PROCESSDAYS = "processdays";
    /**
     * standardHours and processdays are separate ints, both starting at 0. Neither is computed
     * from the other here.
     */
    private int processdays;

    /** 办理流程. */
    public static final String PROCESSDETAIL = "processDetail";
    private String processDetail;

    /** 是否启用. */
    public static final String ENABLE = "enable";
    /**
     * Defaults to false, so isEnable returns false for a new type until setEnable(true) is called.
     */
    private boolean enable;

    public int getStandardHours() {
		return standardHours;
	}

	public void setStandardHours(int standardHours) {
		this.standardHours = standardHours;
	}
    /**
     * The rows sit in the base class under this key, the same string that getAttachmentProperty
     * returns. The raw Collection carries no element type.
     */
    @SuppressWarnings("rawtypes")
    public Collection getConstReTypeLine () {
        return super.getLine( "constReTypeLine");
    }

    @SuppressWarnings("rawtypes")
    public void setConstReTypeLine (Collection constReTypeLine){
            setLine( "constReTypeLine",constReTypeLine);
    }
	
	public String getCode () {
        return this.code;
    }

    public void setCode (String code){
            this.code = code;
    }

    public String getName () {
        return this.name;
    }

    public void setName (String name){
            this.name = name;
    }

    public short getType () {
        return this.type;
    }

    public void setType (short type){
            this.type = type;
    }

    public int  getProcessdays () {
        return this.processdays;
    }

    public void setProcessdays (int  processdays){
            this.processdays = processdays;
    }

    public String getProcessDetail () {
        return this.processDetail;
    }

    public void setProcessDetail (String processDetail){
            this.processDetail = processDetail;
    }
    
    public boolean  isEnable () {
        return this.enable;
    }
    public void setEnable (boolean  enable){
            this.enable = enable;
    }
    
    /**
     * Returns the same key used by getConstReTypeLine and setConstReTypeLine. If the two strings
     * ever differ, this property would name a different collection from the one those accessors
     * fill.
     */
    @Override
	public String getAttachmentProperty() {
		return "constReTypeLine";
	}
}
