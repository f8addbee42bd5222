/*
 * Ties the inherited PHdVoucherMain behaviour to the supplierContractASettlementLine detail
 * property, used for both viewing and editing. Every override except getExecActionResult just
 * forwards to the base class, so all other behaviour is inherited. That one method returns a
 * result string of the same name for the showInformation action instead of asking the base class.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUIItem;

public class SupplierContractASettlementMain extends PHdVoucherMain
                 implements ISupplierContractASettlementMain
{
  /**
   * 得到主表所对应的子表格
   * 
   * @return String
   */
  public String getDetailProperty()
  {
    // Same value as the edit property, so viewing and editing use one line collection.
    return "supplierContractASettlementLine";
  }

  /**
   * 得到在编辑状态下主表所对应的子表格
   * 
   * @return String
   */
  public String getEditDetailProperty()
  {
    return "supplierContractASettlementLine";
  }

//	执行Action时被调用的方法
  public void onExecute(MAction action)throws BfpException
  {
    super.onExecute(action);
  }
  //处理Action被点击时的事件
  public void execAction(MAction action)throws BfpException
  {
    super.execAction(action);
  }

  //获取Action执行后返回的字符串
  public String getExecActionResult(MAction action)
  {
    // Checked before delegating, so the base class never decides the result for showInformation;
    // other codes fall through to it.
    if (action.getCode().equals("showInformation"))
      return "showInformation";
    return super.getExecActionResult(action);
  }
  // 设定初始化时的必须操作
   public void initial()throws BfpException
   {
    super.initial();
  }

    // 用于创建VO对象
   protected IBfpValueObject createNewValueObject()throws BfpException
  {
    return super.createNewValueObject();
  }
   public void create()throws BfpException
  {
    super.create();
  }

    // 设定查询条件
    public void setQeruySchemeParam()  throws BfpException
  {
    super.setQeruySchemeParam();
  }

    // 获得查询列表的显示风格
     protected MUIItem getTableMUIItem(String property)throws BfpException
  {
    return super.getTableMUIItem(property);
  }
   public void modify()throws BfpException
  {
    super.modify();
  }

      // 处理显示事件
   public void showInformation()throws BfpException
  {
      super.showInformation();
  }

 }
