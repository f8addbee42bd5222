package org.evlaren.costmanagement.costobject.vo;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 附表
 */
public class FinalECostVO extends PHDVoucherVO implements IPDataVO{

	/**
	 * Header of the 附表 voucher. Its line rows are held by the base class under the key
	 * "finalECostLine". Unlike the selection form, the maker here is a StaffVO, and it adds
	 * subject, product and company fields.
	 */
	public FinalECostVO() {
		super();
	}
	//计算日期
	public static final String CALCULATORDATE = "calculatorDate";
	private Date calculatorDate;
	//合计金额
	public static final String SUMCOST = "sumCost";
	private BigDecimal sumCost;
	//版本号
	public static final String VERSIONNUM = "versionNum";
	/**
	 * A primitive, so an unset version number reads as 0.
	 */
	private int versionNum;
	
	/**
	 * 取得版本号
	 * @return 版本号
	 */
	public int getVersionNum() {
		return this.versionNum;
	}

	/**
	 * 设定版本号
	 * @param newValue 版本号
	 */
	public void setVersionNum(int newValue) {
		this.versionNum = newValue;
	}
	
	/**
	 * 取得计算日期
	 * @return 计算日期
	 */
	public Date getCalculatorDate() {
		return calculatorDate;
	}

	/**
	 * 设定计算日期
	 */
	public void setCalculatorDate(Date calculatorDate) {
		this.calculatorDate = calculatorDate;
	}

	/**
	 * 取得合计金额
	 * @return 合计金额
	 */
	public BigDecimal getSumCost() {
		// Never returns null. A missing total is replaced by zero and stored in the field. After
		// setSumCost(null), the next read brings back zero.
		if(sumCost==null){
			sumCost = new BigDecimal(0.0);
		}
		return sumCost;
	}
	
	/**
	 * 设定合计金额
	 * @param sumCost 合计金额
	 */
	public void setSumCost(BigDecimal sumCost) {
		this.sumCost = sumCost;
	}
	/**
	 * 直接获取行集合
	 */
	public Collection getFinalECostLine(){
		// The key string must stay the same as the one passed to setLine below.
		return super.getLine("finalECostLine");
	}
	
	/**
	 * 直接设置行集合
	 */
	public void setFinalECostLine(Collection val){
		setLine("finalECostLine",val);
	}
	
	//科目
	public static final String SUBJECT = "subject";
	private ProjectAccountVO subject;
	
	/**
	 * 取得科目
	 * @return 科目
	 */
	public ProjectAccountVO getSubject() {
		return this.subject;
	}

	/**
	 * 设定科目
	 * @param newValue 科目
	 */
	public void setSubject(ProjectAccountVO newValue) {
		this.subject = newValue;
	}
	
	//产品
	public static final String PRODUCT = "product";
	private ProductStructVO product;
	
	/**
	 * 取得产品
	 * @return 产品
	 */
	public ProductStructVO getProduct() {
		return this.product;
	}

	/**
	 * 设定产品
	 * @param newValue 产品
	 */
	public void setProduct(ProductStructVO newValue) {
		this.product = newValue;
	}
	
	//单据编号
	public static final String VERSIONNO = "versionNO";
	private String versionNO;
	
	/**
	 * 取得单据编号
	 * @return 单据编号
	 */
	public String getVersionNO() {
		return this.versionNO;
	}

	/**
	 * 设定单据编号
	 * @param newValue 单据编号
	 */
	public void setVersionNO(String newValue) {
		this.versionNO = newValue;
	}
	
	//制单人
	public static final String CALCULATOR = "calculator";
	private StaffVO calculator;
	
	/**
	 * 取得制单人
	 * @return 制单人
	 */
	public StaffVO getCalculator() {
		return this.calculator;
	}

	/**
	 * 设定制单人
	 * @param calculator 制单人
	 */
	public void setCalculator(StaffVO calculator) {
		this.calculator = calculator;
	}
	
	//部门
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	
	/**
	 * 取得部门
	 * @return 部门
	 */
	public DepartmentVO getDepartment() {
		return this.department;
	}

	/**
	 * 设定部门
	 * @param department 部门
	 */
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	
	//是否待新建单据
	public static final String ISNEW = "isNew";
	private boolean isNew;
	
	/**
	 * 取得是否待新建单据
	 * @return 是否待新建单据
	 */
	public boolean getIsNew() {
		return this.isNew;
	}

	/**
	 * 设定是否待新建单据
	 * @param isNew 是否待新建单据
	 */
	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}
	
	//编码
	private String code = null;
	//名称
	private String name = null;
	//英文名称
	private String englishName = null;
	//备注
	private String remark = null;
	//拉方公司
	private CompanyVO pullCompany = null;
	/**
	 * 取得编码
	 * @return 编码
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 * 设定编码
	 * @param code 编码
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 取得名称
	 * @return 名称
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * 设定名称
	 * @param name 名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 取得备注
	 * @return 备注
	 */
	public String getRemark() {
		return this.remark;
	}

	/**
	 * 设定备注
	 * @param remark 备注
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 取得拉方公司
	 * @return 拉方公司
	 */
	public CompanyVO getPullCompany() {
		return this.pullCompany;
	}

	/**
	 * 设定拉方公司
	 * @param pullCompany 拉方公司
	 */
	public void setPullCompany(CompanyVO pullCompany) {
		this.pullCompany = pullCompany;
	}

	/**
	 * Kept apart from pullCompany, and set independently of it.
	 */
	private String pullCompanyStruId = null;

	/**
	 * 取得拉方公司结构ID
	 * @return 拉方公司结构ID
	 */
	public String getPullCompanyStruId() {
		return this.pullCompanyStruId;
	}

	/**
	 * 设定拉方公司结构ID
	 * @param pullCompanyStruId 拉方公司结构ID
	 */
	public void setPullCompanyStruId(String pullCompanyStruId) {
		this.pullCompanyStruId = pullCompanyStruId;
	}

	/**
	 * 取得英文名称
	 * @return 英文名称
	 */
	public String getEnglishName() {
		return this.englishName;
	}
	/**
	 * 设定英文名称
	 * @param englishName 英文名称
	 */
	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}
}
