/*
 * Holds one LuYong record as a voucher with attachments: a reference to the PeopleResumeVO it
 * concerns, the chosen CompanyVO, DepartmentVO and FirmPositionVO, several dates, salary and
 * probation figures, welfare text, and the StaffVO entries for the deal person and voucher maker.
 * Scalar fields live in this class, and child lines live in the inherited line store under the
 * single key luYongInfoLine. getAttachmentProperty names that same key. Every setter stores its
 * argument as given, with no checks.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.hrsystem.basedata.vo.SalaryLevelVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class LuYongInfoVO extends VoucherWithAttachmentVO {

     /**
      * 初始化变量
      */
     public LuYongInfoVO(){
          super();
     }
     /**
      * Reads the child collection under the key luYongInfoLine; the same literal appears in
      * setLuYongInfoLine and getAttachmentProperty, so all three must be changed together.
      */
     public Collection getLuYongInfoLine(){
          return super.getLine("luYongInfoLine");
     }
     /**
      * 设置子表中的值
      *
      *
      */
     public void setLuYongInfoLine(Collection inCollection){
          // Uses this.setLine while the getter uses super.getLine, so a subclass override of
          // setLine would affect writes here but not reads.
          this.setLine("luYongInfoLine",inCollection);
     }
  /**
   * Each public constant holds the exact name of the field declared after it, so code that refers
   * to properties by string can use the constant instead of a literal; renaming a field means
   * renaming its constant's value too.
   */
  public static final String PEOPLERESUME = "peopleResume";
  /**
   * Link to the resume this record is about; setPeopleResume accepts null and does not compare it
   * with any other field.
   */
  private PeopleResumeVO peopleResume;
  public static final String LUYONGDATE = "luYongDate";
  private Date luYongDate;
  public static final String LUYONGPERSON = "luYongPerson";
  private String luYongPerson;
  public static final String LUYONGCOMPANY = "luYongCompany";
  private CompanyVO luYongCompany;
  public static final String COMINGDATE = "comingDate";
  private Date comingDate;
  public static final String LUYONGDEPT = "luYongDept";
  private DepartmentVO luYongDept;
  public static final String LUYONGPOSITION = "luYongPosition";
  private FirmPositionVO luYongPosition;
  public static final String LUYONGTYPE = "luYongType";
  /**
   * Starts at -1 rather than 0, so a record whose type was never set can be told apart from one
   * given code 0.
   */
  private short luYongType = -1;
  public static final String SALARYGRADE = "salaryGrade";
  private SalaryLevelVO salaryGrade;
  public static final String SALARY = "salary";
  /**
   * salary and probationSalary are separate BigDecimals with no link between them, and each stays
   * null until set.
   */
  private BigDecimal salary;
  public static final String PROBATION = "probation";
  /**
   * probation and contractDeadline are plain ints that start at 0, so an unset value looks the
   * same as an explicit 0.
   */
  private int probation;
  public static final String DEALPERSON = "dealPerson";
  private StaffVO dealPerson;
  public static final String DEALDATE = "dealDate";
  private Date dealDate;
  public static final String WELFARE = "welfare";
  private String welfare;
  public static final String VOUCHERMAKER = "voucherMaker";
  private StaffVO voucherMaker;
  public static final String CONTRACTDEADLINE = "contractDeadline";
  private int contractDeadline;
  public static final String PROBATIONSALARY = "probationSalary";
  private BigDecimal probationSalary;
  public PeopleResumeVO getPeopleResume(){
        return peopleResume;
  }

  public void setPeopleResume(PeopleResumeVO pvo){
        peopleResume = pvo;
  }
  public Date getLuYongDate(){
        return luYongDate;
  }

  public void setLuYongDate(Date pvo){
        luYongDate = pvo;
  }
  public String getLuYongPerson(){
        return luYongPerson;
  }

  public void setLuYongPerson(String pvo){
        luYongPerson = pvo;
  }
  public CompanyVO getLuYongCompany(){
        return luYongCompany;
  }

  public void setLuYongCompany(CompanyVO pvo){
        luYongCompany = pvo;
  }
  public Date getComingDate(){
        return comingDate;
  }

  public void setComingDate(Date pvo){
        comingDate = pvo;
  }
  public DepartmentVO getLuYongDept(){
        return luYongDept;
  }

  public void setLuYongDept(DepartmentVO pvo){
        luYongDept = pvo;
  }
  public FirmPositionVO getLuYongPosition(){
        return luYongPosition;
  }

  public void setLuYongPosition(FirmPositionVO pvo){
        luYongPosition = pvo;
  }
  public short getLuYongType(){
        return luYongType;
  }

  public void setLuYongType(short pvo){
        luYongType = pvo;
  }
  public SalaryLevelVO getSalaryGrade(){
        return salaryGrade;
  }

  public void setSalaryGrade(SalaryLevelVO pvo){
        salaryGrade = pvo;
  }
  public BigDecimal getSalary(){
        return salary;
  }

  public void setSalary(BigDecimal pvo){
        salary = pvo;
  }
  public int getProbation(){
        return probation;
  }

  public void setProbation(int pvo){
        probation = pvo;
  }
  public StaffVO getDealPerson(){
        return dealPerson;
  }

  public void setDealPerson(StaffVO pvo){
        dealPerson = pvo;
  }
  public Date getDealDate(){
        return dealDate;
  }

  public void setDealDate(Date pvo){
        dealDate = pvo;
  }
  public String getWelfare(){
        return welfare;
  }

  public void setWelfare(String pvo){
        welfare = pvo;
  }
  public StaffVO getVoucherMaker(){
        return voucherMaker;
  }

  public void setVoucherMaker(StaffVO pvo){
        voucherMaker = pvo;
  }
  /**
   * Returns the same key the child-line accessors use, so the attachment property and the
   * luYongInfoLine collection resolve to one entry in the inherited store.
   */
  public String getAttachmentProperty(){
        return "luYongInfoLine";
  }
 
  public int getContractDeadline(){
      return contractDeadline;
}

public void setContractDeadline(int pvo){
      contractDeadline = pvo;
}
  public BigDecimal getProbationSalary(){
      return probationSalary;
}

public void setProbationSalary(BigDecimal pvo){
    probationSalary = pvo;
}
}
