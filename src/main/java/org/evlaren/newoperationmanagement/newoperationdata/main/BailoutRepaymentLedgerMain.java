/*
 * Drives a guarantee repayment ledger voucher list in which each header row's repayment lines are
 * spread across numbered column groups of a jqGrid. getTableTitle and getJqGridModel run the same
 * query for the largest number of lines under any one parent and add that many title groups and
 * group headers. getJqGridJsonData then fills each row's numbered keys from its own lines, so the
 * three must agree on key names. Contract, bank and account values are also joined into "a:b"
 * display strings, and changBank copies the selected account's bank name onto the voucher.
 * getBfpDao caches one DAO per activity context.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.newoperationmanagement.newoperationdata.vo.BailoutRepaymentLedgerVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * 担保还本还息台账 Main
 */
public class BailoutRepaymentLedgerMain extends HdVoucherMain implements IBailoutRepaymentLedgerMain {

    /**
     * Viewing and editing both use this same detail collection property for the ledger lines.
     */
    public String getDetailProperty() {
        return "bailoutRepaymentLedgerLine";
    }

    public String getEditDetailProperty() {
        return "bailoutRepaymentLedgerLine";
    }

    @Override
    protected List<ReportQueryTitle> getTableTitle(MQueryScheme queryScheme) throws BfpException {
        // Returns one row holding the highest line count found under any parent. For example,
        // parents with 2, 5 and 3 lines give 5, so five column groups are added. With no lines at
        // all the result is empty and only the base titles are used.
        String hql="SELECT TOP 1 COUNT (fParent) AS maxCount FROM TBailoutRepaymentLedgerLine GROUP BY fparent ORDER BY maxCount DESC";
        List rs = null;
        try {
            rs = this.getBfpDao().findBySQL(hql);
        } catch (Exception e) {
            throw BfpException.get(e);  
        } 
        List rsMax =null;        
        if(rs.size()>0){           
           rsMax=(List)rs.get(0);
           int loopMax=Integer.parseInt(rsMax.get(0).toString());   
           List list =super.getTableTitle(queryScheme);
           ReportQueryTitle  reportQueryTitle =new ReportQueryTitle();
           // Each group N = i+1 adds a hidden "oidN" plus four visible columns, and these names
           // match the keys written in getJqGridJsonData.
           for(int i=0;i<loopMax;i++)
            {
               reportQueryTitle = new ReportQueryTitle();
               reportQueryTitle.setDisplay("主键");
			   reportQueryTitle.setName("oid"+(i+1));
			   reportQueryTitle.setWidth(80);
			   reportQueryTitle.setHidden(true);
			   list.add(reportQueryTitle);
			   
			   reportQueryTitle = new ReportQueryTitle();
			   reportQueryTitle.setDisplay("还本日期");
			   reportQueryTitle.setName("repaymentDate"+(i+1));
			   reportQueryTitle.setWidth(80);
			   list.add(reportQueryTitle);
			   
			   reportQueryTitle = new ReportQueryTitle();
			   reportQueryTitle.setDisplay("还本金额");
			   reportQueryTitle.setName("repayAmount"+(i+1));
			   reportQueryTitle.setWidth(100);
			   list.add(reportQueryTitle);
			   
			   reportQueryTitle = new ReportQueryTitle();
			   reportQueryTitle.setDisplay("还息总额");
			   reportQueryTitle.setName("repaymentTotal"+(i+1));
			   reportQueryTitle.setWidth(100);
			   list.add(reportQueryTitle);
			   
			   reportQueryTitle = new ReportQueryTitle();
			   reportQueryTitle.setDisplay("还本账号");
			   reportQueryTitle.setName("repaymentAccount"+(i+1));
			   reportQueryTitle.setWidth(180);
			   list.add(reportQueryTitle);
            }
            return  list; 
        }else{
           return super.getTableTitle(queryScheme);
        }               
    }
    
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);

        String hql="SELECT TOP 1 COUNT (fParent) AS maxCount FROM TBailoutRepaymentLedgerLine GROUP BY fparent ORDER BY maxCount DESC";
        List rs = null;
        try {
            rs = this.getBfpDao().findBySQL(hql);//获取循环参数 
        } catch (Exception e) {
            throw BfpException.get(e);   
        }
        List rsMax =null;
       
      
        if(rs.size()>0){
           rsMax=(List)rs.get(0);
           int loopMax=Integer.parseInt(rsMax.get(0).toString());   
           Map groupHeader =new HashMap();
           groupHeader.put("useColSpanStyle",true);
           ArrayList twoList =new ArrayList();
           // Each header starts at "repaymentDateN" and spans the four visible columns of group N,
           // leaving the hidden oidN outside the span.
           for(int i=0;i<loopMax;i++)
            {
                Map  twoLevel=new HashMap();
                twoLevel.put("startColumnName","repaymentDate"+(i+1));
                twoLevel.put("numberOfColumns",4);
                twoLevel.put("titleText","<div style='width:100%;text-align:center'>还本还息"+(i+1)+"</div>");
                twoList.add(twoLevel);
            }
          
           groupHeader.put("groupHeaders",twoList);
           
           // The header config is written into the params object passed in, while setting is
           // returned as super built it.
           params.put("groupHeader",groupHeader);
        }
         return  setting;
    }

    @Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page)
			throws BfpException {
		JSONObject data = super.getJqGridJsonData(params, dataList, page);
		JSONArray jsonArray = data.getJSONArray("rows");
		for (int i = 0; i < jsonArray.size(); i++) {
			Map row = (Map) jsonArray.get(i);
			// When a contract with this name exists, the cell becomes the name, a colon and the
			// text of the first result row, unless that text is "[null]". A null contract becomes
			// an empty string.
			if(row.get("bailoutContract")!=null){
				List rs = null;
				String fName = row.get("bailoutContract").toString();
				String hql="select top 1 fVoucherId  from TBailoutContract where fName ='"+fName.replace("'", "''")+"'";
				try {
				    rs = this.getBfpDao().findBySQL(hql);
				} catch (Exception e) {
				    throw BfpException.get(e);   
				} 
				if(rs.size()>0){
					if(rs.get(0)!=null){
						if(!"[null]".equals(rs.get(0).toString())){
							String fVoucherId =rs.get(0).toString();
						    row.put("bailoutContract",row.get("bailoutContract")+":"+fVoucherId);
						}else{
							row.put("bailoutContract",row.get("bailoutContract"));
						}
					}
				}else{
					row.put("bailoutContract",row.get("bailoutContract"));
				}
			}else{
				row.put("bailoutContract","");
			}
			// The account cell shows "bank:account" when both are set, either one alone otherwise,
			// or an empty string. For example, bank "B" and account "123" give "B:123".
			if(row.get("arrivalAccount")!=null){
				if(row.get("arrivalBank")!=null){
					row.put("arrivalAccount",row.get("arrivalBank")+":"+row.get("arrivalAccount"));
			    }else{
			    	row.put("arrivalAccount", row.get("arrivalAccount"));
			    }
			}else{
				if(row.get("arrivalBank")!=null){
					row.put("arrivalAccount", row.get("arrivalBank"));
				}else{
					row.put("arrivalAccount", "");
				}
			}
			
			String oid = (String) row.get("oid");
			List rs = null;
			if(oid!=null&&!"".equals(oid)){
				// Lines are joined to TBankAccount to show the account number, and style 23
				// formats the date as yyyy-mm-dd. There is no ORDER BY, so line numbering follows
				// the order the rows come back.
				String hql = 	"SELECT t1.foid as foid,CONVERT(varchar(10), t1.FREPAYMENTDATE, 23) as frepaymentDate,t1.frepayAmount as frepayAmount,"+
						"t1.frepaymentTotal as frepaymentTotal,t1.frepaymentBank as frepaymentBank,t2.faccount as frepaymentAccount FROM TBailoutRepaymentLedgerLine t1 left join " +
						"TBankAccount t2 on t1.frepaymentAccount = t2.foid "+
						"WHERE t1.fParent = '"+oid.replace("'", "''")+"'";
				try {
				    rs = this.getBfpDao().findBySQL(hql);
				} catch (Exception e) {
				    throw BfpException.get(e);   
				}
				// The j-th line fills keys with suffix j+1, and empty fields are skipped so their
				// cells stay blank. A parent with fewer lines than the maximum leaves its later
				// groups empty.
				for(int j=0;j<rs.size();j++){
					List lineRs = (ArrayList)rs.get(j);
					String foid = lineRs.get(0)!=null?lineRs.get(0).toString():"";
					String frepaymentDate = lineRs.get(1)!=null?lineRs.get(1).toString():"";
					String frepayAmount=lineRs.get(2)!=null?lineRs.get(2).toString():"";
					String frepaymentTotal=lineRs.get(3)!=null?lineRs.get(3).toString():"";
					String frepaymentBank=lineRs.get(4)!=null?lineRs.get(4).toString():"";
					String frepaymentAccount=lineRs.get(5)!=null?lineRs.get(5).toString():"";	
					if(foid!=null&&!"".equals(foid)){
					    row.put("oid"+(j+1), foid);
					}if(frepaymentDate!=null&&!"".equals(frepaymentDate)){
						row.put("repaymentDate"+(j+1), frepaymentDate);
					}if(frepayAmount!=null&&!"".equals(frepayAmount)){
						row.put("repayAmount"+(j+1), frepayAmount);
					}if(frepaymentTotal!=null&&!"".equals(frepaymentTotal)){
						row.put("repaymentTotal"+(j+1), frepaymentTotal);
					}if(frepaymentAccount!=null&&!"".equals(frepaymentAccount)){
						if(frepaymentBank!=null&&!"".equals(frepaymentBank)){
							row.put("repaymentAccount"+(j+1), frepaymentBank+":"+frepaymentAccount);
						}else{
							row.put("repaymentAccount"+(j+1), frepaymentAccount);
						}
					}else if(frepaymentBank!=null&&!"".equals(frepaymentBank)){
						row.put("repaymentAccount"+(j+1), frepaymentBank);
					}
				}
			}
		}
		
		return data;
	}
    
    public BfpDao getBfpDao() throws BfpException {
		// The DAO is looked up once and stored in the activity context under "bfpDao", so later
		// calls in the same context reuse it.
		BfpDao dao = (BfpDao)getBfpActivityContext().get("bfpDao");
        if(dao == null){
      	dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
        getBfpActivityContext().put("bfpDao",dao);
    }
    return dao;
    }
    
    public void changBank() {
        // Requires the voucher to have an arrival account set. Its bank name is stored on the
        // voucher, the voucher is re-registered so the front end gets recalculated data, and the
        // name is returned as "returnValue".
        this.setUiEvent(true); // 有界面事件响应
        BailoutRepaymentLedgerVO vo =(BailoutRepaymentLedgerVO)this.getValueObject();
        vo.setArrivalBank(vo.getArrivalAccount().getBankName());
        //单据参与运算,重新计算数据并返回前台
        this.enrollOprValueObject(vo);
        this.addInitData("returnValue", vo.getArrivalAccount().getBankName()); // 方法返回值，如不需要返回值可省略
    } 
}
