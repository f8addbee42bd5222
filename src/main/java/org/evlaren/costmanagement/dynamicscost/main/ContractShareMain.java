/*
 * Keeps the share of a contract's cost across its project's cost subjects and products, working on
 * the share held as the current value object. createShareData resolves the "oid" parameter to a
 * cost record and a voucher, then loads the stored share or builds one with the whole cost
 * unshared. saveSubjectLine and saveProductLine apply rows of comma-separated parameters, roll
 * each change up the struid tree through the two upParent methods, and recompute the header's
 * totals and share status. autoProductShareBySubject does the same from the project's final cost,
 * and the parse methods render non-removed leaf lines as JSON for the page. AlterationShareMain
 * and ContractPaymentShareMain override only the class code, the line properties, the voucher
 * property and the two lookups.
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
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.costobject.vo.FinalProductCostInfoVO;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;
import org.evlaren.costmanagement.dynamicscost.vo.IProductShareLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ISubjectShareLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareSuperVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;

/**
 * The share of a contract onto the cost subjects and products of its project: the counterpart of
 * DynamicCostShareMain for ContractShare, its lines and their product lines. The source is the
 * contract's cost record (a HappenCostVO whose entity is the contract), keyed by the contract.
 * AlterationShareMain and ContractPaymentShareMain run the same logic on their shares (opened with
 * the cost record, kept under its alteration / payment): lines through ISubjectShareLineVO /
 * IProductShareLineVO under the line properties, the header's fields, which the share classes name
 * alike, by name (getField / setField).
 */
public class ContractShareMain extends ShareSuperMain implements IContractShareMain {
	/**
	 * Class code; findShareBySource builds its query class by appending VO to whatever
	 * getMClassCode returns, e.g. AlterationShareVO in the alteration subclass.
	 */
	public static final String MCLASS="ContractShare";
	// The oid the share was opened with (the contract, or the cost record): the table data's oid
	private static final String SOURCEOID="sourceOid";

	/**
	 * Both line paths joined by a comma, here
	 * contractShareLine,contractShareLine.contractProductShareLine.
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
		return "contractShareLine";
	}

	@Override
	public String getProductLineProperty() {
		return "contractShareLine.contractProductShareLine";
	}

	// The share's property that holds its voucher
	protected String getSourceProperty() {
		return "contract";
	}

	// The voucher a new share is kept under: the contract the share is opened with
	protected IBfpValueObject getSourceVoucher(String oid,HappenCostVO cost) throws BfpException{
		// Looks the contract up by the opened oid itself and does not use the cost record
		// argument, while the subclasses take their voucher from it.
		return super.getValueObjectByOid(new ContractVO().getMClassValueObjectCode(), oid);
	}

	/**
	 * Calls the findContractShareByContract service with the opened oid as its only String
	 * parameter; the voucher is not passed, so the oid alone selects the share.
	 */
	public IBfpValueObject getValueObjectBySource(String oid,IBfpValueObject voucher) throws BfpException{
		List<ServiceParam> listParam=new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		listParam.add(param);
		// The contract's existing share, if any
		IBfpValueObject valueObject=(IBfpValueObject)this.InvokeCtrlService("findContractShareByContract", listParam);
		return valueObject;
	}

	// The stored share of a voucher, by the share's property that holds it (for shares without a finder service)
	protected IBfpValueObject findShareBySource(IBfpValueObject voucher) throws BfpException{
		// A null voucher, as when the cost record's entity is of another class, finds no share, so
		// createShareData builds a new one.
		if(voucher==null){
			return null;
		}
		List<ServiceParam> listParam=new ArrayList<ServiceParam>();
		// For the alteration share the query reads "from AlterationShareVO share where
		// share.alteration.oid=?", with the voucher's oid bound as the one positional value.
		listParam.add(new ServiceParam("from "+this.getMClassCode()+"VO share where share."+this.getSourceProperty()+".oid=?", String.class));
		listParam.add(new ServiceParam(new Object[]{voucher.getOid()}, Object[].class));
		List list=(List)this.getServiceInvoker().servcieInvoker(null, "findByHQL", listParam);
		// Only the first match is used when several shares hold the same voucher.
		return list==null || list.isEmpty() ? null:(IBfpValueObject)list.get(0);
	}

	/**
	 * The result is null only when both lookups miss and no commonShare parameter is sent.
	 */
	@Override
	public HappenCostVO getSourceByOid(String oid) throws BfpException{
		// The cost record under the oid (alteration, payment), else the one whose entity it is
		// (the contract's)
		HappenCostVO pdata=(HappenCostVO)super.getValueObjectByOid(new HappenCostVO().getMClassValueObjectCode(), oid);
		if(pdata==null){
			List<ServiceParam> listParam=new ArrayList<ServiceParam>();
			listParam.add(new ServiceParam(new HappenCostVO().getMClassValueObjectCode(), String.class));
			listParam.add(new ServiceParam("entityOid", String.class));
			listParam.add(new ServiceParam(oid, Object.class));
			List costs=(List)this.InvokeCtrlService("findByProperty", listParam);
			pdata=costs==null || costs.isEmpty() ? null:(HappenCostVO)costs.get(0);
		}
		// The placeholder cost is built only when the "commonShare" parameter is present and
		// no cost record is stored.
		if(this.getParameter("commonShare")!=null){
			if(pdata==null){
				pdata=(HappenCostVO)this.createNewObjectByMClass("HappenCost");
				// A missing or empty amount counts as 0; any other text must parse as a
				// BigDecimal, or NumberFormatException is thrown.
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
	 * Returns the first line whose cost subject oid equals subject, or null for no match or an
	 * empty collection; lines marked removed (3) still match, and every line needs a cost subject.
	 */
	public ISubjectShareLineVO getShareLineBySubject(Collection<ISubjectShareLineVO> shareLines,String subject) throws BfpException{
		ISubjectShareLineVO lineVO=null;
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ISubjectShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ISubjectShareLineVO shareLine=iter.next();
				if(shareLine.getCostSubject().getOid().equals(subject)){
					lineVO=shareLine;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Searches the subject lines of the share being edited by line oid and returns the first hit
	 * or null; removed lines are included.
	 */
	@Override
	public IBfpValueObject getShareLineByOid(String oid) throws BfpException{
		ISubjectShareLineVO lineVO=null;
		ShareSuperVO shareData=(ShareSuperVO)this.getValueObject();
		Collection<ISubjectShareLineVO> shareLines=shareData.getLine(this.getLineProperty());
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ISubjectShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ISubjectShareLineVO shareLine=iter.next();
				if(shareLine.getOid().equals(oid)){
					lineVO=shareLine;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Searches only the product lines of the subject line being edited, as resolved by
	 * getParentShareLine, for the given oid.
	 */
	@Override
	public IBfpValueObject getProductLineByOid(String oid) throws BfpException{
		IProductShareLineVO lineVO=null;
		ISubjectShareLineVO shareLine=this.getParentShareLine();
		Collection<IProductShareLineVO> productLines=shareLine.getLine(this.getProductLineKey());
		if(productLines!=null && productLines.size()>0){
			Iterator<IProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				IProductShareLineVO productShare=iter.next();
				if(productShare.getOid().equals(oid)){
					lineVO=productShare;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Finds the product line for a product oid under the subject line being edited; upParent uses
	 * it to reach a parent product's line.
	 */
	public IProductShareLineVO getProductLineByProduct(String product) throws BfpException{
		IProductShareLineVO lineVO=null;
		ISubjectShareLineVO shareLine=this.getParentShareLine();
		Collection<IProductShareLineVO> productLines=shareLine.getLine(this.getProductLineKey());
		if(productLines!=null && productLines.size()>0){
			Iterator<IProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				IProductShareLineVO productLine=iter.next();
				if(productLine.getProduct().getOid().equals(product)){
					lineVO=productLine;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * Returns null when no "oid" parameter is sent. A stored share is marked modified (2) and
	 * given this editor's class; failing that, commonShare "true" reuses the value object already
	 * open; otherwise a fresh share is built. Whichever is chosen records the opened oid under
	 * sourceOid for getTableDataJson.
	 */
	@Override
	public IBfpValueObject createShareData() throws BfpException{
		ShareSuperVO shareData=null;
		String shareDataOid=this.getParameter("oid");
		if(shareDataOid!=null){
			HappenCostVO happenCost=this.getSourceByOid(shareDataOid);
			IBfpValueObject voucher=this.getSourceVoucher(shareDataOid, happenCost);
			shareData=(ShareSuperVO)this.getValueObjectBySource(shareDataOid, voucher);
			if(shareData==null){
				// Here commonShare must equal "true", while getSourceByOid builds its placeholder
				// cost for any value.
				if(this.getParameter("commonShare")!=null && this.getParameter("commonShare").equals("true")){
					shareData=(ShareSuperVO)this.getValueObject();
				}
				if(shareData==null){
					shareData=(ShareSuperVO)super.createNewValueObject();
					// Oid, code and name each take the current time in milliseconds, with the
					// clock read once per call.
					shareData.setOid(String.valueOf(System.currentTimeMillis()));
					shareData.setCode(String.valueOf(System.currentTimeMillis()));
					shareData.setName(String.valueOf(System.currentTimeMillis()));
					// The voucher is stored under getSourceProperty: contract, alteration or
					// payment.
					this.setField(shareData, this.getSourceProperty(), voucher);
					shareData.setProject(happenCost.getProject());
					// Nothing is shared yet: the whole cost is unshared, so amount plus unshared
					// amount stays the cost's amount
					this.setField(shareData, "amount", BigDecimal.ZERO);
					this.setField(shareData, "unPaymentAmount", happenCost.getCostAmount()==null ? BigDecimal.ZERO:happenCost.getCostAmount());
				}
			}else{
				shareData.setOprStatus((short)2);
				shareData.setMClass(this.getMClassObject());
			}
			shareData.setAddInfo(SOURCEOID, shareDataOid);
		}
		return shareData;
	}

	/**
	 * Unlike the private getTotalAmount(ShareSuperVO), which sums top-level subject lines, this
	 * gives amount plus unPaymentAmount.
	 */
	@Override
	public BigDecimal getTotalAmount(){
		ShareSuperVO shareData=(ShareSuperVO)this.getValueObject();
		// The source cost's amount: what is shared to subjects plus what is not
		return this.getCostAmount(shareData);
	}

	// The subject line opened for editing is a copy (HdMain.getCurrentDetailValueObject): its products
	// and amounts go to the share's own line
	private ISubjectShareLineVO getParentShareLine() throws BfpException{
		IBfpValueObject line=(IBfpValueObject)this.getParentValueObject();
		ISubjectShareLineVO shareLine=line==null ? null:(ISubjectShareLineVO)this.getShareLineByOid(line.getOid());
		// When the parent's oid is not among the share's lines, the parent object itself is used;
		// a null parent gives null.
		return shareLine==null ? (ISubjectShareLineVO)line:shareLine;
	}

	/**
	 * The cost as the header holds it, e.g. 700 shared plus 300 unshared gives 1000;
	 * saveSubjectLine reads it before overwriting both fields, so the cost carries over.
	 */
	private BigDecimal getCostAmount(ShareSuperVO share){
		return this.getAmount(share, "amount").add(this.getAmount(share, "unPaymentAmount"));
	}

	// The share keeps no subject version or product structure: the project's latest ones are read
	@Override
	protected ProjectAccountVO getShareSubject() throws BfpException{
		ShareSuperVO share=(ShareSuperVO)this.getValueObject();
		// A share with no project gives null.
		return share.getProject()==null ? null:this.getSubject(share.getProject().getOid());
	}

	@Override
	protected ProductStructVO getShareProduct() throws BfpException{
		ShareSuperVO share=(ShareSuperVO)this.getValueObject();
		return share.getProject()==null ? null:this.getProduct(share.getProject().getOid());
	}

	/**
	 * Sums amount and alreadyAmount over non-removed leaf subject lines only, because each parent
	 * already holds its children's sums. Results are rounded half-up to 2 places, so leaves of
	 * 100.005 and 20 give 120.01. The one-row JSON array carries a fixed label as its code, with
	 * zeros for a null or empty collection.
	 */
	@Override
	public String parseSubjectFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		if(lines!=null && lines.size()>0){
			Iterator<ISubjectShareLineVO> iter=lines.iterator();
			int number=0;
			BigDecimal totalArd=BigDecimal.ZERO;
			BigDecimal toalAmt=BigDecimal.ZERO;
			while(iter.hasNext()){
				ISubjectShareLineVO shareLine=iter.next();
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
	 * Appends one JSON object per non-removed leaf subject line, each ending in a comma and with
	 * no enclosing brackets; oprStatus and oper are always written as 0, and shareType is the
	 * ApportionType enum value for the subject's apportion type.
	 */
	@Override
	public void parseSubjectLineHtml(StringBuffer buffer,Collection lines) throws BfpException{
		List<ISubjectShareLineVO> list=new ArrayList<ISubjectShareLineVO>();
		if(lines!=null && lines.size()>0){
			Iterator<ISubjectShareLineVO> iter=lines.iterator();
			while(iter.hasNext()){
				list.add(iter.next());
			}
			// The comparator orders struid strings lexicographically, e.g. 0001 before 00010001
			// before 0002, so a parent sorts ahead of its descendants.
			list=this.sortTreeDatas(list, new Comparator(){
			 	@Override
			 	public int compare(Object o1, Object o2) {
			 		return ((ISubjectShareLineVO)o1).getCostSubject().getStruId().compareTo(((ISubjectShareLineVO)o2).getCostSubject().getStruId());
			 	}
			 });
			for(ISubjectShareLineVO shareLine:list){
				ProjectAccountLineVO costSubject=shareLine.getCostSubject();
				if(costSubject!=null && costSubject.isLeaf() && shareLine.getOprStatus()!=3){
					String shareType=this.getEnumValueByCode("ApportionType", String.valueOf(costSubject.getApportionType()));
					BigDecimal amount=shareLine.getAmount()==null ? BigDecimal.ZERO:shareLine.getAmount();					
					BigDecimal alreadyAmount=shareLine.getAlreadyAmount()==null ? BigDecimal.ZERO:shareLine.getAlreadyAmount();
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
	 * Same as parseSubjectFooter but for product lines and with amount only; every product line
	 * needs a product.
	 */
	@Override
	public String parseProductFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		if(lines!=null && lines.size()>0){
			Iterator<IProductShareLineVO> iter=lines.iterator();
			int number=0;
			BigDecimal toalAmt=BigDecimal.ZERO;
			while(iter.hasNext()){
				IProductShareLineVO productLine=iter.next();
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
	 * Same as parseSubjectLineHtml for product lines: sorted by product struid, non-removed leaves
	 * only, each object followed by a comma.
	 */
	@Override
	public void parseProductLineHtml(StringBuffer buffer,Collection lines) throws BfpException{
		List<IProductShareLineVO> list=new ArrayList<IProductShareLineVO>();
		if(lines!=null && lines.size()>0){
			Iterator<IProductShareLineVO> iter=lines.iterator();
			while(iter.hasNext()){
				list.add(iter.next());
			}
			list=this.sortTreeDatas(list, new Comparator(){
			 	@Override
			 	public int compare(Object o1, Object o2) {
			 		return ((IProductShareLineVO)o1).getProduct().getStruId().compareTo(((IProductShareLineVO)o2).getProduct().getStruId());
			 	}
			 });
			for(IProductShareLineVO shareLine:list){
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
	 * Reads the parallel comma-separated parameters id, subject, oprStatus and amount, where row i
	 * of each makes one edit; every array needs at least as many entries as ids, and each amount
	 * must parse as a BigDecimal. Status 1 adds a line with the client's id, 2 sets the amount of
	 * the line with that id and is skipped when none exists, and 3 marks the line and all its
	 * product lines removed. Each change is then rolled up to the line's ancestors.
	 */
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
        	    // A new line's alreadyAmount starts at zero until its products are saved.
        	    ISubjectShareLineVO csvo=(ISubjectShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getLineProperty()));
	        	ProjectAccountLineVO costSubject=this.getSubjectByOid(subject);
	        	csvo.setOid(id);
	        	csvo.setCostSubject(costSubject);
	        	this.setField(csvo, "apportionType", Short.valueOf(costSubject.getApportionType()));
	        	csvo.setAmount(amount);
	        	csvo.setAlreadyAmount(BigDecimal.ZERO);
	        	this.setField(csvo, "parent", shareData);
	        	shareData.addLine(this.getCurrentProperty(), csvo);
	        	// upParent finds the share through the line's parent field, so that field must be
	        	// set before this call.
	        	this.upParent(csvo);
	        }else if(opt==2){
	        	ISubjectShareLineVO shareLine=(ISubjectShareLineVO)this.getShareLineByOid(id);
	        	if(shareLine!=null){
	        	  shareLine.setAmount(amount);
		          shareLine.setOprStatus((short)2);
		          this.upParent(shareLine);
	        	}
	        }else if(opt==3){
	        	ISubjectShareLineVO shareLine=(ISubjectShareLineVO)this.getShareLineByOid(id);
	        	shareLine.setOprStatus((short)3);
	        	// The product lines are marked as well, so product sums skip them along with their
	        	// line.
	        	Collection<IProductShareLineVO> productLines=shareLine.getLine(this.getProductLineKey());
	        	if(productLines!=null && productLines.size()>0){
	        		Iterator<IProductShareLineVO> iter=productLines.iterator();
	        		while(iter.hasNext()){
	        			IProductShareLineVO productLine=iter.next();
	        			productLine.setOprStatus((short)3);
	        		}
	        	}
	        	this.upParent(shareLine);
	        }
	    }
	    // The cost is read before amount is overwritten, so the new unshared part keeps the sum
	    // fixed: a cost of 1000 with top-level lines of 300 and 450 gives amount 750 and
	    // unPaymentAmount 250.
	    BigDecimal cost=this.getCostAmount(shareData);
	    BigDecimal total=this.getTotalAmount(shareData);
	    this.setField(shareData, "amount", total);
	    this.setField(shareData, "unPaymentAmount", cost.subtract(total));
	    // A share that is still new (1) keeps that status instead of becoming modified (2).
	    if(shareData.getOprStatus()!=1){
	    	shareData.setOprStatus((short)2);
	    }
	    this.setShareStatus(shareData);
	    return shareData;
	}

	/**
	 * Uses the same row format with product in place of subject, applied to the subject line being
	 * edited. Status 1 adds a product line; any other status writes the amount and that status to
	 * the line with that id. The subject line's alreadyAmount then becomes its top-level product
	 * total, the line is rolled up, and the share reached through its parent field is marked
	 * modified and given a new status.
	 */
	@Override
	public IBfpValueObject saveProductLine() throws BfpException{
		ISubjectShareLineVO shareLine=this.getParentShareLine();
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
	        	IProductShareLineVO csvo=(IProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getProductLineKey()));
	        	ProductStructLineVO ppvo=this.getProductByOid(product);
	        	csvo.setOid(id);
	        	csvo.setProduct(ppvo);
	        	csvo.setAmount(amount);
	        	this.setField(csvo, "parent", shareLine);
	        	shareLine.addLine(this.getCurrentProperty(), csvo);
	        	this.upParent(csvo);
	        }else{
	        	IProductShareLineVO productShare=(IProductShareLineVO)this.getProductLineByOid(id);
	        	productShare.setAmount(amount);
		    	productShare.setOprStatus(opt);
		    	this.upParent(productShare);
	        }	        
	    }
	    // Only 4-character struids count, since parents already hold their children: top-level
	    // products of 600 and 400 give an alreadyAmount of 1000.
	    BigDecimal total=this.getProductTotalAmount(shareLine);
	    shareLine.setAlreadyAmount(total);
	    if(shareLine.getOprStatus()!=1){
	    	shareLine.setOprStatus((short)2);
	    }	    
	    this.upParent(shareLine);
	    // The share is reached through the subject line's parent field, not through the current
	    // value object.
	    ShareSuperVO share=(ShareSuperVO)this.getField(shareLine, "parent");
	    if(share.getOprStatus()!=1){
	    	share.setOprStatus((short)2);
	    }
	    this.setShareStatus(share);
	    return share;
	}

	// The share's product totals and status, by the rule of the other share documents
	// (ShareDataDomain.beforeSave): 2 when the subjects take the whole cost and their products all
	// of it, -1 when nothing is shared, else 1
	private void setShareStatus(ShareSuperVO share) throws BfpException{
		BigDecimal productShareAmt=BigDecimal.ZERO;
		Collection<ISubjectShareLineVO> shareLines=share.getLine(this.getLineProperty());
		if(shareLines!=null){
			for(ISubjectShareLineVO line:shareLines){
				// As in getTotalAmount, only top-level subjects count, so the alreadyAmount of
				// nested lines is not added twice.
				if(line.getOprStatus()!=3 && line.getCostSubject().getStruId().length()==4){
					productShareAmt=productShareAmt.add(line.getAlreadyAmount()==null ? BigDecimal.ZERO:line.getAlreadyAmount());
				}
			}
		}
		BigDecimal amount=this.getAmount(share, "amount");
		this.setField(share, "productShareAmount", productShareAmt);
		this.setField(share, "productUnShareAmount", amount.subtract(productShareAmt));
		// With a cost of 1000, amount 1000 and products 1000 give 2; amount 1000 and products 800
		// give 1, with productUnShareAmount 200; amount 0 gives -1 whatever the cost.
		if(amount.compareTo(this.getCostAmount(share))==0 && amount.compareTo(BigDecimal.ZERO)!=0 && amount.compareTo(productShareAmt)==0){
			this.setField(share, "shareStatus", Short.valueOf((short)2));
		}else if(amount.compareTo(BigDecimal.ZERO)==0){
			this.setField(share, "shareStatus", Short.valueOf((short)-1));
		}else{
			this.setField(share, "shareStatus", Short.valueOf((short)1));
		}
	}

	// Sums the amounts of the top-level (4-character struid) subject lines
	private BigDecimal getTotalAmount(ShareSuperVO share){
		BigDecimal total=BigDecimal.ZERO;
		Collection<ISubjectShareLineVO> shareLines=share.getLine(this.getLineProperty());
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ISubjectShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ISubjectShareLineVO line=iter.next();
				if(line.getOprStatus()!=3 && line.getCostSubject().getStruId().length()==4){
					total=total.add(line.getAmount());
				}
			}
		}
		return total;
	}

	// Sums the amounts of the top-level (4-character struid) product lines
	private BigDecimal getProductTotalAmount(ISubjectShareLineVO shareLine){
		BigDecimal total=BigDecimal.ZERO;
		Collection<IProductShareLineVO> productLines=shareLine.getLine(this.getProductLineKey());
		if(productLines!=null && productLines.size()>0){
			Iterator<IProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				IProductShareLineVO line=iter.next();
				if(line.getOprStatus()!=3 && line.getProduct().getStruId().length()==4){
					total=total.add(line.getAmount());
				}
			}
		}
		return total;
	}

	// Recalculates the parent product line from its children, up to the top level
	private void upParent(IProductShareLineVO productLine) throws BfpException{
		ProductStructLineVO product=productLine.getProduct();
		String struid=product.getStruId();
		// A 4-character struid is top level and ends the recursion; otherwise, e.g. for 00010002,
		// the parent product 0001 is looked up and its line is recalculated from its 8-character
		// children.
		if(struid.length()!=4){
			ISubjectShareLineVO shareLine=(ISubjectShareLineVO)this.getField(productLine, "parent");
			Collection<IProductShareLineVO> productLines=shareLine.getLine(this.getProductLineKey());
			ProductStructLineVO parent=this.getParentProductByStruid(struid);
			IProductShareLineVO linevo=this.getProductLineByProduct(parent.getOid());
			BigDecimal totalAmt=BigDecimal.ZERO;
			// The branch follows the status of the subject line that owns the product. When that
			// line is new, a missing parent product line is created; otherwise the existing one is
			// recalculated and marked modified unless it is new.
			if(shareLine.getOprStatus()==1){
		       	if(linevo==null){
		       		linevo=(IProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getProductLineKey()));
		       		// Parent lines created here take their oid from the object-id series rather
		       		// than from the client.
		       		linevo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		       		linevo.setProduct(parent);
		       		this.setField(linevo, "parent", shareLine);
		       		shareLine.addLine(this.getCurrentProperty(), linevo);
		       		List list=this.findProductLineNextLayer(productLines, parent.getStruId());
		       	    for(Object obj:list){
		    	       IProductShareLineVO csvo=(IProductShareLineVO)obj;
		    	       if(csvo.getOprStatus()!=3){
		    	       	  totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	       }
		           }
		           linevo.setAmount(totalAmt);
               }else{
            	  List list=this.findProductLineNextLayer(productLines, parent.getStruId());
            	  for(Object obj:list){
		    	      IProductShareLineVO csvo=(IProductShareLineVO)obj;
		    	      if(csvo.getOprStatus()!=3){
		    	      	  totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	      }
		          }
                  linevo.setAmount(totalAmt);
            	  if(linevo.getOprStatus()!=1){
            	  	linevo.setOprStatus((short)2);
            	  }
               }
		    }else if(shareLine.getOprStatus()==3){
		    	// When the owning subject line is removed, a parent whose children are all removed
		    	// is marked removed too and keeps its old amount; otherwise the parent takes the
		    	// remaining sum.
		    	List list=this.findProductLineNextLayer(productLines, parent.getStruId());
		    	int leaf=0;
		    	for(Object obj:list){
		    	    IProductShareLineVO csvo=(IProductShareLineVO)obj;
		    	    if(csvo.getOprStatus()!=3){
		    	       totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	       leaf++;
		    	    }
			    }
		    	if(leaf==0){
		    		linevo.setOprStatus((short)3);
		    	}else{
		    		linevo.setAmount(totalAmt);
		    		if(linevo.getOprStatus()!=1){
		    			linevo.setOprStatus((short)2);
		    		}
		    	}
            }else{
            	// For any other subject status, the parent line is recalculated, or created when
            	// it is missing.
            	if(linevo!=null){
            		List list=this.findProductLineNextLayer(productLines, parent.getStruId());
    		    	for(Object obj:list){
    		    	    IProductShareLineVO csvo=(IProductShareLineVO)obj;
    		    	    if(csvo.getOprStatus()!=3){
    		    	    	totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
    		    	    }
    		    	}
                    linevo.setAmount(totalAmt);
                    if(linevo.getOprStatus()!=1){
            	    	linevo.setOprStatus((short)2);
            	    }
            	}else{
            		linevo=(IProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getProductLineKey()));
		        	linevo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		        	linevo.setProduct(parent);
		        	this.setField(linevo, "parent", shareLine);
		        	shareLine.addLine(this.getCurrentProperty(), linevo);
		        	List list=this.findProductLineNextLayer(productLines, parent.getStruId());
		        	for(Object obj:list){
		    	        IProductShareLineVO csvo=(IProductShareLineVO)obj;
		    	        if(csvo.getOprStatus()!=3){
		    	       	   totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	        }
		            }
		            linevo.setAmount(totalAmt);
            	}
           }
		   // The recursion climbs one level per call, e.g. 000100020003 to 00010002 to 0001, where
		   // it stops.
		   this.upParent(linevo);
		}
	}

	// Recalculates the parent subject line from its children, up to the top level
	private void upParent(ISubjectShareLineVO shareLine) throws BfpException{
		ProjectAccountLineVO costSubject=shareLine.getCostSubject();
		String struid=costSubject.getStruId();
		// Mirrors the product version, but the branch follows the child line's own status, and
		// parents sum alreadyAmount as well as amount, so they also show product-shared totals.
		if(struid.length()!=4){
			ShareSuperVO share=(ShareSuperVO)this.getField(shareLine, "parent");
			Collection<ISubjectShareLineVO> shareLines=share.getLine(this.getLineProperty());
			ProjectAccountLineVO parent=this.getParentByStruid(struid);
			ISubjectShareLineVO linevo=this.getShareLineBySubject(shareLines, parent.getOid());
			BigDecimal totalAmt=BigDecimal.ZERO;
			BigDecimal totalAlAmt=BigDecimal.ZERO;
			if(shareLine.getOprStatus()==1){
		       	if(linevo==null){
		       		ShareSuperVO shareData=(ShareSuperVO)this.getValueObject();
		       		linevo=(ISubjectShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getLineProperty()));
		       		// The oid comes from the object-id series, so ancestors created together get
		       		// distinct oids.
		       		linevo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		       		linevo.setCostSubject(parent);
		       		this.setField(linevo, "parent", shareData);
		       		shareData.addLine(this.getCurrentProperty(), linevo);
		       		List list=this.findShareLineNextLayer(shareLines, parent.getStruId());
		       	    for(Object obj:list){
		    	       ISubjectShareLineVO csvo=(ISubjectShareLineVO)obj;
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
		    	      ISubjectShareLineVO csvo=(ISubjectShareLineVO)obj;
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
		    	    ISubjectShareLineVO csvo=(ISubjectShareLineVO)obj;
		    	    if(csvo.getOprStatus()!=3){
		    	       totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	       totalAlAmt=totalAlAmt.add(csvo.getAlreadyAmount()==null ? BigDecimal.ZERO:csvo.getAlreadyAmount());		    	       
		    	       leaf++;
		    	    }
			    }
		    	// When all children are removed, the parent is removed too; the recursion then
		    	// removes the grandparent once its other children are gone as well.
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
		    	List list=this.findShareLineNextLayer(shareLines, parent.getStruId());
		    	for(Object obj:list){
		    	     ISubjectShareLineVO csvo=(ISubjectShareLineVO)obj;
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
		   this.upParent(linevo);
		}
	}

	// Direct children: struid extended by exactly one 4-character level
	private List findShareLineNextLayer(Collection<ISubjectShareLineVO> shareLines, String struid){
		List list=new ArrayList();
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ISubjectShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ISubjectShareLineVO shareLine=iter.next();
				if(shareLine.getOprStatus()!=3){
				   String id=shareLine.getCostSubject().getStruId();
			       // For struid 0001 this matches 00010002 but neither 000100020001 nor 00020001;
			       // removed lines are skipped.
			       if(id.length()==struid.length()+4 && id.substring(0, id.length()-4).equals(struid)){
					  list.add(shareLine);			   
				   }
				}
			}
		}
		return list;
	}

	/**
	 * Same rule as findShareLineNextLayer, applied to product lines by product struid; removed
	 * lines are skipped.
	 */
	private List findProductLineNextLayer(Collection<IProductShareLineVO> productLines, String struid){
		List list=new ArrayList();
		if(productLines!=null && productLines.size()>0){
			Iterator<IProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				IProductShareLineVO productLine=iter.next();
				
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
	 * Splits a subject line's amount over products in the proportions of the project's final cost
	 * (sourceCost, a FinalECostVO) for that subject. Returns null when sourceCost is null, the
	 * subject has no final cost line, that line's alreadyAmount is null or zero, or it holds no
	 * product info. Otherwise existing product lines are marked removed, new ones are built from
	 * the top level down, and the share is returned after the subject line is rolled up.
	 */
	@Override
	public IBfpValueObject autoProductShareBySubject(IBfpValueObject valueObject,IBfpValueObject sourceCost) throws BfpException{
		if(sourceCost==null){
			return null;
		}
		ISubjectShareLineVO shareLine=(ISubjectShareLineVO)valueObject;		
		// This returns null when the project's final cost has no line for this subject; then no
		// share is created.
		FinalECostLineVO finalCost=getFinalCostLine((FinalECostVO)sourceCost,shareLine.getCostSubject().getOid());
		
		if(finalCost==null || finalCost.getAlreadyAmount()==null || finalCost.getAlreadyAmount().compareTo(BigDecimal.ZERO)==0){
			return null;
		}else{
			Collection productLines=finalCost.getFinalProductCostInfo();
		
			if(productLines!=null && productLines.size()>0){
				Collection<IProductShareLineVO> productShares=shareLine.getLine(this.getProductLineKey());
				if(productShares!=null && productShares.size()>0){
					Iterator<IProductShareLineVO> iter=productShares.iterator();
					while(iter.hasNext()){
						// The old lines stay in the collection but are marked removed, so every
						// sum skips them.
						IProductShareLineVO cpsvo=iter.next();
						cpsvo.setOprStatus((short)3);
					}
				}
				// An empty struid selects the 4-character top-level products.
				List list=this.findFinalProductNextLayer(productLines, "");
				int size=list.size();
				BigDecimal alreadyAmt=finalCost.getAlreadyAmount()==null ? BigDecimal.ZERO:finalCost.getAlreadyAmount();
				BigDecimal calt=BigDecimal.ZERO; 
				for(Object obj:list){
					// Counting down marks the last product, which takes the remainder instead of a
					// ratio.
					size--;
					FinalProductCostInfoVO fpcvo=(FinalProductCostInfoVO)obj;
					IProductShareLineVO productLine=(IProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getProductLineKey()));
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
       			    	  // The ratio is kept to 6 decimals.
       			    	  scale=productAmt.divide(alreadyAmt,6,RoundingMode.HALF_UP);
       			       }
       			       // For example, with a subject amount of 1000 and a final cost of 3000 split
       			       // as 1000 and 2000, the first product gets 1000 × 0.333333 = 333.333 and
       			       // the last gets 1000 − 333.333 = 666.667.
       			       amount=amt.multiply(scale);
       			       calt=calt.add(amount);
       			       productLine.setAmount(amount);
			        }       			    
       			    this.setField(productLine, "parent", shareLine);
			        shareLine.addLine(this.getCurrentProperty(), productLine);
			        // The new line's own children are built from the final product's children.
			        this.productShareByFinalProduct(fpcvo,productLine);
				}
				BigDecimal total=this.getProductTotalAmount(shareLine);
			    shareLine.setAlreadyAmount(total);
			    this.upParent(shareLine); 
			    if(shareLine.getOprStatus()!=1){
			    	shareLine.setOprStatus((short)2);
			    }
			    ShareSuperVO share=(ShareSuperVO)this.getField(shareLine, "parent");
			    if(share.getOprStatus()!=1){
			    	share.setOprStatus((short)2);
			    }
			    return share;
			}
		}
		return null;
	}

	/**
	 * Splits productShare's amount over the final product's direct children by their share of its
	 * amount, with the last child taking the remainder, then recurses to the leaves. The ratio
	 * here keeps only 2 decimals: 666.667 split 1 to 2 gives 666.667 × 0.33 = 220.00011, and the
	 * rest is 446.66689.
	 */
	private void productShareByFinalProduct(FinalProductCostInfoVO finalProduct,IProductShareLineVO productShare) throws BfpException{
		String struid=finalProduct.getProduct().getStruId();
		BigDecimal amt=finalProduct.getAmount()==null ? BigDecimal.ZERO:finalProduct.getAmount();
		// The children are searched for in the product list held by the final product's parent,
		// one struid layer down.
		Collection productLines=finalProduct.getParent().getFinalProductCostInfo();
		List list=this.findFinalProductNextLayer(productLines, struid);
		if(list!=null && list.size()>0){
			int size=list.size();
	        BigDecimal calt=BigDecimal.ZERO; 
			// Lines of every level are added to the same subject line and are told apart only by
			// struid.
			ISubjectShareLineVO shareLine=(ISubjectShareLineVO)this.getField(productShare, "parent");
			for(Object obj:list){
				size--;
				FinalProductCostInfoVO fpcvo=(FinalProductCostInfoVO)obj;
				IProductShareLineVO productLine=(IProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode(this.getProductLineKey()));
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
			    this.setField(productLine, "parent", shareLine);
			    shareLine.addLine(this.getCurrentProperty(), productLine);
			    this.productShareByFinalProduct(fpcvo,productLine);
			}
		}
	}

	/**
	 * Returns the first final cost line whose costSubjectP oid equals subject, else null.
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
	 * Finds the direct children of struid among final products by length and prefix; unlike the
	 * share-line versions, it checks no status.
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
	 * Builds the header JSON from the opened oid, the shareStatus enum label (empty if none), and
	 * the subject and product unshared amounts with grouping and 2 decimals, e.g. 1234567.5 as
	 * 1,234,567.50 in the default locale's symbols. Returns an empty string when no share is open.
	 */
	@Override
	public String getTableDataJson() throws BfpException{
		ShareSuperVO shareData=(ShareSuperVO)this.getValueObject();
		StringBuffer buffer=new StringBuffer();
		if(shareData!=null){
			buffer.append("{\"oid\":\"").append(shareData.getAddInfo(SOURCEOID)==null ? "":shareData.getAddInfo(SOURCEOID));
			String shareStatus=this.getEnumValueByCode("shareStatus", String.valueOf(this.getField(shareData, "shareStatus")));
			shareStatus=shareStatus==null ? "":shareStatus;
			buffer.append("\",").append("\"shareStatus\":\"").append(shareStatus);
			BigDecimal subjectUnShare=this.getAmount(shareData, "unPaymentAmount");
			buffer.append("\",").append("\"subjectUnshare\":\"")
			      .append(new DecimalFormat("###,##0.00").format(subjectUnShare.doubleValue()));
			BigDecimal productUnShare=this.getAmount(shareData, "productUnShareAmount");
			buffer.append("\",").append("\"productUnshare\":\"")
			      .append(new DecimalFormat("###,##0.00").format(productUnShare.doubleValue())).append("\"}");
		}
		return buffer.toString();
	}

	/**
	 * Returns all cost records, from the findAll service keyed by HappenCostVO's class code.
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
	 * Computes the amount for one product structure: the subject line's amount times the product's
	 * area over the total area of productList, both measured for the subject's apportion type,
	 * with the ratio kept to 4 decimals. For example, 1000 with an area of 300 out of 900 gives
	 * 1000 × 0.3333 = 333.3. The result is zero when the line or its subject is missing or the
	 * total area is zero.
	 */
	@Override
	public BigDecimal productAutoShare(List productList,ProductStructLineVO struct,String parent) throws BfpException{
		BigDecimal amt=BigDecimal.ZERO;
		ISubjectShareLineVO dataLine=(ISubjectShareLineVO)this.getShareLineByOid(parent);
		if(dataLine!=null){
			ProjectAccountLineVO account=dataLine.getCostSubject();
			if(account!=null){
				BigDecimal amount=dataLine.getAmount()==null ? BigDecimal.ZERO:dataLine.getAmount();
				BigDecimal totalArea=getStructArea(productList,account.getApportionType());
				BigDecimal area=getArea(struct,account.getApportionType());
				BigDecimal unit=BigDecimal.ZERO;
				if(totalArea.compareTo(BigDecimal.ZERO)!=0){
					// The ratio is kept to 4 decimals.
					unit=area.divide(totalArea, 4, RoundingMode.HALF_UP);
				}
				amt=amount.multiply(unit);
			}
		}
		return amt;
	}
}
