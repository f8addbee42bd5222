package org.evlaren.system.organization.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * @desccription 组织机构的数据结构，组织 不分二级、三级 都归入组织机构内 货主、供应商也是公司
 *               公司和部门都会有本身的职位 这样可以很方便的知道某个部门的员工
 */
public class OrgUnitVO extends TreeBasicDataVO {
	
	
	public OrgUnitVO(){
		super();
	}
	
	/**
	 * Convenience constructor; a null structure code is stored as "" so later code can use struId
	 * without a null check.
	 */
	public OrgUnitVO(String _oid, String _name, short _status, String _code,String _struid) {
		super();
		setOid(_oid);
		setName(_name);
		setStatus(_status);
		setCode(_code);
		// 设置 结构码
		setStruId(_struid == null ? "" :_struid);
	}

	/**
	 * 虚拟位图标志
	 */
	public static final String VIRTUAL = "virtual";

	private boolean virtual; 
	
	/**
	 * 机构类别 1 公司  2 部门  3 职位
	 */
	public static final String TYPE = "type";
	/**
	 * Holds an OrgUnitType code: 1 company, 2 department, 3 position. 0 until set.
	 */
	private short type;
	
	
	/**
	 * 备注1
	 */
	private String remark1;
	/**
	 * 备注1
	 */
	public String getRemark1() {
		return remark1;
	}
	/**
	 * 备注1
	 */
	public void setRemark1(String _remark1) {
		remark1 = _remark1;
	}
	
	
	/**
	 * 临时编码
	 */
	public static final String TEMPCODE = "tempCode";

	private String tempCode;

	/**
	 * @return 返回 tempCode。
	 */
	public String getTempCode() {
		return tempCode;
	}

	/**
	 * @param _tempCode 要设置的 tempCode。
	 */
	public void setTempCode(String _tempCode) {
		tempCode = _tempCode;
	}
	
	
	/**
	 * @return 返回 virtual。
	 */
	public boolean isVirtual() {
		return virtual;
	}
	/**
	 * @param _virtual 要设置的 virtual。
	 */
	public void setVirtual(boolean _virtual) {
		virtual = _virtual;
	}
	/**
	 * @return 返回 type。
	 */
	public short getType() {
		return type;
	}
	/**
	 * @param _type 要设置的 type。
	 */
	public void setType(short _type) {
		type = _type;
	}
	
	
      /**
         * @return 返回 创建人主键
         */
        public String getCreatorOid(){
            // Returns null while no creator is attached.
            return getCreator() == null ? null:getCreator().getOid();
         }
         /**
          * @param oid  创建人主键
          */
         public void setCreatorOid(String oid){
             // Lazily creates a bare UserVO holding only the key, so subclasses can set the
             // creator by id alone; no oid and no creator (a copy of a new unit) leaves it unset.
             if (getCreator() == null && oid == null)
                 return;
             if (getCreator() == null)
                 setCreator(new UserVO());
             getCreator().setOid(oid);
         }
    
    /**
     * 公司或部门的视图编码
     */
    public static final String VIEWCODE = "viewCode";

    private String viewCode;

    /**
     * @return 返回 viewCode。
     */
    public String getViewCode() {
        return viewCode;
    }

    /**
     * @param _viewCode 要设置的 viewCode。
     */
    public void setViewCode(String _viewCode) {
        viewCode = _viewCode;
    }
    
    /**
     * 公司或部门的视图说明
     */
    public static final String VIEWEXPLAIN = "viewExplain";

    private String viewExplain;

    /**
     * @return 返回 viewExplain。
     */
    public String getViewExplain() {
        return viewExplain;
    }

    /**
     * @param _viewExplain 要设置的 viewExplain。
     */
    public void setViewExplain(String _viewExplain) {
        viewExplain = _viewExplain;
    }
}
