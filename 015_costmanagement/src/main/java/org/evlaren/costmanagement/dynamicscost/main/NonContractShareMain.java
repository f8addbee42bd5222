package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.vo.IPDataVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractProductShareLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractShareLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractShareVO;

/**
 * The share of a non-contract cost (NonContractCostVO) to the project's cost subjects
 * (CostSubjectPVO) and products (ProjectProductVO); DynamicCostShareMain's counterpart.
 */
public class NonContractShareMain extends ShareSuperMain implements
		INonContractShareMain {
	public static final String MCLASS="NonContractShare";

	public String getDetailProperty() {
		return "nonContractShareLine,nonContractShareLine.nonContractProductShareLine";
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

	public IBfpValueObject getValueObjectBySource(String oid) throws BfpException{
		List<ServiceParam> listParam=new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		listParam.add(param);
		IBfpValueObject valueObject=(BfpValueObject)this.InvokeCtrlService("findNonContractShareByNonContract", listParam);
		return valueObject;
	}

	/** The cost record of the non-contract cost (kept under the cost's oid). */
	@Override
	public HappenCostVO getSourceByOid(String oid) throws BfpException{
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

	public NonContractShareLineVO getShareLineBySubject(Collection<NonContractShareLineVO> shareLines,String subject) throws BfpException{
		NonContractShareLineVO lineVO=null;
		if(shareLines!=null && shareLines.size()>0){
			Iterator<NonContractShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				NonContractShareLineVO shareLine=iter.next();
				if(shareLine.getCostSubject().getOid().equals(subject)){
					lineVO=shareLine;
					break;
				}
			}
		}
		return lineVO;
	}

	@Override
	public IBfpValueObject getShareLineByOid(String oid) throws BfpException{
		NonContractShareLineVO lineVO=null;
		NonContractShareVO shareData=(NonContractShareVO)this.getValueObject();
		Collection<NonContractShareLineVO> shareLines=shareData.getNonContractShareLine();
		if(shareLines!=null && shareLines.size()>0){
			Iterator<NonContractShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				NonContractShareLineVO shareLine=iter.next();
				if(shareLine.getOid().equals(oid)){
					lineVO=shareLine;
					break;
				}
			}
		}
		return lineVO;
	}

	@Override
	public IBfpValueObject getProductLineByOid(String oid) throws BfpException{
		NonContractProductShareLineVO lineVO=null;
		NonContractShareLineVO shareLine=(NonContractShareLineVO)this.getParentValueObject();
		Collection<NonContractProductShareLineVO> productLines=shareLine.getNonContractProductShareLine();
		if(productLines!=null && productLines.size()>0){
			Iterator<NonContractProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				NonContractProductShareLineVO productShare=iter.next();
				if(productShare.getOid().equals(oid)){
					lineVO=productShare;
					break;
				}
			}
		}
		return lineVO;
	}

	public NonContractProductShareLineVO getProductLineByProduct(String product) throws BfpException{
		NonContractProductShareLineVO lineVO=null;
		NonContractShareLineVO shareLine=(NonContractShareLineVO)this.getParentValueObject();
		Collection<NonContractProductShareLineVO> productLines=shareLine.getNonContractProductShareLine();
		if(productLines!=null && productLines.size()>0){
			Iterator<NonContractProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				NonContractProductShareLineVO productLine=iter.next();
				if(productLine.getProduct().getOid().equals(product)){
					lineVO=productLine;
					break;
				}
			}
		}
		return lineVO;
	}

	@Override
	public IBfpValueObject createShareData() throws BfpException{
		NonContractShareVO shareData=null;
		String shareDataOid=this.getParameter("oid");
		if(shareDataOid!=null){
			shareData=(NonContractShareVO)this.getValueObjectBySource(shareDataOid);
			if(shareData==null){
				if(this.getParameter("commonShare")!=null && this.getParameter("commonShare").equals("true")){
					shareData=(NonContractShareVO)this.getValueObject();
				}
				if(shareData==null){
					shareData=(NonContractShareVO)super.createNewValueObject();
					shareData.setOid(String.valueOf(System.currentTimeMillis()));
					shareData.setCode(String.valueOf(System.currentTimeMillis()));
					shareData.setName(String.valueOf(System.currentTimeMillis()));
					HappenCostVO happenCost =this.getSourceByOid(shareDataOid);
					shareData.setProject(happenCost.getProject());
					shareData.setNonContractCost((NonContractCostVO)super.getValueObjectByOid(new NonContractCostVO().getMClassValueObjectCode(), shareDataOid));
				}
			}else{
				shareData.setOprStatus((short)2);
				shareData.setMClass(this.getMClassObject());
			}
		}
		return shareData;
	}

	@Override
	public BigDecimal getTotalAmount(){
		NonContractShareVO shareData=(NonContractShareVO)this.getValueObject();
		return shareData.getNonContractCost().getCostAmount();
	}

	@Override
	public String parseSubjectFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		if(lines!=null && lines.size()>0){
			Iterator<NonContractShareLineVO> iter=lines.iterator();
			BigDecimal totalArd=BigDecimal.ZERO;
			BigDecimal toalAmt=BigDecimal.ZERO;
			while(iter.hasNext()){
				NonContractShareLineVO shareLine=iter.next();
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

	@Override
	public void parseSubjectLineHtml(StringBuffer buffer,Collection lines) throws BfpException{
		List<NonContractShareLineVO> list=new ArrayList<NonContractShareLineVO>();
		if(lines!=null && lines.size()>0){
			Iterator<NonContractShareLineVO> iter=lines.iterator();
			while(iter.hasNext()){
				list.add(iter.next());
			}
			list=this.sortTreeDatas(list, new Comparator(){
			 	@Override
			 	public int compare(Object o1, Object o2) {
			 		return ((NonContractShareLineVO)o1).getCostSubject().getStruId().compareTo(((NonContractShareLineVO)o2).getCostSubject().getStruId());
			 	}
			 });
			for(NonContractShareLineVO shareLine:list){
				CostSubjectPVO costSubject=shareLine.getCostSubject();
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

	@Override
	public String parseProductFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		if(lines!=null && lines.size()>0){
			Iterator<NonContractProductShareLineVO> iter=lines.iterator();
			BigDecimal toalAmt=BigDecimal.ZERO;
			while(iter.hasNext()){
				NonContractProductShareLineVO productLine=iter.next();
				ProjectProductVO product=productLine.getProduct();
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

	@Override
	public void parseProductLineHtml(StringBuffer buffer,Collection lines) throws BfpException{
		List<NonContractProductShareLineVO> list=new ArrayList<NonContractProductShareLineVO>();
		if(lines!=null && lines.size()>0){
			Iterator<NonContractProductShareLineVO> iter=lines.iterator();
			while(iter.hasNext()){
				list.add(iter.next());
			}
			list=this.sortTreeDatas(list, new Comparator(){
			 	@Override
			 	public int compare(Object o1, Object o2) {
			 		return ((NonContractProductShareLineVO)o1).getProduct().getStruId().compareTo(((NonContractProductShareLineVO)o2).getProduct().getStruId());
			 	}
			 });
			for(NonContractProductShareLineVO shareLine:list){
				ProjectProductVO product=shareLine.getProduct();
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

	@Override
	public IBfpValueObject saveSubjectLine() throws BfpException{
		NonContractShareVO shareData=(NonContractShareVO)this.getValueObject();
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
	        	NonContractShareLineVO csvo=(NonContractShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("nonContractShareLine"));
	        	CostSubjectPVO costSubject=(CostSubjectPVO)this.getValueObjectByOid(new CostSubjectPVO().getMClassValueObjectCode(), subject);
	        	csvo.setOid(id);
	        	csvo.setCostSubject(costSubject);
	        	csvo.setAmount(amount);
	        	csvo.setAlreadyAmount(BigDecimal.ZERO);
	        	csvo.setParent(shareData);
	        	shareData.addLine(this.getCurrentProperty(), csvo);
	        	this.upParent(csvo);
	        }else if(opt==2){
	        	NonContractShareLineVO shareLine=(NonContractShareLineVO)this.getShareLineByOid(id);
	        	if(shareLine!=null){
	        	  shareLine.setAmount(amount);
		          shareLine.setOprStatus((short)2);
		          this.upParent(shareLine);
	        	}
	        }else if(opt==3){
	        	NonContractShareLineVO shareLine=(NonContractShareLineVO)this.getShareLineByOid(id);
	        	shareLine.setOprStatus((short)3);
	        	Collection<NonContractProductShareLineVO> productLines=shareLine.getNonContractProductShareLine();
	        	if(productLines!=null && productLines.size()>0){
	        		Iterator<NonContractProductShareLineVO> iter=productLines.iterator();
	        		while(iter.hasNext()){
	        			NonContractProductShareLineVO productLine=iter.next();
	        			productLine.setOprStatus((short)3);
	        		}
	        	}
	        	this.upParent(shareLine);
	        }
	    }
	    BigDecimal total=this.getTotalAmount(shareData);
	    shareData.setAmount(total);
	    shareData.setUnPaymentAmount(shareData.getNonContractCost().getCostAmount().subtract(total));
	    if(shareData.getOprStatus()!=1){
	    	shareData.setOprStatus((short)2);
	    }
	    return shareData;
	}

	@Override
	public IBfpValueObject saveProductLine() throws BfpException{
		// The line opened for editing (modifyDetail) is a copy: the amounts go on the share's own line
		NonContractShareLineVO shareLine=(NonContractShareLineVO)this.getShareLineByOid(((IBfpValueObject)this.getParentValueObject()).getOid());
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
	        	NonContractProductShareLineVO csvo=(NonContractProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("nonContractProductShareLine"));
	        	ProjectProductVO ppvo=(ProjectProductVO)this.getValueObjectByOid(new ProjectProductVO().getMClassValueObjectCode(), product);
	        	csvo.setOid(id);
	        	csvo.setProduct(ppvo);
	        	csvo.setSubject(shareLine.getCostSubject());
	        	csvo.setAmount(amount);
	        	csvo.setParent(shareLine);
	        	shareLine.addLine(this.getCurrentProperty(), csvo);
	        	this.upParent(csvo);
	        }else{
	        	NonContractProductShareLineVO productShare=(NonContractProductShareLineVO)this.getProductLineByOid(id);
	        	productShare.setAmount(amount);
		    	productShare.setOprStatus(opt);
		    	this.upParent(productShare);
	        }
	    }
	    BigDecimal total=this.getProductTotalAmount(shareLine);
	    shareLine.setAlreadyAmount(total);
	    if(shareLine.getOprStatus()!=1){
	    	shareLine.setOprStatus((short)2);
	    }
	    this.upParent(shareLine);
	    NonContractShareVO share=shareLine.getParent();
	    if(share.getOprStatus()!=1){
	    	share.setOprStatus((short)2);
	    }
	    return share;
	}

	// Sums the amounts of the top-level (4-character struid) subject lines
	private BigDecimal getTotalAmount(NonContractShareVO share){
		BigDecimal total=BigDecimal.ZERO;
		Collection<NonContractShareLineVO> shareLines=share.getNonContractShareLine();
		if(shareLines!=null && shareLines.size()>0){
			Iterator<NonContractShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				NonContractShareLineVO line=iter.next();
				if(line.getOprStatus()!=3 && line.getCostSubject().getStruId().length()==4){
					total=total.add(line.getAmount());
				}
			}
		}
		return total;
	}

	// Sums the amounts of the top-level (4-character struid) product lines
	private BigDecimal getProductTotalAmount(NonContractShareLineVO shareLine){
		BigDecimal total=BigDecimal.ZERO;
		Collection<NonContractProductShareLineVO> productLines=shareLine.getNonContractProductShareLine();
		if(productLines!=null && productLines.size()>0){
			Iterator<NonContractProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				NonContractProductShareLineVO line=iter.next();
				if(line.getOprStatus()!=3 && line.getProduct().getStruId().length()==4){
					total=total.add(line.getAmount());
				}
			}
		}
		return total;
	}

	/** The project's subject or product one level above struid (the share's own lists hold no tree). */
	private TreeBasicDataVO getParentByStruid(String voCode, String struid) throws BfpException{
		NonContractShareVO share=(NonContractShareVO)this.getValueObject();
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(new StringBuilder("from ").append(voCode).append(" t where t.project.oid=? and t.struId=?").toString(), String.class));
		paramList.add(new ServiceParam(new Object[]{share.getProject().getOid(), struid.substring(0, struid.length()-4)}, Object[].class));
		List list=(List)this.InvokeCtrlService("findByHQL", paramList);
		return list==null || list.isEmpty() ? null:(TreeBasicDataVO)list.get(0);
	}

	// Recalculates the parent product line from its children, up to the top level
	private void upParent(NonContractProductShareLineVO productLine) throws BfpException{
		String struid=productLine.getProduct().getStruId();
		if(struid.length()!=4){
			NonContractShareLineVO shareLine=productLine.getParent();
			Collection<NonContractProductShareLineVO> productLines=shareLine.getNonContractProductShareLine();
			ProjectProductVO parent=(ProjectProductVO)this.getParentByStruid(new ProjectProductVO().getMClassValueObjectCode(), struid);
			NonContractProductShareLineVO linevo=this.getProductLineByProduct(parent.getOid());
			BigDecimal totalAmt=BigDecimal.ZERO;
			List list=this.findProductLineNextLayer(productLines, parent.getStruId());
			for(Object obj:list){
				NonContractProductShareLineVO csvo=(NonContractProductShareLineVO)obj;
				totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
			}
			if(linevo==null){
				linevo=(NonContractProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("nonContractProductShareLine"));
				linevo.setOid(String.valueOf(System.currentTimeMillis()));
				linevo.setProduct(parent);
				linevo.setSubject(shareLine.getCostSubject());
				linevo.setParent(shareLine);
				shareLine.addLine(this.getCurrentProperty(), linevo);
			}else if(list.isEmpty()){
				linevo.setOprStatus((short)3);
			}else if(linevo.getOprStatus()!=1){
				linevo.setOprStatus((short)2);
			}
			linevo.setAmount(totalAmt);
			this.upParent(linevo);
		}
	}

	// Recalculates the parent subject line from its children, up to the top level
	private void upParent(NonContractShareLineVO shareLine) throws BfpException{
		String struid=shareLine.getCostSubject().getStruId();
		if(struid.length()!=4){
			NonContractShareVO share=shareLine.getParent();
			Collection<NonContractShareLineVO> shareLines=share.getNonContractShareLine();
			CostSubjectPVO parent=(CostSubjectPVO)this.getParentByStruid(new CostSubjectPVO().getMClassValueObjectCode(), struid);
			NonContractShareLineVO linevo=this.getShareLineBySubject(shareLines, parent.getOid());
			BigDecimal totalAmt=BigDecimal.ZERO;
			BigDecimal totalAlAmt=BigDecimal.ZERO;
			List list=this.findShareLineNextLayer(shareLines, parent.getStruId());
			for(Object obj:list){
				NonContractShareLineVO csvo=(NonContractShareLineVO)obj;
				totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
				totalAlAmt=totalAlAmt.add(csvo.getAlreadyAmount()==null ? BigDecimal.ZERO:csvo.getAlreadyAmount());
			}
			if(linevo==null){
				linevo=(NonContractShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("nonContractShareLine"));
				linevo.setOid(String.valueOf(System.currentTimeMillis()));
				linevo.setCostSubject(parent);
				linevo.setParent(share);
				share.addLine(this.getCurrentProperty(), linevo);
			}else if(list.isEmpty()){
				linevo.setOprStatus((short)3);
			}else if(linevo.getOprStatus()!=1){
				linevo.setOprStatus((short)2);
			}
			linevo.setAmount(totalAmt);
			linevo.setAlreadyAmount(totalAlAmt);
			this.upParent(linevo);
		}
	}

	// Direct children: struid extended by exactly one 4-character level
	private List findShareLineNextLayer(Collection<NonContractShareLineVO> shareLines, String struid){
		List list=new ArrayList();
		if(shareLines!=null && shareLines.size()>0){
			Iterator<NonContractShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				NonContractShareLineVO shareLine=iter.next();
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

	private List findProductLineNextLayer(Collection<NonContractProductShareLineVO> productLines, String struid){
		List list=new ArrayList();
		if(productLines!=null && productLines.size()>0){
			Iterator<NonContractProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				NonContractProductShareLineVO productLine=iter.next();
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
	 * The final cost splits its lines (subject version lines) over the product structure
	 * (ProductStructLineVO); this share's lines hold project cost subjects and project products,
	 * so no final cost split applies to them and nothing is shared automatically.
	 */
	@Override
	public IBfpValueObject autoProductShareBySubject(IBfpValueObject valueObject,IBfpValueObject sourceCost) throws BfpException{
		return null;
	}

	private FinalECostVO getFinalCostByProject(String project) throws BfpException{
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		FinalECostVO finalCost=(FinalECostVO)this.InvokeCtrlService("findFinalCostByProject", paramList);
		return finalCost;
	}

	@Override
	public IBfpValueObject getSourceCost() throws BfpException{
		IBfpValueObject bfpValueObject=null;
		IPDataVO pdata=(IPDataVO)this.getValueObject();
		if(pdata.getProject()!=null){
		   bfpValueObject=(IBfpValueObject)this.getFinalCostByProject(pdata.getProject().getOid());
		}
		return bfpValueObject;
	}

	@Override
	public String getTableDataJson() throws BfpException{
		NonContractShareVO shareData=(NonContractShareVO)this.getValueObject();
		StringBuffer buffer=new StringBuffer();
		if(shareData!=null){
			buffer.append("{\"oid\":\"").append(shareData.getNonContractCost().getOid());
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

	@Override
	public List getAllData() throws BfpException{
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(new NonContractCostVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		List list=(List)this.InvokeCtrlService("findAll", paramList);
		return list;
	}

	@Override
	public BigDecimal productAutoShare(List productList,ProductStructLineVO struct,String parent) throws BfpException{
		BigDecimal amt=BigDecimal.ZERO;
		NonContractShareLineVO dataLine=(NonContractShareLineVO)this.getShareLineByOid(parent);
		if(dataLine!=null){
			CostSubjectPVO account=dataLine.getCostSubject();
			if(account!=null){
				BigDecimal amount=dataLine.getAmount()==null ? BigDecimal.ZERO:dataLine.getAmount();
				BigDecimal totalArea=getStructArea(productList,account.getApportionType());
				BigDecimal area=getArea(struct,account.getApportionType());
				BigDecimal unit=BigDecimal.ZERO;
				if(totalArea.compareTo(BigDecimal.ZERO)!=0){
					unit=area.divide(totalArea, 4);
				}
				amt=amount.multiply(unit);
			}
		}
		return amt;
	}

}
