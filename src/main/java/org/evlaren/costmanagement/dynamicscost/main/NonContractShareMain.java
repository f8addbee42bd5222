/*
 * Builds and edits the share of one source cost over a project's cost subject tree and product
 * tree, and renders the grid, footer and pick-dialog JSON the editing page reads. createShareData
 * finds or makes the share for a source oid; saveSubjectLine and saveProductLine then apply the
 * posted grid rows, and each changed line is rolled up through upParent or upProductParent so that
 * each ancestor line holds the sum of its live direct children. Tree levels come from struId,
 * which grows by four characters per level, so a four-character struId is a top-level node. A line
 * of status 3 is left out of every sum and rendering.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.vo.IPDataVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareSuperVO;

/**
 * The share of a non-contract cost (NonContractCostVO) to the project's cost subjects
 * (CostSubjectPVO) and products (ProjectProductVO); DynamicCostShareMain's counterpart.
 * NonContractPaymentShareMain runs the same logic on its own classes, so the share and its
 * lines are read and written by property name (the two families share no line type).
 */
public class NonContractShareMain extends ShareSuperMain implements
		INonContractShareMain {
	public static final String MCLASS="NonContractShare";

	/**
	 * Both line collections joined with a comma; here
	 * "nonContractShareLine,nonContractShareLine.nonContractProductShareLine", and a subclass that
	 * overrides the two getters changes this too.
	 */
	public String getDetailProperty() {
		return this.getLineProperty()+","+this.getProductLineProperty();
	}

	@Override
	public String getMClassCode() {
		return MCLASS;
	}

	@Override
	public String getLineProperty() {
		return "nonContractShareLine";
	}

	@Override
	public String getProductLineProperty() {
		return "nonContractShareLine.nonContractProductShareLine";
	}

	/** The service that finds the stored share of a source oid. */
	protected String getSourceFinder(){
		return "findNonContractShareByNonContract";
	}

	/** The share's property that holds its source. */
	protected String getSourceProperty(){
		return "nonContractCost";
	}

	/** The value object code of the source. */
	protected String getSourceCode(){
		return new NonContractCostVO().getMClassValueObjectCode();
	}

	/** The source of the share being edited. */
	protected IBfpValueObject getSource(){
		return (IBfpValueObject)getField(this.getValueObject(), this.getSourceProperty());
	}

	private CostSubjectPVO subjectOf(Object shareLine){
		return (CostSubjectPVO)getField(shareLine, "costSubject");
	}

	private ProjectProductVO productOf(Object productLine){
		return (ProjectProductVO)getField(productLine, "product");
	}

	/**
	 * Subject lines hang off the share and product lines off each subject line, so these two
	 * helpers take objects one level apart.
	 */
	private Collection<HdBasicDataDetailVO> shareLines(Object share){
		return ((IHdVO)share).getLine(this.getLineProperty());
	}

	private Collection<HdBasicDataDetailVO> productLines(Object shareLine){
		return ((IHdVO)shareLine).getLine(this.getProductLineKey());
	}

	/**
	 * Linear search that returns the first match: byProduct compares the line's product oid,
	 * otherwise the line's own oid. Returns null when lines is null or nothing matches. Status 3
	 * lines are not skipped, so a removed line can still be found.
	 */
	private HdBasicDataDetailVO productLineOf(Collection<HdBasicDataDetailVO> lines, String oid, boolean byProduct){
		if(lines!=null){
			for(HdBasicDataDetailVO line:lines){
				String key=byProduct ? productOf(line).getOid():line.getOid();
				if(key.equals(oid)){
					return line;
				}
			}
		}
		return null;
	}

	/**
	 * Passes the oid as the single String argument of the service named by getSourceFinder; the
	 * result is cast to BfpValueObject, so the service must return one or null.
	 */
	public IBfpValueObject getValueObjectBySource(String oid) throws BfpException{
		List<ServiceParam> listParam=new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		listParam.add(param);
		IBfpValueObject valueObject=(BfpValueObject)this.InvokeCtrlService(this.getSourceFinder(), listParam);
		return valueObject;
	}

	/** The cost record of the source (kept under the source's oid). */
	@Override
	public HappenCostVO getSourceByOid(String oid) throws BfpException{
		// A stored record wins. Only when the request carries a commonShare parameter and nothing
		// is stored is an unsaved HappenCost built from the request: a missing or empty amount
		// becomes 0, and happenCost is true only for the text "true" in any case, as
		// Boolean.valueOf reads it. Without commonShare a missing record gives null.
		HappenCostVO pdata=(HappenCostVO)super.getValueObjectByOid(new HappenCostVO().getMClassValueObjectCode(), oid);
		if(this.getParameter("commonShare")!=null){
			if(pdata==null){
				pdata=(HappenCostVO)this.createNewObjectByMClass("HappenCost");
				String costAmount=(this.getParameter("amount")==null || this.getParameter("amount").equals("")) ? "0":this.getParameter("amount");
				pdata.setHappen(Boolean.valueOf(this.getParameter("happenCost")));
				pdata.setEntityOid(oid);
				pdata.setEntityMetaValue(this.getParameter("metaValue"));
				pdata.setProject(this.getProjectByOid(this.getParameter("project")));
				pdata.setCostAmount(new BigDecimal(costAmount));
			}
		}
		return pdata;
	}

	/**
	 * First line whose subject oid equals subject, or null for a null or empty collection or no
	 * match; upParent uses it to find a parent subject's line.
	 */
	public HdBasicDataDetailVO getShareLineBySubject(Collection<HdBasicDataDetailVO> shareLines,String subject) throws BfpException{
		HdBasicDataDetailVO lineVO=null;
		if(shareLines!=null && shareLines.size()>0){
			Iterator<HdBasicDataDetailVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				HdBasicDataDetailVO shareLine=iter.next();
				if(subjectOf(shareLine).getOid().equals(subject)){
					lineVO=shareLine;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Searches the lines of the share being edited (getValueObject) by line oid; saveSubjectLine
	 * relies on it for rows whose oid came from the grid.
	 */
	@Override
	public IBfpValueObject getShareLineByOid(String oid) throws BfpException{
		HdBasicDataDetailVO lineVO=null;
		Collection<HdBasicDataDetailVO> shareLines=this.shareLines(this.getValueObject());
		if(shareLines!=null && shareLines.size()>0){
			Iterator<HdBasicDataDetailVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				HdBasicDataDetailVO shareLine=iter.next();
				if(shareLine.getOid().equals(oid)){
					lineVO=shareLine;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Looks among the product lines of getParentValueObject, the subject line whose products are
	 * being edited, not in the share itself.
	 */
	@Override
	public IBfpValueObject getProductLineByOid(String oid) throws BfpException{
		HdBasicDataDetailVO lineVO=null;
		Collection<HdBasicDataDetailVO> productLines=this.productLines(this.getParentValueObject());
		if(productLines!=null && productLines.size()>0){
			Iterator<HdBasicDataDetailVO> iter=productLines.iterator();
			while(iter.hasNext()){
				HdBasicDataDetailVO productShare=iter.next();
				if(productShare.getOid().equals(oid)){
					lineVO=productShare;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Same search as getProductLineByOid but keyed on the product's oid, so it finds the line that
	 * shares to a given product.
	 */
	public HdBasicDataDetailVO getProductLineByProduct(String product) throws BfpException{
		HdBasicDataDetailVO lineVO=null;
		Collection<HdBasicDataDetailVO> productLines=this.productLines(this.getParentValueObject());
		if(productLines!=null && productLines.size()>0){
			Iterator<HdBasicDataDetailVO> iter=productLines.iterator();
			while(iter.hasNext()){
				HdBasicDataDetailVO productLine=iter.next();
				if(productOf(productLine).getOid().equals(product)){
					lineVO=productLine;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * The oid parameter is the source's oid, not the share's. A stored share is returned as status
	 * 2 with this class set. With none stored, a commonShare of exactly "true" reuses the current
	 * value object; otherwise a new share is made whose oid, code and name are the current time in
	 * milliseconds, whose project comes from the source's HappenCost, and whose source property
	 * holds the source loaded by getSourceCode. Without an oid parameter the result is null.
	 */
	@Override
	public IBfpValueObject createShareData() throws BfpException{
		ShareSuperVO shareData=null;
		String shareDataOid=this.getParameter("oid");
		if(shareDataOid!=null){
			shareData=(ShareSuperVO)this.getValueObjectBySource(shareDataOid);
			if(shareData==null){
				if(this.getParameter("commonShare")!=null && this.getParameter("commonShare").equals("true")){
					shareData=(ShareSuperVO)this.getValueObject();
				}
				if(shareData==null){
					shareData=(ShareSuperVO)super.createNewValueObject();
					shareData.setOid(String.valueOf(System.currentTimeMillis()));
					shareData.setCode(String.valueOf(System.currentTimeMillis()));
					shareData.setName(String.valueOf(System.currentTimeMillis()));
					// getSourceByOid gives null unless a HappenCost is stored or commonShare is
					// present, and the next line needs its project.
					HappenCostVO happenCost =this.getSourceByOid(shareDataOid);
					shareData.setProject(happenCost.getProject());
					setField(shareData, this.getSourceProperty(), super.getValueObjectByOid(this.getSourceCode(), shareDataOid));
				}
			}else{
				shareData.setOprStatus((short)2);
				shareData.setMClass(this.getMClassObject());
			}
		}
		return shareData;
	}

	/**
	 * The source's cost amount is the total to share; saveSubjectLine subtracts the shared amount
	 * from it. The payment subclass overrides this with the pay sum.
	 */
	@Override
	public BigDecimal getTotalAmount(){
		return ((NonContractCostVO)this.getSource()).getCostAmount();
	}

	/**
	 * Only leaf subjects on live lines (status not 3) are summed, because upParent already stores
	 * each parent line as the sum of its children and adding both would count the same money
	 * twice. Totals are rounded to two places half-up, so 10.005 and 2 give 12.01. A null or empty
	 * collection gives a zero row. The result is a one-element JSON array.
	 */
	@Override
	public String parseSubjectFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		if(lines!=null && lines.size()>0){
			Iterator<HdBasicDataDetailVO> iter=lines.iterator();
			BigDecimal totalArd=BigDecimal.ZERO;
			BigDecimal toalAmt=BigDecimal.ZERO;
			while(iter.hasNext()){
				HdBasicDataDetailVO shareLine=iter.next();
				if(subjectOf(shareLine).isLeaf() && shareLine.getOprStatus()!=3){
					toalAmt=toalAmt.add(getAmount(shareLine, "amount"));
					totalArd=totalArd.add(getAmount(shareLine, "alreadyAmount"));
				}
			}
			buffer.append(new StringBuilder("[{\"code\":\"合计\",\"amount\":\"")
		         .append(toalAmt.setScale(2, RoundingMode.HALF_UP))
		         .append("\",\"alreadyAmount\":\"")
		         .append(totalArd.setScale(2, RoundingMode.HALF_UP)).append("\"}]").toString());
		}else{
			buffer.append("[{\"code\":\"合计\",\"amount\":\"0.00\",\"alreadyAmount\":\"0.00\"}]");
		}
		return buffer.toString();
	}

	/**
	 * Appends one JSON object per live leaf subject line, ordered by struId through sortTreeDatas,
	 * each followed by a comma the caller must handle. Rows go out with oprStatus and oper 0, so a
	 * row posted back unedited matches none of saveSubjectLine's branches and is left alone. The
	 * share type is the ApportionType enum label of the subject's apportion type.
	 */
	@Override
	public void parseSubjectLineHtml(StringBuffer buffer,Collection lines) throws BfpException{
		// Copied into a list because sortTreeDatas takes a List while lines may be any Collection.
		List<HdBasicDataDetailVO> list=new ArrayList<HdBasicDataDetailVO>();
		if(lines!=null && lines.size()>0){
			Iterator<HdBasicDataDetailVO> iter=lines.iterator();
			while(iter.hasNext()){
				list.add(iter.next());
			}
			list=this.sortTreeDatas(list, new Comparator(){
			 	@Override
			 	public int compare(Object o1, Object o2) {
			 		return subjectOf(o1).getStruId().compareTo(subjectOf(o2).getStruId());
			 	}
			 });
			for(HdBasicDataDetailVO shareLine:list){
				CostSubjectPVO costSubject=subjectOf(shareLine);
				if(costSubject!=null && costSubject.isLeaf() && shareLine.getOprStatus()!=3){
					String shareType=this.getEnumValueByCode("ApportionType", String.valueOf(costSubject.getApportionType()));
					BigDecimal amount=getAmount(shareLine, "amount");
					BigDecimal alreadyAmount=getAmount(shareLine, "alreadyAmount");
					buffer.append("{\"id\":\"").append(shareLine.getOid()).append("\"")
						  .append(",\"code\":\"").append(costSubject.getCode()).append("\"")
						  .append(",\"name\":\"").append(costSubject.getName()).append("\"")
						  .append(",\"subject\":\"").append(costSubject.getOid()).append("\"")
						  .append(",\"shareType\":\"").append(shareType).append("\"")
						  .append(",\"oprStatus\":\"").append(0).append("\"")
						  .append(",\"oper\":\"").append(0).append("\"")
						  .append(",\"amount\":\"").append(amount.setScale(2, RoundingMode.HALF_UP)).append("\"")
						  .append(",\"alreadyAmount\":\"").append(alreadyAmount.setScale(2, RoundingMode.HALF_UP)).append("\"")
						  .append("},");
				}
			}
		}
	}

	/**
	 * Same rule as the subject footer: live leaf product lines only, two places half-up, a zero
	 * row when empty; only amount is totalled.
	 */
	@Override
	public String parseProductFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		if(lines!=null && lines.size()>0){
			Iterator<HdBasicDataDetailVO> iter=lines.iterator();
			BigDecimal toalAmt=BigDecimal.ZERO;
			while(iter.hasNext()){
				HdBasicDataDetailVO productLine=iter.next();
				if(productOf(productLine).isLeaf() && productLine.getOprStatus()!=3){
					toalAmt=toalAmt.add(getAmount(productLine, "amount"));
				}
			}
			buffer.append(new StringBuilder("[{\"code\":\"合计\",\"amount\":\"")
		         .append(toalAmt.setScale(2, RoundingMode.HALF_UP))
		         .append("\"}]").toString());
		}else{
			buffer.append("[{\"code\":\"合计\",\"amount\":\"0.00\"}]");
		}
		return buffer.toString();
	}

	/**
	 * Product rows built like the subject rows: live leaves sorted by struId, oprStatus and oper
	 * 0, a trailing comma on each, and no share type.
	 */
	@Override
	public void parseProductLineHtml(StringBuffer buffer,Collection lines) throws BfpException{
		List<HdBasicDataDetailVO> list=new ArrayList<HdBasicDataDetailVO>();
		if(lines!=null && lines.size()>0){
			Iterator<HdBasicDataDetailVO> iter=lines.iterator();
			while(iter.hasNext()){
				list.add(iter.next());
			}
			list=this.sortTreeDatas(list, new Comparator(){
			 	@Override
			 	public int compare(Object o1, Object o2) {
			 		return productOf(o1).getStruId().compareTo(productOf(o2).getStruId());
			 	}
			 });
			for(HdBasicDataDetailVO shareLine:list){
				ProjectProductVO product=productOf(shareLine);
				if(product.isLeaf() && shareLine.getOprStatus()!=3){
					BigDecimal amount=getAmount(shareLine, "amount");
					buffer.append("{\"id\":\"").append(shareLine.getOid())
						  .append("\"").append(",\"product\":\"").append(product.getOid())
						  .append("\"").append(",\"oprStatus\":\"").append(0).append("\"")
						  .append(",\"oper\":\"").append(0).append("\"")
						  .append(",\"code\":\"").append(product.getCode())
						  .append("\"").append(",\"name\":\"").append(product.getName())
						  .append("\"").append(",\"amount\":\"").append(amount.setScale(2, RoundingMode.HALF_UP))
						  .append("\"}").append(",");
				}
			}
		}
	}

	@Override
	public IBfpValueObject saveSubjectLine() throws BfpException{
		ShareSuperVO shareData=(ShareSuperVO)this.getValueObject();
	    String[] ids=StringUtils.split(this.getParameter("id"),",");
	    String[] subjects=StringUtils.split(this.getParameter("subject"),",");
	    String[] oprstatus=StringUtils.split(this.getParameter("oprStatus"),",");
	    String[] amounts=StringUtils.split(this.getParameter("amount"),",");
	    for(int i=0;i<ids.length;i++){
	    	String id=ids[i];
	        String subject=subjects[i];
	        short opt=Short.valueOf(oprstatus[i]).shortValue();
	        BigDecimal amount=new BigDecimal(amounts[i]);
	        if(opt==1){
	        	HdBasicDataDetailVO csvo=(HdBasicDataDetailVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getLineProperty()));
	        	CostSubjectPVO costSubject=(CostSubjectPVO)this.getValueObjectByOid(new CostSubjectPVO().getMClassValueObjectCode(), subject);
	        	csvo.setOid(id);
	        	setField(csvo, "costSubject", costSubject);
	        	setField(csvo, "amount", amount);
	        	setField(csvo, "alreadyAmount", BigDecimal.ZERO);
	        	setField(csvo, "parent", shareData);
	        	// getCurrentProperty names the collection the new line joins; upParent can then
	        	// create lines for ancestors the share does not hold yet.
	        	shareData.addLine(this.getCurrentProperty(), csvo);
	        	this.upParent(csvo);
	        }else if(opt==2){
	        	HdBasicDataDetailVO shareLine=(HdBasicDataDetailVO)this.getShareLineByOid(id);
	        	if(shareLine!=null){
	        	  setField(shareLine, "amount", amount);
		          shareLine.setOprStatus((short)2);
		          this.upParent(shareLine);
	        	}
	        }else if(opt==3){
	        	HdBasicDataDetailVO shareLine=(HdBasicDataDetailVO)this.getShareLineByOid(id);
	        	// The product lines go to status 3 with their subject line, so their amounts drop
	        	// out of every later sum; upParent then recomputes the parents without this line.
	        	shareLine.setOprStatus((short)3);
	        	Collection<HdBasicDataDetailVO> productLines=this.productLines(shareLine);
	        	if(productLines!=null && productLines.size()>0){
	        		Iterator<HdBasicDataDetailVO> iter=productLines.iterator();
	        		while(iter.hasNext()){
	        			HdBasicDataDetailVO productLine=iter.next();
	        			productLine.setOprStatus((short)3);
	        		}
	        	}
	        	this.upParent(shareLine);
	        }
	    }
	    BigDecimal total=this.sumTopLevel(this.shareLines(shareData), "costSubject");
	    setField(shareData, "amount", total);
	    setField(shareData, "unPaymentAmount", this.getTotalAmount().subtract(total));
	    if(shareData.getOprStatus()!=1){
	    	shareData.setOprStatus((short)2);
	    }
	    return shareData;
	}

	/**
	 * Posted rows are read like saveSubjectLine's, with product in place of subject. Status 1
	 * creates a product line under the share line, tied to that line's subject; any other status,
	 * 0 and 3 included, is copied onto the existing line found by its oid together with the new
	 * amount. The top-level product sum becomes the share line's alreadyAmount, which upParent
	 * carries up the subject tree, and the owning share is returned as status 2 unless it is 1.
	 */
	@Override
	public IBfpValueObject saveProductLine() throws BfpException{
		// The line opened for editing (modifyDetail) is a copy: the amounts go on the share's own line
		HdBasicDataDetailVO shareLine=(HdBasicDataDetailVO)this.getShareLineByOid(((IBfpValueObject)this.getParentValueObject()).getOid());
	    String[] ids=StringUtils.split(this.getParameter("id"),",");
	    String[] products=StringUtils.split(this.getParameter("product"),",");
	    String[] oprstatus=StringUtils.split(this.getParameter("oprStatus"),",");
	    String[] amounts=StringUtils.split(this.getParameter("amount"),",");
	    for(int i=0;i<ids.length;i++){
	    	String id=ids[i];
	        String product=products[i];
	        short opt=Short.valueOf(oprstatus[i]).shortValue();
	        BigDecimal amount=new BigDecimal(amounts[i]);
	        if(opt==1){
	        	HdBasicDataDetailVO csvo=(HdBasicDataDetailVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getProductLineKey()));
	        	ProjectProductVO ppvo=(ProjectProductVO)this.getValueObjectByOid(new ProjectProductVO().getMClassValueObjectCode(), product);
	        	csvo.setOid(id);
	        	setField(csvo, "product", ppvo);
	        	setField(csvo, "subject", subjectOf(shareLine));
	        	setField(csvo, "amount", amount);
	        	setField(csvo, "parent", shareLine);
	        	shareLine.addLine(this.getCurrentProperty(), csvo);
	        	this.upProductParent(csvo);
	        }else{
	        	// The posted id must be the oid of one of this share line's product lines;
	        	// productLineOf gives null otherwise.
	        	HdBasicDataDetailVO productShare=this.productLineOf(this.productLines(shareLine), id, false);
	        	setField(productShare, "amount", amount);
		    	productShare.setOprStatus(opt);
		    	this.upProductParent(productShare);
	        }
	    }
	    // Top-level products at 400 and 250 give alreadyAmount 650; deeper lines are already
	    // folded into those two by upProductParent.
	    BigDecimal total=this.sumTopLevel(this.productLines(shareLine), "product");
	    setField(shareLine, "alreadyAmount", total);
	    if(shareLine.getOprStatus()!=1){
	    	shareLine.setOprStatus((short)2);
	    }
	    this.upParent(shareLine);
	    ShareSuperVO share=(ShareSuperVO)getField(shareLine, "parent");
	    if(share.getOprStatus()!=1){
	    	share.setOprStatus((short)2);
	    }
	    return share;
	}

	// Sums the amounts of the top-level (4-character struid) lines; item is costSubject or product
	private BigDecimal sumTopLevel(Collection<HdBasicDataDetailVO> lines, String item){
		// Example: lines on 0001 (600), 00010002 (200) and 0002 (300) give 900, since the 00010002
		// line is already inside the 0001 line's amount; status 3 lines are left out.
		BigDecimal total=BigDecimal.ZERO;
		if(lines!=null && lines.size()>0){
			Iterator<HdBasicDataDetailVO> iter=lines.iterator();
			while(iter.hasNext()){
				HdBasicDataDetailVO line=iter.next();
				if(line.getOprStatus()!=3 && ((TreeBasicDataVO)getField(line, item)).getStruId().length()==4){
					total=total.add((BigDecimal)getField(line, "amount"));
				}
			}
		}
		return total;
	}

	/** The project's subject or product one level above struid (the share's own lists hold no tree). */
	private TreeBasicDataVO getParentByStruid(String voCode, String struid) throws BfpException{
		// Queries the project's records of type voCode through findByHQL, matching the struId cut
		// by its last four characters, so 00010002 looks up 0001. Returns the first hit or null.
		// upParent and upProductParent call it only for struIds that are not four characters long.
		IPDataVO share=(IPDataVO)this.getValueObject();
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(new StringBuilder("from ").append(voCode).append(" t where t.project.oid=? and t.struId=?").toString(), String.class));
		paramList.add(new ServiceParam(new Object[]{share.getProject().getOid(), struid.substring(0, struid.length()-4)}, Object[].class));
		List list=(List)this.InvokeCtrlService("findByHQL", paramList);
		return list==null || list.isEmpty() ? null:(TreeBasicDataVO)list.get(0);
	}

	/** The project's cost subjects or products (voCode): what this share's lines hold, so what its pick dialogs list. */
	private List<TreeBasicDataVO> projectItems(String voCode) throws BfpException{
		// The same findByHQL service limited to the project; a null result becomes an empty list
		// so callers can iterate it. Needs an open share, since the project comes from it.
		IPDataVO share=(IPDataVO)this.getValueObject();
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(new StringBuilder("from ").append(voCode).append(" t where t.project.oid=?").toString(), String.class));
		paramList.add(new ServiceParam(new Object[]{share.getProject().getOid()}, Object[].class));
		List list=(List)this.InvokeCtrlService("findByHQL", paramList);
		return list==null ? new ArrayList<TreeBasicDataVO>():list;
	}

	private List sortByStruId(List items){
		return this.sortTreeDatas(items, new Comparator(){
			@Override
			public int compare(Object o1, Object o2) {
				return ((TreeBasicDataVO)o1).getStruId().compareTo(((TreeBasicDataVO)o2).getStruId());
			}
		});
	}

	/**
	 * Only cost subjects have a share type; products get null, which tells the row builders to
	 * leave the field out.
	 */
	private String shareTypeOf(TreeBasicDataVO item) throws BfpException{
		return item instanceof CostSubjectPVO ? this.getEnumValueByCode(APPORTIONTYPE, String.valueOf(((CostSubjectPVO)item).getApportionType())):null;
	}

	// The tree's rows below struid, each followed by its own children (as ShareSuperMain's subject/product trees)
	private void treeRows(StringBuffer buffer, List<TreeBasicDataVO> items, String struid, String parent) throws BfpException{
		// Takes the items one level below struid, four characters longer and starting with it,
		// sorts them by struId, and writes each row before recursing into its own children, so a
		// parent is always followed by its subtree: from the root call with an empty struid, 0001
		// is written, then 00010001, then 00010002, then 0002. Top-level rows carry no _parentId;
		// deeper rows name their parent's oid. Each row ends with a comma.
		List layer=new ArrayList();
		for(TreeBasicDataVO item:items){
			if(item.getStruId().length()==struid.length()+4 && item.getStruId().startsWith(struid)){
				layer.add(item);
			}
		}
		for(Object obj:this.sortByStruId(layer)){
			TreeBasicDataVO item=(TreeBasicDataVO)obj;
			buffer.append("{\"id\":\"").append(item.getOid()).append("\",");
			buffer.append("\"code\":\"").append(item.getCode()==null ? "":item.getCode()).append("\",");
			buffer.append("\"name\":\"").append(item.getName()==null ? "":StringUtils.string2Json(item.getName())).append("\",");
			String shareType=this.shareTypeOf(item);
			if(shareType!=null){
				buffer.append("\"shareType\":\"").append(shareType).append("\",");
			}
			buffer.append("\"remark\":\"").append(item.getRemark()==null ? "":StringUtils.string2Json(item.getRemark())).append("\"");
			if(!parent.equals("")){
				buffer.append(",\"_parentId\":\"").append(parent).append("\"");
			}
			buffer.append("},");
			this.treeRows(buffer, items, item.getStruId(), item.getOid());
		}
	}

	/**
	 * With no share open it still answers, with total 0 and no rows. total counts every item
	 * fetched, not only the rows written.
	 */
	private void outPutTree(String voCode) throws BfpException{
		StringBuffer rows=new StringBuffer();
		List<TreeBasicDataVO> items=this.getValueObject()==null ? new ArrayList<TreeBasicDataVO>():this.projectItems(voCode);
		this.treeRows(rows, items, "", "");
		this.outPutContent(new StringBuilder("{\"total\":").append(items.size()).append(",\"rows\":[").append(withoutLastComma(rows)).append("]}").toString());
	}

	/**
	 * Drops the trailing comma every row writer leaves; an empty buffer stays empty.
	 */
	private static String withoutLastComma(StringBuffer rows){
		return rows.length()==0 ? "":rows.substring(0, rows.length()-1);
	}

	// The picked (oids) subjects or products as new grid rows, amount 0 (as ShareSuperMain's addSubjectLine/addProductLine)
	private void outPutNewLines(String voCode, String item) throws BfpException{
		// The oids parameter is split on commas and matched against the project's items, so oids
		// outside the project are dropped and rows follow struId order rather than pick order.
		// Each row's id is the current milliseconds with a running counter appended, so rows built
		// in the same millisecond still differ; saveSubjectLine and saveProductLine later use that
		// id as the new line's oid. Cost subject rows also carry shareType and alreadyAmount 0.00,
		// and oprStatus 1 makes saving create them.
		List<String> oids=Arrays.asList(StringUtils.split(this.getParameter("oids"), ","));
		List picked=new ArrayList();
		for(TreeBasicDataVO vo:this.projectItems(voCode)){
			if(oids.contains(vo.getOid())){
				picked.add(vo);
			}
		}
		StringBuffer buffer=new StringBuffer();
		int i=0;
		for(Object obj:this.sortByStruId(picked)){
			TreeBasicDataVO vo=(TreeBasicDataVO)obj;
			i=i+1;
			buffer.append("{id:\"").append(new Date().getTime()).append(i).append("\",");
			buffer.append("code:\"").append(vo.getCode()).append("\",");
			buffer.append("name:\"").append(vo.getName()).append("\",");
			buffer.append(item).append(":\"").append(vo.getOid()).append("\",");
			String shareType=this.shareTypeOf(vo);
			if(shareType!=null){
				buffer.append("shareType:\"").append(shareType).append("\",alreadyAmount:\"0.00\",");
			}
			buffer.append("oprStatus:\"1\",amount:\"0.00\"},");
		}
		this.outPutContent("["+withoutLastComma(buffer)+"]");
	}

	/**
	 * initSubjectTree and addSubjectLine serve the subject pick dialog; the product pair below
	 * does the same for products.
	 */
	@Override
	public void initSubjectTree() throws BfpException{
		this.outPutTree(new CostSubjectPVO().getMClassValueObjectCode());
	}

	@Override
	public void addSubjectLine() throws BfpException{
		this.outPutNewLines(new CostSubjectPVO().getMClassValueObjectCode(), "subject");
	}

	@Override
	public void initProductTree() throws BfpException{
		this.outPutTree(new ProjectProductVO().getMClassValueObjectCode());
	}

	@Override
	public void addProductLine() throws BfpException{
		this.outPutNewLines(new ProjectProductVO().getMClassValueObjectCode(), "product");
	}

	// Recalculates the parent product line from its children, up to the top level
	private void upProductParent(HdBasicDataDetailVO productLine) throws BfpException{
		// Mirrors upParent for product lines inside one subject line. The parent product comes
		// from the project's product tree by struId; its line among this subject line's product
		// lines is created if missing, marked 3 when no live children remain, otherwise marked 2
		// unless it is 1, and given the sum of its live direct children before the climb repeats.
		// A four-character struId ends it.
		String struid=productOf(productLine).getStruId();
		if(struid.length()!=4){
			HdBasicDataDetailVO shareLine=(HdBasicDataDetailVO)getField(productLine, "parent");
			Collection<HdBasicDataDetailVO> productLines=this.productLines(shareLine);
			ProjectProductVO parent=(ProjectProductVO)this.getParentByStruid(new ProjectProductVO().getMClassValueObjectCode(), struid);
			HdBasicDataDetailVO linevo=this.productLineOf(productLines, parent.getOid(), true);
			BigDecimal totalAmt=BigDecimal.ZERO;
			List list=this.findNextLayer(productLines, "product", parent.getStruId());
			for(Object obj:list){
				totalAmt=totalAmt.add(getAmount(obj, "amount"));
			}
			if(linevo==null){
				linevo=(HdBasicDataDetailVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getProductLineKey()));
				linevo.setOid(String.valueOf(System.currentTimeMillis()));
				setField(linevo, "product", parent);
				setField(linevo, "subject", subjectOf(shareLine));
				setField(linevo, "parent", shareLine);
				shareLine.addLine(this.getCurrentProperty(), linevo);
			}else if(list.isEmpty()){
				linevo.setOprStatus((short)3);
			}else if(linevo.getOprStatus()!=1){
				linevo.setOprStatus((short)2);
			}
			setField(linevo, "amount", totalAmt);
			this.upProductParent(linevo);
		}
	}

	// Recalculates the parent subject line from its children, up to the top level
	private void upParent(HdBasicDataDetailVO shareLine) throws BfpException{
		// The parent subject is looked up in the project's subject tree because the share may hold
		// no line for it yet; such a line is then created under the share. An existing parent line
		// with no live children left goes to 3, and one with children goes to 2 even from 3,
		// unless it is 1. Its amount and alreadyAmount become the sums over its live direct
		// children, e.g. 50 and 30 give 80, and the call repeats upward until a four-character
		// struId.
		String struid=subjectOf(shareLine).getStruId();
		if(struid.length()!=4){
			ShareSuperVO share=(ShareSuperVO)getField(shareLine, "parent");
			Collection<HdBasicDataDetailVO> shareLines=this.shareLines(share);
			CostSubjectPVO parent=(CostSubjectPVO)this.getParentByStruid(new CostSubjectPVO().getMClassValueObjectCode(), struid);
			HdBasicDataDetailVO linevo=this.getShareLineBySubject(shareLines, parent.getOid());
			BigDecimal totalAmt=BigDecimal.ZERO;
			BigDecimal totalAlAmt=BigDecimal.ZERO;
			List list=this.findNextLayer(shareLines, "costSubject", parent.getStruId());
			for(Object obj:list){
				totalAmt=totalAmt.add(getAmount(obj, "amount"));
				totalAlAmt=totalAlAmt.add(getAmount(obj, "alreadyAmount"));
			}
			if(linevo==null){
				linevo=(HdBasicDataDetailVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getLineProperty()));
				linevo.setOid(String.valueOf(System.currentTimeMillis()));
				setField(linevo, "costSubject", parent);
				setField(linevo, "parent", share);
				share.addLine(this.getCurrentProperty(), linevo);
			}else if(list.isEmpty()){
				linevo.setOprStatus((short)3);
			}else if(linevo.getOprStatus()!=1){
				linevo.setOprStatus((short)2);
			}
			setField(linevo, "amount", totalAmt);
			setField(linevo, "alreadyAmount", totalAlAmt);
			this.upParent(linevo);
		}
	}

	// Direct children: struid extended by exactly one 4-character level; item is costSubject or product
	private List findNextLayer(Collection<HdBasicDataDetailVO> lines, String item, String struid){
		// Status 3 lines never count, so a removed child drops out of its parent's sum. For 0001,
		// 00010002 is a child but 000100020003 and 00020001 are not.
		List list=new ArrayList();
		if(lines!=null && lines.size()>0){
			Iterator<HdBasicDataDetailVO> iter=lines.iterator();
			while(iter.hasNext()){
				HdBasicDataDetailVO line=iter.next();
				if(line.getOprStatus()!=3){
				   String id=((TreeBasicDataVO)getField(line, item)).getStruId();
			       if(id.length()==struid.length()+4 && id.substring(0, id.length()-4).equals(struid)){
					  list.add(line);
				   }
				}
			}
		}
		return list;
	}

	/**
	 * The final cost splits its lines (subject version lines) over the product structure
	 * (ProductStructLineVO); this share's lines hold project cost subjects and project products,
	 * so no final cost split applies to them and nothing is shared automatically.
	 */
	@Override
	public IBfpValueObject autoProductShareBySubject(IBfpValueObject valueObject,IBfpValueObject sourceCost) throws BfpException{
		return null;
	}

	/**
	 * Writes the open share's header figures: the source's oid, the shareStatus enum label or an
	 * empty string when the lookup gives null, and unPaymentAmount and productUnShareAmount with
	 * grouping and two decimals, e.g. 1234567.891 as 1,234,567.89. The amounts pass through double
	 * before formatting. With no open share the result is an empty string.
	 */
	@Override
	public String getTableDataJson() throws BfpException{
		ShareSuperVO shareData=(ShareSuperVO)this.getValueObject();
		StringBuffer buffer=new StringBuffer();
		if(shareData!=null){
			buffer.append("{\"oid\":\"").append(this.getSource().getOid());
			String shareStatus=this.getEnumValueByCode("shareStatus", String.valueOf(getField(shareData, "shareStatus")));
			shareStatus=shareStatus==null ? "":shareStatus;
			buffer.append("\",").append("\"shareStatus\":\"").append(shareStatus);
			BigDecimal subjectUnShare=getAmount(shareData, "unPaymentAmount");
			buffer.append("\",").append("\"subjectUnshare\":\"")
			      .append(new DecimalFormat("###,##0.00").format(subjectUnShare.doubleValue()));
			BigDecimal productUnShare=getAmount(shareData, "productUnShareAmount");
			buffer.append("\",").append("\"productUnshare\":\"")
			      .append(new DecimalFormat("###,##0.00").format(productUnShare.doubleValue())).append("\"}");
		}
		return buffer.toString();
	}

	/**
	 * Lists every record of the source's value object code through findAll: NonContractCostVO
	 * records here, CostPayVO records in the payment subclass.
	 */
	@Override
	public List getAllData() throws BfpException{
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(this.getSourceCode());
		param.setParamType(String.class);
		paramList.add(param);
		List list=(List)this.InvokeCtrlService("findAll", paramList);
		return list;
	}

	/**
	 * Gives a product structure its part of a subject line's amount in proportion to area, both
	 * areas chosen by the subject's apportion type. The ratio is rounded to four places half-up
	 * before multiplying: 1000 with area 30 of 90 gives 0.3333 and 333.3000. A zero total area, a
	 * missing line or a line without a subject gives zero.
	 */
	@Override
	public BigDecimal productAutoShare(List productList,ProductStructLineVO struct,String parent) throws BfpException{
		BigDecimal amt=BigDecimal.ZERO;
		HdBasicDataDetailVO dataLine=(HdBasicDataDetailVO)this.getShareLineByOid(parent);
		if(dataLine!=null){
			CostSubjectPVO account=subjectOf(dataLine);
			if(account!=null){
				BigDecimal amount=getAmount(dataLine, "amount");
				BigDecimal totalArea=getStructArea(productList,account.getApportionType());
				BigDecimal area=getArea(struct,account.getApportionType());
				BigDecimal unit=BigDecimal.ZERO;
				if(totalArea.compareTo(BigDecimal.ZERO)!=0){
					unit=area.divide(totalArea, 4, RoundingMode.HALF_UP);
				}
				amt=amount.multiply(unit);
			}
		}
		return amt;
	}

}
