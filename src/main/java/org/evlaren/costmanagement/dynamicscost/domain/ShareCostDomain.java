/*
 * Validates and records how a share object's amount is split over project cost subjects and then
 * over products. checkProperty and checkWarnInfo compare each subject's share amount with what the
 * project's final cost still leaves for that subject, read through FinalECostDomain. submitAmount
 * rebuilds the ShareData record: any existing record for the object is removed, then a header is
 * built with one line per live subject line. Each line's amount is split over products by area,
 * and parent subject lines are rolled up by struId prefix. Every sub-domain fetched is given this
 * domain's login number. Status 1 on the share object makes the amount-handling entry points leave
 * it untouched.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.domain.ProductStructDomain;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.costobject.domain.FinalECostDomain;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.costobject.vo.FinalProductCostInfoVO;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataLineInfoVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.projectmanagement.projectdata.domain.ProjectAccountDomain;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

	/**
	 * Domain service behind IShareCostDomain that keeps ShareData records and final-cost checks in
	 * line with a share object's subject lines.
	 */
	public class ShareCostDomain extends BfpDomain implements IShareCostDomain {

	/**
	 * Property name under which share-data lines are added to a ShareDataVO;
	 * getProductLineProperty gives the name for product rows under a ShareDataLineVO.
	 */
	private String getLineProperty() {
		return "shareDataLine";
	}

	private String getProductLineProperty() {
		return "shareDataLineInfo";
	}

	/**
	 * The login number set here is the one handed to every domain this class looks up, so it must
	 * be set before any other call.
	 */
	public void setShareLoginNo(String loginNo) {
		this.setLoginNo(loginNo);
	}

	/**
	 * Throws IllegalArgumentException for a null object and does nothing unless the project is
	 * flagged as both develop and marketing. All errors found are collected first and thrown
	 * together as one BfpException.
	 */
	public void checkProperty(IShareObject shareObject) throws BfpException {

		if (shareObject == null) {
			throw new IllegalArgumentException("the value object must not be null!");
		}
		ProjectVO project = (ProjectVO) shareObject.getProject();
		if (project == null || (!project.isDevelop()) || (!project.isMarketing())) {
			return;
		}
		ArrayList exceptions = new ArrayList();
		Collection<ICostSubject> subjectLines = shareObject.getSubjectLines();
		// With no subject lines nothing is checked and nothing is thrown, even when the share
		// amount is not zero.
		if (subjectLines == null || subjectLines.size() <= 0) {

		} else {
			BigDecimal shareAmt = (shareObject.getShareAmount() == null ? BigDecimal.ZERO : shareObject.getShareAmount());
			Iterator<ICostSubject> iter = subjectLines.iterator();
			BigDecimal totalAmt = BigDecimal.ZERO;
			while (iter.hasNext()) {
				ICostSubject costSubject = iter.next();
				// Lines with oprStatus 3 are left out of the total, as they are everywhere else in
				// this class.
				if (costSubject.getOprStatus() == 3)
					continue;
				BigDecimal amount = (costSubject.getAmount() == null ? BigDecimal.ZERO : costSubject.getAmount());
				totalAmt = totalAmt.add(amount);
			}
			// compareTo ignores scale, so a share amount of 100 matches subject lines adding up to
			// 100.00.
			if (shareAmt.compareTo(totalAmt) != 0) {
				exceptions.add(this.getBfpException("B-COST-000001", new String[] { "所有科目" }));
			}
			// The budget check runs even when the sum check has already failed, so both kinds of
			// error are reported in one exception.
			checkFinalCost(shareObject, exceptions);
			if (exceptions.size() != 0) {
				throw (this.getBfpException(exceptions));
			}

		}

	}

	/**
	 * Each row from subejctLinesInfo is a list holding the subject oid, the cost amount and the
	 * locked amount, with null amounts read as zero. Only subjects whose account has ctrlType 2
	 * produce an error here.
	 */
	private void checkFinalCost(IShareObject shareObject, ArrayList exceptions) throws BfpException {
		List subejctList = subejctLinesInfo(shareObject);
		if (subejctList == null || subejctList.size() <= 0) {

		} else {
			Collection<ICostSubject> subjectLines = shareObject.getSubjectLines();
			for (Object obj : subejctList) {
				ArrayList shareInfo = (ArrayList) obj;
				String costSubject = (String) shareInfo.get(0);
				BigDecimal costAmt = (shareInfo.get(1) == null ? BigDecimal.ZERO : (BigDecimal) shareInfo.get(1));
				BigDecimal lockAmount = (shareInfo.get(2) == null ? BigDecimal.ZERO : (BigDecimal) shareInfo.get(2));
				BigDecimal totalAmt = lockAmount;
				// The related object's amount for the same subject is taken off the locked amount,
				// which raises what is left. Example: cost 1000, locked 700, related 200 gives a
				// total of 500 and leaves 500.
				if (shareObject.getRelative() != null) {
					IShareObject relative = shareObject.getRelative();
					ICostSubject relativeSubject = getCostSubjectLineBySubject(relative.getSubjectLines(), costSubject);
					if (relativeSubject != null) {
						BigDecimal amt = (relativeSubject.getAmount() == null ? BigDecimal.ZERO : relativeSubject.getAmount());
						totalAmt = totalAmt.subtract(amt);
					}
				}
				// Left is cost minus the adjusted locked total. In the example above, a share of
				// 600 is more than 500, so a ctrlType 2 subject fails.
				BigDecimal leftAmt = costAmt.subtract(totalAmt);
				ICostSubject subjectLine = getCostSubjectLineBySubject(subjectLines, costSubject);
				if (subjectLine != null) {
					BigDecimal shareAmt = (subjectLine.getAmount() == null ? BigDecimal.ZERO : subjectLine.getAmount());
					ProjectAccountLineVO account = subjectLine.getCostSubject();
					// compareTo returning -1 means the remaining amount is below the share, so a
					// share exactly equal to what is left passes.
					if (leftAmt.compareTo(shareAmt) == -1 && account.getCtrlType() == 2) {
						exceptions.add(this.getBfpException("B-COST-000002", new String[] { "项目科目：" + account.getName() }));
					}

				}

			}
		}

	}

	/**
	 * Runs the same calculation as checkFinalCost but reports subjects with ctrlType 1 and returns
	 * text instead of throwing. The result is an empty string when the project does not qualify or
	 * no subject runs over.
	 */
	public String checkWarnInfo(IShareObject shareObject, String loginNO) throws BfpException {
		String message = "";
		ProjectVO project = (ProjectVO) shareObject.getProject();
		if (project == null || (!project.isDevelop()) || (!project.isMarketing())) {
			return message;
		}
		// The login number comes from the argument here, so the sub-domain lookups below use it.
		this.setLoginNo(loginNO);
		List exceptions = new ArrayList();
		List subejctList = subejctLinesInfo(shareObject);
		if (subejctList == null || subejctList.size() <= 0) {

		} else {
			Collection<ICostSubject> subjectLines = shareObject.getSubjectLines();
			for (Object obj : subejctList) {
				ArrayList shareInfo = (ArrayList) obj;
				String costSubject = (String) shareInfo.get(0);
				BigDecimal costAmt = (shareInfo.get(1) == null ? BigDecimal.ZERO : (BigDecimal) shareInfo.get(1));
				BigDecimal lockAmount = (shareInfo.get(2) == null ? BigDecimal.ZERO : (BigDecimal) shareInfo.get(2));
				BigDecimal totalAmt = lockAmount;
				if (shareObject.getRelative() != null) {
					IShareObject relative = shareObject.getRelative();
					ICostSubject relativeSubject = getCostSubjectLineBySubject(relative.getSubjectLines(), costSubject);
					if (relativeSubject != null) {
						BigDecimal amt = (relativeSubject.getAmount() == null ? BigDecimal.ZERO : relativeSubject.getAmount());
						totalAmt = totalAmt.subtract(amt);
					}
				}
				BigDecimal leftAmt = costAmt.subtract(totalAmt);
				ICostSubject subjectLine = getCostSubjectLineBySubject(subjectLines, costSubject);
				if (subjectLine != null) {
					BigDecimal shareAmt = (subjectLine.getAmount() == null ? BigDecimal.ZERO : subjectLine.getAmount());
					ProjectAccountLineVO account = subjectLine.getCostSubject();
					if (leftAmt.compareTo(shareAmt) == -1 && account.getCtrlType() == 1) {
						exceptions.add(this.getBfpException("B-COST-000002", new String[] { "项目科目：" + account.getName() }));
					}

				}

			}
		}
		// The collected errors are joined into one BfpException only to read its combined remark.
		if (exceptions.size() > 0) {
			BfpException bfpexception = getBfpException(exceptions);
			message = bfpexception.getRemark();
		}
		return message;
	}

	@SuppressWarnings("unchecked")
	public IBfpValueObject beforeHandleAmount(IShareObject shareObject) throws BfpException {
		IBfpValueObject valueObject = null;
		if (shareObject != null) {
			ProjectVO project = (ProjectVO) shareObject.getProject();
			if (project == null || (!project.isDevelop()) || (!project.isMarketing())) {
				return valueObject;
			}
			if (shareObject.getStatus() != 1) {
				updateShareAmt(shareObject);
				valueObject = this.constructValueObject(this.getBfpDao().findByPrimaryKey(shareObject.getMClassValueObjectCode(), shareObject.getOid()));
			}

		}
		return valueObject;
	}

	/**
	 * Rebuilds the share data only for qualifying projects and when the object's status is not 1.
	 */
	public void submitAmount(IShareObject shareObject) throws BfpException {
		if (shareObject != null) {
			ProjectVO project = (ProjectVO) shareObject.getProject();
			if (project == null || (!project.isDevelop()) || (!project.isMarketing())) {
				return;
			}
			if (shareObject.getStatus() != 1) {
				insertShareData(shareObject);
			}

		}
	}

	/**
	 * Removes the share data under the same project and status conditions as submitAmount.
	 */
	public void removeAmount(IShareObject shareObject) throws BfpException {
		if (shareObject != null) {
			ProjectVO project = (ProjectVO) shareObject.getProject();
			if (project == null || (!project.isDevelop()) || (!project.isMarketing())) {
				return;
			}
			if (shareObject.getStatus() != 1) {
				removeShareData(shareObject);
			}
		}
	}

	/**
	 * Replaces rather than adds: any record already stored for the object's oid is removed first.
	 * A new record is then built and saved only when there are subject lines, so an object with no
	 * lines ends up with no record. No project check is made here.
	 */
	public void insertShareData(IShareObject shareObject) throws BfpException {
		if (shareObject == null) {
			throw new IllegalArgumentException("the value object must not be null!");
		}
		ShareDataVO shareData = null;
		ShareDataDomain shareDataDomain = (ShareDataDomain) this.getDomain("shareData");
		shareDataDomain.setLoginNo(this.getLoginNo());
		ShareDataVO dataVO = shareDataDomain.findShareDataByShareObject(shareObject.getOid());
		if (dataVO != null) {
			shareDataDomain.remove(dataVO);
		}
		if (shareObject.getSubjectLines() == null || shareObject.getSubjectLines().size() <= 0) {
		} else {
			shareData = createCostShareData(shareObject);
		}
		if (shareData != null) {
			shareDataDomain.save(shareData);
		}
	}

	public void removeShareData(IShareObject shareObject) throws BfpException {
		if (shareObject != null) {
			ShareDataVO shareData = getShareDataByShareObject(shareObject.getOid());
			if (shareData != null) {
				// The record is marked as deleted (oprStatus 3) before it is passed to remove.
				shareData.setOprStatus((short) 3);
				ShareDataDomain shareDomain = (ShareDataDomain) this.getDomain("shareData");
				shareDomain.setLoginNo(this.getLoginNo());
				shareDomain.remove(shareData);
			}

		}
	}

	/**
	 * Hands the object and the add flag to FinalECostDomain.writeAmount, but only for projects
	 * flagged as both develop and marketing.
	 */
	public void writeAmount(IShareObject shareObject, boolean add) throws BfpException {
		ProjectVO project = (ProjectVO) shareObject.getProject();
		if (project != null && project.isDevelop() && project.isMarketing()) {
			FinalECostDomain ecostDomain = (FinalECostDomain) this.getDomain("finalECost");
			ecostDomain.setLoginNo(this.getLoginNo());
			ecostDomain.writeAmount(shareObject, add);
		}

	}

	/**
	 * Same as the public overload but calls the FinalECostDomain variant that takes no add flag.
	 */
	private void writeAmount(IShareObject shareObject) throws BfpException {
		ProjectVO project = (ProjectVO) shareObject.getProject();
		if (project != null && project.isDevelop() && project.isMarketing()) {
			FinalECostDomain ecostDomain = (FinalECostDomain) this.getDomain("finalECost");
			ecostDomain.setLoginNo(this.getLoginNo());
			ecostDomain.writeAmount(shareObject);
		}

	}

	public void writeShouldCost(IShareObject shareObject) throws BfpException {
		ProjectVO project = (ProjectVO) shareObject.getProject();
		// Unlike the other entry points, either the develop or the marketing flag is enough here.
		if (project != null && (project.isDevelop() || project.isMarketing())) {
			FinalECostDomain ecostDomain = (FinalECostDomain) this.getDomain("finalECost");
			ecostDomain.setLoginNo(this.getLoginNo());
			ecostDomain.writeShouldAmount(shareObject);
		}

	}

	private void updateShareAmt(IShareObject shareObject) throws BfpException {
		// Repeats the status check, so a status 1 object is never touched even when called
		// directly.
		if (shareObject != null && shareObject.getStatus() != 1) {
			removeShareData(shareObject);
		}
	}

	public void updateShareStatus(IShareObject shareObject) throws BfpException {
		if (shareObject != null) {
			// Sets fstatus to 1 on the object's own table by its foid. After this,
			// beforeHandleAmount, submitAmount and removeAmount skip the object. The table name
			// comes from the class metadata, and the values are bound as parameters.
			this.getBfpDao().executeBySQL("update " + shareObject.getMClass().getTableName() + " set fstatus=? where foid=?", new Object[] { (short) 1, shareObject.getOid() });
		}

	}

	/**
	 * The argument is the share object's oid, not the object itself.
	 */
	private ShareDataVO getShareDataByShareObject(String shareObject) throws BfpException {
		ShareDataDomain shareDomain = (ShareDataDomain) this.getDomain("shareData");
		shareDomain.setLoginNo(this.getLoginNo());
		ShareDataVO shareData = shareDomain.findShareDataByShareObject(shareObject);
		return shareData;
	}

	/**
	 * Returns the per-subject rows that checkFinalCost and checkWarnInfo read by index.
	 */
	private List subejctLinesInfo(IShareObject shareObject) throws BfpException {
		FinalECostDomain ecostDomain = (FinalECostDomain) this.getDomain("finalECost");
		ecostDomain.setLoginNo(this.getLoginNo());
		List list = ecostDomain.findFinalCostDetailInfoBySubject(shareObject);
		return list;
	}

	private FinalECostVO getFinalCostByProject(String project) throws BfpException {
		FinalECostDomain ecostDomain = (FinalECostDomain) this.getDomain("finalECost");
		ecostDomain.setLoginNo(this.getLoginNo());
		FinalECostVO finalCost = ecostDomain.findFinalCostByProject(project);
		return finalCost;
	}

	/**
	 * Returns the first line that is not deleted and whose cost subject oid equals the given oid.
	 * Lines with no cost subject are skipped, and null is returned when nothing matches or the
	 * collection is empty.
	 */
	private ICostSubject getCostSubjectLineBySubject(Collection<ICostSubject> subjectLines, String subject) {
		ICostSubject subjectLine = null;
		if (subjectLines == null || subjectLines.size() <= 0) {
			return subjectLine;
		} else {
			Iterator<ICostSubject> iter = subjectLines.iterator();
			while (iter.hasNext()) {
				ICostSubject costSubject = iter.next();
				if (costSubject.getOprStatus() == 3 || costSubject.getCostSubject() == null) {
					continue;
				}
				if (!costSubject.getCostSubject().getOid().equals(subject)) {
					continue;
				}
				subjectLine = costSubject;
				break;
			}
		}
		return subjectLine;
	}

	private MClass getDetailMClass(String propertyCode) throws BfpException {
		// Metadata is looked up by class code through the bean factory singleton, using this
		// domain's login number.
		MClassDomain mclassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
		MClass mClass = (MClass) mclassDomain.findMClassAllByCode(this.getLoginNo(), propertyCode);
		return mClass;
	}

	/**
	 * Builds an unsaved ShareData header from the share object. A HappenCostVO carrying the
	 * object's oid, class and share amount links the header back to its source. Without a project
	 * only the header is returned, with no lines.
	 */
	private ShareDataVO createCostShareData(IShareObject shareObject) throws BfpException {
		ShareDataVO shareData = (ShareDataVO) this.createNewValueObjectByMClass("ShareData");
		// Oid, code and name each come from a separate clock read, so they can differ by a
		// millisecond.
		shareData.setOid(String.valueOf(System.currentTimeMillis()));
		shareData.setCode(String.valueOf(System.currentTimeMillis()));
		shareData.setName(String.valueOf(System.currentTimeMillis()));
		shareData.setProject(shareObject.getProject());
		shareData.setAmount(shareObject.getShareAmount());
		HappenCostVO happenCost = new HappenCostVO();
		happenCost.setCostAmount(shareObject.getShareAmount());
		happenCost.setOid(shareObject.getOid());
		happenCost.setMClass(shareObject.getMClass());
		shareData.setShareObject(happenCost);
		if (shareObject.getProject() != null) {
			shareData.setProduct(this.getProduct(shareObject.getProject().getOid()));
			shareData.setSubject(this.getSubject(shareObject.getProject().getOid()));
			FinalECostVO ecost = this.getFinalCostByProject(shareObject.getProject().getOid());
			MClass shareLineMclass = this.getDetailMClass("ShareDataLine");
			MClass shareLineInfoMclass = this.getDetailMClass("ShareDataLineInfo");
			int i = 0;
			// The counter advances only for lines that are not deleted, and it is added to the
			// clock value to give each new line a different oid.
			for (ICostSubject costSubject : shareObject.getSubjectLines()) {
				if (costSubject.getOprStatus() == 3) {
					continue;
				}
				createShareLine(shareData, ecost, costSubject, shareLineMclass, shareLineInfoMclass, i);
				i++;
			}
		}
		return shareData;
	}

	/**
	 * Order matters here: products are split first, then alreadyAmount is summed from the new
	 * product rows and metadata defaults are applied. The line is then attached to the header, and
	 * only then is the parent subject rolled up.
	 */
	private void createShareLine(ShareDataVO shareData, FinalECostVO ecost, ICostSubject costSubject, MClass shareLineMclass, MClass shareLineInfoMclass, int i)
			throws BfpException {
		ShareDataLineVO shareLine = (ShareDataLineVO) this.createNewDetailValueObject(shareLineMclass);
		BigDecimal amount = (costSubject.getAmount() == null ? BigDecimal.ZERO : costSubject.getAmount());
		shareLine.setOid(String.valueOf(System.currentTimeMillis() + i));
		shareLine.setCostSubject(costSubject.getCostSubject());
		shareLine.setAmount(amount);
		shareLine.setMClass(shareLineMclass);
		shareLine.setParent(shareData);
		// After the split, alreadyAmount is replaced by the sum of the top-level product rows, and
		// it is zero when no split happened. initialVO runs after these fields are set, so any
		// default expression defined for them overwrites the value.
		autoProductShare(ecost, shareLine, shareLineInfoMclass);
		shareLine.setAlreadyAmount(getTotalAlreadyAmt(shareLine));
		this.initialVO(shareLine);
		// The line has to be in the header before upSubjectParent runs, because the parent's
		// totals are summed from the header's lines.
		shareData.addLine(getLineProperty(), shareLine);
		upSubjectParent(shareLine, shareLineMclass);

	}

	/**
	 * Instantiates the VO class by reflection from the metadata. For example, code ShareData with
	 * package p becomes p.vo.ShareDataVO. The new object gets its metadata defaults, the domain's
	 * company and oprStatus 1, and any failure is rethrown as a BfpException.
	 */
	private IBfpValueObject createNewValueObjectByMClass(String mclassCode) throws BfpException {
		IBfpValueObject bfpValueObject = null;
		MClass mclass = this.getDetailMClass(mclassCode);
		try {
			bfpValueObject = (IBfpValueObject) Class.forName(mclass.getPackageName() + ".vo." + mclass.getCode() + "VO").newInstance();
			bfpValueObject.setMClass(mclass);
			this.initialVO(bfpValueObject);
			bfpValueObject.setCompany(this.getCompany());
			bfpValueObject.setOprStatus((short) 1);
		} catch (ClassNotFoundException ex) {

			throw new BfpException(mclass.getCode() + "VO class not found!", ex);
		} catch (Exception ex) {

			throw new BfpException(mclass.getCode() + "VO class initial error!", ex);
		}
		return bfpValueObject;
	}

	/**
	 * Splits the line amount over the top-level products (struId of 4 characters) in proportion to
	 * the area chosen by the subject's apportion type. It does nothing if the project has no final
	 * cost, or the final cost has no line for the subject or no product lines.
	 */
	private void autoProductShare(FinalECostVO ecost, ShareDataLineVO shareLine, MClass mclass) throws BfpException {
		// A project with no final cost gives no line, so the share line is left without product
		// rows.
		FinalECostLineVO ecostLine = ecost == null ? null : getFinalCostLine(ecost, shareLine.getCostSubject().getOid());
		if (ecostLine == null) {
			return;
		}
		Collection productLines = ecostLine.getFinalProductCostInfo();
		if (productLines == null || productLines.size() <= 0) {
			return;
		} else {
			BigDecimal totalAmount = (shareLine.getAmount() == null ? BigDecimal.ZERO : shareLine.getAmount());
			BigDecimal totalArea = BigDecimal.ZERO;
			for (Object obj : productLines) {
				FinalProductCostInfoVO costInfoVO = (FinalProductCostInfoVO) obj;
				if (costInfoVO.getProduct().getStruId().length() == 4) {
					totalArea = totalArea.add(this.getArea(costInfoVO.getProduct(), shareLine.getCostSubject().getApportionType()));
				}
			}
			// An empty prefix selects products whose struId is exactly four characters long,
			// leaving out rows with oprStatus 3.
			List productList = findProductCostLineNextLayer(productLines, "");
			int i = 0;
			BigDecimal addAmount=BigDecimal.ZERO;
			for (Object obj : productList) {
				BigDecimal amount = BigDecimal.ZERO;
				FinalProductCostInfoVO costInfoVO = (FinalProductCostInfoVO) obj;
				BigDecimal area = this.getArea(costInfoVO.getProduct(), shareLine.getCostSubject().getApportionType());
				BigDecimal scale = BigDecimal.ZERO;
				// With a total area of zero every scale stays 0, so each product but the last gets
				// 0 and the last takes the whole amount.
				if (totalArea.compareTo(BigDecimal.ZERO) != 0) {
					// The ratio is rounded half-up to 6 decimals.
					scale = area.divide(totalArea, 6, BigDecimal.ROUND_HALF_UP);
				}
				// the last product takes the remainder so the parts add up to the total
				if(i==productList.size()-1){
					amount=totalAmount.subtract(addAmount);
				}else{
					// Example: 100 over three equal areas gives 33.3333, 33.3333 and, for the last
					// product, 33.3334.
					amount = totalAmount.multiply(scale);
					addAmount=addAmount.add(amount);
				}
				ShareDataLineInfoVO shareLineInfo = (ShareDataLineInfoVO) this.createNewDetailValueObject(mclass);
				// The loop counter is added to the clock value so rows made in the same
				// millisecond get different oids.
				shareLineInfo.setOid(String.valueOf(System.currentTimeMillis() + i));
				shareLineInfo.setProduct(costInfoVO.getProduct());
				shareLineInfo.setAmount(amount);
				shareLineInfo.setMClass(mclass);
				shareLineInfo.setParent(shareLine);
				shareLine.addLine(getProductLineProperty(), shareLineInfo);
				i++;
			}
			// The whole line amount is counted as already shared once the product rows exist.
			shareLine.setAlreadyAmount(shareLine.getAmount());
		}
	}

	/**
	 * Splits a given total over the direct children of struId in proportion to their area, with
	 * the ratio rounded half-up to 2 decimals. Example: areas 1 and 2 with a total of 90 give a
	 * scale of 0.33 and an amount of 29.70, and the last child takes 60.30.
	 */
	private void productShare(Collection productLines, String struId, BigDecimal totalAmount, ShareDataLineVO shareLine, MClass mclass) throws BfpException {
		List products = this.findProductCostLineNextLayer(productLines, struId);
		if (products == null || products.size() <= 0) {
			return;
		} else {
			BigDecimal totalArea = BigDecimal.ZERO;
			for (Object obj : products) {
				FinalProductCostInfoVO costInfoVO = (FinalProductCostInfoVO) obj;
				// This test repeats the direct-child filter already applied by
				// findProductCostLineNextLayer.
				if (costInfoVO.getProduct().getStruId().length() == struId.length() + 4
						&& costInfoVO.getProduct().getStruId().substring(0, struId.length()).equals(struId)) {
					totalArea = totalArea.add(this.getArea(costInfoVO.getProduct(), shareLine.getCostSubject().getApportionType()));
				}
			}
			int i = 0;
			BigDecimal addAmount=BigDecimal.ZERO;
			for (Object obj : products) {
				BigDecimal amount = BigDecimal.ZERO;
				FinalProductCostInfoVO costInfoVO = (FinalProductCostInfoVO) obj;
				BigDecimal area = this.getArea(costInfoVO.getProduct(), shareLine.getCostSubject().getApportionType());
				BigDecimal scale = BigDecimal.ZERO;
				if (totalArea.compareTo(BigDecimal.ZERO) != 0) {
					scale = area.divide(totalArea, 2, BigDecimal.ROUND_HALF_UP);
				}
				if(i==products.size()-1){
					amount=totalAmount.subtract(addAmount);
				}else{
					amount = totalAmount.multiply(scale);
					addAmount=addAmount.add(amount);
				}
				ShareDataLineInfoVO shareLineInfo = (ShareDataLineInfoVO) this.createNewDetailValueObject(mclass);
				shareLineInfo.setOid(String.valueOf(System.currentTimeMillis() + i));
				shareLineInfo.setProduct(costInfoVO.getProduct());
				shareLineInfo.setAmount(amount);
				shareLineInfo.setMClass(mclass);
				shareLineInfo.setParent(shareLine);
				shareLine.addLine(getProductLineProperty(), shareLineInfo);
				i++;
			}
		}

	}

	/**
	 * For each metadata property with a non-empty default expression, it evaluates the expression
	 * against the VO and writes the result with BeanUtils.setProperty under the property code. A
	 * VO with no metadata or no properties is left unchanged.
	 */
	private void initialVO(IBfpValueObject bfpValueObject) throws BfpException {
		if (bfpValueObject.getMClass() == null) {
			return;
		}
		MClass mClass = bfpValueObject.getMClass();
		if (mClass.getMPropertyList() == null || mClass.getMPropertyList().isEmpty()) {
			return;
		}
		java.util.Iterator it = mClass.getMPropertyList().iterator();
		while (it.hasNext()) {
			MProperty mProperty = (MProperty) it.next();
			String expression = mProperty.getDefaultValue();
			if (expression != null && expression.length() != 0) {
				MRelation mRelation = mProperty.getMRelation();
				if (mRelation != null) {
					// A property tied to a relation is evaluated only when the relation's
					// association kind is 1; for any other kind it is skipped.
					if (mRelation != null && mRelation.getMAssociationKindCon() != 1) {
						if (mRelation == null || mRelation.getMAssociationKindCon() != 2) {
						}
						continue;
					}
				}
				ExpressionDomain expressionDomain = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
				expressionDomain.setLoginNo(this.getLoginNo());
				Object obj = expressionDomain.getValue(expression, bfpValueObject);
				try {
					BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), obj);
				} catch (Exception e) {
					throw (new BfpException(e));
				}
			}
		}
	}

	/**
	 * Matches on the oid of the line's getCostSubjectP and returns the first match, with no
	 * oprStatus filter. Null is returned when the final cost has no lines or no match.
	 */
	private FinalECostLineVO getFinalCostLine(FinalECostVO finalCost, String subject) throws BfpException {
		Collection<FinalECostLineVO> costLines = finalCost.getFinalECostLine();
		FinalECostLineVO lineVO = null;
		if (costLines == null || costLines.size() <= 0) {
			return lineVO;
		} else {
			Iterator<FinalECostLineVO> iter = costLines.iterator();
			while (iter.hasNext()) {
				FinalECostLineVO eCostLine = iter.next();
				if (!eCostLine.getCostSubjectP().getOid().equals(subject)) {
					continue;
				}
				lineVO = eCostLine;
				break;
			}
		}
		return lineVO;
	}

	/**
	 * Same reflective construction as createNewValueObjectByMClass but without setting a company.
	 */
	protected IDetailValueObject createNewDetailValueObject(MClass clazz) throws BfpException {
		IDetailValueObject detailValueObject = null;
		try {
			detailValueObject = (IDetailValueObject) Class.forName(clazz.getPackageName() + ".vo." + clazz.getCode() + "VO").newInstance();
			detailValueObject.setMClass(clazz);
			this.initialVO(detailValueObject);
			detailValueObject.setOprStatus((short) 1);
		} catch (ClassNotFoundException ex) {

			throw (new BfpException(clazz.getCode() + "VO class not found!", ex));
		} catch (Exception ex) {

			throw (new BfpException(clazz.getCode() + "VO class initial error!", ex));
		}
		return detailValueObject;
	}

	/**
	 * Returns the latest product structure version for the project oid.
	 */
	protected ProductStructVO getProduct(String projectOid) throws BfpException {
		ProductStructDomain structDomain = (ProductStructDomain) this.getDomain("productStruct");
		structDomain.setLoginNo(this.getLoginNo());
		ProductStructVO struct = (ProductStructVO) structDomain.getProductStructLatestVerByProject(projectOid);
		return struct;
	}

	/**
	 * Returns the latest project account (subject tree) version for the project oid.
	 */
	protected ProjectAccountVO getSubject(String project) throws BfpException {
		ProjectAccountDomain accountDomain = (ProjectAccountDomain) this.getDomain("projectAccount");
		accountDomain.setLoginNo(this.getLoginNo());
		ProjectAccountVO account = (ProjectAccountVO) accountDomain.getProjectAccountLatestVer(project);
		return account;
	}

	/**
	 * Returns the first share line whose subject oid matches, including deleted lines, and returns
	 * null for an empty or null collection.
	 */
	private ShareDataLineVO getShareLineBySubject(Collection<ShareDataLineVO> shareLines, String subject) throws BfpException {
		ShareDataLineVO lineVO = null;
		if (shareLines == null || shareLines.size() <= 0) {
		} else {
			Iterator<ShareDataLineVO> iter = shareLines.iterator();
			while (iter.hasNext()) {
				ShareDataLineVO shareLine = iter.next();
				if (!shareLine.getCostSubject().getOid().equals(subject)) {
					continue;
				}
				lineVO = shareLine;
				break;
			}
		}
		return lineVO;
	}

	/**
	 * Loads a HappenCostVO by primary key through HappenCostDomain.
	 */
	private HappenCostVO getHappenCostByOid(String oid) throws BfpException {
		HappenCostDomain happenCostDomain = (HappenCostDomain) this.getDomain("happenCost");
		happenCostDomain.setLoginNo(this.getLoginNo());
		HappenCostVO happenCost = (HappenCostVO) happenCostDomain.findByPrimaryKey(new HappenCostVO().getMClassValueObjectCode(), oid);
		return happenCost;
	}

	/**
	 * Adds up the area chosen by apportionType over all rows. Type 1 is building area, 2 occupied,
	 * 3 saleable and 4 usable; any other type, a null area or a row with no product counts as
	 * zero. Example: type 3 over saleable areas 120 and null gives 120.
	 */
	protected BigDecimal getStructArea(List productLines, short apportionType) throws BfpException {
		BigDecimal totalArea = BigDecimal.ZERO;
		if (productLines == null || productLines.size() <= 0) {
			return totalArea;
		} else {
			for (Object obj : productLines) {
				BigDecimal area = BigDecimal.ZERO;
				FinalProductCostInfoVO productCost = (FinalProductCostInfoVO) obj;
				ProductStructLineVO struct = productCost.getProduct();
				if (struct != null) {
					switch (apportionType) {
					case 1:
						area = (struct.getBuildingArea() == null ? BigDecimal.ZERO : struct.getBuildingArea());
						break;
					case 2:
						area = (struct.getOccupyArea() == null ? BigDecimal.ZERO : struct.getOccupyArea());
						break;
					case 3:
						area = (struct.getSaleableArea() == null ? BigDecimal.ZERO : struct.getSaleableArea());
						break;
					case 4:
						area = (struct.getUsableArea() == null ? BigDecimal.ZERO : struct.getUsableArea());
						break;
					default:
						break;
					}
				}
				totalArea = totalArea.add(area);
			}
		}
		return totalArea;

	}

	/**
	 * Same area selection as getStructArea for a single product, and it gives zero for a null
	 * product.
	 */
	protected BigDecimal getArea(ProductStructLineVO struct, short apportionType) throws BfpException {
		if (struct == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal area = BigDecimal.ZERO;
		switch (apportionType) {
		case 1:
			area = (struct.getBuildingArea() == null ? BigDecimal.ZERO : struct.getBuildingArea());
			break;
		case 2:
			area = (struct.getOccupyArea() == null ? BigDecimal.ZERO : struct.getOccupyArea());
			break;
		case 3:
			area = (struct.getSaleableArea() == null ? BigDecimal.ZERO : struct.getSaleableArea());
			break;
		case 4:
			area = (struct.getUsableArea() == null ? BigDecimal.ZERO : struct.getUsableArea());
			break;
		default:
			break;
		}
		return area;
	}

	/**
	 * Walks up the subject tree. A line whose subject struId has four characters is top level and
	 * ends the recursion. Otherwise the parent's share line is found or created, its amount and
	 * alreadyAmount are set to the sums over its live direct children, and the step repeats for
	 * the parent. Example: children 00010001 at 70 and 00010002 at 30 set parent 0001 to 100.
	 */
	private void upSubjectParent(ShareDataLineVO shareLine, MClass shareLineMclass) throws BfpException {
		ProjectAccountLineVO costSubject = shareLine.getCostSubject();
		String struid = costSubject.getStruId();
		if (struid.length() == 4) {
			return;
		}
		ShareDataVO share = shareLine.getParent();
		Collection<ShareDataLineVO> shareLines = share.getShareDataLine();
		// The parent is searched in the subject tree the child subject belongs to, matched by
		// struId with the last four characters removed.
		ProjectAccountLineVO parent = getParentByStruid(costSubject.getParent().getProjectAccountLine(), struid);
		ShareDataLineVO linevo = getShareLineBySubject(shareLines, parent.getOid());
		BigDecimal totalAmt = BigDecimal.ZERO;
		BigDecimal totalAlAmt = BigDecimal.ZERO;
		if (linevo == null) {
			linevo = (ShareDataLineVO) this.createNewDetailValueObject(shareLineMclass);
			linevo.setOid(String.valueOf(new Date().getTime()));
			linevo.setCostSubject(parent);
			linevo.setParent(share);
			// The new parent line is added before the sum is taken, but its struId is one level
			// too short to pass the child filter, so it does not count itself.
			share.addLine(this.getLineProperty(), linevo);
			List list = findShareLineNextLayer(shareLines, parent.getStruId());
			for (Object obj : list) {
				ShareDataLineVO csvo = (ShareDataLineVO) obj;
				totalAmt = totalAmt.add(csvo.getAmount() == null ? BigDecimal.ZERO : csvo.getAmount());
				totalAlAmt = totalAlAmt.add(csvo.getAlreadyAmount() == null ? BigDecimal.ZERO : csvo.getAlreadyAmount());
			}
			linevo.setAmount(totalAmt);
			linevo.setAlreadyAmount(totalAlAmt);
		} else {
			List list = findShareLineNextLayer(shareLines, parent.getStruId());
			for (Object obj : list) {
				ShareDataLineVO csvo = (ShareDataLineVO) obj;
				totalAmt = totalAmt.add(csvo.getAmount() == null ? BigDecimal.ZERO : csvo.getAmount());
				totalAlAmt = totalAlAmt.add(csvo.getAlreadyAmount() == null ? BigDecimal.ZERO : csvo.getAlreadyAmount());
			}
			linevo.setAmount(totalAmt);
			linevo.setAlreadyAmount(totalAlAmt);
		}
		upSubjectParent(linevo, shareLineMclass);

	}

	/**
	 * Does for product rows under one share line what upSubjectParent does for subject lines,
	 * rolling up only the amount.
	 */
	private void upProductParent(ShareDataLineInfoVO productLine, MClass shareLineInfoMclass) throws BfpException {
		ProductStructLineVO product = productLine.getProduct();
		if (product == null) {
			return;
		}
		String struid = product.getStruId();
		if (struid.length() == 4) {
			return;
		}
		ShareDataLineVO shareLine = productLine.getParent();
		Collection<ShareDataLineInfoVO> productLines = shareLine.getShareDataLineInfo();
		ProductStructLineVO parent = getParentProductByStruid(product.getParent().getProductStructLine(), struid);
		ShareDataLineInfoVO linevo = getProductLineByProduct(shareLine, parent.getOid());
		BigDecimal totalAmt = BigDecimal.ZERO;
		if (linevo == null) {
			linevo = (ShareDataLineInfoVO) this.createNewDetailValueObject(shareLineInfoMclass);
			linevo.setOid(String.valueOf(new Date().getTime()));
			linevo.setProduct(parent);
			linevo.setParent(shareLine);
			shareLine.addLine(this.getProductLineProperty(), linevo);
			List list = findProductLineNextLayer(productLines, parent.getStruId());
			for (Object obj : list) {
				ShareDataLineInfoVO csvo = (ShareDataLineInfoVO) obj;
				totalAmt = totalAmt.add(csvo.getAmount() == null ? BigDecimal.ZERO : csvo.getAmount());
			}
			linevo.setAmount(totalAmt);
		} else {
			List list = findProductLineNextLayer(productLines, parent.getStruId());
			for (Object obj : list) {
				ShareDataLineInfoVO csvo = (ShareDataLineInfoVO) obj;
				totalAmt = totalAmt.add(csvo.getAmount() == null ? BigDecimal.ZERO : csvo.getAmount());
			}
			linevo.setAmount(totalAmt);
		}
		upProductParent(linevo, shareLineInfoMclass);
	}

	/**
	 * Picks the direct children of struid: a struId exactly four characters longer that starts
	 * with struid. Rows with oprStatus 3 are skipped. Example: for 0001 it keeps 00010003 but not
	 * 0002 or 000100030001.
	 */
	private List findProductCostLineNextLayer(Collection<FinalProductCostInfoVO> productLines, String struid) {
		List list = new ArrayList();
		if (productLines == null || productLines.size() <= 0) {
			return list;
		} else {
			Iterator<FinalProductCostInfoVO> iter = productLines.iterator();
			while (iter.hasNext()) {
				FinalProductCostInfoVO productLine = iter.next();
				if (productLine.getOprStatus() == 3) {
					continue;
				}
				String id = productLine.getProduct().getStruId();
				if (id.length() != struid.length() + 4 || (!id.substring(0, id.length() - 4).equals(struid))) {
					continue;
				}
				list.add(productLine);
			}
		}
		return list;
	}

	/**
	 * Same direct-child filter as findProductCostLineNextLayer, applied to the product rows of a
	 * share line.
	 */
	private List findProductLineNextLayer(Collection<ShareDataLineInfoVO> productLines, String struid) {
		List list = new ArrayList();
		if (productLines == null || productLines.size() <= 0) {
			return list;
		} else {
			Iterator<ShareDataLineInfoVO> iter = productLines.iterator();
			while (iter.hasNext()) {
				ShareDataLineInfoVO productLine = iter.next();
				if (productLine.getOprStatus() == 3) {
					continue;
				}
				String id = productLine.getProduct().getStruId();
				if (id.length() != struid.length() + 4 || (!id.substring(0, id.length() - 4).equals(struid))) {
					continue;
				}
				list.add(productLine);
			}
		}
		return list;
	}

	/**
	 * Sums the amounts of live top-level product rows (four-character struId). Rows without a
	 * product are skipped, and an empty or null set gives zero.
	 */
	private BigDecimal getTotalAlreadyAmt(ShareDataLineVO lineVO) {
		Collection<ShareDataLineInfoVO> lineInfo = lineVO.getShareDataLineInfo();
		if (lineInfo == null || lineInfo.isEmpty()) {
			return BigDecimal.ZERO;
		} else {
			BigDecimal total = BigDecimal.ZERO;
			Iterator iter = lineInfo.iterator();
			while (iter.hasNext()) {
				ShareDataLineInfoVO line = (ShareDataLineInfoVO) iter.next();
				if (line.getOprStatus() == 3 || line.getProduct() == null) {
					continue;
				}
				if (line.getProduct().getStruId().length() != 4) {
					continue;
				}
				BigDecimal amt = (line.getAmount() == null ? BigDecimal.ZERO : line.getAmount());
				total = total.add(amt);
			}
			return total;
		}

	}

	// each level of a struId adds four characters to the parent's struId
	private ProjectAccountLineVO getParentByStruid(Collection<ProjectAccountLineVO> subjectList, String struid) throws BfpException {
		ProjectAccountLineVO costSubejct = null;
		if (subjectList == null || subjectList.size() <= 0) {
			return costSubejct;
		} else {
			Iterator<ProjectAccountLineVO> iter = subjectList.iterator();
			while (iter.hasNext()) {
				ProjectAccountLineVO subject = iter.next();
				if (!struid.substring(0, struid.length() - 4).equals(subject.getStruId())) {
					continue;
				}
				costSubejct = subject;
				break;
			}
		}
		return costSubejct;
	}

	/**
	 * Direct-child filter for share lines, keyed on the cost subject's struId, with deleted lines
	 * skipped.
	 */
	private List findShareLineNextLayer(Collection<ShareDataLineVO> shareLines, String struid) {
		List list = new ArrayList();
		if (shareLines == null || shareLines.size() <= 0) {
			return list;
		} else {
			Iterator<ShareDataLineVO> iter = shareLines.iterator();
			while (iter.hasNext()) {
				ShareDataLineVO shareLine = iter.next();
				if (shareLine.getOprStatus() == 3) {
					continue;
				}
				String id = shareLine.getCostSubject().getStruId();
				if (id.length() != struid.length() + 4 || (!id.substring(0, id.length() - 4).equals(struid))) {
					continue;
				}
				list.add(shareLine);
			}
		}
		return list;
	}

	/**
	 * Product counterpart of getParentByStruid, matching struid with the last four characters
	 * removed.
	 */
	protected ProductStructLineVO getParentProductByStruid(Collection<ProductStructLineVO> productList, String struid) throws BfpException {
		ProductStructLineVO product = null;
		if (productList == null || productList.size() <= 0) {
			return product;
		} else {
			Iterator<ProductStructLineVO> iter = productList.iterator();
			while (iter.hasNext()) {
				ProductStructLineVO ppvo = iter.next();
				if (!struid.substring(0, struid.length() - 4).equals(ppvo.getStruId())) {
					continue;
				}
				product = ppvo;
				break;
			}
		}
		return product;
	}

	/**
	 * Returns the first product row whose product oid matches, including deleted rows, or null
	 * when the line has no product rows.
	 */
	public ShareDataLineInfoVO getProductLineByProduct(ShareDataLineVO shareLine, String product) throws BfpException {
		ShareDataLineInfoVO lineVO = null;
		Collection<ShareDataLineInfoVO> productLines = shareLine.getShareDataLineInfo();
		if (productLines == null || productLines.size() <= 0) {
			return lineVO;
		} else {
			Iterator<ShareDataLineInfoVO> iter = productLines.iterator();
			while (iter.hasNext()) {
				ShareDataLineInfoVO productLine = iter.next();
				if (!productLine.getProduct().getOid().equals(product)) {
					continue;
				}
				lineVO = productLine;
				break;
			}
		}
		return lineVO;
	}

	private short findVoucherStatus(IShareObject shareObject) throws BfpException {
		// The oid is placed inside a quoted SQL literal after quoteLiteral doubles any single
		// quotes.
		String sql = "select fstatus from " + shareObject.getMClass().getTableName() + " where foid='" + quoteLiteral(shareObject.getOid()) + "'";
		List list = this.getBfpDao().findBySQL(sql);
		// Reads the first column of the first row as a short, so an empty result makes list.get(0)
		// throw.
		short status = Short.parseShort(((ArrayList) list.get(0)).get(0).toString());
		return status;
	}

	/**
	 * Doubles each single quote so the value stays inside the quoted literal. For example, a'b
	 * becomes a''b, and null is returned as null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
