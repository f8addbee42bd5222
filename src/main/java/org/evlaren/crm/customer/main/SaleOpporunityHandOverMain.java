/*
 * Edits sale opportunity hand-over records. It adds to its parent a staff filter for the selection
 * components and a list of sale groups for the form. setQeruySchemeParam writes a paramCustomWhere
 * fragment into the activity context before the parent's version runs. initialData queries the
 * groups and registers one list under both saleGroup and newSaleGroup. A new record starts without
 * a project and with customer type "1", changing the company reruns initialData so the group list
 * follows the new company, and the remaining overrides only delegate.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityHandOverVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.taglib.data.Node;

public class SaleOpporunityHandOverMain extends PGeneralVoucherMain implements ISaleOpporunityHandOverMain{

    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    public String getExecActionResult(MAction actionCode) {
        return super.getExecActionResult(actionCode);
    }

    public void setQeruySchemeParam() throws BfpException {
        String compName = getParameter("component");
        SaleOpporunityHandOverVO saleOppHandOverVO = (SaleOpporunityHandOverVO)getValueObject();
        
        String paramCustomWhere = "";
        // Component sale limits the staff to people who are the sales person on any opportunity of
        // the record's project, and newSale limits it to members of sale groups of that project.
        // Any other component gets an empty fragment, which still replaces an earlier value in the
        // context.
        if("sale".equals(compName)){
            paramCustomWhere = " and StaffVO.oid in (select SaleOpporunityVO.sales.oid from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.project.oid='"+(saleOppHandOverVO.getProject()==null?"":saleOppHandOverVO.getProject().getOid())+"')";
        }else if("newSale".equals(compName)){
            paramCustomWhere = " and StaffVO.oid in (select SaleGroupMemberLineVO.projectStaff.oid from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='"+(saleOppHandOverVO.getProject()==null?"":saleOppHandOverVO.getProject().getOid())+"')";
        }
        getBfpActivityContext().put("paramCustomWhere",paramCustomWhere);
        super.setQeruySchemeParam();
    }

    public void changeProject() throws BfpException {
        super.changeProject();
    }
    
    public void changeCompany() throws BfpException {
        super.changeCompany();
        initialData();
    }

    public void initial() throws BfpException {
        super.initial();
    }

    public void initEditUI() throws BfpException {
        super.initEditUI();
    }

    @Override
      public void initialData() throws BfpException {
          super.initialData();
          SaleOpporunityHandOverVO saleOppHandOverVO = (SaleOpporunityHandOverVO)getValueObject();
          List saleGroups = (List)findValue("model.saleGroup");
          // Without a current record, the query takes groups of the user's company that have no
          // project. With a record, it takes groups of the record's company that have no project
          // or belong to its project. In both cases only rows with fpublicGroup 0 are included.
          String sql = "select foid oid,fname name from TSaleGroup where fcompanyOid='"+getCompany().getOid()+"' and fproject is null and fpublicGroup=0";
          if(saleOppHandOverVO!=null){
              sql = "select foid oid,fname name from TSaleGroup where fcompanyOid='"+saleOppHandOverVO.getCompany().getOid()+"' and (fproject is null or fproject='"+(saleOppHandOverVO.getProject()==null?"":saleOppHandOverVO.getProject().getOid())+"') and fpublicGroup=0";
          }
          List sgs = findBySQLMap(sql);
          // The existing model.saleGroup list is reused and cleared, so entries from a previous
          // company or project do not remain. The same list object is then registered under both
          // keys.
          if(saleGroups==null) saleGroups = new ArrayList();
          saleGroups.clear();
          if(sgs!=null)
          for (Iterator iterator = sgs.iterator(); iterator.hasNext();) {
            Map map = (Map)iterator.next();
            // Each row's oid and name columns become a Node.
            saleGroups.add(new Node(map.get("oid").toString(),map.get("name").toString()));
        }
          addInitData("saleGroup",saleGroups);
          addInitData("newSaleGroup",saleGroups);
      }

      protected IBfpValueObject createNewValueObject() throws BfpException {
          SaleOpporunityHandOverVO saleOppHandOverVO = (SaleOpporunityHandOverVO)super.createNewValueObject();
          saleOppHandOverVO.setProject(null);
          saleOppHandOverVO.setCustomerType("1");
          return saleOppHandOverVO;
      }

    public void create() throws BfpException {
        super.create();
    }

    public IBfpValueObject save(IBfpValueObject bvo) throws BfpException {
        return super.save(bvo);
    }
}
