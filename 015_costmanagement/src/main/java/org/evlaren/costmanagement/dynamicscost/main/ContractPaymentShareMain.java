package org.evlaren.costmanagement.dynamicscost.main;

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
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.costobject.vo.FinalProductCostInfoVO;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;
import org.evlaren.costmanagement.dynamicscost.vo.ContractPaymentProductShareLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ContractPaymentShareLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ContractPaymentShareVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;

public class ContractPaymentShareMain extends ShareSuperMain implements IContractShareMain {
	public static final String MCLASS="ContractPaymentShare";
	// The share has no column of its source cost, nor of the project's subject version and product
	// structure: they stay with it (addInfo) while it is edited.
	private static final String SHAREOBJECT="shareObject";
	private static final String SUBJECT="subject";
	private static final String PRODUCT="product";

	public String getDetailProperty() {
		return "contractPaymentShareLine,contractPaymentShareLine.contractPaymentProductShareLine";
	}

	@Override
	public String getMClassCode() {
		return MCLASS;
	}

	@Override
	public String getLineProperty() {
		return "contractPaymentShareLine";
	}

	@Override
	public String getProductLineProperty() {
		return "contractPaymentShareLine.contractPaymentProductShareLine";
	}

	public IBfpValueObject getValueObjectBySource(HappenCostVO happenCost) throws BfpException{
		if(!(happenCost.getHappenCost() instanceof ContractPaymentVVO)){
			return null;
		}
		List<ServiceParam> listParam=new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam("from ContractPaymentShareVO share where share.payment.oid=?");
		param.setParamType(String.class);
		listParam.add(param);
		param=new ServiceParam();
		param.setParam(new Object[]{happenCost.getHappenCost().getOid()});
		param.setParamType(Object[].class);
		listParam.add(param);
		List list=(List)this.getServiceInvoker().servcieInvoker(null, "findByHQL", listParam);
		return list==null || list.isEmpty() ? null:(IBfpValueObject)list.get(0);
	}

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

	public ContractPaymentShareLineVO getShareLineBySubject(Collection<ContractPaymentShareLineVO> shareLines,String subject) throws BfpException{
		ContractPaymentShareLineVO lineVO=null;
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ContractPaymentShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ContractPaymentShareLineVO shareLine=iter.next();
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
		ContractPaymentShareLineVO lineVO=null;
		ContractPaymentShareVO shareData=(ContractPaymentShareVO)this.getValueObject();
		Collection<ContractPaymentShareLineVO> shareLines=shareData.getContractPaymentShareLine();
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ContractPaymentShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ContractPaymentShareLineVO shareLine=iter.next();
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
		ContractPaymentProductShareLineVO lineVO=null;
		ContractPaymentShareLineVO shareLine=(ContractPaymentShareLineVO)this.getParentValueObject();
		Collection<ContractPaymentProductShareLineVO> productLines=shareLine.getContractPaymentProductShareLine();
		if(productLines!=null && productLines.size()>0){
			Iterator<ContractPaymentProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				ContractPaymentProductShareLineVO productShare=iter.next();
				if(productShare.getOid().equals(oid)){
					lineVO=productShare;
					break;
				}
			}
		}
		return lineVO;
	}

	public ContractPaymentProductShareLineVO getProductLineByProduct(String product) throws BfpException{
		ContractPaymentProductShareLineVO lineVO=null;
		ContractPaymentShareLineVO shareLine=(ContractPaymentShareLineVO)this.getParentValueObject();
		Collection<ContractPaymentProductShareLineVO> productLines=shareLine.getContractPaymentProductShareLine();
		if(productLines!=null && productLines.size()>0){
			Iterator<ContractPaymentProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				ContractPaymentProductShareLineVO productLine=iter.next();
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
		ContractPaymentShareVO shareData=null;
		String shareDataOid=this.getParameter("oid");
		if(shareDataOid!=null){
			HappenCostVO happenCost=this.getSourceByOid(shareDataOid);
			shareData=(ContractPaymentShareVO)this.getValueObjectBySource(happenCost);
			if(shareData==null){
				if(this.getParameter("commonShare")!=null && this.getParameter("commonShare").equals("true")){
					shareData=(ContractPaymentShareVO)this.getValueObject();
				}
				if(shareData==null){
					shareData=(ContractPaymentShareVO)super.createNewValueObject();
					shareData.setOid(String.valueOf(System.currentTimeMillis()));
					shareData.setCode(String.valueOf(System.currentTimeMillis()));
					shareData.setName(String.valueOf(System.currentTimeMillis()));
					shareData.setProject(happenCost.getProject());
					if(happenCost.getHappenCost() instanceof ContractPaymentVVO){
						shareData.setPayment((ContractPaymentVVO)happenCost.getHappenCost());
					}
				}
			}else{
				shareData.setOprStatus((short)2);
				shareData.setMClass(this.getMClassObject());
			}
			shareData.setAddInfo(SHAREOBJECT, happenCost);
			if(shareData.getProject()!=null){
				shareData.setAddInfo(SUBJECT, this.getSubject(shareData.getProject().getOid()));
				shareData.setAddInfo(PRODUCT, this.getProduct(shareData.getProject().getOid()));
			}
		}
		return shareData;
	}

	private HappenCostVO getShareObject(ContractPaymentShareVO shareData){
		return (HappenCostVO)shareData.getAddInfo(SHAREOBJECT);
	}

	private ProjectAccountLineVO getCostSubjectByOid(String oid){
		ProjectAccountVO account=(ProjectAccountVO)this.getValueObject().getAddInfo(SUBJECT);
		Collection<ProjectAccountLineVO> subjects=account==null ? null:account.getProjectAccountLine();
		if(subjects!=null){
			for(ProjectAccountLineVO subject:subjects){
				if(subject.getOid().equals(oid)){
					return subject;
				}
			}
		}
		return null;
	}

	private ProjectAccountLineVO getParentSubjectByStruid(String struid){
		ProjectAccountVO account=(ProjectAccountVO)this.getValueObject().getAddInfo(SUBJECT);
		Collection<ProjectAccountLineVO> subjects=account==null ? null:account.getProjectAccountLine();
		if(subjects!=null){
			for(ProjectAccountLineVO subject:subjects){
				if(struid.substring(0, struid.length()-4).equals(subject.getStruId())){
					return subject;
				}
			}
		}
		return null;
	}

	private ProductStructLineVO getStructLineByOid(String oid){
		ProductStructVO struct=(ProductStructVO)this.getValueObject().getAddInfo(PRODUCT);
		Collection<ProductStructLineVO> products=struct==null ? null:struct.getProductStructLine();
		if(products!=null){
			for(ProductStructLineVO product:products){
				if(product.getOid().equals(oid)){
					return product;
				}
			}
		}
		return null;
	}

	private ProductStructLineVO getParentStructByStruid(String struid){
		ProductStructVO struct=(ProductStructVO)this.getValueObject().getAddInfo(PRODUCT);
		Collection<ProductStructLineVO> products=struct==null ? null:struct.getProductStructLine();
		if(products!=null){
			for(ProductStructLineVO product:products){
				if(struid.substring(0, struid.length()-4).equals(product.getStruId())){
					return product;
				}
			}
		}
		return null;
	}

	@Override
	public BigDecimal getTotalAmount(){
		ContractPaymentShareVO shareData=(ContractPaymentShareVO)this.getValueObject();
		return this.getShareObject(shareData).getCostAmount();
	}

	@Override
	public String parseSubjectFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		if(lines!=null && lines.size()>0){
			Iterator<ContractPaymentShareLineVO> iter=lines.iterator();
			int number=0;
			BigDecimal totalArd=BigDecimal.ZERO;
			BigDecimal toalAmt=BigDecimal.ZERO;
			while(iter.hasNext()){
				ContractPaymentShareLineVO shareLine=iter.next();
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
		List<ContractPaymentShareLineVO> list=new ArrayList<ContractPaymentShareLineVO>();
		if(lines!=null && lines.size()>0){
			Iterator<ContractPaymentShareLineVO> iter=lines.iterator();
			while(iter.hasNext()){
				list.add(iter.next());
			}
			list=this.sortTreeDatas(list, new Comparator(){
			 	@Override
			 	public int compare(Object o1, Object o2) {
			 		return ((ContractPaymentShareLineVO)o1).getCostSubject().getStruId().compareTo(((ContractPaymentShareLineVO)o2).getCostSubject().getStruId());
			 	}
			 });
			for(ContractPaymentShareLineVO shareLine:list){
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

	@Override
	public String parseProductFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		if(lines!=null && lines.size()>0){
			Iterator<ContractPaymentProductShareLineVO> iter=lines.iterator();
			int number=0;
			BigDecimal toalAmt=BigDecimal.ZERO;
			while(iter.hasNext()){
				ContractPaymentProductShareLineVO productLine=iter.next();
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

	@Override
	public void parseProductLineHtml(StringBuffer buffer,Collection lines) throws BfpException{
		List<ContractPaymentProductShareLineVO> list=new ArrayList<ContractPaymentProductShareLineVO>();
		if(lines!=null && lines.size()>0){
			Iterator<ContractPaymentProductShareLineVO> iter=lines.iterator();
			while(iter.hasNext()){
				list.add(iter.next());
			}
			list=this.sortTreeDatas(list, new Comparator(){
			 	@Override
			 	public int compare(Object o1, Object o2) {
			 		return ((ContractPaymentProductShareLineVO)o1).getProduct().getStruId().compareTo(((ContractPaymentProductShareLineVO)o2).getProduct().getStruId());
			 	}
			 });
			for(ContractPaymentProductShareLineVO shareLine:list){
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

	@Override
	public IBfpValueObject saveSubjectLine() throws BfpException{
		ContractPaymentShareVO shareData=(ContractPaymentShareVO)this.getValueObject();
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
        	    ContractPaymentShareLineVO csvo=(ContractPaymentShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("contractPaymentShareLine"));
	        	ProjectAccountLineVO costSubject=this.getCostSubjectByOid(subject);
	        	csvo.setOid(id);
	        	csvo.setCostSubject(costSubject);
	        	csvo.setAmount(amount);
	        	csvo.setAlreadyAmount(BigDecimal.ZERO);
	        	csvo.setParent(shareData);
	        	shareData.addLine(this.getCurrentProperty(), csvo);
	        	this.upParent(csvo);
	        }else if(opt==2){
	        	ContractPaymentShareLineVO shareLine=(ContractPaymentShareLineVO)this.getShareLineByOid(id);
	        	if(shareLine!=null){
	        	  shareLine.setAmount(amount);
		          shareLine.setOprStatus((short)2);
		          this.upParent(shareLine);
	        	}
	        }else if(opt==3){
	        	ContractPaymentShareLineVO shareLine=(ContractPaymentShareLineVO)this.getShareLineByOid(id);
	        	shareLine.setOprStatus((short)3);
	        	Collection<ContractPaymentProductShareLineVO> productLines=shareLine.getContractPaymentProductShareLine();
	        	if(productLines!=null && productLines.size()>0){
	        		Iterator<ContractPaymentProductShareLineVO> iter=productLines.iterator();
	        		while(iter.hasNext()){
	        			ContractPaymentProductShareLineVO productLine=iter.next();
	        			productLine.setOprStatus((short)3);
	        		}
	        	}
	        	this.upParent(shareLine);
	        }
	    }
	    BigDecimal total=this.getTotalAmount(shareData);
	    shareData.setAmount(total);
	    shareData.setUnPaymentAmount(this.getShareObject(shareData).getCostAmount().subtract(total));
	    if(shareData.getOprStatus()!=1){
	    	shareData.setOprStatus((short)2);
	    }
	    return shareData;
	}

	@Override
	public IBfpValueObject saveProductLine() throws BfpException{
		ContractPaymentShareLineVO shareLine=(ContractPaymentShareLineVO)this.getParentValueObject();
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
	        	ContractPaymentProductShareLineVO csvo=(ContractPaymentProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("contractPaymentProductShareLine"));
	        	ProductStructLineVO ppvo=this.getStructLineByOid(product);
	        	csvo.setOid(id);
	        	csvo.setProduct(ppvo);
	        	csvo.setAmount(amount);
	        	csvo.setParent(shareLine);
	        	shareLine.addLine(this.getCurrentProperty(), csvo);
	        	this.upParent(csvo);
	        }else{
	        	ContractPaymentProductShareLineVO productShare=(ContractPaymentProductShareLineVO)this.getProductLineByOid(id);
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
	    ContractPaymentShareVO share=(ContractPaymentShareVO)shareLine.getParent();
	    if(share.getOprStatus()!=1){
	    	share.setOprStatus((short)2);
	    }
	    return share;
	}

	// Sums the amounts of the top-level (4-character struid) subject lines
	private BigDecimal getTotalAmount(ContractPaymentShareVO share){
		BigDecimal total=BigDecimal.ZERO;
		Collection<ContractPaymentShareLineVO> shareLines=share.getContractPaymentShareLine();
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ContractPaymentShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ContractPaymentShareLineVO line=iter.next();
				if(line.getOprStatus()!=3 && line.getCostSubject().getStruId().length()==4){
					total=total.add(line.getAmount());
				}
			}
		}
		return total;
	}

	// Sums the amounts of the top-level (4-character struid) product lines
	private BigDecimal getProductTotalAmount(ContractPaymentShareLineVO shareLine){
		BigDecimal total=BigDecimal.ZERO;
		Collection<ContractPaymentProductShareLineVO> productLines=shareLine.getContractPaymentProductShareLine();
		if(productLines!=null && productLines.size()>0){
			Iterator<ContractPaymentProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				ContractPaymentProductShareLineVO line=iter.next();
				if(line.getOprStatus()!=3 && line.getProduct().getStruId().length()==4){
					total=total.add(line.getAmount());
				}
			}
		}
		return total;
	}

	// Recalculates the parent product line from its children, up to the top level
	private void upParent(ContractPaymentProductShareLineVO productLine) throws BfpException{
		ProductStructLineVO product=productLine.getProduct();
		String struid=product.getStruId();
		if(struid.length()!=4){
			ContractPaymentShareLineVO shareLine=(ContractPaymentShareLineVO)productLine.getParent();
			Collection<ContractPaymentProductShareLineVO> productLines=shareLine.getContractPaymentProductShareLine();
			ProductStructLineVO parent=this.getParentStructByStruid(struid);
			ContractPaymentProductShareLineVO linevo=(ContractPaymentProductShareLineVO)this.getProductLineByProduct(parent.getOid());
			BigDecimal totalAmt=BigDecimal.ZERO;
			if(shareLine.getOprStatus()==1){
		       	if(linevo==null){
		       		linevo=(ContractPaymentProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("contractPaymentProductShareLine"));
		       		linevo.setOid(String.valueOf(new Date().getTime()));
		       		linevo.setProduct(parent);
		       		linevo.setParent(shareLine);
		       		shareLine.addLine(this.getCurrentProperty(), linevo);
		       		List list=this.findProductLineNextLayer(productLines, parent.getStruId());
		       	    for(Object obj:list){
		    	       ContractPaymentProductShareLineVO csvo=(ContractPaymentProductShareLineVO)obj;
		    	       if(csvo.getOprStatus()!=3){
		    	       	  totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	       }
		           }
		           linevo.setAmount(totalAmt);
               }else{
            	  List list=this.findProductLineNextLayer(productLines, parent.getStruId());
            	  for(Object obj:list){
		    	      ContractPaymentProductShareLineVO csvo=(ContractPaymentProductShareLineVO)obj;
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
		    	List list=this.findProductLineNextLayer(productLines, parent.getStruId());
		    	int leaf=0;
		    	for(Object obj:list){
		    	    ContractPaymentProductShareLineVO csvo=(ContractPaymentProductShareLineVO)obj;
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
            	if(linevo!=null){
            		List list=this.findProductLineNextLayer(productLines, parent.getStruId());
    		    	for(Object obj:list){
    		    	    ContractPaymentProductShareLineVO csvo=(ContractPaymentProductShareLineVO)obj;
    		    	    if(csvo.getOprStatus()!=3){
    		    	    	totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
    		    	    }
    		    	}
                    linevo.setAmount(totalAmt);
                    if(linevo.getOprStatus()!=1){
            	    	linevo.setOprStatus((short)2);
            	    }
            	}else{
            		linevo=(ContractPaymentProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("contractPaymentProductShareLine"));
		        	linevo.setOid(String.valueOf(new Date().getTime()));
		        	linevo.setProduct(parent);
		        	linevo.setParent(shareLine);
		        	shareLine.addLine(this.getCurrentProperty(), linevo);
		        	List list=this.findProductLineNextLayer(productLines, parent.getStruId());
		        	for(Object obj:list){
		    	        ContractPaymentProductShareLineVO csvo=(ContractPaymentProductShareLineVO)obj;
		    	        if(csvo.getOprStatus()!=3){
		    	       	   totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	        }
		            }
		            linevo.setAmount(totalAmt);
            	}
           }
		   this.upParent(linevo);
		}
	}

	// Recalculates the parent subject line from its children, up to the top level
	private void upParent(ContractPaymentShareLineVO shareLine) throws BfpException{
		ProjectAccountLineVO costSubject=shareLine.getCostSubject();
		String struid=costSubject.getStruId();
		if(struid.length()!=4){
			ContractPaymentShareVO share=(ContractPaymentShareVO)shareLine.getParent();
			Collection<ContractPaymentShareLineVO> shareLines=share.getContractPaymentShareLine();
			ProjectAccountLineVO parent=this.getParentSubjectByStruid(struid);
			ContractPaymentShareLineVO linevo=(ContractPaymentShareLineVO)this.getShareLineBySubject(shareLines, parent.getOid());
			BigDecimal totalAmt=BigDecimal.ZERO;
			BigDecimal totalAlAmt=BigDecimal.ZERO;
			if(shareLine.getOprStatus()==1){
		       	if(linevo==null){
		       		ContractPaymentShareVO shareData=(ContractPaymentShareVO)this.getValueObject();
		       		linevo=(ContractPaymentShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("contractPaymentShareLine"));
		       		linevo.setOid(String.valueOf(new Date().getTime()));
		       		linevo.setCostSubject(parent);
		       		linevo.setParent(shareData);
		       		shareData.addLine(this.getCurrentProperty(), linevo);
		       		List list=this.findShareLineNextLayer(shareLines, parent.getStruId());
		       	    for(Object obj:list){
		    	       ContractPaymentShareLineVO csvo=(ContractPaymentShareLineVO)obj;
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
		    	      ContractPaymentShareLineVO csvo=(ContractPaymentShareLineVO)obj;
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
		    	    ContractPaymentShareLineVO csvo=(ContractPaymentShareLineVO)obj;
		    	    if(csvo.getOprStatus()!=3){
		    	       totalAmt=totalAmt.add(csvo.getAmount()==null ? BigDecimal.ZERO:csvo.getAmount());
		    	       totalAlAmt=totalAlAmt.add(csvo.getAlreadyAmount()==null ? BigDecimal.ZERO:csvo.getAlreadyAmount());		    	       
		    	       leaf++;
		    	    }
			    }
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
		    	     ContractPaymentShareLineVO csvo=(ContractPaymentShareLineVO)obj;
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
	private List findShareLineNextLayer(Collection<ContractPaymentShareLineVO> shareLines, String struid){
		List list=new ArrayList();
		if(shareLines!=null && shareLines.size()>0){
			Iterator<ContractPaymentShareLineVO> iter=shareLines.iterator();
			while(iter.hasNext()){
				ContractPaymentShareLineVO shareLine=iter.next();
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

	private List findProductLineNextLayer(Collection<ContractPaymentProductShareLineVO> productLines, String struid){
		List list=new ArrayList();
		if(productLines!=null && productLines.size()>0){
			Iterator<ContractPaymentProductShareLineVO> iter=productLines.iterator();
			while(iter.hasNext()){
				ContractPaymentProductShareLineVO productLine=iter.next();
				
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

    
	@Override
	public IBfpValueObject autoProductShareBySubject(IBfpValueObject valueObject,IBfpValueObject sourceCost) throws BfpException{
		if(sourceCost==null){
			return null;
		}
		ContractPaymentShareLineVO shareLine=(ContractPaymentShareLineVO)valueObject;		
		FinalECostLineVO finalCost=getFinalCostLine((FinalECostVO)sourceCost,shareLine.getCostSubject().getOid());
		
		if(finalCost.getAlreadyAmount()==null || finalCost.getAlreadyAmount().compareTo(BigDecimal.ZERO)==0){
			return null;
		}else{
			Collection productLines=finalCost.getFinalProductCostInfo();
		
			if(productLines!=null && productLines.size()>0){
				Collection<ContractPaymentProductShareLineVO> productShares=shareLine.getContractPaymentProductShareLine();
				if(productShares!=null && productShares.size()>0){
					Iterator<ContractPaymentProductShareLineVO> iter=productShares.iterator();
					while(iter.hasNext()){
						ContractPaymentProductShareLineVO cpsvo=iter.next();
						cpsvo.setOprStatus((short)3);
					}
				}
				List list=this.findFinalProductNextLayer(productLines, "");
				int size=list.size();
				BigDecimal alreadyAmt=finalCost.getAlreadyAmount()==null ? BigDecimal.ZERO:finalCost.getAlreadyAmount();
				BigDecimal calt=BigDecimal.ZERO; 
				for(Object obj:list){
					size--;
					FinalProductCostInfoVO fpcvo=(FinalProductCostInfoVO)obj;
					ContractPaymentProductShareLineVO productLine=(ContractPaymentProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("contractPaymentProductShareLine"));
			        productLine.setProduct(fpcvo.getProduct());
			        if(size==0){
			        	 productLine.setAmount(shareLine.getAmount().subtract(calt));
			        }else{
			           BigDecimal amount=BigDecimal.ZERO;
			           BigDecimal amt=shareLine.getAmount()==null ? BigDecimal.ZERO:shareLine.getAmount();
			           BigDecimal productAmt=fpcvo.getAmount()==null ? BigDecimal.ZERO:fpcvo.getAmount();
       			       BigDecimal scale=BigDecimal.ZERO;
       			       if(alreadyAmt.compareTo(BigDecimal.ZERO)!=0){
       			    	  scale=productAmt.divide(alreadyAmt,6);
       			       }
       			       amount=amt.multiply(scale);
       			       calt=calt.add(amount);
       			       productLine.setAmount(amount);
			        }       			    
       			    productLine.setParent(shareLine);
			        shareLine.addLine(this.getCurrentProperty(), productLine);
			        this.productShareByFinalProduct(fpcvo,productLine);
				}
				BigDecimal total=this.getProductTotalAmount(shareLine);
			    shareLine.setAlreadyAmount(total);
			    this.upParent(shareLine); 
			    if(shareLine.getOprStatus()!=1){
			    	shareLine.setOprStatus((short)2);
			    }
			    ContractPaymentShareVO share=(ContractPaymentShareVO)shareLine.getParent();
			    if(share.getOprStatus()!=1){
			    	share.setOprStatus((short)2);
			    }
			    return share;
			}
		}
		return null;
	}

	private void productShareByFinalProduct(FinalProductCostInfoVO finalProduct,ContractPaymentProductShareLineVO productShare) throws BfpException{
		String struid=finalProduct.getProduct().getStruId();
		BigDecimal amt=finalProduct.getAmount()==null ? BigDecimal.ZERO:finalProduct.getAmount();
		Collection productLines=finalProduct.getParent().getFinalProductCostInfo();
		List list=this.findFinalProductNextLayer(productLines, struid);
		if(list!=null && list.size()>0){
			int size=list.size();
	        BigDecimal calt=BigDecimal.ZERO; 
			ContractPaymentShareLineVO shareLine=(ContractPaymentShareLineVO)productShare.getParent();
			for(Object obj:list){
				size--;
				FinalProductCostInfoVO fpcvo=(FinalProductCostInfoVO)obj;
				ContractPaymentProductShareLineVO productLine=(ContractPaymentProductShareLineVO)this.createNewDetailValueObject(this.getMClassObjectByCode("contractPaymentProductShareLine"));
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
		ContractPaymentShareVO shareData=(ContractPaymentShareVO)this.getValueObject();
		StringBuffer buffer=new StringBuffer();
		if(shareData!=null){
			buffer.append("{\"oid\":\"").append(this.getShareObject(shareData).getOid());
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
		param.setParam(new HappenCostVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		List list=(List)this.InvokeCtrlService("findAll", paramList);
		return list;
	}
	@Override
	public BigDecimal productAutoShare(List productList,ProductStructLineVO struct,String parent) throws BfpException{
		BigDecimal amt=BigDecimal.ZERO;
		ContractPaymentShareVO sharedata=(ContractPaymentShareVO)this.getValueObject();
		sharedata.getContractPaymentShareLine();
		ContractPaymentShareLineVO dataLine=(ContractPaymentShareLineVO)this.getShareLineByOid(parent);
		if(dataLine!=null){
			ProjectAccountLineVO account=dataLine.getCostSubject();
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
