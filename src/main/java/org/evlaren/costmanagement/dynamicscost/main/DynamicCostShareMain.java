/*
 * Manages a cost-share document: a header (ShareDataVO) tied to an incurred cost record, holding
 * subject lines, each of which holds product lines. Requests arrive as string parameters.
 * createShareData loads or builds the header. saveSubjectLine and saveProductLine apply
 * comma-separated batches of add, edit and delete operations, and the two upParent methods then
 * roll child amounts up the struId tree so top-level lines carry the totals.
 * autoProductShareBySubject and productShareByFinalProduct split a subject amount across products
 * in proportion to a final cost breakdown, the parse methods render lines and totals as JSON text,
 * and saveShareData persists a pending header kept in a per-login context.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.core.controller.ServiceContext;
import org.evlaren.common.util.ObjectIdGenerator;
import com.fennorex.ris.core.vo.IPDataVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.TargetResolveVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.costobject.vo.FinalProductCostInfoVO;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataLineInfoVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareDataVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * Subject and product trees are encoded in struId strings with four characters per level: a
 * length-4 id is a root, and a direct child's id is its parent's id plus four characters.
 * oprStatus 3 marks a line deleted and is skipped by the sums and footers here, while 2 is written
 * on an edited object only when its status is not already 1.
 */
public class DynamicCostShareMain extends ShareSuperMain implements IDynamicCostShareMain {
	public static final String MCLASS="ShareData";

	/**
	 * Comma-separated property paths for the two detail levels: subject lines and, beneath them,
	 * product lines.
	 */
	public String getDetailProperty() {
		return "shareDataLine,shareDataLine.shareDataLineInfo";
	}

	@Override
	public String getMClassCode() {
		return MCLASS;
	}

	@Override
	public String getLineProperty() {
		return "shareDataLine";
	}

	@Override
	public String getProductLineProperty() {
		return "shareDataLine.shareDataLineInfo";
	}

	/**
	 * Asks the control service findSourceDataByOid for the share header belonging to the source
	 * record with this oid, passing the oid as a single String-typed parameter; createShareData
	 * treats a null result as no share existing yet.
	 */
	public IBfpValueObject getValueObjectBySource(String oid) throws BfpException{
		List<ServiceParam> listParam=new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		listParam.add(param);
		IBfpValueObject valueObject=(BfpValueObject)this.InvokeCtrlService("findSourceDataByOid", listParam);
		return valueObject;
	}

	/**
	 * Loads the incurred cost record by oid. When the commonShare parameter is present with any
	 * value and nothing is found, a new record is built from request parameters instead; without
	 * commonShare a miss returns null.
	 */
	@Override
	public HappenCostVO getSourceByOid(String oid) throws BfpException{
		HappenCostVO pdata=(HappenCostVO)super.getValueObjectByOid(new HappenCostVO().getMClassValueObjectCode(), oid);
		if(this.getParameter("commonShare")!=null){
			if(pdata==null){
				pdata=(HappenCostVO)this.createNewObjectByMClass("HappenCost");
				// A missing or empty amount parameter becomes "0" so the BigDecimal constructor
				// below gets a number; any other non-numeric text still throws
				// NumberFormatException.
				String costAmount=(this.getParameter("amount")==null || this.getParameter("amount").equals("")) ? "0":this.getParameter("amount");
				// Boolean.valueOf yields true only for "true" in any letter case, so a missing
				// happenCost parameter gives false.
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
	 * Returns the first line whose cost subject oid equals subject, or null when none matches or
	 * the collection is null or empty. Deleted lines are not skipped, so a line in status 3 can
	 * still be returned; upParent uses this to find a parent subject line.
	 */
	public ShareDataLineVO getShareLineBySubject(Collection<ShareDataLineVO> shareLines,String subject) throws BfpException{
		ShareDataLineVO lineVO=null;
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ShareDataLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ShareDataLineVO shareLine=iter.next();
				if(shareLine.getCostSubject().getOid().equals(subject)){
					lineVO=shareLine;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Looks up a subject line by oid among the current header's lines, without skipping deleted
	 * ones; null when absent.
	 */
	@Override
	public IBfpValueObject getShareLineByOid(String oid) throws BfpException{
		ShareDataLineVO lineVO=null;
		ShareDataVO shareData=(ShareDataVO)this.getValueObject();
		Collection<ShareDataLineVO> shareLines=shareData.getShareDataLine();
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ShareDataLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ShareDataLineVO shareLine=iter.next();
				if(shareLine.getOid().equals(oid)){
					lineVO=shareLine;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Same lookup among the product lines of the subject line returned by getParentValueObject.
	 */
	@Override
	public IBfpValueObject getProductLineByOid(String oid) throws BfpException{
		ShareDataLineInfoVO lineVO=null;
		ShareDataLineVO shareLine=(ShareDataLineVO)this.getParentValueObject();
		Collection<ShareDataLineInfoVO> productLines=shareLine.getShareDataLineInfo();
		if(productLines!=null && productLines.size()>0){
			Iterator<ShareDataLineInfoVO> iter=productLines.iterator();
			while(iter.hasNext()){
				ShareDataLineInfoVO productShare=iter.next();
				if(productShare.getOid().equals(oid)){
					lineVO=productShare;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Finds the product line for a product oid under the subject line from getParentValueObject,
	 * not under any line passed in, so callers need that subject line to be the current parent.
	 */
	public ShareDataLineInfoVO getProductLineByProduct(String product) throws BfpException{
		ShareDataLineInfoVO lineVO=null;
		ShareDataLineVO shareLine=(ShareDataLineVO)this.getParentValueObject();
		Collection<ShareDataLineInfoVO> productLines=shareLine.getShareDataLineInfo();
		if(productLines!=null && productLines.size()>0){
			Iterator<ShareDataLineInfoVO> iter=productLines.iterator();
			while(iter.hasNext()){
				ShareDataLineInfoVO productLine=iter.next();
				if(productLine.getProduct().getOid().equals(product)){
					lineVO=productLine;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Returns null when the oid parameter is absent. Otherwise an existing share for that source
	 * is reused and marked modified (status 2); if none exists, commonShare=true falls back to the
	 * current value object, and failing that a new header is built around the source cost record.
	 */
	@Override
	public IBfpValueObject createShareData() throws BfpException{
		ShareDataVO shareData=null;
		String shareDataOid=this.getParameter("oid");
		if(shareDataOid!=null){
			boolean happencost=Boolean.valueOf(this.getParameter("happenCost")).booleanValue();
			shareData=(ShareDataVO)this.getValueObjectBySource(shareDataOid);
			if(shareData==null){
				// Here commonShare must equal "true" exactly, whereas getSourceByOid only checks
				// that the parameter is present.
				if(this.getParameter("commonShare")!=null && this.getParameter("commonShare").equals("true")){
					shareData=(ShareDataVO)this.getValueObject();
				}
				if(shareData==null){
					shareData=(ShareDataVO)super.createNewValueObject();
					// Oid, code and name are each taken from a separate read of the millisecond
					// clock.
					shareData.setOid(String.valueOf(System.currentTimeMillis()));
					shareData.setCode(String.valueOf(System.currentTimeMillis()));
					shareData.setHappen(happencost);
					shareData.setName(String.valueOf(System.currentTimeMillis()));
					// With commonShare absent and no stored record, getSourceByOid returns null,
					// so this path expects the source record to exist or commonShare to be set.
					HappenCostVO happenCost =this.getSourceByOid(shareDataOid);
					shareData.setProject(happenCost.getProject());
					shareData.setShareObject(happenCost);
					// The default product and subject are looked up only when the source has a
					// project; otherwise they stay unset.
					if(happenCost.getProject()!=null){
						shareData.setProduct(this.getProduct(shareData.getProject().getOid()));
						shareData.setSubject(this.getSubject(shareData.getProject().getOid()));
					}
				}
			}else{
				shareData.setOprStatus((short)2);
				shareData.setMClass(this.getMClassObject());
			}
		}
		return shareData;
	}

	/**
	 * The amount to be shared is the source cost's amount, not a sum of lines.
	 */
	@Override
	public BigDecimal getTotalAmount(){
		ShareDataVO shareData=(ShareDataVO)this.getValueObject();
		return shareData.getShareObject().getCostAmount();
	}

	/**
	 * Builds a one-row JSON array holding the total label, summed amount and summed already-shared
	 * amount of live leaf subject lines. Non-leaf lines are skipped because upParent already folds
	 * their children into them. Nulls count as zero and both sums are rounded half-up to 2 places,
	 * e.g. leaf amounts 10.005 and 2 give "12.01". A null or empty collection gives the same row
	 * with "0.00" values.
	 */
	@Override
	public String parseSubjectFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		if(lines!=null && lines.size()>0){
			Iterator<ShareDataLineVO> iter=lines.iterator();
			int number=0;
			BigDecimal totalArd=BigDecimal.ZERO;
			BigDecimal toalAmt=BigDecimal.ZERO;
			while(iter.hasNext()){
				ShareDataLineVO shareLine=iter.next();
				if(shareLine.getCostSubject().isLeaf() && shareLine.getOprStatus()!=3){
					BigDecimal amount=shareLine.getAmount()==null ? BigDecimal.ZERO:shareLine.getAmount();					
					BigDecimal alreadyAmount=shareLine.getAlreadyAmount()==null ? BigDecimal.ZERO:shareLine.getAlreadyAmount();
					toalAmt=toalAmt.add(amount);
					totalArd=totalArd.add(alreadyAmount);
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
	 * Appends one JSON object per live leaf subject line, each followed by a comma, with no
	 * enclosing brackets, so the surrounding array syntax and the trailing comma are left to the
	 * caller. Lines are first sorted by struId.
	 */
	@Override
	public void parseSubjectLineHtml(StringBuffer buffer,Collection lines) throws BfpException{
		List<ShareDataLineVO> list=new ArrayList<ShareDataLineVO>();
		if(lines!=null && lines.size()>0){
			Iterator<ShareDataLineVO> iter=lines.iterator();
			while(iter.hasNext()){
				list.add(iter.next());
			}
			list=this.sortTreeDatas(list, new Comparator(){
			 	@Override
			 	public int compare(Object o1, Object o2) {
			 		// String comparison puts a prefix before its extensions, so "0001" <
			 		// "00010001" < "0002" and each branch stays together behind its parent.
			 		return ((ShareDataLineVO)o1).getCostSubject().getStruId().compareTo(((ShareDataLineVO)o2).getCostSubject().getStruId());
			 	}
			 });
			for(ShareDataLineVO shareLine:list){
				ProjectAccountLineVO costSubject=shareLine.getCostSubject();
				if(costSubject!=null && costSubject.isLeaf() && shareLine.getOprStatus()!=3){
					// The subject's apportion type code is turned into its display text through
					// the ApportionType enum.
					String shareType=this.getEnumValueByCode("ApportionType", String.valueOf(costSubject.getApportionType()));
					BigDecimal amount=shareLine.getAmount()==null ? BigDecimal.ZERO:shareLine.getAmount();					
					BigDecimal alreadyAmount=shareLine.getAlreadyAmount()==null ? BigDecimal.ZERO:shareLine.getAlreadyAmount();
					// oprStatus and oper are written as 0 whatever the line's stored status is.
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
	 * Same footer as parseSubjectFooter but for live leaf product lines and only the amount
	 * column, e.g. 100.125 plus 0.5 gives "100.63".
	 */
	@Override
	public String parseProductFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		if(lines!=null && lines.size()>0){
			Iterator<ShareDataLineInfoVO> iter=lines.iterator();
			int number=0;
			BigDecimal toalAmt=BigDecimal.ZERO;
			while(iter.hasNext()){
				ShareDataLineInfoVO productLine=iter.next();
				ProductStructLineVO product=productLine.getProduct();
				if(product.isLeaf() && productLine.getOprStatus()!=3){
					BigDecimal amount=productLine.getAmount()==null ? BigDecimal.ZERO:productLine.getAmount();											
					toalAmt=toalAmt.add(amount);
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
	 * Product counterpart of parseSubjectLineHtml: live leaf product lines, sorted by product
	 * struId, each appended as a JSON object plus a comma.
	 */
	@Override
	public void parseProductLineHtml(StringBuffer buffer,Collection lines) throws BfpException{
		List<ShareDataLineInfoVO> list=new ArrayList<ShareDataLineInfoVO>();
		if(lines!=null && lines.size()>0){
			Iterator<ShareDataLineInfoVO> iter=lines.iterator();
			while(iter.hasNext()){
				list.add(iter.next());
			}
			list=this.sortTreeDatas(list, new Comparator(){
			 	@Override
			 	public int compare(Object o1, Object o2) {
			 		return ((ShareDataLineInfoVO)o1).getProduct().getStruId().compareTo(((ShareDataLineInfoVO)o2).getProduct().getStruId());
			 	}
			 });
			for(ShareDataLineInfoVO shareLine:list){
				ProductStructLineVO product=shareLine.getProduct();
				if(product.isLeaf() && shareLine.getOprStatus()!=3){
					BigDecimal amount=shareLine.getAmount()==null ? BigDecimal.ZERO:shareLine.getAmount();					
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

	/**
	 * Applies a batch of subject-line edits sent as four parallel comma-separated parameters, id,
	 * subject, oprStatus and amount, matched by index. Each of the other three must have at least
	 * as many entries as id, and every status and amount entry must parse as a number, or the loop
	 * throws part-way with earlier entries already applied.
	 */
	@Override
	public IBfpValueObject saveSubjectLine() throws BfpException{
		ShareDataVO shareData=(ShareDataVO)this.getValueObject();
	    String[] ids=StringUtils.split(this.getParameter("id"),",");
	    String[] subjects=StringUtils.split(this.getParameter("subject"),",");
	    String[] oprstatus=StringUtils.split(this.getParameter("oprStatus"),",");
	    String[] amounts=StringUtils.split(this.getParameter("amount"),",");
	    for(int i=0;i<ids.length;i++){
	    	String id=ids[i];
	        String subject=subjects[i];
	        short opt=Short.valueOf(oprstatus[i]).shortValue();
	        BigDecimal amount=new BigDecimal(amounts[i]);
	        // Status 1 adds a new line using the client-supplied id as its oid, with nothing yet
	        // shared to products.
	        if(opt==1){
        	    ShareDataLineVO csvo=(ShareDataLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("shareDataLine"));
	        	ProjectAccountLineVO costSubject=this.getSubjectByOid(subject);
	        	csvo.setOid(id);
	        	csvo.setCostSubject(costSubject);
	        	csvo.setAmount(amount);
	        	csvo.setAlreadyAmount(BigDecimal.ZERO);
	        	csvo.setParent(shareData);
	        	shareData.addLine(this.getCurrentProperty(), csvo);
	        	// Each change is rolled up at once so missing ancestor lines are created and
	        	// ancestor totals are current for the next entry in the batch.
	        	this.upParent(csvo);
	        }else if(opt==2){
	        	ShareDataLineVO shareLine=(ShareDataLineVO)this.getShareLineByOid(id);
	        	if(shareLine!=null){
	        	  shareLine.setAmount(amount);
		          shareLine.setOprStatus((short)2);
		          this.upParent(shareLine);
	        	}
	        }else if(opt==3){
	        	ShareDataLineVO shareLine=(ShareDataLineVO)this.getShareLineByOid(id);
	        	shareLine.setOprStatus((short)3);
	        	Collection<ShareDataLineInfoVO> productLines=shareLine.getShareDataLineInfo();
	        	if(productLines!=null && productLines.size()>0){
	        		Iterator<ShareDataLineInfoVO> iter=productLines.iterator();
	        		while(iter.hasNext()){
	        			ShareDataLineInfoVO productLine=iter.next();
	        			productLine.setOprStatus((short)3);
	        		}
	        	}
	        	this.upParent(shareLine);
	        }
	    }
	    // Only top-level lines are summed, so this relies on the roll-ups above having carried
	    // child amounts up. Example: source cost 1000 with live top-level lines of 300 and 200
	    // gives amount 500 and unpaid amount 500.
	    BigDecimal total=this.getTotalAmount(shareData);
	    shareData.setAmount(total);
	    shareData.setUnPaymentAmount(shareData.getShareObject().getCostAmount().subtract(total));
	    // A header still in status 1 keeps it; any other status becomes 2.
	    if(shareData.getOprStatus()!=1){
	    	shareData.setOprStatus((short)2);
	    }
	    return shareData;
	}

	/**
	 * Product-level counterpart of saveSubjectLine for the subject line from getParentValueObject.
	 * Any status other than 1 is copied onto the looked-up product line as is, so 2 edits and 3
	 * deletes, and that branch expects the id to exist.
	 */
	@Override
	public IBfpValueObject saveProductLine() throws BfpException{
		ShareDataLineVO shareLine=(ShareDataLineVO)this.getParentValueObject();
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
	        	ShareDataLineInfoVO csvo=(ShareDataLineInfoVO)this.createNewDetailValueObject(this.getMClassObjectByCode("shareDataLineInfo"));
	        	ProductStructLineVO ppvo=this.getProductByOid(product);
	        	csvo.setOid(id);
	        	csvo.setProduct(ppvo);
	        	csvo.setAmount(amount);
	        	csvo.setParent(shareLine);
	        	shareLine.addLine(this.getCurrentProperty(), csvo);
	        	this.upParent(csvo);
	        }else{
	        	ShareDataLineInfoVO productShare=(ShareDataLineInfoVO)this.getProductLineByOid(id);
	        	productShare.setAmount(amount);
		    	productShare.setOprStatus(opt);
		    	this.upParent(productShare);
	        }	        
	    }
	    // The subject line's already-shared amount becomes the sum of its live top-level product
	    // lines. The roll-up after it carries that figure to parent subject lines, and the header
	    // is marked modified unless it is new.
	    BigDecimal total=this.getProductTotalAmount(shareLine);
	    shareLine.setAlreadyAmount(total);
	    if(shareLine.getOprStatus()!=1){
	    	shareLine.setOprStatus((short)2);
	    }	    
	    this.upParent(shareLine);
	    ShareDataVO share=shareLine.getParent();
	    if(share.getOprStatus()!=1){
	    	share.setOprStatus((short)2);
	    }
	    return share;
	}

	// Sums the amounts of the top-level (4-character struid) subject lines
	private BigDecimal getTotalAmount(ShareDataVO share){
		BigDecimal total=BigDecimal.ZERO;
		Collection<ShareDataLineVO> shareLines=share.getShareDataLine();
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ShareDataLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ShareDataLineVO line=iter.next();
				// Length 4 marks the root level, so each top-level subject is counted once and its
				// descendants, already folded in by upParent, are not counted twice.
				if(line.getOprStatus()!=3 && line.getCostSubject().getStruId().length()==4){
					total=total.add(line.getAmount());
				}
			}
		}
		return total;
	}

	// Sums the amounts of the top-level (4-character struid) product lines
	private BigDecimal getProductTotalAmount(ShareDataLineVO shareLine){
		BigDecimal total=BigDecimal.ZERO;
		Collection<ShareDataLineInfoVO> productLines=shareLine.getShareDataLineInfo();
		if(productLines!=null && productLines.size()>0){
			Iterator<ShareDataLineInfoVO> iter=productLines.iterator();
			while(iter.hasNext()){
				ShareDataLineInfoVO line=iter.next();
				// As in getTotalAmount, only length-4 roots are added; deeper lines reach the
				// total through their rolled-up ancestors.
				if(line.getOprStatus()!=3 && line.getProduct().getStruId().length()==4){
					total=total.add(line.getAmount());
				}
			}
		}
		return total;
	}

	// Recalculates the parent product line from its children, up to the top level
	private void upParent(ShareDataLineInfoVO productLine) throws BfpException{
		// A 4-character struId ends the recursion. Otherwise the parent product is resolved from
		// the struId, and its line is looked up among the lines of the subject line from
		// getParentValueObject.
		ProductStructLineVO product=productLine.getProduct();
		String struid=product.getStruId();
		if(struid.length()!=4){
			ShareDataLineVO shareLine=productLine.getParent();
			Collection<ShareDataLineInfoVO> productLines=shareLine.getShareDataLineInfo();
			ProductStructLineVO parent=this.getParentProductByStruid(struid);
			ShareDataLineInfoVO linevo=this.getProductLineByProduct(parent.getOid());
			BigDecimal totalAmt=BigDecimal.ZERO;
			// The branch follows the owning subject line's status, not the product line's. If that
			// subject line is new (1), the parent product line is created when missing. If it is
			// deleted (3), the parent may be deleted too. Any other status creates or updates the
			// parent.
			if(shareLine.getOprStatus()==1){
		       	if(linevo==null){
		       		linevo=(ShareDataLineInfoVO)this.createNewDetailValueObject(this.getMClassObjectByCode("shareDataLineInfo"));
		       		// The oid comes from the object-id series on a connection for the current
		       		// login.
		       		linevo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		       		linevo.setProduct(parent);
		       		linevo.setParent(shareLine);
		       		shareLine.addLine(this.getCurrentProperty(), linevo);
		       		// The parent's amount is recomputed from all its live direct children rather
		       		// than adjusted by a difference, so repeating a roll-up gives the same result.
		       		List list=this.findProductLineNextLayer(productLines, parent.getStruId());
		       	    for(Object obj:list){
		    	       ShareDataLineInfoVO csvo=(ShareDataLineInfoVO)obj;
		    	       if(csvo.getOprStatus()!=3){
		    	       	  totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	       }
		           }
		           linevo.setAmount(totalAmt);
               }else{
            	  List list=this.findProductLineNextLayer(productLines, parent.getStruId());
            	  for(Object obj:list){
		    	      ShareDataLineInfoVO csvo=(ShareDataLineInfoVO)obj;
		    	      if(csvo.getOprStatus()!=3){
		    	      	  totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	      }
		          }
                  linevo.setAmount(totalAmt);
            	  // An existing parent is marked modified unless it is still new.
            	  if(linevo.getOprStatus()!=1){
            	  	linevo.setOprStatus((short)2);
            	  }
               }
		    }else if(shareLine.getOprStatus()==3){
		    	List list=this.findProductLineNextLayer(productLines, parent.getStruId());
		    	int leaf=0;
		    	for(Object obj:list){
		    	    ShareDataLineInfoVO csvo=(ShareDataLineInfoVO)obj;
		    	    if(csvo.getOprStatus()!=3){
		    	       totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	       leaf++;
		    	    }
			    }
		    	// With no live children left, the parent is marked deleted and its old amount is
		    	// left untouched. Because findProductLineNextLayer skips status 3, that parent no
		    	// longer counts when the grandparent is checked on the next call.
		    	if(leaf==0){
		    		linevo.setOprStatus((short)3);
		    	}else{
		    		linevo.setAmount(totalAmt);
		    		if(linevo.getOprStatus()!=1){
		    			linevo.setOprStatus((short)2);
		    		}
		    	}
            }else{
            	// For any other subject-line status, a missing parent line is created the same way
            	// as in the status 1 case.
            	if(linevo!=null){
            		List list=this.findProductLineNextLayer(productLines, parent.getStruId());
    		    	for(Object obj:list){
    		    	    ShareDataLineInfoVO csvo=(ShareDataLineInfoVO)obj;
    		    	    if(csvo.getOprStatus()!=3){
    		    	    	totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
    		    	    }
    		    	}
                    linevo.setAmount(totalAmt);
                    if(linevo.getOprStatus()!=1){
            	    	linevo.setOprStatus((short)2);
            	    }
            	}else{
            		linevo=(ShareDataLineInfoVO)this.createNewDetailValueObject(this.getMClassObjectByCode("shareDataLineInfo"));
		        	linevo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		        	linevo.setProduct(parent);
		        	linevo.setParent(shareLine);
		        	shareLine.addLine(this.getCurrentProperty(), linevo);
		        	List list=this.findProductLineNextLayer(productLines, parent.getStruId());
		        	for(Object obj:list){
		    	        ShareDataLineInfoVO csvo=(ShareDataLineInfoVO)obj;
		    	        if(csvo.getOprStatus()!=3){
		    	       	   totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	        }
		            }
		            linevo.setAmount(totalAmt);
            	}
           }
		   // Recurses one level up; each call works on a struId four characters shorter until a
		   // length-4 root ends it.
		   this.upParent(linevo);
		}
	}

	// Recalculates the parent subject line from its children, up to the top level
	private void upParent(ShareDataLineVO shareLine) throws BfpException{
		// Same roll-up for subject lines, but both amount and already-shared amount are summed,
		// and the branch follows this child line's own status. Lookups use the lines of the
		// child's header, while a created parent is attached to the current value object's header,
		// so the two are expected to be the same header.
		ProjectAccountLineVO costSubject=shareLine.getCostSubject();
		String struid=costSubject.getStruId();
		if(struid.length()!=4){
			ShareDataVO share=shareLine.getParent();
			Collection<ShareDataLineVO> shareLines=share.getShareDataLine();
			ProjectAccountLineVO parent=this.getParentByStruid(struid);
			ShareDataLineVO linevo=this.getShareLineBySubject(shareLines, parent.getOid());
			BigDecimal totalAmt=BigDecimal.ZERO;
			BigDecimal totalAlAmt=BigDecimal.ZERO;
			// A newly added child (1) creates the parent line if absent; otherwise the parent's
			// totals are recomputed from its live direct children.
			if(shareLine.getOprStatus()==1){
		       	if(linevo==null){
		       		ShareDataVO shareData=(ShareDataVO)this.getValueObject();
		       		linevo=(ShareDataLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("shareDataLine"));
		       		// The oid comes from the object-id series, so ancestors created together get
		       		// distinct oids.
		       		linevo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		       		linevo.setCostSubject(parent);
		       		linevo.setParent(shareData);
		       		shareData.addLine(this.getCurrentProperty(), linevo);
		       		List list=this.findShareLineNextLayer(shareLines, parent.getStruId());
		       	    for(Object obj:list){
		    	       ShareDataLineVO csvo=(ShareDataLineVO)obj;
		    	       if(csvo.getOprStatus()!=3){
		    	       	  totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	       	  totalAlAmt=totalAlAmt.add(csvo.getAlreadyAmount()==null ? BigDecimal.ZERO:csvo.getAlreadyAmount());
		    	       }
		           }
		           linevo.setAmount(totalAmt);
		           linevo.setAlreadyAmount(totalAlAmt);
               }else{
            	  List list=this.findShareLineNextLayer(shareLines, parent.getStruId());
            	  for(Object obj:list){
		    	      ShareDataLineVO csvo=(ShareDataLineVO)obj;
		    	      if(csvo.getOprStatus()!=3){
		    	      	  totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	      	  totalAlAmt=totalAlAmt.add(csvo.getAlreadyAmount()==null ? BigDecimal.ZERO:csvo.getAlreadyAmount());
		    	      }
		          }
                  linevo.setAmount(totalAmt);
                  linevo.setAlreadyAmount(totalAlAmt);
            	  if(linevo.getOprStatus()!=1){
            	  	linevo.setOprStatus((short)2);
            	  }
               }
		    }else if(shareLine.getOprStatus()==3){
		    	List list=this.findShareLineNextLayer(shareLines, parent.getStruId());
		    	int leaf=0;
		    	for(Object obj:list){
		    	    ShareDataLineVO csvo=(ShareDataLineVO)obj;
		    	    if(csvo.getOprStatus()!=3){
		    	       totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	       totalAlAmt=totalAlAmt.add(csvo.getAlreadyAmount()==null ? BigDecimal.ZERO:csvo.getAlreadyAmount());		    	       
		    	       leaf++;
		    	    }
			    }
		    	// Example: deleting the only live child 000100020001 deletes 00010002, and the
		    	// next call, now on a status 3 line, checks whether 0001 still has other live
		    	// children.
		    	if(leaf==0){
		    		linevo.setOprStatus((short)3);
		    	}else{
		    		linevo.setAmount(totalAmt);
		    		linevo.setAlreadyAmount(totalAlAmt);
		    		if(linevo.getOprStatus()!=1){
		    			linevo.setOprStatus((short)2);
		    		}
		    	}
            }else{
		    	// Any other child status expects the parent line to exist and only recomputes its
		    	// totals.
		    	List list=this.findShareLineNextLayer(shareLines, parent.getStruId());
		    	for(Object obj:list){
		    	     ShareDataLineVO csvo=(ShareDataLineVO)obj;
		    	     if(csvo.getOprStatus()!=3){
		    	        totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	        totalAlAmt=totalAlAmt.add(csvo.getAlreadyAmount()==null ? BigDecimal.ZERO:csvo.getAlreadyAmount());
		    	     }
		    	}
                linevo.setAmount(totalAmt);
                linevo.setAlreadyAmount(totalAlAmt);
                if(linevo.getOprStatus()!=1){
            	    linevo.setOprStatus((short)2);
            	}
           }
		   // The parent is processed next, so totals climb to the root in one pass per edited
		   // line.
		   this.upParent(linevo);
		}
	}

	// Direct children: struid extended by exactly one 4-character level
	private List findShareLineNextLayer(Collection<ShareDataLineVO> shareLines, String struid){
		// Deleted lines are left out. Example: for struid 0001, 00010002 matches, while 0001
		// itself, 000100020001 and 00020001 do not.
		List list=new ArrayList();
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ShareDataLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ShareDataLineVO shareLine=iter.next();
				if(shareLine.getOprStatus()!=3){
				   String id=shareLine.getCostSubject().getStruId();
			       if(id.length()==struid.length()+4 && id.substring(0, id.length()-4).equals(struid)){
					  list.add(shareLine);			   
				   }
				}
			}
		}
		return list;
	}

	/**
	 * Product-tree version of findShareLineNextLayer, with the same four-character rule and the
	 * same skipping of deleted lines.
	 */
	private List findProductLineNextLayer(Collection<ShareDataLineInfoVO> productLines, String struid){
		List list=new ArrayList();
		if(productLines!=null && productLines.size()>0){
			Iterator<ShareDataLineInfoVO> iter=productLines.iterator();
			while(iter.hasNext()){
				ShareDataLineInfoVO productLine=iter.next();
				
				if(productLine.getOprStatus()!=3){
				   String id=productLine.getProduct().getStruId();
			
			       if(id.length()==struid.length()+4 && id.substring(0, id.length()-4).equals(struid)){
					  list.add(productLine);			   
				   }
				}
			}
		}
		return list;
	}

	/**
	 * Same direct-child rule over target resolve rows, keyed by their cost subject, but with no
	 * status filter, so every matching row is returned.
	 */
	private List findReloveLineNextLayer(Collection<TargetResolveVO> resolves, String struid){
		List list=new ArrayList();
		if(resolves!=null && resolves.size()>0){
			Iterator<TargetResolveVO> iter=resolves.iterator();
			while(iter.hasNext()){
				TargetResolveVO resolve=iter.next();
				
				String id=resolve.getCostSubject().getStruId();
				if(id.length()==struid.length()+4 && id.substring(0, id.length()-4).equals(struid)){
				   list.add(resolve);			   
				}
			}
		}
		return list;
	}

	// Unsaved lines are removed, saved ones are marked as deleted
	private void clearAllLines(ShareDataVO shareData){
		// Removal goes through the iterators so the collections are not changed behind the running
		// loops, and each subject line's product lines are handled before the subject line itself.
		Collection shareLines=shareData.getShareDataLine();	
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ShareDataLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ShareDataLineVO shareLine=iter.next();
				Collection<ShareDataLineInfoVO> productLines=shareLine.getShareDataLineInfo();
				if(productLines!=null && productLines.size()>0){
					Iterator<ShareDataLineInfoVO> it=productLines.iterator();
					while(it.hasNext()){
						ShareDataLineInfoVO productLine=it.next();
						if(productLine.getOprStatus()!=1){
							productLine.setOprStatus((short)3);
						}else{
						   it.remove();
						}
					}
				}
				if(shareLine.getOprStatus()!=1){
					shareLine.setOprStatus((short)3);
				}else{
				   iter.remove();
				}
			}
		}
	}
    
	/**
	 * Splits a subject line's amount across products following the project's final cost breakdown
	 * for the same subject. Returns null when no source cost is given, the final cost has no line
	 * for the subject, that line's already-shared amount is null or zero, or it has no product
	 * rows; otherwise returns the header after rolling the new figures up.
	 */
	@Override
	public IBfpValueObject autoProductShareBySubject(IBfpValueObject valueObject,IBfpValueObject sourceCost) throws BfpException{
		if(sourceCost==null){
			return null;
		}
		ShareDataLineVO shareLine=(ShareDataLineVO)valueObject;		
		// This returns null when the project's final cost has no line for this subject. No share
		// is created then.
		FinalECostLineVO finalCost=getFinalCostLine((FinalECostVO)sourceCost,shareLine.getCostSubject().getOid());
		
		if(finalCost==null || finalCost.getAlreadyAmount()==null || finalCost.getAlreadyAmount().compareTo(BigDecimal.ZERO)==0){
			return null;
		}else{
			Collection productLines=finalCost.getFinalProductCostInfo();
		
			if(productLines!=null && productLines.size()>0){
				Collection<ShareDataLineInfoVO> productShares=shareLine.getShareDataLineInfo();
				// Every existing product share of the line is marked deleted first, so the new
				// split replaces the old one in all sums while the old lines stay in the
				// collection.
				if(productShares!=null && productShares.size()>0){
					Iterator<ShareDataLineInfoVO> iter=productShares.iterator();
					while(iter.hasNext()){
						ShareDataLineInfoVO cpsvo=iter.next();
						cpsvo.setOprStatus((short)3);
					}
				}
				// An empty struid selects the top-level products, those with 4-character struIds.
				List list=this.findFinalProductNextLayer(productLines, "");
				int size=list.size();
				BigDecimal alreadyAmt=finalCost.getAlreadyAmount()==null ? BigDecimal.ZERO:finalCost.getAlreadyAmount();
				BigDecimal calt=BigDecimal.ZERO; 
				for(Object obj:list){
					size--;
					FinalProductCostInfoVO fpcvo=(FinalProductCostInfoVO)obj;
					ShareDataLineInfoVO productLine=(ShareDataLineInfoVO)this.createNewDetailValueObject(this.getMClassObjectByCode("shareDataLineInfo"));
			        productLine.setProduct(fpcvo.getProduct());
			        // The last line takes the remainder so the parts add up to the total
			        if(size==0){
			        	 productLine.setAmount(shareLine.getAmount().subtract(calt));
			        }else{
			           BigDecimal amount=BigDecimal.ZERO;
			           BigDecimal amt=shareLine.getAmount()==null ? BigDecimal.ZERO:shareLine.getAmount();
			           BigDecimal productAmt=fpcvo.getAmount()==null ? BigDecimal.ZERO:fpcvo.getAmount();
       			       BigDecimal scale=BigDecimal.ZERO;
       			       if(alreadyAmt.compareTo(BigDecimal.ZERO)!=0){
       			    	  // The ratio is rounded half-up to 6 decimals.
       			    	  scale=productAmt.divide(alreadyAmt,6,RoundingMode.HALF_UP);
       			       }
       			       // Example: line amount 1000, already-shared 300 and three top-level
       			       // products of 100 each give ratio 0.333333, so the first two get 333.333000
       			       // and the last takes 333.334000.
       			       amount=amt.multiply(scale);
       			       calt=calt.add(amount);
       			       productLine.setAmount(amount);
			        }       			    
       			    productLine.setParent(shareLine);
			        shareLine.addLine(this.getCurrentProperty(), productLine);
			        // Each new top-level share is then split further down its own product subtree.
			        this.productShareByFinalProduct(fpcvo,productLine);
				}
				// The line's already-shared amount becomes the sum of the live top-level product
				// shares, and the subject roll-up then passes it to parent subject lines.
				BigDecimal total=this.getProductTotalAmount(shareLine);
			    shareLine.setAlreadyAmount(total);
			    this.upParent(shareLine); 
			    if(shareLine.getOprStatus()!=1){
			    	shareLine.setOprStatus((short)2);
			    }
			    ShareDataVO share=shareLine.getParent();
			    if(share.getOprStatus()!=1){
			    	share.setOprStatus((short)2);
			    }
			    return share;
			}
		}
		return null;
	}

	/**
	 * Recursively splits productShare's amount among the direct children of finalProduct in the
	 * same final cost line, in proportion to each child's final amount over the parent's final
	 * amount. Ratios here are rounded half-up to 2 decimals and the last child takes the
	 * remainder. Example: share 500, parent final amount 90 and three children of 30 give ratio
	 * 0.33, so 165.00, 165.00 and 170.00. A product with no children ends the recursion.
	 */
	private void productShareByFinalProduct(FinalProductCostInfoVO finalProduct,ShareDataLineInfoVO productShare) throws BfpException{
		String struid=finalProduct.getProduct().getStruId();
		BigDecimal amt=finalProduct.getAmount()==null ? BigDecimal.ZERO:finalProduct.getAmount();
		Collection productLines=finalProduct.getParent().getFinalProductCostInfo();
		List list=this.findFinalProductNextLayer(productLines, struid);
		if(list!=null && list.size()>0){
			int size=list.size();
	        BigDecimal calt=BigDecimal.ZERO; 
			// New lines are attached to the subject line that owns productShare, so the whole
			// subtree sits in that line's single product-line collection.
			ShareDataLineVO shareLine=productShare.getParent();
			for(Object obj:list){
				size--;
				FinalProductCostInfoVO fpcvo=(FinalProductCostInfoVO)obj;
				ShareDataLineInfoVO productLine=(ShareDataLineInfoVO)this.createNewDetailValueObject(this.getMClassObjectByCode("shareDataLineInfo"));
			    productLine.setProduct(fpcvo.getProduct());
			    if(size==0){
		    	 	productLine.setAmount(productShare.getAmount().subtract(calt));
		        }else{
		    	   BigDecimal productAmt=fpcvo.getAmount()==null ? BigDecimal.ZERO:fpcvo.getAmount();
	    		   BigDecimal scale=BigDecimal.ZERO;
	    		   BigDecimal shareAmt=productShare.getAmount()==null ? BigDecimal.ZERO:productShare.getAmount();
	    		   if(amt.compareTo(BigDecimal.ZERO)!=0){
	    			  scale=productAmt.divide(amt,2,BigDecimal.ROUND_HALF_UP);	    			 
	    		   }
	    		   BigDecimal amount=shareAmt.multiply(scale);
	    		   calt=calt.add(amount);
	    		   productLine.setAmount(amount);
		        }       			    
			    productLine.setParent(shareLine);
			    shareLine.addLine(this.getCurrentProperty(), productLine);
			    this.productShareByFinalProduct(fpcvo,productLine);
			}
		}
	}

	/**
	 * Returns the first final cost line whose subject, read through getCostSubjectP, has this oid,
	 * or null when none matches.
	 */
	private FinalECostLineVO getFinalCostLine(FinalECostVO finalCost,String subject) throws BfpException{
		Collection<FinalECostLineVO> costLines=finalCost.getFinalECostLine();
		FinalECostLineVO lineVO=null;
		if(costLines!=null && costLines.size()>0){
			Iterator<FinalECostLineVO> iter=costLines.iterator();
			while(iter.hasNext()){
				FinalECostLineVO eCostLine=iter.next();
				if(eCostLine.getCostSubjectP().getOid().equals(subject)){
					lineVO=eCostLine;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Direct children of struid among final product rows: the struId is one level longer and
	 * starts with struid. No status filter applies, and with an empty struid every 4-character
	 * root matches.
	 */
	private List findFinalProductNextLayer(Collection productLines,String struid){
		List list=new ArrayList();
		if(productLines!=null && productLines.size()>0){
			Iterator<FinalProductCostInfoVO> iter=productLines.iterator();
			while(iter.hasNext()){
				FinalProductCostInfoVO fpvo=iter.next();
				ProductStructLineVO product=fpvo.getProduct();
				if(product.getStruId().length()-4==struid.length() && product.getStruId().substring(0, struid.length()).equals(struid)){
		    	   list.add(fpvo);				
				}
			}
		}
		return list;
	}

	/**
	 * Builds one JSON object for the page header: source cost oid, share status text (empty when
	 * the enum lookup returns null), and the unpaid subject and product amounts. Amounts go
	 * through double and DecimalFormat with grouping, e.g. 1234567.5 becomes "1,234,567.50" under
	 * a locale with comma grouping. A null value object gives an empty string.
	 */
	@Override
	public String getTableDataJson() throws BfpException{
		ShareDataVO shareData=(ShareDataVO)this.getValueObject();
		StringBuffer buffer=new StringBuffer();
		if(shareData!=null){
			buffer.append("{\"oid\":\"").append(shareData.getShareObject().getOid());
			String shareStatus=this.getEnumValueByCode("shareStatus", String.valueOf(shareData.getShareStatus()));
			shareStatus=shareStatus==null ? "":shareStatus;
			buffer.append("\",").append("\"shareStatus\":\"").append(shareStatus);
			BigDecimal subjectUnShare=shareData.getUnPaymentAmount()==null ? BigDecimal.ZERO:shareData.getUnPaymentAmount();
			buffer.append("\",").append("\"subjectUnshare\":\"")
			      .append(new DecimalFormat("###,##0.00").format(subjectUnShare.doubleValue()));
			BigDecimal productUnShare=shareData.getProductUnShareAmount()==null ? BigDecimal.ZERO:shareData.getProductUnShareAmount();
			buffer.append("\",").append("\"productUnshare\":\"")
			      .append(new DecimalFormat("###,##0.00").format(productUnShare.doubleValue())).append("\"}");
		}
		return buffer.toString();
	}

	/**
	 * Fetches the incurred cost records through the findAll control service, passing the
	 * HappenCost class code as its one String parameter.
	 */
	@Override
	public List getAllData() throws BfpException{
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(new HappenCostVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		List list=(List)this.InvokeCtrlService("findAll", paramList);
		return list;
	}

	/**
	 * Persists the pending header kept in the per-login context under loginNo +
	 * "DynamicCostShare", key oprValueObject, after pointing its source cost at the given oid and
	 * amount. The entry is cleared only after the save call returns, so a failing save leaves the
	 * pending header in place. The context is expected to hold a header already.
	 */
	public void saveShareData(String oid,BigDecimal total) throws BfpException{
	    ShareDataVO shareData=(ShareDataVO)this.getBfpMainContext().getContext(this.getLoginNo()+"DynamicCostShare").get("oprValueObject");	
		HappenCostVO happencost=shareData.getShareObject();
		happencost.setOid(oid);
		happencost.setCostAmount(total);
		shareData.setShareObject(happencost);
		List list=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(shareData);
		param.setParamType(IBfpValueObject.class);
	    list.add(param);
	    this.getServiceInvoker().servcieInvoker("DynamicCostShare", "save", list);
		this.getBfpMainContext().getContext(this.getLoginNo()+"DynamicCostShare").put("oprValueObject", null);
	}

	/**
	 * Reads the unpaid amount from the same pending header that saveShareData saves, so the entry
	 * is expected to be set.
	 */
	public BigDecimal getUnShareAmount(){
		ShareDataVO shareData=(ShareDataVO)this.getBfpMainContext().getContext(this.getLoginNo()+"DynamicCostShare").get("oprValueObject");
		return shareData.getUnPaymentAmount();
	}

	/**
	 * Computes one product's share of a subject line's amount by area: amount times area(struct)
	 * over total area(productList), using the subject's apportion type for both area lookups;
	 * parent is the subject line's oid. Example: amount 1000, area 250 and total 1000 give ratio
	 * 0.2500 and 250.0000. Returns zero when the line or its subject is missing or the total area
	 * is zero.
	 */
	@Override
	public BigDecimal productAutoShare(List productList,ProductStructLineVO struct,String parent) throws BfpException{
		BigDecimal amt=BigDecimal.ZERO;
		ShareDataVO sharedata=(ShareDataVO)this.getValueObject();
		sharedata.getShareDataLine();
		ShareDataLineVO dataLine=(ShareDataLineVO)this.getShareLineByOid(parent);
		if(dataLine!=null){
			ProjectAccountLineVO account=dataLine.getCostSubject();
			if(account!=null){
				BigDecimal amount=dataLine.getAmount()==null ? BigDecimal.ZERO:dataLine.getAmount();
				BigDecimal totalArea=getStructArea(productList,account.getApportionType());
				BigDecimal area=getArea(struct,account.getApportionType());
				BigDecimal unit=BigDecimal.ZERO;
				if(totalArea.compareTo(BigDecimal.ZERO)!=0){
					// The ratio is rounded half-up to 4 decimals.
					unit=area.divide(totalArea, 4, RoundingMode.HALF_UP);
				}
				amt=amount.multiply(unit);
			}
		}
		return amt;
	}
}
