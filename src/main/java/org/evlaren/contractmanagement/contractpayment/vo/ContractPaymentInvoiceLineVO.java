/*
 * Holds one input invoice registration row under a payment plan V voucher: company and project
 * accounting subjects, service, model, unit, tax, quantity, price, amount, tax rate, input tax,
 * no-tax amount and voucher code. Six bill attributes (source, bill date, bill type, code type,
 * bill number and issuing party) are stored as plain fields. Each of their getters first checks
 * for an attached BillVoucherManagerVO and, if one is set, reads the value from it instead. A row
 * with a manager therefore shows the bill record, while a row without one shows the values set
 * directly. The setters always write only the local field.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.salemangement.constant.BillTypeCon;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 进项发票登记明细
 */
public class ContractPaymentInvoiceLineVO extends HdVoucherDetailVO
{
    /**
     * 公司科目
     */
    public static final String COMPANYSUBJECT = "companySubject";
    private CmpAndProAccountLineVO companySubject;
    /**
     * 项目科目
     */
    public static final String PROJECTSUBJECT = "projectSubject";
    private ProjectAccountLineVO projectSubject;
    /**
     * 服务名称
     */
    public static final String SERVICENAME = "serviceName";
    private String serviceName;
    /**
     * 型号
     */
    public static final String MODEL = "model";
    private String model;
    /**
     * 单位
     */
    public static final String UNIT = "unit";
    private String unit;
    /**
     * 税率
     */
    public static final String TAX = "tax";
    /**
     * Two tax-rate properties exist: tax holds a TaxsVO reference, while taxRate below holds a
     * bare BigDecimal, and nothing in this class keeps the two consistent.
     */
    private TaxsVO tax;
    /**
     * 数量
     */
    public static final String NUMBER = "number";
    private BigDecimal number;
    /**
     * 单价
     */
    public static final String PRICE = "price";
    private BigDecimal price;
    /**
     * 金额
     */
    public static final String MONEY = "money";
    /**
     * This class does not compute money, inputTax or noTaxAmount from number, price or the rate;
     * each is stored exactly as set.
     */
    private BigDecimal money;
    /**
     * 税率
     */
    public static final String TAXRATE = "taxRate";
    private BigDecimal taxRate;
    /**
     * 进项税
     */
    public static final String INPUTTAX = "inputTax";
    private BigDecimal inputTax;
    /**
     * 不含税金额
     */
    public static final String NOTAXAMOUNT = "noTaxAmount";
    private BigDecimal noTaxAmount;
    /**
     * 凭证号
     */
    public static final String CREDENTIALSCODE = "credentialsCode";
    private String credentialsCode;

    /**
     * Back-reference to the owning ContractPaymentPlanVVO; unlike the other fields it has no name
     * constant.
     */
    private ContractPaymentPlanVVO parent;

    public CmpAndProAccountLineVO getCompanySubject()
    {
        return companySubject;
    }

    public void setCompanySubject(CmpAndProAccountLineVO companySubject)
    {
        this.companySubject = companySubject;
    }

    public ProjectAccountLineVO getProjectSubject()
    {
        return projectSubject;
    }

    public void setProjectSubject(ProjectAccountLineVO projectSubject)
    {
        this.projectSubject = projectSubject;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public String getUnit()
    {
        return unit;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    public TaxsVO getTax()
    {
        return tax;
    }

    public void setTax(TaxsVO tax)
    {
        this.tax = tax;
    }

    public BigDecimal getNumber()
    {
        return number;
    }

    public void setNumber(BigDecimal number)
    {
        this.number = number;
    }

    public BigDecimal getPrice()
    {
        return price;
    }

    public void setPrice(BigDecimal price)
    {
        this.price = price;
    }

    public BigDecimal getMoney()
    {
        return money;
    }

    public void setMoney(BigDecimal money)
    {
        this.money = money;
    }

    public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public String getCredentialsCode()
    {
        return credentialsCode;
    }

    public void setCredentialsCode(String credentialsCode)
    {
        this.credentialsCode = credentialsCode;
    }

    public ContractPaymentPlanVVO getParent()
    {
        return parent;
    }

    public void setParent(ContractPaymentPlanVVO parent)
    {
        this.parent = parent;
    }

    /**
     * 来源
     */
    public static final String SOURCE = "source";
    /**
     * Fallback value, which getSource returns only while no bill manager is attached.
     */
    private String source;

    /**
     * 票据日期
     */
    public static final String BILLDATE = "billDate";
    private Date billDate;

    /**
     * 票据标识
     */
    public static final String BILLTYPE = "billType";
    private String billType;

    /**
     * 认证状态
     */
    public static final String CODETYPE = "codeType";
    private String codeType;

    /**
     * 票据号码
     */
    public static final String BILLVOUCHERID = "billVoucherId";
    private String billVoucherId;

    /**
     * 开票单位
     */
    public static final String PARTA = "partA";
    private String partA;

    /**
     * 票据
     */
    public static final String BILLVOUCHERMANAGER = "billVoucherManager";
    /**
     * When non-null, this overrides the six bill fields in their getters; setting it back to null
     * makes the locally stored values visible again.
     */
    private BillVoucherManagerVO billVoucherManager;

    public String getSource()
    {
        // Example: with a manager whose source voucher id is "S1" and a local source of "S2", this
        // returns "S1"; after setBillVoucherManager(null) it returns "S2".
        if (this.getBillVoucherManager() != null)
        {
            return this.getBillVoucherManager().getSrcVoucherID();
        }
        return source;
    }

    /**
     * Writes only the local field; while a manager is attached, getSource ignores what is set
     * here, and the other five bill setters behave the same way.
     */
    public void setSource(String source)
    {
        this.source = source;
    }

    public Date getBillDate()
    {
        if (this.getBillVoucherManager() != null)
        {
            return this.getBillVoucherManager().getVoucherDate();
        }
        return billDate;
    }

    public void setBillDate(Date billDate)
    {
        this.billDate = billDate;
    }

    public String getBillType()
    {
        if (this.getBillVoucherManager() != null)
        {
            // Unlike the other overrides, this translates the manager's bill type through
            // BillTypeCon.getName. With a manager attached the result is that name; without one it
            // is whatever string was set.
            return BillTypeCon.getName(this.getBillVoucherManager().getBillType());
        }
        return billType;
    }

    public void setBillType(String billType)
    {
        this.billType = billType;
    }

    public String getCodeType()
    {
        if (this.getBillVoucherManager() != null)
        {
            return this.getBillVoucherManager().getCodeType();
        }
        return codeType;
    }

    public void setCodeType(String codeType)
    {
        this.codeType = codeType;
    }

    public String getBillVoucherId()
    {
        if (this.getBillVoucherManager() != null)
        {
            return this.getBillVoucherManager().getVoucherID();
        }
        return billVoucherId;
    }

    public void setBillVoucherId(String billVoucherId)
    {
        this.billVoucherId = billVoucherId;
    }

    public String getPartA()
    {
        if (this.getBillVoucherManager() != null)
        {
            // Requires the manager's partA to be set, since its name is read without a null check;
            // the local partA string is ignored in this case.
            return this.getBillVoucherManager().getPartA().getName();
        }
        return partA;
    }

    public void setPartA(String partA)
    {
        this.partA = partA;
    }

    /**
     * 新老数据适配
     */
    public BillVoucherManagerVO getBillVoucherManager()
    {
        // Returns the raw reference with no fallback; the six bill getters call this to choose
        // between the manager and their local field.
        return billVoucherManager;
    }

    public void setBillVoucherManager(BillVoucherManagerVO billVoucherManager)
    {
        this.billVoucherManager = billVoucherManager;
    }
}
