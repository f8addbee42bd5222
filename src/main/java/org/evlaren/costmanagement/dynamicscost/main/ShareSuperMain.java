/*
 * Serves the web screens that split a project cost over cost subjects and product structures,
 * answering each request by writing text into the HTTP response or by setting page data. Request
 * parameters come from getParameter, the share being edited from getValueObject, and reference
 * data from remote services called through InvokeCtrlService or the service invoker. Subject and
 * product trees are flattened into JSON rows by walking struId codes, where each level adds four
 * characters. New share lines are offered as zero-amount rows, or as rows split by structure area
 * when the auto flag is set. Saves go through subclass hooks, then the "save" service, then a
 * reset of every detail's operation status. Enumerations, activities and authorized actions are
 * cached in the activity or main context under keys built from the login number.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.basedata.vo.ProductAreaLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductAreaVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.contractplan.vo.TargetVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.web.utils.Page;

/**
 * Subclasses name the line properties and class code, build and list the share data, and render
 * footers and line rows; this class does the request handling, tree building, allocation
 * arithmetic and persistence around those hooks.
 */
public abstract class ShareSuperMain extends HdBasicDataMain implements IShare {

	/**
	 * View name that getExecActionResult returns for an initialDetail request whose type parameter
	 * is "subject".
	 */
	private static final String MNTDETAILINITIALSUBJECT = "mntDetailInitialsubject";

	/**
	 * View name that getExecActionResult returns for an initialDetail request whose type parameter
	 * is "product".
	 */
	private static final String MNTDETAILINITIALPRODUCT = "mntDetailInitialproduct";

	/**
	 * Prompt action code: execAction does nothing for it and getExecActionResult returns this same
	 * code as the view name.
	 */
	private static final String SUBJECTPROMPT = "subjectPrompt";

	private static final String PRODUCTPROMPT = "productPrompt";

	/**
	 * Enumeration code whose entries label a subject's apportion type; getEnumValueByCode turns
	 * the numeric type into its text for the shareType column.
	 */
	public static final String APPORTIONTYPE = "ApportionType";

	/**
	 * View name returned for the initShare action.
	 */
	public static final String SHAREINITIAL = "shareInitial";

	/**返回子对象集合属性**/
	abstract public String getLineProperty();

	/**
	 * A dotted property path; getProductLineKey keeps only the part after the last dot, and
	 * initialDetail hands the full path to the page as "product".
	 */
	abstract public String getProductLineProperty();

	/**
	 * Class code used by getMClassObject, so createNewValueObject builds a value object of this
	 * class.
	 */
	abstract public String getMClassCode();

	/**返回分摊对象的总金额**/
	abstract public BigDecimal getTotalAmount();

	/**
	 * 创建分摊对象
	 */
	abstract public IBfpValueObject createShareData() throws BfpException;

	/**
	 * 取得表格数据
	 */
	abstract public String getTableDataJson() throws BfpException;

	/**取得所有分摊对象**/
	abstract public List getAllData() throws BfpException;

	/** The final cost of the share's project (null without a project), the cost a share is allocated from. */
	public IBfpValueObject getSourceCost() throws BfpException{
		IBfpValueObject bfpValueObject=null;
		IPDataVO pdata=(IPDataVO)this.getValueObject();
		// The current value object must implement IPDataVO or this cast fails; with no project the
		// method returns null without calling any service.
		if(pdata.getProject()!=null){
		   bfpValueObject=(IBfpValueObject)this.getFinalCostByProject(pdata.getProject().getOid());
		}
		return bfpValueObject;
	}

	/**
	 * Sends the project oid as the single String parameter of the "findFinalCostByProject" service
	 * and casts the reply to FinalECostVO.
	 */
	protected FinalECostVO getFinalCostByProject(String project) throws BfpException{
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		FinalECostVO finalCost=(FinalECostVO)this.InvokeCtrlService("findFinalCostByProject", paramList);
		return finalCost;
	}

	abstract public HappenCostVO getSourceByOid(String oid) throws BfpException;

	abstract public BigDecimal productAutoShare(List products, ProductStructLineVO right, String property)
			throws BfpException;

	abstract public IBfpValueObject getShareLineByOid(String oid) throws BfpException;

	abstract public IBfpValueObject getProductLineByOid(String oid) throws BfpException;

	/**
	 * The returned text is placed unquoted after "footer": in initialSubjectList, so it must
	 * already be valid JSON such as an array of row objects.
	 */
	abstract public String parseSubjectFooter(Collection subjectList);

	abstract public String parseProductFooter(Collection productList);

	/**
	 * initialSubjectList cuts the buffer at its last comma, so an implementation must follow every
	 * row, the last one included, with a comma.
	 */
	abstract public void parseSubjectLineHtml(StringBuffer buffer, Collection subjectList) throws BfpException;

	/**
	 * initialProductList strips everything from the last comma only when the buffer contains one,
	 * so rows should again end in a comma.
	 */
	abstract public void parseProductLineHtml(StringBuffer buffer, Collection productList) throws BfpException;

	/**
	 * 保存费用表科目分摊的子表
	 */
	abstract public IBfpValueObject saveSubjectLine() throws BfpException;

	/**
	 * 保存费用表产品分摊的子表
	 */
	abstract public IBfpValueObject saveProductLine() throws BfpException;

	/**根据subjectLine自动分摊产品**/
	abstract public IBfpValueObject autoProductShareBySubject(IBfpValueObject shareLine, IBfpValueObject sourceCost)
			throws BfpException;

	@Override
	public void execAction(MAction mAction) throws BfpException {

		// Prompt actions are answered only through getExecActionResult; super.execAction is
		// deliberately not run for them.
		if (SUBJECTPROMPT.equals(mAction.getCode()) || PRODUCTPROMPT.equals(mAction.getCode())) {
			//不做任何处理
		} else {
			super.execAction(mAction);

			// After the parent has refreshed or initialised the page, the line property is put
			// under "subjectLine" so the page knows which detail collection holds the subject
			// lines.
			if ("fresh".equals(mAction.getCode()) || "initial".equals(mAction.getCode())
					|| "initialShare".equals(mAction.getCode())) {
				//设置初始化页面数据
				this.addInitData("subjectLine", this.getLineProperty());
			}
		}
	}

	public void saveSubjectList() {
		// Stores the request's "subjectId" (empty string when absent) in the share's addInfo and
		// re-enrolls the share so the value survives to the next request; getSubjectList reads it
		// back.
		IBfpValueObject ivo = this.getValueObject();
		String subjectId = this.getParameter("subjectId") == null ? "" : this.getParameter("subjectId");
		ivo.setAddInfo("subjectId", subjectId);
		this.enrollOprValueObject(ivo);
		this.addInitData("oprValueObject", ivo);
		this.outPutContent("true");
	}

	public void getSubjectList() {
		// Returns the text stored by saveSubjectList, or an empty string when the share has no
		// addInfo or no "subjectId" entry.
		IBfpValueObject ivo = this.getValueObject();
		String oids = "";
		if (ivo.getAddInfo() != null && ivo.getAddInfo().containsKey("subjectId")) {
			oids = (String) ivo.getAddInfo("subjectId");
		}
		this.outPutContent(oids);
	}

	public void saveProductList() {
		// Same as saveSubjectList but for the "productId" entry; getProductList is its reader.
		IBfpValueObject ivo = this.getValueObject();
		String productId = this.getParameter("productId") == null ? "" : this.getParameter("productId");
		ivo.setAddInfo("productId", productId);
		this.enrollOprValueObject(ivo);
		this.addInitData("oprValueObject", ivo);
		this.outPutContent("true");
	}

	public void getProductList() {
		// Returns the stored "productId" text, or an empty string when nothing has been saved yet.
		IBfpValueObject ivo = this.getValueObject();
		String oids = "";
		if (ivo.getAddInfo() != null && ivo.getAddInfo().containsKey("productId")) {
			oids = (String) ivo.getAddInfo("productId");
		}
		this.outPutContent(oids);
	}

	/**
	 * Looks up any persisted object by class code and oid through the "findByPrimaryKey" service;
	 * the two String parameters must stay in this order.
	 */
	protected IBfpValueObject getValueObjectByOid(String mclassCode, String oid) throws BfpException {
		List<ServiceParam> listParam = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mclassCode);
		param.setParamType(String.class);
		listParam.add(param);

		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		listParam.add(param);

		IBfpValueObject bfpValueObject = (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", listParam);
		return bfpValueObject;
	}

	/**
	 * Sorts in place and returns the same list; a null list is passed back unchanged rather than
	 * sorted.
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}

	/**
	 * Enumerations are cached in the activity context under "Enum_" plus the code, e.g.
	 * "Enum_ApportionType"; only a miss calls "findEnumByCode", and a null reply is stored but
	 * still counts as a miss next time.
	 */
	private Map findEnumerationByCode(String enumCode) throws BfpException {
		String strKey = new StringBuilder("Enum_").append(enumCode).toString();
		Map result = (Map) this.getBfpActivityContext().get(strKey);
		if (result == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(enumCode);
			param.setParamType(String.class);
			paramList.add(param);
			result = (Map) this.InvokeCtrlService("findEnumByCode", paramList);
			this.getBfpActivityContext().put(strKey, result);
		}
		return result;
	}

	/**增加结构**/
	@Override
	public void addProductLine() throws BfpException {

		StringBuffer handler = new StringBuffer();
		StringBuffer buffer = new StringBuffer();

		// "oids" is a comma-separated list of product structure line oids picked on the page;
		// "auto" parses to false when absent or not "true".
		String oids = this.getParameter("oids");
		boolean auto = Boolean.valueOf(this.getParameter("auto"));
		String parent = this.getParameter("parent");//上层结构oid

		String[] subjectLine = null;
		// A value without a comma becomes a one-element array, so a single selection and a list
		// are handled by the same loop below.
		if (oids.indexOf(",") != -1) {
			subjectLine = StringUtils.split(oids, ",");
		} else {
			subjectLine = new String[] { oids };
		}
		handler.append("[");
		List list = new ArrayList();
		if (subjectLine != null) {

			ProductStructVO pvo = this.getShareProduct();
			Collection<ProductStructLineVO> productList = pvo == null ? null : pvo
					.getProductStructLine();

			if ((productList != null) && (productList.size() > 0)) {

				// Keeps the structure's own order and adds a product once for each matching entry,
				// so an oid listed twice in the request yields two rows.
				Iterator<ProductStructLineVO> iter = productList.iterator();

				while (iter.hasNext()) {
					ProductStructLineVO product = iter.next();
					for (int i = 0; i < subjectLine.length; i++) {
						if (product.getOid().equals(subjectLine[i])) {
							list.add(product);
						}
					}
				}

				// Ordering by struId puts every parent before its children, e.g. "0001",
				// "00010001", "0002", because a child code starts with its parent's code.
				list = sortTreeDatas(list, new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						return ((ProductStructLineVO) o1).getStruId().compareTo(
								((ProductStructLineVO) o2).getStruId());
					}
				});

				int i = 0;

				if (auto) {
					// In auto mode "parent" is the oid of the subject share line whose amount is
					// being split; without that line or its cost subject no rows are produced.
					ShareDataLineVO shareLine = (ShareDataLineVO) this.getShareLineByOid(parent);

					if (shareLine != null && shareLine.getCostSubject() != null) {
						if (list != null && list.size() > 0) {
							//取出所有选择结构的分摊面积合计
							short apportionType = shareLine.getCostSubject().getApportionType();
							// The subject's apportion type picks which area is compared; types
							// other than 1 to 4 give zero area for every structure.
							BigDecimal totalArea = this.getStructArea(list, apportionType);
							BigDecimal totalAmt = shareLine.getAmount() == null ? BigDecimal.ZERO
									: shareLine.getAmount();
							BigDecimal addAmt = BigDecimal.ZERO;
							for (Object obj : list) {
								i = i + 1;
								ProductStructLineVO product = (ProductStructLineVO) obj;
								BigDecimal amount = BigDecimal.ZERO;

								BigDecimal area = this.getArea(product, apportionType);

								// Every row but the last gets amount × area ÷ total area; the last
								// gets whatever remains, so the unrounded amounts add up exactly
								// to the line amount. Example: 100 over three equal areas gives
								// 33.33…, 33.33… and a remainder of 33.33…4.
								if (i != list.size()) {
									// With a total area of zero the earlier rows keep zero and the
									// remainder step gives the whole line amount to the last row.
									if (totalArea.compareTo(BigDecimal.ZERO) != 0) {
										//当前结构的分摊面 ÷ 总分摊面积
										BigDecimal scale = area.divide(totalArea, MathContext.DECIMAL128);
										//分摊金额
										amount = totalAmt.multiply(scale);
										addAmt = addAmt.add(amount);

									}

								} else {
									//把上一步分摊金额不足的给补上
									amount = totalAmt.subtract(addAmt);
								}
								// Temporary row id: the current millisecond count followed by the
								// 1-based row index, e.g. millis T and row 2 give "T2"; the index
								// keeps ids within one reply apart.
								String oid = new StringBuilder(String.valueOf(new Date().getTime())).append(i)
										.toString();
								// Keys are written unquoted, so each row is a JavaScript object
								// literal rather than strict JSON.
								buffer.append("{id:\"").append(oid).append("\",");
								buffer.append("code:\"").append(product.getCode()).append("\",");
								buffer.append("name:\"").append(product.getName()).append("\",");
								buffer.append("product:\"").append(product.getOid()).append("\",");
								// Status 1 is the one createNewValueObject gives new objects;
								// validateStatus sets 0 on details after a save.
								buffer.append("oprStatus:\"").append(1).append("\",");
								// Amounts are rounded half-up to two decimals only here, on
								// output; the arithmetic above keeps full DECIMAL128 precision.
								buffer.append("amount:\"").append(amount.setScale(2, RoundingMode.HALF_UP)).append(
										"\"},");
							}
						}
					}

				} else {
					// Manual mode: the selected structures are offered with zero amounts for the
					// user to fill in.
					if (list != null && list.size() > 0) {

						for (Object obj : list) {
							i = i + 1;
							ProductStructLineVO product = (ProductStructLineVO) obj;
							BigDecimal amount = BigDecimal.ZERO;

							String oid = new StringBuilder(String.valueOf(new Date().getTime())).append(i).toString();
							buffer.append("{id:\"").append(oid).append("\",");
							buffer.append("code:\"").append(product.getCode()).append("\",");
							buffer.append("name:\"").append(product.getName()).append("\",");
							buffer.append("product:\"").append(product.getOid()).append("\",");
							buffer.append("oprStatus:\"").append(1).append("\",");
							buffer.append("amount:\"").append(amount.setScale(2, RoundingMode.HALF_UP)).append(
									"\"},");
						}
					}
				}
			}

			String dat = buffer.toString();
			// The last row ends with "},", so cutting at the last comma drops just that separator;
			// with no rows lastIndexOf gives -1, Math.max turns it into 0 and the reply is "[]".
			handler.append(dat.substring(0, Math.max(dat.lastIndexOf(","), 0))).append("]");

		} else {
			handler.append("{}]");
		}
		this.outPutContent(handler.toString());
	}

	/**增加科目**/
	@Override
	public void addSubjectLine() throws BfpException {

		StringBuffer handler = new StringBuffer();
		StringBuffer buffer = new StringBuffer();

		// "oids" lists project account line oids, comma-separated, taken from the share's subject
		// version.
		String oids = this.getParameter("oids");

		String[] subjectLine = null;
		if (oids.indexOf(",") != -1) {
			subjectLine = StringUtils.split(oids, ",");
		} else {
			subjectLine = new String[] { oids };
		}
		handler.append("[");
		List list = new ArrayList();
		if (subjectLine != null) {

			ProjectAccountVO pvo = this.getShareSubject();
			Collection<ProjectAccountLineVO> subjectList = pvo == null ? null : pvo
					.getProjectAccountLine();
			if ((subjectList != null) && (subjectList.size() > 0)) {
				Iterator<ProjectAccountLineVO> iter = subjectList.iterator();

				// A subject is added once per matching oid in the request, in the order of the
				// subject version's lines, and then sorted by struId.
				while (iter.hasNext()) {
					ProjectAccountLineVO costSubject = iter.next();
					for (int i = 0; i < subjectLine.length; i++) {
						if (costSubject.getOid().equals(subjectLine[i])) {
							list.add(costSubject);
						}
					}
				}

				list = sortTreeDatas(list, new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						return ((ProjectAccountLineVO) o1).getStruId().compareTo(
								((ProjectAccountLineVO) o2).getStruId());
					}
				});

				int i = 0;

				if (list != null && list.size() > 0) {
					for (Object obj : list) {
						i = i + 1;
						ProjectAccountLineVO subject = (ProjectAccountLineVO) obj;

						// The numeric apportion type is turned into its enumeration text; an
						// unknown type gives an empty string.
						String shareType = this.getEnumValueByCode(APPORTIONTYPE, String.valueOf(subject
								.getApportionType()));
						//已分摊金额
						BigDecimal alreadyAmount = BigDecimal.ZERO;
						//未分摊金额
						BigDecimal amount = BigDecimal.ZERO;

						String oid = new StringBuilder(String.valueOf(new Date().getTime())).append(i).toString();
						buffer.append("{id:\"").append(oid).append("\",");
						buffer.append("code:\"").append(subject.getCode()).append("\",");
						buffer.append("name:\"").append(subject.getName()).append("\",");
						buffer.append("subject:\"").append(subject.getOid()).append("\",");
						buffer.append("shareType:\"").append(shareType).append("\",");
						buffer.append("oprStatus:\"").append(1).append("\",");
						buffer.append("alreadyAmount:\"").append(alreadyAmount.setScale(2, RoundingMode.HALF_UP))
								.append("\",");
						buffer.append("amount:\"").append(amount.setScale(2, RoundingMode.HALF_UP)).append("\"},");
					}
				}
			}

			String dat = buffer.toString();
			// Same trailing-comma cut as in addProductLine; no matching subjects yields "[]".
			handler.append(dat.substring(0, Math.max(dat.lastIndexOf(","), 0))).append("]");

		} else {
			handler.append("{}]");
		}
		this.outPutContent(handler.toString());
	}

	/**
	 * Scans the cached enumeration for the key equal to val parsed as a short, e.g. "3" matches
	 * key 3; no match returns an empty string, and a non-numeric val throws NumberFormatException.
	 */
	protected String getEnumValueByCode(String enumCode, String val) throws BfpException {
		String enums = "";
		Map<Short, String> enumMap = this.findEnumerationByCode(enumCode);
		for (Short value : enumMap.keySet()) {
			if (value.equals(Short.valueOf(val))) {
				enums = enumMap.get(value);
				break;
			}
		}
		return enums;
	}

	/**
	 * Linear search of the current subject version by oid; returns the first match, or null when
	 * the share has no subject version or no line matches.
	 */
	protected ProjectAccountLineVO getSubjectByOid(String oid) throws BfpException {
		ProjectAccountLineVO costSubejct = null;
		ProjectAccountVO pvo = this.getShareSubject();
		Collection<ProjectAccountLineVO> subjectList = pvo == null ? null : pvo
				.getProjectAccountLine();
		if ((subjectList != null) && (subjectList.size() > 0)) {
			Iterator<ProjectAccountLineVO> iter = subjectList.iterator();
			while (iter.hasNext()) {
				ProjectAccountLineVO subject = iter.next();
				if (subject.getOid().equals(oid)) {
					costSubejct = subject;
					break;
				}
			}
		}
		return costSubejct;
	}

	/**
	 * The parent code is the given code without its last four characters, e.g. "00010002" gives
	 * "0001"; a code shorter than four characters throws StringIndexOutOfBoundsException.
	 */
	protected ProjectAccountLineVO getParentByStruid(String struid) throws BfpException {
		ProjectAccountLineVO costSubejct = null;
		ProjectAccountVO pvo = this.getShareSubject();
		Collection<ProjectAccountLineVO> subjectList = pvo == null ? null : pvo
				.getProjectAccountLine();
		if ((subjectList != null) && (subjectList.size() > 0)) {
			Iterator<ProjectAccountLineVO> iter = subjectList.iterator();
			while (iter.hasNext()) {
				ProjectAccountLineVO subject = iter.next();
				//上层的struId为去掉末尾4位后的struId
				if (struid.substring(0, struid.length() - 4).equals(subject.getStruId())) {
					costSubejct = subject;
					break;
				}
			}
		}
		return costSubejct;
	}

	/**
	 * Linear search of the share's product structure by oid; null when the structure or the line
	 * is missing.
	 */
	protected ProductStructLineVO getProductByOid(String oid) throws BfpException {
		ProductStructLineVO product = null;
		ProductStructVO pvo = this.getShareProduct();
		Collection<ProductStructLineVO> productList = pvo == null ? null : pvo
				.getProductStructLine();
		if ((productList != null) && (productList.size() > 0)) {
			Iterator<ProductStructLineVO> iter = productList.iterator();
			while (iter.hasNext()) {
				ProductStructLineVO ppvo = iter.next();
				if (ppvo.getOid().equals(oid)) {
					product = ppvo;
					break;
				}
			}
		}
		return product;
	}

	/**
	 * Same four-character rule as getParentByStruid, applied to product structure lines.
	 */
	protected ProductStructLineVO getParentProductByStruid(String struid) throws BfpException {
		ProductStructLineVO product = null;
		ProductStructVO pvo = this.getShareProduct();
		Collection<ProductStructLineVO> productList = pvo == null ? null : pvo
				.getProductStructLine();
		if ((productList != null) && (productList.size() > 0)) {
			Iterator<ProductStructLineVO> iter = productList.iterator();
			while (iter.hasNext()) {
				ProductStructLineVO ppvo = iter.next();
				if (struid.substring(0, struid.length() - 4).equals(ppvo.getStruId())) {
					product = ppvo;
					break;
				}
			}
		}
		return product;
	}

	/** the subject version whose lines the share's subjects are */
	protected ProjectAccountVO getShareSubject() throws BfpException {
		// The current value object must be a ShareDataVO; the subject, product and tree methods
		// below all read from it.
		return ((ShareDataVO) this.getValueObject()).getSubject();
	}

	/** the product structure whose lines the share's products are */
	protected ProductStructVO getShareProduct() throws BfpException {
		return ((ShareDataVO) this.getValueObject()).getProduct();
	}

	/** the product lines' property on a subject line (also their detail class's code) */
	protected String getProductLineKey() {
		// Example: "subjectLine.productLine" gives "productLine"; a path with no dot is returned
		// whole, since lastIndexOf gives -1 and the cut starts at 0.
		return this.getProductLineProperty().substring(this.getProductLineProperty().lastIndexOf('.') + 1);
	}

	/** a property (dotted path) of a share or line that no interface declares, read as BfpValueObject reads it */
	protected Object getField(Object vo, String property) {
		// The object must be a BfpValueObject, and the same object is passed as the target of its
		// own getProperty.
		return ((BfpValueObject) vo).getProperty(vo, property);
	}

	/**
	 * The property is an OGNL expression evaluated against vo, so a dotted path writes into a
	 * nested object; OGNL failures are rethrown as BfpException.
	 */
	protected void setField(Object vo, String property, Object value) throws BfpException {
		try {
			Ognl.setValue(property, vo, value);
		} catch (OgnlException e) {
			throw new BfpException(e);
		}
	}

	/** an amount property of a share or line, zero when empty */
	protected BigDecimal getAmount(Object vo, String property) {
		// A value that is not a BigDecimal fails this cast with ClassCastException rather than
		// being treated as zero.
		BigDecimal amount = (BigDecimal) this.getField(vo, property);
		return amount == null ? BigDecimal.ZERO : amount;
	}

	/**
	 * Asks "getProjectAccountLatestVer" for the newest subject version of the project; returns
	 * whatever the service replies, possibly null.
	 */
	protected ProjectAccountVO getSubject(String project) throws BfpException {
		ProjectAccountVO account = null;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);

		account = (ProjectAccountVO) this.InvokeCtrlService("getProjectAccountLatestVer", paramList);

		return account;
	}

	/**
	 * Asks "getProductStructLatestVerByProject" for the newest product structure of the project.
	 */
	protected ProductStructVO getProduct(String projectOid) throws BfpException {
		ProductStructVO struct = null;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(projectOid);
		param.setParamType(String.class);
		paramList.add(param);

		struct = (ProductStructVO) this.InvokeCtrlService("getProductStructLatestVerByProject", paramList);

		return struct;
	}

	/**
	 * 初始化科目树表格
	 */
	@Override
	public void initialSubjectList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		// Rows come from the saved lines under getLineProperty on the parent object; with no
		// parent or no lines an empty grid with an empty footer is returned.
		IHdVO hdVO = getParentValueObject();
		if (hdVO != null) {
			Collection lines = hdVO.getLine(this.getLineProperty());

			if ((lines != null) && (lines.size() > 0)) {

				String footer = parseSubjectFooter(lines);

				parseSubjectLineHtml(handlers, lines);

				if (!handlers.toString().equals("")) {
					// "total" is the number of lines handed to the renderer, not the number of
					// rows it wrote.
					treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(
							handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append(
							"],\"footer\":").append(footer).append("}");
				} else {
					treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
				}
			} else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
			}
		} else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
		}
		this.outPutContent(treeJson.toString());
	}

	/**
	 * 初始化费用记录科目树
	 */
	@Override
	public void initSubjectTree() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		// The subject tree lists the share's subject version, not the lines already saved on the
		// share.
		if (this.getValueObject() != null) {
			ProjectAccountVO pvo = this.getShareSubject();
			Collection<ProjectAccountLineVO> subjects = pvo == null ? null : pvo
					.getProjectAccountLine();

			// Only subjects whose account classification has fund flow 2 appear in the tree.
			Collection<ProjectAccountLineVO> subjectList = filteCostSubject(subjects);
			if ((subjectList != null) && (subjectList.size() > 0)) {
				// Rendering starts from the empty code with no parent, so the four-character codes
				// become root rows and their descendants follow.
				this.parseSubejctLineHtml(handlers, subjectList, "", "");
				treeJson.append("{\"total\":").append(subjectList.size()).append(",\"rows\":[").append(
						handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("]}");
			} else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[]}");
			}
		} else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[]}");
		}
		this.outPutContent(treeJson.toString());
	}

	private Collection<ProjectAccountLineVO> filteCostSubject(Collection<ProjectAccountLineVO> subjectList) {
		//过滤出科目分类资金流向为2的科目
		Collection<ProjectAccountLineVO> subjects = new HashSet<ProjectAccountLineVO>();
		if ((subjectList != null) && (subjectList.size() > 0)) {
			Iterator<ProjectAccountLineVO> iter = subjectList.iterator();
			while (iter.hasNext()) {
				ProjectAccountLineVO projectAccount = iter.next();

				if ((projectAccount.getAccountClassify() != null)
						&& (projectAccount.getAccountClassify().getFundFlow() == 2)) {
					subjects.add(projectAccount);
				}
			}
			return subjects;
		}
		return subjects;
	}

	private void parseSubejctLineHtml(StringBuffer buffer, Collection subjectList, String struid, String parent)
			throws BfpException {

		// Each call scans the whole collection for the direct children of struid, so every level
		// costs one full pass.
		List list = this.findSubjectNextLayer(subjectList, struid);

		list = sortTreeDatas(list, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return ((ProjectAccountLineVO) o1).getStruId().compareTo(((ProjectAccountLineVO) o2).getStruId());
			}
		});

		if ((list != null) && (list.size() > 0)) {

			// Depth-first output: each node is written and immediately followed by its subtree,
			// with its oid passed down as the children's _parentId.
			for (Object obj : list) {
				ProjectAccountLineVO subject = (ProjectAccountLineVO) obj;
				buffer.append(parseSubjectTreeToOpenNode(subject, parent)).append(",");
				parseSubejctLineHtml(buffer, subjectList, subject.getStruId(), subject.getOid());
			}
		}
	}

	private String parseSubjectTreeToOpenNode(ProjectAccountLineVO subject, String parent) throws BfpException {

		StringBuilder node = new StringBuilder();
		short type = subject.getApportionType();
		node.append("{\"id\":\"").append(subject.getOid()).append("\",");
		node.append("\"code\":\"").append(subject.getCode() == null ? "" : subject.getCode()).append("\",");
		// Name and remark go through string2Json before being placed inside the quotes; empty
		// values become "".
		node.append("\"name\":\"").append(subject.getName() == null ? "" : StringUtils.string2Json(subject.getName())).append("\",");
		node.append("\"shareType\":\"").append(getEnumValueByCode(APPORTIONTYPE, String.valueOf(type))).append("\",");

		// Root rows (parent "") carry no "_parentId" key; only their descendants point back to a
		// parent.
		if (!parent.equals("")) {
			node.append("\"remark\":\"").append(subject.getRemark() == null ? "" : StringUtils.string2Json(subject.getRemark())).append("\",");
			node.append("\"_parentId\":\"").append(parent).append("\"}");
		} else {

			node.append("\"remark\":\"").append(subject.getRemark() == null ? "" : StringUtils.string2Json(subject.getRemark())).append("\"}");
		}
		return node.toString();
	}

	/**
	 * A direct child's code is exactly four characters longer and starts with the given code, e.g.
	 * "0001" matches "00010003" but not "000100030001" or "00020001"; the empty code matches every
	 * four-character code.
	 */
	protected List findSubjectNextLayer(Collection subjectList, String struid) {
		List list = new ArrayList();
		if ((subjectList != null) && (subjectList.size() > 0)) {
			Iterator it = subjectList.iterator();
			while (it.hasNext()) {
				ProjectAccountLineVO costSubject = (ProjectAccountLineVO) it.next();
				//下一级的结构struId长度正好比上层struId多4位，且以上层struId开头
				if (((costSubject).getStruId().length() - 4 == struid.length())
						&& ((costSubject).getStruId().substring(0, struid.length()).equals(struid))) {
					list.add(costSubject);
				}

			}
			return list;
		}
		return list;
	}

	/**
	 * 初始化产品树
	 */
	@Override
	public void initProductTree() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		// Unlike the subject tree, every product structure line is shown, with no filter, and
		// "total" counts all of them.
		if (this.getValueObject() != null) {
			ProductStructVO pvo = this.getShareProduct();
			Collection<ProductStructLineVO> productList = pvo == null ? null : pvo
					.getProductStructLine();
			if ((productList != null) && (productList.size() > 0)) {
				this.parseProductLineHtml(handlers, productList, "", "");
				treeJson.append("{\"total\":").append(productList.size()).append(",\"rows\":[").append(
						handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("]}");
			} else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[]}");
			}
		} else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[]}");
		}
		this.outPutContent(treeJson.toString());
	}

	/**
	 * Recursive walk mirroring parseSubejctLineHtml; it overloads the two-argument hook that
	 * subclasses implement for share rows.
	 */
	private void parseProductLineHtml(StringBuffer buffer, Collection productList, String struid, String parent)
			throws BfpException {

		List list = this.findProductNextLayer(productList, struid);

		list = sortTreeDatas(list, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return ((ProductStructLineVO) o1).getStruId().compareTo(((ProductStructLineVO) o2).getStruId());
			}
		});

		if ((list != null) && (list.size() > 0)) {

			for (Object obj : list) {
				ProductStructLineVO product = (ProductStructLineVO) obj;
				buffer.append(parseProductTreeToOpenNode(product, parent)).append(",");
				parseProductLineHtml(buffer, productList, product.getStruId(), product.getOid());
			}
		}
	}

	/**
	 * Same node shape as the subject tree minus shareType; root rows again omit "_parentId".
	 */
	private String parseProductTreeToOpenNode(ProductStructLineVO product, String parent) {

		StringBuilder node = new StringBuilder();
		node.append("{\"id\":\"").append(product.getOid()).append("\",");
		node.append("\"code\":\"").append(product.getCode() == null ? "" : product.getCode()).append("\",");
		node.append("\"name\":\"").append(product.getName() == null ? "" : StringUtils.string2Json(product.getName())).append("\",");

		if (!parent.equals("")) {
			node.append("\"remark\":\"").append(product.getRemark() == null ? "" : StringUtils.string2Json(product.getRemark())).append("\",");
			node.append("\"_parentId\":\"").append(parent).append("\"}");
		} else {

			node.append("\"remark\":\"").append(product.getRemark() == null ? "" : StringUtils.string2Json(product.getRemark())).append("\"}");
		}
		return node.toString();
	}

	/**
	 * Same direct-child rule on struId as findSubjectNextLayer.
	 */
	private List findProductNextLayer(Collection productList, String struid) {
		List list = new ArrayList();
		if ((productList != null) && (productList.size() > 0)) {
			Iterator it = productList.iterator();
			while (it.hasNext()) {
				ProductStructLineVO product = (ProductStructLineVO) it.next();
				//下一级的结构struId长度正好比上层struId多4位，且以上层struId开头
				if ((product.getStruId().length() - 4 == struid.length())
						&& (product.getStruId().substring(0, struid.length()).equals(struid))) {
					list.add(product);
				}

			}
			return list;
		}
		return list;
	}

	protected void outPutContent(String content) {
		try {
			HttpServletResponse rep = this.getResponse();
			// Every reply, including the JSON grids and plain "true", is sent as text/html in the
			// GBK charset.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().print(content);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化产品分摊
	 */
	@Override
	public void initialProductList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		IHdVO hdVO = getParentValueObject();
		if (hdVO != null) {
			// Product rows are read from the collection named by getCurrentProperty, not
			// getLineProperty.
			Collection lines = hdVO.getLine(this.getCurrentProperty());

			if ((lines != null) && (lines.size() > 0)) {

				String footer = parseProductFooter(lines);

				parseProductLineHtml(handlers, lines);

				treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[");
				//有逗号时去掉最后一个逗号及其后内容
				if (handlers.toString().indexOf(",") != -1) {
					treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
				} else {
					treeJson.append(handlers.toString());
				}
				treeJson.append("],\"footer\":").append(footer).append("}");
			} else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
			}
		} else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
		}
		this.outPutContent(treeJson.toString());
	}

	public void saveSubjectShare() throws BfpException {
		// The subclass builds the object to persist; when "commonShare" is "true" nothing is saved
		// here, and an absent parameter counts as false.
		this.setUiEvent(true);
		IBfpValueObject bfpValueObject = saveSubjectLine();
		boolean commonShare = Boolean.valueOf(this.getParameter("commonShare"));
		if (bfpValueObject != null && !commonShare) {
			// Persists through the remote save and continues with the returned object, not the one
			// passed in.
			IBfpValueObject valueObject = save(bfpValueObject);
			// After the save every detail is marked unchanged, then the saved object becomes the
			// page's operation object and returnValue tells the page it worked.
			validateStatus(valueObject);

			this.enrollOprValueObject(valueObject);
			this.addInitData("oprValueObject", valueObject);
			this.addInitData("returnValue", true);
		}

	}

	private void checkSubject(ShareDataVO shareData) throws BfpException {
		List exceptions = new ArrayList();

		if (shareData.getProject() != null) {
			IBfpValueObject valueObject = shareData.getShareObject();
			IShareObject object = (IShareObject) valueObject;
		}

		if (exceptions.size() != 0) {
			throw this.getBfpException(exceptions);
		}
	}

	/**
	 * Returns null for a null or empty collection; otherwise joins all messages, with double
	 * quotes turned into single quotes.
	 */
	protected BfpException getBfpException(Collection bfpExceptions) throws BfpException {
		if (bfpExceptions == null || bfpExceptions.isEmpty())
			return null;
		String message = "";
		String remark = "";
		Iterator it = bfpExceptions.iterator();
		while (it.hasNext()) {
			BfpException bfpException = (BfpException) it.next();
			// The separator is a backslash and an "n" as two characters, so the text can sit
			// inside a script string; e.g. "a", "b" become a\nb.
			message = new StringBuilder(String.valueOf(message)).append(
					bfpException.getMessage().replaceAll("\"", "'")).append("\\n").toString();
			remark = new StringBuilder(String.valueOf(remark)).append(bfpException.getRemark()).append("\\n")
					.toString();
		}
		// Drops the two-character separator after the last message; the remark keeps its trailing
		// separator.
		BizException bizException = new BizException(message.substring(0, message.length() - 2));
		bizException.setRemark(remark);
		return bizException;
	}

	private ICostSubject getSubjectLineBySubject(Collection<ICostSubject> subjectLines, ProjectAccountLineVO account) {
		ICostSubject subject = null;
		if ((subjectLines != null) && (subjectLines.size() > 0)) {
			Iterator<ICostSubject> iter = subjectLines.iterator();
			while (iter.hasNext()) {
				ICostSubject costSubject = iter.next();
				if ((costSubject.getCostSubject() != null)
						&& (costSubject.getCostSubject().getOid().equals(account.getOid()))) {
					subject = costSubject;
					break;
				}
			}
		}
		return subject;
	}

	private FinalECostLineVO getFinaCostLineBySubject(Collection ecostLines, ProjectAccountLineVO account) {
		FinalECostLineVO ecostLine = null;
		if (account == null) {
			return ecostLine;
		}
		if ((ecostLines != null) && (ecostLines.size() > 0)) {
			Iterator iter = ecostLines.iterator();
			while (iter.hasNext()) {
				FinalECostLineVO line = (FinalECostLineVO) iter.next();
				if ((line.getCostSubjectP() != null) && (line.getCostSubjectP().getOid().equals(account.getOid()))) {
					ecostLine = line;
					break;
				}
			}
		}
		return ecostLine;
	}

	/**
	 * 根据项目获取对应的成本测算数据
	 */
	private FinalECostVO findEcostByProject(String project) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		FinalECostVO ecost = (FinalECostVO) this.InvokeCtrlService("findFinalCostByProject", paramList);
		return ecost;
	}

	public void saveProductShare() throws BfpException {
		// Mirrors saveSubjectShare for product lines: a null result or commonShare "true" skips
		// the save.
		this.setUiEvent(true);
		IBfpValueObject bfpValueObject = saveProductLine();
		boolean commonShare = Boolean.valueOf(this.getParameter("commonShare"));
		if (bfpValueObject != null && !commonShare) {
			IBfpValueObject valueObject = save(bfpValueObject);
			validateStatus(valueObject);

			this.enrollOprValueObject(valueObject);
			this.addInitData("oprValueObject", valueObject);
			this.addInitData("returnValue", true);
		}
	}

	/**
	 * 取得table数据
	 */
	public void getTableData() throws BfpException {

		// Whatever JSON the subclass builds is written directly to the response, and
		// getExecActionResult returns "none" for this action.
		String json = this.getTableDataJson();
		this.outPutContent(json);
	}

	/**
	 * 产品自动分摊
	 */
	@Override
	public void productAutoShare() throws BfpException {
		this.setUiEvent(true);
		// The share line comes from the request's "oid" and the source cost from the project's
		// final cost.
		IBfpValueObject bfpValueObject = autoProductShareBySubject(this.getShareLineByOid(this.getParameter("oid")),
				this.getSourceCost());
		//清除上下文中缓存的源费用
		if (this.getBfpActivityContext().get(getLoginNo() + "_sourceCost") != null) {
			this.getBfpActivityContext().remove(getLoginNo() + "_sourceCost");
		}
		// A null result means no product split could be made, and it is reported as a BfpException
		// rather than ignored.
		if (bfpValueObject != null) {
			IBfpValueObject valueObject = save(bfpValueObject);
			validateStatus(valueObject);

			this.enrollOprValueObject(valueObject);
			this.addInitData("oprValueObject", valueObject);
			this.addInitData("returnValue", true);
		} else {
			throw new BfpException("目标成本科目未做产品分摊");
		}
	}

	/**
	 * 保存
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// The whole object graph is sent as one IBfpValueObject parameter to the "save" service;
		// callers use the returned object.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		IBfpValueObject valueObject = (IBfpValueObject) this.InvokeCtrlService("save", paramList);
		return valueObject;
	}

	/**
	 * Returns the first target whose contract type oid equals contractType, or null when targets
	 * is empty or nothing matches.
	 */
	protected TargetVO getTargetByContractType(Collection targets, String contractType) {
		TargetVO target = null;
		if ((targets != null) && (targets.size() > 0)) {
			Iterator<TargetVO> iter = targets.iterator();

			while (iter.hasNext()) {
				TargetVO tvo = iter.next();

				if (tvo.getContractType().getOid().equals(contractType)) {
					target = tvo;
					break;
				}
			}
		}
		return target;
	}

	/**
	 * 合计顶层节点的金额
	 */
	public BigDecimal getTotalAmount(IHdVO hdvo, String lineProperty, String property, boolean subject) {
		// Sums the property over top-level lines only, those whose subject or product code is four
		// characters. Example: codes 0001 (100), 00010001 (40) and 0002 (50) give 150.
		BigDecimal total = BigDecimal.ZERO;
		Collection lines = hdvo.getLine(lineProperty);

		if ((lines != null) && (lines.size() > 0)) {

			Iterator iter = lines.iterator();

			while (iter.hasNext()) {

				IBfpValueObject valueObejct = (IBfpValueObject) iter.next();

				if (subject) {
					//只合计科目struId长度为4的顶层节点
					String struid = (String) BfpBeanUtils.getValueByProperty(valueObejct, "costSubject.struId");
					// Lines with no code or a null amount are skipped, so the sum is never null.
					if (struid != null && struid.length() == 4) {
						BigDecimal amount = (BigDecimal) BfpBeanUtils.getValueByProperty(valueObejct, property);
						if (amount != null)
							total = total.add(amount);
					}

				} else {
					//只合计产品struId长度为4的顶层节点
					String struid = (String) BfpBeanUtils.getValueByProperty(valueObejct, "product.struId");
					if (struid != null && struid.length() == 4) {
						BigDecimal amount = (BigDecimal) BfpBeanUtils.getValueByProperty(valueObejct, property);
						if (amount != null)
							total = total.add(amount);
					}
				}
			}
			return total;
		}
		return total;
	}

	@Override
	public String getExecActionResult(MAction mAction) {

		// These actions write their reply straight to the response, so "none" tells the framework
		// not to render a view.
		if ("initialSubjectList".equals(mAction.getCode()) || "initialProductList".equals(mAction.getCode())
				|| "initSubjectTree".equals(mAction.getCode()) || "initProductTree".equals(mAction.getCode())
				|| "addSubjectLine".equals(mAction.getCode()) || "addProductLine".equals(mAction.getCode())
				|| "getTableData".equals(mAction.getCode()) || "saveSubjectList".equals(mAction.getCode())
				|| "getSubjectList".equals(mAction.getCode()) || "saveProductList".equals(mAction.getCode())
				|| "getProductList".equals(mAction.getCode())) {
			return "none";
		} else if ("initialDetail".equals(mAction.getCode())) {
			// initialDetail needs a "type" parameter; any type other than "subject" or "product"
			// picks the view "mntDetailInitial" followed by the "property" parameter.
			if (this.getParameter("type").equals("subject")) {
				return MNTDETAILINITIALSUBJECT;
			} else if (this.getParameter("type").equals("product")) {
				return MNTDETAILINITIALPRODUCT;
			} else {
				return new StringBuilder("mntDetailInitial").append(this.getParameter("property")).toString();
			}
		} else if ("initShare".equals(mAction.getCode())) {
			return SHAREINITIAL;
		} else if (SUBJECTPROMPT.equals(mAction.getCode())) {
			return SUBJECTPROMPT;
		} else if (PRODUCTPROMPT.equals(mAction.getCode())) {
			return PRODUCTPROMPT;
		} else if ("initialShare".equals(mAction.getCode())) {
			return "mainInitial";
		}
		return super.getExecActionResult(mAction);
	}

	/**
	 * 得到实体类
	 */
	protected MClass getMClassObject() throws BfpException {
		// Class metadata is loaded with the login number first and the class code second through
		// "getClassAllByCode", called on the service invoker directly rather than through
		// InvokeCtrlService.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(this.getMClassCode());
		param.setParamType(String.class);
		paramList.add(param);
		MClass clazz = (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode",
				paramList);

		return clazz;
	}

	protected MClass getMClassObjectByCode(String mClassCode) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		MClass clazz = (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode",
				paramList);

		return clazz;

	}

	/**
	 * Builds an empty object of any class code: the class name is package plus ".vo." plus code
	 * plus "VO", e.g. package "a.b" and code "ShareData" give "a.b.vo.ShareDataVO", which needs a
	 * public no-argument constructor.
	 */
	protected IBfpValueObject createNewObjectByMClass(String mClassCode) throws BfpException {
		IBfpValueObject bfpValueObject = null;
		MClass clazz = getMClassObjectByCode(mClassCode);
		try {
			bfpValueObject = (IBfpValueObject) Class.forName(
					clazz.getPackageName() + ".vo." + clazz.getCode() + "VO").newInstance();
			bfpValueObject.setMClass(clazz);
			BfpValueObjectUtils.initialVO(bfpValueObject, getServiceInvoker());
			bfpValueObject.setCompany(getCompany());
			// New objects get operation status 1 and the current company after the framework has
			// initialised their defaults.
			bfpValueObject.setOprStatus((short) 1);
		} catch (ClassNotFoundException ex) {
			throw new BfpException(new StringBuilder(String.valueOf(this.getMClass().getCode())).append(
					"VO class not found!").toString(), ex);
		} catch (Exception ex) {
			throw new BfpException(new StringBuilder(String.valueOf(this.getMClass().getCode())).append(
					"VO class initial error!").toString(), ex);
		}
		return bfpValueObject;

	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		IBfpValueObject bfpValueObject = null;
		try {
			MClass clazz = getMClassObject();
			bfpValueObject = (IBfpValueObject) Class.forName(
					clazz.getPackageName() + ".vo." + clazz.getCode() + "VO").newInstance();
			bfpValueObject.setMClass(clazz);
			BfpValueObjectUtils.initialVO(bfpValueObject, getServiceInvoker());
			bfpValueObject.setCompany(getCompany());
			bfpValueObject.setOprStatus((short) 1);
		} catch (ClassNotFoundException ex) {
			throw new BfpException(new StringBuilder(String.valueOf(this.getMClass().getCode())).append(
					"VO class not found!").toString(), ex);
		} catch (Exception ex) {
			throw new BfpException(new StringBuilder(String.valueOf(this.getMClass().getCode())).append(
					"VO class initial error!").toString(), ex);
		}
		return bfpValueObject;
	}

	/**获取明细实体类**/
	@Override
	public MClass getDetailMClass() {
		// The detail class code is the current property name; a failed lookup returns null instead
		// of throwing.
		MClass mClass = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(this.getCurrentProperty());
		param.setParamType(String.class);
		paramList.add(param);
		try {
			mClass = (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode",
					paramList);
		} catch (BfpException e) {
		}
		return mClass;
	}

	/**根据员工查找在执行项目的项目人员信息**/
	protected ProjectStaffVO getProjectStaffByStaff(StaffVO staff) throws BfpException {
		// Returns the first staff record the service finds, or null when the list is empty.
		List paramlist = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(staff);
		param.setParamType(StaffVO.class);
		paramlist.add(param);

		List list = (List) this.InvokeCtrlService("findInserviceProjectListStaffByStaff", paramlist);
		if (list.size() > 0) {
			return (ProjectStaffVO) list.get(0);
		}
		return null;
	}

	public void initialDetail() throws BfpException {
		Collection lines = null;
		// "mainActivity" names the activity whose buttons are shown on the detail page.
		String mactivityCode = getParameter("mainActivity");
		MActivity mactivity = getMActivityByCode(mactivityCode);
		List actionList = new ArrayList();

		if (this.getParameter("type").equals("subject")) {

			// A "createStatus" of "true" first drops any operation object left from an earlier
			// share, so createShareData starts fresh.
			if (this.getParameter("createStatus") != null && this.getParameter("createStatus").equals("true")) {
				this.getBfpActivityContext().put("oprValueObject", null);
				this.addInitData("oprValueObject", null);
			}

			// The subclass builds or loads the share; it is stored in the activity context for
			// later requests and in the page data for this one.
			IBfpValueObject valueObject = createShareData();

			//获取数据并传入页面
			this.getBfpActivityContext().put("oprValueObject", valueObject);
			this.addInitData("oprValueObject", valueObject);
			this.addInitData("property", this.getParameter("property"));
			this.addInitData("product", this.getProductLineProperty());

			if (valueObject != null) {
				// Parent oid and total amount are set only when a share exists; the product branch
				// takes the parent from the request instead.
				this.addInitData("parent", valueObject.getOid());
				this.addInitData("total", this.getTotalAmount());
			}

			MUI mui = getMUI(mactivity, "Subject");
			actionList = getActionList(mactivity, mui);

		} else {
			this.addInitData("property", this.getParameter("property"));
			this.addInitData("parent", this.getParameter("parent"));
			MUI mui = getMUI(mactivity, "Product");
			actionList = this.getActionList(mactivity, mui);
		}

		// Buttons are shown in ascending sequence number; equal numbers keep their relative order
		// because the sort is stable.
		Collections.sort(actionList, new Comparator() {

			@Override
			public int compare(Object o1, Object o2) {
				if (((MActivityAction) o1).getSeqNo() > ((MActivityAction) o2).getSeqNo()) {
					return 1;
				} else if (((MActivityAction) o1).getSeqNo() == ((MActivityAction) o2).getSeqNo()) {
					return 0;
				} else {
					return -1;
				}
			}

		});

		//初始化按钮			
		this.addInitData("actionList", actionList);
		getValueObject();
		this.addInitData("mainActivity", mactivityCode);
		// "happen" is false when the "happenCost" parameter is absent.
		this.addInitData("happen",
				getParameter("happenCost") == null ? false : Boolean.parseBoolean(getParameter("happenCost")));

		this.addInitData("commonShare", getParameter("commonShare"));
	}

	/**
	 * 根据编码获取活动，优先从上下文缓存中取
	 */
	protected MActivity getMActivityByCode(String code) throws BfpException {
		// Activities are cached in the main context named by login number plus code, under login
		// number plus "MActivity", e.g. "u1share" and "u1MActivity"; only a miss calls
		// "getActivityAllByCode".
		MActivity mactivity = (MActivity) getBfpMainContext().getContext(
				new StringBuilder(String.valueOf(getLoginNo())).append(code).toString()).get(
				new StringBuilder(String.valueOf(getLoginNo())).append("MActivity").toString());
		if (mactivity == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(code);
			param.setParamType(String.class);
			paramList.add(param);
			mactivity = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode",
					paramList);
			getBfpMainContext().getContext(new StringBuilder(String.valueOf(getLoginNo())).append(code).toString()).put(
					new StringBuilder(String.valueOf(getLoginNo())).append("MActivity").toString(), mactivity);
		}
		return mactivity;
	}

	/**
	 * 得到符合条件的menuList
	 */
	private List getActionList(MActivity mactivity, MUI mui) throws BfpException {
		// Keeps the activity's actions that belong to the given screen and whose action oid is in
		// the user's authorized list, in the activity's order; a null screen matches nothing, so
		// the list is empty.
		List mActionList = getActionListByAuthorize(mactivity);
		List actionList = new ArrayList();
		List mActivityActionList = mactivity.getMActivityActionList();
		if (!(mActivityActionList != null && mActivityActionList.size() > 0)) {
			return actionList;
		}
		for (int i = 0; i < mActivityActionList.size(); i++) {
			MActivityAction action = (MActivityAction) mActivityActionList.get(i);
			boolean exists = false;
			if ((action.getMUI() != null && action.getMUI().equals(mui))) {
				for (int j = 0; j < mActionList.size(); j++) {
					MAction maction = (MAction) mActionList.get(j);
					if ((action.getMAction() != null && maction.getOid().equals(action.getMAction().getOid()))) {
						exists = true;
						break;
					}
				}
				if (exists) {
					actionList.add(action);
				}
			}
		}
		return actionList;
	}

	/**
	 * 取得用户权限内的Maction
	 */
	protected List getActionListByAuthorize(MActivity mactivity) throws BfpException {
		// Authorized actions are cached per login and activity under login number plus
		// "MactionList"; an empty list is cached too, so the service is not asked again.
		List actionList = (List) getBfpMainContext().getContext(
				new StringBuilder(String.valueOf(getLoginNo())).append(mactivity.getCode()).toString()).get(
				new StringBuilder(String.valueOf(getLoginNo())).append("MactionList").toString());
		if (actionList == null) {
			actionList = new ArrayList();
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(mactivity);
			param.setParamType(MActivity.class);
			paramList.add(param);
			Collection actions = (Collection) this.InvokeCtrlService("findMactionsByMactivity", paramList);
			if (actions != null) {
				actionList.addAll(actions);
			}
			getBfpMainContext().getContext(new StringBuilder(String.valueOf(getLoginNo())).append(mactivity.getCode())
					.toString()).put(new StringBuilder(String.valueOf(getLoginNo())).append("MactionList").toString(),
					actionList);
		}
		return actionList;
	}

	/**得到MUI**/
	private MUI getMUI(MActivity mactivity, String muiCode) {
		// Returns the first screen of the activity's main UI whose code equals muiCode, or null
		// when none does.
		MUI mui = null;
		List muiList = mactivity.getMUIMain().getMUIList();
		for (int i = 0; muiList != null && i < muiList.size(); i++) {
			if (((MUI) muiList.get(i)).getCode() != null && ((MUI) muiList.get(i)).getCode().equals(muiCode)) {
				mui = (MUI) muiList.get(i);
				break;
			}
		}
		return mui;
	}

	public void initShare() {
		// "oid" must be present; an empty value means a new share, which gets the current
		// millisecond count as a temporary oid and createStatus true.
		String oid = this.getParameter("oid");
		String happenCost = this.getParameter("happen");
		// A missing or empty amount becomes "0", a missing project "" and a missing height "0";
		// metaValue and happen are passed on as given.
		String amount = (this.getParameter("amount") != null) && (!this.getParameter("amount").equals("")) ? this
				.getParameter("amount") : "0";
		String project = this.getParameter("project") == null ? "" : this.getParameter("project");
		String metaValue = this.getParameter("metaValue");
		String height = this.getParameter("height") == null ? "0" : this.getParameter("height");
		boolean createStatus = false;
		if (oid.equals("")) {
			oid = String.valueOf(System.currentTimeMillis());
			createStatus = true;
		}

		this.addInitData("shareOid", oid);
		this.addInitData("happen", happenCost);
		this.addInitData("amount", amount);
		this.addInitData("project", project);
		this.addInitData("metaValue", metaValue);
		this.addInitData("height", height);
		this.addInitData("createStatus", createStatus);
	}

	/**
	 * 获取产品的面积数值主表
	 */
	private ProductAreaVO getArea() throws BfpException {
		IPDataVO pvo = (IPDataVO) this.getValueObject();
		ProductAreaVO area = null;
		List paramList = new ArrayList();
		ServiceParam oidparam = new ServiceParam();
		oidparam.setParam(pvo.getProject().getOid());
		oidparam.setParamType(String.class);
		paramList.add(oidparam);

		Collection areaList = (Collection) this.InvokeCtrlService("findByProjectOid", paramList);

		if ((areaList != null) && (areaList.size() > 0)) {

			Iterator iter = areaList.iterator();
			while (iter.hasNext()) {
				ProductAreaVO pavo = (ProductAreaVO) iter.next();
				if (area == null) {
					area = pavo;
				} else if (pavo.getAreaType() > area.getAreaType()) {
					area = pavo;
				}
			}
			return area;
		}

		return area;
	}

	/**
	 * 获取产品对应的产品面积数值明细
	 */
	private ProductAreaLineVO getAreaLineByProduct(ProductAreaVO area, String struid) {
		ProductAreaLineVO areaLine = null;
		Collection areaLines = area.getProductAreaLine();

		if ((areaLines != null) && (areaLines.size() > 0)) {
			Iterator iter = areaLines.iterator();
			while (iter.hasNext()) {
				ProductAreaLineVO pavo = (ProductAreaLineVO) iter.next();
				if (pavo.getProject().getStruId().equals(struid)) {
					areaLine = pavo;
					break;
				}
			}
		}

		return areaLine;
	}

	/**
	 * 递归重置所有明细的操作状态
	 */
	private void validateStatus(IBfpValueObject bfpValueObject) {
		// Walks every detail collection and sets each detail's status to 0, recursing so details
		// of details are reset too; a non-header object is left alone.
		if ((bfpValueObject instanceof IHdVO) && (bfpValueObject != null)) {
			Map lines = ((IHdVO) bfpValueObject).getAllDetail();
			if (lines != null) {//得到所有的子表 
				Iterator it = lines.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					Collection line = (Collection) entry.getValue();
					if (line != null) {
						Iterator iter = line.iterator();
						while (iter.hasNext()) {

							IDetailValueObject valueObject = (IDetailValueObject) iter.next();
							valueObject.setOprStatus((short) 0);
							validateStatus(valueObject);
						}
					}
				}
			}
		}
	}

	/**获取某种面积类型对应的面积**/
	private BigDecimal getAreaByType(ProductAreaLineVO palvo, short type) {
		BigDecimal result = null;

		if (palvo == null)
			return new BigDecimal(0);

		switch (type) {
		case 1:
			result = palvo.getBuildingArea();
			break;
		case 2:
			result = palvo.getOccupyArea();
			break;
		case 3:
			result = palvo.getSaleableArea();
			break;
		case 4:
			result = palvo.getUsableArea();
			break;
		default:
			result = palvo.getOtherArea();
			break;
		}

		return result;
	}

	public void initialShare() throws BfpException {

		String oid = this.getParameter("oid") == null ? "" : this.getParameter("oid");
		// "oid" is a comma-separated list of share oids; an absent parameter is treated as an
		// empty string.
		String[] oids = StringUtils.split(oid, ",");

		MActivity activity = getMActivity();
		MQueryScheme qScheme = activity.getMQueryScheme();

		List dataList = new ArrayList();

		List list = getAllData();

		if (list != null && list.size() > 0) {
			// Keeps the subclass's data in its own order and adds an object once per matching oid,
			// so a repeated oid repeats the row.
			for (int i = 0; i < list.size(); i++) {
				IBfpValueObject valueObject = (IBfpValueObject) list.get(i);
				for (int j = 0; j < oids.length; j++) {
					if (oids[j].equals(valueObject.getOid())) {
						dataList.add(valueObject);
					}
				}
			}
		}
		//暂存结果数据
		this.addInitData("valueObjectList", dataList);

		// The same list is stored as "queryList" in the activity context so that later requests on
		// this activity can read it.
		this.getBfpActivityContext().put("queryList", dataList);
		//暂存表格标题
		this.addInitData("tableTitle", this.getTableTitle(qScheme));
		//设置表格初始化参数			
		Page page = new Page();
		// The page object is fixed at a total of one before computing its counts, since the whole
		// selection is shown at once.
		page.setTotalNumber(1);
		page.autoCalculate();
		this.getBfpActivityContext().put("queryPage", page);

		this.addInitData("isAction", true);
	}

	protected ProjectVO getProjectByOid(String oid) throws BfpException {
		ProjectVO project = null;

		// A null or empty oid returns null without calling the service.
		if (oid != null && !oid.equals("")) {
			List list = new ArrayList();
			ServiceParam param = new ServiceParam();
			// The class code is read from a newly created ProjectVO, so the lookup always targets
			// project records.
			param.setParam(new ProjectVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			list.add(param);

			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			list.add(param);
			project = (ProjectVO) this.InvokeCtrlService("findByPrimaryKey", list);
		}
		return project;
	}

	/**
	 * 获取结构的面积合计
	 */
	protected BigDecimal getStructArea(List list, short apportionType) throws BfpException {
		// Adds the area that the apportion type selects for each structure: 1 building, 2
		// occupied, 3 saleable, 4 usable; other types and null areas add zero. Example: type 3
		// with saleable areas 120, null, 80 gives 200.
		BigDecimal totalArea = BigDecimal.ZERO;
		if (list != null && list.size() > 0) {
			for (Object obj : list) {
				BigDecimal area = BigDecimal.ZERO;
				ProductStructLineVO struct = (ProductStructLineVO) obj;

				//根据分摊类型获取结构的面积
				switch (apportionType) {
				case 1:
					area = struct.getBuildingArea() == null ? BigDecimal.ZERO : struct.getBuildingArea();
					break;
				case 2:
					area = struct.getOccupyArea() == null ? BigDecimal.ZERO : struct.getOccupyArea();
					break;
				case 3:
					area = struct.getSaleableArea() == null ? BigDecimal.ZERO : struct.getSaleableArea();
					break;
				case 4:
					area = struct.getUsableArea() == null ? BigDecimal.ZERO : struct.getUsableArea();
					break;
				}
				totalArea = totalArea.add(area);

			}
			return totalArea;
		}
		return totalArea;
	}

	/**
	 * 获取单个结构的分摊面积
	 */
	protected BigDecimal getArea(ProductStructLineVO struct, short apportionType) throws BfpException {
		// Same type-to-area choice as getStructArea for one structure, so each structure's share
		// and the total are measured alike; unknown types give zero.
		BigDecimal area = BigDecimal.ZERO;
		//根据分摊类型获取结构的面积
		switch (apportionType) {
		case 1:
			area = struct.getBuildingArea() == null ? BigDecimal.ZERO : struct.getBuildingArea();
			break;
		case 2:
			area = struct.getOccupyArea() == null ? BigDecimal.ZERO : struct.getOccupyArea();
			break;
		case 3:
			area = struct.getSaleableArea() == null ? BigDecimal.ZERO : struct.getSaleableArea();
			break;
		case 4:
			area = struct.getUsableArea() == null ? BigDecimal.ZERO : struct.getUsableArea();
			break;
		}

		return area;
	}

}
