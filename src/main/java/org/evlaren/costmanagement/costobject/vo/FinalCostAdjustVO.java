/*
 * Header of a final cost adjustment voucher. It names the development process, project account,
 * product structure, responsible department and staff, the total adjustment, and the FinalECostVO
 * the adjustment starts from, and it owns the FinalCostAdjustLineVO lines. As an IShareObject it
 * supplies the amount to share, which is totalAdjust. It also supplies the lines to share that
 * amount over, which are the collection the base voucher stores under "finalCostAdjustLine".
 */
package org.evlaren.costmanagement.costobject.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

@SuppressWarnings("serial")
public class FinalCostAdjustVO extends PHDVoucherVO implements IShareObject{

	public static final String DEVELOPPROCESS="developProcess";//专业工程
	private ProjectDevelopProcessVO developProcess;
	
	public static final String SUBJECT="subject";//科目
	private ProjectAccountVO subject;
	
	public static final String PRODUCT="product";//部分工程内容
	private ProductStructVO product;
	
	public static final String GESTORDEP="gestorDep";//责任部门
	private DepartmentVO gestorDep;
	
	public static final String DUTYPERSON="dutyPerson";//责任人
	private StaffVO dutyPerson;
	
	public static final String TOTALADJUST="totalAdjust";//调整总金额
	private BigDecimal totalAdjust;
	
	public static final String ORGINFINALCOST="orginFinalcost";//源单头id
	/**
	 * Links to the FinalECostVO this adjustment is based on.
	 */
	private FinalECostVO orginFinalcost;
	
	public static final String HANDPERSON = "handPerson";
	private StaffVO handPerson;//更改人
	
	// 生效date
	public static final String HANDDATE = "handDate";
	/**
	 * handDate is a java.sql.Date, which holds a day with no time of day, while validTime below is
	 * a java.sql.Timestamp that keeps the time.
	 */
	private Date handDate;

	public static final String PLANPHASE = "planPhase";// 规划阶段
	private CostMeasureGatherVO planPhase;
	
	
	public StaffVO getHandPerson() {
		return handPerson;
	}

	public void setHandPerson(StaffVO handPerson) {
		this.handPerson = handPerson;
	}

	public Date getHandDate() {
		return handDate;
	}

	public void setHandDate(Date handDate) {
		this.handDate = handDate;
	}
	
	public CostMeasureGatherVO getPlanPhase() {
		return planPhase;
	}

	public void setPlanPhase(CostMeasureGatherVO planPhase) {
		this.planPhase = planPhase;
	}

	public Collection getFinalCostAdjustLine(){
		// Reads the line collection from the base voucher under "finalCostAdjustLine"; the setter
		// and getSubjectLines go through the same key, so the literal must match in both methods.
		return super.getLine("finalCostAdjustLine");
	}
	
	public void setFinalCostAdjustLine(Collection finalCostAdjustLine){
		setLine("finalCostAdjustLine",finalCostAdjustLine);
	}

	public ProjectAccountVO getSubject() {
		return subject;
	}

	public void setSubject(ProjectAccountVO subject) {
		this.subject = subject;
	}

	public ProductStructVO getProduct() {
		return product;
	}

	public void setProduct(ProductStructVO product) {
		this.product = product;
	}

	public DepartmentVO getGestorDep() {
		return gestorDep;
	}

	public void setGestorDep(DepartmentVO gestorDep) {
		this.gestorDep = gestorDep;
	}

	public StaffVO getDutyPerson() {
		return dutyPerson;
	}

	public void setDutyPerson(StaffVO dutyPerson) {
		this.dutyPerson = dutyPerson;
	}

	public BigDecimal getTotalAdjust() {
		return totalAdjust;
	}

	public void setTotalAdjust(BigDecimal totalAdjust) {
		this.totalAdjust = totalAdjust;
	}

	public FinalECostVO getOrginFinalcost() {
		return orginFinalcost;
	}

	public void setOrginFinalcost(FinalECostVO orginFinalcost) {
		this.orginFinalcost = orginFinalcost;
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	@Override
	public BigDecimal getShareAmount() {
		// Returns totalAdjust as stored. Nothing here sums the lines' adjust values, so the share
		// amount is whatever setTotalAdjust last set, whatever the lines hold.
		return this.totalAdjust;
	}

	@Override
	public IShareObject getRelative() {
		return null;
	}

	@Override
	public boolean isLock() {
		return false;
	}

	@Override
	public boolean purchase() {
		return false;
	}

	@Override
	public boolean contct() {
		return false;
	}

	@Override
	public Collection<ICostSubject> getSubjectLines() {
		// The raw collection is passed on through an unchecked conversion, so its elements must be
		// ICostSubject instances such as FinalCostAdjustLineVO.
		return this.getFinalCostAdjustLine();
	}
	
	public static final String VALIDTIME = "validTime";
	private Timestamp validTime = null;

	public Timestamp getValidTime() {
		return validTime;
	}

	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}
}
