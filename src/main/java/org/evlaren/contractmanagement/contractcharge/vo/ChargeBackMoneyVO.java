/*
 * Carries the header data of a refund application: the contract, the applying staff member and
 * department, the requested refund amount, a handling date, an explanation and the balance already
 * refunded. Each field sits beside a public string constant whose value is exactly the field's
 * name, so code that addresses properties by name stays in step with the getters and setters. The
 * accessors only read and write the fields, with no defaults or checks, so every field is null
 * until it is set. Voucher and attachment behavior comes from the inherited base class.
 */
package org.evlaren.contractmanagement.contractcharge.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/** <p>退款单主表
 */
public class ChargeBackMoneyVO extends PVoucherWithAttachmentVO {
   /**契约 */
   public static final String CONTRACT = "contract";
   private ContractVO contract;
   /**申请人 */
   public static final String APPLYMAN = "applyman";
   private StaffVO applyman;
   /**申请退款金额 */
   public static final String APPLYCHARGEMONEY = "applyChargeMoney";
   /**
    * Requested amount. Unlike the amount getter on the product line class, its getter returns null
    * rather than zero when unset, so callers summing it must guard against null.
    */
   private BigDecimal applyChargeMoney;
   /**申请部门 */
   public static final String APPLYDEPARTMENT = "applyDepartment";
   private DepartmentVO applyDepartment;
   /**处理日期 */
   public static final String HANDLDATE = "handlDate";
   /**
    * Held as java.sql.Date, the JDBC type that maps to an SQL DATE value.
    */
   private Date handlDate;
   /** 申请说明*/
   public static final String CHARGEEXPLAIN = "chargeExplain";
   private String chargeExplain;
   /** 已退款余额*/
   public static final String BACKMONEYBALANCE = "backMoneyBalance";
   /**
    * Balance already refunded, kept apart from the requested amount above. This class never
    * compares the two or derives one from the other.
    */
   private BigDecimal backMoneyBalance;
      
   /** <p>得到契约</p> 
   */
   public ContractVO getContract() {
      return this.contract;
   }

   /** <p>设置契约</p> 
   * @param contract 
   */
   public void setContract(ContractVO contract) {
      this.contract = contract;
   }

   /** <p>得到申请人</p> 
   */
   public StaffVO getApplyman() {
      return this.applyman;
   }

   /** <p>设置申请人</p> 
   * @param applyman 
   */
   public void setApplyman(StaffVO applyman) {
      this.applyman = applyman;
   }

   /** <p>得到申请退款金额</p> 
   */
   public BigDecimal getApplyChargeMoney() {
      return this.applyChargeMoney;
   }

   /** <p>设置申请退款金额</p> 
   * @param applyChargeMoney 
   */
   public void setApplyChargeMoney(BigDecimal applyChargeMoney) {
      this.applyChargeMoney = applyChargeMoney;
   }

   /** <p>得到申请部门</p> 
   */
   public DepartmentVO getApplyDepartment() {
      return this.applyDepartment;
   }

   /** <p>设置申请部门</p> 
   * @param applyDepartment 
   */
   public void setApplyDepartment(DepartmentVO applyDepartment) {
      this.applyDepartment = applyDepartment;
   }

   /** <p>得到处理日期</p> 
   */
   public Date getHandlDate() {
      return this.handlDate;
   }

   /** <p>设置处理日期</p> 
   * @param handlDate 
   */
   public void setHandlDate(Date handlDate) {
      this.handlDate = handlDate;
   }

   /** <p>得到申请说明</p> 
   */
   public String getChargeExplain() {
      return this.chargeExplain;
   }

   /** <p>设置申请说明</p> 
   * @param chargeExplain 
   */
   public void setChargeExplain(String chargeExplain) {
      this.chargeExplain = chargeExplain;
   }

   /** <p>得到已退款余额</p> 
   */
   public BigDecimal getBackMoneyBalance() {
      return this.backMoneyBalance;
   }

   /** <p>设置已退款余额</p> 
   * @param backMoneyBalance 
   */
   public void setBackMoneyBalance(BigDecimal backMoneyBalance) {
      this.backMoneyBalance = backMoneyBalance;
   }
}
